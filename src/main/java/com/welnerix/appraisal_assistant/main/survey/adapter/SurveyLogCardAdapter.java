/*
 * Shows each SurveyLogEntity as a card holding a nested vertical list, whose rows come from the
 * entity's method list through LogCardItemAdapter.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyLogEntity;

import java.util.List;

/**
 * desc   : 卡片列表
 */
public class SurveyLogCardAdapter extends BaseQuickAdapter<SurveyLogEntity, BaseViewHolder> {
    /**
     * Hides the mContext field inherited from BaseQuickAdapter, so this class uses the context
     * passed to its constructor.
     */
    Context mContext;
    String imageUrl2 = "";

    public SurveyLogCardAdapter(Context context, List<SurveyLogEntity> list) {
        super(R.layout.item_time_card, list);
        mContext = context;
    }

    /**
     * Lists the card's calculations (time, operator, result) in its inner recyclerView.
     */
    @Override
    protected void convert(BaseViewHolder helper, SurveyLogEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are created on each bind. They replace the ones a
        // recycled card held for an earlier entity.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LogCardItemAdapter(mContext, item.getMethodList()));
    }
}
