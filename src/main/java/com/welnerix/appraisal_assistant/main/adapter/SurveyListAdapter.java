/*
 * Shows survey projects in item_project_survey rows with the name, client address, update time,
 * number and a visible location tag. The transfer button is shown only when the stored role id is
 * nonzero and the shared App.surveySearchEntity has a role key containing "20".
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
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class SurveyListAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> {

  Context mContext;


  public SurveyListAdapter(Context context, List<BizProjectReqRes> data) {
    super(R.layout.item_project_survey, data);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, BizProjectReqRes item) {
    helper.setText(R.id.tvTitle, item.getProject_name());
    helper.setText(R.id.tvAddress, StringUtils.getString(item.getClient_address()));
    helper.setText(R.id.tvDate, item.getUpdate_time());
    helper.setVisible(R.id.tv_location,true);
    helper.setText(R.id.tvProjectNo, "No." + StringUtils.getString(item.getProject_no()));

    TextView tvTransfer = helper.getView(R.id.tvTransfer);
//    查看勘查全权限按钮赋值
    if (PreferencesManager.getInstance().getRoleId() != 0) {
      try {
        if (App.surveySearchEntity != null) {
            // contains is a substring test, so keys such as "120" or "20,31" also count as a
            // match.
            if (App.surveySearchEntity.getRole_key().contains("20")) {
              tvTransfer.setVisibility(View.VISIBLE);
            } else {
              tvTransfer.setVisibility(View.GONE);
            }
        }
      } catch (NullPointerException e) {
        Log.d("error",e.getMessage().toString());
      }

    } else {
      tvTransfer.setVisibility(View.GONE);
    }

    helper.addOnClickListener(R.id.tvTransfer);
    helper.addOnLongClickListener(R.id.tvProjectNo);

  }


}
