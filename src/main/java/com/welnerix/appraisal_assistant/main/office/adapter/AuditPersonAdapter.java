/*
 * Shows a list of InitializationEntity rows in the item_person layout; convert looks up the row's
 * text view but sets no content on it.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;

import java.util.List;

public class AuditPersonAdapter extends BaseQuickAdapter<InitializationEntity, BaseViewHolder> {


    /**
     * The given list becomes the base adapter's data set.
     */
    public AuditPersonAdapter(List<InitializationEntity> lists) {
        super(R.layout.item_person, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitializationEntity item) {
        TextView textView = helper.getView(R.id.mTvText);


    }
}
