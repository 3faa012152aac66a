/*
 * Shows a map screen where the user picks one district record: it asks the presenter for the
 * records inside the visible map area, draws each record's boundary polygon and price label, and
 * lists the records in a bottom sheet. On entry with a nonzero "id" extra it loads at once and
 * then centres on and highlights that record. Otherwise it first centres on the device location
 * and then loads. Tapping a row, a completed pan at zoom 16 or more, or a new location fix all go
 * back through getSearchData to the presenter, which answers in getLatLngRangeData. The fields
 * title, boundary, id, latitude and longitude hold the current selection, and the send button
 * returns them as the activity result.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.CaseDistrictContentAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.CaseMapContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisListEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.CaseMapPresenter;
import com.welnerix.appraisal_assistant.main.survey.SurveyListActivity;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.InputTools;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaseManagementMapActivity extends BaseActivity<CaseMapContract.View, CaseMapContract.Presenter> implements CaseMapContract.View {


    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.flCancel)
    FrameLayout flCancel;
    @BindView(R.id.flSend)
    FrameLayout flSend;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;

    @BindView(R.id.ll_content_bottom_sheet)
    ConstraintLayout mCLContentBottomSheet;
    @BindView(R.id.recycler_map)
    RecyclerView recyclerMap;
    /**
     * Last known map centre; set from a location fix, a chosen record, or the target of each
     * finished map move.
     */
    private LatLng mLatlng;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Gates reloads on map moves. It becomes true when the map loads with a nonzero "id" extra, or
     * after the first location fix. It is set back to false before re-locating, so that fix
     * triggers one more load.
     */
    private boolean mLoadComplete = false;
    private BottomSheetBehavior mBehavior;
    private String mCityName = "南昌";
    /**
     * Lets only the first presenter response, when there is a nonzero "id" extra, centre the map
     * on that record and select it.
     */
    private boolean isFirst = true;
    private String title;
    private String boundary = "";
    /**
     * Id of the selected record; 0 means nothing is selected, and the send button then refuses to
     * finish.
     */
    private int id = 0;
    private double latitude;
    private double longitude;
    private CaseDistrictContentAdapter districtContentAdapter = null;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;


    @Override
    public void initViews() {
        tvAdd.setVisibility(View.VISIBLE);
        initMapStatus();
        initBottomSheet();
        // Starts with no data; rows arrive later through setNewData from either presenter
        // callback.
        districtContentAdapter = new CaseDistrictContentAdapter(null);
        recyclerMap.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerMap.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerMap.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerMap.setAdapter(districtContentAdapter);

//绑定Item的字控件点击事件
        districtContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which each presenter response
                // replaces.
                BgAnalysisListEntity bgAnalysisListEntity = districtContentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ibMap:
                        // Opens the details screen in edit mode for this row; the coordinates
                        // passed are those of the current selection, not of the tapped row.
                        Intent intent = new Intent(CaseManagementMapActivity.this, BgAnalysisDetailsActivity.class);
                        intent.putExtra("type", "edit");
                        intent.putExtra("entrance_type", "add_map");
                        intent.putExtra("list", bgAnalysisListEntity);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivityForResult(intent, 1001);
                        break;

                }

            }
        });
