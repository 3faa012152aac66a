/*
 * Shows one office approval bill, loaded by the "id" bundle extra, and lets the viewer act on it:
 * approve, refuse, cancel, edit, attach images, download the seal file or set an expense label.
 * Which of these appear depends on the "actionType" extra and on the bill's status. initData asks
 * the presenter for the bill, and the presenter answers through office_data(OfficeBillInfoRes),
 * office_data(List) and office_data_list, which fill the adapters and toggle views. Those
 * callbacks share mOfficeBillRes, mType, job_new, mDataList and officeInfoReqs with the click
 * handlers and dialogs. initUI must run after the bill has been stored, because it reads the
 * bill's name, the type and the seal url.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.ExpenseTypeEntity;
import com.welnerix.appraisal_assistant.entitys.FileDownloadEntity;
import com.welnerix.appraisal_assistant.entitys.lastEntity;
import com.welnerix.appraisal_assistant.main.my.MapActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.ExpenseListAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.ImageGridAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeApproveAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeCcNameAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeInfoAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeTypeInfoAdapter;
import com.welnerix.appraisal_assistant.main.office.entity.ImageInfoEntity;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;
import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;
import com.welnerix.appraisal_assistant.main.survey.BillListActivity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.ExpenseReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.OfficeBillInfoRes;
import com.welnerix.appraisal_assistant.request.OfficeBillReq;
import com.welnerix.appraisal_assistant.utils.EditUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CharAvatarView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionAutoSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the view for its presenter (createView returns this). Widgets are injected by
 * ButterKnife, and every presenter result arrives through one of the overridden callbacks below.
 */
