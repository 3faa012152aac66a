/*
 * Lets the user pick a point on a Baidu map and hands its longitude and latitude back to the
 * caller as strings, or shows a fixed point read-only. initViews picks a mode from the bundle
 * value "type". In "add" mode onLocation requests one device fix. Every other type centres the map
 * on the bundle's lat/lng and asks the presenter for address data, whose city is later used by
 * searches. Whenever a map move finishes, the centre goes into the log and lat fields and a circle
 * with the bundle's kq_range radius is drawn; the confirm button returns those two fields. The
 * search dialog sends keywords to a suggestion search, and one shared listener fills the result
 * list; picking a result re-centres the map.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.AddressEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqContract;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeKqPresenter;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own OfficeKqContract.View: createView returns this. Of the View callbacks, only
 * survey_poi_search_data does any work here.
 */
public class MapActivity  extends BaseActivity<OfficeKqContract.View, OfficeKqContract.Presenter>  implements OfficeKqContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.bmapView)
    MapView mapView;//地图控件
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.flMapSearch)
    FrameLayout flMapSearch;//搜索
    /**
     * Last centre target, set by initViews, a location fix or a picked search result; the shown
     * code only uses it to build map states.
     */
    private LatLng mLatlng;
    private BaiduMap mBaiduMap;//百度地图对象
    private LocationClient mLocationClient; // 定位相关
    private Dialog mSearchDialog = null;
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;//搜索过滤
    private SuggestionSearch mSuggestionSearch = null;//建议
    /**
     * City sent with every suggestion request. It starts as 南昌 and is replaced by the city of a
     * location fix (which falls back to the same default when empty) or by the presenter's address
     * result.
     */
    private String mCityName = "南昌";
    /**
     * Longitude string returned under the extra "log". It stays null until a map move finishes or
     * a fix arrives, so confirming before then returns null extras.
     */
    private String log;
    /**
     * Latitude string returned under the extra "lat", set at the same points as log.
     */
    private String lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the llLocation click through
        // MapActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the activity, the reverse of the order in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A location client exists only after onLocation has run, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSuggestionSearch != null) {
            // The suggestion search is created lazily on the first keyword request, so it may be
            // null here. Nulling it means a later request would build a new one.
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        // The MapView is destroyed only after the location and search clients that feed it have
        // been stopped.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is used as the immersion title bar, and the back icon and confirm button are
        // turned on for every mode; the read-only modes hide confirm again in initViews.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f).init();
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("获取经纬度");
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever the last finished map move or location fix stored, with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("log", log);
                intent.putExtra("lat", lat);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public OfficeKqContract.Presenter createPresenter() {
        // The presenter runs the address lookup whose result comes back through
        // survey_poi_search_data.
        return new OfficeKqPresenter(mContext);
    }

    @Override
    public OfficeKqContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void initData() {


    }




    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // The map object is taken first because every branch below draws on mBaiduMap.
        mBaiduMap = mapView.getMap();
        // A "type" value is required here, since equals is called on it directly.
        if (getBundleValue("type").equals("add")) {
        // Stops any earlier client so that onLocation starts a fresh fix.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        onLocation();
        } else {
            // Asks the presenter for address data at the given point; the answer arrives in
            // survey_poi_search_data and sets mCityName.
            mPresenter.survey_poi_data(new BaiDuMapLocationReqRes(StringUtils.parseDouble(getBundleValue("lat")), StringUtils.parseDouble(getBundleValue("lng"))));
            // Double.parseDouble throws NumberFormatException for a missing or non-numeric string,
            // so lat and lng must be numeric strings in every non-"add" mode.
            mLatlng = new LatLng(Double.parseDouble(getBundleValue("lat")),Double.parseDouble(getBundleValue("lng")));
        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(mLatlng)
                .zoom(18)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
// 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
       // The try covers only registering the listener; the callback body runs later, outside it.
       try {
           mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
               /**
                * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
                * @param status 地图状态改变开始时的地图状态
                */
               public void onMapStatusChangeStart(MapStatus status) {
               }

               // Second start callback, which also receives the reason code; neither start event
               // does anything.
               public void onMapStatusChangeStart(MapStatus status, int reason) {
               }
               /**
                * 地图状态变化中
                * @param status 当前地图状态
                */
               public void onMapStatusChange(MapStatus status) {
               }
               /**
                * 地图状态改变结束
                * @param status 地图状态改变结束后的地图状态
                */
               public void onMapStatusChangeFinish(MapStatus status) {
                   // Clearing first leaves just one range circle on screen, but it also removes
                   // every other overlay on the map.
                   mBaiduMap.clear();
                   LatLng mLatLng = status.target;
                   // Builds both strings from the double values with string concatenation.
                   log = mLatLng.longitude + "";
                   lat = mLatLng.latitude + "";
                   // The decimal part is cut off from the dot, dot included. For example,
                   // "115.8921237456" has its dot at index 3, so log_h is ".8921237456" (length 11
                   // > 7). Only values with more than six decimals go through
                   // StringUtils.getRateStr.
                   int log_w = log.indexOf(".");
                   int lat_w = lat.indexOf(".");
                   String log_h = log.substring(log_w,log.length());//小数点以后
                   String lat_h = lat.substring(lat_w,lat.length());//小数点以后
                   if (log_h.length()>7)
                   log = StringUtils.getRateStr(log);
                   if (lat_h.length()>7)
                   lat = StringUtils.getRateStr(lat);
                   // The range arrives with a unit suffix, for example "200米" becomes "200" and
                   // later radius 200. Integer.parseInt needs the rest to be a plain integer.
                   String kq_range = getBundleValue("kq_range").replace("米", "");

               ToastUtil.showShortToast("经度" + log + '\n' + "纬度" + lat);
               Log.d("latLng.longitude经度", log + "");
               Log.d("latLng.longitude纬度", lat + "");
               Log.d("latLng.longitude范围", kq_range);
               // The centre is rebuilt from the possibly adjusted strings, so the circle sits on
               // the coordinates shown in the toast, not on the raw target.
               LatLng latlng = new LatLng(Double.parseDouble(lat), Double.parseDouble(log));

                   // Radius is in metres. The fill is the title_bg colour at 0.1 alpha, with a
                   // 2-pixel stroke.
                   CircleOptions circleOptions = new CircleOptions()
                           //中心点位置
                           .center(latlng)
                           //半径，单位米
                           .radius(Integer.parseInt(kq_range))
                           //填充颜色
                           .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                           .stroke(new Stroke(2, 0xAA04448C));
                   //添加到地图
                   mBaiduMap.addOverlay(circleOptions);
               }
           });
       }  catch (Exception e) {
           // Only an exception raised while registering is shown, as a toast.
           ToastUtil.showShortToast(e.getMessage());
       }

        // Opens the bottom search dialog; in the read-only modes below the button is hidden.
        flMapSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMapDialog();
            }
        });

        // Read-only mode: hides locate, search and confirm, disables all gestures and removes the
        // move listener. The map stays at the bundle point and no coordinates are stored.
        if (getBundleValue("type").equals("show")) {
            llLocation.setVisibility(View.GONE);
            flMapSearch.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
            mTvTitle.setText("登录地址");
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
            mBaiduMap.setOnMapStatusChangeListener(null);
        }else if (getBundleValue("type").equals("kq")) {
            llLocation.setVisibility(View.GONE);
            flMapSearch.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
            mTvTitle.setText("考勤地址");
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
            mBaiduMap.setOnMapStatusChangeListener(null);
        }
    }

    @OnClick({R.id.llLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLocation:
                // The locate button stops any running client, then starts it again to request a
                // new fix.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                onLocation();
                break;
        }
    }

    /**
     * 定位
     */
    private void onLocation() {
        // When a client already exists, its listener is still registered, so calling start alone
        // avoids adding the listener twice.
        if (mLocationClient != null) {
            mLocationClient.start();
        }else {
                // 定位初始化
                try {
                    // If construction throws, the exception is printed and locating is skipped
                    // while mLocationClient stays null.
                    mLocationClient = new LocationClient(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // bd09ll coordinates match the Baidu map. The 1000 ms scan span hardly matters,
                // because the listener stops the client after the first fix.
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);// 打开gps
                option.setCoorType("bd09ll"); // 设置坐标类型
                option.setScanSpan(1000); // 多长时间扫描一次
                option.setIsNeedAddress(true);
                mLocationClient.setLocOption(option);
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

                    @Override
                    public void onReceiveLocation(final BDLocation location) {
                        // Each fix clears the overlays, turns on the location layer in FOLLOWING
                        // mode and centres on the fix at zoom 18.
                        mBaiduMap.clear();//清除地图覆盖物
                        // 开启定位图层
                        mBaiduMap.setMyLocationEnabled(true);
                        // 构造定位的数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(1.0f)
                                // 设置定位数据的精度信息，单位：米
                                .direction(location.getDirection())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();
                        //添加到地图
                        mBaiduMap.setMyLocationData(locData);
                        // 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
                        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
                        mBaiduMap.setMyLocationConfiguration(config);
                        // An empty city from the fix falls back to the same default as mCityName.
                        String city = StringUtils.getString(location.getCity()).equals("") ? "南昌" : StringUtils.getString(location.getCity());
                        mCityName = city;
                        // 经纬度
                        mLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                        // 定义地图状态
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(mLatlng)
                                .zoom(18)
                                .build();
                        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                        // 改变地图状态
                        mBaiduMap.setMapStatus(mMapStatusUpdate);

                        // Unlike the map-move path, fix coordinates always pass through
                        // StringUtils.getRateStr, whatever their number of decimals.
                        lat =  StringUtils.getRateStr(StringUtils.getString(location.getLatitude()));
                        log =  StringUtils.getRateStr(StringUtils.getString(location.getLongitude()));
                        // Same unit stripping and integer parse as in the map-move listener;
                        // kq_range must be set in "add" mode too.
                        String kq_range = getBundleValue("kq_range").replace("米", "");

                        // This circle uses the raw fix coordinates, not the adjusted strings.
                        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                        CircleOptions circleOptions = new CircleOptions()
                                //中心点位置
                                .center(latlng)
                                //半径，单位米
                                .radius(Integer.parseInt(kq_range))
                                //填充颜色
                                .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                                .stroke(new Stroke(2, 0xAA04448C));
                        //添加到地图
                        mBaiduMap.addOverlay(circleOptions);
                        // After logging, the client is stopped so that each start handles only one
                        // fix.
                        Log.e("TAG", "onReceiveLocation: " );
                        //定位一次，取消
                        mLocationClient.stop();
                    }
                });
                //开始定位
                mLocationClient.start();
        }

    }

    @Override
    public void kq_ok(KqEntity entity) {

    }


    @Override
    public void survey_poi_search_data(AddressEntity object) {
        // The city from the presenter's address lookup becomes the city for later suggestion
        // requests.
        mCityName = StringUtils.getString(object.getCity());
    }

    /**
     * 切换输入法显示状态
     * @param open 是否显示输入法
     */
    private void setSoftInputMode(boolean open) {
        // Sets the window's soft-input state only when a window exists. Callers pair this with
        // KeyboardUtils.hideKeyboard when closing.
        if (open) {
            if (getWindow() != null)
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }else {
            if (getWindow() != null)
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * The dialog object is reused, but its layout, listeners and a new adapter are built on every
     * call, so earlier results are gone each time it opens.
     */
    public void searchMapDialog() {
        // 键入搜索dialog
        if (mSearchDialog==null ) {
            mSearchDialog = new Dialog(this,R.style.BottomDialog);
        }

            //获得dialog的view:
            final LinearLayout root1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_map_search, null);
            final EditText etKeyword = root1.findViewById(R.id.etKeyword);//搜索框
            // Closing hides the keyboard before dismissing, so it does not stay up over the map.
            final View imgClose = root1.findViewById(R.id.img_close);;//关闭

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSoftInputMode(false);
                    KeyboardUtils.hideKeyboard(MapActivity.this,etKeyword);
                    mSearchDialog.dismiss();
                }
            });
        // 结果
        RecyclerView kwRcv = root1.findViewById(R.id.rvResult);
        //搜索结果adapter
        mKeywordSearchResultAdapter = new KeywordSearchResultAdapter(this,null);
        // Results are shown as a vertical list.
        kwRcv.setLayoutManager(new LinearLayoutManager(mContext));
        kwRcv.setHasFixedSize(true);
        ((SimpleItemAnimator)kwRcv.getItemAnimator()).setSupportsChangeAnimations(false);//消除recycleview刷新闪烁
        kwRcv.setAdapter(mKeywordSearchResultAdapter);
        mKeywordSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A suggestion without a point is ignored, and the dialog stays open.
                KeywordMapResultEntity entity = mKeywordSearchResultAdapter.getItem(position);
                if (entity.getPt() == null) {
                    return;
                }
                // Centres the map on the chosen suggestion at zoom 18, like a location fix, then
                // closes the dialog.
                mLatlng = new LatLng(entity.getPt().latitude,entity.getPt().longitude);
                // 定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(mLatlng)
                        .zoom(18)
                        .build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // 改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(MapActivity.this,etKeyword);
                mSearchDialog.dismiss();

            }
        });
        /**
        点击查询 搜索
         **/
        View textSearch = root1.findViewById(R.id.tvSearch);//查询
        // Explicit search: shows a progress indicator, which the suggestion listener dismisses,
        // then hides the keyboard.
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress("正在努力检索...");
                String keyword = etKeyword.getText().toString();
                //首次使用时创建建议检索
                if (null == mSuggestionSearch) {
                    // Whichever of the three triggers runs first creates the shared
                    // SuggestionSearch and attaches the single listener.
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }
                // citylimit(false) lets results come from outside mCityName; the city only biases
                // them.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .citylimit(false).city(mCityName).keyword(keyword));
                Log.w("TAG", keyword + "");
                Log.w("TAG", mCityName + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(MapActivity.this,etKeyword);

            }
        });

        // Each edit sends a request, even when the text becomes empty, without showing progress.
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //首次使用时创建建议检索
                String keyword = charSequence.toString();
                if (null == mSuggestionSearch) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .citylimit(false).city(mCityName).keyword(keyword));
                // An empty keyword also clears the list at once, instead of waiting for a
                // response.
                if (keyword.isEmpty()) {
                mKeywordSearchResultAdapter.getData().clear();
                mKeywordSearchResultAdapter.notifyDataSetChanged();
                }
                Log.w("TAG", keyword + "");
                Log.w("TAG", mCityName + "");
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action does the same as the search button but hides the
                // keyboard through InputMethodManager. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgress("正在努力检索...");
                    String keyword = etKeyword.getText().toString();
                    //首次使用时创建建议检索
                    if (null == mSuggestionSearch) {
                        mSuggestionSearch = SuggestionSearch.newInstance();
                        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                    }
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .citylimit(false).city(mCityName).keyword(keyword));
                    Log.w("TAG", keyword + "");
                    Log.w("TAG", mCityName + "");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        //将布局设置给Dialog
        mSearchDialog.setContentView(root1);
        //获取Dialog所在的窗体
        Window dialogWindow = mSearchDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        // The dialog window is made as wide and as tall as the display.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root1.measure(0, 0);
        lp.height = getResources().getDisplayMetrics().heightPixels;
        lp.alpha = 9f;//设置透明度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();//显示对话框
    }

    // 搜索关键词
    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {

            Log.d("onGetSuggestionResult",new Gson().toJson(suggestionResult.getAllSuggestions()));
            Log.d("onGetSuggestionResult",new Gson().toJson(suggestionResult));
// Responses that arrive after the dialog has closed are dropped.
if (mSearchDialog!=null && mSearchDialog.isShowing()) {
    if (suggestionResult.error == SearchResult.ERRORNO.NO_ERROR) {
        // Each suggestion is copied into a list entity with address, city, uid, key and point. The
        // point may be null, which the item click checks.
        List<KeywordMapResultEntity> entities = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo suggestionInfo : suggestionResult.getAllSuggestions()) {
            KeywordMapResultEntity entity = new KeywordMapResultEntity();
            entity.setAddress(suggestionInfo.getAddress());
            entity.setCity(suggestionInfo.getCity());
            entity.setUid(suggestionInfo.getUid());
            entity.setKey(suggestionInfo.getKey());
            entity.setPt(suggestionInfo.getPt());
            entities.add(entity);
        }
        // Replaces the list with the new results.
        mKeywordSearchResultAdapter.setNewData(entities);
        mKeywordSearchResultAdapter.notifyDataSetChanged();
        Log.w("TAG", "status");
    } else {
        Log.w("TAG", suggestionResult.error + "："+ "--");
    }
    // Dismisses the progress indicator started by the search button or the search action. Results
    // from typing reach this call too.
    progressDismiss();
}
        }
    };

    @Override
    public void getError(int code) {

    }


}
