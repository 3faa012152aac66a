/*
 * Drives the home screen: a live clock, an attendance map with a range circle, work-time labels,
 * pending-task counters and per-stage statistics, plus the popup and dialogs that change the
 * statistics filter. Data comes in through home_data and kq_ok, which fill the views and store
 * work times and the attendance group in PreferencesManager. Filter changes go out through the
 * OnRefreshListener set by the host, carrying a time string, comma-joined user ids and the
 * statistics type. A punch starts from a single tap on the map (clockIn) or automatically from
 * home_data, and both go through onSign, which takes a Baidu location fix, checks mock-GPS,
 * distance and Wi-Fi BSSID, then calls mPresenter.office_kq. The fields mStatisticsType, mYear,
 * mMonth, mSelectUserIds and the static deptUserRes are read by every path that builds a refresh
 * request, so they must be updated before the listener is called.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.office_kq_groupEntity;
import com.welnerix.appraisal_assistant.main.home.activity.HomeSurveyActivity;
import com.welnerix.appraisal_assistant.main.home.activity.ProjectListActivity;
import com.welnerix.appraisal_assistant.main.home.entity.HomeOfficeKqEntity;
import com.welnerix.appraisal_assistant.main.my.MessageListActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.main.office.activity.StatisticsDepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.project.NewProjectAddActivity;
import com.welnerix.appraisal_assistant.main.survey.BillListActivity;
import com.welnerix.appraisal_assistant.main.survey.ChargeCalculationActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveySearchActivity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeDataRes;
import com.welnerix.appraisal_assistant.utils.AnimUtil;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PlayerUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.TimeUtil;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.utils.WifiUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelDialog;
import com.welnerix.appraisal_assistant.weight.CustomClassicsHeader;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;

/**
 * Serves as the HomeContract.View for the HomePresenter that createPresenter builds from mContext.
 * It also takes SmartRefresh pull events through onRefresh(RefreshLayout); onLoadMoreRequested is
 * left empty.
 */
