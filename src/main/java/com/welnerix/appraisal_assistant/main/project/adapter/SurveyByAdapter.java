/*
 * Draws surveyor chips exactly as SurveryByAdapter does and adds a long-press handler to each
 * chip's text. Presses are passed, with the entity and position, to one optional
 * ButtonClickListener.
 */
package com.welnerix.appraisal_assistant.main.project.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;

import java.util.List;

/**
 * Surveyor chips as SurveryByAdapter draws them (id -1 is the "+添加" chip), plus a long press on
 * a chip reported through ButtonClickListener (used to pick the main surveyor).
 */
public class SurveyByAdapter extends SurveryByAdapter {

    private ButtonClickListener mButtonClickListener;

    public SurveyByAdapter(List<biz_survey_byEntity> list) {
        super(list);
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final biz_survey_byEntity item) {
        // The parent draws the chip first; this only adds the long-press handler on top of it.
        super.convert(helper, item);
        helper.getView(R.id.mTvText).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mButtonClickListener != null) {
                    // The position is read when the press happens, not at bind time, so it follows
                    // moves; RecyclerView reports NO_POSITION while the row's position is pending.
                    mButtonClickListener.ButtonOnLongClick(item, helper.getAdapterPosition());
                }
                // The press is consumed even with no listener set, so it never also counts as a
                // tap.
                return true;
            }
        });
    }

    public interface ButtonClickListener {
        void ButtonOnLongClick(biz_survey_byEntity datas, int position);
    }
}
