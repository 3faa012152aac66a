/*
 * Inflates item_filtrate for each FiltrateEntity. convert writes nothing into the row, so rows
 * show the layout's own content, and the layout is item_filtrate whatever layoutResId is passed.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;

import java.util.List;

public class FiltrateAdapter extends  BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {


    public FiltrateAdapter(int layoutResId, @Nullable List< FiltrateEntity > data) {
        super(R.layout.item_filtrate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiltrateEntity account) {

    }
}
