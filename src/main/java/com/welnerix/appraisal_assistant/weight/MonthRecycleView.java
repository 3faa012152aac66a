/*
 * Shows one month as a seven-column grid and pages between months on horizontal swipes. The caller
 * sets the month and year strings first, then supplies days through initRecordList or setData. Day
 * taps and month changes go out through OnCalendarDateListener, and the selected day's kqlist
 * fills a separate MonthDetailAdapter. onInterceptTouchEvent hands long horizontal drags to
 * onTouchEvent, which steps mMonth and mYear through flushDate. It refuses to page before the
 * start month stored in preferences or past the current month, and otherwise reports the new month
 * so the caller can reload.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.main.office.adapter.MonthAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.MonthDetailAdapter;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthRecycleView<T extends OfficeStatisticsEntity.MonthListData> extends RecyclerView {

    private MonthAdapter mAdapter;

    private OnCalendarDateListener mDateListener;

    private Context mContext;

    private int mMonth, mYear;

    private String mMonthTime, mYearTime;

    /**
     * X position of the last ACTION_DOWN, or 0 once a month has turned during the current drag.
     */
    private float motion_x;

    private List<OfficeStatisticsEntity.MonthListData> monthListData = new ArrayList<>();

    private MonthDetailAdapter monthDetailAdapter;

    public MonthRecycleView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MonthRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MonthRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void setOnCalendarDateListener(OnCalendarDateListener listener) {
        this.mDateListener = listener;
    }

    /**
     * The adapter starts with null data; days arrive later through initRecordList or setData.
     */
    private void init() {
        setLayoutManager(new GridLayoutManager(mContext, 7));

        mAdapter = new MonthAdapter(mContext, null);

        mAdapter.setHasStableIds(true);
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MonthAdapter.OnButtonClickListener() {

            @Override
            public void onLeftClick(OfficeStatisticsEntity.MonthListData data) {

            }

            @Override
            public void onClick(OfficeStatisticsEntity.MonthListData dayList) {
                if (mDateListener != null) {
                    mDateListener.onDateItemClick(dayList);
                }
            }

        });
    }

    /**
     * Requires setMonthTime and setYearTime first, since both strings are parsed at the end. Each
     * day matching today's date is marked selected, and each selected day loads its kqlist into
     * monthDetailAdapter, so with several selected the last one wins.
     */
    public void initRecordList(List<OfficeStatisticsEntity.MonthListData> monthListData, MonthDetailAdapter monthDetailAdapter) {
        this.monthDetailAdapter = monthDetailAdapter;
        this.monthListData = monthListData;
        for (int i = 0; i < monthListData.size(); i++) {
            //默认选中当天
            if (StringUtils.dateToType(DateUtils.StringTo(monthListData.get(i).getDate())).equals(DateUtils.getSystemDate())) {
                monthListData.get(i).setSelect(true);
            }
            //默认选中当天、点击某一天
            if (monthListData.get(i).getSelect()) {
                monthDetailAdapter.setNewData(monthListData.get(i).getKqlist());
                monthDetailAdapter.notifyDataSetChanged();
            }
        }

        mAdapter.setNewData(monthListData);
        setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mMonth = Integer.parseInt(mMonthTime);
        mYear = Integer.parseInt(mYearTime);
    }

    /**
     * 刷新adapter
     */
    public void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    public void setMonthTime(String timeMonth) {
        this.mMonthTime = timeMonth;
    }

    public void setYearTime(String timeYear) {
        this.mYearTime = timeYear;
    }

    //刷新日期
    public boolean flushDate(float moveX) {
        // Clears the detail list, then moves one month. A negative moveX (a leftward swipe) goes
        // forward, wrapping 12 to 1 of the next year, and returns true; any other value goes back,
        // wrapping 1 to 12 of the previous year, and returns false.
        monthDetailAdapter.getData().clear();
        monthDetailAdapter.notifyDataSetChanged();
        if (moveX < 0) {
            //下个月
            if (mMonth < 12) {
                mMonth++;
            } else {
                mYear++;
                mMonth = 1;
            }
            return true;
        } else {
            //上个月
            if (mMonth > 1) {
                mMonth--;
            } else {
                mMonth = 12;
                mYear--;
            }
            return false;
        }

    }

    /**
     * A drag longer than 100 pixels either way turns the month once. Bounds are checked against
     * mYearTime and mMonthTime, the month shown before this step: going back from the month the
     * stored start time begins with, or forward from the system's current year-month, restores the
     * fields and shows a toast instead of reporting.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                motion_x = ev.getX();
                Log.i("onTouchEvent", "ACTION_DOWN: " + ev.getX() + "  " + motion_x);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("onTouchEvent", "ACTION_MOVE: " + ev.getX() + "  " + motion_x);
                float moveX = ev.getX() - motion_x;
                // The motion_x check ignores further moves after a turn until the next ACTION_DOWN
                // records a new start.
                if (Math.abs(moveX) > 100 && motion_x != 0) {
                    //true为下个月，false为上个月
                    if (!flushDate(moveX)) {
                        // The month is zero-padded so it can be compared with the first seven
                        // characters of the start time; mMonthTime "3" becomes "03".
                        String s = mYearTime + "-" + String.format("%02d", Integer.parseInt(mMonthTime));
                        String s1 = PreferencesManager.getInstance(mContext).getStartTime();
                        if (s.equals(s1.substring(0, 7))) {
                            mYear = Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 4));
                            mMonth = Integer.parseInt(mMonthTime);
                            ToastUtil.showShortToast("暂无数据");
                            return true;
                        }
                    } else {
                        String s1 = mYearTime + "-" + String.format("%02d", Integer.parseInt(mMonthTime));
                        LogUtils.d("mMonthTime1", s1);
                        LogUtils.d("mMonthTime1", DateUtils.getSystemYYYYMM());
                        if (s1.equals(DateUtils.getSystemYYYYMM())) {
                            mYear = Integer.parseInt(DateUtils.getSystemDateYYYY());
                            mMonth = Integer.parseInt(mMonthTime);
                            ToastUtil.showShortToast("暂无数据");
                            return true;
                        }
                    }
                    motion_x = 0;
                    // The month strings change only here, after the listener is told, so the next
                    // bound check uses the newly shown month.
                    if (mDateListener != null) {
                        mDateListener.onDateChange(mYear + "", mMonth + "");
                        setMonthTime(mMonth + "");
                        setYearTime(mYear + "");
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnCalendarDateListener {
        void onDateChange(String year,String month);

        void onDateItemClick(OfficeStatisticsEntity.MonthListData dayList);
    }

    /**
     * Replaces the grid data without touching the detail list, and resets mMonth from mMonthTime
     * while leaving mYear unchanged.
     */
    public void setData(List<OfficeStatisticsEntity.MonthListData> data) {
        monthListData = data;
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
        mMonth = Integer.parseInt(mMonthTime);
    }

    /**
     * Takes the gesture from the child cells once a drag reaches 100 pixels, so onTouchEvent
     * receives the moves. The down position is recorded here because a down that a child consumes
     * never reaches onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                motion_x = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = motion_x - ev.getX();
                if (Math.abs(moveX) >= 100) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
