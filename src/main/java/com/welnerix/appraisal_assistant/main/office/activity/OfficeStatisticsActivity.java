/*
 * Shows one user's attendance statistics for a month and lets them act on individual records. Each
 * load builds an OfficeKQTimeReq with a date and a user id and passes it to the presenter. The
 * presenter calls back into getStatisticsInfoList, which fills the summary counts, the calendar
 * grid, the per-day detail list and six category lists. Taps on rows lead to one of three places:
 * OfficeAddActivity for a correction or field entry, OfficeInfoActivity for a linked bill, or the
 * map through GetKqLatLngById. The year, month, userid and last response are shared state, and any
 * correction is refused once the reissue count from that response reaches 5. Results for request
 * 1001 (user selector) and for any other request code (child screens) reload the data.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.entitys.lastEntity;
import com.welnerix.appraisal_assistant.main.my.MapActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.MonthDetailAdapter;
import com.welnerix.appraisal_assistant.request.OfficeKQTimeReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.MonthRecycleView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：考勤统计
 */
public class OfficeStatisticsActivity extends BaseActivity<OfficeStatisticsContract.View, OfficeStatisticsContract.Presenter> implements OfficeStatisticsContract.View {
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.image)
    CircleImageView circleImageView;
    @BindView(R.id.mCharAvatarView)
    CharAvatarView mCharAvatarView;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @BindView(R.id.recyclerView6)
    RecyclerView recyclerView6;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.list_date)
    MonthRecycleView recyclerView;
    @BindView(R.id.recyclerMonthDetail)
    RecyclerView recyclerMonthDetail;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.flLate)
    FrameLayout flLate;
    @BindView(R.id.rlLate)
    RelativeLayout rlLate;
    @BindView(R.id.tvLateCount)
    TextView tvLateCount;
    @BindView(R.id.flLeaveEarly)
    FrameLayout flLeaveEarly;
    @BindView(R.id.rlLeaveEarly)
    RelativeLayout rlLeaveEarly;
    @BindView(R.id.tvLeaveEarlyCount)
    TextView tvLeaveEarlyCount;
    @BindView(R.id.flMissingCard)
    FrameLayout flMissingCard;
    @BindView(R.id.rlMissingCard)
    RelativeLayout rlMissingCard;
    @BindView(R.id.tvMissingCardCount)
    TextView tvMissingCardCount;
    @BindView(R.id.flOuter)
    FrameLayout flOuter;
    @BindView(R.id.rlOuter)
    RelativeLayout rlOuter;
    @BindView(R.id.tvOuterCount)
    TextView tvOuterCount;
    @BindView(R.id.flReissue)
    FrameLayout flReissue;
    @BindView(R.id.rlReissue)
    RelativeLayout rlReissue;
    @BindView(R.id.tvReissueCount)
    TextView tvReissueCount;
    @BindView(R.id.flAttendance)
    FrameLayout flAttendance;
    @BindView(R.id.rlAttendance)
    RelativeLayout rlAttendance;
    @BindView(R.id.tvAttendanceCount)
    TextView tvAttendanceCount;
    @BindView(R.id.flMonth)
    RelativeLayout flMonth;
    @BindView(R.id.tvMonthCount)
    TextView tvMonthCount;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    /**
     * Year and month strings shared by the header label, the calendar view, every reload request
     * and every intent launched or returned. They are set from launch extras, the calendar, the
     * picker or a child result. Several paths pass them to Integer.parseInt, so they must hold
     * digits.
     */
    private String mYear;
    private String mMonth;

    /**
     * Static so that the static setAdapter can reach it. It holds the records of the calendar day
     * last tapped and is recreated on every initViews call.
     */
    private static MonthDetailAdapter mMonthDetailAdapter;
    /**
     * The first three adapters bind MissingCardDTO.ListDTO rows for "上班迟到", "早退" and "缺卡". The
     * last three bind StatisticsData.ListDTO rows for "外勤", "补卡" and "出勤". getStatisticsInfoList
     * fills each one from the matching section of the response.
     */
    private OfficeStatisticsAdapter3 officeStatisticsAdapter1;
    private OfficeStatisticsAdapter3 officeStatisticsAdapter2;
    private OfficeStatisticsAdapter3 officeStatisticsAdapter3;
    private OfficeStatisticsAdapter officeStatisticsAdapter4;
    private OfficeStatisticsAdapter officeStatisticsAdapter5;
    private OfficeStatisticsAdapter officeStatisticsAdapter6;

    /**
     * The last response from the presenter, and null until the first one arrives. The dialog
     * callbacks read its verification code, and the field-work row handler reads IsHandle() from
     * it.
     */
    private OfficeStatisticsEntity officeStatisticsEntity;
    /**
     * The reissue section of the last response. Every path that opens OfficeAddActivity first
     * compares its getNum() with 5 and shows a warning instead when the count is 5 or more.
     */
    private OfficeStatisticsEntity.StatisticsData statisticsData;

    /**
     * Per-day entries for the calendar, replaced by each response. setSelect clears the selection
     * flags on this list.
     */
    private List<OfficeStatisticsEntity.MonthListData> monthListData = new ArrayList<>();
    private int pageno = 1;//页码
    private int pageTotal = 1; //总页数
    /**
     * Id of the user whose statistics are shown, kept as a string. It becomes "0" when the
     * selector returns the logged-in user's own id. The adapters compare it with "0" to choose how
     * a row's action button is wired, and reload paths parse it back to an int.
     */
    private String userid = "0";
    private String userName = "";
    private String head_portrait = "";
    /**
     * Gate for the action button of the first three record types in the day-detail list. A wrong
     * verification code sets it false and a correct one sets it back to true, and it starts true.
     */
    private boolean isClick = true;
    /**
     * Lower and upper bounds for the month picker: the start time stored in preferences and the
     * system time. Both are computed when the activity object is constructed, not when the picker
     * opens.
     */
    Calendar startTime = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(this).getStartTime());
    Calendar endTime = DateUtils.getStringToCalendarType(DateUtils.getSystemDateTime());

    /**
     * Builds the presenter with mContext; createView below returns this activity as the view side
     * of the contract.
     */
    @Override
    public OfficeStatisticsContract.Presenter createPresenter() {
        return new OfficeStatisticsPresenter(mContext);
    }

    @Override
    public OfficeStatisticsContract.View createView() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press (repeat count 0) stores the current year and
        // month as the result, so the caller can reopen on the same month. The event still goes to
        // super, so normal back handling continues; held-key repeats skip the result.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent();
            intent.putExtra("year", mYear);
            intent.putExtra("month", mMonth);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the toolbar as the immersive title bar. The back icon in the title sets the same
        // year and month result as the back key, then finishes.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mTvTitle.setText("考勤详情");
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("year", mYear);
                intent.putExtra("month", mMonth);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Push launches carry a "time" extra read by position: characters 0–3 give the year and
        // 5–6 the month, so a value shaped "yyyy-MM…" gives the label "yyyy年MM月考勤". If "time" is
        // empty, the label is not set and mYear and mMonth stay null.
        if (getBundleValue("kq_push").equals("kq_push")) {
            if (!getBundleValue("time").equals("")) {
                String time = getBundleValue("time");
                StringBuffer sb = new StringBuffer(time.substring(0, time.length() - 2));
                sb.insert(4, "年");
                sb.insert(7, "月");
                tvMonth.setText(time.substring(0, 4) + "年" + time.substring(5, 7) + "月考勤");
                mYear = getBundleValue("time").substring(0, 4);
                mMonth = getBundleValue("time").substring(5, 7);
            }
        } else {
            // Normal launches take year and month from extras. The month is parsed and zero-padded
            // for the label only, so "3" shows as "03" while mMonth keeps "3". A non-numeric month
            // throws NumberFormatException here.
            mYear = getBundleValue("year");
            mMonth = getBundleValue("month");
            tvMonth.setText(getBundleValue("year") + "年" + String.format("%02d", Integer.parseInt(getBundleValue("month"))) + "月考勤");
        }
        ibAdd.setVisibility(View.VISIBLE);
        ibAdd.setImageResource(R.drawable.ic_group_white);
        // Clears App.SelectData before opening the department selector, so the selector starts
        // with no selection. Its result comes back under request code 1001 in onActivityResult.
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intent1 = new Intent(OfficeStatisticsActivity.this, StatisticsDepartmentSelectorActivity.class);
                startActivityForResult(intent1, 1001);
            }
        });

    }

    @Override
    public void initViews() {
        // The int extra "id" becomes the userid string. It is only a starting value:
        // onActivityResult may replace it later.
        userid = String.valueOf(getBundleIntValue("id"));
        tvUserName.setText(PreferencesManager.getInstance().getUserName());

        // When launched with type "office_statistics", the name and avatar URL come from the
        // extras through StringUtils.getString. Otherwise they are the logged-in user's own values
        // from preferences.
        if (getBundleValue("type").equals("office_statistics")) {
            userName = StringUtils.getString(getBundleValue("name"));
            head_portrait = StringUtils.getString(getBundleValue("head"));
        } else {
            userName = PreferencesManager.getInstance().getUserName();
            head_portrait = PreferencesManager.getInstance().getHeadPortrait();
        }


        // A non-empty avatar URL is loaded with Picasso into the circular view, with the launcher
        // icon as placeholder. Without one, the character avatar is shown and given the user name.
        if (!TextUtils.isEmpty(head_portrait)) {
            Picasso.with(this).load(head_portrait).placeholder(R.mipmap.ic_launcher).into(circleImageView);
            circleImageView.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        } else {
            circleImageView.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(userName);
        }
        // Created with no rows; rows arrive only through setAdapter when a calendar day with
        // records is tapped. Nested scrolling is off so the list scrolls with its parent.
        mMonthDetailAdapter = new MonthDetailAdapter(OfficeStatisticsActivity.this, null, userid);
        recyclerMonthDetail.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerMonthDetail.setHasFixedSize(true);
        recyclerMonthDetail.setNestedScrollingEnabled(false);
        recyclerMonthDetail.setAdapter(mMonthDetailAdapter);

        // The adapter's dialog callback opens the verification-code dialog, using the
        // MissingCardDTO overload of modifyInput and the code from the last response.
        mMonthDetailAdapter.setOnItemDialogClickListener(new MonthDetailAdapter.OnButtonClickListener() {
            @Override
            public void onDialogClick(OfficeStatisticsEntity.MissingCardDTO.ListDTO typeBean) {
                modifyInput("输入校验码", officeStatisticsEntity.getVerificationcode(), typeBean);
            }
        });

//        点击事件
        mMonthDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Resolves the row's int type to a label through getType and then to a case
                // number. For example, type 2 gives "上班迟到" and case 0, and type 1 gives "外勤" and
                // case 3. Type 0 ("出勤") and unknown types ("") stay at -1 and reach the default
                // branch, which only handles the map icon.
                OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO = mMonthDetailAdapter.getItem(position);
                int type = -1;
                String typeName = getType(listDTO.getType());
                switch (typeName) {
                    case "上班迟到":
                        type = 0;
                        break;
                    case "早退":
                        type = 1;
                        break;
                    case "缺卡":
                        type = 2;
                        break;
                    case "外勤":
                        type = 3;
                        break;
                }
                switch (type) {
                    case 0:
                        // For case 0, the action button works only while isClick is true and the
                        // reissue count is below 5; a count of 5 shows the warning instead.
                        // Otherwise OfficeAddActivity opens as 补签 with the work time, kq id,
                        // kq_type "迟到" and the minutes as text, for example "12分钟", under request
                        // 1002.
                        if (view.getId() == R.id.llDo) {
                            if (isClick) {
                                if (statisticsData.getNum() >= 5) {
                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getWork_time());
                                    intent.putExtra("type", Constants.OFFICE.补签);
                                    intent.putExtra("id", listDTO.getKq_id());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_type", "迟到");
                                    intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                                    startActivityForResult(intent, 1002);
                                }
                            }
                        } else if (view.getId() == R.id.lin_office) {
                            // The row opens its linked bill read-only, but only when the bill id
                            // is non-zero; a zero id means no bill, and the tap does nothing.
                            if (listDTO.getBill_id() != 0) {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                                intent.putExtra("id", listDTO.getBill_id());
                                intent.putExtra("by_read", true);
                                startActivityForResult(intent, 1002);
                            }
                        } else if (view.getId() == R.id.icAddress) {
                            // Asks the presenter for the record's coordinates; GetKqLatLngById_ok
                            // then opens the map.
                            mPresenter.GetKqLatLngById(listDTO.getKq_id());
                        }
                        break;
                    case 1:
                        // Same flow as case 0, except kq_type is "早退".
                        if (view.getId() == R.id.llDo) {
                            if (isClick) {
                                if (statisticsData.getNum() >= 5) {
                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getWork_time());
                                    intent.putExtra("type", Constants.OFFICE.补签);
                                    intent.putExtra("id", listDTO.getKq_id());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_type", "早退");
                                    intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                                    startActivityForResult(intent, 1002);
                                }
                            }
                        } else if (view.getId() == R.id.lin_office) {
                            if (listDTO.getBill_id() != 0) {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                                intent.putExtra("id", listDTO.getBill_id());
                                intent.putExtra("by_read", true);
                                startActivityForResult(intent, 1002);
                            }
                        } else if (view.getId() == R.id.icAddress) {
                            mPresenter.GetKqLatLngById(listDTO.getKq_id());
                        }
                        break;
                    case 2:
                        // Missing-card corrections pass the record's address string as kq_type and
                        // an empty kq_time, since no minute count applies.
                        if (view.getId() == R.id.llDo) {
                            if (isClick) {
                                if (statisticsData.getNum() >= 5) {
                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getWork_time());
                                    intent.putExtra("type", Constants.OFFICE.补签);
                                    intent.putExtra("id", listDTO.getKq_id());
                                    intent.putExtra("kq_type", listDTO.getAddress());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_time", "");
                                    startActivityForResult(intent, 1002);
                                }
                            }
                        } else if (view.getId() == R.id.lin_office) {
                            if (listDTO.getBill_id() != 0) {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                                intent.putExtra("id", listDTO.getBill_id());
                                intent.putExtra("by_read", true);
                                startActivityForResult(intent, 1002);
                            }
                        } else if (view.getId() == R.id.icAddress) {
                            mPresenter.GetKqLatLngById(listDTO.getKq_id());
                        }
                        break;
                    case 3:
                        // Field-work records skip the isClick gate. They pass kq_time as the
                        // datetime, the 外勤 type, and the id under the key "kq_id" rather than
                        // "id".
                        if (view.getId() == R.id.llDo) {
                            if (statisticsData.getNum() >= 5) {
                                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("你的补卡已经超过五次！")
                                        .setConfirmText("确定")
                                        .showCancelButton(false)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                return;
                            } else {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                intent.putExtra("datetime", listDTO.getKq_time());
                                intent.putExtra("type", Constants.OFFICE.外勤);
                                intent.putExtra("kq_id", listDTO.getKq_id());
                                intent.putExtra("kq_type", listDTO.getAddress());
                                intent.putExtra("address", listDTO.getAddress());
                                intent.putExtra("year", mYear);
                                intent.putExtra("month", mMonth);
                                intent.putExtra("kq_time", "");
                                // The Gson round trip converts the MissingCardDTO row into the
                                // StatisticsData.ListDTO type the receiver reads, matching fields
                                // by JSON name. Fields missing from the target are dropped, and
                                // fields missing from the source keep their defaults.
                                intent.putExtra("item", new Gson().fromJson(new Gson().toJson(listDTO), OfficeStatisticsEntity.StatisticsData.ListDTO.class));
                                startActivityForResult(intent, 1002);
                            }
                        } else if (view.getId() == R.id.icAddress) {
                            mPresenter.GetKqLatLngById(listDTO.getKq_id());
                        }
                        // This check sits outside the if/else chain above, so it is evaluated on
                        // every case-3 click but fires only for lin_office with a bill. It passes
                        // type 16 along with the bill id.
                        if (view.getId() == R.id.lin_office && listDTO.getBill_id() != 0) {
                            Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                            intent.putExtra("type", 16);
                            intent.putExtra("id", listDTO.getBill_id());
                            intent.putExtra("by_read", true);
                            startActivityForResult(intent, 1002);
                        }
                        break;
                    default:
                        if (view.getId() == R.id.icAddress) {
                            mPresenter.GetKqLatLngById(listDTO.getKq_id());
                        }
                        break;
                }
            }
        });
        // The calendar grid uses seven columns with a spacing of -3 and no edge spacing. It is
        // seeded with the current year and month before its listener is attached.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(7, -3, false));
        recyclerView.setMonthTime(mMonth);
        recyclerView.setYearTime(mYear);
        recyclerView.setOnCalendarDateListener(new MonthRecycleView.OnCalendarDateListener() {
            @Override
            public void onDateChange(String yearTime, String monthStr) {
                // A month change in the calendar updates the shared year and month, the calendar
                // view and the label, then requests that month from day "01". The label pads the
                // month ("3" becomes "03"), while the request uses the string as received.
                mYear = yearTime;
                mMonth = monthStr;
                recyclerView.setMonthTime(mMonth);
                recyclerView.setYearTime(mYear);
                tvMonth.setText(mYear + "年" + String.format("%02d", Integer.parseInt(mMonth)) + "月考勤");
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setDateTime(mYear + "-" + mMonth + "-01");
                officeKQTimeReq.setUser_id(Integer.parseInt(userid));
                mPresenter.getStatisticsInfoList(officeKQTimeReq);
            }

            @Override
            public void onDateItemClick(OfficeStatisticsEntity.MonthListData item) {
                // An empty day only shows a toast. Otherwise every entry's selection flag is
                // cleared first, then the detail list is shown and filled, the calendar is
                // refreshed, and only then is this item marked selected, so at most one entry
                // carries the flag.
                if (item.getKqlist().size() == 0) {
                    ToastUtil.showShortToast("当前暂无数据");
                } else {
                    setSelect();
                    recyclerMonthDetail.setVisibility(View.VISIBLE);
                    setAdapter(item);
                    recyclerView.refreshAdapter();
                    item.setSelect(true);
                }
            }
        });

        // The label passed to the constructor picks the branch inside convert and is also the text
        // prefix for minutes, for example "上班迟到" with 12 gives "上班迟到12分钟".
        officeStatisticsAdapter1 = new OfficeStatisticsAdapter3(null, "上班迟到", userid);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(officeStatisticsAdapter1);

        officeStatisticsAdapter1.setOnItemDialogClickListener(new OfficeStatisticsAdapter3.OnButtonClickListener() {
            @Override
            public void onDialogClick(OfficeStatisticsEntity.MissingCardDTO.ListDTO typeBean) {
                modifyInput("输入校验码", officeStatisticsEntity.getVerificationcode(), typeBean);
            }
        });
