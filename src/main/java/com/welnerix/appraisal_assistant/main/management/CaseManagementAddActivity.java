/*
 * Shows a form that creates or edits one case record, along with a small map of its location. The
 * bundle value "type" picks the mode: "edit" loads the record through the presenter's getById and
 * fills the form in getIdSuccess, while "add" starts a location fix that centres the map. Tapping
 * the name field or the map opens CaseManagementMapActivity, and its result sets case_id, the
 * coordinates and the boundary, then redraws the map. Saving checks the required fields, packs
 * them together with that shared state into a CaseManagementEntity and calls add or edit; either
 * success closes the screen.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.contract.CaseManagementAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.CaseManagementAddAddPresenter;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Acts as the View for its presenter: the presenter's callbacks (add_success, edit_success,
 * get_dict_by_id_ok, getIdSuccess) land here and update the fields below.
 */
public class CaseManagementAddActivity extends BaseActivity<CaseManagementAddContract.View, CaseManagementAddContract.Presenter> implements CaseManagementAddContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.csXQM)
    CaptionSelectView csXQM;
    @BindView(R.id.edXQDZ)
    CaptionInputView edXQDZ;
    @BindView(R.id.csYT)
    CaptionInputSelectView csYT;
    @BindView(R.id.csSrr)
    CaptionInputView csSrr;
    @BindView(R.id.edMJ)
    CaptionInputView edMJ;
    @BindView(R.id.edDJ)
    CaptionInputView edDJ;
    @BindView(R.id.csGMSJ)
    CaptionSelectView csGMSJ;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.frame)
    FrameLayout frame;
    /**
     * Assigned only in initMapStatus, so every map update depends on initViews having reached that
     * call.
     */
    private BaiduMap mBaiduMap;
    private MapView bmapView;
    /**
     * Built lazily on the first tap of csYT and reused on later taps.
     */
    private ActionWheelThreeDialog mTypeDialog;
    /**
     * First-level wheel data for the category dialog, replaced whole by each get_dict_by_id_ok.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    /**
     * Second-level wheel data; it is refreshed into an existing dialog each time new dictionary
     * data arrives.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    /**
     * The four category and purpose fields are set by wheel scrolling, by dialog confirm or by
     * getIdSuccess, and are copied into the entity on save.
     */
    private String appraisal_purpose;
    private String appraisal_type;
    private int appraisal_purpose_id;
    private int appraisal_type_id;
    /**
     * Zero means no case name has been picked on the map screen; the value is sent to that screen
     * as "id" and saved as case_name_id.
     */
    private int case_id = 0;
    /**
     * Filled by the location fix, the map screen result or the loaded record; the save sends
     * whichever of these wrote last.
     */
    private double lat;
    private double lng;
    /**
     * Boundary text in the "longitude,latitude|..." form; it may become null after a map screen
     * result that carries no "boundary" extra.
     */
    private String boundary = "";
    /**
     * Record id, used only when saving in edit mode.
     */
    private int id= 0;

    @Override
    public CaseManagementAddContract.Presenter createPresenter() {
        return new CaseManagementAddAddPresenter(mContext);
    }

    @Override
    public CaseManagementAddContract.View createView() {
        return this;
    }

    /**
     * Sets up the toolbar: a back icon that finishes the screen, a fixed title, and a white save
     * button.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).
                statusBarDarkFont(false, 0.2f).
                init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("案例管理");


        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in form order and stop at the first empty field, so the user sees
                // one toast at a time and nothing is sent until all seven fields have text.
                if (csXQM.getValue().isEmpty()) {
                    ToastUtil.showShortToast("名称不能为空");
                    return;
                }
                if (edXQDZ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("地址不能为空");
                    return;
                }
                if (edMJ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("面积不能为空");
                    return;
                }
                if (edDJ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("单价不能为空");
                    return;
                }
                if (csYT.getValue().isEmpty()) {
                    ToastUtil.showShortToast("用途不能为空");
                    return;
                }
                if (csGMSJ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("交易日期不能为空");
                    return;
                }
                if (csSrr.getValue().isEmpty()) {
                    ToastUtil.showShortToast("受让人不能为空");
                    return;
                }
                // Text fields come from the views, while the ids, coordinates and boundary come
                // from the activity state described above.
                CaseManagementEntity entity = new CaseManagementEntity();
                entity.setCase_name(csXQM.getValue());
                entity.setCase_name_id(case_id);
                entity.setBoundary(boundary);
                entity.setAddress(edXQDZ.getValue());
                entity.setArea(edMJ.getValue());
                entity.setPrice(edDJ.getValue());
                entity.setBuy_date(csGMSJ.getValue());
                entity.setBuy_user(csSrr.getValue());
                entity.setAppraisal_type(appraisal_type);
                entity.setAppraisal_purpose(appraisal_purpose);
                entity.setAppraisal_type_id(appraisal_type_id);
                entity.setAppraisal_purpose_id(appraisal_purpose_id);
                entity.setLat(lat);
                entity.setLng(lng);
                // Only "add" creates a new record; any other mode edits, which is why the id
                // loaded in getIdSuccess is attached here.
                if (getBundleValue("type").equals("add")) {
                    mPresenter.add(entity);
                }else {
                    entity.setId(id);
                    mPresenter.edit(entity);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_management_add;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

        // In edit mode the record is requested before the map is built below; getIdSuccess needs
        // mBaiduMap, so it relies on the response arriving after initViews returns.
        if (getBundleValue("type").equals("edit")) {
            mPresenter.getById(getBundleIntValue("id"));
        }
        mPresenter.get_dict("Building_Structure");
        // Id 0 requests the top-level category data that fills mPglxList1Data and mPglxList2Data
        // before the dialog is first opened.
        mPresenter.get_dict_by_id(0);
        csGMSJ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csGMSJ);
            }
        });
        csYT.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap the dialog is built from whatever lists have arrived by then;
                // later taps only re-show it, and the second wheel is kept current by
                // get_dict_by_id_ok.
                if (mTypeDialog == null) {
                    mTypeDialog = new ActionWheelThreeDialog(CaseManagementAddActivity.this);
                    mTypeDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择案例类别")
                            .addItems(mPglxList1Data);
                    mTypeDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择案例类别")
                            .addConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The confirmed pair overwrites both the display text
                                    // ("first-second" via toString) and the ids and labels saved
                                    // with the case.
                                    DictListEntity.PjTypeListDTO[] items = mTypeDialog.getTwoItems();
                                    csYT.setValue(String.format("%s-%s", items[0], items[1]));
                                    appraisal_type = items[0].toString();
                                    appraisal_purpose = items[1].toString();
                                    appraisal_type_id = items[0].getId();
                                    appraisal_purpose_id = items[1].getId();
                                    mTypeDialog.dismiss();
                                }
                            })
                            .addSheetItemChangedListener(new ActionWheelThreeDialog.OnSheetItemChangedListener() {
                                @Override
                                public void onItem(int index, DictListEntity.PjTypeListDTO entity, String displayText, WheelView v) {
                                    // Scrolling the first wheel asks for the child list of the
                                    // chosen parent; the answer arrives in get_dict_by_id_ok,
                                    // which swaps the second wheel's data.
                                    switch (index) {
                                        case 0:
                                            appraisal_type_id = entity.getId();
                                            appraisal_type = entity.getDict_label();
                                            mPresenter.get_dict_by_id(entity.getId());
                                            Log.d("ProjectInfoFragment", "1滑动---" + entity.getId());
                                            break;
                                        case 1:
                                            appraisal_purpose_id = entity.getId();
                                            appraisal_purpose = entity.getDict_label();
                                            Log.d("ProjectInfoFragment", "2滑动---" + entity.getId());
                                            break;
                                    }
                                }
                            }).show(0);
                    // Fills the second wheel right after show(0), using the list loaded most
                    // recently.
                    mTypeDialog.setTwoData(mPglxList2Data);
                } else {
                    mTypeDialog.show();
                }
            }
        });

        // Both the name field and the frame over the map open the map picker with request code
        // 1001, which onActivityResult handles.
        csXQM.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaseManagementAddActivity.this, CaseManagementMapActivity.class);
                intent.putExtra("id",case_id);
                startActivityForResult(intent, 1001);
            }
        });


        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CaseManagementAddActivity.this, CaseManagementMapActivity.class);
                intent.putExtra("id",case_id);
                startActivityForResult(intent, 1001);
            }
        });



        initMapStatus();

    }


    /**
     * Builds a static preview map: zoom controls, scale bar, zoom and scroll gestures are all off,
     * so the frame's click listener handles touches instead.
     */
    private void initMapStatus() {
        BaiduMapOptions bdop = new BaiduMapOptions();//定制地图状态
        //设置缩放按钮是否显示
        bdop.zoomControlsEnabled(false);
        //设置比例尺控件是否显示
        bdop.scaleControlEnabled(false);
        //设置是否允许地图缩放手势
        bdop.zoomGesturesEnabled(false);
        bdop.scrollGesturesEnabled(false);
        bmapView = new MapView(mContext, bdop);

        // The map fills rlMap.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlMap.addView(bmapView, params);

        //定位功能
        mBaiduMap = bmapView.getMap();
        // Only a new case is centred on the device position; in edit mode getIdSuccess centres on
        // the stored record.
        if (getBundleValue("type").equals("add")){
            onSign();
        }
    }

    private LocationClient mLocationClient;

    /**
     * The first call creates, configures and starts the client; later calls only restart it with
     * the same listener.
     */
    private void onSign() {
        // 开始定位
        if (mLocationClient != null) {
            mLocationClient.start();
        } else {
            try {
                mLocationClient = new LocationClient(this);
                //声明LocationClient类
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocationClientOption option = new LocationClientOption();

            option.setOpenGps(true);// 打开gps
            // bd09ll gives latitude and longitude in the coordinate system the Baidu map expects,
            // so the values can be stored and drawn unchanged.
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Asks for a fix every 1000 ms, but the listener stops the client on the first fix, so
            // each start yields one position.
            option.setScanSpan(1000);
            option.setIsNeedAddress(true); //获取位置信息
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The fix overwrites lat and lng, so a fix that arrives after a map screen
                    // result replaces the picked coordinates.
                    mLocationClient.stop();
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(18.0f);
                    //改变地图状态
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            });
            mLocationClient.start();
        }
    }

    /**
     * Handles the map picker result (request 1001): it takes the picked case id, position,
     * boundary and title and updates the map.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled map screen leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    case_id = data.getIntExtra("id",0);
                    lat = data.getDoubleExtra("latitude",0);
                    lng = data.getDoubleExtra("longitude",0);
                    boundary = data.getStringExtra("boundary");
                    csXQM.setValue(data.getStringExtra("title"));
                    // A zero latitude or longitude is taken as no position, so the map keeps its
                    // current centre.
                    if (lat != 0 && lng != 0) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(lat, lng)).zoom(18.0f);
                        //改变地图状态
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                    // Each piece becomes one polygon vertex; a null boundary leaves the previous
                    // overlay in place.
                    if (boundary != null) {
                        // 边界点格式为 "经度,纬度"，以 | 分隔
                        List<String> stringList = Arrays.asList(StringUtils.stringAnalytical(boundary, "|"));
                        List<LatLng> list = new ArrayList<>();
                        for (String i : stringList) {
                            // For "121.5,31.2" the text before the comma, 121.5, is the longitude.
                            Double longitude = Double.valueOf(i.substring(0, i.indexOf(",")));
                            // The start index is the length of the part before the comma plus one,
                            // the same as indexOf(",") + 1, so "121.5,31.2" yields latitude 31.2.
                            Double latitude = Double.valueOf(i.substring(i.substring(0, i.indexOf(",")).length() + 1, i.length()));
                            list.add(new LatLng(latitude, longitude));
                        }

                        // The fill is the title colour at 0.1 alpha, with a 2-pixel ARGB border.
                        PolygonOptions ooPolygon = new PolygonOptions().points(list).fillColor(StringUtils.getColorWithAlpha(0.1f,getResources().getColor(R.color.title_bg))).
                                stroke(new Stroke(2, 0xAA04448C));
                        // Clearing first removes the earlier polygon so that only the newly picked
                        // boundary is shown.
                        mBaiduMap.clear();
                        mBaiduMap.addOverlay(ooPolygon);
                    }
                    break;

            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void add_success(String message) {
        ToastUtil.showShortToast(message);
        finish();
    }

    @Override
    public void edit_success(String message) {
        ToastUtil.showShortToast(message);
        finish();
    }

    @Override
    public void get_dict(String key, List<DictEntity> list) {

    }

    /**
     * Stores both lists for the next dialog build and, if the dialog already exists, pushes the
     * new second-level list into its second wheel.
     */
    @Override
    public void get_dict_by_id_ok(DictListEntity entity) {
        mPglxList1Data = entity.getAppraisal_type_list();
        mPglxList2Data = entity.getAppraisal_purpose_list();
        if (mTypeDialog != null) {
            mTypeDialog.setTwoData(mPglxList2Data);
        }
    }

    @Override
    public void getError(int code) {

    }

    /**
     * Fills the form and state from a loaded record and draws its boundary; unlike the map picker
     * path, it adds the overlay without clearing the map first.
     */
    @Override
    public void getIdSuccess(CaseManagementEntity entity) {
        Log.e("TAG", "getIdSuccess: "  );

        // Centres the map at zoom 18 on the stored coordinates, even when they are zero.
        MapStatus.Builder builders = new MapStatus.Builder();
        builders.target(new LatLng(entity.getLat(), entity.getLng())).zoom(18.0f);
        //改变地图状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builders.build()));
        if (entity.getBoundary() != null) {
            List<String> stringLists = Arrays.asList(StringUtils.stringAnalytical(entity.getBoundary(), "|"));
            List<LatLng> lists = new ArrayList<>();
            for (String i : stringLists) {
                Double longitudes = Double.valueOf(i.substring(0, i.indexOf(",")));
                Double latitudes = Double.valueOf(i.substring(i.substring(0, i.indexOf(",")).length() + 1, i.length()));
                lists.add(new LatLng(latitudes, longitudes));
            }

            PolygonOptions ooPolygons = new PolygonOptions().points(lists).fillColor(StringUtils.getColorWithAlpha(0.1f,getResources().getColor(R.color.title_bg))).
                    stroke(new Stroke(2, 0xAA04448C));
            mBaiduMap.addOverlay(ooPolygons);
        }
        // Copies every stored value back into the activity state so that an unchanged save sends
        // the same ids, coordinates and boundary.
        lat = entity.getLat();
        lng = entity.getLng();
        appraisal_type=entity.getAppraisal_type();
        appraisal_purpose=entity.getAppraisal_purpose();
        appraisal_type_id=entity.getAppraisal_type_id();
        appraisal_purpose_id=entity.getAppraisal_purpose_id();
        case_id = entity.getCase_name_id();
        boundary = entity.getBoundary();
        id = entity.getId();
        csXQM.setValue(""+entity.getCase_name());
        edXQDZ.setValue(""+entity.getAddress());
        edMJ.setValue(""+entity.getArea());
        edDJ.setValue(""+entity.getPrice());
        csSrr.setValue(""+entity.getBuy_user());
        csGMSJ.setValue(""+entity.getBuy_date());
        csYT.setValue(entity.getAppraisal_type()+"-"+entity.getAppraisal_purpose());

    }

    /**
     * Opens a date-time picker for year through minute, preset from the field's current text, and
     * writes the choice back as "yyyy-MM-dd HH:mm".
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")//标题文字
                .setDecorView(null)
                .build();
        pvTime.show(); //弹出时间选择器
    }

    @Override
    public void initData() {

    }

    /**
     * The MapView follows the activity's lifecycle; the null checks cover callbacks that arrive
     * before initMapStatus has created it.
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
        // The map is paused before the superclass pause, in the reverse order of onResume.
        if (bmapView != null) {
            bmapView.onPause();
        }
        super.onPause();
    }

    /**
     * Stops any running location client and then destroys the map before the activity itself is
     * torn down.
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
}
