/*
 * Shows the selected roles as dark chips with white text, and hides the label of each unselected
 * role while its row stays in the list.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class RoleListAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public RoleListAdapter(List<ListItem> userRoles) {
        super(R.layout.item_person, userRoles);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {

        TextView textView = helper.getView(R.id.mTvText);

        // 只显示已选中的角色
        if (item.isSelected()) {
            // setGone(id, true) makes the view visible, and false makes it GONE, so recycled rows
            // are reset both ways.
            helper.setGone(R.id.mTvText, true);
            helper.setText(R.id.mTvText, item.getName());
            textView.setBackgroundResource(R.drawable.shape_000000_15);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            helper.setGone(R.id.mTvText, false);
        }
    }
}
