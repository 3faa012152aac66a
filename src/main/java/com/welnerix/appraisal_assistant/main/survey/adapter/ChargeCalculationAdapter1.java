/*
 * Lists charge-calculation entries in the item_evaluation layout, writing each entry's name into
 * the tvIndex view. ChargeCalculationAdapter uses the same layout and entity but shows the entry's
 * index there.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.ChargeCalculationEntity;

import java.util.List;

public class ChargeCalculationAdapter1 extends  BaseQuickAdapter<ChargeCalculationEntity, BaseViewHolder> {


    private Context mContext;

    public ChargeCalculationAdapter1(Context mContext, List< ChargeCalculationEntity > data) {
        super(R.layout.item_evaluation, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeCalculationEntity account) {
        helper.setText(R.id.tvIndex,account.getName());

    }
}
