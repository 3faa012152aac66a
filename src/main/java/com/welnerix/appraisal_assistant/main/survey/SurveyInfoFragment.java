/*
 * Drives the survey-information screen. It loads one survey through the presenter and fills the
 * fixed form fields, the physical-condition blocks in llView, the rights and area-condition lists
 * and the co-surveyor chips from it. mRequest is the shared state: survey_get replaces it,
 * getQYZK, getQWZK, doSave and the remark dialog change it, and doSave sends it with survey_add.
 * Sign-in goes through onLocation, whose location listener either posts a sign-in request or
 * places a marker on the embedded map. Child screens started for request codes 1001 to 1004 feed
 * back into the person list, the reused rights rows or a reload. Submission is two steps: a save,
 * then survey_add_ok calls submitSurvey when the submit button started the save, and error code
 * -99 first asks for a report-writing lead.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.AddressEntity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.event.SignEvent;
import com.welnerix.appraisal_assistant.main.adapter.QwzkListAdapter;
import com.welnerix.appraisal_assistant.main.adapter.QyzkListAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.QyzkEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_objectEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.sys_field_configEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveySignInReqRes;
import com.welnerix.appraisal_assistant.request.BizUpdateReportUserIdReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.keywordReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectsDialog;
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
 * @描述 查勘 - 查勘信息
 */
