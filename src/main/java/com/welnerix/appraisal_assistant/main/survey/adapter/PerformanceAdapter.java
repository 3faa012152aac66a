package com.welnerix.appraisal_assistant.main.survey.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;

import java.util.List;

/**
 * Shows achievement records in the shared item_performance layout, writing type, bl, num and user
 * into tv_type, tv_bl, tv_num and tv_user. No styling is applied, so rows keep the layout's own
 * colors and typeface, unlike the appraiser adapters, which set bold title_bg text.
 */
public class PerformanceAdapter extends BaseQuickAdapter<biz_performance_Entity.AchievementsDTO, BaseViewHolder> {

    public PerformanceAdapter(List<biz_performance_Entity.AchievementsDTO> data) {
        super(R.layout.item_performance, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, biz_performance_Entity.AchievementsDTO detail) {

        helper.setText(R.id.tv_type, detail.getType());
        helper.setText(R.id.tv_bl, detail.getBl());
        helper.setText(R.id.tv_num, detail.getNum());
        helper.setText(R.id.tv_user, detail.getUser());

    }


}
