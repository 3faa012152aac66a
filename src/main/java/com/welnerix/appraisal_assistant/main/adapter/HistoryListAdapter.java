/*
 * Fills each item_history_list row from a survey list record: update time as the date, price as
 * text and the remark as the title, with StringUtils.getString applied to the remark.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<SurveyListEntity, BaseViewHolder> {
    Context mContext;


    public HistoryListAdapter(Context mContext, List<SurveyListEntity> datas) {
        super(R.layout.item_history_list, datas);
        this.mContext = mContext;

    }


    @Override
    protected void convert(BaseViewHolder helper,  SurveyListEntity item) {
        helper.setText(R.id.tvDate,item.getUpdate_time());
        // Appending an empty string turns the price into its default string form, with no rounding
        // or unit added.
        helper.setText(R.id.tv_num_price,item.getPrice()+"");
        helper.setText(R.id.tvTitle,StringUtils.getString(item.getRemake()));
    }
}
