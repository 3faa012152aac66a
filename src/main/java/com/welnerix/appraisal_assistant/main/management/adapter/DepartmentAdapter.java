package com.welnerix.appraisal_assistant.main.management.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.util.List;

/**
 * A user's departments as chips. The entry with id -1 is the "+添加" chip; the selected entry is
 * the main department, which goes first in dept_id. A click and a long click on a chip are both
 * reported as child events of mTvText.
 */
public class DepartmentAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {
    public DepartmentAdapter(List<DeptUserRes> data) {
        super(R.layout.item_person, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DeptUserRes item) {
        TextView mTvText = helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText, item.getName())
                .addOnClickListener(R.id.mTvText)
                .addOnLongClickListener(R.id.mTvText);
        if (item.getId() == -1) {
            mTvText.setText("+添加");
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(App.getApplication().getResources().getColor(R.color.title_bg));
        } else if (item.isSelect()) {
            mTvText.setBackgroundResource(R.drawable.shape_red);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
