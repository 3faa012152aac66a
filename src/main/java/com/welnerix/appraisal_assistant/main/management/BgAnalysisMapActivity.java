/*
 * Lets the user outline an area on a Baidu map as a polygon and hand it back to the calling screen
 * as a result Intent. The vertices come from a "boundary" extra parsed in initData, from taps in
 * drawing mode that add markers joined by one open polyline, or from a tap in select mode that
 * looks up the nearest POI and has the presenter return its outline to getListSuccess. Closed
 * shapes are kept as CombinationOverlay objects, and marker, line and drag events are routed back
 * to whichever of them owns the touched overlay. The shared points list and the isOnclick mode
 * string decide what a map tap does. A bottom dialog runs keyword suggestion searches, and the
 * location button recentres the map on the device.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisMapContract;
import com.welnerix.appraisal_assistant.main.management.prsesnter.BgAnalysisMapPresenter;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.utils.CombinationOverlay;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.MapUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绘制地图
 */
public class BgAnalysisMapActivity extends BaseActivity<BgAnalysisMapContract.View, BgAnalysisMapContract.Presenter> implements BgAnalysisMapContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    /**
     * Vertices of the polygon being drawn or loaded, in tap or load order; the save button and
     * btn_yes both read it, and btn_select and btn_clear empty it.
     */
    private List<LatLng> points;
    private BaiduMap mBaiduMap;
    /**
     * Coordinates of the most recent drawing-mode tap.
     */
    private double longitude;
    private double latitude;
    /**
     * Marker most recently added by addMarker.
     */
    private Marker mMarker;
    /**
     * The open line through the drawing-mode points; drawLine removes and re-adds it on every tap,
     * so at most one exists at a time.
     */
    private Polyline mPolyline;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.bmapView)
    MapView bmapView;
    /**
     * The delete-point popup last shown by updateMarkerClick.
     */
    private InfoWindow infoWindow;
    //存放围点形成的图形
    private List<CombinationOverlay> combinationOverlayList = new ArrayList<>();
    private CombinationOverlay tempOverlay = null;
    public boolean isClear = false;
    public boolean isEdit = false;
    /**
     * Mode checked on every map tap: "clear" adds a vertex, "select" starts a POI lookup, and any
     * other value ("first", or the empty string set by getListSuccess) only hides the info window.
     */
    private String isOnclick = "first";
    /**
     * Created by the first search from the dialog and reused afterwards, always with
     * onGetSuggestionResultListener attached.
     */
    private  SuggestionSearch mSuggestionSearch;
    /**
     * Each lookup destroys the previous GeoCoder and builds a new one, so only the listener of the
     * latest request stays attached.
     */
    GeoCoder mCoder;
    //百度地图的定位服务
    private LocationClient mLocationClient;
    /**
     * City passed to every suggestion search and to the geocode started by btn_yes; the first
     * location fix in onLocation overwrites it.
     */
    private String mCityName = "南昌市";
    /**
     * Overwritten by every keyword typed or searched in the dialog, then geocoded by btn_yes.
     */
    private String mAddress = "杨家厂小区";
    /**
     * This is filled by the reverse lookup that the confirm button starts, or by the lookup of a
     * tap in select mode.
     */
    private String town_code;
    /**
     * 地图状态地图，影像切换
     */
    private boolean isMapType = true;
    /**
     * Built as "lng,lat|" pairs; the save button resets it before building, while btn_yes appends
     * to whatever it already holds.
     */
    String latLng="";//坐标拼接
    /**
     * Every marker placed in drawing mode, in tap order.
     */
    List<Marker> markers=new ArrayList<>();
    /**
     * Name and tag of the first POI from a select-mode lookup; the save button sends title, use
     * and town_code only when title is non-empty.
     */
    private String title="";
    private String use="";
    /**
     * Created once and reused, but its content view and listeners are rebuilt each time
     * searchMapDialog runs.
     */
    private Dialog mSearchDialog = null;//地点搜索弹窗
    /**
     * Replaced with a new adapter each time the search dialog opens.
     */
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;
    @Override
    public BgAnalysisMapContract.Presenter createPresenter() {
        return new BgAnalysisMapPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar for the status bar and uses light status bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("绘制地图");
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        // Save: closes the current points into a polygon and returns it to the caller.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset first so repeated saves do not accumulate pairs from an earlier attempt.
                latLng="";
                // A polygon needs at least three vertices; with two or fewer the screen stays open
                // and only a toast is shown.
                if (points.size()>2){
                    CombinationOverlay combinationOverlay = new CombinationOverlay(bmapView, points);
                    combinationOverlayList.add(combinationOverlay);
                    for (int i=0;i<points.size();i++){
                        // For points (28.68, 115.89), (28.69, 115.90) and (28.70, 115.88) this
                        // builds "115.89,28.68|115.9,28.69|115.88,28.7|", longitude first,
                        // matching what initData parses.
                        latLng+=points.get(i).longitude+","+points.get(i).latitude+"|";
                    }
                    Intent intent=new Intent();
                    // Both extras come from MapUtils.getCenterOfGravityPoint over the same points,
                    // sent as decimal strings.
                    String lat=MapUtils.getCenterOfGravityPoint(points).latitude+"";
                    String jd=MapUtils.getCenterOfGravityPoint(points).longitude+"";
                    intent.putExtra("lat",lat);
                    intent.putExtra("lng",jd);
                    // Drops the trailing "|" so the string holds exactly one "lng,lat" item per
                    // vertex.
                    intent.putExtra("latLng",latLng.substring(0,latLng.length()-1));
                    if (!title.equals("")) {
                        intent.putExtra("title", title);
                        intent.putExtra("use", use);
                        intent.putExtra("town_code",town_code);
                    }
                    // This is the only path that sets RESULT_OK; the back icon finishes without
                    // setting a result.
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtil.showShortToast("点数小于3，无法构成多边形");
                }


            }
        });
    }

    @Override
    public BgAnalysisMapContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bg_analysis_map;
    }

    @Override
    public void initViews() {
        // initMapStatus assigns mBaiduMap, which the listeners registered in initData need.
        initMapStatus();


    }

    /**
     * The map listeners are set in initData, once the boundary points are loaded.
     */
    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // A fresh list on each load, so vertices never carry over from an earlier call.
        points = new ArrayList<>();
        // Each "|"-separated item of boundary is "longitude,latitude", the format the save button
        // writes. "115.89,28.68" becomes LatLng(28.68, 115.89).
        if (getBundleValue("boundary")!=null){
            List<String> args=Arrays.asList(StringUtils.stringAnalytical(getBundleValue("boundary"),"|"));
            for (String item:args
            ) {
                // Each item must contain a comma; the longitude is the text before the first comma
                // and the latitude everything after it.
                Double lng=Double.valueOf(item.substring(0,item.indexOf(",")));
                Double lat=Double.valueOf(item.substring(item.substring(0,item.indexOf(",")).length()+1,item.length()));
                points.add(new LatLng(lat, lng));
            }
            // A loaded boundary becomes an editable overlay at once; isOnclick stays "first", so
            // map taps do not add vertices to it.
            CombinationOverlay combinationOverlay = new CombinationOverlay(bmapView, points);
            combinationOverlayList.add(combinationOverlay);
        }else {
            // With no boundary the screen opens in drawing mode and shows btnYes to close the
            // shape.
            btnYes.setVisibility(View.VISIBLE);
            isOnclick = "clear";
        }


        //点击地图进行围点操作，点数超过3个，进行闭合图形的生成
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Drawing mode: each tap appends a vertex and a draggable marker.
                if (isOnclick.equals("clear")){
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    points.add(new LatLng(latitude, longitude));
                    addMarker(latitude, longitude);
                    // Two points are the minimum for a line; the shape is closed only by btn_yes
                    // or the save button.
                    if (points.size() >= 2) {
                        //将记录的点进行连线
                        drawLine(points);
                    }
                }else if (isOnclick.equals("select")){
                    // Select mode: the tap position is reverse-geocoded, and
                    // onGetGeoCoderResultListener passes the result on to the presenter.
                    ToastUtil.showShortToast("cs");
                    if (mCoder != null) mCoder.destroy();
                    mCoder = GeoCoder.newInstance();
                    mCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
                    // This lookup searches within 500 m of the tap. Its result sets title, use and
                    // town_code, and the first POI's uid is sent to the presenter for its boundary.
                    mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latLng.latitude,latLng.longitude)).newVersion(1).radius(500));

                }else {
                    // In any other mode a tap only dismisses an open delete popup.
                    mBaiduMap.hideInfoWindow();
                }

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Consumes the click only when some CombinationOverlay owns the marker.
                return updateMarkerClick(marker);
            }
        });
        mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                // Any drag removes the open drawing line; it comes back only on the next
                // drawing-mode tap with two or more points.
                if (mPolyline!=null){
                    mPolyline.remove();
                }
                updateMarkerDrag(marker);
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {

            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }
        });
        mBaiduMap.setOnPolylineClickListener(new BaiduMap.OnPolylineClickListener() {
            @Override
            public boolean onPolylineClick(Polyline polyline) {
                mBaiduMap.hideInfoWindow();
                // Hides any delete popup, then lets the owning overlay handle the line.
                return updateLineClick(polyline);
            }
        });

    }
    //给地图添加标记
    private void addMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_marker);
        // The icon is centred on the tap position and the marker can be dragged.
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).anchor(0.5f, 0.5f).draggable(true);
        mMarker = (Marker) mBaiduMap.addOverlay(option);
        markers.add(mMarker);
    }
    //根据围点信息，将各点连成折线
    private void drawLine(List<LatLng> points) {
        // Removing the old line first keeps a single polyline through all points instead of
        // stacking one per tap.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        PolylineOptions overlayOptions = new PolylineOptions()
                .width(3)
                .color(0xAA04448C)
                .points(points);
        mPolyline = (Polyline) mBaiduMap.addOverlay(overlayOptions);
    }
    //初始化地图加载的具体位置
    private void initMapStatus() {
        mBaiduMap = bmapView.getMap();
        /**
         * 以小区为中心的一个虚拟中心
         */
        double latitude = Double.parseDouble(getBundleValue("lat"));
        double longitude =Double.parseDouble(getBundleValue("lng"));
        //以下为修改地图默认初始化的位置
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres the map on the extras at zoom 18, the same zoom used by search results and
        // location fixes.
        builder.target(new LatLng(latitude, longitude)).zoom(18.0f);
        //接下来需要赋值更改地图的状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    //点击对应的点，判断其在哪个形成的多边形内，弹出删除当前点的按钮
    private boolean updateMarkerClick(Marker marker) {
        // Only the first overlay owning the marker gets the popup, and the click is consumed.
        for (int i = 0; i < combinationOverlayList.size(); i++) {
            // The index is copied into a final local so the popup button can reach the same
            // overlay when pressed later.
            final int finalI = i;
            if (combinationOverlayList.get(i).getMarkerList().contains(marker)) {
                Button button = new Button(getApplicationContext());
                button.setBackgroundResource(R.drawable.popup);
                LatLng ll = marker.getPosition();
                button.setText("删除当前点");
                button.setTextColor(Color.BLACK);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        combinationOverlayList.get(finalI).updateOverlayByRemoveOneMarker(marker);
                    }
                });
                // The popup is anchored at the marker and raised by 47 pixels so it sits above the
                // icon.
                infoWindow = new InfoWindow(button, ll, -47);
                mBaiduMap.showInfoWindow(infoWindow);
                return true;
            }
        }
        // Returning false leaves markers owned by no overlay, such as drawing-mode markers, to the
        // map's default handling.
        return false;
    }

    //点击线时，交给线所在的多边形处理
    private boolean updateLineClick(Polyline polyline) {

        for (int i = 0; i < combinationOverlayList.size(); i++) {
            // The first overlay whose line list holds the polyline handles it, and the click is
            // consumed.
            if (combinationOverlayList.get(i).getPolylineList().contains(polyline)) {
                combinationOverlayList.get(i).updateOverlayByLineClick(polyline);
                return true;
            }
        }
        return false;
    }
    private void updateMarkerDrag(Marker marker) {

        // Unlike the click handlers there is no early return, so every overlay holding the marker
        // is updated.
        for (int i = 0; i < combinationOverlayList.size(); i++) {
            if (combinationOverlayList.get(i).getMarkerList().contains(marker)) {//根据点判断点在那个多边形内，执行多边形修改的方法
                combinationOverlayList.get(i).updateOverlayByMarker(marker);
            }
        }
    }

    public void clearOverlay(View view) {
        // Removes every overlay from the map but leaves points and combinationOverlayList as they
        // are.
        mBaiduMap.clear();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's bindToLifecycle transformer for the presenter's observables.
        return bindToLifecycle();
    }

    @OnClick({R.id.btn_yes,R.id.btn_select, R.id.btn_clear,R.id.btn_change_map,R.id.flMapSearch,R.id.llLocation})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_select:
                btnYes.setVisibility(View.GONE);
                // Both btn_select and btn_clear wipe the map and the vertex list, but
                // combinationOverlayList keeps its old entries.
                mBaiduMap.clear();
                points.clear();
                isClear = true;
                isEdit = false;
                // Next tap performs a POI lookup instead of adding a vertex.
                isOnclick = "select";
                break;
            case R.id.btn_clear:
                btnYes.setVisibility(View.VISIBLE);
                mBaiduMap.clear();
                points.clear();
                isClear = true;
                isEdit = false;
                isOnclick = "clear";
                break;
            case R.id.btn_yes:
                // Leaves drawing mode, so further taps no longer add vertices.
                isOnclick = "first";
                btnYes.setVisibility(View.GONE);
                if (points.size()>2){
                    // The closed shape becomes a CombinationOverlay, so its markers and edges
                    // respond to clicks and drags.
                    CombinationOverlay combinationOverlay = new CombinationOverlay(bmapView, points);
                    combinationOverlayList.add(combinationOverlay);
                    for (int i=0;i<points.size();i++){
                        latLng+=points.get(i).longitude+","+points.get(i).latitude+"|";
                    }
                    if (mCoder != null) mCoder.destroy();
                    mCoder = GeoCoder.newInstance();
                    mCoder.setOnGetGeoCodeResultListener(getOnGetGeoCoderResultListener);
                    ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                    // The reverse lookup uses the lat and lng extras, not the drawn shape; its
                    // result sets town_code.
                    option.location(new LatLng(StringUtils.parseDouble(getBundleValue("lat")),StringUtils.parseDouble(getBundleValue("lng"))));
                    mCoder.reverseGeoCode(option);
                    // Geocodes the last searched keyword within mCityName;
                    // getOnGetGeoCoderResultListener only logs the result.
                    GeoCodeOption geoCodeOption = new GeoCodeOption();
                    geoCodeOption.address(mAddress);
                    geoCodeOption.city(mCityName);
                    mCoder.geocode(geoCodeOption);
                }else {
                    // With too few points, drawing mode and btnYes are restored so the user can
                    // keep tapping.
                    isOnclick = "clear";
                    ToastUtil.showShortToast("点数小于3，无法构成多边形");
                    btnYes.setVisibility(View.VISIBLE);
                }
                // Set on both branches, whether or not a shape was closed.
                isEdit = true;
                break;
            case R.id.btn_change_map:
                // Toggles between satellite and normal map on each press.
                if (isMapType) {
                    //为了显示卫星地图
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    isMapType = false;
                } else {
                    //显示普通地图
                    isMapType = true;
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                }
                break;
            case R.id.llLocation:
                // Stops any earlier client before onLocation creates a new one.
                if (mLocationClient!=null)mLocationClient.stop();
                onLocation();
                break;
            case R.id.flMapSearch:
                searchMapDialog();
                break;
        }
    }
    /**
     * 软键盘显示或隐藏
     */
    private void setSoftInputMode(boolean key) {
        // true asks the window to keep the soft keyboard visible; false asks it to hide it.
        if (key) {
            //显示
            if (getWindow()!=null)
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        } else {
            if (getWindow()!=null)
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//隐藏
        }
    }
    /**
     * 地点搜索
     */
    public void searchMapDialog(){
        // The dialog is made once; later calls reuse it with a new content view.
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(this, R.style.BottomDialog);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated on every call, so the listeners below attach to fresh views and a fresh adapter
        // each time.
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.bottom_map_search, null);
        // 关闭按钮
        final EditText etKeyword=contentView.findViewById(R.id.etKeyword);
        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(BgAnalysisMapActivity.this, etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = (RecyclerView) contentView.findViewById(R.id.rvResult);
        // The adapter starts empty; suggestion results fill it.
        mKeywordSearchResultAdapter=new KeywordSearchResultAdapter(BgAnalysisMapActivity.this,null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mKeywordSearchResultAdapter);
        mKeywordSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeywordMapResultEntity keywordMapResultEntity = mKeywordSearchResultAdapter.getItem(position);
                // Suggestions without a point cannot be shown on the map and are ignored, leaving
                // the dialog open.
                if (keywordMapResultEntity.getPt() == null) return;
                LatLng latLng=new LatLng(keywordMapResultEntity.getPt().latitude,keywordMapResultEntity.getPt().longitude);
                // Centres the map on the picked suggestion at zoom 18, then closes the dialog.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18.0f).build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(BgAnalysisMapActivity.this,etKeyword);
                mSearchDialog.dismiss();
            }
        });
        //搜索监听
        contentView.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress indicator is dismissed in onGetSuggestionResultListener, which does
                // so only while the dialog is showing.
                showProgress("正在努力检索...");
                String keyword = etKeyword.getText().toString();
                // 地址关键字搜索
                if (null == mSuggestionSearch) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }
                mAddress = keyword;
                // citylimit(false) lets results fall outside mCityName, which only biases the
                // search.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(false).city(mCityName).keyword(keyword));
                Log.w("BgAnalysisMapActivity", keyword + "");
                Log.w("BgAnalysisMapActivity", mCityName + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(BgAnalysisMapActivity.this, etKeyword);
            }
        });
        // Every text change sends a new suggestion request, so results follow typing without
        // pressing search.
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String keyword = charSequence.toString();
                if (null == mSuggestionSearch) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }
                mAddress = keyword;
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(false).city(mCityName).keyword(keyword));
                // An empty keyword also clears the visible list at once, without waiting for a
                // result.
                if (keyword.isEmpty()) {
                    mKeywordSearchResultAdapter.getData().clear();
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                }
                Log.w("BgAnalysisMapActivity", keyword + "");
                Log.w("BgAnalysisMapActivity", mCityName + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other editor actions return
                // false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    showProgress("正在努力检索...");
                    String keyword = etKeyword.getText().toString();
                    // 地址关键字搜索
                    if (null == mSuggestionSearch) {
                        mSuggestionSearch = SuggestionSearch.newInstance();
                        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                    }
                    mAddress = keyword;
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(false).city(mCityName).keyword(keyword));
                    Log.w("BgAnalysisMapActivity", keyword + "");
                    Log.w("BgAnalysisMapActivity", mCityName + "");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the token of whichever view has focus in the
                    // dialog.
                    imm.hideSoftInputFromWindow(mSearchDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        mSearchDialog.setContentView(contentView);
        Window dialogWindow = mSearchDialog.getWindow();
        // Anchors the dialog at the bottom and sizes it to the full screen width and height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        contentView.measure(0, 0);
        lp.height = getResources().getDisplayMetrics().heightPixels;// 高度
        lp.alpha = 9; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }
    //地点查询的回调
    OnGetSuggestionResultListener onGetSuggestionResultListener=new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            // Logs every suggestion as JSON before any check.
            Log.d(BgAnalysisMapActivity.class.getSimpleName(),new Gson().toJson(res.getAllSuggestions()));
            // Results arriving after the dialog closes are dropped.
            if (null != mSearchDialog && mSearchDialog.isShowing()) {
                // A failed search only logs its error code; the list keeps its previous contents.
                if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<KeywordMapResultEntity> mKeywordMapResultEntities = new ArrayList<>();
                    for (SuggestionResult.SuggestionInfo suggestionInfo : res.getAllSuggestions()) {
                        KeywordMapResultEntity mKeywordMapResultEntity = new KeywordMapResultEntity();
                        mKeywordMapResultEntity.setAddress(suggestionInfo.getAddress());
                        mKeywordMapResultEntity.setCity(suggestionInfo.getCity());
                        mKeywordMapResultEntity.setUid(suggestionInfo.getUid());
                        mKeywordMapResultEntity.setKey(suggestionInfo.getKey());
                        mKeywordMapResultEntity.setPt(suggestionInfo.getPt());
                        mKeywordMapResultEntities.add(mKeywordMapResultEntity);
                    }
                    // Replaces the whole list with this result, so a later response overwrites an
                    // earlier one.
                    mKeywordSearchResultAdapter.setNewData(mKeywordMapResultEntities);
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                    Log.w("BgAnalysisMapActivity", "status");
                } else {
                    Log.w("BgAnalysisMapActivity", res.error + "：--");
                }
                progressDismiss();
            }
        }
    };
    /**
     * Handles results like onGetSuggestionResultListener but without the JSON log.
     */
    OnGetSuggestionResultListener getSuggestionResultListener=new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            if (null != mSearchDialog && mSearchDialog.isShowing()) {
                if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<KeywordMapResultEntity> mKeywordMapResultEntities = new ArrayList<>();
                    for (SuggestionResult.SuggestionInfo suggestionInfo : res.getAllSuggestions()) {
                        KeywordMapResultEntity mKeywordMapResultEntity = new KeywordMapResultEntity();
                        mKeywordMapResultEntity.setAddress(suggestionInfo.getAddress());
                        mKeywordMapResultEntity.setCity(suggestionInfo.getCity());
                        mKeywordMapResultEntity.setUid(suggestionInfo.getUid());
                        mKeywordMapResultEntity.setKey(suggestionInfo.getKey());
                        mKeywordMapResultEntity.setPt(suggestionInfo.getPt());
                        mKeywordMapResultEntities.add(mKeywordMapResultEntity);
                    }
                    mKeywordSearchResultAdapter.setNewData(mKeywordMapResultEntities);
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                    Log.w("BgAnalysisMapActivity", "status");
                } else {
                    Log.w("BgAnalysisMapActivity", res.error + "：--");
                }
                progressDismiss();
            }
        }
    };
    /**
     * 根据点击位置反查小区
     */
    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Only the first POI of the lookup is used. A result with no POIs is ignored.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (reverseGeoCodeResult.getPoiList() != null && !reverseGeoCodeResult.getPoiList().isEmpty()) {
                    // The first POI's uid goes to the presenter, whose answer arrives in
                    // getListSuccess.
                    mPresenter.getList(reverseGeoCodeResult.getPoiList().get(0).getUid());
                    title=reverseGeoCodeResult.getPoiList().get(0).getName();
                    use=reverseGeoCodeResult.getPoiList().get(0).getTag();
                    // town_code comes from the address detail of the lookup, not from the POI.
                    town_code=reverseGeoCodeResult.getAddressDetail().townCode;
                }

            }
        }
    };
    OnGetGeoCoderResultListener getOnGetGeoCoderResultListener=new OnGetGeoCoderResultListener() {
        //地址转坐标
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // Forward geocode of mAddress: the location and address are only logged.
            LatLng latLng=geoCodeResult.getLocation();
            String address=geoCodeResult.getAddress();
            Log.e("TAG","CS"+latLng);
            Log.e("TAG","CS"+address);
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (reverseGeoCodeResult != null) {
                    // Sets town_code from the reverse lookup of the lat and lng extras started by
                    // btn_yes.
                    town_code=reverseGeoCodeResult.getAddressDetail().townCode;
                    Log.e("TAG", "onGetReverseGeoCodeResult: "+reverseGeoCodeResult.getAddressDetail().townCode);
                }

            }
        }
    };
    /**
     * 获取地理编码数据
     */
    @Override
    public void getListSuccess(String bean) {
        // Once a boundary arrives, taps neither add vertices nor start lookups until btn_select or
        // btn_clear is pressed.
        isOnclick = "";
        // The third "|" item holds the coordinates, after a prefix ending at its first "-".
        String args[]=StringUtils.stringAnalytical(bean, "|");

        int index = args[2].indexOf("-");
        // For "p-100,200,300,400,500,600,7,8" this keeps "100,200,300,400,500,600,7,8" and splits
        // it into eight values.
        List<String> CS = Arrays.asList(StringUtils.stringAnalytical(args[2].substring(args[2].substring(0, index).length() + 1, args[2].length()), ","));
        List<String> CSS=new ArrayList<>();
        /*去掉末尾两个值*/
        for (int i=0;i<CS.size()-2;i++){
            CSS.add(CS.get(i));
        }
        /*墨卡托坐标转为经纬度*/
        for (int j=0;j<CSS.size();j+=2){
            LatLng sourceLatLng = new LatLng(Double.parseDouble(CSS.get(j+1)), Double.parseDouble(CSS.get(j)));
            CoordinateConverter converter=new CoordinateConverter();
            // Each pair is treated as Baidu Mercator (BD09MC) and converted to the latitude and
            // longitude the map uses.
            converter.from(CoordinateConverter.CoordType.BD09MC);
            converter.coord(sourceLatLng);
            LatLng desLatLng = converter.convert();
            // Appended to points, which btn_select empties before the lookup, so the list then
            // holds just this outline.
            points.add(new LatLng(desLatLng.latitude, desLatLng.longitude));
        }
        CombinationOverlay combinationOverlay = new CombinationOverlay(bmapView, points);
        combinationOverlayList.add(combinationOverlay);
    }

    @Override
    public void getError(int code) {
    }
    //定位
    private void onLocation() {
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll matches the coordinate system of the map, so fixes need no conversion.
        option.setCoorType("bd09ll");
        // Asks for a fix every second, but the listener stops the client after the first one.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                progressDismiss();
                mBaiduMap.setMyLocationEnabled(true);
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(1)
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();

                mBaiduMap.setMyLocationData(data);

                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
                mBaiduMap.setMyLocationConfiguration(config);

                // Keeps the device's city for later searches, falling back to the literal shown
                // when no city name comes back.
                mCityName =StringUtils.getString(bdLocation.getCity()).equals("")?"南昌":StringUtils.getString(bdLocation.getCity());
                //经纬度
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18.0f).build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
                // Stopping here makes each button press recentre the map once instead of tracking
                // the device.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the MapView so it pauses, resumes and frees its
        // resources with the screen.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops any running location client before the map is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        bmapView.onDestroy();
        super.onDestroy();
    }
}
