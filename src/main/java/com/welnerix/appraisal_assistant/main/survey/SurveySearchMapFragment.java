/*
 * Shows a Baidu map of district content areas, and reloads the list and the map overlays for
 * whatever part of the map is on screen. Each query starts in getSearchData, which turns two
 * screen corners into coordinates and sends them to the presenter. The presenter answers in
 * getLatLngRangeData, which redraws the polygons and price labels and refreshes the bottom list.
 * The shared id field marks the selected entry across list taps, polygon taps and redraws. The
 * mLoadComplete flag holds back map-driven queries until a starting point has been set. A keyword
 * dialog uses Baidu suggestion search to move the camera, and that move in turn sets off a range
 * query.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codingending.popuplayout.PopupLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.DistrictContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.InputTools;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurveySearchMapFragment extends BaseFragment<SurveySearchMapContract.View, SurveySearchMapContract.Presenter> implements SurveySearchMapContract.View {
    /**
     * Log tag used only when a suggestion search reports an error.
     */
    private final String TAG = SurveySearchKeywordFragment.class.getSimpleName();
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.recycler_map)
    RecyclerView recyclerMap;
    @BindView(R.id.flMapSearch)
    FrameLayout flMapSearch;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.ll_content_bottom_sheet)
    ConstraintLayout mCLContentBottomSheet;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    /**
     * Map controller taken from bmapView in initMapStatus. All camera moves, overlays and
     * listeners go through it, so it must be set before any adapter or dialog callback runs.
     */
    private BaiduMap mBaiduMap;
    private BottomSheetBehavior mBehavior;
    /**
     * Last camera target: set from a location fix, a chosen list item or suggestion, or the target
     * when a map movement ends.
     */
    private LatLng mLatlng;
    private LocationClient mLocationClient;
    private SuggestionSearch mSuggestionSearch;
    /**
     * City passed to each suggestion request. It is replaced by the city of a location fix, and
     * the literal default is kept when that city is empty.
     */
    private String mCityName = "南昌";
    private Dialog mSearchDialog = null;
    /**
     * Id of the selected district entry, 0 until one is chosen. getLatLngRangeData uses it to mark
     * the list row and to draw that entry's boundary a second time, in the highlight color.
     */
    private int id = 0;
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;
    /**
     * Gate for map-driven queries. While false, onMapStatusChangeFinish only records the target.
     * It is set by the first location fix after onLocation, or directly when GPS is off at start.
     */
    private boolean mLoadComplete = false;
    private TabFragmentPagerAdapter mPoiResultAdapter;
    private DistrictContentAdapter districtContentAdapter = null;
    private List<Fragment> mList = new ArrayList<Fragment>();

    public SurveySearchMapFragment() {
    }

    /**
     * Passes an empty argument bundle, so initMapStatus finds no lat or lng values in it.
     */
    public static SurveySearchMapFragment newInstance() {
        Bundle args = new Bundle();
        SurveySearchMapFragment fragment = new SurveySearchMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Releases, in this order: the location client, the suggestion search and then the map.
        // The search is nulled so that a later search click would build a new one.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        bmapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public SurveySearchMapContract.Presenter createPresenter() {
        return new SurveySearchMapPresenter(mContext);
    }

    @Override
    public SurveySearchMapContract.View createView() {
        return this;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(rlTop)
                .transparentStatusBar()
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_map;
    }


    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        // initMapStatus must run first because it assigns mBaiduMap, which every listener set up
        // below uses.
        initMapStatus();
        initBottomSheet();
        districtContentAdapter = new DistrictContentAdapter(null);
        recyclerMap.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerMap.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerMap.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerMap.setAdapter(districtContentAdapter);
        // A row tap selects that entry, centers on it at zoom 19 and then re-queries the visible
        // range, so the polygons are redrawn with this id highlighted.
        districtContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                sys_district_contentEntity entity = districtContentAdapter.getData().get(i);
                id = entity.getId();
                // An empty lat or lng leaves the camera where it is. A non-numeric value makes
                // parseDouble throw NumberFormatException.
                if (entity.getLat().length() != 0 && entity.getLng().length() != 0) {
                    mLatlng = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLng()));
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(mLatlng)
                            .zoom(19).build());
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                }
                // Selection is by id and not by position: every row whose id matches is marked,
                // and all others are cleared.
                for (int j = 0; j < districtContentAdapter.getData().size(); j++) {
                    if (districtContentAdapter.getData().get(j).getId() == entity.getId()) {
                        districtContentAdapter.getData().get(j).setSelect(true);
                    } else {
                        districtContentAdapter.getData().get(j).setSelect(false);
                    }
                }
                getSearchData();
                districtContentAdapter.notifyDataSetChanged();
            }
        });
        // The rlMore button opens SurveyListActivity for the entry with request code 1001, and
        // onActivityResult re-queries on RESULT_OK. It updates the selection and the camera like a
        // row tap but sends no range query here.
        districtContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                sys_district_contentEntity entity = districtContentAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.rlMore:
                        Intent intent = new Intent(getActivity(), SurveyListActivity.class);
                        intent.putExtra("id", entity.getId());
                        startActivityForResult(intent, 1001);
                        id = entity.getId();
                        if (entity.getLat().length() != 0 && entity.getLng().length() != 0) {
                            mLatlng = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLng()));
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                    .target(mLatlng)
                                    .zoom(19).build());
                            mBaiduMap.setMapStatus(mapStatusUpdate);
                        }
                        for (int j = 0; j < districtContentAdapter.getData().size(); j++) {
                            if (districtContentAdapter.getData().get(j).getId() == entity.getId()) {
                                districtContentAdapter.getData().get(j).setSelect(true);
                            } else {
                                districtContentAdapter.getData().get(j).setSelect(false);
                            }
                        }
                        districtContentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        // The search key in the top bar sends the typed keyword to the presenter's
        // getDistrictContentList. The answer only replaces the list rows and leaves the map
        // overlays unchanged.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edSearch.getText().toString();
                    InputTools.HideKeyboard(edSearch);
                    PageReqRes req = new PageReqRes();
                    req.setKeyword(keyword);
                    mPresenter.getDistrictContentList(req);
                    return true;

                }
                return false;
            }
        });
    }


    private void initBottomSheet() {
        // Attaches the behavior to the bottom-sheet view. Its callbacks are empty, so sheet state
        // changes start no other action.
        mBehavior = BottomSheetBehavior.from(mCLContentBottomSheet);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) constraint.getLayoutParams();


        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    //初始化地图
    private void initMapStatus() {
        // Picks the starting camera from one of three sources: lat/lng from the arguments, a fixed
        // point when GPS is off, or a live location fix.
        mBaiduMap = bmapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        // On this path the camera goes to the given point at zoom 18 and mLoadComplete stays
        // false, so map movements send no query until a later location fix sets the flag.
        if (!getBundleValue("lat").equals("") && !getBundleValue("lng").equals("")) {
            LatLng latLng = new LatLng(Double.parseDouble(getBundleValue("lat")), Double.parseDouble(getBundleValue("lng")));
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            // With the GPS provider off, the camera goes to a fixed point and no location client
            // is started. Data loads only once mLoadComplete is set, so it is set here directly
            // instead of through onLocation.
            if (!isGPS()) {
                LatLng latLng = new LatLng(28.686258, 115.897572);
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mLoadComplete = true;
            } else {
                // The fix arrives later through the listener in onLocation, which moves the camera
                // and sends the first query.
                onLocation();

            }

        }


        // Any exception thrown while registering the listener is shown to the user as a toast, and
        // the setup below still runs.
        try {
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    Log.e("onLocation", "onReceiveLocation: 3");
                    // The target is recorded on every movement, even while queries are gated.
                    mLatlng = mBaiduMap.getMapStatus().target;
                    // Until mLoadComplete is set (with GPS on, by the first location fix), map
                    // movements do not fetch data. This keeps the initial camera jump from firing
                    // a query before the fix has decided where to look.
                    if (mLoadComplete) {
                        // At zoom 16 or more the visible range is fetched. Below that, every
                        // overlay (polygons and price labels) is removed, so a zoom of 15.5 shows
                        // a bare map and a zoom of 16 starts a query.
                        if (mBaiduMap.getMapStatus().zoom >= 16) {
                            try {
                                getSearchData();
                            } catch (NullPointerException ex) {
                                Log.e("onLocation", "onReceiveLocation: ");
                            }
                        } else {
                            mBaiduMap.clear();
                        }
                    }

                }
            });
        } catch (Exception e) {
            ToastUtil.showShortToast(e.getMessage());
        }

        // A marker tap reads "id" and "name" from the marker's extra bundle and opens
        // SurveyListActivity with them as "id" and "keyword". The result is not handled, since
        // startActivity is used here.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                int id = marker.getExtraInfo().getInt("id");
                Intent intent = new Intent(getActivity(), SurveyListActivity.class);
                intent.putExtra("keyword", marker.getExtraInfo().getString("name"));
                intent.putExtra("id", id);


                startActivity(intent);
                return true;
            }
        });
    }

    @OnClick({R.id.flMapSearch, R.id.llLocation})
    public void onViewClicked(View view) {
        // flMapSearch opens the keyword suggestion dialog. llLocation moves the camera back to a
        // starting point.
        switch (view.getId()) {
            case R.id.flMapSearch:
                searchMapDialog();
                break;
            case R.id.llLocation:
                // Stops any running client first, because onLocation builds a new LocationClient
                // on each call.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                // With GPS off, the camera is animated to the fixed point. Its end fires
                // onMapStatusChangeFinish, which queries only if mLoadComplete is already true and
                // the zoom is at least 16.
                if (!isGPS()) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    LatLng latLng = new LatLng(28.686258, 115.897572);
                    builder.target(latLng).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                } else {
                    // Clearing the flag holds back map-driven queries until the fix arrives, and
                    // it makes the fix listener send exactly one query itself.
                    mLoadComplete = false;
                    onLocation();
                }

                break;
        }
    }

    /**
     * 定位回调
     */
    private void onLocation() {

        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption locationOption = new LocationClientOption();

        locationOption.setOpenGps(true);//定位需要打开Gps


        // bd09ll is the coordinate type the Baidu map draws in, so the fix can be put on the map
        // without converting it.
        locationOption.setCoorType("bd09ll");//设置返回值的坐标类型

        locationOption.setScanSpan(1000);//设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        locationOption.setIsNeedAddress(true);
        mLocationClient.setLocOption(locationOption);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Hides any progress indicator that is still showing once a fix arrives.
                progressDismiss();

                // 开启定位图层
                mBaiduMap.setMyLocationEnabled(true);

                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(1)
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();

                mBaiduMap.setMyLocationData(locData);

                // FOLLOWING mode keeps the camera on the location dot, with direction shown and
                // the SDK's default icon, since the marker is null.
                MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
                mBaiduMap.setMyLocationConfiguration(configuration);
                // 设置城市名
                mCityName = StringUtils.getString(bdLocation.getCity()).equals("") ? "南昌" : StringUtils.getString(bdLocation.getCity());

                mLatlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(mLatlng)
                        .zoom(18).build());
                // Centers on the fix at zoom 18 before the query, so getSearchData reads the
                // screen bounds around the new position.
                mBaiduMap.setMapStatus(mapStatusUpdate);
                // Only the first fix after the flag was cleared queries here. Once the flag is
                // set, later camera moves query through the map-status listener.
                if (!mLoadComplete) {
                    getSearchData();
                }
                mLoadComplete = true;
                // Stopping after one fix ends the 1000 ms periodic updates, so the camera is not
                // pulled back while the user pans.
                mLocationClient.stop();


            }
        });
        mLocationClient.start();

    }

    @Override
    public void getLatLngRangeData(List<sys_district_contentEntity> list) {
        mBaiduMap.clear();
        districtContentAdapter.setNewData(list);
        // Re-applies the stored id to the new rows, so a selection outlives the refresh whenever
        // that entry is still in range.
        selectItem(list, districtContentAdapter, id);
        try {
            List<String> boundary1 = new ArrayList<>();
            List<LatLng> latLngList1 = new ArrayList<>();
            final List<sys_district_contentEntity> polygonEntities = new ArrayList<>();
            final List<List<LatLng>> polygonPoints = new ArrayList<>();
            for (sys_district_contentEntity entity : list) {
                // Each boundary is a "|"-separated list of "x,y" pairs with longitude first, so
                // "120.5,30.25" becomes LatLng(30.25, 120.5). A pair without a comma is skipped,
                // and a boundary of fewer than three points draws no polygon.
                final List<String> boundary = Arrays.asList(StringUtils.stringAnalytical(entity.getBoundary(), "|"));
                final List<LatLng> latLngList = new ArrayList<>();
                // The boundary of the entry whose id equals the stored selection is kept for the
                // highlight pass after the loop.
                if (this.id == entity.getId()) {
                    boundary1 = Arrays.asList(StringUtils.stringAnalytical(entity.getBoundary(), "|"));
                }
                for (String s : boundary) {
                    if (s.indexOf(",") < 0) {
                        continue;
                    }
                    // Only the first comma splits a pair: "1,2,3" gives x 1 and the text "2,3" for
                    // y, which Double.valueOf rejects with NumberFormatException. That exception
                    // is not the type caught at the end of this method.
                    Double x = Double.valueOf(s.substring(0, s.indexOf(",")));
                    Double y = Double.valueOf(s.substring(s.indexOf(",") + 1, s.length()));
                    LatLng latLng = new LatLng(y, x);
                    latLngList.add(latLng);
                }
                // Three or more points are needed for a filled polygon, drawn with a 10% alpha
                // fill of title_bg and a 2 px outline.
                if (latLngList.size() > 2) {
                    OverlayOptions polygonOptions = new PolygonOptions()
                            .points(latLngList) // 设置多边形坐标点列表，不能与轮廓线重合
                            .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg))) // 设置多边形填充颜色
                            .stroke(new Stroke(2, 0xAA04448C) // 设置多边形轮廓属性：宽度和颜色
                            );

                    mBaiduMap.addOverlay(polygonOptions);
                }

                // Each entry and its point list are added at the same index, even when the polygon
                // was skipped. The tap handler relies on this to map a hit index back to its
                // entry.
                polygonEntities.add(entity);
                polygonPoints.add(latLngList);
                // The map has a single click listener, so each pass of the loop replaces the last
                // one. All of them share the same two lists, so the final one behaves the same. An
                // empty result sets no listener, and the one from an earlier call stays.
                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        SpatialRelationUtil spatialRelationUtil = new SpatialRelationUtil();
                        // The check walks the point lists of all entities drawn by this call,
                        // which the anonymous listener captures together with the entities.
                        int hit = -1;
                        // Polygons are tested in list order and the first one that contains the
                        // tap wins, so where polygons overlap the earlier entry is chosen.
                        for (int k = 0; k < polygonPoints.size() && hit < 0; k++) {
                            if (spatialRelationUtil.isPolygonContainsPoint(polygonPoints.get(k), latLng)) {
                                hit = k;
                            }
                        }
                        boolean polygonContainsPoint = hit >= 0;
                        // A hit acts like the rlMore button: it opens the list screen with code
                        // 1001, stores the id, centers at zoom 19 and re-marks the rows. It sends
                        // no range query.
                        if (polygonContainsPoint) {
                            sys_district_contentEntity entity = polygonEntities.get(hit);
                            Intent intent = new Intent(getActivity(), SurveyListActivity.class);
                            intent.putExtra("id", entity.getId());
                            startActivityForResult(intent, 1001);
                            id = entity.getId();
                            if (entity.getLat().length() != 0 && entity.getLng().length() != 0) {
                                mLatlng = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLng()));
                                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                        .target(mLatlng)
                                        .zoom(19).build());
                                mBaiduMap.setMapStatus(mapStatusUpdate);
                            }
                            for (int i = 0; i < districtContentAdapter.getData().size(); i++) {
                                if (districtContentAdapter.getData().get(i).getId() == entity.getId()) {
                                    districtContentAdapter.getData().get(i).setSelect(true);
                                } else {
                                    districtContentAdapter.getData().get(i).setSelect(false);
                                }
                            }
                            districtContentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMapPoiClick(MapPoi mapPoi) {

                    }
                });
                // Entries without a center point get no price label. Their polygon is still drawn
                // and can still be tapped.
                if (entity.getLat().length() != 0 && entity.getLng().length() != 0) {
                    LatLng latLng = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLng()));
                    // The "##" pattern prints no fraction digits and rounds half-even, so a price
                    // of 12345.6 shows as "(12346/㎡)".
                    DecimalFormat decimalFormat = new DecimalFormat("##");
                    //创建OverlayOptions属性
                    TextOptions textOptions = new TextOptions()
                            .position(latLng)   //设置文字覆盖物位置
                            .bgColor(0x80000000)
                            .fontSize(26)   //字号
                            .fontColor(0xFFFFFFFF)  //文字颜色
                            .text("(" + decimalFormat.format(entity.getPrice_A()) + "/㎡)");   //文字内容

                    //在地图上显示文字覆盖物
                    mBaiduMap.addOverlay(textOptions);
                }
            }
            // Parses the selected boundary the same way and draws it after all the others, so its
            // c_ff5733 fill and outline lie over the regular polygon of the same entry.
            for (String s : boundary1) {
                if (s.indexOf(",") < 0) {
                    continue;
                }
                Double x = Double.valueOf(s.substring(0, s.indexOf(",")));
                Double y = Double.valueOf(s.substring(s.indexOf(",") + 1, s.length()));
                LatLng latLng = new LatLng(y, x);
                latLngList1.add(latLng);
            }
            // Here any parsed point is enough to draw, unlike the three-point rule in the loop. An
            // empty list, when no entry matches the stored id, draws nothing.
            if (latLngList1.size() > 0) {

                OverlayOptions polygonOptions = new PolygonOptions()
                        .points(latLngList1) // 设置多边形坐标点列表，不能与轮廓线重合
                        .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.c_ff5733))) // 设置多边形填充颜色
                        .stroke(new Stroke(2, 0xAAFF5733) // 设置多边形轮廓属性：宽度和颜色
                        );

                mBaiduMap.addOverlay(polygonOptions);
            }
        } catch (IndexOutOfBoundsException ex) {
            Log.d("error", ex.getMessage());
        }
    }

    @Override
    public void getDistrictContentList(List<sys_district_contentEntity> list) {
        districtContentAdapter.setNewData(list);
        districtContentAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    private void setSoftInputMode(boolean isShow) {
        // Changes the soft-input state of the host activity's window, not the dialog's. The null
        // check guards only the window, not getActivity.
        if (isShow) {
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getActivity().getWindow() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1001 re-queries the visible range. That code is used
        // by the rlMore button and by polygon taps.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    getSearchData();
                    districtContentAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 关键字检索弹窗
     */
    public void searchMapDialog() {
        // The Dialog is built once and reused. Its content view, adapter and listeners are built
        // again on each call, so the field adapter always belongs to the dialog now showing.
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = (EditText) linearLayout.findViewById(R.id.etKeyword);

        linearLayout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = (RecyclerView) linearLayout.findViewById(R.id.rvResult);
        // Replacing the field here points the shared suggestion listener at this dialog's list.
        mKeywordSearchResultAdapter = new KeywordSearchResultAdapter(getActivity(), null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mKeywordSearchResultAdapter);
        mKeywordSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                KeywordMapResultEntity entity = mKeywordSearchResultAdapter.getItem(i);
                // A suggestion without coordinates is ignored and the dialog stays open.
                if (entity.getPt() == null) {
                    return;
                }

                mLatlng = new LatLng(entity.getPt().latitude, entity.getPt().longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(mLatlng)
                        .zoom(18).build());
                // This camera move ends in onMapStatusChangeFinish, which loads the range at zoom
                // 18 if mLoadComplete is set.
                mBaiduMap.setMapStatus(mapStatusUpdate);
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();


            }
        });
        linearLayout.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator shown here is dismissed by the suggestion listener when a
                // result arrives.
                showProgress("正在努力检索...");
                String keyword = etKeyword.getText().toString();

                // The search object is created lazily and shared by all three request paths:
                // button, typing and the search key. It is destroyed in onDestroyView.
                if (mSuggestionSearch == null) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }

                // With citylimit(false), mCityName only ranks the results. Suggestions from other
                // cities can still be returned.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(false).city(mCityName)
                        .keyword(keyword));
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);


            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                if (mSuggestionSearch == null) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }

                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(false).city(mCityName)
                        .keyword(keyword));
                if (keyword.isEmpty()) {
                    mKeywordSearchResultAdapter.getData().clear();
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgress("正在努力检索...");
                    String keyword = etKeyword.getText().toString();
                    if (mSuggestionSearch == null) {
                        mSuggestionSearch = SuggestionSearch.newInstance();
                        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                    }

                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(false).city(mCityName)
                            .keyword(keyword));
                    // Hides the keyboard using the focused view of the dialog, which the search
                    // key press implies is the keyword field.
                    InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;

                }
                return false;
            }
        });

        mSearchDialog.setContentView(linearLayout);
        Window window = mSearchDialog.getWindow();
        // Anchors the dialog at the bottom, with the full screen width and the full screen height
        // taken from the display metrics.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        linearLayout.measure(0, 0);
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        layoutParams.alpha = 9f;
        window.setAttributes(layoutParams);
        mSearchDialog.show();
    }

    /**
     * Marks each row whose id equals the given id and clears the others, then refreshes the given
     * adapter. With id 0, no row is marked unless an entry has id 0.
     */
    public void selectItem(List<sys_district_contentEntity> data, DistrictContentAdapter adapter, int id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                data.get(i).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared by every dialog opening. Results that arrive after the dialog has closed are dropped.
     * An error result keeps the previous rows and only logs the error code.
     */
    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            Log.d("onGetSuggestionResult",new Gson().toJson(suggestionResult.getAllSuggestions()));
            // This early return happens before progressDismiss, so the indicator is not hidden on
            // this path.
            if (mSearchDialog == null || !mSearchDialog.isShowing()) {
                return;
            }
            if (suggestionResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<KeywordMapResultEntity> list = new ArrayList<>();
                // Copies the address, city, uid, key and point of each suggestion into the
                // adapter's entity type. The point may be null, which the item click handler
                // checks for.
                for (SuggestionResult.SuggestionInfo suggestionInfo : suggestionResult.getAllSuggestions()) {
                    KeywordMapResultEntity keywordMapResultEntity = new KeywordMapResultEntity();
                    keywordMapResultEntity.setAddress(suggestionInfo.getAddress());
                    keywordMapResultEntity.setCity(suggestionInfo.getCity());
                    keywordMapResultEntity.setUid(suggestionInfo.getUid());
                    keywordMapResultEntity.setKey(suggestionInfo.getKey());
                    keywordMapResultEntity.setPt(suggestionInfo.getPt());
                    list.add(keywordMapResultEntity);
                }

                mKeywordSearchResultAdapter.setNewData(list);
                mKeywordSearchResultAdapter.notifyDataSetChanged();
            } else {
                Log.w(TAG, suggestionResult.error + "：--");

            }
            progressDismiss();
        }
    };

    /**
     * 弹窗
     */
    public void searchDialog() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        PopupLayout popupLayout = PopupLayout.init(getActivity(), linearLayout);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        popupLayout.setHeight(height, false);
        popupLayout.show(PopupLayout.POSITION_BOTTOM);
        popupLayout.show();
        linearLayout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupLayout.dismiss();
            }
        });
        RecyclerView rvResult = (RecyclerView) linearLayout.findViewById(R.id.rvResult);
        // Assigns a new adapter to the shared field. From then on getDistrictContentList and
        // getLatLngRangeData fill this popup's list rather than the bottom sheet's.
        districtContentAdapter = new DistrictContentAdapter(null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(districtContentAdapter);
        districtContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A tap here only centers the map at zoom 19 and closes the popup. It does not
                // change the stored id or the selection marks.
                sys_district_contentEntity entity = districtContentAdapter.getData().get(i);
                if (entity.getLat().length() != 0 && entity.getLng().length() != 0) {
                    mLatlng = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLng()));
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(mLatlng)
                            .zoom(19).build());
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                }
                popupLayout.dismiss();


            }
        });
        EditText etKeyword = (EditText) linearLayout.findViewById(R.id.etKeyword);
        // The button and the keyboard search key run the same keyword request. The presenter's
        // answer arrives in getDistrictContentList.
        linearLayout.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etKeyword.getText().toString();
                InputTools.HideKeyboard(etKeyword);
                PageReqRes req = new PageReqRes();
                req.setKeyword(keyword);
                mPresenter.getDistrictContentList(req);
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etKeyword.getText().toString();
                    InputTools.HideKeyboard(etKeyword);
                    PageReqRes req = new PageReqRes();
                    req.setKeyword(keyword);
                    mPresenter.getDistrictContentList(req);
                    return true;

                }
                return false;
            }
        });
    }

    /**
     * Sends the map area between screen points (0, 100) and (screen width, screen height),
     * converted to coordinates through the projection. On a 1080×2340 display the corners are (0,
     * 100) and (1080, 2340). The presenter answers in getLatLngRangeData.
     */
    private void getSearchData() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point leftTop = new Point();
        leftTop.x = 0;
        leftTop.y = 100;
        LatLng latLngLeftTop = mBaiduMap.getProjection().fromScreenLocation(leftTop);
        Point rightBottom = new Point();
        rightBottom.x = dm.widthPixels;
        rightBottom.y = dm.heightPixels;
        LatLng latLngRightBottom = mBaiduMap.getProjection().fromScreenLocation(rightBottom);
        DistrictContentLatlngReq latlngReq = new DistrictContentLatlngReq();
        latlngReq.setLeftTopLat(latLngLeftTop.latitude+"");
        latlngReq.setLeftTopLng(latLngLeftTop.longitude+"");
        latlngReq.setRightBottomLat(latLngRightBottom.latitude+"");
        latlngReq.setRightBottomLng(latLngRightBottom.longitude+"");
        // The coordinates are sent as decimal strings built by string concatenation, with the
        // default double formatting.
        mPresenter.getLatLngRangeData(latlngReq);

    }
    /**
     * Checks only the GPS provider. When only network location is enabled, this returns false and
     * the callers use the fixed starting point.
     */
    public boolean isGPS() {  //判断是否开启了GPS功能
        LocationManager locationManager = (LocationManager)
                getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
