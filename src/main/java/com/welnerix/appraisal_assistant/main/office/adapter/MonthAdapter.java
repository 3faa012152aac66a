/*
 * Renders a month of attendance days as a grid of cells, each with a formatted date and a state
 * label: 正常 (normal) or 异常 (abnormal) when isplayday is 0, chosen by isnormal, and 休息 (rest) when
 * it is 1. Colours follow three cases: a selected cell gets a filled background and white text; an
 * unselected cell with an empty kqlist gets a grey background and the faded colour variants; any
 * other cell gets a white background and full colours. Cells with id 0 serve as hidden
 * placeholders. Tapping a cell passes its entry to the listener set through
 * setOnItemClickListener.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<OfficeStatisticsEntity.MonthListData, BaseViewHolder> {

    /**
     * Hides the inherited mContext; the constructor assigns it and every colour lookup goes
     * through it.
     */
    Context mContext;
    private OnButtonClickListener mListener;

    public MonthAdapter(Context context, List<OfficeStatisticsEntity.MonthListData> data) {
        super(R.layout.item_scheduling_day, data);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OfficeStatisticsEntity.MonthListData item) {

        helper.getView(R.id.lin_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(item);
                }
            }
        });

        // The raw date string is parsed by DateUtils.StringTo and formatted again by StringUtils
        // before display.
        helper.setText(R.id.tv_day, StringUtils.dateToString(DateUtils.StringTo(item.getDate())));

        // For a selected cell both texts turn white and the background carries the state: title_bg
        // for normal, c_e24747 for abnormal, c_ff5733 for rest.
        if (item.getSelect()) {
            helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.white));
            // An isplayday other than 0 or 1 sets no label here, so a recycled cell keeps the
            // label from its previous binding.
            if (item.getIsplayday() == 0) {
                if (item.getIsnormal()) {
                    helper.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.title_bg));
                    helper.setText(R.id.tv_state, "正常");
                } else {
                    helper.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.c_e24747));
                    helper.setText(R.id.tv_state, "异常");
                }
            } else if (item.getIsplayday() == 1) {
                helper.setText(R.id.tv_state, "休息");
                helper.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.c_ff5733));
            }
        } else {
            // With no records for the day the background is grey; normal and rest use the _70
            // colour variants, while abnormal keeps full c_e24747.
            if (item.getKqlist().size() == 0) {
                helper.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.c_AAA));
                if (item.getIsplayday() == 0) {
                    if (item.getIsnormal()) {
                        helper.setText(R.id.tv_state, "正常");
                        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.title_bg_70));
                        helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.title_bg_70));
                    } else {
                        helper.setText(R.id.tv_state, "异常");
                        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c_e24747));
                        helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.c_e24747));
                    }
                } else if (item.getIsplayday() == 1) {
                    helper.setText(R.id.tv_state, "休息");
                    helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.c_ff5733_70));
                    helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c_ff5733_70));
                }
            } else {
                // With records present the background is white and the same states use full
                // title_bg or c_ff5733.
                helper.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.white));
                if (item.getIsplayday() == 0) {
                    if (item.getIsnormal()) {
                        helper.setText(R.id.tv_state, "正常");
                        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.title_bg));
                        helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.title_bg));
                    } else {
                        helper.setText(R.id.tv_state, "异常");
                        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c_e24747));
                        helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.c_e24747));
                    }
                } else if (item.getIsplayday() == 1) {
                    helper.setText(R.id.tv_state, "休息");
                    helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.c_ff5733));
                    helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c_ff5733));
                }
            }
        }


        // Cells with id 0 become invisible but keep their grid slot. Other cells are made visible
        // again.
        if (item.getId() == 0) {
            helper.setVisible(R.id.lin_bg, false);
        } else {
            helper.setVisible(R.id.lin_bg, true);
        }
    }


    /**
     * Returns the adapter position as the id, so an id belongs to the grid slot, not to the day
     * shown in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnButtonClickListener {
        void onClick(OfficeStatisticsEntity.MonthListData item);
        void onLeftClick(OfficeStatisticsEntity.MonthListData item);

    }


}