//        点击事件
        officeStatisticsAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action button reaches this handler only when the adapter registered it as a
                // child click, which happens for userid "0". When viewing another user, the
                // adapter sends taps to the dialog callback instead. Unlike the day-detail list,
                // there is no isClick gate here, only the reissue limit.
                OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO = officeStatisticsAdapter1.getItem(position);
                if (view.getId() == R.id.llDo) {
                    if (statisticsData.getNum() >= 5) {

                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("你的补卡已经超过五次！")
                                .setConfirmText("确定")
                                .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                        intent.putExtra("datetime", listDTO.getWork_time());
                        intent.putExtra("type", Constants.OFFICE.补签);
                        intent.putExtra("id", listDTO.getKq_id());
                        intent.putExtra("year", mYear);
                        intent.putExtra("month", mMonth);
                        intent.putExtra("kq_type", "迟到");
                        intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                        startActivityForResult(intent, 1002);
                    }

                } else if (view.getId() == R.id.lin_office) {
                    if (listDTO.getBill_id() != 0) {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                        intent.putExtra("id", listDTO.getBill_id());
                        intent.putExtra("by_read", true);
                        startActivityForResult(intent, 1002);
                    }
                } else if (view.getId() == R.id.icAddress) {
                    mPresenter.GetKqLatLngById(listDTO.getKq_id());
                }
            }
        });

        // Same wiring as the late list; the leave-early correction sends kq_type "早退".
        officeStatisticsAdapter2 = new OfficeStatisticsAdapter3(null, "早退", userid);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setAdapter(officeStatisticsAdapter2);
        officeStatisticsAdapter2.setOnItemDialogClickListener(new OfficeStatisticsAdapter3.OnButtonClickListener() {
            @Override
            public void onDialogClick(OfficeStatisticsEntity.MissingCardDTO.ListDTO typeBean) {
                modifyInput("输入校验码", officeStatisticsEntity.getVerificationcode(), typeBean);
            }
        });
