/*
 * Shows each copied-to person as a name chip styled the same as the approver list, with a dark
 * rounded background and white text.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.util.List;

public class OfficeCcNameAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {


    public OfficeCcNameAdapter(List<DeptUserRes> data) {
        super(R.layout.item_person, data);


    }

    /**
     * Only the name changes per row; the styling is reapplied each bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        TextView mTvText = helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText, item.getName());
        mTvText.setBackgroundResource(R.drawable.shape_000000_15);
        mTvText.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
