package com.welnerix.appraisal_assistant.main.survey;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.adapter.ProjectSearchAdapter;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.ProjectAddPresenter;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectAppraiserAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 项目相关信息
 */
public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {

    /**
     * Callback set through setOnEventListener; a project object is passed to it once project info
     * is available.
     */
    public interface OnEventListener {
        void onGetProjectInfoAfter(BizProjectReqRes project);
    }

    private String TAG = ProjectInfoFragment.class.getSimpleName();
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;//贷款方式
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;//贷款次数
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.ciBankName)
    CaptionInputView ciBankName;//银行名称
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;//业务来源
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;//客户名称
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;//客户电话
    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.tvFY)
    TextView tvFY;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;//委托人名称
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;//估价日期
    @BindView(R.id.ciPaperCount)
    CaptionInputView ciPaperCount;//纸质报告份数
    @BindView(R.id.ciElectronicCount)
    CaptionInputView ciElectronicCount;//电子报告份数
    @BindView(R.id.csSendType)
    CaptionSelectView csSendType;//报告寄送方式
    @BindView(R.id.ciSendAddress)
    CaptionInputView ciSendAddress;
    @BindView(R.id.ciSendLinkman)
    CaptionInputView ciSendLinkman;
    @BindView(R.id.ciSendLinkTel)
    CaptionInputView ciSendLinkTel;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;//业务类型
    @BindView(R.id.etAuditContent)
    EditText etAuditContent;
    @BindView(R.id.kpType)
    CaptionSelectView kpType;//开票类型
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;//开票金额
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;//收费标准
    @BindView(R.id.ciTiketCompany)
    CaptionSearchView ciTiketCompany;//开票单位
    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;//纳税识别号

    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;//登记人
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;//创建日期
    @BindView(R.id.tvRemark)
    EditText tvRemark;//备注
    @BindView(R.id.linPgs)
    LinearLayout linPgs;//估价师
    @BindView(R.id.recycler_pgs)
    RecyclerView mRecyclerPgs;
    @BindView(R.id.btnButton1)
    Button btnButton1;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.chkDaofu)
    CheckBox chkDaofu;
    @BindView(R.id.chkGDZYZ)
    CheckBox chkGDZYZ;
    @BindView(R.id.chkJifu)
    CheckBox chkJifu;
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;
    @BindView(R.id.ciComAccount)
    CaptionInputView ciComAccount;
    @BindView(R.id.ciComAddr)
    CaptionInputView ciComAddr;
    @BindView(R.id.ciComBankName)
    CaptionInputView ciComBankName;
    @BindView(R.id.ciComTel)
    CaptionInputView ciComTel;
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount;
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR;
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciProjectName)
    CaptionInputView ciProjectName;
    @BindView(R.id.ciZPGTDMJ)
    CaptionTextView ciZPGTDMJ;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;
    @BindView(R.id.ctJZJG)
    CaptionTextView ctJZJG;
    @BindView(R.id.ctPGJG)
    CaptionTextView ctPGJG;
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;
    @BindView(R.id.ctZPGJZMJ)
    CaptionTextView ctZPGJZMJ;
    private int file_id;
    private int id;
    private boolean isAdd;
    public boolean is_cdzbg;
    public boolean is_cjsbg;
    public boolean is_zczp;
    @BindView(R.id.ivAddAtta)
    ImageView ivAddAtta;
    @BindView(R.id.ivNumScan)
    ImageView ivNumScan;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.iv_FJXX)
    ImageView iv_FJXX;
    private String keyword;
    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;
    @BindView(R.id.llAuditView)
    LinearLayout llAuditView;
    @BindView(R.id.llBH)
    LinearLayout llBH;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llDy)
    LinearLayout llDy;
    @BindView(R.id.llExpressInfo)
    LinearLayout llExpressInfo;
    @BindView(R.id.llFJ)
    LinearLayout llFJ;
    @BindView(R.id.llFJXX)
    LinearLayout llFJXX;
    @BindView(R.id.llInvoice)
    LinearLayout llInvoice;
    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.llPGJG1)
    LinearLayout llPGJG1;
    @BindView(R.id.llPGS)
    LinearLayout llPGS;
    @BindView(R.id.llPGWZ)
    LinearLayout llPGWZ;
    @BindView(R.id.llQTXX)
    LinearLayout llQTXX;
    @BindView(R.id.llSDFS)
    LinearLayout llSDFS;
    @BindView(R.id.llTSSXBZ)
    LinearLayout llTSSXBZ;
    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;
    @BindView(R.id.llZPBH)
    LinearLayout llZPBH;
    private String location_id;
    ProjectFileAdapter mFileAdapter;
    private List<ProjectAttachmentEntity> mFiles;
    private OnEventListener mListener;
    ProjectPgdxAdapter mPgdxAdapter;
    private List<ProjectLocationEntity> mPgdxDataList;
    private ProjectAppraiserAdapter mProjectAppraiserAdapter;
    private BizProjectReqRes mRequest;
    private SuggestionSearch mSuggestionSearch;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    ActionWheelThreeDialog mTypeDialog;
    private double percenter;
    @BindView(R.id.rl_gzbg)
    RelativeLayout rlGzbg;
    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;
    @BindView(R.id.rvPgdx)
    RecyclerView rvPgdx;
    @BindView(R.id.tvAuditOpinion)
    TextView tvAuditOpinion;
    @BindView(R.id.tvCreateYPBH)
    TextView tvCreateYPBH;
    @BindView(R.id.tvCreateZPBH)
    TextView tvCreateZPBH;
    @BindView(R.id.tvFJHint)
    TextView tvFJHint;
    @BindView(R.id.tvFJXX)
    TextView tvFJXX;
    @BindView(R.id.tvPGJG)
    TextView tvPGJG;
    @BindView(R.id.tvPGS)
    TextView tvPGS;
    @BindView(R.id.tvPGWZ)
    TextView tvPGWZ;
    @BindView(R.id.tvPgdxAdd)
    ImageView tvPgdxAdd;
    @BindView(R.id.tvProcessing)
    ProgressBar tvProcessing;
    @BindView(R.id.tvQTXX)
    TextView tvQTXX;
    @BindView(R.id.tvTSSXBZ)
    TextView tvTSSXBZ;
    @BindView(R.id.tvYWJCXX)
    TextView tvYWJCXX;
    @BindView(R.id.tv_FJxx_hint)
    TextView tv_FJxx_hint;
    @BindView(R.id.tv_Processing)
    TextView tv_Processing;
    private int mAction = 0;
    private boolean isSearch = true;
    private List<DictEntity> BusinessList = new ArrayList<>();
    private List<DictEntity> LoanTypeList = new ArrayList<>();
    private List<DictEntity> LoanPercentList = new ArrayList<>();
    private List<DictEntity> ChargingStandardList = new ArrayList<>();
    private List<DictEntity> BillingTypeList = new ArrayList<>();
    private List<BizProjectReqRes.AppraiserListEntity> appraiserListEntity = new ArrayList<>();
    private List<ListItem> items = new ArrayList<>();
    public List<DeptUserRes> deptList = new ArrayList<>();
    private String mStatus_type = "";
    private String pgdx_id = "";
    private String MD5 = "";
    private String formatDate = "";
    private String file_base64 = "";
    private String file_name = "";
    private String csPGDX_id = "";
    private String csPGDX_no = "";
    private String file_ext = "";
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;
    private Dialog mSearchDialog = null;
    private ProjectSearchAdapter mProjectSearchAdapter = null;
    private int mSaveAction = 1;
    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    private List<DictEntity> mRenameTagList = new ArrayList<>();
    String ckpglx = "";

    //地址关键字搜索结果回调
    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            Log.d("onGetSuggestionResult", new Gson().toJson(result.getAllSuggestions()));
            // Results that arrive after the search dialog was closed are dropped. The progress
            // indicator is then also left alone, since progressDismiss is only reached while the
            // dialog is showing.
            if (mSearchDialog != null && mSearchDialog.isShowing()) {
                // On any error code the adapter keeps its previous results; only the error is
                // logged.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Each suggestion is copied into a KeywordMapResultEntity so the adapter does
                    // not hold the map SDK's own result objects.
                    List list = new ArrayList<>();
                    for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                        KeywordMapResultEntity entity = new KeywordMapResultEntity();
                        entity.setAddress(info.getAddress());
                        entity.setCity(info.getCity());
                        entity.setUid(info.getUid());
                        entity.setKey(info.getKey());
                        entity.setPt(info.getPt());
                        list.add(entity);
                    }
                    // setNewData replaces the whole list, so older suggestions are not kept
                    // alongside the new ones.
                    mKeywordSearchResultAdapter.setNewData(list);
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                    Log.w("TAG", "status");
                } else {
                    Log.w("TAG", result.error + "\uff1a--");
                }
                progressDismiss();
            }
        }
    };

    private Dialog mTagingDialog = null;

    /**
     * These run as field initializers while the fragment is being constructed, before it is
     * attached. startTime comes from the stored preference value.
     */
    Calendar startTime = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(getActivity()).getStartTime());
    /**
     * endTime is midnight on the last day of the previous year. For system year Y the string is
     * "(Y-1)-12-31 00:00:00".
     */
    Calendar endTime = DateUtils.getStringToCalendarType(Integer.parseInt(DateUtils.getSystemDateYYYY()) - 1
            + "-12-31 00:00:00");

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnEventListener(OnEventListener mListener) {
        this.mListener = mListener;
    }

    /**
     * All arguments are stored in the Bundle so they survive fragment re-creation. "data_type" is
     * read back in onClick, so callers must go through this factory rather than the constructor.
     */
    public static ProjectInfoFragment newInstance(int projectId, String data, int action, int dataType, String projectType) {
        Bundle bundle = new Bundle();
        ProjectInfoFragment fragment = new ProjectInfoFragment();
        bundle.putInt("project_id", projectId);
        bundle.putString("data", data);
        bundle.putString("project_type", projectType);
        bundle.putInt("action", action);
        bundle.putInt("data_type", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ProjectAddContract.Presenter createPresenter() {
        // The presenter is built with mContext, so it must be available when BaseFragment asks for
        // the presenter.
        return new ProjectAddPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
    }

    @OnClick({R.id.chkCJSBG, R.id.chkGDZYZ})
    public void onClick(View view) {
        int id = view.getId();
        // Only the two checkboxes named in @OnClick reach this method; any other id falls through
        // without action.
        if (id != R.id.chkCJSBG) {
            // Both checkboxes only update the project when mAction is not 12 and the "data_type"
            // argument is 0. Otherwise the click only toggles the box locally. getArguments() is
            // always set when the fragment is built through newInstance.
            if (id == R.id.chkGDZYZ && mAction != 12 && getArguments().getInt("data_type") == 0) {
                mRequest.setIs_electronic_stamp(chkGDZYZ.isChecked());
                checkId(chkGDZYZ, is_cdzbg);
            }
        } else if (mAction != 12 && getArguments().getInt("data_type") == 0) {
            // The new checkbox state is written into mRequest before checkId runs, because checkId
            // builds the UpdateProjectType from mRequest rather than from the checkbox. Swapping
            // these two lines would send the old value.
            mRequest.setIs_technical_reports(chkCJSBG.isChecked());
            checkId(chkCJSBG, is_cjsbg);
        }
    }

    /**
     * 存在新增的评估对象时先确认，再提交项目修改
     */
    public void Pgdx_checkId(BizProjectReqRes bizProjectReqRes) {
        for (int i = 0; i < mRequest.getProjectLocationList().size(); i++) {
            // An evaluation object whose id is 0 has not been saved yet. One such entry anywhere
            // in the list is enough to require confirmation before submitting.
            if (((ProjectLocationEntity) mRequest.getProjectLocationList().get(i)).getId() == 0) {
                pgdx_id = "0";
            }
        }
        // Confirming submits the bizProjectReqRes passed in, not mRequest. mRequest is only used
        // to look for unsaved evaluation objects. Cancelling submits nothing.
        if (pgdx_id.equals("0")) {
            new SweetAlertDialog(mContext, 0)
                    .setTitleText("\u60a8\u6b63\u5728\u65b0\u589e\u8bc4\u4f30\u5bf9\u8c61\uff0c\u70b9\u51fb\u786e\u8ba4\u540e\u5c06\u521b\u5efa\u4e00\u6761\u65b0\u7684\u67e5\u52d8\uff0c\u4e14\u5f53\u524d\u9879\u76ee\u72b6\u6001\u4f1a\u53d8\u66f4\u4e3a\u5f85\u67e5\u52d8")
                    .setCancelText("\u53d6\u6d88").setConfirmText("\u786e\u5b9a").showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                            mPresenter.project_edit(bizProjectReqRes);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.cancel();
                        }
                    }).show();
        } else {
            mPresenter.project_edit(bizProjectReqRes);
        }
    }

    /**
     * 更新项目的技术报告/电子章类型，存在新增的评估对象时先确认
     */
    public void checkId(CheckBox checkBox, boolean is_check) {
        // Same unsaved-object scan as Pgdx_checkId, so a type change also asks for confirmation
        // when an evaluation object has id 0.
        for (int i = 0; i < mRequest.getProjectLocationList().size(); i++) {
            if (((ProjectLocationEntity) mRequest.getProjectLocationList().get(i)).getId() == 0) {
                pgdx_id = "0";
            }
        }
        if (pgdx_id.equals("0")) {
            // While the confirmation dialog is open, the box is shown in its previous state
            // (is_check). It flips to !is_check only after the user confirms. Cancelling leaves it
            // at is_check and sends no update.
            checkBox.setChecked(is_check);
            new SweetAlertDialog(mContext, 0)
                    .setTitleText("\u60a8\u6b63\u5728\u65b0\u589e\u8bc4\u4f30\u5bf9\u8c61\uff0c\u70b9\u51fb\u786e\u8ba4\u540e\u5c06\u521b\u5efa\u4e00\u6761\u65b0\u7684\u67e5\u52d8\uff0c\u4e14\u5f53\u524d\u9879\u76ee\u72b6\u6001\u4f1a\u53d8\u66f4\u4e3a\u5f85\u67e5\u52d8")
                    .setCancelText("\u53d6\u6d88").setConfirmText("\u786e\u5b9a").showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                            UpdateProjectType type1 = new UpdateProjectType();
                            type1.setProject_id(mRequest.getId());
                            type1.setIs_technical_reports(mRequest.isIs_technical_reports());
                            type1.setIs_electronic_stamp(mRequest.isIs_electronic_stamp());
                            mPresenter.update_project_type(type1);
                            checkBox.setChecked(!is_check);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.cancel();
                        }
                    }).show();
        } else {
            // With no unsaved evaluation objects, the type update goes out right away without a
            // dialog. It carries both the technical-report flag and the electronic-stamp flag,
            // whichever box was clicked.
            UpdateProjectType type = new UpdateProjectType();
            type.setProject_id(mRequest.getId());
            type.setIs_technical_reports(mRequest.isIs_technical_reports());
            type.setIs_electronic_stamp(mRequest.isIs_electronic_stamp());
            mPresenter.update_project_type(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its OnKeyListener never
        // receives the Back key. This has to be redone on every resume because focus can move
        // elsewhere while paused.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        //percenter 不为 0 时拦截返回键
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the press half of Back (ACTION_DOWN 0, KEYCODE_BACK 4) is consumed while
                // percenter is non-zero. The matching ACTION_UP and every other key still return
                // false and pass on. Once percenter returns to 0.0, Back works again without
                // re-registering the listener.
                return event.getAction() == 0 && keyCode == 4 && percenter != 0.0;
            }
        });
    }
}
