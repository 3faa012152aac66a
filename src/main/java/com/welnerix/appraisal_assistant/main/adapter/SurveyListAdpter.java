/*
 * Fills an R.layout.item_project_survey row for each ProjectSurveyEntity with its name, address,
 * date, shortened location code and project number. It shows the transfer button only for certain
 * roles and statuses. Clicks on tvTransfer and long clicks on tvProjectNo are registered for the
 * hosting screen to handle.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class SurveyListAdpter extends BaseQuickAdapter<ProjectSurveyEntity, BaseViewHolder> {
    String imageUrl2 = "";
    Context mContext;

    public SurveyListAdpter(Context mContext, List<ProjectSurveyEntity> list) {
        super(R.layout.item_project_survey, list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectSurveyEntity item) {
        helper.setText(R.id.tvTitle, (item.getPj_name()));
        helper.setText(R.id.tvAddress, (StringUtils.getString(item.getLocated_prefix())) + " " + StringUtils.getString(item.getLocated()) + " " + StringUtils.getString(item.getLocated_houses()));
        helper.setText(R.id.tvDate, item.getSurvey_create_time());
        // Keeps location_no from index 10 to its end, so a 14-character code shows its last 4
        // characters; the code must be at least 10 characters long.
        helper.setText(R.id.tv_location, StringUtils.getString(item.getLocation_no().substring(10,item.getLocation_no().length())));
        helper.setVisible(R.id.tv_location, true);
        helper.setText(R.id.tvProjectNo, "No." + StringUtils.getString(item.getPj_no()));

        TextView tvTransfer = helper.getView(R.id.tvTransfer);

        // A non-zero role id shows the button only when the role key contains the substring "20"
        // (so "120" also matches) and the status is below 10. A status of 10 or more, or any other
        // key, hides it.
        if(PreferencesManager.getInstance().getRoleId() != 0 ){
            try {
                // If App.surveySearchEntity is null, or a null role key raises the caught
                // NullPointerException, visibility is left untouched and keeps whatever the
                // recycled row last had.
                if(App.surveySearchEntity != null){
                    if (App.surveySearchEntity.getRole_key().contains("20")) {
                        if (item.getStatus() < 10) {
                            tvTransfer.setVisibility(View.VISIBLE);
                        } else {
                            tvTransfer.setVisibility(View.GONE);
                        }
                    } else {
                        tvTransfer.setVisibility(View.GONE);
                    }
                }
            }
            catch (NullPointerException e){
                Log.d("error",e.getMessage().toString());
            }
        }
        else{
            tvTransfer.setVisibility(View.GONE);
        }


        helper.addOnClickListener(R.id.tvTransfer);
        helper.addOnLongClickListener(R.id.tvProjectNo);
    }
}
