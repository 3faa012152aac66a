/*
 * Shows each person's name as a chip with a yellow shape background and white text; the same style
 * is applied on every bind, with no selected state.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.util.List;

public class ManagePersonAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {
    public ManagePersonAdapter(List<DeptUserRes> data) {
        super(R.layout.item_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        TextView textView = helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText, item.getName());

        textView.setBackgroundResource(R.drawable.shape_yellow);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
