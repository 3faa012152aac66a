/*
 * Shows one background-analysis record as a form, for adding a new record or editing or deleting
 * an existing one, with a small map preview of the record's boundary polygon. The "type" bundle
 * value picks the mode, and the serializable "list" extra, when present, fills the form.
 * initListeners builds the map, and initData then draws the stored boundary on it, so initViews
 * (which loads listEntity) and initListeners must both run before initData. Tapping the map opens
 * BgAnalysisMapActivity with request code 1002; onActivityResult stores the area it returns and
 * redraws it. Save validates the form and passes an AddListReqRes to the presenter's addId or
 * editId. The presenter answers through the get...Success callbacks, which close the screen.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisDetailsContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.BgAnalysisDetailsPresenter;
import com.welnerix.appraisal_assistant.request.AddListReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity serves as its own contract view, since createView returns this. The presenter
 * reports back only through the overridden callbacks at the end of the class.
 */
public class BgAnalysisDetailsActivity extends BaseActivity<BgAnalysisDetailsContract.View,BgAnalysisDetailsContract.Presenter> implements BgAnalysisDetailsContract.View {

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.llReCallBottom)
    LinearLayout llReCallBottom;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.edTitle)
    CaptionInputView edTitle;
    @BindView(R.id.edContent)
    CaptionInputView edContent;
    @BindView(R.id.edUse)
    CaptionInputView edUse;
    @BindView(R.id.chk_fz)
    CheckBox chkFz;
    @BindView(R.id.chkZNTJ)
    CheckBox chkZNTJ;
    @BindView(R.id.edHistoricalCount)
    CaptionInputView edHistoricalCount;
    @BindView(R.id.edHistoricalMin)
    CaptionInputView edHistoricalMin;
    @BindView(R.id.edHistoricalMax)
    CaptionInputView edHistoricalMax;
    @BindView(R.id.edYearCount)
    CaptionInputView edYearCount;
    @BindView(R.id.edYearMin)
    CaptionInputView edYearMin;
    @BindView(R.id.edYearMax)
    CaptionInputView edYearMax;
    @BindView(R.id.edHousingPrice)
    CaptionInputView edHousingPrice;
    @BindView(R.id.edFloating)
    CaptionInputView edFloating;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    /**
     * The record being edited, read from the "list" extra in initViews. When it is null, initData
     * only installs a map-tap listener and nothing is prefilled.
     */
    private BgAnalysisListEntity listEntity;
    private MapView bmapView;
    private LocationClient mLocationClient;
    /**
     * Map centre, with zero meaning unknown. initMapStatus falls back to device location when
     * either value is zero, and onSign's listener overwrites both values with the first fix.
     */
    private double lat = 0;
    private double lng = 0;
    /**
     * Boundary returned by the map picker. It holds entries separated by "|", each written as
     * "longitude,latitude" for the parsing loops. It stays null until a pick returns.
     */
    private String latLngs;
    /**
     * Centre of the picked area, kept as the picker's strings. It stays null until
     * onActivityResult sets it, and both branches of the save handler test that.
     */
    private String lat_area;
    private String lng_area;
    /**
     * Converted with StringUtils.toInt only in add mode; an edit always reuses the record's own
     * district id.
     */
    private String town_code;
    @Override
    public BgAnalysisDetailsContract.Presenter createPresenter() {
        // The presenter receives mContext rather than the view; the view is supplied through
        // createView.
        return new BgAnalysisDetailsPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("背景分析详情");
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        // Save handler. The eleven text fields are checked in screen order, and the handler stops
        // at the first empty one with that field's own toast, so one tap shows at most one
        // message.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edTitle.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入标题");
                    return;
                }
                if (edContent.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入内容");
                    return;
                }
                if (edUse.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入用途");
                    return;
                }
                if (edHistoricalCount.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入历史业务数量");
                    return;
                }
                if (edHistoricalMin.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入历史最低单价");
                    return;
                }
                if (edHistoricalMax.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入历史最高单价");
                    return;
                }
                if (edYearCount.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入近一年业务数量");
                    return;
                }
                if (edYearMin.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入近一年最低单价");
                    return;
                }
                if (edYearMax.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入近一年最高单价");
                    return;
                }
                if (edHousingPrice.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入楼盘均价");
                    return;
                }
                if (edFloating.getValue().isEmpty()){
                    ToastUtil.showShortToast("请输入均价浮动");
                    return;
                }
                // The request is built fresh on each tap, so nothing from a refused attempt
                // carries over.
                AddListReqRes res = new AddListReqRes();
                res.setTitle(edTitle.getValue());
                res.setContent(edContent.getValue());
                res.setHouse_purpose(edUse.getValue());
                // Count and price fields go through Integer.parseInt, so a value such as "12.5"
                // is refused with a toast. Only the housing price is parsed as a double.
                try {
                    res.setUse_count(Integer.parseInt(edHistoricalCount.getValue()));
                    res.setLow_price(Integer.parseInt(edHistoricalMin.getValue()));
                    res.setHight_price(Integer.parseInt(edHistoricalMax.getValue()));
                    res.setYear_use_count(Integer.parseInt(edYearCount.getValue()));
                    res.setYear_low_price(Integer.parseInt(edYearMin.getValue()));
                    res.setYear_hight_price(Integer.parseInt(edYearMax.getValue()));
                    res.setPrice_A(Double.valueOf(edHousingPrice.getValue()));
                    res.setPrice_B(Integer.parseInt(edFloating.getValue()));
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToast("请输入整数");
                    return;
                }
                // Only the chkZNTJ box is sent; it becomes the request's auto-calculation flag.
                res.setIs_auto_calc(chkZNTJ.isChecked());
                // Add mode. A boundary must come from a map pick, because a new record has no
                // stored one.
                if (getBundleValue("type").equals("add")){//添加
                    // The picked area is copied only when all three strings are non-null and
                    // non-empty. Otherwise the boundary is left unset for the check below.
                    if (lat_area != null & lng_area != null & latLngs != null){
                        if (!lat_area.equals("")&!lng_area.equals("")&!latLngs.equals("")){
                            res.setBoundary(latLngs);
                            res.setLat(lat_area);
                            res.setLng(lng_area);
                        }
                    }
                    // town_code holds the "district_id" bundle value unless the picker returned
                    // its own town_code.
                    res.setDistrict_id(StringUtils.toInt(town_code));
                    if (StringUtils.getString(res.getBoundary()).equals("")){
                        ToastUtil.showShortToast("请添加地图区域坐标");
                        return;
                    }else {
                        mPresenter.addId(res);
                    }
                }else {//编辑
                    // Edit mode takes id and district from the loaded record. A town_code returned
                    // by the picker therefore does not change an edited record's district.
                    res.setId(listEntity.getId());
                    res.setDistrict_id(listEntity.getDistrict_id());
                    // A freshly picked area replaces the stored one. When any of the three strings
                    // is still null, meaning no pick happened, the record's saved boundary and
                    // centre are sent back unchanged.
                    if (lat_area != null & lng_area != null & latLngs != null){
                        if (!lat_area.equals("")&!lng_area.equals("")&!latLngs.equals("")){
                            res.setBoundary(latLngs);
                            res.setLat(lat_area);
                            res.setLng(lng_area);
                        }
                    }else {
                        res.setBoundary(listEntity.getBoundary());
                        res.setLat(listEntity.getLat());
                        res.setLng(listEntity.getLng());
                    }
                    // Unlike the add path, an edit is sent without a boundary check.
                    mPresenter.editId(res);
                }
            }
        });
    }

    /**
     * Only a successful return from the map picker (request 1002, RESULT_OK) is handled. A
     * cancelled pick leaves the map, fields and stored area as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // Clearing removes the earlier polygon first, so only the newly picked area is drawn.
            mBaiduMap.clear();
            // In add mode locating is stopped, so a late fix cannot re-centre the map away from
            // the picked area.
            if (getBundleValue("type").equals("add")){
                if (mLocationClient != null) {//销毁GPS
                    mLocationClient.stop();
                }
            }
            // These three values replace whatever was picked before and are what the save handler
            // sends.
            latLngs = data.getStringExtra("latLng");
            lat_area = data.getStringExtra("lat");
            lng_area = data.getStringExtra("lng");
            Log.d("latLng:", "==" + latLngs);
            Log.d("latLng:", "==" + lat);
            Log.d("latLng:", "==" + lng);
            MapStatus.Builder builder = new MapStatus.Builder();
            // The map centres on the picked area at zoom 18, the same zoom used wherever this
            // screen centres the map.
            builder.target(new LatLng(Double.parseDouble(lat_area),Double.parseDouble(lng_area)))
                    .zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Each boundary entry is split at its first comma. For example, "116.40,39.91" has its
            // comma at index 6, so longitude is "116.40" and latitude starts at index 7, giving
            // "39.91". LatLng takes latitude first, so the order is swapped here.
            List<String> names = Arrays.asList(StringUtils.stringAnalytical(latLngs, "|"));//地图区域坐标
            List<LatLng> stores = new ArrayList<>();
            for (String str : names) {
                Double longitude = Double.valueOf(str.substring(0, str.indexOf(",")));
                Double latitude = Double.valueOf(str.substring(str.substring(0, str.indexOf(",")).length() + 1, str.length()));
                stores.add(new LatLng(latitude, longitude));
            }
            //构建用户绘制多边形的Option对象
            PolygonOptions polygonOption = new PolygonOptions()
                    .points(stores)
                    .fillColor((StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg))))
                    .stroke(new Stroke(2, 0xAA04448C));
            //在地图上添加多边形Option，用于显示
            mBaiduMap.addOverlay(polygonOption);
            // The tap listener is replaced so the picker reopens with the newly picked area. The
            // listener from initData would pass the record's stored values or a null boundary
            // instead.
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    //点击地图
                    Intent intent = new Intent(BgAnalysisDetailsActivity.this, BgAnalysisMapActivity.class);
                    intent.putExtra("lat",""+lat_area);
                    intent.putExtra("lng",""+lng_area);
                    intent.putExtra("boundary",latLngs);
                    startActivityForResult(intent,1002);
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {
                    //点击POI
                }
            });
            // The picker may return a title, a use and a town code. Each one replaces the form
            // value only when present, so text the user typed is kept otherwise.
            if (data.getStringExtra("title")!= null){
                edTitle.setValue(data.getStringExtra("title"));
            }
            if (data.getStringExtra("use")!= null){
                edUse.setValue(data.getStringExtra("use"));
            }
            if (data.getStringExtra("town_code")!= null){
                town_code = data.getStringExtra("town_code");
            }
        }
    }

    /**
     * Sets up the mode and loads the record. The delete click reads listEntity only when tapped,
     * so loading it after setting the listener is harmless.
     */
    @Override
    public void initViews() {
        // Add mode hides delete; any other "type" shows it and wires it to deleteId with the
        // loaded record's id.
        if (getBundleValue("type").equals("add")){
            btnDelete.setVisibility(View.GONE);
        }else {
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.deleteId(listEntity.getId());
                }
            });
        }
        listEntity = (BgAnalysisListEntity) getIntent().getSerializableExtra("list");
        // These values feed initMapStatus: a zero in either one makes it locate the device
        // instead.
        lat = StringUtils.parseDouble(getBundleValue("latitude"));
        lng = StringUtils.parseDouble(getBundleValue("longitude"));
        // The list sends its district's id; a pick on the map (town_code) replaces it.
        town_code = String.valueOf(getBundleIntValue("district_id"));
        // Numbers are turned into text with ""+value, so on save they go back through the same
        // parsing as typed input.
        if (listEntity != null){
            edTitle.setValue(listEntity.getTitle());
            edContent.setValue(listEntity.getContent());
            edUse.setValue(listEntity.getHouse_purpose());
            edHistoricalCount.setValue(""+listEntity.getUse_count());
            edHistoricalMin.setValue(""+listEntity.getLow_price());
            edHistoricalMax.setValue(""+listEntity.getHight_price());
            edYearCount.setValue(""+listEntity.getYear_use_count());
            edYearMin.setValue(""+listEntity.getYear_low_price());
            edYearMax.setValue(""+listEntity.getYear_hight_price());
            edHousingPrice.setValue(""+listEntity.getPrice_A());
            edFloating.setValue(""+listEntity.getPrice_B());
            chkZNTJ.setChecked(listEntity.getIs_auto_calc());
        }
        // Coming in from the "add_map" entrance hides delete even when a record was loaded.
        if (getBundleValue("entrance_type").equals("add_map")){
            btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bg_analysis_deatil;
    }

    @Override
    public BgAnalysisDetailsContract.View createView() {
        return this;
    }

    /**
     * 初始化地图
     */
    private void initMapStatus() {
        //配置地图相关属性
        BaiduMapOptions mapOptions = new BaiduMapOptions()
                //隐藏缩放控件
                .zoomControlsEnabled(false)
                //隐藏比例尺控件
                .scaleControlEnabled(false)
                //不允许缩放手势
                .zoomGesturesEnabled(false)
                //不允许滑动手势
                .scrollGesturesEnabled(false);

        // The MapView is created in code with zoom controls, scale bar, zoom and scroll gestures
        // all off. The preview therefore only reacts to taps, which open the picker.
        bmapView = new MapView(mContext, mapOptions);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlMap.addView(bmapView, params);
        // mBaiduMap is assigned here, and initData and onActivityResult both rely on it being set.
        mBaiduMap = bmapView.getMap();
        // Both coordinates must be non-zero to centre directly; otherwise the device is located.
        if (lat != 0 & lng != 0){
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(lat,lng)).zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }else {
            onSign();
        }
    }

    /**
     * Starts locating. An existing client is simply restarted and keeps its registered listener.
     * Otherwise a client is created, configured and started once.
     */
    private void onSign() {
        if (mLocationClient != null) {
            mLocationClient.start();//销毁后再次开启
        } else {
            try {
                mLocationClient = new LocationClient(this); //声明LocationClient类
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 可选，默认false，设置是否使用gps
            option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
            // Updates are requested every 1000 ms, but the listener stops the client on its first
            // fix, so the map re-centres only once per start.
            option.setScanSpan(1000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            option.setIsNeedAddress(true);// 可选，默认false，设置是否需要地址信息，默认不需要
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The fix is written to lat and lng, so in add mode a later map tap opens the
                    // picker at the device position.
                    mLocationClient.stop();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()))
                            .zoom(18.0f);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            });
            mLocationClient.start();
        }
    }
    /**
     * Declared here but assigned only in initMapStatus; it is null until initListeners runs.
     */
    private BaiduMap mBaiduMap;
    /**
     * Listener setup consists of building the map, which must happen before initData draws on it.
     */
    @Override
    public void initListeners() {
        initMapStatus();
    }

    /**
     * With a loaded record, its stored boundary is drawn and a tap opens the picker with the
     * stored centre and boundary. A record whose boundary is null gets no tap listener, so its map
     * ignores taps. With no record, a tap sends the current lat, lng and latLngs, read at tap
     * time.
     */
    @Override
    public void initData() {
        if (listEntity != null){
            if (listEntity.getBoundary() != null){
                List<String> names = Arrays.asList(StringUtils.stringAnalytical(listEntity.getBoundary(), "|"));//地图区域坐标
                List<LatLng> stores = new ArrayList<>();
                for (String str : names) {
                    Double longitude = Double.valueOf(str.substring(0, str.indexOf(",")));
                    Double latitude = Double.valueOf(str.substring(str.substring(0, str.indexOf(",")).length() + 1, str.length()));
                    stores.add(new LatLng(latitude, longitude));
                }
                //构建用户绘制多边形的Option对象
                PolygonOptions polygonOption = new PolygonOptions()
                        .points(stores)
                        .fillColor((StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg))))
                        .stroke(new Stroke(2, 0xAA04448C));
                //在地图上添加多边形Option，用于显示
                mBaiduMap.addOverlay(polygonOption);
                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        //点击地图
                        Intent intent = new Intent(BgAnalysisDetailsActivity.this, BgAnalysisMapActivity.class);
                        intent.putExtra("lat",listEntity.getLat());
                        intent.putExtra("lng",listEntity.getLng());
                        intent.putExtra("boundary",listEntity.getBoundary());
                        startActivityForResult(intent,1002);
                    }

                    @Override
                    public void onMapPoiClick(MapPoi mapPoi) {
                        //点击POI
                    }
                });
            }
        }else {
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    //点击地图
                    Intent intent = new Intent(BgAnalysisDetailsActivity.this, BgAnalysisMapActivity.class);
                    intent.putExtra("lat",""+lat);
                    intent.putExtra("lng",""+lng);
                    intent.putExtra("boundary",latLngs);
                    startActivityForResult(intent,1002);
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {
                    //点击POI
                }
            });
        }
    }

    /**
     * super.onCreate runs before binding, and the bound views are only usable after
     * ButterKnife.bind returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The MapView must follow the activity lifecycle. The null check covers the time before
     * initMapStatus has created it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bmapView != null) {
            bmapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (bmapView != null) {
            bmapView.onPause();
        }
        super.onPause();
    }

    /**
     * Locating is stopped before the map is destroyed, so a late fix is not applied to a destroyed
     * map.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Hands the presenter RxLifecycle's bindToLifecycle transformer, so its observables end with
     * this activity.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Errors are ignored here: the form stays open and shows no message.
     */
    @Override
    public void getError(int error_code) {

    }

    /**
     * Each success callback shows the server's message, reports RESULT_OK to the starting activity
     * and closes the screen.
     */
    @Override
    public void getDeleteSuccess(String data) {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getEditSuccess(String data) {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getAddSuccess(String data) {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        finish();
    }
}
