/*
 * Drives a project information form: it loads a project, shows it across many caption views and
 * collapsible sections, lets the user edit it, and sends saves, status changes, invoices and
 * attachments through the presenter. The action argument, stored in mAction, decides which
 * sections and bottom buttons appear and what btnButton1 and btnButton2 do. Work is split into two
 * halves: a click sets mSaveAction and calls the presenter, and a ProjectAddContract.View callback
 * such as project_edit_ok, update_status_err or get_md5 continues the flow by reading mSaveAction,
 * mRequest and the upload fields. mRequest is the single request object: initListeners or
 * project_get fill it, submitData copies the form into it, and every later request reads it.
 * Attachments always pass through changeFileName, then an MD5 check, then either an upload or
 * reuse of an already stored URL, and only then uploadFile or editFile.
 */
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codingending.popuplayout.PopupLayout;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.main.WebViewActivity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeAddActivity;
import com.welnerix.appraisal_assistant.main.office.activity.SealAuthorityActivity;
import com.welnerix.appraisal_assistant.request.BizProjectPaidMoneyReqRes;
import com.welnerix.appraisal_assistant.request.ProjectIdReqRes;
import com.welnerix.appraisal_assistant.utils.MyClickListener;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import java.io.Serializable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import android.content.pm.ActivityInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.request.BizProjectInvoiceReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import android.content.DialogInterface;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import android.graphics.drawable.Drawable;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.ChargeCalculateReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectGenerateNoReqRes;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import android.app.Activity;
import android.net.Uri;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.utils.FileChooseUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import io.reactivex.ObservableTransformer;
import java.io.File;
import android.os.Build;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.MapUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import android.graphics.Color;
import android.os.Environment;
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
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目相关信息
 */
