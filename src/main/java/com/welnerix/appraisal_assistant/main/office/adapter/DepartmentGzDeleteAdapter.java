/*
 * Shows the chosen SealEntity.DownloadAuthorityUsersObj entries in the department delete row
 * layout. Each row has an avatar, a name and a delete control that passes the entry to
 * ButtonClickListener. A portrait URL selects a remote image; otherwise a letter avatar built from
 * the name is shown.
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

/**
 * 已选DepartmentGzDeleteAdapter
 */

public class DepartmentGzDeleteAdapter extends BaseQuickAdapter<SealEntity.DownloadAuthorityUsersObj, BaseViewHolder> {

    /**
     * Must be set through setmContext before binding, since it is the context passed to Picasso.
     */
    Context mContext;
    int type;


    public void setType(int type) {
        this.type = type;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    public DepartmentGzDeleteAdapter(List<SealEntity.DownloadAuthorityUsersObj> list, int type, ButtonClickListener l) {
        super(R.layout.item_department_delete, list);
        this.mListener = l;
        this.setType(type);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SealEntity.DownloadAuthorityUsersObj item) {
        CircleImageView imgHead = helper.getView(R.id.imgHead);
        CharAvatarView mCharAvatarView = helper.getView(R.id.mCharAvatarView);
        // The letter avatar is hidden first. The branch below then decides which of the two avatar
        // views ends up visible.
        mCharAvatarView.setVisibility(View.GONE);
        helper.setGone(R.id.imgHead, true);
        helper.setText(R.id.tvDepartmentName, item.getName());
        if (TextUtils.isEmpty(item.getHead_portrait()) || item.getHead_portrait() == null) {
            // The launcher icon is loaded into the hidden image so that Picasso replaces any
            // portrait request still pending on this view.
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imgHead);
            imgHead.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(item.getName());
        } else {
            Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
            imgHead.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        }
        if(type==2){
            helper.setText(R.id.tvDepartmentName, item.getName());
        }
        helper.setGone(R.id.lldelete, true);
        helper.getView(R.id.lldelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the delete tap is ignored.
                if (mListener != null) {
                    mListener.DeleteSelectButtonClick(item);
                }

            }
        });

    }

    public interface ButtonClickListener {

        void DeleteSelectButtonClick(SealEntity.DownloadAuthorityUsersObj item);

    }

    private ButtonClickListener mListener;


}
