package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;

import java.util.List;

/**
 * Same chip layout as the department version, but for UserEntity. The label is the real name, and
 * clicks on the text reach the adapter's child click listener.
 */
public class PersonAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public PersonAdapter(List<UserEntity> data) {
        super(R.layout.item_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        TextView mTvText = helper.getView(R.id.mTvText);
        helper.setText(R.id.mTvText, item.getReal_name())
                .addOnClickListener(R.id.mTvText);
        // An unset id (0) marks the "+添加" placeholder entry. It gets the light background with
        // black text; real users get the dark background with white text.
        if (item.getId() == 0) {
            mTvText.setText("+添加");
            mTvText.setBackgroundResource(R.drawable.label_bg);
            mTvText.setTextColor(Color.parseColor("#000000"));
        } else {
            mTvText.setBackgroundResource(R.drawable.shape_000000_15);
            mTvText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
