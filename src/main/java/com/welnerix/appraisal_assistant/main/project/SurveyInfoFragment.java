/*
 * Shows and edits the survey record of one project object. It rebuilds a bizObjectList from the
 * JSON bundle value "data" and lays out several parts: a chip list of surveyors, two field lists
 * driven by QyzkListAdapter and QwzkListAdapter, and a stack of ControlSwzkView panels in llView.
 * Selector fields ask the presenter for dictionary entries, and the entries come back through
 * get_dict keyed by the requesting view id. A small Baidu map marks the survey point and the
 * device position. doSave gathers every field into two edit requests, and presenter replies return
 * through the SurveyInfoContract.View callbacks. mRequest is set in initViews and read by the
 * location, save and dialog code.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.event.SignEvent;
import com.welnerix.appraisal_assistant.main.project.adapter.QwzkListAdapter;
import com.welnerix.appraisal_assistant.main.project.adapter.QyzkListAdapter;
import com.welnerix.appraisal_assistant.main.project.adapter.SurveyByAdapter;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.project.entity.CopyObjectFieldRes;
import com.welnerix.appraisal_assistant.main.project.entity.ObjectFieldRes;
import com.welnerix.appraisal_assistant.main.survey.PhotoActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoContract;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoPresenter;
import com.welnerix.appraisal_assistant.main.survey.SurveyListSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyMapActivity;
import com.welnerix.appraisal_assistant.main.survey.depart.SurveyDepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.bizSurveyByResReq;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_list_Entity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_son_entity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_field_configEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.ControDevelopLevelView;
import com.welnerix.appraisal_assistant.weight.ui.ControlSwzkView;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目管理====查勘信息
 */
public class SurveyInfoFragment extends BaseFragment<SurveyInfoContract.View, SurveyInfoContract.Presenter> implements SurveyInfoContract.View {

    /**
     * Arrow holders for the six collapsible sections. The llTitle0 to llTitle5 cases in
     * onViewClicked swap the right-hand drawable of the matching tvRight view between icon_up and
     * icon_down as its llContent section opens or closes.
     */
    @BindView(R.id.tvRight0)
    TextView tvRight0;
    @BindView(R.id.tvRight1)
    TextView tvRight1;
    @BindView(R.id.tvRight2)
    TextView tvRight2;
    @BindView(R.id.tvRight3)
    TextView tvRight3;
    @BindView(R.id.tvRight4)
    TextView tvRight4;
    @BindView(R.id.tvRight5)
    TextView tvRight5;

    /**
     * Scrolled to the bottom after a ControlSwzkView panel is appended, so the new panel comes
     * into view.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * This field and most of the CaptionInputView, CaptionSelectView and CheckBox fields below are
     * written one by one in get_by_locationno from the matching getter of a BizSurveyReqRes.
     */
    @BindView(R.id.ciZDZLQZ)
    CaptionInputView ciZDZLQZ;
    @BindView(R.id.ciZDZL)
    CaptionInputView ciZDZL;
    /**
     * Starts hidden and is shown only when initViews finds at least one entry in
     * mRequest.getQuanYiList().
     */
    @BindView(R.id.linQYZK)
    LinearLayout linQYZK;
    /**
     * Shown only when initViews finds at least one entry in mRequest.getQuWeiList().
     */
    @BindView(R.id.linQWZK)
    LinearLayout linQWZK;
    @BindView(R.id.ciFWZL)
    CaptionInputView ciFWZL;
    @BindView(R.id.ciZH)
    CaptionInputView ciZH;
    @BindView(R.id.ciFH)
    CaptionInputView ciFH;
    @BindView(R.id.ciFJ1)
    CaptionInputView ciFJ1;
    @BindView(R.id.ciFJ2)
    CaptionInputView ciFJ2;

    /**
     * Each of the four right-type and right-nature selectors below opens its own dictionary
     * through addDictDataListener, and get_dict routes the reply back by this view's id.
     */
    @BindView(R.id.csFWQLLX)
    CaptionSelectView csFWQLLX;
    @BindView(R.id.csFWQLXZ)
    CaptionSelectView csFWQLXZ;
    @BindView(R.id.csTDQLLX)
    CaptionSelectView csTDQLLX;
    @BindView(R.id.csTDQLXZ)
    CaptionSelectView csTDQLXZ;

    @BindView(R.id.ciJZMJ)
    CaptionInputView ciJZMJ;
    @BindView(R.id.ciFTMJ)
    CaptionInputView ciFTMJ;
    @BindView(R.id.ciGYZDMJ)
    CaptionInputView ciGYZDMJ;

    @BindView(R.id.csFWYT)
    CaptionSelectView csFWYT;
    @BindView(R.id.csTDYT)
    CaptionSelectView csTDYT;
    /**
     * Filled from the land start and end dates in get_by_locationno; no picker is attached to
     * these in this class.
     */
    @BindView(R.id.csTDZZRQ)
    CaptionSelectView csTDZZRQ;
    @BindView(R.id.csTDQSRQ)
    CaptionSelectView csTDQSRQ;
    @BindView(R.id.ciJGRQ)
    CaptionSelectView ciJGRQ;
    /**
     * chkGSRQ and chkBLDN form an exclusive pair: the listeners set in initViews uncheck the other
     * box whenever one is checked. Both may still be unchecked at the same time.
     */
    @BindView(R.id.chkGSRQ)
    CheckBox chkGSRQ;
    @BindView(R.id.chkBLDN)
    CheckBox chkBLDN;
    @BindView(R.id.chkDW)
    CheckBox chkDW;
    @BindView(R.id.llTitle5)
    RelativeLayout llTitle5;
    /**
     * Receives check(3) or check(5) from the csZDWKFCD picker. outDevelopLevelView below receives
     * the csZDNKFCD pick in the same way.
     */
    @BindView(R.id.inDevelopLevelView)
    ControDevelopLevelView inDevelopLevelView;
    @BindView(R.id.outDevelopLevelView)
    ControDevelopLevelView outDevelopLevelView;
    /**
     * Lists mRequest.getQuanYiList() through qyzkListAdpter. Edits, picks and dates made in its
     * rows are written straight into the BaseFieldEntity objects that doSave later collects.
     */
    @BindView(R.id.recycler_qyzk)
    RecyclerView recyclerQyzk;
    /**
     * Lists mRequest.getQuWeiList() through qwzkListAdpter. Row edits are written back into the
     * field entities.
     */
    @BindView(R.id.recycler_qwzk)
    RecyclerView recyclerQwzk;

    @BindView(R.id.csZDWKFCD)
    CaptionSelectView csZDWKFCD;

    @BindView(R.id.csZDNKFCD)
    CaptionSelectView csZDNKFCD;
    /**
     * The six input-select fields below take rights_condition_1 to rights_condition_6 from a
     * looked-up record in get_by_locationno.
     */
    @BindView(R.id.ciQUANY_ZK1)
    CaptionInputSelectView ciQUANYZK1;
    @BindView(R.id.ciQUANY_ZK2)
    CaptionInputSelectView ciQUANYZK2;
    @BindView(R.id.ciQUANY_ZK3)
    CaptionInputSelectView ciQUANYZK3;
    @BindView(R.id.ciQUANY_ZK4)
    CaptionInputSelectView ciQUANYZK4;
    @BindView(R.id.ciQUANY_ZK5)
    CaptionInputSelectView ciQUANYZK5;
    @BindView(R.id.ciQUANY_ZK6)
    CaptionInputSelectView ciQUANYZK6;
    /**
     * Captions of the twelve fields below come from the first twelve entries of the POI_Search
     * dictionary, in dictionary order. initViews requests them and get_dict applies them.
     */
    @BindView(R.id.ciQY_ZK1)
    CaptionInputView ciQYZK1;
    @BindView(R.id.ciQY_ZK2)
    CaptionInputView ciQYZK2;
    @BindView(R.id.ciQY_ZK3)
    CaptionInputView ciQYZK3;
    @BindView(R.id.ciQY_ZK4)
    CaptionInputView ciQYZK4;
    @BindView(R.id.ciQY_ZK5)
    CaptionInputView ciQYZK5;
    @BindView(R.id.ciQY_ZK6)
    CaptionInputView ciQYZK6;
    @BindView(R.id.ciQY_ZK7)
    CaptionInputView ciQYZK7;
    @BindView(R.id.ciQY_ZK8)
    CaptionInputView ciQYZK8;
    @BindView(R.id.ciQY_ZK9)
    CaptionInputView ciQYZK9;
    @BindView(R.id.ciQY_ZK10)
    CaptionInputView ciQYZK10;
    @BindView(R.id.ciQY_ZK11)
    CaptionInputView ciQYZK11;
    @BindView(R.id.ciQY_ZK12)
    CaptionInputView ciQYZK12;

    /**
     * Tapping this starts the pipe-joined cost request built in onViewClicked; get_realize_cost
     * writes the reply into ciBXFY.
     */
    @BindView(R.id.tvCalc)
    TextView tvCalc;
    @BindView(R.id.tvFY)
    TextView tvFY;