//        点击事件
        officeStatisticsAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO = officeStatisticsAdapter2.getItem(position);
                if (view.getId() == R.id.llDo) {
                    if (statisticsData.getNum() >= 5) {

                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("你的补卡已经超过五次！")
                                .setConfirmText("确定")
                                .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                        intent.putExtra("datetime", listDTO.getWork_time());
                        intent.putExtra("type", Constants.OFFICE.补签);
                        intent.putExtra("id", listDTO.getKq_id());
                        intent.putExtra("year", mYear);
                        intent.putExtra("month", mMonth);
                        intent.putExtra("kq_type", "早退");
                        intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                        startActivityForResult(intent, 1002);
                    }

                } else if (view.getId() == R.id.lin_office) {
                    if (listDTO.getBill_id() != 0) {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                        intent.putExtra("id", listDTO.getBill_id());
                        intent.putExtra("by_read", true);
                        startActivityForResult(intent, 1002);
                    }
                } else if (view.getId() == R.id.icAddress) {
                    mPresenter.GetKqLatLngById(listDTO.getKq_id());
                }
            }
        });

        // Missing-card rows send the record's address as kq_type and an empty kq_time, matching
        // the day-detail case 2.
        officeStatisticsAdapter3 = new OfficeStatisticsAdapter3(null, "缺卡", userid);
        recyclerView3.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView3.setHasFixedSize(true);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView3.setAdapter(officeStatisticsAdapter3);
        officeStatisticsAdapter3.setOnItemDialogClickListener(new OfficeStatisticsAdapter3.OnButtonClickListener() {
            @Override
            public void onDialogClick(OfficeStatisticsEntity.MissingCardDTO.ListDTO typeBean) {
                modifyInput("输入校验码", officeStatisticsEntity.getVerificationcode(), typeBean);
            }
        });
//        点击事件
        officeStatisticsAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO = officeStatisticsAdapter3.getItem(position);
                if (view.getId() == R.id.llDo) {
                    if (statisticsData.getNum() >= 5) {

                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("你的补卡已经超过五次！")
                                .setConfirmText("确定")
                                .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                        intent.putExtra("datetime", listDTO.getWork_time());
                        intent.putExtra("type", Constants.OFFICE.补签);
                        intent.putExtra("id", listDTO.getKq_id());
                        intent.putExtra("year", mYear);
                        intent.putExtra("month", mMonth);
                        intent.putExtra("kq_type", listDTO.getAddress());
                        intent.putExtra("kq_time", "");
                        startActivityForResult(intent, 1002);
                    }

                } else if (view.getId() == R.id.lin_office) {
                    if (listDTO.getBill_id() != 0) {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                        intent.putExtra("id", listDTO.getBill_id());
                        intent.putExtra("by_read", true);
                        startActivityForResult(intent, 1002);
                    }
                } else if (view.getId() == R.id.icAddress) {
                    mPresenter.GetKqLatLngById(listDTO.getKq_id());
                }
            }
        });


        // Field-work rows use the StatisticsData adapter; its convert decides whether the action
        // button is shown at all.
        officeStatisticsAdapter4 = new OfficeStatisticsAdapter(null, "外勤", userid);
        recyclerView4.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView4.setHasFixedSize(true);
        recyclerView4.setNestedScrollingEnabled(false);
        recyclerView4.setAdapter(officeStatisticsAdapter4);
        officeStatisticsAdapter4.setOnItemDialogClickListener(new OfficeStatisticsAdapter.OnButtonClickListener() {
            @Override
            public void onDialogClick(OfficeStatisticsEntity.StatisticsData.ListDTO typeBean) {
                modifyInput("输入校验码", officeStatisticsEntity.getVerificationcode(), typeBean);
            }
        });
