/*
 * Binds appraiser records into the item_performance row layout. Each row gets the user name, a
 * shortened certificate name, a fixed registration-number label and the certificate number, all
 * drawn bold in the title_bg color. The row count comes from getItemCount, not from the size of
 * the data list.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class AppraiserAdapter extends BaseQuickAdapter<biz_performance_Entity.AppraiserDTO, BaseViewHolder> {

    public AppraiserAdapter(List<biz_performance_Entity.AppraiserDTO> data) {
        super(R.layout.item_performance, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, biz_performance_Entity.AppraiserDTO detail) {
        // A null item leaves the row's views as they are instead of failing on the getters below.
        if (detail != null) {
            helper.setText(R.id.tv_bl, StringUtils.getString(detail.getUser_name()));
            // getFile_name must not be null here. A name of exactly three characters is shown
            // unchanged and gets no colon. Any other name loses the certificate suffix and its
            // first character, then gains a colon, so "《X职业资格证书》" becomes "X:".
            if (detail.getFile_name().length() == 3){
                helper.setText(R.id.tv_type,  StringUtils.getString(detail.getFile_name()));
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
    }

    // Always shows exactly two rows.
    @Override
    public int getItemCount() {
        return 2;
    }
}
