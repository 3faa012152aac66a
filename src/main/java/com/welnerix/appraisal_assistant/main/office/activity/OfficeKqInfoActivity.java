/*
 * Shows one user's yearly attendance records in a list and lets the user change the year or the
 * person shown. initViews fills the header from stored preferences, sets up the adapter and asks
 * the presenter for the year passed in the extras. The year picker and the person selector
 * (request code 1001) each build a new OfficeKqInfoReq and call getKqInfoList again. The presenter
 * answers through getKqInfoList(List), which refreshes the avatar and replaces the adapter data.
 * mYear, userid, userName and head_portrait are the state these paths share, and mYear is returned
 * to the caller as the activity result when the title back icon or the back key leaves the screen.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.OfficeKqInfoEntity;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeKqInfoAdapter;
import com.welnerix.appraisal_assistant.request.OfficeKqInfoReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OfficeKqInfoActivity extends BaseActivity<OfficeKqInfoContract.View, OfficeKqInfoContract.Presenter> implements OfficeKqInfoContract.View {
    private OfficeKqInfoAdapter mOfficeKqInfoAdapter;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.chk_fz)
    CheckBox chkFz;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.user_head)
    CircleImageView user_head;//头像
    @BindView(R.id.mCharAvatarView)
    CharAvatarView mCharAvatarView;
    @BindView(R.id.tvUserName)
    TextView tvUserName;//姓名
    @BindView(R.id.tvMonth)
    TextView tvMonth;//年度
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//考勤信息


    /**
     * Holds the year string, first taken from the "year" extra and later from the picker. It is
     * both the year that is queried and the value handed back to the caller.
     */
    private String mYear;//传入的年
    /**
     * userid is kept as a string in which "0" means the logged-in user. A selection equal to the
     * logged-in user's id is mapped back to "0" in onActivityResult.
     */
    private String userid = "0";//用户id；默认为“0”（即自己）
    private String userName = "0";//用户名；默认为“0”
    private String head_portrait = "";//头像图片

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)//状态栏字体颜色
                .init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // The back icon sets the result before calling finish, so the caller receives the year
        // last shown, for example "2022" after the picker chose 2022.
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("year", mYear);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mTvTitle.setText("假期统计");

        ibAdd.setVisibility(View.VISIBLE);
        ibAdd.setImageResource(R.drawable.ic_group_white);
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // App.SelectData is a shared static collection. It is emptied so that no earlier
                // selection is carried into the selector, whose result comes back under request
                // code 1001.
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intent = new Intent(OfficeKqInfoActivity.this, StatisticsDepartmentSelectorActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public OfficeKqInfoContract.View createView() {
        return this;
    }

    @Override
    public OfficeKqInfoContract.Presenter createPresenter() {
        return new OfficeKqInfoPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_kq_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // getBundleValue("year") is read again below for the request and the label instead of
        // using mYear, and at this point both give the same string.
        mYear = getBundleValue("year");

        tvUserName.setText(PreferencesManager.getInstance().getUserName());
        userName = PreferencesManager.getInstance().getUserName();
        head_portrait = PreferencesManager.getInstance().getHeadPortrait();
        // With no picture URL, the user's name is drawn by CharAvatarView. Otherwise Picasso loads
        // the URL into user_head, showing the launcher icon as a placeholder.
        if (TextUtils.isEmpty(head_portrait)) {
            user_head.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(userName);
        } else {
            Picasso.with(this).load(head_portrait).placeholder(R.mipmap.ic_launcher).into(user_head);
            user_head.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);


        }


        // The adapter starts with null data and is filled by getKqInfoList once the presenter
        // replies.
        mOfficeKqInfoAdapter = new OfficeKqInfoAdapter(null);
        mOfficeKqInfoAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mOfficeKqInfoAdapter);

        /***
         * 获取当前系统时间
         */
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        OfficeKqInfoReq req = new OfficeKqInfoReq();
        // The request covers a whole year by sending its last day, so year "2023" gives the time
        // "2023-12-31". userid is converted with StringUtils.toInt.
        req.setTime(getBundleValue("year") + "-12-31");
        req.setUser_id(StringUtils.toInt(userid));
        mPresenter.getKqInfoList(req);
        // The label keeps the form "<year>年考勤" because showTimePicker reads the current year back
        // from the text before "年".
        tvMonth.setText(getBundleValue("year") + "年考勤");


        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(tvMonth);
            }
        });

    }

    @Override
    public void initListeners() {

    }


    /**
     * Only the first back-key event sets the result; repeats from a held key are skipped.
     * Returning super's value lets the default back handling go on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断单击的是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("year", mYear);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * These field initializers run when the activity object is constructed. That fixes the
     * picker's range then, from the stored start time to the system time at that moment.
     */
    Calendar startTime = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(this).getStartTime());
    Calendar endTime = DateUtils.getStringToCalendarType(DateUtils.getSystemDateTime());

    /**
     * 选择年份
     */
    private void showTimePicker(final TextView tvTime) {
        // The picker shows only the year and opens on the year parsed from the label. On selection
        // it updates the label, sends a new request and sets mYear from the chosen date, so a date
        // in 2021 gives the label "2021年考勤" and the request time "2021-12-31".
        TimePickerView timePickerView = new TimePickerBuilder(OfficeKqInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtils.formatDate(date, "yyyy年考勤"));
                OfficeKqInfoReq req = new OfficeKqInfoReq();
                req.setTime(DateUtils.formatDate(date, "yyyy") + "-12-31");
                req.setUser_id(StringUtils.toInt(userid));
                mPresenter.getKqInfoList(req);
                mYear = DateUtils.formatDate(date, "yyyy");
            }

        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToYYYY(tvTime.getText().toString().substring(0, tvTime.getText().toString().indexOf("年"))))// 默认选中当前显示的年份
                .setLineSpacingMultiplier(2)
                .setRangDate(startTime, endTime)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0XFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        timePickerView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when the selector returned RESULT_OK for request 1001.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            int userID = data.getIntExtra("userid", 0);
            userid = userID + "";
            String myUserId = PreferencesManager.getInstance(this).getUserId() + "";
            // The ids are compared as strings, so choosing id 15 while logged in as 15 stores "0"
            // in userid. Later year changes query with that stored value, while the request below
            // sends userID as received.
            if (userid.equals(myUserId)) {
                userid = "0";
            }
            userName = data.getStringExtra("name");
            head_portrait = data.getStringExtra("head_portrait");
            tvUserName.setText(data.getStringExtra("name"));
            /***
             * 获取当前系统时间
             */
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(System.currentTimeMillis());
            calendar.setTime(date);
            OfficeKqInfoReq req = new OfficeKqInfoReq();
            // The reload keeps the current year, so switching person does not reset the year. The
            // header avatar is refreshed only when the list arrives.
            req.setTime(mYear + "-12-31");
            req.setUser_id(userID);
            mPresenter.getKqInfoList(req);
        }

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void getKqInfoList(List<OfficeKqInfoEntity> entity) {
        // The avatar is redrawn here because onActivityResult changes userName and head_portrait
        // without touching the header views.
        if (TextUtils.isEmpty(head_portrait)) {
            user_head.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(userName);
        } else {
            Picasso.with(this).load(head_portrait).placeholder(R.mipmap.ic_launcher).into(user_head);
            user_head.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        }
        // setNewData replaces the whole list, so every reply from a year change or a person change
        // discards the earlier rows.
        mOfficeKqInfoAdapter.setNewData(entity);
        mOfficeKqInfoAdapter.notifyDataSetChanged();
    }


    /**
     * Hands the presenter the activity's RxLifecycle transformer, so the presenter's streams end
     * along with the activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
