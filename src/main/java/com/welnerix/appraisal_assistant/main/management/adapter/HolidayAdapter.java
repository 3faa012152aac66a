/*
 * Binds calendar days into cells that show the day and a work or rest label. The colours depend on
 * three things: whether the day is selected, whether its id is 0, and its isplayday value. Tapping
 * a cell's background passes that day's item to the registered OnButtonClickListener.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CalendarBean;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class HolidayAdapter extends BaseQuickAdapter<CalendarBean.ListDTO, BaseViewHolder> {
    /**
     * Month string that callers store and read back through setMonth and getMonth; convert does
     * not read it.
     */
    private String mMonth;
    private OnButtonClickListener mListener;

    /**
     * This class's own context field, separate from the base adapter's. The constructor fills it
     * and convert reads colours through it.
     */
    Context mContext;

    public HolidayAdapter(Context context, List<CalendarBean.ListDTO> list) {
        super(R.layout.item_scheduling_day, list);
        mContext = context;
    }

    public void setMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public String getMonth() {
        return mMonth;
    }

    public void setOnItemClickListener(OnButtonClickListener mListener1) {
        mListener = mListener1;
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarBean.ListDTO item) {
        // The listener field is read at tap time, so a listener registered after binding still
        // receives taps. With none set, a tap does nothing.
        holder.getView(R.id.lin_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(item);
                }
            }
        });
        // The date string is parsed and then reformatted for display by the project's date
        // helpers.
        holder.setText(R.id.tv_day, StringUtils.dateToString(DateUtils.StringTo(item.getDate())));
        // Selected days get white text on a solid background: title_bg for a work day (isplayday
        // 0) and c_ff5733 for a rest day (1). Any other isplayday value sets neither the
        // background nor the label, so those views keep what they last showed.
        if (item.isSelected()) {
            holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.white));
            if (item.getIsplayday() == 0) {
                holder.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.title_bg));
                holder.setText(R.id.tv_state, "上班");
            } else if (item.getIsplayday() == 1) {
                holder.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.c_ff5733));
                holder.setText(R.id.tv_state, "休息");
            }
        } else {
            // Unselected days with id 0 sit on a grey c_AAA background with the faded _70 text
            // colours. All other unselected days use a white background with full-strength text
            // colours.
            if (item.getId() == 0) {
                holder.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.c_AAA));
                if (item.getIsplayday() == 0) {
                    holder.setText(R.id.tv_state, "上班");
                    holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.title_bg_70));
                    holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.title_bg_70));
                }else if (item.getIsplayday() == 1) {
                    holder.setText(R.id.tv_state, "休息");
                    holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.c_ff5733_70));
                    holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c_ff5733_70));
                }
            }else {
                holder.setBackgroundColor(R.id.lin_bg, mContext.getResources().getColor(R.color.white));
                if (item.getIsplayday() == 0) {
                    holder.setText(R.id.tv_state, "上班");
                    holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.title_bg));
                    holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.title_bg));
                }else if (item.getIsplayday() == 1) {
                    holder.setText(R.id.tv_state, "休息");
                    holder.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.c_ff5733));
                    holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.c_ff5733));
                }
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // Each row's id equals its position, so ids shift when items before it are inserted or
        // removed.
        return position;
    }

    public interface OnButtonClickListener {
        void onClick(CalendarBean.ListDTO position);

        void onLeftClick(CalendarBean.ListDTO position);
    }


}
