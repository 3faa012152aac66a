/*
 * A screen for signing in at a survey site, managing the people on the survey, and submitting
 * survey start time, end time and remarks. initViews requests the survey by its bundle
 * "survey_id", and survey_get_id_success stores the reply in mRequest, rebuilds the surveyor list
 * and starts a first location fix that draws the target marker. Each location fix writes latitude,
 * longitude, SignAddress, probability and distance, and onViewClicked reads these to allow or
 * refuse sign-in and to open the larger map. Each change to the surveyor list goes through the
 * presenter, and each success re-fetches the survey, so mRequest and mPersonList are replaced
 * after every change.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.project.adapter.SurveyByAdapter;
import com.welnerix.appraisal_assistant.main.survey.depart.SurveyDepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_attachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.request.BaiDuMapAddressRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.SysDictDataMapSearchReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeSurveySignActivity extends BaseActivity<SurveyMapContract.View, SurveyMapContract.Presenter> implements SurveyMapContract.View {


    /**
     * Replaced by a new instance on each onLocation or onSign call; onDestroy stops only the most
     * recent one.
     */
    private LocationClient mLocationClient;
    /**
     * Taken from the map view in initMapStatus; all markers, circles and the location dot are
     * drawn on it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Straight-line distance in meters from the latest fix to the survey's appraiser coordinates.
     * It stays 0 until the first fix arrives, and the rlMap click uses that to tell whether a fix
     * has arrived.
     */
    private double distance;
    /**
     * Built from city, district, town, street and street number of the latest fix; sent with the
     * sign-in request and passed to the attendance screen.
     */
    private String SignAddress = "";
    /**
     * Together with longitude, this is 0.0 until a fix arrives; the sign-in click refuses to
     * proceed while both are 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Mock-GPS probability reported with the latest fix; sign-in is refused while it is above 1.
     */
    private int probability;
    private SurveyByAdapter mPersonAdapter;
    /**
     * After a survey load, index 0 holds a placeholder entity with id -1 (the add tile), followed
     * by the survey's people. The adapter receives this same list through setNewData.
     */
    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();

    /**
     * Found with findViewById rather than bound; shown only while the latest distance is over 100
     * meters.
     */
    private TextView marqueeTextView;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.textureMapView)
    TextureMapView MapView;
    @BindView(R.id.rlMap)
    FrameLayout rlMap;
    @BindView(R.id.llSign)
    LinearLayout llSign;
    @BindView(R.id.llReCallBottom)
    LinearLayout llReCallBottom;
    @BindView(R.id.linSignBg)
    LinearLayout linSignBg;
    @BindView(R.id.linOutSignBg)
    LinearLayout linOutSignBg;
    @BindView(R.id.chkSignAddress)
    CheckBox chkSignAddress;
    @BindView(R.id.llLocationTag)
    LinearLayout llLocationTag;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rvFZKCY)
    RecyclerView rvFZKCY;
    @BindView(R.id.csSurveyStartTime)
    CaptionSelectView csSurveyStartTime;
    @BindView(R.id.csSurveyEndTime)
    CaptionSelectView csSurveyEndTime;
    @BindView(R.id.edBZ)
    CaptionInputView edBZ;
    @BindView(R.id.linSubmit)
    LinearLayout linSubmit;
    @BindView(R.id.btnReCallButton)
    Button btnReCallButton;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.btnButton)
    Button btnButton;
    /**
     * Read from the bundle in initViews. A value of 3 shows the re-survey layout with a read-only
     * remark, and 13 enables the time pickers.
     */
    private int entry_type;
    private static final String TAG = HomeSurveySignActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_sign;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MapView.onResume();
    }

    @Override
    protected void onPause() {
        MapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        MapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public SurveyMapContract.Presenter createPresenter() {
        return new SurveyMapPresenter(mContext);
    }


    @OnClick({R.id.btnButton, R.id.llLocation, R.id.rlMap, R.id.ivPhoto, R.id.llLocationTag, R.id.llNavigation, R.id.llSign, R.id.btnReCallButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends whatever the time fields and remark hold now. These are either values loaded
            // from the server or picker output in the "yyyy-MM-dd HH:mm" form.
            case R.id.btnButton://提交
                BizUpdateReportUserIdReqRes req1 = new BizUpdateReportUserIdReqRes();
                req1.setSurvey_id(getBundleIntValue("survey_id"));
                req1.setSurvey_start_time(csSurveyStartTime.getValue());
                req1.setSurvey_end_time(csSurveyEndTime.getValue());
                req1.setSurvey_remark(edBZ.getValue());
                mPresenter.submitSurvey(req1);
                break;
            case R.id.btnReCallButton://重新查勘
                mPresenter.resurvey(new IdReqRes(getBundleIntValue("survey_id")));
                break;
            case R.id.ivPhoto:
                // Reads mRequest, so it needs a loaded survey. Both "project_no" and "survey_no"
                // carry the project object number.
                Intent photoIntent = new Intent(this, PhotoActivity.class);
                photoIntent.putExtra("objectImageList", new Gson().toJson(mRequest.getObjectImageList()));
                photoIntent.putExtra("appraisal_purpose_id", mRequest.getAppraisal_purpose_id());
                photoIntent.putExtra("project_object_id", mRequest.getProject_object_id());
                photoIntent.putExtra("project_no", mRequest.getProject_object_no());
                photoIntent.putExtra("survey_no", mRequest.getProject_object_no());
                startActivity(photoIntent);
                break;
            case R.id.llLocation:
                // Stops the current client before onLocation replaces the field with a new one;
                // the old client's repeating requests would otherwise keep running unreferenced.
                if (mLocationClient != null) {
                    //关闭定位请求
                    mLocationClient.stop();
                }
                // "location" mode centers the map on the user's own position when the user is 200
                // meters or more from the target.
                onLocation("location");
                break;
            case R.id.llLocationTag:
                if (mLocationClient != null) {
                    //关闭定位请求
                    mLocationClient.stop();
                }
                // "mark" mode centers the map on the target with its 100-meter circle when the
                // user is 200 meters or more from it.
                onLocation("mark");
                break;
            case R.id.llNavigation:
                onSign();
                break;
            case R.id.llSign:
                // Checks run in order: mock location, then no fix yet, then distance. For example,
                // probability 0 and distance 150 gives the "arrive first" toast, while distance 80
                // sends the sign-in request.
                if (probability > 1) {
                    ToastUtil.showShortToast("[" + probability + "]检测到您的真实位置可能与签到位置不符！");
                    return;
                }
                if (latitude == 0.0 && longitude == 0.0) {
                    ToastUtil.showShortToast("正在加载当前位置");
                    return;
                }
                // The 100-meter limit matches the radius of the circle drawn around the target in
                // onLocation.
                if (distance > 100) {
                    ToastUtil.showShortToast("请先到达标注位置附近时再进行签到！");
                } else {
                    // Uses the coordinates and address from the most recent fix; the sign-in
                    // success callback reuses them for the attendance screen.
                    BizSurveySignInReqRes bizObjectSignInReqRes = new BizSurveySignInReqRes();
                    bizObjectSignInReqRes.setLat(latitude);
                    bizObjectSignInReqRes.setLng(longitude);
                    bizObjectSignInReqRes.setSurvey_id(getBundleIntValue("survey_id"));
                    bizObjectSignInReqRes.setProject_id(mRequest.getProject_id());
                    bizObjectSignInReqRes.setProject_object_no(mRequest.getProject_object_no());
                    bizObjectSignInReqRes.setSign_address(SignAddress);
                    mPresenter.survey_sign_in(bizObjectSignInReqRes);
                }
                break;
            case R.id.rlMap:
                // A distance above 0 is the sign that a fix has arrived. The opened map screen
                // returns with request code 1002, which re-fetches the survey in onActivityResult.
                if (distance > 0) {
                    Intent intent = new Intent(this, SurveyMapActivity.class);
                    intent.putExtra("type", "survey_sign");
                    intent.putExtra("survey_id", getBundleIntValue("survey_id"));
                    intent.putExtra("project_to_do_status", 1);
                    intent.putExtra("distance", distance);
                    intent.putExtra("lat", mRequest.getAppraiser_latitude());
                    intent.putExtra("lng", mRequest.getAppraiser_longitude());
                    // The same serialized survey is passed under both "bizObjectList" and
                    // "survey_list".
                    intent.putExtra("bizObjectList", new Gson().toJson(mRequest));
                    intent.putExtra("survey_list", new Gson().toJson(mRequest));
                    startActivityForResult(intent, 1002);
                } else {
                    ToastUtil.showShortToast("正在加载当前位置");
                }
                break;
        }
    }

    @Override
    public void initViews() {
        Log.e(TAG, "initViews: " + PreferencesManager.getInstance(this).getKqStatus());
        entry_type = getBundleIntValue("entry_type");
        // The reply arrives in survey_get_id_success, which sets mRequest; location callbacks and
        // most clicks read mRequest, so they depend on this request having completed.
        mPresenter.survey_get_id(new IdReqRes(getBundleIntValue("survey_id")));
        marqueeTextView = (TextView) findViewById(R.id.marqueeTextView);
        initMapStatus();
        //仅 entry_type 为 13 时可选择查勘时间
        if (entry_type == 13) {
            // For other entry types, no click listener is set, and the time fields only show the
            // values loaded from the survey.
            csSurveyStartTime.setSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(csSurveyStartTime);
                }
            });
            csSurveyEndTime.setSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(csSurveyEndTime);
                }
            });
        }
    }


    /**
     * 隐藏地图标志和缩放控件，并禁用地图手势
     */
    private void initMapStatus() {
        // The type check means a view at child index 1 is hidden only if it is an ImageView or
        // ZoomControls; any other view there stays visible.
        View child = MapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        MapView.showScaleControl(false);
        MapView.showZoomControls(false);
        mBaiduMap = MapView.getMap();
        // With all gestures off, the embedded map cannot be panned or zoomed and only shows what
        // the code centers on it.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Moves the camera to the point at zoom 18. With true, it shows the location dot there; with
     * false, it turns the location layer off and adds a marker icon. When it is called twice in a
     * row, the camera ends on the second point.
     */
    private void addMarker(LatLng point, boolean isShowLocationPosition) {
        MapStatus.Builder builder;
        builder = new MapStatus.Builder();
        builder.target(point).zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Returns true, so every marker tap is treated as handled.
            public boolean onMarkerClick(final Marker marker) {
                marker.getExtraInfo().getInt("id");
                return true;
            }
        });
        if (isShowLocationPosition) {
            mBaiduMap.setMyLocationEnabled(true);
            MyLocationData locData = new MyLocationData.Builder().latitude(point.latitude).longitude(point.longitude).build();
            mBaiduMap.setMyLocationData(locData);
            // FOLLOWING mode keeps the camera on the location dot; the null argument leaves the
            // default dot icon.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            mBaiduMap.setMyLocationConfiguration(config);
        } else {
            mBaiduMap.setMyLocationEnabled(false);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
            Bundle bundle = new Bundle();
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Centers the camera on point, but the location data and the marker both go to point1. The
     * location layer is enabled and then disabled, so it ends off.
     */
    private void defaultMarker(LatLng point1, LatLng point) {
        MapStatus.Builder builder;
        builder = new MapStatus.Builder();
        builder.target(point).zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                marker.getExtraInfo().getInt("id");
                return true;
            }
        });
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder().latitude(point1.latitude).longitude(point1.longitude).build();
        mBaiduMap.setMyLocationData(locData);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfiguration(config);

        mBaiduMap.setMyLocationEnabled(false);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
        Bundle bundle = new Bundle();
        OverlayOptions option = new MarkerOptions().position(point1).icon(bitmap).extraInfo(bundle);
        mBaiduMap.addOverlay(option);
    }

    /**
     * Creates and starts a fresh client for each call. Every branch of the callback stops that
     * client after the first fix, so each call yields at most one handled fix. The type is
     * "location", "mark" or "default_location".
     */
    private void onLocation(final String type) {
        try {
            mLocationClient = new LocationClient(this); // 声明LocationClient类实例并配置定位参数
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured as final so the callback stops the client that produced the fix, even if a
        // later call has replaced mLocationClient.
        final LocationClient client = mLocationClient;
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        // Requests repeat every 1000 ms until stop is called; the callback stops the client after
        // its first run.
        locationOption.setScanSpan(1000);// 设置发起定位请求的间隔时间
        locationOption.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        locationOption.setEnableSimulateGps(false);
        locationOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.Transport); // 设置定位场景
        mLocationClient.setLocOption(locationOption);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) { // 定位请求回调函数
                // Removes all overlays so each fix redraws the markers and circle from scratch.
                mBaiduMap.clear();
                probability = bdLocation.getMockGpsProbability();
                SignAddress = StringUtils.getString(bdLocation.getCity()) + StringUtils.getString(bdLocation.getDistrict()) + StringUtils.getString(bdLocation.getTown()) + StringUtils.getString(bdLocation.getStreet()) + StringUtils.getString(bdLocation.getStreetNumber());
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                chkSignAddress.setText(SignAddress);
                mBaiduMap.setMyLocationEnabled(true);
                // Reads mRequest, so a fix handled before survey_get_id_success has set it cannot
                // compute the distance. The result is in meters.
                distance = DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                        new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude()));
                marqueeTextView.setVisibility(distance > 100 ? View.VISIBLE : View.GONE);
                // Under 200 meters, both points and the circle are drawn whatever the type, and
                // both toggle buttons are hidden. For example, at 150 meters both points show, the
                // marquee is visible, and sign-in is still refused because 150 is above 100.
                if (distance < 200) {
                    llLocationTag.setVisibility(View.GONE);
                    llLocation.setVisibility(View.GONE);
                    LatLng pointTag = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                    LatLng pointLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    // The target marker is added first and the user's dot second, so the camera
                    // ends centered on the user.
                    addMarker(pointTag, false);
                    addMarker(pointLocation, true);
                    // The 100-meter radius outlines the area where sign-in is allowed.
                    OverlayOptions ooCircle = new CircleOptions().center(pointTag)
                            .radius(100).fillColor(StringUtils.getColorWithAlpha(0.1F, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xAA04448C));
                    mBaiduMap.addOverlay(ooCircle);
                    // Returns before the type branches, so the toggle visibility set just above is
                    // kept.
                    client.stop();
                    return;
                }
                // At 200 meters or more, the type picks the view. "mark" and "location" each show
                // the button for the other view, so the user can switch back and forth.
                if (type.equals("mark")) {
                    LatLng pointTag = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                    addMarker(pointTag, false);
                    OverlayOptions ooCircle = new CircleOptions().center(pointTag)
                            .radius(100).fillColor(StringUtils.getColorWithAlpha(0.1F, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xAA04448C));
                    mBaiduMap.addOverlay(ooCircle);
                    llLocationTag.setVisibility(View.GONE);
                    llLocation.setVisibility(View.VISIBLE);
                } else if (type.equals("location")) {
                    LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    addMarker(point, true);
                    llLocationTag.setVisibility(View.VISIBLE);
                    llLocation.setVisibility(View.GONE);
                } else if (type.equals("default_location")) {
                    LatLng pointTag = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                    addMarker(pointTag, false);
                    OverlayOptions ooCircle = new CircleOptions().center(pointTag)
                            .radius(100).fillColor(StringUtils.getColorWithAlpha(0.1F, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xAA04448C));
                    mBaiduMap.addOverlay(ooCircle);
                }

                client.stop();
            }
        });
        mLocationClient.start();
    }


    /**
     * Takes one fix, then asks the Baidu Map app for a transit route from the current position to
     * the survey's appraiser coordinates, labelled with both addresses.
     */
    private void onSign() {
        try {
            mLocationClient = new LocationClient(this); // 声明LocationClient类实例并配置定位参数
        } catch (Exception e) {
            e.printStackTrace();
        }
        final LocationClient client = mLocationClient;
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        locationOption.setScanSpan(1000);// 设置发起定位请求的间隔时间
        locationOption.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        locationOption.setEnableSimulateGps(false);
        locationOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.Transport); // 设置定位场景
        mLocationClient.setLocOption(locationOption);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) { // 定位请求回调函数
                // 以当前定位点为起点
                LatLng sttLatLngBD09 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // 以标注位置为终点
                LatLng endLatLngGCJ02 = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                // 设置起终点信息
                RouteParaOption
                        param = new RouteParaOption()
                        .startPoint(sttLatLngBD09)
                        .endPoint(endLatLngGCJ02)
                        .startName(bdLocation.getAddrStr())
                        .endName(mRequest.getAppraiser_address())
                        .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
                // A failure to open the route is printed and logged only; the client is still
                // stopped afterwards.
                try {
                    BaiduMapRoutePlan.openBaiduMapTransitRoute(param, HomeSurveySignActivity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onReceiveLocation: " + e.getMessage());
                }
                BaiduMapRoutePlan.finish(HomeSurveySignActivity.this);
                client.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    public void initListeners() {
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("待查勘");
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns RESULT_OK on the back arrow, so the caller's result handler runs on
                // every exit through this button.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Starts empty; survey_get_id_success later hands it mPersonList.
        mPersonAdapter = new SurveyByAdapter(null);
        rvFZKCY.setLayoutManager(new FlowLayoutManager(mContext, true));
        rvFZKCY.setNestedScrollingEnabled(false);
        rvFZKCY.setAdapter(mPersonAdapter);
        mPersonAdapter.setButtonClickListener(new SurveyByAdapter.ButtonClickListener() {
            @Override
            public void ButtonOnLongClick(final biz_survey_byEntity entity, final int position) {
                // The placeholder add tile ignores long presses.
                if (entity.getId() == -1) {
                    return;
                }
                InfoDialog dialog = new InfoDialog(mContext, "", "是否设置为主查勘人？");
                dialog.setCancelButtonText("否");
                dialog.setConfirmButtonText("是");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clears every major flag, then marks the chosen one. Position indexes
                        // mPersonList directly because the adapter holds that same list.
                        for (int i = 0; i < mPersonList.size(); i++) {
                            mPersonList.get(i).setIs_major(false);
                        }
                        mPersonList.get(position).setIs_major(true);
                        // Drops the placeholder before sending. For example, [placeholder,
                        // A(major), B] with B chosen sends [A, B(major)]. The success callback
                        // re-fetches the survey, which restores the placeholder.
                        mPersonList.remove(0);
                        bizSurveyByResReq bizSurveyByResReq = new bizSurveyByResReq();
                        bizSurveyByResReq.setList(mPersonList);
                        mPresenter.biz_survey_add(bizSurveyByResReq);
                    }
                });
                dialog.show();

            }
        });
        mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                biz_survey_byEntity entity = mPersonAdapter.getItem(position);
                // Tapping the placeholder first clears App.SelectData, so onActivityResult reads
                // only the picks made in the selector. The department list is requested once;
                // after that the cached list opens the selector directly.
                if (entity.getId() == -1) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (deptList == null || deptList.size() == 0) {
                        initDeptList();
                    } else {
                        Intent intent = new Intent(HomeSurveySignActivity.this, SurveyDepartmentSelectorActivity.class);
                        intent.putExtra("deptList", (Serializable) deptList);
                        // Passes the current surveyors, major first as ordered in
                        // survey_get_id_success.
                        intent.putExtra("list", (Serializable) deptUserRes);
                        intent.putExtra("type", 3);
                        intent.putExtra("is_leader", true);
                        intent.putExtra("chooseMode", true);
                        startActivityForResult(intent, 1001);
                    }
                } else {
                    InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The major surveyor and the signed-in user cannot be removed; both
                            // cases stop with a toast before any request is sent.
                            biz_survey_byEntity entity = mPersonList.get(position);
                            int currentID = Integer.parseInt(getUserId_2());
                            if (entity.isIs_major()) {
                                ToastUtil.showShortToast("主查勘人不允许删除");
                                return;
                            }
                            if (currentID == entity.getUser_id()) {
                                ToastUtil.showShortToast("查勘人不允许删除自己");
                                return;
                            }
                            if (entity.getUser_id() == mPersonList.get(position).getUser_id()) {
                                mPersonList.remove(entity);
                            }
                            // Deletes by survey_by_id. The success callback re-fetches the survey,
                            // which rebuilds the list from the server.
                            IdReqRes request = new IdReqRes();
                            request.setId(entity.getSurvey_by_id());
                            mPresenter.biz_survey_delete(request);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private void initDeptList() {
        DeptReq req = new DeptReq();
        // Requests the top-level list (parent 0, page 1, empty keyword, type 1); the reply arrives
        // in dept_user_list.
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req);
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public void getTemplateListByType(List<sys_attachmentEntity> data) {

    }


    @Override
    public void edit_object_success(HomeSurveyListEntity entity) {
    }


    @Override
    public void get_content_by_districtid(List<sys_district_contentEntity> list) {

    }

    @Override
    public void getLatLngRangeData(List<sys_district_contentEntity> data) {

    }

    @Override
    public void get_address_by_latlng(BaiDuMapAddressRes res) {

    }


    @Override
    public void survey_sign_in_ok() {
        llSign.setVisibility(View.GONE);
        btnButton.setVisibility(View.VISIBLE);
        linSubmit.setVisibility(View.VISIBLE);
        if (PreferencesManager.getInstance(this).getKqStatus() > 0) {
            Intent intent2 = new Intent(this, OfficeAddActivity.class);
            intent2.putExtra("type", 16);
            intent2.putExtra("datetime", DateUtils.getSystemDateTime());
            intent2.putExtra("address", SignAddress);
            intent2.putExtra("latitude", latitude);
            intent2.putExtra("longitude", longitude);
            startActivity(intent2);
        }
    }

    @Override
    public void survey_add_lacal_latlng_ok() {

    }

    @Override
    public void submitSurvey_ok() {
        // Closes the screen after a successful submit, without setting a result.
        ToastUtil.showShortToast("提交成功");
        finish();
    }

    @Override
    public void biz_survey_add_success(String s) {
        // Re-fetches so the surveyor list and mRequest match the server after the add.
        mPresenter.survey_get_id(new IdReqRes(getBundleIntValue("survey_id")));
        ToastUtil.showShortToast(s);
    }

    /**
     * Null until the first survey reply; read by location callbacks and by most click branches.
     */
    private bizObjectList mRequest;

    @Override
    public void survey_get_id_success(bizObjectList bizObjectList) {
        // Empties both lists before rebuilding, so repeated loads do not duplicate entries.
        mPersonList.removeAll(mPersonList);
        deptUserRes.removeAll(deptUserRes);
        mRequest = bizObjectList;
        // Runs only after mRequest is assigned, because the location callback reads the target
        // coordinates from it.
        onLocation("default_location");
        // Entry type 3 hides sign-in and submit, shows the re-survey button, and makes the remark
        // non-editable.
        if (entry_type == 3) {
            llSign.setVisibility(View.GONE);
            btnButton.setVisibility(View.GONE);
            linSubmit.setVisibility(View.VISIBLE);
            llReCallBottom.setVisibility(View.VISIBLE);
            btnReCallButton.setText("重新查勘");
            edBZ.setFalseEdit();
        } else {
            // Sign-in counts as done when the survey object has both a nonzero sign-in latitude
            // and a nonzero sign-in longitude.
            if (bizObjectList.getSurveyObject() != null && bizObjectList.getSurveyObject().getSign_in_latitude() != 0.0 && bizObjectList.getSurveyObject().getSign_in_longitude() != 0.0) {
                llSign.setVisibility(View.GONE);
                btnButton.setVisibility(View.VISIBLE);
                linSubmit.setVisibility(View.VISIBLE);
            } else {
                llSign.setVisibility(View.VISIBLE);
                btnButton.setVisibility(View.GONE);
                linSubmit.setVisibility(View.GONE);
            }
        }
        // Puts the major surveyor at index 0 and appends the others in order. For example, [B,
        // A(major), C] becomes [A, B, C].
        for (int i = 0; i < bizObjectList.getSurveyByList().size(); i++) {
            if (bizObjectList.getSurveyByList().get(i).isIs_major()) {
                deptUserRes.add(0, new DeptUserRes(
                        bizObjectList.getSurveyByList().get(i).getUser_id(),
                        bizObjectList.getSurveyByList().get(i).getSurvey_by_id(),
                        bizObjectList.getSurveyByList().get(i).getUser_name(), bizObjectList.getSurveyByList().get(i).isIs_major()));
            } else {
                deptUserRes.add(new DeptUserRes(
                        bizObjectList.getSurveyByList().get(i).getUser_id(),
                        bizObjectList.getSurveyByList().get(i).getSurvey_by_id(),
                        bizObjectList.getSurveyByList().get(i).getUser_name(), bizObjectList.getSurveyByList().get(i).isIs_major()));
            }
        }
        // The placeholder goes first, then the server's list in server order.
        mPersonList.add(new biz_survey_byEntity(-1));
        mPersonList.addAll(bizObjectList.getSurveyByList());
        mPersonAdapter.setNewData(mPersonList);
        tvAddress.setText(StringUtils.getString(bizObjectList.getAppraiser_address()));
        // The times and remark are filled only when the reply has a survey object; otherwise the
        // fields keep their previous values.
        if (bizObjectList.getSurveyObject() != null) {
            csSurveyStartTime.setValue(StringUtils.getString(bizObjectList.getSurveyObject().getSurvey_start_time()));
            csSurveyEndTime.setValue(StringUtils.getString(bizObjectList.getSurveyObject().getSurvey_end_time()));
            edBZ.setValue(StringUtils.getString(bizObjectList.getSurveyObject().getSurvey_remark()));
        }
    }

    @Override
    public void biz_survey_delete_success(String s) {
        mPresenter.survey_get_id(new IdReqRes(getBundleIntValue("survey_id")));
        ToastUtil.showShortToast(s);
    }

    @Override
    public void survey_poi_search_data(List<SysDictDataMapSearchReqRes> data) {

    }

    @Override
    public void survey_poi_update_ok() {

    }

    /**
     * deptList caches the department list for the selector. deptUserRes holds the current
     * surveyors, passed to the selector as preselected.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    public List<DeptUserRes> deptUserRes = new ArrayList<>();

    @Override
    public void dept_user_list(List<DeptUserRes> data) {
        // On an empty or null reply, nothing is cached, so the next tap on the add tile requests
        // the list again.
        if (data == null || data.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            // Caches the list, then opens the selector; this path does not send "is_leader",
            // unlike the cached path.
            deptList = data;
            Intent intent = new Intent(HomeSurveySignActivity.this, SurveyDepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) deptList);
            intent.putExtra("chooseMode", true);
            intent.putExtra("type", 3);
            intent.putExtra("list", (Serializable) deptUserRes);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void resurvey_ok(String s) {
        ToastUtil.showShortToast(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                mPersonList.removeAll(mPersonList);
                deptUserRes.clear();
                // A -1 entry is placed first, and each pick is inserted at size-1, which keeps -1
                // at the end. For example, picks X and Y give [-1], then [X, -1], then [X, Y, -1].
                deptUserRes.add(new DeptUserRes(-1));
                //将选择的人员作为查勘人提交，第一位为主查勘人
                for (int j = 0; j < App.SelectData.size(); j++) {
                    deptUserRes.add(deptUserRes.size() - 1, App.SelectData.get(j));
                    biz_survey_byEntity byEntity = new biz_survey_byEntity();
                    DeptUserRes entity = App.SelectData.get(j);
                    // The first pick becomes the major surveyor. Every entry gets id 0, and its
                    // survey_by_id is taken from the pick's parent_id.
                    if (j == 0) {
                        byEntity.setUser_name(entity.getName());
                        byEntity.setUser_id(entity.getId());
                        byEntity.setSurvey_by_id(entity.getParent_id());
                        byEntity.setSurvey_id(mRequest.getSurvey_id());
                        byEntity.setIs_major(true);
                        byEntity.setId(0);
                    } else {
                        byEntity.setUser_name(entity.getName());
                        byEntity.setUser_id(entity.getId());
                        byEntity.setSurvey_by_id(entity.getParent_id());
                        byEntity.setSurvey_id(mRequest.getSurvey_id());
                        byEntity.setIs_major(false);
                        byEntity.setId(0);
                    }
                    mPersonList.add(byEntity);
                }
                // The sent list has no placeholder; the success callback re-fetches the survey,
                // which adds it back.
                bizSurveyByResReq bizSurveyByResReq = new bizSurveyByResReq();
                bizSurveyByResReq.setList(mPersonList);
                mPresenter.biz_survey_add(bizSurveyByResReq);
            } else if (requestCode == 1002) {
                // Reloads the survey after returning from the map screen.
                mPresenter.survey_get_id(new IdReqRes(getBundleIntValue("survey_id")));
            }
        }
    }


    /**
     * Picks year through minute with no seconds. It starts at the date parsed from the field's
     * current value, and its range bounds come from DateUtils.getCurrentYear and
     * getCurrentSixMonth.
     */
    private void showTimePicker(final CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(HomeSurveySignActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the pick in "yyyy-MM-dd HH:mm" form; the submit branch sends this string
                // as is.
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的标签
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();

        pvTime.show();
    }


    @Override
    public SurveyMapContract.View createView() {
        // The activity itself serves as the presenter's view.
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to bindToLifecycle so the presenter's streams follow this activity's
        // lifecycle.
        return bindToLifecycle();
    }


}
