/*
 * Binds a project's appraiser list into the item_performance row: the user name, a certificate
 * name shortened to a label with a colon, a fixed registration-number label and the certificate
 * number, all bold in the title_bg color. Each user name is also written to the debug log under
 * the mSearchList tag.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class ProjectAppraiserAdapter extends BaseQuickAdapter<BizProjectReqRes.AppraiserListEntity, BaseViewHolder> {

    public ProjectAppraiserAdapter(List<BizProjectReqRes.AppraiserListEntity> data) {
        super(R.layout.item_performance, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BizProjectReqRes.AppraiserListEntity detail) {

        helper.setText(R.id.tv_bl, StringUtils.getString(detail.getUser_name()));
        LogUtils.d("mSearchList",detail.getUser_name()+"");
        // Both detail and getFile_name must be non-null. A name without the certificate suffix
        // just gains a colon. A name with the suffix loses it and its first character, so
        // "《X职业资格证书》" shows as "X:". Unlike AppraiserAdapter, the choice rests on the suffix, not
        // on the name's length.
        if (!detail.getFile_name().contains("职业资格证书》")){
            helper.setText(R.id.tv_type,  StringUtils.getString(detail.getFile_name())+":");
        }else {
            helper.setText(R.id.tv_type,  StringUtils.getString(detail.getFile_name().replace("职业资格证书》", "").substring(1)+":"));
        }
        helper.setText(R.id.tv_num, "注册号:");
        helper.setText(R.id.tv_user, StringUtils.getString(detail.getFile_no()));

        helper.setTextColor(R.id.tv_bl, mContext.getResources().getColor(R.color.title_bg));
        helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.title_bg));
        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.title_bg));
        helper.setTextColor(R.id.tv_user, mContext.getResources().getColor(R.color.title_bg));
        helper.setTypeface(R.id.tv_bl, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv_type, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv_num, Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv_user, Typeface.defaultFromStyle(Typeface.BOLD));
    }

    // Shows one row per appraiser in the data.
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
