package com.welnerix.appraisal_assistant.main.office.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.util.List;

/**
 * Shows department users as chips. A click on the text reaches the adapter's child click listener.
 */
public class PersonAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    public PersonAdapter(List<DeptUserRes> data) {
        super(R.layout.item_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        TextView mTvText = helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText, item.getName())
                .addOnClickListener(R.id.mTvText);
        // An id of -2 marks the "+添加" tile the screens open their picker from. Its label replaces the name, and it gets
        // the light background with black text, while real users get the dark background with
        // white text.
        if (item.getId() == -2) {
            mTvText.setText("+添加");
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(Color.parseColor("#000000"));
        } else {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