    /**
     * One subtrahend of the derived value: ciPGJZ = ciHJZJ - ciBXFY - ciFDYXCK, kept up to date by
     * the text watchers in initListeners. get_realize_cost also writes here.
     */
    @BindView(R.id.ciBXFY)
    CaptionInputView ciBXFY;
    @BindView(R.id.ciYGZCB)
    CaptionInputView ciYGZCB;
    /**
     * The minuend of the ciPGJZ subtraction. Its watcher recomputes ciPGJZ whenever its text
     * changes.
     */
    @BindView(R.id.ciHJZJ)
    CaptionInputView ciHJZJ;
    /**
     * Second subtrahend of ciPGJZ. Its watcher only rewrites ciPGJZ when ciPGJZ already holds
     * text.
     */
    @BindView(R.id.ciFDYXCK)
    CaptionInputView ciFDYXCK;
    /**
     * Derived result of the three watchers in initListeners, written with setRightValue.
     * get_by_locationno sets it directly from getAssess_value.
     */
    @BindView(R.id.ciPGJZ)
    CaptionInputView ciPGJZ;
    @BindView(R.id.csGZSJ)
    CaptionSelectView csGZSJ;
    @BindView(R.id.ciFTTDSYQMJ)
    CaptionInputView ciFTTDSYQMJ;
    /**
     * csMFGZTS1 and csMFGZTS2 both open the Survey_SellerPurchaseNum dictionary. get_by_locationno
     * fills the first from the buyer purchase-count name and the second from the seller one.
     */
    @BindView(R.id.csMFGZTS1)
    CaptionSelectView csMFGZTS1;
    @BindView(R.id.csMFGZTS2)
    CaptionSelectView csMFGZTS2;
    @BindView(R.id.ciBDCDYH)
    CaptionInputView ciBDCDYH;
    @BindView(R.id.ciSZD)
    CaptionInputView ciSZD;
    @BindView(R.id.ciSZX)
    CaptionInputView ciSZX;
    @BindView(R.id.ciSZN)
    CaptionInputView ciSZN;
    @BindView(R.id.ciSZB)
    CaptionInputView ciSZB;
    @BindView(R.id.ciZLC)
    CaptionInputView ciZLC;
    @BindView(R.id.ciSZLC)
    CaptionInputView ciSZLC;
    @BindView(R.id.ciBDCQZH)
    CaptionInputView ciBDCQZH;
    @BindView(R.id.ciQLR)
    CaptionInputView ciQLR;
    /**
     * Picking or loading a value that contains 按份 shows ciGYQKTEXT, and any other value hides it.
     * Both showSelectorDialog and get_by_locationno apply this rule.
     */
    @BindView(R.id.ciGYQK)
    CaptionSelectView ciGYQK;
    @BindView(R.id.ciGYQKTEXT)
    CaptionInputView ciGYQKTEXT;

