/*
 * Renders each DeptUserRes as a single tappable label in a list of people. An entry whose id is -1
 * is drawn as an add button instead of a person.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.DeptUserRes;

import java.util.List;

public class CcPersonAdapter extends BaseQuickAdapter<DeptUserRes, BaseViewHolder> {

    public CcPersonAdapter(List<DeptUserRes> list) {
        super(R.layout.item_person, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptUserRes item) {
        TextView textView = (TextView) helper.getView(R.id.mTvText);
        // The real name is used when present, and the account name otherwise. Both branches
        // register mTvText for child clicks, so the host's child click listener receives taps on
        // the label.
        if (item.getReal_name() == null){
            helper.setText(R.id.mTvText, item.getName()).addOnClickListener(R.id.mTvText);
        }else{
            helper.setText(R.id.mTvText, item.getReal_name()).addOnClickListener(R.id.mTvText);
        }

        // This check runs after the text is set, so the add entry's label replaces whatever name
        // it carried.
        if (item.getId() == -1) {
            textView.setText("+添加");
            textView.setBackgroundResource(R.drawable.label_bg);
            textView.setTextColor(App.getApplication().getResources().getColor(R.color.title_bg));
        } else {
            textView.setBackgroundResource(R.drawable.shape_000000_15);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
