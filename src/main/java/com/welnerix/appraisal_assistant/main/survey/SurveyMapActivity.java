/*
 * Runs a map screen where a surveyor places a survey object, fills in its appraisal details, signs
 * in on site, reviews nearby points of interest and browses district outlines with prices.
 * initData reads the launch mode from the bundle ("add", "edit", "fy" or "survey_sign") and seeds
 * bizList, mHomeSurveyListEntity and mLoacationAddress, which the click handlers and the tagging
 * dialog read later. Coordinates reach the shared mLatlng, mLat and mLng fields from the location
 * client, the end of map camera moves, search picks and reverse geocoding. The sign-in, tagging
 * and relocation requests read those fields at the moment they are sent. Server calls go through
 * the presenter, and its results return through the SurveyMapContract.View callbacks further down,
 * which refresh the form, open dialogs or finish the activity.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragmentActivity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.adapter.TabFragmentPagerAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.PoiSearchResultAdpter;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_attachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_district_contentEntity;
import com.welnerix.appraisal_assistant.request.BaiDuMapAddressRes;
import com.welnerix.appraisal_assistant.request.BaiDuMapLocationReqRes;
import com.welnerix.appraisal_assistant.request.BizObjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyAreaConditionReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyLocaLatLngReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.DistrictContentLatlngReq;
import com.welnerix.appraisal_assistant.request.SysDictDataMapSearchReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own MVP view: createView returns this, and the presenter made in
 * createPresenter reports back through the overridden contract methods below, several of which are
 * left empty because this screen does not use them.
 */
