/*
 * Binds a mixed contacts list for a RecyclerView. Rows of type 1 show a group name with an
 * online/total count, and rows of type 2 show one contact with avatar, name, phone, an optional
 * job and three online badges. The base adapter picks each row's layout from the item's type, as
 * registered in the constructor, then calls convert to fill it. Avatars load through Picasso with
 * the Context stored by setmContext, so that setter has to run before any contact row is bound.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.ContactsEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContactsAdpter extends BaseMultiItemQuickAdapter<ContactsEntity, BaseViewHolder> {
    private boolean mIsNew = false;

    public ContactsAdpter(List<ContactsEntity> data) {
        super(data);
        // 1: group header, 2: contact
        addItemType(1, R.layout.item_contacts_group);
        addItemType(2, R.layout.item_contacts);
    }

    /**
     * Used only for the Picasso calls in convert, and null until setmContext is called.
     */
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvGroupName, item.getName());
                // Shows online over total, so 3 online out of 10 reads "3/10".
                helper.setText(R.id.tvCount,item.getOnlinenum()+"/"+item.getTotal());
                break;
            case 2:
                String cover = item.getHeadpic();
                ImageView mIvCover = helper.getView(R.id.mIvCover);
                // A null or empty headpic skips the network and shows the launcher icon directly;
                // a URL shows that icon as a placeholder until the image arrives.
                if (!TextUtils.isEmpty(cover)) {
                    Picasso.with(mContext)
                            .load(cover)
                            .placeholder(R.mipmap.ic_launcher)
                            .into(mIvCover);
                } else {
                    Picasso.with(mContext)
                            .load(R.mipmap.ic_launcher)
                            .into(mIvCover);
                }
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvPhone,item.getPhone());
                // Each platform badge pairs its label with a drawable: online gets the normal blue
                // background and offline gets the unused one.
                helper.setText(R.id.tvAndroidOnline,item.isIs_android_online() ?"在线":"离线");
                helper.setBackgroundRes(R.id.tvAndroidOnline,item.isIs_android_online() ? R.drawable.button_normal_blue2 :R.drawable.button_unusd_blue2);
                helper.setText(R.id.tvOsOnline,item.isIs_ios_online() ?"在线":"离线");
                helper.setBackgroundRes(R.id.tvOsOnline,item.isIs_ios_online() ? R.drawable.button_normal_blue2 :R.drawable.button_unusd_blue2);
                helper.setText(R.id.tvPcOnline,item.isIs_pc_online() ?"在线":"离线");
                helper.setBackgroundRes(R.id.tvPcOnline,item.isIs_pc_online() ? R.drawable.button_normal_blue2 :R.drawable.button_unusd_blue2);
                // In this holder setGone's flag means visible, so the job label shows only when a
                // job is set and otherwise takes no space.
                if(!TextUtils.isEmpty(item.getJob())){
                    helper.setText(R.id.tvJobName,item.getJob());
                    helper.setGone(R.id.tvJobName,true);
                }else{
                    helper.setGone(R.id.tvJobName,false);
                }
                break;
            default:
                break;
        }


    }

    public interface OnClickListener {

        void onAddNum(String data1,
                      String data2);

        void onMinusNum(String data1,
                        String data2);

        void onCheckedAfter(ContactsEntity contactEntity);
    }

    private OnClickListener mListener;

}
