/*
 * Shows expenditure records in the item_performance layout shared with the other performance
 * adapters. It writes type, time, user and num into tv_type, tv_bl, tv_num and tv_user, in that
 * order, with no styling and no null handling.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;

import java.util.List;

public class ExpenditurePerformanceAdapter extends  BaseQuickAdapter<biz_performance_Entity.ExpenditureDTO, BaseViewHolder> {

    public ExpenditurePerformanceAdapter(List<biz_performance_Entity.ExpenditureDTO> data) {
        super(R.layout.item_performance, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, biz_performance_Entity.ExpenditureDTO detail) {

        helper.setText(R.id.tv_type, detail.getType());
        helper.setText(R.id.tv_bl, detail.getTime());
        helper.setText(R.id.tv_num, detail.getUser());
        helper.setText(R.id.tv_user, detail.getNum());

    }

}
