/*
 * Binds each role's name to tvTitle and its remark to tvName, and attaches three click handlers to
 * the row: the content area opens the role, tv_edit edits it and tv_delete deletes it, each
 * passing the bound RoleAuthorizationEntity. convert runs on every bind, so a recycled row gets
 * new handlers that capture its new item.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * Lists roles with their name and remark. Each row has open, edit and delete actions.
 */
public class RoleAdapter extends BaseQuickAdapter<RoleAuthorizationEntity, BaseViewHolder> {

    /**
     * Shadows the base class's mContext inside this class and holds the context given to the
     * constructor.
     */
    Context mContext;

    /**
     * May stay null; each handler checks it when tapped.
     */
    private OnButtonClickListener mListener;

    public RoleAdapter(Context context, List<RoleAuthorizationEntity> data) {
        super(R.layout.item_role, data);
        this.mContext = context;
    }

    /**
     * Overloads the base adapter's setter. Taps do nothing until a listener is set.
     */
    public void setOnItemClickListener(OnButtonClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleAuthorizationEntity item) {
        helper.setText(R.id.tvTitle, StringUtils.getString(item.getRole_name()));
        helper.setText(R.id.tvName, StringUtils.getString(item.getRemark()));
        // Each handler captures the item from this bind, so a tap always reports the role the row
        // currently shows.
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEditClick(item);
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(item);
                }
            }
        });
    }

    /**
     * Every callback receives the whole role entity rather than a position, so it keeps working
     * after the list's data changes.
     */
    public interface OnButtonClickListener {
        void onDeleteClick(RoleAuthorizationEntity item);

        void onEditClick(RoleAuthorizationEntity item);

        void onItemClick(RoleAuthorizationEntity item);
    }
}
