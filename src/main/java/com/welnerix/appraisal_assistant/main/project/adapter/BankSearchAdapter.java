/*
 * Binds bank search results to a result-row layout, one BankInfoRes per row. The base adapter
 * creates the rows and calls convert for each one.
 */
package com.welnerix.appraisal_assistant.main.project.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

/**
 * Bank search results in the search dialog (item_poi_result): bank name as the title, outlet
 * below it. The checkbox is not used.
 */
public class BankSearchAdapter extends BaseQuickAdapter<BankInfoRes, BaseViewHolder> {

    Context mContext;

    public BankSearchAdapter(Context context, List<BankInfoRes> data) {
        super(R.layout.item_poi_result, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoRes item) {
        // Both texts go through StringUtils.getString instead of being set straight from the
        // getters.
        helper.setText(R.id.tvTitle, StringUtils.getString(item.getBank_name()));
        helper.setText(R.id.tvAddress, StringUtils.getString(item.getBank_outlets()));
        // This is set on every bind rather than once, so every row ends up without the checkbox,
        // whether it is recycled or new.
        helper.getView(R.id.chkSelect).setVisibility(View.GONE);
    }
}
