package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.QyzkEntity;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import java.util.List;

/**
 * Location (区位状况) rows of a survey: one text input (ciInput) per row. The host reads the values
 * back from the row views by position.
 */
public class QwzkListAdapter extends BaseQuickAdapter<QyzkEntity, BaseViewHolder> {

    Context mContext;

    public QwzkListAdapter(Context mContext, List<QyzkEntity> mData) {
        super(R.layout.item_qwzk, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, QyzkEntity item) {
        CaptionInputView ciInput = helper.getView(R.id.ciInput);
        ciInput.setCaption(item.getDict_label() + "：");
        ciInput.setMustInput(item.isIs_default());
        ciInput.setHint("请输入" + item.getDict_label());
    }
}
