/*
 * Shows a searchable three-column grid of qualification attachment groups and lets the user add a
 * new attachment from photos, a chosen file or a scanned code. initViews asks the presenter for a
 * type dictionary, a rename-tag dictionary and the department user list, and onResume and the
 * search box reload the grid through initList; the presenter answers through the View callbacks,
 * which fill the fields the add dialog later reads. Adding runs showFileUpload, then
 * onActivityResult, then the dialog built by changeFileName, whose submit sends the file's MD5 to
 * CheckFileMD5. get_md5 then either uploads the base64 content first and continues in upload_ok,
 * or goes straight to addFile when the server already returns a URL for that hash. Both paths
 * build the same add request from the dialog fields, and getAddSuccess reloads the grid.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.QualificationPhotoAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.QualificationManagementContract;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.QualificationManagementPresenter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.FileChooseUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MVP screen: BaseActivity gets the presenter from createPresenter and this activity as its view
 * from createView, and the presenter's results come back through the overridden contract
 * callbacks.
 */
public class QualificationManagementActivity extends BaseActivity<QualificationManagementContract.View, QualificationManagementContract.Presenter> implements QualificationManagementContract.View {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_qualification)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    /**
     * The dialog fields are rebound each time changeFileName builds a dialog and again when a
     * dialog is submitted; addFile and upload_ok read them after it is dismissed. A dialog's own
     * listeners read its views through locals of the same names.
     */
    private CaptionInputView etNewName;
    private CaptionInputView etFileNo;
    /**
     * Set from the department selector's "userid" extra (0 when absent) and sent as the user id of
     * every add request.
     */
    private int userId;
    private String userName;
    private CaptionSelectView csUser;
    /**
     * Set when a type is picked in the dialog and reset to 0 by its delete icon; opening a new
     * dialog does not reset it.
     */
    private int pg_type_id;
    /**
     * Name of the most recently picked file; each dialog copies it on opening and writes its copy
     * back on submit so get_md5 uploads under that name.
     */
    private String file_Name = "";
    private CaptionSelectView csFileDate;
    private CaptionInputSelectView csPgType;
    /**
     * Filled by get_dict_by_id_ok and handed to every dialog's type selector; entries are only
     * ever appended.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Replaced whole by dept_user_list and passed to the department selector as a Serializable
     * extra.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Last keyword submitted with the keyboard's search action; the clear icon resets it to empty.
     */
    private String mKeyword = "";
    private QualificationPhotoAdapter mQualificationPhotoAdapter;
    /**
     * Stays null until get_dict runs; when it holds entries, each dialog shows them as tappable
     * name tags.
     */
    private List<DictEntity> mRenameTagList;


    @Override
    public QualificationManagementContract.Presenter createPresenter() {
        return new QualificationManagementPresenter(mContext);
    }

    @Override
    public QualificationManagementContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its Rx streams to this activity's lifecycle through the base
        // class's bindToLifecycle.
        return bindToLifecycle();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification_management;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {

        // The type dictionary feeds listItems1 in get_dict_by_id_ok and the "Qualification"
        // dictionary feeds mRenameTagList in get_dict, so both are loaded before any dialog can
        // open.
        mPresenter.get_dict_by_id(0);
        mPresenter.get_dict("Qualification");
        initDeptList();
        // Starts with no data; getListSuccess supplies the grouped list later.
        mQualificationPhotoAdapter = new QualificationPhotoAdapter(this,null);
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mQualificationPhotoAdapter);
        mQualificationPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Each grid item is a group of entities, so the detail screen gets the position
                // and the file name of the group's first entity.
                List<List<QualificationEntity>> dataList = mQualificationPhotoAdapter.getData();
                Intent intent = new Intent(QualificationManagementActivity.this, QualificationDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("file_name", dataList.get(position).get(0).getFile_name());
                startActivity(intent);
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action reloads; any other action returns false so the text field
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能

                    mKeyword = tvKeyword.getText().toString();
                    // 软键盘

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.

                            INPUT_METHOD_SERVICE);

                    // Hides the keyboard before reloading so the results are not covered.
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    initList(mKeyword);
                    return true;
                }

                return false;

            }

        });

        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires onTextChanged, which hides the clear icon.
                tvKeyword.setText("");
                mKeyword = "";
                initList(mKeyword);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always reloads with an empty keyword, so a search typed before leaving is not reapplied
        // on return, although its text stays in the box.
        initList("");
    }

    /**
     * Asks for up to 1000 entries from parent 0 in one page; the answer lands in deptList through
     * dept_user_list.
     */
    private void initDeptList() {
        DeptReq deptReq = new DeptReq();
        deptReq.setParent_id(0);
        deptReq.setPage(1);
        deptReq.setPagesize(1000);
        deptReq.setKeyword("");
        deptReq.setType(1);
        mPresenter.dept_user_list(deptReq);
    }

    public void initList(String keyword) {
        QualificationRequest qualificationRequest = new QualificationRequest();
        // Attachment type 1 matches the type set on every add request, so items added here appear
        // in this list.
        qualificationRequest.setAttachment_type(1);
        qualificationRequest.setPg_type2_id(0);
        qualificationRequest.setKeyword(keyword);
        mPresenter.getList(qualificationRequest);
    }


    @Override
    public void initListeners() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        mTvTitle.setText("资质管理");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        // The confirm button in the toolbar opens the three-way upload sheet.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileUpload();
            }
        });


    }

    /******
     * @Function:文件上传
     *******/
    private void showFileUpload() {
        // Each sheet item starts its own flow, and the result comes back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST, 1004 or 1006.
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Allows one to nine images with camera and preview;
                                // onActivityResult later opens one rename dialog for each image
                                // returned.
                                PictureSelector.create(QualificationManagementActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .isUseCustomCamera(false)//是否使用自定义相机
                                        .isWithVideoImage(false)
                                        .maxSelectNum(9)
                                        .minSelectNum(1)
                                        .maxVideoSelectNum(1)
                                        .imageSpanCount(4)
                                        .isReturnEmpty(false)
                                        .closeAndroidQChangeWH(true)
                                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .selectionMode(1)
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
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        }).addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // The folder URI is only a starting hint for the chooser; the
                                // picked file's URI comes back under request code 1004.
                                Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator + "AppJnp" + File.separator);
                                intent.setDataAndType(uri, "*/*");
                                startActivityForResult(Intent.createChooser(intent, "Open folder"), 1004);

                            }
                        })
                .addSheetItem("扫一扫", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent mIntent = new Intent(QualificationManagementActivity.this, QRCodeScanActivity.class);
                                startActivityForResult(mIntent, 1006);
                            }
                        }).show();
    }

    /**
     * Returns a MIME type on Android Q and later and a bare extension before it, and that string
     * is passed to imageFormat.
     */
    private String getImageFormat() {
        String imageFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageFormat = "image/png";
        } else {
            imageFormat = ".png";
        }
        return imageFormat;
    }

    /******
     * @Function:选择的图片
     *******/
    private String MD5 = "";
    /**
     * Base64 content of the file being submitted, copied in by the dialog's submit handler so
     * get_md5 can upload it.
     */
    private String file_base64 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so closing the picker or scanner leaves the
        // screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                File f2 = null;
                // One dialog opens per image; with three images, three dialogs stack up, the last
                // one on top.
                for (LocalMedia localMedia : selectListPic) {
                    String path = "";
                    // Prefers the real path and falls back to getPath when the picker gives no
                    // real path.
                    if (TextUtils.isEmpty(localMedia.getRealPath())) {
                        path = localMedia.getPath();
                    } else {
                        path = localMedia.getRealPath();
                    }
                    // The content is re-encoded from a bitmap bounded to 1024 by 1024, while the
                    // hash below is taken from the file on disk.
                    String file_base64 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(path, 1024, 1024));
                    f2 = new File(path);
                    String oldName = TextUtils.isEmpty(localMedia.getFileName()) ? StringUtils.getFileName(path) : localMedia.getFileName();
                    file_Name = TextUtils.isEmpty(localMedia.getFileName()) ? StringUtils.getFileName(path) : localMedia.getFileName();
                    // Splits the name at dots: "scan.report.jpg" gives name "scan" and type
                    // ".jpg", dropping "report"; a name with no dot, such as "photo", gives
                    // "photo" and ".photo".
                    String[] split = oldName.split("\\.");
                    // Each dialog keeps the hash and name that are set just before it opens.
                    MD5 = FileUtils.getFileMD51(f2);
                    changeFileName(split[0], "." + split[split.length - 1], file_base64);
                }

            } else if (requestCode == 1004) {
                // Resolves the chosen URI to a file path so the file can be hashed, named and
                // base64-encoded just like a picked image.
                Uri uri = data.getData();
                String filePath = FileChooseUtil.getInstance(getApplicationContext()).getChooseFileResultPath(uri);
                String failUri = uri.toString();
                File f = new File(filePath);
                MD5 = FileUtils.getFileMD51(f);
                file_Name = StringUtils.getFileName(filePath);
                String[] split = f.getName().split("\\.");
                changeFileName(split[0], "." + split[split.length - 1], StringUtils.fileToBase64(f));
            } else if (requestCode == 1005) {
                // Result of the department selector started from a dialog's user field; csUser is
                // that dialog's view, set just before the selector opened.
                userId = data.getIntExtra("userid", 0);
                userName = data.getStringExtra("name");
                csUser.setValue(data.getStringExtra("name"));
            } else if (requestCode == 1006) {
                // Scanned text opens the dialog in ".string" mode with an empty name, showing the
                // text as the content.
                String barcode = data.getStringExtra("barcode");
                changeFileName("", ".string", barcode);
            }


        }
    }

    /******
     * @Function: 修改文件名称
     *******/
    public void changeFileName(String name, String type, String file_base64) {
        // Builds the add dialog for one file or scanned text; name is the dialog's starting name,
        // type the extension or ".string", and file_base64 the content.
        AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing ALT_FOCUSABLE_IM and NOT_FOCUSABLE after show lets the input
        // fields in the custom content take focus and bring up the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_filename);
        ImageView ivDel = window.findViewById(R.id.ivDel);
        RelativeLayout linPgType = window.findViewById(R.id.linPgType);
        // Each line binds the activity field and a same-named local in one step, so the lambdas
        // below keep this dialog's views.
        CaptionInputView etNewName = this.etNewName = window.findViewById(R.id.etNewName);
        CaptionInputView etFileNo = this.etFileNo = window.findViewById(R.id.etFileNo);
        CaptionSelectView csFileDate = this.csFileDate = window.findViewById(R.id.csFileDate);
        CaptionInputSelectView csPgType = this.csPgType = window.findViewById(R.id.csPgType);
        CaptionSelectView csUser = this.csUser = window.findViewById(R.id.csUser);
        // With images A then B, the dialog for A keeps A's hash here even though the MD5 field
        // already holds B's.
        final String dialogMd5 = MD5;
        final String dialogFileName = file_Name;
        TextView tvTitle = window.findViewById(R.id.tv_title);
        csFileDate.setSearchOnClickListener(v -> {
            showTimePicker(csFileDate);
        });
        ivDel.setOnClickListener(v -> {
            // Deleting with no type chosen only shows a toast and leaves pg_type_id unchanged.
            if (TextUtils.isEmpty(csPgType.getValue())) {
                ToastUtil.showShortToast(csPgType.getCaption() + "为空无需删除");
                return;
            }
            ToastUtil.showShortToast("删除成功");
            csPgType.setValue("");
            pg_type_id = 0;
        });


        // Shares the listItems1 object that get_dict_by_id_ok appends to.
        csPgType.setDataTitleList(listItems1, "请选择");
        csPgType.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem item) {
                csPgType.setValue(item.getName());
                // ivDel clears both the shown value and pg_type_id.
                pg_type_id = item.getItem_id();

            }
        });

        csUser.setSearchOnClickListener(v -> {
            // The chosen user comes back through the field, so it must be this dialog's view.
            QualificationManagementActivity.this.csUser = csUser;
            Intent mIntent = new Intent(QualificationManagementActivity.this, DepartmentSelectorActivity.class);
            mIntent.putExtra("deptList", (Serializable) deptList);
            startActivityForResult(mIntent, 1005);
        });
        // The file number, type row and user selector are shown in every dialog, whatever the
        // source.
        etFileNo.setVisibility(View.VISIBLE);
        linPgType.setVisibility(View.VISIBLE);
        csUser.setVisibility(View.VISIBLE);
        tvTitle.setText("新增文件名");
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        // Focuses the new-name field and asks for the keyboard so the user can type at once.
        etNewName.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);
        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        // Long-pressing the old name or content copies it to the clipboard; returning false leaves
        // the long click unconsumed.
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                StringUtils.CopyToClip(QualificationManagementActivity.this, etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        // The new name starts as the old name without its extension, so submitting unchanged keeps
        // the original base name.
        etOldName.setValue(name);
        etNewName.setValue(name);
        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        // For scanned text the title starts empty and the old-name view shows the scanned content.
        if (type.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldName.setCaption("内容：");
            etNewName.setValue("");
            etOldName.setValue(file_base64);
        }
        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);
        // mRenameTagList is set only by get_dict, so the tags show only once that response has
        // arrived.
        if (mRenameTagList != null && mRenameTagList.size() > 0) {
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            AttachmentTagAdapter attachmentTagAdapter = new AttachmentTagAdapter(mRenameTagList);
            rvTag.setLayoutManager(new FlowLayoutManager(mContext, true));
            rvTag.setNestedScrollingEnabled(false);
            rvTag.setAdapter(attachmentTagAdapter);
            // Tapping a tag replaces the new name with that tag's remark.
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    etNewName.setValue(attachmentTagAdapter.getItem(position).getRemark());
                }
            });

        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                QualificationManagementActivity.this.etNewName = etNewName;
                QualificationManagementActivity.this.etFileNo = etFileNo;
                QualificationManagementActivity.this.csFileDate = csFileDate;
                QualificationManagementActivity.this.csPgType = csPgType;
                QualificationManagementActivity.this.csUser = csUser;
                if (type.equals(".string")) {
                    ProjectAttachmentEntity projectAttachmentEntity = new ProjectAttachmentEntity(etNewName.getValue());
                    projectAttachmentEntity.setFile_name(etNewName.getValue());
                    projectAttachmentEntity.setFile_url(etOldName.getValue());
                    projectAttachmentEntity.setFile_type(".string");

                } else {
                    // Checks run in order: name, then date; a chosen type makes the file number
                    // and user required too. The first failure shows a toast and returns, leaving
                    // the dialog open.
                    if (TextUtils.isEmpty(etNewName.getValue())) {
                        ToastUtil.showShortToast(etNewName.getCaption() + "不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(csFileDate.getValue())) {
                        ToastUtil.showShortToast(csFileDate.getCaption() + "不能为空");
                        return;
                    }

                    if (!TextUtils.isEmpty(csPgType.getValue())) {

                        if (TextUtils.isEmpty(etFileNo.getValue())) {
                            ToastUtil.showShortToast(etFileNo.getCaption() + "不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(csUser.getValue())) {
                            ToastUtil.showShortToast(csUser.getCaption() + "不能为空");
                            return;
                        }

                    }
                    // Copied so get_md5 can send them after this dialog is gone.
                    QualificationManagementActivity.this.file_base64 = file_base64;
                    MD5 = dialogMd5;
                    file_Name = dialogFileName;
                    // Only this one hash is sent, so get_md5 looks only at the first entry of the
                    // reply.
                    List<String> md5_list = new ArrayList<>();
                    md5_list.add(MD5);
                    FileCheckReq fileCheckReq = new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(md5_list);
                    mPresenter.CheckFileMD5(fileCheckReq);
                }
                // Reached only after the checks pass or in ".string" mode; a failed check returns
                // earlier and keeps the dialog open.
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Picks a year, month and day only, starts from the date parsed from the view's current value,
     * limits the range to DateUtils.getCurrentYear and getCurrentSixMonth, and writes the choice
     * back as yyyy-MM-dd.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(QualificationManagementActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .isDialog(true)//是否显示为对话框样式
                .setDividerColor(0xFF888888)
                .setDecorView(null)
                .setTextColorCenter(0xFF000000)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(0xFF888888)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();

        //dialog样式下定义宽高以及位置
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // Places the picker full width at the bottom of the screen.
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Dialog mDialog = pvTime.getDialog();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pvTime.show();
    }


    @Override
    public void getListSuccess(List<List<QualificationEntity>> list) {
        // No groups shows the no-data view; setNewData below still replaces the data with the
        // empty list.
        if (list.size() == 0) {

            mQualificationPhotoAdapter.setEmptyView(mNoDataView);
        }
        List<List<QualificationEntity>> fileByPjidBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<QualificationEntity> qualificationEntities = list.get(i);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Sorts each group by effective date, newest first, by string comparison, which
                // orders yyyy-MM-dd values correctly; below Android N the groups keep the order
                // they arrived in.
                qualificationEntities.sort((QualificationEntity q1, QualificationEntity q2) -> q2.getEffective_date().compareTo(q1.getEffective_date()));
            }
            fileByPjidBeanList.add(qualificationEntities);
        }
        mQualificationPhotoAdapter.setNewData(fileByPjidBeanList);
        mQualificationPhotoAdapter.notifyDataSetChanged();


    }

    @Override
    public void getAddSuccess(String data) {
        ToastUtil.showShortToast("添加成功");
        // After an add, reloads with an empty keyword, whatever search is active.
        initList("");

    }

    @Override
    public void getEditSuccess(String data) {

    }

    @Override
    public void getDeleteSuccess(String data) {

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void get_dict(List<DictEntity> dictEntities) {
        // Sets the tags that dialogs opened from now on will show.
        mRenameTagList = dictEntities;
    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        // A null URL for the hash means the server lacks the file, so the content is uploaded as
        // type 4 with the saved hash and name and continues in upload_ok; otherwise the existing
        // URL is reused through addFile without uploading.
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFileDTO = new ArrayList<>();
            multiFileDTO.add(new AllFileUploadReq.MultiFileDTO(MD5, 4, file_Name, file_base64));
            AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
            allFileUploadReq.setMultiFile(multiFileDTO);
            mPresenter.upload(allFileUploadReq);
        } else {
            addFile(data);
        }
    }

    /**
     * Builds the add request from the server's URL and hash plus the fields the last submitted
     * dialog bound, then sends it to System_Accessories_Add.
     */
    public void addFile(List<UploadMd5Entity.DataDTO> data) {
        String file_url = data.get(0).getFile_url();
        // Takes the text after the last dot: "files/a/cert.pdf" gives "pdf"; a URL with no dot
        // gives index -1 + 1 = 0, so the whole URL.
        String file_type = file_url.substring(file_url.lastIndexOf(".") + 1);//後缀名
        QualificationAddRequest qualificationAddRequest = new QualificationAddRequest();
        qualificationAddRequest.setEffective_date(csFileDate.getValue());
        qualificationAddRequest.setMD5(data.get(0).getMD5());
        qualificationAddRequest.setFile_url(data.get(0).getFile_url());
        qualificationAddRequest.setFile_name(etNewName.getValue());
        qualificationAddRequest.setFile_type(file_type);
        qualificationAddRequest.setAttachment_type(1);
        // The file number is trimmed, while the name and type values are sent as entered.
        qualificationAddRequest.setFile_no(etFileNo.getValue().trim());
        qualificationAddRequest.setUser_id(userId);
        qualificationAddRequest.setUser_name(userName);
        qualificationAddRequest.setPg_type_id(pg_type_id);
        qualificationAddRequest.setPg_type_name(csPgType.getValue());
        mPresenter.System_Accessories_Add(qualificationAddRequest);

    }

    @Override
    public void get_dict_by_id_ok(DictListEntity dictEntities) {

        // Appends one id and label pair per appraisal type; a second call would add the same items
        // again.
        for (int i = 0; i < dictEntities.getAppraisal_type_list().size(); i++) {
            listItems1.add(new ListItem(dictEntities.getAppraisal_type_list().get(i).getId(),
                    dictEntities.getAppraisal_type_list().get(i).getDict_label()));
        }

    }

    @Override
    public void dept_user_list(List<DeptUserRes> deptUserRes) {
        // Replaces the list the department selector receives in the dialog's user field.
        this.deptList = deptUserRes;
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        // Same request as addFile, built from the upload reply, whose first entry carries the new
        // URL and hash.
        String file_url = data.get(0).getFile_url();
        String file_type = file_url.substring(file_url.lastIndexOf(".") + 1);//後缀名
        QualificationAddRequest qualificationAddRequest = new QualificationAddRequest();
        qualificationAddRequest.setEffective_date(csFileDate.getValue());
        qualificationAddRequest.setMD5(data.get(0).getMD5());
        qualificationAddRequest.setFile_url(data.get(0).getFile_url());
        qualificationAddRequest.setFile_name(etNewName.getValue());
        qualificationAddRequest.setFile_type(file_type);
        qualificationAddRequest.setAttachment_type(1);
        qualificationAddRequest.setFile_no(etFileNo.getValue().trim());
        qualificationAddRequest.setUser_id(userId);
        qualificationAddRequest.setUser_name(userName);
        qualificationAddRequest.setPg_type_id(pg_type_id);
        qualificationAddRequest.setPg_type_name(csPgType.getValue());
        mPresenter.System_Accessories_Add(qualificationAddRequest);

    }


}