public class SurveyInfoFragment extends BaseFragment<SurveyInfoContract.View,SurveyInfoContract.Presenter> implements SurveyInfoContract.View{
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Hint shown by survey_get when lat holds a value but loca_lat is an empty string, and hidden
     * when lat is empty.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.tvCKR)
    TextView tvCKR;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    /**
     * Warning shown when both coordinate pairs exist and StringUtils.getDistance between them is
     * over 100.
     */
    @BindView(R.id.tvDistance)
    MarqueeTextView tvDistance;
    /**
     * Sign-in row, visible only for a survey without lat opened with the home argument
     * "home_count"; hidden again after a successful sign-in.
     */
    @BindView(R.id.llSign)
    LinearLayout llSign;
    @BindView(R.id.llSign2)
    LinearLayout llSign2;
    @BindView(R.id.chkSignAddress)
    CheckBox chkSignAddress;
    @BindView(R.id.llSignature)
    RelativeLayout llSignature;
    /**
     * Save and submit bar, shown by survey_get only when loca_lat is set, submit_status is not 1
     * and the current user is the survey's survey_by.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Recall bar; only data_type 5 with project status 1 makes it visible.
     */
    @BindView(R.id.llReCallBottom)
    LinearLayout llReCallBottom;
    @BindView(R.id.llPhoto)
    LinearLayout llPhoto;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llGlJS)
    LinearLayout llGlJS;
    @BindView(R.id.llIsCompany)
    LinearLayout llIsCompany;
    @BindView(R.id.llIsFree)
    LinearLayout llIsFree;
    /**
     * Holds the calculate button; hidden together with the other purchase fields when pg_type2
     * lacks "抵押".
     */
    @BindView(R.id.llCalc)
    LinearLayout llCalc;
    @BindView(R.id.tvCalc)
    TextView tvCalc;
    /**
     * Shows the pg_type1 argument as passed to newInstance.
     */
    @BindView(R.id.tvPGLX)
    TextView tvPGLX;
    /**
     * Co-surveyor chips laid out by FlowLayoutManager; the adapter is attached in survey_get.
     */
    @BindView(R.id.rvFZKCY)
    RecyclerView rvFZKCY;
    /**
     * Container for the physical-condition blocks. Each child is a ControlSwzkView, and a block's
     * child index is kept equal to its position so deletion and numbering agree.
     */
    @BindView(R.id.llView)
    LinearLayout llView;
    /**
     * Block counter, driven by showNum; hidden while one block or none exists.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tvFY)
    TextView tvFY;
    /**
     * Rights-condition rows. getQYZK, doSave, setCiHJZJ and the total-price check in survey_get
     * fetch the row view at the same index as the adapter item, so RecyclerView child i must match
     * data item i.
     */
    @BindView(R.id.recycler_qyzk)
    RecyclerView recycler_qyzk;
    /**
     * Area-condition rows, read back by index in getQWZK.
     */
    @BindView(R.id.recycler_qwzk)
    RecyclerView recycler_qwzk;
    /**
     * The five collapsible sections start collapsed in initViews and are toggled by the title
     * rows. llContent1 and llContent3 being visible also decides whether getQWZK and getQYZK read
     * anything.
     */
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
     * Adds one more condition block through the tvAddSwzk case of onViewClicked.
     */
    @BindView(R.id.tvAddSwzk)
    ImageView tvAddSwzk;
    /**
     * Batch delete for the condition blocks; deleteDialog shows it and wires it whenever llView
     * has children.
     */
    @BindView(R.id.ivSwzkDeleteAudit)
    ImageView ivSwzkDeleteAudit;
    /**
     * Holds the most recently built block from survey_get. The total-price listener reads this
     * field when it fires, so its comparison uses whichever block was built last.
     */
    public ControlSwzkView swzkView;
    /**
     * Rights rows, filled from the survey's QYZK list on the first load, or replaced when another
     * survey is reused.
     */
    private QyzkListAdapter qyzkListAdpter;
    private QwzkListAdapter qwzkListAdpter;
    @BindView(R.id.llTitle1)
    RelativeLayout llTitle1;
    @BindView(R.id.llTitle2)
    RelativeLayout llTitle2;
    @BindView(R.id.llTitle3)
    RelativeLayout llTitle3;
    @BindView(R.id.llTitle4)
    RelativeLayout llTitle4;
    @BindView(R.id.llTitle5)
    RelativeLayout llTitle5;
    @BindView(R.id.lin_item4)
    LinearLayout linItem4;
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
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Development-degree selectors. The two-option dialogs in initViews check value 3 or 5 on
     * them, survey_get restores them from the request, and doSave writes their values back.
     */
    @BindView(R.id.inDevelopLevelView)
    ControDevelopLevelView inDevelopLevelView;
    @BindView(R.id.outDevelopLevelView)
    ControDevelopLevelView outDevelopLevelView;
    @BindView(R.id.csZDWKFCD)
    CaptionSelectView csZDWKFCD;
    @BindView(R.id.csZDNKFCD)
    CaptionSelectView csZDNKFCD;
    /**
     * Free-text remark, loaded from and saved to the request's remark.
     */
    @BindView(R.id.etTSSX)
    EditText etTSSX;

    /**
     * Unit flag among the fixed fields, filled from is_unit in survey_get and get_by_locationno.
     */
    @BindView(R.id.chkDW)
    CheckBox chkDW;
    @BindView(R.id.csFWQLLX)
    CaptionSelectView csFWQLLX;//房屋权利类型
    @BindView(R.id.csFWJG)
    CaptionSelectView csFWJG;
    @BindView(R.id.csFWQLXZ)
    CaptionSelectView csFWQLXZ;//房屋权利性质
    @BindView(R.id.csTDQLLX)
    CaptionSelectView csTDQLLX;//土地权利类型
    @BindView(R.id.csTDQLXZ)
    CaptionSelectView csTDQLXZ;//土地权利性质
    @BindView(R.id.csFWYT)
    CaptionSelectView csFWYT;//房屋用途
    @BindView(R.id.csTDYT)
    CaptionSelectView csTDYT;//土地用途

    @BindView(R.id.ciBDCDYH)
    CaptionInputView ciBDCDYH;//不动产单元号
    @BindView(R.id.ciBDCQZH)
    CaptionInputView ciBDCQZH;//不动产权证号
    @BindView(R.id.ciQY_ZK1)
    CaptionInputView ciQYZK1;//区域状况
    @BindView(R.id.ciQY_ZK2)
    CaptionInputView ciQYZK2;//区域状况
    @BindView(R.id.ciQY_ZK3)
    CaptionInputView ciQYZK3;//区域状况
    @BindView(R.id.ciQY_ZK4)
    CaptionInputView ciQYZK4;//区域状况
    @BindView(R.id.ciQY_ZK5)
    CaptionInputView ciQYZK5;//区域状况
    @BindView(R.id.ciQY_ZK6)
    CaptionInputView ciQYZK6;//区域状况
    @BindView(R.id.ciQY_ZK7)
    CaptionInputView ciQYZK7;//区域状况
    @BindView(R.id.ciQY_ZK8)
    CaptionInputView ciQYZK8;//区域状况
    @BindView(R.id.ciQY_ZK9)
    CaptionInputView ciQYZK9;//区域状况
    @BindView(R.id.ciQY_ZK10)
    CaptionInputView ciQYZK10;//区域状况
    @BindView(R.id.ciQY_ZK11)
    CaptionInputView ciQYZK11;//区域状况
    @BindView(R.id.ciQY_ZK12)
    CaptionInputView ciQYZK12;//区域状况
    @BindView(R.id.ciQUANY_ZK1)
    CaptionInputSelectView ciQUANYZK1;//权益状况
    @BindView(R.id.ciQUANY_ZK2)
    CaptionInputSelectView ciQUANYZK2;//权益状况
    @BindView(R.id.ciQUANY_ZK3)
    CaptionInputSelectView ciQUANYZK3;//权益状况
    @BindView(R.id.ciQUANY_ZK4)
    CaptionInputSelectView ciQUANYZK4;//权益状况
    @BindView(R.id.ciQUANY_ZK5)
    CaptionInputSelectView ciQUANYZK5;//权益状况
    @BindView(R.id.ciQUANY_ZK6)
    CaptionInputSelectView ciQUANYZK6;//权益状况
    @BindView(R.id.ciQLR)
    CaptionInputView ciQLR;//权利人
    @BindView(R.id.ciGYQK)
    CaptionSelectView ciGYQK;//共有情况
    @BindView(R.id.ciGYQKTEXT)
    CaptionInputView ciGYQKTEXT;//共有情况说明
    @BindView(R.id.ciZDZL)
    CaptionInputView ciZDZL;//宗地坐落
    @BindView(R.id.ciZDZLQZ)
    CaptionInputView ciZDZLQZ;//宗地坐落前缀
    @BindView(R.id.ciFWZL)
    CaptionInputView ciFWZL;//房屋坐落
    @BindView(R.id.ciGYZDMJ)
    CaptionInputView ciGYZDMJ;//国有宗地面积
    @BindView(R.id.ciFTTDSYQMJ)
    CaptionInputView ciFTTDSYQMJ;//分摊土地使用权面积
    @BindView(R.id.ciJZMJ)
    CaptionInputView ciJZMJ;//建筑面积
    @BindView(R.id.ciFTMJ)
    CaptionInputView ciFTMJ;//分摊面积
    @BindView(R.id.ciZYMJ)
    CaptionInputView ciZYMJ;//专有面积
    @BindView(R.id.csTDQSRQ)
    CaptionSelectView csTDQSRQ;//土地起始日期
    @BindView(R.id.csTDZZRQ)
    CaptionSelectView csTDZZRQ;//土地终止日期
    @BindView(R.id.ciJGRQ)
    CaptionSelectView ciJGRQ;//竣工日期
    @BindView(R.id.ciZH)
    CaptionInputView ciZH;//幢号
    @BindView(R.id.ciFH)
    CaptionInputView ciFH;//房号
    @BindView(R.id.ciZLC)
    CaptionInputView ciZLC;//总楼层
    @BindView(R.id.ciSZLC)
    CaptionInputView ciSZLC;//所在楼层
    @BindView(R.id.ciFJ1)
    CaptionInputView ciFJ1;//附记1
    @BindView(R.id.ciFJ2)
    CaptionInputView ciFJ2;//附记2
    @BindView(R.id.ciSZD)
    CaptionInputView ciSZD;//四至东
    @BindView(R.id.ciSZX)
    CaptionInputView ciSZX;//四至西
    @BindView(R.id.ciSZN)
    CaptionInputView ciSZN;//四至南
    @BindView(R.id.ciSZB)
    CaptionInputView ciSZB;//四至北
    @BindView(R.id.ciFDYXCK)
    CaptionInputView ciFDYXCK;//法定优先扣款
    @BindView(R.id.ciPGJZ)
    CaptionInputView ciPGJZ;//评估价值
    @BindView(R.id.ciBXFY)
    CaptionInputView ciBXFY;//变现费用
    @BindView(R.id.csMFGZTS1)
    CaptionSelectView csMFGZTS1;//买方购置套数
    @BindView(R.id.csMFGZTS2)
    CaptionSelectView csMFGZTS2;//卖方购置套数
    @BindView(R.id.csGZSJ)
    CaptionSelectView csGZSJ;//购置时间
    @BindView(R.id.chkWC)
    CheckBox chkWC;//免费无偿
    @BindView(R.id.ciYGZCB)
    CaptionInputView ciYGZCB;//原购置成本
    @BindView(R.id.ciHJZJ)
    CaptionInputView ciHJZJ;//合计总价
    @BindView(R.id.etLocationNo)
    EditText etLocationNo;//查勘编号

    /**
     * Batch delete for co-surveyors; visible only while the person list has more than one entry.
     */
    @BindView(R.id.ivDeleteAudit)
    ImageView ivDeleteAudit;
    /**
     * chkGSRQ and chkBLDN are kept mutually exclusive by listeners in initViews, and survey_get
     * checks one of them for construction_comlete_type 1 or 2.
     */
    @BindView(R.id.chkGSRQ)
    CheckBox chkGSRQ;
    @BindView(R.id.chkBLDN)
    CheckBox chkBLDN;
    /**
     * Evaluation type copied from the loaded survey as text and passed to the map screen.
     */
    private String pg_type3 = "";
    private int mProject_id;//项目ID
    /**
     * The survey model shared by the whole screen: replaced on every survey_get, changed by
     * getQYZK, getQWZK, doSave and the remark dialog, and sent by survey_add. It starts as an
     * empty request so clicks before the first load have an object to read.
     */
    private BizSurveyReqRes mRequest;
    private String mProject_no = "";
    private BaiduMap mBaiduMap;
    /**
     * Zero means a new survey: no load is requested, one blank block is added, and the reload and
     * resurvey paths are skipped.
     */
    private int mSurvey_id;
    /**
     * Created by the first onLocation call that needs a live fix and reused afterwards; stopped
     * before the map or signature screen opens.
     */
    private LocationClient mLocationClient;
    private MapView bmapView;
    /**
     * City of the latest location fix, passed to the map screen; empty until a fix arrives.
     */
    private String mCityName = "";
    /**
     * Created in survey_get, so it is null until the first load completes.
     */
    private SurveyByAdapter mPersonAdapter;
    /**
     * Co-surveyor entries. survey_get replaces this list with the loaded one, and picked users are
     * inserted ahead of the last entry.
     */
    private List<biz_survey_byEntity> mPersonList = new ArrayList();
    /**
     * While true (its initial value), survey_get rebuilds the condition blocks from the loaded
     * survey objects.
     */
    protected boolean isAdd = true;
    /**
     * Department tree cached after the first non-empty dept_user_list reply, so later picks open
     * the selector without another request.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * At 1 or below the person list gets an extra leading entry and an add handler; at 6 or above
     * doSave requires at least one condition block.
     */
    private int mProjectStatus = 0;//项目状态
    /**
     * Left holding the last survey object of the latest load.
     */
    biz_survey_objectEntity biz_survey_objectEntity;
    /**
     * Prefix, location and house location joined with spaces in survey_get; passed to the map
     * screen.
     */
    private String address = "";
    /**
     * Dropdown configuration handed to every condition block. Each load with SWZK entries appends
     * to it, one entry per SWZK item, with list_class joined by "|".
     */
    private List<sys_field_configEntity> mFieldConfigs = new ArrayList<>();

    /**
     * Id of the last survey object seen in survey_get; doSave passes it to every block before
     * reading the block's value.
     */
    public int id;
    private String TAG = SurveyInfoFragment.class.getSimpleName();

    /**
     * Packs the launch values into the arguments bundle. initViews, survey_get and the click
     * handlers read them back by the same keys, and pg_type2 and home are dereferenced there, so
     * neither may be null.
     */
    public static SurveyInfoFragment newInstance(int surveyId, String pg_type1, String pg_type2,int pg_type2_id, int projectStatus, String projectNo,String home,int data_type) {
        SurveyInfoFragment fragment = new SurveyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("survey_id", surveyId);
        bundle.putString("pg_type1", pg_type1);
        bundle.putString("pg_type2", pg_type2);
        bundle.putInt("pg_type2_id", pg_type2_id);
        bundle.putInt("project_status", projectStatus);
        bundle.putString("project_no", projectNo);
        bundle.putString("home", home);
        bundle.putInt("data_type", data_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SurveyInfoContract.Presenter createPresenter() {
        return new SurveyInfoPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * Shows "(共有N个)" only for two or more children. Three blocks give "(共有3个)"; zero or one hides
     * the counter.
     */
    public void showNum(LinearLayout llView, TextView tvNum1) {
        if (llView.getChildCount() <= 1) {
            tvNum1.setVisibility(View.GONE);
        } else {
            tvNum1.setVisibility(View.VISIBLE);
            tvNum1.setText("(共有" + llView.getChildCount() + "个)");
        }
    }

    @Override
    public void initViews() {
        // An empty request so code that runs before the first survey_get has an object to read.
        mRequest = new BizSurveyReqRes();
        mSurvey_id = getArguments().getInt("survey_id");
        mProjectStatus = getArguments().getInt("project_status");
        mProject_no = getArguments().getString("project_no");
        Log.w(TAG, "pg_type2=" + getArguments().getString("pg_type2"));
        Log.w(TAG, "mSurvey_id=" + getArguments().getInt("survey_id"));
        Log.w(TAG, "mProjectStatus=" + mProjectStatus);
        tvPGLX.setText(getArguments().getString("pg_type1"));
        // The POI_Search reply comes back to get_dict under the ciQY_ZK1 id, where its first
        // twelve labels become the captions of the twelve area-condition inputs.
        mPresenter.get_dict("POI_Search", R.id.ciQY_ZK1);
        // With a zero id nothing is loaded, so survey_get is not triggered from here.
        if (mSurvey_id != 0) {
            mPresenter.survey_get(new IdReqRes(mSurvey_id));
        }
        // When pg_type2 does not contain "抵押", every purchase, cost, assessment and realization
        // field is hidden along with the calculate row.
        if (!getArguments().getString("pg_type2").contains("抵押")) {
            llIsCompany.setVisibility(View.GONE);
            csMFGZTS1.setVisibility(View.GONE);
            csMFGZTS2.setVisibility(View.GONE);
            csGZSJ.setVisibility(View.GONE);
            llIsFree.setVisibility(View.GONE);
            ciYGZCB.setVisibility(View.GONE);
            ciFDYXCK.setVisibility(View.GONE);
            ciPGJZ.setVisibility(View.GONE);
            ciBXFY.setVisibility(View.GONE);
            llCalc.setVisibility(View.GONE);
        }

        // All sections start collapsed; getQYZK and getQWZK read nothing until their section is
        // opened.
        llContent1.setVisibility(View.GONE);
        llContent2.setVisibility(View.GONE);
        llContent3.setVisibility(View.GONE);
        llContent4.setVisibility(View.GONE);
        llContent5.setVisibility(View.GONE);
        if (mSurvey_id == 0) {//新增查勘时
            // A new survey starts with one blank block titled 实物状况1 at position 0, wired like the
            // loaded blocks so deletion and total recalculation work.
            ControlSwzkView controlSwzkView = new ControlSwzkView(getActivity(), true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            controlSwzkView.setLayoutParams(params);
            controlSwzkView.setTitle("实物状况1");
            // The position is the current child count, 0 for this first block.
            controlSwzkView.setPostion(llView.getChildCount());
            controlSwzkView.setDelVisibility(true);
            controlSwzkView.setOnItemDelClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Deletion asks for confirmation and renumbers the remaining blocks in
                    // initDialog.
                    initDialog(llView, tvNum, position);

                }
            });
            controlSwzkView.setOnEventListener(new ControlSwzkView.OnEventListener() {
                @Override
                public void onTotalAmountChanged(String totalValue) {
                    // Any block total change sums all blocks again into the total_price row.
                    calcTotalAmount();
                }
            });
            llView.addView(controlSwzkView);
            showNum(llView, tvNum);
        }

        // Each fixed date field opens the year-month-day picker, which writes the result back as
        // yyyy-MM-dd.
        csTDQSRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csTDQSRQ);
            }
        });
        csTDZZRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csTDZZRQ);
            }
        });
        ciJGRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(ciJGRQ);
            }
        });

        // Outside development degree: two options whose ids, 3 and 5, are the values checked on
        // the level view.
        csZDWKFCD.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("3", "三通（通路、通电、供水）", false));
                items.add(new ListItem("5", "五通（通路、通电、供水、排水、通讯）", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen ListItem id, "3" or "5", is parsed to int and checked.
                        // csZDWKFCD drives outDevelopLevelView and csZDNKFCD drives
                        // inDevelopLevelView.
                        outDevelopLevelView.check(Integer.parseInt(items.get(position).getId()));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Same two options for the inside degree, applied to inDevelopLevelView.
        csZDNKFCD.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("3", "三通（通路、通电、供水）", false));
                items.add(new ListItem("5", "五通（通路、通电、供水、排水、通讯）", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        inDevelopLevelView.check(Integer.parseInt(items.get(position).getId()));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Each selector asks for its dictionary on click, tagged with its own view id so get_dict
        // knows which selector to fill. Both purchase-count selectors use the same dictionary
        // type.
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
        // Checking one completion-date basis unchecks the other. Unchecking leaves both off, which
        // getQYZK records as type 0.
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
        // Starts with no data; rows arrive from survey_get or survey_fy_get. Stable ids are turned
        // on for this adapter.
        qyzkListAdpter = new QyzkListAdapter(getActivity(), null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_qyzk.setLayoutManager(mLayoutManager);
        qyzkListAdpter.setHasStableIds(true);
        recycler_qyzk.setAdapter(qyzkListAdpter);
        qyzkListAdpter.setOnItemClickListener(new QyzkListAdapter.OnButtonClickListener() {
            @Override
            public void onReuseClick() {
                // The reuse row's number reaches locationNo only through getQYZK, and only while
                // the rights section is expanded, so the rows are read first.
                getQYZK();//先获取当前的填写了的值
                // With no number typed, a survey is picked from a list instead, and the pick
                // returns under request code 1002.
                if (TextUtils.isEmpty(locationNo)) {//点击复用
                    Intent intent = new Intent(getActivity(), SurveyListSelectorActivity.class);
                    intent.putExtra("surveyId", mSurvey_id);
                    // The picker receives this survey's id and the type "fylx".
                    intent.putExtra("type", "fylx");
                    startActivityForResult(intent, 1002);
                } else {
                    // A typed number must be exactly 13 characters and differ from this survey's
                    // own location number before it is looked up.
                    if (locationNo.length() < 13 | locationNo.length() > 13) {
                        ToastUtil.showShortToast("查勘编号最少为13位");
                    } else if (locationNo.equals(mRequest.getLocation_no())) {
                        ToastUtil.showShortToast("查勘编号不能和当前查勘编号相同");
                    } else if (locationNo.length() == 13 & !locationNo.equals(mRequest.getLocation_no())) {
                        // Looks the typed number up through the presenter's survey_get_no.
                        keywordReq keywordReq = new keywordReq();
                        keywordReq.setKeyword(locationNo);
                        mPresenter.survey_get_no(keywordReq);
                    }
                }
            }

            // Choice rows open a list built from the row's list_class strings.
            @Override
            public void onClick(CaptionSelectView csSelect, QyzkEntity  item) {
                List<String> list_class = item.getList_class();
                showSelectDialog(list_class,item, csSelect);
            }
            // Long press reopens the co-ownership description dialog, but only for the exact value
            // "按份共有". A type picked in this session takes precedence over the have_type loaded
            // from the server.
            @Override
            public void onLongClick(CaptionSelectView csSelect,QyzkEntity item) {
                if (type.equals("")) {
                    if (StringUtils.getString(mRequest.getHave_type()).equals("按份共有")) {
                        addRemark("共有情况说明","请输入共有情况说明!");
                    }
                } else {
                    if (type.equals("按份共有")) {
                        addRemark("共有情况说明","请输入共有情况说明!");
                    }
                }
            }
            // Date rows use the same picker as the fixed date fields.
            @Override
            public void onDateClick(CaptionSelectView csSelect, QyzkEntity item) {
                showTimePicker(csSelect);
            }
        });
        // Area-condition rows; their values are read back by getQWZK.
        qwzkListAdpter = new QwzkListAdapter(getActivity(), null);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_qwzk.setLayoutManager(mLayoutManager1);
        recycler_qwzk.setAdapter(qwzkListAdpter);
    }

    /**
     * The request carries the selector's view id, and get_dict switches on that id to open the
     * matching selector's dialog.
     */
    private void addDictDataListener(CaptionSelectView selectView,String dict_type){
        selectView.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.get_dict(dict_type, selectView.getId());
            }
        });
    }



    @Override
    public void initListeners() {
        // Building the map here means mBaiduMap exists before the first survey_get calls
        // onLocation and addMarker.
        initMapStatus();
    }

    /**
     * Builds a static map: zoom buttons, scale bar, and zoom and scroll gestures are all off, so
     * the view only shows the point. Taps on the surrounding frame open the full map screen.
     */
    private void initMapStatus() {
        BaiduMapOptions options = new BaiduMapOptions();
        //不显示缩放按钮
        options.zoomControlsEnabled(false);
        //不显示比例尺
        options.scaleControlEnabled(false);
        //不允许手势变化，即不能通过手势改变比例尺、中心点
        options.zoomGesturesEnabled(false);
        options.scrollGesturesEnabled(false);
        bmapView = new MapView(mContext, options);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlMap.addView(bmapView, params);
        mBaiduMap = bmapView.getMap();
    }

    /**
     * Centres the map on the point at zoom 18 and adds a marker there. onLocation calls it with
     * stored coordinates or a fresh fix.
     */
    private void addMarker(LatLng point) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // Returning true marks marker taps as handled by this listener.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                extraInfo.getInt("id");
                return true;
            }
        });
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        Bundle bundle = new Bundle();
        // The marker carries an empty bundle as extra info.
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .extraInfo(bundle);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Co-ownership type from the most recent pick in any rights choice row; while empty,
     * onLongClick falls back to the loaded have_type.
     */
    private String type = "";//共有情况

    /**
     * Clicks bound by this annotation are dispatched on view id in the switch below.
     */
    @OnClick({2131296974, 2131297216, 2131297217, 2131297218, 2131297219, 2131297220, 2131297208, 2131296895,
            2131297213, 2131297209, 2131297180, 2131297738, 2131296994, 2131297821, 2131297776, 2131297210, 2131296370,
            2131296381})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDeleteAudit://批量删除
                InfoDialog dialog = new InfoDialog(mContext, "", "是否删除全部人员？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确认");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Empties the list and adds one new entity, so one entry remains after a
                        // full delete.
                        mPersonList.removeAll(mPersonList);
                        biz_survey_byEntity entity = new biz_survey_byEntity();
                        mPersonList.add(entity);
                        mPersonAdapter.notifyDataSetChanged();
                        ivDeleteAudit.setVisibility(View.GONE);
                    }
                });
                dialog.show();
                break;
            case R.id.frame://穿透地图
                // Without lat the full map is not opened and the user is asked to sign in first.
                if (TextUtils.isEmpty(mRequest.getLat())) {
                    ToastUtil.showShortToast("请先签到");
                } else {
                    // Stops the repeating location updates before leaving for the map screen.
                    if (mLocationClient != null) {
                        mLocationClient.stop();
                    }
                    Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                    intent.putExtra("survey_id", mSurvey_id);
                    intent.putExtra("project_id", mProject_id);
                    intent.putExtra("city_name", mCityName);
                    // pg_type2_id comes straight from the fragment arguments.
                    intent.putExtra("pg_type2_id", getArguments().getInt("pg_type2_id"));
                    intent.putExtra("calculate_template_name", calculate_template_name);
                    intent.putExtra("pg_type3", pg_type3);
                    intent.putExtra("address", address);
                    Log.w(TAG, "local_lat=" + mRequest.getLoca_lat());
                    Log.w(TAG, "local_lng=" + mRequest.getLocal_lng());
                    Log.w(TAG, "lat=" + mRequest.getLat());
                    Log.w(TAG, "lng=" + mRequest.getLng());
                    Log.w(TAG, "mProject_id=" + mProject_id);
                    if (mRequest != null) {
                        intent.putExtra("local_lat", mRequest.getLoca_lat());
                        intent.putExtra("local_lng", mRequest.getLocal_lng());
                        intent.putExtra("lat", mRequest.getLat());
                        intent.putExtra("lng", mRequest.getLng());
                    }
                    // Request code 1003: an OK result reloads the survey in onActivityResult.
                    startActivityForResult(intent, 1003);
                }
                break;
            case R.id.ivPhoto://照片
                // The photo screen gets the type, survey, project and survey number from the
                // loaded request.
                if (mRequest != null) {
                    Intent intent = new Intent(getActivity(), PhotoActivity.class);
                    intent.putExtra("type_id", mRequest.getPg_type3_id());
                    intent.putExtra("survey_id", mSurvey_id);
                    intent.putExtra("project_id", mProject_id);
                    intent.putExtra("project_no", mProject_no);
                    intent.putExtra("survey_no", mRequest.getLocation_no());
                    startActivity(intent);
                }
                break;
            case R.id.btnButton:
                // Marks this save as a submission; survey_add_ok then calls submitSurvey instead
                // of reloading.
                isSubmit = true;
                doSave();
                break;
            case R.id.llSign://签到
                // true makes the next location fix post a sign-in instead of only moving the
                // marker.
                onLocation(true);
                break;
            case R.id.llSignature:
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                Intent intent = new Intent(getActivity(), SurveySignActivity.class);
                intent.putExtra("survey_id", mSurvey_id);
                intent.putExtra("survey_no", mRequest.getLocation_no());
                intent.putExtra("signUrl", mRequest.getSig_image_url());
                intent.putExtra("project_no", mProject_no);
                // Request code 1004: an OK result reloads the survey.
                startActivityForResult(intent, 1004);
                break;
            case R.id.llTitle1://区位状况
                // Each title toggles its section and swaps the arrow icon; setBounds is needed
                // because setCompoundDrawables draws with the bounds exactly as set.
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
            case R.id.llTitle2://实物状况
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
            case R.id.llTitle3://权益状况
                if (llContent3.getVisibility() == View.GONE) {
                    llContent3.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvRight3.setCompoundDrawables(null, null, drawable, null);
                    // Opening the rights section reloads the survey, because the total-price
                    // caption check in survey_get only runs while this section is visible.
                    mPresenter.survey_get(new IdReqRes(mSurvey_id));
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
            case R.id.tvAddSwzk:
                ControlSwzkView controlSwzkView = new ControlSwzkView(getActivity(), true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                controlSwzkView.setLayoutParams(params);
                // A new block is numbered after the existing ones: with two blocks present it is
                // titled 实物状况3 at position 2.
                controlSwzkView.setTitle("实物状况" + (llView.getChildCount() + 1));
                controlSwzkView.setPostion(llView.getChildCount());
                controlSwzkView.setZKFields(mFieldConfigs);//设置下拉框配置
                controlSwzkView.setOnItemDelClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        initDialog(llView, tvNum, position);
                    }
                });
                controlSwzkView.setOnEventListener(new ControlSwzkView.OnEventListener() {
                    @Override
                    public void onTotalAmountChanged(String totalValue) {
                        calcTotalAmount();
                    }
                });
                llView.addView(controlSwzkView);
                showNum(llView, tvNum);
                // The section is expanded and scrolled to the bottom so the new block shows, and
                // the batch delete is wired up again.
                llContent2.setVisibility(View.VISIBLE);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_up);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvRight2.setCompoundDrawables(null, null, drawable1, null);
                scrollview.fullScroll(View.FOCUS_DOWN);
                deleteDialog();
                break;
            case R.id.tvCalc:
                getQYZK();//获取已填入的list的数据

                // Builds the pipe-separated key for the realization-cost request from fields
                // cached by getQYZK: area, purpose, buyer count, seller count, purchase time, 是 or
                // 否, original cost, the constant 100, house right nature, land right nature and
                // street id. While the rights section is collapsed getQYZK reads nothing, so the
                // earlier cached values, initially empty strings, are sent.
                StringBuffer sb = new StringBuffer();
                sb.append(house_builtup_area);
                sb.append("|");//建筑面积
                sb.append(house_purpose_name);
                sb.append("|");//用途
                sb.append(buyer_purchase_num_name);
                sb.append("|");//买方购置套数
                sb.append(seller_purchase_num_name);
                sb.append("|");//卖方购置套数
                sb.append(purchase_time_name);
                sb.append("|");//购置时间
                // is_free starts false, so 否 is sent until the is_free row has been read.
                sb.append(is_free ? "是" : "否");
                sb.append("|");//是否免费
                sb.append(original_purchase_cost);//购置成本
                sb.append("|");
                sb.append(100);
                sb.append("|");
                sb.append(houses_right_nature_name);//房屋权利性质
                sb.append("|");
                sb.append(land_right_nature_name);//土地权利性质
                sb.append("|");
                sb.append(mRequest.getStreet_id());//街道

                KeywordReqRes reqRes = new KeywordReqRes(sb.toString());
                // The reply arrives in get_realize_cost.
                mPresenter.get_realize_cost(reqRes);
                break;
            case R.id.tvFY://复用
                // Only an empty number opens the survey picker under code 1002; a typed number
                // does nothing in this case.
                if (TextUtils.isEmpty(etLocationNo.getText().toString())) {
                    Intent intent2 = new Intent(getActivity(), SurveyListSelectorActivity.class);
                    startActivityForResult(intent2, 1002);
                    return;
                }
                break;
            case R.id.llSign2:
                onLocation(true);
                break;
            case R.id.btnReCallButton:
                // Asks for confirmation, then requests a resurvey only for an existing survey; the
                // reply shows in resurvey_ok.
                SweetAlertDialog dialog1 = new SweetAlertDialog(mContext,
                        SweetAlertDialog.NORMAL_TYPE).setTitleText("请确定是否重新查勘？")
                        .setCancelText("取消").setConfirmText("确定")
                        .showCancelButton(true).setConfirmClickListener(
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        dialog.dismiss();
                                        if (mSurvey_id != 0) {
                                            mPresenter.resurvey(new IdReqRes(mSurvey_id));
                                        }
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.cancel();
                            }
                        });
                dialog1.show();
                break;
        }
    }


    /**
     * Carries the mode of the latest onLocation call into the location listener. The listener is
     * registered once and reused by later calls, so it reads this field instead of a parameter.
     */
    private boolean mSign = false;

    /**
     * Places a marker from stored coordinates when it can, otherwise starts live positioning.
     * Without loca_lat and local_lng, lat and lng are used unless they are empty or equal to the
     * string "0.1"; otherwise loca_lat and local_lng are shown. With isSign true and usable stored
     * coordinates, only a marker is placed and no sign-in is sent.
     */
    private void onLocation(boolean isSign) {
        mSign = isSign;
        if (TextUtils.isEmpty(mRequest.getLoca_lat()) && TextUtils.isEmpty(mRequest.getLocal_lng())) {//未签到
            if (mRequest.getLat() != null && mRequest.getLng() != null && !mRequest.getLat().equals("") && !mRequest.getLng().equals("") && !mRequest.getLat().equals("0.1") && !mRequest.getLng().equals("0.1")) {
                LatLng lng = new LatLng(StringUtils.parseDouble(mRequest.getLat()), StringUtils.parseDouble(mRequest.getLng()));
                addMarker(lng);
            } else {
                if (mLocationClient == null) {
                    // Built once, with options for GPS, bd09ll coordinates, a scan span of 1000 ms
                    // and an address with each fix.
                    mLocationClient = new LocationClient(getActivity());
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);
                    option.setCoorType("bd09ll"); // 设置坐标类型
                    option.setScanSpan(1000);
                    option.setIsNeedAddress(true);
                    mLocationClient.setLocOption(option);
                    // The listener stops the client once a fix arrives, so each start normally
                    // gives one update.
                    mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            // The city is recorded for the map screen on every fix.
                            mCityName = location.getCity();
                            progressDismiss();
                            if (location != null) {
                                mLocationClient.stop();
                                try {
                                    // Shows the fix's address parts on the sign checkbox; a
                                    // NullPointerException while building the text is logged and
                                    // ignored.
                                    chkSignAddress.setText(location.getCity() +
                                            location.getDistrict() +
                                            location.getTown() +
                                            location.getStreet() +
                                            location.getStreetNumber());
                                } catch (NullPointerException e) {
                                    Log.d("error", e.getMessage());
                                }
                            }
                            if (mSign) {
                                // Sign-in also requires the GPS provider to be enabled on the
                                // device, not only a fix.
                                final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                                Boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                if (gpsEnable) {
                                    BizSurveySignInReqRes req = new BizSurveySignInReqRes();
                                    req.setLat(location.getLatitude() + "");
                                    req.setLng(location.getLongitude() + "");
                                    req.setSurvey_id(mSurvey_id);
                                    // The sign address joins city, district, town, street and
                                    // number, each passed through StringUtils.getString. An empty
                                    // result asks the user to sign in again and sends nothing.
                                    req.setSign_address(StringUtils.getString(location.getCity()) +
                                            StringUtils.getString(location.getDistrict()) +
                                            StringUtils.getString(location.getTown()) +
                                            StringUtils.getString(location.getStreet()) +
                                            StringUtils.getString(location.getStreetNumber()));
                                    if (req.getSign_address() == null) {
                                        ToastUtil.showShortToast("请重新签到");
                                        return;
                                    } else if (req.getSign_address() != null && req.getSign_address().equals("")) {
                                        ToastUtil.showShortToast("请重新签到");
                                        return;
                                    }
                                    // Success arrives in survey_sign_in_ok.
                                    mPresenter.survey_sign_in(req);
                                } else {
                                    ToastUtil.showShortToast("你的GPS定位未开启");
                                    return;
                                }
                            } else {
                                // Outside sign-in mode the fix only moves the map marker.
                                LatLng lng = new LatLng(location.getLatitude(), location.getLongitude());
                                addMarker(lng);
                            }
                        }
                    });
                    mLocationClient.start();
                } else {
                    // Later calls restart the existing client, which reuses the listener and reads
                    // mSign again.
                    mLocationClient.start();
                }
            }
        } else {
            // Surveys with sign-in coordinates show that point on the map.
            if (!mRequest.getLoca_lat().equals("") || !mRequest.getLocal_lng().equals("")) {
                LatLng lng = new LatLng(StringUtils.parseDouble(mRequest.getLoca_lat()), StringUtils.parseDouble(mRequest.getLocal_lng()));
                addMarker(lng);
            }else {
                if (mLocationClient == null) {
                    mLocationClient = new LocationClient(getActivity());
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);
                    option.setCoorType("bd09ll"); // 设置坐标类型
                    option.setScanSpan(1000);
                    option.setIsNeedAddress(true);
                    mLocationClient.setLocOption(option);
                    // Same handling as the listener in the first branch: record city, show
                    // address, then sign in or place a marker according to mSign.
                    mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            mCityName = location.getCity();
                            progressDismiss();
                            if (location != null) {
                                mLocationClient.stop();
                                try {
                                    chkSignAddress.setText(location.getCity() +
                                            location.getDistrict() +
                                            location.getTown() +
                                            location.getStreet() +
                                            location.getStreetNumber());
                                } catch (NullPointerException e) {
                                    Log.d("error", e.getMessage());
                                }
                            }
                            if (mSign) {
                                final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                                Boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                if (gpsEnable) {
                                    BizSurveySignInReqRes req = new BizSurveySignInReqRes();
                                    req.setLat(location.getLatitude() + "");
                                    req.setLng(location.getLongitude() + "");
                                    req.setSurvey_id(mSurvey_id);
                                    req.setSign_address(StringUtils.getString(location.getCity()) +
                                            StringUtils.getString(location.getDistrict()) +
                                            StringUtils.getString(location.getTown()) +
                                            StringUtils.getString(location.getStreet()) +
                                            StringUtils.getString(location.getStreetNumber()));
                                    if (req.getSign_address() == null) {
                                        ToastUtil.showShortToast("请重新签到");
                                        return;
                                    } else if (req.getSign_address() != null && req.getSign_address().equals("")) {
                                        ToastUtil.showShortToast("请重新签到");
                                        return;
                                    }
                                    mPresenter.survey_sign_in(req);
                                } else {
                                    ToastUtil.showShortToast("你的GPS定位未开启");
                                    return;
                                }
                            } else {
                                LatLng lng = new LatLng(location.getLatitude(), location.getLongitude());
                                addMarker(lng);
                            }
                        }
                    });
                    mLocationClient.start();
                } else {
                    mLocationClient.start();
                }
            }
        }
    }

    /**
     * Applies a loaded survey: request, rows, person chips, field configuration, condition blocks,
     * visibility of the sign, control and bottom areas, and every fixed form field.
     */
    @Override
    public void survey_get(BizSurveyReqRes data) {
        // Replaces the shared request; later reads in this method and every save use this object.
        mRequest = data;
        // Rows are filled only when empty, so a reload after saving keeps the rows already on
        // screen along with what was typed into them.
        if (qyzkListAdpter.getData().size() == 0) {//判断集合中是否有数据
            qyzkListAdpter.setNewData(data.getQYZK());
        }
        if (qwzkListAdpter.getData().size() == 0) {
            qwzkListAdpter.setNewData(data.getQWZK());
        }
        // A new person adapter is bound to the current list on every load; its data is swapped for
        // the loaded list at the end of this method.
        mPersonAdapter = new SurveyByAdapter(mPersonList);
        rvFZKCY.setLayoutManager(new FlowLayoutManager(
                mContext, true));
        rvFZKCY.setNestedScrollingEnabled(false);
        rvFZKCY.setAdapter(mPersonAdapter);
        // Checked against the list as it stood before this load.
        if (mPersonList.size() > 1) {
            ivDeleteAudit.setVisibility(View.VISIBLE);
        }
        // The add and delete handler is installed only when the project status is 1 or below and
        // the current user's id, parsed as an int, equals survey_by. The entity added here goes
        // into the list that is replaced further down.
        if (mProjectStatus <= 1 & data.getSurvey_by() == Integer.parseInt(PreferencesManager.getInstance().getUserId())) {
            biz_survey_byEntity entity = new biz_survey_byEntity();
            mPersonList.add(entity);
            mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    biz_survey_byEntity entity = mPersonAdapter.getItem(position);
                    // An entry with id -1 acts as the add button: it clears the shared selection
                    // and opens the department picker, fetching the department tree first if none
                    // is cached.
                    if (entity.getId() == -1) {
                        if (App.SelectData != null) {
                            App.SelectData.clear();
                        }
                        if (deptList == null || deptList.size() == 0) {
                            initDeptList();
                        } else {
                            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                            intent.putExtra("deptList", (Serializable) deptList);
                            intent.putExtra("chooseMode", true);
                            startActivityForResult(intent, 1001);
                        }
                    } else {
                        InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确认");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Removes the first entry whose user id matches the tapped one;
                                // the batch delete is hidden once a single entry remains.
                                for (biz_survey_byEntity biz_survey_byEntity : mPersonList) {
                                    if (biz_survey_byEntity.getUser_id() == mPersonAdapter.getItem(position).getUser_id()) {
                                        mPersonList.remove(biz_survey_byEntity);
                                        break;
                                    }
                                }
                                if (mPersonList.size() == 1) {
                                    ivDeleteAudit.setVisibility(View.GONE);
                                }
                                mPersonAdapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                    }
                }
            });

        }
        // Each SWZK entry becomes a field config whose list_class options are joined with "|";
        // options A and B give "A|B".
        if (data.getSWZK().size() > 0) {
            for (int i = 0; i < data.getSWZK().size(); i++) {
                String listClass = String.join("|", data.getSWZK().get(i).getList_class());
                mFieldConfigs.add(new sys_field_configEntity(data.getSWZK().get(i).getKey(), data.getSWZK().get(i).getDict_label(),listClass ));
            }
            LogUtils.d("mFieldConfigs",new Gson().toJson(mFieldConfigs));
        }

        // The blocks are cleared here and rebuilt below from the survey objects.
        llView.removeAllViews();
        pg_type3 = data.getPg_type3() + "";

        // data_type 5 with project status 1 shows the recall bar, and any other data_type hides
        // it; data_type 5 with another status leaves it as it was.
        if (getArguments().getInt("data_type") == 5) {
            if (mRequest.getProjectModel().getStatus() == 1) {
                llReCallBottom.setVisibility(View.VISIBLE);
            }
        } else {
            llReCallBottom.setVisibility(View.GONE);
        }
        mProject_id = data.getProject_id();
        // After the loop, id and biz_survey_objectEntity refer to the last survey object; with no
        // objects they keep their earlier values.
        for (int i = 0; i < data.getSurveyObjectList().size(); i++) {
            id = data.getSurveyObjectList().get(i).getId();
            biz_survey_objectEntity = data.getSurveyObjectList().get(i);
        }
        // Template name passed on to the map screen.
        calculate_template_name = data.getCalculate_template_name();
        // With lat non-empty the hint appears only when loca_lat is exactly ""; an empty lat hides
        // it, and a null lat leaves it unchanged.
        if (mRequest.getLat() != null) {
            if (!mRequest.getLat().equals("")) {
                if (mRequest.getLoca_lat() != null && mRequest.getLoca_lat().equals("")) {
                    tvHint.setVisibility(View.VISIBLE);
                }
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }
        // false: if a live fix is needed, it only positions the marker.
        onLocation(false);//获取定位地址
        // Only when both loca_lat and lat are present is the distance between the two points
        // computed, and a value over 100 shows the mismatch warning.
        if (!TextUtils.isEmpty(mRequest.getLoca_lat()) && !TextUtils.isEmpty(mRequest.getLat())) {
            double distance = StringUtils.getDistance(StringUtils.parseDouble(data.getLng()), StringUtils.parseDouble(data.getLat()), StringUtils.parseDouble(data.getLocal_lng()), StringUtils.parseDouble(data.getLoca_lat()));
            if (distance > 100) {
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText("当前项目现场签到位置与标注位置不一致，请认真核实");
            } else {
                tvDistance.setVisibility(View.GONE);
            }
        }

        // A survey without lat opened from home_count shows the sign-in row. Every other case
        // shows the controls and photo button, and adds the bottom bar when loca_lat is set,
        // submit_status is not 1 and the current user is survey_by.
        if (TextUtils.isEmpty(mRequest.getLat()) & getArguments().getString("home").equals("home_count")) {
            llSign.setVisibility(View.VISIBLE);
        } else {
            llSign.setVisibility(View.GONE);
            llControl.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mRequest.getLoca_lat()) && mRequest.getSubmit_status() != 1) {
                String user_id = mRequest.getSurvey_by() + "";
                if (PreferencesManager.getInstance().getUserId().equals(user_id)) {
                    llBottom.setVisibility(View.VISIBLE);
                    Log.d("user_id", "--" + PreferencesManager.getInstance().getUserId() + "--");
                    Log.d("user_id", "--" + mRequest.getSurvey_by() + "--");
                }
            }
        }
        tvCKR.setText("查勘人：" + mRequest.getSurvey_by_name());
        // The address line and the address field share the same three-part text.
        tvAddress.setText(StringUtils.getString(data.getLocated_prefix()) + " " + StringUtils.getString(data.getLocated() + " " + StringUtils.getString(data.getLocated_houses())));
        address = StringUtils.getString(data.getLocated_prefix()) + " " + StringUtils.getString(data.getLocated() + " " + StringUtils.getString(data.getLocated_houses()));

        // Copies the loaded values into the fixed fields; numeric values are appended to "" so
        // they show as text.
        csFWJG.setValue(mRequest.getHouses_structure_name());
        ciBDCQZH.setValue(mRequest.getOwnership_num());
        ciBDCDYH.setValue(mRequest.getOwnership_unit_num());
        ciQLR.setValue(mRequest.getOwner());
        chkDW.setChecked(mRequest.isIs_unit());
        ciGYQK.setValue(mRequest.getHave_type());
        ciGYQKTEXT.setValue(mRequest.getHave_type_describe());
        // The co-ownership description shows only when have_type contains "按份".
        ciGYQKTEXT.setVisibility(StringUtils.getString(mRequest.getHave_type()).contains("按份") ? View.VISIBLE : View.GONE);
        ciZDZLQZ.setValue(mRequest.getLocated_prefix());
        ciZDZL.setValue(mRequest.getLocated());
        ciFWZL.setValue(mRequest.getLocated_houses());
        csTDQLLX.setValue(mRequest.getLand_right_type_name());
        csTDQLXZ.setValue(mRequest.getLand_right_nature_name());
        csFWQLLX.setValue(mRequest.getHouses_right_type_name());
        csFWQLXZ.setValue(mRequest.getHouses_right_nature_name());
        csTDYT.setValue(mRequest.getLand_purpose_name());
        csFWYT.setValue(mRequest.getHouse_purpose_name());
        ciGYZDMJ.setValue(mRequest.getLand_use_area() + "");
        ciFTTDSYQMJ.setValue(mRequest.getLand_apportioned_area());
        ciJZMJ.setValue(mRequest.getHouse_builtup_area() + "");
        ciFTMJ.setValue(mRequest.getHouse_apportioned_area());
        ciZYMJ.setValue(mRequest.getHouse_inside_area() + "");
        csTDQSRQ.setValue(mRequest.getLand_start_date());
        csTDZZRQ.setValue(mRequest.getLand_end_date());
        ciJGRQ.setValue(mRequest.getConstruction_comlete_date());
        ciZH.setValue(mRequest.getBuilding_name());
        ciFH.setValue(mRequest.getRoom_num());
        ciZLC.setValue(mRequest.getFloor_total());
        ciSZLC.setValue(mRequest.getFloor());
        ciFH.setValue(mRequest.getRoom_num());
        ciFJ1.setValue(mRequest.getSupplement_1());
        ciFJ2.setValue(mRequest.getSupplement_2());
        ciSZD.setValue(mRequest.getFour_east());
        ciSZX.setValue(mRequest.getFour_west());
        ciSZN.setValue(mRequest.getFour_south());
        ciSZB.setValue(mRequest.getFour_north());
        ciQUANYZK1.setValue(mRequest.getRights_condition_1());
        ciQUANYZK2.setValue(mRequest.getRights_condition_2());
        ciQUANYZK3.setValue(mRequest.getRights_condition_3());
        ciQUANYZK4.setValue(mRequest.getRights_condition_4());
        ciQUANYZK5.setValue(mRequest.getRights_condition_5());
        ciQUANYZK6.setValue(mRequest.getRights_condition_6());
        ciFDYXCK.setValue(mRequest.getLegal_priority_payment() + "");
        ciPGJZ.setValue(mRequest.getAssess_value() + "");
        ciBXFY.setValue(mRequest.getRealize_cost() + "");
        csMFGZTS1.setValue(mRequest.getBuyer_purchase_num_name());
        csMFGZTS2.setValue(mRequest.getSeller_purchase_num_name());
        csGZSJ.setValue(mRequest.getPurchase_time_name());
        chkWC.setChecked(mRequest.isIs_free());
        ciYGZCB.setValue(mRequest.getOriginal_purchase_cost() + "");
        ciQYZK1.setValue(mRequest.getArea_condition_1());
        ciQYZK2.setValue(mRequest.getArea_condition_2());
        ciQYZK3.setValue(mRequest.getArea_condition_3());
        ciQYZK4.setValue(mRequest.getArea_condition_4());
        ciQYZK5.setValue(mRequest.getArea_condition_5());
        ciQYZK6.setValue(mRequest.getArea_condition_6());
        ciQYZK7.setValue(mRequest.getArea_condition_7());
        ciQYZK8.setValue(mRequest.getArea_condition_8());
        ciQYZK9.setValue(mRequest.getArea_condition_9());
        ciQYZK10.setValue(mRequest.getArea_condition_10());
        ciQYZK11.setValue(mRequest.getArea_condition_11());
        ciQYZK12.setValue(mRequest.getArea_condition_12());
        etTSSX.setText(mRequest.getRemark());
        ciHJZJ.setValue(mRequest.getTotal_price() + "");
        inDevelopLevelView.setChecked(mRequest.getInside_degree());
        outDevelopLevelView.setChecked(mRequest.getOutside_degree());
        // 1 and 2 select the completion-date basis; any other value clears both boxes.
        if (mRequest.getConstruction_comlete_type() == 1) {//竣工
            chkGSRQ.setChecked(true);
        } else if (mRequest.getConstruction_comlete_type() == 2) {//不动产
            chkBLDN.setChecked(true);
        } else {//都没选
            chkGSRQ.setChecked(false);
            chkBLDN.setChecked(false);
        }
        //当为true 添加数据
        if (isAdd == true) {
            // Each survey object becomes a block numbered from its list index, created with the
            // project's technical-report flag and the object's id.
            if (mRequest.getSurveyObjectList().size() > 0) {
                for (int i = 0; i < mRequest.getSurveyObjectList().size(); i++) {
                    biz_survey_objectEntity biz_survey_objectEntity = mRequest.getSurveyObjectList().get(i);
                    id = biz_survey_objectEntity.getId();
                    swzkView = new ControlSwzkView(getActivity(), mRequest.getProjectModel().isIs_technical_reports(),biz_survey_objectEntity.getId());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    swzkView.setLayoutParams(params);
                    swzkView.setTitle("实物状况" + (i + 1));
                    swzkView.setPostion(i);
                    swzkView.setDelVisibility(true);
                    swzkView.setOnItemDelClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            initDialog(llView, tvNum, position);
                        }
                    });
                    // Fills the block from its survey object before the total listener is
                    // attached.
                    swzkView.setValue(biz_survey_objectEntity);
                    swzkView.setOnEventListener(new ControlSwzkView.OnEventListener() {
                        @Override
                        public void onTotalAmountChanged(String totalValue) {
                            calcTotalAmount();
                        }
                    });
                    llView.addView(swzkView);

                    if(llContent3.getVisibility() == View.VISIBLE){//合计总价与实物状况合计不一致时标记为手工取值
                        for (int j = 0; j < qyzkListAdpter.getData().size(); j++) {
                            // For the total_price row: when the block total is neither "" nor
                            // "0.0" and differs from the input, the caption gets a red 手工取值 tag,
                            // which getQYZK later treats as a manual total. The listener below
                            // keeps the tag in step with later edits.
                            CaptionInputView ciInputName = (CaptionInputView) recycler_qyzk.getChildAt(j).findViewById(R.id.ciInput);
                            if (qyzkListAdpter.getData().get(j).getKey() != null) {
                                if (qyzkListAdpter.getData().get(j).getKey().equals("total_price")) {
                                    if (!swzkView.getTotalValue().equals("") & !swzkView.getTotalValue().equals("0.0")) {
                                        if (!swzkView.getTotalValue().equals(ciInputName.getValue())) {
                                            ciInputName.setCaption("合计总价(万元)：" + "<font color = '#ff0000'><b>手工取值</b></font>");
                                        } else {
                                            ciInputName.setCaption("合计总价(万元)：");
                                        }
                                    }
                                    ciInputName.setOnEventListener(new CaptionInputView.OnEventListener() {
                                        @Override
                                        public void onTotalAmountChanged(String totalValue) {
                                            if (!swzkView.getTotalValue().equals(ciInputName.getValue())) {
                                                ciInputName.setCaption("合计总价(万元)：" + "<font color = '#ff0000'><b>手工取值</b></font>");
                                            } else {
                                                ciInputName.setCaption("合计总价(万元)：");
                                            }
                                            Log.d("hjzj_value",swzkView.getTotalValue()+"--");
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // The counter is refreshed after each block is added.
                    showNum(llView, tvNum);
                }
            }
            // Wires the batch delete for the rebuilt blocks.
            deleteDialog();
        }
        // Every block, including a blank one kept from before, gets the current dropdown
        // configuration.
        for (int i = 0; i < llView.getChildCount(); i++) {
            View childView = llView.getChildAt(i);
            if (childView instanceof ControlSwzkView) {
                ControlSwzkView swzkView = (ControlSwzkView) childView;
                swzkView.setZKFields(mFieldConfigs);
            }
        }
        Log.w(TAG, "surveyByList: " + new Gson().toJson(mRequest.getSurveyByList()));
        // The loaded list replaces the local one; while the status is 1 or below a new entity is
        // put in front.
        this.mPersonList = mRequest.getSurveyByList();
        if (mProjectStatus <= 1) {
            mPersonList.add(0, new biz_survey_byEntity());
        }
        mPersonAdapter.setNewData(mPersonList);
        mPersonAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the block at position after confirmation, then renumbers the rest. Deleting position
     * 1 of three leaves blocks titled 实物状况1 and 实物状况2 at positions 0 and 1, which keeps each
     * block's position equal to its child index.
     */
    public void initDialog(LinearLayout llView, TextView tvNum, int position) {
        InfoDialog dialog = new InfoDialog(mContext, "", "是否删除当前实物状况？");
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确认");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                llView.removeViewAt(position);
                showNum(llView, tvNum);
                for (int i = 0; i < llView.getChildCount(); i++) {
                    View childView = llView.getChildAt(i);
                    if (childView instanceof ControlSwzkView) {
                        ControlSwzkView swzkView = (ControlSwzkView) childView;
                        swzkView.setPostion(i);
                        swzkView.setTitle("实物状况" + (i + 1));
                    }
                }
                // The batch delete hides once no block is left.
                if (SurveyInfoFragment.this.llView.getChildCount() == 0) {
                    ivSwzkDeleteAudit.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the batch delete only when blocks exist. Confirming removes every block and hides the
     * icon and the counter.
     */
    public void deleteDialog() {
        if (llView.getChildCount() != 0) {
            ivSwzkDeleteAudit.setVisibility(View.VISIBLE);
            ivSwzkDeleteAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoDialog dialog = new InfoDialog(mContext, "", "是否删除全部实物状况？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ivSwzkDeleteAudit.setVisibility(View.GONE);
                            tvNum.setVisibility(View.GONE);
                            llView.removeAllViews();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Reuse result: the rights rows are replaced with those of the chosen survey.
     */
    @Override
    public void survey_fy_get(BizSurveyReqRes data) {
        qyzkListAdpter.setNewData(data.getQYZK());
        qyzkListAdpter.notifyDataSetChanged();
    }

    private boolean isSubmit = false;

    /**
     * After a successful save, a save started by the submit button goes on to submitSurvey with
     * the project and survey ids; any other save shows a toast and reloads. The host listener is
     * told in both cases.
     */
    @Override
    public void survey_add_ok() {
        if (isSubmit) {
            // Cleared before submitting, so a later plain save reloads instead of submitting.
            isSubmit = false;
            BizUpdateReportUserIdReqRes req = new BizUpdateReportUserIdReqRes();
            req.setProject_id(mRequest.getProjectModel().getId());
            req.setSurvey_id(mSurvey_id);
            mPresenter.submitSurvey(req);
        } else {
            ToastUtil.showShortToast("保存成功");
            mPresenter.survey_get(new IdReqRes(mSurvey_id));
        }
        if (mListener != null) {
            mListener.onSaveAfter();
        }
    }

    /**
     * Code -99 means a report-writing lead must be chosen: group members of type 2 for the
     * project's business type are requested, and get_groupperson_list shows the picker.
     */
    @Override
    public void survey_add_err(int code, String msg) {
        if (code == -99) {//选择报告撰写负责人
            ToastUtil.showShortToast(msg);
            GroupPersonnelUserReqRes req = new GroupPersonnelUserReqRes();
            req.setDict_data_id(mRequest.getProjectModel().getBiz_type_id());
            req.setGroup_type(2);
            req.setProject_id(mRequest.getProject_id());
            mPresenter.get_groupperson_list(req, 2);
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    /**
     * Announces the sign-in on the event bus, reveals the controls, reloads the survey and opens
     * the map at the returned point. Its OK return under code 1003 reloads once more.
     */
    @Override
    public void survey_sign_in_ok(BizSurveySignInReqRes res) {
        ToastUtil.showShortToast("签到成功");
        EventBus.getDefault().post(new SignEvent("signSuccess"));
        llSign.setVisibility(View.GONE);
        llControl.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.VISIBLE);
        mPresenter.survey_get(new IdReqRes(mSurvey_id));
        Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
        intent.putExtra("survey_id", mSurvey_id);
        intent.putExtra("project_id", mProject_id);
        intent.putExtra("pg_type3", pg_type3);
        intent.putExtra("lat", res.getLat());
        intent.putExtra("lng", res.getLng());

        intent.putExtra("calculate_template_name", calculate_template_name);
        intent.putExtra("pg_type2_id", getArguments().getInt("pg_type2_id"));
        startActivityForResult(intent, 1003);
    }

    /**
     * Routes dictionary replies by the view id sent with the request.
     */
    @Override
    public void get_dict(int id, List<DictEntity> dictList) {
        switch (id) {
            case R.id.ciQY_ZK1:
                // Reads indexes 0 to 11, so the POI_Search dictionary must hold at least twelve
                // entries.
                ciQYZK1.setCaption(dictList.get(0).getDict_label());
                ciQYZK2.setCaption(dictList.get(1).getDict_label());
                ciQYZK3.setCaption(dictList.get(2).getDict_label());
                ciQYZK4.setCaption(dictList.get(3).getDict_label());
                ciQYZK5.setCaption(dictList.get(4).getDict_label());
                ciQYZK6.setCaption(dictList.get(5).getDict_label());
                ciQYZK7.setCaption(dictList.get(6).getDict_label());
                ciQYZK8.setCaption(dictList.get(7).getDict_label());
                ciQYZK9.setCaption(dictList.get(8).getDict_label());
                ciQYZK10.setCaption(dictList.get(9).getDict_label());
                ciQYZK11.setCaption(dictList.get(10).getDict_label());
                ciQYZK12.setCaption(dictList.get(11).getDict_label());
                break;
            case R.id.ciGYQK:
                showSelectorDialog(dictList, ciGYQK);//共有情况
                break;
            case R.id.csFWJG:
                showSelectorDialog(dictList,csFWJG);
                break;
            case R.id.csFWQLXZ:
                showSelectorDialog(dictList, csFWQLXZ);
                break;
            case R.id.csFWQLLX:
                showSelectorDialog(dictList, csFWQLLX);
                break;
            case R.id.csTDQLXZ:
                showSelectorDialog(dictList, csTDQLXZ);
                break;
            case R.id.csTDQLLX:
                showSelectorDialog(dictList, csTDQLLX);
                break;
            case R.id.csFWYT:
                showSelectorDialog(dictList, csFWYT);
                break;
            case R.id.csTDYT:
                showSelectorDialog(dictList, csTDYT);
                break;
            case R.id.csMFGZTS1:
                showSelectorDialog(dictList, csMFGZTS1);
                break;
            case R.id.csMFGZTS2:
                showSelectorDialog(dictList, csMFGZTS2);
                break;
            case R.id.csGZSJ:
                showSelectorDialog(dictList, csGZSJ);
                break;
        }
    }

    @Override
    public void get_realize_cost(String realize_cost) {
        // The reply is split on "|" and its first part on ","; the second item of that part is the
        // realization cost. For "x,12.5|y,3" the value is "12.5", written to ciBXFY and passed to
        // setValue on the object returned by the rights adapter's setOnAssignmentListener.
        String[] arr = realize_cost.split("\\|");
        if (arr.length > 0) {
            String[] arrays = arr[0].split(",");
            ciBXFY.setValue(arrays[1]);
        }
        qyzkListAdpter.setOnAssignmentListener().setValue(arr[0].split(",")[1]);
    }

    /**
     * Fills the fixed fields from a survey looked up by location number and clears the number
     * input.
     */
    @Override
    public void get_by_locationno(BizSurveyReqRes data) {
        etLocationNo.setText("");
        csFWJG.setValue(data.getHouses_structure_name());
        ciBDCQZH.setValue(data.getOwnership_num());
        ciBDCDYH.setValue(data.getOwnership_unit_num());
        ciQLR.setValue(data.getOwner());
        chkDW.setChecked(data.isIs_unit());
        ciGYQK.setValue(data.getHave_type());
        ciGYQKTEXT.setValue(data.getHave_type_describe());
        ciGYQKTEXT.setVisibility(StringUtils.getString(data.getHave_type()).contains("按份") ? View.VISIBLE : View.GONE);
        ciZDZLQZ.setValue(data.getLocated_prefix());
        ciZDZL.setValue(data.getLocated());
        ciFWZL.setValue(data.getLocated_houses());
        csTDQLLX.setValue(data.getLand_right_type_name());
        csTDQLXZ.setValue(data.getLand_right_nature_name());
        csFWQLLX.setValue(data.getHouses_right_type_name());
        csFWQLXZ.setValue(data.getHouses_right_nature_name());
        csTDYT.setValue(data.getLand_purpose_name());
        csFWYT.setValue(data.getHouse_purpose_name());
        ciGYZDMJ.setValue(data.getLand_use_area() + "");
        ciFTTDSYQMJ.setValue(data.getLand_apportioned_area());
        ciJZMJ.setValue(data.getHouse_builtup_area() + "");
        ciFTMJ.setValue(data.getHouse_apportioned_area());
        ciZYMJ.setValue(data.getHouse_inside_area() + "");
        csTDQSRQ.setValue(data.getLand_start_date());
        csTDZZRQ.setValue(data.getLand_end_date());
        ciJGRQ.setValue(data.getConstruction_comlete_date());
        ciZH.setValue(data.getBuilding_name());
        ciFH.setValue(data.getRoom_num());
        ciZLC.setValue(data.getFloor_total());
        ciSZLC.setValue(mRequest.getFloor());
        ciFJ1.setValue(data.getSupplement_1());
        ciFJ2.setValue(data.getSupplement_2());
        ciSZD.setValue(data.getFour_east());
        ciSZX.setValue(data.getFour_west());
        ciSZN.setValue(data.getFour_south());
        ciSZB.setValue(data.getFour_north());
        ciQUANYZK1.setValue(data.getRights_condition_1());
        ciQUANYZK2.setValue(data.getRights_condition_2());
        ciQUANYZK3.setValue(data.getRights_condition_3());
        ciQUANYZK4.setValue(data.getRights_condition_4());
        ciQUANYZK5.setValue(data.getRights_condition_5());
        ciQUANYZK6.setValue(data.getRights_condition_6());
        ciFDYXCK.setValue(data.getLegal_priority_payment() + "");
        ciPGJZ.setValue(data.getAssess_value() + "");
        ciBXFY.setValue(data.getRealize_cost() + "");
        csMFGZTS1.setValue(data.getBuyer_purchase_num_name());
        csMFGZTS2.setValue(data.getSeller_purchase_num_name());
        csGZSJ.setValue(data.getPurchase_time_name());
        chkWC.setChecked(data.isIs_free());
    }

    /**
     * Lists the group members, tags leaders with (组长), stores the list as JSON in preferences, and
     * submits with the chosen member as report user.
     */
    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> data, int group_type) {
        List<ListItem> items = new ArrayList<>();
        ListItem item;
        for (SurveyPersonEntity entity : data) {
            item = new ListItem(entity.getId(), entity.getReal_name() + (entity.isIs_group_leader() ? "(组长)" : ""), false, entity.getWork_no(), entity.getHead_portrait(), entity.getSex());
            items.add(item);
        }
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));
        ListSelectsDialog dialog = new ListSelectsDialog(getActivity(), "请选择报告撰写负责人", items, "name", false, false);
        dialog.setInputVisibility(true);
        dialog.setItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BizUpdateReportUserIdReqRes req = new BizUpdateReportUserIdReqRes();
                req.setProject_id(mRequest.getProjectModel().getId());
                req.setSurvey_id(mRequest.getId());
                // The chosen item's id is parsed as the user id, so it must be numeric.
                req.setUser_id(Integer.parseInt(items.get(position).getId()));
                mPresenter.submitSurvey(req);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests the top-level department list with parent 0, page 1 and type 1; dept_user_list
     * opens the picker when it arrives.
     */
    private void initDeptList() {
        DeptReq deptReq = new DeptReq();
        deptReq.setParent_id(0);
        deptReq.setPage(1);
        deptReq.setKeyword("");
        deptReq.setType(1);
        mPresenter.dept_user_list(deptReq);
    }

    /**
     * A successful submit closes the hosting activity.
     */
    @Override
    public void submitSurvey_ok() {
        ToastUtil.showShortToast("提交成功");
        getActivity().finish();
    }

    /**
     * Handles -99 like a save error: the report-writing lead picker is requested.
     */
    @Override
    public void submitSurvey_err(int code, String msg) {
        if (code == -99) {//选择报告撰写负责人
            ToastUtil.showShortToast(msg);
            GroupPersonnelUserReqRes req = new GroupPersonnelUserReqRes();
            req.setDict_data_id(mRequest.getProjectModel().getBiz_type_id());
            req.setGroup_type(2);
            req.setProject_id(mRequest.getProject_id());
            mPresenter.get_groupperson_list(req, 2);
        } else {
            ToastUtil.showShortToast(msg);
        }

    }

    @Override
    public void resurvey_ok(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Caches the tree and opens the picker in choose mode under code 1001; a null or empty reply
     * shows a retry toast.
     */
    @Override
    public void dept_user_list(List<DeptUserRes> data) {
        if (data == null || data.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            deptList = data;
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) deptList);
            intent.putExtra("chooseMode", true);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void getError(int descResId) {
    }

    @Override
    public SurveyInfoContract.View createView() {
        return this;
    }

    @Override
    public void field_config_data(List<sys_field_configEntity> list) {
    }

    @Override
    public void survey_poi_search_data(AddressEntity data) {
    }

    /**
     * Co-surveyor chips: an entity with id -1 is drawn as a "+添加" chip in black on label_bg, every
     * other one as white text on shape_000000_15.
     */
    public class SurveyByAdapter extends BaseQuickAdapter<biz_survey_byEntity, BaseViewHolder> {

        public SurveyByAdapter(List<biz_survey_byEntity> data) {
            super(R.layout.item_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, biz_survey_byEntity item) {
            TextView textView = (TextView) helper.getView(R.id.mTvText);
            // Every chip's text is set and made clickable through the item-child listener; the id
            // -1 case then overrides the text.
            helper.setText(R.id.mTvText, item.getUser_name())
                    .addOnClickListener(R.id.mTvText);
            if (item.getId() == -1) {
                textView.setText("+添加");
                textView.setBackgroundResource(R.drawable.label_bg);
                textView.setTextColor(Color.parseColor("#000000"));
            } else {
                textView.setBackgroundResource(R.drawable.shape_000000_15);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Dictionary picker: items carry the dictionary value as id and the label as name, and only
     * the label is written to the selector. For the co-ownership selector, a label containing "按份"
     * reveals the description input.
     */
    private void showSelectorDialog(List<DictEntity> data, CaptionSelectView selectView) {
        List<ListItem> items = new ArrayList<>();
        for (DictEntity entity : data) {
            items.add(new ListItem(entity.getDict_value(), entity.getDict_label(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectView.setValue(items.get(position).getName());
                if(selectView.getId() == R.id.ciGYQK){
                    ciGYQKTEXT.setVisibility(items.get(position).getName().contains("按份") ? View.VISIBLE : View.GONE);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Picker for a rights row with options from list_class; type "danxuanshuru" adds a free input
     * and the title 请选择或输入. Each pick overwrites the shared type field, and a name containing "按份"
     * opens the description dialog.
     */
    private void showSelectDialog(List<String> data,QyzkEntity entity, CaptionSelectView selectView) {
        List<ListItem> items = new ArrayList<>();
        for (String str : data) {
            // Options carry id 0; only the names are used.
            items.add(new ListItem(0, str));
        }
        String show_mode="";
        if(entity.getType().equals("danxuanshuru")){
            show_mode = "请选择或输入";
        }else {
            show_mode = "请选择";
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), show_mode, items, false);
        if(entity.getType().equals("danxuanshuru")){
            dialog.setInputVisibility(true);
        }
        dialog.setItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                type = items.get(position).getName();
                selectView.setValue(items.get(position).getName());
                if (items.get(position).getName().contains("按份")) {
                    addRemark("共有情况说明","请输入共有情况说明!");
                }
                dialog.dismiss();
            }
        });
        dialog.setOnButtonClickListener(new ListSelectDialog.OnButtonClickListener() {
            @Override
            public void onConfirmButtonClick(List<ListItem> inputData) {
                // The typed text is taken from the first returned entry.
                selectView.setValue(inputData.get(0).getName());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Modal text dialog for the co-ownership description, filled from the request. Confirm needs
     * non-blank text and stores it in mRequest; cancel only hides the keyboard and closes.
     */
    public void addRemark(String title,String hint){
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        // Tapping outside does not close it, so the user has to confirm or cancel.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE lets
        // the EditText inside the AlertDialog take focus and show the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Set after show() so the custom layout replaces the content AlertDialog installs when
        // first shown.
        window.setContentView(R.layout.dialog_office_audit_remark);
        EditText edit_result = window.findViewById(R.id.edit_result);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText(title);
        edit_result.setFocusable(true);
        edit_result.setFocusableInTouchMode(true);
        edit_result.requestFocus();
        edit_result.setHint(hint);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit_result, 0);
        if(mRequest!=null){
            edit_result.setText(StringUtils.getString(mRequest.getHave_type_describe()));
        }
        TextView textView = window.findViewById(R.id.tvSure);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty.
                if (edit_result.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("共有情况说明不能为空!");
                } else {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken()
                            , InputMethodManager.HIDE_NOT_ALWAYS);
                    mRequest.setHave_type_describe(edit_result.getText().toString());
                    downloadDialog.dismiss();
                }
            }
        });
        //取消按钮
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken()
                        , InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });

    }


    //绑定生命周期
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return (ObservableTransformer<T, T>) this.<T>bindToLifecycle();
    }

    /**
     * Year-month-day picker seeded from the field's current value through DateUtils.StringToDate;
     * the pick is written back as yyyy-MM-dd.
     */
    private void showTimePicker(final CaptionSelectView tvTime) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Values cached by getQYZK for the realization-cost key built on tvCalc.
     */
    private boolean is_free;//是否免费
    private String calculate_template_name;
    private String house_builtup_area = "";
    private String house_purpose_name = "";
    private String buyer_purchase_num_name = "";
    private String seller_purchase_num_name = "";
    private String purchase_time_name = "";
    private String original_purchase_cost = "";
    private String houses_right_nature_name = "";
    private String land_right_nature_name = "";

    /**
     * Checks, collects and saves in a fixed order: lat must exist, status 6 or above needs at
     * least one block, numeric rights rows must not be zero, then getQYZK and getQWZK copy the
     * rows into mRequest and set isNull, and only then are blocks checked and collected. Any
     * failed check returns without saving.
     */
    public void doSave() {
        if (TextUtils.isEmpty(mRequest.getLat())) {
            ToastUtil.showShortToast("请先签到");
            return;
        }

        //提交时限制状态
        if (mProjectStatus >= 6 && llView.getChildCount() == 0) {
            ToastUtil.showShortToast("至少添加一个实物状况");
            return;
        }
        if(llContent3.getVisibility() == View.VISIBLE){
            for (int j = 0; j < qyzkListAdpter.getData().size(); j++) {
                CaptionInputView ciInputName = (CaptionInputView) recycler_qyzk.getChildAt(j).findViewById(R.id.ciInput);
                // Numeric rows are those whose type contains "shuru" and whose list_class has no
                // "str" entry; a value that parses to zero, such as "0" or "0.00", stops the save.
                if (qyzkListAdpter.getData().get(j).getType().contains("shuru") & !qyzkListAdpter.getData().get(j).getList_class().contains("str")) {
                    if (!ciInputName.getValue().isEmpty()) {
                        if (Double.parseDouble(ciInputName.getValue()) == 0) {
                            ToastUtil.showShortToast(ciInputName.getCaption() + "不能为0");
                            return;
                        }
                    }
                }
            }
        }
        // Reads the open sections into mRequest; collapsed sections leave their loaded values
        // untouched.
        getQYZK();
        getQWZK();
        LogUtils.d("mRequest==",new Gson().toJson(mRequest));
        mRequest.setOutside_degree(outDevelopLevelView.getCheckValue());
        mRequest.setInside_degree(inDevelopLevelView.getCheckValue());
        mRequest.setRemark(etTSSX.getText().toString());
        // isNull changes only in the total_price row of getQYZK and in checkValue; with the rights
        // section collapsed its earlier value stands.
        if(isNull){
            List<biz_survey_objectEntity> list = new ArrayList<>();
            for (int i = 0; i < llView.getChildCount(); i++) {
                View childView = llView.getChildAt(i);
                if (childView instanceof ControlSwzkView) {
                    ControlSwzkView swzkView = (ControlSwzkView) childView;
                    // A block failing its own check stops the whole save, so no block is sent.
                    if (swzkView.check()) {
                        // Every block receives the fragment's id field before its value is taken.
                        swzkView.setId(id);
                        list.add(swzkView.getValue());
                    } else {
                        return;
                    }
                }
            }
            mRequest.setSurveyObjectList(list);
            mRequest.setSurveyByList(mPersonList);
            // The reply comes back as survey_add_ok or survey_add_err.
            mPresenter.survey_add(mRequest);
        }else {
            return;
        }
    }


    //获取权益状况
    public void getQYZK() {
        // Copies rights rows into mRequest by key, using the row view at the same index, and skips
        // everything while the section is collapsed. A row with a null key holds the reuse number,
        // stored in locationNo.
        if(llContent3.getVisibility() == View.GONE){
            return;
        }
        for (int i = 0; i < qyzkListAdpter.getData().size(); i++) {
            View view = recycler_qyzk.getChildAt(i);
            EditText etInput = (EditText) view.findViewById(R.id.etLocationNo);
            CaptionInputView ciInputName = (CaptionInputView) view.findViewById(R.id.ciInput);
            CaptionSelectView ciSelectName = (CaptionSelectView) view.findViewById(R.id.csSelect);
            // These lookups come from the row's own views and shadow the fragment's checkboxes of
            // the same names.
            CheckBox chkDW = (CheckBox) view.findViewById(R.id.chkDW);
            CheckBox chkGSRQ = (CheckBox) view.findViewById(R.id.chkGSRQ);
            CheckBox chkBLDN = (CheckBox) view.findViewById(R.id.chkBLDN);
            if (qyzkListAdpter.getData().get(i).getKey() != null) {
                switch (qyzkListAdpter.getData().get(i).getKey()) {
                    case "houses_structure_name":
                        mRequest.setHouses_structure_name(ciSelectName.getValue());
                        break;
                    case "ownership_num":
                        mRequest.setOwnership_num(ciInputName.getValue());
                        break;
                    case "ownership_unit_num":
                        mRequest.setOwnership_unit_num(ciInputName.getValue());
                        break;
                    case "owner":
                        mRequest.setOwner(ciInputName.getValue());
                        break;
                    case "is_unit":
                        mRequest.setIs_unit(chkDW.isChecked());
                        break;
                    case "have_type":
                        mRequest.setHave_type(ciSelectName.getValue());
                        break;
                    case "located_prefix":
                        mRequest.setLocated_prefix(ciInputName.getValue());
                        break;
                    case "located":
                        mRequest.setLocated(ciInputName.getValue());
                        break;
                    case "located_houses":
                        mRequest.setLocated_houses(ciInputName.getValue());
                        break;
                    case "land_right_type_name":
                        mRequest.setLand_right_type_name(ciSelectName.getValue());
                        break;
                    case "land_right_nature_name":
                        land_right_nature_name = ciSelectName.getValue();
                        mRequest.setLand_right_nature_name(ciSelectName.getValue());
                        break;
                    case "houses_right_type_name":
                        mRequest.setHouses_right_type_name(ciSelectName.getValue());
                        break;
                    case "houses_right_nature_name":
                        houses_right_nature_name = ciSelectName.getValue();
                        mRequest.setHouses_right_nature_name(ciSelectName.getValue());
                        break;
                    case "land_purpose_name":
                        mRequest.setLand_purpose_name(ciSelectName.getValue());
                        break;
                    case "house_purpose_name":
                        house_purpose_name = ciSelectName.getValue();
                        mRequest.setHouse_purpose_name(ciSelectName.getValue());
                        break;
                    case "land_use_area":
                        mRequest.setLand_use_area(ciInputName.getValue());
                        break;
                    case "land_apportioned_area":
                        mRequest.setLand_apportioned_area(ciInputName.getValue());
                        break;
                    case "house_builtup_area":
                        house_builtup_area = ciInputName.getValue();
                        mRequest.setHouse_builtup_area(ciInputName.getValue());
                        break;
                    case "house_apportioned_area":
                        mRequest.setHouse_apportioned_area(ciInputName.getValue());
                        break;
                    case "house_inside_area":
                        mRequest.setHouse_inside_area(ciInputName.getValue());
                        break;
                    case "land_start_date":
                        mRequest.setLand_start_date(ciSelectName.getValue());
                        break;
                    case "land_end_date":
                        mRequest.setLand_end_date(ciSelectName.getValue());
                        break;
                    case "construction_comlete_date":
                        mRequest.setConstruction_comlete_date(ciSelectName.getValue());
                        break;
                    case "construction_comlete_type":
                        // Both unchecked gives 0; GSRQ checked gives 1; otherwise BLDN is checked
                        // and gives 2.
                        boolean wcwc = false;
                        wcwc = !chkGSRQ.isChecked();
                        if (!chkBLDN.isChecked() & wcwc) {//若都为未选中
                            mRequest.setConstruction_comlete_type(0);
                        } else if (chkGSRQ.isChecked()) {//按竣工日期
                            mRequest.setConstruction_comlete_type(1);
                        } else if (!chkGSRQ.isChecked()) {//按不动产登记
                            mRequest.setConstruction_comlete_type(2);
                        }
                        break;
                    case "building_name":
                        mRequest.setBuilding_name(ciInputName.getValue());
                        break;
                    case "room_num":
                        mRequest.setRoom_num(ciInputName.getValue());
                        break;
                    case "floor_total":
                        mRequest.setFloor_total(ciInputName.getValue());
                        break;
                    case "floor":
                        mRequest.setFloor(ciInputName.getValue());
                        break;
                    case "supplement_1":
                        mRequest.setSupplement_1(ciInputName.getValue());
                        break;
                    case "four_east":
                        mRequest.setFour_east(ciInputName.getValue());
                        break;
                    case "four_south":
                        mRequest.setFour_south(ciInputName.getValue());
                        break;
                    case "four_west":
                        mRequest.setFour_west(ciInputName.getValue());
                        break;
                    case "four_north":
                        mRequest.setFour_north(ciInputName.getValue());
                        break;
                    case "rights_condition_1":
                        mRequest.setRights_condition_1(ciSelectName.getValue());
                        break;
                    case "rights_condition_2":
                        mRequest.setRights_condition_2(ciSelectName.getValue());
                        break;
                    case "buyer_purchase_num_name":
                        buyer_purchase_num_name = ciSelectName.getValue();
                        mRequest.setBuyer_purchase_num_name(ciSelectName.getValue());
                        break;
                    case "seller_purchase_num_name":
                        seller_purchase_num_name = ciSelectName.getValue();
                        mRequest.setSeller_purchase_num_name(ciSelectName.getValue());
                        break;
                    case "purchase_time_name":
                        purchase_time_name = ciSelectName.getValue();
                        mRequest.setPurchase_time_name(ciSelectName.getValue());
                        break;
                    case "is_free":
                        // The free flag is read from the row's chkDW box.
                        is_free = chkDW.isChecked();
                        mRequest.setIs_free(chkDW.isChecked());
                        break;
                    case "original_purchase_cost":
                        original_purchase_cost = ciInputName.getValue();
                        mRequest.setOriginal_purchase_cost(ciInputName.getValue());
                        LogUtils.d("original_purchase_cost===", ciInputName.getValue());
                        break;
                    case "total_price":
                        // A manual total, marked by 手工取值 in the caption, must be filled in and,
                        // when the survey has objects, must not be zero. Either failure clears
                        // isNull and stops reading the remaining rows.
                        if (ciInputName.getCaption().contains("手工取值")) {
                            if (ciInputName.getValue().isEmpty()) {
                                ToastUtil.showShortToast("手工取值合计总价不能为空");
                                isNull = false;
                                return;
                            }
                            if (mRequest.getSurveyObjectList().size() > 0) {
                                if (Double.parseDouble(ciInputName.getValue()) == 0) {
                                    ToastUtil.showShortToast("手工取值合计总价不能为0");
                                    isNull = false;
                                    return;
                                }
                            }
                        }
                        // Reaching this line re-enables saving.
                        isNull = true;
                        mRequest.setTotal_price(ciInputName.getValue());
                        break;
                    case "legal_priority_payment":
                        mRequest.setLegal_priority_payment(ciInputName.getValue());
                        break;
                    case "assess_value":
                        mRequest.setAssess_value(ciInputName.getValue());
                        break;
                    case "realize_cost":
                        mRequest.setRealize_cost(ciInputName.getValue());
                        break;
                }
            } else {
                // The reuse number is taken as typed; onReuseClick checks its length.
                locationNo = etInput.getText().toString();
            }
        }
    }

    /**
     * Clears isNull when the value parses to zero and sets it otherwise; an empty value counts as
     * valid.
     */
    public void checkValue(CaptionInputView input){
        if(!input.getValue().isEmpty()){
            if (Double.parseDouble(input.getValue()) == 0) {
                isNull = false;
                ToastUtil.showShortToast(input.getCaption() + "不能为0");
                return;
            }
        }
        isNull = true;
    }

    /**
     * Save gate read by doSave; false stops the save.
     */
    private boolean isNull = true;//权益状况不能有空
    /**
     * Location number typed into the reuse row, captured by getQYZK.
     */
    private String locationNo = "";

    //获取区位状况
    public void getQWZK() {
        // Copies area rows 1 to 12 into mRequest by key; skipped while the section is collapsed.
        if(llContent1.getVisibility() == View.GONE){
            return;
        }
        for (int i = 0; i < qwzkListAdpter.getData().size(); i++) {
            View view = recycler_qwzk.getChildAt(i);
            CaptionInputView ciInputName = (CaptionInputView) view.findViewById(R.id.ciInput);
            if (qwzkListAdpter.getData().get(i).getKey() != null) {
                switch (qwzkListAdpter.getData().get(i).getKey()) {
                    case "area_condition_1":
                        mRequest.setArea_condition_1(ciInputName.getValue());
                        break;
                    case "area_condition_2":
                        mRequest.setArea_condition_2(ciInputName.getValue());
                        break;
                    case "area_condition_3":
                        mRequest.setArea_condition_3(ciInputName.getValue());
                        break;
                    case "area_condition_4":
                        mRequest.setArea_condition_4(ciInputName.getValue());
                        break;
                    case "area_condition_5":
                        mRequest.setArea_condition_5(ciInputName.getValue());
                        break;
                    case "area_condition_6":
                        mRequest.setArea_condition_6(ciInputName.getValue());
                        break;
                    case "area_condition_7":
                        mRequest.setArea_condition_7(ciInputName.getValue());
                        break;
                    case "area_condition_8":
                        mRequest.setArea_condition_8(ciInputName.getValue());
                        break;
                    case "area_condition_9":
                        mRequest.setArea_condition_9(ciInputName.getValue());
                        break;
                    case "area_condition_10":
                        mRequest.setArea_condition_10(ciInputName.getValue());
                        break;
                    case "area_condition_11":
                        mRequest.setArea_condition_11(ciInputName.getValue());
                        break;
                    case "area_condition_12":
                        mRequest.setArea_condition_12(ciInputName.getValue());
                        break;
                }
            }
        }
    }

    /**
     * Handles the child screens, acting only on RESULT_OK: 1001 adds picked users, 1002 reuses
     * another survey's rights rows, and 1003 and 1004 reload an existing survey.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 1001) {
                List<String> list = new ArrayList<>();
                // App.SelectData holds the users picked in the department screen.
                for (DeptUserRes user : App.SelectData) {
                    Log.w(TAG, "user=" + data.getStringExtra("name"));
                    biz_survey_byEntity entity = new biz_survey_byEntity();
                    // Skips the survey owner by name and any user whose name already appears. New
                    // entries get id 0 and this survey's id and go in ahead of the last entry.
                    if (!user.getName().equals(mRequest.getSurvey_by_name())) {
                        for (int i = 0; i < mPersonList.size(); i++) {
                            list.add(mPersonList.get(i).getUser_name());
                        }
                        if (!list.toString().contains(user.getName())) {
                            entity.setUser_name(user.getName());//查勘人名称
                            entity.setUser_id(user.getId());//查勘人id
                            entity.setId(0);
                            entity.setSurvey_id(mSurvey_id);
                            // With three entries, a new one lands at index 2, ahead of the last.
                            mPersonList.add(mPersonList.size() - 1, entity);
                        }
                    }
                }
                mPersonAdapter.notifyDataSetChanged();
                // Shown after every OK return from the picker, even when nothing was added.
                ivDeleteAudit.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                // The picker returns the chosen survey as JSON in the data extra; its survey id
                // fetches the rows for survey_fy_get.
                ProjectSurveyEntity projectSurveyEntity = new Gson().fromJson(data.getStringExtra("data"), ProjectSurveyEntity.class);
                mPresenter.survey_fy_get(new IdReqRes(projectSurveyEntity.getSurvey_id()));
            } else if ((requestCode == 1003 || requestCode == 1004) && mSurvey_id != 0) {
                mPresenter.survey_get(new IdReqRes(mSurvey_id));
            }
        }
    }

    /**
     * Sums the totals of all blocks into the total_price row: blocks of 120.5 and 80.0 write
     * "200.5", and no blocks write "0.0".
     */
    private void calcTotalAmount() {
        double totalAmount = 0.0;
        for (int i = 0; i < llView.getChildCount(); i++) {//计算当前总计
            View childView = llView.getChildAt(i);
            if (childView instanceof ControlSwzkView) {
                totalAmount += ((ControlSwzkView) childView).getTotalAmount();
            }
        }
        setCiHJZJ(totalAmount + "");
    }

    /**
     * Writes the value only while the rights section is open; otherwise the total is left
     * unchanged.
     */
    public void setCiHJZJ(String value) {
        if(llContent3.getVisibility() == View.VISIBLE){
            for (int i = 0; i < qyzkListAdpter.getData().size(); i++) {
                CaptionInputView ciInputName = (CaptionInputView) recycler_qyzk.getChildAt(i).findViewById(R.id.ciInput);
                if (qyzkListAdpter.getData().get(i).getKey() != null) {
                    if (qyzkListAdpter.getData().get(i).getKey().equals("total_price")) {
                        ciInputName.setValue(value + "");
                    }
                }
            }
        }
    }

    /**
     * Host callback, invoked after each successful save.
     */
    private OnEventListener mListener;

    public void setOnEventListener(OnEventListener listener) {
        mListener = listener;
    }

    /**
     * Lets the hosting screen react after a save, through survey_add_ok.
     */
    public interface OnEventListener {
        void onSaveAfter();//保存后
    }
}