    /**
     * Count label driven by showNum. It stays hidden while llView has zero or one child.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Container of ControlSwzkView panels. A panel's child index is the position passed to
     * setPostion, and its title number is that index plus one.
     */
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.lin_item4)
    LinearLayout linItem4;
    /**
     * Appends a new panel seeded from the last son entry; see the tvAddSwzk case in onViewClicked.
     */
    @BindView(R.id.tvAddSwzk)
    ImageView tvAddSwzk;

    /**
     * Set from isIs_free in get_by_locationno.
     */
    @BindView(R.id.chkWC)
    CheckBox chkWC;
    @BindView(R.id.csFWJG)
    CaptionSelectView csFWJG;
    @BindView(R.id.ciZYMJ)
    CaptionInputView ciZYMJ;

    /**
     * Made visible after a new surveyor selection is sent in onActivityResult. Its click clears
     * the local surveyor list back to the add sentinel alone.
     */
    @BindView(R.id.ivDeleteAudit)
    ImageView ivDeleteAudit;
    /**
     * Shown after sign-in or on a non-first visit; its click opens PhotoActivity with the object's
     * image list.
     */
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    /**
     * Flow-laid chip list of surveyors backed by mPersonList. The entry with id -1 renders as the
     * add button.
     */
    @BindView(R.id.rvFZKCY)
    RecyclerView rvFZKCY;
    @BindView(R.id.etTSSX)
    EditText etTSSX;
    /**
     * Visible while llView has children. deleteDialog binds it to a remove-all confirmation.
     */
    @BindView(R.id.ivSwzkDeleteAudit)
    ImageView ivSwzkDeleteAudit;

    /**
     * Its text becomes the city, district, town, street and street number of the first location
     * fix, joined with no separators.
     */
    @BindView(R.id.chkSignAddress)
    CheckBox chkSignAddress;
    /**
     * Hidden at first and revealed together with ivPhoto once sign-in has happened or the survey
     * is not a first visit.
     */
    @BindView(R.id.llControl)
    LinearLayout llControl;
    @BindView(R.id.llGlJS)
    LinearLayout llGlJS; //关联计算
    @BindView(R.id.tvDistance)
    MarqueeTextView tvDistance;
    /**
     * Cleared as soon as a get_by_locationno reply arrives.
     */
    @BindView(R.id.etLocationNo)
    EditText etLocationNo;
    /**
     * llLocation and llLocationTag swap visibility depending on which onLocation mode last drew
     * the map, and both hide when the device is within 200 m of the survey point.
     */
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.llLocationTag)
    LinearLayout llLocationTag;
    /**
     * The map view needs the host's lifecycle: onResume, onPause and onDestroyView forward to it.
     * initMapStatus disables all of its gestures.
     */
    @BindView(R.id.textureMapView)
    TextureMapView MapView;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;

    /**
     * Sign-in row. survey_get shows it only on a first visit, and survey_sign_in_ok hides it.
     */
    @BindView(R.id.llSign)
    LinearLayout llSign;

    @BindView(R.id.llTitle1)
    RelativeLayout llTitle1;
    @BindView(R.id.llTitle2)
    RelativeLayout llTitle2;
    @BindView(R.id.llTitle3)
    RelativeLayout llTitle3;
    @BindView(R.id.llTitle4)
    RelativeLayout llTitle4;
    /**
     * Re-survey bar. survey_get shows it only for data_type 5 with a to-do status of 1.
     */
    @BindView(R.id.llReCallBottom)
    LinearLayout llReCallBottom;

    /**
     * Save and submit bar. survey_get shows it only to the user whose id equals the record's
     * survey_by, after a location exists and while submit_status is not 1.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llIsFree)
    LinearLayout llIsFree; //是否无偿
    @BindView(R.id.llIsCompany)
    LinearLayout llIsCompany;
    @BindView(R.id.llBx)
    LinearLayout llBx;

    @BindView(R.id.llContent0)
    LinearLayout llContent0;
    @BindView(R.id.llContent1)
    LinearLayout llContent1;
    @BindView(R.id.llContent2)
    LinearLayout llContent2;
    @BindView(R.id.llContent3)
    LinearLayout llContent3;
    @BindView(R.id.llContent4)
    LinearLayout llContent4;
    @BindView(R.id.llContent5)
    LinearLayout llContent5;
    /**
     * A long press starts a surveyor reassignment by loading group personnel with group_type -1.
     */
    @BindView(R.id.tvCKR)
    TextView tvCKR;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    private String TAG = SurveyInfoFragment.class.getSimpleName();
    /**
     * Survey object parsed from the bundle value "data". If that value is empty it stays a fresh
     * bizObjectList, whose list getters initViews still reads right away.
     */
    private bizObjectList mRequest;
    /**
     * Read from the project_no argument in initViews and forwarded to PhotoActivity and
     * SurveyMapActivity.
     */
    private String mProject_no = "";
    /**
     * Overwritten with each son id while initViews builds panels, so it ends holding the last
     * panel's son id.
     */
    public int id;
    /**
     * Points at the most recently created panel. Loops that walk llView use a local variable of
     * the same name instead.
     */
    public ControlSwzkView swzkView;
    /**
     * Adapter over mPersonList. It is refreshed with setNewData after add and delete replies.
     */
    private SurveyByAdapter mPersonAdapter;
    /**
     * City of the latest location fix. It is forwarded to SurveyMapActivity.
     */
    private String mCityName = "";
    /**
     * String form of getPg_type3 from survey_get, forwarded on sign-in.
     */
    private String pg_type3 = "";
    /**
     * Built in survey_get as prefix, located and located_houses joined by single spaces, with null
     * parts turned into text by StringUtils.getString.
     */
    private String address = "";//位置
    /**
     * The eight strings from here to land_right_nature_name fill the pipe-joined cost request in
     * the tvCalc case, in declaration order. The fixed values 是 and 100 and the street id are
     * slotted between them.
     */
    private String house_builtup_area = "";//建筑面积
    private String house_purpose_name = "";//房屋用途
    private String buyer_purchase_num_name = "";//买方购买套数
    private String seller_purchase_num_name = "";//卖方拥有房产套数
    private String purchase_time_name = "";//购置时间
    private String original_purchase_cost = "";//原购置成本
    private String houses_right_nature_name = "";//房屋权利性质
    private String land_right_nature_name = "";//土地权利性质

    /**
     * Replaced by every onSign or onLocation call. The click handlers stop the previous client
     * first, and onDestroyView stops whichever client is current.
     */
    private LocationClient mLocationClient;// 定位相关
    /**
     * Map handle obtained in initMapStatus. Every location callback draws on it, so it must exist
     * before the first fix.
     */
    private BaiduMap mBaiduMap;
    /**
     * Last name picked in showSelectDialog. onLongClick opens the remark dialog only while it
     * equals 按份共有.
     */
    private String type = "";
    /**
     * Handed to every panel through setZKFields, both when a panel is added and in survey_get.
     */
    private List<sys_field_configEntity> mFieldConfigs = new ArrayList<>();
    /**
     * Index 0 holds a sentinel entry with id -1 that renders as the add button. It is removed
     * before a main-surveyor update is sent and re-inserted at index 0 by biz_survey_add_success.
     */
    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    /**
     * Department tree cache. When empty, the add chip fetches it through initDeptList instead of
     * opening the selector directly.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Accumulates the field entities that doSave sends in edit_object_field.
     */
    private List<BaseFieldEntity> Fields = new ArrayList<>();
    private QyzkListAdapter qyzkListAdpter;
    private QwzkListAdapter qwzkListAdpter;
    /**
     * Survey id from survey_get, used as the target id when the main surveyor is changed.
     */
    private int survey_id;
    private int mProject_id;
    /**
     * Current surveyor id. survey_get sets it from getSurvey_by, and updatesurveyby_ok replaces it
     * with ckrid.
     */
    private int ckrId;
    private String calculate_template_name;
    /**
     * Surveyor id picked in the reassignment dialog. It is copied into ckrId only after the server
     * confirms in updatesurveyby_ok.
     */
    public int ckrid;
    /**
     * Parsed from the bundle JSON in initViews and re-serialized for SurveyMapActivity; it stays
     * an empty list when the bundle value is empty.
     */
    private List<DictListEntity.PjTypeListDTO> certificateList = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> appraisal_purpose_list = new ArrayList<>();
    /**
     * People passed to the department selector as its preselection. initViews places a major
     * surveyor at the front and appends the rest in order.
     */
    public List<DeptUserRes> deptUserRes = new ArrayList<>();
    /**
     * Set by the submit button and read and reset by survey_add_ok, which skips its success toast
     * for that one reply.
     */
    private boolean isSubmit = false;

    /**
     * Packs the four arguments into the fragment's Bundle. data_type 5 is the case survey_get
     * checks before showing the re-survey bar. initViews and survey_get also read keys such as
     * "data", "certificateList" and "home", which this method does not put.
     */
    public static SurveyInfoFragment newInstance(String project_object_no, String project_no, int project_to_do_status, int dataType) {
        SurveyInfoFragment fragment = new SurveyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("project_object_no", project_object_no);
        bundle.putString("project_no", project_no);
        bundle.putInt("project_to_do_status", project_to_do_status);
        bundle.putInt("data_type", dataType);//是否是退回在只退回地方显示重新查勘按钮
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is resumed after the fragment so it tracks the host lifecycle.
        MapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause.
        MapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops the current location client so no further fix draws on the map after it is
        // destroyed. The map is then destroyed before the base class tears the view down.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        MapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public SurveyInfoContract.Presenter createPresenter() {
        return new SurveyInfoPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Counts every child of the layout. With zero or one child the label is hidden; otherwise it
     * reads (共有N个), so three panels give (共有3个).
     */
    public void showNum(LinearLayout linearLayout, TextView tvNum) {
        if (linearLayout.getChildCount() <= 1) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("(共有" + linearLayout.getChildCount() + "个)");
        }
    }

    /**
     * Builds the screen from bundle JSON. It parses the dictionary lists and the survey object,
     * seeds the surveyor chips with the add sentinel, wires both field adapters, adds one
     * ControlSwzkView per son entry, collapses every section and attaches the dictionary and
     * checkbox listeners. Most later code depends on mRequest and the adapters created here.
     */
    @Override
    public void initViews() {
        mRequest = new bizObjectList();
        // Certificate types and appraisal purposes arrive as JSON lists of PjTypeListDTO and are
        // parsed with a TypeToken so the element type is kept.
        if (!TextUtils.isEmpty(getBundleValue("certificateList"))) {
            certificateList = new Gson().fromJson(getBundleValue("certificateList"),
                    new TypeToken<List<DictListEntity.PjTypeListDTO>>() {
                    }.getType());
        }
        if (!TextUtils.isEmpty(getBundleValue("appraisal_purpose_list"))) {
            appraisal_purpose_list = new Gson().fromJson(getBundleValue("appraisal_purpose_list"),
                    new TypeToken<List<DictListEntity.PjTypeListDTO>>() {
                    }.getType());
        }
        if (!TextUtils.isEmpty(getBundleValue("data"))) {
            // For each surveyor in the parsed record, a major one is inserted at index 0 of
            // deptUserRes and the rest are appended in order. If two are major, the later one ends
            // up first.
            mRequest = new Gson().fromJson(getBundleValue("data"), bizObjectList.class);
            for (int i = 0; i < mRequest.getSurveyByList().size(); i++) {
                if (mRequest.getSurveyByList().get(i).isIs_major()){
                    deptUserRes.add(0,new DeptUserRes(mRequest.getSurveyByList().get(i).getUser_id(),mRequest.getSurveyByList().get(i).getSurvey_by_id(),mRequest.getSurveyByList().get(i).getUser_name(),mRequest.getSurveyByList().get(i).isIs_major()));
                }else {
                    deptUserRes.add(new DeptUserRes(mRequest.getSurveyByList().get(i).getUser_id(),mRequest.getSurveyByList().get(i).getSurvey_by_id(),mRequest.getSurveyByList().get(i).getUser_name(),mRequest.getSurveyByList().get(i).isIs_major()));
                }
            }

        }
        // The sentinel goes in before the real surveyors, so chip position n maps to
        // mRequest.getSurveyByList() index n - 1.
        mPersonList.add(new biz_survey_byEntity(-1));
        mPersonList.addAll(mRequest.getSurveyByList());
        mPersonAdapter = new SurveyByAdapter(mPersonList);
        rvFZKCY.setLayoutManager(new FlowLayoutManager(mContext, true));
        rvFZKCY.setNestedScrollingEnabled(false);
        rvFZKCY.setAdapter(mPersonAdapter);
        mPersonAdapter.setButtonClickListener(new SurveyByAdapter.ButtonClickListener() {
            @Override
            public void ButtonOnLongClick(biz_survey_byEntity datas, int position) {
                // Long-pressing the add sentinel does nothing.
                if (datas.getId() == -1) {
                    return;
                }
                InfoDialog dialog = new InfoDialog(mContext, "", "是否设置为主查勘人？");
                dialog.setCancelButtonText("否");
                dialog.setConfirmButtonText("是");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        // Every flag is cleared before the chosen one is set, so exactly one entry
                        // is major. The sentinel at index 0 is then removed so only real people
                        // are sent, and biz_survey_add_success puts it back.
                        for (int i = 0; i < mPersonList.size(); i++) {
                            mPersonList.get(i).setIs_major(false);
                        }
                        mPersonList.get(position).setIs_major(true);
                        mPersonList.remove(0);

                        bizSurveyByResReq req = new bizSurveyByResReq();
                        req.setList(mPersonList);
                        mPresenter.biz_survey_add(req);
                    }
                });
                dialog.show();

            }
        });
        mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The sentinel opens the department selector with request code 1001. If deptList
                // is still empty, initDeptList fetches it first and dept_user_list opens the
                // selector once data arrives.
                if (mPersonAdapter.getItem(position).getId() == -1) {
                    // App.SelectData is cleared before the selector opens because onActivityResult
                    // rebuilds the whole surveyor list from it.
                    if (App.SelectData != null)
                        App.SelectData.clear();
                    if (deptList == null || deptList.size() == 0) {
                        initDeptList();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), SurveyDepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    intent.putExtra("list", (Serializable) deptUserRes);
                    intent.putExtra("type", 3);
                    intent.putExtra("chooseMode", true);
                    startActivityForResult(intent, 1001);
                } else {
                    InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            di.dismiss();
                            biz_survey_byEntity datas = mPersonList.get(position);
                            // The logged-in user may not delete their own entry; the check
                            // compares the parsed user id with the chip's user id.
                            if (Integer.parseInt(getUserId()) == datas.getUser_id()) {
                                ToastUtil.showShortToast("查勘人不允许删除自己");
                                return;
                            }
                            if (datas.getUser_id() == mPersonList.get(position).getUser_id()){
                                mPersonList.remove(datas);
                            }
                            // position - 1 skips the sentinel at chip index 0 to reach the same
                            // person in deptUserRes.
                            deptUserRes.remove(position-1);

                            // The server delete is keyed by survey_by_id.
                            // biz_survey_delete_success then pushes the already shortened
                            // mPersonList back into the adapter.
                            IdReqRes idReqRes = new IdReqRes();
                            idReqRes.setId(datas.getSurvey_by_id());
                            mPresenter.biz_survey_delete(idReqRes);
                        }
                    });
                    dialog.show();
                }
            }
        });
        if (mRequest.getQuanYiList().size() > 0) {
            linQYZK.setVisibility(View.VISIBLE);
        }
        if (mRequest.getQuWeiList().size() > 0) {
            linQWZK.setVisibility(View.VISIBLE);
        }
        qyzkListAdpter = new QyzkListAdapter(getActivity(), mRequest.getQuanYiList());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerQyzk.setLayoutManager(manager);
        qyzkListAdpter.setHasStableIds(true);
        recyclerQyzk.setAdapter(qyzkListAdpter);
        qyzkListAdpter.setOnItemClickListener(new QyzkListAdapter.OnButtonClickListener() {
            @Override
            public void onReuseClick(String result, BaseFieldEntity field) {
                // An empty number opens SurveyListSelectorActivity to pick an object (request
                // 1002). A typed number is used directly.
                if (TextUtils.isEmpty(result)) {
                    Intent intent = new Intent(getActivity(), SurveyListSelectorActivity.class);
                    intent.putExtra("project_object_id", field.getProject_object_id());
                    intent.putExtra("type", "fylx");
                    startActivityForResult(intent, 1002);
                } else {
                    // Only a number of exactly 13 characters goes on; shorter or longer text shows
                    // a toast and returns.
                    if (result.length() < 13 | result.length() > 13) {
                        ToastUtil.showShortToast("查勘编号最少为13位");
                        return;
                    }
                    // The copy request combines mRequest's project, purpose, certificate type and
                    // object ids with the chosen object number. copy_object_field_success replaces
                    // both field lists with the reply.
                    CopyObjectFieldRes copyObjectFieldRes = new CopyObjectFieldRes();
                    copyObjectFieldRes.setProject_id(mRequest.getProject_id());
                    copyObjectFieldRes.setAppraisal_purpose_id(mRequest.getAppraisal_purpose_id());
                    copyObjectFieldRes.setCertificate_type_id(mRequest.getCertificate_type_id());
                    copyObjectFieldRes.setProject_object_id(mRequest.getProject_object_id());
                    copyObjectFieldRes.setProject_object_no(result);
                    mPresenter.copy_object_field(copyObjectFieldRes);
                }
            }

            @Override
            public void onReuseEditClick(String result, BaseFieldEntity field) {
                field.setValue(result);
            }

            @Override
            public void onClick(CaptionSelectView view, BaseFieldEntity field) {
                // The options come from the field's own class list, and showSelectDialog writes
                // the pick into both the view and the field.
                List<String> classList = field.getClassList();
                showSelectDialog(classList, field, view);
            }

            @Override
            public void onLongClick(CaptionSelectView view, BaseFieldEntity field) {
                // Long-press opens the remark dialog only after 按份共有 was the last name picked in
                // showSelectDialog.
                if (!type.equals("") && type.equals("按份共有")) {
                    addRemark("共有情况说明", "请输入共有情况说明!");
                }

            }

            @Override
            public void onDateClick(CaptionSelectView view, BaseFieldEntity field) {
                showTimePicker(view, field);
            }

            @Override
            public void onEditClick(String result, BaseFieldEntity field) {
                field.setValue(result);
            }

            @Override
            public void onCheckClick(boolean isChecked, BaseFieldEntity field) {
                // The field stores the checkbox state as the text true or false.
                if (isChecked)
                    field.setValue("true");
                else
                    field.setValue("false");
            }
        });
        qwzkListAdpter = new QwzkListAdapter(getActivity(), mRequest.getQuWeiList());
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerQwzk.setLayoutManager(manager1);
        recyclerQwzk.setAdapter(qwzkListAdpter);
        qwzkListAdpter.setOnItemClickListener(new QwzkListAdapter.OnButtonClickListener() {
            @Override
            public void onEditClick(String result, BaseFieldEntity field) {
                field.setValue(result);
            }
        });
        mProject_no = getArguments().getString("project_no");
        // The POI_Search request is tagged with ciQY_ZK1's id so get_dict routes the reply to the
        // twelve ciQYZK captions.
        mPresenter.get_dict("POI_Search", R.id.ciQY_ZK1);
        // All six sections start collapsed; the title taps in onViewClicked expand them.
        llContent0.setVisibility(View.GONE);
        llContent1.setVisibility(View.GONE);
        llContent2.setVisibility(View.GONE);
        llContent3.setVisibility(View.GONE);
        llContent4.setVisibility(View.GONE);
        llContent5.setVisibility(View.GONE);
        if (mRequest.getProjectObjectSonList().size() > 0) {
            for (int i = 0; i < mRequest.getProjectObjectSonList().size(); i++) {
                bizObjectList.ProjectObjectSonListDTO projectObjectSonListDTO = mRequest.getProjectObjectSonList().get(i);
                id = projectObjectSonListDTO.getProject_object_son_id();
                // Each son entry becomes a panel built with false and its son id, whereas the
                // tvAddSwzk path passes true. The panel is titled from 1 and positioned from 0, so
                // i = 0 gives 实物状况1 at position 0.
                swzkView = new ControlSwzkView(getActivity(), false, projectObjectSonListDTO.getProject_object_son_id());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                swzkView.setLayoutParams(params);
                swzkView.setTitle("实物状况" + (i + 1));
                swzkView.setPostion(i);
                swzkView.setDelVisibility(true);
                // The panel reports its own position to the delete and reuse callbacks, which then
                // act on llView by that index.
                swzkView.setOnItemDelClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initDialog(llView, tvNum, position);
                    }
                });
                swzkView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initAddDialog(position);
                    }
                });
                swzkView.setValue(projectObjectSonListDTO);
                swzkView.setOnEventListener(new ControlSwzkView.OnEventListener() {
                    @Override
                    public void onTotalAmountChanged(String result) {

                    }
                });
                llView.addView(swzkView);
            }
        }
        // Offers two levels with ids 3 and 5. The picked id is parsed back to an int for
        // inDevelopLevelView.check, so picking 五通 checks 5.
        csZDWKFCD.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("3", "三通（通路、通电、供水）", false));
                items.add(new ListItem("5", "五通（通路、通电、供水、排水、通讯）", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        inDevelopLevelView.check(Integer.parseInt(items.get(position).getId()));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same two options as above, applied to outDevelopLevelView.
        csZDNKFCD.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("3", "三通（通路、通电、供水）", false));
                items.add(new ListItem("5", "五通（通路、通电、供水、排水、通讯）", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        outDevelopLevelView.check(Integer.parseInt(items.get(position).getId()));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Each selector sends its dictionary type together with its own view id. get_dict switches
        // on that id to pick the target view, so a selector missing from that switch would get no
        // dialog.
        addDictDataListener(csFWQLXZ, "Nature_Building");
        addDictDataListener(csFWQLLX, "Types_Building");
        addDictDataListener(csTDQLXZ, "Nature_Land");
        addDictDataListener(csTDQLLX, "Types_Land");
        addDictDataListener(csFWYT, "Project_Type_01_Object");
        addDictDataListener(csTDYT, "Project_Type_02_Object");

        addDictDataListener(csMFGZTS1, "Survey_SellerPurchaseNum");
        addDictDataListener(csMFGZTS2, "Survey_SellerPurchaseNum");
        addDictDataListener(csGZSJ, "Survey_PurchaseTime");
        addDictDataListener(csFWJG, "Building_Structure");
        addDictDataListener(ciGYQK, "Survey_HaveType");


        // Checking one box clears the other, so at most one of the pair is checked.
        chkGSRQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkBLDN.setChecked(false);
                }
            }
        });
        chkBLDN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chkGSRQ.setChecked(false);
                }
            }
        });
        // StringUtils.getString turns a missing address into text before it is shown.
        tvAddress.setText(StringUtils.getString(mRequest.getAppraiser_address()));
    }

    /**
     * Binds a selector's search tap to a dictionary request. The view id is sent along so the
     * reply in get_dict lands on the same view.
     */
    private void addDictDataListener(CaptionSelectView view, String dict_type) {
        view.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.get_dict(dict_type, view.getId());
            }
        });
    }

    /**
     * Sets up the surveyor long-press, prepares the static map, starts the first location fix in
     * default mode and attaches the three watchers that keep ciPGJZ derived from ciHJZJ, ciBXFY
     * and ciFDYXCK.
     */
    @Override
    public void initListeners() {
        tvCKR.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // group_type -1 is passed both in the request and as the tag, so
                // get_groupperson_list takes its surveyor-pick branch instead of the group-2
                // branch.
                GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
                groupPersonnelUserReqRes.setGroup_type(-1);
                mPresenter.get_groupperson_list(groupPersonnelUserReqRes, -1);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // The map handle must exist before onLocation runs, because its callback draws on
        // mBaiduMap.
        initMapStatus();
        // default_location matches neither mark nor location, so the first fix only marks the
        // survey point and its circle, unless the device is already within 200 m.
        onLocation("default_location");

        ciHJZJ.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty other term counts as 0. For example ciHJZJ 500 with ciBXFY 30 and
                // ciFDYXCK 20 sets ciPGJZ to 450.0, the string of the double result.
                double bx = StringUtils.getString(ciBXFY.getValue()).equals("") ? 0 : Double.parseDouble(ciBXFY.getValue());
                double dy = StringUtils.getString(ciFDYXCK.getValue()).equals("") ? 0 : Double.parseDouble(ciFDYXCK.getValue());
                // Text that does not parse as a number, including an emptied field, leaves ciPGJZ
                // unchanged.
                try {
                    ciPGJZ.setRightValue(Double.parseDouble(s.toString()) - bx - dy + "");
                } catch (NumberFormatException exception) {
                }
            }
        });
        ciBXFY.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same formula with the edited ciBXFY text as the middle term: hj - bx - dy.
                double hj = StringUtils.getString(ciHJZJ.getValue()).equals("") ? 0 : Double.parseDouble(ciHJZJ.getValue());
                double dy = StringUtils.getString(ciFDYXCK.getValue()).equals("") ? 0 : Double.parseDouble(ciFDYXCK.getValue());
                try {
                    ciPGJZ.setRightValue(hj - Double.parseDouble(s.toString()) - dy + "");
                } catch (NumberFormatException exception) {
                }
            }
        });
        ciFDYXCK.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other two watchers, this one rewrites ciPGJZ only when ciPGJZ already
                // holds text, so an empty result stays empty while ciFDYXCK is typed.
                double hj = StringUtils.getString(ciHJZJ.getValue()).equals("") ? 0 : Double.parseDouble(ciHJZJ.getValue());
                double bx = StringUtils.getString(ciBXFY.getValue()).equals("") ? 0 : Double.parseDouble(ciBXFY.getValue());
                if (!StringUtils.getString(ciPGJZ.getValue()).equals("")) {
                    try {
                        ciPGJZ.setRightValue(hj - Double.parseDouble(s.toString()) - bx + "");
                    } catch (NumberFormatException exception) {
                    }
                }

            }
        });
    }

    /**
     * Hides the map's child at index 1 when it is an ImageView or ZoomControls, turns off the
     * scale and zoom controls and disables all gestures. The embedded map is therefore a static
     * preview, and rlMap opens SurveyMapActivity for real interaction.
     */
    private void initMapStatus() {
        View child = MapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls))
            child.setVisibility(View.INVISIBLE);
        MapView.showScaleControl(false);
        MapView.showZoomControls(false);
        //获取地图控制器
        mBaiduMap = MapView.getMap();
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Centres the map on the point at zoom 18. With isLocation true it feeds the point to the
     * my-location layer in FOLLOWING mode; otherwise it turns that layer off and adds an
     * icon_marker overlay carrying an empty Bundle.
     */
    private void addMarker(LatLng point, boolean isLocation) {
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置地图中心点以及缩放级别
        builder.target(point).zoom(18.0f);
        //给地图设置状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Returning true consumes marker taps so the map does no default handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.getExtraInfo().getInt("id");
                return true;
            }
        });
        if (isLocation) {
            mBaiduMap.setMyLocationEnabled(true);
            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(point.latitude)
                    .longitude(point.longitude).build();
            mBaiduMap.setMyLocationData(locData);
            //配置定位图层显示方式
            MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration((MyLocationConfiguration.LocationMode.FOLLOWING), true, null);
            mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);
        } else {
            mBaiduMap.setMyLocationEnabled(false);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
            Bundle bundle = new Bundle();
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .extraInfo(bundle);
            //在地图上添加Marker, 并显示
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Handles every ButterKnife-bound click. The cases send the cost request, save, confirm
     * re-survey, clear surveyors, open photos, navigate, redraw the map in location or mark mode,
     * open the full map, append a panel and toggle the six sections.
     */
    @OnClick({R.id.tvCalc, R.id.tvFY, R.id.btnButton, R.id.btnReCallButton, R.id.llNavigation, R.id.tvAddSwzk, R.id.llTitle0, R.id.llTitle1, R.id.llTitle2, R.id.llTitle3, R.id.llTitle4, R.id.llTitle5, R.id.ivDeleteAudit, R.id.ivPhoto, R.id.rlMap, R.id.llLocation, R.id.llLocationTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCalc: //关联计算
                // Joins eleven values with |. For example values a, b, c, d, e, cost f, natures g
                // and h and street id 7 give a|b|c|d|e|是|f|100|g|h|7.
                String str = String.format("%s|%s|%s|%s|%s|%s|%s|%s|%s|%s|%s",
                        house_builtup_area,
                        house_purpose_name,
                        buyer_purchase_num_name,
                        seller_purchase_num_name,
                        purchase_time_name,
                        "是",
                        original_purchase_cost,
                        "100",
                        houses_right_nature_name,
                        land_right_nature_name,
                        mRequest.getStreet_id() + "");
                mPresenter.get_realize_cost(new KeywordReqRes(str));
                break;
            case R.id.tvFY: //费用
                break;
            case R.id.btnButton:
                // The flag is set before saving so survey_add_ok skips its toast for the next
                // reply.
                isSubmit = true;
                doSave();
                break;
            case R.id.btnReCallButton://重新查勘按钮
                SweetAlertDialog sd = new SweetAlertDialog(mContext, 0)
                        .setTitleText("请确定是否重新查勘？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        });
                sd.show();
                break;
            case R.id.ivDeleteAudit://删除查勘人
                InfoDialog dialog = new InfoDialog(mContext, "", "是否删除全部人员？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确认");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                        // removeAll with the list itself empties it, and the sentinel is added
                        // back. This changes only the local list and adapter; no presenter request
                        // is sent.
                        mPersonList.removeAll(mPersonList);
                        mPersonList.add(new biz_survey_byEntity(-1));
                        mPersonAdapter.notifyDataSetChanged();
                        ivDeleteAudit.setVisibility(View.GONE);
                    }
                });
                dialog.show();

                break;

            case R.id.ivPhoto://查勘照片
                if (mRequest != null) {
                    Intent intent = new Intent(getActivity(), PhotoActivity.class);
                    // The image list travels as JSON, alongside the ids PhotoActivity needs.
                    intent.putExtra("objectImageList", new Gson().toJson(mRequest.getObjectImageList()));
                    intent.putExtra("appraisal_purpose_id", mRequest.getAppraisal_purpose_id());
                    intent.putExtra("project_object_id", mRequest.getProject_object_id());
                    intent.putExtra("project_no", mProject_no);
                    intent.putExtra("survey_no", mRequest.getProject_object_no());
                    startActivity(intent);
                }
                break;
            case R.id.llNavigation:
                // Starts a single location fix that hands the device position and survey point to
                // Baidu route planning.
                onSign();
                break;
            case R.id.llLocation:
                // A running client is stopped first, because onLocation replaces mLocationClient
                // without stopping the old one.
                if (mLocationClient != null)//如果有定位，停掉定位
                    mLocationClient.stop();
                // location mode draws only the device position and then offers llLocationTag to
                // switch back.
                onLocation("location");
                break;
            case R.id.llLocationTag:
                if (mLocationClient != null)//如果有定位，停掉定位
                    mLocationClient.stop();
                // mark mode draws the survey point with its circle and then offers llLocation to
                // switch.
                onLocation("mark");
                break;
            case R.id.rlMap: {
                if (mLocationClient != null)//如果有定位，停掉定位
                    mLocationClient.stop();
                // Location updates are stopped before leaving for the full map, and the current
                // object, dictionaries and city are passed as JSON and extras.
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                intent.putExtra("project_no", mProject_no);
                intent.putExtra("project_to_do_status", getBundleIntValue("project_to_do_status"));
                intent.putExtra("project_object_no", getBundleValue("project_object_no"));
                intent.putExtra("project_id", mProject_id);
                intent.putExtra("city_name", mCityName);
                intent.putExtra("calculate_template_name", calculate_template_name);
                intent.putExtra("bizObjectList", new Gson().toJson(mRequest));
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("type", "edit");
                startActivityForResult(intent, 1003);
            }
            break;
            case R.id.tvAddSwzk: //添加实物状况
                // The new panel is seeded with the id and values of the last entry in
                // getProjectObjectSonList.
                swzkView = new ControlSwzkView(getActivity(), true, mRequest.getProjectObjectSonList().get(mRequest.getProjectObjectSonList().size() - 1).getProject_object_son_id());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                swzkView.setLayoutParams(params);
                // Numbering follows the current child count: with two panels present the new one
                // is titled 实物状况3 and sits at position 2.
                swzkView.setTitle("实物状况" + (llView.getChildCount() + 1));
                swzkView.setPostion(llView.getChildCount());
                swzkView.setZKFields(mFieldConfigs);
                swzkView.setValue(mRequest.getProjectObjectSonList().get(mRequest.getProjectObjectSonList().size() - 1));
                swzkView.setOnItemDelClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initDialog(llView, tvNum, position);
                    }
                });
                swzkView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initAddDialog(position);
                    }
                });
                // Only panels added here recompute totals on change, through calcTotalAmount.
                swzkView.setOnEventListener(new ControlSwzkView.OnEventListener() {
                    @Override
                    public void onTotalAmountChanged(String result) {
                        calcTotalAmount();
                    }
                });
                llView.addView(swzkView);
                // The count label is refreshed and section 2 is forced open with the up arrow so
                // the new panel is visible.
                showNum(llView, tvNum);
                llContent2.setVisibility(View.VISIBLE);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_up);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvRight2.setCompoundDrawables(null, null, drawable1, null);
                scrollview.fullScroll(View.FOCUS_DOWN);
                // Makes sure the remove-all icon is shown and bound now that llView has a child.
                deleteDialog();
                break;
            // Each title case toggles its llContent section between GONE and VISIBLE and sets the
            // arrow to icon_up when opened or icon_down when closed.
            case R.id.llTitle0:
                if (llContent0.getVisibility() == View.GONE) {
                    llContent0.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight0.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llContent0.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight0.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.llTitle1:
                if (llContent1.getVisibility() == View.GONE) {
                    llContent1.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight1.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llContent1.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight1.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.llTitle2:
                if (llContent2.getVisibility() == View.GONE) {
                    llContent2.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight2.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llContent2.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight2.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.llTitle3:
                if (llContent3.getVisibility() == View.GONE) {
                    llContent3.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight3.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llContent3.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight3.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.llTitle4:
                if (llContent4.getVisibility() == View.GONE) {
                    llContent4.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight4.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llContent4.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight4.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.llTitle5:
                if (llContent5.getVisibility() == View.GONE) {
                    llContent5.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight5.setCompoundDrawables(null, null, drawable, null);
                } else {
                    llContent5.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight5.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }
    }


    /**
     * Creates a location client, asks for GPS fixes in bd09ll every 1000 ms with address info, and
     * on the first fix opens Baidu transit route planning from the device to the survey point. The
     * client is then stopped.
     */
    private void onSign() {
        // 定位初始化
        try {
            // If construction throws, the exception is only printed and mLocationClient keeps its
            // previous value.
            mLocationClient = new LocationClient(getActivity());//新建一个定位类
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The client is captured in a final local so the listener stops the instance it belongs
        // to, even if mLocationClient is replaced meanwhile.
        final LocationClient client = mLocationClient;
        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 是否打开gps
        option.setCoorType("bd09ll"); // 设置坐标系
        // Fixes would repeat every 1000 ms, but the callback stops the client after the first one.
        option.setScanSpan(1000); // 设置发起定位请求的时间间隔
        option.setIsNeedAddress(true);// 需要返回地址信息
        option.setEnableSimulateGps(false);// 是否需要过滤gps仿真结果，默认需要
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.Transport);

        mLocationClient.setLocOption(option);
        // 注册定位监听
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                LatLng point;
                point = new LatLng(location.getLatitude(), location.getLongitude());
                // startPoint holds the survey point and is passed as the route's end. The device
                // position is the route's start.
                LatLng startPoint = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                // 从当前位置导航到查勘地点
                RouteParaOption para = new RouteParaOption()
                        .startPoint(point)
                        .endPoint(startPoint)
                        .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
                // A failure to open route planning is logged and does not stop the rest of the
                // callback.
                try {
                    BaiduMapRoutePlan.openBaiduMapTransitRoute(para, getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onReceiveLocation: " + e.getMessage());
                }
                BaiduMapRoutePlan.finish(getActivity());
                // Stopping here turns the periodic scan into a single fix.
                client.stop();
            }
        });
        mLocationClient.start();
    }

    /**
     * Starts a location client and redraws the map on its first fix. Within 200 m of the survey
     * point it draws both points and hides both mode buttons. Otherwise type chooses: mark draws
     * the survey point, location draws the device, anything else draws the survey point without
     * touching the buttons. The signed-in address text is then set.
     */
    private void onLocation(String type) {
        // 定位初始化
        try {
            mLocationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final LocationClient client = mLocationClient;
        // 设置定位条件
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        // 注册定位监听
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // Overlays are cleared first so each fix redraws the map from scratch.
                mBaiduMap.clear();
                // The fix's city is stored for SurveyMapActivity before any drawing.
                mCityName = location.getCity();
                progressDismiss();
                // 当前位置距查勘地点不足200米时同时显示两个点
                if (DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                        new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude())) < 200.0) {
                    // Within 200 m, for example 150 m, both buttons hide, both points are drawn
                    // whatever type is, and the fix ends the client.
                    llLocationTag.setVisibility(View.GONE);
                    llLocation.setVisibility(View.GONE);
                    LatLng point = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                    LatLng myPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    // The survey marker must be drawn before the device point: addMarker with
                    // false turns the my-location layer off, and the later true call turns it back
                    // on.
                    addMarker(point, false);
                    addMarker(myPoint, true);
                    // A 100 m circle around the survey point, filled with title_bg at 0.1 alpha
                    // and outlined 2 px wide in a fixed colour.
                    CircleOptions circleOptions = new CircleOptions()
                            .center(point)
                            .radius(100)
                            .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xAA04448C));
                    mBaiduMap.addOverlay(circleOptions);
                    if (location != null) {
                        // Stops after the first fix, so the 1000 ms scan yields one update per
                        // call.
                        client.stop();
                        try {
                            chkSignAddress.setText(StringUtils.getString(location.getCity()) + StringUtils.getString(location.getDistrict())
                                    + StringUtils.getString(location.getTown()) + StringUtils.getString(location.getStreet()) + StringUtils.getString(location.getStreetNumber()));
                        } catch (NullPointerException e) {
                            Log.d("error", e.getMessage());
                        }
                    }
                    // Returning here skips the type branches below.
                    return;
                }
                if (type.equals("mark")) {
                    LatLng point = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                    addMarker(point, false);
                    CircleOptions circleOptions = new CircleOptions()
                            .center(point)
                            .radius(100)
                            .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xAA04448C));
                    mBaiduMap.addOverlay(circleOptions);
                    llLocationTag.setVisibility(View.GONE);
                    llLocation.setVisibility(View.VISIBLE);
                } else if (type.equals("location")) {
                    LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                    addMarker(point, true);
                    llLocationTag.setVisibility(View.VISIBLE);
                    llLocation.setVisibility(View.GONE);
                } else {
                    LatLng point = new LatLng(mRequest.getAppraiser_latitude(), mRequest.getAppraiser_longitude());
                    addMarker(point, false);
                    CircleOptions circleOptions = new CircleOptions()
                            .center(point)
                            .radius(100)
                            .fillColor(StringUtils.getColorWithAlpha(0.1f, getResources().getColor(R.color.title_bg)))
                            .stroke(new Stroke(2, 0xAA04448C));
                    mBaiduMap.addOverlay(circleOptions);
                }
                // Outside the 200 m case the client is stopped the same way, and the address text
                // is built from the same five parts.
                if (location != null) {
                    client.stop();
                    try {
                        chkSignAddress.setText(StringUtils.getString(location.getCity()) + StringUtils.getString(location.getDistrict())
                                + StringUtils.getString(location.getTown()) + StringUtils.getString(location.getStreet()) + StringUtils.getString(location.getStreetNumber()));
                    } catch (NullPointerException e) {
                        Log.d("error", e.getMessage());
                    }
                }
            }
        });
        mLocationClient.start();
    }

    /**
     * Gathers the rights and location field entities from both adapters plus every panel's field
     * values and sends them with edit_object_field. It then sends every panel's son value with
     * edit_object_son. A panel that fails check stops the method before the corresponding request.
     */
    public void doSave() {
        // Entities are added by reference, so values typed into the adapter rows are what gets
        // sent.
        for (int i = 0; i < qyzkListAdpter.getData().size(); i++) {
            Fields.add(qyzkListAdpter.getData().get(i));
        }
        for (int i = 0; i < qwzkListAdpter.getData().size(); i++) {
            Fields.add(qwzkListAdpter.getData().get(i));
        }
        // Any panel failing check returns before edit_object_field, so no request goes out.
        for (int i = 0; i < llView.getChildCount(); i++) {
            View view = llView.getChildAt(i);
            if (view instanceof ControlSwzkView) {
                ControlSwzkView swzkView = (ControlSwzkView) view;
                if (!swzkView.check()) {
                    return;
                } else
                    Fields.addAll(swzkView.getSwzktValue());
            }
        }
        ObjectFieldRes objectFieldRes = new ObjectFieldRes();
        objectFieldRes.setFields(Fields);
        mPresenter.edit_object_field(objectFieldRes);

        // Each panel's getValue becomes one entry of the son list for the second request.
        List<biz_object_son_entity.SonListDTO> sonListDTOS = new ArrayList<>();
        for (int i = 0; i < llView.getChildCount(); i++) {
            View view = llView.getChildAt(i);
            if (view instanceof ControlSwzkView) {
                ControlSwzkView swzkView = (ControlSwzkView) view;
                if (!swzkView.check()) {
                    return;
                } else {
                    biz_object_son_entity.SonListDTO sonListDTO = swzkView.getValue();
                    sonListDTOS.add(sonListDTO);
                }
            }
        }
        biz_object_son_entity object_son_entity = new biz_object_son_entity();
        object_son_entity.setSonList(sonListDTOS);
        mPresenter.edit_object_son(object_son_entity);

    }

    @Override
    public void getError(int msgRawId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_info;
    }

    @Override
    public SurveyInfoContract.View createView() {
        return this;
    }

    @Override
    public void field_config_data(List<sys_field_configEntity> data) {
    }

    /**
     * Fills the whole form from a record found by location number. It clears etLocationNo, copies
     * house, land, boundary, rights and cost fields into their views and sets the checkboxes.
     */
    @Override
    public void get_by_locationno(BizSurveyReqRes res) {
        etLocationNo.setText("");
        //房屋信息
        csFWJG.setValue(res.getHouses_structure_name());
        ciBDCQZH.setValue(res.getOwnership_num());
        ciBDCDYH.setValue(res.getOwnership_unit_num());
        ciQLR.setValue(res.getOwner());
        chkDW.setChecked(res.isIs_unit());
        ciGYQK.setValue(res.getHave_type());
        ciGYQKTEXT.setValue(res.getHave_type_describe());
        // The text field is shown only when the have-type contains 按份; a null have-type becomes
        // text first and hides it.
        ciGYQKTEXT.setVisibility(StringUtils.getString(res.getHave_type()).contains("按份") ? View.VISIBLE : View.GONE);

        ciZDZLQZ.setValue(res.getLocated_prefix());
        ciZDZL.setValue(res.getLocated());
        ciFWZL.setValue(res.getLocated_houses());

        csTDQLLX.setValue(res.getLand_right_type_name());
        csTDQLXZ.setValue(res.getLand_right_nature_name());
        csFWQLLX.setValue(res.getHouses_right_type_name());
        csFWQLXZ.setValue(res.getHouses_right_nature_name());
        csTDYT.setValue(res.getLand_purpose_name());
        csFWYT.setValue(res.getHouse_purpose_name());
        // Numeric values become text by concatenating with an empty string before setValue.
        ciGYZDMJ.setValue(res.getLand_use_area() + "");
        ciFTTDSYQMJ.setValue(res.getLand_apportioned_area());
        ciJZMJ.setValue(res.getHouse_builtup_area() + "");
        ciFTMJ.setValue(res.getHouse_apportioned_area());
        ciZYMJ.setValue(res.getHouse_inside_area() + "");
        csTDQSRQ.setValue(res.getLand_start_date());
        csTDZZRQ.setValue(res.getLand_end_date());
        ciJGRQ.setValue(res.getConstruction_comlete_date());
        ciZH.setValue(res.getBuilding_name());
        ciFH.setValue(res.getRoom_num());
        ciZLC.setValue(res.getFloor_total());
        ciFJ1.setValue(res.getSupplement_1());
        ciFJ2.setValue(res.getSupplement_2());

        ciSZD.setValue(res.getFour_east());
        ciSZX.setValue(res.getFour_west());
        ciSZN.setValue(res.getFour_south());
        ciSZB.setValue(res.getFour_north());

        ciQUANYZK1.setValue(res.getRights_condition_1());
        ciQUANYZK2.setValue(res.getRights_condition_2());
        ciQUANYZK3.setValue(res.getRights_condition_3());
        ciQUANYZK4.setValue(res.getRights_condition_4());
        ciQUANYZK5.setValue(res.getRights_condition_5());
        ciQUANYZK6.setValue(res.getRights_condition_6());
        ciFDYXCK.setValue(StringUtils.getString(res.getLegal_priority_payment()));
        ciPGJZ.setValue(StringUtils.getString(res.getAssess_value()));
        csMFGZTS1.setValue(res.getBuyer_purchase_num_name());
        csMFGZTS2.setValue(res.getSeller_purchase_num_name());
        csGZSJ.setValue(res.getPurchase_time_name());
        chkWC.setChecked(res.isIs_free());
    }

    /**
     * Applies a loaded survey record and needs API 26 (O). It stores the ids, clears every panel
     * in llView, decides which of the sign-in, re-survey and save bars show, and builds the
     * address string.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void survey_get(BizSurveyReqRes res) {
        survey_id = res.getId();
        ckrId = res.getSurvey_by();
        llView.removeAllViews();
        pg_type3 = res.getPg_type3() + "";
        // With data_type 5 the re-survey bar shows only when the project's to-do status is 1, and
        // is otherwise left as it was. Any other data_type hides it.
        if (getArguments().getInt("data_type") == 5) {
            if (res.getProjectModel().getProject_to_do_status() == 1)
                llReCallBottom.setVisibility(View.VISIBLE);
        } else
            llReCallBottom.setVisibility(View.GONE);
        mProject_id = res.getProject_id();
        calculate_template_name = res.getCalculate_template_name();

        // An empty lat together with the home argument equal to home_count marks a first visit,
        // and only the sign-in row shows.
        if (TextUtils.isEmpty(res.getLat()) & getArguments().getString("home").equals("home_count")) { //第一次查勘
            llSign.setVisibility(View.VISIBLE);
        } else {
            llSign.setVisibility(View.GONE);
            llControl.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
            // The save and submit bar needs a non-empty loca_lat, a submit_status other than 1,
            // and the stored user id equal to the record's survey_by.
            if (!TextUtils.isEmpty(res.getLoca_lat()) && res.getSubmit_status() != 1) { //不是第一次查勘，显示保存提交按钮
                ckrId = res.getSurvey_by();
                if (Integer.parseInt(PreferencesManager.getInstance().getUserId()) == ckrId)
                    llBottom.setVisibility(View.VISIBLE);
            }
        }

        tvCKR.setText("查勘人：");
        address = StringUtils.getString(res.getLocated_prefix()) + " " + StringUtils.getString(res.getLocated()) + " " + StringUtils.getString(res.getLocated_houses());
        deleteDialog();
        for (int i = 0; i < llView.getChildCount(); i++) {
            View view = llView.getChildAt(i);
            if (view instanceof ControlSwzkView) {
                ControlSwzkView swzkView = (ControlSwzkView) view;
                swzkView.setZKFields(mFieldConfigs);
            }
        }
    }

    @Override
    public void survey_fy_get(BizSurveyReqRes res) {
    }

    /**
     * Asks before removing the panel at position from the given layout. After removal it renumbers
     * the rest: deleting position 1 of three leaves positions 0 and 1 titled 实物状况1 and 实物状况2.
     */
    public void initDialog(LinearLayout linearLayout, TextView tvNum, int position) {
        InfoDialog dialog = new InfoDialog(mContext, "", "是否删除当前实物状况？");
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确认");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                linearLayout.removeViewAt(position);
                // The count label is refreshed before the renumbering loop runs.
                showNum(linearLayout, tvNum);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View view = linearLayout.getChildAt(i);
                    if (view instanceof ControlSwzkView) {
                        ControlSwzkView swzkView = (ControlSwzkView) view;
                        swzkView.setPostion(i);
                        swzkView.setTitle("实物状况" + (i + 1));
                    }
                }
                // With no panels left the remove-all icon is hidden.
                if (llView.getChildCount() == 0)
                    ivSwzkDeleteAudit.setVisibility(View.GONE);
                di.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Asks before appending a new panel seeded from the son entry at position in mRequest. The new
     * panel is titled by the current count plus one but keeps position as its own position value.
     */
    public void initAddDialog(int position) {
        InfoDialog dialog = new InfoDialog(mContext, "", "是否复用当前实物状况？");
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确认");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                bizObjectList.ProjectObjectSonListDTO projectObjectSonListDTO = mRequest.getProjectObjectSonList().get(position);
                // A son id of 0 and false are passed here, unlike the tvAddSwzk path.
                swzkView = new ControlSwzkView(getActivity(), false, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                swzkView.setLayoutParams(params);
                swzkView.setTitle("实物状况" + (llView.getChildCount() + 1));
                swzkView.setPostion(position);
                swzkView.setDelVisibility(true);
                swzkView.setOnItemDelClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initDialog(llView, tvNum, position);
                    }
                });
                swzkView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initAddDialog(position);
                    }
                });
                swzkView.setValue(projectObjectSonListDTO);
                swzkView.setOnEventListener(new ControlSwzkView.OnEventListener() {
                    @Override
                    public void onTotalAmountChanged(String result) {

                    }
                });
                llView.addView(swzkView);
                scrollview.fullScroll(View.FOCUS_DOWN);
                di.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows and binds the remove-all icon, but only when llView already has a child. Confirming
     * hides the icon and the count label and removes every panel.
     */
    public void deleteDialog() {
        if (llView.getChildCount() == 0)
            return;
        ivSwzkDeleteAudit.setVisibility(View.VISIBLE);
        ivSwzkDeleteAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog dialog = new InfoDialog(mContext, "", "是否删除全部实物状况？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确认");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        ivSwzkDeleteAudit.setVisibility(View.GONE);
                        tvNum.setVisibility(View.GONE);
                        llView.removeAllViews();
                        di.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * The success toast is skipped once after the submit button set isSubmit, and the flag is
     * cleared.
     */
    @Override
    public void survey_add_ok() {
        if (isSubmit) {
            isSubmit = false;
        } else
            ToastUtil.showShortToast("保存成功");
    }

    /**
     * Error code -99 shows the message and loads the project's group-2 personnel, which
     * get_groupperson_list turns into the report-writer picker. Any other code only shows the
     * message.
     */
    @Override
    public void survey_add_err(int msgRawId, String msg) {
        if (msgRawId == -99) {
            ToastUtil.showShortToast(msg);
            GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
            groupPersonnelUserReqRes.setGroup_type(2);
            groupPersonnelUserReqRes.setProject_id(mRequest.getProject_id());
            mPresenter.get_groupperson_list(groupPersonnelUserReqRes, 2);
        } else
            ToastUtil.showShortToast(msg);
    }

    /**
     * Hides the sign-in row and reveals the controls and photo button. It posts signSuccess so
     * other subscribers can react, then opens SurveyMapActivity with the signed-in coordinates
     * (request 1003).
     */
    @Override
    public void survey_sign_in_ok(BizSurveySignInReqRes res) {
        //签到成功事件
        ToastUtil.showShortToast("签到成功");
        EventBus.getDefault().post(new SignEvent("signSuccess"));
        llSign.setVisibility(View.GONE);
        llControl.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
        intent.putExtra("project_no", mProject_no);
        intent.putExtra("project_object_no", getBundleValue("project_object_no"));
        intent.putExtra("project_id", mProject_id);
        intent.putExtra("pg_type3", pg_type3);
        intent.putExtra("city_name", mCityName);
        intent.putExtra("lat", res.getLat());
        intent.putExtra("lng", res.getLng());
        intent.putExtra("calculate_template_name", calculate_template_name);
        startActivityForResult(intent, 1003);
    }


    @Override
    public void resurvey_ok(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Routes a dictionary reply by the requesting view id. For ciQY_ZK1 it sets twelve captions;
     * every other listed id opens a picker for that view. Ids not listed are ignored.
     */
    @Override
    public void get_dict(int id, List<DictEntity> data) {
        switch (id) {
            case R.id.ciGYQK:
                showSelectorDialog(data, ciGYQK);
                break;
            case R.id.ciQY_ZK1:
                // The POI_Search reply must hold at least twelve entries, and entry n becomes the
                // caption of field n + 1.
                ciQYZK1.setCaption(data.get(0).getDict_label());
                ciQYZK2.setCaption(data.get(1).getDict_label());
                ciQYZK3.setCaption(data.get(2).getDict_label());
                ciQYZK4.setCaption(data.get(3).getDict_label());
                ciQYZK5.setCaption(data.get(4).getDict_label());
                ciQYZK6.setCaption(data.get(5).getDict_label());
                ciQYZK7.setCaption(data.get(6).getDict_label());
                ciQYZK8.setCaption(data.get(7).getDict_label());
                ciQYZK9.setCaption(data.get(8).getDict_label());
                ciQYZK10.setCaption(data.get(9).getDict_label());
                ciQYZK11.setCaption(data.get(10).getDict_label());
                ciQYZK12.setCaption(data.get(11).getDict_label());
                break;
            case R.id.csFWQLLX:
                showSelectorDialog(data, csFWQLLX);
                break;
            case R.id.csFWQLXZ:
                showSelectorDialog(data, csFWQLXZ);
                break;
            case R.id.csTDQLLX:
                showSelectorDialog(data, csTDQLLX);
                break;
            case R.id.csTDQLXZ:
                showSelectorDialog(data, csTDQLXZ);
                break;
            case R.id.csFWYT:
                showSelectorDialog(data, csFWYT);
                break;
            case R.id.csTDYT:
                showSelectorDialog(data, csTDYT);
                break;
            case R.id.csMFGZTS1:
                showSelectorDialog(data, csMFGZTS1);
                break;
            case R.id.csMFGZTS2:
                showSelectorDialog(data, csMFGZTS2);
                break;
            case R.id.csGZSJ:
                showSelectorDialog(data, csGZSJ);
                break;
            case R.id.csFWJG:
                showSelectorDialog(data, csFWJG);
                break;
        }
    }

    /**
     * Splits the reply on |, then takes the text after the first comma of the first part. For
     * example x,120|y,30 writes 120 into ciBXFY and also into qyzkListAdpter's assignment target.
     */
    @Override
    public void get_realize_cost(String reuslt) {
        String[] cost = reuslt.split("\\|");
        if (cost.length > 0) {
            ciBXFY.setValue(cost[0].split(",")[1]);
        }
        qyzkListAdpter.setOnAssignmentListener().setValue(cost[0].split(",")[1]);
    }

    /**
     * Turns personnel into list items with (组长) appended for group leaders and stores them in
     * preferences. Group type 2 shows the report-writer picker, where a tap only closes the
     * dialog. Any other type shows a picker whose tap sends updatesurveyby with survey_id and the
     * picked id.
     */
    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> data, int group_type) {
        if (group_type == 2) {
            List<ListItem> items = new ArrayList<>();
            for (SurveyPersonEntity item : data) {
                items.add(new ListItem(item.getId()
                        , item.getReal_name() + (item.isIs_group_leader() ? "(组长)" : "")
                        , false
                        , item.getWork_no()
                        , item.getHead_portrait()
                        , item.getSex()));
            }
            PreferencesManager.getInstance().setNameList(new Gson().toJson(items));
            ListSelectHeadDialog dialog = new ListSelectHeadDialog(getActivity(), "请选择报告撰写负责人", items,"name",false,false);
            dialog.setInputVisibility(true);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity item : data) {
            items.add(new ListItem(item.getId()
                    , item.getReal_name() + (item.isIs_group_leader() ? "(组长)" : "")
                    , false
                    , item.getWork_no()
                    , item.getHead_portrait()
                    , item.getSex()));
        }
        //应该在这判断是否包括个人信息
        boolean isHaveUser=false;
        // Only the first item is compared: if its id differs from the app user id, the current
        // user is appended at the end, and isHaveUser blocks further checks. An empty list gets
        // nothing added.
        for (int i = 0; i < items.size(); i++) {
            ListItem listItem = items.get(i);
            if (!isHaveUser){
                if (!listItem.getId().equals(PreferencesManager.getInstance().getAppUserId())){
                    items.add(new ListItem(PreferencesManager.getInstance().getAppUserId(), PreferencesManager.getInstance().getUserName(), false));
                }
                isHaveUser=true;
            }
        }
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));
        ListSelectHeadDialog dialog = new ListSelectHeadDialog(getActivity(), "请选择", items,"ckr_name",false,false);
        dialog.setInputVisibility(true);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked id is kept in ckrid and becomes ckrId only when updatesurveyby_ok
                // confirms.
                ckrid = Integer.parseInt(items.get(position).getId());
                //更改查勘人跟修改查勘人接口相同
                BizSurveyByReqRes byReqRes=new BizSurveyByReqRes();
                byReqRes.setId(survey_id);
                byReqRes.setUserid(Integer.parseInt(items.get(position).getId()));
                mPresenter.updatesurveyby(byReqRes);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Commits the pending pick by copying ckrid into ckrId and resets the label.
     */
    @Override
    public void updatesurveyby_ok(String msg) {
        ToastUtil.showShortToast(msg);
        tvCKR.setText("查勘人：");
        ckrId = ckrid;
    }

    /**
     * Requests the top-level department list: parent 0, page 1, empty keyword, type 1.
     * dept_user_list receives the reply.
     */
    private void initDeptList() {
        DeptReq deptReq = new DeptReq();
        deptReq.setParent_id(0);
        deptReq.setPage(1);
        deptReq.setKeyword("");
        deptReq.setType(1);
        mPresenter.dept_user_list(deptReq);
    }

    @Override
    public void submitSurvey_ok() {
        // A successful submit closes the hosting activity.
        ToastUtil.showShortToast("提交成功");
        getActivity().finish();
    }

    /**
     * Handles errors exactly as survey_add_err does: -99 triggers the group-2 personnel lookup,
     * and anything else only toasts.
     */
    @Override
    public void submitSurvey_err(int msgRawId, String msg) {
        if (msgRawId == -99) {
            ToastUtil.showShortToast(msg);
            GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
            groupPersonnelUserReqRes.setGroup_type(2);
            groupPersonnelUserReqRes.setProject_id(mRequest.getProject_id());
            mPresenter.get_groupperson_list(groupPersonnelUserReqRes, 2);
        } else
            ToastUtil.showShortToast(msg);
    }

    /**
     * An empty or null reply only shows a toast. Otherwise the list is cached in deptList so later
     * taps skip the fetch, and the selector opens with request code 1001.
     */
    @Override
    public void dept_user_list(List<DeptUserRes> data) {
        if (data == null || data.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }
        deptList = data;
        Intent intent = new Intent(getActivity(), SurveyDepartmentSelectorActivity.class);
        intent.putExtra("deptList", (Serializable) deptList);
        intent.putExtra("list", (Serializable) deptUserRes);
        intent.putExtra("type", 3);
        intent.putExtra("chooseMode", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * The sentinel was removed or never re-added before the request, so it is put back at index 0
     * here to restore the add chip.
     */
    @Override
    public void biz_survey_add_success(String msg) {
        mPersonList.add(0,new biz_survey_byEntity(-1));
        mPersonAdapter.setNewData(mPersonList);
        mPersonAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void edit_object_field_success(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void biz_survey_delete_success(String msg) {
        // mPersonList was already shortened in the delete dialog, so this only refreshes the
        // adapter.
        mPersonAdapter.setNewData(mPersonList);
        mPersonAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void edit_object_son_success(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Splits the copied fields by type: field_type 1 goes to qyzkListAdpter and every other type
     * to qwzkListAdpter. Fields of types 1, 2 and 3 become one rights entry and two location
     * entries.
     */
    @Override
    public void copy_object_field_success(List<BaseFieldEntity> data) {
        List<BaseFieldEntity> qyzkfields = new ArrayList<>();
        List<BaseFieldEntity> qwzkfields = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).getField_type() == 1) {
                qyzkfields.add(data.get(j));
            } else {
                qwzkfields.add(data.get(j));
            }
        }
        qyzkListAdpter.setNewData(qyzkfields);
        qyzkListAdpter.notifyDataSetChanged();
        qwzkListAdpter.setNewData(qwzkfields);
        qwzkListAdpter.notifyDataSetChanged();
    }

    /**
     * Lists dictionary labels keyed by dict value. A tap writes the label into csView, and for
     * ciGYQK it also shows or hides ciGYQKTEXT by whether the label contains 按份.
     */
    private void showSelectorDialog(List<DictEntity> data, CaptionSelectView csView) {
        List<ListItem> items = new ArrayList<>();
        for (DictEntity item : data) {
            items.add(new ListItem(item.getDict_value(), item.getDict_label(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                csView.setValue(items.get(position).getName());
                if (csView.getId() == R.id.ciGYQK) {
                    ciGYQKTEXT.setVisibility(items.get(position).getName().contains("按份") ? View.VISIBLE : View.GONE);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the field's options. The title and an input box change when ui_type equals
     * danxuanshuru. A tap writes the name into the view, the field and type, and a name containing
     * 按份 opens the remark dialog. The confirm button writes the first entry of the list the dialog
     * returns.
     */
    private void showSelectDialog(List<String> data, BaseFieldEntity field, CaptionSelectView csView) {
        List<ListItem> items = new ArrayList<>();
        for (String item : data) {
            items.add(new ListItem(0, item));
        }
        String title = field.getUi_type().equals("danxuanshuru") ? "请选择或输入" : "请选择";
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), title, items, false);
        if (field.getUi_type().equals("danxuanshuru"))
            dialog.setInputVisibility(true);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                type = items.get(position).getName();
                field.setValue(items.get(position).getName());
                csView.setValue(items.get(position).getName());
                if (items.get(position).getName().contains("按份")) {
                    addRemark("共有情况说明", "请输入共有情况说明!");
                }
                dialog.dismiss();
            }
        });
        dialog.setOnButtonClickListener(new ListSelectDialog.OnButtonClickListener() {
            @Override
            public void onImportClick() {

            }

            @Override
            public void onConfirmButtonClick(List<ListItem> list) {
                csView.setValue(list.get(0).getName());
                field.setValue(list.get(0).getName());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a remark dialog built from dialog_office_audit_remark that touches outside do not
     * close. The confirm button refuses blank or whitespace-only text with a toast; both buttons
     * hide the keyboard before dismissing.
     */
    public void addRemark(String desc, String hint) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // FLAG_ALT_FOCUSABLE_IM is set and then cleared together with FLAG_NOT_FOCUSABLE so the
        // dialog's EditText can take focus and receive the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_office_audit_remark);
        final EditText editResult = window.findViewById(R.id.edit_result);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText(desc);

        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        editResult.setHint(hint);
        //自动弹出键盘
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested right after focus is given to the input.
        inputManager.showSoftInput(editResult, 0);

        final bizObjectList bean = mRequest;
        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editResult.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("共有情况说明不能为空!");
                } else {
                    //隐藏软键盘
                    InputMethodManager inputManager = (InputMethodManager) SurveyInfoFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    downloadDialog.dismiss();
                }
            }
        });
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager inputManager = (InputMethodManager) SurveyInfoFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Lets the presenter tie its observables to this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Opens a year, month and day picker starting from the date parsed from the view's current
     * text. The pick is written as yyyy-MM-dd into both the view and the field.
     */
    private void showTimePicker(CaptionSelectView csTv, BaseFieldEntity field) {
        /**
         * 时间选择器
         */
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                csTv.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
                field.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCenterLabel(false).setDividerColor(Color.GRAY).setTextColorCenter(Color.BLACK).setDate(DateUtils.StringToDate(csTv.getValue())).setLineSpacingMultiplier(2.0f).setCancelColor(Color.GRAY).setSubmitColor(Color.RED).setTitleColor(Color.WHITE).setTitleBgColor(0xFF02458C).setTitleText("选择日期").setDecorView(null).build();

        pvTime.show();
    }

    //从Activity传过来再通过Fragment里的onActivityResult()来接收
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled: request 1001 rebuilds the surveyor list from the
        // department selector, and 1002 copies fields from the picked object.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // The surveyor list is rebuilt entirely from App.SelectData, so the sentinel is
                // absent until biz_survey_add_success re-adds it.
                mPersonList.removeAll(mPersonList);
                deptUserRes.removeAll(deptUserRes);
                // A -1 entry is added first and each selected person is inserted just before it,
                // so it stays last: picks A and B give A, B, -1.
                deptUserRes.add(new DeptUserRes(-1));
                for (DeptUserRes item : App.SelectData) {
                    deptUserRes.add(deptUserRes.size()-1,item);
                    biz_survey_byEntity survey_byEntity=new biz_survey_byEntity();
                    survey_byEntity.setUser_name(item.getName());
                    survey_byEntity.setUser_id(item.getId());
                    // Each selection's isSelect becomes the major flag and its parent_id the
                    // survey_by_id. id 0 keeps the entry clear of the -1 sentinel test.
                    survey_byEntity.setIs_major(item.isSelect());
                    survey_byEntity.setSurvey_by_id(item.getParent_id());
                    survey_byEntity.setSurvey_id(mRequest.getSurvey_id());
                    survey_byEntity.setId(0);
                    mPersonList.add(survey_byEntity);
                }

                Log.e(TAG, "onActivityResult: "+new Gson().toJson(App.SelectData));
                Log.e(TAG, "onActivityResult: "+new Gson().toJson(deptUserRes));
                bizSurveyByResReq srveyByResReq=new bizSurveyByResReq();
                srveyByResReq.setList(mPersonList);
                // The rebuilt list is sent, and the bulk-delete icon becomes available.
                mPresenter.biz_survey_add(srveyByResReq);
                ivDeleteAudit.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                // The picked object arrives as JSON under data, and only its object number changes
                // the copy request compared with the typed-number path.
                biz_object_list_Entity object_list_entity = new Gson().fromJson(data.getStringExtra("data"), biz_object_list_Entity.class);
                CopyObjectFieldRes copyObjectFieldRes = new CopyObjectFieldRes();
                copyObjectFieldRes.setProject_id(mRequest.getProject_id());
                copyObjectFieldRes.setAppraisal_purpose_id(mRequest.getAppraisal_purpose_id());
                copyObjectFieldRes.setCertificate_type_id(mRequest.getCertificate_type_id());
                copyObjectFieldRes.setProject_object_id(mRequest.getProject_object_id());
                copyObjectFieldRes.setProject_object_no(object_list_entity.getProject_object_no());
                mPresenter.copy_object_field(copyObjectFieldRes);
            }
        }
    }


    /**
     * Walks every ControlSwzkView in llView and calls getTotalAmount on each; it runs when a panel
     * added through tvAddSwzk reports a change.
     */
    private void calcTotalAmount() {
        for (int i = 0; i < llView.getChildCount(); i++) {
            View view = llView.getChildAt(i);
            if (view instanceof ControlSwzkView) {
                ControlSwzkView swzkView = (ControlSwzkView) view;
                swzkView.getTotalAmount();
            }
        }
    }
}
