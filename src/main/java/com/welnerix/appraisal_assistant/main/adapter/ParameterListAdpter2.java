/*
 * Binds ListItem names into item_parameter1 rows, writing the text into tv_parameter1. Names that
 * contain "#" are first reworked by a chain of StringUtils calls before display, and all other
 * names are shown as they are.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class ParameterListAdpter2 extends BaseQuickAdapter<ListItem, BaseViewHolder> {
  Context mContext;

  public ParameterListAdpter2(Context context,List<ListItem> data) {
        super(R.layout.item_parameter1, data);
      mContext = context;
    }

  @Override
  protected void convert(BaseViewHolder helper, ListItem item) {
    // Only a name containing "#" goes through the StringUtils chain. Each step's result feeds the
    // next, so the calls must keep this order.
    if(item.getName().contains("#")){
      String[] names = StringUtils.stringAnalytical(item.getName(), ",");
      String em = StringUtils.embody(names, "");
      String[] data = StringUtils.stringAnalytical(em, ",");
      String index = StringUtils.indexBefore(data, "");
      String indexAfter = StringUtils.indexAfter(data, "");
      String[] strings = StringUtils.stringAnalytical(index, ",");
      String s = StringUtils.mergeData(strings, new String[0], StringUtils.stringAnalytical(indexAfter,","), "");
      String[] s1 = StringUtils.stringAnalytical(s, ",");
      // Every pass writes to the same TextView, so the row ends up showing only the last element
      // of s1.
      for(int i=0;i<s1.length;i++){
        helper.setText(R.id.tv_parameter1,s1[i]);
      }
    }else {
      helper.setText(R.id.tv_parameter1,item.getName());
    }
  }
}
