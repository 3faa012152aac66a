package com.welnerix.appraisal_assistant.main.project;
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectPgdxAdapter;
import com.welnerix.appraisal_assistant.main.project.adapter.BankSearchAdapter;
import com.welnerix.appraisal_assistant.main.project.entity.BankInfoRes;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddContract;
import com.welnerix.appraisal_assistant.main.project.interdface.NewProjectAddPresenter;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectAppraiserAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.weight.ActionWheelThreeDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendListHeader;
import com.welnerix.appraisal_assistant.weight.pullextend.PullExtendLayout;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import java.util.ArrayList;
import java.util.List;

public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {

    private String TAG = NewProjectInfoFragment.class.getSimpleName();

    private BizProjectReqRes mRequest;

    private int mAction = 0;
    private String mStatus;

    private List<DictListEntity.PjTypeListDTO> BusinessList = new ArrayList<>();

    private List<DictListEntity.PjTypeListDTO> certificateList = new ArrayList<>();

    private List<DictListEntity.PjTypeListDTO> appraisal_purpose_list = new ArrayList<>();

    private List<BizProjectReqRes.AppraiserListEntity> appraiserListEntity = new ArrayList<>();

    private ProjectAppraiserAdapter mProjectAppraiserAdapter;


    private List<ListItem> items = new ArrayList<>();
    private List<DeptUserRes> deptList = new ArrayList<>();


    private BankSearchAdapter mBankSearchAdapter;

    private int bank_outlets_id = 0;
    private String mStatus_type = "";
    private String business_types_id = "";
    private String pgdx_id = "";

    private String bank_name;
    private String bank_outlets;

    private List<BankInfoRes> bankInfoResList = new ArrayList<>();
    private List<BankInfoRes> bankInfoResSearchList = new ArrayList<>();


    /**
     * Starts as null. The suggestion listener writes into it only while mSearchDialog is showing,
     * so it must be created before that dialog is shown.
     */
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;

    private String remark;

    private String process = "";

    private boolean isPgLx = true;

    /**
     * The suggestion listener checks this dialog. Results that arrive while it is null or hidden
     * are dropped without touching the adapter.
     */
    private Dialog mSearchDialog = null;

    private int mSaveAction = 1;

    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList4Data = new ArrayList<>();

    /**
     * Read by the key listener set in onResume. Any nonzero value blocks leaving the fragment with
     * back.
     */
    private double percenter;

    private List<DictEntity> mRenameTagList = new ArrayList<>();

    private List<bizObjectList> mPgdxDataList;
    private ProjectPgdxAdapter mPgdxAdapter;

    private SurveyInfoActivity mSurveyInfoActivity;

    ActionWheelThreeDialog mTypeDialog;

    @BindView(R.id.btnStop)
    Button btnStop;

    @BindView(R.id.chkBJF)
    CheckBox chkBJF;

    @BindView(R.id.chkZCZP)
    CheckBox chkZCZP;

    @BindView(R.id.chkCBF)
    CheckBox chkCBF;

    @BindView(R.id.chkSYF)
    CheckBox chkSYF;

    @BindView(R.id.chkJSKFF)
    CheckBox chkJSKFF;

    @BindView(R.id.chkQTFF)
    CheckBox chkQTFF;

    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;

    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;

    @BindView(R.id.chkJZDJ)
    CheckBox chkJZDJ;

    @BindView(R.id.chkSelf)
    CheckBox chkSelf;

    @BindView(R.id.chkCompany)
    CheckBox chkCompany;

    @BindView(R.id.btnButton1)
    Button btnButton1;

    @BindView(R.id.btnButton2)
    Button btnButton2;

    @BindView(R.id.btnArchive)
    Button btnArchive;

    @BindView(R.id.linWtf)
    LinearLayout linWtf;

    @BindView(R.id.linWtfLb)
    LinearLayout linWtfLb;

    @BindView(R.id.linBgLb)
    LinearLayout linBgLb;

    @BindView(R.id.linJsBg)
    LinearLayout linJsBg;

    @BindView(R.id.linPgFf)
    LinearLayout linPgFf;

    /**
     * 报告编号
     */
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;

    /**
     * 意见汇总
     */
    @BindView(R.id.etAuditContent)
    EditText etAuditContent;

    @BindView(R.id.llAuditOpinion)
    LinearLayout llAuditOpinion;

    @BindView(R.id.rvPgdx)
    RecyclerView rvPgdx;

    @BindView(R.id.llPgDx)
    LinearLayout llPgDx;

    @BindView(R.id.ivScan)
    ImageView ivScan;

    // 业务基本信息
    @BindView(R.id.ciProjectName)
    CaptionSelectView ciProjectName;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPerson)
    CaptionInputView ciWTRPerson;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.ciWTRAddress)
    CaptionInputView ciWTRAddress;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX;
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    @BindView(R.id.ciName)
    CaptionInputView ciName;
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;
    @BindView(R.id.ciBankName)
    CaptionSearchView ciBankName;
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;
    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg;
    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;
    @BindView(R.id.tvYWJCXX)
    TextView tvYWJCXX;

    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ;
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName;
    @BindView(R.id.linPgdx)
    LinearLayout linPgdx;

    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount;
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR;
    @BindView(R.id.ciLandFiling)
    CaptionTextView ciLandFiling;
    @BindView(R.id.ciPaperCount)
    CaptionTextView ciPaperCount;
    @BindView(R.id.ciQTFF)
    CaptionInputView ciQTFF;
    @BindView(R.id.ciYSJE)
    CaptionInputView ciYSJE;
    @BindView(R.id.ciZPGTDMJ)
    CaptionInputView ciZPGTDMJ;
    @BindView(R.id.ctZPGJZMJ)
    CaptionInputView ctZPGJZMJ;

    // The ids of these two fields are bound crosswise
    @BindView(R.id.ctSck)
    CaptionInputView ciBxFy;
    @BindView(R.id.ciBxFy)
    CaptionInputView ctSck;

    CaptionSelectView csBAR;


    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvPgDx)
    TextView tvPgDx;
    @BindView(R.id.tvPgdxAdd)
    ImageView tvPgdxAdd;
    @BindView(R.id.linPgs)
    LinearLayout linPgs;
    @BindView(R.id.tvPGS)
    TextView tvPGS;
    @BindView(R.id.llPGS)
    LinearLayout llPGS;
    @BindView(R.id.tvPGJG)
    TextView tvPGJG;
    @BindView(R.id.tvFY)
    TextView tvFY;
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    @BindView(R.id.llSDFS)
    LinearLayout llSDFS;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;
    @BindView(R.id.recycler_pgs)
    RecyclerView mRecyclerPgs;
    @BindView(R.id.llAuditView)
    LinearLayout llAuditView;
    @BindView(R.id.llPGJG1)
    LinearLayout llPGJG1;
    @BindView(R.id.tvAuditOpinion)
    TextView tvAuditOpinion;
    @BindView(R.id.llDy)
    LinearLayout llDy;

    @BindView(R.id.pull_extend)
    PullExtendLayout extendListEeader;
    @BindView(R.id.extend_header)
    ExtendListHeader extendListHeader;

    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    @BindView(R.id.tvTSSXBZ)
    TextView tvTSSXBZ;
    @BindView(R.id.llTSSXBZ)
    LinearLayout llTSSXBZ;

    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;

    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;

    @BindView(R.id.ctScjz)
    CaptionInputView ctScjz;

    @BindView(R.id.tvRemark)
    EditText tvRemark;

    @BindView(R.id.tvProcessing)
    ProgressBar tvProcessing;
    @BindView(R.id.tv_Processing)
    TextView tv_Processing;

    public boolean is_cjsbg;
    public boolean is_zczp;

    TextView mTvTitle;

    private String mType;

    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            // This logs the raw suggestion list as JSON before any check, so every callback is
            // logged even when the dialog is closed.
            Log.d("onGetSuggestionResult", new Gson().toJson(result.getAllSuggestions()));
            // Only refresh results while the search dialog is open
            if (mSearchDialog != null && mSearchDialog.isShowing()) {
                // On an error result the adapter keeps its previous rows unchanged.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Each suggestion is copied into a KeywordMapResultEntity, so the adapter gets
                    // a fresh list of its own entity type instead of the SDK objects.
                    List<KeywordMapResultEntity> list = new ArrayList<>();
                    for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                        KeywordMapResultEntity entity = new KeywordMapResultEntity();
                        entity.setAddress(info.getAddress());
                        entity.setCity(info.getCity());
                        entity.setUid(info.getUid());
                        entity.setKey(info.getKey());
                        entity.setPt(info.getPt());
                        list.add(entity);
                    }
                    // setNewData replaces the whole list rather than appending to it.
                    mKeywordSearchResultAdapter.setNewData(list);
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                    Log.w("TAG", "status");
                } else {
                    Log.w("TAG", result.error + "\uff1a--");
                }
                // The progress indicator closes on both the success path and the error path.
                progressDismiss();
            }
        }
    };

    public interface OnEventListener {

        void onGetProjectInfoAfter(BizProjectReqRes request);

    }

    /**
     * Only one listener is held. A later setOnEventListener call replaces the earlier one, and the
     * field stays null until it is set.
     */
    private OnEventListener mListener;

    public void setOnEventListener(OnEventListener listener) {
        this.mListener = listener;
    }

    /**
     * These argument keys must match the keys read back when the fragment starts. Values passed
     * through setArguments survive the system re-creating the fragment, which constructor
     * parameters would not.
     */
    public static NewProjectInfoFragment newInstance(int project_id, String status, int action, int data_type, String project_type) {
        Bundle args = new Bundle();
        NewProjectInfoFragment fragment = new NewProjectInfoFragment();
        args.putInt("project_id", project_id);
        args.putString("status", status);
        args.putString("project_type", project_type);
        args.putInt("action", action);
        args.putInt("data_type", data_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public NewProjectAddContract.Presenter createPresenter() {
        // A new presenter over mContext is built each time the base class asks for one.
        return new NewProjectAddPresenter(mContext);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A view must hold focus for key events to reach its OnKeyListener.
        // Focusable-in-touch-mode plus requestFocus gives the root view focus, so without them the
        // back handler below is never called.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // This runs on every resume. A view holds a single key listener, so the new one replaces
        // the old one instead of stacking.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 获取拖拽进度
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // While percenter is nonzero, the back key-down is consumed and the fragment
                    // stays. At exactly 0 it falls through to normal handling.
                    if (percenter != 0) {
                        return true;
                    }
                }
                // Every other key and action goes on to default handling.
                return false;
            }
        });
    }


}
