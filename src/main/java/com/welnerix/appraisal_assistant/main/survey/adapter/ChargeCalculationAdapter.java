/*
 * Lists charge-calculation entries in the item_evaluation layout, showing only each entry's index
 * as text in tvIndex. ChargeCalculationAdapter1 uses the same layout and entity but puts the
 * entry's name in that view.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.ChargeCalculationEntity;

import java.util.List;

public class ChargeCalculationAdapter extends  BaseQuickAdapter<ChargeCalculationEntity, BaseViewHolder> {


    private Context mContext;

    public ChargeCalculationAdapter(Context mContext, List< ChargeCalculationEntity > data) {
        super(R.layout.item_evaluation, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeCalculationEntity account) {
        // The int index is turned into text by string concatenation, so an index of 3 reads "3".
        helper.setText(R.id.tvIndex,account.getIndex()+"");

    }
}
