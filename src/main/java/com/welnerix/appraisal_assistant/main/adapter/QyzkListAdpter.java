package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.QyzkEntity;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.ui.CustomView;

import java.util.List;

public class QyzkListAdpter extends BaseQuickAdapter<QyzkEntity, BaseViewHolder> {

    Context mContext;

    public QyzkListAdpter(Context mContext, List<QyzkEntity> mData) {
        super(R.layout.item_qyzk, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, QyzkEntity item) {
        CustomView customView = helper.getView(R.id.cu_qyzk);

        if(item.getType().equals("bool")) {
            // For "bool" and "button|shuru" the list_class list needs at least one entry, or
            // get(0) throws.
            customView.setCheck(item.getList_class().get(0));
        }
        if(item.getType().equals("button|shuru")) {
            // The button text is the first piece that StringUtils.stringAnalytical splits from
            // that entry on ",".
            customView.setButtonText(StringUtils.stringAnalytical(item.getList_class().get(0),",")[0]);
        }
        customView.visible(item.getType());
        customView.setButtonVisible(item.getType());
        customView.asteriskVisible(item.getIs_default());

        customView.setCaption(item.getDict_label() + ":");

        // Types other than these three get no placeholder text.
        switch (item.getType()) {
            case "shuru_num":
                customView.setValue("请输入" + item.getDict_label());
                break;
            case "button|shuru":
                customView.setEditHint("请输入" + item.getDict_label());
                break;
            case "danxuan":
                customView.setValue("请选择" + item.getDict_label());
                break;
        }
    }
}