public class SurveyMapActivity extends BaseFragmentActivity<SurveyMapContract.View, SurveyMapContract.Presenter> implements SurveyMapContract.View {
    private final String TAG = SurveyMapActivity.class.getSimpleName();

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivCenterMap)
    ImageView ivCenterMap;
    @BindView(R.id.tvBackTrans)
    TextView tvBackTrans;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.llLocationTag)
    LinearLayout llLocationTag;
    @BindView(R.id.llSignature)
    LinearLayout llSignature;
    @BindView(R.id.llSurrounding)
    LinearLayout llSurrounding;
    @BindView(R.id.linSign)
    LinearLayout linSign;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.tvLayer1)
    TextView tvLayer1;
    @BindView(R.id.llResetMark)
    LinearLayout llResetMark;

    /**
     * Survey record that is filled only in "survey_sign" mode and stays null in the other modes,
     * so code reached in those modes must read bizList instead.
     */
    private bizObjectList mHomeSurveyListEntity;
    //地图变量
    private LocationClient mLocationClient;
    /**
     * Current map point. It is set by location fixes, by the end of each camera move, by the
     * revert choice of the re-tag dialog and by search picks. The surroundings and reset-mark
     * actions read it, so one of those events must have happened first.
     */
    private LatLng mLatlng;
    /**
     * Taken from bmapView in initMapStatus; every camera move, overlay and map-type change in this
     * class goes through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Recreated each time searchMapDialog runs, so the suggestion listener always fills the list
     * of the dialog that is currently built.
     */
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;
    /**
     * Signature image URL returned by SurveySignActivity under request 1001; while it is empty,
     * the signature screen is sent the URL stored on the record instead.
     */
    private String sign_url = "";
    /**
     * City that scopes suggestion searches; initData and each location fix fall back to a fixed
     * default when the source is blank, and get_address_by_latlng overwrites it with the server's
     * city.
     */
    private String mCityName = "";
    private String address = "";
    /**
     * mProvince through mTownCode hold address parts copied from the server address reply or the
     * reverse geocoder; taggingDialog shows province, city, district and town in its region line.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistricts = "";
    private String mTown = "";
    private String mStreet = "";
    private String mTownCode = "";
    /**
     * String forms of the current point, parsed back with StringUtils.parseDouble whenever a
     * request needs numbers.
     */
    private String mLng = "";
    private String mLat = "";
    private String mDistrictContent = "";
    /**
     * These form fields point at views of the most recent tagging dialog, because taggingDialog
     * inflates a new layout and reassigns them on every call.
     */
    private CaptionSelectView etAddress;
    private CaptionInputView ciAddressEast, ciAddressSouth, ciAddressWest,
            ciAddressNorth, ctScjz, ctJZJG;
    private CaptionInputView ctSck;
    private CaptionInputView ctPGJG;
    private CaptionInputView ciZPGTDMJ;//总平方土地面积
    private CaptionTextView ctJZMJDJ;//建筑面积单价
    private CaptionTextView ctTDMJDJ;//土地面积单价
    private CaptionInputView ctZPGJZMJ;//总平方建筑面积
    private CaptionSelectView ciLPMC, csUse, csType;
    /**
     * Dictionary choices deserialized from bundle JSON in "add", "edit" and "fy" modes; only the
     * "add" mode pickers in taggingDialog list them.
     */
    private List<DictListEntity.PjTypeListDTO> certificateList = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> appraisal_purpose_list = new ArrayList<>();
    /**
     * Object record passed in for "edit", "fy" and "survey_sign"; it supplies the starting map
     * centre, prefilled form values and the ids sent with requests.
     */
    private bizObjectList bizList;
    /**
     * Administrative ids and names sent with tagging and relocation requests. initData builds it
     * from the record for the edit and sign modes, and get_address_by_latlng replaces it
     * wholesale. In "add" mode it is set only by that callback.
     */
    private BaiDuMapAddressRes mLoacationAddress;
    /**
     * Mock-GPS probability reported with the last location fix; both sign-in checks refuse to go
     * on while it is above 1.
     */
    private int probability = 0;

    @Override
    public SurveyMapContract.View createView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        if (mCoder != null) {
            mCoder.destroy();
        }
        bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public SurveyMapContract.Presenter createPresenter() {
        return new SurveyMapPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_map;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(rlTop) keeps the top bar clear of the now transparent status bar, and dark
        // status bar icons are chosen to stay readable over the map.
        mImmersionBar.titleBar(rlTop).transparentStatusBar()
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    @Override
    public void initData() {
        // A blank "city_name" extra falls back to a fixed default city so that suggestion searches
        // always have a city to scope by.
        mCityName = StringUtils.getString(getBundleValue("city_name")).equals("") ? "南昌" : StringUtils.getString(getBundleValue("city_name"));
        // Edit and "fy" modes need the picker lists and the record, and they copy the record's ids
        // and names into mLoacationAddress so a submit works before any address lookup.
        if (getBundleValue("type").equals("edit") || getBundleValue("type").equals("fy")) {
            certificateList = new Gson().fromJson(getBundleValue("certificateList"), new TypeToken<List<DictListEntity.PjTypeListDTO>>() {
            }.getType());
            appraisal_purpose_list = new Gson().fromJson(getBundleValue("appraisal_purpose_list"), new TypeToken<List<DictListEntity.PjTypeListDTO>>() {
            }.getType());

            bizList = new Gson().fromJson(getBundleValue("bizObjectList"), bizObjectList.class);
            mLoacationAddress = new BaiDuMapAddressRes();
            mLoacationAddress.setProvinceId(bizList.getProvince_id());
            mLoacationAddress.setCityId(bizList.getCity_id());
            mLoacationAddress.setDistrictId(bizList.getDistrict_id());
            // The street id is kept as a string town code; both submit paths parse it back with
            // Integer.parseInt, so it must stay a plain integer string.
            mLoacationAddress.setTown_code(String.valueOf(bizList.getStreet_id()));

            mLoacationAddress.setProvince(bizList.getProvince_name());
            mLoacationAddress.setCity(bizList.getCity_name());
            mLoacationAddress.setDistrict(bizList.getDistrict_name());
            mLoacationAddress.setStreet(bizList.getStreet_name());
        } else if (getBundleValue("type").equals("survey_sign")) {
            bizList = new Gson().fromJson(getBundleValue("bizObjectList"), bizObjectList.class);
            mHomeSurveyListEntity = new Gson().fromJson(getBundleValue("survey_list"), bizObjectList.class);
            mLoacationAddress = new BaiDuMapAddressRes();
            mLoacationAddress.setProvinceId(mHomeSurveyListEntity.getProvince_id());
            mLoacationAddress.setCityId(mHomeSurveyListEntity.getCity_id());
            mLoacationAddress.setDistrictId(mHomeSurveyListEntity.getDistrict_id());
            mLoacationAddress.setTown_code(String.valueOf(mHomeSurveyListEntity.getStreet_id()));

            mLoacationAddress.setProvince(mHomeSurveyListEntity.getProvince_name());
            mLoacationAddress.setCity(mHomeSurveyListEntity.getCity_name());
            mLoacationAddress.setDistrict(mHomeSurveyListEntity.getDistrict_name());
            mLoacationAddress.setStreet(mHomeSurveyListEntity.getStreet_name());
        } else if (getBundleValue("type").equals("add")) {
            linSign.setVisibility(View.GONE);
            llSignature.setVisibility(View.GONE);
            certificateList = new Gson().fromJson(getBundleValue("certificateList"), new TypeToken<List<DictListEntity.PjTypeListDTO>>() {
            }.getType());
            appraisal_purpose_list = new Gson().fromJson(getBundleValue("appraisal_purpose_list"), new TypeToken<List<DictListEntity.PjTypeListDTO>>() {
            }.getType());
        }
        // Runs last because it picks the starting view from the records loaded above.
        initMapStatus();

    }

    /**
     * Tells the next location fix whether to attempt a sign-in; each caller of onLocation sets it
     * just before the call.
     */
    private boolean isSign = false;

    /**
     * Centres the map at zoom 17 on the record's stored coordinates when a record exists and shows
     * the tag button; otherwise it requests a device fix, which centres the map when it arrives.
     */
    private void initMapStatus() {
        // 初始化地图
        mBaiduMap = bmapView.getMap();
        //创建我的位置描点前，修改地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        if (bizList != null) {
            builder.target(new LatLng(bizList.getAppraiser_latitude(), bizList.getAppraiser_longitude())).zoom(17.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            llLocationTag.setVisibility(View.VISIBLE);
        } else if (mHomeSurveyListEntity != null) {
            builder.target(new LatLng(mHomeSurveyListEntity.getAppraiser_latitude(), mHomeSurveyListEntity.getAppraiser_longitude())).zoom(17.0f);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            llLocationTag.setVisibility(View.VISIBLE);
        } else {
            isSign = false;
            onLocation();
        }
        // Registers the map listeners; an exception raised here is shown to the user as a toast
        // instead of closing the screen.
        try {
            // 点击Marker监听
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Reads the marker's "id" extra. Returning true marks the click as handled, so
                    // the map does not run its own default marker action.
                    int id = marker.getExtraInfo().getInt("id");
                    return true;
                }
            });
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // After each pan or zoom ends, the new map centre becomes the current point,
                    // so a tag or relocation uses wherever the map was left centred.
                    mLatlng = mBaiduMap.getMapStatus().target;
                    mLat = mLatlng.latitude + "";
                    mLng = mLatlng.longitude + "";
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }
            });
        } catch (Exception e) {

            ToastUtil.showShortToast(e.getMessage());
        }
    }

    @OnClick({R.id.tvBackTrans, R.id.llLocation, R.id.llResetMark, R.id.llSurrounding, R.id.linSign,
            R.id.llSignature, R.id.flSearch, R.id.tvLayer1, R.id.llLocationTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linSign:
                // First gate for sign-in: the mock probability from the last fix, then the
                // bundle's "distance". For example, 85 passes and 120 shows the "get closer"
                // toast.
                if (probability > 1) {
                    ToastUtil.showShortToast("[" + probability + "]检测到您的真实位置可能与签到位置不符！");
                } else {
                    Log.e(TAG, "onViewClicked: " + getBundleDoubleValue("distance"));
                    if (getBundleDoubleValue("distance") > 100) {
                        ToastUtil.showShortToast("请先到达标注位置附近时再进行签到！");
                    } else {
                        // Set before onLocation so that the next fix, checked again as above, sends
                        // a sign-in request with that fix's coordinates.
                        isSign = true;
                        onLocation();

                    }
                }
                break;
            case R.id.llLocation:
                // Recentres on a fresh device fix without attempting a sign-in.
                isSign = false;
                onLocation();
                break;
            case R.id.llResetMark:
                // The geocoder is created once and reused. Its result arrives in
                // onGetGeoCoderResultListener, which updates the coordinate and name fields but
                // opens no dialog.
                if (mCoder == null) {
                    mCoder = GeoCoder.newInstance();
                    mCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
                }
                mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLatlng).newVersion(1).radius(500));
                break;
            case R.id.llLocationTag:
                // Only a to-do status of 1 or 2 allows re-tagging; other statuses open the tagging
                // form directly, where the submit button is hidden.
                if(getBundleIntValue("project_to_do_status")==1||getBundleIntValue("project_to_do_status")==2){
                    if (getBundleValue("type").equals("edit") || getBundleValue("type").equals("survey_sign")) {
                        // An existing object (id above 0) in edit or sign mode asks before moving.
                        // An id of 0 or below does nothing in these two modes.
                        if (bizList.getProject_object_id() > 0) {
                            InfoDialog infoDialog = new InfoDialog(mContext, "", "请确认是否重新标注!");
                            // The labels are set crosswise: the cancel slot shows the confirm text
                            // and submits the move, and the confirm slot shows the cancel text and
                            // reverts to the bundle position.
                            infoDialog.setCancelButtonText("确认");
                            infoDialog.setConfirmButtonText("取消");
                            infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Sends the current map centre with the ids held in
                                    // mLoacationAddress; success arrives in
                                    // survey_add_lacal_latlng_ok. The town code must parse as an
                                    // int, or Integer.parseInt throws.
                                    BizSurveyLocaLatLngReqRes bizSurveyLocaLatLngReqRes = new BizSurveyLocaLatLngReqRes();
                                    bizSurveyLocaLatLngReqRes.setProject_id(bizList.getProject_id());
                                    bizSurveyLocaLatLngReqRes.setProject_object_id(bizList.getProject_object_id());
                                    bizSurveyLocaLatLngReqRes.setAppraiser_latitude(StringUtils.parseDouble(mLat));
                                    bizSurveyLocaLatLngReqRes.setAppraiser_longitude(StringUtils.parseDouble(mLng));

                                    bizSurveyLocaLatLngReqRes.setProvince_id(mLoacationAddress.getProvinceId());
                                    bizSurveyLocaLatLngReqRes.setCity_id(mLoacationAddress.getCityId());
                                    bizSurveyLocaLatLngReqRes.setDistrict_id(mLoacationAddress.getDistrictId());
                                    bizSurveyLocaLatLngReqRes.setStreet_id(Integer.parseInt(mLoacationAddress.getTown_code()));

                                    bizSurveyLocaLatLngReqRes.setProvince_name(mLoacationAddress.getProvince());
                                    bizSurveyLocaLatLngReqRes.setCity_name(mLoacationAddress.getCity());
                                    bizSurveyLocaLatLngReqRes.setDistrict_name(mLoacationAddress.getDistrict());
                                    // Prefers the town name for the street field and falls back to
                                    // the street name when the town is null.
                                    bizSurveyLocaLatLngReqRes.setStreet_name(mLoacationAddress.getTown() != null ? mLoacationAddress.getTown() : mLoacationAddress.getStreet());
                                    mPresenter.survey_add_lacal_latlng(bizSurveyLocaLatLngReqRes);
                                    dialogInterface.dismiss();
                                }
                            });
                            infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Reverting recentres on the bundle's "lat" and "lng" and
                                    // requests that point's address; the reply reaches
                                    // get_address_by_latlng, which reopens the tagging form.
                                    mLatlng = new LatLng(getBundleDoubleValue("lat"), getBundleDoubleValue("lng"));
                                    MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                            .target(mLatlng)
                                            .zoom(17.0f)
                                            .build());
                                    mBaiduMap.setMapStatus(mapStatusUpdate1);
                                    mLat = mLatlng.latitude + "";
                                    mLng = mLatlng.longitude + "";
                                    mPresenter.get_address_by_latlng(new BaiDuMapLocationReqRes(StringUtils.parseDouble(mLat), StringUtils.parseDouble(mLng)));
                                    dialogInterface.dismiss();
                                }
                            });
                            infoDialog.show();
                        }
                    } else {
                        // Add and "fy" modes skip the confirmation and look up the address of the
                        // current centre, which leads to the tagging form through
                        // get_address_by_latlng.
                        mPresenter.get_address_by_latlng(new BaiDuMapLocationReqRes(StringUtils.parseDouble(mLat), StringUtils.parseDouble(mLng)));

                    }
                }else{
                    taggingDialog();

                }
                break;
            case R.id.llSurrounding:
                // Shows the loading animation in place of the centre icon until
                // survey_poi_search_data swaps them back.
                animation_view.playAnimation();
                animation_view.setVisibility(View.VISIBLE);
                ivCenterMap.setVisibility(View.GONE);
                // Refreshes the string coordinates from mLatlng so the point-of-interest search
                // uses the exact current centre.
                mLat = mLatlng.latitude + "";
                mLng = mLatlng.longitude + "";
                mPresenter.survey_poi_search(new BaiDuMapLocationReqRes(StringUtils.parseDouble(mLat), StringUtils.parseDouble(mLng)));
                break;
            case R.id.tvLayer1:
                mapDialog();
                break;
            case R.id.flSearch:
                searchMapDialog();
                break;
            case R.id.llSignature:
                // Stops location updates before leaving for the signature screen.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                Intent intent = new Intent(SurveyMapActivity.this, SurveySignActivity.class);
                // Sign mode takes ids from the survey record and the other modes from bizList.
                // Both "project_no" and "project_object_no" carry the object number. A URL
                // returned earlier takes priority over the stored one.
                if (getBundleValue("type").equals("survey_sign")) {
                    intent.putExtra("survey_id", mHomeSurveyListEntity.getSurvey_id());
                    if (sign_url.equals("")) {
                        intent.putExtra("signUrl", mHomeSurveyListEntity.getSurveyObject().getSig_image_url());
                    } else {
                        intent.putExtra("signUrl", sign_url);
                    }
                    intent.putExtra("project_no", mHomeSurveyListEntity.getProject_object_no());
                    intent.putExtra("project_object_no", mHomeSurveyListEntity.getProject_object_no());
                } else {
                    intent.putExtra("survey_id", bizList.getSurvey_id());
                    if (sign_url.equals("")) {
                        intent.putExtra("signUrl", bizList.getSurveyObject().getSig_image_url());
                    } else {
                        intent.putExtra("signUrl", sign_url);
                    }
                    intent.putExtra("project_no", bizList.getProject_object_no());
                    intent.putExtra("project_object_no", bizList.getProject_object_no());
                }

                // Request code 1001 is matched in onActivityResult to capture the new signature
                // URL.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tvBackTrans:
                // Goes through the overridden finish, so the caller still receives RESULT_OK.
                finish();
                break;
        }

    }

    private void onLocation() {
        // Later calls only restart the existing client; the listener registered below stays in
        // place and handles every fix.
        if (mLocationClient != null) {
            mLocationClient.start();
        } else {
            try {
                // The first call creates the client, sets its options and registers the single
                // listener, then starts it.
                mLocationClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            // Requests coordinates in the bd09ll system used by the map, so a fix can be drawn
            // without conversion.
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Asks for a fix every 1000 ms. The listener stops the client after handling a fix, so
            // updates do not keep flowing until start is called again.
            option.setScanSpan(1000);
            // Address fields must be requested here, or the fix carries no city, district or
            // street for the sign-in address.
            option.setIsNeedAddress(true);
            //设置locationClientOption
            mLocationClient.setLocOption(option);
            //注册LocationListener监听器
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    progressDismiss();
                    // Stored in the field so a later tap on the sign-in button can refuse on its
                    // own without asking for a new fix.
                    probability = bdLocation.getMockGpsProbability();
                    // Concatenates city, district, town, street and street number with no
                    // separators; blank parts add nothing. The result becomes the sign-in address.
                    StringBuffer address = new StringBuffer();
                    address.append(StringUtils.getString(bdLocation.getCity()));
                    address.append(StringUtils.getString(bdLocation.getDistrict()));
                    address.append(StringUtils.getString(bdLocation.getTown()));
                    address.append(StringUtils.getString(bdLocation.getStreet()));
                    address.append(StringUtils.getString(bdLocation.getStreetNumber()));
                    mCityName = StringUtils.getString(bdLocation.getCity()).equals("") ? "南昌" : StringUtils.getString(bdLocation.getCity());
                    mLatlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    mLat = bdLocation.getLatitude() + "";
                    mLng = bdLocation.getLongitude() + "";
                    Log.e(TAG, "onReceiveLocation: " + bdLocation.getLatitude());
                    Log.e(TAG, "onReceiveLocation: " + address.toString());
                    Log.e(TAG, "onReceiveLocation: " + isSign);
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(mLatlng)
                            .zoom(17.0f)
                            .build());
                    // The map is recentred on every fix, whether or not a sign-in follows.
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                    // Second gate, checked against the fresh fix. In sign mode it also measures
                    // the fix against the survey's stored point: a fix 150 meters away shows the
                    // toast and sends nothing, while one 60 meters away goes on to sign in.
                    if (isSign && probability > 1) {
                        ToastUtil.showShortToast("[" + probability + "]检测到您的真实位置可能与签到位置不符！");
                    } else if (isSign && getBundleValue("type").equals("survey_sign") && DistanceUtil.getDistance(mLatlng,
                            new LatLng(mHomeSurveyListEntity.getAppraiser_latitude(), mHomeSurveyListEntity.getAppraiser_longitude())) > 100) {
                        ToastUtil.showShortToast("请先到达标注位置附近时再进行签到！");
                    } else if (isSign) {
                        // The sign-in carries the fix's own coordinates and address; success goes
                        // to survey_sign_in_ok, which closes the screen.
                        BizSurveySignInReqRes bizSurveySignInReqRes = new BizSurveySignInReqRes();
                        bizSurveySignInReqRes.setLat(StringUtils.parseDouble(mLat));
                        bizSurveySignInReqRes.setLng(StringUtils.parseDouble(mLng));
                        if (getBundleValue("type").equals("survey_sign")) {
                            bizSurveySignInReqRes.setSurvey_id(mHomeSurveyListEntity.getSurvey_id());
                            bizSurveySignInReqRes.setProject_id(mHomeSurveyListEntity.getProject_id());
                            bizSurveySignInReqRes.setProject_object_no(mHomeSurveyListEntity.getProject_object_no());
                            bizSurveySignInReqRes.setSign_address(address.toString());
                        } else {
                            bizSurveySignInReqRes.setSurvey_id(bizList.getSurvey_id());
                            bizSurveySignInReqRes.setProject_id(bizList.getProject_id());
                            bizSurveySignInReqRes.setProject_object_no(bizList.getProject_object_no());
                            bizSurveySignInReqRes.setSign_address(address.toString());
                        }
                        mPresenter.survey_sign_in(bizSurveySignInReqRes);
                    }
                    // Stopping here means each start handles about one fix; the next action that
                    // needs a position calls onLocation again.
                    mLocationClient.stop();
                }
            });
            mLocationClient.start();
        }
    }

    private void getSearchData() {
        // Turns two screen points into map coordinates to get the visible area: (0, 100) for the
        // top-left, which starts 100 pixels down, and the full display width and height for the
        // bottom-right.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Point p1 = new Point();
        p1.x = 0;
        p1.y = 100;
        LatLng latLngLeftTop = mBaiduMap.getProjection().fromScreenLocation(p1);
        p1.x = dm.widthPixels;
        p1.y = dm.heightPixels;
        LatLng latLngRightBottom = mBaiduMap.getProjection().fromScreenLocation(p1);
        DistrictContentLatlngReq districtContentLatlngReq = new DistrictContentLatlngReq();
        districtContentLatlngReq.setLeftTopLat(latLngLeftTop.latitude + "");
        districtContentLatlngReq.setLeftTopLng(latLngLeftTop.longitude + "");
        districtContentLatlngReq.setRightBottomLat(latLngRightBottom.latitude + "");
        districtContentLatlngReq.setRightBottomLng(latLngRightBottom.longitude + "");
        // The districts inside that rectangle come back through getLatLngRangeData.
        mPresenter.getLatLngRangeData(districtContentLatlngReq);
    }

    @Override
    public void getLatLngRangeData(List<sys_district_contentEntity> listEntity) {
        // An empty reply leaves the existing overlays in place and only tells the user that this
        // area has no property data.
        if (listEntity.size() <= 0) {
            ToastUtil.showShortToast("当前范围无楼盘数据");
            return;
        }
        // Removes every previous overlay, including markers and earlier polygons, before the new
        // set is drawn.
        mBaiduMap.clear();
        // areaPoints and areaTitles are filled together, so index i in one matches index i in the
        // other when the click handler maps a polygon back to its title.
        List<List<LatLng>> areaPoints = new ArrayList<>();
        List<String> areaTitles = new ArrayList<>();
        for (sys_district_contentEntity entity : listEntity) {
            try {
                //绘图，区域
                List<String> stringList = Arrays.asList(StringUtils.stringAnalytical(entity.getBoundary(), "|"));
                List<LatLng> points = new ArrayList<>();
                for (String s : stringList) {
                    if (s.indexOf(",") < 0) {
                        continue;
                    }
                    Double x = Double.valueOf(s.substring(0, s.indexOf(",")));
                    // Takes the text after the first comma. For "120.5,30.2" the first part has
                    // length 5, so the substring starts at 6 and gives "30.2". LatLng is then
                    // built as (y, x), which makes the first number the longitude.
                    Double y = Double.valueOf(s.substring(s.substring(0, s.indexOf(",")).length() + 1, s.length()));
                    points.add(new LatLng(y, x));
                }

                // 几何图形
                if (points.size() > 2) {
                    OverlayOptions overlayOptions2 = new PolygonOptions().points(points)
                            .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))  //设置多边形颜色
                            .stroke(new Stroke(2, 0xAA04448C)); //设置多边形
                    mBaiduMap.addOverlay(overlayOptions2);
                }
                areaPoints.add(points);
                areaTitles.add(entity.getTitle());
                // A district with an empty label position gets an outline but no price label.
                if (entity.getLat().length() == 0 || entity.getLng().length() == 0) {
                    continue;
                }
                LatLng point2 = new LatLng(Double.parseDouble(entity.getLat()), Double.parseDouble(entity.getLng()));
                // 构建TextOptions对象
                DecimalFormat decimalFormat = new DecimalFormat("##");
                OverlayOptions mTextOptions = new TextOptions()
                        .text("(" + decimalFormat.format(entity.getPrice_A()) + "/㎡" + ")")
                        .bgColor(0x80000000)
                        .fontSize(26)
                        .fontColor(0xFFFFFFFF)
                        .position(point2);
                mBaiduMap.addOverlay(mTextOptions);

            } catch (Exception e) {
                Log.d("error", e.getMessage());
            }
        }
        // Each load replaces the map click listener with one that holds this load's lists. The
        // first polygon containing the tap opens SurveyListActivity with that district's title as
        // the search keyword.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                SpatialRelationUtil SpatialRelationUtil = new SpatialRelationUtil();
                for (int i = 0; i < areaPoints.size(); i++) {
                    boolean flag = SpatialRelationUtil.isPolygonContainsPoint(areaPoints.get(i), point);
                    Log.d(TAG, "" + flag);
                    if (flag) {
                        Intent intent = new Intent(SurveyMapActivity.this, SurveyListActivity.class);
                        intent.putExtra("keyword", areaTitles.get(i));
                        startActivity(intent);
                        break;
                    }
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param poi 点击的 poi 信息
             */
            public void onMapPoiClick(MapPoi poi) {
            }
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's lifecycle transformer, which the presenter applies to its
        // observables.
        return bindToLifecycle();
    }

    /**
     * 设置键盘模式
     */
    private void setSoftInputMode(boolean isShow) {
        // Switches the window's soft input state between always visible and always hidden; both
        // branches skip the call when there is no window.
        if (isShow) {
            if (getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getWindow() != null) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void survey_add_lacal_latlng_ok() {
        //上传定位之后表格展开，可以进行签名，查看周边信息
        mPresenter.get_address_by_latlng(new BaiDuMapLocationReqRes(StringUtils.parseDouble(mLat), StringUtils.parseDouble(mLng)));
        ToastUtil.showShortToast("提交成功");
        // The surroundings action becomes available and the tag button is hidden once a position
        // has been saved.
        llSurrounding.setVisibility(View.VISIBLE);
        llLocationTag.setVisibility(View.GONE);
    }

    @Override
    public void edit_object_success(HomeSurveyListEntity data) {
        ToastUtil.showShortToast("操作成功");
        // Only the "xj" entrance also assigns the survey to the current user, using the survey id
        // in the server's reply. The screen finishes right away, without waiting for
        // biz_survey_add_success.
        if(getBundleValue("entrance_type").equals("xj")){
            //新建入口：把勘查指派给当前用户
            List<biz_survey_byEntity> biz_survey_byEntities=new ArrayList<>();
            biz_survey_byEntities.add(new biz_survey_byEntity(getUserName(),data.getSurvey_id(),getBundleIntValue("project_id"),StringUtils.toInt(getUserId_2()),true));
            bizSurveyByResReq bizSurveyByReq = new bizSurveyByResReq();
            bizSurveyByReq.setList(biz_survey_byEntities);
            mPresenter.biz_survey_add(bizSurveyByReq);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitSurvey_ok() {

    }

    @Override
    public void resurvey_ok(String string) {

    }

    @Override
    public void biz_survey_add_success(String projrct) {

    }

    @Override
    public void biz_survey_delete_success(String bizSurveyByReq) {

    }

    @Override
    public void dept_user_list(List<DeptUserRes> list) {

    }

    @Override
    public void survey_get_id_success(bizObjectList mBizObjectList) {

    }

    @Override
    public void survey_sign_in_ok() {
        // Closing here means a second sign-in cannot be sent from this screen.
        ToastUtil.showShortToast("签到成功");
        setResult(RESULT_OK);
        finish();
    }

    public interface OnPoiAddressItemClickListener {
        void onItemClick(PoiResultEntity item);
    }

    @Override
    public void survey_poi_search_data(List<SysDictDataMapSearchReqRes> sysDictDataMapSearchEntity) {
        // Reverses the loading state set by the surroundings click before the results dialog
        // appears.
        animation_view.pauseAnimation();
        animation_view.setVisibility(View.GONE);
        ivCenterMap.setVisibility(View.VISIBLE);
        // The results go to the dialog fragment as a JSON string.
        dialogFragment = PoiResultDialogFragment.newInstance(new Gson().toJson(sysDictDataMapSearchEntity));
        dialogFragment.setOnButtonClickListener(new PoiResultDialogFragment.OnButtonClickListener() {
            @Override
            public void onSubmitClick(List<BizSurveyAreaConditionReqRes> list) {
                Log.w("checklist", "" + list.size());
                // Each submitted entry is stamped with the current map centre and the bundle's
                // survey id before the list is sent; success comes back in survey_poi_update_ok.
                for (BizSurveyAreaConditionReqRes bizSurveyAreaConditionReqRes : list) {
                    bizSurveyAreaConditionReqRes.setLat(mLatlng.latitude + "");
                    bizSurveyAreaConditionReqRes.setLng(mLatlng.longitude + "");
                    bizSurveyAreaConditionReqRes.setSurvey_id(getBundleIntValue("survey_id"));
                }
                mPresenter.survey_poi_update(list);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        progressDismiss();
    }

    /**
     * Set only in survey_poi_search_data; survey_poi_update_ok dismisses it, so it can only follow
     * a search that opened the dialog.
     */
    PoiResultDialogFragment dialogFragment;

    @Override
    public void survey_poi_update_ok() {
        // The updated surroundings list closes the results dialog and then the whole screen.
        dialogFragment.dismiss();
        ToastUtil.showShortToast("周边信息状况已更新。");
        finish();
    }

    @Override
    public void getTemplateListByType(List<sys_attachmentEntity> data) {

    }

    @Override
    public void get_content_by_districtid(List<sys_district_contentEntity> data) {

    }

    @Override
    public void get_address_by_latlng(BaiDuMapAddressRes data) {
        // The whole reply replaces mLoacationAddress, so its ids are the ones sent by the next
        // tagging or relocation submit.
        mLoacationAddress = data;
        mProvince = data.getProvince();
        mCity = data.getCity();
        mCityName = data.getCity();
        mDistricts = data.getDistrict();
        mTown = data.getTown();
        mStreet = data.getStreet();
        mTownCode = data.getTown_code();
        if (data.getDistrictContent() != null) {
            mDistrictContent = data.getDistrictContent().getTitle();
        }
        // Every address lookup in this class ends by opening the tagging form with these values.
        taggingDialog();
    }

    private Dialog mSearchDialog = null;
    private PoiSearchResultAdpter mPoiResultAdpter = null;
    private TabFragmentPagerAdapter mPoiResultAdapter;
    private List<Fragment> mList = new ArrayList<>();
    //逆地理编码，重置标注时使用
    GeoCoder mCoder;
    OnGetGeoCoderResultListener onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed or null result changes nothing.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the coordinate strings and four name fields are updated. mLatlng, mTown and
                // mLoacationAddress are left as they were, so a later submit pairs these
                // coordinates with the ids already held.
                mLat = result.getLocation().latitude + "";
                mLng = result.getLocation().longitude + "";
                mProvince = result.getAddressDetail().province;
                mCity = result.getAddressDetail().city;
                mDistricts = result.getAddressDetail().district;
                mStreet = result.getAddressDetail().street;
            }
        }
    };

    @Override
    public void getError(int code) {

    }

    /**
     * 关键字搜索
     */
    private SuggestionSearch mSuggestionSearch;
    /**
     * Last text typed or searched; taggingDialog puts it in the address field when it is not
     * empty.
     */
    private String mKeyword = "";
    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            Gson gson = new Gson();
            Log.d("onGetSuggestionResult", gson.toJson(res.getAllSuggestions()));
            // Results are applied only while the search dialog is showing, so a reply that comes
            // back after the dialog closes changes nothing.
            if (mSearchDialog != null) {
                if (mSearchDialog.isShowing()) {
                    if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                        List<KeywordMapResultEntity> items = new ArrayList<>();
                        // Each suggestion becomes one list row holding its address, city, uid, key
                        // and point; rows without a point are ignored later when tapped.
                        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                            KeywordMapResultEntity item = new KeywordMapResultEntity();
                            item.setAddress(info.getAddress());
                            item.setCity(info.getCity());
                            item.setUid(info.getUid());
                            item.setKey(info.getKey());
                            item.setPt(info.getPt());
                            items.add(item);
                        }
                        mKeywordSearchResultAdapter.setNewData(items);
                        mKeywordSearchResultAdapter.notifyDataSetChanged();
                        Log.w("TAG", "status");
                    } else {
                        // A failed search keeps the current rows and only logs the error code.
                        Log.w("TAG", res.error + "：--");
                    }
                    progressDismiss();
                }
            }
        }
    };


    /**
     * 标注dialog
     */
    private Dialog mTagingDialog = null;

    /**
     * 地图类型dialog
     */
    private Dialog mMapDialog = null;

    /**
     * 地图搜索dialog
     */
    public void searchMapDialog() {
        // The Dialog object is reused, but each call inflates new content and a new adapter, so
        // the listeners below belong to this opening only.
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(this, R.style.BottomDialog);
        }
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = contentView.findViewById(R.id.etKeyword);
        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏输入法
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(SurveyMapActivity.this, etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = contentView.findViewById(R.id.rvResult);
        mKeywordSearchResultAdapter = new KeywordSearchResultAdapter(this, null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mKeywordSearchResultAdapter);
        mKeywordSearchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A suggestion without coordinates cannot be shown on the map, so the tap is
                // ignored and the dialog stays open.
                KeywordMapResultEntity address = mKeywordSearchResultAdapter.getItem(position);
                if (address.getPt() == null) {
                    return;
                }
                // Centres at zoom 18, one step closer than the other camera moves here, then hides
                // the keyboard and closes the dialog.
                mLatlng = new LatLng(address.getPt().latitude, address.getPt().longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(mLatlng)
                        .zoom(18.0f)
                        .build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
                //隐藏输入法
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(SurveyMapActivity.this, etKeyword);
                mSearchDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button search, text changes and the keyboard search action all send the same
                // kind of request, scoped to mCityName but with citylimit(false) so matches
                // outside that city are allowed.
                mKeyword = etKeyword.getText().toString();
                //设置搜索结果回调
                if (mSuggestionSearch == null) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .citylimit(false)
                        .city(mCityName)
                        .keyword(mKeyword));
                //隐藏输入法
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(SurveyMapActivity.this, etKeyword);
            }
        });

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a request. When the text becomes empty, the rows are
                // also cleared right away so old suggestions do not stay on screen.
                String keyword = s.toString();
                //设置搜索结果回调
                if (mSuggestionSearch == null) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .citylimit(false)
                        .city(mCityName)
                        .keyword(keyword));
                if (keyword.isEmpty()) {
                    mKeywordSearchResultAdapter.getData().clear();
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mKeyword = editable.toString();
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = etKeyword.getText().toString();

                    //设置搜索结果回调
                    if (mSuggestionSearch == null) {
                        mSuggestionSearch = SuggestionSearch.newInstance();
                        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                    }
                    //列表查询搜索结果
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .citylimit(false)
                            .city(mCityName)
                            .keyword(mKeyword));
                    //隐藏软键盘
                    ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(mSearchDialog.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        mSearchDialog.setContentView(contentView);
        Window dialogWindow = mSearchDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗口当前参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        // The search sheet takes the full screen height, while the tagging and map-type sheets
        // size to their content.
        lp.height = this.getResources().getDisplayMetrics().heightPixels;
        lp.alpha = 9f;
        //设置窗口属性参数
        dialogWindow.setAttributes(lp);
        //显示dialog
        mSearchDialog.show();
    }

    /**
     * 标注dialog
     */
    public void taggingDialog() {
        // Rebuilds the tagging form on every call from the current address fields and the launch
        // mode's record. Submitting sends the object to edit_object, whose success finishes the
        // screen.
        if (mTagingDialog == null) {
            mTagingDialog = new Dialog(this, R.style.BottomDialog);
        }
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_map_location, null);
        CaptionSelectView ciSZQY;
        TextView tvSure;
        ciSZQY = contentView.findViewById(R.id.ciSZQY);
        tvSure = contentView.findViewById(R.id.tvSure);
        // Shows the four address parts joined by " - "; a null part prints as "null", as
        // String.format prints null for %s.
        ciSZQY.setValue(String.format("%s - %s - %s - %s", mProvince, mCity, mDistricts, mTown));

        // 修改或新建使用,评估目的，证书类型
        csUse = contentView.findViewById(R.id.csUse);
        csType = contentView.findViewById(R.id.csType);
        etAddress = contentView.findViewById(R.id.etAddress);
        ciAddressEast = contentView.findViewById(R.id.ciAddressEast);// 四至输入
        ciAddressSouth = contentView.findViewById(R.id.ciAddressSouth);
        ciAddressWest = contentView.findViewById(R.id.ciAddressWest);
        ciAddressNorth = contentView.findViewById(R.id.ciAddressNorth);
        ctScjz = contentView.findViewById(R.id.ctScjz);//市场价值
        ctSck = contentView.findViewById(R.id.ctSck);//法定优先补偿款
        ctPGJG = contentView.findViewById(R.id.ctPGJG);//估价费用
        ctJZJG = contentView.findViewById(R.id.ctJZJG);//评估结果
        ciZPGTDMJ = contentView.findViewById(R.id.ciZPGTDMJ);
        ctZPGJZMJ = contentView.findViewById(R.id.ctZPGJZMJ);
        ctJZMJDJ = contentView.findViewById(R.id.ctJZMJDJ);
        ctTDMJDJ = contentView.findViewById(R.id.ctTDMJDJ);

        etAddress.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the text dialog on the current address; its OK button writes the result
                // back into this field.
                modifyInput(etAddress, "请输入评估位置", etAddress.getValue());
            }
        });
        ctScjz.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-pressing the market value, compensation or fee field copies its text to the
                // clipboard.
                StringUtils.CopyToClip(SurveyMapActivity.this, ctScjz.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        // 评估结果 = 市场价值 - 法定优先补偿款 - 估价费用
        ctScjz.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same difference is recomputed after an edit to any of the three inputs. For
                // example, 100 - 20 - 5 writes 75 into the result field.
                double ctJZJGValue = StringUtils.parseDouble(ctScjz.getValue())
                        - StringUtils.parseDouble(ctSck.getValue())
                        - StringUtils.parseDouble(ctPGJG.getValue());
                ctJZJG.setValue(StringUtils.getString(ctJZJGValue));
            }
        });
        ctSck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                StringUtils.CopyToClip(SurveyMapActivity.this, ctSck.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctSck.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double ctJZJGValue = StringUtils.parseDouble(ctScjz.getValue())
                        - StringUtils.parseDouble(ctSck.getValue())
                        - StringUtils.parseDouble(ctPGJG.getValue());
                ctJZJG.setValue(StringUtils.getString(ctJZJGValue));
            }
        });
        ctPGJG.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                StringUtils.CopyToClip(SurveyMapActivity.this, ctPGJG.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctPGJG.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double ctJZJGValue = StringUtils.parseDouble(ctScjz.getValue())
                        - StringUtils.parseDouble(ctSck.getValue())
                        - StringUtils.parseDouble(ctPGJG.getValue());
                ctJZJG.setValue(StringUtils.getString(ctJZJGValue));
            }
        });
        if (getBundleValue("type").equals("edit") | getBundleValue("type").equals("fy")) {
            // Edit and "fy" modes prefill the form from bizList; the stored result is written
            // after the three inputs that make it up.
            csUse.setValue(bizList.getAppraisal_purpose());
            csUse.setVid(String.valueOf(bizList.getAppraisal_purpose_id()));
            csType.setValue(bizList.getCertificate_type());
            csType.setVid(String.valueOf(bizList.getCertificate_type_id()));
            ciAddressEast.setValue(bizList.getFour_east());
            ciAddressSouth.setValue(bizList.getFour_south());
            ciAddressWest.setValue(bizList.getFour_west());
            ciAddressNorth.setValue(bizList.getFour_north());
            etAddress.setValue(bizList.getAppraiser_address());
            ctScjz.setValue(StringUtils.getString(bizList.getMarket_value()));
            ctSck.setValue(StringUtils.getString(bizList.getStatutory_priority_compensation()));
            ctPGJG.setValue(StringUtils.getString(bizList.getRealization_expenses()));
            ctJZJG.setValue(StringUtils.getString(bizList.getEvaluation_results()));
            ciZPGTDMJ.setValue(StringUtils.getString(bizList.getTotal_land_area()));
            ctZPGJZMJ.setValue(StringUtils.getString(bizList.getTotal_building_area()));
            // A unit price is shown only for a non-zero area, which also avoids dividing by zero.
            // For example, a market value of 150 over a land area of 50 gives 150 / 50 * 10000 =
            // 30000.00.
            if (bizList.getTotal_land_area() == 0) {
                ctTDMJDJ.setVisibility(View.GONE);
            } else {
                ctTDMJDJ.setVisibility(View.VISIBLE);
                ctTDMJDJ.setValue(String.format("%.02f", bizList.getMarket_value() / bizList.getTotal_land_area() * 10000));
            }
            if (bizList.getTotal_building_area() == 0) {
                ctJZMJDJ.setVisibility(View.GONE);
            } else {
                ctJZMJDJ.setVisibility(View.VISIBLE);
                ctJZMJDJ.setValue(String.format("%.02f", bizList.getMarket_value() / bizList.getTotal_building_area() * 10000));
            }
        } else if (getBundleValue("type").equals("survey_sign")) {
            // Sign mode fills the same fields from the survey record, with the same non-zero area
            // rule for the two unit prices.
            csUse.setValue(mHomeSurveyListEntity.getAppraisal_purpose());
            csUse.setVid(String.valueOf(mHomeSurveyListEntity.getAppraisal_purpose_id()));
            csType.setValue(mHomeSurveyListEntity.getCertificate_type());
            csType.setVid(String.valueOf(mHomeSurveyListEntity.getCertificate_type_id()));
            ciAddressEast.setValue(mHomeSurveyListEntity.getFour_east());
            ciAddressSouth.setValue(mHomeSurveyListEntity.getFour_south());
            ciAddressWest.setValue(mHomeSurveyListEntity.getFour_west());
            ciAddressNorth.setValue(mHomeSurveyListEntity.getFour_north());
            etAddress.setValue(mHomeSurveyListEntity.getAppraiser_address());
            ctScjz.setValue(StringUtils.getString(mHomeSurveyListEntity.getMarket_value()));
            ctSck.setValue(StringUtils.getString(mHomeSurveyListEntity.getStatutory_priority_compensation()));
            ctPGJG.setValue(StringUtils.getString(mHomeSurveyListEntity.getRealization_expenses()));
            ctJZJG.setValue(StringUtils.getString(mHomeSurveyListEntity.getEvaluation_results()));
            ciZPGTDMJ.setValue(StringUtils.getString(mHomeSurveyListEntity.getTotal_land_area()));
            ctZPGJZMJ.setValue(StringUtils.getString(mHomeSurveyListEntity.getTotal_building_area()));
            if (mHomeSurveyListEntity.getTotal_land_area() == 0) {
                ctTDMJDJ.setVisibility(View.GONE);
            } else {
                ctTDMJDJ.setVisibility(View.VISIBLE);
                ctTDMJDJ.setValue(String.format("%.02f", mHomeSurveyListEntity.getMarket_value() / mHomeSurveyListEntity.getTotal_land_area() * 10000));
            }
            if (mHomeSurveyListEntity.getTotal_building_area() == 0) {
                ctJZMJDJ.setVisibility(View.GONE);
            } else {
                ctJZMJDJ.setVisibility(View.VISIBLE);
                ctJZMJDJ.setValue(String.format("%.02f", mHomeSurveyListEntity.getMarket_value() / mHomeSurveyListEntity.getTotal_building_area() * 10000));
            }
        }
        // A keyword from the search dialog replaces any stored address.
        if (!mKeyword.equals("")) {
            etAddress.setValue(mKeyword);
        }
        // Outside to-do status 1 or 2 the submit button is hidden, leaving only close and cancel.
        if (getBundleIntValue("project_to_do_status") != 1 && getBundleIntValue("project_to_do_status") != 2) {
            tvSure.setVisibility(View.GONE);
        }
        // These raw lists are kept across picker openings but cleared and rebuilt on each open, so
        // a click index always matches the list that dialog shows.
        List certificateItems = new ArrayList();
        List appraisal_purposeItems = new ArrayList();
        // Only "add" mode lets the user choose purpose and certificate type; the other modes keep
        // the prefilled choices and only restyle the captions.
        if (getBundleValue("type").equals("add")) {
            csUse.setSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appraisal_purposeItems.clear();
                    for (DictListEntity.PjTypeListDTO modifyData : appraisal_purpose_list) {
                        // The dictionary id becomes the item id as a string; submit converts it
                        // back with StringUtils.toInt.
                        appraisal_purposeItems.add(new ListItem(modifyData.getId() + "", modifyData.getDict_label(), false));
                    }
                    ListSelectDialog dialog = new ListSelectDialog(SurveyMapActivity.this, "请选择", appraisal_purposeItems, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            csUse.setValue(((ListItem) appraisal_purposeItems.get(i)).getName());
                            csUse.setVid(((ListItem) appraisal_purposeItems.get(i)).getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            csType.setSearchOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    certificateItems.clear();
                    for (DictListEntity.PjTypeListDTO modifyData : certificateList) {
                        certificateItems.add(new ListItem(modifyData.getId() + "", modifyData.getDict_label(), false));
                    }
                    ListSelectDialog dialog = new ListSelectDialog(SurveyMapActivity.this, "请选择", certificateItems, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            csType.setValue(((ListItem) certificateItems.get(i)).getName());
                            csType.setVid(((ListItem) certificateItems.get(i)).getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            csUse.setCaptionColor();
            csType.setCaptionColor();
        }
        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTagingDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvcancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTagingDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Purpose, certificate type and address are checked in that order, and only the
                // first missing one is reported.
                if (csUse.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择评估用途");
                } else if (csType.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择证书类型");
                } else if (etAddress.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入评估位置");
                } else {
                    BizObjectReqRes mAddObjectReqRes = new BizObjectReqRes();
                    mAddObjectReqRes.setProject_id(getBundleIntValue("project_id"));
                    // Add and "fy" send object id 0. Sign mode sends the survey record's object,
                    // survey and project ids, replacing the bundle project id. Edit mode sends
                    // bizList's object id.
                    if (getBundleValue("type").equals("add") || getBundleValue("type").equals("fy")) {
                        mAddObjectReqRes.setProject_object_id(0);
                    } else if (getBundleValue("type").equals("survey_sign")) {
                        mAddObjectReqRes.setProject_object_id(mHomeSurveyListEntity.getProject_object_id());
                        mAddObjectReqRes.setSurvey_id(mHomeSurveyListEntity.getSurvey_id());
                        mAddObjectReqRes.setProject_id(mHomeSurveyListEntity.getProject_id());
                    } else {
                        mAddObjectReqRes.setProject_object_id(bizList.getProject_object_id());
                    }
                    mAddObjectReqRes.setAppraisal_purpose(csUse.getValue());
                    mAddObjectReqRes.setAppraisal_purpose_id(StringUtils.toInt(csUse.getVid()));
                    mAddObjectReqRes.setCertificate_type(csType.getValue());
                    mAddObjectReqRes.setCertificate_type_id(StringUtils.toInt(csType.getVid()));
                    // Uses the current map centre. The region ids come from mLoacationAddress,
                    // which must be set, with a town code that parses as an int.
                    mAddObjectReqRes.setAppraiser_latitude(StringUtils.parseDouble(mLat));
                    mAddObjectReqRes.setAppraiser_longitude(StringUtils.parseDouble(mLng));
                    mAddObjectReqRes.setProvince_id(mLoacationAddress.getProvinceId());
                    mAddObjectReqRes.setCity_id(mLoacationAddress.getCityId());
                    mAddObjectReqRes.setDistrict_id(mLoacationAddress.getDistrictId());
                    mAddObjectReqRes.setStreet_id(Integer.parseInt(mLoacationAddress.getTown_code()));

                    mAddObjectReqRes.setProvince_name(mLoacationAddress.getProvince());
                    mAddObjectReqRes.setCity_name(mLoacationAddress.getCity());
                    mAddObjectReqRes.setDistrict_name(mLoacationAddress.getDistrict());
                    // Only the town name is sent as the street name here, whereas the relocation
                    // request falls back to the street name when the town is null.
                    mAddObjectReqRes.setStreet_name(mLoacationAddress.getTown());

                    mAddObjectReqRes.setFour_east(ciAddressEast.getValue());
                    mAddObjectReqRes.setFour_north(ciAddressNorth.getValue());
                    mAddObjectReqRes.setFour_west(ciAddressWest.getValue());
                    mAddObjectReqRes.setFour_south(ciAddressSouth.getValue());
                    mAddObjectReqRes.setAppraiser_address(etAddress.getValue());
                    mAddObjectReqRes.setMarket_value(StringUtils.parseDouble(ctScjz.getValue()));
                    mAddObjectReqRes.setStatutory_priority_compensation(StringUtils.parseDouble(ctSck.getValue()));
                    mAddObjectReqRes.setRealization_expenses(StringUtils.parseDouble(ctPGJG.getValue()));
                    mAddObjectReqRes.setEvaluation_results(StringUtils.parseDouble(ctJZJG.getValue()));

                    mAddObjectReqRes.setTotal_land_area(StringUtils.parseDouble(ciZPGTDMJ.getValue()));
                    mAddObjectReqRes.setTotal_building_area(StringUtils.parseDouble(ctZPGJZMJ.getValue()));
                    mPresenter.edit_object(mAddObjectReqRes);
                }
            }
        });
        mTagingDialog.setContentView(contentView);
        Window dialogWindow = mTagingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗口当前参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        // Sized to its content and pinned to the bottom, unlike the full-height search sheet.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        //设置窗口属性参数
        dialogWindow.setAttributes(lp);
        //显示dialog
        if (mTagingDialog != null) {
            mTagingDialog.show();
        }
    }

    /**
     * 输入dialog
     */
    public void modifyInput(CaptionSelectView mCaptionSelectView, String keyword, String value) {
        // Shows a small text-entry dialog; its OK button writes non-empty text into the address
        // field and the given view.
        AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window content is replaced with the custom layout below.
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        // Clearing this flag lets the custom layout's EditText open the soft keyboard inside the
        // AlertDialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams params = window.getAttributes();
        //横竖屏切换导致宽高互换
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Uses 80% of the screen dimension. The division runs first, so a 1085-pixel side
            // gives 1085 / 10 * 8 = 108 * 8 = 864.
            params.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {

            params.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(keyword);
        final EditText editResult = window.findViewById(R.id.edit_result);
        editResult.setText(value);
        //设置可获得焦点
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        //请求获得焦点
        editResult.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);


        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // Empty text is refused with a toast and the dialog stays open.
                if (editResult.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("填写信息不能为空");
                } else {
                    // The only caller passes etAddress, so both writes go to the same field.
                    etAddress.setValue(editResult.getText().toString());
                    mCaptionSelectView.setValue(editResult.getText().toString());
                    downloadDialog.dismiss();
                }
            }
        });
        TextView tvCancel = window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * 换地图类型
     */
    public void mapDialog() {
        // Uses its own dialog, separate from the tagging form. The content view is replaced on
        // each open.
        if (mMapDialog == null) {
            mMapDialog = new Dialog(this, R.style.BottomMapDialog);
        }

        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottom_change_map, null);
        contentView.findViewById(R.id.tvLayer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to the normal or satellite map also clears every overlay, including
                // district polygons and price labels.
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                mBaiduMap.clear();
            }
        });
        contentView.findViewById(R.id.tvLayer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                mBaiduMap.clear();
            }
        });
        contentView.findViewById(R.id.tvLayer3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third choice loads district polygons for the area now visible.
                getSearchData();
            }
        });
        mMapDialog.setContentView(contentView);
        Window dialogWindow = mMapDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取窗口当前参数
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //取消背景灰色阴影
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //设置窗口属性参数
        dialogWindow.setAttributes(lp);
        //显示dialog
        mMapDialog.show();
    }

    @Override
    public void finish() {
        // Every exit, including the back button and the success callbacks, reports RESULT_OK to
        // the caller.
        setResult(RESULT_OK);
        super.finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is read; request 1001 stores the URL so the next signature
        // launch sends it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    sign_url = data.getStringExtra("url");
                    break;
            }
        }
    }
}
