/*
 * Binds each FieldEntity in a BaseQuickAdapter list to an item_field_list row that shows the
 * field's name, code and type.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.FieldEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class FieldListAdapter extends BaseQuickAdapter<FieldEntity, BaseViewHolder> {

    Context mContext;

    public FieldListAdapter(Context mContext, List<FieldEntity> data) {
        super(R.layout.item_field_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldEntity item) {
        helper.setText(R.id.tvName, StringUtils.getString(item.getName()));
        helper.setText(R.id.tvCode, StringUtils.getString(item.getCode()));
        helper.setText(R.id.tvType, StringUtils.getString(item.getType()));

    }
}
