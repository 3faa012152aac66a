/*
 * Binds ListItem objects to item_parameter1 rows and writes only each item's name into
 * tv_parameter1. BaseQuickAdapter creates and recycles the rows and calls convert for each bound
 * position.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class ParameterListAdpter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    Context mContext;


    public ParameterListAdpter(Context mContext, List<ListItem> datas){
        super(R.layout.item_parameter1,datas);
        this.mContext=mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        helper.setText(R.id.tv_parameter1,item.getName());

    }
}
