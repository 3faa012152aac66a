/*
 * Shows each dictionary entry's label as a tappable chip in the item_person layout. The chip's
 * rounded background and dark grey text are set in code, and taps on it are reported through the
 * adapter's child click listener.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.DictEntity;

import java.util.List;

public class AttachmentTagAdapter extends  BaseQuickAdapter<DictEntity, BaseViewHolder> {


    public AttachmentTagAdapter(List< DictEntity > data) {
        super(R.layout.item_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictEntity account) {
        TextView mTvText = (TextView) helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText,account.getDict_label()).addOnClickListener(R.id.mTvText);
        // Background and text color are set again on every bind, so a recycled row never shows
        // different chip styling.
        mTvText.setBackgroundResource(R.drawable.shape_efefef_15);
        mTvText.setTextColor(Color.parseColor("#333333"));
        helper.addOnClickListener(R.id.mTvText);


    }
}
