/*
 * Lets the user create or edit one attendance group record, choosing the mode from the launching
 * bundle's "type" value ("add" or "edit"). initViews fills the form and the display-only map from
 * the bundle. In add mode it also starts a single location fix; in edit mode it draws the stored
 * point and range circle. Tapping the map area opens MapActivity with request 1001, and
 * onActivityResult writes the returned point back and redraws. Submitting validates the fields,
 * builds a KqMessageEntity and passes it to the presenter's edit or add call. The presenter
 * answers through KqSuccess, which returns RESULT_OK to the caller and closes the screen.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.utils.WifiUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新增/编辑考勤
 */

public class KqAddListActivity extends BaseActivity<KqAddListContract.View, KqAddListContract.Presenter> implements KqAddListContract.View {

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.chk_fz)
    CheckBox chkFz;
    @BindView(R.id.ci_fix_time)
    CaptionInputView ciFixTime;
    @BindView(R.id.ci_range)
    CaptionInputView ciRange;
    @BindView(R.id.ci_name)
    CaptionInputView ciName;
    @BindView(R.id.et_lat)
    TextView etLat;
    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    @BindView(R.id.et_lng)
    TextView etLng;

    @BindView(R.id.ciKqStatus)
    CaptionInputSelectView ciKqStatus;

    @BindView(R.id.frame_map)
    FrameLayout frame_map;
    @BindView(R.id.btn_kq)
    Button btnKq;
    /**
     * Map controller taken from textureMapView in initViews. Every overlay on this screen is drawn
     * through it, and it is cleared before each redraw after a map pick or a location fix.
     */
    private BaiduMap mBaiduMap;
    /**
     * Status options whose list position equals their id ("0", "1", "2"). initViews indexes this
     * list with the bundle's status int, so that int must be 0, 1 or 2; any other value throws
     * IndexOutOfBoundsException.
     */
    private List<ListItem> listItems = new ArrayList<>();


    /**
     * Created only by onLocation, which runs in add mode; it stays null in edit mode, so onDestroy
     * checks it before stopping.
     */
    public LocationClient mLocationClient = null;

    /**
     * Makes the status bar overlay the toolbar with light text and wires the back icon to
     * finish(). Title and button text depend on the bundle's "type".
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any type other than "edit", including "add", gets the add-mode title and the submit
        // label.
        mTvTitle.setText(getBundleValue("type").equals("edit") ? "编辑考勤" : "新增考勤");
        btnKq.setText(getBundleValue("type").equals("edit") ? "编辑" : "提交");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field in this class, including those declared near the end, so
        // none of them can be used before this call.
        ButterKnife.bind(this);
    }

    /**
     * TextureMapView needs the activity lifecycle forwarded: resume after super here, pause before
     * super below, destroy last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        textureMapView.onResume();
    }

    @Override
    protected void onPause() {
        textureMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the map view is destroyed, so no further location
        // requests keep running for a map that is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        textureMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public KqAddListContract.Presenter createPresenter() {
        return new KqAddListPresenter(mContext);
    }

    @Override
    public KqAddListContract.View createView() {
        return this;
    }

    /**
     * Runs in both modes: it fills every field from the bundle, strips the map of controls, then
     * either starts a location fix (add) or draws the stored point (edit), and finally wires the
     * pickers.
     */
    @Override
    public void initViews() {
        listItems.add(new ListItem("0", "上班及下班打卡"));
        listItems.add(new ListItem("1", "仅上班打卡"));
        listItems.add(new ListItem("2", "上午下午四次打卡"));

        if (getBundleValue("type").equals("add")) {
            ciKqStatus.setValue(listItems.get(0).getName());
        }
        ciName.setValue(getBundleValue("name"));
        // Minutes and metres are shown with the unit suffixes 分 and 米, e.g. flex_time 5 becomes
        // "5分" and kq_range 200 becomes "200米". Submit removes the suffixes again before parsing.
        ciFixTime.setValue(getBundleIntValue("flex_time") + "分");
        ciRange.setValue(getBundleIntValue("kq_range") + "米");
        // The group id is shown as plain digits; submit rejects the exact value "0".
        ci_kq_id.setValue(getBundleIntValue("kq_id") + "");

        etLat.setText(getBundleValue("lat"));
        etLng.setText(getBundleValue("lng"));
        // Both the shown name and the stored id come from the entry at the bundle's status index,
        // e.g. status 2 shows 上午下午四次打卡 with id "2". The value set just above for add mode is
        // replaced here.
        ciKqStatus.setValue(listItems.get(getBundleIntValue("status")).getName());
        ciKqStatus.setVid(listItems.get(getBundleIntValue("status")).getId());
        ciStartTime.setValue(getBundleValue("start_date"));
        ciEndTime.setValue(getBundleValue("end_date"));
        ciWorkTime.setValue(getBundleValue("work_time"));
        ciWorkOffTime.setValue(getBundleValue("work_off_time"));
        ciNoonWorkTime.setValue(getBundleValue("noon_work_time"));
        ciNoonWorkOffTime.setValue(getBundleValue("noon_work_off_time"));
        etBssId.setText(getBundleValue("bssid"));


        /**
         * 隐藏百度地图左下角logo, 关闭百度地图右下角缩放比例尺
         */
        View child = textureMapView.getChildAt(1);
        // Only the child at index 1 is examined, and the type check means nothing is hidden if
        // that child is some other kind of view.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        textureMapView.showScaleControl(false);
        /**
         * 关闭百度地图右下角缩放按钮
         */
        textureMapView.showZoomControls(false);


        mBaiduMap = textureMapView.getMap();


        /**
         * 禁用用户所有手势
         */
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);


        // In add mode the map is centred by a fresh location fix rather than by bundle
        // coordinates.
        if (getBundleValue("type").equals("add")) {
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            onLocation();
        } else {

            // Edit mode parses the bundle's lat/lng strings with Double.parseDouble; an empty or
            // non-numeric string throws NumberFormatException here. Zoom 18 centres a close
            // street-level view on the point.
            LatLng llA = new LatLng(Double.parseDouble(getBundleValue("lat")), Double.parseDouble(getBundleValue("lng")));
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llA).zoom(18.0f).build());

            //改变地图状态
            mBaiduMap.setMapStatus(u);

            LatLng circleLatLng = new LatLng(Double.parseDouble(getBundleValue("lat")),
                    Double.parseDouble(getBundleValue("lng")));
            // The circle radius is the stored kq_range in metres. It is filled with title_bg at
            // 10% alpha and has a 2-pixel translucent blue stroke; the same style is used after a
            // map pick and a location fix.
            CircleOptions circleOptions = new CircleOptions().center(circleLatLng)
                    .radius(getBundleIntValue("kq_range"))
                    .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                    .stroke(new Stroke(2, 0xAA04448C));
            mBaiduMap.addOverlay(circleOptions);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
            // add marker overlay
            Bundle extraInfo = new Bundle();
            // The marker is drawn at the circle centre with a y offset of 40. Its extraInfo bundle
            // is empty.
            MarkerOptions markerOptions = new MarkerOptions().position(circleLatLng)
                    .icon(bitmap).
                            yOffset(40).extraInfo(extraInfo);
            mBaiduMap.addOverlay(markerOptions);

        }
        /**
         * 选择日期范围
         */
        ciStartTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(ciStartTime, "00:00:00");
            }
        });
        ciEndTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(ciEndTime, "23:59:59");

            }
        });

        // The four work-time fields share one hour-and-minute picker that writes "HH:mm".
        ciWorkTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeWorkPicker(ciWorkTime);
            }
        });
        ciWorkOffTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeWorkPicker(ciWorkOffTime);
            }
        });
        ciNoonWorkTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeWorkPicker(ciNoonWorkTime);
            }
        });
        ciNoonWorkOffTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeWorkPicker(ciNoonWorkOffTime);
            }
        });
        // The list dialog shows the three status options under the title 选择考勤状态.
        ciKqStatus.setDataTitleList(listItems, "选择考勤状态");
        ciKqStatus.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                // The id stored here is what submit sends as status (see 333). Loading at 158
                // sets the status id from the bundle, and a pick in this list replaces it.
                ciKqStatus.setVid(listItem.getId());
                ciKqStatus.setValue(listItem.getName());
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_kq_add_list;
    }

    /**
     * One handler serves the Wi-Fi button, the three map-area views and the submit button,
     * dispatching on the clicked view id.
     */
    @OnClick({R.id.frame_map, R.id.rl_map_lat, R.id.rl_map_log, R.id.btn_bss_id, R.id.btn_kq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bss_id:
                // An empty BSSID string is taken to mean no Wi-Fi connection; the field is then
                // left unchanged.
                String wifiBSSID = StringUtils.getString(WifiUtil.getWifiBSSID(this));
                if (wifiBSSID.equals("")) {
                    ToastUtil.showShortToast("当前未连接到WIFI,请重新尝试");
                    return;
                }
                etBssId.setText(wifiBSSID);
                break;
            case R.id.rl_map_lat:
            case R.id.rl_map_log:
            case R.id.frame_map:
                // Accepts the range with or without the 米 suffix, e.g. "100米" → 100 and "30" → 30,
                // which is then refused as below 50. A non-numeric value throws
                // NumberFormatException.
                int range = ciRange.getValue().contains("米") ? Integer.parseInt(ciRange.getValue().replace("米", "")) : Integer.parseInt(ciRange.getValue());
                if (range < 50) {
                    ToastUtil.showShortToast("考勤距离最小50米");
                    return;
                }
                Intent intent = new Intent(this, MapActivity.class);
                // The range is passed as shown, suffix included, together with the current lat/lng
                // text and the mode. Request code 1001 is the one onActivityResult checks.
                intent.putExtra("kq_range", ciRange.getValue());
                intent.putExtra("lat", etLat.getText().toString());
                intent.putExtra("lng", etLng.getText().toString());
                intent.putExtra("type", getBundleValue("type"));
                startActivityForResult(intent, 1001);
                break;
            case R.id.btn_kq:
                if (ci_kq_id.getValue().equals("0")) {
                    ToastUtil.showShortToast("考勤组编号必须大于0");
                    return;
                }
                // The non-short-circuit | evaluates every emptiness check. Any empty required
                // field gives the same 数据不能为空 toast.
                if (ciFixTime.getValue().isEmpty() | ciRange.getValue().isEmpty() | ci_kq_id.getValue().isEmpty() |
                        ciName.getValue().isEmpty() | etLat.getText().toString().isEmpty() | etLng.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("数据不能为空");
                    return;
                } else if (!ciStartTime.getValue().isEmpty() && !ciEndTime.getValue().isEmpty()
                        && !ciWorkTime.getValue().isEmpty() && !ciWorkOffTime.getValue().isEmpty() && !ciNoonWorkOffTime.getValue().isEmpty()
                        && !ciNoonWorkTime.getValue().isEmpty()) {
                    KqMessageEntity kqMessageEntity = new KqMessageEntity();
                    // Unit suffixes are removed before parsing, e.g. "15分" → 15 and "200米" → 200.
                    // The status comes from the id stored on ciKqStatus, not from its shown text.
                    kqMessageEntity.setFlex_time(Integer.parseInt(ciFixTime.getValue().replace("分", "")));
                    kqMessageEntity.setName(ciName.getValue());
                    kqMessageEntity.setKq_range(Integer.parseInt(ciRange.getValue().replace("米", "")));
                    kqMessageEntity.setLat(etLat.getText().toString());
                    kqMessageEntity.setLng(etLng.getText().toString());
                    kqMessageEntity.setStatus(StringUtils.toInt(ciKqStatus.getVid()));
                    kqMessageEntity.setStart_date(ciStartTime.getValue());
                    kqMessageEntity.setEnd_date(ciEndTime.getValue());
                    kqMessageEntity.setWork_time(ciWorkTime.getValue());
                    kqMessageEntity.setWork_off_time(ciWorkOffTime.getValue());
                    kqMessageEntity.setNoon_work_off_time(ciNoonWorkOffTime.getValue());
                    kqMessageEntity.setNoon_work_time(ciNoonWorkTime.getValue());
                    kqMessageEntity.setKq_id(Integer.parseInt(ci_kq_id.getValue()));
                    kqMessageEntity.setBssid(etBssId.getText().toString());
                    // Only edit mode sets the record id, taken from the bundle's "id". Both
                    // presenter calls report success through KqSuccess.
                    if (getBundleValue("type").equals("edit")) {
                        kqMessageEntity.setId(getBundleIntValue("id"));
                        mPresenter.KqEditList(kqMessageEntity);
                    } else {
                        mPresenter.KqAddList(kqMessageEntity);
                    }

                } else {
                    ToastUtil.showShortToast("数据不能为空");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a confirmed result from the map picker. Longitude arrives under the key
        // "log", not "lng".
        if (resultCode == RESULT_OK && requestCode == 1001) {
            etLat.setText(data.getStringExtra("lat"));
            etLng.setText(data.getStringExtra("log"));
            // The old circle and marker are cleared first, so only the newly chosen point is
            // drawn.
            mBaiduMap.clear();
            LatLng llA = new LatLng(Double.parseDouble(data.getStringExtra("lat")), Double.parseDouble(data.getStringExtra("log")));
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llA).zoom(18.0f).build());

            //改变地图状态
            mBaiduMap.setMapStatus(u);

            LatLng circleLatLng = new LatLng(Double.parseDouble(data.getStringExtra("lat")),
                    Double.parseDouble(data.getStringExtra("log")));
            CircleOptions circleOptions = new CircleOptions().center(circleLatLng)
                    .radius(StringUtils.toInt(ciRange.getValue().replace("米", "")))
                    .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                    .stroke(new Stroke(2, 0xAA04448C));
            mBaiduMap.addOverlay(circleOptions);

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
            // add marker overlay
            Bundle extraInfo = new Bundle();
            MarkerOptions markerOptions = new MarkerOptions().position(circleLatLng)
                    .icon(bitmap).
                            yOffset(40).extraInfo(extraInfo);
            mBaiduMap.addOverlay(markerOptions);


        }
    }

    /**
     * Requests location in bd09ll coordinates with a 1000 ms scan span and address data. The first
     * fix redraws the map and then stops the client, so only one fix is drawn.
     */
    private void onLocation() {
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置扫描间隔，单位是毫秒
        option.setIsNeedAddress(true); // 需要地址信息
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The fix only moves the map; etLat and etLng keep their bundle values until a map
                // pick sets them.
                mBaiduMap.clear();


                LatLng llA = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llA).zoom(18.0f).build());

                //改变地图状态
                mBaiduMap.setMapStatus(u);

                LatLng circleLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                CircleOptions circleOptions = new CircleOptions().center(circleLatLng)
                        .radius(100)
                        .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                        .stroke(new Stroke(2, 0xAA04448C));
                mBaiduMap.addOverlay(circleOptions);

                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
                // add marker overlay
                Bundle extraInfo = new Bundle();
                MarkerOptions markerOptions = new MarkerOptions().position(circleLatLng)
                        .icon(bitmap).
                                yOffset(40).extraInfo(extraInfo);
                mBaiduMap.addOverlay(markerOptions);
                // Stopping inside the callback ends the 1000 ms periodic updates after the first
                // result.
                mLocationClient.stop();
            }
        });
        //开始定位
        mLocationClient.start();
    }

    /**
     * Only the month and day wheels are shown. The result is "MM-dd" plus the given fixed time,
     * e.g. 5 March as a start gives "03-05 00:00:00". The picker opens at the date parsed from the
     * field's current text.
     */
    private void showTimePicker(CaptionSelectView tvTime, String time) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "MM-dd") + " " + time);
            }
        })
                .setType(new boolean[]{false, true, true, false, false, false})
                .setLabel("", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Only the hour and minute wheels are shown, and the result is written as "HH:mm", e.g.
     * "08:30". The picker opens at the time parsed from the field's current text.
     */
    private void showTimeWorkPicker(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "HH:mm"));
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Presenter callback after a successful add or edit. RESULT_OK tells the launching screen the
     * record changed before this screen closes.
     */
    @Override
    public void KqSuccess(String message) {
        ToastUtil.showShortToast(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getError(int error) {

    }

    /**
     * Bound by ButterKnife.bind in onCreate like the fields above; where a field is declared in
     * the class makes no difference.
     */
    @BindView(R.id.ci_kq_id)
    CaptionInputView ci_kq_id;
    @BindView(R.id.ci_start_time)
    CaptionSelectView ciStartTime;
    @BindView(R.id.ci_end_time)
    CaptionSelectView ciEndTime;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.btn_bss_id)
    Button btnBssId;
    /**
     * Holds the Wi-Fi BSSID, filled from the bundle or from the btn_bss_id button, and sent as
     * bssid on submit.
     */
    @BindView(R.id.et_bssId)
    EditText etBssId;
    @BindView(R.id.ci_work_time)
    CaptionSelectView ciWorkTime;
    @BindView(R.id.ci_work_off_time)
    CaptionSelectView ciWorkOffTime;
    @BindView(R.id.ci_noon_work_off_time)
    CaptionSelectView ciNoonWorkOffTime;
    @BindView(R.id.ci_noon_work_time)
    CaptionSelectView ciNoonWorkTime;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.llButton)
    LinearLayout llButton;


    /**
     * Exposes the activity's bindToLifecycle transformer through the view contract, so Rx streams
     * that apply it are tied to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
