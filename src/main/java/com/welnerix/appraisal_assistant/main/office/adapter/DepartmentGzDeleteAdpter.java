/*
 * Binds SealEntity.DownloadAuthorityUsersObj rows into the item_department_delete layout, showing
 * a photo or a name-letter avatar, the name, and a delete area. The constructor takes the list, a
 * mode and a ButtonClickListener. setmContext must be called before binding, because each Picasso
 * load uses mContext. A tap on the delete area passes that row's item to DeleteSelectButtonClick.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DepartmentGzDeleteAdpter extends
        BaseQuickAdapter<SealEntity.DownloadAuthorityUsersObj, BaseViewHolder> {

    private ButtonClickListener mListener;
    int type;
    Context mContext;


    public void setType(int type) {
        this.type = type;

    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DepartmentGzDeleteAdpter(List<SealEntity.DownloadAuthorityUsersObj> list, int type, ButtonClickListener listener) {
        super(R.layout.item_department_delete, list);
        this.mListener = listener;
        setType(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealEntity.DownloadAuthorityUsersObj item) {
        CircleImageView imgHead = helper.getView(R.id.imgHead);
        CharAvatarView charAvatarView = helper.getView(R.id.mCharAvatarView);
        // Hides the letter avatar up front; the portrait branch below sets the visibility of both
        // views again for every row.
        charAvatarView.setVisibility(View.GONE);

        helper.setGone(R.id.imgHead, true);
        helper.setText(R.id.tvDepartmentName, item.getName());
        // A non-empty portrait URL loads into the photo view with the launcher placeholder.
        // Otherwise the photo view is hidden and the avatar shows letters taken from the name.
        if (!TextUtils.isEmpty(item.getHead_portrait()) && item.getHead_portrait() != null) {
            Picasso.with(mContext)
                    .load(item.getHead_portrait())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imgHead);
            imgHead.setVisibility(View.VISIBLE);
            charAvatarView.setVisibility(View.GONE);
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .into(imgHead);
            imgHead.setVisibility(View.GONE);
            charAvatarView.setVisibility(View.VISIBLE);
            charAvatarView.setText(item.getName());
        }

        if (type == 2) {
            helper.setText(R.id.tvDepartmentName, item.getName());

        }


        helper.setGone(R.id.lldelete, true);
        // The listener field is read at tap time, and a null listener makes the tap do nothing.
        helper.getView(R.id.lldelete).setOnClickListener((view -> {
            if (mListener != null) {
                mListener.DeleteSelectButtonClick(item);
            }
        }));

    }


    public interface ButtonClickListener {

        /**
         * Receives the item whose delete area was tapped.
         */
        public void DeleteSelectButtonClick(SealEntity.DownloadAuthorityUsersObj item);


    }

}
