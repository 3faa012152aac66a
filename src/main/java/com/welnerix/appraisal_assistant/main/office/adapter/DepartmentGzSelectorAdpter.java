/*
 * Lists departments and people as SealEntity.DownloadAuthorityUsersObj rows for picking. Each
 * row's checkbox shows whether App.GzData holds an entry with the same id. Items of type 1 are
 * departments: they show a member count and a drill-down control that reports the item through
 * ButtonClickListener, and their checkbox appears only when the adapter type is 1. Other items are
 * people, shown with a portrait or a letter avatar and a checkbox that is always visible.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DepartmentGzSelectorAdpter extends BaseQuickAdapter<SealEntity.DownloadAuthorityUsersObj, BaseViewHolder> {

    Context mContext;
    /**
     * Adapter mode. A value of 1 shows the checkbox on department rows, and any other value hides
     * it.
     */
    int type;
    String imageUrl2 = "";

    public void setType(int type) {
        this.type = type;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DepartmentGzSelectorAdpter(List<SealEntity.DownloadAuthorityUsersObj> list, int type, ButtonClickListener l) {
        super(R.layout.item_department, list);
        this.mListener = l;
        this.setType(type);

    }

    @Override
    protected void convert(BaseViewHolder helper, final SealEntity.DownloadAuthorityUsersObj item) {
        // No listener is set on the checkbox here, so its checked state is only recomputed from
        // App.GzData each time the row binds.
        CheckBox chkSelect = helper.getView(R.id.chkSelect);
        CharAvatarView mCharAvatarView = helper.getView(R.id.mCharAvatarView);
        CircleImageView imgHead = helper.getView(R.id.imgHead);

        if (item.getType() == 1) {
            helper.setGone(R.id.imgHead, false);
            mCharAvatarView.setVisibility(View.GONE);
            helper.setText(R.id.tvDepartmentName, item.getName());
            // The count is wrapped in parentheses; for example, a count of 12 shows as (12).
            helper.setText(R.id.tvUserCount, "(" + item.getCount() + ")");
            helper.setGone(R.id.tvUserCount, true);

            helper.setGone(R.id.llXiaji, true);
            // The listener is replaced on every bind, so a reused row always reports its current
            // item.
            helper.getView(R.id.llXiaji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.XiajiButtonClick(item);
                    }
                }
            });
            chkSelect.setVisibility(this.type == 1 ? View.VISIBLE : View.GONE);
            chkSelect.setChecked(isExit_deptUserRes(item));
        } else {
            helper.setGone(R.id.imgHead, true);
            helper.setText(R.id.tvDepartmentName, item.getName());
            if (TextUtils.isEmpty(item.getHead_portrait()) || item.getHead_portrait() == null) {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(item.getName());
            } else {
                Picasso.with(mContext).load(item.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            }

            // Person rows hide the count and drill-down views that a reused department row may
            // have shown.
            helper.setGone(R.id.tvUserCount, false);
            helper.setGone(R.id.llXiaji, false);
            chkSelect.setVisibility(View.VISIBLE);
            chkSelect.setChecked(isExit_deptUserRes(item));

        }
    }

    public interface ButtonClickListener {
        void XiajiButtonClick(SealEntity.DownloadAuthorityUsersObj item);

    }

    private ButtonClickListener mListener;

    /**
     * Scans all of App.GzData and compares ids with ==. Any match gives true, and an empty list
     * gives false. For example, if ids 5 and 9 are selected, an item with id 9 binds as checked.
     */
    private boolean isExit_deptUserRes(SealEntity.DownloadAuthorityUsersObj deptUserRes) {
        boolean exists = false;
        for (SealEntity.DownloadAuthorityUsersObj user : App.GzData) {
            if (user.getId() == deptUserRes.getId()) {
                exists = true;
            }
        }
        return exists;
    }
}