public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {

    /**
     * Host callback registered through setOnEventListener. project_get calls it for every loaded
     * project without a null check, so it must be set before the first project_get result arrives.
     */
    public interface OnEventListener {
        void onGetProjectInfoAfter(BizProjectReqRes project);
    }

    private String TAG = ProjectInfoFragment.class.getSimpleName();
    /**
     * Loan-type selector. addDictDataListener fills it from the cached "Loan_Type" list, and
     * submitData copies its text into loan_type.
     */
    @BindView(R.id.csDKFS)
    CaptionSelectView csDKFS;//贷款方式
    /**
     * Loan-percent selector, fed from the "Loan_Percent" dictionary. submitData sends its text,
     * not its vid.
     */
    @BindView(R.id.csDKCS)
    CaptionSelectView csDKCS;//贷款次数
    /**
     * Shows "type1-type2". Its search click opens the three-wheel type dialog, which stays blocked
     * once the matching preview or positive number exists.
     */
    @BindView(R.id.csPJLX)
    CaptionSelectView csPJLX;
    @BindView(R.id.ciBankName)
    CaptionInputView ciBankName;//银行名称
    /**
     * Source field. getBizSourceList fills its suggestion list and also caches that list as JSON
     * in preferences.
     */
    @BindView(R.id.csYWLY)
    CaptionInputSelectView csYWLY;//业务来源
    /**
     * Customer field with suggestions from getClientList. Picking an entry of the form
     * "name|tel|bank" also fills ciCustomerTel and ciBankName.
     */
    @BindView(R.id.csCustomerName)
    CaptionInputSelectView csCustomerName;//客户名称
    @BindView(R.id.ciCustomerTel)
    CaptionInputView ciCustomerTel;//客户电话
    /**
     * Receivable amount. Its own input dialog, calcYSJE or project_get set it, and each of these
     * also copies the value into csKPJE. Action 5 refuses to save while it parses to 0.
     */
    @BindView(R.id.ciYSJE)
    CaptionSelectView ciYSJE;
    /**
     * Paid amount. Its input dialog opens only in action 11, and the field changes only when
     * updateReceivableMoney reports the saved value back.
     */
    @BindView(R.id.ciSSJE)
    CaptionSelectView ciSSJE;
    /**
     * Pricing-mode selector: the text is shown and the vid holds the rate percent. New projects
     * start as "不打折" with vid "100". The fixed-price path clears the vid, and the rate dialog
     * stores the typed number. calcYSJE reads both parts.
     */
    @BindView(R.id.csZKFS)
    CaptionSelectView csZKFS;
    /**
     * With a saved project it opens ProjectAddActivity with mRequest as JSON. Otherwise it picks a
     * project to copy through request 1007.
     */
    @BindView(R.id.tvFY)
    TextView tvFY;
    @BindView(R.id.ciWTRName)
    CaptionInputView ciWTRName;//委托人名称
    @BindView(R.id.ciWTRPhone)
    CaptionInputView ciWTRPhone;
    /**
     * Valuation date, written as yyyy-MM-dd by showTimePicker. Actions 4 and 5 require it, and
     * updateStatus sends it as worth_time for mSaveAction 4.
     */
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
    /**
     * Free text that updateStatus attaches as content to every status request except the
     * file-number one (mSaveAction 8).
     */
    @BindView(R.id.etAuditContent)
    EditText etAuditContent;
    /**
     * Billing-type selector. Choosing an entry sets mRequest's is_invoice and is_invoice_name, and
     * shows the invoice detail block only for special or ordinary invoices.
     */
    @BindView(R.id.kpType)
    CaptionSelectView kpType;//开票类型
    /**
     * Invoice amount. It follows the receivable amount unless edited directly, and submitData
     * requires it to be non-zero whenever is_invoice is above 0.
     */
    @BindView(R.id.csKPJE)
    CaptionSelectView csKPJE;//开票金额
    /**
     * Fee-standard selector. Its vid is the dictionary id, sent as standard_fee_id, and picking an
     * entry triggers a fee calculation.
     */
    @BindView(R.id.csSFBZ)
    CaptionSelectView csSFBZ;//收费标准
    /**
     * Invoice company. Its search click opens searchDialog, and a picked invoice record fills it
     * together with the other invoice fields.
     */
    @BindView(R.id.ciTiketCompany)
    CaptionSearchView ciTiketCompany;//开票单位
    @BindView(R.id.ciTaxNum)
    CaptionSearchView ciTaxNum;//纳税识别号

    /**
     * Contact-person selector. The help click opens an explanation page, and the search click
     * opens the department selector with request code 1003.
     */
    @BindView(R.id.csDJR)
    CaptionSelectView csDJR;//登记人
    /**
     * Creator selector. It works like csDJR but uses request code 1002, and the result also sets
     * cjr_type.
     */
    @BindView(R.id.csCJR)
    CaptionSelectView csCJR;
    /**
     * Issue date. updateStatus sends it as issue_time for mSaveAction 4 and 5.
     */
    @BindView(R.id.csCJRQ)
    CaptionSelectView csCJRQ;//创建日期
    @BindView(R.id.tvRemark)
    EditText tvRemark;//备注
    @BindView(R.id.linPgs)
    LinearLayout linPgs;//估价师
    /**
     * Appraiser list with two slots. Tapping a slot replaces that slot's person and rewrites
     * mRequest's "first|second" appraiser string.
     */
    @BindView(R.id.recycler_pgs)
    RecyclerView mRecyclerPgs;
    /**
     * Left bottom button. Its label and handler depend on mAction, as set in initViews and handled
     * in onViewClicked.
     */
    @BindView(R.id.btnButton1)
    Button btnButton1;
    @BindView(R.id.btnButton2)
    Button btnButton2;
    /**
     * Preview-report box. It is kept opposite to chkZCZP; in action 5, when the loaded preview
     * number is the not-issued marker, project_get replaces its listener with a re-review prompt.
     */
    @BindView(R.id.chkBCZP)
    CheckBox chkBCZP;
    /**
     * Technical-report flag. Clicks go through onClick, which updates mRequest and sends
     * update_project_type.
     */
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;
    /**
     * Company-principal box. Its listener keeps chkSelf opposite and switches the name and ID
     * captions.
     */
    @BindView(R.id.chkCompany)
    CheckBox chkCompany;
    @BindView(R.id.chkDaofu)
    CheckBox chkDaofu;
    /**
     * Electronic-stamp flag. It is handled the same way as chkCJSBG in onClick.
     */
    @BindView(R.id.chkGDZYZ)
    CheckBox chkGDZYZ;
    @BindView(R.id.chkJifu)
    CheckBox chkJifu;
    /**
     * Individual-principal box. Checked means wtlx 1; chkCompany checked means wtlx 2.
     */
    @BindView(R.id.chkSelf)
    CheckBox chkSelf;
    /**
     * Only-positive-report box. Checking it in action 4 asks the user to skip the preview and
     * sends ReRreview with type 2.
     */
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
    /**
     * File-number field. It is visible for actions 15, 17 and 18 or when the loaded project has a
     * number, and it is sent with status 9.
     */
    @BindView(R.id.ciDABH)
    CaptionInputView ciDABH;
    /**
     * ID or credit-code field. submitData rejects a filled value shorter than 18 characters, and
     * scan result 1005 fills it.
     */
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
    /**
     * Preview number. A non-empty value blocks csPJLX changes while chkZCZP is unchecked, and
     * action 4 requires it before saving.
     */
    @BindView(R.id.ctYPBH)
    CaptionTextView ctYPBH;
    /**
     * Positive number. A non-empty value blocks csPJLX changes while chkZCZP is checked, and
     * action 5 requires it.
     */
    @BindView(R.id.ctZPBH)
    CaptionTextView ctZPBH;
    @BindView(R.id.ctZPGJZMJ)
    CaptionTextView ctZPGJZMJ;
    /**
     * Server id of the attachment being replaced. The rename click on an existing file sets it,
     * and get_md5_change and upload_change_ok copy it into the entity sent to editFile.
     */
    private int file_id;
    /**
     * Id of the last location in the loaded project, set in project_get and 0 until then. onSave
     * shows its new-survey warning when this is 0 and mAction is not 12.
     */
    private int id;
    /**
     * True when the file dialog was opened from an existing attachment and false when opened from
     * ivAddAtta. onActivityResult passes it to changeFileName as the edit flag.
     */
    private boolean isAdd;
    /**
     * Loaded value of the electronic-stamp flag. checkId resets the checkbox to it while its
     * confirmation is open.
     */
    public boolean is_cdzbg;
    /**
     * Loaded value of the technical-report flag. It plays the same role as is_cdzbg.
     */
    public boolean is_cjsbg;
    /**
     * Loaded value of the only-positive flag, written in project_get.
     */
    public boolean is_zczp;
    @BindView(R.id.ivAddAtta)
    ImageView ivAddAtta;
    @BindView(R.id.ivNumScan)
    ImageView ivNumScan;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.iv_FJXX)
    ImageView iv_FJXX;
    /**
     * Last text typed in the invoice search box. getInvoiceList_ok compares each returned name and
     * tax number against it.
     */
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
    /**
     * Location id of the attachment last tapped for renaming. It is passed to changeFileName when
     * a replacement file comes back from the pickers.
     */
    private String location_id;
    ProjectFileAdapter mFileAdapter;
    /**
     * Attachment entities sent with submitData. It is given to the ProjectFileAdapter constructor,
     * and code appends here and then notifies the adapter.
     */
    private List<ProjectAttachmentEntity> mFiles;
    /**
     * Must be set before project_get results arrive, because project_get calls it without a null
     * check.
     */
    private OnEventListener mListener;
    ProjectPgdxAdapter mPgdxAdapter;
    /**
     * Assessment locations. addPgdx appends to or edits it, and project_get replaces it with the
     * server's list; submitData requires at least one entry and sends it as ProjectLocationList.
     */
    private List<ProjectLocationEntity> mPgdxDataList;
    private ProjectAppraiserAdapter mProjectAppraiserAdapter;
    /**
     * The project being edited or created. Presenter callbacks read it, and project_get replaces
     * the whole object.
     */
    private BizProjectReqRes mRequest;
    /**
     * Created lazily on the first map search and destroyed in onDestroyView, so it is rebuilt
     * after the view is recreated.
     */
    private SuggestionSearch mSuggestionSearch;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Built once on the first csPJLX click and reused afterwards. get_dict_by_id_ok and
     * get_dict_init_id refresh its second and third wheels.
     */
    ActionWheelThreeDialog mTypeDialog;
    /**
     * Current download percentage. A non-zero value makes onResume's key listener swallow the back
     * key, and the download completion and error callbacks reset it to 0.
     */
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
    /**
     * Screen mode from the "action" argument. It selects the bottom buttons in initViews and the
     * branches in onViewClicked and project_get.
     */
    private int mAction = 0;
    /**
     * Gate for the invoice search. When false, typing sends no request until the box is emptied.
     */
    private boolean isSearch = true;
    /**
     * Dictionary caches filled by get_project_popup_ok. Entries are appended and never cleared, so
     * addDictDataListener fetches a type only while its list is empty.
     */
    private List<DictEntity> BusinessList = new ArrayList<>();
    private List<DictEntity> LoanTypeList = new ArrayList<>();
    private List<DictEntity> LoanPercentList = new ArrayList<>();
    private List<DictEntity> ChargingStandardList = new ArrayList<>();
    private List<DictEntity> BillingTypeList = new ArrayList<>();
    /**
     * Two placeholder slots shown when the project has no appraiser string; their user id of 0
     * marks them as empty.
     */
    private List<BizProjectReqRes.AppraiserListEntity> appraiserListEntity = new ArrayList<>();
    /**
     * Appraiser choices rebuilt by project_get, keyed by user id, with "估价师:" and "注册号:" prefixes
     * that the slot picker strips again.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Cached department tree. When it is empty, the person selectors call initList first, and
     * dept_user_list stores the result here.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Message from a -99 status error. get_groupperson_list uses it as the title of the person
     * picker.
     */
    private String mStatus_type = "";
    /**
     * Becomes "0" once a location with id 0 is found. Pgdx_checkId and checkId test it to decide
     * whether to ask for confirmation.
     */
    private String pgdx_id = "";
    /**
     * MD5 of the picked file, computed in onActivityResult. Every attachment entity built after an
     * upload check carries it.
     */
    private String MD5 = "";
    /**
     * Date chosen in the historical-number picker, sent with generateNo.
     */
    private String formatDate = "";
    /**
     * Upload state captured in changeFileName: base64 content, name with extension, chosen
     * location id and number, and extension. get_md5, get_md5_change, upload_ok and
     * upload_change_ok read it.
     */
    private String file_base64 = "";
    private String file_name = "";
    private String csPGDX_id = "";
    private String csPGDX_no = "";
    private String file_ext = "";
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;
    private Dialog mSearchDialog = null;
    private ProjectSearchAdapter mProjectSearchAdapter = null;
    /**
     * Pending save action: 1 edit, 2 to 8 map to status requests in updateStatus, and 9 and 10 are
     * re-review and re-issue. project_edit_ok and update_status_err read it after the server
     * answers.
     */
    private int mSaveAction = 1;
    /**
     * First, second and third levels of assessment types. get_dict_by_id_ok and get_dict_init_id
     * replace them; the third level feeds location types and submitData's type check.
     */
    private List<DictListEntity.PjTypeListDTO> mPglxList1Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList2Data = new ArrayList<>();
    private List<DictListEntity.PjTypeListDTO> mPglxList3Data = new ArrayList<>();
    /**
     * Name tags offered in the attachment dialog. get_dict sets it for dictionary types containing
     * "_Project_".
     */
    private List<DictEntity> mRenameTagList = new ArrayList<>();
    String ckpglx = "";

    //地址关键字搜索结果回调
    OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
        // Runs for each suggestion search started in searchMapDialog.
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            Log.d("onGetSuggestionResult", new Gson().toJson(result.getAllSuggestions()));
            // Results that arrive after the search dialog has closed are dropped, and so is the
            // progress dismissal.
            if (mSearchDialog != null && mSearchDialog.isShowing()) {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Each suggestion is copied into a KeywordMapResultEntity, keeping the point
                    // so a tap can open mapDialog with its coordinates.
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
                    mKeywordSearchResultAdapter.setNewData(list);
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                    Log.w("TAG", "status");
                } else {
                    Log.w("TAG", result.error + "\uff1a--");
                }
                // Closes the progress shown by the keyboard search action, whether or not the
                // search succeeded.
                progressDismiss();
            }
        }
    };

    /**
     * Map-app chooser dialog. mapDialog creates it once and gives it new content on every call.
     */
    private Dialog mTagingDialog = null;

    /**
     * Lower bound for the historical-number date picker. It is read from preferences once, when
     * the fragment object is constructed.
     */
    Calendar startTime = DateUtils.getStringToCalendarType(PreferencesManager.getInstance(getActivity()).getStartTime());
    /**
     * Upper bound for the historical-number picker: 31 December of the year before the system
     * year, so a system year N gives "(N-1)-12-31 00:00:00".
     */
    Calendar endTime = DateUtils.getStringToCalendarType(Integer.parseInt(DateUtils.getSystemDateYYYY()) - 1
            + "-12-31 00:00:00");

    /**
     * Must be called before project_get results arrive, because project_get calls the listener
     * without a null check.
     */
    public void setOnEventListener(OnEventListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Packs the arguments read later: project_id (0 means a new project), data (JSON to prefill a
     * new project), project_type ("yp" or "zp"), action (mAction) and data_type (non-zero locks
     * the report flags).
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
        return new ProjectAddPresenter(mContext);
    }

    /**
     * Besides the base immersion setup, it only sets the refresh indicator colour, because
     * initViews disables pulling.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
    }

    /**
     * Handles both report-flag boxes. Nothing is sent in action 12 or when data_type is non-zero;
     * otherwise the new checked state goes into mRequest and checkId sends it, passing the loaded
     * value so the box can be reset.
     */
    @OnClick({R.id.chkCJSBG, R.id.chkGDZYZ})
    public void onClick(View view) {
        // This local id is the clicked view's id; it hides the id field inside this method.
        int id = view.getId();
        if (id != R.id.chkCJSBG) {
            if (id == R.id.chkGDZYZ && mAction != 12 && getArguments().getInt("data_type") == 0) {
                mRequest.setIs_electronic_stamp(chkGDZYZ.isChecked());
                checkId(chkGDZYZ, is_cdzbg);
            }
        } else if (mAction != 12 && getArguments().getInt("data_type") == 0) {
            mRequest.setIs_technical_reports(chkCJSBG.isChecked());
            checkId(chkCJSBG, is_cjsbg);
        }
    }

    /**
     * 存在新增的评估对象时先确认，再提交项目修改
     */
    public void Pgdx_checkId(BizProjectReqRes bizProjectReqRes) {
        // Looks for an unsaved location, one with id 0. Once found, pgdx_id stays "0" for the next
        // calls, so the confirmation below keeps appearing.
        for (int i = 0; i < mRequest.getProjectLocationList().size(); i++) {
            if (((ProjectLocationEntity) mRequest.getProjectLocationList().get(i)).getId() == 0) {
                pgdx_id = "0";
            }
        }
        // With an unsaved location, the user must confirm before project_edit is sent. Cancel only
        // closes the dialog, so nothing is saved.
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
            // With no unsaved location, the edit is sent without asking.
            mPresenter.project_edit(bizProjectReqRes);
        }
    }

    /**
     * 更新项目的技术报告/电子章类型，存在新增的评估对象时先确认
     */
    public void checkId(CheckBox checkBox, boolean is_check) {
        // Same unsaved-location scan as Pgdx_checkId, sharing the pgdx_id flag.
        for (int i = 0; i < mRequest.getProjectLocationList().size(); i++) {
            if (((ProjectLocationEntity) mRequest.getProjectLocationList().get(i)).getId() == 0) {
                pgdx_id = "0";
            }
        }
        if (pgdx_id.equals("0")) {
            // Shows the loaded state while the prompt is open and switches to the new state only
            // on confirm. Example: with a loaded value of false, the user ticks the box, it shows
            // false during the dialog, and confirming sends true and ticks it.
            checkBox.setChecked(is_check);
            new SweetAlertDialog(mContext, 0)
                    .setTitleText("\u60a8\u6b63\u5728\u65b0\u589e\u8bc4\u4f30\u5bf9\u8c61\uff0c\u70b9\u51fb\u786e\u8ba4\u540e\u5c06\u521b\u5efa\u4e00\u6761\u65b0\u7684\u67e5\u52d8\uff0c\u4e14\u5f53\u524d\u9879\u76ee\u72b6\u6001\u4f1a\u53d8\u66f4\u4e3a\u5f85\u67e5\u52d8")
                    .setCancelText("\u53d6\u6d88").setConfirmText("\u786e\u5b9a").showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                            UpdateProjectType type1 = new UpdateProjectType();
                            // mRequest already carries both flags, because onClick wrote the
                            // clicked state into it before calling here.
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
            // Without unsaved locations, both current flags are sent at once.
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
        // The view needs focus to receive key events, otherwise the back-key listener below never
        // runs.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        //percenter 不为 0 时拦截返回键
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Key code 4 is the back key and action 0 is key-down. Returning true swallows
                // back while a download is running (percenter is non-zero), so the screen is not
                // left mid-download.
                return event.getAction() == 0 && keyCode == 4 && percenter != 0.0;
            }
        });
    }


    /**
     * Builds every list, listener and dialog trigger on the form. It must run before initListeners
     * and project_get, because they use mRequest, mFileAdapter and mProjectAppraiserAdapter
     * created here.
     */
    @Override
    public void initViews() {
        ciTaxNum.setDrawable();
        // Read first, because the button switch below and several listeners depend on it.
        mAction = getArguments().getInt("action");

        // Placeholder request for new projects. project_get replaces it when a saved project
        // loads.
        mRequest = new BizProjectReqRes();

        mPgdxDataList = new ArrayList<>();
        mFiles = new ArrayList<>();

        mFileAdapter = new ProjectFileAdapter(getActivity(), mFiles, false);
        rvFiles.setLayoutManager(new LinearLayoutManager(mContext));
        rvFiles.setHasFixedSize(true);
        ((SimpleItemAnimator) rvFiles.getItemAnimator()).setSupportsChangeAnimations(false);
        rvFiles.setAdapter(mFileAdapter);
        mFileAdapter.setOnItemDoubleClickListener(new ProjectFileAdapter.OnButtonClickListener() {
            @Override
            public void onClick(ProjectAttachmentEntity entity) {
                // Marks the coming file pick as a replacement for this attachment, so
                // upload_change_ok keeps file_id and calls editFile.
                isAdd = true;
                file_id = entity.getId();
                location_id = entity.getLocation_id() + "";
                // Opens the rename dialog with no content. Because the base64 is null, submitting
                // without picking a new file is refused in edit mode; tapping the old name opens
                // showFileUpload, and the pick returns here through onActivityResult with the same
                // location.
                changeFileName(entity.getFile_name(), "", null, entity.getLocation_id() + "", true, "");
            }

            @Override
            public void onDoubleClick(ProjectAttachmentEntity entity) {
                // Attachments of type ".string" hold scanned text in file_url, so they are shown
                // in a popup at 80% of the screen width instead of being downloaded.
                if (entity.getFile_type().equals(".string")) {
                    LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_text, null);
                    PopupLayout popupLayout = PopupLayout.init(getActivity(), contentView);
                    popupLayout.setWidth((int) ((getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8)), false);
                    popupLayout.show(PopupLayout.POSITION_CENTER);
                    popupLayout.show();
                    TextView tvContent = contentView.findViewById(R.id.tvContent);
                    tvContent.setText(entity.getFile_url());
                } else {
                    // The saved file name is the stored name plus its stored extension, for
                    // example "report" and ".pdf" become "report.pdf".
                    downlaodFile(entity.getFile_url(), entity.getFile_name() + entity.getFile_type());
                }
            }

            @Override
            public void onDeleteClick(ProjectAttachmentEntity entity) {

            }
        });

        mFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion goes through the row's delete button, not onDeleteClick. deleteFile_ok
                // then reloads the whole project.
                switch (view.getId()) {
                    case R.id.tvDelete:
                        mPresenter.deleteFile(mFileAdapter.getItem(position).getId());
                        rvFiles.getItemAnimator().setChangeDuration(0);
                        break;
                }
            }
        });

        // Lets the user copy the generated numbers by long-press selection.
        ctYPBH.setTextIsSelectable(true);
        ctZPBH.setTextIsSelectable(true);

        // With help enabled, a plain click opens an explanation page and the search icon opens the
        // person selector.
        csCJR.setHelp(true);
        csCJR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/cjr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        csCJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared selection before the department selector opens, so an earlier
                // pick is not reused.
                if (App.SelectData != null) App.SelectData.clear();
                // Without a cached department tree, initList fetches it and dept_user_list opens
                // the selector with the same request code 1002.
                if (deptList == null || deptList.size() == 0) {
                    initList(1002);
                } else {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    // The selector is passed "cjr" both here and for the contact person; the
                    // request code alone tells the results apart in onActivityResult.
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
                intent.putExtra("url", "http://api.appraisal-help.example/explain/djr.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        csDJR.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.SelectData != null) App.SelectData.clear();
                // Same flow as the creator selector, but with request code 1003, whose result sets
                // djr and djr_id only.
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

        csYWLY.setHelp(true);
        csYWLY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/biz_source.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        csYWLX.setHelp(true);
        csYWLX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal-help.example/explain/biz_type_name.html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });

        // chkSelf and chkCompany are kept opposite. Each setChecked fires the other listener only
        // when the state changes, so the pair settles after one round.
        chkSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkCompany.setChecked(!b);
                // Captions switch only on the newly checked side, and the scan icon for a credit
                // code is shown only for a company.
                if (b) {
                    ciName.setCaption("委托方姓名：");
                    ciID.setCaption("身份证号：");
                    ivScan.setVisibility(View.GONE);
                }
            }
        });

        chkCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkSelf.setChecked(!b);
                if (b) {
                    ciName.setCaption("委托方名称：");
                    ciID.setCaption("统一社会信用代码：");
                    ivScan.setVisibility(View.VISIBLE);
                }
            }
        });

        chkZCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps chkBCZP opposite. In action 4, ticking asks to skip the preview; confirm
                // sends ReRreview with type 2, and cancel unticks this box, which through
                // chkBCZP's listener ticks chkBCZP again.
                chkBCZP.setChecked(!b);
                if (mAction == 4 && b) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE).setTitleText("确认跳过预评只出正评?").setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            ProjectIdReqRes data = new ProjectIdReqRes();
                            data.setType(2);
                            data.setProject_id(mRequest.getId());
                            mPresenter.ReRreview(data);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            chkZCZP.setChecked(false);
                        }
                    }).show();
                }
            }
        });
        chkBCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkZCZP.setChecked(!b);
            }
        });

        csPJLX.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the preview number exists (preview mode) or the positive number exists
                // (positive mode), the type can no longer be changed.
                if (!chkZCZP.isChecked() && !TextUtils.isEmpty(ctYPBH.getValue()))
                    return;
                if (chkZCZP.isChecked() && !TextUtils.isEmpty(ctZPBH.getValue()))
                    return;
                // The dialog is built on the first click only; later clicks just show it with the
                // wheels as last refreshed.
                if (mTypeDialog == null) {
                    mTypeDialog = new ActionWheelThreeDialog(getActivity());
                    mTypeDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择评估类型")
                            .addItems(mPglxList1Data);
                    mTypeDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择评估类型")
                            .addConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DictListEntity.PjTypeListDTO[] items = mTypeDialog.getItems();
                                    csPJLX.setValue(String.format("%s-%s", items[0], items[1]));
                                    // A second-level label containing "抵押" shows the mortgage
                                    // block, which also makes submitData require the customer
                                    // name, phone and bank.
                                    llDy.setVisibility(items[1].getDict_label().contains("抵押") ? View.VISIBLE : View.GONE);
                                    // Labels and ids of the first two levels go into mRequest,
                                    // which submitData and project naming read.
                                    mRequest.setPg_type1(items[0].getDict_label());
                                    mRequest.setPg_type2(items[1].getDict_label());

                                    mRequest.setPg_type1_id(items[0].getId());
                                    mRequest.setPg_type2_id(items[1].getId());

                                    Log.d("ProjectInfoFragment", "---" + items[0].getDict_label());
                                    Log.d("ProjectInfoFragment", "---" + items[1].getDict_label());
                                    Log.d("ProjectInfoFragment", "---" + items[0].getId());
                                    Log.d("ProjectInfoFragment", "---" + items[1].getId());
                                    // Locations keep the current third-level list, so their type
                                    // pickers match the new selection.
                                    if (mPgdxAdapter != null) {
                                        mPgdxAdapter.setList(mPglxList3Data);
                                        mPgdxAdapter.notifyDataSetChanged();
                                    }

                                    mTypeDialog.dismiss();
                                }
                            })

                            .addSheetItemChangedListener(new ActionWheelThreeDialog.OnSheetItemChangedListener() {
                                @Override
                                public void onItem(int index, DictListEntity.PjTypeListDTO data, String weekDay, WheelView wheelView) {
                                    // Turning the first wheel asks for that type's children;
                                    // get_dict_by_id_ok then refills wheels two and three. The
                                    // other wheels only record their ids.
                                    switch (index) {
                                        case 0:
                                            mRequest.setPg_type1_id(data.getId());
                                            mPresenter.get_dict_by_id(data.getId(), false);
                                            Log.d("ProjectInfoFragment", "1滑动---" + data.getId());
                                            break;
                                        case 1:
                                            mRequest.setPg_type2_id(data.getId());
                                            Log.d("ProjectInfoFragment", "2滑动---" + data.getId());
                                            break;
                                        case 2:
                                            mRequest.setPg_type3_id(data.getId());
                                            break;
                                    }
                                }
                            }).show(0);

                    // Seeds wheels two and three on first use with whatever lists are loaded.
                    mTypeDialog.setTwoData(mPglxList2Data);
                    mTypeDialog.setThreeData(mPglxList3Data);
                } else {
                    mTypeDialog.show();
                }
            }
        });

        csSendType.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                // Opens the shipping-form screen with type 6 for this project's id and number.
                intent.putExtra("project_id", mRequest.getId());
                intent.putExtra("project_no", mRequest.getPj_no());
                intent.putExtra("type", 6);
                startActivity(intent);
            }
        });

        chkJifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps the two send-payment boxes opposite, using the same no-loop rule as
                // chkSelf and chkCompany.
                chkDaofu.setChecked(!b);
            }
        });

        chkDaofu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chkJifu.setChecked(!b);
            }
        });

        csZKFS.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item "1" is the fixed price and item "2" is the rate. The rate opens an input
                // dialog; the fixed price only sets the text, leaving vid and amounts as they
                // were.
                List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "一口价", false));
                items.add(new ListItem("2", "费率", false));
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setInputVisibility(false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (items.get(i).getId().equals("2")) {
                            final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                            downloadDialog.setCanceledOnTouchOutside(false);
                            downloadDialog.show();

                            Window window = downloadDialog.getWindow();
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            window.setContentView(R.layout.dialog_nickname);

                            WindowManager.LayoutParams lp = window.getAttributes();
                            // The dialog width is 80% of the screen's shorter side, taken from the
                            // height in landscape. Integer maths: a width of 1080 gives 1080/10*8
                            // = 864.
                            if (getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE) {
                                lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                            } else {
                                lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                            }
                            window.setAttributes(lp);

                            TextView tvTitle = window.findViewById(R.id.tvTitle);
                            tvTitle.setText("输入费率(%)");
                            final EditText editResult = window.findViewById(R.id.edit_result);
                            editResult.setFocusable(true);
                            editResult.setFocusableInTouchMode(true);
                            editResult.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(editResult, 0);

                            TextView tvSure = window.findViewById(R.id.tvSure);
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    // Stores the typed rate as the vid and shows "费率X%". calcYSJE
                                    // then scales the standard fee; for example, 80 and a fee of
                                    // 1500 give 1200.0.
                                    csZKFS.setValue("费率" + editResult.getText().toString() + "%");
                                    csZKFS.setVid(editResult.getText().toString());
                                    calcYSJE();
                                    downloadDialog.dismiss();
                                    dialog.dismiss();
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
                        } else {
                            csZKFS.setValue(items.get(i).getName());
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        ciSSJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording a payment is possible only in action 11.
                if (mAction == 11) {
                    final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                    downloadDialog.setCanceledOnTouchOutside(false);
                    downloadDialog.show();

                    Window window = downloadDialog.getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    window.setContentView(R.layout.dialog_amount);

                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_LANDSCAPE) {
                        lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                    } else {
                        lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                    }
                    window.setAttributes(lp);

                    TextView tvTitle = window.findViewById(R.id.tvTitle);
                    tvTitle.setText("输入本次收款金额");
                    final EditText editResult = window.findViewById(R.id.edit_result);
                    editResult.setFocusable(true);
                    editResult.setFocusableInTouchMode(true);
                    editResult.requestFocus();
                    editResult.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editResult, 0);

                    TextView tvSure = window.findViewById(R.id.tvSure);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rejects an amount that parses to 0. The valid amount is posted with
                            // the project id, and the field changes only when
                            // updateReceivableMoney answers.
                            if (StringUtils.parseDouble(editResult.getText().toString()) == 0) {
                                ToastUtil.showShortToast("请输入本次收款金额");
                                return;
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            BizProjectPaidMoneyReqRes entity = new BizProjectPaidMoneyReqRes();
                            entity.setProject_id(mRequest.getId());
                            entity.setPaid_money(StringUtils.parseDouble(editResult.getText().toString()));
                            mPresenter.updateReceivableMoney(entity);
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
            }
        });

        ciYSJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();

                Window window = downloadDialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_amount);

                WindowManager.LayoutParams lp = window.getAttributes();
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                } else {
                    lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                }
                window.setAttributes(lp);

                TextView tvTitle = window.findViewById(R.id.tvTitle);
                tvTitle.setText("输入应收金额");
                final EditText editResult = window.findViewById(R.id.edit_result);
                editResult.setFocusable(true);
                editResult.setFocusableInTouchMode(true);
                editResult.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editResult, 0);

                TextView tvSure = window.findViewById(R.id.tvSure);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only empty input is refused here. The typed text becomes both the
                        // receivable and the invoice amount, and pricing switches to fixed price
                        // with an empty vid.
                        if (editResult.getText().toString().equals("")) {
                            ToastUtil.showShortToast("请输入应收金额");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        ciYSJE.setValue(editResult.getText().toString());
                        csKPJE.setValue(editResult.getText().toString());
                        csZKFS.setValue("一口价");
                        csZKFS.setVid("");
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
        });

        csKPJE.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();

                Window window = downloadDialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setContentView(R.layout.dialog_nickname);

                WindowManager.LayoutParams lp = window.getAttributes();
                if (getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
                } else {
                    lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
                }
                window.setAttributes(lp);

                TextView tvTitle = window.findViewById(R.id.tvTitle);
                tvTitle.setText("输入开票金额");
                final EditText editResult = window.findViewById(R.id.edit_result);
                // The second setInputType call below replaces this one, so decimals are allowed.
                editResult.setInputType(InputType.TYPE_CLASS_NUMBER);
                editResult.setFocusable(true);
                editResult.setFocusableInTouchMode(true);
                editResult.requestFocus();
                editResult.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editResult, 0);

                TextView tvSure = window.findViewById(R.id.tvSure);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editResult.getText().toString().equals("")) {
                            ToastUtil.showShortToast("请输入开票金额");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Changes only the invoice amount; the receivable amount is left as it
                        // was.
                        csKPJE.setValue(editResult.getText().toString());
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
        });

        csGJRQ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Suggestions may carry "name|tel|bank". For example, "a|b|c" fills name a, phone
                // b and bank c, "a|b" fills only the first two, and text without "|" is used whole
                // as the name.
                String[] ss = item.getName().split("\\|");
                if (ss.length > 1) {
                    csCustomerName.setValue(ss[0]);
                    ciCustomerTel.setValue(ss[1]);
                    if (ss.length >= 3) ciBankName.setValue(ss[2]);
                } else {
                    csCustomerName.setValue(item.getName());
                }
            }
        });
        // Toggles the basic-information section and its arrow.
        showContent(llYWJCXX, tvYWJCXX);

        // The five selectors show cached dictionary lists or fetch them on first use.
        addDictDataListener(csYWLX, "Business_Type");//业务类型
        addDictDataListener(csDKCS, "Loan_Percent");//贷款成数
        addDictDataListener(csDKFS, "Loan_Type");//贷款方式
        addDictDataListener(csSFBZ, "Charging_Standard");//收费标准
        addDictDataListener(kpType, "Billing_type");//开票类型

        // Preloads the suggestion lists for the source and customer fields.
        mPresenter.getBizSourceList();
        mPresenter.getClientList();

        tvFY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRequest.getId() != 0) {
                    Intent intent = new Intent(getActivity(), ProjectAddActivity.class);
                    intent.putExtra("data", new Gson().toJson(mRequest));
                    startActivity(intent);
                } else {
                    startActivityForResult(ProjectSelectorActivity.class, 1007);
                }
            }
        });
        Log.w(TAG, "mAction=" + mAction);
        // Per-action bottom layout: 1–3 review with two buttons ("通过" on the right); 4, 5 and 12 a
        // single save button; 8 invoice and finish; 9 terminate and apply; 11 payment and invoice;
        // 15 file number; 16 terminate and invoice; 17 and 18 withdraw; 19 delete; 10, 13, 14 and
        // 20 no buttons.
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
                // Action 4 marks the preview number and both dates as required; onViewClicked
                // checks them.
                ctYPBH.setMustInput(true);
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
                // Action 11 opens the assessment-result section and shows the paid-amount field,
                // whose dialog is enabled only in this action.
                showContent(llPGJG, tvPGJG);
                ciSSJE.setVisibility(View.VISIBLE);
                ciSSJE.setCaptionBold(true);
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.GONE);
                btnButton2.setVisibility(View.VISIBLE);
                btnButton2.setText("开票");
                break;
            case 12:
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
                btnButton2.setText("撤回");
                btnButton2.setBackgroundResource(R.drawable.button_normal_red);
                break;
            case 19:
                llBottom.setVisibility(View.VISIBLE);
                btnButton1.setVisibility(View.VISIBLE);
                btnButton2.setVisibility(View.GONE);
                btnButton1.setText("删除");
                break;
        }
        ciTiketCompany.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invoice company and tax number share one search dialog. The confirm button
                // writes the raw text into whichever field opened it.
                searchDialog(ciTiketCompany, null);
            }
        });

        ciTaxNum.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchDialog(ciTaxNum, null);
            }
        });
        // The project_type argument presets the report mode: "yp" for the preview and "zp" for
        // only the positive report.
        if (getBundleValue("project_type").equals("yp")) {
            chkBCZP.setChecked(true);
            chkZCZP.setChecked(false);
        } else if (getBundleValue("project_type").equals("zp")) {
            chkZCZP.setChecked(true);
            chkBCZP.setChecked(false);
        }

        // Pull-to-refresh is disabled; the layout is kept only for its colour scheme.
        mSwipeRefresh.setEnabled(false);

        rlGzbg.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void oneClick() {

            }

            @Override
            public void doubleClick() {
                // A double tap opens the seal-authority screen for this project, passing the stamp
                // flag and mAction.
                Intent intent = new Intent(getActivity(), SealAuthorityActivity.class);
                intent.putExtra("pj_no", mRequest.getPj_no());
                intent.putExtra("type", "electronicReport");
                intent.putExtra("chkGDZYZ", chkGDZYZ.isChecked());
                intent.putExtra("mAction", mAction);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        }));


        // Starts empty; project_get fills it with the server list or two placeholders.
        mProjectAppraiserAdapter = new ProjectAppraiserAdapter(null);
        mRecyclerPgs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerPgs.setAdapter(
                mProjectAppraiserAdapter
        );
        mProjectAppraiserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // Shows the appraisers collected in project_get under the first-level type name.
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), mRequest.getPg_type1() + "-请选择", items, false, true);
                dialog.setInputVisibility(true);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                        ListItem item = items.get(i);

                        String s = "";

                        // Reads exactly the first two slots, so the adapter must hold at least two
                        // entries. Picking a person already in a slot is refused.
                        for (int j = 0; j < 2; j++) {
                            s += mProjectAppraiserAdapter.getData().get(j).getUser_id() + ",";
                            if ((mProjectAppraiserAdapter.getData().get(j).getUser_id() + "").equals(items.get(i).getId()))  // 过滤已有人
                            {
                                ToastUtil.showShortToast("当前数据已存在");
                                return;
                            }
                        }

                        // Collects the ids of both slots and keeps in ss the last one that differs
                        // from the tapped slot. Example: if the slots hold 5 and 7 and the user
                        // taps slot 0 and picks 9, ss is "7".
                        int[] ids = StringUtils.stringConvertInt(s);

                        String ss = "";
                        for (int k = 0; k < ids.length; k++) {
                            if (ids[k] != mProjectAppraiserAdapter.getData().get(position).getUser_id())
                                ss = "" + ids[k];
                        }

                        // The string is always "first|second". In the example above slot 0 gives
                        // "9|7" and slot 1 would give "5|9"; with both slots 0, ss stays empty and
                        // the result is "9|" or "|9".
                        if (position == 0) mRequest.setAppraiser(items.get(i).getId() + "|" + ss);
                        else mRequest.setAppraiser(ss + "|" + items.get(i).getId());

                        mProjectAppraiserAdapter.getData().remove(position);
                        // Replaces the tapped slot, stripping the display prefixes that
                        // project_get added.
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
    private void setSoftInputMode(boolean open) {
        // Forces the activity's keyboard to stay visible or hidden, which the search dialogs use
        // to hide it on close.
        if (open){
            if (getActivity().getWindow()!=null){
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }else {
            if (getActivity().getWindow()!=null){
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }
    public void searchDialog(CaptionSearchView view, String keywords) {
        // The dialog object is reused, but each call inflates new content, so adapter and
        // listeners start fresh.
        if (mSearchDialog == null){
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout newsearchbottom = (LinearLayout) inflater.inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = newsearchbottom.findViewById(R.id.etKeyword);
        newsearchbottom.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = newsearchbottom.findViewById(R.id.rvResult);
        TextView tvSearch = newsearchbottom.findViewById(R.id.tvSearch);
        RelativeLayout rlSearch = newsearchbottom.findViewById(R.id.rl_search);
        rlSearch.setAlpha(0.8F);
        tvSearch.setText("确定");
        mProjectSearchAdapter = new ProjectSearchAdapter(getActivity(), null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator)rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mProjectSearchAdapter);
        mProjectSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a stored invoice record fills the amount and all six invoice fields at
                // once.
                InvoiceEntity entity = (InvoiceEntity) mProjectSearchAdapter.getData().get(position);
                csKPJE.setValue(entity.getInvoice_money() + "");
                ciTiketCompany.setValue(entity.getInvoice_name() + "");
                ciTaxNum.setValue(entity.getInvoice_num() + "");
                ciComAddr.setValue(entity.getInvoice_addr() + "");
                ciComTel.setValue(entity.getInvoice_tel() + "");
                ciComBankName.setValue(entity.getInvoice_bank() + "");
                ciComAccount.setValue(entity.getInvoice_account() + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        etKeyword.setText(keywords);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears old results before each request, so an empty reply leaves the list empty.
                if (mProjectSearchAdapter.getData() != null) mProjectSearchAdapter.getData().clear();
                keyword = etKeyword.getText().toString();
                // Emptying the box turns searching back on after a previous match had turned it
                // off.
                if (keyword==null||keyword.equals(""))
                    isSearch=true;
                if (!isSearch)
                    return;
                KeywordReqRes keywordReqRes = new KeywordReqRes();
                keywordReqRes.setKeyword(keyword);
                 // Results come back in getInvoiceList_ok, which also sets isSearch from them.
                 mPresenter.GetInvoiceList(keywordReqRes);
                 mProjectSearchAdapter.notifyDataSetChanged();
                Log.d("invoiceEntityList", keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        newsearchbottom.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm writes the typed text as-is into the field that opened the dialog,
                // without checking it against any record.
                String input = etKeyword.getText().toString();
                view.setValue(input + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        mSearchDialog.setContentView(newsearchbottom);
        Window dialogWindow = mSearchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The dialog covers the whole screen: display width by display height.
        lp.width = getResources().getDisplayMetrics().widthPixels;

        newsearchbottom.measure(0, 0);
        lp.height = getResources().getDisplayMetrics().heightPixels;// 高度

        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }

    @Override
    public void onDestroyView() {
        if (mSuggestionSearch != null) {
            // Releases the suggestion search tied to this view. searchMapDialog creates a new one
            // next time.
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        super.onDestroyView();
    }
    // Shows the cached dictionary list when it is loaded, otherwise requests it from the presenter.
    private void addDictDataListener( CaptionSelectView view,String dict_type){
        view.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dict_type is compared by reference. Each caller passes a string literal, and
                // Java interns literals, so the matching branch runs. The target views are fixed
                // fields, since the click parameter hides the view argument.
                if (dict_type=="Billing_type"){
                    if (BillingTypeList.size() > 0)
                    showSelectorDialog(BillingTypeList,kpType,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Business_Type"){
                    if (BusinessList.size() > 0)
                    showSelectorDialog(BusinessList,csYWLX,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Loan_Percent"){
                    if (LoanPercentList.size() > 0)
                    showSelectorDialog(LoanPercentList,csDKCS,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Loan_Type"){
                    if (LoanTypeList.size() > 0)
                    showSelectorDialog(LoanTypeList,csDKFS,dict_type);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else if (dict_type=="Charging_Standard"){
                    // The fee standard uses its own dialog, which also asks for the calculation
                    // base.
                    if (ChargingStandardList.size() > 0)
                    showSFBZDialog(ChargingStandardList);
                    else
                        mPresenter.get_project_popup(dict_type);
                }else{
                    mPresenter.get_project_popup(dict_type);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initListeners() {
        // A saved project is loaded by id, and the result arrives in project_get.
        if (getArguments().getInt("project_id") != 0) {
            mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
            llFJ.setVisibility(View.VISIBLE);
            ciSSJE.setVisibility(View.VISIBLE);

        }else{
            // A new project loads the top-level type lists with id 0. Pricing defaults to "不打折"
            // (vid 100), and the current user becomes both creator and contact person.
            mPresenter.get_dict_by_id(0,true);
            csZKFS.setValue("不打折");
            csZKFS.setVid("100");
            // getUserId must hold a numeric string, otherwise parseInt throws here.
            mRequest.setCjr_id(Integer.parseInt(getUserId()));
            mRequest.setDjr_id(Integer.parseInt(getUserId()));
            mRequest.setCjr(PreferencesManager.getInstance(getActivity()).getUserName());
            mRequest.setDjr(PreferencesManager.getInstance(getActivity()).getUserName());
            csCJR.setValue( PreferencesManager.getInstance(getActivity()).getUserName());
            csDJR.setValue(PreferencesManager.getInstance(getActivity()).getUserName());
            // Optional JSON from newInstance prefills a copied project, and the copy link is then
            // hidden.
            if (!TextUtils.isEmpty(getArguments().getString("data"))) {
                Gson gson = new Gson();
                setData(gson.fromJson(getArguments().getString("data"), BizProjectReqRes.class));
                tvFY.setVisibility(View.GONE);

            }
        }
    }

    @OnClick({R.id.tvPGWZ, R.id.tvPGS, R.id.ivScan, R.id.ivNumScan, R.id.tvTSSXBZ, R.id.tvQTXX, R.id.tvPGJG, R.id.tvAuditOpinion, R.id.btnButton1,R.id.btnButton2,
            R.id.rl_FJXX, R.id.ivAddAtta, R.id.tvPgdxAdd, R.id.tvYWJCXX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPgdxAdd:
                // Action 12 needs a type chosen before locations can be added, because their type
                // list comes from it.
                if (mAction == 12 && csPJLX.getValue().equals("")) {
                    ToastUtil.showShortToast("请选择业务类型");
                    return;
                }
                addPgdx(null, false, false);
                break;
            case R.id.rl_FJXX:
                showContent(llFJXX, iv_FJXX);
                break;
            case R.id.ivAddAtta:
                // Marks the coming upload as a new attachment, not a replacement.
                isAdd = false;
                showFileUpload();
                break;
            case R.id.tvPGJG:
                showContent(llPGJG, tvPGJG);
                break;
            case R.id.tvAuditOpinion:
                showContent(llAuditOpinion, tvAuditOpinion);
                break;
            case R.id.tvTSSXBZ:
                showContent(llTSSXBZ, tvTSSXBZ);
                break;
            case R.id.tvQTXX:
                showContent(llQTXX, tvQTXX);
                break;
            case R.id.tvYWJCXX:
                showContent(llYWJCXX, tvYWJCXX);
                break;
            case R.id.tvPGWZ:
                showContent(llPGWZ, tvPGWZ);
                break;
            case R.id.tvPGS:
                showContent(llPGS, tvPGS);
                break;
            case R.id.ivScan:
                // Scan 1005 fills the credit code; scan 1010 fills the tax number and looks up an
                // invoice record.
                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 1005);
                break;
            case R.id.ivNumScan:
                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 1010);
                break;
            case R.id.btnButton2:
                // Drops rapid repeat taps.
                if (!checkDoubleClick())
                    return;
                Log.w("status:=", mRequest.getStatus() + "");
                // Maps mAction to mSaveAction: 1–3 to 3, 4 to 4, 5 to 5, 8 to 7, 9 to 6, 15 to 8,
                // 17 to 9, 18 to 10, anything else to 1. Actions 11 and 16 send the invoice
                // directly and leave mSaveAction as it was.
                switch (mAction) {
                    case 1:
                    case 2:
                    case 3:
                        mSaveAction = 3;
                        break;
                    case 4:
                        // Action 4 requires the preview number, both dates and a non-zero
                        // assessment result before saving.
                        if (TextUtils.isEmpty(ctYPBH.getValue())) {
                            ToastUtil.showShortToast("请先生成预评编号");
                            return;
                        }
                        if (TextUtils.isEmpty(csGJRQ.getValue())) {
                            ToastUtil.showShortToast("请选择估价日期");
                            return;
                        }
                        if (TextUtils.isEmpty(csCJRQ.getValue())) {
                            ToastUtil.showShortToast("请选择出具时间");
                            return;
                        }
                        if (StringUtils.parseDouble(ctPGJG.getValue()) == 0) {
                            ToastUtil.showShortToast("评估结果为0，请先到查勘信息页修改合计总价！");
                            return;
                        }
                        mSaveAction = 4;
                        break;
                    case 5:
                        // Action 5 requires the positive number. Dates and result are required
                        // only for only-positive projects, and the receivable amount must be
                        // non-zero.
                        if (TextUtils.isEmpty(ctZPBH.getValue())) {
                            ToastUtil.showShortToast("请先生成正评编号");
                            return;
                        }
                        if (mRequest.isIs_only_out_comment()) {
                            if (TextUtils.isEmpty(csGJRQ.getValue())) {
                                ToastUtil.showShortToast("请选择估价日期");
                                return;
                            }
                            if (TextUtils.isEmpty(csCJRQ.getValue())) {
                                ToastUtil.showShortToast("请选择出具时间");
                                return;
                            }
                            if (StringUtils.parseDouble(ctPGJG.getValue()) == 0) {
                                ToastUtil.showShortToast("评估结果为0，请先到查勘信息页修改合计总价！");
                                return;
                            }
                        }
                        if (StringUtils.parseDouble(ciYSJE.getValue()) == 0) {
                            ToastUtil.showShortToast("应收金额不可为0");
                            return;
                        }
                        mSaveAction = 5;
                        break;
                    case 18:
                        Log.d(TAG, "onViewClicked: ======业绩正评==");
                        // Re-issue runs only after confirmation. mSaveAction 10 makes the code
                        // below skip any save or status request.
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定重新正评吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                ProjectIdReqRes request = new ProjectIdReqRes();
                                request.setProject_id(mRequest.getId());
                                mPresenter.ReIssue(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        mSaveAction = 10;
                        break;
                    case 8:
                        mSaveAction = 7;
                        break;
                    case 9:
                        mSaveAction = 6;
                        break;
                    case 11:
                    case 16:
                        // Invoicing needs a real billing type. The request takes the invoice
                        // fields from the views and the invoice type from mRequest.
                        if(kpType.getValue().contains("未开具发票")){
                            ToastUtil.showShortToast("请选择开票类型，及填写开票信息");
                            return;
                        }
                        BizProjectInvoiceReqRes savereq = new BizProjectInvoiceReqRes();
                        savereq.setProject_id(mRequest.getId());
                        savereq.setInvoice_account(ciComAccount.getValue());
                        savereq.setInvoice_addr(ciComAddr.getValue());
                        savereq.setInvoice_bank(ciComBankName.getValue());
                        savereq.setInvoice_name(ciTiketCompany.getValue());
                        savereq.setInvoice_num(ciTaxNum.getValue());
                        savereq.setInvoice_tel(ciComTel.getValue());
                        savereq.setInvoice_money(StringUtils.parseDouble(csKPJE.getValue()));
                        savereq.setIs_invoice(mRequest.getIs_invoice());
                        savereq.setIs_invoice_name(mRequest.getIs_invoice_name());
                        mPresenter.updateInvoice(savereq);
                        break;
                    case 15:
                        mSaveAction = 8;
                        break;
                    case 17:
                        // Re-review with type 1 runs only after confirmation; mSaveAction 9 skips
                        // the code below.
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定重新预评吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                ProjectIdReqRes request = new ProjectIdReqRes();
                                request.setProject_id(mRequest.getId());
                                request.setType(1);
                                mPresenter.ReRreview(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        mSaveAction = 9;
                        break;
                    default:
                        mSaveAction = 1;
                        break;
                }
                // Actions 1, 4 and 5 save the form first, and for 4 and 5 project_edit_ok then
                // sends the status. Any other mSaveAction except 9 and 10 goes straight to
                // updateStatus. Since 11 and 16 leave mSaveAction unchanged, they reach this check
                // with the earlier value, which starts at 1.
                if (mSaveAction == 1 || mSaveAction == 4 || mSaveAction == 5) {
                    /*保存*/
                    onSave();
                } else {
                    // 9 and 10 are handled by their confirmation dialogs
                    if (mSaveAction == 9 || mSaveAction == 10) {

                    } else {
                        updateStatus("");
                    }
                }
                break;
            case R.id.btnButton1:
                if (!checkDoubleClick())
                    return;
                switch (mAction) {
                    case 8:
                        // Action 8's left button sends the invoice request, as in actions 11 and
                        // 16.
                        if(kpType.getValue().contains("未开具发票")){
                            ToastUtil.showShortToast("请选择开票类型，及填写开票信息");
                            return;
                        }
                        BizProjectInvoiceReqRes req = new BizProjectInvoiceReqRes();
                        req.setProject_id(mRequest.getId());
                        req.setInvoice_account(ciComAccount.getValue());
                        req.setInvoice_addr(ciComAddr.getValue());
                        req.setInvoice_bank(ciComBankName.getValue());
                        req.setInvoice_name(ciTiketCompany.getValue());
                        req.setInvoice_num(ciTaxNum.getValue());
                        req.setInvoice_tel(ciComTel.getValue());
                        req.setInvoice_money(StringUtils.parseDouble(csKPJE.getValue()));
                        req.setIs_invoice(mRequest.getIs_invoice());
                        req.setIs_invoice_name(mRequest.getIs_invoice_name());
                        mPresenter.updateInvoice(req);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // In review actions the left button sends status 1 through updateStatus.
                        mSaveAction = 2;
                        updateStatus("");
                        break;
                    case 19:
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定删除当前项目吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // Deletes using the project_id argument, not mRequest.
                                int projectId = getArguments().getInt("project_id");
                                IdReqRes request = new IdReqRes();
                                request.setId(projectId);
                                mPresenter.project_delect(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        break;
                    case 16:
                    case 9:
                        //                        终止项目
                        if (mRequest.getStatus() >= 10) {
                            new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("此时终止项目，需要领导审核？")
                                    .setCancelText("取消").setConfirmText("确定终止").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
                                    intent.putExtra("type", 15);
                                    intent.putExtra("biz_no", mRequest.getPj_no());
                                    startActivityForResult(intent, 1008);
                                }
                            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            }).show();
                            break;
                        }
                        new SweetAlertDialog(mContext, SweetAlertDialog.BASIC_TYPE).setTitleText("确定终止当前项目吗？")
                                .setCancelText("取消").setConfirmText("确定").showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                BizProjectStatusReqRes request = new BizProjectStatusReqRes();
                                request.setProject_id(mRequest.getId());
                                request.setStatus(7);
                                mPresenter.updatestatus(request);
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                        break;
                }
                break;
        }
    }
    private void showFileUpload() {
                                // Offers three sources: the picture selector (result 188), a
                                // plain-text file (1004) or a scan (1006). onActivityResult passes
                                // each to changeFileName.
                                new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(
                        "拍照上传",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Single selection mode is used, so one image comes back even
                                // though the maximum count is 9.
                                PictureSelector.create(ProjectInfoFragment.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .isUseCustomCamera(false)
                                        .isWithVideoImage(false)
                                        .maxSelectNum(9)
                                        .minSelectNum(1)
                                        .maxVideoSelectNum(1)
                                        .imageSpanCount(4)
                                        .isReturnEmpty(false)
                                        .closeAndroidQChangeWH(true)
                                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isPreviewImage(true)
                                        .isPreviewVideo(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .imageFormat(getImageFormat())
                                        .compressQuality(50)
                                        .synOrAsy(false)
                                        .recordVideoSecond(60)
                                        .cutOutQuality(90)
                                        .minimumCompressSize(100)
                                        .videoQuality(1)
                                        .forResult(188);
                            }
                        })
                .addSheetItem(
                        "文件上传",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                // Restricts the system picker to plain-text files that can be
                                // opened as streams.
                                intent.setType("text/plain");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1004);
                            }
                        })
                .addSheetItem(
                        "扫一扫",
                        ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                                startActivityForResult(intent, 1006);
                            }
                        }).show();
    }

    public void onSave() {
        // 0x0C is 12. Outside action 12, a zero id field (a new project, or a last location still
        // unsaved) shows the new-survey warning, and submitData runs only after confirm.
        if (mAction != 0x0C && id == 0) {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("您正在新增评估对象，点击确认后将创建一条新的查勘，且当前项目状态会变更为待查勘。")
                    .setConfirmText("确定")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            submitData();
                        }
                    })
                    .show();
        } else submitData();

    }

    //更新提交申请状态
    private void updateStatus(String user_id) {
        Log.d(TAG, "updateStatus: " + "======================");
        // Turns mSaveAction into a status request: 2 gives 1, 3 gives 0, 4 gives 2 with both
        // dates, 5 gives 3 with the issue date, 6 gives 4, 7 gives 5, and 8 gives 9 with the file
        // number. Action 1 only reports success and closes; other values send nothing.
        switch (mSaveAction) {
            case 1: //项目编辑更新操作

                ToastUtil.showShortToast("更新提交成功！");
                getActivity().finish();
                break;
            case 2:
                BizProjectStatusReqRes mProjectStatus = new BizProjectStatusReqRes();
                mProjectStatus.setProject_id(mRequest.getId());
                mProjectStatus.setStatus(1);
                mProjectStatus.setContent(etAuditContent.getText().toString());
                // An empty user_id means the first try. get_groupperson_list passes the chosen
                // person's id when the server asked for one.
                if (!user_id.equals(""))
                    mProjectStatus.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mProjectStatus);
                break;
            case 3:
                BizProjectStatusReqRes mStatus2 = new BizProjectStatusReqRes();
                mStatus2.setProject_id(mRequest.getId());
                mStatus2.setStatus(0);
                mStatus2.setContent(etAuditContent.getText().toString());
                if (!user_id.equals(""))
                    mStatus2.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus2);
                break;
            case 4:
                BizProjectStatusReqRes mStatus3 = new BizProjectStatusReqRes();
                mStatus3.setProject_id(mRequest.getId());
                mStatus3.setStatus(2);
                mStatus3.setContent(etAuditContent.getText().toString());
                mStatus3.setWorth_time(csGJRQ.getValue()); //评估时间
                mStatus3.setIssue_time(csCJRQ.getValue()); //出具时间
                if (!user_id.equals(""))
                    mStatus3.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus3);
                break;
            case 5:
                BizProjectStatusReqRes mStatus4 = new BizProjectStatusReqRes();
                mStatus4.setProject_id(mRequest.getId());
                mStatus4.setStatus(3);
                mStatus4.setContent(etAuditContent.getText().toString());
                mStatus4.setIssue_time(csCJRQ.getValue()); //出具时间
                if (!user_id.equals(""))
                    mStatus4.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus4);
                break;
            case 6:
                BizProjectStatusReqRes mStatus5 = new BizProjectStatusReqRes();
                mStatus5.setProject_id(mRequest.getId());
                mStatus5.setStatus(4);
                mStatus5.setContent(etAuditContent.getText().toString());
                if (!user_id.equals(""))
                    mStatus5.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus5);
                break;
            case 7:
                BizProjectStatusReqRes mStatus6 = new BizProjectStatusReqRes();
                mStatus6.setProject_id(mRequest.getId());
                mStatus6.setStatus(5);
                mStatus6.setContent(etAuditContent.getText().toString());
                if (!user_id.equals(""))
                    mStatus6.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mStatus6);
                break;
            case 8: //设置档案编号
                BizProjectStatusReqRes mLastStatus = new BizProjectStatusReqRes();
                mLastStatus.setProject_id(mRequest.getId());
                mLastStatus.setStatus(9);
                mLastStatus.setFile_number(ciDABH.getValue());
                if (!user_id.equals(""))
                    mLastStatus.setUser_id(Integer.parseInt(user_id));
                mPresenter.updatestatus(mLastStatus);
                break;
        }
    }


    /**
     * Validates the form, copies the input into the request and then either checks the existing
     * project or asks for confirmation before creating a new one.
     */
    public void submitData() {
        // Joins the current third-level ids as "12,30,". Each location's type id is tested by
        // substring against this text, so a location whose type is not in the current list blocks
        // saving.
        String id="";
        for (int i=0;i<mPglxList3Data.size();i++){
            id+=mPglxList3Data.get(i).getId()+",";
        }
        for (int i=0;i<mPgdxDataList.size();i++){
            if (!id.contains(mPgdxDataList.get(i).getPg_type3_id()+"")){
                ToastUtil.showShortToast("请重新选择业务类型");
                return;
            }
        }

        // From status 6 with a positive number, or any status above 6, each location needs at
        // least one survey object and both appraisers must be set.
        if (mRequest.getStatus()>6||(mRequest.getStatus()==6&&!StringUtils.getString(mRequest.getPositive_no()).isEmpty())){
            if (mRequest.getProjectLocationList()!=null){
                for (int i=0;i<mRequest.getProjectLocationList().size();i++){
                    if (mRequest.getProjectLocationList().get(i).getSurveyObjectList()==null||mRequest.getProjectLocationList().get(i).getSurveyObjectList().size()==0){
                        ToastUtil.showShortToast("至少添加一个实物状况");
                        return;
                    }
                }
            }

            if (mRequest.getAppraiser() == null||mRequest.getAppraiser().equals("") ) {
                ToastUtil.showShortToast("请选择两名评估师，并点击保存");
                return;
            }
            else {
                // The appraiser string must contain "|". pgs1 is the part before it and pgs3 the
                // part after; "9|7" gives "9" and "7", while "9|" leaves pgs3 empty and asks for
                // the second appraiser.
                String pgs1 = mRequest.getAppraiser().substring(0, mRequest.getAppraiser().indexOf("|"));
                String pgs2 = mRequest.getAppraiser().substring(0, mRequest.getAppraiser().indexOf("|"));
                String pgs3 = mRequest.getAppraiser().substring(pgs2.length() + 1, mRequest.getAppraiser().length());

                if (pgs1.equals("")){
                    ToastUtil.showShortToast("请选择第一位评估师，并点击保存！");
                    return;
                }
                if (pgs3.equals("")){
                    ToastUtil.showShortToast("请选择第二位评估师，并点击保存！");
                    return;
                }
            }
        }
        if(csDJR.getValue().equals("")){
            ToastUtil.showShortToast("请选择对接人");
            return;
        }
        if(csYWLX.getValue().equals("")){
            ToastUtil.showShortToast("请选择业务类别");
            return;
        }



        // Optional fields are checked only when filled: the ID needs at least 18 characters and
        // each phone at least 11.
        if (!ciID.isEmpty()&&ciID.getValue().length()<18){
            ToastUtil.showShortToast(ciID.getCaption()+"长度不足请检查您的输入");
            return;
        }
        if (!ciWTRPhone.isEmpty()&&ciWTRPhone.getValue().length()<11){
            ToastUtil.showShortToast(ciWTRPhone.getCaption()+"输入不正确，请检查您的输入");
            return;
        }
        if (!ciCustomerTel.isEmpty()&&ciCustomerTel.getValue().length()<11){
            ToastUtil.showShortToast(ciCustomerTel.getCaption()+"输入不正确，请检查您的输入");
            return;
        }
        if (!ciComTel.isEmpty()&&ciComTel.getValue().length()<11){
            ToastUtil.showShortToast(ciComTel.getCaption()+"输入不正确，请检查您的输入");
            return;
        }


        if (TextUtils.isEmpty(ciName.getValue())) {
            ToastUtil.showShortToast("请输入姓名/单位名称");
            return;
        }

        if (TextUtils.isEmpty(ciWTRName.getValue())) {
            ToastUtil.showShortToast("请输入委托联系人");
            return;
        }
        if (TextUtils.isEmpty(ciWTRPhone.getValue())) {
            ToastUtil.showShortToast("请输入委托联系人电话");
            return;
        }
        // The principal contact phone is required and must be at least 11 characters.
        if (ciWTRPhone.getValue().length()<11){
            ToastUtil.showShortToast(ciWTRPhone.getCaption()+"输入不正确，请检查您的输入");
            return;
        }

        if (TextUtils.isEmpty(csPJLX.getValue())) {
            ToastUtil.showShortToast("请选择业务类型");
            return;
        }

        // The mortgage block is visible only for mortgage types, and then customer name, phone and
        // bank are required; each prompt is the field's own hint text.
        if (llDy.getVisibility()== View.VISIBLE) {
            if (TextUtils.isEmpty(csCustomerName.getValue().trim())) {
                ToastUtil.showShortToast(csCustomerName.getHintText());
                return;
            }
            if (TextUtils.isEmpty(ciCustomerTel.getValue().trim())) {
                ToastUtil.showShortToast(ciCustomerTel.getHintText());
                return;
            }
            if (TextUtils.isEmpty(ciBankName.getValue().trim())) {
                ToastUtil.showShortToast(ciBankName.getHintText());
                return;
            }

        }

        // At least one location is required, and the location section is expanded so the user sees
        // where to add one.
        if (mPgdxDataList.size() == 0) {
            ToastUtil.showShortToast("请添加评估对象（至少添加一个）");
            llPGWZ.setVisibility(View.VISIBLE);
            return;
        }

        // Only after every check passes is the form copied into mRequest; wtlx is 1 for an
        // individual and 2 for a company.
        mRequest.setWtlx(chkSelf.isChecked() ? 1 : 2);
        mRequest.setCpy_name(ciName.getValue());
        mRequest.setId_card_no(ciID.getValue());

        mRequest.setWtr(ciWTRName.getValue());
        mRequest.setWtr_tel(ciWTRPhone.getValue());
        mRequest.setWtr_job(ciJobName.getValue());

        mRequest.setPj_name(ciProjectName.getValue());

        mRequest.setBank_name(ciBankName.getValue());
        mRequest.setAccount_mgr(csCustomerName.getValue());
        mRequest.setAccount_mgr_tel(ciCustomerTel.getValue());
        mRequest.setBorrower(ciJKR.getValue());
        mRequest.setLoan_account(StringUtils.parseDouble(ciJKAmount.getValue()));
        mRequest.setRemark(tvRemark.getText().toString());


        mRequest.setRecv_man(ciSendLinkman.getValue());
        mRequest.setRecv_tel(ciSendLinkTel.getValue());
        mRequest.setRecv_address(ciSendAddress.getValue());

        mRequest.setInvoice_name(ciTiketCompany.getValue());
        mRequest.setInvoice_num(ciTaxNum.getValue());
        mRequest.setInvoice_addr(ciComAddr.getValue());
        mRequest.setInvoice_tel(ciComTel.getValue());
        mRequest.setInvoice_bank(ciComBankName.getValue());
        mRequest.setInvoice_account(ciComAccount.getValue());

        mRequest.setBiz_type_name(csYWLX.getValue());


        mRequest.setBiz_type_id(StringUtils.toInt(csYWLX.getVid()));


        mRequest.setBiz_source(csYWLY.getValue());
        mRequest.setFile_number(ciDABH.getValue());
        mRequest.setLoan_type(csDKFS.getValue());
        mRequest.setLoan_percent(csDKCS.getValue());

        mRequest.setSend_num(ciPaperCount.getValue());
        mRequest.setEdition_num(StringUtils.toInt(ciElectronicCount.getValue()));
        mRequest.setIs_only_out_comment(chkZCZP.isChecked());
        mRequest.setIs_electronic_stamp(chkGDZYZ.isChecked());
        mRequest.setIs_technical_reports(chkCJSBG.isChecked());

        // The location and attachment lists are attached to the request as they are, not rebuilt.
        mRequest.setProjectLocationList(mPgdxDataList);
        mRequest.setAttachmentList(mFiles);

        mRequest.setReceivable_money(StringUtils.parseDouble(ciYSJE.getValue()));
        mRequest.setPaid_money(StringUtils.parseDouble(ciSSJE.getValue()));
        // The pricing vid becomes discount_rate, which project_get turns back into the pricing
        // text.
        mRequest.setDiscount_rate(StringUtils.parseDouble(csZKFS.getVid()));
        mRequest.setStandard_fee_id(StringUtils.toInt(csSFBZ.getVid()));
        mRequest.setStandard_fee_name(csSFBZ.getValue());
        mRequest.setStandard_fee(StringUtils.parseDouble(ctBZSF.getValue()));

        mRequest.setInvoice_money(StringUtils.parseDouble(csKPJE.getValue()));

        // For invoices whose name contains "专", a non-zero amount and all six invoice fields are
        // required. Other invoice types need only amount, company and tax number.
        if (mRequest.getIs_invoice()>0){
            if (mRequest.getIs_invoice_name().contains("专")){
                if (mRequest.getInvoice_money()==0){
                    ToastUtil.showShortToast("开票金额不能为0");
                    return;
                }
                if (mRequest.getInvoice_name().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票单位");
                    return;
                }


                if (mRequest.getInvoice_num().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票税号");
                    return;
                }
                if (mRequest.getInvoice_addr().equals("")){
                    ToastUtil.showShortToast("请输入购买方单位地址");
                    return;
                }
                if (mRequest.getInvoice_tel().equals("")){
                    ToastUtil.showShortToast("请输入购买方单位电话");
                    return;
                }
                if (mRequest.getInvoice_bank().equals("")){
                    ToastUtil.showShortToast("请输入购买方开户支行");
                    return;
                }
                if (mRequest.getInvoice_account().equals("")){
                    ToastUtil.showShortToast("请输入购买方开户账号");
                    return;
                }

            }else{
                if (mRequest.getInvoice_money()==0){
                    ToastUtil.showShortToast("开票金额不能为0");
                    return;
                }
                if (mRequest.getInvoice_name().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票单位");
                    return;
                }


                if (mRequest.getInvoice_num().equals("")){
                    ToastUtil.showShortToast("请选择或输入开票税号");
                    return;
                }
            }
        }


        // Dates are sent only when chosen, so empty pickers keep the request's earlier values.
        if (!TextUtils.isEmpty(csGJRQ.getValue()))
            mRequest.setWorth_time(csGJRQ.getValue());
        if (!TextUtils.isEmpty(csCJRQ.getValue()))
            mRequest.setIssue_time(csCJRQ.getValue());
        if (mRequest.getId() != 0) {
            // Saved projects go through Pgdx_checkId, which may ask about new locations before
            // project_edit.
            Pgdx_checkId(mRequest);

        } else {
            // New projects start at status 1 and get a name built from their locations.
            mRequest.setStatus(1);

            String bdh="";
            // Each location adds prefix, location, house and type with commas between them, and
            // the two type names are appended without a separator. Example: "A1T" and "B2T" with
            // types "P" and "Q" give "A1T,B2TPQ"; a null part shows as "null".
            for (ProjectLocationEntity entity : mRequest.getProjectLocationList()) {
                String aa = entity.getLocated_prefix() + entity.getLocated() + entity.getLocated_houses() + (entity.getPg_type3());
                bdh += (bdh.equals("")) ? aa : "," + aa;
            }

            bdh+=mRequest.getPg_type1()+mRequest.getPg_type2();

            mRequest.setPj_name(bdh);


            // With two or more locations the user confirms the count before showDialog runs.
            if (mPgdxDataList.size() >= 2) {
                InfoDialog dialog = new InfoDialog(mContext, "", "当前创建查勘对象共有" + mPgdxDataList.size() + "个");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog();
                        dialog.dismiss();
                    }
                });
                dialog.show();

            } else {
                showDialog();
            }
        }

    }

    public void showDialog() {
        // In action 12 the location types are checked again. On a mismatch the location list is
        // rebuilt with the current type list and nothing is submitted.
        if (mAction==12) {
            String five = "";
            for (int i=0;i<mPglxList3Data.size();i++){
                five += mPglxList3Data.get(i).getId()+",";
            }
            for (int i=0;i<mPgdxDataList.size();i++){
                if (!five.contains(mPgdxDataList.get(i).getPg_type3_id()+"")){
                    ToastUtil.showShortToast("请重新选择业务类型");
                    mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), mPgdxDataList, csPJLX.getValue(), mPglxList3Data);
                    rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPgdx.setHasFixedSize(true);
                    rvPgdx.setNestedScrollingEnabled(false);
                    ((SimpleItemAnimator) rvPgdx.getItemAnimator()).setSupportsChangeAnimations(false);
                    rvPgdx.setAdapter(mPgdxAdapter);
                    mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
                        @Override
                        public void onClick(ProjectLocationEntity t) {
                            addPgdx(t, false,true);
                        }

                        @Override
                        public void onDoubleClick(ProjectLocationEntity t) {
                            addPgdx(t, true,true);
                        }
                    });

                    mPgdxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            addStartPgdx(mPgdxAdapter.getItem(position));
                            return true;
                        }
                    });
                    return;
                }
            }
        }
        // Yes sets the current user as surveyor for every location before project_add; No submits
        // without a surveyor.
        InfoDialog okCancelDialog = new InfoDialog(mContext, "", "是否指定查勘人为自己？");
        okCancelDialog.setCancelButtonText("否");
        okCancelDialog.setConfirmButtonText("是");
        okCancelDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.project_add(mRequest);
            }
        });
        okCancelDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                for (ProjectLocationEntity x:mRequest.getProjectLocationList()){
                    x.setSurvey_by(Integer.parseInt(getUserId()));
                }
                mPresenter.project_add(mRequest);
            }
        });
        okCancelDialog.show();
    }

    private void showContent(View view , TextView textView) {
        // Toggles the section. setBounds is required because setCompoundDrawables uses the
        // drawable's bounds as they are.
        if (view.getVisibility() ==View.GONE) {
            view.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            textView.setCompoundDrawables(null , null , drawable , null);
        } else {
            view.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            textView.setCompoundDrawables(null , null , drawable , null);
        }
    }

    private void showContent(View view , ImageView imageview) {
        // Same toggle for sections whose arrow is an ImageView.
        if (view.getVisibility() ==View.GONE) {
            view.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            imageview.setImageDrawable(drawable);
        } else {
            view.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down);
            drawable.setBounds(0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
            imageview.setImageDrawable(drawable);
        }
    }

    @Override
    public void project_add_ok() {
        ToastUtil.showShortToast("立项提交成功！");
        getActivity().finish();
    }

    @Override
    public void project_edit_ok() {
        // Save actions 4 and 5 continue with their status request. Otherwise action 4 reloads the
        // project to show server-derived values.
        if (mSaveAction==4 || mSaveAction==5){
            updateStatus("");
        } else {
            if (mAction==4){
                ToastUtil.showShortToast("保存成功！");
                mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
            } else {
                ToastUtil.showShortToast("保存成功！");
            }
        }
    }

    @Override
    public void project_edit_ok(String msg) {
        // The same flow as project_edit_ok, except that action 4 shows the server message and
        // closes.
        if (mSaveAction==4 || mSaveAction==5){
            updateStatus("");
        } else {
            if (mAction==4){
                ToastUtil.showShortToast(msg);
                getActivity().finish();
            } else {
                ToastUtil.showShortToast("保存成功！");
            }
        }
    }

    @Override
    public void update_status_ok() {
        ToastUtil.showShortToast("处理成功！");
        // After status 5 the shipping form opens with type 8, and this screen closes.
        if (mSaveAction==7){
            Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
            intent.putExtra("type" , 8);
            intent.putExtra("project_no", mRequest.getPj_no());
            startActivityForResult(intent, 1008);
        }
        getActivity().finish();
    }
    @Override
    public void update_status_err(int code,String msg) {
        // Code -99 means the server needs a person to hand the project to. The group type depends
        // on mSaveAction and project status; for example, mSaveAction 3 at status 4 asks for group
        // 5. Statuses not listed leave it unset. The picked person comes back through
        // get_groupperson_list and updateStatus.
        if (code==-99){
            mStatus_type = msg;
            GroupPersonnelUserReqRes ee = new GroupPersonnelUserReqRes();
            ee.setDict_data_id(mRequest.getBiz_type_id());
            if (mSaveAction==3){
                if (mRequest.getStatus()==3){
                    ee.setGroup_type(4);
                } else if (mRequest.getStatus()==4){
                    ee.setGroup_type(5);
                } else if (mRequest.getStatus()==5){
                    ee.setGroup_type(2);
                } else if (mRequest.getStatus()==7){
                    ee.setGroup_type(7);
                } else if (mRequest.getStatus()==8){
                    ee.setGroup_type(8);
                } else if (mRequest.getStatus()==9){
                    ee.setGroup_type(9);
                }
            } else if (mSaveAction==4){
                ee.setGroup_type(3);
            }else if (mSaveAction==5){
                ee.setGroup_type(6);
            }
            ee.setProject_id(mRequest.getId());
            mPresenter.get_groupperson_list(ee);
            ToastUtil.showShortToast(msg);
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    @Override
    public void downloadFile(FileDownloadEntity fileDownloadEntity) {
        // Server-generated files are saved with a ".pdf" extension.
        downlaodFile(fileDownloadEntity.getFile_url(),fileDownloadEntity.getFile_name()+".pdf");
    }

    @Override
    public void getBizSourceList(List<ListItem> list) {
        // Fills the suggestions and keeps a JSON copy in preferences for later screens.
        csYWLY.setDataList(list, "kh_data");
        //将获取到的值放入缓存
        PreferencesManager.getInstance().setDataList(new Gson().toJson((list)));
    }
    @Override
    public void generateNo(String no, int type) {
        // Type 1 is the preview number: it locks the report-mode boxes and shows the appraisers.
        // Type 2 is the positive number.
        if (type==1){
            ctYPBH.setValue(no);
            tvCreateYPBH.setVisibility(View.GONE);
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
            linPgs.setVisibility(View.VISIBLE);
        } else if (type==2){
            ctZPBH.setValue(no);
            tvCreateZPBH.setVisibility(View.GONE);
            linPgs.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void getChargeCalculate(String money) {
        // The new standard fee feeds calcYSJE, which updates the receivable and invoice amounts.
        ctBZSF.setValue(money);
        calcYSJE();
    }

    @Override
    public void updateReceivableMoney(String money) {
        ciSSJE.setValue(money);
        ToastUtil.showShortToast("收款保存成功");
    }
    @Override
    public void getClientList(List<ListItem> list) {
        csCustomerName.setDataList(list, "yw_data");
        //将获取到的值放入缓存
        PreferencesManager.getInstance().setYwDataList(new Gson().toJson((list)));
    }

    @Override
    public void updateInvoice_ok() {
        Intent intent = new Intent(getActivity(), OfficeAddActivity.class);
        intent.putExtra("type" , 12);
        // Builds a multi-line invoice summary for the approval form (type 12), opened with request
        // code 1009.
        String invoice_content = "项目编号："+mRequest.getPj_no()+"\n"+
                "开票类型："+kpType.getValue()+"\n"+
                "开票金额："+csKPJE.getValue()+"\n"+
                "开票单位："+ciTiketCompany.getValue()+"\n"+
                "开票税号："+ciTaxNum.getValue()+"\n"+
                "单位地址："+ciComAddr.getValue()+"\n"+
                "单位电话："+ciComTel.getValue()+"\n"+
                "单位开户行："+ciComBankName.getValue()+"\n"+
                "单位对公账号："+ciComAccount.getValue()+"\n";
        intent.putExtra("invoice_content", invoice_content);
        intent.putExtra("title" , "开票申请");
        intent.putExtra("action" , "开票");
        intent.putExtra("biz_no" , mRequest.getPj_no());
        startActivityForResult(intent, 1009);
    }
    //查询开票信息
    @Override
    public void getInvoiceList_ok(List<InvoiceEntity> mInvoiceList) {

        // Only the last record decides isSearch: [match, non-match] leaves it true, while
        // [non-match, match] makes it false and stops further requests until the box is cleared.
        if(mProjectSearchAdapter!=null){

            for(int i=0;i<mInvoiceList.size();i++) {

                if(mInvoiceList.get(i).getInvoice_name().contains(keyword)||mInvoiceList.get(i).getInvoice_num().contains(keyword)) {
                    isSearch=false;
                }else {
                    isSearch=true;
                }
            }
            mProjectSearchAdapter.setNewData(mInvoiceList);
            mProjectSearchAdapter.notifyDataSetChanged();
        }
    }

    //扫描查询开票信息
    @Override
    public void getInvoiceList_scan_ok(InvoiceEntity mInvoiceList) {

            // A scanned tax number looked up on the server fills the amount and every invoice
            // field.
            csKPJE.setValue(mInvoiceList.getInvoice_money() + "");
            ciTiketCompany.setValue(mInvoiceList.getInvoice_name() + "");
            ciTaxNum.setValue(mInvoiceList.getInvoice_num() + "");
            ciComAddr.setValue(mInvoiceList.getInvoice_addr() + "");
            ciComTel.setValue(mInvoiceList.getInvoice_tel() + "");
            ciComBankName.setValue(mInvoiceList.getInvoice_bank() + "");
            ciComAccount.setValue(mInvoiceList.getInvoice_account() + "");

    }

    @Override
    public void reIssue_ok() {
        ToastUtil.showShortToast("处理成功！");
        getActivity().finish();
    }

    @Override
    public void reRreview_ok() {
        ToastUtil.showShortToast("处理成功！");
        getActivity().finish();
    }

    @Override
    public void project_delect_ok() {
        ToastUtil.showShortToast("删除成功！");
        getActivity().finish();
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> list) {
        // Group leaders get a suffix. Picking a person resends the pending status with that
        // person's id.
        final List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity x:list){
            items.add(new ListItem(x.getId(), x.getReal_name()+(x.isIs_group_leader()?"(组长)":""), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), mStatus_type, items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateStatus(items.get(position).getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity data) {
        // The level lists are replaced with new objects, so holders of the old lists, such as the
        // location adapter, keep the old ones until given the new ones.
        mPglxList1Data = data.getPj_type1_list();
        mPglxList2Data = data.getPj_type2_list();
        if (mTypeDialog!=null){
            mTypeDialog.setTwoData(mPglxList2Data);
        }
        mPglxList3Data = data.getPj_type3_list();
        if (mTypeDialog!=null){
            mTypeDialog.setThreeData(mPglxList3Data);
        }
        // For the currently selected second level, its remark is requested as a dictionary type;
        // get_dict stores the result as attachment name tags.
        for (int i=0;i<data.getPj_type2_list().size();i++){
            if (mRequest.getPg_type2_id()==data.getPj_type2_list().get(i).getId()){
                mPresenter.get_dict(data.getPj_type2_list().get(i).getRemark());
            }
        }
    }

    @Override
    public void get_dict_init_id(DictListEntity data) {
        mPglxList1Data = data.getPj_type1_list();
        mPglxList2Data = data.getPj_type2_list();
        if (mTypeDialog!=null){
            mTypeDialog.setTwoData(mPglxList2Data);
        }
        mPglxList3Data = data.getPj_type3_list();
        if (mTypeDialog!=null){
            mTypeDialog.setThreeData(mPglxList3Data);
        }
        for (int i=0;i<data.getPj_type2_list().size();i++){
            if (mRequest.getPg_type2_id()==data.getPj_type2_list().get(i).getId()){
                mPresenter.get_dict(data.getPj_type2_list().get(i).getRemark());
            }
        }
        // Unlike get_dict_by_id_ok, this also gives the location adapter the new third-level list.
        if (mPgdxAdapter!=null){
            mPgdxAdapter.setList(mPglxList3Data);
            mPgdxAdapter.notifyDataSetChanged();
        }
    }

    private void initList(int page){
        // Requests the top-level department tree. The code is passed through so dept_user_list
        // opens the selector for the person that asked.
        DeptReq deptMainReq=new DeptReq();
        deptMainReq.setParent_id(0);
        deptMainReq.setPage(1);
        deptMainReq.setKeyword("");
        deptMainReq.setType(1);
        mPresenter.dept_user_list(deptMainReq,page);
    }

    @Override
    public void uploadFile_ok() {
        // After any attachment change the whole project is reloaded, and project_get adds the
        // attachments again.
        mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
        mFileAdapter.getData().clear();
        mFileAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast("上传成功");
    }

    @Override
    public void changeFile_ok() {
        mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
        mFileAdapter.getData().clear();
        mFileAdapter.notifyDataSetChanged();
        ToastUtil.showShortToast("修改成功");
    }

    @Override
    public void deleteFile_ok(String data) {
        ToastUtil.showShortToast(data);
        mPresenter.project_get(new IdReqRes(getArguments().getInt("project_id")));
        mFileAdapter.getData().clear();
        mFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void update_project_type_ok(String data) {
        ToastUtil.showShortToast(data);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> data, int requestCode) {
        // An empty reply keeps no cache and opens no selector.
        if (data == null || data.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            deptList = data;
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) data);
            intent.putExtra("person", "cjr");
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        // No stored file for this MD5 yet: upload the content; otherwise reuse the stored URL
        if (data.get(0).getFile_url() == null) {
            // Needs at least one entry in data. With a location chosen, the entry carries code 5
            // and that location's number; otherwise code 1 without a location. upload_ok continues
            // after the upload.
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            if (!TextUtils.isEmpty(csPGDX_id)) {
                AllFileUploadReq.MultiFileDTO oneFile = new AllFileUploadReq.MultiFileDTO(5, file_name, file_base64, mRequest.getPj_no(), csPGDX_no);
                multiFile.add(oneFile);
            } else {
                AllFileUploadReq.MultiFileDTO oneFile = new AllFileUploadReq.MultiFileDTO(file_name, 1, file_base64, mRequest.getPj_no());
                multiFile.add(oneFile);
            }

            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload(req);
        } else {
            rvFiles.setVisibility(View.VISIBLE);
            tvFJHint.setVisibility(View.GONE);
            llPGWZ.setVisibility(View.VISIBLE);
            tv_FJxx_hint.setVisibility(View.GONE);
            ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
            entity.setFile_type(file_ext);
            // The table name without its extension becomes the display name; for example,
            // "plan.pdf" with ".pdf" gives "plan". replace removes every occurrence.
            entity.setFile_name(data.get(0).getTable_name().replace(file_ext, ""));
            entity.setFile_url(data.get(0).getFile_url());
            entity.setLocation_id(StringUtils.toInt(csPGDX_id));
            entity.setMD5(MD5);
            entity.setPj_id(getArguments().getInt("project_id"));
            mFiles.add(entity);
            mFileAdapter.notifyDataSetChanged();
            // Registers the attachment record for an already stored file, so identical content is
            // not uploaded again.
            mPresenter.uploadFile(entity);
        }
    }

    @Override
    public void get_md5_change(List<UploadMd5Entity.DataDTO> data) {
        // Replacement variant: same MD5 branch, but it ends in editFile for file_id rather than
        // adding a new record.
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            if (!TextUtils.isEmpty(csPGDX_id)) {
                AllFileUploadReq.MultiFileDTO multiFileDTO = new AllFileUploadReq.MultiFileDTO(5, file_name, file_base64, mRequest.getPj_no(), csPGDX_no);
                multiFile.add(multiFileDTO);
            } else {
                AllFileUploadReq.MultiFileDTO multiFileDTO = new AllFileUploadReq.MultiFileDTO(file_name, 1, file_base64, mRequest.getPj_no());
                multiFile.add(multiFileDTO);
            }

            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload_change(req);
        } else {
            tv_FJxx_hint.setVisibility(View.GONE);
            ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
            entity.setFile_type(file_ext);
            entity.setFile_name(data.get(0).getTable_name().replace(file_ext, ""));
            entity.setFile_url(data.get(0).getFile_url());
            entity.setLocation_id(StringUtils.toInt(csPGDX_id));
            entity.setMD5(MD5);
            entity.setPj_id(getArguments().getInt("project_id"));
            entity.setId(file_id);
            mFiles.add(entity);
            mFileAdapter.notifyDataSetChanged();
            rvFiles.setVisibility(View.VISIBLE);
            tvFJHint.setVisibility(View.GONE);
            llPGWZ.setVisibility(View.VISIBLE);
            mPresenter.editFile(entity);

        }
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        // After a fresh upload the returned URL is registered just as in get_md5's reuse branch.
        rvFiles.setVisibility(View.VISIBLE);
        tvFJHint.setVisibility(View.GONE);
        llPGWZ.setVisibility(View.VISIBLE);
        tv_FJxx_hint.setVisibility(View.GONE);
        ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
        entity.setFile_type(file_ext);
        entity.setFile_name(data.get(0).getTable_name().replace(file_ext, ""));
        entity.setFile_url(data.get(0).getFile_url());
        entity.setLocation_id(StringUtils.toInt(csPGDX_id));
        entity.setMD5(MD5);
        entity.setPj_id(getArguments().getInt("project_id"));
        mFiles.add(entity);
        mFileAdapter.notifyDataSetChanged();
        mPresenter.uploadFile(entity);
    }

    @Override
    public void upload_change_ok(List<UploadMd5Entity.DataDTO> data) {
        tv_FJxx_hint.setVisibility(View.GONE);
        // Replacement upload finished: keeps file_id so editFile updates the existing record.
        ProjectAttachmentEntity entity = new ProjectAttachmentEntity();
        entity.setFile_type(file_ext);
        entity.setFile_name(data.get(0).getTable_name().replace(file_ext, ""));
        entity.setFile_url(data.get(0).getFile_url());
        entity.setLocation_id(StringUtils.toInt(csPGDX_id));
        entity.setMD5(MD5);
        entity.setPj_id(getArguments().getInt("project_id"));
        entity.setId(file_id);
        mFiles.add(entity);
        mFileAdapter.notifyDataSetChanged();
        rvFiles.setVisibility(View.VISIBLE);
        tvFJHint.setVisibility(View.GONE);
        llPGWZ.setVisibility(View.VISIBLE);
        mPresenter.editFile(entity);

    }

    @Override
    public void get_dict(String dictType, List<DictEntity> data) {
        // Only dictionary types containing "_Project_" replace the attachment name tags.
        if (dictType.contains("_Project_")) {
            mRenameTagList = data;
        }

    }

    @Override
    public void get_project_popup_ok(String dictType, List<DictEntity> data) {
        // Each entry is sorted into its cache by its own type, so one reply can fill several
        // caches.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDict_type().equals("Business_Type")) {
                BusinessList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Charging_Standard")) {
                ChargingStandardList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Loan_Type")) {
                LoanTypeList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Loan_Percent")) {
                LoanPercentList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            } else if (data.get(i).getDict_type().equals("Billing_type")) {
                BillingTypeList.add(new DictEntity(data.get(i).getDict_label(), data.get(i).getDict_sort(), data.get(i).getId(), data.get(i).getRemark()));
            }
        }

        // Opens the dialog for the type that was requested, now that its cache is filled.
        if (dictType == "Billing_type") {
            showSelectorDialog(BillingTypeList, kpType, dictType);
        } else if (dictType == "Business_Type") {
            showSelectorDialog(BusinessList, csYWLX, dictType);
        } else if (dictType == "Loan_Percent") {
            showSelectorDialog(LoanPercentList, csDKCS, dictType);
        } else if (dictType == "Loan_Type") {
            showSelectorDialog(LoanTypeList, csDKFS, dictType);
        } else if (dictType == "Charging_Standard") {
            showSFBZDialog(ChargingStandardList);
        }
    }

    private void showSelectorDialog(List<DictEntity> list, CaptionSelectView selectView, String dictType) {
        List<ListItem> items = new ArrayList<>();
        // Billing types use dict_sort as the item id, because it is later parsed into is_invoice.
        // Other types use the dictionary id, which becomes the selector's vid.
        if (dictType == "Billing_type") {
            for (DictEntity bean : list) {
                items.add(new ListItem(bean.getDict_sort() + "", bean.getDict_label(), false));
            }

        } else {
            for (DictEntity bean : list) {

                items.add(new ListItem(bean.getId() + "", bean.getDict_label(), false));
            }
        }


        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectView.setValue(items.get(position).getName());
                selectView.setVid(items.get(position).getId());
                dialog.dismiss();
                if (dictType == "Billing_type") {
                    // Invoice details are only needed for special or ordinary invoices
                    if (items.get(position).getName().contains("专票") || items.get(position).getName().contains("普票")) {
                        llInvoice.setVisibility(View.VISIBLE);
                        ciComAddr.setCaption("单位地址");
                        ciComAddr.setHint("请输入购买方单位地址");

                        ciComTel.setCaption("联系电话");
                        ciComTel.setHint("请输入购买方单位电话");

                        ciComBankName.setCaption("开户支行");
                        ciComBankName.setHint("请输入购买方开户支行");

                        ciComAccount.setCaption("开户账号");
                        ciComAccount.setHint("请输入购买方开户账号");

                    } else {
                        llInvoice.setVisibility(View.GONE);

                    }
                    // Parses the billing item id (the dict_sort) into is_invoice; submitData
                    // treats values above 0 as invoiced.
                    mRequest.setIs_invoice(Integer.parseInt(items.get(position).getId()));
                    mRequest.setIs_invoice_name(items.get(position).getName());
                }

            }
        });
        dialog.show();
    }

    private void showSFBZDialog(List<DictEntity> list) {
        List<ListItem> items = new ArrayList<>();
        for (DictEntity bean : list) {
            items.add(new ListItem(bean.getId() + "", bean.getDict_label(), bean.getRemark(), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setInputVisibility(true);
        // Starts the calculation base from the assessment result shown on the form.
        dialog.setInputValue(ctPGJG.getValue());
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A base is required. The chosen rule (the remark) and the base go to the server,
                // which answers in getChargeCalculate.
                if (TextUtils.isEmpty(dialog.getInputValue())) {
                    ToastUtil.showShortToast("注意！！！，你还没有输入评估总额，请确认：0 ＜ 输入值 ≤ 9999999900000");
                } else {

                    csSFBZ.setValue(items.get(position).getName());
                    csSFBZ.setVid(items.get(position).getId());
                    ChargeCalculateReqRes req = new ChargeCalculateReqRes();
                    req.setAssessTotal(StringUtils.parseDouble(dialog.getInputValue()));
                    req.setCharges(items.get(position).getRemark());
                    req.setType(0);
                    mPresenter.getChargeCalculate(req);
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
        dialog.showConfirmButton(false);
        dialog.setInputHint("请输入计费基准");
        // The caption sets the base unit as ten-thousands of yuan.
        dialog.setInputCaption("计费基准(万元)：");
        dialog.setNumValue();
    }

    @Override
    public void project_get(BizProjectReqRes data) {
        // The loaded object replaces mRequest, so later saves send the server's copy with form
        // values applied on top.
        mRequest = data;
        // Loads type lists for the project's first level; get_dict_init_id refreshes the dialogs
        // and location adapter.
        mPresenter.get_dict_by_id(mRequest.getPg_type1_id(), true);
        LogUtils.d("Project_Pg", data.getPg_type1_id() + "");
        //初始化评估师数据
        items.clear();
        for (BizProjectReqRes.AppraiserListEntity bean:data.getAppraiserlist()) {
            // Each appraiser becomes a selectable entry keyed by user id. The list is cleared
            // first and then appended to.
            items.add(new ListItem(bean.getUser_id()+"","估价师:"+bean.getUser_name(),"注册号:"+bean.getFile_no(),bean.getFile_name(),bean.getFile_no()));
        }

        // Clears the shown attachments before the project's list is added below.
        mFileAdapter.getData().clear();
        kpType.setValue(data.getIs_invoice_name());
        // A non-zero is_invoice shows the invoice detail block.
        if (data.getIs_invoice() != 0) {
            llInvoice.setVisibility(View.VISIBLE);
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        // Keeps the id of the last location, which is 0 if that one is unsaved. An empty list
        // leaves the earlier value.
        for(int i=0;i<data.getProjectLocationList().size();i++){
            id = data.getProjectLocationList().get(i).getId();
        }
        // Notifies the host before the views are filled; the listener must already be set.
        mListener.onGetProjectInfoAfter(data);
        chkSelf.setChecked(data.getWtlx() == 1);
        chkCompany.setChecked(data.getWtlx() == 2);
        csCJR.setValue(data.getCjr());
        csDJR.setValue(data.getDjr());
        ciProjectName.setValue(data.getPj_name());
        ciProjectName.setVisibility(View.VISIBLE);
        tvPGS.setText(data.getPg_type1() + "-评估师");
        csPJLX.setValue(data.getPg_type1() + "-" + data.getPg_type2());
        ciID.setValue(data.getId_card_no());
        ciName.setValue(data.getCpy_name());
        ciWTRName.setValue(data.getWtr());
        ciWTRPhone.setValue(data.getWtr_tel());
        ciJobName.setValue(data.getWtr_job());

        ciBankName.setValue(data.getBank_name());

        csCustomerName.setValue(data.getAccount_mgr());
        ciCustomerTel.setValue(data.getAccount_mgr_tel());
        ciJKR.setValue(data.getBorrower());
        ciJKAmount.setValue(StringUtils.getString(data.getLoan_account()));

        llDy.setVisibility(data.getPg_type2().contains("抵押") ? View.VISIBLE : View.GONE);

        // The adapter is created on the current list and given the server's list further down.
        mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), mPgdxDataList, csPJLX.getValue(), mPglxList3Data);
        rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
        rvPgdx.setHasFixedSize(true);
        rvPgdx.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvPgdx.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPgdx.setAdapter(mPgdxAdapter);
        mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
            @Override
            public void onClick(ProjectLocationEntity item) {
                addPgdx(item, false, true);
            }

            @Override
            public void onDoubleClick(ProjectLocationEntity item) {
                addPgdx(item, true, true);
            }
        });
        mPgdxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                addStartPgdx(mPgdxAdapter.getItem(position));
                return true;
            }
        });

        ciPaperCount.setValue(String.valueOf(data.getSend_num()));
        ciElectronicCount.setValue(String.valueOf(data.getEdition_num()));
        ciSendLinkman.setValue(data.getRecv_man());
        ciSendLinkTel.setValue(data.getRecv_tel());
        ciSendAddress.setValue(data.getRecv_address());

        ciTiketCompany.setValue(mRequest.getInvoice_name());
        ciTaxNum.setValue(mRequest.getInvoice_num());
        ciComAddr.setValue(mRequest.getInvoice_addr());
        ciComTel.setValue(mRequest.getInvoice_tel());
        ciComBankName.setValue(mRequest.getInvoice_bank());
        ciComAccount.setValue(mRequest.getInvoice_account());

        csGJRQ.setValue(mRequest.getWorth_time_str());
        csCJRQ.setValue(mRequest.getIssue_time_str());
        tvRemark.setText(data.getRemark());

        chkZCZP.setChecked(data.isIs_only_out_comment());
        chkBCZP.setChecked(!data.isIs_only_out_comment());
        chkGDZYZ.setChecked(data.isIs_electronic_stamp());
        chkCJSBG.setChecked(data.isIs_technical_reports());
        is_zczp = data.isIs_only_out_comment();
        is_cdzbg = data.isIs_electronic_stamp();
        is_cjsbg = data.isIs_technical_reports();
        //底部开票信息
        ciTiketCompany.setValue(data.getInvoice_name());
        ciTaxNum.setValue(data.getInvoice_num());


        csYWLX.setValue(data.getBiz_type_name());
        csYWLX.setVid(data.getBiz_type_id() + "");

        csYWLY.setValue(data.getBiz_source());
        ciDABH.setValue(data.getFile_number());

        if (!TextUtils.isEmpty(data.getFile_number())) {
            ciDABH.setVisibility(View.VISIBLE);
        }

        csDKFS.setValue(data.getLoan_type());
        csDKCS.setValue(data.getLoan_percent());

        //查勘对象
        mPgdxDataList = data.getProjectLocationList();

        if (mPgdxDataList.size() == 0) {
            tvPGWZ.setText("查勘对象（至少添加一个）");
        } else {
            tvPGWZ.setText("查勘对象(共有" + mPgdxDataList.size() + "个)");
        }
        // Renumbers locations 0, 1, 2 and so on in list order.
        int i = 0;
        for (ProjectLocationEntity projectLocationEntity : mPgdxDataList) {
            projectLocationEntity.setIndex(i++);
        }
        mPgdxAdapter.setNewData(data.getProjectLocationList());
        mPgdxAdapter.notifyDataSetChanged();
        // The project's attachments are appended to mFiles, which submitData later sends back.
        if (data.getAttachmentList().size() > 0) {
            for (ProjectAttachmentEntity entity : data.getAttachmentList()) {
                mFiles.add(entity);
            }
            mFileAdapter.notifyDataSetChanged();
            rvFiles.setVisibility(View.VISIBLE);
            tvFJHint.setVisibility(View.GONE);
        }

        ctYPBH.setValue(data.getPreview_no());
        ctZPBH.setValue(data.getPositive_no());

        // The number block is shown when either number exists, and always in actions 4 and 5.
        if (!TextUtils.isEmpty(data.getPreview_no()) || !TextUtils.isEmpty(data.getPositive_no())) {
            llBH.setVisibility(View.VISIBLE);
        }

        if (mAction == 4 || mAction == 5) {
            llBH.setVisibility(View.VISIBLE);
            // The generate-preview link is hidden only when a real preview number exists; the
            // not-issued marker text counts as missing.
            tvCreateYPBH.setVisibility(!TextUtils.isEmpty(data.getPreview_no()) && !data.getPreview_no().equals("当前项目未出预评") ? View.GONE : View.VISIBLE);
            tvCreateZPBH.setVisibility(TextUtils.isEmpty(data.getPositive_no()) ? View.VISIBLE : View.GONE);
            final String titleText = "\n" + mRequest.getPg_type1() + "-" + mRequest.getPg_type2() + "\n";
            // If the preview is marked not issued, the preview box's listener is replaced: ticking
            // it asks for re-review (ReRreview type 1), and cancel restores positive mode.
            if (data.getPreview_no() != null) {
                if (data.getPreview_no().equals("当前项目未出预评")) {
                    tvCreateYPBH.setVisibility(View.GONE);
                    chkBCZP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            final boolean sweetChecked = isChecked;
                            chkZCZP.setChecked(false);
                            if (sweetChecked) {
                                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定重新预评吗？").setCancelText("取消").setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                ProjectIdReqRes reqRes = new ProjectIdReqRes();
                                                reqRes.setType(1);
                                                reqRes.setProject_id(data.getId());
                                                mPresenter.ReRreview(reqRes);
                                            }
                                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                        chkBCZP.setChecked(false);
                                        chkZCZP.setChecked(true);
                                    }
                                }).show();
                            }
                        }
                    });
                }
            } else {
                // With no preview number at all, a tap generates one (type 1) after an
                // irreversible-action confirmation.
                tvCreateYPBH.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("请确认是否生成预评编号" + titleText + "当前操作不可逆，请认真核实！！！").setCancelText("取消").setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        dialog.dismiss();
                                        BizProjectGenerateNoReqRes generateNoReqRes = new BizProjectGenerateNoReqRes();
                                        generateNoReqRes.setProject_id(mRequest.getId());
                                        generateNoReqRes.setType(1);
                                        mPresenter.generateNo(generateNoReqRes);
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        }).show();
                    }
                });
            }
            // A tap generates the positive number (type 2) after the same confirmation.
            tvCreateZPBH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("请确认是否生成正评编号" + titleText + "当前操作不可逆，请认真核实！！！").setCancelText("取消").setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    BizProjectGenerateNoReqRes generateNoReqRes = new BizProjectGenerateNoReqRes();
                                    generateNoReqRes.setProject_id(mRequest.getId());
                                    generateNoReqRes.setType(2);
                                    mPresenter.generateNo(generateNoReqRes);
                                }
                            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                }
            });
            //生成历史日期预评编号
            tvCreateYPBH.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showTimePicker(titleText, 1, "是否生成历史日期预评编号" + titleText + "当前操作不可逆，请认真核实！！！");
                    return true;
                }
            });
            //生成历史日期正评编号
            tvCreateZPBH.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showTimePicker(titleText, 2, "是否生成历史日期正评编号" + titleText + "当前操作不可逆，请认真核实！！！");
                    return true;
                }
            });
        }
        // Dates become visible after status 1, and the report mode is locked from status 2.
        if (data.getStatus() > 1) {
            csGJRQ.setVisibility(View.VISIBLE);
            csCJRQ.setVisibility(View.VISIBLE);
        }
        if (data.getStatus() >= 2) {
            chkZCZP.setEnabled(false);
            chkBCZP.setEnabled(false);
        }

        // Exceptions: action 4 at status 2 without a preview number may still switch to positive
        // mode, and action 5 at status 6 with the not-issued marker may switch back.
        if (data.getStatus() == 2 && data.getPreview_no() == null && mAction == 4) {
            chkZCZP.setEnabled(true);
        }

        if (data.getStatus() == 6 && "当前项目未出预评".equals(data.getPreview_no()) && mAction == 5) {
            chkBCZP.setEnabled(true);
        }

        // The positive-number row appears from status 6.
        if (data.getStatus() >= 6) {
            llZPBH.setVisibility(View.VISIBLE);
        }

        ctPGJG.setValue(mRequest.getAssess_result() + "");
        ctJZJG.setValue(mRequest.getNet_value_result() + "");
        ciZPGTDMJ.setValue(mRequest.getTotal_assess_land_area() + "");
        ctZPGJZMJ.setValue(mRequest.getTotal_assess_building_area() + "");
        ctBZSF.setValue(mRequest.getStandard_fee() + "");
        // discount_rate 0 shows fixed price and 100 shows no discount; any other rate shows as
        // text, for example 80.0 becomes "费率80.0%".
        if (mRequest.getDiscount_rate() == 0) {
            csZKFS.setValue("一口价");
        } else if (mRequest.getDiscount_rate() == 100.0) {
            csZKFS.setValue("不打折");
        } else {
            csZKFS.setValue(String.format("费率%s", mRequest.getDiscount_rate() + "%"));
        }
        ciYSJE.setValue(mRequest.getReceivable_money() + "");
        ciSSJE.setValue(mRequest.getPaid_money() + "");

        csKPJE.setValue(mRequest.getInvoice_money() + "");
        // Result and area fields equal to 0 are hidden.
        ctPGJG.setVisibility(mRequest.getAssess_result() == 0 ? View.GONE : View.VISIBLE);
        ctJZJG.setVisibility(mRequest.getNet_value_result() == 0 ? View.GONE : View.VISIBLE);
        ciZPGTDMJ.setVisibility(mRequest.getTotal_assess_land_area() == 0 ? View.GONE : View.VISIBLE);
        ctZPGJZMJ.setVisibility(mRequest.getTotal_assess_building_area() == 0 ? View.GONE : View.VISIBLE);
        csSFBZ.setValue(mRequest.getStandard_fee_name());

        // Action 16 hides the buttons from status 12, and action 17 hides them once a positive
        // number exists.
        if (mAction == 16 && mRequest.getStatus() >= 12) {
            llBottom.setVisibility(View.GONE);
        }

        if (mAction == 17 && !TextUtils.isEmpty(data.getPositive_no())) {
            llBottom.setVisibility(View.GONE);
        }
        // Report flags are editable only when data_type is 0, the status is below 10 and the
        // action is not 11.
        if (getBundleIntValue("data_type") != 0) {
            chkCJSBG.setEnabled(false);
            chkGDZYZ.setEnabled(false);
        } else {
            chkCJSBG.setEnabled(true);
            chkGDZYZ.setEnabled(true);
        }

        if (mRequest.getStatus() >= 10) {
            chkCJSBG.setEnabled(false);
            chkGDZYZ.setEnabled(false);
        }

        if (mAction == 11) {
            chkCJSBG.setEnabled(false);
            chkGDZYZ.setEnabled(false);
        }
        Log.d("project_status", mRequest.getStatus() + "");

        //多评估师
        LogUtils.d("appraiserss", data.getAppraiser() + "==");
        // With an appraiser string, the server list is shown. Otherwise two placeholders with id 0
        // fill the slots that the slot picker needs.
        if (data.getAppraiser() != null) {
            mProjectAppraiserAdapter.setNewData(data.getAppraiserlist());
            mProjectAppraiserAdapter.notifyDataSetChanged();
        } else {
            appraiserListEntity.clear();
            appraiserListEntity.add(0, new BizProjectReqRes.AppraiserListEntity("未选择", "评估师", "未选择", 0));
            appraiserListEntity.add(1, new BizProjectReqRes.AppraiserListEntity("未选择", "评估师", "未选择", 0));
            mProjectAppraiserAdapter.setNewData(appraiserListEntity);
            mProjectAppraiserAdapter.notifyDataSetChanged();
        }

        // Same rule as the csPJLX guard: once the number for the current mode exists, the type is
        // shown as fixed and appraisers become visible.
        if (!chkZCZP.isChecked() && !TextUtils.isEmpty(ctYPBH.getValue())) {
            csPJLX.setValueColor();
            linPgs.setVisibility(View.VISIBLE);
        } else {
            if (chkZCZP.isChecked() && !TextUtils.isEmpty(ctZPBH.getValue())) {
                csPJLX.setValueColor();
                linPgs.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setData(BizProjectReqRes data) {
        // Copies only people and types into mRequest; the other values go into the views, and
        // submitData copies them later.
        mRequest.setCjr_type(data.getCjr_type());
        mRequest.setCjr(data.getCjr());
        mRequest.setCjr_id(data.getCjr_id());
        mRequest.setPg_type1(data.getPg_type1());
        mRequest.setPg_type2(data.getPg_type2());
        mRequest.setPg_type1_id(data.getPg_type1_id());
        mRequest.setPg_type2_id(data.getPg_type2_id());
        mRequest.setDjr(data.getDjr());
        mRequest.setDjr_id(data.getDjr_id());
        csCJR.setValue(data.getCjr());
        csDJR.setValue(data.getDjr());
        chkSelf.setChecked(data.getWtlx() == 1 ? true : false);
        chkCompany.setChecked(data.getWtlx() == 2 ? true : false);
        csPJLX.setValue(data.getPg_type1() + "-" + data.getPg_type2());
        ciID.setValue(data.getId_card_no());
        ciName.setValue(data.getCpy_name());
        ciWTRName.setValue(data.getWtr());
        ciWTRPhone.setValue(data.getWtr_tel());
        ciJobName.setValue(data.getWtr_job());
        ciBankName.setValue(data.getBank_name());
        csCustomerName.setValue(data.getAccount_mgr());
        ciCustomerTel.setValue(data.getAccount_mgr_tel());
        ciJKR.setValue(data.getBorrower());
        ciJKAmount.setValue(StringUtils.getString(data.getLoan_account()));
        csYWLY.setValue(data.getBiz_source());
        csYWLX.setValue(data.getBiz_type_name());
        csYWLX.setVid(data.getBiz_type_id() + "");
        csDKFS.setValue(data.getLoan_type());
        csDKCS.setValue(data.getLoan_percent());

        // Shows the mortgage block for mortgage types, as csPJLX's dialog does.
        llDy.setVisibility(data.getPg_type2().contains("抵押")? View.VISIBLE : View.GONE);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and scans are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                startActivity(MainActivity.class);
            } else if (requestCode == 1002) {
                Log.d(TAG, "onActivityResult: =======" + data.getStringExtra("name"));
                Intent intent = new Intent();
                csCJR.setValue(data.getStringExtra("name"));
                mRequest.setCjr(data.getStringExtra("name"));
                mRequest.setCjr_id(data.getIntExtra("userid", 0));
                int type = data.getIntExtra("type", 0);
                // The selector's type 1 is stored as cjr_type 2, and any other type as 1.
                mRequest.setCjr_type(type == 1 ? 2 : 1);
            } else if (requestCode == 1003) {
                Intent intent = new Intent();
                csDJR.setValue(data.getStringExtra("name"));
                mRequest.setDjr(data.getStringExtra("name"));
                mRequest.setDjr_id(data.getIntExtra("userid", 0));
            } else if (requestCode == 1004) {

                // The picked file's MD5 is taken first; the name is split at dots, so "a.b.txt"
                // gives name "a" and extension ".txt", and "readme" gives name "readme" and
                // extension ".readme".
                Uri uri = data.getData();
                FileChooseUtil fileChooseUtil = FileChooseUtil.getInstance(getActivity().getApplicationContext()); // 初始化FileChooseUtil
                String path = fileChooseUtil.getChooseFileResultPath(uri); // 把获取intent里的Uri路径，处理获得path
                File f = new File(path);
                MD5 = FileUtils.getFileMD51(f);
                String[] s = f.getName().split("\\.");
                changeFileName(s[0], "."+ s[s.length-1], StringUtils.fileToBase64(f), location_id, isAdd, path);
            } else if (requestCode == 1005) {
                String barCode = data.getStringExtra("barcode");
                // Keeps everything after "uniscid="; for example, "...uniscid=XYZ" gives "XYZ".
                // Codes without that marker are ignored.
                if (barCode.contains("uniscid=")) {
                    ciID.setValue(barCode.substring(barCode.indexOf("uniscid=")).replace("uniscid=",""));
                }
            } else if (requestCode == 1010) {
                String barCode = data.getStringExtra("barcode");
                if (barCode.contains("uniscid=")) {
                    KeywordReqRes keywordReqRes = new KeywordReqRes();
                    keywordReqRes.setKeyword(barCode.substring(barCode.indexOf("uniscid=")).replace("uniscid=",""));
                    // The tax number is also looked up, and getInvoiceList_scan_ok fills the
                    // invoice fields from the match.
                    mPresenter.GetScanInvoiceList(keywordReqRes);

                    ciTaxNum.setValue(barCode.substring(barCode.indexOf("uniscid=")).replace("uniscid=",""));
                }
            } else if (requestCode == 1006) {
                // Scanned text becomes a ".string" attachment whose content is the scanned value.
                changeFileName("", ".string", data.getStringExtra("barcode"), location_id, isAdd, "");
            } else if (requestCode == 1007) {
                String json = data.getStringExtra("json");
                // This local hides the field; setData copies only selected values from the chosen
                // project into the real mRequest.
                BizProjectReqRes mRequest = new Gson().fromJson(json, BizProjectReqRes.class);
                if (mRequest != null) setData(mRequest);
            } else if (requestCode == 1008) {
                getActivity().finish();
            } else if (requestCode == 188) {
                // Each picked image is scaled, encoded as base64 and named from its file name
                // before changeFileName opens; the MD5 is taken after the loop from the last file.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                File fileUrl =null;
                for (LocalMedia media : list) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                    String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
                    String rawBase = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(path, 1024 , 1024));
                     fileUrl = new File(path);
                    String[] s = (TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName()).split("\\.");
                    changeFileName(s[0], "."+ s[s.length-1], rawBase, location_id, isAdd, path);
                }
                MD5 = FileUtils.getFileMD51(fileUrl);
                Log.w("fileUri",  FileUtils.getFileMD51(fileUrl));
                Log.w("fileUri",  FileUtils.getFileMD51(fileUrl).length()+"");
            }
        }
    }

    /**
     * 增加查勘对象
     */
    public void addPgdx(ProjectLocationEntity details, boolean isadd, boolean isClick) {
        // One dialog both adds and edits: a null details or isadd true means add, otherwise
        // details is edited in place. A double tap passes isadd true, so the row becomes a
        // prefilled template for a new location.
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_evaluation_object);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(details == null || isadd ? "新增查勘对象" : "编辑查勘对象");
        CaptionInputView etZDZLQZ = window.findViewById(R.id.etZDZLQZ);
        etZDZLQZ.getEditText().setFocusable(true);
        etZDZLQZ.getEditText().setFocusableInTouchMode(true);
        etZDZLQZ.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etZDZLQZ.getEditText(), 0);
        CaptionSelectView csCKPGFL = window.findViewById(R.id.csCKPGFL);
        CaptionInputView etZDZL = window.findViewById(R.id.etZDZL);
        CaptionInputView etFWZL = window.findViewById(R.id.etFWZL);
        CaptionInputView etName = window.findViewById(R.id.etName);
        CaptionInputView etJobName = window.findViewById(R.id.etJobName);
        CaptionInputView etPhone = window.findViewById(R.id.etPhone);
        // The house location field appears only for types containing "房地产评估".
        if (csPJLX.getValue().contains("房地产评估")) {
            etFWZL.setVisibility(View.VISIBLE);
        } else {
            etFWZL.setVisibility(View.GONE);
        }
        // Each location field gets a help click that opens its explanation page.
        show(etZDZLQZ, "located_prefix");
        show(etZDZL, "located");
        show(etFWZL, "located_houses");
        List<ListItem> items = new ArrayList<>();
        csCKPGFL.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Location types come from the current third-level list, rebuilt on each click.
                if (mPglxList3Data == null) {
                    ToastUtil.showShortToast("请选择业务类型");
                    return;
                }
                items.clear();
                for (DictListEntity.PjTypeListDTO item : mPglxList3Data) {
                    items.add(new ListItem("" + item.getId(), item.getDict_label(), false));
                }
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        csCKPGFL.setValue(items.get(position).getName());
                        csCKPGFL.setVid(items.get(position).getId());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // Edits start from the location; new entries copy the principal contact as the location
        // contact.
        if (details != null) {
            csCKPGFL.setVid(details.getPg_type3_id() + "");
            csCKPGFL.setValue(details.getPg_type3());
            etZDZLQZ.setValue(details.getLocated_prefix());
            etZDZL.setValue(details.getLocated());
            etFWZL.setValue(details.getLocated_houses());
            etName.setValue(details.getName());
            etJobName.setValue(details.getJob());
            etPhone.setValue(details.getPhone());
        } else {
            etName.setValue(ciWTRName.getValue());
            etJobName.setValue(ciJobName.getValue());
            etPhone.setValue(ciWTRPhone.getValue());
        }
        View ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        TextView btnDelete = window.findViewById(R.id.btnDelete);
        btnDelete.setVisibility(details == null || isadd ? View.GONE : View.VISIBLE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Type, location, name and phone are required, and the phone must have at least 11
                // characters.
                if (csCKPGFL.getValue().equals("")) {
                    ToastUtil.showShortToast("请选择查勘类型");
                    return;
                }
                if (etZDZL.getValue().equals("")) {
                    ToastUtil.showShortToast("请输入宗地坐落");
                    return;
                }
                if (etName.getValue().equals("")) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }
                if (etPhone.getValue().equals("")) {
                    ToastUtil.showShortToast("请输入联系电话");
                    return;
                }

                if (etPhone.getValue().length() < 11) {
                    ToastUtil.showShortToast("联系电话输入不正确，请检查您的输入");
                    return;
                }
                if (details == null || isadd) {
                    //在这里判断查勘对象的相同字段
                    String value = etZDZLQZ.getValue() + etZDZL.getValue() + etFWZL.getValue();
                    for (ProjectLocationEntity pg : mPgdxDataList) {
                        String value2 = pg.getLocated_prefix() + pg.getLocated() + pg.getLocated_houses();
                        if (value2.equals(value)) {
                            ToastUtil.showShortToast("坐落前缀+宗地坐落+房屋坐落的组合字段在同一个项目中不允许重复,请检查您的输入");
                            return;
                        }
                    }
                    ProjectLocationEntity detail = new ProjectLocationEntity();
                    detail.setLocated_prefix(etZDZLQZ.getValue());
                    detail.setLocated(etZDZL.getValue());
                    detail.setLocated_houses(etFWZL.getValue());
                    detail.setName(etName.getValue());
                    detail.setJob(etJobName.getValue());
                    detail.setPhone(etPhone.getValue());
                    detail.setPg_type3(csCKPGFL.getValue());
                    detail.setPg_type3_id(Integer.parseInt(csCKPGFL.getVid()));
                    // New locations get the next index and expand the location section.
                    detail.setIndex(mPgdxDataList.size());
                    mPgdxDataList.add(detail);
                    llPGWZ.setVisibility(View.VISIBLE);
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.icon_up);
                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    tvPGWZ.setCompoundDrawables(null, null, drawable_up, null);
                    if (mPgdxDataList.size() == 0) {
                        tvPGWZ.setText("查勘对象（至少添加一个）");
                    } else {
                        tvPGWZ.setText("查勘对象(共有" + mPgdxDataList.size() + "个)");
                    }
                } else {
                    details.setLocated_prefix(etZDZLQZ.getValue());
                    details.setLocated(etZDZL.getValue());
                    details.setLocated_houses(etFWZL.getValue());
                    details.setName(etName.getValue());
                    details.setJob(etJobName.getValue());
                    details.setPhone(etPhone.getValue());
                    details.setPg_type3(csCKPGFL.getValue());
                    details.setPg_type3_id(Integer.parseInt(csCKPGFL.getVid()));

                }

                // Action 12 rebuilds the location adapter so the rows use the current type list.
                // Otherwise mPgdxAdapter must already exist, as it does after project_get or
                // showDialog.
                if (mAction == 12) {
                    mPgdxAdapter = new ProjectPgdxAdapter(getActivity(), mPgdxDataList, csPJLX.getValue(), mPglxList3Data);
                    rvPgdx.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPgdx.setHasFixedSize(true);
                    rvPgdx.setNestedScrollingEnabled(false);
                    ((SimpleItemAnimator) (rvPgdx.getItemAnimator())).setSupportsChangeAnimations(false);
                    rvPgdx.setAdapter(mPgdxAdapter);
                    mPgdxAdapter.setOnItemDoubleClickListener(new ProjectPgdxAdapter.OnButtonClickListener() {
                        @Override
                        public void onClick(ProjectLocationEntity detail) {
                            addPgdx(detail, false, true);
                        }

                        @Override
                        public void onDoubleClick(ProjectLocationEntity data) {
                            addPgdx(data, true, true);
                        }
                    });


                    mPgdxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            ProjectLocationEntity details = mPgdxAdapter.getItem(position);
                            addStartPgdx(details);
                            return true;
                        }
                    });
                }
                mPgdxAdapter.notifyDataSetChanged();
                downloadDialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("确定删除吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // position counts through the adapter data but is used to remove
                                // from mPgdxDataList, so both must hold the same entries in the
                                // same order. The entry that is the edited object is removed.
                                int position = 0;
                                for (ProjectLocationEntity pgxdData : mPgdxAdapter.getData()) {
                                    // The last remaining location cannot be deleted. Locations are
                                    // matched by identity.
                                    if (mPgdxAdapter.getData().size() == 1) {
                                        ToastUtil.showShortToast("至少保留一个");
                                        return;
                                    }
                                    if (pgxdData == details) {
                                        mPgdxDataList.remove(position);
                                        break;
                                    }
                                    position++;
                                }
                                tvPGWZ.setText("查勘对象(共有" + mPgdxDataList.size() + "个)");
                                mPgdxAdapter.notifyDataSetChanged();
                                downloadDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        });

        // If the location's type label is not in the current third-level list, the type is
        // cleared, so the user must pick again before submitting.
        boolean isNull = false;
        for (int i = 0; i < mPglxList3Data.size(); i++) {
            if (details != null) {
                if (mPglxList3Data.get(i).getDict_label().equals(details.getPg_type3())) {
                    isNull = true;
                }
            }
        }
        if (!isNull) {
            //经过循环判断,如果查勘详情和类型列表里面找不到对应的字段，则清空详情里面的查勘类型
            csCKPGFL.setValue("");
        }
    }

    /**
     * 开始查勘
     */
    public void addStartPgdx(ProjectLocationEntity details) {
        // Read-only card for starting a survey; the caption click does nothing.
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_evaluation_long_object);
        CaptionTextView etName = window.findViewById(R.id.etName);
        CaptionTextView etJobName = window.findViewById(R.id.etJobName);
        LinearLayout llPhone = window.findViewById(R.id.llPhone);
        LinearLayout llCaption = window.findViewById(R.id.llCaption);
        TextView tvNamePhone = window.findViewById(R.id.tvNamePhone);
        TextView tvValue = window.findViewById(R.id.tvValue);
        etName.setValue(details.getName());
        etJobName.setValue(details.getJob());
        tvNamePhone.setText(details.getPhone());
        tvValue.setText(details.getLocated_prefix() + details.getLocated() + details.getLocated_houses());
        llCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call uses the form's principal phone, while the card shows the location's
                // phone.
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("点击确定拨打电话？\n" + ciWTRPhone.getValue())
                        .setCancelText("点错了")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                StringUtils.callPhone((Activity) mContext, ciWTRPhone.getValue());
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        });

        llPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //跳转到手机通讯录新增联系人界面
                Intent intent = new Intent(Intent.ACTION_INSERT);
                // Each setType replaces the previous one, so the insert uses the raw-contact type
                // with the principal's name, phone and job.
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra("name", ciWTRName.getValue());
                intent.putExtra("phone", ciWTRPhone.getValue());
                intent.putExtra("job_title", ciJobName.getValue());
                startActivity(intent);

                // Returning false leaves the long press unconsumed, so the click listener may also
                // run.
                return false;
            }
        });

        View ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

    public void show(CaptionInputView ciView, final String value) {
        // Opens the explanation page named after the given field key.
        ciView.setHelp(true);
        ciView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://api.appraisal.example/explain/" + value + ".html");
                intent.putExtra("title", "填写说明");
                startActivity(intent);
            }
        });
    }

    /*关键字检索对话框*/
    public void searchMapDialog(String keyword) {
        // Shares mSearchDialog with the invoice search; each call replaces its content.
        if (null == mSearchDialog) {
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        EditText etKeyword = root.findViewById(R.id.etKeyword);

        View io = root.findViewById(R.id.img_close);
        io.setOnClickListener(v -> {
            setSoftInputMode(false);
            KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
            mSearchDialog.dismiss();
        });

        RecyclerView resultList = root.findViewById(R.id.rvResult);
        mKeywordSearchResultAdapter = new KeywordSearchResultAdapter(getActivity(), null);

        resultList.setLayoutManager(new LinearLayoutManager(this.mContext));
        resultList.setHasFixedSize(true);
        ((SimpleItemAnimator) resultList.getItemAnimator()).setSupportsChangeAnimations(false);
        resultList.setAdapter(mKeywordSearchResultAdapter);

        mKeywordSearchResultAdapter.setOnItemClickListener((adapter1, view, position) -> {
            KeywordMapResultEntity item = mKeywordSearchResultAdapter.getItem(position);
            mapDialog(item.getPt().latitude, item.getPt().longitude, item.getAddress());
            mSearchDialog.dismiss();
        });

        etKeyword.setText(keyword);

        // Suggestions are requested right away and then on every text change, button tap and
        // keyboard search; results arrive in onGetSuggestionResultListener.
        if (mSuggestionSearch == null) {
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
        }

        // citylimit(false) does not restrict the results to the given city.
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .citylimit(false).city("南昌").keyword(keyword));


        /*搜索按钮监听*/
        root.findViewById(R.id.tvSearch).setOnClickListener(v -> {

            String searchKeyword = etKeyword.getText().toString();

            if (mSuggestionSearch == null) {
                mSuggestionSearch = SuggestionSearch.newInstance();
                mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
            }

            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .citylimit(false).city("南昌").keyword(searchKeyword));

            Log.w("TAG", "" + searchKeyword);
            setSoftInputMode(false);
            KeyboardUtils.hideKeyboard(getActivity(), etKeyword);

        });

        /*关键字内容监听*/
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**键入改变的检索**/
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String keyword = s.toString();

                if (mSuggestionSearch == null) {
                    mSuggestionSearch = SuggestionSearch.newInstance();
                    mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                }

                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .citylimit(false).city("南昌").keyword(keyword));

                // Emptying the text also clears the shown results at once.
                if (keyword.isEmpty()) {
                    mKeywordSearchResultAdapter.getData().clear();
                    mKeywordSearchResultAdapter.notifyDataSetChanged();
                }

                Log.w("TAG", "" + keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        /*点击键盘搜索检索*/
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Only the keyboard search shows progress; the result listener dismisses it.
                    showProgress("正在努力检索...");

                    String keyword = etKeyword.getText().toString();

                    if (mSuggestionSearch == null) {
                        mSuggestionSearch = SuggestionSearch.newInstance();
                        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
                    }

                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .citylimit(false).city("南昌").keyword(keyword));

                    Log.w("TAG", "" + keyword);

                    // 隐藏键盘
                    ((InputMethodManager) getActivity().getApplicationContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    mSearchDialog.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    return true;
                }
                return false;
            }
        });


        mSearchDialog.setContentView(root);
        Window dialogWindow = mSearchDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = (int) getResources().getDisplayMetrics().heightPixels;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }

    public void mapDialog(final Double latitude, final Double longitude, final String address) {
        // Created once and reused; each call sets new content and coordinates.
        if (null == mTagingDialog) {
            mTagingDialog = new Dialog(getActivity(), R.style.BottomMapDialog);

        }

        RelativeLayout root = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map, null);
        root.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each map button checks that the app is installed, passes 0.0 as the start point
                // and the picked place as the destination, and closes only after launching.
                boolean gdMapInstalled = MapUtil.isGdMapInstalled();
                if (gdMapInstalled) {
                    //高德地图工具类调用
                    MapUtil.openGaoDeNavi(getActivity(), 0.0, 0.0, null, latitude, longitude, address);
                    mTagingDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        root.findViewById(R.id.baidu_map).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                boolean baiduMapInstalled = MapUtil.isBaiduMapInstalled();
                if (baiduMapInstalled) {
                    MapUtil.openBaiDuNavi(getActivity(), 0.0, 0.0, null, latitude, longitude, address);
                    mTagingDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.findViewById(R.id.tencent_map).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean tencentMapInstalled = MapUtil.isTencentMapInstalled();
                if (tencentMapInstalled) {
                    MapUtil.openTencentMap(getActivity(), 0.0, 0.0, null, latitude, longitude, address);
                    mTagingDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mTagingDialog.dismiss();
            }
        });
        mTagingDialog.setContentView(root);
        Window dialogWindow = mTagingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Removing the dim keeps the screen behind visible under the chooser.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        mTagingDialog.show();
    }

    public void changeFileName(String fileName, String fileType, String file_base64, String selected_csPGDX_id, boolean edit, String filePath) {
        // Asks for an attachment's name and location. edit true means it replaces the attachment
        // in file_id.
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        final Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_filename_change);

        CaptionInputView etNewName = window.findViewById(R.id.etNewName);
        TextView titleView = window.findViewById(R.id.tv_title);


        if (edit) {
            titleView.setText("编辑文件名");

        } else {
            titleView.setText("新增文件名");
        }
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);

        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(getActivity(), etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        if (edit) {
            etOldName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFileUpload();
                    downloadDialog.dismiss();

                }
            });
        }
        etOldName.setValue(fileName);
        etNewName.setValue(fileName);
        View tvClose = window.findViewById(R.id.ivClose);
        tvClose.setOnClickListener(view -> {
            downloadDialog.dismiss();
        });
        // Text attachments rename "name" and "content"; the content shown is the scanned text.
        if (fileType.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldName.setCaption("内容：");
            etNewName.setValue("");
            etOldName.setValue(file_base64);
        }

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        CaptionSelectView csPGDX = window.findViewById(R.id.csPGDX);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);


        // These fields take the values as the dialog opens. Submitting updates the name and the
        // assessment object from the dialog.
        file_name = etNewName.getValue() + fileType;
        this.file_base64 = file_base64;
        csPGDX_id = csPGDX.getVid();
        csPGDX_no = csPGDX.getNo();
        file_ext = fileType;

        if (mRenameTagList.size() > 0 && null != mRenameTagList) {

            // Tapping a tag replaces the new name with the tag's remark.
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            AttachmentTagAdapter attachmentTagAdapter = new AttachmentTagAdapter(mRenameTagList);

            rvTag.setLayoutManager(new FlowLayoutManager(mContext, true));
            rvTag.setNestedScrollingEnabled(false);
            rvTag.setAdapter(attachmentTagAdapter);

            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    etNewName.setValue(attachmentTagAdapter.getItem(position).getRemark());
                }
            });
        }
        //region 评估对象选择
        List<ListItem> items = new ArrayList<>();
        // Lists every project location (id, joined address and type, location number) plus a
        // general-material entry with id 0.
        for (ProjectLocationEntity collectionItem : mRequest.getProjectLocationList()) {
            items.add(new ListItem("" + collectionItem.getId(), collectionItem.getLocated_prefix()
                    + collectionItem.getLocated() + collectionItem.getLocated_houses()
                    + collectionItem.getPg_type3(), collectionItem.getLocation_no(), false));
        }
        items.add(new ListItem("" + 0, "项目其他通用材料", "", false));


        // In edit mode every matching id is applied in order, so "0" ends on the general entry,
        // which comes last.
        if (edit) {
            for (int i = 0; i < items.size(); i++) {

                if (selected_csPGDX_id.equals(items.get(i).getId())) {
                    csPGDX.setValue(items.get(i).getName());
                    csPGDX.setVid(items.get(i).getId());
                    csPGDX.setNo(items.get(i).getRemark());
                }
            }
        }

        //region 所属评估对象
        csPGDX.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        csPGDX.setValue(items.get(position).getName());
                        csPGDX.setVid(items.get(position).getId());
                        csPGDX.setNo(items.get(position).getRemark());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // A location must be chosen; its id and number go into the upload fields.
                if (TextUtils.isEmpty(csPGDX.getValue())) {
                    ToastUtil.showShortToast("请选择对应的评估对象");
                    return;
                }
                file_name = etNewName.getValue() + fileType;
                csPGDX_id = csPGDX.getVid();
                csPGDX_no = csPGDX.getNo();
                // Text attachments are only added locally and reach the server when submitData
                // sends mAttachmentList.
                if (fileType.equals(".string")) {

                    ProjectAttachmentEntity entity = new ProjectAttachmentEntity(etNewName.getValue());
                    entity.setFile_name(etNewName.getValue());
                    entity.setFile_url(etOldName.getValue());
                    entity.setFile_type(".string");
                    entity.setLocation_id(StringUtils.toInt(csPGDX.getVid()));
                    mFiles.add(entity);
                    mFileAdapter.notifyDataSetChanged();
                    rvFiles.setVisibility(View.VISIBLE);
                    tvFJHint.setVisibility(View.GONE);

                } else {
                    // The MD5 check decides between upload and reuse in get_md5 or get_md5_change.
                    // Edit mode needs new content, so a bare rename is refused.
                    File f = new File(filePath);
                    String fileMD51 = FileUtils.getFileMD51(f);
                    List<String> fileMD5 = new ArrayList();
                    fileMD5.add(fileMD51);
                    FileCheckReq fileCheckReq = new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(fileMD5);
                    if (edit) {
                        if (file_base64 == null) {
                            ToastUtil.showShortToast("文件未更改无法提交");
                            return;
                        }
                        mPresenter.CheckChangeFileMD5(fileCheckReq);
                    } else {
                        mPresenter.CheckFileMD5(fileCheckReq);
                    }

                }
                downloadDialog.dismiss();
            }
        });


        //endregion
    }

    private String getImageFormat() {
        String format;
        // API 29 and above takes a MIME type, older versions an extension.
        if (Build.VERSION.SDK_INT >= 29) {
            format = "image/png";
        } else {
            format = ".png";
        }
        return format;

    }

    private void calcYSJE() {
        // Fixed price copies the standard fee text as the receivable.
        if (csZKFS.getValue().equals("一口价")) {
            StringUtils.parseDouble(ctBZSF.getValue());
            ciYSJE.setValue(ctBZSF.getValue());
            csKPJE.setValue(ciYSJE.getValue());
        } else {
            // Otherwise the fee is scaled by vid/100 and rounded half-up to 2 decimals; for
            // example, 1500 at 80 gives 1200.0. An empty vid leaves the fee unscaled.
            double YSJE = StringUtils.parseDouble(ctBZSF.getValue());
            if (!TextUtils.isEmpty(csZKFS.getVid())) {
                YSJE = YSJE * (StringUtils.parseDouble(csZKFS.getVid()) / 100.0);
                BigDecimal bigDecimal = new BigDecimal(YSJE);
                YSJE = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            ciYSJE.setValue("" + YSJE);
            csKPJE.setValue(ciYSJE.getValue());
        }
    }

    private void downlaodFile(String url, final String fileName) {
        // Saves into one folder in external storage; mkdir creates only the last level.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        Log.w(TAG, dirPath);
        Log.w(TAG, fileName);
        final File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdir();
        }

        PRDownloader.download(url, dirPath, fileName)
                .setReadTimeout(180000)
                .build()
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
                // Percent of bytes received, for example 512 of 2048 gives 25 and shows "25%".
                // Reaching 100 hides the progress views.
                percenter = ((double) progress.currentBytes / (double) progress.totalBytes) * 100;

                Log.w("download currentBytes：", Long.toString(progress.currentBytes));
                Log.w("download totalBytes：", Long.toString(progress.totalBytes));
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
                Log.w(TAG, dirPath + "\\" + fileName);
                // Opens the saved file and resets percenter so the back key works again.
                OpenFileUtils.openFile(getActivity(), new File(dirPath + "//" + fileName));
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

    private void showTimePicker(CaptionSelectView tvTime) {
        // Day-only picker that starts from the field's current date and writes yyyy-MM-dd.
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvCustomTime.show();
    }

    private void showTimePicker(final String param, final int type, final String dialog_title) {

        // The picked date is kept in formatDate, and after confirm generateNo runs with that date
        // and the given type (1 preview, 2 positive).
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                formatDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText(dialog_title)
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                BizProjectGenerateNoReqRes res = new BizProjectGenerateNoReqRes();
                                res.setProject_id(mRequest.getId());
                                res.setDate(formatDate);
                                res.setType(type);
                                mPresenter.generateNo(res);
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .show();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startTime, endTime)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择日期")
                .setDecorView(null)
                .build();
        pvCustomTime.show();

    }

    @Override
    public ProjectAddContract.View createView() {
        // The fragment is its own view for the presenter.
        return this;
    }

    @Override
    public void getError(int i) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_view;
    }
}
