/*
 * Fills one card per project record: each item_new_time_card row shows the record's status name,
 * creation time and content. Every value goes through StringUtils.getString before it reaches its
 * text view.
 */
package com.welnerix.appraisal_assistant.main.project.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * The project's operation records in the pull-down header: status, time and what was done.
 */
public class NewTimeCardAdapter extends BaseQuickAdapter<AppraiserProjectRecordEntity, BaseViewHolder> {

    Context mContext;

    public NewTimeCardAdapter(Context context, List<AppraiserProjectRecordEntity> data) {
        // The row layout is fixed here, and the list passed in becomes the adapter's data, shown
        // in its own order.
        super(R.layout.item_new_time_card, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiserProjectRecordEntity item) {
        helper.setText(R.id.tvStatusName, StringUtils.getString(item.getStatus_name()));
        helper.setText(R.id.tvTime, StringUtils.getString(item.getCreate_time()));
        helper.setText(R.id.tvContent, StringUtils.getString(item.getContent()));
    }
}
