/*
 * Renders DeptUserRes entries as clickable text chips whose background depends on the entry, with
 * one entry reserved for an add action.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.util.List;

public class GroupPersonAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {
    public GroupPersonAdapter(List<DeptUserRes> data) {
        super(R.layout.item_person, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, DeptUserRes item) {

        TextView mTvText = helper.getView(R.id.mTvText);
        // Each chip, the add chip included, registers a child click on mTvText through the quick
        // adapter.
        helper.setText(R.id.mTvText, item.getName())
                .addOnClickListener(R.id.mTvText);
        // Branch order matters: id -1 wins over type and selection, so an item with id -1 and type
        // 1 still shows the add style and its text replaces the name.
        if (item.getId() == -1) {
            mTvText.setText("+添加");
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(App.getApplication().getResources().getColor(R.color.title_bg));
        } else if (item.getType() == 1) {
            mTvText.setBackgroundResource(R.drawable.shape_yellow);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (item.isSelect()) {
            mTvText.setBackgroundResource(R.drawable.shape_red);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        }


    }


}
