package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyLogEntity;

import java.util.List;

/**
 * desc   : 卡片列表
 */
public class SurveyLogCardAdapter extends BaseQuickAdapter<SurveyLogEntity, BaseViewHolder> {
    Context mContext;
    String imageUrl2 = "";

    public SurveyLogCardAdapter(Context context, List<SurveyLogEntity> list) {
        super(R.layout.item_time_card, list);
        mContext = context;
    }

    /**
     * Binds nothing, so each row shows only the static content of item_time_card.
     */
    @Override
    protected void convert(BaseViewHolder helper, SurveyLogEntity item) {
    }
}
