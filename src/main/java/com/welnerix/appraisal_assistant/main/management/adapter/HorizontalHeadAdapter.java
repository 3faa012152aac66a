/*
 * Fills a list of single-cell rows from TableEntity items, writing each item's title into
 * tv_content of the item_pay_list layout.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class HorizontalHeadAdapter extends BaseQuickAdapter<TableEntity, BaseViewHolder> {
    Context mContext;

    public HorizontalHeadAdapter(Context context, List<TableEntity> data) {
        super(R.layout.item_pay_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TableEntity item) {
        // Only the title is bound per row; all other appearance comes from the item_pay_list
        // layout itself.
        helper.setText(R.id.tv_content, StringUtils.getString(item.getTitle()));
    }

}
