package com.welnerix.appraisal_assistant.main.project.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.SumMaryListActivity;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * One row per project of the performance summary: name and number, client, undertaker,
 * accepted amount and the time the review was passed.
 */
public class SumMaryAdapter extends BaseQuickAdapter<summaryListEntity, BaseViewHolder> {

    private SumMaryListActivity mActivity;

    public SumMaryAdapter(SumMaryListActivity activity, List<summaryListEntity> data) {
        super(R.layout.item_sum_mary, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, summaryListEntity item) {
        helper.setText(R.id.tvProjectName, StringUtils.getString(item.getProject_name()));
        helper.setText(R.id.tvProjectNo, "项目编号：" + StringUtils.getString(item.getProject_no()));
        helper.setText(R.id.tvClientName, "客户名称：" + StringUtils.getString(item.getClient_name()));
        helper.setText(R.id.tvUndertaker, "项目承办人：" + StringUtils.getString(item.getProject_undertaker()));
        helper.setText(R.id.tvMarketValue, "受理金额：" + item.getMarket_value());
        helper.setText(R.id.tvPjTime, "评审通过时间：" + StringUtils.getString(item.getPj_time()));
    }
}
