/*
 * Drives one project's information form: it loads or prefills a shared project record, mirrors it
 * into the caption views, lets the user pick types, people, banks, fees and appraisers, and sends
 * edits, new projects or status changes through the presenter. initViews reads the arguments,
 * creates mRequest and the adapters, and wires every picker and button for the current mode;
 * initListeners then either requests the saved record or seeds defaults for a new one. Responses
 * come back through the overridden View methods: project_get and setData copy a record into the
 * views, the dictionary callbacks refresh the type, purpose and certificate lists, and the status
 * callbacks close the host. submitData goes the other way, checking the views and copying them
 * into mRequest before the save request. mAction and mSaveAction together decide what the bottom
 * buttons do, and project_get may change mAction once the record arrives.
 */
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.ChargeCalculationActivity;
import com.welnerix.appraisal_assistant.main.survey.ProjectSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyMapActivity;
import com.welnerix.appraisal_assistant.request.AddSurveyRes;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.pullextend.ExtendLayout;
import com.welnerix.appraisal_assistant.weight.pullextend.IExtendLayout;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import java.io.Serializable;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.welnerix.appraisal_assistant.main.home.entity.UpdateProjectType;
import com.welnerix.appraisal_assistant.utils.EditUtil;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import butterknife.OnClick;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import com.welnerix.appraisal_assistant.main.project.entity.enquiryEntity;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.entitys.AppraiserProjectRecordEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import android.graphics.Color;
import android.os.Environment;
import androidx.annotation.Nullable;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import io.reactivex.ObservableTransformer;
import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 新项目信息fragment
 * <p>
 * Form for a project's basic info. A nonzero "project_id" argument loads an existing project; zero
 * starts a new one with defaults.
 * <p>
 * Project info screen whose two action buttons change meaning with mAction; btnButton2 records the
 * chosen step in mSaveAction.
 * <p>
 * Project info page. It builds the status-change and re-issue dialogs and turns the chosen action
 * into status requests for the presenter.
 * <p>
 * Fragment that shows a project's details and fills the form from a fetched project record.
 * <p>
 * Project-info tab of the new-project screen. It keeps the shared request mRequest in step with
 * the pickers and input views, and it shows survey results returned by the presenter.
 */
public class NewProjectInfoFragment extends BaseFragment<NewProjectAddContract.View, NewProjectAddContract.Presenter> implements NewProjectAddContract.View {

    private String TAG = NewProjectInfoFragment.class.getSimpleName();

    /**
     * Project record shared by the whole form. initViews creates it empty, project_get replaces it
     * with the fetched object, setData copies selected fields into it, and submitData writes every
     * view back into it before sending. The listeners read it through the field, so after
     * project_get swaps the object they all see the fetched record rather than the empty one.
     */
    private BizProjectReqRes mRequest;

    /**
     * Screen mode from the "action" argument. It picks which bottom buttons show, what their
     * labels are and which step btnButton2 records. project_get can overwrite it with 4, 1 or 6
     * from the fetched status and the current user, so later clicks follow the fetched record
     * rather than the argument.
     */
    private int mAction = 0;
    /**
     * Status string from the arguments. onActivityResult compares it with "-1" to decide whether a
     * changed undertaker or docking person goes through a confirmation and a server edit, or is
     * written straight into mRequest; it has to be non-null when those results arrive.
     */
    private String mStatus;

    /**
     * Business type dictionary entries. The three dictionary callbacks refill it, and once it is
     * non-empty the csYWLX picker shows it directly instead of asking the presenter for the popup
     * data again.
     */
    private List<DictListEntity.PjTypeListDTO> BusinessList = new ArrayList<>();

    //字典项
    private List<DictListEntity.PjTypeListDTO> certificateList = new ArrayList<>();             //证书列表

    /**
     * Appraisal purpose entries. They are serialized to JSON and handed, together with
     * certificateList, to every survey screen this fragment opens.
     */
    private List<DictListEntity.PjTypeListDTO> appraisal_purpose_list = new ArrayList<>();  //估价目的

    /**
     * Backing list for the two appraiser slots shown in mRecyclerPgs. Index 0 is the first
     * appraiser and index 1 the second; a slot with no choice holds an entry whose name and number
     * read "未选择".
     */
    private List<BizProjectReqRes.AppraiserListEntity> appraiserListEntity = new ArrayList<>();

    /**
     * Adapter over appraiserListEntity. submitData reads slot 0 and slot 1 from it to fill the
     * appraiser names and codes in mRequest.
     */
    private ProjectAppraiserAdapter mProjectAppraiserAdapter;


    /**
     * Candidate appraisers for the slot picker. Each entry's id is the user id as text, and its
     * name and remark carry the prefixes "估价师:" and "注册号:", which the slot click strips off again.
     * Only appraisers whose type id equals the current appraisal type id are added.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Department and user tree kept after the first dept_user_list response, so later person
     * pickers open DepartmentSelectorActivity at once instead of requesting the tree again.
     */
    private List<DeptUserRes> deptList = new ArrayList<>();


    /**
     * Adapter of the bank search list; searchDialog creates a fresh one on each opening and
     * getInvoiceList_ok refills whichever one is current.
     */
    private BankSearchAdapter mBankSearchAdapter;

    /**
     * Chosen bank outlet id, 0 meaning none. With bank_name and bank_outlets it is what submitData
     * copies into mRequest, so these three fields, not the search click's direct writes, decide
     * the bank data that is sent.
     */
    private int bank_outlets_id = 0;
    /**
     * Message from the last update_status_err with type -99. It selects the reviewer group type
     * and then becomes the title of the reviewer picker in get_groupperson_list.
     */
    private String mStatus_type = "";
    /**
     * Project type id kept as text from the loaded record. update_status_err parses it as the
     * dictionary id when asking for the reviewer group list.
     */
    private String business_types_id = "";
    /**
     * Becomes "0" in checkId when any project location has id 0; nothing in this class sets it
     * back, so once set every later checkId call shows the confirmation first.
     */
    private String pgdx_id = "";

    private String bank_name;
    private String bank_outlets;

    /**
     * Full bank list from the last getInvoiceList_ok. A keyword search filters this list locally
     * instead of asking the presenter.
     */
    private List<BankInfoRes> bankInfoResList = new ArrayList<>();
    /**
     * Filtered copy of bankInfoResList; each search builds a new list of new BankInfoRes entries.
     */
    private List<BankInfoRes> bankInfoResSearchList = new ArrayList<>();


    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;

    /**
     * Charge-rule text of the chosen charging standard. It stays null until an item is picked in
     * showSFBZDialog, and the ctBZSF click refuses to open the fee breakdown while it is null.
     */
    private String remark;

    /**
     * Calculation steps text that arrives with the standard fee in getChargeCalculate; it is
     * passed on to ChargeCalculationActivity.
     */
    private String process = "";

    private boolean isPgLx = true;

    /**
     * Bank search dialog. It is created once and reused, but each searchDialog call inflates a new
     * layout and sets it as the content view.
     */
    private Dialog mSearchDialog = null;

    /**
     * Step chosen by the last btnButton1 or btnButton2 press. Steps 1, 4 and 5 trigger a save;
     * project_edit_ok goes on to updateStatus only for step 4, update_status_ok opens the office
     * form only for step 7, and updateStatus maps each value to a status request.
     */
    private int mSaveAction = 1;

    /**
     * Appraisal types, the first wheel of the type dialog; the dictionary callbacks replace the
     * list object.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    /**
     * Value types, the second wheel of the type dialog.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    /**
     * Appraisal purposes, the third wheel of the type dialog; btnButton2 checks each object's
     * purpose id against this list.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    /**
     * Certificate types; btnButton2 checks each object's certificate type id against this list.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList4Data = new ArrayList<>();

    /**
     * Download progress in percent. It is nonzero while a download is in progress, and the key
     * listener set in onResume consumes the back key for as long as it is nonzero; completion and
     * error set it back to 0.
     */
    private double percenter;

    /**
     * Quick-insert tags for the remark dialog. get_dict stores them when the label contains
     * "ArchivesNumber", and stopDialog only shows the tag row when the list is non-empty.
     */
    private List<DictEntity> mRenameTagList = new ArrayList<>();//重命名

    /**
     * Appraisal objects last shown in rvPgdx. btnButton2 goes through them to check their purpose
     * and certificate ids against the current type's dictionaries.
     */
    private List<bizObjectList> mPgdxDataList;
    //我的评估对象
    private ProjectPgdxAdapter mPgdxAdapter;

    /**
     * Host activity, cast in project_get; that cast means project_get only works when the host is
     * a SurveyInfoActivity.
     */
    private SurveyInfoActivity mSurveyInfoActivity;

    /**
     * Three-wheel type picker. The first csPJLX tap builds it and later taps reuse it; the
     * dictionary callbacks push new wheel data into it once it exists.
     */
    ActionWheelThreeDialog mTypeDialog;

    @BindView(R.id.btnStop)
    Button btnStop;

    @BindView(R.id.chkBJF)
    CheckBox chkBJF;

    /**
     * Formal-appraisal box. submitData stores is_preview as the opposite of this box, and
     * generateNo locks it once a preview number arrives.
     */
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

    /**
     * Technical-report box. Its clicks are handled in onViewClicked, which sends the flag through
     * checkId instead of waiting for a save.
     */
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;

    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;

    @BindView(R.id.chkJZDJ)
    CheckBox chkJZDJ;

    /**
     * Client-is-a-person box; its listener and chkCompany's keep the two boxes mutually exclusive.
     */
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;

    @BindView(R.id.chkCompany)
    CheckBox chkCompany;

    //切换
    @BindView(R.id.btnButton1)
    Button btnButton1;

    @BindView(R.id.btnButton2)
    Button btnButton2;

    @BindView(R.id.btnArchive)
    Button btnArchive;

    @BindView(R.id.linWtf)
    LinearLayout linWtf;

    //委估方
    @BindView(R.id.linWtfLb)
    LinearLayout linWtfLb;

    @BindView(R.id.linBgLb)
    LinearLayout linBgLb;

    //交换信息
    @BindView(R.id.linJsBg)
    LinearLayout linJsBg;

    @BindView(R.id.linPgFf)
    LinearLayout linPgFf;

    /**
     * 报告编号
     */
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH; // 预评编号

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
    CaptionSelectView ciProjectName; // 项目名称
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;
    @BindView(R.id.ciWTRPerson)
    CaptionInputView ciWTRPerson;
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    @BindView(R.id.ciWTRAddress)
    CaptionInputView ciWTRAddress;
    @BindView(R.id.csYWLX)
    CaptionSelectView csYWLX; // 业务类型
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY; // 业务来源
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS; // 折扣
    @BindView(R.id.ciName)
    CaptionInputView ciName; //委托人名称
    @BindView(R.id.ciID)
    CaptionInputView ciID;
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel; // 客户经理电话
    @BindView(R.id.ciBankName)
    CaptionSearchView ciBankName; // 银行名称
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName; // 客户经理
    @BindView(R.id.llPGJG)
    LinearLayout llPGJG;
    @BindView(R.id.ciPgJg)
    CaptionInputView ciPgJg; //评估价格
    @BindView(R.id.llYWJCXX)
    LinearLayout llYWJCXX;
    @BindView(R.id.tvYWJCXX)
    TextView tvYWJCXX;

    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX; // 评估类型
    @BindView(R.id.csGJRQ)
    CaptionSelectView csGJRQ; // 估价日期
    @BindView(R.id.ciJobName)
    CaptionInputView ciJobName; // 职务
    @BindView(R.id.linPgdx)
    LinearLayout linPgdx;

    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    @BindView(R.id.ciJKAmount)
    CaptionInputView ciJKAmount; // 借款金额
    @BindView(R.id.ciJKR)
    CaptionInputView ciJKR; // 借款人
    @BindView(R.id.ciLandFiling)
    CaptionTextView ciLandFiling; // 备案编号
    @BindView(R.id.ciPaperCount)
    CaptionTextView ciPaperCount;
    @BindView(R.id.ciQTFF)
    CaptionInputView ciQTFF;//其他评估方法
    @BindView(R.id.ciYSJE)
    CaptionInputView ciYSJE;//应收金额
    // 总评估土地面积
    @BindView(R.id.ciZPGTDMJ)
    CaptionInputView ciZPGTDMJ;//宗地(拟)总面积
    // 总评估建筑面积
    @BindView(R.id.ctZPGJZMJ)
    CaptionInputView ctZPGJZMJ;//总建筑面积

    //项目信息
    // 变卖处置费用
    @BindView(R.id.ciBxFy)
    CaptionInputView ciBxFy; //变现费用
    // 法定优先受偿款
    @BindView(R.id.ctSck)
    CaptionInputView ctSck; //受偿款

    /**
     * Not bound from the fragment layout. stopDialog assigns it from the dialog layout each time a
     * dialog opens, and the 1013 result writes the chosen filing person into it, so it always
     * points at the view of the most recently opened dialog.
     */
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
    CaptionSelectView ciSSJE; // 实收金额
    @BindView(R.id.llSDFS)
    LinearLayout llSDFS;
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR; // 对接人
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
    CaptionSelectView csCJRQ; // 出具日期
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR; // 承接人
    @BindView(R.id.tvTSSXBZ)
    TextView tvTSSXBZ;
    @BindView(R.id.llTSSXBZ)
    LinearLayout llTSSXBZ;

    // 收费规则
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;    // 收费标准
    @BindView(R.id.ctBZSF)
    CaptionTextView ctBZSF;    // 标准收费

    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH; // 正评编号

    @BindView(R.id.ctScjz)
    CaptionInputView ctScjz; //市场价值

    @BindView(R.id.tvRemark)
    EditText tvRemark;  //备注

    @BindView(R.id.tvProcessing)
    ProgressBar tvProcessing;
    @BindView(R.id.tv_Processing)
    TextView tv_Processing;

    /**
     * Technical-report flag as project_get loaded it. checkId passes it as the state the box
     * returns to while the confirmation is open.
     */
    public boolean is_cjsbg;
    public boolean is_zczp;

    /**
     * Title view of NewProjectAddActivity, found in onAttach. It stays null under any other host,
     * so the preview and formal box listeners check it before changing the text.
     */
    TextView mTvTitle;