//        点击事件
        officeStatisticsAdapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeStatisticsEntity.StatisticsData.ListDTO listDTO = officeStatisticsAdapter4.getItem(position);
                if (view.getId() == R.id.lin_office) {
                    if (listDTO.getBill_id() != 0) {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                        intent.putExtra("type", 16);
                        intent.putExtra("id", listDTO.getBill_id());
                        intent.putExtra("by_read", true);
                        startActivityForResult(intent, 1002);
                    }
                } else if (view.getId() == R.id.icAddress) {
                    mPresenter.GetKqLatLngById(listDTO.getKq_id());
                } else if (view.getId() == R.id.llDo) {
                    // When the response's IsHandle() is true, the verification-code dialog comes
                    // first and does the launch itself. Otherwise the reissue limit is checked and
                    // OfficeAddActivity is opened directly, with the row object passed as "item"
                    // without conversion because it is already the StatisticsData type.
                    if (officeStatisticsEntity.IsHandle()) {
                        modifyInput("输入校验码", officeStatisticsEntity.getVerificationcode(), listDTO);
                    } else {
                        if (statisticsData.getNum() >= 5) {

                            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("你的补卡已经超过五次！")
                                    .setConfirmText("确定")
                                    .showCancelButton(false)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                            intent.putExtra("datetime", listDTO.getKq_time());
                            intent.putExtra("type", Constants.OFFICE.外勤);
                            intent.putExtra("kq_id", listDTO.getKq_id());
                            intent.putExtra("kq_time", "");
                            intent.putExtra("kq_type", listDTO.getAddress());
                            intent.putExtra("address", listDTO.getAddress());
                            intent.putExtra("year", mYear);
                            intent.putExtra("month", mMonth);
                            intent.putExtra("item", listDTO);
                            startActivityForResult(intent, 1002);
                        }
                    }
                }
            }
        });


        // Reissue rows hide the action button in convert. Taps can open the linked bill with type
        // 13 or open the map.
        officeStatisticsAdapter5 = new OfficeStatisticsAdapter(null, "补卡", userid);
        recyclerView5.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView5.setHasFixedSize(true);
        recyclerView5.setNestedScrollingEnabled(false);
        recyclerView5.setAdapter(officeStatisticsAdapter5);
        officeStatisticsAdapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeStatisticsEntity.StatisticsData.ListDTO listDTO = officeStatisticsAdapter5.getItem(position);
                if (view.getId() == R.id.lin_office) {
                    if (listDTO.getBill_id() != 0) {
                        Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeInfoActivity.class);
                        intent.putExtra("type", 13);
                        intent.putExtra("id", listDTO.getBill_id());
                        intent.putExtra("by_read", true);
                        startActivityForResult(intent, 1002);
                    }
                } else if (view.getId() == R.id.icAddress) {
                    mPresenter.GetKqLatLngById(listDTO.getKq_id());
                }
            }
        });


        // Attendance rows offer only the map icon; convert hides the action button for this label.
        officeStatisticsAdapter6 = new OfficeStatisticsAdapter(null, "出勤", userid);
        recyclerView6.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView6.setHasFixedSize(true);
        recyclerView6.setNestedScrollingEnabled(false);
        recyclerView6.setAdapter(officeStatisticsAdapter6);

        officeStatisticsAdapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeStatisticsEntity.StatisticsData.ListDTO listDTO = officeStatisticsAdapter6.getItem(position);
                if (view.getId() == R.id.icAddress) {
                    mPresenter.GetKqLatLngById(listDTO.getKq_id());
                }
            }
        });
    }

    /**
     * Replaces the detail list with the tapped day's records. It is static and goes through the
     * static adapter field, so it only works after initViews has created that adapter.
     */
    public static void setAdapter(OfficeStatisticsEntity.MonthListData item) {
        mMonthDetailAdapter.setNewData(item.getKqlist());
        mMonthDetailAdapter.notifyDataSetChanged();
    }

    /**
     * 默认时间选择器
     */
    private void showTimePicker(TextView tvTime, View viewContent, TextView icoView) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
