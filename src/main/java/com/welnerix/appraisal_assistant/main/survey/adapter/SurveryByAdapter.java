/*
 * Binds each survey-by person to a dark label with their user name, and turns the entry with id -1
 * into a light "+添加" label. Taps on any label, including that one, go to the adapter's child click
 * listener.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;

import java.util.List;

public class SurveryByAdapter extends BaseQuickAdapter<biz_survey_byEntity, BaseViewHolder> {
    public SurveryByAdapter(List<biz_survey_byEntity> list) {
        super(R.layout.item_person, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, biz_survey_byEntity item) {
        TextView mTvText=helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText, item.getUser_name())
                .addOnClickListener(R.id.mTvText);
        //id 为 -1 时显示添加按钮
        if (item.getId() == -1) {
            // Runs after the name was set above, so it replaces whatever user name the entry
            // holds.
            mTvText.setText("+添加");
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(App.getApplication().getResources().getColor(R.color.title_bg));
        } else {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
