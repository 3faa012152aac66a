/*
 * Runs the attendance clock-in screen: a fixed, non-interactive map shows the attendance group's
 * allowed circle and a marker at the user's position, while a live clock ticks every second.
 * Start-up position, address and mode come from the launching intent's extras. In most modes each
 * location fix redraws the map and compares the user's distance with the group's range. A tap on
 * the sign button then goes one of two ways: out of range it opens OfficeAddActivity for a
 * field-work entry; in range it submits the clock-in through the presenter, after any Wi-Fi BSSID
 * check. The shared fields lat, lng, address and distance carry the latest fix from the location
 * callback to that click handler.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.AccountEntity;
import com.welnerix.appraisal_assistant.entitys.AddressEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.entitys.office_kq_groupEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.utils.WifiUtil;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

public class OfficeKqActivity extends BaseActivity<OfficeKqContract.View, OfficeKqContract.Presenter> implements OfficeKqContract.View {

    @BindView(R.id.bar_0_view)
    View bar0View;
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
    @BindView(R.id.llSign)
    LinearLayout llSign;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.tv_kq_address)
    TextView tvKqAddress;
    @BindView(R.id.tv_reset_address)
    TextView tvResetAddress;
    @BindView(R.id.lin_kq_bottom)
    LinearLayout linKqBottom;
    @BindView(R.id.linInterior)
    LinearLayout linInterior;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.tvStatusText)
    TextView tvStatusText;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llKqView)
    LinearLayout llKqView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.mCharAvatarView)
    CharAvatarView mCharAvatarView;
    @BindView(R.id.chkKqRange)
    CheckBox chkKqRange;
    @BindView(R.id.chkKqNq)
    CheckBox chkKqNq;

    /**
     * Attendance group passed in as the serializable "officeKqGroupModel" extra. When null, no
     * range circle is drawn and signing is refused.
     */
    private office_kq_groupEntity mKqGroupEntity;
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    /**
     * Stays null if construction in initMapStatus throws, which is why every later use is
     * null-checked.
     */
    private LocationClient mLocationClient;
    private String address = "";
    /**
     * lat and lng start from the intent extras, and each location fix overwrites them; the click
     * handler submits whatever values they hold.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    /**
     * Metres from the last fix to the group's centre. It stays 0 until a fix arrives in a mode
     * other than "wq", so a tap before then takes the in-range branch.
     */
    private double distance;
    /**
     * Main-thread handler that drives the one-second clock in mCounter.
     */
    private Handler mHander = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_kq;
    }

    @Override
    public OfficeKqContract.Presenter createPresenter() {
        return new OfficeKqPresenter(mContext);
    }

    @Override
    public OfficeKqContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The title-bar inset is applied to mToolbar and the status bar uses light icons; the back
        // arrow simply finishes the screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("考勤打卡");
    }

    /**
     * Writes the current time, then reposts itself one second later, so one post keeps the clock
     * running until onDestroy removes the callback.
     */
    private Runnable mCounter = new Runnable() {
        public void run() {
            tvTime.setText(DateUtils.getSystemTime());
            mHander.postDelayed(this, 1000);
        }
    };

    @Override
    public void initViews() {
        // Creates the map and starts location updates. onSign, which initData calls, needs the
        // mBaiduMap that this step assigns.
        initMapStatus();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Initial coordinates and address come from extras read through BaseActivity helpers; they
        // are shown until the first location fix replaces them.
        lat = getBundleDoubleValue("lat");
        lng = getBundleDoubleValue("lng");
        address = getBundleValue("address");

        mKqGroupEntity = (office_kq_groupEntity) getIntent().getSerializableExtra("officeKqGroupModel");

        // The callback is removed before posting so that a repeated initData cannot start a second
        // one-second chain, which would tick the clock twice.
        mHander.removeCallbacks(mCounter);
        mHander.post(mCounter);
        // User info is stored as JSON in preferences; if parsing yields null, the name, status and
        // avatar views are left unset.
        AccountEntity currentUser = new Gson().fromJson(PreferencesManager.getInstance(this).getUserInfo(), AccountEntity.class);
        if (currentUser != null) {
            tvRealName.setText(currentUser.getReal_name());
            if (mKqGroupEntity != null) {
                // Shows the group name with its working hours, e.g. group "HQ" with times 09:00
                // and 18:00 reads "HQ [09:00-18:00]".
                tvStatusText.setText(mKqGroupEntity.getName() + " [" + mKqGroupEntity.getWork_time() + "-" + mKqGroupEntity.getWork_off_time() + "]");
            } else {
                tvStatusText.setText("未设置考勤组");
            }

            // With a portrait URL the photo view is shown; otherwise a character avatar built from
            // the real name replaces it.
            if (!TextUtils.isEmpty(currentUser.getHead_portrait())) {
                Picasso.with(mContext).load(currentUser.getHead_portrait()).placeholder(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.VISIBLE);
                mCharAvatarView.setVisibility(View.GONE);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(imgHead);
                imgHead.setVisibility(View.GONE);
                mCharAvatarView.setVisibility(View.VISIBLE);
                mCharAvatarView.setText(currentUser.getReal_name());
            }
        }

        // Draws the first map state from the extras before any fix arrives.
        onSign(lat, lng);
        // Only in "kq_type" mode are the raw coordinates and the bottom address bar shown.
        if (getBundleValue("type").equals("kq_type")) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("当前位置:" + lat + "," + lng + (mKqGroupEntity != null ? "\n" + "考勤位置:" + mKqGroupEntity.getLat() + "," + mKqGroupEntity.getLng() : ""));
            linKqBottom.setVisibility(View.VISIBLE);
        } else {
            linKqBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(int error) {
    }

    /**
     * 地图设置
     */
    private void initMapStatus() {
        // Zoom and scroll are off both in the options and, below, through the UI settings, so the
        // map can only be moved by code.
        BaiduMapOptions options = new BaiduMapOptions();
        options.zoomControlsEnabled(false); //设置是否显示缩放控件
        options.scaleControlEnabled(false); //设置是否显示比例尺控件
        options.zoomGesturesEnabled(false);//地图缩放禁止
        options.scrollGesturesEnabled(false);//地图拖动禁止
        // The map view is created in code and added to rlMap so that these options apply.
        bmapView = new MapView(mContext, options);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlMap.addView(bmapView, params);
        mBaiduMap = bmapView.getMap();
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);  //禁用所有手势

        // If the location client cannot be created, the method returns with the map already set up
        // but no location updates.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        // Coordinates are requested in bd09ll, the same system used for the group's lat and lng in
        // the distance check.
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        //可选，默认1000，设置发起定位请求的间隔，需要大于等于1000ms才是有效的
        option.setScanSpan(1000);
        option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
        option.setEnableSimulateGps(false); //可选，设置是否需要过滤GPS仿真结果，默认需要
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.Transport);
        mLocationClient.setLocOption(option);
        // Called on every fix, about once a second while the client runs.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(final BDLocation location) {
                // Clears earlier overlays so that the circle and marker are redrawn once, not
                // stacked, on each fix.
                mBaiduMap.clear();
                lat = location.getLatitude();
                lng = location.getLongitude();
                // The address is the concatenation of city, district, town, street and
                // number, with missing parts left out.
                address = StringUtils.getString(location.getCity()) + StringUtils.getString(location.getDistrict()) + StringUtils.getString(location.getTown()) + StringUtils.getString(location.getStreet()) + StringUtils.getString(location.getStreetNumber());

                // In "kq_type" mode the map recentres on the new fix; in other modes onSign keeps
                // the extras' position.
                onSign(lat, lng);
                // Every mode except "wq" runs the mock-location check and the range check; in "wq"
                // the first fix stops updates.
                if (!getBundleValue("type").equals("wq")) {
                    //检测到模拟位置
                    if (location.getMockGpsProbability() > 1) {
                        // A mock probability above 1 shows this warning and closes the screen
                        // without signing.
                        ToastUtil.showShortToast("[" + location.getMockGpsProbability() + "]检测到您的真实位置可能与签到位置不符！");
                        finish();
                        return;
                    }
                    if (mKqGroupEntity != null) {
                        tvKqAddress.setText(StringUtils.getString(address).equals("") ? "当前位置未获取到请退出重试!" : StringUtils.getString(address));
                        // Straight-line distance in metres from the fix to the group's centre; the
                        // click handler reads it later.
                        distance = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(mKqGroupEntity.getLat()), Double.parseDouble(mKqGroupEntity.getLng())));
                        if (getBundleValue("type").equals("kq_type")) {
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText("当前位置:" + location.getLatitude() + "," + location.getLongitude() + "\n" + "考勤位置:" + mKqGroupEntity.getLat() + "," + mKqGroupEntity.getLng());
                        }
                        // Out of range switches the button to field work ("外勤") in red; e.g. 250 m
                        // against a range of 200 is out, while 150 m is in range and shows normal
                        // clock-in ("打卡").
                        if (distance > mKqGroupEntity.getKq_range()) {
                            tvSign.setText("外勤");
                            llSign.setBackgroundResource(R.drawable.circle_translucent_ff5733);
                            linInterior.setBackgroundResource(R.drawable.circle_c_ff5733);
                            chkKqRange.setVisibility(View.VISIBLE);
                            chkKqNq.setVisibility(View.GONE);
                        } else {
                            tvSign.setText("打卡");
                            llSign.setBackgroundResource(R.drawable.circle_kq_exterior);
                            linInterior.setBackgroundResource(R.drawable.circle_kq_interior);
                            chkKqRange.setVisibility(View.GONE);
                            chkKqNq.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without a group only a message is shown, and distance keeps its previous
                        // value.
                        tvKqAddress.setText("未设置考勤组，请于管理员联系");
                    }
                } else {
                    if (mLocationClient != null) {
                        // In "wq" mode one fix is enough, so updates stop here.
                        mLocationClient.stop();
                    }
                }
            }
        });
        // Updates run until the user signs, the screen is destroyed or "wq" mode gets its fix.
        mLocationClient.start();
    }

    /**
     * Adds the group circle and a position marker, and centres the map at zoom 18. It adds
     * overlays without clearing, so the location callback clears the map first.
     */
    public void onSign(double lat, double lng) {
        // 考勤范围圈，仅在设置了考勤组时绘制
        if (mKqGroupEntity != null) {
            // The group's coordinates are strings and are parsed here for each draw.
            LatLng center = new LatLng(Double.parseDouble(mKqGroupEntity.getLat()), Double.parseDouble(mKqGroupEntity.getLng()));
            // The drawn radius is ten metres less than the range, e.g. a range of 200 draws a 190
            // m circle, while the check in the callback uses the full 200.
            CircleOptions ooCircle = new CircleOptions()
                    .center(center)
                    .radius(mKqGroupEntity.getKq_range() - 10)
                    .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                    .stroke(new Stroke(2, 0xAA04448C));
            mBaiduMap.addOverlay(ooCircle);
        }
        LatLng latLng;
        // Only "kq_type" follows the lat and lng arguments; other modes always centre on the
        // original extras.
        if (getBundleValue("type").equals("kq_type")) {
            latLng = new LatLng(lat, lng);
        } else {
            latLng = new LatLng(Double.parseDouble(getBundleValue("lat")), Double.parseDouble(getBundleValue("lng")));
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Returning true consumes marker taps, so tapping the marker does nothing.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
        Bundle bundle = new Bundle();
        // The marker is drawn 40 pixels off its position along y and carries an empty extra
        // bundle.
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(bitmap).yOffset(40)
                .extraInfo(bundle);
        mBaiduMap.addOverlay(options);
    }

    @Override
    public void survey_poi_search_data(AddressEntity model) {

    }


    /**
     * Success callback from the presenter: it stores the returned status, shows a toast with the
     * user name, and returns RESULT_OK to the caller.
     */
    @Override
    public void kq_ok(KqEntity model) {
        PreferencesManager.getInstance().setKqStatus(model.getOfficeKqStatus());
        ToastUtil.showShortToast(PreferencesManager.getInstance().getUserName() + "打卡成功");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.llSign, R.id.llBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSign:
                // Without a group, signing stops here and location updates keep running.
                if (mKqGroupEntity == null) {
                    ToastUtil.showShortToast("未设置考勤组，无法完成考勤，请于管理员联系");
                    break;
                }
                // Stops updates so that lat, lng and address stay fixed while the entry is
                // submitted or the next screen is open.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                // Out of range hands the current position, address and time to OfficeAddActivity,
                // under request code 1000, as a field-work entry.
                if (distance > mKqGroupEntity.getKq_range()) {
                    Intent intent = new Intent(OfficeKqActivity.this, OfficeAddActivity.class);
                    intent.putExtra("type", Constants.OFFICE.外勤);
                    intent.putExtra("datetime", DateUtils.getSystemDateTime());
                    intent.putExtra("address", address);
                    intent.putExtra("latitude", lat);
                    intent.putExtra("longitude", lng);
                    startActivityForResult(intent, 1000);
                } else {
                    // If the group has a BSSID, the device must be on that exact Wi-Fi network;
                    // otherwise the position alone is enough.
                    if (!StringUtils.getString(mKqGroupEntity.getBssid()).equals("")) {
                        // Not connected, or a BSSID that does not match, gives the same toast and
                        // restarts updates so that the user can try again.
                        if (StringUtils.getString(WifiUtil.getWifiBSSID(this)).equals("")) {
                            ToastUtil.showShortToast("当前未连接到考勤WIFI,请重新尝试");
                            if (mLocationClient != null) {
                                mLocationClient.start();
                            }
                            return;
                        }
                        if (!StringUtils.getString(WifiUtil.getWifiBSSID(this)).equals(StringUtils.getString(mKqGroupEntity.getBssid()))) {
                            ToastUtil.showShortToast("当前未连接到考勤WIFI,请重新尝试");
                            if (mLocationClient != null) {
                                mLocationClient.start();
                            }
                            return;
                        }
                        // Submits the frozen position, the address and the matching BSSID; the
                        // presenter reports success through kq_ok.
                        mPresenter.office_kq(StringUtils.getString(lat), StringUtils.getString(lng), address, StringUtils.getString(WifiUtil.getWifiBSSID(this)), 1);
                    } else {
                        // Groups with no BSSID submit null for it.
                        mPresenter.office_kq(StringUtils.getString(lat), StringUtils.getString(lng), address, null, 1);
                    }
                }
                break;
            case R.id.llBottom:
                Intent intent = new Intent();
                // Opens the system location settings; onResume shows the result when the user
                // comes back.
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its streams to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved field-work entry ends this screen with RESULT_OK too; a cancelled one restarts
        // the location updates stopped at tap time.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 1000 && mLocationClient != null) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without fine-location permission only the settings shortcut is shown. With permission
        // but both GPS and network location off, the sign-in view is also hidden. Once location
        // is on again, the shortcut is hidden and the sign-in view shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 是否gps模式
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // 是否网络定位模式
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Fine-location permission is granted here; the sign-in view is hidden only when
            // neither GPS nor network location is enabled.
            if (!gps && !network) {
                llBottom.setVisibility(View.VISIBLE);
                llKqView.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.GONE);
                llKqView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock and the location client before teardown so that no callbacks reach views
        // that are being destroyed.
        mHander.removeCallbacks(mCounter);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
