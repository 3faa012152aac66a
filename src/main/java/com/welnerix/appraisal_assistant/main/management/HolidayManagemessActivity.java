/*
 * Shows a month-by-month holiday calendar where each day is marked as a work day or a rest day,
 * and lets the user flip that mark. The presenter returns a CalendarBean whose yearlist holds one
 * list of day cells per month. The activity keeps one growing copy of it. Both the year picker and
 * the scrolling month list compare a wanted year with the first and last loaded years, then fetch
 * missing years one at a time and prepend or append them. Tapping a day of the shown month opens a
 * bottom dialog whose confirmation saves that date, and on success the cached day's flag is
 * flipped in place.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.HolidayContract;
import com.welnerix.appraisal_assistant.main.management.entity.CalendarBean;
import com.welnerix.appraisal_assistant.main.management.prsesnter.HolidayPresenter;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CalendarRecycleView;

import io.reactivex.ObservableTransformer;

public class HolidayManagemessActivity extends BaseActivity<HolidayContract.View, HolidayContract.Presenter> implements HolidayContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_date)
    TextView tv_date;//当前年月

    @BindView(R.id.tvDay)
    TextView tvDay;//当日

    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;

    @BindView(R.id.linYear)
    LinearLayout linYear;

    @BindView(R.id.list_date)
    CalendarRecycleView recyclerView;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;//年月日选择器

    @BindView(R.id.recycler_year)
    RecyclerView recycler_year;

    @BindView(R.id.constraintMonth)
    ConstraintLayout constraintMonth;//月份布局

    /**
     * True for the first load and again after the today button; getListSuccess then rebuilds the
     * list through initRecordList, while year-by-year loads clear it so new months reach the list
     * only through setData.
     */
    private boolean isInitData = true;

    /**
     * Set before each incremental request; getListSuccess reads it to add at index 0 or at the
     * end, and loadTowardTargetYear reads it to pick the direction of the next request.
     */
    private boolean isOrientation;//新数据是否插入到列表前部

    /**
     * Year that further loads continue toward, one year per request.
     */
    private int targetYear;

    /**
     * Cache of every loaded month; its yearlist stays null until the first response, and each
     * handler returns early while it is null. setSelect indexes it as consecutive runs of twelve
     * month lists starting at the first loaded year.
     */
    private CalendarBean calendarBean = new CalendarBean();

    /**
     * Day cell last tapped in the shown month; saveListSuccess flips its isplayday, so it must
     * still be the day whose dialog was confirmed.
     */
    private CalendarBean.ListDTO calendarEntity;
    /**
     * Created once and reused; ChangeDialog replaces its content view on every call.
     */
    private Dialog mTagingDialog = null;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("假期管理");
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_holiday_managemess;
    }

    @Override
    public HolidayContract.Presenter createPresenter() {
        return new HolidayPresenter(mContext);
    }

    @Override
    public HolidayContract.View createView() {
        return this;
    }


    @Override
    public void initViews() {

        // tv_date holds yyyy-MM text; the click handler, setSelect and onDateItemClick split it at
        // the dash, so another format would break their parsing.
        tv_date.setText(DateUtils.getSystemYYYYMM());
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year is the text before the dash, e.g. 2024-03 gives 2024; the picker then
                // opens on that year and the month layout is hidden.
                int year = Integer.parseInt(tv_date.getText().toString().substring(0, tv_date.getText().toString().indexOf("-")));
                mCalendarView.showYearSelectLayout(year);

                linYear.setVisibility(View.VISIBLE);
                constraintMonth.setVisibility(View.GONE);
                tvMonthDay.setText(year + "年");
            }
        });
        // The first four characters of the stored start time give the earliest year the picker
        // allows, e.g. a start time beginning with 2019 gives 2019-01-01, while the upper end is
        // left at 9999-12-31.
        int minYearView = Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 4));
        mCalendarView.setRange(minYearView, 1, 1, 9999, 12, 31);//时间范围

        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                tvMonthDay.setText(year + "年");

                int startYear = Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 4));
                if (calendarBean.getYearlist() == null) {
                    return;
                }
                // A month list's year is read from its seventh cell, once for the first and once
                // for the last month in the cache.
                int firstYear = Integer.parseInt(calendarBean.getYearlist().get(0).get(6).getDate().substring(0, 4));
                int lastYear = Integer.parseInt(calendarBean.getYearlist().get(calendarBean.getYearlist().size() - 1).get(6).getDate().substring(0, 4));
                // Years from the start year up to just before the first loaded year are fetched
                // one by one and prepended. Years after the last loaded one are appended the same
                // way. Earlier years are never fetched.
                if ((year >= startYear) & (year < firstYear)) {
                    isOrientation = true;
                    isInitData = false;
                    targetYear = year;
                    // Example: with 2022 to 2023 loaded and start year 2018, choosing 2019 sets
                    // targetYear to 2019 and requests 2021-01; getListSuccess then keeps asking
                    // for the previous year until 2019 is the first loaded year.
                    initList((firstYear - 1) + "-01");
                } else if (year > lastYear) {
                    isOrientation = false;
                    isInitData = false;
                    targetYear = year;
                    initList((lastYear + 1) + "-01");
                }
            }
        });

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The month is padded to two digits so the text keeps the yyyy-MM form, e.g. year
                // 2024 and month 3 give 2024-03.
                tv_date.setText(calendar.getYear() + "-" + String.format("%02d", Integer.parseInt(String.valueOf(calendar.getMonth()))));
                linYear.setVisibility(View.GONE);
                constraintMonth.setVisibility(View.VISIBLE);
                if (calendarBean.getYearlist() == null) {
                    return;
                }

                // Exactly twelve month lists means one year is cached and takes refreshYearView; a
                // larger cache is positioned with setYearData using the picked month and year.
                if (calendarBean.getYearlist().size() == 12) {
                    recyclerView.setTime(tv_date.getText().toString());
                    recyclerView.refreshYearView(calendarBean, tv_date.getText().toString());
                } else {
                    recyclerView.setTime(tv_date.getText().toString());
                    recyclerView.setYearData(calendarBean, calendar.getMonth(), calendar.getYear());
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        //初始数据
        initListDialog(DateUtils.getSystemDate());

        // Seven columns per grid row; the spacing value is passed unchanged to
        // GridSpacingItemDecoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(7, -3, false));
        recyclerView.setOnCalendarDateListener(new CalendarRecycleView.OnCalendarDateListener() {
            @Override
            public void onDateChange(String date) {

                if (date.equals(DateUtils.getSystemYYYYMM())) {//当前月份隐藏今日按钮
                    tvDay.setVisibility(View.GONE);
                } else {
                    tvDay.setVisibility(View.VISIBLE);
                }
                recyclerView.setTime(date);
                tv_date.setText(date);

                int startYear = Integer.parseInt(PreferencesManager.getInstance(mContext).getStartTime().substring(0, 4));
                int recordYear = Integer.parseInt(date.substring(0, 4));
                if (calendarBean.getYearlist() == null) {
                    return;
                }
                int firstYear = Integer.parseInt(calendarBean.getYearlist().get(0).get(6).getDate().substring(0, 4));
                int lastYear = Integer.parseInt(calendarBean.getYearlist().get(calendarBean.getYearlist().size() - 1).get(6).getDate().substring(0, 4));
                // Same range test as the year picker, but the request is for the scrolled-to month
                // itself rather than the year beside the cache; loadTowardTargetYear continues
                // from what comes back.
                if ((recordYear >= startYear) & (recordYear < firstYear)) {
                    isOrientation = true;
                    isInitData = false;
                    targetYear = recordYear;
                    initList(date);
                } else if (recordYear > lastYear) {
                    isOrientation = false;
                    isInitData = false;
                    targetYear = recordYear;
                    initList(date);
                }
            }

            @Override
            public void onDateItemClick(CalendarBean.ListDTO date) {
                calendarEntity = date;
                String open = "";
                String systemTimeTypeString = StringUtils.dateToTypeString(DateUtils.StringTo(date.getDate()));//点击日期的年月
                String showTimeTypeString = tv_date.getText().toString();//选中时间
                //判断只有日期相同才能执行
                if (!showTimeTypeString.equals(systemTimeTypeString)) {
                    // A day whose year-month differs from the text in tv_date is ignored, so only
                    // days of the shown month can be toggled.
                    return;
                }
                // isplayday 0 and 1 pick the two prompts; any other value leaves the prompt empty,
                // but the dialog still opens.
                if (date.getIsplayday() == 0) {
                    open = "当前上班是否设置为休息";
                } else if (date.getIsplayday() == 1) {
                    open = "当前休息是否设置为上班";
                }

                // Clears the earlier selection in the month named by tv_date before this day is
                // marked.
                setSelect(Integer.parseInt(DateUtils.getSystemDateMM()));
                date.setSelected(true);
                // The today button is hidden only when the tapped day is the system date.
                if (StringUtils.dateToType(DateUtils.StringTo(date.getDate())).equals(DateUtils.getSystemDate())) {
                    tvDay.setVisibility(View.GONE);

                } else {
                    tvDay.setVisibility(View.VISIBLE);
                }

                recyclerView.refreshAdapter();

                //展示dialog
                String finalOpen = open;
                ChangeDialog(finalOpen, date.getDate());
            }
        });
        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps back to the current month from the cache already held, with no new
                // request; isInitData is set again, so the next response is also passed to
                // initRecordList.
                tvDay.setVisibility(View.GONE);
                isInitData = true;
                setSelect(Integer.parseInt(DateUtils.getSystemDateMM()));
                tv_date.setText(DateUtils.getSystemYYYYMM());
                recyclerView.setTime(tv_date.getText().toString());
                recyclerView.initList(calendarBean);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }


    /**
     * Asks the presenter for calendar data at date through getList; the answer arrives in
     * getListSuccess, which reads isOrientation and isInitData as they were set before this call.
     */
    public void initList(String date) {
        OfficeKQTimeReq req = new OfficeKQTimeReq();
        req.setDateTime(date);
        mPresenter.getList(req);
    }

    /**
     * Same request through getListNoDialog, used for the first load with the system date.
     */
    public void initListDialog(String date) {
        OfficeKQTimeReq req = new OfficeKQTimeReq();
        req.setDateTime(date);
        mPresenter.getListNoDialog(req);
    }

    /**
     * Unselects every cell of the month shown in tv_date. The list index assumes twelve months per
     * year from firstYear: for tv_date 2024-03 and firstYear 2023 it is (2024 - 2023) * 12 + 3 - 1
     * = 14.
     */
    public void setSelect(int month) {

        int monthIndex = Integer.parseInt(tv_date.getText().toString().substring(tv_date.getText().toString().indexOf("-")).replace("-", ""));
        int year = Integer.parseInt(tv_date.getText().toString().substring(0, tv_date.getText().toString().indexOf("-")));
        int firstYear = Integer.parseInt(calendarBean.getYearlist().get(0).get(6).getDate().substring(0, 4));

        for (int i = 0; i < calendarBean.getYearlist().get((year - firstYear) * 12 + monthIndex - 1).size(); i++) {
            if (calendarBean.getYearlist().get((year - firstYear) * 12 + monthIndex - 1).get(i).isSelected() == true) {
                calendarBean.getYearlist().get((monthIndex - 1) + (year - firstYear) * 12).get(i).setSelected(false);
            }
        }
    }


    /**
     * Shows the confirmation sheet at the bottom, at full screen width and wrapped height. Confirm
     * sends a request carrying only date to saveList and dismisses; the cached day changes only
     * when saveListSuccess runs.
     */
    public void ChangeDialog(String open, String date) {
        if (mTagingDialog == null) {
            mTagingDialog = new Dialog(this, R.style.BottomDialog);
        }

        // A fresh layout is inflated on each call, so the listeners capture this call's date and
        // prompt.
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottom_holiday, null);

        TextView tvTile = (TextView) rootView.findViewById(R.id.tvTile);
        tvTile.setText(open);

        rootView.findViewById(R.id.tvcancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagingDialog.dismiss();
            }
        });
        rootView.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfficeKQTimeReq req = new OfficeKQTimeReq();
                req.setDateTime(date);
                mPresenter.saveList(req);
                mTagingDialog.dismiss();
            }
        });
        mTagingDialog.setContentView(rootView);
        Window dialogWindow = mTagingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//设置在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels; //宽度
        rootView.measure(0, 0);

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mTagingDialog.show();
    }

    @Override
    public void getListSuccess(CalendarBean bean) {

        recyclerView.setTime(tv_date.getText().toString());
        // The first response becomes the cache as is. Later ones are merged at the front or the
        // end by isOrientation and pushed with setData; when not empty, loadTowardTargetYear asks
        // for the next year, and an empty response ends the chain.
        if (calendarBean.getYearlist() == null) {
            calendarBean = bean;
        } else {
            if (isOrientation) {
                calendarBean.getYearlist().addAll(0, bean.getYearlist());
            } else {
                calendarBean.getYearlist().addAll(bean.getYearlist());
            }
            recyclerView.setData(calendarBean);
            if (!bean.getYearlist().isEmpty()) {
                loadTowardTargetYear();
            }
        }
        // Only the first load, or one after the today button, rebuilds the list from the whole
        // cache.
        if (isInitData) {
            recyclerView.initRecordList(calendarBean);
        }

    }

    /**
     * Continues a multi-year load, one year per request, until the cache reaches targetYear.
     * Example when appending: with 2024 last and target 2026 it requests 2025-01; after that
     * arrives it requests 2026-01, then stops because 2026 is not above the last year.
     */
    private void loadTowardTargetYear() {
        int firstYear = Integer.parseInt(calendarBean.getYearlist().get(0).get(6).getDate().substring(0, 4));
        int lastYear = Integer.parseInt(calendarBean.getYearlist().get(calendarBean.getYearlist().size() - 1).get(6).getDate().substring(0, 4));
        if (isOrientation && targetYear < firstYear) {
            initList((firstYear - 1) + "-01");
        } else if (!isOrientation && targetYear > lastYear) {
            initList((lastYear + 1) + "-01");
        }
    }

    @Override
    public void saveListSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        // After a successful save the tapped day flips between 0 and 1 in the cache, other values
        // stay as they are, and the list redraws.
        if (calendarEntity.getIsplayday() == 0) {
            calendarEntity.setIsplayday(1);
        } else if (calendarEntity.getIsplayday() == 1) {
            calendarEntity.setIsplayday(0);
        }
        recyclerView.refreshView();
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
