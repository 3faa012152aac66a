/*
 * Binds each BgAnalysisListEntity to one row of the item_bg_analysis_list layout, filling three
 * text views with its title, price and house purpose.
 */
package com.welnerix.appraisal_assistant.main.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;

public class BgListAdapter extends BaseQuickAdapter<BgAnalysisListEntity, BaseViewHolder> {

    Context mContext;

    public BgListAdapter(Context mContext) {
        super(R.layout.item_bg_analysis_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BgAnalysisListEntity item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Concatenating an empty string turns the price into its string form before it is set as
        // text.
        helper.setText(R.id.tv_price,  item.getPrice_A() + "");
        helper.setText(R.id.tv_house_purpose,  item.getHouse_purpose() );


    }
}