//绑定Item点击事件
        districtContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BgAnalysisListEntity bgAnalysisListEntity = districtContentAdapter.getData().get(position);
                // Copies the row into the selection state that the send button later returns.
                title = bgAnalysisListEntity.getTitle();
                boundary = bgAnalysisListEntity.getBoundary();
                latitude = StringUtils.parseDouble(bgAnalysisListEntity.getLat());
                longitude = StringUtils.parseDouble(bgAnalysisListEntity.getLng());
                id = bgAnalysisListEntity.getId();
                // Recentres only when both coordinate strings are non-empty, at zoom 19, one step
                // closer than the 18 used elsewhere.
                if (bgAnalysisListEntity.getLat().length() != 0 && bgAnalysisListEntity.getLng().length() != 0) {
                    mLatlng = new LatLng(latitude, longitude);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                            mLatlng).zoom(19).build());
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                }

                // Same single-selection pass as selectItem, but without notifying; the notify
                // follows after the reload request.
                for (int i = 0; i < districtContentAdapter.getData().size(); i++) {
                    if (districtContentAdapter.getData().get(i).getId() == bgAnalysisListEntity.getId()) {
                        districtContentAdapter.getData().get(i).setSelect(true);
                    } else {
                        districtContentAdapter.getData().get(i).setSelect(false);

                    }
                }
                // Asks for the records in the current view again, so the response redraws the
                // overlays with this id highlighted.
                getSearchData();
                districtContentAdapter.notifyDataSetChanged();


            }
        });
        // A keyword search goes through getDistrictContentList, which replaces only the list and
        // leaves the map overlays as they are.
        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = edSearch.getText().toString();
                InputTools.HideKeyboard(edSearch);
                PageReqRes pageReqRes = new PageReqRes();
                pageReqRes.setKeyword(key);
                mPresenter.getDistrictContentList(pageReqRes);



            }
        });
        // Only the IME search action is consumed; returning false for other actions keeps the
        // editor's default handling.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        String key = edSearch.getText().toString();
                        InputTools.HideKeyboard(edSearch);
                        PageReqRes pageReqRes = new PageReqRes();
                        pageReqRes.setKeyword(key);
                        mPresenter.getDistrictContentList(pageReqRes);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });


    }


    private void initBottomSheet() {
        // Attaches the bottom-sheet behaviour to the content sheet; the callback below reacts to
        // neither state changes nor slides.
        mBehavior = BottomSheetBehavior.from(mCLContentBottomSheet);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) constraint.getLayoutParams();


        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onStateChanged(@NonNull View bottomSheet, int newState) {


            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {


            }
        });


    }

    /**
     * 切换列表状态
     *
     * @param list              列表数据
     * @param centerSortAdapter 列表适配器
     * @param ItemId            要选中的项的id
     */
    public void selectItem(List<BgAnalysisListEntity> list, CaseDistrictContentAdapter centerSortAdapter, int ItemId) {
        // Sets exactly one flag when ids are unique; with ItemId 0 or an id not in the list, every
        // flag is cleared. Example: ids [3, 7, 9] and ItemId 7 give flags [false, true, false].
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getId() == ItemId) {
                list.get(j).setSelect(true);
            } else {
                list.get(j).setSelect(false);
            }
        }
        centerSortAdapter.notifyDataSetChanged();

    }


    private void initMapStatus() {
        // 百度地图控制器
        try {
            mBaiduMap = bmapView.getMap();

            // With a nonzero "id" extra, reloads on map moves are allowed as soon as the map has
            // loaded; with id 0 the first location fix enables them instead.
            mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (getBundleIntValue("id") != 0) {
                        mLoadComplete = true;
                    }
                }
            });

            //百度地图事件
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                /**
                 * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
                 *
                 * @param status 地图状态改变开始时的地图状态
                 */
                @Override
                public void onMapStatusChangeStart(MapStatus status) {
                }

                /**
                 * 地图状态变化中
                 *
                 * @param status 当前地图状态
                 */
                @Override
                public void onMapStatusChange(MapStatus status) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }


                /**
                 * 地图状态改变结束
                 *
                 * @param status 地图状态改变结束后的地图状态
                 */

                @Override
                public void onMapStatusChangeFinish(MapStatus status) {
                    // Stores the new centre whatever the load state, so mLatlng tracks manual
                    // pans.
                    mLatlng = mBaiduMap.getMapStatus().target;
                    // 地图加载状态
                    if (mLoadComplete) {
                        // 标准缩放监听
                        if (mBaiduMap.getMapStatus().zoom >= 16f) {
                            try {
                                getSearchData();
                                Log.d("move_finish", "finish");
                            } catch (Exception ex) {
                                // A failing reload is only logged, so a pan never crashes the
                                // screen.
                                Log.d("error", ex.getMessage().toString());
                            }

                        } else {
                            //当级别小于16时清空地图覆盖物。
                            mBaiduMap.clear();
                        }

                    }


                }
            });


        } catch (Exception ex) {
            // Any failure while setting up the map listeners is shown to the user as a short
            // toast.
            ToastUtil.showShortToast(ex.getMessage());
        }
        // 删除百度地图logo图标
        bmapView.removeViewAt(1);
        // 删除比例尺
        bmapView.removeViewAt(2);
        // 隐藏缩放按钮
        bmapView.showZoomControls(false);
        // 隐藏百例尺工具
        bmapView.showScaleControl(false);

        // With no "id" extra the first load waits for a location fix; otherwise it runs at once
        // for the current view.
        if (getBundleIntValue("id")==0){
            onLocation();
        }else{
            getSearchData();

        }


        // 标点击事件
        mBaiduMap.setOnMarkerClickListener(new com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener()

        {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Reads the marker's extras and opens the survey list, using the marker's "name"
                // string as the search keyword.
                Bundle bundle = marker.getExtraInfo();
                int id = bundle.getInt("id");
                Intent intent = new Intent(CaseManagementMapActivity.this, SurveyListActivity.class);
                intent.putExtra("keyword", marker.getExtraInfo().getString("name"));
                startActivity(intent);
                return true;
            }
        });


    }


    private void onLocation() {

        // Stops any earlier client before replacing it, so two clients never report fixes at once.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        try {
            mLocationClient = new LocationClient(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // Asks for bd09ll coordinates, the system the map view uses, so fixes land in place
        // without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A 1000 ms scan interval would report repeatedly, but the listener stops the client after
        // its first fix.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);

        //添加option参数
        mLocationClient.setLocOption(option);
        //注册定位监听接口
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                progressDismiss();

                // The location layer has to be enabled before its configuration is set, or the
                // configuration has no effect.
                mBaiduMap.setMyLocationEnabled(true);
                //设置定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(1)
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
                //设置定位图层配置信息，只有先允许定位图层后设置定位图层配置信息才会生效
                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.FOLLOWING,
                        true,
                        null);
                // FOLLOWING mode keeps the map centred on the reported position as the location
                // layer updates.
                mBaiduMap.setMyLocationConfiguration(config);


                // Falls back to the fixed default name when the fix carries no city.
                mCityName = StringUtils.getString(location.getCity()).equals("") ? "南昌" : StringUtils.getString(location.getCity());
                mLatlng = new LatLng(location.getLatitude(), location.getLongitude());

                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                        mLatlng).zoom(18).build());
                // Centres on the fix at zoom 18, which is above the 16 needed for reloads on later
                // moves.
                mBaiduMap.setMapStatus(mapStatusUpdate);

                // 用于（首次进入界面时定位后不会再加载多一次定位出来的标记）
                if (!mLoadComplete) {
                    getSearchData();
                }

                mLoadComplete = true;


                // 关闭定位
                mLocationClient.stop();
            }


        });
        //开启定位
        mLocationClient.start();


    }


    /**
     * 获取搜索到的数据
     */
    private void getSearchData() {

        // Display metrics give the screen size in pixels, used as the bottom-right corner of the
        // query area.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);


        DistrictContentLatlngReq districtContentLatlngReq = new DistrictContentLatlngReq();

        // Before the map has a projection, the four corners are sent as empty strings.
        if (mBaiduMap.getProjection() != null) {

            // The top-left corner is sampled 100 px below the top edge. Example: on a 1080x2340
            // display the corners are (0,100) and (1080,2340), each turned into coordinates by the
            // projection.
            Point point = new Point();
            point.x = 0;
            point.y = 100;
            LatLng leftTpoP = mBaiduMap.getProjection().fromScreenLocation(point);
            point.x = outMetrics.widthPixels;
            point.y = outMetrics.heightPixels;
            LatLng rightBottomP = mBaiduMap.getProjection().fromScreenLocation(point);


            // Coordinates are sent as decimal strings made by concatenation.
            districtContentLatlngReq.setLeftTopLat(leftTpoP.latitude + "");
            districtContentLatlngReq.setLeftTopLng(leftTpoP.longitude + "");
            districtContentLatlngReq.setRightBottomLat(rightBottomP.latitude + "");
            districtContentLatlngReq.setRightBottomLng(rightBottomP.longitude + "");

        } else {
            districtContentLatlngReq.setLeftTopLat("");
            districtContentLatlngReq.setLeftTopLng("");
            districtContentLatlngReq.setRightBottomLat("");
            districtContentLatlngReq.setRightBottomLng("");

        }
        // The "id" extra is sent with the area, 0 when the screen was opened without one.
        districtContentLatlngReq.setId(getBundleIntValue("id"));
        // The answer comes back asynchronously in getLatLngRangeData.
        mPresenter.getLatLngRangeData(districtContentLatlngReq);


    }

    /**
     * 定位服务是否开启
     *
     * @return 返回是否开启定位服务
     */
    public boolean isGPS() {
        // Only the GPS provider is checked; network location alone counts as off.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getting GPS status
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }


    @Override
    public void getLatLngRangeData(List<BgAnalysisListEntity> list) {

        String lat = "";
       String lng = "";
        // Runs only on the first response after an entry with a nonzero "id" extra. It copies the
        // matching record into the selection state and centres on it.
        if (getBundleIntValue("id")!=0&&isFirst){

            for (int i=0;i<list.size();i++){
               // If several records share the id, the last one wins; with no match, lat stays
               // empty and the map does not move.
               if ( list.get(i).getId()==    getBundleIntValue("id")){
                   lat= list.get(i).getLat();
                   lng= list.get(i).getLng();
                   title=list.get(i).getTitle();
                   boundary=list.get(i).getBoundary();
                   latitude= StringUtils.parseDouble(list.get(i).getLat());
                   longitude= StringUtils.parseDouble(list.get(i).getLng());
                   id=    list.get(i).getId();
                }
            }

            if (lat.length() != 0 && lng.length() != 0) {
                // Double.parseDouble throws on a non-numeric string, unlike
                // StringUtils.parseDouble used for the fields just above.
                mLatlng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                        mLatlng).zoom(18).build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }
            selectItem(list, districtContentAdapter,getBundleIntValue("id"));
            // Cleared here, so later responses only redraw the map and never recentre it.
            isFirst=false;
        }


        // Removes all overlays before drawing the new set, so each response replaces rather than
        // stacks polygons and labels.
        mBaiduMap.clear();
        districtContentAdapter.setNewData(list);
        // Re-marks the selected row in the fresh list, so the highlight survives each reload.
        selectItem(list, districtContentAdapter,id);
        try {

            /**
             * 将各楼盘的边界多边形和价格标注添加到地图上
             */

            List<String> li = new ArrayList();
            List<LatLng> latLngs = new ArrayList<LatLng>();
            for (BgAnalysisListEntity mapsurveyListEntity : list) {

                // A boundary is a "|"-separated list of "longitude,latitude" pairs, parsed again
                // for every record.
                List<String> strs = Arrays.asList(StringUtils.stringAnalytical(mapsurveyListEntity.getBoundary(), "|"));
                List<LatLng> latLngs1 = new ArrayList<LatLng>();
                // isFirst is already false here whenever the first branch ran, so the boundary
                // chosen for highlighting is the one whose id equals the current selection id.
                if (getBundleIntValue("id")!=0&&isFirst){

                if (getBundleIntValue("id")==mapsurveyListEntity.getId()){
                    li =  Arrays.asList(StringUtils.stringAnalytical(mapsurveyListEntity.getBoundary(), "|"));
                  }
                }else{
                    if (id==     mapsurveyListEntity.getId()){
                        li =  Arrays.asList(StringUtils.stringAnalytical(mapsurveyListEntity.getBoundary(), "|"));

                }

                }
                Log.d("strsToList2",new Gson().toJson(li));

                // 每个点为 "经度,纬度"
                for (String latLngName : strs
                ) {
                    // Pairs without a comma are skipped instead of parsed.
                    if (latLngName.indexOf(",") < 0) {
                        continue;
                    }
                    Double pointLng = Double.valueOf(latLngName.substring(0, latLngName.indexOf(",")));
                    // Everything after the first comma is the latitude. For "115.9,28.7", pointLng is
                    // 115.9 and pointLat is 28.7, which gives LatLng(28.7, 115.9), because LatLng
                    // takes latitude first.
                    Double pointLat = Double.valueOf(latLngName.substring(latLngName.substring(0, latLngName.indexOf(",")).length() + 1, latLngName.length()));
                    latLngs1.add(new LatLng(pointLat,  pointLng));


                }

                // 添加多边形
                if (latLngs1.size() > 2) {
                    OverlayOptions   polygonOption = new PolygonOptions()
                            .points(latLngs1)
                            .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xaa04448c));
                    mBaiduMap.addOverlay(polygonOption);
                }

                // The price label is drawn only when both coordinate strings are non-empty.
                if (mapsurveyListEntity.getLat().length()!=0&& mapsurveyListEntity.getLng().length()!=0) {
                    LatLng latLng = new LatLng(Double.parseDouble(mapsurveyListEntity.getLat()), Double.parseDouble(mapsurveyListEntity.getLng()));
                    // The "##" pattern drops the decimals. Example: a price of 12345.6 is rounded
                    // to 12346 and shown as "(12346/㎡)".
                    DecimalFormat df = new DecimalFormat("##");

                    OverlayOptions options = new TextOptions()
                            .position(latLng)
                            .bgColor(0x80000000)
                            .fontSize(26)
                            .fontColor(Color.WHITE)
                            .text("(" + df.format(mapsurveyListEntity.getPrice_A()) + "/㎡)");

                    mBaiduMap.addOverlay(options);

                }



            }
            // The selected record's outline is built after the loop, so it is drawn on top of its
            // ordinary outline.
            for (String latLngName : li
            ) {
                if (latLngName.indexOf(",") < 0) {
                    continue;
                }
                Double pointLng = Double.valueOf(latLngName.substring(0, latLngName.indexOf(",")));
                Double pointLat = Double.valueOf(latLngName.substring(latLngName.substring(0, latLngName.indexOf(",")).length() + 1, latLngName.length()));
                latLngs.add(new LatLng(pointLat,  pointLng));


            }
            // Unlike the per-record outlines above, this one is drawn with any point count above
            // zero.
            if (latLngs.size() > 0) {
                // 添加多边形
                OverlayOptions  polygonOption = new PolygonOptions()
                        .points(latLngs)
                        .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.c_ff5733)))
                        .stroke(new Stroke(2, 0xaaff5733));
                mBaiduMap.addOverlay(polygonOption);
            }




        } catch (IndexOutOfBoundsException e) {
            Log.d("error", e.getMessage());
        }


    }

    @Override
    public void getDistrictContentList(List<BgAnalysisListEntity> list) {
        // Keyword results replace the list as returned, with no select flags re-applied.
        districtContentAdapter.setNewData(list);
        districtContentAdapter.notifyDataSetChanged();

    }


    @Override
    public void getError(int errorCode) {

    }

    @Override
    public CaseMapContract.Presenter createPresenter() {
        // The presenter gets the activity context; its answers arrive through the View callbacks
        // above.
        return new CaseMapPresenter(mContext);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stopping the client prevents a late fix from touching the map after the activity is
        // gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_management_map;
    }

    @Override
    public CaseMapContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter a transformer that ties its streams to this activity's lifecycle.
        return this.bindToLifecycle();
    }


    @OnClick({R.id.llLocation, R.id.flCancel, R.id.tvAdd,R.id.flSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flCancel:
                finish();
                break;
            case R.id.flSend:
                // Send requires a selected record: a non-empty title and a nonzero id; otherwise a
                // short toast is shown and the screen stays open.
                if (title == null || title.equals("") || id==0) {
                    ToastUtil.showShortToast("请选择楼盘");
                    return;
                }
                // The result carries the selection under the keys title, id, boundary, longitude
                // and latitude.
                Intent intent1 = new Intent();
                intent1.putExtra("title", title);
                intent1.putExtra("id", id);
                intent1.putExtra("boundary", boundary);
                intent1.putExtra("longitude", longitude);
                intent1.putExtra("latitude", latitude);
                setResult(RESULT_OK, intent1);
                finish();

                break;

            case R.id.tvAdd:
                // Opens the details screen in add mode, seeded with the selection coordinates,
                // which stay 0 until a row has been tapped.
                Intent intent = new Intent(this, BgAnalysisDetailsActivity.class);
                intent.putExtra("type", "add");
                intent.putExtra("entrance_type", "add_map");
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivityForResult(intent, 1001);
                break;
            case R.id.llLocation:
                // With GPS off, the map animates to a fixed point at zoom 18 instead of requesting
                // a fix.
                if (!isGPS()) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(28.686258, 115.897572)).zoom(18f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                } else {
                    // Resetting the flag makes the coming fix load the records around the new
                    // position.
                    mLoadComplete = false;
                    onLocation();

                }
                break;



        }
    }
}
