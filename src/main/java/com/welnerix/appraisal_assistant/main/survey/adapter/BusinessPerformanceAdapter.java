/*
 * Binds each business-performance record into a row with two halves, one for the 承接人 role and one
 * for the 对接人 role. Each half shows a ratio as a percentage, an amount and a person. When a record
 * carries no stored amount, the amount is derived from the shared App.num value and that role's
 * ratio.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;

import java.math.BigDecimal;
import java.util.List;

public class BusinessPerformanceAdapter extends  BaseQuickAdapter<biz_performance_Entity.BusinessPerformanceDTO, BaseViewHolder> {

    public BusinessPerformanceAdapter(List<biz_performance_Entity.BusinessPerformanceDTO> businessPerformanceDTOList) {
        super(R.layout.item_business_performance, businessPerformanceDTOList);
    }

    @Override
    protected void convert(BaseViewHolder helper, biz_performance_Entity.BusinessPerformanceDTO item) {
        // Ratios arrive as decimal strings. They become whole percents by moving the point two
        // places and truncating, so "0.355" gives 35. A ratio that is not a number throws
        // NumberFormatException.
        int cjr = BigDecimal.valueOf(Double.parseDouble(item.getCjrbl())).movePointRight(2).intValue();
        int djr = BigDecimal.valueOf(Double.parseDouble(item.getDjrbl())).movePointRight(2).intValue();
        helper.setText(R.id.tv_cjr_type, "承接人");
        helper.setText(R.id.tv_cjr_bl, cjr + "%");
        // An empty amount string means none was stored. The amount shown is then App.num times the
        // ratio, printed as a double, so App.num 1000 with ratio "0.5" shows "500.0".
        if (item.getCjrnum().equals("")) {
            helper.setText(R.id.tv_cjr_num, App.num * Double.parseDouble(item.getCjrbl()) + "");
        } else {
            helper.setText(R.id.tv_cjr_num, item.getCjrnum() );
        }
        helper.setText(R.id.tv_cjr_user, item.getCjr());
        helper.setText(R.id.tv_djr_type, "对接人");
        helper.setText(R.id.tv_djr_bl, djr + "%");
        // The 对接人 amount follows the same rule with its own ratio and stored amount.
        if (item.getDjrnum().equals("")) {
            helper.setText(R.id.tv_djr_num, App.num * Double.parseDouble(item.getDjrbl()) + "");
        } else {
            helper.setText(R.id.tv_djr_num, item.getDjrnum());
        }
        helper.setText(R.id.tv_djr_user, item.getDjr());


        }

}