public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter>
        implements HomeContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibSearchMap)
    ImageButton ibSearchMap;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.ivLevel1)
    ImageView ivLevel1;
    @BindView(R.id.ivLevel10)
    ImageView ivLevel10;
    @BindView(R.id.ivLevel2)
    ImageView ivLevel2;
    @BindView(R.id.ivLevel3)
    ImageView ivLevel3;
    @BindView(R.id.ivLevel4)
    ImageView ivLevel4;
    @BindView(R.id.ivLevel5)
    ImageView ivLevel5;
    @BindView(R.id.ivLevel6)
    ImageView ivLevel6;
    @BindView(R.id.ivLevel7)
    ImageView ivLevel7;
    @BindView(R.id.ivLevel8)
    ImageView ivLevel8;
    @BindView(R.id.ivLevel9)
    ImageView ivLevel9;
    @BindView(R.id.lin_head)
    LinearLayout linHead;
    @BindView(R.id.lin_kq)
    LinearLayout linKq;
    @BindView(R.id.llCk)
    LinearLayout llCk;
    @BindView(R.id.llDsh)
    LinearLayout llDsh;
    @BindView(R.id.llDzx)
    LinearLayout llDzx;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.lldcj)
    LinearLayout lldcj;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    CustomClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.pro_cj)
    ProgressBar progressBarCj;
    @BindView(R.id.pro_ck)
    ProgressBar progressBarCk;
    @BindView(R.id.pro_cs)
    ProgressBar progressBarCs;
    @BindView(R.id.pro_dj)
    ProgressBar progressBarDj;
    @BindView(R.id.pro_dy)
    ProgressBar progressBarDy;
    @BindView(R.id.pro_fs)
    ProgressBar progressBarFs;
    @BindView(R.id.pro_gd)
    ProgressBar progressBarGd;
    @BindView(R.id.pro_yp)
    ProgressBar progressBarYp;
    @BindView(R.id.pro_zp)
    ProgressBar progressBarZp;
    @BindView(R.id.pro_zs)
    ProgressBar progressBarZs;
    @BindView(R.id.tvCJCommission)
    TextView tvCJCommission;
    @BindView(R.id.tvCJCount)
    TextView tvCJCount;
    @BindView(R.id.tvCJDay)
    TextView tvCJDay;
    @BindView(R.id.tvCJLevel)
    TextView tvCJLevel;
    @BindView(R.id.tvCJPercent)
    TextView tvCJPercent;
    @BindView(R.id.tvCKCommission)
    TextView tvCKCommission;
    @BindView(R.id.tvCKCount)
    TextView tvCKCount;
    @BindView(R.id.tvCKDay)
    TextView tvCKDay;
    @BindView(R.id.tvCKLevel)
    TextView tvCKLevel;
    @BindView(R.id.tvCKPercent)
    TextView tvCKPercent;
    @BindView(R.id.tvCSCommission)
    TextView tvCSCommission;
    @BindView(R.id.tvCSCount)
    TextView tvCSCount;
    @BindView(R.id.tvCSDay)
    TextView tvCSDay;
    @BindView(R.id.tvCSLevel)
    TextView tvCSLevel;
    @BindView(R.id.tvCSPercent)
    TextView tvCSPercent;
    @BindView(R.id.tvCkCount)
    TextView tvCkCount;
    @BindView(R.id.tvDJCommission)
    TextView tvDJCommission;
    @BindView(R.id.tvDJCount)
    TextView tvDJCount;
    @BindView(R.id.tvDJDay)
    TextView tvDJDay;
    @BindView(R.id.tvDJLevel)
    TextView tvDJLevel;
    @BindView(R.id.tvDJPercent)
    TextView tvDJPercent;
    @BindView(R.id.tvDYCount)
    TextView tvDYCount;
    @BindView(R.id.tvDYDay)
    TextView tvDYDay;
    @BindView(R.id.tvDYLevel)
    TextView tvDYLevel;
    @BindView(R.id.tvDYPercent)
    TextView tvDYPercent;
    @BindView(R.id.tvDateRange)
    TextView tvDateRange;
    @BindView(R.id.tvDcjCount)
    TextView tvDcjCount;
    @BindView(R.id.tvDsfCount)
    TextView tvDsfCount;
    @BindView(R.id.tvDshCount)
    TextView tvDshCount;
    @BindView(R.id.tvDzxCount)
    TextView tvDzxCount;
    @BindView(R.id.tvFSCommission)
    TextView tvFSCommission;
    @BindView(R.id.tvFSCount)
    TextView tvFSCount;
    @BindView(R.id.tvFSDay)
    TextView tvFSDay;
    @BindView(R.id.tvFSLevel)
    TextView tvFSLevel;
    @BindView(R.id.tvFSPercent)
    TextView tvFSPercent;
    @BindView(R.id.tvGDCommission)
    TextView tvGDCommission;
    @BindView(R.id.tvGDCount)
    TextView tvGDCount;
    @BindView(R.id.tvGDDay)
    TextView tvGDDay;
    @BindView(R.id.tvGDLevel)
    TextView tvGDLevel;
    @BindView(R.id.tvGDPercent)
    TextView tvGDPercent;
    @BindView(R.id.tvHZDX)
    TextView tvHZDX;
    @BindView(R.id.tvHomeTitle)
    TextView tvHomeTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.tvMonth)
    @SuppressLint("NonConstantResourceId")
    TextView tvMonth;
    @BindView(R.id.tvYPLevel)
    TextView tvYPLevel;
    @BindView(R.id.tvZPLevel)
    TextView tvZPLevel;
    @BindView(R.id.tvZSCommission)
    TextView tvZSCommission;
    @BindView(R.id.tvZSCount)
    TextView tvZSCount;
    @BindView(R.id.tvZSDay)
    TextView tvZSDay;
    @BindView(R.id.tvZSLevel)
    TextView tvZSLevel;
    @BindView(R.id.tvZSPercent)
    TextView tvZSPercent;
    @BindView(R.id.tvZXCommission)
    TextView tvZXCommission;
    @BindView(R.id.tvZXCount)
    TextView tvZXCount;
    @BindView(R.id.tvZXDay)
    TextView tvZXDay;
    @BindView(R.id.tvZXPercent)
    TextView tvZXPercent;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    @BindView(R.id.linCk)
    LinearLayout linCk;
    @BindView(R.id.linDzx)
    LinearLayout linDzx;
    @BindView(R.id.linDsh)
    LinearLayout linDsh;
    @BindView(R.id.linDcj)
    LinearLayout linDcj;

    /**
     * One popup reused by every tap on ibAdd; showPop replaces its content view and rewires its
     * listeners each time.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvSignDate)
    TextView tvSignDate;

    /**
     * 百度地图控制器
     */
    private BaiduMap mBaiduMap;

    /**
     * 定位客户端
     */
    private LocationClient locationClient;
    /**
     * Tap target for clocking in. Map gestures are all disabled in initViews, so the map itself
     * never pans or zooms and only shows the camera set in onInitSign.
     */
    @BindView(R.id.frame_map)
    FrameLayout frame_map;


    /**
     * 当前时间
     */
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvWorkTime)
    TextView tvWorkTime;
    @BindView(R.id.tvWorkOffTime)
    TextView tvWorkOffTime;


    /**
     * 双击事件
     */
    private int clickNum = 0;
    /**
     * Runs the delayed tap checks for frame_map; the first check to run clears every pending
     * callback on this handler, so one burst of taps gives one decision.
     */
    private Handler handler = new Handler();
    /**
     * Set only by kq_ok and cleared near the end of home_data, so the unread-notice prompt can
     * only follow the first home_data after a successful punch.
     */
    private boolean isKqOk = false;
    /**
     * Latest work-start and work-off status texts, read from PreferencesManager in initViews and
     * then replaced by home_data. clockIn and the location listener test them for "未打卡" (not
     * clocked) to decide whether a punch is still due.
     */
    private String work_time = "";
    private String off_work_time = "";
    /**
     * Window alpha limits for the dimming around the add popup: 0.7 when dimmed, 1 at normal,
     * animated over 500 ms.
     */
    private static final float END_ALPHA = 1f;
    private static final float START_ALPHA = 0.7f;
    private static final long DURATION = 500;
    private float bgAlpha = END_ALPHA;
    /**
     * False while the window is at full brightness; toggleBright flips it when each animation
     * ends, so successive calls alternate between dimming and restoring.
     */
    private boolean bright = false;
    private AnimUtil animUtil;
    /**
     * Selected month and year as strings, taken from the stored current time by character position
     * (0–4 year, 5–7 month), which assumes a yyyy-MM prefix. Here mMonth keeps two digits such as
     * "03", but initList and the range dialog may later set it from getMonth, which gives "3".
     */
    private String mMonth = StringUtils.getString(PreferencesManager.getInstance(getActivity()).getCurrentTime().substring(5, 7));
    private String mYear = StringUtils.getString(PreferencesManager.getInstance(getActivity()).getCurrentTime().substring(0, 4));
    /**
     * Upper end of the year wheel in showYear, which lists mNowYear - 10 up to mNowYear.
     */
    private int mNowYear = StringUtils.toInt(PreferencesManager.getInstance(getActivity()).getCurrentTime().substring(0, 4));




    /**
     * Builds the fragment with categoryId in its arguments under the key "categoryid".
     */
    public static HomeFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("categoryid", categoryId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Host callback for every statistics reload. Each refresh path checks it for null first, so
     * with no listener a filter change only updates the labels.
     */
    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void getError(int code) {

    }

    /**
     * Runs with the views bound: loads the stored work times, spaces the four pending-task tiles,
     * sets up pull-to-refresh, starts the one-second clock and prepares the map and its tap
     * handler.
     */
    @Override
    public void initViews() {
        work_time = PreferencesManager.getInstance(getActivity()).getWorkTime();
        off_work_time = PreferencesManager.getInstance(getActivity()).getOffWorkTime();
        mPopupWindow = new PopupWindow(getActivity());
        animUtil = new AnimUtil();
        mTvTitle.setVisibility(View.GONE);
        ibSearch.setVisibility(View.VISIBLE);
        ibSearchMap.setVisibility(View.VISIBLE);
        ibAdd.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("type", "notice");
                startActivity(intent);
            }
        });
        // The tiles linCk, linDzx, linDsh and linDcj get equal gaps, five gaps sharing the width
        // left after four tiles. Example: a 1080 px screen and a 200 px tile give (1080 - 800) / 5
        // = 140 px left margin each. Only linCk is measured, so the other three are taken to be
        // the same width.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int item_width = getTextWidthAndHeight(linCk);
        int marginLeft = (widthPixels - (item_width * 4)) / 5;
        setMargin(linCk, marginLeft);
        setMargin(linDzx, marginLeft);
        setMargin(linDsh, marginLeft);
        setMargin(linDcj, marginLeft);

        // Registers this fragment as the pull listener; onRefresh(RefreshLayout) below reloads
        // statistics. Right after this block mCounter is posted, and it reposts itself every
        // second until onDestroy removes it.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        //开始计时
        mHander.post(mCounter);

        //隐藏缩放控件
        View child = textureMapView.getChildAt(1);
        // Hides the map view's second child only when it is an ImageView or ZoomControls, leaving
        // any other kind of view there untouched.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏不需要的控件
        textureMapView.showScaleControl(false);
        // Scale and zoom controls are switched off, and with all gestures disabled just below, the
        // map is display-only.
        textureMapView.showZoomControls(false);

        //一、百度地图控制器
        mBaiduMap = textureMapView.getMap();
        //地图交互全部禁止
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);

        //单击触发
        frame_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-tap detection: each tap raises clickNum and posts a check 300 ms later.
                // The first check to run reads the total, calls clockIn only for exactly one tap,
                // then removes every other pending check and resets the count. Example: two taps
                // 100 ms apart leave clickNum at 2 when the first check fires, so nothing happens
                // and the second check is cancelled.
                clickNum++;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (clickNum == 1) {
                            clockIn();
                        } else if (clickNum > 1) {

                        }
                        handler.removeCallbacksAndMessages(null);
                        clickNum = 0;
                    }
                }, 300);
            }
        });


        // Returning false leaves the long press unconsumed, so it has no effect of its own.
        frame_map.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //长按触发


                return false;
            }
        });

    }

    /**
     * Redraws the attendance area for one group: clears all overlays, then adds a range circle and
     * a marker at the group's lat/lng and moves the camera near it. onResume calls this each time,
     * so the clear at the start keeps overlays from piling up.
     */
    public void onInitSign(office_kq_groupEntity entity) {
        mBaiduMap.clear();

        try {
            //定位
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options for locationClient: GPS on, bd09ll coordinates (the map's type), a 1000 ms scan
        // span and address lookup.
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(1000);
        locationClientOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationClientOption);


        //描画定位点
        LatLng point = new LatLng(StringUtils.parseDouble(StringUtils.getString(entity.getLat())),
                StringUtils.parseDouble(StringUtils.getString(entity.getLng())));
        //描绘定位覆盖物，并设定位置
        CircleOptions circleOptions;
        // 构建圆形点
        if (!PreferencesManager.getInstance(getActivity()).getIsWorkDay()) {
            // The circle radius is kq_range minus 10, so 200 gives 190. Rest days (getIsWorkDay
            // false) take the c_ff5733 colour and work days title_bg, both passed to
            // getColorWithAlpha with 0.1 for the fill, each with its own 2 px stroke colour.
            circleOptions = new CircleOptions().center(point).
                    radius(entity.getKq_range() - 10).fillColor(
                            StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.c_ff5733)))
                    .stroke(new Stroke(2, 0xAAF3A190));
        } else {
            circleOptions = new CircleOptions().center(point).
                    radius(entity.getKq_range() - 10).fillColor(
                            StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                    .stroke(new Stroke(2, 0xAA04448C));
        }
        // 在地图上添加圆形图标Marker
        mBaiduMap.addOverlay(circleOptions);

        //准备 marker 的图片 BitmapDescripto
        BitmapDescriptor bitmapDescripto = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marker);
        //准备 marker 的选项 MarkerOptions
        Bundle bundle = new Bundle();
        // The marker sits at the same point as the circle, drawn with icon_marker, a yOffset of 40
        // and an empty Bundle as extra info.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(point)
                .icon(bitmapDescripto)
                .yOffset(40)
                .extraInfo(bundle);
        //添加 marker
        mBaiduMap.addOverlay(markerOptions);


        //重新设置地图的偏移量
        LatLng center = new LatLng(StringUtils.parseDouble(entity
                .getLat()), StringUtils.parseDouble(entity
                .getLng()) - 0.0015);
        // The camera centre is the group point moved 0.0015 degrees west in longitude, so at zoom
        // 18 the marker shows to the right of the view centre.
        MapStatus.Builder builders = new MapStatus.Builder();
        builders.target(center).zoom(18.0f);
        //重新移动地图显示区域
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builders
                .build()));
        // Returning true marks marker taps as handled, and the listener does nothing else with
        // them.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                return true;
            }
        });
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, so the layout reports its
     * natural width; only the width is returned, the height is read and dropped.
     */
    private int getTextWidthAndHeight(LinearLayout tv) {
        tv.measure(0, 0);
        int textWidth = tv.getMeasuredWidth();
        int textHeight = tv.getMeasuredHeight();
        return textWidth;
    }

    /**
     * The layout params must be LinearLayout.LayoutParams, that is, the parent must be a
     * LinearLayout, or the cast throws; only the left margin changes.
     */
    public void setMargin(LinearLayout ll, int left) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
        layoutParams.leftMargin = left;
        ll.setLayoutParams(layoutParams);
    }


    /**
     * The error and no-data placeholders both retry through the same path as a pull-to-refresh.
     */
    @Override
    public void initListeners() {
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };

        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);
    }

    /**
     * Redraws the map on every resume from the stored group JSON, so a group saved by kq_ok shows
     * once the user returns. Drawing needs both a parsed entity and a non-empty stored string.
     */
    @Override
    public void onResume() {
        super.onResume();
        officeKqGroupEntity = new Gson().fromJson(PreferencesManager.getInstance(getActivity()).getOfficeKqGroup(), office_kq_groupEntity.class);
        if (officeKqGroupEntity != null && !PreferencesManager.getInstance(getActivity()).getOfficeKqGroup().equals("")) {
            onInitSign(officeKqGroupEntity);
        }
    }


    /**
     * Year from the first four characters of the stored current time, not from the device clock.
     */
    public static int getYear() {
        return StringUtils.toInt(PreferencesManager.getInstance().getCurrentTime().substring(0, 4));
    }

    /**
     * The stored two-digit month, e.g. "03" gives 3. The result is an int, so strings
     * built from it are not zero-padded.
     */
    public static int getMonth() {
        return StringUtils.toInt(PreferencesManager.getInstance().getCurrentTime().substring(5, 7));
    }

    /**
     * Unlike getYear and getMonth, the day comes from the device calendar.
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the time argument from mStatisticsType: 2 gives year-month-01, 4 gives year-01-01,
     * and any other type resets mYear and mMonth from the stored time and appends today's day, so
     * month 3 and day 9 give "Y-3-9" with no zero padding. It then calls onRefresh, not
     * onHomeRefresh, with isDialog false.
     */
    private void initList() {
        if (onRefreshListener != null) {
            String time = "";
            if (mStatisticsType == 2) {
                time = mYear + "-" + mMonth + "-01";
            } else if (mStatisticsType == 4) {
                time = mYear + "-01" + "-01";
            } else {
                mYear = "" + getYear();
                mMonth = "" + getMonth();
                time = mYear + "-" + mMonth + "-" + getDay();
            }
            onRefreshListener.onRefresh(time, mSelectUserIds, mStatisticsType, false);
        }
    }

    /**
     * Shows the add popup below ibAdd, offset 40 px left and up, and wires its four entries: three
     * open NewProjectAddActivity with project_type "zp", "yp" or "xj", and one opens
     * ChargeCalculationActivity. Each entry dismisses the popup after starting its screen.
     */
    @NeedsPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    @OnPermissionDenied(android.Manifest.permission.ACCESS_FINE_LOCATION)
    private void showPop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ibAdd, -40, -40);

        // Any dismissal, by an entry or by an outside touch, runs toggleBright to undo the dimming
        // started by the ibAdd click.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        TextView tvSf = (TextView) mPopupWindow.getContentView().findViewById(R.id.tvSf);
        TextView tvZp = (TextView) mPopupWindow.getContentView().findViewById(R.id.tvZp);
        TextView tvYp = (TextView) mPopupWindow.getContentView().findViewById(R.id.tvYp);
        TextView tvXj = (TextView) mPopupWindow.getContentView().findViewById(R.id.tvXj);

        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent0 = new Intent(getActivity(), NewProjectAddActivity.class);
                intent0.putExtra("project_type", "zp");
                startActivity(intent0);
                mPopupWindow.dismiss();
            }
        });
        tvYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent0 = new Intent(getActivity(), NewProjectAddActivity.class);
                intent0.putExtra("project_type", "yp");
                startActivity(intent0);
                mPopupWindow.dismiss();
            }
        });
        tvSf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChargeCalculationActivity.class);
                mPopupWindow.dismiss();
            }
        });
        tvXj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent0 = new Intent(getActivity(), NewProjectAddActivity.class);
                intent0.putExtra("project_type", "xj");
                startActivity(intent0);
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Animates the window alpha between 0.7 and 1 over 500 ms, in the direction set by bright. The
     * end listener flips bright, so the ibAdd click dims and the popup's dismissal restores.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // With bright false the alpha is 1.7 - progress, so progress 0.7 gives 1.0 and 1.0
                // gives 0.7, a dimming; with bright true it follows progress upward. Example while
                // dimming: progress 0.8 gives 0.9.
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // 0.0-1.0
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Changes the alpha of the whole activity window, not just this fragment, and adds
        // FLAG_DIM_BEHIND on every call.
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * One handler for the toolbar icons, pending-task tiles, statistics rows and filter labels
     * bound by ButterKnife; each case opens a screen or a selection dialog.
     */
    @OnClick({R.id.ibSearchMap, R.id.ibSearch, R.id.ibAdd,
            R.id.llCk, R.id.llDsh, R.id.llDzx, R.id.lldcj, R.id.tvHZDX, R.id.tvDateRange,
            R.id.rlZX, R.id.rlFS, R.id.rlGD, R.id.rlZS, R.id.rlCK, R.id.rlDJ, R.id.rlCJ, R.id.rlCS, R.id.rlDY, R.id.tvMonth})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ibSearch:
                intent = new Intent(getActivity(), SurveySearchActivity.class);
                intent.putExtra("page_index", 1);
                startActivity(intent);
                break;
            case R.id.ibSearchMap:
                intent = new Intent(getActivity(), SurveySearchActivity.class);
                intent.putExtra("page_index", 0);
                startActivity(intent);
                break;
            // The popup is shown first, then toggleBright starts dimming; the popup's dismiss
            // listener calls toggleBright again to restore.
            case R.id.ibAdd:
                showPop();
                toggleBright();
                break;
            // Each statistics row opens ProjectListActivity with its label and a fixed billType
            // code, plus the current filter added by openProjectListActivity.
            case R.id.rlCJ:
                //承接
                openProjectListActivity("承接", 1);
                break;
            case R.id.rlDJ:
                //对接
                openProjectListActivity("对接", 2);
                break;
            case R.id.rlCK:
                //查勘
                openProjectListActivity("查勘", 3);
                break;
            case R.id.rlZX:
                //撰写
                openProjectListActivity("撰写", 11);
                break;
            case R.id.rlCS:
                //初审
                openProjectListActivity("初审", 6);
                break;
            case R.id.rlFS:
                //复审
                openProjectListActivity("复审", 7);
                break;
            case R.id.rlZS:
                //终审
                openProjectListActivity("终审", 8);
                break;
            case R.id.rlDY:
                //打印
                openProjectListActivity("打印", 9);
                break;
            case R.id.rlGD:
                //归档
                openProjectListActivity("归档", 10);
                break;
            // Pending-task tiles open their lists with request code 1002; when such a screen
            // returns RESULT_OK, onActivityResult reloads statistics.
            case R.id.llDzx:
                intent = new Intent(getActivity(), BillListActivity.class);
                intent.putExtra("billType", "DZX");
                intent.putExtra("title", "待撰写");
                startActivityForResult(intent, 1002);
                break;
            case R.id.llCk:
                startActivityForResult(HomeSurveyActivity.class, 1002);
                break;
            case R.id.llDsh:
                intent = new Intent(getActivity(), BillListActivity.class);
                intent.putExtra("billType", "DSH");
                intent.putExtra("title", "待审核");
                startActivityForResult(intent, 1002);
                break;
            case R.id.lldcj:
                intent = new Intent(getActivity(), BillListActivity.class);
                intent.putExtra("billType", "DCJ");
                intent.putExtra("title", "待出具");
                startActivityForResult(intent, 1002);
                break;
            // Time-range picker. Item ids equal the mStatisticsType values: "1" cumulative, "4" by
            // year, "2" by month, "3" last seven days, shown in that order.
            case R.id.tvDateRange:
                List<ListItem> listTimeType = new ArrayList<>();
                listTimeType.add(new ListItem("1", "累计", false));
                listTimeType.add(new ListItem("4", "按年", false));
                listTimeType.add(new ListItem("2", "按月", false));
                listTimeType.add(new ListItem("3", "近七天", false));
                ListSelectDialog dialogt = new ListSelectDialog(getActivity(), "请选择", listTimeType, false);
                dialogt.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvDateRange.setText(listTimeType.get(position).getName());
                        // The month/year label is shown only for types 2 and 4, the only ones that
                        // send a time value.
                        tvMonth.setVisibility((listTimeType.get(position).getId().equals("2") ||
                                listTimeType.get(position).getId().equals("4")) ? View.VISIBLE : View.GONE);
                        mStatisticsType = StringUtils.toInt(listTimeType.get(position).getId());
                        // Month mode reuses the last mYear and mMonth and resets them from the
                        // stored time only when mMonth is empty. The label reads like "Y年03月", the
                        // text showMonth later parses.
                        if (listTimeType.get(position).getId().equals("2")) {
                            if (mMonth.equals("")) {
                                Calendar c = Calendar.getInstance();
                                Date date = new Date(System.currentTimeMillis());
                                c.setTime(date);
                                mYear = "" + getYear();
                                mMonth = "" + getMonth();
                                mNowYear = getYear();
                            }
                            tvMonth.setText(mYear + "年" + mMonth + "月");
                        } else if (listTimeType.get(position).getId().equals("4")) {
                            if (mYear.equals("")) {
                                Calendar c = Calendar.getInstance();
                                Date date = new Date(System.currentTimeMillis());
                                c.setTime(date);
                                mYear = "" + getYear();
                                mNowYear = getYear();
                            }
                            tvMonth.setText(mYear + "年");
                        }
                        // Types 1 and 3 send an empty time; only 2 and 4 build one. Changes made
                        // from this dialog pass isDialog true.
                        if (onRefreshListener != null) {
                            String time = "";
                            if (mStatisticsType == 2) {
                                time = mYear + "-" + mMonth + "-01";
                            } else if (mStatisticsType == 4) {
                                time = mYear + "-01" + "-01";
                            }
                            onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
                        }
                        dialogt.dismiss();
                    }
                });
                dialogt.show();
                break;
            // Statistics-target picker: "1" self, "2" choose users, "3" everyone.
            case R.id.tvHZDX:
                List<ListItem> list = new ArrayList();
                list.add(new ListItem("1", "本人", false));
                list.add(new ListItem("2", "用户", false));
                list.add(new ListItem("3", "全部", false));
                // Keeps a placeholder with id -1 at index 0 of deptUserRes, added when the list is
                // empty or when its first entry is a real user, so the dialog always gets the add
                // entry first. The person list shows only when real users exist (size above 1);
                // the 0 passed to setShow is the value of View.VISIBLE.
                if (deptUserRes.size() == 0) {
                    deptUserRes.add(0, new DeptUserRes(-1));
                }
                if (deptUserRes.size() > 0 && deptUserRes.get(0).getId() != -1) {
                    deptUserRes.add(0, new DeptUserRes(-1));
                }
                ListAlertDialog dialog = new ListAlertDialog(getActivity(), "请选择",
                        R.layout.dialog_list_alert, list, deptUserRes);
                dialog.HomeView();
                dialog.setShow(deptUserRes.size() > 1 ? 0 : View.GONE);
                dialog.setOnHomeDialogClickListener(new ListAlertDialog.OnHomeDialogClickListener() {
                    @Override
                    public void onItemClick(ListItem item) {
                        tvHZDX.setText(item.getName());
                        // Choosing users clears App.SelectData and opens the selector under
                        // request 1001 with the current ids and list; onActivityResult then
                        // rebuilds the selection from App.SelectData.
                        if (item.getId().equals("2")) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(getActivity(), StatisticsDepartmentSelectorActivity.class);
                            intent.putExtra("user_id", mSelectUserIds);
                            intent.putExtra("list", (Serializable) deptUserRes);
                            intent.putExtra("chooseMode", true);
                            startActivityForResult(intent, 1001);
                        } else if (item.getId().equals("3")) {
                            // Everyone: the selection is emptied and the id string becomes "0"
                            // before statistics reload.
                            deptUserRes.clear();
                            mSelectUserIds = "0";
                            if (onRefreshListener != null) {
                                String time = "";
                                if (mStatisticsType == 2) {
                                    time = mYear + "-" + mMonth + "-01";
                                } else if (mStatisticsType == 4) {
                                    time = mYear + "-01" + "-01";
                                }
                                onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
                            }
                        } else {
                            // Self: the selection is emptied and the id string becomes empty
                            // before statistics reload.
                            deptUserRes.clear();
                            mSelectUserIds = "";
                            if (onRefreshListener != null) {
                                String time = "";
                                if (mStatisticsType == 2) {
                                    time = mYear + "-" + mMonth + "-01";
                                } else if (mStatisticsType == 4) {
                                    time = mYear + "-01" + "-01";
                                }
                                onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
                            }
                        }
                    }

                    @Override
                    public void onItemPersonClick(int position) {
                        // Tapping the -1 placeholder opens the same selector as option "2";
                        // tapping a real user asks for confirmation and then removes that user.
                        DeptUserRes deptUserRes1 = deptUserRes.get(position);
                        if (deptUserRes1.getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(getActivity(), StatisticsDepartmentSelectorActivity.class);
                            intent.putExtra("user_id", mSelectUserIds);
                            intent.putExtra("list", (Serializable) deptUserRes);
                            intent.putExtra("chooseMode", true);
                            startActivityForResult(intent, 1001);
                            dialog.dismiss();
                        } else {
                            InfoDialog infoDialog = new InfoDialog(mContext, "", "删除点击的内容吗？");
                            infoDialog.setCancelButtonText("取消");
                            infoDialog.setConfirmButtonText("确认");
                            infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Removes the first entry whose id matches the tapped one. The
                                    // break right after remove is what keeps the for-each from
                                    // throwing ConcurrentModificationException. mSelectUserIds is
                                    // then rebuilt from the remaining entries.
                                    for (DeptUserRes item : deptUserRes) {
                                        if (item.getId() == deptUserRes1.getId()) {
                                            deptUserRes.remove(item);
                                            break;
                                        }
                                    }
                                    // Rebuilds the comma list from the remaining entries, skipping
                                    // the placeholder: entries -1, 5, 7 give "5,7". No reload is
                                    // sent here; the new ids go out with the next refresh request.
                                    mSelectUserIds = "";
                                    for (DeptUserRes userRes : deptUserRes) {
                                        if (userRes.getId() != -1) {
                                            mSelectUserIds = mSelectUserIds + (mSelectUserIds.equals("") ? userRes.getId() : "," + userRes.getId());
                                        }
                                    }
                                    dialog.refreshAdapter();
                                }
                            });
                            infoDialog.show();
                        }
                    }
                });


                break;
            // The label opens the month picker in mode 2 and the year wheel in mode 4; in other
            // modes it is hidden.
            case R.id.tvMonth:
                if (mStatisticsType == 2) {
                    showMonth(tvMonth);
                } else if (mStatisticsType == 4) {
                    showYear();
                }
                break;

        }
    }

    /**
     * 打卡
     */
    public void clockIn() {
        // Manual punch checks, in order: first-login day, location permission, GPS, repeat-punch
        // window, then an early-leave prompt; any failed check shows a message and returns before
        // any location request. substring(0, 10) needs the stored active time to be at least 10
        // characters, and its date part is compared to the service date.
        String activeTime = StringUtils.getString(PreferencesManager.getInstance().getActiveTime()).substring(0, 10);
        if (activeTime.equals(DateUtils.getServiceTime())) {
            ToastUtil.showShortToast("考勤统计自首次登录次日起开始，入职当日暂不支持打卡！");
            return;
        }
        int checkSelfPermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        // On Android M and above a missing permission triggers a request with code 1 and this tap
        // is dropped, so the user taps again after granting; below M no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                //没有定位权限
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return;
            }
        }
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Only the GPS provider is checked; with it off the punch stops here even if other
            // providers are on.
            ToastUtil.showShortToast("你的GPS定位未开启");
            return;
        }
        // kq_ok writes Constants.date, work_date and work_off_date after a success, the last two
        // as five minutes after that moment. Once Constants.date is non-zero, a punch before
        // either deadline is refused when the matching status no longer contains "未打卡".
        if (Constants.date != 0) {
            if (!StringUtils.getString(work_time).contains("未打卡")) {
                if (TimeUtil.getTimeZoneTimeStr(DateUtils.getSystemDateTime(), null) < Constants.work_date) {
                    Toast.makeText(mContext, "已打卡请勿重新打卡", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!StringUtils.getString(off_work_time).contains("未打卡")) {
                if (TimeUtil.getTimeZoneTimeStr(DateUtils.getSystemDateTime(), null) < Constants.work_off_date) {
                    Toast.makeText(mContext, "已打卡请勿重新打卡", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Early leave: work start shows "已打卡" or "迟到", work-off shows "未打卡", and the time of day
        // is before the stored work-off time plus ":00". Only times of day are compared, both
        // going through TimeUtil.getTimeMillis on HH:mm:ss strings.
        long nowDate = TimeUtil.getTimeMillis(DateUtils.getTime("HH:mm:ss"));
        long kqDate = TimeUtil.getTimeMillis(PreferencesManager.getInstance().getWorkOffDate() + ":00");
        if ((tvWorkTime.getText().toString().contains("已打卡") || tvWorkTime.getText().toString().contains("迟到"))
                && tvWorkOffTime.getText().toString().contains("未打卡") && (nowDate < kqDate)) {
            // The cancel button is switched off, so the dialog offers only confirm, which sets
            // isPunchType and punches; closing it another way skips the punch.
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("当前为早退，请确认是否打卡？")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .showCancelButton(false)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            isPunchType = true;
                            onSign();
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // isPunchType true marks a manual punch: onSign shows a progress dialog, an
            // out-of-range fix opens OfficeKqActivity, and kq_ok shows the plain success toast.
            isPunchType = true;
            onSign();
        }
    }

    /**
     * Passes the full filter to ProjectListActivity: statistics type, billType, comma-joined ids,
     * the deptUserRes list and, for types 2 and 4 only, a start date built the same way as the
     * refresh time.
     */
    private void openProjectListActivity(String title, int billType) {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", mStatisticsType);
        intent.putExtra("billType", billType);
        intent.putExtra("user_ids", mSelectUserIds);
        intent.putExtra("list", (Serializable) deptUserRes);
        if (mStatisticsType == 2) {
            intent.putExtra("time", mYear + "-" + mMonth + "-01");
        } else if (mStatisticsType == 4) {
            intent.putExtra("time", mYear + "-01" + "-01");
        }
        startActivity(intent);
    }

    /**
     * Offers the eleven years from mNowYear - 10 to mNowYear with mYear preselected. Confirming
     * stores the choice in mYear and the label, and in year mode sends year-01-01 to
     * onHomeRefresh.
     */
    private void showYear() {
        String[] data = new String[]{"" + (mNowYear - 10), "" + (mNowYear - 9),
                "" + (mNowYear - 8), "" + (mNowYear - 7), "" + (mNowYear - 6),
                "" + (mNowYear - 5), "" + (mNowYear - 4), "" + (mNowYear - 3),
                "" + (mNowYear - 2), "" + (mNowYear - 1), "" + (mNowYear - 0)};
        final ActionWheelDialog dialog = new ActionWheelDialog(getActivity());
        dialog.builder().setCancelable(true).
                setCanceledOnTouchOutside(true).setTitle("请选择").addItems(data)
                .addConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvMonth.setText(dialog.getItem() + "年");
                        mYear = dialog.getItem();
                        dialog.dismiss();
                        String time = "";
                        if (onRefreshListener != null) {
                            if (mStatisticsType == 4) {
                                time = mYear + "-01" + "-01";
                            } else if (mStatisticsType == 4) {
                                time = mYear + "-01" + "-01";
                            }
                            onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
                        }
                    }
                }).show(mYear);
    }

    /**
     * Year-month picker limited to the stored start time through now. Its first value comes from
     * the label: "Y年03月" is cut before "月" to "Y年03", and replacing "年" gives "Y-03". The label
     * must already contain "月"; the month branch of the range dialog sets it before this can run.
     */
    private void showMonth(final TextView tvTime) {
        Calendar rangeBegin = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(getActivity()).getStartTime());
        Calendar rangeEnd = DateUtils.getStringToCalendarType(DateUtils.getSystemDateTime());
        // A choice stores two-digit mYear and mMonth from the picked date, updates the label and
        // requests statistics from the first of that month.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = "";
                tvTime.setText(DateUtils.formatDate(date, "yyyy" + "年" + "MM" + "月"));
                mYear = DateUtils.formatDate(date, "yyyy");
                mMonth = DateUtils.formatDate(date, "MM");
                if (onRefreshListener != null) {
                    if (mStatisticsType == 2) {
                        time = mYear + "-" + mMonth + "-01";
                    } else if (mStatisticsType == 4) {
                        time = mYear + "-01" + "-01";
                    }
                    onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setDate(DateUtils.StringToYYYYMM(tvTime.getText().toString().substring(0, tvTime.getText().toString().indexOf("月")).replace("年", "-")))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(rangeBegin, rangeEnd)//起始终止年月日设定
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)//标题背景颜色
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        // The picker is built afresh and shown on each tap, so its range and start value reflect
        // the current stored times and label.
        pvTime.show();
    }

    /**
     * Group used for the distance and Wi-Fi checks in onSign; set from the response in kq_ok and
     * from stored JSON in home_data.
     */
    private office_kq_groupEntity mKqGroupEntity;
    /**
     * Group parsed from stored JSON in onResume and home_data; home_data copies it into
     * mKqGroupEntity only when parsing gives a value, so an empty store keeps the last known
     * group.
     */
    private office_kq_groupEntity officeKqGroupEntity;
    /**
     * Punch location client, created on the first onSign call with a single listener; later calls
     * only start it again. home_data stops it when called with dialog false.
     */
    private LocationClient mLocationClient;
    private Handler mHander = new Handler();
    /**
     * Clock tick: writes the system time to tvTime and reposts itself every 1000 ms.
     */
    private Runnable mCounter = new Runnable() {

        @Override
        public void run() {
            tvTime.setText(DateUtils.getSystemTime());
            mHander.postDelayed(this, 1000);
        }
    };

    /**
     * Static, so the chosen users and the -1 placeholder outlive this fragment instance and are
     * shared by every instance in the process. The same list object is cast to Serializable when
     * put into intents.
     */
    public static List<DeptUserRes> deptUserRes = new ArrayList<>();

    /**
     * True for a manual punch, false for an automatic one started by home_data; onSign, its
     * location listener and kq_ok branch on it.
     */
    private boolean isPunchType = false;
    /**
     * Statistics period: 1 cumulative, 2 by month, 3 last seven days (the starting value), 4 by
     * year, matching the range dialog ids.
     */
    private int mStatisticsType = 3;
    /**
     * Comma-joined ids of chosen users; the target dialog sets it empty for self and "0" for
     * everyone.
     */
    private String mSelectUserIds = "";


    /**
     * Success path for a punch: records the time, opens a five-minute window against repeats,
     * shows a toast, stores the returned group and statuses, may open last month's statistics, and
     * finally requests a reload.
     */
    @Override
    public void kq_ok(HomeOfficeKqEntity response) {
        dismissDialog();
        isKqOk = true;
        PlayerUtil.playBeepSoundAndVibrate(getActivity());
        // Constants.date becomes non-zero here, which turns on the repeat guard in clockIn. The
        // work-off deadline moves only when work start reads "已打卡" or "迟到".
        Constants.date = TimeUtil.getTimeZoneTimeStr(DateUtils.getSystemDateTime(), null);
        //设置五分钟后可进行考勤
        Constants.work_date = TimeUtil.getTimeZoneTimeStr(TimeUtil.getFiveMinAfter(DateUtils.getSystemDateTime()), null);
        if (StringUtils.getString(response.getWorkTime()).contains("已打卡") ||
                StringUtils.getString(response.getWorkTime()).contains("迟到")) {
            Constants.work_off_date = TimeUtil.getTimeZoneTimeStr(TimeUtil.getFiveMinAfter(DateUtils.getSystemDateTime()), null);
        }
        String ss = "";
        // The toast names the work-start punch while work-off still reads "未打卡", otherwise the
        // work-off punch; automatic punches (isPunchType false) use the "极速" wording.
        if (isPunchType) {
            if (response.getOffWorkTime().contains("未打卡")) {
                ss = DateUtils.getSystemDate() + " " + response.getWorkTime() + " 上班";
            } else {
                ss = DateUtils.getSystemDate() + " " + response.getOffWorkTime() + " 下班";
            }
            ToastUtil.showShortToast(PreferencesManager.getInstance().getUserName() +
                    " " + ss + "打卡成功");
        } else {
            if (response.getOffWorkTime().contains("未打卡")) {
                ss = DateUtils.getSystemDate() + " " + response.getWorkTime() + " 上班";
            } else {
                ss = DateUtils.getSystemDate() + " " + response.getOffWorkTime() + " 下班";
            }
            ToastUtil.showShortToast(PreferencesManager.getInstance().getUserName() +
                    " " + ss + "极速打卡成功");
        }
        // The group JSON saved here is what onResume and home_data read back later; mKqGroupEntity
        // is updated at once for the next punch.
        if (response != null) {
            PreferencesManager.getInstance(getActivity()).setOfficeKqGroup(new Gson().toJson(response.getOfficeKqGroupModel()));
            mKqGroupEntity = response.getOfficeKqGroupModel();
        }
        tvWorkTime.setText("上班：" + response.getWorkTime());
        tvWorkOffTime.setText("下班：" + response.getOffWorkTime());
        tvWorkTime.setTextColor(getResources().getColor(R.color.c_6c6e6f));
        tvWorkOffTime.setTextColor(getResources().getColor(R.color.c_6c6e6f));
        // These stored values feed initViews, the rest-day colours in onInitSign and the sign-date
        // label in home_data.
        PreferencesManager.getInstance(getActivity()).setWorkTime(response.getWorkTime());
        PreferencesManager.getInstance(getActivity()).setOffWorkTime(response.getOffWorkTime());
        PreferencesManager.getInstance(getActivity()).setIsWorkDay(response.isIsweekdays());
        PreferencesManager.getInstance(getActivity()).setKqStatus(response.getOfficeKqStatus());
        // When compareDates of the current time and getMaxdate is true, OfficeStatisticsActivity
        // opens for the month from reduceMouths with kq_push set, under NEW_TASK and CLEAR_TOP.
        String lastDate = DateUtils.reduceMouths(DateUtils.getSystemDate());
        if (DateUtils.compareDates(DateUtils.getSystemDateTime(), response.getMaxdate())) {
            Intent intent = new Intent(getActivity(), OfficeStatisticsActivity.class);
            intent.putExtra("time", lastDate);
            intent.putExtra("kq_push", "kq_push");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        }
        // The reload goes through onRefresh with isDialog true; types 1 and 3 send an empty time.
        if (onRefreshListener != null) {
            String time = "";
            if (mStatisticsType == 2) {
                time = mYear + "-" + mMonth + "-01";
            } else if (mStatisticsType == 4) {
                time = mYear + "-01" + "-01";
            }
            onRefreshListener.onRefresh(time, mSelectUserIds, mStatisticsType, true);
        }
    }


    /**
     * Failure path: closes the progress dialog, then hands the message to showKqProgress.
     */
    @Override
    public void kq_error(String msg) {
        dismissDialog();
        showKqProgress(msg);
    }

    /**
     * Fills the home screen from one HomeDataRes and may then start an automatic punch. Order:
     * statuses, total, work-time labels, notice prompt, location-client stop, attendance section,
     * stage statistics, pending counters, message bar, sign-date label, and last the auto-punch
     * checks, which return early without GPS or a group.
     */
    public void home_data(HomeDataRes response, boolean dialog) {//获取首页数据
        work_time = response.getWorkTime();
        off_work_time = response.getOffWorkTime();
        // Sum of the ten stage commissions, CJ through GD, shown rounded half up to a whole number
        // in the title; a sum of 1234.6 shows as 1235.
        double cj = response.getCJ().getCommission() + response.getDJ().getCommission()
                + response.getCK().getCommission() + response.getYP().getCommission()
                + response.getZP().getCommission() + response.getCS().getCommission()
                + response.getFS().getCommission()
                + response.getZS().getCommission() + response.getDY().getCommission()
                + response.getGD().getCommission();
        BigDecimal bigDecimal = new BigDecimal(cj);
        tvHomeTitle.setText("业绩汇总" + bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP) + "元");
        // When the response reports "当月未打卡", the labels fall back to the statuses stored in
        // PreferencesManager, while work_time and off_work_time keep the response values.
        if (!response.getWorkTime().contains("当月未打卡")) {
            tvWorkTime.setText("上班：" + response.getWorkTime());
            tvWorkOffTime.setText("下班：" + response.getOffWorkTime());
        } else {
            tvWorkTime.setText("上班：" + PreferencesManager.getInstance(getActivity()).getWorkTime());
            tvWorkOffTime.setText("下班：" + PreferencesManager.getInstance(getActivity()).getOffWorkTime());
        }
        // Each label turns red while it still contains "未打卡" and grey otherwise.
        setTextColor(tvWorkTime, tvWorkTime.getText().toString());
        setTextColor(tvWorkOffTime, tvWorkOffTime.getText().toString());
        // The & does not short-circuit, but both sides are plain values, so it gives the same
        // result as &&.
        boolean isOk = (response.getNoticeCount() > 0) & isKqOk;
        if (isOk) {
            infoDialog("消息公告列表有未读消息");
        }
        isKqOk = false;
        // Only a load with dialog false stops the punch location client.
        if (dialog == false) {
            if (mLocationClient != null && dialog == false) {
                mLocationClient.stop();
            }
        }
        officeKqGroupEntity = new Gson().fromJson(PreferencesManager.getInstance(getActivity()).getOfficeKqGroup(), office_kq_groupEntity.class);
        if (officeKqGroupEntity != null) {
            mKqGroupEntity = officeKqGroupEntity;
        }
        // The attendance section shows only when a group is stored and parses.
        linKq.setVisibility(officeKqGroupEntity != null &&
                !PreferencesManager.getInstance(getActivity()).getOfficeKqGroup().equals("") ? View.VISIBLE : View.GONE);

        // Each stage row gets its count, a "+day" badge hidden when day is 0, a ranking, a percent
        // badge hidden for "0.00%", "0%" and "100.00%", a commission and a bar set through
        // autoPro. The | between the equals calls evaluates all three with the same result as ||.
        tvCJCount.setText(response.getCJ().getCount());//业绩统计
        tvCJDay.setVisibility(response.getCJ().getDay() == 0 ? View.GONE :
                View.VISIBLE);
        autoPro(response.getCJ().getPercent(), progressBarCj);
        tvCJDay.setText("+" + response.getCJ().getDay());
        tvCJLevel.setText(response.getCJ().getRanking());
        tvCJPercent.setVisibility((response.getCJ().getPercent().equals("0.00%") |
                response.getCJ().getPercent().equals("0%") |
                response.getCJ().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvCJPercent.setText(response.getCJ().getPercent());
        tvCJCommission.setText(StringUtils.getString(response.getCJ().getCommission()));
        tvDJCount.setText(response.getDJ().getCount());
        tvDJDay.setVisibility(response.getDJ().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getDJ().getPercent(), progressBarDj);
        tvDJDay.setText("+" + response.getDJ().getDay());
        tvDJLevel.setText(response.getDJ().getRanking());
        tvDJPercent.setVisibility((response.getDJ().getPercent().equals("0.00%") |
                response.getDJ().getPercent().equals("0%") |
                response.getDJ().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvDJPercent.setText(response.getDJ().getPercent());
        tvDJCommission.setText(StringUtils.getString(response.getDJ().getCommission()));
        tvCKCount.setText(response.getCK().getCount());
        tvCKDay.setVisibility(response.getCK().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getCK().getPercent(), progressBarCk);
        tvCKDay.setText("+" + response.getCK().getDay());
        tvCKLevel.setText(response.getCK().getRanking());
        tvCKPercent.setVisibility((response.getCK().getPercent().equals("0.00%") |
                response.getCK().getPercent().equals("0%") |
                response.getCK().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvCKPercent.setText(response.getCK().getPercent());
        tvCKCommission.setText(StringUtils.getString(response.getCK().getCommission()));
        // YP values fill the tvZX* views, with tvYPLevel for the ranking and progressBarYp for the
        // bar.
        tvZXCount.setText(response.getYP().getCount());
        tvZXDay.setVisibility(response.getYP().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getYP().getPercent(), progressBarYp);
        tvZXDay.setText("+" + response.getYP().getDay());
        tvYPLevel.setText(response.getYP().getRanking());
        tvZXPercent.setVisibility((response.getYP().getPercent().equals("0.00%") |
                response.getYP().getPercent().equals("0%") |
                response.getYP().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvZXPercent.setText(response.getYP().getPercent());
        tvZXCommission.setText(StringUtils.getString(response.getYP().getCommission()));
        tvCSCount.setText(response.getCS().getCount());
        tvCSDay.setVisibility(response.getCS().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getCS().getPercent(), progressBarCs);
        tvCSDay.setText("+" + response.getCS().getDay());
        tvCSLevel.setText(response.getCS().getRanking());
        tvCSPercent.setVisibility((response.getCS().getPercent().equals("0.00%") |
                response.getCS().getPercent().equals("0%") |
                response.getCS().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvCSPercent.setText(response.getCS().getPercent());
        tvCSCommission.setText(StringUtils.getString(response.getCS().getCommission()));
        tvFSCount.setText(response.getFS().getCount());
        tvFSDay.setVisibility(response.getFS().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getFS().getPercent(), progressBarFs);
        tvFSDay.setText("+" + response.getFS().getDay());
        tvFSLevel.setText(response.getFS().getRanking());
        tvFSPercent.setVisibility((response.getFS().getPercent().equals("0.00%") |
                response.getFS().getPercent().equals("0%") |
                response.getFS().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvFSPercent.setText(response.getFS().getPercent());
        tvFSCommission.setText(StringUtils.getString(response.getFS().getCommission()));
        tvZSCount.setText(response.getZS().getCount());
        tvZSDay.setVisibility(response.getZS().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getZS().getPercent(), progressBarZs);
        tvZSDay.setText("+" + response.getZS().getDay());
        tvZSLevel.setText(response.getZS().getRanking());
        tvZSPercent.setVisibility((response.getZS().getPercent().equals("0.00%") |
                response.getZS().getPercent().equals("0%") |
                response.getZS().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvZSPercent.setText(response.getZS().getPercent());
        tvZSCommission.setText(StringUtils.getString(response.getZS().getCommission()));
        tvDYCount.setText(response.getDY().getCount());
        tvDYDay.setVisibility(response.getDY().getDay() == 0 ? View.GONE : View.VISIBLE);
        autoPro(response.getDY().getPercent(), progressBarDy);
        tvDYDay.setText("+" + response.getDY().getDay());
        tvDYLevel.setText(response.getDY().getRanking());
        tvDYPercent.setVisibility((response.getDY().getPercent().equals("0.00%") |
                response.getDY().getPercent().equals("0%") |
                response.getDY().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvDYPercent.setText(response.getDY().getPercent());
        tvGDCount.setText(response.getGD().getCount());
        tvGDDay.setVisibility(response.getGD().getDay() == 0 ? View.GONE : View.VISIBLE);
        tvGDDay.setText("+" + response.getGD().getDay());
        tvGDLevel.setText(response.getGD().getRanking());
        tvGDPercent.setVisibility((response.getGD().getPercent().equals("0.00%") |
                response.getGD().getPercent().equals("0%") |
                response.getGD().getPercent().equals("100.00%")) ? View.GONE : View.VISIBLE);
        tvGDPercent.setText(response.getGD().getPercent());
        tvGDCommission.setText(StringUtils.getString(response.getGD().getCommission()));
        // GD's bar is set after its labels; autoPro touches only the bar, so the order does not
        // change the result.
        autoPro(response.getGD().getPercent(), progressBarGd);
        // The pending section shows when any pending count is positive or fee_view_dept_ids is
        // non-empty; each tile and badge then shows only for its own positive count.
        if ((response.getDaiChaKan() > 0 || response.getDaiZhuanXie() > 0 || response.getDaiShenHe() > 0
                || response.getDaiChuJu() > 0 || response.getDaiShouFei() > 0) ||
                !StringUtils.getString(response.getFee_view_dept_ids()).equals("")) {
            linHead.setVisibility(View.VISIBLE);
        } else {
            linHead.setVisibility(View.GONE);
        }
        linDzx.setVisibility(response.getDaiZhuanXie() > 0 ? View.VISIBLE : View.GONE);
        tvDzxCount.setVisibility(response.getDaiZhuanXie() > 0 ? View.VISIBLE : View.GONE);
        tvDzxCount.setText(response.getDaiZhuanXie() + "");
        linCk.setVisibility(response.getDaiChaKan() > 0 ? View.VISIBLE : View.GONE);
        tvCkCount.setVisibility(response.getDaiChaKan() > 0 ? View.VISIBLE : View.GONE);
        tvCkCount.setText(response.getDaiChaKan() + "");
        linDsh.setVisibility(response.getDaiShenHe() > 0 ? View.VISIBLE : View.GONE);
        tvDshCount.setVisibility(response.getDaiShenHe() > 0 ? View.VISIBLE : View.GONE);
        tvDshCount.setText(response.getDaiShenHe() + "");
        linDcj.setVisibility(response.getDaiChuJu() > 0 ? View.VISIBLE : View.GONE);
        tvDcjCount.setVisibility(response.getDaiChuJu() > 0 ? View.VISIBLE : View.GONE);
        tvDcjCount.setText(response.getDaiChuJu() + "");
        tvDsfCount.setVisibility(response.getDaiShouFei() > 0 ? View.VISIBLE : View.GONE);
        tvDsfCount.setText(response.getDaiShouFei() + "");
        //待办数量超过999时显示999+
        initSize(response.getDaiChaKan(), tvCkCount);
        // initSize runs after each setText and replaces counts above 999 with "999+", so these
        // calls must stay after the text is set: 1200 shows "999+", 999 stays "999".
        initSize(response.getDaiZhuanXie(), tvDzxCount);
        initSize(response.getDaiShenHe(), tvDshCount);
        initSize(response.getDaiChuJu(), tvDcjCount);
        initSize(response.getDaiShouFei(), tvDsfCount);
        // An empty message hides the scrolling bar; getMessage must not return null here.
        tvMessage.setVisibility(response.getMessage().length() == 0 ? View.GONE : View.VISIBLE);
        tvMessage.setText(response.getMessage());
        // Rest days get the c_ff5733 background and a "(休息日)" suffix; work days use
        // shape_lan_trans_5.
        if (!(PreferencesManager.getInstance(getActivity()).getIsWorkDay())) {
            tvSignDate.setText(DateUtils.getSystemDateMMdd() + " " + DateUtils.getWeekDayByNow() + "(休息日)");
            tvSignDate.setBackgroundResource(R.drawable.circle_c_ff5733);
        } else {
            tvSignDate.setText(DateUtils.getSystemDateMMdd() + " " + DateUtils.getWeekDayByNow());
            tvSignDate.setBackgroundResource(R.drawable.shape_lan_trans_5);
        }
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        // Automatic punching needs GPS on and a known group; otherwise the method ends here with
        // the views already filled.
        if (mKqGroupEntity == null) {
            return;
        }
        // kqDate is the work start plus ":59", so the whole start minute still counts as before;
        // nowOffDate is work-off plus ":00". Example: with a 09:00 start, 09:00:30 is still early
        // enough for an automatic punch.
        long nowDate = TimeUtil.getTimeMillis(DateUtils.getTime("HH:mm:ss"));
        long kqDate = TimeUtil.getTimeMillis(PreferencesManager.getInstance().getWorkDate() + ":59");
        long nowOffDate = TimeUtil.getTimeMillis(PreferencesManager.getInstance().getWorkOffDate() + ":00");
        // On work days an automatic punch runs before start if work start is unclocked, or after
        // work-off if work start is clocked and work-off is not; isPunchType false means no
        // progress dialog.
        if (PreferencesManager.getInstance(getActivity()).getIsWorkDay()) {
            if (nowDate < kqDate) {
                if (response.getWorkTime().contains("未打卡")) {
                    isPunchType = false;
                    onSign();
                }
            }
            if (nowDate > nowOffDate) {
                if (response.getOffWorkTime().contains("未打卡")) {
                    if (!response.getWorkTime().contains("未打卡")) {
                        isPunchType = false;
                        onSign();
                    }
                }
            }
        }
    }

    /**
     * Red (c_e24747) while the text contains "未打卡", grey (c_6c6e6f) otherwise.
     */
    public void setTextColor(TextView tv, String value) {
        if (value.contains("未打卡")) {
            tv.setTextColor(getResources().getColor(R.color.c_e24747));
        } else {
            tv.setTextColor(getResources().getColor(R.color.c_6c6e6f));
        }
    }

    /**
     * Changes the text only above 999; smaller counts keep what the caller set.
     */
    public void initSize(int size, TextView tv) {
        if (size > 999) {
            tv.setText("999+");
        }
    }

    /**
     * Maps a percent string to bar progress. "0%" and "100.00%" hide the bar; otherwise the
     * integer part before "." is rescaled: up to 10 becomes p×3, 11–30 becomes 30 +
     * (int)((p-10)×0.9), 31–70 becomes 46 + (int)((p-30)×0.8), and above 70 it is used as is.
     */
    public void autoPro(String percent, ProgressBar progressBar) {
        if (!percent.equals("0%")) {
            if (percent.equals("100.00%")) {
                progressBar.setVisibility(View.GONE);
            } else {
                try {
                    // A string with no "." makes indexOf return -1, so substring throws
                    // StringIndexOutOfBoundsException, which is caught and logged, leaving the bar
                    // as it was.
                    int per = Integer.parseInt(percent.substring(0, percent.indexOf(".")));
                    // Example: "8.00%" gives 8, then 24.
                    if (per <= 10) {
                        per = per * 3;
                    } else if (per <= 30 && per > 10) {
                        // Example: "25.50%" gives 25, then 15, then 30 + (int) 13.5 = 43.
                        per = per - 10;
                        per = 30 + (int) (per * 0.9);
                    } else if (per <= 70 && per > 10 && per > 30) {
                        // Example: "50.00%" gives 40, then 30 + (int) 16.0 = 46, then 62.
                        per = per - 10;
                        per = 30 + (int) ((per - 20) * 0.8);
                        per = per + 10 + 6;
                    }
                    // The bar is made visible only after the parse succeeds.
                    progressBar.setProgress(per);
                    progressBar.setVisibility(View.VISIBLE);
                } catch (StringIndexOutOfBoundsException e) {
                    Log.d("error", e.getMessage());
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Hands the fragment's lifecycle binding to the presenter as an ObservableTransformer.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onLoadMoreRequested() {
    }


    /**
     * The map view is destroyed before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        textureMapView.onDestroy();
        super.onDestroyView();
    }


    /**
     * Exceptions from dismissProgressDialog are logged and dropped, so the punch callbacks carry
     * on after calling this.
     */
    public void dismissDialog() {
        try {
            dismissProgressDialog();
        } catch (Exception e) {
            Log.e(TAG, "dismissDialog: " + e.getMessage());
        }
    }

    /**
     * Requests a location fix and, after checks, sends the punch through mPresenter.office_kq. The
     * client and its listener are set up only on the first call; later calls just start the same
     * client, and the listener stops it on each fix it receives.
     */
    private void onSign() {
        //启动定位
        if (isPunchType) {
            // Manual punches show a "正在打卡..." progress dialog; automatic ones run without one.
            initProgressDialog(false, "正在打卡...");
            showProgressDialog();
        }
        if (mLocationClient != null) {
            mLocationClient.start();
        } else {
            try {
                mLocationClient = new LocationClient(getActivity());    //声明LocationClient类

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "mLocationClient: " + e.getMessage());
            }

            // Options: sign-in purpose, GPS on, bd09ll coordinates to match the map, address
            // lookup and simulated GPS off; no scan span is set here.
            LocationClientOption mLocationClientOption = new LocationClientOption();
            //打开gps
            mLocationClientOption.setOpenGps(true);
            //设置坐标类型
            mLocationClientOption.setCoorType("bd09ll");
            mLocationClientOption.setIsNeedAddress(true);//设置是否需要地址信息，默认为无地址
            mLocationClientOption.setEnableSimulateGps(false);
            mLocationClientOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
            mLocationClient.setLocOption(mLocationClientOption);

            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(final BDLocation latitudeAndLongitude) {
                    // Stopping on the first fix means each start of the client leads to one punch
                    // attempt.
                    mLocationClient.stop();
                    // A mock-GPS probability above 1 ends the attempt; only manual punches show
                    // the message with the probability.
                    if (latitudeAndLongitude.getMockGpsProbability() > 1) {
                        if (isPunchType) {
                            ToastUtil.showShortToast("[" + latitudeAndLongitude.getMockGpsProbability() + "]检测到您的真实位置可能与签到位置不符！");
                        }
                        dismissDialog();
                    } else {
                        if (mKqGroupEntity != null) {
                            // Distance in metres between the fix and the group point, compared
                            // below with kq_range.
                            double distance = DistanceUtil.getDistance(new LatLng(latitudeAndLongitude.getLatitude(),
                                            latitudeAndLongitude.getLongitude()),
                                    new LatLng(Double.parseDouble(mKqGroupEntity.getLat()), Double.parseDouble(mKqGroupEntity.getLng())));
                            Log.d(TAG, "onReceiveLocation" + distance);
                            // On rest days no punch is sent; OfficeAddActivity opens with type 16,
                            // the time, address and coordinates.
                            if (!PreferencesManager.getInstance(getActivity()).getIsWorkDay()) {
                                dismissDialog();
                                Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                                intent.putExtra("type", 16);
                                intent.putExtra("datetime", DateUtils.getSystemDateTime());
                                intent.putExtra("address", latitudeAndLongitude.getAddrStr());
                                intent.putExtra("latitude", latitudeAndLongitude.getLatitude());
                                intent.putExtra("longitude", latitudeAndLongitude.getLongitude());
                                startActivity(intent);
                            } else {
                                // Automatic punches outside the range are dropped silently in the
                                // two windows home_data uses, before start and after work-off; no
                                // dialog was opened for them.
                                if (!isPunchType) {
                                    long nowDate = TimeUtil.getTimeMillis(DateUtils.getTime("HH:mm:ss"));
                                    long dateTime = TimeUtil.getTimeMillis(PreferencesManager.getInstance().getWorkDate() + ":00");
                                    long nowOffDate = TimeUtil.getTimeMillis(PreferencesManager.getInstance().getWorkOffDate() + ":00");
                                    if (nowDate < dateTime) {
                                        if (work_time.contains("未打卡") && distance > mKqGroupEntity.getKq_range()) {
                                            return;
                                        }
                                    }
                                    if (nowDate > nowOffDate) {
                                        if (off_work_time.contains("未打卡") && !work_time.contains("未打卡") && distance > mKqGroupEntity.getKq_range()) {
                                            return;
                                        }
                                    }
                                }
                                // A manual punch outside kq_range opens OfficeKqActivity with the
                                // fix and the group under request 1002, so a RESULT_OK return
                                // reloads statistics.
                                if (distance > mKqGroupEntity.getKq_range() && isPunchType) {
                                    dismissDialog();
                                    Intent officeKqAdress = new Intent(getActivity(), OfficeKqActivity.class);
                                    officeKqAdress.putExtra("lat", latitudeAndLongitude.getLatitude());
                                    officeKqAdress.putExtra("lng", latitudeAndLongitude.getLongitude());
                                    officeKqAdress.putExtra("address", latitudeAndLongitude.getAddrStr());
                                    officeKqAdress.putExtra("officeKqGroupModel", mKqGroupEntity);
                                    officeKqAdress.putExtra("type", "kq_type");
                                    startActivityForResult(officeKqAdress, 1002);
                                } else {

                                    // City, district, town, street and number are joined with no
                                    // separators, missing parts left out.
                                    String address = StringUtils.getString(latitudeAndLongitude.getCity()) + StringUtils.getString(latitudeAndLongitude.getDistrict()) + StringUtils.getString(latitudeAndLongitude.getTown()) + StringUtils.getString(latitudeAndLongitude.getStreet()) + StringUtils.getString(latitudeAndLongitude.getStreetNumber());

                                    // When the group has a BSSID, the connected Wi-Fi BSSID must
                                    // be non-empty and equal to it, or the punch stops with a
                                    // toast; the group's BSSID is sent along. With no group BSSID,
                                    // null is sent.
                                    if (!StringUtils.getString(mKqGroupEntity.getBssid()).equals("")) {
                                        if (StringUtils.getString(WifiUtil.getWifiBSSID(getActivity())).equals("")) {
                                            ToastUtil.showShortToast("当前未连接到考勤WIFI,请重新尝试");
                                            dismissDialog();
                                            return;
                                        }
                                        if (!StringUtils.getString(WifiUtil.getWifiBSSID(getActivity())).equals(StringUtils.getString(mKqGroupEntity.getBssid()))) {
                                            ToastUtil.showShortToast("当前未连接到考勤WIFI,请重新尝试");
                                            dismissDialog();
                                            return;
                                        }
                                        mPresenter.office_kq(StringUtils.getString(latitudeAndLongitude.getLatitude()), StringUtils.getString(latitudeAndLongitude.getLongitude()),
                                                StringUtils.getString(address), StringUtils.getString(mKqGroupEntity.getBssid()), false);
                                    } else {
                                        mPresenter.office_kq(StringUtils.getString(latitudeAndLongitude.getLatitude()), StringUtils.getString(latitudeAndLongitude.getLongitude()),
                                                StringUtils.getString(address), null, false);
                                    }
                                }
                            }
                        } else {
                            // With no group stored the punch fails with a toast.
                            ToastUtil.showShortToast("未设置考勤班组，考勤失败");
                            dismissDialog();
                        }
                    }
                }
            });
            mLocationClient.start();
        }
    }

    /**
     * Warning dialog that an outside touch does not close; confirming opens the notice list, the
     * same screen a tap on tvMessage opens.
     */
    public void infoDialog(String content) {
        SweetAlertDialog successDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.setTitleText(content);
        successDialog.setConfirmText("确定");
        successDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("type", "notice");
                startActivity(intent);
                sweetAlertDialog.dismiss();
            }
        });
        successDialog.show();
    }

    /**
     * Implemented by the host. onRefresh serves pull-to-refresh and post-punch reloads;
     * onHomeRefresh serves changes of period, month, year or users. Arguments: time (empty for
     * types 1 and 3), comma-joined ids, mStatisticsType and isDialog.
     */
    public interface OnRefreshListener {
        void onRefresh(String time, String user_ids, int type, boolean isDialog);

        void onHomeRefresh(String time, String user_ids, int type, boolean isDialog);
    }

    /**
     * Stops the clock tick, which otherwise keeps reposting itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHander.removeCallbacks(mCounter);
    }

    /**
     * finishRefresh runs right after initList, without waiting for the host's load.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新时重新加载统计数据
        initList();
        refreshLayout.finishRefresh();
    }

    /**
     * Only RESULT_OK is handled. 1001 replaces deptUserRes with App.SelectData and rebuilds the
     * ids, so users 3 and 8 give "3,8", then reloads; 1002 only reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // The -1 placeholder is dropped here; the target dialog puts it back before showing.
            deptUserRes.clear();
            mSelectUserIds = "";
            for (DeptUserRes userRes : App.SelectData) {
                mSelectUserIds = mSelectUserIds + (mSelectUserIds.equals("") ? userRes.getId() : "," + userRes.getId());
                deptUserRes.add(userRes);
            }
            if (onRefreshListener != null) {
                String time = "";
                if (mStatisticsType == 2) {
                    time = mYear + "-" + mMonth + "-01";
                } else if (mStatisticsType == 4) {
                    time = mYear + "-01" + "-01";
                }
                onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
            }
        } else if (requestCode == 1002) {
            if (onRefreshListener != null) {
                String time = "";
                if (mStatisticsType == 2) {
                    time = mYear + "-" + mMonth + "-01";
                } else if (mStatisticsType == 4) {
                    time = mYear + "-01" + "-01";
                }
                onRefreshListener.onHomeRefresh(time, mSelectUserIds, mStatisticsType, true);
            }
        }
    }
}
