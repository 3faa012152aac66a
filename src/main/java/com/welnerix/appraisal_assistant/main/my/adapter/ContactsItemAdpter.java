/*
 * Binds one member row of a contact group: avatar, name, phone, optional job and status labels, a
 * sex icon and online badges. A member with a head portrait URL gets the loaded picture inside a
 * card, and one without gets a character avatar showing the real name. Tapping either avatar opens
 * UserInfoActivity with the member's id, the member object and the role key given to the
 * constructor. Each avatar, label and badge choice sets visibility in both branches, so a recycled
 * row does not keep the previous member's state.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.UserInfoActivity;
import com.welnerix.appraisal_assistant.main.my.entity.ContactsEntity;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContactsItemAdpter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {


    /**
     * Passed on unchanged to UserInfoActivity under the key "role_key".
     */
    private String role_key = "";

    public ContactsItemAdpter(List<UserEntity> data, String role_key) {
        super(R.layout.item_contacts, data);
        this.role_key = role_key;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        String cover = item.getHead_portrait();
        CardView cardView = helper.getView(R.id.mCardView);

        CharAvatarView mCharAvatarView = helper.getView(R.id.mCharAvatarView);

        ImageView mIvCover = helper.getView(R.id.mIvCover);

        // An empty or null URL counts as no picture. In that branch Picasso still loads the
        // launcher icon into the image view, which stays hidden inside the card.
        if (!TextUtils.isEmpty(cover)) {
            Picasso.with(mContext).load(cover).placeholder(R.mipmap.ic_launcher).into(mIvCover);
            cardView.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(mIvCover);
            cardView.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(item.getReal_name());
            mCharAvatarView.setType(false);
        }

        mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both avatar views start the same screen, since only one of them is visible for a
                // given member. The id extra's key is spelled "uesrid", and the receiving screen
                // must read that exact key.
                Log.w("JNP", "item.getId()=" + item.getId());
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("uesrid", item.getId());
                intent.putExtra("user", item);
                intent.putExtra("role_key", role_key);
                mContext.startActivity(intent);
            }
        });
        mCharAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("JNP", "item.getId()=" + item.getId());
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("uesrid", item.getId());
                intent.putExtra("user", item);
                intent.putExtra("role_key", role_key);
                mContext.startActivity(intent);
            }
        });


        helper.setText(R.id.tvName, item.getReal_name());
        helper.setText(R.id.tvPhone, item.getPhone());

        //安卓在线状态
        helper.setText(R.id.tvAndroidOnline, item.isIs_android_online() ? "在线" : "离线");
        // Each platform badge reads 在线 when online and 离线 when offline, with the normal or unused
        // blue background to match.
        helper.setBackgroundRes(R.id.tvAndroidOnline,
                item.isIs_android_online() ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);
        //ios在线状态
        helper.setText(R.id.tvOsOnline, item.isIs_ios_online() ? "在线" : "离线");
        helper.setBackgroundRes(R.id.tvOsOnline,
                item.isIs_ios_online() ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);
        //PC在线状态
        helper.setText(R.id.tvPcOnline, item.isIs_pc_online() ? "在线" : "离线");
        helper.setBackgroundRes(R.id.tvPcOnline,
                item.isIs_pc_online() ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);


        TextView tvAndroidOnline = helper.getView(R.id.tvAndroidOnline);
        TextView tvOsOnline = helper.getView(R.id.tvOsOnline);
        TextView tvOsPhone = helper.getView(R.id.tvOsPhone);

        // Only one badge shows, and Android takes precedence. A member online on both Android and
        // iOS shows only the Android badge, while iOS alone shows the iOS badge.
        if (item.isIs_android_online()) {
            tvAndroidOnline.setVisibility(View.VISIBLE);
            tvOsOnline.setVisibility(View.GONE);
        } else if (item.isIs_ios_online()) {
            tvAndroidOnline.setVisibility(View.GONE);
            tvOsOnline.setVisibility(View.VISIBLE);
        }

        // With neither Android nor iOS online, both badges are hidden and tvOsPhone is shown;
        // otherwise tvOsPhone is hidden. The PC badge's visibility is not changed here.
        if (item.isIs_android_online() || item.isIs_ios_online()) {
            tvOsPhone.setVisibility(View.GONE);
        } else {
            tvOsPhone.setVisibility(View.VISIBLE);
            tvOsOnline.setVisibility(View.GONE);
            tvAndroidOnline.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(item.getJob())) {
            helper.setText(R.id.tvJobName, item.getJob());
            // BaseViewHolder.setGone takes a visible flag: true shows the label, false removes it
            // from the layout.
            helper.setGone(R.id.tvJobName, true);
        } else {
            helper.setGone(R.id.tvJobName, false);
        }

        if (!TextUtils.isEmpty(item.getUserstatus())) {
            helper.setText(R.id.tvUserStatus, item.getUserstatus());
            helper.setGone(R.id.tvUserStatus, true);
        } else {
            helper.setGone(R.id.tvUserStatus, false);
        }



        ImageView ivSex = helper.getView(R.id.ivSex);

        // getSex must not be null, since equals is called on it. "女" selects the girl icon, and
        // any other value selects the man icon.
        ivSex.setImageResource(item.getSex().equals("女") ? R.drawable.ic_girl : R.drawable.ic_man);
    }


    public interface OnClickListener {

        void onCheckedAfter(ContactsEntity bean);

        void onAddNum(String gpId, String gpName);

        void onMinusNum(String gpId, String gpName);
    }

}
