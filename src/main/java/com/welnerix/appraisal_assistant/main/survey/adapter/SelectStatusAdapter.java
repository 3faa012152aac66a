/*
 * Binds each ListItem to a label showing the part of its name before the first comma. The label is
 * styled dark when the item is selected and light otherwise, and taps on it go to the adapter's
 * child click listener.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;

import java.util.List;

public class SelectStatusAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    public SelectStatusAdapter(List<ListItem> list) {
        super(R.layout.item_person, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        TextView mTvText=helper.getView(R.id.mTvText);
        // Every name must contain a comma. "Done,3" shows "Done", while a name with no comma makes
        // indexOf return -1 and substring throw.
        helper.setText(R.id.mTvText, item.getName().substring(0,item.getName().indexOf(",")))
                .addOnClickListener(R.id.mTvText);
        if (item.isSelected()) {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(App.getApplication().getResources().getColor(R.color.title_bg));
        }
    }
}
