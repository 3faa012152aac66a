/*
 * Builds and submits one office approval bill whose form depends on a bill type taken from the
 * "type" extra, or forced to the seal type when the activity is opened with a data URI. initViews
 * runs initUI, initCC, initAudit and initPhotoAdapter in an order the later steps rely on. The
 * presenter answers through the *_ok callbacks, which fill the field rows, the approver lists and
 * the attachment grid. Picker screens return through onActivityResult, keyed by request code, into
 * mRequest, the shared selectValue view, the four static approver lists or mDataList. Submitting
 * runs doSave, which validates, copies the form into mRequest and sends it with office_add; a
 * checked report box first passes through an MD5 check and upload, and a first field-work punch
 * first goes through office_kq and kq_ok. Each approver and copy list keeps a placeholder entry
 * with id -1 at its end, which the adapters show as the add tile and which doSave skips when it
 * builds id strings.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.appservice.receiver.CoreService;
import com.welnerix.appraisal_assistant.appservice.receiver.MybroadcastReceiver;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.InitializationEntity;
import com.welnerix.appraisal_assistant.entitys.KqEntity;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.entitys.UploadDownloadEntity;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.office.adapter.CcPersonAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.ImageGridAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeAddAdapter;
import com.welnerix.appraisal_assistant.main.office.entity.ImageInfoEntity;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.survey.ProjectSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.FileDownloadReq;
import com.welnerix.appraisal_assistant.request.FileUploadReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.PermissionsUtil;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * As a SaveEditListener, OfficeAddAdapter pushes typed row text back into edit and basic_wage
 * through SaveEdit and SaveText, and doSave later reads those two fields instead of the row views.
 * As the contract view, it receives every presenter result.
 */
