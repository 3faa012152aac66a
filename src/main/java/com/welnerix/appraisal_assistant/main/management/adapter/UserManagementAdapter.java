/*
 * Lists users with an avatar, name, phone, job, sex icon and online labels, and passes edit,
 * delete and row taps to one optional listener. When a head portrait URL is present, the picture
 * is shown in a card. Without one, a drawn avatar shows the real name, and tapping it opens
 * UserInfoActivity for that user. Visibility is set on every branch because rows are recycled.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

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
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserManagementAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public UserManagementAdapter(List<UserEntity> users) {
        super(R.layout.layout_user_management, users);

    }

    @Override
    protected void convert(BaseViewHolder helper, final UserEntity item) {

        String cover = item.getHead_portrait();
        ImageView imageView = helper.getView(R.id.mIvCover);
        CardView mCardView = helper.getView(R.id.mCardView);
        CharAvatarView mCharAvatarView = helper.getView(R.id.mCharAvatarView);

        // The card and the drawn avatar are switched on each bind. The image view still receives
        // the launcher icon when the drawn avatar is used.
        if (!TextUtils.isEmpty(cover)) {
            Picasso.with(mContext).load(cover).placeholder(R.mipmap.ic_launcher).into(imageView);

            mCardView.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imageView);
            mCardView.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(item.getReal_name());
            mCharAvatarView.setType(false);
        }

        // This listener is set in both branches, but the drawn avatar is visible only when there
        // is no portrait, so only those rows open the detail screen.
        mCharAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.w("JNP", "item.getId()=" + item.getId());
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("uesrid", item.getId());
                intent.putExtra("user", item);
                mContext.startActivity(intent);
            }
        });

        helper.setText(R.id.tvName, item.getReal_name());
        helper.setText(R.id.tvPhone, item.getPhone());
        helper.setText(R.id.tvAndroidOnline, item.isIs_android_online() ? "在线" : "离线");
        helper.setBackgroundRes(R.id.tvAndroidOnline, item.isIs_android_online() ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);
        helper.setText(R.id.tvOsOnline, item.isIs_ios_online() ? "在线" : "离线");
        helper.setBackgroundRes(R.id.tvOsOnline, item.isIs_ios_online() ? R.drawable.button_normal_blue2 : R.drawable.button_unusd_blue2);
        // The PC label is filled the same way, but convert never changes its visibility.
        helper.setText(R.id.tvPcOnline, !item.isIs_pc_online() ? "离线" : "在线");
        helper.setBackgroundRes(R.id.tvPcOnline, !item.isIs_pc_online() ? R.drawable.button_unusd_blue2 : R.drawable.button_normal_blue2);

        TextView tvAndroidOnline = helper.getView(R.id.tvAndroidOnline);
        TextView tvOsOnline = helper.getView(R.id.tvOsOnline);
        TextView tvOsPhone = helper.getView(R.id.tvOsPhone);

        // At most one of the Android and iOS labels shows, with Android first: a user online on
        // both shows only the Android label. When neither is online, both are hidden and the phone
        // label shows instead.
        if (item.isIs_android_online()) {
            tvAndroidOnline.setVisibility(View.VISIBLE);
            tvOsOnline.setVisibility(View.GONE);
        } else if (item.isIs_ios_online()) {
            tvAndroidOnline.setVisibility(View.GONE);
            tvOsOnline.setVisibility(View.VISIBLE);
        }
        if (item.isIs_android_online() || item.isIs_ios_online()) {
            tvOsPhone.setVisibility(View.GONE);
        } else {
            tvOsPhone.setVisibility(View.VISIBLE);
            tvOsOnline.setVisibility(View.GONE);
            tvAndroidOnline.setVisibility(View.GONE);
        }

        // Hiding the job label when it is empty keeps a recycled row from showing an earlier
        // user's job.
        if (!TextUtils.isEmpty(item.getJob())) {
            helper.setText(R.id.tvJobName, item.getJob());
            helper.setGone(R.id.tvJobName, true);
        } else {
            helper.setGone(R.id.tvJobName, false);
        }

        ImageView imageViewSex = helper.getView(R.id.ivSex);

        // getSex must not return null. Any value other than "女" shows the male icon.
        imageViewSex.setImageResource(item.getSex().equals("女") ? R.drawable.ic_girl : R.drawable.ic_man);

        // Delete, edit and row taps do nothing when no listener is set.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDeleteClick(item);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onEditClick(item);
                }
            }
        });

        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(item);
                }
            }
        });
    }

    private OnButtonClickListener mListener;

    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onClick comes from the row content, and the other two come from the edit and delete buttons.
     */
    public interface OnButtonClickListener {
        void onClick(UserEntity item);

        void onEditClick(UserEntity item);

        void onDeleteClick(UserEntity item);
    }
}
