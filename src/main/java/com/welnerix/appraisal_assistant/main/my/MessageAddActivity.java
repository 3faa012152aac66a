/*
 * Composes a message with a title, a body, recipients and attached files, then passes it to the
 * presenter as a MessageEntity. Recipients live in mPersonList, which also holds two sentinel
 * entries: id -2 for the add tile and id -1 for a placeholder. The department selector is started
 * for request 1003 and returns its picks through App.SelectData. For attachments, a chosen image
 * or file is hashed and base64-encoded into shared fields, and its MD5 is checked via the
 * presenter. get_md5 then either reuses the returned URL or uploads the file, and upload_ok adds
 * the uploaded result to mDataList.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.ImageGridAdapter;
import com.welnerix.appraisal_assistant.main.office.adapter.PersonAdapter;
import com.welnerix.appraisal_assistant.main.office.entity.ImageInfoEntity;
import com.welnerix.appraisal_assistant.main.office.entity.OfficeAttachmentEntity;
import com.welnerix.appraisal_assistant.main.survey.PhotoActivity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.FileChooseUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements MessageAddContract.View itself, so createView returns this, and the overridden view
 * methods below receive the presenter's results.
 */
public class MessageAddActivity extends BaseActivity<MessageAddContract.View, MessageAddContract.Presenter> implements MessageAddContract.View {
    private static final String TAG = PhotoActivity.class.getSimpleName();
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ivDeleteAudit)
    ImageView ivDeleteAudit;
    @BindView(R.id.rvAudit)
    RecyclerView rvAudit;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.ibHome)
    ImageButton ibHome;


    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    /**
     * Department data cached from the first non-empty dept_user_list reply; while it is empty,
     * tapping the add tile fetches it instead of opening the selector.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    private PersonAdapter mPersonAdapter;
    /**
     * Recipients shown in rvAudit. It starts as the -2 add tile and the -1 placeholder, and
     * selected users and departments are appended after them.
     */
    private List<DeptUserRes> mPersonList;
    private ImageGridAdapter mImageGridAdapter;
    /**
     * These fields hold only the most recently chosen file, between the choice and the reply to
     * its MD5 check or upload. get_md5 and upload_ok read whatever they hold when that reply
     * arrives.
     */
    private String file_base64 = "";
    private String file_name = "";
    /**
     * Set only by the 1004 file branch; the image branch uses a local variable of the same name,
     * so this field feeds only get_md5's type "2" upload.
     */
    private String path = "";
    private String MD5 = "";
    /**
     * Attachment grid data. It starts with a single add tile, and new files are inserted at index
     * 0. Submit keeps only entries with a non-empty image URL.
     */
    private List<ImageInfoEntity> mDataList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this class to views in the activity's content.
        ButterKnife.bind(this);
    }

    @Override
    public MessageAddContract.Presenter createPresenter() {
        // The presenter is built with mContext; its replies come back through this activity's view
        // methods.
        return new MessageAddPresenter(mContext);
    }

    @Override
    public MessageAddContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_add;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar with light status text and turns the title icon
        // into a white back arrow. The arrow closes the screen without setting a result.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("发布消息");
    }

    @Override
    public void initViews() {
        // Seeds the recipient list with its two sentinels; the ivDeleteAudit handler below
        // restores exactly this state.
        mPersonList = new ArrayList<>();
        mPersonList.add(new DeptUserRes(-2));
        mPersonList.add(new DeptUserRes(-1));
        mPersonAdapter = new PersonAdapter(mPersonList);
        rvAudit.setLayoutManager(new FlowLayoutManager(mContext, true));
        rvAudit.setNestedScrollingEnabled(false);
        rvAudit.setAdapter(mPersonAdapter);
        mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // On the -2 add tile, earlier picks in App.SelectData are cleared first. With no
                // cached departments, initDeptList asks the presenter, and dept_user_list opens
                // the selector once data arrives; otherwise the selector opens at once under
                // request 1003.
                if (mPersonAdapter.getItem(position).getId() == -2) {
                    if (App.SelectData != null) {
                        App.SelectData.clear();
                    }
                    if (deptList == null || deptList.size() == 0) {
                        initDeptList();
                        return;
                    }
                    Intent intents = new Intent(MessageAddActivity.this, DepartmentSelectorActivity.class);
                    intents.putExtra("deptList", (Serializable) deptList);
                    intents.putExtra("chooseMode", true);
                    intents.putExtra("type", 3);
                    intents.putExtra("is_leader", false);
                    startActivityForResult(intents, 1003);
                    return;
                } else if (mPersonAdapter.getItem(position).getId() == -1) {
                    // placeholder item, nothing to remove
                } else {
                    // Any real recipient asks for confirmation. On confirm, the first entry whose
                    // id equals the tapped entry's id is removed; matching is by id only, not by
                    // type.
                    InfoDialog dialog = new InfoDialog(mContext, "", "删除点击的内容吗？");
                    dialog.setCancelButtonText("取消");
                    dialog.setConfirmButtonText("确认");
                    dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog1, int which) {
                            dialog1.dismiss();
                        }
                    });
                    dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog2, int which) {
                            dialog2.dismiss();
                            // The break right after remove stops the for-each from advancing over
                            // the changed list, which would throw ConcurrentModificationException.
                            for (DeptUserRes deptUserRes : mPersonList) {
                                if (deptUserRes.getId() == mPersonAdapter.getItem(position).getId()) {
                                    mPersonList.remove(deptUserRes);
                                    break;
                                }
                            }
                            mPersonAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                }
            }
        });
        ivDeleteAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops every recipient and reinstates the two sentinels in their original order.
                mPersonList.clear();
                mPersonList.add(new DeptUserRes(-2));
                mPersonList.add(new DeptUserRes(-1));
                mPersonAdapter.notifyDataSetChanged();
            }
        });

        initPhotoAdapter();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty title or body is rejected; text made only of spaces passes
                // both checks.
                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                if (title.equals("")) {
                    ToastUtil.showShortToast("请输入标题");
                    return;
                }
                if (content.equals("")) {
                    ToastUtil.showShortToast("请输入内容");
                    return;
                }
                MessageEntity entity = new MessageEntity();
                entity.setTitle(title);
                entity.setContent(content);
                List<OfficeAttachmentEntity> items = new ArrayList<>();
                // The add tile has no image URL, so this filter keeps only files with a URL. Each
                // one becomes an attachment built from its MD5, file name and URL.
                for (ImageInfoEntity item : mDataList
                        ) {
                    if (!TextUtils.isEmpty(item.getImgUrl())) {
                        items.add(new OfficeAttachmentEntity(item.getMD5(), item.getFilename(), item.getImgUrl()));
                    }
                }
                entity.setAttachment_list(items);
                String read_by = "";
                String dept_by = "";
                // Example: users 5 and 7 plus a type-1 department 3 give read_by "5,7" and dept_by
                // "3". The -2 add tile and the -1 placeholder are skipped, and the trailing commas
                // are trimmed below.
                for (DeptUserRes user : mPersonList
                        ) {
                    if (user.getId() == -2 || user.getId() == -1) {
                        continue;
                    }
                    if (user.getType() == 1) {
                        dept_by += user.getId() + ",";
                    } else {
                        read_by += user.getId() + ",";
                    }
                }
                if (!read_by.equals("")) {
                    read_by = read_by.substring(0, read_by.length() - 1);
                }
                if (!dept_by.equals("")) {
                    dept_by = dept_by.substring(0, dept_by.length() - 1);
                }
                entity.setRead_by(read_by);
                entity.setDept_by(dept_by);
                // read_by and dept_by are already set on the entity, but it is handed to the
                // presenter only when at least one of them is non-empty.
                if (read_by.equals("") & dept_by.equals("")) {
                    ToastUtil.showShortToast("接收人不能为空");
                    return;
                }
                Gson gson = new Gson();
                LogUtils.d("MessageAdd", "==" + gson.toJson(entity));
                mPresenter.AddNotice(entity);
            }
        });

    }

    /**
     * Offers three sources from one action sheet, each started for a result. They are the image
     * picker under PictureConfig.CHOOSE_REQUEST, a system content picker under 1004 and the QR
     * scanner under 1006.
     */
    private void showFileUpload() {
        new ActionSheetDialog(MessageAddActivity.this).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Although maxSelectNum is 9, PictureConfig.SINGLE mode returns
                                // one image per pick, so each pick fills the shared file fields
                                // once.
                                PictureSelector.create(MessageAddActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .isUseCustomCamera(false)// 是否开启自定义相机
                                        .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                                        .maxSelectNum(9)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .maxVideoSelectNum(1) // 视频最大选择数量，如果没有单独设置的需求则可以不设置，同用maxSelectNum字段
                                        .imageSpanCount(4)// 每行显示个数
                                        .isReturnEmpty(false)// 当未选择图片或视频时 点击确定按钮是否可以关闭
                                        .closeAndroidQChangeWH(true)// 关闭Android Q版本自动转换宽高
                                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭Android Q版本自动获取视频宽高
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                        .isPreviewImage(true)// 是否可预览图片
                                        .isPreviewVideo(true)// 是否可预览视频
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true) // 图片列表点击 缩放效果
                                        .imageFormat(getImageFormat())// 拍照保存照片格式
                                        .compressQuality(50)// 图片压缩后输出质量 0~ 100
                                        .synOrAsy(false)//同步true或异步false 压缩
                                        .recordVideoSecond(60)//录制视频秒数
                                        .cutOutQuality(90)// 裁剪输出质量
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .videoQuality(1)// 视频录制质量 1 or 0
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        })
                .addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Opens a picker for openable content, passing the start location
                                // and */* as data and type. The chosen file comes back under
                                // 1004.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                Uri fileLocation = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/AppJnp/");
                                intent.setDataAndType(fileLocation, "*/*");
                                startActivityForResult(Intent.createChooser(intent, "Open folder"), 1004);
                            }
                        })
                .addSheetItem("扫一扫", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(MessageAddActivity.this, QRCodeScanActivity.class);
                                startActivityForResult(intent, 1006);
                            }
                        })
                .show();
    }

    /**
     * Builds the three-column attachment grid around the add tile. Tapping the tile opens
     * showFileUpload, and the adapter's delete callback removes a file by its id.
     */
    private void initPhotoAdapter() {
        mDataList = new ArrayList<>();
        mDataList.add(new ImageInfoEntity(true));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(gridLayoutManager);// 设置RecyclerView 布局管理器
        // The spacing decoration is added only when the RecyclerView has none, so running this
        // again does not stack spacing.
        if (rvImages.getItemDecorationCount() == 0) {
            rvImages.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        }
        mImageGridAdapter = new ImageGridAdapter(this, mDataList, new ImageGridAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteButtonClick(ImageInfoEntity item) {
                // Nine entries with no add tile at the end mean the grid is full of files. In that
                // case a tile is appended before the removal; for example, deleting one of nine
                // files leaves eight files plus the tile.
                if (mDataList.size() == 9 && !mDataList.get(mDataList.size() - 1).isAddButton()) {
                    mDataList.add(new ImageInfoEntity(true));
                }
                for (ImageInfoEntity infoEntity : mDataList
                        ) {
                    // Entries are matched by the random UUID that get_md5 or upload_ok gives each
                    // file. The break stops iterating once the list has changed.
                    if (infoEntity.getId().equals(item.getId())) {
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
                Log.w("click", position + "");
                if (mImageGridAdapter.getItem(position).isAddButton()) {
                    showFileUpload();
                }
            }
        });
    }

    /**
     * Both branches choose PNG: PictureMimeType's Q-aware method on Android Q and later, and its
     * constant before that. The initial ".png" is always replaced.
     */
    private String getImageFormat() {
        String suffixType = ".png";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 适配Q
            suffixType = PictureMimeType.ofPNG();
        } else {
            // 适配Android Q以下版本
            suffixType = PictureMimeType.PNG;
        }
        return suffixType;
    }

    @Override
    public void updateUI() {
        setResult(RESULT_OK);
        finish();
    }

    private void initDeptList() {
        // Requests parent id 0, page 1, an empty keyword and type 1; the reply arrives in
        // dept_user_list.
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req);
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public void dept_user_list(List<DeptUserRes> list) {
        // A null or empty reply only shows a toast and leaves deptList as it was, so the next tap
        // on the add tile asks again. Otherwise the list is cached and the selector opens with the
        // same extras as the cached path in initViews, under request 1003.
        if (list == null || list.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }
        deptList = list;
        Intent intent = new Intent(MessageAddActivity.this, DepartmentSelectorActivity.class);
        intent.putExtra("deptList", (Serializable) deptList);
        intent.putExtra("chooseMode", true);
        intent.putExtra("is_leader", false);
        intent.putExtra("type", 3);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> dto, String type) {
        // Reads only the first reply entry. A null file_url leads to an upload of the stored
        // base64. For type "1" (image picker) it sends the returned MD5 with code 6 and file_name;
        // for type "2" (file picker) it sends the local MD5 with code 4 and a name taken from
        // path. A non-null URL is reused directly, with no upload.
        if (dto.get(0).getFile_url() == null) {
            if (type.equals("1")) {
                List<AllFileUploadReq.MultiFileDTO> files = new ArrayList<>();
                files.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(dto.get(0).getMD5())
                        , 6, file_name, file_base64));
                AllFileUploadReq req = new AllFileUploadReq();
                req.setMultiFile(files);
                mPresenter.upload(req);
            } else {
                List<AllFileUploadReq.MultiFileDTO> files = new ArrayList<>();
                files.add(new AllFileUploadReq.MultiFileDTO(MD5
                        , 4, StringUtils.getFileName(path), file_base64));
                AllFileUploadReq req = new AllFileUploadReq();
                req.setMultiFile(files);
                mPresenter.upload(req);
            }
        } else {
            ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
            imageInfoEntity.setMD5(dto.get(0).getMD5());
            imageInfoEntity.setId(UUID.randomUUID().toString());
            imageInfoEntity.setAddButton(false);
            imageInfoEntity.setImgUrl(dto.get(0).getFile_url());
            imageInfoEntity.setSource_image(dto.get(0).getFile_url());
            imageInfoEntity.setFilename(file_name);
            // The type is the text after the last dot of the URL, so "files/report.pdf" gives
            // "pdf". With no dot, lastIndexOf returns -1, the substring starts at 0 and the whole
            // URL is kept.
            imageInfoEntity.setFile_type(dto.get(0).getFile_url().substring(dto.get(0).getFile_url().lastIndexOf(".") + 1));
            // Inserting at index 0 keeps the add tile at the end of the grid.
            mDataList.add(0, imageInfoEntity);
            mImageGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> dto) {
        // Adds the uploaded file the same way as the reuse branch of get_md5. MD5 and URL come
        // from the first reply entry, and the name comes from file_name.
        ImageInfoEntity imageInfoEntity = new ImageInfoEntity();
        imageInfoEntity.setId(UUID.randomUUID().toString());
        imageInfoEntity.setAddButton(false);
        imageInfoEntity.setMD5(dto.get(0).getMD5());
        imageInfoEntity.setImgUrl(dto.get(0).getFile_url());
        imageInfoEntity.setSource_image(dto.get(0).getFile_url());
        imageInfoEntity.setFilename(file_name);
        imageInfoEntity.setFile_type(dto.get(0).getFile_url().substring(dto.get(0).getFile_url().lastIndexOf(".") + 1));
        mDataList.add(0, imageInfoEntity);
        mImageGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter a transformer tied to this activity's lifecycle through
        // bindToLifecycle.
        return this.bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only successful results are handled; a cancelled picker or selector leaves
            // everything unchanged.
            if (resultCode == RESULT_OK) {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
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
                        String path = "";
                        // Prefers the real path and falls back to getPath when it is empty.
                        if (TextUtils.isEmpty(media.getRealPath())) {
                            path = media.getPath();
                        } else {
                            path = media.getRealPath();
                        }
                        // The base64 is made from a bitmap loaded by getBitmapFromFile with
                        // arguments 1024 and 1024, whereas the MD5 below is computed over the file
                        // itself.
                        file_base64 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(path, 1024, 1024));
                        file_name = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName();
                        File filess = new File(path);
                        MD5 = FileUtils.getFileMD51(filess);
                        List<String> md5 = new ArrayList<>();
                        md5.add(MD5);
                        FileCheckReq req = new FileCheckReq();
                        req.setMultiFileMD5(md5);
                        // Type "1" marks an image, which get_md5 uploads with code 6 and file_name
                        // if the hash is unknown.
                        mPresenter.CheckFileMD5(req, "1");
                    }
                } else if (requestCode == 1003) {
                    // The selector's picks are read from App.SelectData; only the selectMode flag
                    // is taken from the returned intent.
                    if (data.getBooleanExtra("selectMode", false)) {
                        List<String> stringList = new ArrayList<>();
                        int id = 0;
                        for (DeptUserRes deptUserRes : App.SelectData
                        ) {
                            // stringList collects recipient names on every pass, including entries
                            // added by earlier passes, so a pick is skipped when any listed entry
                            // already has its name. Matching is by name, not id, and copies are
                            // stored rather than the selector's objects.
                            for (int i = 0; i < mPersonList.size(); i++) {
                                stringList.add(mPersonList.get(i).getName());
                                id = mPersonList.get(i).getId();
                            }
                            if (!stringList.contains(deptUserRes.getName())) {
                                DeptUserRes deptUserRes1 = new DeptUserRes();
                                deptUserRes1.setId(deptUserRes.getId());
                                deptUserRes1.setHead_portrait(deptUserRes.getHead_portrait());
                                deptUserRes1.setCount(deptUserRes.getCount());
                                deptUserRes1.setName(deptUserRes.getName());
                                deptUserRes1.setType(deptUserRes.getType());
                                mPersonList.add(deptUserRes1);
                            }
                        }
                        // id ends as the id of the last list entry seen in the final pass, so it
                        // is 0 when App.SelectData was empty. In that case the -1 placeholder
                        // stays; otherwise it is removed.
                        if (id != 0) {
                            for (int i = 0; i < mPersonList.size(); i++) {
                                if (mPersonList.get(i).getId() == -1) {
                                    mPersonList.remove(i);
                                }
                            }
                        }
                        // Cleared after merging, so the next selector round starts from nothing.
                        App.SelectData = null;
                        mPersonAdapter.notifyDataSetChanged();
                        Gson gson = new Gson();
                        LogUtils.d("mPersonList", gson.toJson(mPersonList));
                    }
                } else if (requestCode == 1004) {
                    Uri fileUri = data.getData();
                    // FileChooseUtil turns the content Uri into a file path, which is kept in the
                    // path field for get_md5's type "2" upload.
                    path = FileChooseUtil.getInstance(getApplicationContext()).getChooseFileResultPath(fileUri);
                    fileUri.toString();
                    Log.w("fileUri", path);
                    Log.w("fileUri", path);
                    File file = new File(path);
                    Log.w("fileUri", "onActivityResult" + file.getAbsolutePath() + " ==== " + file.getName());
                    Log.w("fileUri", FileUtils.getFileMD51(file));
                    Log.w("fileUri", FileUtils.getFileMD51(file).length() + "");
                    // file_name keeps the part before the first dot, so "report.v2.pdf" gives
                    // "report"; a name without a dot is kept whole.
                    String[] fileNames = file.getName().split("\\.");
                    MD5 = FileUtils.getFileMD51(file);
                    // Unlike the image branch, the whole file is base64-encoded rather than a
                    // decoded bitmap.
                    file_base64 = StringUtils.fileToBase64(file);
                    file_name = fileNames[0];
                    List<String> md5 = new ArrayList<>();
                    md5.add(FileUtils.getFileMD51(file));
                    FileCheckReq req = new FileCheckReq();
                    req.setMultiFileMD5(md5);
                    // Type "2" marks a chosen file, which get_md5 uploads with code 4 under the
                    // name derived from path.
                    mPresenter.CheckFileMD5(req, "2");
                }
            }
    }
}