public class OfficeAddActivity extends BaseActivity<OfficeAddContract.View, OfficeAddContract.Presenter>
        implements OfficeAddContract.View, OfficeAddAdapter.SaveEditListener {
    /**
     * Request code for the document chooser opened by openAssignFolder. 0x65 is 101, distinct from
     * the decimal codes 103, 104 and 1002 to 1008 used by the other pickers, so onActivityResult
     * can test it with a separate if after its else-if chain.
     */
    private static final int REQUEST_CODE = 0x65;
    private static final String TAG = OfficeAddActivity.class.getSimpleName();
    /**
     * The three approval levels and the copy list are static, so their contents outlive any one
     * instance of this screen; initAudit (existing bills) and get_office_info_ok (new bills) clear
     * and re-seed them before use. People are inserted at size() - 1, ahead of the id -1
     * placeholder, so the placeholder stays last, and the adapters receive these lists through
     * setNewData.
     */
    public static List<DeptUserRes> deptUserRes1 = new ArrayList<>();
    public static List<DeptUserRes> deptUserRes2 = new ArrayList<>();
    public static List<DeptUserRes> deptUserRes3 = new ArrayList<>();
    public static List<DeptUserRes> deptUserResCc = new ArrayList<>();

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;


    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.tvCcName)
    TextView tvCcName;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ivDeleteCC)
    ImageView ivDeleteCC;
    @BindView(R.id.rvCC)
    RecyclerView rvCC;
    @BindView(R.id.tvAuditName)
    TextView tvAuditName;
    @BindView(R.id.ivCC)
    ImageView ivCC;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;



    @BindView(R.id.rvAudit)
    RecyclerView rvAudit;
    @BindView(R.id.ivAuditBy)
    ImageView ivAuditBy;
    /**
     * Start-time row; for 补签 and 外勤 it carries the "datetime" extra and ignores taps, and for
     * several types initUI renames its caption. Its value feeds calcTimeDiff and
     * mRequest.setStart_time.
     */
    @BindView(R.id.csStartTime)
    CaptionSelectView csStartTime;
    @BindView(R.id.csEndTime)
    CaptionSelectView csEndTime;
    /**
     * Shows the result of DateUtils.dateDiff for the two time rows as set by calcTimeDiff; an
     * empty value blocks submission of a required date row, and the value is copied into the
     * request times for the timed types.
     */
    @BindView(R.id.ctTotalTimes)
    CaptionTextView ctTotalTimes;




    @BindView(R.id.lin_time)
    LinearLayout mLinTime;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.llReason)
    LinearLayout llReason;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.llPriceContent7)
    LinearLayout llPriceContent7;
    @BindView(R.id.llPriceTitle7)
    RelativeLayout llPriceTitle7;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    private OfficeAddAdapter mOfficeAddAdapter;
    @BindView(R.id.recycler_office)
    RecyclerView mOfficeRecyclerView;
    /**
     * Its click listener is installed by auditShow, which replaces the previous one on each call;
     * each tap raises count and reveals the next approval level.
     */
    @BindView(R.id.image_add)
    ImageView mAddImageView;


    @BindView(R.id.rvAudit1)
    RecyclerView rvAudit1;
    @BindView(R.id.ivAuditBy1)
    ImageView ivAuditBy1;
    @BindView(R.id.lin_audit2)
    LinearLayout mLinAudit2;
    /**
     * Its click listener, also installed by auditShow, calls auditRemove to hide the highest
     * visible level.
     */
    @BindView(R.id.image_remove)
    ImageView mRemoveImageView;
    @BindView(R.id.tvAudit1)
    TextView tvAudit1;





    @BindView(R.id.rvAudit2)
    RecyclerView rvAudit2;
    @BindView(R.id.lin_audit3)
    LinearLayout mLinAudit3;
    private ImageGridAdapter mImageGridAdapter;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    /**
     * The visibility of mLinAudit1, mLinAudit2 and mLinAudit3 is the only record of how many
     * approval levels the bill has; the hint text, the level labels and the approver checks in
     * doSave all read it back rather than keeping a separate count.
     */
    @BindView(R.id.lin_audit1)
    LinearLayout mLinAudit1;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.ivDeleteAudit)
    ImageView ivDeleteAudit;
    @BindView(R.id.ivDeleteAudit1)
    ImageView ivDeleteAudit1;
    @BindView(R.id.ivDeleteAudit2)
    ImageView ivDeleteAudit2;


    @BindView(R.id.Lin_gz)
    LinearLayout mLinGz;
    /**
     * When checked, submit goes through the report path: the file at path is checked by MD5 and
     * uploaded before doSave, the copies and reason checks for seal bills are skipped, and the
     * single-project picker result replaces the row instead of being appended.
     */
    @BindView(R.id.chkCJSBG)
    CheckBox chkCJSBG;
    /**
     * Tapping it opens the document chooser unless the screen was opened with a data URI, in which
     * case the report file is already fixed.
     */
    @BindView(R.id.ivGz)
    RoundedImageView ivGz;

    @BindView(R.id.lin_gz)
    LinearLayout linGz;
    @BindView(R.id.tvAudit2)
    TextView tvAudit2;
    @BindView(R.id.tvAudit3)
    TextView tvAudit3;
    @BindView(R.id.tv_audit_hint)
    TextView tvAuditHint;
    /**
     * Tapping it starts or stops CoreService, depending on isRunning.
     */
    @BindView(R.id.tv_start_service)
    public TextView TvStartService;
    /**
     * File-system path of the report to attach. It comes from the decoded data URI in initUI or
     * from the chooser result under REQUEST_CODE; while it is null, submitting with the report box
     * checked stops with a toast.
     */
    public String path;
    /**
     * Location text read from the extras during a field-work submit and reused by kq_ok when it
     * builds the reason, so doSave sets it before office_kq is called.
     */
    public String address;
    /**
     * Chosen report file, set together with path from the chooser result; get_gz_md5 reads its
     * content as base64 when no data URI was given.
     */
    private File file;
    private CcPersonAdapter personAdapterCc;
    private CcPersonAdapter personAdapterAudit1;
    private CcPersonAdapter personAdapterAudit2;
    private CcPersonAdapter personAdapterAudit3;
    /**
     * Attachment grid backing list. initAudit seeds it with one add-button entry and appends
     * existing attachments after that tile, while upload_ok inserts new uploads at index 0, ahead
     * of it. doSave keeps only entries that carry a non-empty image URL.
     */
    private List<ImageInfoEntity> mDataList = null;
    /**
     * Read by the tv_start_service tap: true starts CoreService, false stops it.
     */
    public boolean isRunning = true;
    /**
     * One request object for the whole screen; list dialogs and picker results write fields such
     * as biz_no, type, traffic_tool, basic_wage and hand_person into it as the user works, and
     * doSave fills the remaining fields right before sending it.
     */
    private OfficeBillReq mRequest = new OfficeBillReq();
    /**
     * Rebuilt on every gallery or camera result; the base64 bodies that are actually uploaded
     * travel in fileDTOS.
     */
    private List<String> file_base64 = new ArrayList<>();
    private List<String> file_name = new ArrayList<>();
    /**
     * URL of the uploaded or already-stored report, set by upload_gz_ok or get_gz_md5 before they
     * call doSave, which writes it into job_new for seal bills.
     */
    private String file_url;
    /**
     * Upload body built from the last picture selection in onActivityResult; get_md5 sends it once
     * the MD5 check answers.
     */
    private List<AllFileUploadReq.MultiFileDTO> fileDTOS = new ArrayList<>();


    /**
     * Department tree cached from dept_user_list_ok. While it is null or empty, tapping an add
     * tile fetches it through initList before the picker opens; afterwards the picker opens at
     * once with the cached tree.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Bill type; the field default 1 is in effect until initUI reads the "type" extra, and a data
     * URI in the launching intent overrides it with the seal type.
     */
    private int mType = 1;
    /**
     * Set to false by doSave on a first field-work punch; while false, doSave ends by calling
     * office_kq instead of office_add, and kq_ok submits the bill afterwards.
     */
    private Boolean Kq = true;
    /**
     * Existing-bill data: both are read from the intent only when office_type is "office_info" and
     * stay null otherwise, which is what OfficeAddAdapter receives for new bills.
     */
    private OfficeBillInfoRes.InitializationDTO initialization;
    private OfficeBillInfoRes.OfficeDataDTO office_data;
    /**
     * End of the working day as "HH:mm", from preferences through getOffWorkTime; the time prefill
     * and showTimePicker compare against it.
     */
    private String work_off_time = "";
    /**
     * Index chosen in the last generic list dialog, whichever row it came from. The basic_wage row
     * uses it to pick its option string from classList, so a wage choice needs an earlier list
     * choice; null means none yet.
     */
    public Integer pos = null;
    /**
     * url and uri come from the launching intent's data; a non-null uri switches the screen into
     * seal mode, and url is then replaced by the decoded path that get_gz_md5 reads as base64.
     */
    public String url;
    public Uri uri;
    /**
     * Last text reported by SaveEdit. doSave uses it as amount, copies count, new post or audit
     * title depending on the type, and checks it for emptiness on free-text rows.
     */
    private String edit = "";
    /**
     * Text from SaveText; the 报销 checks require it for a required basic_wage row, and doSave
     * copies it into the request.
     */
    private String basic_wage = "";
    /**
     * Set by showTime whenever a date row is picked; 离职 and 调岗 require it and send it as job_date,
     * and 离职 also uses it for both start and end.
     */
    private String job_date = "";
    private boolean isSuccess = false;
    /**
     * Comma-joined ids of copy recipients, appended on each 1002 result; the first id gets no
     * leading comma, so ids 5 then 9 give "5,9".
     */
    private String mSelectUserIds = "";


    @Override
    public OfficeAddContract.Presenter createPresenter() {
        return new OfficeAddPresenter(mContext);
    }

    @Override
    public OfficeAddContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_add;
    }

    /**
     * The back arrow stops CoreService before finishing, matching the hardware back key in
     * onKeyDown, so CoreService does not outlive the screen when it is left through either exit.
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
                stopService(new Intent(OfficeAddActivity.this, CoreService.class));
                finish();
            }
        });
    }

    /**
     * The calls run in a fixed order: work times are read first because initListener compares
     * against them; initListener runs before initUI, so its type check sees the default mType of 1
     * while its click listeners read mType later; initCC must precede initAudit, which fills
     * personAdapterCc for existing bills; initAudit creates mDataList before initPhotoAdapter
     * hands it to the grid; and initUi reads office_data that initAudit loaded.
     */
    @Override
    public void initViews() {
        // Resets the shared project selection that the multiple-choice 1004 result reads.
        App.bizProjectReqRes = null;
        mMybroadcastReceiver = new MybroadcastReceiver(this, null);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, since
        // unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(mMybroadcastReceiver, new IntentFilter("jnp"));
        PermissionsUtil.RequestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);   //文件读写权限
        work_time = getWorkTime(PreferencesManager.getInstance(this).getWorkDate());
        work_off_time = getOffWorkTime(PreferencesManager.getInstance(this).getWorkOffDate());
        initListener();
        initUI();
        initCC();
        initAudit();
        initPhotoAdapter();
        initUi();
        //23及以上的版本动态申请存储权限
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permission is requested at run time only from API level M on; the answer arrives
        // under request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        // This local File shadows the file field; mkdir creates only the last directory level, so
        // it returns false when the parent is missing, and the outcome is only logged.
        File file = new File(FileUtils.fileDirectory);
        if (!file.exists()) {   //如果目录不存在
            boolean mkdir = file.mkdir();  //创建目录
            LogUtils.logD(TAG, "目录是否创建成功：" + mkdir);
        }
    }

    /**
     * An empty preference means no saved start time, so the current clock time in "HH:mm" is used;
     * otherwise the first five characters are kept, so "08:30:00" becomes "08:30". A non-empty
     * value shorter than five characters would make substring throw.
     */
    public String getWorkTime(String date) {
        return date.equals("") ? DateUtils.getTime("HH:mm") : date.substring(0, 5);
    }

    /**
     * Trims the same way as getWorkTime, so "18:00:00" becomes "18:00"; an empty preference goes
     * to DateUtils.getTime with "18:00" as its argument.
     */
    public String getOffWorkTime(String date) {
        return date.equals("") ? DateUtils.getTime("18:00") : date.substring(0, 5);
    }

    /**
     * Runs last in initViews because office_data is only loaded by initAudit; for an existing bill
     * the saved reason replaces any text initUI put in the reason box.
     */
    public void initUi() {
        if (getBundleValue("office_type").equals("office_info")) {
            etReason.setText(office_data.getReason());
        }
    }


    @Override
    public void initData() {

    }

    /**
     * Both listeners are empty, so taps on the error and no-data views are consumed without
     * reloading anything.
     */
    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    MybroadcastReceiver mMybroadcastReceiver;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mMybroadcastReceiver);
    }

    /**
     * Saves the file into a folder under external storage, reading with a 180000 ms (three-minute)
     * timeout, and opens it with OpenFileUtils once complete; a failed download only shows a
     * toast. The start, pause, cancel and progress listeners are empty.
     */
    private void downlaodFile(String file_url, String file_name) {
        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        Log.w(TAG, dirPath);
        File dir = new File(dirPath);//创建文件夹对象
        // mkdir creates the folder when missing; its result is not checked, so a failure shows up
        // later through the download's error callback.
        if (!dir.exists()) {
            dir.mkdir();
        }
        PRDownloader.download(file_url, dirPath, file_name)
                .setReadTimeout(180000)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                })
                .start(new OnDownloadListener() {

                    @Override
                    public void onDownloadComplete() {
                        // The log line joins with a backslash, while the opened File uses "//",
                        // which java.io.File collapses to a single separator.
                        Log.w("downlaodFile", dirPath + "\\" + file_name);
                        OpenFileUtils.openFile(OfficeAddActivity.this, new File(dirPath + "//" + file_name));
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }


                });
    }

    /**
     * Asks for the form definition and default approvers, builds the three level adapters and the
     * attachment list, and for an existing bill ("office_info") fills times, attachments and
     * approvers at once from the office_data and initialization extras. It depends on initUI
     * having set mType and on initCC having created personAdapterCc.
     */
    private void initAudit() {
        // The reply lands in get_office_info_ok, which uses mOfficeAddAdapter, created further
        // down in this method.
        mPresenter.get_office_info(String.valueOf(mType));
        personAdapterAudit1 = new CcPersonAdapter(null);
        personAdapterAudit2 = new CcPersonAdapter(null);
        personAdapterAudit3 = new CcPersonAdapter(null);
        mDataList = new ArrayList<>();
        // The add-button tile goes in first; existing attachments are appended after it.
        mDataList.add(new ImageInfoEntity(true));
        if (getBundleValue("office_type").equals("office_info")) {
            office_data = (OfficeBillInfoRes.OfficeDataDTO) getIntent().getSerializableExtra("office_data");
            initialization = (OfficeBillInfoRes.InitializationDTO) getIntent().getSerializableExtra("initialization");
            // 补签 and 外勤 bills carry a single moment, so only the start row is restored from the
            // bill.
            if (mType == Constants.OFFICE.补签 || mType == Constants.OFFICE.外勤) {
                csStartTime.setValue(office_data.getStart_time());
            } else if (mType <= 4 || mType == Constants.OFFICE.离职 || mType == Constants.OFFICE.借还 || mType == Constants.OFFICE.调岗) {
                // Same prefill as initListener. Timestamps are compared as strings, which orders
                // correctly only while both sides share the same fixed-width layout. With work
                // hours 09:00 to 18:00: at 08:00 the rows become today 09:00 to 18:00; at 10:15
                // they become now to today 18:00; at 19:30 the second check overrides both with
                // tomorrow 09:00 to 18:00.
                if (DateUtils.getTime().compareTo(DateUtils.getSystemDate() + " " + work_time) > 0) {
                    csStartTime.setValue(DateUtils.getTime());
                    csEndTime.setValue(DateUtils.getSystemDate() + " " + work_off_time);
                } else {
                    csStartTime.setValue(DateUtils.getSystemDate() + " " + work_time);
                    csEndTime.setValue(DateUtils.getSystemDate() + " " + work_off_time);
                }
                if (DateUtils.getTime().compareTo(DateUtils.getSystemDate() + " " + work_off_time) > 0) {
                    csStartTime.setValue(DateUtils.getCalendar(DateUtils.getNextDay(1)) + " " + work_time);
                    csEndTime.setValue(DateUtils.getCalendar(DateUtils.getNextDay(1)) + " " + work_off_time);
                }
                calcTimeDiff();
            }
            //已有附件
            if (office_data.getAttachments().size() != 0) {
                for (OfficeAttachmentEntity attachment : office_data.getAttachments()) {
                    ImageInfoEntity info = new ImageInfoEntity();
                    info.setId(UUID.randomUUID().toString());
                    info.setAddButton(false);
                    info.setImgUrl(attachment.getFile_url());
                    info.setSource_image(attachment.getFile_url());
                    info.setFilename(attachment.getFile_name());
                    mDataList.add(info);
                }
            }
            // The static lists may still hold people from an earlier screen, so they are emptied
            // before the defaults go in.
            deptUserRes1.clear();
            deptUserRes2.clear();
            deptUserRes3.clear();
            deptUserResCc.clear();
            // auditShow sets the level rows' visibility first, because the hint chosen below is
            // read back from that visibility.
            auditShow(initialization.getDefault_approve_user_list().size());
            //抄送人
            deptUserResCc.add(new DeptUserRes(-1, ""));
            if (initialization.getDefault_cc_user_list().size() > 0) {
                deptUserResCc.addAll(deptUserResCc.size() - 1, initialization.getDefault_cc_user_list().get(0));
            }
            personAdapterCc.setNewData(deptUserResCc);
            personAdapterCc.notifyDataSetChanged();
            //审核
            deptUserRes1.add(new DeptUserRes(-1, ""));
            if (initialization.getDefault_approve_user_list().size() > 0) {
                deptUserRes1.addAll(deptUserRes1.size() - 1, initialization.getDefault_approve_user_list().get(0));
                deptUserRes2.add(new DeptUserRes(-1));
                if (initialization.getDefault_approve_user_list().size() > 1) {
                    deptUserRes2.addAll(deptUserRes2.size() - 1, initialization.getDefault_approve_user_list().get(1));
                    deptUserRes3.add(new DeptUserRes(-1));
                    if (initialization.getDefault_approve_user_list().size() > 2) {
                        deptUserRes3.addAll(deptUserRes3.size() - 1, initialization.getDefault_approve_user_list().get(2));
                    }
                    personAdapterAudit3.setNewData(deptUserRes3);
                    personAdapterAudit3.notifyDataSetChanged();
                }
                personAdapterAudit2.setNewData(deptUserRes2);
                personAdapterAudit2.notifyDataSetChanged();
            }
            personAdapterAudit1.setNewData(deptUserRes1);
            personAdapterAudit1.notifyDataSetChanged();

            if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.GONE & mLinAudit3.getVisibility() == View.GONE) {
                tvAuditHint.setText("当前审批流程为一级审批");
            } else if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.VISIBLE & mLinAudit3.getVisibility() == View.GONE) {
                tvAuditHint.setText("当前审批流程为二级审批");
            } else if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.VISIBLE & mLinAudit3.getVisibility() == View.VISIBLE) {
                tvAuditHint.setText("当前审批流程为三级审批");
            }
            // Labels follow the number of default groups; 0 or more than 3 leaves the layout's own
            // labels.
            switch (initialization.getDefault_approve_user_list().size()) {
                case 1:
                    tvAudit1.setText("审批人员");
                    break;
                case 2:
                    tvAudit1.setText("初审人员");
                    tvAudit2.setText("终审人员");
                    break;
                case 3:
                    tvAudit1.setText("初审人员");
                    tvAudit2.setText("复审人员");
                    tvAudit3.setText("终审人员");
                    break;
                default:
                    break;
            }
        }
        // office_data is null for new bills; the adapter also receives the project number from the
        // pj_no extra.
        mOfficeAddAdapter = new OfficeAddAdapter(null, getBundleValue("pj_no"), office_data);
        mOfficeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOfficeRecyclerView.setAdapter(mOfficeAddAdapter);
        mOfficeAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectValue is shared: it is set on every row tap, even on rows that return
                // early below, and later picker results, GetInvoiceNoByIDS_ok and doSave's checks
                // all use whatever row was tapped last.
                BaseFieldEntity item = mOfficeAddAdapter.getData().get(position);
                if (item.getUi_type().equals("list_biz_no")) {
                    selectValue = view.findViewById(R.id.tvSelectAutoValue);
                } else {
                    selectValue = view.findViewById(R.id.tvSelectValue);
                }
                // The duration row and free-text rows are edited in place, so no dialog opens for
                // them.
                if (item.getValue().equals("times") || item.getUi_type().equals("shuru")) {
                    return;
                }
                List<ListItem> items = new ArrayList<>();
                List<ListItem> listItems = new ArrayList<>();
                // Date rows open showTime, which also records the choice in job_date.
                if (item.getValue().equals("start_time") || item.getValue().equals("end_time")
                        || item.getValue().equals("job_date")) {
                    showTime(selectValue);
                } else if (item.getValue().equals("biz_no")) {
                    Intent intent = new Intent(OfficeAddActivity.this, ProjectSelectorActivity.class);
                    intent.putExtra("type", "office_type");
                    if (item.getUi_type().equals("list_biz_no")) {
                        intent.putExtra("multiple", true);
                        startActivityForResult(intent, 1004);
                    } else {
                        intent.putExtra("multiple", false);
                        startActivityForResult(intent, 1008);
                    }
                } else if (item.getUi_type().equals("hand_person")) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (deptList == null || deptList.size() == 0) {
                        initList(1005, null);
                    } else {
                        Intent intent = new Intent(OfficeAddActivity.this, DepartmentSelectorActivity.class);
                        intent.putExtra("deptList", (Serializable) deptList);
                        startActivityForResult(intent, 1005);
                    }
                } else if (item.getUi_type().equals("dept")) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    Intent intent = new Intent(OfficeAddActivity.this, OfficeDepartSelectorActivity.class);
                    intent.putExtra("chooseMode", true);
                    startActivityForResult(intent, 1007);
                } else if (item.getValue().equals("basic_wage")) {
                    if (pos == null) {
                        ToastUtil.showShortToast("请先选择技能等级");
                        return;
                    }
                    for (String name : StringUtils.stringAnalytical(item.getClassList().get(pos), "|")) {
                        listItems.add(new ListItem(name, name, false));
                    }
                    ListSelectDialog listDialog = new ListSelectDialog(OfficeAddActivity.this, "请选择", listItems, false);
                    listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
                            selectValue.setText(listItems.get(which).getName());
                            mRequest.setBasic_wage(pos + "|" + listItems.get(which).getName());
                            listDialog.dismiss();
                        }
                    });
                    listDialog.show();
                } else {
                    for (String name : item.getClassList()) {
                        items.add(new ListItem(name, name, false));
                    }
                    ListSelectDialog listDialog = new ListSelectDialog(OfficeAddActivity.this, "请选择", items, false);
                    listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
                            pos = which;
                            selectValue.setText(items.get(which).getName());
                            if (item.getLabel().equals("交通工具")) {
                                mRequest.setTraffic_tool(items.get(which).getName());
                            } else if (mType == Constants.OFFICE.调岗) {
                                mRequest.setType(which + "|" + items.get(which).getName());
                            } else {
                                mRequest.setType(items.get(which).getName());
                            }
                            listDialog.dismiss();
                        }
                    });
                    listDialog.show();
                }
            }
        });
        // Each level list is paired with its adapter and its request code, which onActivityResult
        // uses to put the returned people back into the same list.
        init(rvAudit, personAdapterAudit1, deptUserRes1, 1003);
        init(rvAudit1, personAdapterAudit2, deptUserRes2, 103);
        init(rvAudit2, personAdapterAudit3, deptUserRes3, 104);
    }


    // 审批
    @Override
    public void get_office_info_ok(InitializationEntity res) {
        // The time block shows when any row in the list is a time row.
        mOfficeAddAdapter.setNewData(res.getBasic_information());
        mOfficeAddAdapter.notifyDataSetChanged();
        boolean hasTime = false;
        // hasTime is OR-ed with the non-short-circuit | across rows, so once a start_time,
        // end_time or times row is seen it stays true while visibility is reapplied on each pass;
        // an empty row list leaves mLinTime as it was.
        for (int i = 0; i < res.getBasic_information().size(); i++) {
            boolean date = (res.getBasic_information().get(i).getValue().equals("start_time") || res.getBasic_information().get(i).getValue().equals("end_time"));
            boolean times = res.getBasic_information().get(i).getValue().equals("times");
            hasTime = hasTime | times | date;
            if (hasTime) {
                mLinTime.setVisibility(View.VISIBLE);
            } else {
                mLinTime.setVisibility(View.GONE);
            }
        }

        // Only new bills take approvers from this response; an existing bill already filled them
        // in initAudit from its initialization extra, and running this block as well would replace
        // the bill's saved approvers with the defaults. The steps mirror those in initAudit.
        if (!getBundleValue("office_type").equals("office_info")) {
            deptUserRes1.clear();
            deptUserRes2.clear();
            deptUserRes3.clear();
            deptUserResCc.clear();
            auditShow(res.getDefault_approve_user_list().size());
            //抄送人
            deptUserResCc.add(new DeptUserRes(-1, ""));
            if (res.getDefault_cc_user_list().size() > 0) {
                deptUserResCc.addAll(deptUserResCc.size() - 1, res.getDefault_cc_user_list().get(0));
            }
            personAdapterCc.setNewData(deptUserResCc);
            personAdapterCc.notifyDataSetChanged();
            //审核
            deptUserRes1.add(new DeptUserRes(-1, ""));
            if (res.getDefault_approve_user_list().size() > 0) {
                deptUserRes1.addAll(deptUserRes1.size() - 1, res.getDefault_approve_user_list().get(0));
                deptUserRes2.add(new DeptUserRes(-1));
                if (res.getDefault_approve_user_list().size() > 1) {
                    deptUserRes2.addAll(deptUserRes2.size() - 1, res.getDefault_approve_user_list().get(1));
                    deptUserRes3.add(new DeptUserRes(-1));
                    if (res.getDefault_approve_user_list().size() > 2) {
                        deptUserRes3.addAll(deptUserRes3.size() - 1, res.getDefault_approve_user_list().get(2));
                    }
                    personAdapterAudit3.setNewData(deptUserRes3);
                    personAdapterAudit3.notifyDataSetChanged();
                }
                personAdapterAudit2.setNewData(deptUserRes2);
                personAdapterAudit2.notifyDataSetChanged();
            }
            personAdapterAudit1.setNewData(deptUserRes1);
            personAdapterAudit1.notifyDataSetChanged();

            if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.GONE & mLinAudit3.getVisibility() == View.GONE) {
                tvAuditHint.setText("当前审批流程为一级审批");
            } else if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.VISIBLE & mLinAudit3.getVisibility() == View.GONE) {
                tvAuditHint.setText("当前审批流程为二级审批");
            } else if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.VISIBLE & mLinAudit3.getVisibility() == View.VISIBLE) {
                tvAuditHint.setText("当前审批流程为三级审批");
            }
            switch (res.getDefault_approve_user_list().size()) {
                case 1:
                    tvAudit1.setText("审批人员");
                    break;
                case 2:
                    tvAudit1.setText("初审人员");
                    tvAudit2.setText("终审人员");
                    break;
                case 3:
                    tvAudit1.setText("初审人员");
                    tvAudit2.setText("复审人员");
                    tvAudit3.setText("终审人员");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for a list of keywords and sends them to GetInvoiceNoByIDS; the reply arrives in
     * GetInvoiceNoByIDS_ok, which writes into the current selectValue.
     */
    public void showEditDialog(String title, String hint) {
        AlertDialog dlg = new AlertDialog.Builder(OfficeAddActivity.this, R.style.dialogStyle).create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();

        Window window = dlg.getWindow();
        // The window first gets FLAG_ALT_FOCUSABLE_IM and then has it cleared together with
        // FLAG_NOT_FOCUSABLE, leaving the window able to take focus and show the soft keyboard for
        // the text field.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_office_audit_remark);

        EditText editResult = window.findViewById(R.id.edit_result);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        editResult.setFocusable(true);//可编辑
        editResult.setFocusableInTouchMode(true);//设置触摸聚焦
        editResult.requestFocus();//请求焦点
        editResult.setHint(hint);
        InputMethodManager inputManager = (InputMethodManager) OfficeAddActivity.this.
                getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getCurrentFocus must return a view here, which the requestFocus call above
                // provides; a null focus would throw.
                imm.hideSoftInputFromWindow(dlg.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                KeywordReqRes req = new KeywordReqRes();
                // Normalises the input before sending: spaces are removed, ASCII brackets become
                // full-width ones, each line break becomes "|", and a final "|" is appended, so
                // "AB 1" on one line and "C(2)" on the next become "AB1|C（2）|".
                req.setKeyword(editResult.getText().toString().replace(" ", "").replace("(", "（").replace(")", "）").replace("\n", "|") + "|");
                mPresenter.GetInvoiceNoByIDS(req);
                dlg.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dlg.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dlg.dismiss();
            }
        });
    }


    /**
     * Joins the returned project numbers with commas and drops the last comma, so P1 and P2 give
     * "P1,P2"; the text goes into the last tapped row and into biz_no. An empty reply changes
     * nothing, and the dialog field is dismissed only when it is set.
     */
    @Override
    public void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> list) {
        if (list.size() > 0) {
            String project_no = "";
            for (int i = 0; i < list.size(); i++) {
                project_no += list.get(i).getProject_no() + ",";
            }
            project_no = project_no.substring(0, project_no.length() - 1);
            selectValue.setText(project_no);
            mRequest.setBiz_no(project_no);
            if (dialog != null) dialog.dismiss();
        }
    }


    /**
     * Shared wiring for the three approval lists. requestCode (1003, 103 or 104) routes the
     * picker result back to the matching level. Tapping the placeholder opens the picker with the
     * current list; tapping a person asks before removing. Seal bills (type 8) open the picker
     * with entry_type "seal".
     */
    public void init(RecyclerView rvAudit, CcPersonAdapter personAdapterAudit, List<DeptUserRes> deptUserRes1, int requestCode) {
        // The flow layout wraps the person chips; nested scrolling is off so the list scrolls with
        // the page.
        rvAudit.setLayoutManager(new FlowLayoutManager(mContext, true));    //流式布局
        rvAudit.setNestedScrollingEnabled(false);
        rvAudit.setAdapter(personAdapterAudit);
        personAdapterAudit.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id -1 placeholder acts as the add tile; App.SelectData is cleared so the
                // picker starts with no leftover choices.
                if (personAdapterAudit.getItem(position).getId() == -1) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (deptList == null || deptList.size() == 0) {
                        // Without a cached tree, initList fetches it, and dept_user_list_ok opens
                        // the picker with the same request code and list.
                        initList(requestCode, deptUserRes1);
                    } else {
                        Intent intent = new Intent(OfficeAddActivity.this, DepartmentSelectorActivity.class);
                        intent.putExtra("deptList", (Serializable) deptList);
                        // The current list, placeholder included, is passed along with the cached
                        // tree; 盖章 bills pass entry_type "seal", every other type "office".
                        intent.putExtra("list", (Serializable) deptUserRes1);
                        intent.putExtra("chooseMode", true);
                        if (mType == Constants.OFFICE.盖章) {
                            intent.putExtra("entry_type", "seal");
                        } else {
                            intent.putExtra("entry_type", "office");
                        }
                        startActivityForResult(intent, requestCode);
                    }
                } else {
                    InfoDialog dialog = new InfoDialog(mContext, "", "删除点击的内容吗？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            // Removes the first person whose id matches the tapped chip and stops
                            // at once; the break is required because advancing a for-each iterator
                            // after removing from its list throws ConcurrentModificationException.
                            // With duplicate ids only the first copy goes.
                            for (DeptUserRes map : deptUserRes1) {
                                if (map.getId() == personAdapterAudit.getItem(position).getId()) {
                                    deptUserRes1.remove(map);
                                    break;
                                }
                            }
                            personAdapterAudit.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Requests the first page of up to 200 entries from the top (parent id 0) with no keyword; the
     * request code and list travel with the call so dept_user_list_ok can open the right picker.
     */
    private void initList(int requestCode, List<DeptUserRes> deptUserResCc) {
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setPagesize(200);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req, requestCode, deptUserResCc);
    }

    /**
     * Same wiring as init but for copy recipients, with the fixed request code 1002 and no
     * entry_type extra.
     */
    private void initCC() {
        personAdapterCc = new CcPersonAdapter(null);
        rvCC.setLayoutManager(new FlowLayoutManager(mContext, true));
        rvCC.setNestedScrollingEnabled(false);
        rvCC.setAdapter(personAdapterCc);
        personAdapterCc.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (personAdapterCc.getItem(position).getId() == -1) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (deptList == null || deptList.size() == 0) {
                        initList(1002, deptUserResCc);
                    } else {
                        Intent intent = new Intent(OfficeAddActivity.this, DepartmentSelectorActivity.class);
                        intent.putExtra("deptList", (Serializable) deptList);
                        intent.putExtra("list", (Serializable) deptUserResCc);
                        intent.putExtra("chooseMode", true);
                        startActivityForResult(intent, 1002);
                    }
                } else {
                    InfoDialog dialog = new InfoDialog(mContext, "", "删除点击的内容吗？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            for (DeptUserRes map : deptUserResCc) {
                                if (map.getId() == personAdapterCc.getItem(position).getId()) {
                                    deptUserResCc.remove(map);
                                    break;
                                }
                            }
                            personAdapterCc.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    public TextView selectValue;   //当前点击的选择项显示控件
    /**
     * Sets mType and the per-type titles, hints and visible rows; it runs before initAudit, which
     * requests the form for that type.
     */
    private void initUI() {
        mType = getBundleIntValue("type");
        final Intent intent = getIntent();
        uri = intent.getData();
        url = intent.getDataString();
       // A data URI switches the bill to the seal type with the report box checked and the report
       // area shown; the decoded path (for example "/a%20b.pdf" becomes "/a b.pdf") is kept in
       // both url and path, replacing the raw data string.
       if (uri != null) {
            mType = Constants.OFFICE.盖章;
            chkCJSBG.setChecked(true);
            linGz.setVisibility(View.VISIBLE);
            ivGz.setImageResource(R.mipmap.icon_home_zs);
            url = Uri.decode(uri.getEncodedPath());
            path = url;
        }

        // Each case sets the title, the reason caption and hint, and which time rows show; 送达
        // leaves the time rows at their layout defaults and also shows the scan button.
        switch (mType) {
            case Constants.OFFICE.请假:
                mTvTitle.setText("请假");
                tvReason.setText("请假事由");
                etReason.setHint("请输入请假事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.VISIBLE);
                ctTotalTimes.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.外出:
                mTvTitle.setText("外出");
                tvReason.setText("外出事由");
                etReason.setHint("请输入外出事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.VISIBLE);
                ctTotalTimes.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.出差:
                mTvTitle.setText("出差");
                tvReason.setText("出差事由");
                etReason.setHint("请输入出差事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.VISIBLE);
                ctTotalTimes.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.加班:
                mTvTitle.setText("加班");
                tvReason.setText("加班事由");
                etReason.setHint("请输入加班事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.VISIBLE);
                ctTotalTimes.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.报销:
                mTvTitle.setText("报销");
                tvReason.setText("报销事由");
                etReason.setHint("请输入报销事由");
                csStartTime.setVisibility(View.GONE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.送达:
                mTvTitle.setText("送达");
                tvReason.setText("接收人信息");
                etReason.setHint("请输入接收人信息(姓名、联系电话、地址)");
                llReason.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.预支:
                mTvTitle.setText("预支");
                tvReason.setText("预支事由");
                etReason.setHint("请输入预支事由");
                csStartTime.setVisibility(View.GONE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.盖章:
                IdReqRes req1 = new IdReqRes();
                req1.setId(PreferencesManager.getInstance().getRoleId());
                // The chkGDZYZ extra turns on the report box for seal bills opened without a URI.
                if (Boolean.valueOf(getBundleBoolValue("chkGDZYZ"))) {
                    chkCJSBG.setChecked(true);
                    linGz.setVisibility(View.VISIBLE);
                }
                mTvTitle.setText("盖章");
                tvReason.setText("盖章事由");
                etReason.setHint("请输入盖章事由");
                csStartTime.setVisibility(View.GONE);
                csEndTime.setVisibility(View.GONE);
                mLinGz.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                ctTotalTimes.setVisibility(View.GONE);
                break;
            case Constants.OFFICE.借还:
                mTvTitle.setText("借还");
                tvReason.setText("借用事由");
                etReason.setHint("请输入借用事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.VISIBLE);
                ctTotalTimes.setVisibility(View.VISIBLE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.调岗:
                mTvTitle.setText("调岗");
                csStartTime.setCaption("生效时间");
                tvReason.setText("调岗事由");
                etReason.setHint("请输入调岗事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.离职:
                mTvTitle.setText("离职");
                csStartTime.setCaption("离岗时间");
                tvReason.setText("离职原由");
                etReason.setHint("请输入离职原由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.其他:
                mTvTitle.setText("其他");
                tvReason.setText("审批事由");
                etReason.setHint("请输入审批事由");
                csStartTime.setVisibility(View.GONE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                // 其他 bills start with the invoice_content extra as their reason.
                etReason.setText(getBundleValue("invoice_content"));
                break;
            case Constants.OFFICE.补签:
                mTvTitle.setText("补卡");
                csStartTime.setCaption("补卡时间");
                tvReason.setText("补卡理由");
                etReason.setHint("请输入补卡理由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                // The time comes from the "datetime" extra and cannot be changed here, because
                // initListener ignores taps on this row for 补签.
                csStartTime.setValue(getBundleValue("datetime"));
                break;
            case Constants.OFFICE.项目终止:
                mTvTitle.setText("项目终止");
                tvReason.setText("终止理由");
                etReason.setHint("请输入终止理由");
                csStartTime.setVisibility(View.GONE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.外勤:
                mTvTitle.setText("外勤");
                csStartTime.setCaption("外勤时间");
                tvReason.setText("外勤事由");
                etReason.setHint("请输入外勤事由");
                csStartTime.setVisibility(View.VISIBLE);
                csEndTime.setVisibility(View.GONE);
                ctTotalTimes.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);
                // The field-work time also comes from "datetime", and taps on the start row are
                // ignored for this type as well.
                csStartTime.setValue(getBundleValue("datetime"));
                break;
            default:
                break;
        }


    }

    private String work_time;
    /**
     * Prefills default working-day times, then wires the time rows and the four clear-all buttons.
     * It runs before initUI, so the type test at its top sees the field default 1 and the prefill
     * always runs, while the click handlers read mType at tap time.
     */
    private void initListener() {
        if (mType <= 4 || mType == Constants.OFFICE.离职 || mType == Constants.OFFICE.借还 || mType == Constants.OFFICE.调岗) {
            // Same string comparisons as in initAudit; calcTimeDiff then fills the total from the
            // two prefilled rows.
            if (DateUtils.getTime().compareTo(DateUtils.getSystemDate() + " "+ work_time) > 0) {
                csStartTime.setValue(DateUtils.getTime());
                csEndTime.setValue(DateUtils.getSystemDate() + " "+ work_off_time);
            } else {
                csStartTime.setValue(DateUtils.getSystemDate() + " "+ work_time);
                csEndTime.setValue(DateUtils.getSystemDate() + " "+ work_off_time);
            }
            if (DateUtils.getTime().compareTo(DateUtils.getSystemDate() + " "+ work_off_time) > 0) {
                csStartTime.setValue(DateUtils.getCalendar(DateUtils.getNextDay(1)) + " "+ work_time);
                csEndTime.setValue(DateUtils.getCalendar(DateUtils.getNextDay(1)) + " "+ work_off_time);
            }
            calcTimeDiff();
        }
        csStartTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two types keep the start time taken from their extras.
                if (mType == Constants.OFFICE.补签) {
                    return;
                }
                if(mType == Constants.OFFICE.外勤)
                    return;
                // Types numbered 4 or below and 离职, 借还 and 调岗 use the checked picker, which
                // refuses times before now and snaps to working hours; the other types take any
                // picked time unchanged.
                if (mType <= 4 || mType == Constants.OFFICE.离职 || mType == Constants.OFFICE.借还 || mType == Constants.OFFICE.调岗) {
                    showTimePicker(csStartTime, "1");
                } else {
                    showTimePicker(csStartTime);
                }
            }
        });
        csEndTime.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType <= 4 || mType == Constants.OFFICE.离职 || mType == Constants.OFFICE.借还 || mType == Constants.OFFICE.调岗) {
                    showTimePicker(csEndTime, "2");
                } else {
                    showTimePicker(csEndTime);
                }
            }
        });
        // Each clear button empties one list through initDialog after confirmation.
        ivDeleteAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(deptUserRes1, personAdapterAudit1);
            }
        });
        ivDeleteAudit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(deptUserRes2, personAdapterAudit2);
            }
        });
        ivDeleteAudit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(deptUserRes3, personAdapterAudit3);
            }
        });
        ivDeleteCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog(deptUserResCc, personAdapterCc);
            }
        });
    }

    /**
     * After confirmation the list is emptied (removeAll of itself removes every entry) and a new
     * placeholder is added, so the add tile remains and doSave finds no people in that list.
     */
    public  void initDialog(List<DeptUserRes> deptUserRes ,CcPersonAdapter ccPersonAdapter){
        InfoDialog dialog = new InfoDialog(mContext, "", "是否删除全部人员？");
        dialog.setCancelButtonText("取消");
        dialog.setConfirmButtonText("确认");
        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                deptUserRes.removeAll(deptUserRes);
                deptUserRes.add(new DeptUserRes(-1));
                ccPersonAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    private void initPhotoAdapter() {
        // Three columns; the decoration is added only when none exists, so calling this again does
        // not stack extra spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(layoutManager);
        if (rvImages.getItemDecorationCount() == 0) {
            rvImages.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        }
        mImageGridAdapter = new ImageGridAdapter(this, mDataList, new ImageGridAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteButtonClick(ImageInfoEntity item) {
                // When the grid holds nine entries and the last is not the add tile, a new tile is
                // appended before the deletion, so removing one picture brings back the way to add
                // another. The loop breaks right after removing, which avoids
                // ConcurrentModificationException from the for-each iterator.
                if (mDataList.size() == 9 && !mDataList.get(mDataList.size() - 1).isAddButton()) {
                    mDataList.add(new ImageInfoEntity(true));
                }
                for (ImageInfoEntity user : mDataList) {
                    if (user.getId().equals(item.getId())) {
                        mDataList.remove(item);
                        break;
                    }
                }
                mImageGridAdapter.notifyDataSetChanged();
            }
        }, true);
        rvImages.setAdapter(mImageGridAdapter);
        mImageGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile opens PictureSelector: 外勤 bills must take photos with the
                // camera, other types choose from the gallery. Both allow up to 9 images, compress
                // them, and return under PictureConfig.CHOOSE_REQUEST.
                if (mImageGridAdapter.getItem(position).isAddButton()) {
                    PictureSelector pictureSelector = PictureSelector.create(OfficeAddActivity.this);
                    if (mType == Constants.OFFICE.外勤) {
                        pictureSelector.openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isUseCustomCamera(false)
                                .isWithVideoImage(false)//照片视频一起
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .maxVideoSelectNum(1)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .isPreviewImage(true)// 是否可预览图片
                                .isPreviewVideo(true)// 是否可预览视频
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                .imageFormat(getImageFormat())// 拍照保存图片格式后缀,默认jpeg
                                .compressQuality(100)
                                .recordVideoSecond(60)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoQuality(1)// 视频录制质量 0 or 1
                                .compress(true)// 是否压缩
                                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        pictureSelector.openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isUseCustomCamera(false)
                                .isWithVideoImage(false)//照片视频一起
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .maxVideoSelectNum(1)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .isPreviewImage(true)// 是否可预览图片
                                .isPreviewVideo(true)// 是否可预览视频
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                .imageFormat(getImageFormat())// 拍照保存图片格式后缀,默认jpeg
                                .compressQuality(100)
                                .recordVideoSecond(60)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoQuality(1)// 视频录制质量 0 or 1
                                .compress(true)// 是否压缩
                                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            }
        });
    }

    /**
     * From API level Q on this gives a MIME type string, before it a file suffix; both name PNG.
     */
    private String getImageFormat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "image/png";
        }
        return ".png";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key stops CoreService; super still handles the key, so the activity closes
        // as usual.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent stopIntent = new Intent(this, CoreService.class);
                stopService(stopIntent);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btnSubmit, R.id.ivCC, R.id.ivAuditBy, R.id.ivAuditBy1, R.id.ivScan, R.id.tv_start_service})
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onViewClicked(View view) {
        if (!checkDoubleClick()) {   //点击过快屏蔽
            return;
        }
        switch (view.getId()) {
            // isRunning chooses start or stop; when starting, a network status of 2 from
            // StringUtils.getNetworkStatus blocks it with a toast.
            case R.id.tv_start_service:
                LogUtils.logD(TAG, "服务是否在运行：" + isRunning);
                if (isRunning) {
                    if (StringUtils.getNetworkStatus(OfficeAddActivity.this) == 2) {
                        ToastUtil.showShortToast("当前网络为数据流量请使用WiFi");
                        return;
                    }
                    LogUtils.logD(TAG, "您点击了启动服务");
                    ToastUtil.showShortToast("巨能评文件共享启动");
                    Intent startIntent = new Intent(this, CoreService.class);
                    startService(startIntent);
                } else {
                    LogUtils.logD(TAG, "您点击了停止服务");
                    ToastUtil.showShortToast("巨能评文件共享停止");
                    Intent stopIntent = new Intent(this, CoreService.class);
                    stopService(stopIntent);
                }
                break;
            // The copy picker opens without the cached tree or current list, but with the selected
            // project numbers as biz_no; its answer replaces the whole copy list under 1002.
            case R.id.ivCC:
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intentCC = new Intent(this, DepartmentSelectorActivity.class);
                intentCC.putExtra("chooseMode", true);
                intentCC.putExtra("biz_no", mRequest.getBiz_no());
                startActivityForResult(intentCC, 1002);
                break;
            // The header buttons open the picker directly, without the cached tree, and answer
            // under the same codes as the placeholder tiles, so a result replaces that level's
            // list.
            case R.id.ivAuditBy:
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intent = new Intent(this, DepartmentSelectorActivity.class);
                intent.putExtra("chooseMode", true);
                startActivityForResult(intent, 1003);
                break;
            case R.id.ivAuditBy1:
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intent1 = new Intent(this, DepartmentSelectorActivity.class);
                intent1.putExtra("chooseMode", true);
                startActivityForResult(intent1, 103);
                break;
            case R.id.ivAuditBy2:
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                Intent intent2 = new Intent(this, DepartmentSelectorActivity.class);
                intent2.putExtra("chooseMode", true);
                startActivityForResult(intent2, 104);
                break;
            // With the report box checked, only the report's MD5 is sent here; the chain through
            // get_gz_md5, and uploadGz with upload_gz_ok when needed, ends in doSave. Without the
            // box, doSave runs at once.
            case R.id.btnSubmit:
                if (chkCJSBG.isChecked()) {
                    if (path == null) {
                        ToastUtil.showShortToast("电子报告为空");
                        return;
                    }
                    String fileMd5 = FileUtils.getFileMD51(new File(path));//输入文件，获取MD5
                    List<String> md5S = new ArrayList<>();
                    md5S.add(fileMd5);
                    FileCheckReq req = new FileCheckReq();
                    req.setMultiFileMD5(md5S);
                    mPresenter.CheckGzFileMD5(req);
                } else {
                    doSave();
                }
                break;
            // The scanned text returns under 1006 and is put into the reason.
            case R.id.ivScan:
                Intent intents = new Intent(this, QRCodeScanActivity.class);
                startActivityForResult(intents, 1006);
                break;
        }
    }

    /**
     * Validates and submits the bill in three stages: required server rows are checked, the
     * attachments and the type-specific fields are copied into mRequest, and the approver lists
     * are turned into id strings and checked against the number of visible levels. Any failed
     * check shows a toast and returns with nothing sent. It is also the last step of the report
     * upload chain, called again from upload_gz_ok and get_gz_md5.
     */
    private void doSave() {
            // Existing bills skip the required-row checks.
            if (getBundleValue("office_type").equals("office_info")) {

            } else {
                for (int i = 0; i < mOfficeAddAdapter.getData().size(); i++) {
                    // Only rows flagged is_default are required; 报销 bills use their own rule set.
                    if (mOfficeAddAdapter.getData().get(i).isIs_default() == true) {
                        if (mType == Constants.OFFICE.报销) {
                            switch (mOfficeAddAdapter.getData().get(i).getUi_type()) {
                                case "danxuan":
                                    // These checks read selectValue, the view of the row tapped
                                    // last, not row i's own view; a null selectValue means no row
                                    // was tapped yet.
                                    if (selectValue == null) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    } else if (TextUtils.isEmpty(selectValue.getText().toString())) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    if (edit.equals("")) {
                                        // The amount row is expected right after the choice row,
                                        // so its label is read at i + 1; a choice row at the end
                                        // of the list would make that index go out of range.
                                        ToastUtil.showShortToast("请输入" + mOfficeAddAdapter.getData().get(i + 1).getLabel().toString());
                                        return;
                                    }
                                    break;
                                case "shuru":
                                    if (edit.equals("")) {
                                        ToastUtil.showShortToast("请输入" + mOfficeAddAdapter.getData().get(i + 1).getLabel().toString());
                                        return;
                                    }
                                    break;
                                // A project row counts as filled once biz_no is set in the
                                // request.
                                case "list_biz_no":
                                    if (mRequest.getBiz_no() == null) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    break;
                            }
                            switch (mOfficeAddAdapter.getData().get(i).getValue()) {
                                case "basic_wage":
                                    if (basic_wage.equals("")) {
                                        ToastUtil.showShortToast("请输入" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    break;
                            }
                        } else {
                            switch (mOfficeAddAdapter.getData().get(i).getUi_type()) {
                                case "danxuan":
                                case "list_biz_no":
                                case "biz_no":
                                    if (selectValue == null) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    } else if (TextUtils.isEmpty(selectValue.getText().toString())) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    // For 外出 and 出差 the traffic row and the project row are
                                    // expected at i + 1 and i + 2, and their values are read from
                                    // the request rather than from the views.
                                    if (mType == Constants.OFFICE.外出 || mType == Constants.OFFICE.出差) {
                                        if (mRequest.getTraffic_tool() == null) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i + 1).getLabel().toString());
                                            return;
                                        } else if (mRequest.getBiz_no() == null) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i + 2).getLabel().toString());
                                            return;
                                        }
                                    }
                                    if (mType == Constants.OFFICE.加班) {
                                        if (mRequest.getBiz_no() == null) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                            return;
                                        }
                                    }
                                    if (mType == Constants.OFFICE.送达 || mType == Constants.OFFICE.借还) {
                                        if (mRequest.getBiz_no() == null) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i + 1).getLabel().toString());
                                            return;
                                        }
                                    }
                                    if (mType == Constants.OFFICE.调岗) {
                                        if (mRequest.getBasic_wage() == null) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i + 1).getLabel().toString());
                                            return;
                                        }
                                    }
                                    break;
                                case "shuru":
                                    if (edit.equals("")) {
                                        ToastUtil.showShortToast("请输入" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    break;
                                case "dept":
                                    if (mRequest.getHand_person() == null) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    break;
                                case "hand_person":
                                    if (mRequest.getHand_person() == null) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    break;
                                // 离职 and 调岗 only need job_date from showTime; other types need
                                // both time rows and a non-empty total, which stays empty while
                                // DateUtils.dateDiff returns an empty string.
                                case "date":
                                    if (mType == Constants.OFFICE.离职) {
                                        if (job_date.equals("")) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                            return;
                                        }
                                        break;
                                    }
                                    if (mType == Constants.OFFICE.调岗) {
                                        if (job_date.equals("")) {
                                            ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                            return;
                                        }
                                        break;
                                    }
                                    if (TextUtils.isEmpty(csStartTime.getValue())) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i).getLabel().toString());
                                        return;
                                    }
                                    if (TextUtils.isEmpty(csEndTime.getValue())) {
                                        ToastUtil.showShortToast("请选择" + mOfficeAddAdapter.getData().get(i + 1).getLabel().toString());
                                        return;
                                    }
                                    if (ctTotalTimes.getValue().equals("")) {
                                        ToastUtil.showShortToast("请假时长不能为0");
                                        return;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

        // Only grid entries with a non-empty image URL become attachments, each with an empty
        // first field, its file name and its URL.
        List<OfficeAttachmentEntity> attachments_list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (!TextUtils.isEmpty(mDataList.get(i).getImgUrl())) {

                attachments_list.add(new OfficeAttachmentEntity("", mDataList.get(i).getFilename(), mDataList.get(i).getImgUrl()));
            }
        }

        mRequest.setAttachments(attachments_list);
        // The type decides which fields are sent. Types without their own time rows send the
        // current system time as both start and end.
        switch (mType) {
            case Constants.OFFICE.请假:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入请假事由");
                    return;
                }
                mRequest.setStart_time(csStartTime.getValue());
                mRequest.setEnd_time(csEndTime.getValue());
                mRequest.setReason(etReason.getText().toString());
                mRequest.setTimes(ctTotalTimes.getValue());
                break;
            case Constants.OFFICE.外出:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入外出事由");
                    return;
                }
                mRequest.setStart_time(csStartTime.getValue());
                mRequest.setEnd_time(csEndTime.getValue());
                mRequest.setReason(etReason.getText().toString());
                mRequest.setTimes(ctTotalTimes.getValue());
                break;
            case Constants.OFFICE.出差:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入出差事由");
                    return;
                }
                mRequest.setStart_time(csStartTime.getValue());
                mRequest.setEnd_time(csEndTime.getValue());
                mRequest.setReason(etReason.getText().toString());
                mRequest.setTimes(ctTotalTimes.getValue());
                break;
            case Constants.OFFICE.加班:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入加班事由");
                    return;
                }
                mRequest.setStart_time(csStartTime.getValue());
                mRequest.setEnd_time(csEndTime.getValue());
                mRequest.setReason(etReason.getText().toString());
                mRequest.setTimes(ctTotalTimes.getValue());
                break;
            case Constants.OFFICE.报销:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入报销事由");
                    return;
                }
                // The amount comes from the text row through SaveEdit, the wage from SaveText.
                mRequest.setAmount(edit);
                mRequest.setBasic_wage(basic_wage);
                mRequest.setReason(etReason.getText().toString());
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                break;
            case Constants.OFFICE.送达:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入接收人信息");
                    return;
                }
                mRequest.setAudit_title(edit);
                mRequest.setReason(etReason.getText().toString());
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                break;
            case Constants.OFFICE.预支:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入预支事由");
                    return;
                }
                mRequest.setAmount(edit);
                mRequest.setReason(etReason.getText().toString());
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                break;
            case Constants.OFFICE.盖章:
                // A checked report box skips the copies and reason checks; the copies count is
                // still parsed from edit, and the report URL from the upload chain goes into
                // job_new.
                if (chkCJSBG.isChecked()) {

                } else {
                    if (StringUtils.toInt(edit) == 0) {
                        ToastUtil.showShortToast("请输入盖章份数");
                        return;
                    }
                    if (TextUtils.isEmpty(etReason.getText().toString())) {
                        ToastUtil.showShortToast("请输入盖章事由");
                        return;
                    }
                }
                mRequest.setQty(StringUtils.toInt(edit));
                mRequest.setReason(etReason.getText().toString());
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                mRequest.setJob_new(file_url);
                break;
            case Constants.OFFICE.借还:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入借用事由");
                    return;
                }
                mRequest.setStart_time(csStartTime.getValue());
                mRequest.setEnd_time(csEndTime.getValue());
                mRequest.setReason(etReason.getText().toString());
                mRequest.setTimes(ctTotalTimes.getValue());
                break;
            case Constants.OFFICE.调岗:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入调岗事由");
                    return;
                }
                // 调岗 sends job_date, the total and the new post text from edit, stamped with the
                // current time.
                mRequest.setJob_date(job_date);
                mRequest.setReason(etReason.getText().toString());
                mRequest.setTimes(ctTotalTimes.getValue());
                mRequest.setJob_new(edit);
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                break;
            case Constants.OFFICE.离职:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入离职原由");
                    return;
                }
                // 离职 uses job_date as start and end, so the chosen leaving time is also the bill's
                // period.
                mRequest.setJob_date(job_date);
                mRequest.setReason(etReason.getText().toString());
                mRequest.setStart_time(job_date);
                mRequest.setEnd_time(job_date);
                break;
            case Constants.OFFICE.其他:
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入审批事由");
                    return;
                }
                mRequest.setReason(etReason.getText().toString());
                mRequest.setAudit_title(edit);
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                break;
            case Constants.OFFICE.补签:
                // Start and end are both the fixed punch time. When a kq_type extra is present,
                // the reason starts with kq_type and kq_time on their own line, followed by the
                // typed reason; sort_id comes from the "id" extra.
                mRequest.setStart_time(csStartTime.getValue());
                mRequest.setEnd_time(csStartTime.getValue());
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    ToastUtil.showShortToast("请输入补卡理由");
                    return;
                }
                if (!getBundleValue("kq_type").equals("")) {
                    mRequest.setReason(getBundleValue("kq_type") + getBundleValue("kq_time") + "\n" + etReason.getText().toString());
                } else {
                    mRequest.setReason(etReason.getText().toString());
                }
                mRequest.setSort_id(getBundleIntValue("id"));
                break;
            case Constants.OFFICE.项目终止:
                // 项目终止 sends the reason without an emptiness check and takes the project from the
                // pj_no extra.
                mRequest.setReason(etReason.getText().toString());
                mRequest.setBiz_no(StringUtils.getString(getBundleValue("pj_no")));
                mRequest.setStart_time(DateUtils.getSystemDateTime());
                mRequest.setEnd_time(DateUtils.getSystemDateTime());
                break;
            case Constants.OFFICE.外勤:
                // 外勤打卡
                if (TextUtils.isEmpty(etReason.getText().toString())) {
                    // Field-work bills need both a reason and at least one attachment.
                    ToastUtil.showShortToast("请输入外勤事由");
                    return;
                }
                if(mRequest.getAttachments().size() == 0){
                    ToastUtil.showShortToast("请上传外勤证明材料！");
                    return;
                }
                Bundle bundle = getIntent().getExtras();
                // String.valueOf of a double cannot be null, and Bundle.getDouble gives 0.0 for a
                // missing key, so of the three checks below only a missing address can stop the
                // submit.
                String latitude = String.valueOf(bundle.getDouble("latitude"));
                String longitude = String.valueOf(bundle.getDouble("longitude"));
                address = bundle.getString("address");
                if (latitude == null | longitude == null | address == null) {  //无定位信息
                    ToastUtil.showShortToast("获取定位信息失败,请重新打卡");
                    return;
                }
                int kq_id = getBundleIntValue("kq_id");
                // kq_id 0 marks the first punch. office_kq records it, and kq_ok then fills
                // sort_id and the reason from the returned record before submitting. Otherwise the
                // "item" extra supplies them and the bill is submitted below with its approvers.
                if (kq_id == 0) {   //第一次打卡
                    // Leaving Kq false lets the rest of doSave validate the approvers and store
                    // them in mRequest before office_kq is called at the end; kq_ok then completes
                    // the request and sends it.
                    Kq = false;
                } else{
                    // For a later punch the record comes from the "item" extra; the phone vibrates
                    // as in kq_ok, and the reason is assembled the same way. Types 2 and 3 add a
                    // minute count, so 5 minutes of type 2 with a typed reason gives "迟到5分钟", the
                    // address and the typed text on three lines.
                    OfficeStatisticsEntity.StatisticsData.ListDTO item = (OfficeStatisticsEntity.StatisticsData.ListDTO) getIntent().getSerializableExtra("item");
                    playBeepSoundAndVibrate();
                    mRequest.setStart_time(getBundleValue("datetime"));
                    mRequest.setEnd_time(getBundleValue("datetime"));
                    mRequest.setSort_id(item.getKq_id());
                    String reason = "";
                    if (item.getType() == 2) { //迟到
                        reason = "迟到" + item.getLeave_minute() + "分钟";
                    } else if (item.getType() == 3) {
                        reason = "早退" + item.getLeave_minute() + "分钟";
                    }
                    if (TextUtils.isEmpty(etReason.getText().toString())) {
                        if(reason.equals("") ){
                            mRequest.setReason(address);
                        }else {
                            mRequest.setReason(reason + "\n" + address);
                        }
                    }else {
                        if( reason.equals("") ){
                            mRequest.setReason(address + "\n" + etReason.getText().toString());
                        }else {
                            mRequest.setReason(reason + "\n" + address + "\n" + etReason.getText().toString());
                        }

                    }
                }
                break;
        }

        // 审批流程
        String audit_by1 = "";
        // Each non-placeholder id is written with a trailing comma, so people 12 and 30 give
        // "12,30,"; the id -1 placeholder is skipped.
        for (DeptUserRes map : deptUserRes1) {
            if (map.getId() == -1) continue;
            audit_by1 += map.getId() + ",";
        }

        String audit_by2 = "";
        for (DeptUserRes map : deptUserRes2) {
            if (map.getId() == -1) continue;
            audit_by2 += map.getId() + ",";
        }
        String audit_by3 = "";
        for (DeptUserRes map : deptUserRes3) {
            if (map.getId() == -1) continue;
            audit_by3 += map.getId() + ",";
        }

        String cc = "";
        for (DeptUserRes map : deptUserResCc) {
            if (map.getId() == -1) continue;
            cc += map.getId() + ",";
        }

        // An empty first level always stops the submit; levels 2 and 3 are required only while
        // their rows are visible, as set by auditShow and the add and remove buttons.
        if (audit_by1 == "") {
            ToastUtil.showShortToast("请选择一级审批人");
            return;
        } else if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.VISIBLE & mLinAudit3.getVisibility() == View.GONE) {
            if (audit_by2 == "") {
                ToastUtil.showShortToast("请选择二级审批人");
                return;
            }
        } else if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() == View.VISIBLE & mLinAudit3.getVisibility() == View.VISIBLE) {
            if (audit_by2 == "") {
                ToastUtil.showShortToast("请选择二级审批人");
                return;
            } else if (audit_by3 == "") {
                ToastUtil.showShortToast("请选择三级审批人");
                return;
            }
        }
        // The type number goes out as a string; empty levels are sent as null instead of an empty
        // string.
        mRequest.setBill_type("" + mType);
        if (!audit_by1.equals("")) {
            mRequest.setAudit_by1(audit_by1);
        } else {
            mRequest.setAudit_by1(null);
        }
        if (!audit_by2.equals("")) {
            mRequest.setAudit_by2(audit_by2);
        } else {
            mRequest.setAudit_by2(null);
        }
        if (!audit_by3.equals("")) {
            mRequest.setAudit_by3(audit_by3);
        } else {
            mRequest.setAudit_by3(null);
        }

        // cc may be empty, since copy recipients are not checked.
        mRequest.setCc_by(cc);

        // A first field-work punch (type 16) submits through office_kq and then kq_ok. Kq false
        // sends the punch here, after the approver checks, instead of a second submission.
        if (Kq == false) {
            // Coordinates are read again from the extras with 0 as default; address was set from
            // the extras above.
            mPresenter.office_kq(String.valueOf(getIntent().getDoubleExtra("latitude", 0)), String.valueOf(getIntent().getDoubleExtra("longitude", 0)), address, null);
            return;
        }
        // Sends the completed request; office_add_ok handles success.
        mPresenter.office_add(mRequest);
    }

    /**
     * For seal bills, or when the action extra is "开票", a checked report box closes the screen at
     * once, before any result is set. Otherwise a new screen of type 送达 opens with the project
     * number taken from the pj_no extra or the last tapped row, and this screen then returns
     * RESULT_OK with the year and month extras.
     */
    @Override
    public void office_add_ok() {
        if (mType == Constants.OFFICE.盖章 || getBundleValue("action").equals("开票")) {
            if (chkCJSBG.isChecked()) {
                finish();
                return;
            } else {
                Intent intent = new Intent(OfficeAddActivity.this, OfficeAddActivity.class);
                if (!getBundleValue("pj_no").equals("")) {
                    intent.putExtra("project_no", getBundleValue("pj_no"));
                } else if (selectValue != null) {
                    intent.putExtra("project_no", selectValue.getText().toString());
                }
                intent.putExtra("type", Constants.OFFICE.送达);
                startActivity(intent);
            }
        }
        ToastUtil.showShortToast("提交成功！");
        Intent returnIntent = new Intent();
        returnIntent.putExtra("year", getBundleValue("year"));
        returnIntent.putExtra("month", getBundleValue("month"));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Vibrates for 500 ms when a punch is submitted.
     */
    private void playBeepSoundAndVibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    /**
     * Second step of a first field-work punch: the new punch record from getLast gives sort_id
     * and, for results 2 and 3, a late or early minute count that leads the reason, followed by
     * the address and any typed text on separate lines. The returned work hours and attendance
     * group (as JSON) are saved to preferences, and mRequest, whose approvers doSave already
     * filled, is sent.
     */
    @Override
    public void kq_ok(KqEntity res) {
        playBeepSoundAndVibrate();
        mRequest.setStart_time(getBundleValue("datetime"));
        mRequest.setEnd_time(getBundleValue("datetime"));
        mRequest.setSort_id(res.getLast().getId());
        String reason = "";
        if (res.getLast().getResult() == 2) { //迟到
            reason = "迟到" + res.getLast().getLate_leave_minute() + "分钟";
        } else if (res.getLast().getResult() == 3) {
            reason = "早退" + res.getLast().getLate_leave_minute() + "分钟";
        }
        if (TextUtils.isEmpty(etReason.getText().toString())) {
            if(reason.equals("") ){
                mRequest.setReason(address);
            }else {
                mRequest.setReason(reason + "\n" + address);
            }
        }else {
            if( reason.equals("") ){
                mRequest.setReason(address + "\n" + etReason.getText().toString());
            }else {
                mRequest.setReason(reason + "\n" + address + "\n" + etReason.getText().toString());
            }

        }

        PreferencesManager.getInstance(this).setWorkTime(res.getWorkTime());
        PreferencesManager.getInstance(this).setOffWorkTime(res.getOffWorkTime());
        // 打卡考勤组
        PreferencesManager.getInstance(this).setOfficeKqGroup(
                new Gson().toJson(res.getOfficeKqGroupModel())
        );

        mPresenter.office_add(mRequest);
    }

    ListSelectDialog dialog;

    /**
     * A null or empty answer only shows a toast and leaves deptList unchanged, so the next tap
     * fetches again. Otherwise the tree is cached and the picker opens with the request code and
     * list supplied by initList; chooseMode is set only when a list was given, so the hand_person
     * row, which passes null, opens without it.
     */
    @Override
    public void dept_user_list_ok(List<DeptUserRes> res, int requestCode, List<DeptUserRes> deptUserResCc) {
        if (res == null || res.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
        } else {
            deptList = res;
            Intent intent = new Intent(OfficeAddActivity.this, DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) res);
            intent.putExtra("list", (Serializable) deptUserResCc);
            if (deptUserResCc != null) {
                intent.putExtra("chooseMode", true);
            }
            if (mType == Constants.OFFICE.盖章) {
                intent.putExtra("entry_type", "seal");
            } else {
                intent.putExtra("entry_type", "office");
            }
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Each uploaded file becomes a grid tile with a random id, its URL as image and source, and
     * the returned table name as file name. Each is inserted at index 0, so files appear in
     * reverse of the returned order: a, b become b, a.
     */
    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> list) {
        Log.e(TAG, "upload_ok: " +new Gson().toJson(list));
        for (int i = 0; i < list.size(); i++) {
            ImageInfoEntity info = new ImageInfoEntity();
            info.setId(UUID.randomUUID().toString());
            info.setAddButton(false);
            info.setImgUrl(list.get(i).getFile_url());
            info.setSource_image(list.get(i).getFile_url());
            info.setFilename(list.get(i).getTable_name());
            mDataList.add(0, info);
            mImageGridAdapter.notifyDataSetChanged();

        }
        Log.e(TAG, "upload_ok1: " +new Gson().toJson(mDataList));
    }

    /**
     * The MD5 reply is only logged; the whole fileDTOS list built from the last picture pick is
     * then uploaded, and upload_ok adds the results to the grid.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> list) {
        Log.e(TAG, "get_md5: "+new Gson().toJson(list));
        AllFileUploadReq req = new AllFileUploadReq();
        req.setMultiFile(fileDTOS);
        mPresenter.upload(req);
    }

    /**
     * The report is now stored; its URL is kept for job_new and doSave resumes the submit that the
     * report box had routed through the upload.
     */
    @Override
    public void upload_gz_ok(UploadDownloadEntity res) {
        ToastUtil.showShortToast("上传成功");
        file_url = res.getFile_url();
        doSave();
    }

    /**
     * Second step of the report chain. A null URL in the first entry leads to an upload, continued
     * by upload_gz_ok; otherwise the returned URL is reused and doSave runs at once. The list must
     * hold at least one entry.
     */
    @Override
    public void get_gz_md5(List<UploadMd5Entity.DataDTO> list) {
        if (list.get(0).getFile_url() == null) {
            FileUploadReq req = new FileUploadReq();
            // With a data URI the base64 is read from the decoded path in url under a fixed
            // user-visible name, and the project number must come from the last tapped row.
            if (uri != null) {
                String imageBase64 = null;
                try {
                    // A failed read is only printed, so the request goes out with a null body.
                    imageBase64 = StringUtils.encodeBase64File(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                req.setFileBase64(imageBase64);  /*{base64编码}*/
                req.setFile_name_user("电子报告");
                if (selectValue == null) {
                    ToastUtil.showShortToast("项目流水号为空");
                    return;
                } else {
                    if (selectValue.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("项目流水号为空");
                        return;
                    } else {
                        req.setProject_no(selectValue.getText().toString());    /*{项目编号}*/
                    }
                }
            } else {
                // With a chosen file, the body comes from the file field, the name is the file
                // name with ".docx" removed, and the project number comes from the pj_no extra or
                // else the last tapped row.
                if (path == null) {
                    ToastUtil.showShortToast("请选择上传电子报告");
                    return;
                }
                req.setFileBase64(StringUtils.fileToBase64(file));  /*{base64编码}*/
                req.setFile_name_user(StringUtils.getFileName(path).replace(".docx",""));
                if (!getBundleValue("pj_no").equals("")) {
                    req.setProject_no(getBundleValue("pj_no"));    /*{项目编号}*/
                } else {
                    if (selectValue == null) {
                        ToastUtil.showShortToast("项目流水号为空");
                        return;
                    } else {
                        if (selectValue.getText().toString().isEmpty()) {
                            ToastUtil.showShortToast("项目流水号为空");
                            return;
                        } else {
                            req.setProject_no(selectValue.getText().toString());    /*{项目编号}*/
                        }
                    }
                }
            }
            mPresenter.uploadGz(req);
        } else {
            ToastUtil.showShortToast("上传成功");
            file_url = list.get(0).getFile_url();
            doSave();
        }
    }

    @Override
    public void get_dict(String type, List<DictEntity> res) {
    }

    @Override
    public void file_ip_ok(String res) {
        ToastUtil.showShortToast(res);
    }

    /**
     * Saves the returned file as its name plus ".pdf" and opens it, then makes tvFile repeat the
     * same download on each tap.
     */
    @Override
    public void downloadFile(FileDownloadEntity res) {
        ToastUtil.showShortToast("下载成功");
        downlaodFile(res.getFile_url(), res.getFile_name() + ".pdf");
        tvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downlaodFile(res.getFile_url(), res.getFile_name() + ".pdf");
            }
        });
    }

    @Override
    public void get_office_info_error() {

    }

    /**
     * Any error code only replaces the hint with a reload message.
     */
    @Override
    public void getError(int code) {
        tvAuditHint.setText("页面初始化失败请重新加载");
    }

    /**
     * Lets the presenter tie its streams to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void get_by_id(SurveySearchEntity data) {

    }

    /**
     * Number of approval levels beyond the first that the add button has reached: 0 for one level,
     * 1 for two, 2 for three. auditShow presets it and auditRemove resets it; values above 2 only
     * count extra taps past the limit.
     */
    int count = 0;

    /**
     * Shows as many level rows as there are default approver groups (0 or 1 both give one row) and
     * re-installs the add and remove listeners, which are the same in every case. Presetting count
     * makes the next add reveal the next hidden level: with j = 2 count becomes 1, the first tap
     * raises it to 2 and shows level 3, a second tap gives 3 and the limit toast. Cases 0 and 1
     * leave count as it is, and more than 3 groups changes nothing.
     */
    public void auditShow(int j) {
        switch (j) {
            case 0:
            case 1:
                mLinAudit1.setVisibility(View.VISIBLE);
                mLinAudit2.setVisibility(View.GONE);
                mLinAudit3.setVisibility(View.GONE);
                //添加审批级别
                mAddImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // count 1 reveals level 2 with a fresh placeholder list; count 2 reveals
                        // level 3 the same way.
                        count++;
                        if (count == 1) {
                            deptUserRes2.clear();
                            mLinAudit2.setVisibility(View.VISIBLE);
                            deptUserRes2.add(new DeptUserRes(-1));
                            personAdapterAudit2.setNewData(deptUserRes2);
                            personAdapterAudit2.notifyDataSetChanged();
                            tvAuditHint.setText("当前审批流程为二级审批");
                            tvAudit1.setText("初审人员");
                            tvAudit2.setText("终审人员");
                        } else if (count == 2) { //添加三级审批
                            deptUserRes3.clear();
                            mLinAudit3.setVisibility(View.VISIBLE);
                            deptUserRes3.add(new DeptUserRes(-1));
                            personAdapterAudit3.setNewData(deptUserRes3);
                            personAdapterAudit3.notifyDataSetChanged();
                            tvAuditHint.setText("当前审批流程为三级审批");
                            tvAudit1.setText("初审人员");
                            tvAudit2.setText("复审人员");
                            tvAudit3.setText("终审人员");
                        } else if (count > 2) {
                            ToastUtil.showShortToast("最多添加三级审批");
                        }
                    }
                });
                //删除审批
                mRemoveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    auditRemove();
                    }
                });
                break;
            case 2:
                count = 1;
                mLinAudit1.setVisibility(View.VISIBLE);
                mLinAudit2.setVisibility(View.VISIBLE);
                mLinAudit3.setVisibility(View.GONE);
                //添加审批级别
                mAddImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        count++;
                        if (count == 1) {
                            deptUserRes2.clear();
                            mLinAudit2.setVisibility(View.VISIBLE);
                            deptUserRes2.add(new DeptUserRes(-1));
                            personAdapterAudit2.setNewData(deptUserRes2);
                            personAdapterAudit2.notifyDataSetChanged();
                            tvAuditHint.setText("当前审批流程为二级审批");
                            tvAudit1.setText("初审人员");
                            tvAudit2.setText("终审人员");
                        } else if (count == 2) { //添加三级审批
                            deptUserRes3.clear();
                            mLinAudit3.setVisibility(View.VISIBLE);
                            deptUserRes3.add(new DeptUserRes(-1));
                            personAdapterAudit3.setNewData(deptUserRes3);
                            personAdapterAudit3.notifyDataSetChanged();
                            tvAuditHint.setText("当前审批流程为三级审批");
                            tvAudit1.setText("初审人员");
                            tvAudit2.setText("复审人员");
                            tvAudit3.setText("终审人员");
                        } else if (count > 2) {
                            ToastUtil.showShortToast("最多添加三级审批");
                        }
                    }
                });
                //删除审批
                mRemoveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        auditRemove();
                    }
                });
                break;
            case 3:
                count = 2;
                mLinAudit1.setVisibility(View.VISIBLE);
                mLinAudit2.setVisibility(View.VISIBLE);
                mLinAudit3.setVisibility(View.VISIBLE);
                //添加审批级别
                mAddImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        count++;
                        if (count == 1) {
                            deptUserRes2.clear();
                            mLinAudit2.setVisibility(View.VISIBLE);
                            deptUserRes2.add(new DeptUserRes(-1));
                            personAdapterAudit2.setNewData(deptUserRes2);
                            personAdapterAudit2.notifyDataSetChanged();
                            tvAuditHint.setText("当前审批流程为二级审批");
                            tvAudit1.setText("初审人员");
                            tvAudit2.setText("终审人员");
                        } else if (count == 2) { //添加三级审批
                            deptUserRes3.clear();
                            mLinAudit3.setVisibility(View.VISIBLE);
                            deptUserRes3.add(new DeptUserRes(-1));
                            personAdapterAudit3.setNewData(deptUserRes3);
                            personAdapterAudit3.notifyDataSetChanged();
                            tvAuditHint.setText("当前审批流程为三级审批");
                            tvAudit1.setText("初审人员");
                            tvAudit2.setText("复审人员");
                            tvAudit3.setText("终审人员");
                        } else if (count > 2) {
                            ToastUtil.showShortToast("最多添加三级审批");
                        }
                    }
                });
                //删除审批
                mRemoveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        auditRemove();
                    }
                });
                break;
        }
    }

    /**
     * Hides the highest visible level, empties its adapter data and sets count to match what
     * remains, so the next add reveals that level again. With only level 1 visible it refuses and
     * resets count to 0.
     */
    public void auditRemove() {
        if (mLinAudit1.getVisibility() == View.VISIBLE & mLinAudit2.getVisibility() ==
                View.GONE & mLinAudit3.getVisibility() == View.GONE) {
            ToastUtil.showShortToast("最少保留一级审批");
            tvAuditHint.setText("当前审批流程为一级审批");
            count = 0;
        } else if (mLinAudit1.getVisibility() == View.VISIBLE &
                mLinAudit2.getVisibility() == View.VISIBLE
                & mLinAudit3.getVisibility() == View.GONE) {
            personAdapterAudit2.getData().clear();
            personAdapterAudit2.notifyDataSetChanged();
            mLinAudit2.setVisibility(View.GONE);
            tvAuditHint.setText("当前审批流程为一级审批");
            tvAudit1.setText("审批人员");
            count = 0;
        } else if (mLinAudit1.getVisibility() == View.VISIBLE &
                mLinAudit2.getVisibility() == View.VISIBLE
                & mLinAudit3.getVisibility() == View.VISIBLE) {
            personAdapterAudit3.getData().clear();
            personAdapterAudit3.notifyDataSetChanged();
            mLinAudit3.setVisibility(View.GONE);
            tvAuditHint.setText("当前审批流程为二级审批");
            tvAudit1.setText("初审人员");
            tvAudit2.setText("终审人员");
            count = 1;
        }
    }


    /**
     * The chosen time is written to the row as "yyyy-MM-dd HH:mm" and also copied into job_date,
     * so picking any date row replaces job_date. The wheels start at the row's current text.
     */
    private void showTime(TextView tvTime) {
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                job_date = tvTime.getText().toString();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setDate(DateUtils.StringToDate(tvTime.getText().toString()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        pvCustomTime.show();
    }

    /**
     * Picker for the working-hours types, writing straight to csStartTime for "1" or csEndTime for
     * "2"; tvTime only sets where the wheels start. The range starts at today's work_time.
     */
    private void showTimePicker(CaptionSelectView tvTime, String type) {
        TimePickerView startTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("1")) {
                    // Start rules with hours 09:00 to 18:00: a time before now is refused with a
                    // dialog that reopens the picker; 20:00 moves to 09:00 of the next day; 11:00
                    // is kept when its day equals DateUtils.getServiceTime(), else set to 09:00 of
                    // that day; 09:00 and anything before it become 09:00 of that day; exactly
                    // 18:00 is kept as picked.
                    if (DateUtils.getTime().compareTo(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm")) > 0) {
                        SweetAlertDialog dialog3 = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                        dialog3.setTitleText("开始时间必须为当前时间之后的时间！").setConfirmText("确认").showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        showTimePicker(csStartTime, "1");
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else if (DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").compareTo(DateUtils.formatDate(date, "yyyy-MM-dd") + " "+ work_off_time) > 0) {    //如果选择的时间晚于当天下班时间
                            csStartTime.setValue(DateUtils.getNextIsDay(DateUtils.formatDate(date, "yyyy-MM-dd"), 1) + " "+ work_time);
                    } else if (DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").compareTo(DateUtils.formatDate(date, "yyyy-MM-dd") + " "+ work_time) > 0
                            && DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").compareTo(DateUtils.formatDate(date, "yyyy-MM-dd") + " "+ work_off_time) < 0) {    //如果选择的时间在上下班时间之间
                        if (DateUtils.getServiceTime().equals(DateUtils.formatDate(date, "yyyy-MM-dd"))) {
                            csStartTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                        } else {
                            csStartTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd") + " "+ work_time);
                        }
                    }  else if (DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").compareTo(DateUtils.formatDate(date, "yyyy-MM-dd") +" "+ work_off_time) < 0) {
                        csStartTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd") +" "+ work_time);
                    } else {
                        csStartTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    // End rules with hours 09:00 to 18:00: after 18:00 the end moves to 18:00 of
                    // the next day; a time before now is refused with a dialog that reopens the
                    // picker; a time before 09:00 becomes 18:00 of the previous day; anything else
                    // is kept. calcTimeDiff runs after every pick, even when a dialog was shown.
                    if (DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").compareTo(DateUtils.formatDate(date, "yyyy-MM-dd") + " "+ work_off_time) > 0) {    //如果选择的时间晚于当天下班时间
                        csEndTime.setValue(DateUtils.getNextIsDay(DateUtils.formatDate(date, "yyyy-MM-dd"),1) + " "+ work_off_time);
                    } else if (DateUtils.getTime().compareTo(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm")) > 0){  // 如果选择的时间小于当前时间
                        SweetAlertDialog dialog3 = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                        dialog3.setTitleText("结束时间必须为下班时间之前的时间!").setConfirmText("确认").showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        showTimePicker(csEndTime, "2");
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else if (DateUtils.formatDate(date, "yyyy-MM-dd HH:mm").compareTo(DateUtils.formatDate(date, "yyyy-MM-dd") + " "+ work_time) < 0) {    //如果选择的时间早于当天上班时间
                        csEndTime.setValue(DateUtils.getNextIsDay(DateUtils.formatDate(date, "yyyy-MM-dd"), -1 ) + " "+ work_off_time);
                    } else {
                        csEndTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                    }
                }
                calcTimeDiff();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(DateUtils.getSystemDate() + " "+ work_time), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        startTime.show();
    }

    /**
     * Plain picker for the other types: any chosen time is written unchanged and the total
     * recomputed.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                calcTimeDiff();
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        pvCustomTime.show();
    }

    /**
     * When both rows hold values but the difference comes back empty, a toast warns right away,
     * and doSave later refuses an empty total for required date rows. Empty rows produce no toast.
     */
    private void calcTimeDiff() {
        String startTime = csStartTime.getValue();
        String endTime = csEndTime.getValue();
        String times = DateUtils.dateDiff(startTime, endTime);
        ctTotalTimes.setValue(times);
        if (!TextUtils.isEmpty(startTime) &
                !TextUtils.isEmpty(endTime) &
                DateUtils.dateDiff(startTime, endTime).equals("")) {
            ToastUtil.showShortToast("请假时长不能为0");
        }
    }

    /**
     * Resolves a chooser URI to a file path: content URIs are queried for the _data column, file
     * URIs give their path, and any other scheme gives null. A provider without a _data column
     * makes getColumnIndexOrThrow throw, which the catch turns into null; the cursor is closed in
     * finally either way.
     */
    public static String getPath(final Context context, final Uri uri) {

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Eat it
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Only RESULT_OK results are handled. The person pickers (1002, 1003, 103, 104) reset their
     * list to a lone placeholder and, in select mode, insert each chosen person from
     * App.SelectData ahead of it before setting App.SelectData to null; the project, person and
     * department pickers write into the last tapped row and mRequest.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String project = "";
            if (requestCode == 1002) {  //点击抄送人
                deptUserResCc.clear();
                deptUserResCc.add(new DeptUserRes(-1));
                // Without selectMode the list keeps only the placeholder, so the earlier choice is
                // dropped.
                if (data.getBooleanExtra("selectMode", false)) {
                    for (DeptUserRes map : App.SelectData) {
                        mSelectUserIds += mSelectUserIds.equals("") ? map.getId() : "," + map.getId();
                        deptUserResCc.add(deptUserResCc.size() - 1, map);
                    }
                    App.SelectData = null;
                    personAdapterCc.notifyDataSetChanged();
                }
            } else if (requestCode == 1003) {//一级审批
                deptUserRes1.clear();
                deptUserRes1.add(new DeptUserRes(-1));
                if (data.getBooleanExtra("selectMode", false)) {
                    for (DeptUserRes map : App.SelectData) {
                        deptUserRes1.add(deptUserRes1.size() - 1, map);
                    }
                    App.SelectData = null;
                    personAdapterAudit1.notifyDataSetChanged();
                }
            } else if (requestCode == 103) {//二级审批
                deptUserRes2.clear();
                deptUserRes2.add(new DeptUserRes(-1));
                if (data.getBooleanExtra("selectMode", false)) {
                    for (DeptUserRes map : App.SelectData) {
                        deptUserRes2.add(deptUserRes2.size() - 1, map);
                    }
                    App.SelectData = null;
                    personAdapterAudit2.notifyDataSetChanged();
                }
            } else if (requestCode == 104) {//三级审批
                deptUserRes3.clear();
                deptUserRes3.add(new DeptUserRes(-1));
                if (data.getBooleanExtra("selectMode", false)) {
                    for (DeptUserRes map : App.SelectData) {
                        deptUserRes3.add(deptUserRes3.size() - 1, map);
                    }
                    App.SelectData = null;
                    personAdapterAudit3.notifyDataSetChanged();
                }
            } else if (requestCode == 1004) {
                // A "开票" action takes the single returned project. Otherwise a multiple selection
                // replaces the row with the joined project numbers, while a single one is appended
                // unless the text already contains it, so "P1" plus "P2" gives "P1,P2". With the
                // report box checked, the single-selection branch then replaces the row with just
                // the new number.
                if (getBundleValue("action").equals("开票")) {
                    selectValue.setText(data.getStringExtra("pj_no"));
                    mRequest.setBiz_no(data.getStringExtra("pj_no"));
                } else {
                    String old_bizp_no = selectValue.getText().toString();
                    if (data.getBooleanExtra("selectMode", false)) {
                        for (BizProjectReqRes item : App.bizProjectReqRes) {
                            project += item.getProject_no() + ",";
                        }
                        project = project.substring(0, project.length() - 1);
                        selectValue.setText(project);
                        mRequest.setBiz_no(project);

                        if (chkCJSBG.isChecked()) {
                            selectValue.setText(project);    /*{项目流水号}*/
                            mRequest.setBiz_no(project);
                        }
                    } else {
                        if (!old_bizp_no.contains(data.getStringExtra("pj_no"))) {
                            selectValue.setText(old_bizp_no.equals("") ? data.getStringExtra("pj_no") : old_bizp_no + "," + data.getStringExtra("pj_no"));
                            mRequest.setBiz_no(old_bizp_no.equals("") ? data.getStringExtra("pj_no") : old_bizp_no + "," + data.getStringExtra("pj_no"));
                        }

                        if (chkCJSBG.isChecked()) {
                            selectValue.setText(data.getStringExtra("pj_no"));    /*{项目流水号}*/
                            mRequest.setBiz_no(data.getStringExtra("pj_no"));
                        }
                    }
                }
            } else if (requestCode == 1008) {
                // Like the single case of 1004, but the new number replaces the row instead of
                // being appended, and only when the row text does not already contain it.
                if (getBundleValue("action").equals("开票")) {
                    selectValue.setText(data.getStringExtra("pj_no"));
                    mRequest.setBiz_no(data.getStringExtra("pj_no"));
                } else {
                    if (!selectValue.getText().toString().contains(data.getStringExtra("pj_no"))) {
                        selectValue.setText(data.getStringExtra("pj_no"));    /*{项目流水号}*/
                        mRequest.setBiz_no(data.getStringExtra("pj_no"));
                    }

                    if (chkCJSBG.isChecked()) {
                        selectValue.setText(data.getStringExtra("pj_no"));    /*{项目流水号}*/
                        mRequest.setBiz_no(data.getStringExtra("pj_no"));
                    }
                }
            } else if (requestCode == 1005) {  //点击人员选择器
                // The chosen person's name goes into the row; only 离职 bills store "id|name" as
                // hand_person, so id 7 with name "A" gives "7|A".
                int id = data.getIntExtra("userid", 0);
                String name = data.getStringExtra("name");
                selectValue.setText(name);
                if (mType == Constants.OFFICE.离职) {
                    mRequest.setHand_person(id + "|" + name);    /*{领用人: 【用户id】|【姓名】}*/
                }
            } else if (requestCode == 1006) {  //扫码二维码
                // Text after "p1=" is put above the existing reason, so "x?p1=ABC" adds "ABC" as a
                // new first line; without "p1=" the whole scanned text replaces the reason.
                String mUrl = data.getStringExtra("barcode");
                if (mUrl.contains("p1=")) {
                    etReason.setText(mUrl.substring(mUrl.indexOf("p1=")).replace("p1=", "") + "\n" + etReason.getText().toString());
                } else {
                    etReason.setText(mUrl);
                }
            } else if (requestCode == 1007) {  //领用部门选择器
                // The returned value must contain "*": the part before it is the department id and
                // the part after it the name, so "12*Sales" gives "12" and "Sales". Only 调岗 bills
                // store the name as hand_person. Without "*" indexOf returns -1 and substring
                // throws.
                String userid = data.getStringExtra("userid");
                String deptId = userid.substring(0, userid.indexOf("*"));
                int index = deptId.length();
                String name = userid.substring(index + 1, userid.length());
                selectValue.setText(data.getStringExtra("name"));
                if (mType == Constants.OFFICE.调岗) {
                    mRequest.setHand_person(name);    /*{领用部门}*/
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // For each picked image the file at its real path is passed to
                // FileUtils.compressBmpToFile, then read for base64 and MD5; fileDTOS gets one
                // entry per image with the MD5, type 3, the name from the picker or the path, the
                // base64 body and the screen title. The MD5 list goes to CheckFileMD5, whose
                // answer arrives in get_md5.
                List<String> md5S = new ArrayList<>();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // onResult Callback
                file_base64.clear();
                file_name.clear();
                fileDTOS.clear();
                for (LocalMedia media : selectList) {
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
                    Log.i(TAG, "真实路径: " + media.getRealPath());
                    String realPath = media.getRealPath();
                    FileUtils.compressBmpToFile(realPath);
                    File file = new File(realPath);
                    Log.e(TAG, "onActivityResult: " + FileUtils.getFileSize(file));
                    file_base64.add(StringUtils.imageToBase64(realPath));
                    file_name.add(TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(realPath) : media.getFileName());
                    String fileMd5 = FileUtils.getFileMD51(file);
                    md5S.add(fileMd5);
                    fileDTOS.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(fileMd5), 3, TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(realPath) : media.getFileName()
                            , StringUtils.imageToBase64(media.getRealPath()), mTvTitle.getText().toString()));
                }

                FileCheckReq req = new FileCheckReq();
                req.setMultiFileMD5(md5S);
                mPresenter.CheckFileMD5(req);
            }
            // 0x65 is REQUEST_CODE, the file picked through openAssignFolder. path and file are both
            // resolved through getPath; path feeds the MD5 and file feeds the upload.
            if (requestCode == REQUEST_CODE) {
                // A result without data leaves the current report untouched.
                if (data == null) {
                    return;
                }

                Uri fileUri = data.getData();
                // A URI that cannot be resolved to a path keeps the previous report and shows a
                // toast.
                String realPath = getPath(OfficeAddActivity.this, fileUri);
                if (realPath == null) {
                    ToastUtil.showShortToast("无法读取所选文件");
                    return;
                }
                path = realPath;
                file = new File(realPath);
                ivGz.setImageResource(R.mipmap.icon_home_zs);
                tvFile.setText(StringUtils.getFileName(path));

            }

        }

    }


    @OnClick({R.id.chkCJSBG, R.id.ivGz, R.id.tv_download})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                // The download uses the last tapped row's text as project number; downloadFile
                // handles the reply.
                if (selectValue == null) {
                    ToastUtil.showShortToast("项目流水号为空");
                    return;
                }
                FileDownloadReq req = new FileDownloadReq();
                req.setProject_no(selectValue.getText().toString());
                mPresenter.downloadFile(req);
                break;
            case R.id.ivGz:
                // With a data URI the report file is fixed, so the chooser is not offered.
                if (uri != null) {
                    return;
                }
                openAssignFolder();
                break;
            case R.id.chkCJSBG:
                // Checking the box shows the report area and, because a report goes with one
                // project, empties the last tapped row when it holds several comma-joined numbers;
                // unchecking hides the area.
                if (chkCJSBG.isChecked()) {
                    ToastUtil.showShortToast("电子报告只能选择一个流水号");
                    linGz.setVisibility(View.VISIBLE);
                    try {
                        if (selectValue != null) {
                            if (selectValue.getText().toString().contains(",")) {
                                selectValue.setText("");
                            }
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    linGz.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Starts the chooser at the AppJnp folder with any file type; the result returns under
     * 0x65.
     */
    private void openAssignFolder() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/AppJnp/"), "*/*");
        startActivityForResult(Intent.createChooser(intent, "Open folder"), REQUEST_CODE);
    }

    /**
     * One field serves every text row, so whichever row the adapter reports last wins, and doSave
     * reads it according to the bill type.
     */
    @Override
    public void SaveEdit(String content) {
        edit = content;
    }

    /**
     * Wage text used by the 报销 checks and copied into the request by doSave.
     */
    @Override
    public void SaveText(String content) {
        basic_wage = content;
    }
}