public class OfficeInfoActivity extends BaseActivity<OfficeInfoContract.View, OfficeInfoContract.Presenter> implements OfficeInfoContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvStatusText)
    TextView tvStatusText;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.etReason)
    TextView etReason;
    @BindView(R.id.recycler_info)
    RecyclerView recycler_info;
    @BindView(R.id.recycler_office)
    RecyclerView recycler_office;
    @BindView(R.id.btnRefuse)
    Button btnRefuse;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ivGz)
    RoundedImageView ivGz;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.linAttachment)
    LinearLayout linAttachment;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.llReason)
    LinearLayout llReason;
    @BindView(R.id.Lin_gz)
    LinearLayout Lin_gz;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.llAuditRes)
    LinearLayout llAuditRes;
    @BindView(R.id.tvAuditRes)
    TextView tvAuditRes;
    @BindView(R.id.tvAuditName)
    TextView tvAuditName;
    @BindView(R.id.tvAuditTime)
    TextView tvAuditTime;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.recycler_approve_info)
    RecyclerView recycler_approve_info;
    @BindView(R.id.recycler_approve_info2)
    RecyclerView recycler_approve_info2;
    @BindView(R.id.lin_approve2)
    LinearLayout lin_approve2;
    @BindView(R.id.recycler_approve_info3)
    RecyclerView recycler_approve_info3;
    @BindView(R.id.lin_approve3)
    LinearLayout lin_approve3;
    @BindView(R.id.lin_approve1)
    LinearLayout lin_approve1;
    @BindView(R.id.tv_approve_info2)
    TextView tv_approve_info2;
    @BindView(R.id.tv_approve_info3)
    TextView tv_approve_info3;
    @BindView(R.id.tv_approve_info1)
    TextView tv_approve_info1;
    @BindView(R.id.csExpense)
    CaptionAutoSelectView csExpense;
    @BindView(R.id.llPriceContent7)
    LinearLayout llPriceContent7;
    @BindView(R.id.llPriceTitle7)
    RelativeLayout llPriceTitle7;
    @BindView(R.id.rlDialog)
    RelativeLayout btnDialog;
    @BindView(R.id.mCharAvatarView)
    CharAvatarView mCharAvatarView;
    @BindView(R.id.recycler_cc_name)
    RecyclerView recycler_cc_name;
    @BindView(R.id.linCCName)
    LinearLayout linCCName;
    @BindView(R.id.linExpense)
    LinearLayout linExpense;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    /**
     * Null until office_data(OfficeBillInfoRes) stores the response; the button handlers and
     * initUI dereference it, so they assume the bill has loaded.
     */
    private OfficeBillInfoRes mOfficeBillRes;
    private OfficeInfoAdapter mOfficeInfoAdapter;
    private OfficeApproveAdapter mOfficeApproveAdapter1;
    private OfficeApproveAdapter mOfficeApproveAdapter2;
    private OfficeApproveAdapter mOfficeApproveAdapter3;
    private OfficeCcNameAdapter mOfficeCcNameAdapter;
    private OfficeTypeInfoAdapter mOfficeTypeInfoAdapter;
    /**
     * Starts as an empty list and is replaced by office_data(List); its size selects which
     * approver rows office_data_list reveals.
     */
    private List<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq> officeInfoReqs = new ArrayList<>();
    private ImageGridAdapter mImageGridAdapter;
    /**
     * Backing list of the image grid; initPhotoAdapter seeds it with one add-button entry, then
     * picked images and bill attachments are appended after that entry.
     */
    private List<ImageInfoEntity> mDataList = null;
    /**
     * Read once from the "actionType" extra; office_data compares it with 1, 2 and 3 to decide
     * which bottom buttons and panels show.
     */
    private int mactionType;
    /**
     * Holds 1 until office_data parses the bill type into it; initUI and the visibility rules
     * switch on it.
     */
    private int mType = 1;
    /**
     * Url of the bill's seal file from getJob_new; when it is non-null the seal row can be shown,
     * and tv_download and ivGz download from it.
     */
    private String job_new;//公章
    /**
     * Bill business number, stored by office_data and sent to BillListActivity by the dialog
     * button.
     */
    private String biz_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handler; every widget field stays null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public OfficeInfoContract.Presenter createPresenter() {
        return new OfficeInfoPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the immersion title bar, with light status-bar text, and turns the
        // title image into a white back arrow that finishes the activity.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // Creates mDataList and mImageGridAdapter, which office_data later appends attachments to
        // and refreshes.
        initPhotoAdapter();
        // Stored once here and read later, when the bill arrives, to choose the visible actions.
        mactionType = getBundleIntValue("actionType");

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BillListActivity with billType "DSF" and title "已收费".
                Intent intent = new Intent(OfficeInfoActivity.this, BillListActivity.class);
                intent.putExtra("billType", "DSF");
                intent.putExtra("title", "已收费");
                // The result extra joins the business number and the current expense field text
                // with a comma, e.g. biz_no "B7" and value "X1" give "B7,X1".
                intent.putExtra("result", biz_no + "," + csExpense.getValue());
                startActivity(intent);

            }
        });
    }

    /**
     * 根据单据类型设置标题与事由
     */
    private void initUI() {
        // Each case titles the screen with the applicant's real name plus the type word and
        // relabels the reason row; a type with no case leaves the title and reason row as the
        // layout set them.
        switch (mType) {
            case Constants.OFFICE.请假://请假
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的请假");
                tvReason.setText("请假事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.外出://外出
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的外出");
                tvReason.setText("外出事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.出差://出差
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的出差");
                tvReason.setText("出差事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.加班://加班
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的加班");
                tvReason.setText("加班事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.报销://报销
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的报销");
                tvReason.setText("报销事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.送达://送达
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的送达");
                tvReason.setText("接收人信息");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.预支://预支
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的预支");
                tvReason.setText("预支事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.盖章://盖章
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的盖章");
                tvReason.setText("盖章事由");
                etReason.setHint("请输入盖章事由");
                // job_new was set by office_data just before this method runs, so the seal row
                // appears only for bills that carry a seal url.
                if (job_new != null) {
                    Lin_gz.setVisibility(View.VISIBLE);
                }
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.借还://借还
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的借还");
                tvReason.setText("借用事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.调岗://调岗
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的调岗");
                tvReason.setText("调岗事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.离职://离职
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的离职");
                tvReason.setText("离职原由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.其他://其他
                mTvTitle.setText(mOfficeBillRes.getOffice_data().getReal_name() + "的其他");
                tvReason.setText("审批事由");
                llReason.setVisibility(View.VISIBLE);
                break;
            // The last three cases use a fixed title without the applicant's name and also replace
            // the reason hint.
            case Constants.OFFICE.补签://补卡
                mTvTitle.setText("补卡");
                tvReason.setText("补卡理由");
                etReason.setHint("请输入补卡理由");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.项目终止://项目终止
                mTvTitle.setText("项目终止申请");
                tvReason.setText("终止原因");
                etReason.setHint("请输入终止原因");
                llReason.setVisibility(View.VISIBLE);
                break;
            case Constants.OFFICE.外勤://外勤
                mTvTitle.setText("外勤");
                tvReason.setText("外勤理由");
                etReason.setHint("请输入外勤理由");
                llReason.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 初始化相册
     */
    private void initPhotoAdapter() {
        // A new list is built on every call, so any entries added earlier are dropped together
        // with the old adapter.
        mDataList = new ArrayList<>();
        // The first entry is the add-button placeholder, so after this the list size counts that
        // entry as well as real images.
        mDataList.add(new ImageInfoEntity(true));
        // Three-column vertical grid for thumbnails.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(gridLayoutManager);
        if (rvImages.getItemDecorationCount() == 0) {//防止再次刷新多次添加ItemDecoration
            rvImages.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        }
        mImageGridAdapter = new ImageGridAdapter(OfficeInfoActivity.this, mDataList, new ImageGridAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteButtonClick(ImageInfoEntity item) {
            }
        });

        rvImages.setAdapter(mImageGridAdapter);
        mImageGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageInfoEntity item = mImageGridAdapter.getItem(position);
                // Tapping the placeholder opens the picker; tapping any other cell opens the
                // full-screen viewer.
                if (item.isAddButton()) {
                    // Multiple-selection gallery of images only, at least 1 and at most 9, with
                    // the camera tile enabled and a format from getImageFormat; the selection
                    // comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(OfficeInfoActivity.this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                            .isUseCustomCamera(false)//是否开启图片选择调用相机选项
                            .isWithVideoImage(false)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true).closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true).isPreviewVideo(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .imageFormat(getImageFormat())
                            .compressQuality(100)
                            .synOrAsy(false).recordVideoSecond(60).cutOutQuality(90)//裁剪输出的质量0~100
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .videoQuality(1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // Joins every entry's source image with ";", with no separator before the
                    // first, e.g. entries A and B give "A;B". The tapped position is passed as the
                    // index to open at.
                    String urls = "";
                    for (ImageInfoEntity imageEntity : mDataList) {
                        urls += urls.equals("") ? imageEntity.getSource_image() : ";" + imageEntity.getSource_image();
                    }
                    Intent intent = new Intent(OfficeInfoActivity.this, PhotoShowActivity.class);
                    intent.putExtra("url", urls);
                    intent.putExtra("index", position);
                    intent.putExtra("type", "head");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns PictureMimeType.PNG_Q on Android 10 (Q) and above and PictureMimeType.PNG below it;
     * the picker uses it as its output format.
     */
    private String getImageFormat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PictureMimeType.PNG_Q;
        } else {
            return PictureMimeType.PNG;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns another result code and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked image becomes its own grid entry, in the order the picker
                    // returns them.
                    for (LocalMedia media : selectList) {
                        // Prefers the real path when the picker supplies one, else falls back to
                        // the plain path.
                        String originPath = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
                        //原图图片
                        StringUtils.getImageBase64(StringUtils.getBitmapFromFile(originPath, 1024, 1024));
                        // Uses the picker's file name when present, otherwise derives it from the
                        // chosen path.
                        String filename = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(originPath) : media.getFileName();
                        //计算md5
                        String fileMD5 = FileUtils.getFileMD51(new File(originPath));
                        List<String> list = new ArrayList<>();
                        list.add(fileMD5);
                        FileCheckReq fileCheckReq = new FileCheckReq();
                        fileCheckReq.setMultiFileMD5(list);
                        // A random UUID gives each picked entry its own id, since picked images
                        // have no server id.
                        ImageInfoEntity entity = new ImageInfoEntity();
                        entity.setId(UUID.randomUUID().toString());
                        entity.setAddButton(false);
                        // imgUrl is set only on picked images, and the upload handler sends only
                        // entries whose imgUrl is non-empty.
                        entity.setImgUrl(media.getPath());
                        entity.setSource_image(media.getPath());
                        entity.setFilename(filename);
                        mDataList.add(entity);
                        // Refreshes the grid once per picked image, so each new cell shows as soon
                        // as it is added.
                        mImageGridAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Starts the asynchronous bill request; the results arrive in the office_data callbacks,
        // which use the adapters created below.
        mPresenter.office_data(getBundleIntValue("id"));//获取办公信息
        // Adapters start with null data and are filled by the presenter callbacks.
        mOfficeInfoAdapter = new OfficeInfoAdapter(null);
        recycler_info.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_info.setAdapter(mOfficeInfoAdapter);
        mOfficeApproveAdapter1 = new OfficeApproveAdapter(null);
        mOfficeApproveAdapter2 = new OfficeApproveAdapter(null);
        mOfficeApproveAdapter3 = new OfficeApproveAdapter(null);
        mOfficeCcNameAdapter = new OfficeCcNameAdapter(null);

        // The three approver lists and the CC list each use a wrapping FlowLayoutManager and have
        // nested scrolling turned off, so they grow inside the page instead of scrolling on their
        // own.
        recycler_approve_info.setLayoutManager(new FlowLayoutManager(mContext, true));
        recycler_approve_info.setNestedScrollingEnabled(false);
        recycler_approve_info.setAdapter(mOfficeApproveAdapter1);

        recycler_approve_info2.setLayoutManager(new FlowLayoutManager(mContext, true));
        recycler_approve_info2.setNestedScrollingEnabled(false);
        recycler_approve_info2.setAdapter(mOfficeApproveAdapter2);

        recycler_approve_info3.setLayoutManager(new FlowLayoutManager(mContext, true));
        recycler_approve_info3.setNestedScrollingEnabled(false);
        recycler_approve_info3.setAdapter(mOfficeApproveAdapter3);

        recycler_cc_name.setLayoutManager(new FlowLayoutManager(mContext, true));
        recycler_cc_name.setNestedScrollingEnabled(false);
        recycler_cc_name.setAdapter(mOfficeCcNameAdapter);


        // The expense field's search icon opens a text dialog seeded with the field's current
        // value.
        csExpense.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyInput(csExpense, "请输入财务信息标识", csExpense.getValue());
            }
        });
    }

    @Override
    public void office_data(OfficeBillInfoRes officeBillInfoRes) {
        // Kept for the BillListActivity button, whose click handler reads it later.
        biz_no = officeBillInfoRes.getOffice_data().getBiz_no();
        this.mOfficeBillRes = officeBillInfoRes;
        // Only the first inner list of default CC users is shown, through a raw cast to
        // Collection; e.g. [[u1,u2],[u3]] shows u1 and u2 only.
        if (officeBillInfoRes.getInitialization().getDefault_cc_user_list().size() > 0) {
            linCCName.setVisibility(View.VISIBLE);
            List mDataList = new ArrayList<>();
            mDataList.addAll((Collection) officeBillInfoRes.getInitialization().getDefault_cc_user_list().get(0));
            mOfficeCcNameAdapter.addData(mDataList);
        }

        // The adapter pairs the field definitions with the bill data; tapping a row resolves that
        // field's value from the bill and copies it to the clipboard.
        mOfficeTypeInfoAdapter = new OfficeTypeInfoAdapter(officeBillInfoRes.getInitialization().getBasic_information(), officeBillInfoRes.getOffice_data());
        recycler_office.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_office.setAdapter(mOfficeTypeInfoAdapter);
        mOfficeTypeInfoAdapter.notifyDataSetChanged();
        mOfficeTypeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseFieldEntity item = mOfficeTypeInfoAdapter.getData().get(position);
                String value = StringUtils.getValue(item.getValue(), officeBillInfoRes.getOffice_data());
                StringUtils.CopyToClip(OfficeInfoActivity.this, value);
                ToastUtil.showShortToast("已复制到剪切板");
            }
        });


        // The bill type arrives as a string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        mType = Integer.parseInt(officeBillInfoRes.getOffice_data().getBill_type());
        // For 外勤 bills with a non-zero sort id, a location button appears; tapping it requests
        // coordinates, and GetKqLatLngById_ok then opens the map.
        if (mType == Constants.OFFICE.外勤 && officeBillInfoRes.getOffice_data().getSort_id() != 0) {
            ibAdd.setVisibility(View.VISIBLE);
            ibAdd.setImageResource(R.drawable.ic_office_location);
            ibAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.GetKqLatLngById(officeBillInfoRes.getOffice_data().getSort_id());
                }
            });
        }
        // Shows column18 of the bill in the expense field; modifyInput later sends the edited text
        // back as column18.
        csExpense.setValue(StringUtils.getString(officeBillInfoRes.getOffice_data().getColumn18()));
        // The expense panel shows only in mode 3, for 报销 bills, when the role key contains ",22,";
        // the commas on both sides require a whole entry, so ",5,22," matches and ",122," does
        // not.
        if (mactionType == 3 && mType == Constants.OFFICE.报销 && PreferencesManager.getInstance().getRoleKey().contains(",22,")) {
            linExpense.setVisibility(View.VISIBLE);
        } else {
            linExpense.setVisibility(View.GONE);
        }
        // A non-empty portrait url loads through Picasso with a default placeholder; otherwise the
        // character avatar shows the real name.
        if (!TextUtils.isEmpty(officeBillInfoRes.getOffice_data().getHead_portrait())) {
            Picasso.with(mContext).load(officeBillInfoRes.getOffice_data().getHead_portrait()).placeholder(R.mipmap.m_default).into(imgHead);// 加载网络图片
            imgHead.setVisibility(View.VISIBLE);
            mCharAvatarView.setVisibility(View.GONE);
        } else {
            imgHead.setVisibility(View.GONE);
            mCharAvatarView.setVisibility(View.VISIBLE);
            mCharAvatarView.setText(officeBillInfoRes.getOffice_data().getReal_name());
        }
        tvRealName.setText(officeBillInfoRes.getOffice_data().getReal_name());
        tvStatusText.setText(officeBillInfoRes.getOffice_data().getStatus_text());
        etReason.setText(officeBillInfoRes.getOffice_data().getReason());
        // Must be set before the status switch and initUI below, both of which test it for null.
        job_new = officeBillInfoRes.getOffice_data().getJob_new();
        tvAuditName.setText(officeBillInfoRes.getOffice_data().getAudit_by_finally_name());
        tvAuditTime.setText(officeBillInfoRes.getOffice_data().getAudit_time());

        // The audit row is shown only when an audit description exists; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(officeBillInfoRes.getOffice_data().getAudit_des())) {
            llAuditRes.setVisibility(View.VISIBLE);
            tvAuditRes.setText(officeBillInfoRes.getOffice_data().getAudit_des());
        }


        // In mode 1 a pending bill (status 0) gets the refuse and accept buttons.
        if (mactionType == 1) {
            if (officeBillInfoRes.getOffice_data().getStatus() == 0) {//等待审批
                btnRefuse.setVisibility(View.VISIBLE);//可以驳回
                btnAccept.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }
        }
        // In mode 2 a pending bill gets the cancel button and hides download; any other status
        // gets the edit button, except for 外勤 and 补签 bills, which hide the whole bottom bar.
        if (mactionType == 2) {
            if (officeBillInfoRes.getOffice_data().getStatus() == 0) {
                btnCancel.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.GONE);
            } else {
                if (mType != Constants.OFFICE.外勤 && mType != Constants.OFFICE.补签) {//不是 外勤和补卡
                    btnAdd.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
            }
        }
        // In mode 3 a pending bill only hides the download link.
        if (mactionType == 3) {
            if (officeBillInfoRes.getOffice_data().getStatus() == 0) {
                tv_download.setVisibility(View.GONE);
            }
        }
        // Status 1 shows the approved badge and the seal row when job_new is set; 2, 3 and -1 show
        // their badges and hide download; 0 or any other value shows no badge.
        switch (officeBillInfoRes.getOffice_data().getStatus()) {
            case 1:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.audit_ok);
                if (job_new != null) {
                    Lin_gz.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ivStatus.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.audit_err);
                break;
            case 3:
                ivStatus.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.cancel_ok);
                break;
            case -1:
                ivStatus.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.ic_out_date);
                break;
        }
        // Server attachments are appended after the add-button placeholder and get only a source
        // image, so the viewer can show them.
        for (OfficeAttachmentEntity officeAttachmentEntity : officeBillInfoRes.getOffice_data().getAttachments()) {
            ImageInfoEntity entity = new ImageInfoEntity();
            entity.setSource_image(officeAttachmentEntity.getFile_url());
            entity.setId(entity.getId());
            mDataList.add(entity);
        }
        // mDataList still includes the placeholder entry here, and that entry counts toward the
        // size tested.
        linAttachment.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);
        mImageGridAdapter.notifyDataSetChanged();
        // Runs last because it reads mType and job_new, which are set above.
        initUI();
    }

    @Override
    public void office_data(List<OfficeBillInfoRes.OfficeDataDTO.OfficeInfoReq> list) {
        // Stored so office_data_list can count the entries; a null argument makes that method skip
        // all approver rows.
        officeInfoReqs = list;
        mOfficeInfoAdapter.addData(list);
        mOfficeInfoAdapter.setData(list);
        mOfficeInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void office_data_list(List<List<DeptUserRes>> list) {//审批部门
        // Each inner list is one approval level's candidates, in level order from the first list
        // onward.
        mOfficeInfoAdapter.setListData(list);
        if (officeInfoReqs != null) {
            // With no entries yet, every level is pending: 1 level is labeled as plain approvers,
            // 2 as first and final, 3 as first, second and final; any other count shows no row.
            if (officeInfoReqs.size() == 0) {
                //待初审
                switch (list.size()) {
                    case 1:
                        lin_approve1.setVisibility(View.VISIBLE);
                        mOfficeApproveAdapter1.addData(list.get(0));
                        tv_approve_info1.setText("待审批人员");
                        break;
                    case 2:
                        lin_approve1.setVisibility(View.VISIBLE);
                        lin_approve2.setVisibility(View.VISIBLE);
                        mOfficeApproveAdapter1.addData(list.get(0));
                        mOfficeApproveAdapter2.addData(list.get(1));
                        tv_approve_info1.setText("待初审人员");
                        tv_approve_info2.setText("待终审人员");
                        break;
                    case 3:
                        lin_approve1.setVisibility(View.VISIBLE);
                        lin_approve2.setVisibility(View.VISIBLE);
                        lin_approve3.setVisibility(View.VISIBLE);
                        mOfficeApproveAdapter1.addData(list.get(0));
                        mOfficeApproveAdapter2.addData(list.get(1));
                        mOfficeApproveAdapter3.addData(list.get(2));
                        tv_approve_info1.setText("待初审人员");
                        tv_approve_info2.setText("待复审人员");
                        tv_approve_info3.setText("待终审人员");
                        break;
                }
            }
            // With one entry the first level is past, so only levels from index 1 show; e.g. 3
            // levels show row 2 as 待复审人员 and row 3 as 待终审人员.
            if (officeInfoReqs.size() == 1) {//复审
                if (list.size() > 1) {
                    if (list.size() == 2) {
                        lin_approve2.setVisibility(View.VISIBLE);
                        mOfficeApproveAdapter2.addData(list.get(1));
                        tv_approve_info2.setText("待终审人员");
                    } else {
                        lin_approve2.setVisibility(View.VISIBLE);
                        lin_approve3.setVisibility(View.VISIBLE);
                        mOfficeApproveAdapter2.addData(list.get(1));
                        mOfficeApproveAdapter3.addData(list.get(2));
                        tv_approve_info2.setText("待复审人员");
                        tv_approve_info3.setText("待终审人员");
                    }
                }

            }
            // With two entries only the third level can still be pending, and only when exactly 3
            // levels exist.
            if (officeInfoReqs.size() == 2) {//终审
                if (list.size() > 2) {
                    switch (list.size()) {
                        case 3:
                            lin_approve3.setVisibility(View.VISIBLE);
                            mOfficeApproveAdapter3.addData(list.get(2));
                            tv_approve_info3.setText("待终审人员");
                            break;
                    }
                }
            }
        }
    }


    /**
     * Shows the fixed expense tree from addData with the field's current id marked; confirming a
     * choice sends the id as column19 and the name as column20, updates the field and closes both
     * dialogs.
     */
    public void expenseDialog(CaptionSelectView csExpense) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        final Window window = downloadDialog.getWindow();
        // Setting then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE leaves both
        // flags off, so the dialog window can take keyboard input.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard stays hidden at first, and the window resizes when it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_expense_list);
        TextView tvConfirm = (TextView) window.findViewById(R.id.tvConfirm);
        RecyclerView expenseRecycler = (RecyclerView) window.findViewById(R.id.expenseRecycler);
        ExpenseListAdapter mAdapter = new ExpenseListAdapter(addData(), csExpense.getVid());
        expenseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        expenseRecycler.setHasFixedSize(true);
        expenseRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ExpenseListAdapter.onItemClickListener() {
            @Override
            public void onCheckClick(long expense_id, String expense_name) {
                // Only the confirm button is displayed, so confirming is the way to apply the
                // chosen item.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否选择" + expense_name + "!")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                ExpenseReqRes expenseReqRes = new ExpenseReqRes();
                                // The numeric id is sent as a string, the same form later stored
                                // back with setVid.
                                expenseReqRes.setColumn19(StringUtils.getString(expense_id));
                                expenseReqRes.setColumn20(expense_name);
                                expenseReqRes.setId(getBundleIntValue("id"));
                                mPresenter.cost_class_audit(expenseReqRes);
                                // The field is updated at once, before the server's answer reaches
                                // cost_class_audit_ok.
                                csExpense.setValue(expense_name);
                                csExpense.setVid(StringUtils.getString(expense_id));
                                sweetAlertDialog.dismiss();
                                downloadDialog.dismiss();
                            }
                        })
                        .show();

            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        window.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });

    }

    /**
     * Text-entry dialog for the expense identifier; a confirmed non-blank value goes to the server
     * as column18 and then finishes the activity.
     */
    public void modifyInput(final CaptionAutoSelectView csExpense, String title, String value) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clears FLAG_ALT_FOCUSABLE_IM so the EditText in the custom layout can receive keyboard
        // input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the screen width, with integer division first, e.g. 1080 gives 1080
        // / 10 * 8 = 864 pixels; in landscape the screen-height helper's value is used instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        final EditText editProject = (EditText) window.findViewById(R.id.edit_result);
        editProject.setText(value);
        editProject.setFocusable(true);
        editProject.setFocusableInTouchMode(true);
        // The field gets focus before showSoftInput, which needs a focused view to attach the
        // keyboard to.
        editProject.requestFocus();

        EditUtil.setEditTextInhibitInputSpeChat(editProject, 180);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editProject, 0);
        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard through the dialog's focused view before the input is
                // checked.
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Whitespace-only input counts as empty: the toast shows and the dialog stays
                // open.
                if (editProject.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("填写信息不能为空");
                } else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请确认是否填写!")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .showCancelButton(false)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // csExpense was already given the edited text right after the
                                    // confirmation appeared, so the value sent as column18 is the
                                    // new text.
                                    ExpenseReqRes expenseReqRes = new ExpenseReqRes();
                                    expenseReqRes.setColumn18(csExpense.getValue());
                                    expenseReqRes.setColumn20(null);
                                    expenseReqRes.setColumn20(null);
                                    expenseReqRes.setId(getBundleIntValue("id"));
                                    mPresenter.cost_class_audit(expenseReqRes);
                                    sweetAlertDialog.dismiss();
                                    downloadDialog.dismiss();
                                    // Confirming closes this screen as well, without waiting for
                                    // cost_class_audit_ok.
                                    finish();
                                }
                            })
                            .show();
                    // Runs as soon as the confirmation is shown, before the user answers, so the
                    // field shows the new text and the input dialog closes even if the user never
                    // confirms.
                    csExpense.setValue(editProject.getText().toString());
                    downloadDialog.dismiss();
                }
            }
        });

        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Builds the fixed expense category tree: five top-level entries, with a null child list
     * marking a leaf. Each child lists holds ids that extend the parent's id with two or three
     * digits, e.g. 5602 → 5602001 → 560200102 → 56020010201. Child lists are filled before their
     * parent entry is created, so each parent gets a complete list, and the order of the adds is
     * the display order.
     */
    public List<ExpenseTypeEntity> addData() {
        List<ExpenseTypeEntity> list = new ArrayList<>();

        //销售费用
        List<ExpenseTypeEntity> children_5601 = new ArrayList<>();
        children_5601.add(new ExpenseTypeEntity(5601017L, "业务提成费", null));
        children_5601.add(new ExpenseTypeEntity(5601018L, "项目费用", null));

        //管理费用
        List<ExpenseTypeEntity> children_5602 = new ArrayList<>();

        //管理人员职工薪酬
        List<ExpenseTypeEntity> children_5602001 = new ArrayList<>();
        children_5602001.add(new ExpenseTypeEntity(560200101L, "员工工资", null));

        //社保
        List<ExpenseTypeEntity> children_560200102 = new ArrayList<>();
        // These ids have eleven digits, e.g. 56020010201, which is above the int maximum of
        // 2147483647, so all ids use long literals.
        children_560200102.add(new ExpenseTypeEntity(56020010201L, "员工社保", null));
        children_560200102.add(new ExpenseTypeEntity(56020010202L, "挂靠社保", null));
        children_560200102.add(new ExpenseTypeEntity(56020010203L, "房产估价师社保", null));
        children_560200102.add(new ExpenseTypeEntity(56020010204L, "资产估价师社保", null));
        children_560200102.add(new ExpenseTypeEntity(56020010205L, "造价工程师社保", null));
        children_5602001.add(new ExpenseTypeEntity(560200102L, "社保", children_560200102));

        children_5602.add(new ExpenseTypeEntity(5602001L, "管理人员职工薪酬", children_5602001));
        children_5602.add(new ExpenseTypeEntity(5602002L, "业务招待费", null));
        children_5602.add(new ExpenseTypeEntity(5602003L, "修理费", null));
        children_5602.add(new ExpenseTypeEntity(5602004L, "办公费", null));
        children_5602.add(new ExpenseTypeEntity(5602005L, "水电费", null));
        children_5602.add(new ExpenseTypeEntity(5602006L, "差旅费", null));
        children_5602.add(new ExpenseTypeEntity(5602011L, "咨询费", null));
        children_5602.add(new ExpenseTypeEntity(5602013L, "房租", null));
        children_5602.add(new ExpenseTypeEntity(5602014L, "食堂费用", null));
        children_5602.add(new ExpenseTypeEntity(5602015L, "证书费", null));
        children_5602.add(new ExpenseTypeEntity(5602016L, "固定资产", null));
        children_5602.add(new ExpenseTypeEntity(5602017L, "交通费", null));
        children_5602.add(new ExpenseTypeEntity(5602018L, "福利费", null));
        children_5602.add(new ExpenseTypeEntity(5602019L, "业务费", null));
        children_5602.add(new ExpenseTypeEntity(5602020L, "装修费", null));
        children_5602.add(new ExpenseTypeEntity(5602021L, "远航信息", null));

        //房产证书费用
        List<ExpenseTypeEntity> children_5602022 = new ArrayList<>();
        children_5602022.add(new ExpenseTypeEntity(560202201L, "房产会费", null));
        children_5602022.add(new ExpenseTypeEntity(560202202L, "房产证书", null));
        children_5602022.add(new ExpenseTypeEntity(560202203L, "房产继续教育", null));
        children_5602022.add(new ExpenseTypeEntity(560202204L, "房产咨询费", null));
        children_5602.add(new ExpenseTypeEntity(5602022L, "房产证书费用", children_5602022));

        //资产证书费用
        List<ExpenseTypeEntity> children_5602023 = new ArrayList<>();
        children_5602023.add(new ExpenseTypeEntity(560202301L, "资产会费", null));
        children_5602023.add(new ExpenseTypeEntity(560202302L, "资产证书", null));
        children_5602023.add(new ExpenseTypeEntity(560202303L, "资产继续教育", null));
        children_5602023.add(new ExpenseTypeEntity(560202304L, "资产咨询费", null));
        children_5602.add(new ExpenseTypeEntity(5602023L, "资产证书费用", children_5602023));

        //土地证书费用
        List<ExpenseTypeEntity> children_5602024 = new ArrayList<>();
        children_5602024.add(new ExpenseTypeEntity(560202401L, "土地会费", null));
        children_5602024.add(new ExpenseTypeEntity(560202402L, "土地证书", null));
        children_5602024.add(new ExpenseTypeEntity(560202403L, "土地继续教育", null));
        children_5602024.add(new ExpenseTypeEntity(560202404L, "土地咨询费", null));
        children_5602.add(new ExpenseTypeEntity(5602024L, "土地证书费用", children_5602024));

        //工程造价证书费用
        ArrayList<ExpenseTypeEntity> children_5602025 = new ArrayList<>();
        children_5602025.add(new ExpenseTypeEntity(560202501L, "工程造价咨询费", null));
        children_5602025.add(new ExpenseTypeEntity(560202502L, "工程造价证书", null));
        children_5602.add(new ExpenseTypeEntity(5602025L, "工程造价证书费用", children_5602025));
        children_5602.add(new ExpenseTypeEntity(5602026L, "工程造价费用", null));

        //测绘费用
        List<ExpenseTypeEntity> children_5602027 = new ArrayList<>();
        children_5602027.add(new ExpenseTypeEntity(560202701L, "测绘证书", null));
        children_5602027.add(new ExpenseTypeEntity(560202702L, "测绘咨询费", null));
        children_5602.add(new ExpenseTypeEntity(5602027L, "测绘费用", children_5602027));

        //财务费用
        List<ExpenseTypeEntity> children_5603 = new ArrayList<>();
        children_5603.add(new ExpenseTypeEntity(5603002L, "手续费", null));
        children_5603.add(new ExpenseTypeEntity(5603005L, "外账费用", null));

        // The top level is assembled last, after every child list is complete.
        list.add(new ExpenseTypeEntity(5403L, "增值税金及附加", null));
        list.add(new ExpenseTypeEntity(5601L, "销售费用", children_5601));
        list.add(new ExpenseTypeEntity(5602L, "管理费用", children_5602));
        list.add(new ExpenseTypeEntity(5603L, "财务费用", children_5603));
        list.add(new ExpenseTypeEntity(5711L, "营业外支出", null));

        return list;
    }


    @Override
    public void download_edit() {

    }

    @Override
    public void office_audit_ok() {
        // Re-runs initData, which re-requests the bill and rebuilds the adapters, then returns
        // RESULT_OK to the caller and closes.
        initData();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void office_cancel_ok() {
        // Same sequence as an approval result: reload, set RESULT_OK, then finish.
        initData();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void user_resignation() {

    }

    @Override
    public void cost_class_audit_ok(String message) {
        // Shows the server's message after an expense label is saved.
        ToastUtil.showShortToast(message);
    }

    /**
     * Downloads url into a folder named after the app package under external storage, then opens
     * the file when complete.
     */
    private void downlaodFile(String url, String fileName) {
        String dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdir creates only the last folder level, so this relies on the external storage
            // root already existing.
            file.mkdir();
        }
        // The read timeout is 180 * 1000 = 180000 ms, three minutes.
        PRDownloader.download(url, dirPath, fileName)
                .setReadTimeout(180 * 1000)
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
                        Log.w("downlaodFile", dirPath + "\\" + fileName);
                        // java.io.File collapses the doubled separator, so this is the same path
                        // the file was saved to.
                        File mFile = new File(dirPath + "//" + fileName);//参数为具体路径
                        // Opens the finished file through OpenFileUtils with an app suited to its
                        // type.
                        OpenFileUtils.openFile(OfficeInfoActivity.this, mFile);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Any download error gives the same toast; no file is opened.
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
    }

    @Override
    public void downloadFile(FileDownloadEntity response) {
        ToastUtil.showShortToast("下载成功");
    }

    @Override
    public void GetKqLatLngById_ok(lastEntity response) {
        // Opens the map in "kq" mode at the returned coordinates with a range label of "0米".
        Intent intent = new Intent(OfficeInfoActivity.this, MapActivity.class);
        intent.putExtra("type", "kq");
        intent.putExtra("kq_range", "0米");
        intent.putExtra("lat", response.getLat());
        intent.putExtra("lng", response.getLng());
        startActivity(intent);
    }

    @Override
    public void office_add_attachment_ok(String message) {
        ToastUtil.showShortToast(message);
    }

    @OnClick({R.id.btnAccept, R.id.btnCancel, R.id.btnRefuse, R.id.btnAdd, R.id.tvUpload, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                // Accept, cancel and refuse all open addRemark with status 1, 3 and 2 and the
                // bill's current level; the presenter call happens only when the remark is
                // confirmed.
                addRemark(mOfficeBillRes, 1, mOfficeBillRes.getOffice_data().getLevel(), "填写同意意见", "填写同意意见的原因...");
                break;
            case R.id.btnCancel:
                addRemark(mOfficeBillRes, 3, mOfficeBillRes.getOffice_data().getLevel(), "填写撤销的原因", "填写撤销的原因...");
                break;
            case R.id.btnRefuse:
                addRemark(mOfficeBillRes, 2, mOfficeBillRes.getOffice_data().getLevel(), "填写被驳回的原因", "填写被驳回的原因...");
                break;
            case R.id.btnAdd:
                // Opens the edit form prefilled with this bill's data and initialization, typed by
                // getType on the "type_text" extra, and closes this screen.
                Intent intent = new Intent(OfficeInfoActivity.this, OfficeAddActivity.class);
                intent.putExtra("type", getType(getBundleValue("type_text")));
                intent.putExtra("office_type", "office_info");
                intent.putExtra("office_data", mOfficeBillRes.getOffice_data());
                intent.putExtra("initialization", mOfficeBillRes.getInitialization());
                startActivity(intent);
                finish();
                break;
            case R.id.tvUpload:
                OfficeBillReq officeBillReq = new OfficeBillReq();
                List<OfficeAttachmentEntity> list = new ArrayList<>();
                // Only entries with a non-empty imgUrl are sent; picked images get one in
                // onActivityResult, and entries without one are left out.
                for (ImageInfoEntity entity : mImageGridAdapter.getData()) {
                    if (!TextUtils.isEmpty(entity.getImgUrl())) {
                        OfficeAttachmentEntity officeAttachmentEntity = new OfficeAttachmentEntity(getBundleIntValue("id"), entity.getFilename(), entity.getImgUrl());
                        list.add(officeAttachmentEntity);
                    }
                }
                officeBillReq.setAttachments(list);
                // The request is skipped entirely when nothing qualifies, with a toast asking for
                // images.
                if (list.size() == 0) {
                    ToastUtil.showShortToast("请上传图片!");
                    return;
                }
                mPresenter.office_add_attachment(officeBillReq);
                break;
            case R.id.tv_download:
                // Marks the link as downloaded, downloads the seal file as gz.pdf, and only from
                // then on makes the seal image re-download it on tap.
                tv_download.setTextColor(Color.parseColor("#12558C"));
                tv_download.setText("已下载附件");
                downlaodFile(job_new, "gz.pdf");
                ivGz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downlaodFile(job_new, "gz.pdf");
                    }
                });
                break;
        }
    }

    /**
     * Maps a type title to its numeric code; 14 has no title, any unknown title yields 0, and a
     * null title makes the String switch throw NullPointerException.
     */
    public int getType(String title) {
        int type = 0;
        switch (title) {
            case "请假":
                type = 1;
                break;
            case "外出":
                type = 2;
                break;
            case "出差":
                type = 3;
                break;
            case "加班":
                type = 4;
                break;
            case "报销":
                type = 5;
                break;
            case "送达":
                type = 6;
                break;
            case "预支":
                type = 7;
                break;
            case "盖章":
                type = 8;
                break;
            case "借还":
                type = 9;
                break;
            case "调岗":
                type = 10;
                break;
            case "离职":
                type = 11;
                break;
            case "其他":
                type = 12;
                break;
            case "补卡":
                type = 13;
                break;
            case "项目终止":
                type = 15;
                break;
            case "外勤":
                type = 16;
                break;
        }
        return type;
    }

    /**
     * Collects a remark in a dialog; a non-empty remark sends office_audit with the bill id, the
     * given status, the remark and the level, then hides the keyboard and closes the dialog.
     */
    public void addRemark(OfficeBillInfoRes item, int status, int level, String tips, String hint) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting then clearing FLAG_ALT_FOCUSABLE_IM with FLAG_NOT_FOCUSABLE leaves both off, so
        // the remark field can receive keyboard input.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_office_audit_remark);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText(tips);
        editResult.setHint(hint);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editResult, 0);

        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike modifyInput, the text is not trimmed, so a remark of only spaces is
                // accepted and sent.
                if (editResult.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("请" + tips);
                } else {
                    mPresenter.office_audit(item.getOffice_data().getId(), status, editResult.getText().toString(), level);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Uses the dialog's focused view to find the window token needed to hide the
                    // keyboard.
                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    downloadDialog.dismiss();
                }
            }
        });

        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    public OfficeInfoContract.View createView() {
        // The presenter receives this activity as its view, so every presenter result lands in the
        // overrides above.
        return this;
    }

    @Override
    public void getError(int id) {

    }

    @Override
    public void office_office_read() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the transformer from bindToLifecycle, so its request streams are
        // tied to this activity.
        return this.bindToLifecycle();
    }

}
