/*
 * Binds invoice entities into item_search_dialog rows and shows the invoicing unit name and tax
 * number, each behind a fixed Chinese label.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;

import java.util.List;

public class ProjectSearchAdapter extends BaseQuickAdapter<InvoiceEntity, BaseViewHolder> {

    Context mContext;

    public ProjectSearchAdapter(Context context, List<InvoiceEntity> data) {
        super(R.layout.item_search_dialog, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceEntity item) {

        // The label is joined by string concatenation, so a null name or number appears as the
        // text "null" after the label.
        helper.setText(R.id.tv_unit,"开票单位:"+item.getInvoice_name());
        helper.setText(R.id.tv_unit_num,"开票税号:"+item.getInvoice_num());
    }
}
