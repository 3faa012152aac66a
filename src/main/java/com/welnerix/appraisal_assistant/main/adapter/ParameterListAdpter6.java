/*
 * Shows each ListItem name as a percentage in item_parameter1 rows, and shows a dash placeholder
 * when the value is zero.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.math.BigDecimal;
import java.util.List;

public class ParameterListAdpter6 extends BaseQuickAdapter<ListItem, BaseViewHolder> {
  Context mContext;

  public ParameterListAdpter6(Context context,List<ListItem> data) {
        super(R.layout.item_parameter1, data);
      mContext = context;
    }

  @Override
  protected void convert(BaseViewHolder helper, ListItem item) {
      //显示为百分比，等于0时显示占位符
      Double aDouble = Double.valueOf(item.getName());
      // The name must parse as a double, or Double.valueOf throws. Multiplying through BigDecimal
      // turns "0.25" into 25.0, so the row shows "25.0%".
      helper.setText(R.id.tv_parameter1, BigDecimal.valueOf(aDouble).multiply(BigDecimal.valueOf(100)).doubleValue()+"%");
      // A zero value, such as "0" or "0.0", replaces the percentage just written with "- -".
      if(aDouble ==0){
        helper.setText(R.id.tv_parameter1, "- -");
      }
  }


}