//                时间格式化
                String time = DateUtils.formatDate(date, "yyyy年MM月考勤");
                tvTime.setText(time);
                // Year and month are formatted from the chosen date, so picker months are always
                // two digits, for example "03". The reload then asks for day "01" of that month.
                mYear = DateUtils.formatDate(date, "yyyy");
                mMonth = DateUtils.formatDate(date, "MM");
                recyclerView.setMonthTime(mMonth);
                recyclerView.setYearTime(mYear);
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setDateTime(mYear + "-" + mMonth + "-01");
                officeKQTimeReq.setUser_id(Integer.parseInt(userid));
                mPresenter.getStatisticsInfoList(officeKQTimeReq);
                // Re-opens the month section with the up arrow. showContentMonth had collapsed it
                // just before opening this picker.
                viewContent.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                icoView.setCompoundDrawables(null, null, drawable, null);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToYYYYMM(tvTime.getText().toString().substring(0, tvTime.getText().toString().indexOf("月")).replace("年", "-")))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startTime, endTime)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c) //标题背景颜色
                .setTitleText("选择日期")
                .setDecorView(null)
                .build().show();
    }

    @Override
    public void initListeners() {
        // Each call flips the current visibility, so after these six calls each section is the
        // opposite of its state in the layout.
        showContent(rlLate, tvLateCount);
        showContent(rlLeaveEarly, tvLeaveEarlyCount);
        showContent(rlMissingCard, tvMissingCardCount);
        showContent(rlOuter, tvOuterCount);
        showContent(rlReissue, tvReissueCount);
        showContent(rlAttendance, tvAttendanceCount);

        // Each summary header toggles its own list section and arrow.
        flLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(rlLate, tvLateCount);
            }
        });
        // The month header differs from the others: collapsing it also opens the month picker, and
        // a pick re-expands it.
        flMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContentMonth(rlMonth, tvMonthCount);
            }
        });
        flLeaveEarly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(rlLeaveEarly, tvLeaveEarlyCount);
            }
        });
        flMissingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(rlMissingCard, tvMissingCardCount);
            }
        });
        flOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(rlOuter, tvOuterCount);
            }
        });
        flReissue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(rlReissue, tvReissueCount);
            }
        });
        flAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent(rlAttendance, tvAttendanceCount);
            }
        });

    }

    /**
     * Clears the select flag on every entry of the current month list. Entries already false are
     * left untouched, and an empty list does nothing.
     */
    public void setSelect() {
        for (int i = 0; i < monthListData.size(); i++) {
            if (monthListData.get(i).getSelect()) {
                monthListData.get(i).setSelect(false);
            }
        }
    }

    @Override
    public void initData() {
        // Push launches request the first ten characters of "time", a specific "yyyy-MM-dd" day
        // rather than the first of the month; a shorter string throws. Both branches send the raw
        // int extra "id" rather than the userid field.
        String time = getBundleValue("time");
        if (getBundleValue("kq_push").equals("kq_push")) {
            OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
            officeKQTimeReq.setDateTime(time.substring(0, 10));
            officeKQTimeReq.setUser_id(getBundleIntValue("id"));
            mPresenter.getStatisticsInfoList(officeKQTimeReq);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
            // Normal launches request day "01" of the year and month extras, with the month as
            // given.
            officeKQTimeReq.setDateTime(getBundleValue("year") + "-" + getBundleValue("month") + "-01");
            officeKQTimeReq.setUser_id(getBundleIntValue("id"));
            mPresenter.getStatisticsInfoList(officeKQTimeReq);
        }
    }

    /**
     * Toggles a section between GONE and VISIBLE; a view that is INVISIBLE counts as not GONE and
     * becomes GONE. setCompoundDrawables draws nothing without bounds, so the bounds are set from
     * the drawable's minimum size first.
     */
    private void showContent(View viewContent, TextView icoView) {
        if (viewContent.getVisibility() == View.GONE) {
            viewContent.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icoView.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewContent.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icoView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Same toggle as showContent, except that collapsing also opens the month picker tied to the
     * header label.
     */
    private void showContentMonth(View viewContent, TextView icoView) {
        if (viewContent.getVisibility() == View.GONE) {
            viewContent.setVisibility(View.VISIBLE);

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icoView.setCompoundDrawables(null, null, drawable, null);
        } else {
            viewContent.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            icoView.setCompoundDrawables(null, null, drawable, null);
            showTimePicker(tvMonth, viewContent, icoView);
        }
    }

    @Override
    public void getStatisticsInfoList(OfficeStatisticsEntity officeStatisticsInfo) {
        this.officeStatisticsEntity = officeStatisticsInfo;
        monthListData = officeStatisticsEntity.getMothlist();
        // Visibility of the detail list is decided after initRecordList, so whatever that call
        // leaves in the detail adapter decides it.
        recyclerView.initRecordList(monthListData, mMonthDetailAdapter);
        if (mMonthDetailAdapter.getData().size() == 0) {
            recyclerMonthDetail.setVisibility(View.GONE);
        } else {
            recyclerMonthDetail.setVisibility(View.VISIBLE);
        }
        recyclerView.setData(officeStatisticsEntity.getMothlist());
        // A zero count shows "0次" in light grey. Otherwise the text shows the count and total
        // minutes in red, for example 2 and 25 give "2次，共25分钟".
        if (officeStatisticsInfo.getLate().getNum() == 0) {
            tvLateCount.setText("0次");
            tvLateCount.setTextColor(Color.parseColor("#EEEEEE"));
        } else {
            tvLateCount.setText(String.format("%d次，共%d分钟", officeStatisticsInfo.getLate().getNum(), officeStatisticsInfo.getLate().getTotalMinute()));
            tvLateCount.setTextColor(Color.parseColor("#CC0000"));
        }
        if (officeStatisticsInfo.getLeave().getNum() == 0) {
            tvLeaveEarlyCount.setText("0次");
            tvLeaveEarlyCount.setTextColor(Color.parseColor("#EEEEEE"));
        } else {
            tvLeaveEarlyCount.setText(String.format("%d次，共%d分钟", officeStatisticsInfo.getLeave().getNum(), officeStatisticsInfo.getLeave().getTotalMinute()));
            tvLeaveEarlyCount.setTextColor(Color.parseColor("#CC0000"));
        }

        // For field work, getTotalMinute() is shown as a count of invalid entries, not minutes.
        // Num 3 with 1 gives "3次，共1次无效", and num 3 with 0 gives just "3次".
        if (officeStatisticsInfo.getOuter().getNum() == 0) {
            tvOuterCount.setText("0次");
            tvOuterCount.setTextColor(Color.parseColor("#EEEEEE"));
        } else {
            if (officeStatisticsInfo.getOuter().getTotalMinute() > 0) {
                tvOuterCount.setText(String.format("%d次，共%d次无效", officeStatisticsInfo.getOuter().getNum(), officeStatisticsInfo.getOuter().getTotalMinute()));
            } else {
                tvOuterCount.setText(String.format("%d次", officeStatisticsInfo.getOuter().getNum()));
            }

            tvOuterCount.setTextColor(Color.parseColor("#CC0000"));
        }

        // Missing card, reissue and attendance show only the count, for example "4次", in red when
        // non-zero.
        if (officeStatisticsInfo.getMissingCard().getNum() == 0) {
            tvMissingCardCount.setText("0次");
            tvMissingCardCount.setTextColor(Color.parseColor("#EEEEEE"));
        } else {
            tvMissingCardCount.setText(String.format("%d次", officeStatisticsInfo.getMissingCard().getNum()));
            tvMissingCardCount.setTextColor(Color.parseColor("#CC0000"));
        }

        if (officeStatisticsInfo.getReissue().getNum() == 0) {
            tvReissueCount.setText("0次");
            tvReissueCount.setTextColor(Color.parseColor("#EEEEEE"));
        } else {
            tvReissueCount.setText(String.format("%d次", officeStatisticsInfo.getReissue().getNum()));
            tvReissueCount.setTextColor(Color.parseColor("#CC0000"));
        }

        if (officeStatisticsInfo.getAttendance().getNum() == 0) {
            tvAttendanceCount.setText("0次");
            tvAttendanceCount.setTextColor(Color.parseColor("#EEEEEE"));
        } else {
            tvAttendanceCount.setText(String.format("%d次", officeStatisticsInfo.getAttendance().getNum()));
            tvAttendanceCount.setTextColor(Color.parseColor("#CC0000"));
        }

        Log.d("TAG", "convert: ==userid=11====" + userid);
        // Every adapter gets the current userid before its rows are replaced below, so the next
        // bind picks the click path for the user now shown.
        mMonthDetailAdapter.setUserid(userid);
        officeStatisticsAdapter1.setUserid(userid);
        officeStatisticsAdapter2.setUserid(userid);
        officeStatisticsAdapter3.setUserid(userid);
        officeStatisticsAdapter4.setUserid(userid);
        officeStatisticsAdapter5.setUserid(userid);
        officeStatisticsAdapter6.setUserid(userid);
        // The branch follows the int extra "id" from the launch, not the current userid, so it
        // does not change after a user is picked in the selector. In the other-user branch an
        // empty URL still loads the launcher icon into the circular view but hides it and shows
        // the character avatar.
        if (getBundleIntValue("id") != 0) {  //查看他人的考勤

            tvUserName.setText(userName);
            if (head_portrait.equals("")) {
                Picasso.with(this)
                        .load(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(circleImageView);
                circleImageView.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(userName);
            } else {
                Picasso.with(this)
                        .load(head_portrait)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(circleImageView);
                circleImageView.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            }
        } else { //查看自己的考勤
            tvUserName.setText(userName);
            if (!TextUtils.isEmpty(head_portrait)) {
                Picasso.with(this)
                        .load(head_portrait)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(circleImageView);
                circleImageView.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            } else {
                circleImageView.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(userName);
            }
        }

        // Stored for the reissue-limit checks in the click handlers and dialogs that run after
        // this response.
        statisticsData = officeStatisticsInfo.getReissue();
        // The response goes to each adapter before setNewData, because setNewData rebinds the rows
        // and OfficeStatisticsAdapter.convert reads data.IsHandle() while binding.
        mMonthDetailAdapter.setData(officeStatisticsInfo);
        officeStatisticsAdapter1.setData(officeStatisticsInfo);
        officeStatisticsAdapter2.setData(officeStatisticsInfo);
        officeStatisticsAdapter3.setData(officeStatisticsInfo);
        officeStatisticsAdapter4.setData(officeStatisticsInfo);
        officeStatisticsAdapter5.setData(officeStatisticsInfo);
        officeStatisticsAdapter6.setData(officeStatisticsInfo);
        officeStatisticsAdapter1.setNewData(officeStatisticsInfo.getLate().getList());
        officeStatisticsAdapter2.setNewData(officeStatisticsInfo.getLeave().getList());
        officeStatisticsAdapter3.setNewData(officeStatisticsInfo.getMissingCard().getList());
        officeStatisticsAdapter4.setNewData(officeStatisticsInfo.getOuter().getList());
        officeStatisticsAdapter5.setNewData(officeStatisticsInfo.getReissue().getList());
        officeStatisticsAdapter6.setNewData(officeStatisticsInfo.getAttendance().getList());
    }

    @Override
    public void getStatisticsInfoListError(String msg) {
        // Load failures only show the message; the screen keeps its previous data.
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void GetKqLatLngById_ok(lastEntity lastEntity) {
        // Opens the map for a single attendance point, with type "kq", kq_range "0米" and the
        // coordinates returned by the presenter.
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("type", "kq");
        intent.putExtra("kq_range", "0米");
        intent.putExtra("lat", lastEntity.getLat());
        intent.putExtra("lng", lastEntity.getLng());
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_statistics;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reload. Request 1001 is the user selector; every other request
        // code is treated as a child screen returning year and month.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // If the selected id equals the logged-in user's id it becomes "0", for example
                // own id 42 gives userid "0". The request still sends the raw selected id, 42. The
                // request date is read from the label: characters 0–3 for the year and 5–6 for the
                // month, since "年" sits at index 4.
                userid = "" + data.getIntExtra("userid", 0);
                String myUserId = "" + PreferencesManager.getInstance(OfficeStatisticsActivity.this).getUserId();
                if (userid.equals(myUserId)) {
                    userid = "0";
                }
                userName = data.getStringExtra("name");
                head_portrait = data.getStringExtra("head_portrait");

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setDateTime(tvMonth.getText().toString().substring(0, 4) + "-" + tvMonth.getText().toString().substring(5, 7) + "-01");
                officeKQTimeReq.setUser_id(data.getIntExtra("userid", 0));
                mPresenter.getStatisticsInfoList(officeKQTimeReq);
            } else {
                // Child screens started with 1002 return year and month. The same month is
                // reloaded for the current userid, which must parse as an int.
                mYear = data.getStringExtra("year");
                mMonth = data.getStringExtra("month");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                OfficeKQTimeReq officeKQTimeReq = new OfficeKQTimeReq();
                officeKQTimeReq.setDateTime(mYear + "-" + mMonth + "-01");
                officeKQTimeReq.setUser_id(Integer.parseInt(userid));
                mPresenter.getStatisticsInfoList(officeKQTimeReq);
            }

        }
    }

    /**
     * Verification dialog for StatisticsData rows. The dialog is shown before its window content
     * is replaced with the custom layout. FLAG_ALT_FOCUSABLE_IM is cleared so the EditText can
     * bring up the soft keyboard. Width is 8/10 of the screen width, or of the screen height in
     * landscape, in integer steps: 1080 gives 108*8 = 864, and 1079 gives 107*8 = 856.
     */
    public void modifyInput(String title, String code, OfficeStatisticsEntity.StatisticsData.ListDTO listDTO) {
        Log.e("TAG", "onDialogClick");
        final AlertDialog downloadDialog = new AlertDialog.Builder(OfficeStatisticsActivity.this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;//宽度设置为屏幕高度的0.8
        } else {
            lp.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;//宽度设置为屏幕的0.8
        }
        window.setAttributes(lp);

        TextView tvNick = window.findViewById(R.id.tvTitle);
        tvNick.setText(title);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        // The input is made focusable and focused before showSoftInput, which only opens the
        // keyboard for a focused view.
        editResult.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);

        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (editResult.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("检验码不能为空");
                    return;
                } else if (editResult.getText().toString().equals(code)) {
                    int type = -1;
                    isClick = true;
                    String typeName = getType(listDTO.getType());
                    switch (typeName) {
                        case "上班迟到":
                            type = 0;
                            break;
                        case "早退":
                            type = 1;
                            break;
                        case "缺卡":
                            type = 2;
                            break;
                        case "外勤":
                            type = 3;
                            break;
                    }
                    switch (type) {
                        case 0:
                            // Reaching the reissue limit shows the warning and returns before the
                            // dismiss at the end, so the code dialog stays open behind the
                            // warning.
                            if (statisticsData.getNum() >= 5) {

                                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("你的补卡已经超过五次！")
                                        .setConfirmText("确定")
                                        .showCancelButton(false)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                return;
                            } else {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                intent.putExtra("datetime", listDTO.getWork_time());
                                intent.putExtra("type", Constants.OFFICE.补签);
                                intent.putExtra("id", listDTO.getKq_id());
                                intent.putExtra("year", mYear);
                                intent.putExtra("month", mMonth);
                                intent.putExtra("kq_type", "迟到");
                                intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                                startActivityForResult(intent, 1002);
                            }
                            break;
                        case 1:
                            if (statisticsData.getNum() >= 5) {

                                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("你的补卡已经超过五次！")
                                        .setConfirmText("确定")
                                        .showCancelButton(false)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                return;
                            } else {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                intent.putExtra("datetime", listDTO.getWork_time());
                                intent.putExtra("type", Constants.OFFICE.补签);
                                intent.putExtra("id", listDTO.getKq_id());
                                intent.putExtra("year", mYear);
                                intent.putExtra("month", mMonth);
                                intent.putExtra("kq_type", "早退");
                                intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                                startActivityForResult(intent, 1002);
                            }
                            break;
                        case 2:
                            if (statisticsData.getNum() >= 5) {

                                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("你的补卡已经超过五次！")
                                        .setConfirmText("确定")
                                        .showCancelButton(false)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                return;
                            } else {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                intent.putExtra("datetime", listDTO.getWork_time());
                                intent.putExtra("type", Constants.OFFICE.补签);
                                intent.putExtra("id", listDTO.getKq_id());
                                intent.putExtra("year", mYear);
                                intent.putExtra("month", mMonth);
                                intent.putExtra("kq_type", listDTO.getAddress());
                                intent.putExtra("kq_time", "");
                                startActivityForResult(intent, 1002);
                            }
                            break;
                        case 3:
                            if (statisticsData.getNum() >= 5) {

                                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("你的补卡已经超过五次！")
                                        .setConfirmText("确定")
                                        .showCancelButton(false)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                return;
                            } else {
                                Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                intent.putExtra("datetime", listDTO.getKq_time());
                                intent.putExtra("type", Constants.OFFICE.外勤);
                                intent.putExtra("kq_id", listDTO.getKq_id());
                                intent.putExtra("address", listDTO.getAddress());
                                intent.putExtra("year", mYear);
                                intent.putExtra("month", mMonth);
                                intent.putExtra("kq_time", "");
                                // This overload already has the StatisticsData type, so the row is
                                // passed as "item" directly, without the Gson conversion used in
                                // the other overload.
                                intent.putExtra("item", listDTO);
                                startActivityForResult(intent, 1002);
                            }
                            break;
                    }

                } else {
                    ToastUtil.showShortToast("检验码错误");
                    isClick = false;
                    return;
                }
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            // Cancel hides the keyboard and closes the dialog without changing isClick.
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog and flow as the overload above, for MissingCardDTO rows coming from the late,
     * leave-early, missing-card and day-detail lists.
     */
    public void modifyInput(String title, String code, OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(OfficeStatisticsActivity.this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;//宽度设置为屏幕高度的0.8
        } else {
            lp.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;//宽度设置为屏幕的0.8
        }
        window.setAttributes(lp);

        TextView tvNick = window.findViewById(R.id.tvTitle);
        tvNick.setText(title);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);

        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (editResult.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("检验码不能为空");
                    return;
                } else {
                    Log.e("modifyInput", "modifyInput");
                    Log.e("modifyInput", "modifyInput");
                    if (editResult.getText().toString().equals(code)) {
                        int type = -1;
                        isClick = true;
                        String typeName = getType(listDTO.getType());
                        switch (typeName) {
                            case "上班迟到":
                                type = 0;
                                break;
                            case "早退":
                                type = 1;
                                break;
                            case "缺卡":
                                type = 2;
                                break;
                            case "外勤":
                                type = 3;
                                break;
                        }
                        switch (type) {
                            case 0:
                                if (statisticsData.getNum() >= 5) {

                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                    return;
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getWork_time());
                                    intent.putExtra("type", Constants.OFFICE.补签);
                                    intent.putExtra("id", listDTO.getKq_id());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_type", "迟到");
                                    intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                            case 1:
                                if (statisticsData.getNum() >= 5) {

                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                    return;
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getWork_time());
                                    intent.putExtra("type", Constants.OFFICE.补签);
                                    intent.putExtra("id", listDTO.getKq_id());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_type", "早退");
                                    intent.putExtra("kq_time", listDTO.getLeave_minute() + "分钟");
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                            case 2:
                                if (statisticsData.getNum() >= 5) {

                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                    return;
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getWork_time());
                                    intent.putExtra("type", Constants.OFFICE.补签);
                                    intent.putExtra("id", listDTO.getKq_id());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_type", listDTO.getAddress());
                                    intent.putExtra("kq_time", "");
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                            case 3:
                                if (statisticsData.getNum() >= 5) {

                                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("你的补卡已经超过五次！")
                                            .setConfirmText("确定")
                                            .showCancelButton(false)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .show();
                                    return;
                                } else {
                                    Intent intent = new Intent(OfficeStatisticsActivity.this, OfficeAddActivity.class);
                                    intent.putExtra("datetime", listDTO.getKq_time());
                                    intent.putExtra("type", Constants.OFFICE.外勤);
                                    intent.putExtra("kq_id", listDTO.getKq_id());
                                    intent.putExtra("address", listDTO.getAddress());
                                    intent.putExtra("year", mYear);
                                    intent.putExtra("month", mMonth);
                                    intent.putExtra("kq_time", "");
                                    // The field-work launch needs a StatisticsData.ListDTO, so the
                                    // MissingCardDTO row is converted through JSON by matching
                                    // field names.
                                    intent.putExtra("item", new Gson().fromJson(new Gson().toJson(listDTO), OfficeStatisticsEntity.StatisticsData.ListDTO.class));
                                    startActivityForResult(intent, 1002);
                                }
                                break;
                        }

                    } else {
                        ToastUtil.showShortToast("检验码错误");
                        isClick = false;
                        return;
                    }
                }
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }


    /**
     * Binds MissingCardDTO rows into item_office_statistics. The type label chosen at construction
     * selects the text branch, and userid selects whether the action button goes to the activity's
     * child-click handler or to mListener, which the activity routes to the verification dialog.
     */
    public static class OfficeStatisticsAdapter3 extends BaseQuickAdapter<OfficeStatisticsEntity.MissingCardDTO.ListDTO, BaseViewHolder> {
        /**
         * Scratch flag written at the start of each convert call and read by getDate in the same
         * call.
         */
        private boolean isNum;
        String userid;
        String type;
        Context mContext;
        private OfficeStatisticsEntity data;

        public void setOnItemDialogClickListener(OnButtonClickListener listener) {
            mListener = listener;
        }

        private OnButtonClickListener mListener;

        public interface OnButtonClickListener {
            void onDialogClick(OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO);
        }

        public void setmContext(Context mContext) {
            this.mContext = mContext;
        }

        public OfficeStatisticsAdapter3(List<OfficeStatisticsEntity.MissingCardDTO.ListDTO> data, String type, String userid) {
            super(R.layout.item_office_statistics, data);
            this.type = type;
            this.userid = userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setData(OfficeStatisticsEntity data) {
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, OfficeStatisticsEntity.MissingCardDTO.ListDTO listDTO) {
            String audit_by = listDTO.getAudit_by();
            String audit_time = listDTO.getAudit_time();
            String bill_type = listDTO.getBill_type();
            LinearLayout llDo = helper.getView(R.id.llDo);
            TextView tvDoText = helper.getView(R.id.tvDoText);
            ImageView icAddress = helper.getView(R.id.icAddress);
            llDo.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.icAddress);
            // The map icon's click is always registered, but the icon is hidden when kq_id is 0,
            // so only rows with a record id can open the map.
            if (listDTO.getKq_id() == 0) {
                icAddress.setVisibility(View.GONE);
            } else {
                icAddress.setVisibility(View.VISIBLE);
            }
            // Parity of the row id picks the suffix used by getDate: even ids get " 下班" and odd
            // ids get " 上班". For example, id 7 gives week + " 上班".
            if (listDTO.getId() % 2 == 0) {
                isNum = true;
            } else {
                isNum = false;
            }
            // Default action text: "已处理" in grey for handled rows, "去处理" in blue otherwise. The
            // branches below may replace it.
            tvDoText.setText(listDTO.isHandle() ? "已处理" : "去处理");
            tvDoText.setTextColor(Color.parseColor(listDTO.isHandle() ? "#999999" : "#1678ff"));
            helper.setText(R.id.tvDate, String.format("%s (%s)", listDTO.getKq_time(), getDate(listDTO.getWeek())));

            // For missing cards, a handled row with an audit time shows the auditor and time.
            // bill_type then sets the action text: "1" gives 已请假, "2" 已外出, "3" 已出差 and "13" 已补卡,
            // while any other value keeps "已处理". A handled row without an audit time shows "待处理".
            // Any address other than "缺卡" then overwrites the second line, even the audit line.
            if (type.equals("缺卡")) {
                helper.setText(R.id.tvDate, String.format("%s (%s)", listDTO.getKq_time(), getDate(listDTO.getWeek())));
                if (!userid.equals("0")) {
                    llDo.setOnClickListener(null);
                    llDo.setVisibility(View.VISIBLE);
                }
                if (listDTO.isHandle()) {
                    if (listDTO.getAudit_time() != null) {
                        helper.setText(R.id.tvTimes, "审核人：" + audit_by + "，审核时间：" + audit_time);
                        if (bill_type.equals("1")) {
                            //请假
                            tvDoText.setText("已请假");
                        } else if (bill_type.equals("2")) {
                            tvDoText.setText("已外出");
                        } else if (bill_type.equals("3")) {
                            tvDoText.setText("已出差");
                        } else if (bill_type.equals("13")) {
                            tvDoText.setText("已补卡");
                        }
                    } else {
                        //缺卡
                        tvDoText.setText("待处理");
                        helper.setText(R.id.tvTimes, "缺卡1次");
                    }


                } else {
                    helper.setText(R.id.tvTimes, "缺卡1次");
                }
                if (!listDTO.getAddress().equals("缺卡")) {
                    helper.setText(R.id.tvTimes, listDTO.getAddress());
                }
            } else if (type.equals("上班迟到") | type.equals("早退")) {
                if (!userid.equals("0")) {
                    llDo.setOnClickListener(null);
                    llDo.setVisibility(View.VISIBLE);
                }
                if (listDTO.isHandle()) {
                    if (listDTO.getAudit_time() != null) {
                        helper.setText(R.id.tvTimes, "审核人：" + audit_by + "，审核时间：" + audit_time);
                        if (bill_type.equals("1")) {
                            //请假
                            tvDoText.setText("已请假");
                        } else if (bill_type.equals("2")) {
                            tvDoText.setText("已外出");
                        } else if (bill_type.equals("3")) {
                            tvDoText.setText("已出差");
                        } else if (bill_type.equals("13")) {
                            tvDoText.setText("已补卡");
                        }
                    } else {
                        //迟到或早退待处理
                        tvDoText.setText("待处理");
                        helper.setText(R.id.tvTimes, String.format(type + "%s分钟", listDTO.getLeave_minute()));
                    }

                } else {
                    helper.setText(R.id.tvTimes, String.format(type + "%s分钟", listDTO.getLeave_minute()));
                }
            }

            View line = helper.getView(R.id.line);
            // Hides the divider under the last row only; with four rows, position 3 has none.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.lin_office);
            //            false 未处理
            if (!listDTO.isHandle()) {
                if (!userid.equals("0")) {
                    if (!tvDoText.getText().equals("去处理")) {
                        llDo.setOnClickListener(null);
                    } else {
                        helper.getView(R.id.llDo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onDialogClick(listDTO);
                                }
                            }
                        });
                    }

                } else {
                    helper.addOnClickListener(R.id.llDo);
                }
            } else {
                //                已处理
                if (!tvDoText.getText().equals("去处理")) {
                    llDo.setOnClickListener(null);
                } else {
                    helper.getView(R.id.llDo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onDialogClick(listDTO);
                            }
                        }
                    });
                }
            }
            // Rows with approval status set get the same text check and grey action text.
            if (listDTO.isApproval_status()) {
                if (!tvDoText.getText().equals("去处理")) {
                    llDo.setOnClickListener(null);
                } else {
                    helper.getView(R.id.llDo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onDialogClick(listDTO);
                            }
                        }
                    });
                }
                helper.setTextColor(R.id.tvDoText, App.getContext().getResources().getColor(R.color.c_999));
            }
        }

        /**
         * Builds the date suffix from the week string and the isNum flag set earlier in the same
         * convert call.
         */
        public String getDate(String week) {
            return isNum ? week + " 下班" : week + " 上班";
        }
    }

    /**
     * Binds StatisticsData rows for "外勤", "补卡" and "出勤"; any other label falls to a minutes line.
     * Here the action button is only ever registered as a child click, so every tap reaches the
     * activity's handler.
     */
    public static class OfficeStatisticsAdapter extends BaseQuickAdapter<OfficeStatisticsEntity.StatisticsData.ListDTO, BaseViewHolder> {
        Context mContext;
        String userid;
        String type;

        public void setOnItemDialogClickListener(OnButtonClickListener listener) {
            mListener = listener;
        }

        private OnButtonClickListener mListener;

        public interface OnButtonClickListener {
            void onDialogClick(OfficeStatisticsEntity.StatisticsData.ListDTO listDTO);
        }

        public void setmContext(Context mContext) {
            this.mContext = mContext;
        }

        private boolean isNum;
        private OfficeStatisticsEntity data;

        public void setData(OfficeStatisticsEntity data) {
            this.data = data;
        }


        public OfficeStatisticsAdapter(List<OfficeStatisticsEntity.StatisticsData.ListDTO> data, String type, String userid) {
            super(R.layout.item_office_statistics, data);
            this.type = type;
            this.userid = userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        @Override
        protected void convert(BaseViewHolder helper, OfficeStatisticsEntity.StatisticsData.ListDTO item) {
            LinearLayout llDo = helper.getView(R.id.llDo);
            TextView textView = helper.getView(R.id.tvTimes);
            ImageView icAddress = helper.getView(R.id.icAddress);
            TextView tvDoText = helper.getView(R.id.tvDoText);
            TextView tvAuditTime = helper.getView(R.id.tv_audit_time);
            TextView tvAuditPerson = helper.getView(R.id.tv_audit_person);

            llDo.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.icAddress);
            // As in the other adapter, the map click is registered but the icon is hidden when
            // kq_id is 0.
            if (item.getKq_id() == 0) {
                icAddress.setVisibility(View.GONE);
            } else {
                icAddress.setVisibility(View.VISIBLE);
            }
//            false 未处理
            tvDoText.setText(item.isHandle() ? "已处理" : "去处理");
            tvDoText.setTextColor(Color.parseColor(item.isHandle() ? "#999999" : "#1678ff"));

            if (item.getId() % 2 == 0) {
                isNum = true;
            } else {
                isNum = false;
            }

            // Attendance rows hide the action button and show the record's address.
            if (type.equals("出勤")) {
                llDo.setVisibility(View.GONE);
//                getDate是为了判断是否为上班下班卡
                helper.setText(R.id.tvDate, String.format("%s (%s)", item.getKq_time(), getDate(item.getWeek())));
                textView.setText(item.getAddress());
            } else if (type.equals("外勤")) {
                // Field-work rows show details, or the address when details are null. With both
                // audit fields present, the auditor and time are shown and the action text hidden.
                // With no auditor, a bill id of 0 keeps the button and wires it; a non-zero bill
                // id hides the button and shows "待处理" in the auditor field.
                helper.setText(R.id.tvDate, String.format("%s (%s)", item.getKq_time(), getDate(item.getWeek())));
                textView.setText(item.getDetails());
                if (item.getDetails() == null) {
                    textView.setText(item.getAddress());
                }

                if (item.getAudit_by() != null && item.getAudit_time() != null) {
                    tvAuditPerson.setText("审核人:\n" + item.getAudit_by());
                    tvAuditTime.setText("审核时间:" + item.getAudit_time());
                    tvDoText.setVisibility(View.GONE);
                }
                if (item.getAudit_by() == null) {
                    if (item.getBill_id() == 0) {
                        Log.e(TAG, "convert:1 ");
                        llDo.setVisibility(View.VISIBLE);
                        tvAuditPerson.setVisibility(View.GONE);
                        //            false 未处理
                        if (!item.isHandle()) {
                            Log.e(TAG, "convert:2 ");
                            if (!userid.equals("0")) {
                                Log.e(TAG, "convert:11 ");
                                if (!tvDoText.getText().equals("去处理")) {
                                    llDo.setOnClickListener(null);
                                    Log.e(TAG, "convert:22 ");
                                } else {
                                    Log.e(TAG, "convert:33 ");
                                    helper.addOnClickListener(R.id.llDo);
                                }
                            } else {
                                Log.e(TAG, "convert:44 ");
                                helper.addOnClickListener(R.id.llDo);
                            }
                        } else {
                            Log.e(TAG, "convert:3 ");
                            //                已处理
                            if (!tvDoText.getText().equals("去处理")) {
                                llDo.setOnClickListener(null);
                            } else {
                                helper.addOnClickListener(R.id.llDo);
                            }
                        }
                        // Once the response reports IsHandle(), the action text turns grey, and
                        // the button stays wired only while it reads "去处理".
                        if (data.IsHandle()) {
                            Log.e(TAG, "convert:4 ");
                            if (!tvDoText.getText().equals("去处理")) {
                                Log.e(TAG, "convert:5 ");
                                llDo.setOnClickListener(null);
                            } else {
                                helper.addOnClickListener(R.id.llDo);
                                Log.e(TAG, "convert:6 ");
                            }
                            helper.setTextColor(R.id.tvDoText, App.getContext().getResources().getColor(R.color.c_999));
                        }
                    } else {
                        Log.e(TAG, "convert:8 ");
                        tvAuditPerson.setVisibility(View.VISIBLE);
                        llDo.setVisibility(View.GONE);
                        tvAuditPerson.setText("待处理");
                    }
                }
            } else if (type.equals("补卡")) {
                // Reissue rows hide the button and show the work time. The second line reads
                // "当前补卡待审批" when either audit field is null, otherwise the auditor and time.
                llDo.setVisibility(View.GONE);
                helper.setText(R.id.tvDate, String.format("%s (%s)", item.getWork_time(), getDate(item.getWeek())));
                if (item.getAudit_by() == null | item.getAudit_time() == null) {
                    textView.setText("当前补卡待审批");
                } else {
                    textView.setText("审核人：" + item.getAudit_by() + ",审核时间：" + item.getAudit_time());
                }

            } else {
                // Any other label shows the kq time and the label with the minutes, for example a
                // label and 12 gives that label followed by "12分钟".
                helper.setText(R.id.tvDate, String.format("%s (%s)", item.getKq_time(), getDate(item.getWeek())));
                helper.setText(R.id.tvTimes, String.format(type + "%s分钟", item.getLeave_minute()));
            }

            View line = helper.getView(R.id.line);
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            helper.addOnClickListener(R.id.lin_office);

//            false 未处理
            if (!item.isHandle()) {
                if (!userid.equals("0")) {
                    if (!tvDoText.getText().equals("去处理")) {
                        llDo.setOnClickListener(null);
                    } else {
                        helper.addOnClickListener(R.id.llDo);
                    }

                } else {
                    helper.addOnClickListener(R.id.llDo);
                }
            } else {
                //                已处理
                if (!tvDoText.getText().equals("去处理")) {
                    llDo.setOnClickListener(null);
                } else {
                    helper.addOnClickListener(R.id.llDo);
                }
            }
            // Reads the response stored by setData, so setData must run before any bind;
            // getStatisticsInfoList does this before setNewData.
            if (data.IsHandle()) {
                if (!tvDoText.getText().equals("去处理")) {
                    llDo.setOnClickListener(null);
                } else {
                    helper.addOnClickListener(R.id.llDo);
                }
                helper.setTextColor(R.id.tvDoText, App.getContext().getResources().getColor(R.color.c_999));
            }
        }

        public String getDate(String week) {
            return isNum ? week + " 下班" : week + " 上班";
        }
    }


    /**
     * Maps a record's int type to the label the click switches compare against: 0 出勤, 1 外勤, 2
     * 上班迟到, 3 早退, 4 缺卡. Any other value returns "", which matches no case, so callers keep type
     * -1.
     */
    public String getType(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "出勤";
                break;
            case 1:
                result = "外勤";
                break;
            case 2:
                result = "上班迟到";
                break;
            case 3:
                result = "早退";
                break;
            case 4:
                result = "缺卡";
                break;
        }
        return result;
    }
}
