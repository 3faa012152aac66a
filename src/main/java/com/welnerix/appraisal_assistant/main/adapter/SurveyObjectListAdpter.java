/*
 * Binds survey object entities into item_project rows, showing the project name, address, creation
 * time and project number with a "No." prefix.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.v_survey_objectEntity;

import java.util.List;

public class SurveyObjectListAdpter extends BaseQuickAdapter<v_survey_objectEntity, BaseViewHolder> {
    String imageUrl2="";
  Context mContext;


  public SurveyObjectListAdpter(Context context, List<v_survey_objectEntity> data) {
        super(R.layout.item_project, data);
      mContext = context;
    }

  @Override
  protected void convert(BaseViewHolder helper, v_survey_objectEntity item) {
      helper.setText(R.id.tvTitle, item.getPj_name());
      helper.setText(R.id.tvAddress,item.getAddress());
      helper.setText(R.id.tvDate, item.getCreate_time());
      // Plain concatenation is used here, so a null pj_no shows as "No.null".
      helper.setText(R.id.tvProjectNo, "No." + item.getPj_no());
  }


}
