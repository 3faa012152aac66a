/*
 * Lists office bill records in the item_office_list layout, one row per bill showing its status
 * text, type, amount and reason. Each value goes through StringUtils.getString before display, the
 * same wrapper the appraiser adapters use for their texts.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class OfficeListAdapter extends  BaseQuickAdapter<OfficeBillRes, BaseViewHolder> {


    Context mContext;

    public OfficeListAdapter(Context mContext, List<OfficeBillRes> data) {
        super(R.layout.item_office_list, data);
        this.mContext =mContext;

    }
    @Override
    protected void convert(BaseViewHolder helper, OfficeBillRes project_bizListBean) {
        helper.setText(R.id.tvStatus, StringUtils.getString(project_bizListBean.getStatus_text()));
        helper.setText(R.id.tvType, StringUtils.getString(project_bizListBean.getType()));
        helper.setText(R.id.tvMoney, StringUtils.getString(project_bizListBean.getAmount()));
        helper.setText(R.id.tvReason, StringUtils.getString(project_bizListBean.getReason()));
    }


}
