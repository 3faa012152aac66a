/*
 * Shows a header card of statistics counts for one period, chosen by the category argument: 1
 * shows the 累计 label, 2 a year and 3 a month. initViews sets the year and month from today, along
 * with the label text and the card's click action. Tapping the label opens a year or month picker.
 * Tapping the card opens another activity whose answer returns through onActivityResult. Each of
 * these paths, and onRefrsh called from outside, builds an OfficeKQTimeReq for the presenter,
 * whose reply reaches get_kq_statistics and fills the five count views. mYear and mMonth are the
 * state all these paths read and write.
 */
package com.welnerix.appraisal_assistant.main.office;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeKqStatisticsEntity;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import io.reactivex.ObservableTransformer;

import java.util.Calendar;
import java.util.Date;

public class OfficeHeadFragment extends BaseFragment<OfficeHeadContract.View,OfficeHeadContract.Presenter> implements OfficeHeadContract.View{

    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvAllDays)
    TextView tvAllDays;
    @BindView(R.id.tvCQDays)
    TextView tvCQDays;
    @BindView(R.id.tvCDDays)
    TextView tvCDDays;
    @BindView(R.id.tvZTDays)
    TextView tvZTDays;
    @BindView(R.id.tvQJDays)
    TextView tvQJDays;
    @BindView(R.id.llCard)
    LinearLayout llCard;

    /**
     * Period kind from the category argument. Any value other than 1, 2 or 3 leaves the label
     * unset and the card without a listener.
     */
    private int mCategory=0;
    /**
     * Year of the shown period, as a string, used in every request date.
     */
    private String mYear="";
    /**
     * Month of the shown period. It is unpadded ("3") when taken from the calendar and two-digit
     * ("03") when taken from the month picker, and request dates use it exactly as held.
     */
    private String mMonth="";
    /**
     * Packs the arguments into the fragment's bundle under fixed keys; initViews reads back
     * "category", so the key spelling must match.
     */
    public static OfficeHeadFragment newInstance(String StartTime, int mCategory,String mSelectUserIds,int mStatisticsType,boolean isHasDialog) {
        Bundle args = new Bundle();
        args.putString("time", StartTime);
        args.putInt("category", mCategory);
        args.putString("mSelectUserIds",mSelectUserIds);
        args.putInt("mStatisticsType", mStatisticsType);
        args.putBoolean("isHasDialog",isHasDialog);
        OfficeHeadFragment fragment = new OfficeHeadFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public OfficeHeadContract.Presenter createPresenter() {
        return new OfficeHeadPresenter(mContext);
    }

    @Override
    public OfficeHeadContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_office_head;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance. A missing "category" key gives 0, which matches no case below.
        mCategory = getArguments().getInt("category");
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        mYear = today.get(Calendar.YEAR)+"";
        // Calendar.MONTH is zero-based, so 1 is added: index 2 gives mMonth "3".
        mMonth = (today.get(Calendar.MONTH)+1)+"";
        switch (mCategory){
            case 1:
                tvCategory.setText("累计");
                break;
            case 2:
                tvCategory.setText(mYear+"年");
                // Year view: the card opens OfficeKqInfoActivity with the current year and month,
                // and its answer returns under request code 1002.
                llCard.setOnClickListener(v->{
                    Intent intent=new Intent(getActivity(),OfficeKqInfoActivity.class);
                    intent.putExtra("year",mYear);
                    intent.putExtra("month",mMonth);
                    startActivityForResult(intent,1002);
                    // overridePendingTransition(0,0) turns off the window animation for this
                    // launch.
                    getActivity().overridePendingTransition(0,0);
                });
                break;
            case 3:
                // The label pads the month to two digits, so mMonth "3" is shown as the year
                // followed by 年03月.
                tvCategory.setText(mYear+"年"+String.format("%02d",Integer.parseInt(mMonth))+"月");
                // Month view: the card opens OfficeStatisticsActivity, whose answer returns under
                // request code 1001.
                llCard.setOnClickListener(v->{
                    Intent intent=new Intent(getActivity(),OfficeStatisticsActivity.class);
                    intent.putExtra("year",mYear);
                    intent.putExtra("month",mMonth);
                    startActivityForResult(intent,1001);
                    getActivity().overridePendingTransition(0,0);
                });
                break;
        }

    }

    @Override
    public void initListeners() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. On OK the returned intent is read without a
        // null check, so the launched activity must send the "year" and "month" extras.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                mYear=data.getStringExtra("year");
                mMonth=data.getStringExtra("month");
                tvCategory.setText(mYear+"年"+String.format("%02d",StringUtils.toInt(mMonth))+"月");
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setType(3);
                // The monthly request is type 3 dated the first of the month, e.g. year Y and
                // month "3" give "Y-3-01".
                officeKQTimeReq.setDateTime(mYear+"-"+mMonth+"-"+"01");
                mPresenter.get_kq_statistics(officeKQTimeReq,true);
            } else if (requestCode == 1002) {
                mYear=data.getStringExtra("year");
                mMonth=data.getStringExtra("month");
                tvCategory.setText(mYear+"年");
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setType(2);
                // The yearly request is type 2 dated January 1 of the returned year; the returned
                // month is stored but left out of this date.
                officeKQTimeReq.setDateTime(mYear+"-"+"01-01");
                mPresenter.get_kq_statistics(officeKQTimeReq,true);
            }
        }

    }


    /**
     * Only the category label is bound here. Category 1 opens no picker, 2 opens the year picker
     * and 3 the month picker.
     */
    @OnClick({R.id.tvCategory})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tvCategory:
                    if(mCategory==2){
                        showYear(tvCategory);
                    }
                    if(mCategory==3){
                        showMonth(tvCategory);
                    }
                    break;
            }
    }
    //选择年份
    private void showYear(final TextView tvTime){
        // Both pickers allow dates from the start time saved in preferences up to the current
        // system time.
        Calendar defaultStart = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(getActivity()).getStartTime());
        Calendar defaultEnd = DateUtils.getStringToCalendarType(DateUtils.getSystemDateTime());
        // The picker shows only the year column, which is the first setType flag. It preselects
        // the year parsed from the label text before 年, so the label must already contain 年 or the
        // substring call throws.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtils.formatDate(date,"yyyy年"));
                mYear=DateUtils.formatDate(date,"yyyy");
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                // showYear is reached only when mCategory is 2, so this sends type 2 dated January
                // 1 of the chosen year.
                officeKQTimeReq.setType(mCategory);
                officeKQTimeReq.setDateTime(mYear+"-"+"01-01");
                mPresenter.get_kq_statistics(officeKQTimeReq,true);
            }
        })
                .setType(new boolean[] { true, false, false, false, false, false })
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToYYYY(tvTime.getText().toString().substring(0,tvTime.getText().toString().indexOf("年"))))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(defaultStart,defaultEnd)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvTime.show();
    }
    //选择月份
    private void showMonth(final TextView tvTime){
        Calendar defaultStart = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(getActivity()).getStartTime());
        Calendar defaultEnd = DateUtils.getStringToCalendarType(DateUtils.getSystemDateTime());
        // Year and month columns are shown. The preselected value comes from the label cut before
        // 月 with 年 replaced by '-', e.g. "Y年03月" becomes "Y-03" for StringToYYYYMM.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtils.formatDate(date,"yyyy年MM月"));
                mYear=DateUtils.formatDate(date,"yyyy");
                // Formatting with "MM" gives a two-digit month, so the request date reads e.g.
                // "Y-03-01".
                mMonth=DateUtils.formatDate(date,"MM");
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setType(mCategory);
                officeKQTimeReq.setDateTime(mYear+"-"+mMonth+"-"+"01");
                mPresenter.get_kq_statistics(officeKQTimeReq,true);
            }
        })
                .setType(new boolean[] { true, true, false, false, false, false })
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToYYYYMM(tvTime.getText().toString().substring(0,tvTime.getText().toString().indexOf("月")).replace("年","-")))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(defaultStart,defaultEnd)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Reloads the counts for the current period, passing the caller's flag on to the presenter;
     * category 1 sends a type with no date. The request is skipped while the office group
     * preference is empty, and any exception is logged instead of being thrown.
     */
    public void onRefrsh(boolean refrsh){
        try {
            OfficeKQTimeReq officeKQTimeReq=new OfficeKQTimeReq();
            officeKQTimeReq.setType(mCategory);
          switch (mCategory){
              case 1:
                  break;
              case 2:
                  officeKQTimeReq.setDateTime(mYear+"-"+"01-01");
                  break;
              case 3:
                  officeKQTimeReq.setDateTime(mYear+"-"+mMonth+"-"+"01");
                  break;
          }
          if(!PreferencesManager.getInstance(getContext()).getOfficeKqGroup().equals("")){
              mPresenter.get_kq_statistics(officeKQTimeReq,refrsh);
          }
        }catch (Exception e){
            Log.d("error","officeHeadFragment"+e.getMessage());
        }
    }

    @Override
    public void get_kq_statistics(OfficeKqStatisticsEntity officeKqStatisticsEntity) {
        // Fills the five count views from the entity. Attendance and leave are shown in 天, the
        // others in 次, and tvCQDays takes getMissingCardNum.
        tvAllDays.setText("累计出勤"+officeKqStatisticsEntity.getAttendanceDays()+"天");
        tvCQDays.setText(officeKqStatisticsEntity.getMissingCardNum()+"次");
        tvCDDays.setText(officeKqStatisticsEntity.getLateDays()+"次");
        tvZTDays.setText(officeKqStatisticsEntity.getLeaveEarlyDays()+"次");
        tvQJDays.setText(officeKqStatisticsEntity.getAskForLeaveDays()+"天");
    }


    @Override
    public void get_kq_error() {

    }


    @Override
    public void getError(int requstCode) {

    }
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base fragment's bindToLifecycle transformer to the presenter through the
        // contract.
        return bindToLifecycle();
    }
}
