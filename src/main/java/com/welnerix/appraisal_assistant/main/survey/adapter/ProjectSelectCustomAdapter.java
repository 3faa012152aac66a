/*
 * Binds each TableEntity to a single text label whose look follows the entity's select value.
 * There are three styles: 0 gets the dark background with white text, 1 gets the label background
 * with the title colour, and every other value gets the red background with white text. Clicks and
 * long clicks on the label are registered with the adapter's child-view listeners, so the host
 * screen receives them.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class ProjectSelectCustomAdapter extends BaseQuickAdapter<TableEntity, BaseViewHolder> {
    Context mContext;

    public ProjectSelectCustomAdapter(Context context, List<TableEntity> list) {
        super(R.layout.item_custom_dialog, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TableEntity item) {
        TextView mTvText=helper.getView(R.id.tvText);
        helper.setText(R.id.tvText, StringUtils.getString(item.getTitle()))
                .addOnClickListener(R.id.tvText)
                .addOnLongClickListener(R.id.tvText);
        if (item.getSelect() == 0) {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (item.getSelect() ==1) {
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(App.getApplication().getResources().getColor(R.color.title_bg));
        } else {
            mTvText.setBackgroundResource(R.drawable.bg_red_group_type);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
