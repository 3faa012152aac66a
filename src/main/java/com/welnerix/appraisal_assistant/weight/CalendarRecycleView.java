/*
 * A month calendar grid: a RecyclerView with a 7-column grid that shows one month of
 * CalendarBean's yearlist through HolidayAdapter. mYear and mMonth track the shown month, and most
 * methods index yearlist as (month - 1) + (year - firstYear) * 12, where firstYear is read from
 * the date of entry 6 in the first month. A horizontal swipe of more than 100 px steps the month
 * through flushDate, reports it as a year-month string and swaps the grid data. A backward swipe
 * is refused once the shown month equals the stored start time. Taps on cells go to
 * onDateItemClick. setTime should be called before the init and set methods, which pass time to
 * the adapter.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.appraisal_assistant.main.management.adapter.HolidayAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.CalendarBean;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.List;

public class CalendarRecycleView<T extends CalendarBean.ListDTO> extends RecyclerView {

    private int mYear;
    private int mMonth;

    /**
     * Starts as an empty bean; anything that indexes getYearlist() needs one of the init or set
     * methods to have supplied real data first.
     */
    private CalendarBean listDTOS = new CalendarBean();

    private String time;


    private OnCalendarDateListener mDateListener;


    /**
     * Shared by onInterceptTouchEvent and onTouchEvent. onTouchEvent resets it to 0 after a page
     * turn, which blocks further turns until the next ACTION_DOWN.
     */
    private float motion_x;
    private Context mContext;
    private HolidayAdapter mAdapter;

    public CalendarRecycleView(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public CalendarRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CalendarRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();

    }

    public void setOnCalendarDateListener(OnCalendarDateListener listener) {
        mDateListener = listener;
    }


    private void init() {
        // Seven columns give one week per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        setLayoutManager(gridLayoutManager);
        mAdapter = new HolidayAdapter(mContext, null);
        mAdapter.setHasStableIds(true);
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HolidayAdapter.OnButtonClickListener() {
            @Override
            public void onLeftClick(CalendarBean.ListDTO dto) {

            }

            @Override
            public void onClick(CalendarBean.ListDTO dto) {
                if (mDateListener != null) {
                    mDateListener.onDateItemClick(dto);
                }
            }
        });
    }


    /**
     * 初始化列表。
     *
     * @param datas 列表记录数据。
     */
    public void initRecordList(CalendarBean datas) {
        // Picks yearlist entry mm - 1 from the system month alone, with no year offset. For
        // example, a system month of "03" uses yearlist.get(2) and marks the cell whose date
        // matches today as selected.
        listDTOS = datas;
        int mm=Integer.parseInt(DateUtils.getSystemDateMM());
        for (int i = 0; i < datas.getYearlist().get(mm-1).size(); i++) {
            CalendarBean.ListDTO calendar = datas.getYearlist().get(mm-1).get(i);
            if (StringUtils.dateToType(DateUtils.StringTo(calendar.getDate())).equals(DateUtils.getSystemDate())) {
                datas.getYearlist().get(mm-1).get(i).setSelected(true);
            }
        }
        mAdapter.setNewData(datas.getYearlist().get(mm-1));
        mAdapter.notifyDataSetChanged();
        mAdapter.setMonth(time);
        // The month is the text after the first dash, with dashes removed and parsed; the year is
        // the text before the dash. The adapter's month string must therefore hold a year, a dash
        // and a month.
        mMonth = Integer.parseInt(mAdapter.getMonth().substring(mAdapter.getMonth().indexOf("-")).replace("-", ""));
        mYear = Integer.parseInt(mAdapter.getMonth().substring(0, mAdapter.getMonth().indexOf("-")));
    }

    public void refreshYearView(CalendarBean listDTOS, String time) {
        this.listDTOS = listDTOS;
        // Parses time the same way as initRecordList, but picks yearlist by mMonth - 1 only, with
        // no year offset.
        mMonth = Integer.parseInt(time.substring(time.indexOf("-")).replace("-", ""));
        mYear = Integer.parseInt(time.substring(0, time.indexOf("-")));
        mAdapter.setNewData(this.listDTOS.getYearlist().get(mMonth - 1));
        mAdapter.notifyDataSetChanged();
    }

    public void initList(CalendarBean datas) {

        this.listDTOS = datas;
        int mm=Integer.parseInt(DateUtils.getSystemDateMM());
        mAdapter.setMonth(time);
        mMonth = Integer.parseInt(mAdapter.getMonth().substring(mAdapter.getMonth().indexOf("-")).replace("-", ""));
        mYear = Integer.parseInt(mAdapter.getMonth().substring(0, mAdapter.getMonth().indexOf("-")));
        // Index of the current system month in yearlist. For example, if the first year is Y and
        // the system date is April of Y + 1, idx = 3 + 12 = 15.
        int idx = (mm - 1) + (Integer.parseInt(DateUtils.getSystemDateYYYY()) - Integer.parseInt(datas.getYearlist().get(0).get(6).getDate().substring(0, 4))) * 12;
        for (int i = 0; i < datas.getYearlist().get(idx).size(); i++) {
            CalendarBean.ListDTO calendar = datas.getYearlist().get(idx).get(i);
            if (StringUtils.dateToType(DateUtils.StringTo(calendar.getDate())).equals(DateUtils.getSystemDate())) {
                datas.getYearlist().get(idx).get(i).setSelected(true);
            }
        }
        // Shows the month parsed from time, which can differ from the month idx where today's cell
        // was just marked.
        mAdapter.setNewData(this.listDTOS.getYearlist().get((mMonth - 1) + ((mYear - Integer.parseInt(this.listDTOS.getYearlist().get(0).get(6).getDate().substring(0, 4))) * 12)));
        mAdapter.notifyDataSetChanged();


    }

    public void refreshView() {
        mAdapter.notifyDataSetChanged();
        // Re-reads mYear and mMonth from the adapter's month string, so later swipes step from
        // that month.
        mMonth = Integer.parseInt(mAdapter.getMonth().substring(mAdapter.getMonth().indexOf("-")).replace("-", ""));
        mYear = Integer.parseInt(mAdapter.getMonth().substring(0, mAdapter.getMonth().indexOf("-")));
    }


    public void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    public void setTime(String time) {
        this.time = time;
    }

    //滑动翻页
    public boolean flushDate(float moveX) {
        if (moveX < 0) {
            if (mMonth < 12) {
                mMonth++;
            } else {
                mYear++;
                mMonth = 1;
            }
            return true;
        } else {
            if (mMonth > 1) {
                mMonth--;
            } else {
                mYear--;
                mMonth = 12;
            }
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                motion_x = ev.getX();
                Log.i("onTouchEvent", "ACTION_DOWN: " + ev.getX() + "  " + motion_x);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("onTouchEvent", "ACTION_MOVE: " + ev.getX() + "  " + motion_x);
                float moveX = ev.getX() - motion_x;
                // motion_x of 0 is treated as "already turned" for this gesture; a touch that
                // starts exactly at x = 0 also cannot turn a page.
                if (Math.abs(moveX) > 100 && motion_x != 0) {

                    if (!flushDate(moveX)) {
                        // A backward swipe from the start month is refused: mYear and mMonth are
                        // set back to the start month, and only a toast appears.
                        if (mAdapter.getMonth().equals(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 7))) {
                            // The start time's characters 0 to 3 are the year and 5 to 6 are the
                            // month, so it must be in year-dash-month form.
                            mYear = Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 4));
                            mMonth = Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(5, 7));
                            ToastUtil.showShortToast("暂无数据");
                            return true;
                        }
                    }
                    motion_x = 0;
                    if (mDateListener != null) {
                        // Single-digit months are zero-padded so the string keeps the
                        // year-dash-two-digit-month form that other methods parse.
                        if (mMonth < 10) {
                            mDateListener.onDateChange(mYear + "-0" + mMonth);
                            mAdapter.setMonth(mYear + "-0" + mMonth);
                        } else {
                            mDateListener.onDateChange(mYear + "-" + mMonth);
                            mAdapter.setMonth(mYear + "-" + mMonth);
                        }
                        // The date change is reported and the adapter's month text is updated
                        // above whatever this check gives; the grid data is only replaced when it
                        // passes, using the same year * 12 index as initList. The
                        // non-short-circuit & evaluates all three parts, including the yearlist
                        // lookups.
                        if (!((mYear >= Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 4))) & (mYear < Integer.parseInt(listDTOS.getYearlist().get(0).get(6).getDate().substring(0, 4)))) & mYear <= Integer.parseInt(listDTOS.getYearlist().get(listDTOS.getYearlist().size() - 1).get(6).getDate().substring(0, 4))) {
                            mAdapter.setNewData(listDTOS.getYearlist().get((mMonth - 1) + ((mYear - Integer.parseInt(listDTOS.getYearlist().get(0).get(6).getDate().substring(0, 4))) * 12)));
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // Returning true consumes the move, so the grid does not also scroll for the
                    // swipe that turned the page.
                    return true;
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public void setData(CalendarBean datas) {

        this.listDTOS = datas;

        // Uses the current mYear and mMonth, so an init method, refreshView or setYearData must
        // have set them first.
        mAdapter.setNewData(this.listDTOS.getYearlist().get((mMonth - 1) + ((mYear - Integer.parseInt(this.listDTOS.getYearlist().get(0).get(6).getDate().substring(0, 4))) * 12)));
        mAdapter.notifyDataSetChanged();
        mAdapter.setMonth(time);
    }

    public void setYearData(CalendarBean datas, int month, int year) {


        this.listDTOS = datas;
        mMonth = month;
        mYear = year;
        // With firstYear Y, setYearData(datas, 2, Y + 1) shows yearlist.get(1 + 12) =
        // yearlist.get(13).
        mAdapter.setNewData(this.listDTOS.getYearlist().get((mMonth - 1) + ((mYear - Integer.parseInt(this.listDTOS.getYearlist().get(0).get(6).getDate().substring(0, 4))) * 12)));
        mAdapter.notifyDataSetChanged();
        mAdapter.setMonth(time);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                motion_x = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = motion_x - event.getX();
                // Takes the gesture from child cells once horizontal travel reaches 100 px, so the
                // following moves reach onTouchEvent, which turns the page only above 100 px.
                if (Math.abs(moveX) >= 100) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface OnCalendarDateListener {
        void onDateChange(String date);

        void onDateItemClick(CalendarBean.ListDTO listDTO);
    }
}