    /**
     * Entry type from the "project_type" argument. "yp" and "zp" preset the preview and formal
     * boxes, and "xj" hides most sections and sends new projects through addEnquiry. It is
     * compared with equals in many places, so the argument has to be present.
     */
    private String mType;

    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            // Converts map suggestions into KeywordMapResultEntity rows for the keyword result
            // list; suggestions that arrive after the dialog has closed are dropped.
            Log.d("onGetSuggestionResult", new Gson().toJson(result.getAllSuggestions()));
            // Only refresh results while the search dialog is open
            if (mSearchDialog != null && mSearchDialog.isShowing()) {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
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
                    mKeywordSearchResultAdapter.setNewData(list);
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                    Log.w("TAG", "status");
                } else {
                    Log.w("TAG", result.error + "\uff1a--");
                }
                // The progress indicator is dismissed after a success and after an error alike,
                // but only while the dialog is still showing.
                progressDismiss();
            }
        }
    };

    /**
     * Callback to the host, made once project_get has applied a fetched record.
     */
    public interface OnEventListener {

        void onGetProjectInfoAfter(BizProjectReqRes request);

    }

    /**
     * Has to be set before a record loads, since project_get calls it without checking for null.
     */
    private OnEventListener mListener;

    public void setOnEventListener(OnEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Packs the arguments read later in initViews, initListeners and project_get. A project_id of
     * 0 means a new project; a nonzero data_type disables the technical-report box.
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
        return new NewProjectAddPresenter(mContext);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 获取拖拽进度
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (percenter != 0) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        // mType and mStatus are needed by many listeners, so they are read before anything is
        // wired up.
        mType = getArguments().getString("project_type");
        mStatus = getArguments().getString("status");
        mAction = getArguments().getInt("action");
        // An "action" argument of 0 falls back to the base class's bundle lookup for the same key.
        if (mAction == 0) {
            mAction = getBundleIntValue("action");
        }
        Log.e(TAG, "状态" + mStatus);
        Log.e(TAG, "类型" + mAction);
        // Starts empty; initListeners fills defaults for a new project, or project_get replaces it
        // for a saved one.
        mRequest = new BizProjectReqRes();
        mPgdxDataList = new ArrayList<>();
        // The object adapter starts without data; project_get and project_survey_get supply the
        // object list later.
        mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), null);
        rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
        rvPgdx.setHasFixedSize(true);
        rvPgdx.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvPgdx.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPgdx.setAdapter(mPgdxAdapter);
        // Row actions for appraisal objects. Every path that opens a survey screen uses request
        // code 1011, and its OK result reloads the objects and amounts through project_survey_get.
        mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
            @Override
            public void onFyClick(bizObjectList bizObjectList) {
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                intent.putExtra("project_id", bizObjectList.getProject_id());
                intent.putExtra("project_object_id", bizObjectList.getProject_object_id());
                intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                intent.putExtra("survey_id", bizObjectList.getSurvey_id());
                intent.putExtra("lat", bizObjectList.getAppraiser_latitude());
                intent.putExtra("lng", bizObjectList.getAppraiser_longitude());
                intent.putExtra("address", bizObjectList.getAppraiser_address());
                intent.putExtra("bizObjectList", new Gson().toJson(bizObjectList));
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("type", "fy");
                intent.putExtra("entrance_type", mType);
                startActivityForResult(intent, 1011);
            }

            @Override
            public void onEditClick(bizObjectList bizObjectList) {
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                intent.putExtra("project_object_id", bizObjectList.getProject_object_id());
                intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                intent.putExtra("project_id", bizObjectList.getProject_id());
                intent.putExtra("lat", bizObjectList.getAppraiser_latitude());
                intent.putExtra("lng", bizObjectList.getAppraiser_longitude());
                intent.putExtra("survey_id", bizObjectList.getSurvey_id());
                intent.putExtra("address", bizObjectList.getAppraiser_address());
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("bizObjectList", new Gson().toJson(bizObjectList));
                intent.putExtra("type", "edit");
                intent.putExtra("entrance_type", mType);
                startActivityForResult(intent, 1011);
            }

            @Override
            public void onDeleteClick(bizObjectList bizObjectList) {
                // The delete is sent with the object id only; delete_object_ok then reloads the
                // object list of the project.
                IdReqRes idReqRes = new IdReqRes();
                idReqRes.setId(bizObjectList.getProject_object_id());
                mPresenter.delete_object(idReqRes);
            }

            @Override
            public void onDoubleClick(bizObjectList item) {
                // A survey id of 0 means the object has no survey yet. One is created first, and
                // add_survey_ok opens SurveyActivity with the new id; otherwise SurveyActivity
                // opens straight away.
                if (item.getSurvey_id() == 0) {
                    AddSurveyRes addSurveyRes = new AddSurveyRes();
                    addSurveyRes.setProject_id(item.getProject_id());
                    addSurveyRes.setProject_object_id(item.getProject_object_id());
                    mPresenter.add_survey(addSurveyRes, item);
                } else {
                    Intent intent = new Intent(getActivity(), SurveyActivity.class);
                    intent.putExtra("data", new Gson().toJson(item));
                    intent.putExtra("project_no", mRequest.getProject_no());
                    intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                    intent.putExtra("project_object_no", item.getProject_object_no());
                    intent.putExtra("certificateList", new Gson().toJson(certificateList));
                    intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                    startActivityForResult(intent, 1011);
                }
            }
        });
        // Report numbers can be selected so they can be copied.
        ctYPBH.setTextIsSelectable(true);
        ctZPBH.setTextIsSelectable(true);
        // The caption click opens a help page in WebViewActivity, while the search icon opens the
        // person picker.
        csCJR.setHelp(true);
        csCJR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/cjr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        csCJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the app-wide selection store so the picker starts without earlier
                // choices.
                if (App.SelectData != null)
                    App.SelectData.clear();
                // The department tree is fetched only once. dept_user_list then opens the picker
                // with the same request code, so code 1002 reaches the undertaker branch of
                // onActivityResult on either path.
                if (deptList == null || deptList.size() == 0) {
                    initList(1002);
                } else {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    intent.putExtra("person", "cjr");
                    startActivityForResult(intent, 1002);
                }
            }
        });
        csDJR.setHelp(true);
        csDJR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/djr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        csDJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.SelectData != null)
                    App.SelectData.clear();
                // Same flow as the undertaker, but with request code 1003 so the result updates
                // the docking person; the "person" extra is the same "cjr" in both cases.
                if (deptList == null || deptList.size() == 0) {
                    initList(1003);
                } else {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    intent.putExtra("person", "cjr");
                    startActivityForResult(intent, 1003);
                }
            }
        });
        // Help page for the business source field.
        csYWLY.setHelp(true);
        csYWLY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/biz_source.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        // Help page for the business type field.
        csYWLX.setHelp(true);
        csYWLX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/biz_type_name.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
        chkQTFF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The free-text method field only shows while the "other method" box is ticked;
                // submitData appends its text to calc_type in that case.
                ciQTFF.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        chkSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking one client box unchecks the other, which runs the other listener with
                // false. Example, ticking chkSelf while chkCompany is on: chkCompany's listener
                // sees chkSelf ticked and hides the representative field, then this listener sets
                // the person captions and hides the scan icon. With neither box ticked the client
                // block is hidden.
                linWtf.setVisibility(View.VISIBLE);
                ciWTRPerson.setVisibility(View.GONE);
                if (b) {
                    chkCompany.setChecked(!b);
                    ciName.setCaption("委托方姓名：");
                    ciID.setCaption("身份证号：");
                    ivScan.setVisibility(View.GONE);
                } else {
                    if (chkCompany.isChecked()) {
                        linWtf.setVisibility(View.VISIBLE);
                        ciWTRPerson.setVisibility(View.VISIBLE);
                        ciName.setCaption("委托方名称：");
                    } else {
                        ciName.setCaption("委托方姓名：");
                        linWtf.setVisibility(View.GONE);
                    }
                }
            }
        });
        chkCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Company clients show the representative field and the QR scan icon; the scan
                // returns as 1005 and fills ciID from the "uniscid=" part of the barcode.
                linWtf.setVisibility(View.VISIBLE);
                ciWTRPerson.setVisibility(View.VISIBLE);
                if (b) {
                    chkSelf.setChecked(!b);
                    ciName.setCaption("委托方名称：");
                    ciID.setCaption("统一社会信用代码：");
                    ivScan.setVisibility(View.VISIBLE);
                } else {

                    if (chkSelf.isChecked()) {
                        linWtf.setVisibility(View.VISIBLE);
                        ciWTRPerson.setVisibility(View.GONE);
                        ciName.setCaption("委托方姓名：");
                    } else {
                        ciName.setCaption("委托方姓名：");
                        linWtf.setVisibility(View.GONE);
                    }
                }
            }
        });
        ctBZSF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fee breakdown needs both a chosen standard and its rule text. project_get
                // sets the standard's name but not remark, so for a loaded project the standard
                // has to be picked again before this screen opens.
                if (TextUtils.isEmpty(csSFBZ.getValue())) {
                    ToastUtil.showShortToast("请选择收费标准");
                    return;
                }
                if (remark == null) {
                    ToastUtil.showShortToast("请重新选择收费标准");
                    return;
                }
                Intent intent = new Intent(getActivity(), ChargeCalculationActivity.class);
                intent.putExtra("pr_type", "project");
                intent.putExtra("pgjg", ciPgJg.getValue());
                intent.putExtra("sfbz", csSFBZ.getValue());
                intent.putExtra("sfbz_id", csSFBZ.getVid());
                intent.putExtra("bzsf", ctBZSF.getValue());
                intent.putExtra("fl", csZKFS.getValue());
                intent.putExtra("fl_id", csZKFS.getVid());
                intent.putExtra("ysje", ciYSJE.getValue());
                intent.putExtra("remark", remark);
                intent.putExtra("process", process);
                startActivity(intent);
            }
        });
        // In mode 12 the preview and formal boxes can be edited and act as a pair: checking one
        // unchecks the other and retitles the host screen. In every other mode they are read-only
        // and pull-to-refresh of the record header is enabled.
        if (mAction == 12) {
            extendListEeader.setPullRefreshEnabled(false);
            chkZCZP.setEnabled(true);
            chkBCZP.setEnabled(true);
            chkZCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    chkBCZP.setChecked(!b);
                    if (mTvTitle != null)
                        mTvTitle.setText("正评立项");
                }
            });
            chkBCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    chkZCZP.setChecked(!b);
                    if (mTvTitle != null)
                        mTvTitle.setText("预评立项");
                }
            });
        } else {
            extendListEeader.setPullRefreshEnabled(true);
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
        }
        csPJLX.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type can only be changed while the status is between 0 and 2 and neither
                // report number contains a full-width "（". This is the same condition under which
                // project_get leaves csPJLX in its normal colour.
                if (mRequest.getProject_to_do_status() >= 0 && mRequest.getProject_to_do_status() <= 2 && !StringUtils.getString(mRequest.getPreview_no()).contains("（") && !StringUtils.getString(mRequest.getOfficial_no()).contains("（")) {
                    // The dialog is built on the first tap only; later taps show it again with
                    // whatever wheel data the dictionary callbacks have pushed in meanwhile.
                    if (mTypeDialog == null) {
                        mTypeDialog = new ActionWheelThreeDialog(getActivity());
                        mTypeDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("选择评估类型").addItems(mPglxList1Data);
                        mTypeDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("选择评估类型").addConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // items[0] is the chosen appraisal type and items[1] the chosen
                                // value type.
                                DictListEntity.PjTypeListDTO[] items = mTypeDialog.getItems();
                                csPJLX.setValue(String.format("%s-%s", items[0], items[1]));
                                // The mortgage section shows only when the value type label
                                // contains "抵押"; for "xj" entries its visibility is left alone.
                                if (!mType.equals("xj"))
                                    llDy.setVisibility(items[1].getDict_label().contains("抵押") ? View.VISIBLE : View.GONE);
                                // Choosing a different appraisal type resets both appraiser slots
                                // to "未选择" and clears the stored names and codes, because the
                                // candidates are filtered by type.
                                if (!items[0].getDict_label().equals(mRequest.getAppraisal_type())) {
                                    appraiserListEntity.clear();
                                    appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity("未选择", items[0].getDict_label(), "未选择", 0));
                                    appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity("未选择", items[0].getDict_label(), "未选择", 0));
                                    mProjectAppraiserAdapter.setNewData(appraiserListEntity);
                                    mProjectAppraiserAdapter.notifyDataSetChanged();
                                    mRequest.setAppraiser1_name(null);
                                    mRequest.setAppraiser2_name(null);
                                    mRequest.setAppraiser1_code(null);
                                    mRequest.setAppraiser2_code(null);
                                    tvPGS.setText(items[0].getDict_label() + "-估价师");
                                }

                                // Rebuilds the candidate list from the loaded record's appraisers
                                // for the new type id; a new project has no such list, so the
                                // candidates stay empty.
                                NewProjectInfoFragment.this.items.clear();
                                if (mRequest.getAppraiserlist() != null) {
                                    for (BizProjectReqRes.AppraiserListEntity entity : mRequest.getAppraiserlist()) {
                                        if (items[0].getId() == entity.getPg_type_id()) {
                                            NewProjectInfoFragment.this.items.add(new ListItem(entity.getUser_id() + "", "估价师:" + entity.getUser_name(), "注册号:" + entity.getFile_no(), entity.getFile_name(), entity.getFile_no(), 0));
                                        }
                                    }
                                }

                                // The confirmed labels and ids are stored in mRequest; submitData
                                // sends them with the other fields.
                                mRequest.setAppraisal_type(items[0].getDict_label());
                                mRequest.setValue_type(items[1].getDict_label());
                                mRequest.setAppraisal_type_id(items[0].getId());
                                mRequest.setValue_type_id(items[1].getId());
                                // The land filing number only shows for the type "土地评估".
                                if (items[0].getDict_label().equals("土地评估"))
                                    ciLandFiling.setVisibility(View.VISIBLE);
                                else
                                    ciLandFiling.setVisibility(View.GONE);
                                // Hands the current purpose and certificate lists to the object
                                // adapter so that its rows are matched against the new type.
                                if (mPgdxAdapter != null) {
                                    mPgdxAdapter.setList(mPglxList3Data, mPglxList4Data);
                                    mPgdxAdapter.notifyDataSetChanged();
                                }
                                mTypeDialog.dismiss();
                            }
                        }).addSheetItemChangedListener(new ActionWheelThreeDialog.OnSheetItemChangedListener() {
                            @Override
                            public void onItem(int index, DictListEntity.PjTypeListDTO item, String name, WheelView item1) {
                                // The ids are written into mRequest as the wheels move, before
                                // confirm. Moving the first wheel also requests that type's
                                // dictionaries, with false as the flag; initListeners and
                                // project_get pass true instead.
                                switch (index) {
                                    case 0:
                                        mRequest.setAppraisal_type_id(item.getId());
                                        mPresenter.get_dict_by_id(item.getId(), false);
                                        Log.d("ProjectInfoFragment", "1滑动---" + item.getId());
                                        break;
                                    case 1:
                                        mRequest.setValue_type_id(item.getId());
                                        Log.d("ProjectInfoFragment", "2滑动---" + item.getId());
                                        break;
                                }
                            }
                        }).show(0);
                        // Data for the second and third wheels is set after show(0).
                        mTypeDialog.setTwoData(mPglxList2Data);
                        mTypeDialog.setThreeData(mPglxList3Data);
                    } else
                        mTypeDialog.show();
                }
            }
        });
        csZKFS.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discount choices. Ids 3, 4 and 5 set vid to 30, 50 and 70 percent and recompute
                // the receivable amount, id 2 asks for a custom rate, and id 1 only sets the label
                // without recomputing.
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "一口价", false));
                items.add(new ListItem("2", "费率", false));
                items.add(new ListItem("3", "三折", false));
                items.add(new ListItem("4", "五折", false));
                items.add(new ListItem("5", "七折", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setInputVisibility(false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (items.get(position).getId().equals("2")) {
                            AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.show();
                            Window window = downloadDialog.getWindow();
                            //清除此标志，弹窗内的输入框才能弹出软键盘
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            window.setContentView(R.layout.dialog_nickname);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // Orientation 2 is landscape. The dialog width is eight tenths of a
                            // screen dimension, divided first as an integer: 1080 gives 108 * 8 =
                            // 864 pixels.
                            if (getResources().getConfiguration().orientation == 2) {
                                // 横屏
                                attributes.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 8;
                            } else {
                                // 竖屏
                                attributes.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
                            }
                            window.setAttributes(attributes);
                            ((TextView) window.findViewById(R.id.tvTitle)).setText("输入费率(%)");
                            EditText editResult = (EditText) window.findViewById(R.id.edit_result);
                            editResult.setFocusable(true);
                            editResult.setFocusableInTouchMode(true);
                            editResult.requestFocus();
                            // Only digits can be typed, so the rate is a whole number; the exact
                            // text "0" is refused with a toast.
                            editResult.setInputType(InputType.TYPE_CLASS_NUMBER);
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(editResult, 0);
                            ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (editResult.getText().toString().equals("0")) {
                                        ToastUtil.showShortToast("费率输入大于0");
                                        return;
                                    }
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // Example: entering 85 shows "费率85%" with vid "85", so
                                    // calcYSJE multiplies the standard fee by 0.85.
                                    csZKFS.setValue("费率" + editResult.getText().toString() + "%");
                                    csZKFS.setVid(editResult.getText().toString());
                                    calcYSJE();
                                    downloadDialog.dismiss();
                                    dialog.dismiss();
                                }
                            });

                            ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    downloadDialog.dismiss();
                                }
                            });
                        } else if (items.get(position).getId().equals("3")) {
                            // Preset discounts use the same vid scale as a custom rate, so "三折"
                            // gives vid "30", a factor of 0.30.
                            csZKFS.setValue("费率" + 30 + "%");
                            csZKFS.setVid("30");
                            calcYSJE();
                            dialog.dismiss();
                        } else if (items.get(position).getId().equals("4")) {
                            csZKFS.setValue("费率" + 50 + "%");
                            csZKFS.setVid("50");
                            calcYSJE();
                            dialog.dismiss();
                        } else if (items.get(position).getId().equals("5")) {
                            csZKFS.setValue("费率" + 70 + "%");
                            csZKFS.setVid("70");
                            calcYSJE();
                            dialog.dismiss();
                        } else {
                            // "一口价" keeps the previous vid and leaves the receivable amount
                            // unchanged until calcYSJE runs again; at that point the label makes
                            // calcYSJE copy the standard fee as it is.
                            csZKFS.setValue(items.get(position).getName());
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        ciProjectName.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project name is edited in a text dialog and not typed directly into the
                // field.
                modifyInput(ciProjectName, "请输入项目名称", ciProjectName.getValue());
            }
        });
        ctScjz.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing an amount or area field copies its value to the clipboard.
                StringUtils.CopyToClip(getActivity(), ctScjz.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ciLandFiling.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciLandFiling.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctScjz.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change to market value, priority compensation or realization expenses
                // recomputes the appraisal result as market value minus the other two, e.g. 500 −
                // 120 − 30 = 350. project_get sets all three one by one and then writes the stored
                // result over this figure.
                double x = StringUtils.parseDouble(ctScjz.getValue()) - StringUtils.parseDouble(ctSck.getValue()) - StringUtils.parseDouble(ciBxFy.getValue());
                ciPgJg.setValue(StringUtils.getString(x));
            }
        });
        ctSck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ctSck.getValue());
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
            public void afterTextChanged(Editable s) {
                // Same formula as the market value watcher, so editing any of the three inputs
                // gives the same result.
                double x = StringUtils.parseDouble(ctScjz.getValue()) - StringUtils.parseDouble(ctSck.getValue()) - StringUtils.parseDouble(ciBxFy.getValue());
                ciPgJg.setValue(StringUtils.getString(x));
            }
        });
        ciBxFy.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciBxFy.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ciBxFy.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same formula again, for a change to the realization expenses.
                double x = StringUtils.parseDouble(ctScjz.getValue()) - StringUtils.parseDouble(ctSck.getValue()) - StringUtils.parseDouble(ciBxFy.getValue());
                ciPgJg.setValue(StringUtils.getString(x));
            }
        });
        ciPgJg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciPgJg.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });

        ciZPGTDMJ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ciZPGTDMJ.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ctZPGJZMJ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), ctZPGJZMJ.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return true;
            }
        });
        ciSSJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The received amount can only be entered in mode 11, the collection mode.
                if (mAction != 11) {
                    ToastUtil.showShortToast("实收金额仅限收费模块填写!");
                    return;
                }
                AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();
                Window window = downloadDialog.getWindow();
                //清除此标志，弹窗内的输入框才能弹出软键盘
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_amount);
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (getResources().getConfiguration().orientation == 2) {
                    // 横屏
                    attributes.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 8;
                } else {
                    // 竖屏
                    attributes.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
                }
                window.setAttributes(attributes);
                ((TextView) window.findViewById(R.id.tvTitle)).setText("输入本次收款金额");
                EditText editResult = (EditText) window.findViewById(R.id.edit_result);
                editResult.setFocusable(true);
                editResult.setFocusableInTouchMode(true);
                editResult.requestFocus();
                // Unlike the rate dialog, this field accepts decimals.
                editResult.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editResult, 0);
                ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An amount that parses to 0 is refused.
                        if (StringUtils.parseDouble(editResult.getText().toString()) == 0) {
                            ToastUtil.showShortToast("请输入本次收款金额");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        BizProjectPaidMoneyReqRes bizProjectPaidMoneyReqRes = new BizProjectPaidMoneyReqRes();
                        bizProjectPaidMoneyReqRes.setProject_id(mRequest.getProject_id());
                        // Sends the amount entered for this collection. The field itself is set
                        // from the updateReceivableMoney callback, not from this input.
                        bizProjectPaidMoneyReqRes.setPaid_money(StringUtils.parseDouble(editResult.getText().toString()));
                        mPresenter.updateReceivableMoney(bizProjectPaidMoneyReqRes);
                        downloadDialog.dismiss();
                    }
                });
                ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        downloadDialog.dismiss();
                    }
                });
            }
        });

        csGJRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates use the same date-only picker, which writes "yyyy-MM-dd".
                showTimePicker(csGJRQ);
            }
        });
        csCJRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(csCJRQ);
            }
        });
        csCustomerName.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem item) {
                // Client-manager items carry "name|phone|bank" in their names. For example,
                // "N|T|B" fills manager N, phone T and bank text B, while a name without "|" goes
                // into the manager field whole. Only the bank text is set, not the outlet id, so
                // submitData still asks for an outlet picked through the bank search.
                String[] bj = item.getName().split("\\|");
                if (bj.length > 1) {
                    csCustomerName.setValue(bj[0]);
                    ciCustomerTel.setValue(bj[1]);
                    if (bj.length >= 3)
                        ciBankName.setValue(bj[2]);
                } else {
                    csCustomerName.setValue(item.getName());
                }
            }
        });
        // Requested with the current appraisal type id, which is 0 on a fresh mRequest. In "xj"
        // mode get_project_popup_ok uses the answer to default the business type to its first
        // entry.
        mPresenter.get_project_popup(mRequest.getAppraisal_type_id(), "Certificate_type");
        // showContent flips visibility, so this call expands the basic-info section only if the
        // layout starts with it collapsed.
        showContent(llYWJCXX, tvYWJCXX);
        // Business type opens from the cached list or from a popup request; the charging standard
        // always asks for its dictionary again.
        addDictDataListener(csYWLX, "Business_Type");
        addDictDataListener(csSFBZ, "Charging_Standard");
        // Business sources and client managers fill the two input-select views and are also cached
        // in preferences by their callbacks.
        mPresenter.getBizSourceList();
        mPresenter.getClientList();
        ciBankName.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opening asks for the full bank list with an empty keyword and shows the
                // dialog at once; the rows appear when getInvoiceList_ok arrives, which may be
                // after the dialog is already on screen.
                KeywordReqRes keywordReqRes = new KeywordReqRes();
                keywordReqRes.setKeyword("");
                mPresenter.GetBankList(keywordReqRes);
                searchDialog(ciBankName);
            }
        });
        tvFY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a saved project this opens ProjectAddActivity with the current record as
                // JSON. For a new project it picks an existing project to copy from, which returns
                // as request 1007 and goes into setData.
                if (mRequest.getProject_id() != 0) {
                    Intent intent = new Intent(getActivity(), ProjectAddActivity.class);
                    intent.putExtra("data", new Gson().toJson(mRequest));
                    startActivity(intent);
                } else {
                    startActivityForResult(ProjectSelectorActivity.class, 1007);
                }
            }
        });
        // "yp" starts as a preview and "zp" as a formal appraisal.
        if (mType.equals("yp")) {
            chkBCZP.setChecked(true);
            chkZCZP.setChecked(false);
        } else if (mType.equals("zp")) {
            chkZCZP.setChecked(true);
            chkBCZP.setChecked(false);
        } else if (mType.equals("xj")) {
            // For "xj" most sections are hidden. The comparison method is ticked so that calc_type
            // is never empty, the client name defaults to the user, and the project name is "询价单"
            // followed by today's date in yyyy年MM月dd日 form and the business type shown at this
            // moment.
            tvFY.setVisibility(View.GONE);
            llPGJG1.setVisibility(View.GONE);
            linBgLb.setVisibility(View.GONE);
            csYWLY.setVisibility(View.GONE);
            linWtfLb.setVisibility(View.GONE);
            ciName.setVisibility(View.GONE);
            ciProjectName.setVisibility(View.GONE);
            linJsBg.setVisibility(View.GONE);
            csCJRQ.setVisibility(View.GONE);
            linPgFf.setVisibility(View.GONE);
            chkBJF.setChecked(true);
            ciName.setValue(getUserName());
            ciProjectName.setValue("询价单"+ DateUtils.getTime("yyyy年MM月dd日")+csYWLX.getValue());
        }
        extendListHeader.setRefreshListener(new ExtendListHeader.OnRefreshClickListener() {
            @Override
            public void onRefreshClick() {
                // Pulling the header down reloads the project's record list for the id given in
                // the arguments.
                mPresenter.refresh_line(new IdReqRes(getArguments().getInt("project_id")));
            }
        });
        extendListHeader.setStateLayout(new ExtendLayout.StateLayout() {
            @Override
            public void onStateChange(IExtendLayout.State state) {
                switch (state) {
                    case NORMAL:
                        break;
                    case READY:
                        break;
                    case LOADING:
                        break;
                }
            }
        });
        // Sets up the bottom bar for each mode. Modes 1 to 3 review with reject and pass, 4
        // dispatches with both dates mandatory, 8, 9 and 16 show two labelled buttons, 11 collects
        // fees, 17 and 18 offer re-writing, 19 deletes, and 10, 13, 14 and 20 hide the bar.
        // project_get may change this later.
        switch (mAction) {
            case 1:
            case 2:
            case 3:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton2.setText("通过");
                llAuditView.setVisibility(View.VISIBLE);
                showContent(llAuditOpinion, tvAuditOpinion);
                break;
            case 4:
                csGJRQ.setMustInput(true);
                csCJRQ.setMustInput(true);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                break;
            case 5:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                break;
            case 8:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton1.setText("开票");
                btnButton2.setText("完成出具");
                break;
            case 9:
                llSDFS.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton1.setText("终止");
                btnButton2.setText("申请出具");
                break;
            case 10:
            case 13:
            case 14:
            case 20:
                llBottom.setVisibility(View.GONE);
                break;
            case 11:
                showContent(llPGJG, tvPGJG);
                ciSSJE.setVisibility(View.VISIBLE);
                ciSSJE.setCaptionBold(true);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton2.setText("开票");
                break;
            case 12:
                linPgs.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                break;
            case 15:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                ciDABH.setVisibility(View.VISIBLE);
                break;
            case 16:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton1.setText("终止");
                btnButton2.setText("开票");
                break;
            case 17:
            case 18:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                ciDABH.setVisibility(View.VISIBLE);
                btnButton2.setText("重新撰写");
                btnButton2.setBackgroundResource(R.drawable.button_normal_yellow);
                break;
            case 19:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.GONE);
                btnButton1.setText("删除");
                break;
        }
        // Two-slot appraiser list; tapping a slot opens the candidate dialog over items.
        mProjectAppraiserAdapter = new ProjectAppraiserAdapter(null);
        mRecyclerPgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerPgs.setAdapter(mProjectAppraiserAdapter);
        mProjectAppraiserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog title is the current appraisal type followed by "-请选择".
                final ListSelectDialog dialog = new ListSelectDialog(getActivity(), mRequest.getAppraisal_type() + "-请选择", items, false, true);
                dialog.setInputVisibility(true);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        ListItem item = items.get(i);
                        // Refuses a candidate already placed in either slot, comparing the slot's
                        // user id as text with the item id. The loop reads both slots, which
                        // project_get and the type dialog always create as a pair.
                        for (int index = 0; index < 2; index++) {
                            if ((mProjectAppraiserAdapter.getData().get(index).getUser_id() + "").equals(items.get(i).getId())) {
                                ToastUtil.showShortToast("当前数据已存在");
                                return;
                            }
                        }
                        // position is the tapped slot: 0 writes the first appraiser and any other
                        // slot the second.
                        if (position == 0) {
                            mRequest.setAppraiser1_name(items.get(i).getName());
                            mRequest.setAppraiser1_code(items.get(i).getFile_no());
                        } else {
                            mRequest.setAppraiser2_name(items.get(i).getName());
                            mRequest.setAppraiser2_code(items.get(i).getFile_no());
                        }
                        mProjectAppraiserAdapter.getData().remove(position);
                        // The new slot entry strips the display prefixes "估价师:" and "注册号:" that
                        // were added when items was built, and turns the item id back into the
                        // user id.
                        mProjectAppraiserAdapter.add(position, new BizProjectReqRes.AppraiserListEntity(item.getName().replace("估价师:", ""), item.getFile_name(), item.getRemark().replace("注册号:", ""), Integer.parseInt(item.getId())));
                        mProjectAppraiserAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setConfirmButton();
            }
        });
    }

    /**
     * Edits a CaptionSelectView value in a text dialog. Input is limited through EditUtil with a
     * length of 180; empty or all-blank text is refused with a toast; longer text only shows a
     * warning and keeps the dialog open; any other text is written to the view and the dialog
     * closes.
     */
    public void modifyInput(CaptionSelectView captionSelectView, String text, String value) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // The flag is cleared so that the EditText in the dialog can raise the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = StringUtils.getScreenHeight(getActivity().getApplicationContext()) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(getActivity().getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
        ((TextView) window.findViewById(R.id.tvTitle)).setText(text);
        final EditText editProject = (EditText) window.findViewById(R.id.edit_result);
        editProject.setText(value);
        editProject.setFocusable(true);
        editProject.setFocusableInTouchMode(true);
        editProject.requestFocus();
        EditUtil.setEditTextInhibitInputSpeChat(editProject, 180);
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editProject, 0);
        ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The keyboard is hidden before the checks, so it stays closed even when the
                // dialog remains open after a refusal.
                if (editProject.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("填写信息不能为空");
                } else if (editProject.getText().length() > 180) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("当前项目名称过长，请认真检查是否与评估报告中项目名称一致！")
                            .setConfirmText("确定")
                            .showCancelButton(false)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    captionSelectView.setValue(editProject.getText().toString());
                    downloadDialog.dismiss();
                }
            }
        });
        ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });


    }

    /**
     * Sets the host window's keyboard mode; both callers here pass false, which keeps the keyboard
     * hidden.
     */
    private void setSoftInputMode(boolean isOpen) {
        if (isOpen) {
            if (getActivity().getWindow() != null) {
                //始终显示软键盘
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getActivity().getWindow() != null) {
                //始终隐藏软键盘
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

    }

    /**
     * Shows a full-screen bank picker. It lists the cached bank list, filters it by keyword, and
     * on a pick stores the bank in the fields and in mRequest and puts bank and outlet text into
     * the given view.
     */
    public void searchDialog(CaptionSearchView captionSearchView) {
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        // 内容布局
        LinearLayout mDialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = mDialogView.findViewById(R.id.etKeyword);
        // The keyword starts as the current bank text, which is bank name and outlet joined.
        etKeyword.setText(StringUtils.getString(ciBankName.getValue()));
        View imgClose = mDialogView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears the bank choice both on screen and in the fields that submitData
                // copies, so the next save sends an empty bank.
                ciBankName.setValue("");
                bank_name = "";
                bank_outlets = "";
                bank_outlets_id = 0;
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = mDialogView.findViewById(R.id.rvResult);
        RelativeLayout rl_search = mDialogView.findViewById(R.id.rl_search);
        rl_search.setAlpha(0.8f);
        // A new adapter is made over the cached list on every opening; getInvoiceList_ok refills
        // whichever adapter is current.
        mBankSearchAdapter = new BankSearchAdapter(getActivity(), bankInfoResList);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mBankSearchAdapter);
        mBankSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice goes into both the fields and mRequest: submitData's outlet check
                // reads mRequest, while its copy step reads the fields.
                BankInfoRes bankInfoRes = mBankSearchAdapter.getData().get(position);
                bank_name = bankInfoRes.getBank_name();
                bank_outlets = bankInfoRes.getBank_outlets();
                bank_outlets_id = bankInfoRes.getBank_outlets_id();
                mRequest.setBank_name(bankInfoRes.getBank_name());
                mRequest.setBank_outlets(bankInfoRes.getBank_outlets());
                mRequest.setBank_outlets_id(bankInfoRes.getBank_outlets_id());
                captionSearchView.setValue(bankInfoRes.getBank_name() + bankInfoRes.getBank_outlets());
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        mBankSearchAdapter.notifyDataSetChanged();
        View tvSearch = mDialogView.findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                // An empty keyword asks for the whole list again. Otherwise the cached list is
                // filtered locally by bank name or outlet containing the keyword, so "支行" keeps
                // every outlet whose name contains that word.
                if (TextUtils.isEmpty(etKeyword.getText().toString())) {
                    KeywordReqRes keywordReqRes = new KeywordReqRes();
                    keywordReqRes.setKeyword("");
                    mPresenter.GetBankList(keywordReqRes);
                } else {
                    bankInfoResSearchList = new ArrayList<>();
                    for (int i = 0; i < bankInfoResList.size(); i++) {
                        if (bankInfoResList.get(i).getBank_name().contains(etKeyword.getText().toString()) | bankInfoResList.get(i).getBank_outlets().contains(etKeyword.getText().toString())) {
                            bankInfoResSearchList.add(new BankInfoRes(bankInfoResList.get(i).getBank_name(), bankInfoResList.get(i).getBank_outlets(), bankInfoResList.get(i).getBank_outlets_id()));
                        }
                    }
                    mBankSearchAdapter.setNewData(bankInfoResSearchList);
                    mBankSearchAdapter.notifyDataSetChanged();
                }
            }
        });
        mSearchDialog.setContentView(mDialogView);

        //获得dialog的window窗口
        Window window = mSearchDialog.getWindow();
        // The dialog is centred and sized to the full display width and height.
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        mDialogView.measure(0, 0);
        //设置窗口高度为屏幕高度
        lp.height = getResources().getDisplayMetrics().heightPixels;
        //将属性设置给窗口
        lp.alpha = 1.0f;
        window.setAttributes(lp);
        mSearchDialog.show();

    }

    /**
     * Sends the technical-report flag of the project at once. When a location with id 0 exists,
     * the box is first set back to isSelect and a confirmation warns that a new survey will start;
     * confirming sends the update and flips the box to the opposite of isSelect. Example: loaded
     * false, user ticks it, the box shows unticked until confirm, then ticked.
     */
    public void checkId(CheckBox cbID, boolean isSelect) {
        // The loop is guarded against a null location list, which submitData produces by clearing
        // it before each save.
        for (int i = 0; mRequest.getProjectLocationList() != null && i < mRequest.getProjectLocationList().size(); i++) {
            if (mRequest.getProjectLocationList().get(i).getId() == 0) {
                pgdx_id = "0";
            }
        }
        if (pgdx_id.equals("0")) {
            cbID.setChecked(isSelect);
            new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("您正在新增评估对象，点击确认后将创建一条新的查勘，且当前项目状态会变更为待查勘")
                    .setCancelText("取消")
                    .setConfirmText("确定")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            UpdateProjectType updateProjectType = new UpdateProjectType();
                            updateProjectType.setProject_id(getArguments().getInt("project_id"));
                            updateProjectType.setIs_technical_reports(mRequest.isIs_technical());
                            updateProjectType.setIs_electronic_stamp(mRequest.isIs_electronic_stamp());
                            mPresenter.update_project_type(updateProjectType);
                            cbID.setChecked(!isSelect);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        } else {
            UpdateProjectType updateProjectType = new UpdateProjectType();
            updateProjectType.setProject_id(getArguments().getInt("project_id"));
            updateProjectType.setIs_technical_reports(mRequest.isIs_technical());
            updateProjectType.setIs_electronic_stamp(mRequest.isIs_electronic_stamp());
            mPresenter.update_project_type(updateProjectType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Business_Type shows the cached list when it has entries, and otherwise falls through to the
     * popup request; Charging_Standard always asks for its dictionary. The keys are compared with
     * ==, which matches the literal strings passed from initViews.
     */
    private void addDictDataListener(CaptionSelectView captionSelectView, String key) {
        captionSelectView.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == "Business_Type") {
                    if (BusinessList.size() > 0) {
                        showSelectorDialog(BusinessList, csYWLX);
                        return;
                    }
                } else if (key == "Charging_Standard") {
                    mPresenter.get_dict(key, "Charging_Standard");
                    return;
                }
                mPresenter.get_project_popup(mRequest.getAppraisal_type_id(), key);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // Picks up the host's title view so that the preview and formal boxes can retitle it.
        super.onAttach(activity);

        if (activity instanceof NewProjectAddActivity) {
            NewProjectAddActivity newProjectAddActivity = (NewProjectAddActivity) activity;
            if (mTvTitle == null) {
                mTvTitle = (TextView) newProjectAddActivity.findViewById(R.id.mTvTitle);
            }
        }
    }

    @Override
    public void initListeners() {
        // A saved project is requested by id and its objects section is shown. A new project gets
        // the type dictionaries for id 0, no discount (vid 100 keeps the full fee), and the
        // current user as both undertaker and docking person. An optional "data" argument prefills
        // the form through setData.
        if (getArguments().getInt("project_id") != 0) {
            mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
            linPgdx.setVisibility(View.VISIBLE);
        } else {
            mPresenter.get_dict_by_id(0, true);
            csZKFS.setValue("不打折");
            csZKFS.setVid("100");
            mRequest.setProject_undertaker_id(StringUtils.toInt(getUserId()));
            mRequest.setBusiness_docking_id(StringUtils.toInt(getUserId()));
            mRequest.setProject_undertaker(getUserName());
            mRequest.setBusiness_docking(getUserName());
            csCJR.setValue(getUserName());
            csDJR.setValue(getUserName());
            csCJR.setVid(getUserId());
            csDJR.setVid(getUserId());
            if (!TextUtils.isEmpty(getArguments().getString("data"))) {
                BizProjectReqRes mData = new Gson().fromJson(getArguments().getString("data"), BizProjectReqRes.class);
                setData(mData);
                tvFY.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.tvTSSXBZ, R.id.btnStop, R.id.ivScan, R.id.tvPGS, R.id.tvAuditOpinion, R.id.btnArchive, R.id.tvPgDx, R.id.tvPgdxAdd, R.id.btnButton2, R.id.btnButton1, R.id.tvPGJG, R.id.tvYWJCXX, R.id.chkCJSBG})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnArchive:

                // An asset appraisal can only be archived after its fee has been collected.
                if (csPJLX.getValue().contains("资产评估") && !mRequest.isIs_fee()) {
                    ToastUtil.showShortToast("未完成收费的资产项目不允许归档!");
                    return;
                }


                // The archive dialog sends status 4 with the archive number, joined with the land
                // filing number where that applies.
                stopDialog("请确认是否归档当前项目【" + mRequest.getProject_no() + "】吗?", "请输入归档备注", "archive_status");
                break;
            case R.id.ivScan:
                // Scans a licence QR code; result 1005 puts the "uniscid=" value into ciID.
                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 1005);
                break;
            case R.id.btnButton1:


                // A repeated tap, as judged by checkDoubleClick, is ignored.
                if (!checkDoubleClick()) return;


                switch (mAction) {
                    case 1:
                        //审核 驳回
                        mSaveAction = 2;
                        stopDialog("填写驳回意见", "填写驳回意见", "reject_type");
                        break;
                    case 19:
                        //项目审核-项目删除
                        new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定删除当前项目吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // Deletion uses the id from the arguments;
                                        // project_delete_ok closes the host.
                                        int project_id = getArguments().getInt("project_id");
                                        IdReqRes request = new IdReqRes();
                                        request.setId(project_id);
                                        mPresenter.project_delete(request);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                    }
                                })
                                .show();
                        break;
                }
                break;
            case R.id.btnButton2:
                if (!checkDoubleClick()) return;

                // Builds comma lists of the valid purpose and certificate ids. Example: purposes 3
                // and 7 give "3,7,", and the leading comma makes ",3,7,", so looking for ",7,"
                // matches whole ids only and 17 would not match.
                String Example1 = "";
                for (int i = 0; i < mPglxList3Data.size(); i++) {
                    Example1 += mPglxList3Data.get(i).getId() + ",";
                }

                String Example2 = "";
                for (int i = 0; i < mPglxList4Data.size(); i++) {
                    Example2 += mPglxList4Data.get(i).getId() + ",";
                }
                // Outside mode 12 every object has to match the current type's lists, both
                // appraisers have to be chosen, and the appraisal result has to be nonzero. The
                // first failure stops with a toast; the object adapter is refreshed so that the
                // mismatched rows show.
                if (mAction != 12) {

                    for (int i = 0; i < mPgdxDataList.size(); i++) {
                        if (!("," + Example1).contains("," + mPgdxDataList.get(i).getAppraisal_purpose_id() + ",")) {
                            ToastUtil.showShortToast("被标红的评估对象所选评估用途与评估类型不匹配");
                            mPgdxAdapter.notifyDataSetChanged();
                            return;
                        }

                        if (!("," + Example2).contains("," + mPgdxDataList.get(i).getCertificate_type_id() + ",")) {
                            ToastUtil.showShortToast("被标红的评估对象所选证书类型与评估类型不匹配");
                            mPgdxAdapter.notifyDataSetChanged();
                            return;
                        }

                    }
                    if (StringUtils.getString(mRequest.getAppraiser1_code()).equals("")) {
                        ToastUtil.showShortToast("请选择第一位评估师，并点击保存！");
                        return;
                    }
                    if (StringUtils.getString(mRequest.getAppraiser2_code()).equals("")) {
                        ToastUtil.showShortToast("请选择第二位评估师，并点击保存！");
                        return;
                    }
                    if (StringUtils.parseDouble(ciPgJg.getValue()) == 0) {
                        ToastUtil.showShortToast("当前项目未曾计算评估结果,请到评估对象中修改相应数据！");
                        return;
                    }

                }
                // Records the step for this mode. Mode 1 opens the pass dialog; 17 and 18 open the
                // re-issue dialog, which sends its own request; mode 5 also requires a nonzero
                // receivable amount.
                switch (mAction) {
                    case 1:
                        //审核-通过
                        mSaveAction = 3;
                        stopDialog("填写通过意见", "填写通过意见", "pass_type");
                        break;
                    case 17:
                        //审核-重新撰写
                        confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + mRequest.getProject_no() + "?,该操作不可逆！！！", mRequest);
                        // The step is set after the dialog opens, but 17 and 10 are not among the
                        // steps that save below, so only the re-issue request is sent.
                        mSaveAction = 17;
                        break;
                    case 18:
                        confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + mRequest.getProject_no() + "?,该操作不可逆！！！", mRequest);
                        //报告人-重新编辑报告
                        mSaveAction = 10;
                        break;
                    case 8:
                        //报告人-现场调查
                        mSaveAction = 7;
                        break;
                    case 9:
                        //报告人-调查完成
                        mSaveAction = 6;

                        break;
                    case 5:
                        //项目定价-应收金额提交

                        //判断应收金额是否为0
                        if (ciYSJE.getValue().isEmpty()) {
                            ToastUtil.showShortToast("应收金额不可为空");
                            return;
                        } else {
                            if (StringUtils.parseDouble(ciYSJE.getValue()) == 0) {
                                ToastUtil.showShortToast("应收金额不可为0");
                                return;

                            }
                        }

                        mSaveAction = 5;
                        break;
                    case 11:
                        break;
                    case 15:
                        //报告人-文件提交
                        mSaveAction = 8;
                        break;
                    case 4:
                        //项目派遣-派遣提交
                        mSaveAction = 4;
                        break;
                    case 12:
                        //项目审核-调整信息保存
                        mSaveAction = 1;
                        break;
                    case 16:
                        break;
                    default:
                        mSaveAction = 1;
                        break;
                }

                Log.d(TAG, "mSaveAction==" + mSaveAction);
                Log.d(TAG, "mAction==" + mAction);

                // Steps 1, 4 and 5 save the form. Modes 11 and 16 leave the step as it was, which
                // starts at 1, so they also save; step 4 goes on to a status request once
                // project_edit_ok arrives.
                if (mSaveAction == 1 || mSaveAction == 5|| mSaveAction == 4) {
                    onSave();
                }


                break;

            case R.id.btnStop:
                if (!checkDoubleClick()) return;
                // When a report number already contains a full-width "（" or the status is beyond
                // 2, stopping goes through an office request of type 15, whose OK result 1001
                // returns to MainActivity; otherwise a reason dialog sends status -1. Both report
                // numbers must be non-null here because contains is called on them directly.
                if (mRequest.getPreview_no().contains("（") | mRequest.getOfficial_no().contains("（") | mRequest.getProject_to_do_status() > 2) {

                    Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                    intent.putExtra("pj_no", mRequest.getProject_no());
                    intent.putExtra("type", 15);//15:申请终止

                    startActivityForResult(intent, 1001);

                    return;
                }
                stopDialog("请确认是否终止当前项目【" + mRequest.getProject_no() + "】吗?", "请输入终止原因", "stop_status");
                break;
            case R.id.tvPgdxAdd:
                // In mode 12 an appraisal type has to be chosen before an object can be added; the
                // result returns as 1011 and reloads the objects.
                if (mAction == 12 && csPJLX.getValue().equals("")) {
                    ToastUtil.showShortToast("请选择业务类型");
                    return;
                }
                Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
                intent.putExtra("project_object_id", 0);
                intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
                intent.putExtra("project_id", mRequest.getProject_id());
                intent.putExtra("certificateList", new Gson().toJson(certificateList));
                intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
                intent.putExtra("type", "add");
                intent.putExtra("entrance_type", mType);
                startActivityForResult(intent, 1011);
                break;
            case R.id.tvPgDx:
                showContent(llPgDx, tvPgDx);
                break;
            case R.id.tvPGJG:
                showContent(llPGJG, tvPGJG);
                break;
            case R.id.tvYWJCXX:
                showContent(llYWJCXX, tvYWJCXX);

                break;
            case R.id.tvTSSXBZ:
                showContent(llTSSXBZ, tvTSSXBZ);
                break;
            case R.id.tvPGS:
                showContent(llPGS, tvPGS);
                break;
            case R.id.tvAuditOpinion:
                showContent(llAuditOpinion, tvAuditOpinion);
                break;

            case R.id.chkCJSBG:

                // The technical-report flag is only sent from here outside mode 12 and when
                // data_type is 0. mRequest is updated first because checkId sends the flag
                // straight from mRequest.
                if (mAction != 12) {
                    if (getArguments().getInt("data_type") == 0) {
                        mRequest.setIs_technical(chkCJSBG.isChecked());
                        checkId(chkCJSBG, is_cjsbg);
                    }
                }
                break;
        }
    }

    // 审核备注弹框
    public void stopDialog(String title, String hint, final String type) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // The flag is set and then cleared together with FLAG_NOT_FOCUSABLE so that the dialog's
        // EditText can take focus and raise the keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_office_audit_remark);

        final EditText editText = window.findViewById(R.id.edit_result);
        final EditText etArchive = window.findViewById(R.id.etArchive);
        final EditText etLandFiling = window.findViewById(R.id.etLandFiling);
        final RecyclerView tagView = window.findViewById(R.id.rvTag);
        csBAR = window.findViewById(R.id.csBAR);
        TextView textView = window.findViewById(R.id.tv_title);
        textView.setText(title);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setHint(hint);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

        TextView tvSure = window.findViewById(R.id.tvSure);
        // Tapping a tag appends its remark to whatever is already typed.
        if(mRenameTagList.size()>0){
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            final AttachmentTagAdapter attachmentTagAdapter=new AttachmentTagAdapter(mRenameTagList);
            tagView.setLayoutManager(new FlowLayoutManager(mContext,true));
            tagView.setNestedScrollingEnabled(false);
            tagView.setAdapter(attachmentTagAdapter);
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    editText.setText(StringUtils.getString(editText.getText().toString())+attachmentTagAdapter.
                            getItem(position).getRemark());
                }
            });
        }

        // The filing person is picked with request code 1013, and the result is written into this
        // dialog's csBAR.
        csBAR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList != null && deptList.size() != 0) {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1013);
                } else {
                    initList(1013);
                }
            }
        });

        // For land appraisal archives the filing number and filing person are shown, and the
        // filing number is prefilled with the text after the last comma of the stored archive
        // number: "A12,F34" gives "F34", and text without a comma is used whole.
        if (csPJLX.getValue().contains("土地评估")) {
            if (type.equals("archive_status")) {
                // 土地评估
                editText.setHint("请输入归档备注");
                etLandFiling.setVisibility(View.VISIBLE);
                csBAR.setVisibility(View.VISIBLE);
                if (!StringUtils.getString(mRequest.getArchives_number()).isEmpty()) {
                    int last = StringUtils.getString(mRequest.getArchives_number()).lastIndexOf(",");
                    etLandFiling.setText(StringUtils.getString(StringUtils.getString(mRequest.getArchives_number()).substring(last + 1)));
                }
            } else {
                etLandFiling.setVisibility(View.GONE);
                csBAR.setVisibility(View.GONE);
            }
        } else {
            etLandFiling.setVisibility(View.GONE);
            csBAR.setVisibility(View.GONE);
        }

        // The archive number field is prefilled with the whole stored value, including any part
        // after the comma.
        if (type.equals("archive_status")) {
            etArchive.setVisibility(View.VISIBLE);
            etArchive.setText(StringUtils.getString(mRequest.getArchives_number()));
        }


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // When the archive field is shown it may not be empty.
                if (etArchive.getText().toString().isEmpty() && etArchive.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast("档案编号不能为空");
                    return;
                }
                // The filing person is only required when the filing number contains the fixed
                // digit string tested here, is exactly 13 characters long, and the field is
                // visible; any other filing text, empty included, skips this check.
                if (!StringUtils.getString(etLandFiling.getText().toString()).equals("")
                        && StringUtils.getString(etLandFiling.getText().toString()).contains("36084")
                        && etLandFiling.length() == 13) {
                    if (etLandFiling.getVisibility() == View.VISIBLE) {
                        if (StringUtils.getString(csBAR.getValue()).equals("")) {
                            ToastUtil.showShortToast("备案人员不能为空");
                            return;
                        }
                    }
                }
                BizProjectStatusReqRes request = new BizProjectStatusReqRes();
                request.setProject_id(mRequest.getProject_id());
                request.setContent(editText.getText().toString());
                // The archive and filing numbers are joined with a comma, the same form the
                // prefill splits on; the user id is csBAR's vid.
                if (type.equals("archive_status")) {
                    request.setStatus(4);
                    request.setUser_id(StringUtils.toInt(csBAR.getVid()));
                    request.setArchives_number(etArchive.getText().toString() + "," + etLandFiling.getText().toString());
                } else if (type.equals("pass_type")) {
                    request.setStatus(0);
                    // A pass is refused when the current user wrote the report. For preview
                    // projects at layer 2 the first preview reviewer is refused, and at layer 3
                    // the first and second; formal projects follow the same rule with the formal
                    // reviewer ids. get_groupperson_list applies the matching rule one layer
                    // lower, at layers 1 and 2.
                    if (mRequest.getAuthor_id() == StringUtils.toInt(getUserId())) {
                        ToastUtil.showShortToast("审核人员不能是报告撰写人!");
                        return;
                    }
                    if (mRequest.isIs_preview()) {
                        if (mRequest.getReviewer_layer() == 2) {
                            if (mRequest.getYu_chu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("预评复审人员不能是预评初审人员!");
                                return;
                            }
                        } else if (mRequest.getReviewer_layer() == 3) {
                            if (mRequest.getYu_chu_audit_user_id() == StringUtils.toInt(getUserId())
                                    || mRequest.getYu_fu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("预评复审人员不能是预评初审人员/预评复审人员!");
                                return;
                            }
                        }
                    } else {
                        if (mRequest.getReviewer_layer() == 2) {
                            if (mRequest.getZheng_chu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("正评复审人员不能是正评初审人员!");
                                return;
                            }
                        } else if (mRequest.getReviewer_layer() == 3) {
                            if (mRequest.getZheng_chu_audit_user_id() == StringUtils.toInt(getUserId())
                                    || mRequest.getZheng_fu_audit_user_id() == StringUtils.toInt(getUserId())) {
                                ToastUtil.showShortToast("正评复审人员不能是正评初审人员/正评复审人员!");
                                return;
                            }
                        }
                    }
                    // For pass and reject, non-empty text in the page's audit box takes the place
                    // of what was typed in the dialog.
                    if (!etAuditContent.getText().toString().isEmpty()) {
                        request.setContent(etAuditContent.getText().toString());
                    }
                    request.setUser_id(StringUtils.toInt(""));
                } else if (type.equals("reject_type")) {
                    request.setStatus(1);
                    if (!etAuditContent.getText().toString().isEmpty()) {
                        request.setContent(etAuditContent.getText().toString());
                    }
                    request.setUser_id(0);
                } else {
                    request.setStatus(-1);
                }
                // Success arrives in update_status_ok, which closes the host. An error of type -99
                // makes update_status_err ask for a reviewer group so that a next reviewer can be
                // picked.
                mPresenter.updatestatus(request);
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * 确认重发布
     *
     * @param title 标题
     * @param item  实体
     */
    public void confirmInfo(String title, final BizProjectReqRes item) {
        // Formal re-issue sends type 2 and preview re-issue type 1, both with item's project id;
        // reIssue_ok then closes the host.
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_confirm_info);
        WindowManager.LayoutParams p = window.getAttributes();
        // Eight tenths of a screen dimension, as in the other input dialogs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            p.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8; // 设置dialog屏幕比例的宽度
        } else {
            p.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8; // 设置dialog屏幕比例的宽度
        }
        window.setAttributes(p);

        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvZp = window.findViewById(R.id.tvZp);
        TextView tvYp = window.findViewById(R.id.tvYp);
        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 正评
                IdReqRes request = new IdReqRes();
                request.setId(item.getProject_id());
                request.setType(2);
                mPresenter.ReIssue(request);
                downloadDialog.dismiss();
            }
        });
        tvYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 预评
                IdReqRes request = new IdReqRes();
                request.setId(item.getProject_id());
                request.setType(1);
                mPresenter.ReIssue(request);
                downloadDialog.dismiss();
            }
        });
        TextView tvCancel = window.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
    }

    // 修改项目状态
    private void updateStatus(String userId) {
        // Turns mSaveAction into a status request. Step 1 finishes; 2 sends 1; 3 sends 0; 4 sends
        // 2 for preview and 3 for formal; 5 sends 3 with the issue date; 6 sends 4; 7 sends 5; 8
        // sends 9. userId is "" when called from project_edit_ok and a picked reviewer id when
        // called from get_groupperson_list; steps 5 to 8 leave user_id unset when it is empty.
        switch (mSaveAction) {
            case 1:
                // 已确认保存
                ToastUtil.showShortToast("更新提交成功！");
                getActivity().finish();
                break;
            case 2:
                // 确认为无效项目
                BizProjectStatusReqRes reqNo = new BizProjectStatusReqRes();
                reqNo.setProject_id(mRequest.getProject_id());
                reqNo.setStatus(1);
                // The remark for steps 2 to 7 comes from the page's audit box, not from a dialog.
                reqNo.setContent(etAuditContent.getText().toString());
                reqNo.setUser_id(0);
                mPresenter.updatestatus(reqNo);
                break;
            case 3:
                // 项目分配
                BizProjectStatusReqRes reqYes = new BizProjectStatusReqRes();
                reqYes.setProject_id(mRequest.getProject_id());
                reqYes.setStatus(0);
                reqYes.setContent(etAuditContent.getText().toString());
                reqYes.setUser_id(StringUtils.toInt(userId));
                mPresenter.updatestatus(reqYes);
                break;
            case 4:
                // 项目审核
                if (mRequest.isIs_preview()) {
                    // 预评项目审核
                    BizProjectStatusReqRes yu = new BizProjectStatusReqRes();
                    yu.setProject_id(mRequest.getProject_id());
                    yu.setStatus(2);
                    yu.setContent(etAuditContent.getText().toString());
                    yu.setUser_id(StringUtils.toInt(userId));
                    mPresenter.updatestatus(yu);
                } else {
                    // 正评项目审核
                    BizProjectStatusReqRes zheng = new BizProjectStatusReqRes();
                    zheng.setProject_id(mRequest.getProject_id());
                    zheng.setStatus(3);
                    zheng.setContent(etAuditContent.getText().toString());
                    zheng.setUser_id(StringUtils.toInt(userId));
                    mPresenter.updatestatus(zheng);
                }
                break;
            case 5:
                // 发文操作
                BizProjectStatusReqRes saveSendRequest = new BizProjectStatusReqRes();
                saveSendRequest.setProject_id(mRequest.getProject_id());
                saveSendRequest.setStatus(3);
                saveSendRequest.setContent(etAuditContent.getText().toString());
                // The issue time is the raw text of the issue date field, in yyyy-MM-dd form.
                saveSendRequest.setIssue_time(csCJRQ.getValue());
                if (!userId.equals("")) {
                    saveSendRequest.setUser_id( StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(saveSendRequest);
                break;
            case 6:
                // 填写发文信息
                BizProjectStatusReqRes business = new BizProjectStatusReqRes();
                business.setProject_id(mRequest.getProject_id());
                business.setStatus(4);
                business.setContent(etAuditContent.getText().toString());
                if (!userId.equals("")) {
                    business.setUser_id( StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(business);
                break;
            case 7:
                // 项目归档
                BizProjectStatusReqRes busines = new BizProjectStatusReqRes();
                busines.setProject_id(mRequest.getProject_id());
                busines.setStatus(5);
                busines.setContent(etAuditContent.getText().toString());
                if (!userId.equals("")) {
                    busines.setUser_id( StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(busines);
                break;
            case 8:
                // 再次发文操作
                BizProjectStatusReqRes reIssueSendRequest = new BizProjectStatusReqRes();
                reIssueSendRequest.setProject_id(mRequest.getProject_id());
                reIssueSendRequest.setStatus(9);
                if (!userId.equals("")) {
                    reIssueSendRequest.setUser_id(StringUtils.toInt(userId));
                }
                mPresenter.updatestatus(reIssueSendRequest);
                break;
            default:
                break;
        }
    }

    /**
     * 页面保存
     */
    public void onSave() {
        submitData();
    }


    /**
     * Checks the form in order and stops at the first failure with a toast, then copies every view
     * into mRequest. The record is then sent as an edit for a saved project or as an enquiry add
     * for "xj"; otherwise it is marked as status 1 and showDialog takes over.
     */
    public void submitData(){

        if (csYWLX.getValue().equals("")) {
            ToastUtil.showShortToast("请选择项目类别");
            return;
        }

        if (TextUtils.isEmpty(ciName.getValue())) {
            ToastUtil.showShortToast("请输入姓名/单位名称");
            return;
        }
        // The ID and both phone numbers are optional, but when given they must be at least 18 and
        // at least 11 characters long.
        if(!ciID.isEmpty() && ciID.getValue().length() < 18){
            ToastUtil.showShortToast(ciID.getCaption() + "长度不足请检查您的输入");
            return;
        }
        if(!ciWTRPhone.isEmpty() && ciWTRPhone.getValue().length() < 11){
            ToastUtil.showShortToast(ciWTRPhone.getCaption() + "输入不正确，请检查您的输入");
            return;
        }

        if (TextUtils.isEmpty(ciProjectName.getValue())) {
            ToastUtil.showShortToast("请输入项目名称");
            return;
        }

        if (TextUtils.isEmpty(csPJLX.getValue())) {
            ToastUtil.showShortToast("请选择业务类型");
            return;
        }
        if(!ciCustomerTel.isEmpty() && ciCustomerTel.getValue().length() < 11){
            ToastUtil.showShortToast(ciCustomerTel.getCaption() + "输入不正确，请检查您的输入");
            return;
        }

        // Bank text without a picked outlet, for example text set through a client-manager pick,
        // is refused and cleared, so the outlet has to be chosen through the bank search.
        if(!ciBankName.getValue().isEmpty() && mRequest.getBank_outlets_id() == 0){
            ToastUtil.showShortToast("请选择银行网点");
            ciBankName.setValue("");
            mRequest.setBank_name("");
            mRequest.setBank_outlets("");
            return;
        }

        // Both appraisers are required once the status is beyond 1, or at status 1 for a formal
        // project that already has a formal number.
        if(mRequest.getProject_to_do_status() > 1 || ( mRequest.getProject_to_do_status() == 1 && !mRequest.isIs_preview() && !StringUtils.getString(mRequest.getOfficial_no()).equals(""))){
            if(StringUtils.getString(mRequest.getAppraiser1_code()).equals("")){
                ToastUtil.showShortToast("请选择第一位评估师，并点击保存！");
                return;
            }
            if(StringUtils.getString(mRequest.getAppraiser2_code()).equals("")){
                ToastUtil.showShortToast("请选择第二位评估师，并点击保存！");
                return;
            }
        }
        //修改评估师信息
        if(mProjectAppraiserAdapter.getData().size() > 0){
            try {
                if (!StringUtils.getString(mProjectAppraiserAdapter.getData().get(0).getUser_name()).equals("未选择")) {
                    mRequest.setAppraiser1_name(mProjectAppraiserAdapter.getData().get(0).getUser_name());
                    mRequest.setAppraiser1_code(mProjectAppraiserAdapter.getData().get(0).getFile_no());
                }
                if (!StringUtils.getString(mProjectAppraiserAdapter.getData().get(1).getUser_name()).equals("未选择")) {
                    mRequest.setAppraiser2_name(mProjectAppraiserAdapter.getData().get(1).getUser_name());
                    mRequest.setAppraiser2_code(mProjectAppraiserAdapter.getData().get(1).getFile_no());
                }
            }catch (Exception e){
                Log.e(TAG, "submitData: "+  e.getMessage());
            }
        }

        // Runs before the receivable amount is copied, so a hand-edited amount turns the discount
        // into "一口价" with vid 0 in the same save.
        checkYSJE();

        mRequest.setClient_type(chkSelf.isChecked() ? 1 : 2);     // 委托人是否本人   1 本人  2 非本人
        mRequest.setClient_name(ciName.getValue());                               // 委托人姓名
        mRequest.setClient_code(ciID.getValue());                                    // 委托人证件号
        mRequest.setClient_address(ciWTRAddress.getValue());                   // 委托人住所地
        mRequest.setClient_linkman(ciWTRName.getValue());                      // 委托人联系人
        mRequest.setClient_linkman_tel(ciWTRPhone.getValue());           // 委托人联系电话
        mRequest.setClient_linkman_job(ciJobName.getValue());                 // 委托人职务

        mRequest.setProject_name(ciProjectName.getValue());                                                              // 项目名称

        // The bank values come from the fields that the bank search, project_get and setData
        // maintain, and replace whatever mRequest held.
        mRequest.setBank_outlets(bank_outlets);                               // 金融机构网点
        mRequest.setBank_outlets_id(bank_outlets_id);
        mRequest.setBank_name(bank_name);                                 // 银行名称

        mRequest.setAccount_manager(csCustomerName.getValue());              // 客户经理
        mRequest.setAccount_manager_tel(ciCustomerTel.getValue());         // 客户经理电话
        mRequest.setBorrower(ciJKR.getValue());                               // 借款人/单位名称
        mRequest.setLoan_account(StringUtils.parseDouble(ciJKAmount.getValue()));                                 // 累计借款金额
        mRequest.setLand_filing(ciLandFiling.getValue());                                // 地方备案数额
        mRequest.setProject_remark(tvRemark.getText().toString());                                // 项目备注

        mRequest.setMarket_value(StringUtils.parseDouble(ctScjz.getValue()));                             // 市场价值
        mRequest.setStatutory_priority_compensation(StringUtils.parseDouble(ctSck.getValue()));                        // 法定优先受偿款
        mRequest.setRealization_expenses(StringUtils.parseDouble(ciBxFy.getValue()));                               // 变现费用
        mRequest.setEvaluation_results(StringUtils.parseDouble(ciPgJg.getValue()));                                   // 评估结果

        mRequest.setTotal_land_area(StringUtils.parseDouble(ciZPGTDMJ.getValue()));                                    // 宗地(拟)
        mRequest.setTotal_building_area(StringUtils.parseDouble(ctZPGJZMJ.getValue()));                                // 总建筑面积

        mRequest.setProject_type(csYWLX.getValue());                                             // 项目类别名称
        mRequest.setProject_type_id(StringUtils.toInt(csYWLX.getVid()));                                                           // 项目类别ID

        mRequest.setBusiness_source(csYWLY.getValue());                                          // 业务来源
        mRequest.setArchives_number(ciDABH.getValue());                                          // 档案编号

        mRequest.setIs_preview(!chkZCZP.isChecked());                                              // 是否预评，勾选时为 false
        mRequest.setIs_technical(chkCJSBG.isChecked());                                            // 是否生成技术报告 true 是

        mRequest.setReceivable_money(StringUtils.parseDouble(ciYSJE.getValue()));                                       // 应收金额
        mRequest.setPaid_money(StringUtils.parseDouble(ciSSJE.getValue()));                                              // 已收金额

        // The discount rate is the vid as a percentage: 100 means no discount, and 0 follows a
        // hand-edited receivable amount.
        mRequest.setDiscount_rate(StringUtils.parseDouble(csZKFS.getVid()));                                                  // 折扣
        mRequest.setCharging_rules_id(StringUtils.toInt(csSFBZ.getVid()));                                                        // 收费标准ID
        mRequest.setCharging_rules(csSFBZ.getValue());
        mRequest.setStandard_fee(StringUtils.parseDouble(ctBZSF.getValue()));                   //标准收费

        // Empty date fields leave the stored dates unchanged instead of clearing them.
        if(!TextUtils.isEmpty(csGJRQ.getValue())) {
            mRequest.setAppraisal_date(csGJRQ.getValue());                                       // 估价日期
        }
        if(!TextUtils.isEmpty(csCJRQ.getValue())) {
            mRequest.setReport_date(csCJRQ.getValue());                                          // 出具报告时间
        }


        // Each ticked method box adds its label and a comma, and "other" adds its free text
        // without one: boxes labelled A and B with other text X give "A,B,X". project_get splits
        // this back on commas, and any piece that is not one of the five names ticks "other".
        String calc_type = "";
        if (chkBJF.isChecked()) { calc_type += chkBJF.getText().toString() + ","; }
        if (chkSYF.isChecked()) { calc_type += chkSYF.getText().toString() + ","; }
        if (chkCBF.isChecked()) { calc_type += chkCBF.getText().toString() + ","; }
        if (chkJSKFF.isChecked()) { calc_type += chkJSKFF.getText().toString() + ","; }
        if (chkJZDJ.isChecked()) { calc_type += chkJZDJ.getText().toString() + ","; }
        if (chkQTFF.isChecked()) { calc_type += ciQTFF.getValue(); }
        // Real estate and land appraisals need at least one method.
        if((csPJLX.getValue().contains("房地产评估") | csPJLX.getValue().contains("土地评估")) && calc_type.equals("")){
            ToastUtil.showShortToast("请选择评估方法");
            return;
        }
        mRequest.setCalc_type(calc_type);
        // The appraiser candidates and locations are cleared from mRequest before sending, so
        // after a save mRequest no longer carries them until the next project_get.
        mRequest.setAppraiserlist(null);
        mRequest.setProjectLocationList(null);

        if (mRequest.getProject_id() != 0) {
            mPresenter.project_edit(mRequest);
        } else {
            // A new "xj" record is added right away with the user as author; other new records are
            // marked status 1 and go through showDialog.
            if (mRequest.getProject_id() == 0 && mType.equals("xj")){
                addEnquiry();
            }else {
                mRequest.setProject_to_do_status(1);
                showDialog();
            }
        }

    }

    /**
     * Adds an enquiry with the current user as author; new_project_add_ok then opens the map
     * screen to add its first object.
     */
    public void addEnquiry(){
        mRequest.setAuthor(getUserName());
        mRequest.setAuthor_id(StringUtils.toInt(getUserId()));
        mRequest.setAppraiserlist(null);
        mRequest.setProjectLocationList(null);

        mPresenter.new_project_add(mRequest);

    }

    public void showDialog() {
        if(mAction == 12 && mType.equals("xj")){
            mRequest.setProject_name("询价单" + DateUtils.getTime("yyyy年MM月dd日") + csYWLX.getValue());
        }

        // In mode 12 the user chooses whether to become the report author: "是" sets author and
        // author id to the current user before adding, while "否" adds without them.
        if(mAction == 12 && !mType.equals("xj")) {
            InfoDialog dialog = new InfoDialog(mContext, "", "是否指定报告撰写人为自己？");
            dialog.setCancelButtonText("否");
            dialog.setConfirmButtonText("是");
            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mRequest.setAppraiserlist(null);
                    mRequest.setProjectLocationList(null);
                    mPresenter.new_project_add(mRequest);

                    dialog.dismiss();
                }
            });
            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    mRequest.setAuthor(getUserName());
                    mRequest.setAuthor_id(StringUtils.toInt(getUserId()));
                    mRequest.setAppraiserlist(null);
                    mRequest.setProjectLocationList(null);

                    mPresenter.new_project_add(mRequest);
                }
            });
            dialog.show();
        }
    }

    /**
     * Toggles a section between shown and hidden and swaps the arrow icon to match. The bounds are
     * set because setCompoundDrawables draws a drawable only within bounds that were set
     * beforehand.
     */
    private void showContent(View v,TextView textView){
        if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);

        }else {
            v.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }


    @Override
    public void new_project_add_ok(enquiryEntity entity)
    {
        ToastUtil.showShortToast("立项提交成功！");

        if (mType.equals("xj")) {

            mRequest.setProject_to_do_status(entity.getProject_to_do_status());
            mRequest.setProject_id(entity.getProject_id());

            Intent intent = new Intent(getActivity(), SurveyMapActivity.class);
            intent.putExtra("project_object_id", 0);
            intent.putExtra("project_to_do_status", entity.getProject_to_do_status());
            intent.putExtra("project_id", entity.getProject_id());
            intent.putExtra("certificateList", new Gson().toJson(certificateList));
            intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
            intent.putExtra("type", "add");
            intent.putExtra("entrance_type",mType);
            startActivityForResult(intent, 1012);
        }else {
            getActivity().finish();
        }
    }

    /**
     * Returns the project id, which stays 0 until a record is loaded or an enquiry has been added.
     */
    public int updateUI(){

        return mRequest.getProject_id();
    }

    @Override
    public void project_edit_ok(String msg) {
        ToastUtil.showShortToast(msg);
        if(mSaveAction == 4){
            updateStatus("");
        }
    }

    @Override
    public void person_edit_ok(BizProjectReqRes bizProjectReqRes,String saveType) {

        mPresenter.refresh_line(new IdReqRes(getArguments().getInt("project_id")));

        ToastUtil.showShortToast("修改成功");
        if(saveType.equals("1")){
            csCJR.setValue(bizProjectReqRes.getProject_undertaker());
            csCJR.setVid(String.valueOf(bizProjectReqRes.getProject_undertaker_id()));
        }else {
            csDJR.setValue(bizProjectReqRes.getBusiness_docking());
            csDJR.setVid(String.valueOf(bizProjectReqRes.getBusiness_docking_id()));
        }
    }

    @Override
    public void update_status_ok() {

        ToastUtil.showShortToast("处理成功！");

        if(mSaveAction == 7){//提交后跳转办公新增页面
            Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
            intent.putExtra("type",8);
            intent.putExtra("project_no", mRequest.getProject_no());
            startActivityForResult(intent, 1008);
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void update_status_err(int type, String mStatus_type) {
        if (type == -99) {
            this.mStatus_type = mStatus_type;
            GroupPersonnelUserReqRes req = new GroupPersonnelUserReqRes();
            req.setDict_data_id(StringUtils.toInt(business_types_id));
            req.setProject_id(mRequest.getProject_id());
            if (mStatus_type.contains("预评初审"))
                req.setGroup_type(3);
            else if (mStatus_type.contains("预评复审"))
                req.setGroup_type(4);
            else if (mStatus_type.contains("预评终审"))
                req.setGroup_type(5);
            else if (mStatus_type.contains("正评初审"))
                req.setGroup_type(6);
            else if (mStatus_type.contains("正评复审"))
                req.setGroup_type(7);
            else if (mStatus_type.contains("正评终审"))
                req.setGroup_type(8);
            mPresenter.get_groupperson_list(req);
            ToastUtil.showShortToast(mStatus_type);
        } else {
            ToastUtil.showShortToast(mStatus_type);
        }
    }

    @Override
    public void downloadFile(FileDownloadEntity fileDownloadEntity) {
        // The downloaded file name always gets ".pdf" appended.
        downlaodFile(fileDownloadEntity.getFile_url(),fileDownloadEntity.getFile_name() + ".pdf");
    }

    @Override
    public void getBizSourceList(List<ListItem> list) {
        csYWLY.setDataList(list,"kh_data");
        PreferencesManager.getInstance().setDataList(new Gson().toJson(list));
    }

    @Override
    public void generateNo(String no, int type) {
        if (type == 1){
            ctYPBH.setValue(no);
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
        } else if (type == 2){
            ctZPBH.setValue(no);
        }
    }

    @Override
    public void getChargeCalculate(String money,String process) {
        ctBZSF.setValue(money);
        this.process = process;
        calcYSJE();
    }

    @Override
    public void updateReceivableMoney(String money) {
        ciSSJE.setValue(money);
        ToastUtil.showShortToast("收款保存成功");
    }

    @Override
    public void getClientList(List<ListItem> list) {
        csCustomerName.setDataList(list,"yw_data");
        PreferencesManager.getInstance().setYwDataList(new Gson().toJson(list));
    }
    @Override
    public void getInvoiceList_ok(List<BankInfoRes> bankInfoResList) {
        this.bankInfoResList = bankInfoResList;
        if (mBankSearchAdapter != null){
            mBankSearchAdapter.getData().clear();
            mBankSearchAdapter.setNewData(bankInfoResList);
            mBankSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reIssue_ok() {
        ToastUtil.showShortToast("处理成功！");
        getActivity().finish();
    }

    @Override
    public void project_delete_ok(String msg) {
        ToastUtil.showShortToast(msg);
        getActivity().finish();
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> list) {
        List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity data : list) {
            items.add(new ListItem(data.getId(), data.getReal_name() + (data.isIs_group_leader() ? "(组长)" : ""), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), mStatus_type, items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int authoId = StringUtils.toInt(items.get(position).getId());
                // The author check only applies when reviewer_layer is above 0.
                if (mRequest.getReviewer_layer() > 0 && mRequest.getAuthor_id() == authoId) {
                    ToastUtil.showShortToast("审核人员不能是报告撰写人!");
                    return;
                }
                if (mRequest.isIs_preview()) {
                    if (mRequest.getReviewer_layer() == 1) {
                        if (mRequest.getYu_chu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("预评复审人员不能是预评初审人员!");
                            return;
                        }
                    }
                    if (mRequest.getReviewer_layer() == 2) {
                        if (mRequest.getYu_chu_audit_user_id() == authoId || mRequest.getYu_fu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("预评终审人员不能是预评初审人员/预评复审人员!");
                            return;
                        }
                    }
                } else {
                    if (mRequest.getReviewer_layer() == 1) {
                        if (mRequest.getZheng_chu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("正评复审人员不能是正评初审人员!");
                            return;
                        }
                    }
                    if (mRequest.getReviewer_layer() == 2) {
                        if (mRequest.getZheng_chu_audit_user_id() == authoId || mRequest.getZheng_fu_audit_user_id() == authoId) {
                            ToastUtil.showShortToast("正评终审人员不能是正评初审人员/正评复审人员!");
                            return;
                        }
                    }
                }
                updateStatus(items.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity dictListEntity) {
        mPglxList1Data = dictListEntity.getAppraisal_type_list();
        mPglxList2Data = dictListEntity.getValue_type_list();
        BusinessList = dictListEntity.getProject_type_list();
        certificateList = dictListEntity.getCertificate_type_list();
        appraisal_purpose_list = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setTwoData(mPglxList2Data);
        mPglxList3Data = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setThreeData(mPglxList3Data);
        mPglxList4Data = dictListEntity.getCertificate_type_list();
        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data,mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
        for (int i = 0;i < dictListEntity.getValue_type_list().size();i++){
            if (mRequest.getValue_type_id() == dictListEntity.getValue_type_list().get(i).getId()){
                mPresenter.get_dict(dictListEntity.getValue_type_list().get(i).getRemark(),"remark");
            }
        }
    }

    @Override
    public void get_dict_init_id(DictListEntity dictListEntity) {
        mPglxList1Data = dictListEntity.getAppraisal_type_list();
        mPglxList2Data = dictListEntity.getValue_type_list();
        BusinessList = dictListEntity.getProject_type_list();
        certificateList = dictListEntity.getCertificate_type_list();
        appraisal_purpose_list = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setTwoData(mPglxList2Data);
        mPglxList3Data = dictListEntity.getAppraisal_purpose_list();
        if (mTypeDialog != null)
            mTypeDialog.setThreeData(mPglxList3Data);
        mPglxList4Data = dictListEntity.getCertificate_type_list();
        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data,mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
        for (int i = 0;i < dictListEntity.getValue_type_list().size();i++){
            if (mRequest.getValue_type_id() == dictListEntity.getValue_type_list().get(i).getId()){
                mPresenter.get_dict(dictListEntity.getValue_type_list().get(i).getRemark(),"remark");
            }
        }
    }

    /**
     * Requests the root department page with an empty keyword; requestCode is passed through so
     * that dept_user_list opens the picker with the caller's code.
     */
    private void initList(int requestCode) {
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req, requestCode);
    }

    @Override
    public void delete_object_ok(String msg) {
        ToastUtil.showShortToast(msg);
        mPresenter.project_survey_get(new IdReqRes(getArguments().getInt("project_id")));//执行勘察
    }

    @Override
    public void add_survey_ok(bizObjectList.SurveyObjectDTO surveyObjectDTO, bizObjectList obj) {
        obj.setSurvey_id(surveyObjectDTO.getSurvey_id());
        //跳转勘察
        Intent intent = new Intent(getActivity(), SurveyActivity.class);
        intent.putExtra("data", new Gson().toJson(obj));
        intent.putExtra("project_no", mRequest.getProject_no());
        intent.putExtra("project_to_do_status", mRequest.getProject_to_do_status());
        intent.putExtra("certificateList", new Gson().toJson(certificateList));
        intent.putExtra("appraisal_purpose_list", new Gson().toJson(appraisal_purpose_list));
        startActivityForResult(intent, 1011);
    }

    @Override
    public void update_project_type_ok(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> list, int data) {
        //走部门人员选择流程
        if (list == null || list.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            deptList = list;
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) list);
            intent.putExtra("person", "cjr");
            startActivityForResult(intent, data);
        }
    }
    @Override
    public void refresh_line_success(List<AppraiserProjectRecordEntity> list) {
        extendListHeader.setData(getActivity(),list, mRequest);
    }


    @Override
    public void get_dict(String label, List<DictEntity> list) {
        if (label.contains("ArchivesNumber")){
            mRenameTagList = list;
        }
    }

    @Override
    public void get_dict_type(String type, List<DictEntity> list) {
        showSFBZDialog(list);
    }

    @Override
    public void get_project_popup_ok(DictListEntity dictListEntity, String type) {
        BusinessList = dictListEntity.getProject_type_list();
        certificateList = dictListEntity.getCertificate_type_list();
        appraisal_purpose_list = dictListEntity.getAppraisal_purpose_list();
        if (type == "Business_Type"){
            showSelectorDialog(BusinessList, csYWLX);
        }
        if (mType.equals("xj")) {
            if (dictListEntity.getProject_type_list().size() != 0) {
                csYWLX.setValue(StringUtils.getString(dictListEntity.getProject_type_list().get(0).getDict_label()));
                csYWLX.setVid(StringUtils.getString(dictListEntity.getProject_type_list().get(0).getId()));
            }
        }
    }

    /**
     * 弹出选择框
     *
     * @param list
     */
    private void showSelectorDialog(List<DictListEntity.PjTypeListDTO> list, CaptionSelectView selectView) {
        // Each item id is the dictionary id as text; submitData later parses the vid back into
        // project_type_id.
        List<ListItem> items = new ArrayList<>();
        for (DictListEntity.PjTypeListDTO data : list) {
            items.add(new ListItem(data.getId() + "", data.getDict_label(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectView.setValue(items.get(position).getName());
                selectView.setVid(items.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showSFBZDialog(List<DictEntity> list) {
        // Picking a standard requires a calculation base typed into the dialog, prefilled from
        // ciPgJg. The pick stores the standard, writes the base into ciPgJg, keeps the rule text
        // in remark and requests the fee; getChargeCalculate then fills ctBZSF and recomputes
        // ciYSJE.
        List<ListItem> items = new ArrayList<>();
        for (DictEntity dictEntity : list) {
            items.add(new ListItem(dictEntity.getId() + "", dictEntity.getDict_label(), dictEntity.getRemark(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setInputVisibility(true);
        //设置自定义输入框的内容，选择是否需要
        dialog.setInputValue(ciPgJg.getValue());
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(dialog.getInputValue())){
                    ToastUtil.showShortToast("注意！！！，你还没有输入评估总额，请确认：0 ＜ 输入值 ≤ 9999999900000");
                    return;
                }
                csSFBZ.setValue(items.get(position).getName());
                csSFBZ.setVid(items.get(position).getId());
                ciPgJg.setValue(dialog.getInputValue());
                remark = items.get(position).getRemark();
                ChargeCalculateReqRes res = new ChargeCalculateReqRes();
                res.setAssessTotal(StringUtils.parseDouble(dialog.getInputValue()));
                res.setCharges(items.get(position).getRemark());
                mPresenter.getChargeCalculate(res);
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.showConfirmButton(false);
        dialog.setInputHint("请输入计费基准");
        dialog.setInputCaption("计费基准(万元)：");//评估总额
        dialog.setNumValue();
    }

    @Override
    public void project_get(BizProjectReqRes mRequest) {
        Log.e(TAG, "project_get: cs");
        mSurveyInfoActivity = (SurveyInfoActivity) getActivity();
        // In mode 6 the host's confirm button only shows when the status is 3, the user is the
        // author and the project is not sealed.
        if (mAction == 6) {

            if (mRequest.getProject_to_do_status() == 3 && mRequest.getAuthor_id() == StringUtils.toInt(getUserId()) && !mRequest.isIs_seal()) {
                mSurveyInfoActivity.setTvConfirm(View.VISIBLE);

            } else {
                mSurveyInfoActivity.setTvConfirm(View.GONE);

            }
        }
        // Status 1 with the user as author switches to dispatch mode 4 with both dates mandatory;
        // status 2 with the user as reviewer switches to review mode 1.
        if (mRequest.getProject_to_do_status() == 1 & getUserId().equals(mRequest.getAuthor_id() + "")) {
            mAction = 4;
            csGJRQ.setMustInput(true);
            csCJRQ.setMustInput(true);
            llBottom.setVisibility(View.VISIBLE);
            btnButton1.setVisibility((View.GONE));
            btnButton2.setVisibility((View.VISIBLE));
            mSurveyInfoActivity.setTvConfirm(View.VISIBLE);

        } else if (mRequest.getProject_to_do_status() == 2 & getUserId().equals(mRequest.getReviewer_id() + "")) {
            mAction = 1;
            llBottom.setVisibility(View.VISIBLE);
            btnButton1.setVisibility((View.VISIBLE));
            btnButton2.setVisibility((View.VISIBLE));
            btnButton2.setText("通过");
            btnButton2.setBackgroundResource(R.drawable.button_selector_blue);
            llAuditView.setVisibility(View.VISIBLE);
            showContent(llAuditOpinion, tvAuditOpinion);

            mSurveyInfoActivity.setTvConfirm(View.VISIBLE);

        }
        llPGS.setVisibility(View.VISIBLE);
        this.mRequest = mRequest;
        extendListHeader.setData(getActivity(), mRequest.getAppraiser_project_recordList(), mRequest);
        // Adds the candidates whose type id is the loaded appraisal type id; the record's
        // appraiser list must not be null here.
        for (BizProjectReqRes.AppraiserListEntity appraiserListEntity : mRequest.getAppraiserlist()) {
            if (appraiserListEntity.getPg_type_id() == mRequest.getAppraisal_type_id()) {
                items.add(new ListItem(appraiserListEntity.getUser_id() + "", "估价师:" + appraiserListEntity.getUser_name(), "注册号:" + appraiserListEntity.getFile_no(), appraiserListEntity.getFile_name(), appraiserListEntity.getFile_no(), 0));
            }
        }
        if (!mType.equals("xj")) {
            llDy.setVisibility(mRequest.getValue_type().contains("抵押") ? View.VISIBLE : View.GONE);
        }
        // Loads the dictionaries for the record's own type so that the wheels and object checks
        // match it.
        mPresenter.get_dict_by_id(this.mRequest.getAppraisal_type_id(), true);
        // Slot 0 and then slot 1 are inserted, each with the stored name and code, or with "未选择"
        // when the name is null.
        if (mRequest.getAppraiser1_name() != null) {
            appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity(StringUtils.getString(mRequest.getAppraiser1_name()), mRequest.getAppraisal_type(), StringUtils.getString(mRequest.getAppraiser1_code()), 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        } else {

            appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity("未选择", mRequest.getAppraisal_type(), "未选择", 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();

        }
        if (mRequest.getAppraiser2_name() != null) {
            appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity(StringUtils.getString(mRequest.getAppraiser2_name()), mRequest.getAppraisal_type(), StringUtils.getString(mRequest.getAppraiser2_code()), 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        } else {

            appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity("未选择", mRequest.getAppraisal_type(), "未选择", 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        }

        mListener.onGetProjectInfoAfter(mRequest);
        ciWTRPerson.setValue(mRequest.getClient_authorized_representative());
        ciWTRAddress.setValue(mRequest.getClient_address());
        csCJR.setValue(mRequest.getProject_undertaker());
        csCJR.setVid(String.valueOf(mRequest.getProject_undertaker_id()));
        csDJR.setValue(mRequest.getBusiness_docking());
        csDJR.setVid(String.valueOf(mRequest.getBusiness_docking_id()));
        // Setting both boxes runs their listeners, which sets the captions and the client block
        // for the loaded client type.
        chkSelf.setChecked(mRequest.getClient_type() == 1);
        chkCompany.setChecked(mRequest.getClient_type() == 2);

        ciID.setValue(mRequest.getClient_code());
        ciName.setValue(mRequest.getClient_name());
        ciWTRName.setValue(mRequest.getClient_linkman());
        ciWTRPhone.setValue(mRequest.getClient_linkman_tel());
        ciJobName.setValue(mRequest.getClient_linkman_job());

        bank_name = mRequest.getBank_name();
        bank_outlets = mRequest.getBank_outlets();
        bank_outlets_id = mRequest.getBank_outlets_id();
        ciBankName.setValue(StringUtils.getString(mRequest.getBank_name()) + StringUtils.getString(mRequest.getBank_outlets()));
        csCustomerName.setValue(mRequest.getAccount_manager());
        ciCustomerTel.setValue(mRequest.getAccount_manager_tel());
        ciJKR.setValue(mRequest.getBorrower());
        ciJKAmount.setValue((mRequest.getLoan_account()) + "");
        ciLandFiling.setValue(StringUtils.getString(mRequest.getLand_filing())); // 备案编号
        csYWLY.setValue(mRequest.getBusiness_source());
        csYWLX.setValue(mRequest.getProject_type());
        csYWLX.setVid(mRequest.getProject_type_id() + "");
        business_types_id = mRequest.getProject_type_id() + "";
        ciProjectName.setValue(mRequest.getProject_name());
        tvPGS.setText(mRequest.getAppraisal_type() + "-" + "估价师");
        csPJLX.setValue(mRequest.getAppraisal_type() + "-" + mRequest.getValue_type());
        ciLandFiling.setVisibility(StringUtils.getString(mRequest.getAppraisal_type()).equals("土地评估") ? View.VISIBLE : View.GONE);

        // number the appraisal objects starting from 1
        for (int i = 0; i < mRequest.getBizObjectList().size(); i++) {
            mRequest.getBizObjectList().get(i).setSize(i + 1);
        }
        mPgdxDataList = mRequest.getBizObjectList();
        mPgdxAdapter.setNewData(mRequest.getBizObjectList());
        mPgdxAdapter.notifyDataSetChanged();

        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data, mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(mRequest.getPreview_no())) {

            ctYPBH.setValue(StringUtils.getString(mRequest.getPreview_no()));
            ctYPBH.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(mRequest.getOfficial_no())) {
            ctZPBH.setValue(StringUtils.getString(mRequest.getOfficial_no()));
            ctZPBH.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.getString(this.mRequest.getAppraisal_date()).equals("")) {
            // Only the first 10 characters, the yyyy-MM-dd part, are shown, so a stored date must
            // have at least 10 characters.
            csGJRQ.setValue(this.mRequest.getAppraisal_date().substring(0, 10));
        }
        if (!StringUtils.getString(this.mRequest.getReport_date()).equals("")) {
            csCJRQ.setValue(this.mRequest.getReport_date().substring(0, 10));
        }
        ctScjz.setValue(StringUtils.getString(mRequest.getMarket_value()));
        ctSck.setValue(StringUtils.getString(mRequest.getStatutory_priority_compensation()));
        ciBxFy.setValue(StringUtils.getString(mRequest.getRealization_expenses()));
        ciPgJg.setValue(StringUtils.getString(mRequest.getEvaluation_results()));
        ciZPGTDMJ.setValue(StringUtils.getString(mRequest.getTotal_land_area()));
        ctZPGJZMJ.setValue(StringUtils.getString(mRequest.getTotal_building_area()));
        tvRemark.setText(mRequest.getProject_remark());

        chkZCZP.setChecked(!mRequest.isIs_preview());
        chkBCZP.setChecked(mRequest.isIs_preview());
        chkCJSBG.setChecked(mRequest.isIs_technical());

        is_zczp = mRequest.isIs_preview();
        is_cjsbg = mRequest.isIs_technical();
        csYWLY.setValue(mRequest.getBusiness_source());

        ciDABH.setValue(mRequest.getArchives_number());
        if (!StringUtils.getString(mRequest.getProject_remark()).equals("")) {
            llTSSXBZ.setVisibility(View.VISIBLE);
        }
        // The archive number is hidden while the status is between 0 and 2.
        if (mRequest.getProject_to_do_status() <= 2 & mRequest.getProject_to_do_status() >= 0) {
            ciDABH.setVisibility(View.GONE);
        }
        ciBxFy.setValue(StringUtils.getString(this.mRequest.getRealization_expenses()));
        ciPgJg.setValue(StringUtils.getString(this.mRequest.getEvaluation_results()));
        ciZPGTDMJ.setValue(StringUtils.getString(this.mRequest.getTotal_land_area()));
        ctZPGJZMJ.setValue(StringUtils.getString(this.mRequest.getTotal_building_area()));
        ctBZSF.setValue(StringUtils.getString(this.mRequest.getStandard_fee()));


        // Discount labels from the stored rate: 0 is "一口价", 100 "不打折", and 30, 50 and 70 are the
        // preset discounts; any other rate shows as a double, so 85 becomes "费率85.0%".
        if (this.mRequest.getDiscount_rate() == 0.0) {
            csZKFS.setValue("一口价");
        } else if (this.mRequest.getDiscount_rate() == 100.0) {
            csZKFS.setValue("不打折");
        } else if (this.mRequest.getDiscount_rate() == 30.0) {
            csZKFS.setValue("三折");
        } else if (this.mRequest.getDiscount_rate() == 50.0) {
            csZKFS.setValue("五折");
        } else if (this.mRequest.getDiscount_rate() == 70.0) {
            csZKFS.setValue("七折");
        } else {
            csZKFS.setValue(String.format("费率%s", this.mRequest.getDiscount_rate() + "%"));

        }
        // The vid becomes the double's text, e.g. "100.0", which calcYSJE and submitData parse as
        // a number.
        csZKFS.setVid(String.valueOf(this.mRequest.getDiscount_rate()));
        ciYSJE.setValue(this.mRequest.getReceivable_money() + "");
        ciSSJE.setValue(this.mRequest.getPaid_money() + "");
        csSFBZ.setValue(this.mRequest.getCharging_rules());

        // Mode 17 hides the bar once a formal number exists, and mode 16 hides it from status 12
        // onwards.
        if (mAction == 17 && !TextUtils.isEmpty(mRequest.getOfficial_no())) {
            llBottom.setVisibility(View.GONE);
        } else if (mAction == 16 && this.mRequest.getProject_to_do_status() >= 12) {
            llBottom.setVisibility(View.GONE);
        }

        // A nonzero data_type, and also mode 11, make the technical-report box read-only.
        if (getBundleIntValue("data_type") != 0) {
            chkCJSBG.setEnabled(false);
        } else {
            chkCJSBG.setEnabled(true);

        }
        if (mAction == 11) {
            chkCJSBG.setEnabled(false);
        }

        // The type value is coloured exactly when the csPJLX picker refuses to open.
        if (this.mRequest.getProject_to_do_status() < 0 || this.mRequest.getProject_to_do_status() > 2) {
            csPJLX.setValueColor();
        } else {
            if (StringUtils.getString(this.mRequest.getPreview_no()).contains("（") || StringUtils.getString(this.mRequest.getOfficial_no()).contains("（")) {
                csPJLX.setValueColor();
            }
        }
        int userId = StringUtils.toInt(getUserId());
        // The user counts as involved when they are undertaker, docking person or author.
        boolean isMy = mRequest.getProject_undertaker_id() == userId | mRequest.getBusiness_docking_id() == userId | mRequest.getAuthor_id() == userId;
        // Status 3 with the user as archivist switches to mode 6, shows the archive button and
        // fetches the archive remark tags.
        if (mRequest.getProject_to_do_status() == 3 & mRequest.getArchive_user_id() == userId) {
            mAction = 6;
            llBottom.setVisibility(View.VISIBLE);
            btnArchive.setVisibility(View.VISIBLE);
            mPresenter.get_dict("ArchivesNumber", "");
        }
        // Stopping is hidden for status -1; otherwise involved users and the archivist get the
        // stop button, except in review mode 1.
        if (mRequest.getProject_to_do_status() == -1) {
            btnStop.setVisibility(View.GONE);
        } else {
            if (isMy | mRequest.getArchive_user_id() == userId) {
                llBottom.setVisibility(View.VISIBLE);
                btnStop.setVisibility(mAction == 1 ? View.GONE : View.VISIBLE);
            }
        }


        if (!StringUtils.getString(mRequest.getCalc_type()).equals("")) {
            List<ListItem> list = new ArrayList<>();
            // split drops trailing empty pieces, so "比较法,成本法," yields two pieces. Example: "比较法,X"
            // ticks the comparison box and puts X into the other-method field.
            String[] split = StringUtils.getString(mRequest.getCalc_type()).split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(new ListItem(split[i]));
            }
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).getId();
                switch (id) {
                    case "比较法":
                        chkBJF.setChecked(true);
                        break;
                    case "收益法":
                        chkSYF.setChecked(true);
                        break;
                    case "成本法":
                        chkCBF.setChecked(true);
                        break;
                    case "假设开发法":
                        chkJSKFF.setChecked(true);
                        break;
                    case "基准地价":
                        chkJZDJ.setChecked(true);
                        break;
                    default:
                        chkQTFF.setChecked(true);
                        ciQTFF.setRightValue(list.get(i).getId());
                }
            }
        }

    }

    @Override
    public void getInvoiceList_scan_ok(InvoiceEntity response) {


    }

    @Override
    public NewProjectAddContract.View createView() {
        return this;
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void getError(int code) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_project_view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                startActivity(MainActivity.class);
            } else if (requestCode == 1002) {
                // With status "-1" the change is confirmed and sent to the server through
                // changePersonDialog; otherwise it is only written into the view and mRequest, to
                // be sent with the next save.
                if (mStatus.equals("-1")) {
                    changePersonDialog("1", "承接者修改", "是否将【" + csCJR.getValue() + "】修改为【" + data.getStringExtra("name") + "】", data.getStringExtra("name"), data.getIntExtra("userid", 0));
                } else {
                    csCJR.setValue(data.getStringExtra("name"));
                    csCJR.setVid(String.valueOf(data.getIntExtra("userid", 0)));
                    mRequest.setProject_undertaker(data.getStringExtra("name"));
                    mRequest.setProject_undertaker_id(data.getIntExtra("userid", 0));
                }
            } else if (requestCode == 1003) {
                // A picker result of type 2 stores undertaker_type 1 and any other type stores 2,
                // with 1 as the default when the extra is missing.
                if (data.getIntExtra("type", 1) == 2) {
                    mRequest.setUndertaker_type(1);
                } else {
                    mRequest.setUndertaker_type(2);
                }
                if (mStatus.equals("-1")) {
                    changePersonDialog("2", "对接者修改", "是否将【" + csDJR.getValue() + "】修改为【" + data.getStringExtra("name") + "】", data.getStringExtra("name"), data.getIntExtra("userid", 0));
                } else {
                    csDJR.setValue(data.getStringExtra("name"));
                    csDJR.setVid(String.valueOf(data.getIntExtra("userid", 0)));
                    mRequest.setBusiness_docking(data.getStringExtra("name"));
                    mRequest.setBusiness_docking_id(data.getIntExtra("userid", 0));
                }
            } else if (requestCode == 1005) {
                String str = data.getStringExtra("barcode");
                if (str.contains("uniscid=")) {
                    // Keeps everything after "uniscid=": "k=1&uniscid=91ABC" gives "91ABC".
                    ciID.setValue(str.substring(str.indexOf("uniscid=")).replace("uniscid=", ""));
                }
            } else if (requestCode == 1010) {
                String str = data.getStringExtra("barcode");
                if (str.contains("uniscid=")) {
                    KeywordReqRes res1 = new KeywordReqRes();
                    // Same extraction, used as the keyword for a scanned invoice search.
                    res1.setKeyword(str.substring(str.indexOf("uniscid=")).replace("uniscid=", ""));
                    mPresenter.GetScanInvoiceList(res1);
                }
            } else if (requestCode == 1007) {
                // A project picked from the list arrives as JSON and is copied into the form
                // through setData.
                BizProjectReqRes requestRes = new Gson().fromJson(data.getStringExtra("json"), BizProjectReqRes.class);
                if (requestRes != null) {
                    setData(requestRes);
                }
            } else if (requestCode == 1008) {
                getActivity().finish();
            } else if (requestCode == 1011) {
                mPresenter.project_survey_get(new IdReqRes(mRequest.getProject_id()));
            } else if (requestCode == 1012) {
                mPresenter.project_survey_get(new IdReqRes(mRequest.getProject_id()));
                // The first object of a new enquiry exists now, so the objects section is shown
                // and btnButton2 is hidden.
                linPgdx.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.GONE);
            } else if (requestCode == 1013) {
                csBAR.setValue(data.getStringExtra("name"));
                csBAR.setVid(String.valueOf(data.getIntExtra("userid", 0)));
            }
        }
    }


    @Override
    public void project_survey_get(BizProjectReqRes response) {
        ctScjz.setValue(StringUtils.getString(response.getMarket_value()));
        ctSck.setValue(StringUtils.getString(response.getStatutory_priority_compensation()));
        ciBxFy.setValue(StringUtils.getString(response.getRealization_expenses()));
        ciPgJg.setValue(StringUtils.getString(response.getEvaluation_results()));
        ciZPGTDMJ.setValue(StringUtils.getString(response.getTotal_land_area()));
        ctZPGJZMJ.setValue(StringUtils.getString(response.getTotal_building_area()));
        for (int i = 0; i < response.getBizObjectList().size(); i++) {
            response.getBizObjectList().get(i).setSize(i + 1);
        }
        mPgdxDataList = response.getBizObjectList();
        mPgdxAdapter.setNewData(response.getBizObjectList());
        mPgdxAdapter.notifyDataSetChanged();
        if (mPgdxAdapter != null) {
            mPgdxAdapter.setList(mPglxList3Data, mPglxList4Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies people, types, client and bank data from another record into mRequest and the views.
     * The project id is not copied, so a new form stays new when it is saved; the client fields
     * reach mRequest only through submitData.
     */
    public void setData(BizProjectReqRes response) {
        mRequest.setAppraiser1_name(response.getAppraiser1_name());
        mRequest.setAppraiser2_name(response.getAppraiser2_name());
        mRequest.setAppraiser1_code(response.getAppraiser1_code());
        mRequest.setAppraiser2_code(response.getAppraiser2_code());

        mRequest.setUndertaker_type(response.getUndertaker_type());
        mRequest.setProject_undertaker(response.getProject_undertaker());
        mRequest.setProject_undertaker_id(response.getProject_undertaker_id());
        mRequest.setAppraisal_type(response.getAppraisal_type());
        mRequest.setValue_type(response.getValue_type());
        mRequest.setAppraisal_type_id(response.getAppraisal_type_id());
        mRequest.setValue_type_id(response.getValue_type_id());
        mRequest.setBusiness_docking(response.getBusiness_docking());
        mRequest.setBusiness_docking_id(response.getBusiness_docking_id());

        csCJR.setValue(response.getProject_undertaker());
        csCJR.setVid(String.valueOf(response.getProject_undertaker_id()));

        csDJR.setValue(response.getBusiness_docking());
        csDJR.setVid(String.valueOf(response.getBusiness_docking_id()));

        chkSelf.setChecked(response.getClient_type() == 1);
        chkCompany.setChecked(response.getClient_type() == 2);

        csPJLX.setValue(response.getAppraisal_type() + "-" + response.getValue_type());

        ciID.setValue(response.getClient_code());
        ciName.setValue(response.getClient_name());
        ciWTRName.setValue(response.getClient_linkman());
        ciWTRPhone.setValue(response.getClient_linkman_tel());
        ciJobName.setValue(response.getClient_linkman_job());
        bank_name = response.getBank_name();
        bank_outlets = response.getBank_outlets();

        bank_outlets_id = response.getBank_outlets_id();
        ciBankName.setValue(StringUtils.getString(response.getBank_name()) + StringUtils.getString(response.getBank_outlets()));
        csCustomerName.setValue(response.getAccount_manager());
        ciCustomerTel.setValue(response.getAccount_manager_tel());
        ciJKR.setValue(response.getBorrower());
        ciJKAmount.setValue(response.getLoan_account() + "");
        ciLandFiling.setValue(StringUtils.getString(response.getLand_filing()));
        csYWLY.setValue(response.getBusiness_source());
        csYWLX.setValue(response.getProject_type());
        csYWLX.setVid(response.getProject_type_id() + "");
        business_types_id = response.getProject_type_id() + "";


        if (!mType.equals("xj")) {
            llDy.setVisibility(response.getValue_type().contains("抵押") ? View.VISIBLE : View.GONE);
        }


    }


    //type 承接者1或者对接者2 title：标题，message：提示内容
    public void changePersonDialog(String type, String title, String message, String name, int id) {
        // Confirming sends both roles: the changed one from the arguments and the other one from
        // its current view. person_edit_ok then updates the view of the changed role.
        InfoDialog dialog = new InfoDialog(mContext, title, message);
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确认");
        dialog.setTitle(title);
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                BizProjectReqRes res = new BizProjectReqRes();
                if (type.equals("1")) {
                    res.setProject_undertaker(name);
                    res.setProject_undertaker_id(id);
                    res.setBusiness_docking(csDJR.getValue());
                    res.setBusiness_docking_id(StringUtils.toInt(csDJR.getVid()));
                    res.setProject_id(mRequest.getProject_id());
                    res.setUndertaker_type(mRequest.getUndertaker_type());
                    mPresenter.person_edit(res, "1");
                } else {
                    res.setProject_undertaker(csCJR.getValue());
                    res.setProject_undertaker_id(StringUtils.toInt(csCJR.getVid()));
                    res.setBusiness_docking(name);
                    res.setBusiness_docking_id(id);
                    res.setProject_id(mRequest.getProject_id());
                    res.setUndertaker_type(mRequest.getUndertaker_type());
                    mPresenter.person_edit(res, "2");
                }
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    public void show(CaptionInputView view, String value) {
        // Marks the view as having help and opens a help page named after value in
        // WebViewActivity.
        view.setHelp(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.docs.example/explain/" + value + ".html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
    }

    private void calcYSJE() {
        // "一口价" copies the standard fee text as it is. Any other label multiplies the fee by
        // vid/100 and rounds half-up to 2 places: fee 2000 with vid "70" gives 1400.0, and fee
        // 3333 with vid "30" gives 999.9. With an empty vid the parsed fee is shown unchanged.
        if (csZKFS.getValue().equals("一口价")) {
            ciYSJE.setValue(ctBZSF.getValue());
        } else {
            double dValue = StringUtils.parseDouble(ctBZSF.getValue());
            if (!TextUtils.isEmpty(csZKFS.getVid())) {
                dValue = dValue * (StringUtils.parseDouble(csZKFS.getVid()) / 100);
                BigDecimal bg = new BigDecimal(dValue);
                dValue = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            ciYSJE.setValue(dValue + "");
        }
    }

    /**
     * Recomputes the discounted amount the same way calcYSJE does. If the entered amount differs,
     * the mode switches to "一口价" with vid "0".
     */
    public void checkYSJE() {
        // Example: standard fee 2000 and vid "70" give 1400.0; an entered 1400 matches and keeps
        // the discount, while 1500 does not match.
        double dValue1 = StringUtils.parseDouble(ciYSJE.getValue());
        double dValue = StringUtils.parseDouble(ctBZSF.getValue());
        if (!TextUtils.isEmpty(csZKFS.getVid())) {
            dValue = dValue * (StringUtils.parseDouble(csZKFS.getVid()) / 100);
            BigDecimal bg = new BigDecimal(dValue);
            dValue = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        if (dValue1 != dValue) {
            csZKFS.setValue("一口价");
            // With vid "0", a later check computes 0 for the fee, so the mode stays "一口价" unless
            // the amount equals that figure.
            csZKFS.setVid("0");
        }
    }

    private void downlaodFile(String url, String file_name) {
        // Files go to a folder named after the app package in external storage; mkdir creates only
        // that last folder level.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        Log.w(TAG, path);
        Log.w(TAG, file_name);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }


        // Allows up to 180000 milliseconds, three minutes, between reads.
        PRDownloader.download(url, path, file_name).setReadTimeout(180000).build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Example: 512 of 2048 bytes gives 25.0, shown as "25%".
                percenter = ((double) progress.currentBytes / (double) progress.totalBytes) * 100;

                Log.w("download currentBytes：", Long.toString(progress.currentBytes));
                Log.w("download totalBytes：", Long.toString(progress.totalBytes));

                // The progress views are hidden once the percentage reaches exactly 100.
                if (percenter == 100) {
                    tvProcessing.setVisibility(View.GONE);
                    tv_Processing.setVisibility(View.GONE);
                } else {
                    tvProcessing.setVisibility(View.VISIBLE);
                    tv_Processing.setVisibility(View.VISIBLE);
                    tv_Processing.setText(Integer.toString((int) percenter) + "%");
                }
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.w(TAG, path + "\\" + file_name);
                // Opens the finished file and then resets percenter so that the back key works
                // again.
                OpenFileUtils.openFile(getActivity(), new File(path + "//" + file_name));
                ToastUtil.showShortToast("下载成功");
                percenter = 0;
            }

            @Override
            public void onError(com.downloader.Error error) {
                ToastUtil.showShortToast("下载地址无法访问，保存失败");
                percenter = 0;
                tvProcessing.setVisibility(View.GONE);
                tv_Processing.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Date-only picker starting at the field's current date. It writes "yyyy-MM-dd", the same
     * 10-character form that project_get cuts stored dates to.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)  // 间距
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvTime.show();
    }


}
