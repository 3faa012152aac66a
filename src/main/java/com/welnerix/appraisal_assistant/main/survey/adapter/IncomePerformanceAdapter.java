/*
 * Lists income records in the item_income layout, writing each record's text into its single
 * tv_income view. Unlike the other performance adapters, it uses its own one-field layout rather
 * than item_performance.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;

import java.util.List;

public class IncomePerformanceAdapter extends  BaseQuickAdapter<biz_performance_Entity.IncomeDTO, BaseViewHolder> {

    public IncomePerformanceAdapter(List<biz_performance_Entity.IncomeDTO> data) {
        super(R.layout.item_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, biz_performance_Entity.IncomeDTO detail) {

        helper.setText(R.id.tv_income, detail.getText());

    }

}
