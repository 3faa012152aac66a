/*
 * Shows one project's attachments, grouped by assessment object, in a three-column grid, and lets
 * the user add, edit, regroup by dragging, delete, view and download them. initListeners asks the
 * presenter for the project, project_get stores it and requests the file list, and
 * getFileListSuccess builds the groups and hangs each attachment under its object. Adding and
 * editing go through the changeFileName dialog, whose picker, file chooser and scanner results
 * reopen it. A submit first checks the file's MD5 (get_md5), then either uploads the bytes
 * (upload_file, then upload_file_success) or saves the attachment directly, and every successful
 * save, edit or delete reloads the list. Fields such as isAdd, project_object_id,
 * project_attachment_id and csPGDX_no are written by clicks and dialogs and read later by the
 * asynchronous callbacks.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codingending.popuplayout.PopupLayout;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.NewProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.home.adapter.RvListAdapter;
import com.welnerix.appraisal_assistant.main.home.entity.FileContentEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.project.entity.FileListEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.OrderDataHelper;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.TestItemTouchHelperCallback;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListObjectSelectDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's View: each callback below is invoked by ProjectFileListPresenter when a
 * request finishes, and most of them trigger the next request in the chain.
 */
public class ProjectFileListActivity extends BaseActivity<ProjectFileListContract.View, ProjectFileListContract.Presenter> implements ProjectFileListContract.View {
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.recyclerFile)
    RecyclerView rvFiles;
    private ProjectFileAdapter mFileAdapter;
    private String TAG = ProjectFileListActivity.class.getSimpleName();
    /**
     * Tag suggestions shown in the edit dialog; starts as an empty list, so the tag row is shown,
     * though empty, if the dialog opens before get_dict answers.
     */
    private List<DictEntity> mRenameTagList = new ArrayList<>();
    /**
     * Written by the header button (true) and by a single tap on an item (false), and read later
     * by onActivityResult when a picker result reopens the dialog.
     */
    private boolean isAdd;//true:增加附件；false:编辑附件
    /**
     * Project details from project_get; null until that callback arrives, while getFileListSuccess
     * and changeFileName both dereference it, so the file list and dialog depend on project_get
     * having run first.
     */
    private BizProjectReqRes mRequest;
    /**
     * Group headers with their attachments; may be pre-filled from the launching intent, otherwise
     * built from mRequest on the first list refresh.
     */
    private List<FileListEntity> fileListEntityList = new ArrayList<>();
    /**
     * After the first refresh this points at the same list object as fileListEntityList, so
     * clearing it clears the groups too.
     */
    private List<FileListEntity> newFileList = new ArrayList<>();
    private RvListAdapter mAdapter;
    /**
     * Shared by every dialog; get_md5_success and upload_file_success read it when the server
     * answers, so they use whatever object was selected last, not necessarily the one selected
     * when the dialog was submitted.
     */
    private String project_object_id;//所选评估对象id
    /**
     * Display name of the last chosen object; sent as the last upload field when an object id is
     * set.
     */
    private String csPGDX_no = "";
    /**
     * Drag callback attached to the grid; it is given its own flattened copy of the groups on each
     * refresh.
     */
    private TestItemTouchHelperCallback helperCallback;
    private List<String> pathList = new ArrayList<>();
    /**
     * Holds the item of the latest submit; each submit clears it and adds one entry, whose
     * reference is then handed to get_md5.
     */
    private List<ListItem> listFile = new ArrayList<>();
    /**
     * Every attachment sent to the server is appended here and the list is never cleared.
     */
    private List<NewProjectAttachmentEntity> mFiles;
    /**
     * Id of the attachment opened by the last single tap; used for edit requests, while adds send
     * 0 instead.
     */
    private int project_attachment_id;

    /**
     * Attaches each attachment to the group with the same project_object_id by checking every
     * child against every group; an attachment with no matching group is not shown. Example:
     * groups 7 and 9 and children with ids 7, 7 and 3 give group 7 two children, group 9 none, and
     * the child with id 3 is dropped.
     */
    public static void addChild(List<FileListEntity> Pars, List<NewProjectAttachmentEntity> chidList) {

        for (FileListEntity par : Pars) {
            for (NewProjectAttachmentEntity child : chidList) {
                if (child.getProject_object_id() == par.getProject_object_id()) {
                    par.addChild(child);
                }
            }

        }

    }

    @Override
    public ProjectFileListContract.Presenter createPresenter() {
        // The presenter is built with the activity context; BaseActivity then exposes it as
        // mPresenter.
        return new ProjectFileListPresenter(mContext);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The key contains "_Project_", which is what get_dict checks before storing the result as
        // rename tags.
        mPresenter.get_dict("Project_Type_02_Project_01");
        mFiles = new ArrayList<>();
        // The extra is read and cast twice; only a non-null list replaces the empty default.
        if (((List<FileListEntity>) getIntent().getSerializableExtra("fileListEntityList")) != null) {
            fileListEntityList = (List<FileListEntity>) getIntent().getSerializableExtra("fileListEntityList");

        }

        mAdapter = new RvListAdapter();
        helperCallback = new TestItemTouchHelperCallback();
        // Attaching the ItemTouchHelper enables dragging items inside the grid; the drop is
        // reported back through onDragClick.
        ItemTouchHelper helper = new ItemTouchHelper(helperCallback);
        helper.attachToRecyclerView(rvFiles);
        // Three columns per row; group headers and files share the grid as one flat list.
        rvFiles.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvFiles.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RvListAdapter.onItemClickListener() {
            @Override
            public void onDragClick(int mPos, int tragetPos) {//mPos:当前点击的position;tragetPos:拖拽的Position
                // Rebuilds the same flat header-plus-file list the adapter shows, so adapter
                // positions index into it directly.
                List<Object> objects = OrderDataHelper.getObjectList(fileListEntityList);
                // Only a drop onto a file (not onto a group header) regroups; the dragged item
                // keeps its file data and takes the target's object id.
                if (objects.get(tragetPos) instanceof FileContentEntity) {
                    FileContentEntity mChildObj = (FileContentEntity) objects.get(tragetPos);
                    FileContentEntity mParrentObj = (FileContentEntity) objects.get(mPos);

                    NewProjectAttachmentEntity bean = new NewProjectAttachmentEntity();
                    bean.setFile_type(mParrentObj.getFile_type());
                    bean.setFile_name(mParrentObj.getFile_name());
                    bean.setFile_url(mParrentObj.getFile_url());
                    // Taking the target's project_object_id is what moves the file into the
                    // target's group once the list reloads after change_file_success.
                    bean.setProject_object_id(mChildObj.getProject_object_id());
                    bean.setMD5(StringUtils.getString(mParrentObj.getMD5()));
                    bean.setProject_id(getBundleIntValue("project_id"));
                    // Keeping the existing attachment id makes the server update that record
                    // instead of creating a new one.
                    bean.setProject_attachment_id(mParrentObj.getProject_attachment_id());
                    mFiles.add(bean);
                    Log.e(TAG, "onDragClick: " + new Gson().toJson(mParrentObj));
                    Log.e(TAG, "onDragClick: " + tragetPos);
                    Log.e(TAG, "onDragClick: " + mPos);
                    Log.e(TAG, "onDragClick: " + mParrentObj.getProject_object_id());
                    mPresenter.editFile(bean);
                }
            }

            @Override
            public void onDeleteClick(int pos) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.setTitleText("请确认是否删除？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The item is looked up only when the confirm button is pressed,
                                // using the position captured when the delete icon was tapped.
                                List<?> mData = mAdapter.getData();
                                FileContentEntity fCE = (FileContentEntity) mData.get(pos);
                                mPresenter.deleteFile(fCE.getProject_attachment_id());
                                // Turning off the change animation avoids a cross-fade when the
                                // list is refreshed after delete_delete_success.
                                rvFiles.getItemAnimator().setChangeDuration(0);
                                sweetAlertDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                })
                        .show();

            }

            @Override
            public void onItemClick(int pos) {
                /**编辑附件*/
                List<?> mData = mAdapter.getData();
                // A single tap switches to edit mode and remembers which attachment and object the
                // later callbacks must update.
                FileContentEntity mChildObj = (FileContentEntity) mData.get(pos);
                isAdd = false;
                project_attachment_id = mChildObj.getProject_attachment_id();
                project_object_id = mChildObj.getProject_object_id() + "";
                // The empty type and null childObj-free content mean the dialog shows a file name;
                // childObj lets the submit reuse the stored MD5 if no new file is picked.
                changeFileName(mChildObj.getFile_name(), "", null, mChildObj.getProject_object_id() + "", isAdd, "", mChildObj);
            }

            @Override
            public void onItemDoubleClick(int pos) {
                List<?> mData = mAdapter.getData();
                FileContentEntity mChildObj = (FileContentEntity) mData.get(pos);
                // For ".string" attachments file_url holds the scanned text itself, so it is shown
                // in a popup instead of being downloaded.
                if (StringUtils.getString(mChildObj.getFile_type()).equals(".string")) {
                    LinearLayout inflate = (LinearLayout) LayoutInflater.from(ProjectFileListActivity.this).inflate(R.layout.dialog_text, null);

                    PopupLayout popupLayout = PopupLayout.init(ProjectFileListActivity.this, inflate);
                    // The popup is 80% of the screen width; e.g. a 1080 px wide display gives 864
                    // px.
                    popupLayout.setWidth((int) ((getWindowManager().getDefaultDisplay().getWidth()) * 0.8), false);
                    popupLayout.show(PopupLayout.POSITION_CENTER);
                    popupLayout.show();
                    TextView tvContent = inflate.findViewById(R.id.tvContent);
                    tvContent.setText(mChildObj.getFile_url());
                } else {
                    String mUrl = mChildObj.getFile_url();
                    // When the URL carries the marker text with a trailing space and points to a
                    // .pdf while the type is .docx, the marker is removed and .pdf is swapped for
                    // .docx so the .docx file is downloaded.
                    if (mChildObj.getFile_url().contains("电子章 ") && mChildObj.getFile_type().equals(".docx") && mChildObj.getFile_url().contains(".pdf")) {
                        mUrl = mChildObj.getFile_url().replace("电子章 ", "").replace(".pdf", ".docx");
                    }
                    // Saved under the attachment's name plus its extension, e.g. "report" and
                    // ".docx" give "report.docx".
                    downlaodFile(mUrl, mChildObj.getFile_name() + mChildObj.getFile_type());
                }
            }


        });
    }

    /**
     * Lets the user choose a source for the dialog's file; every option dismisses the passed
     * dialog first, and the chosen activity's result reopens a fresh dialog in onActivityResult.
     */
    private void showFileUpload(boolean isAdd, AlertDialog dialog) {
        new ActionSheetDialog(ProjectFileListActivity.this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Single-selection picker with camera and 50% compression; the
                                // result comes back with PictureConfig.CHOOSE_REQUEST.
                                dialog.dismiss();
                                PictureSelector.create(ProjectFileListActivity.this)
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
                                        .isCompress(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        })
                .addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                dialog.dismiss();
                                // Browsing starts in the AppJnp folder on external storage; only
                                // the listed extensions are offered.
                                String mPath = Environment.getExternalStorageDirectory() + "/AppJnp";
                                // Request code 1004 is matched in onActivityResult; multi-select
                                // is allowed only when adding, and the size limit is 500 * 1024 =
                                // 512000 bytes.
                                new LFilePicker()
                                        .withActivity(ProjectFileListActivity.this)
                                        .withRequestCode(1004)
                                        .withFileFilter(new String[]{".docx", ".doc", ".xlsx", ".xls", ".zip", ".rar", ".bmp", ".jpg", ".png"})
                                        .withStartPath(mPath)//指定初始显示路径
                                        .withMutilyMode(isAdd)
                                        .withIsGreater(false)
                                        .withFileSize(500 * 1024)//指定文件大小为500K
                                        .start();
                            }
                        })
                .addSheetItem("扫一扫", ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ProjectFileListActivity.this, QRCodeScanActivity.class);
                                // Request code 1005 is matched in onActivityResult, which reads
                                // the "barcode" extra.
                                startActivityForResult(intent, 1005);
                            }
                        })
                .show();
    }

    /**
     * 根据系统版本获取相应的图片格式
     */
    private String getImageFormat() {
        // From Android Q on the picker gets a MIME type, on older versions a file extension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "image/png";
        } else {
            return ".png";
        }
    }

    /**
     * 下载文件并试图打开这个文件
     */
    private void downlaodFile(String url, String name) {

        // Files are saved in a folder named after the package on external storage; mkdir creates
        // only that last folder.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        File file = new File(path);
        if (!file.exists())
            file.mkdir();

        // Read timeout is 3 * 60 * 1000 = 180000 ms, i.e. three minutes; the start, pause, cancel
        // and progress listeners do nothing.
        PRDownloader.download(url, path, name)
                .setReadTimeout(3 * 60 * 1000)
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
                        // Opens the saved file with its full path as soon as the download
                        // finishes.
                        OpenFileUtils.openFile(ProjectFileListActivity.this, new File(path + "//" + name));
                        ToastUtil.showShortToast("下载成功");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }

                });
    }


    /**
     * Sets up the title bar and the add button after starting the request chain.
     */
    @Override
    public void initListeners() {
        // The project details are requested first; project_get then asks for the file list, which
        // getFileListSuccess groups by the project's objects (mRequest).
        mPresenter.project_get(new IdReqRes(getBundleIntValue("project_id")));
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("附件信息");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button opens an empty dialog in add mode; the user then picks the file,
                // image or scan from inside it.
                isAdd = true;

                changeFileName("", "", null, "", isAdd, "", null);
            }
        });


    }

    /**
     * 获取附件列表成功
     *
     * @param fileList
     */
    @Override
    public void getFileListSuccess(List<NewProjectAttachmentEntity> fileList) {

        // Does nothing if the grid adapter has not been created yet.
        if (mAdapter != null) {
            // On the first call this clears a separate empty list; on later calls it clears the
            // shared group list, so the groups are rebuilt from mRequest below.
            newFileList.clear();
            // Groups are built only when none exist: one "未分组" group with id 0 if the project has
            // no objects, or one group per object numbered from 1, e.g. three objects give 评估对象1,
            // 评估对象2, 评估对象3. A null object list leaves no groups, so nothing is shown.
            if (this.fileListEntityList.size() == 0) {
                if (this.mRequest.getBizObjectList() != null) {
                    if (this.mRequest.getBizObjectList().size() == 0) {
                        this.fileListEntityList.add(new FileListEntity(0, "未分组"));
                    }
                    if (this.mRequest.getBizObjectList().size() > 0) {
                        for (int i = 0; i < this.mRequest.getBizObjectList().size(); i++) {
                            bizObjectList bo = this.mRequest.getBizObjectList().get(i);
                            this.fileListEntityList.add(new FileListEntity(bo.getProject_object_id(), "评估对象" + (i + 1)));
                        }
                    }
                }
            }
            // Attachments whose object id is 0 land in the "未分组" group.
            addChild(this.fileListEntityList, fileList);
            newFileList = fileListEntityList;
            Log.e(TAG, "getFileListSuccess3: " + new Gson().toJson(newFileList));
            Log.e(TAG, "getFileListSuccess3: " + new Gson().toJson(fileListEntityList));

            // The adapter and the drag callback each get their own flattened list, so both must be
            // updated together after every refresh.
            mAdapter.setData(OrderDataHelper.getObjectList(fileListEntityList));
            helperCallback.setData(OrderDataHelper.getObjectList(fileListEntityList));
        }
    }

    /**
     * 评估项目详情
     *
     * @param project
     */
    @Override
    public void project_get(BizProjectReqRes project) {
        // Stores the project before fetching the files, because grouping and the edit dialog read
        // its object list.
        mRequest = project;
        // the list is grouped by the project's objects, so it is fetched once the project is here
        mPresenter.getFileList(getBundleIntValue("project_id"));
    }

    /**
     * 获取字典数据
     *
     * @param dicList
     */
    @Override
    public void get_dict(String key, List<DictEntity> dicList) {
        // Only dictionary answers whose key contains "_Project_" become the rename tags; other
        // keys are ignored.
        if (key.contains("_Project_")) {
            mRenameTagList = dicList;
        }
    }

    /**
     * MD5校验成功：文件未上传过则先上传文件，否则直接保存附件
     *
     * @param list
     * @param item
     */
    @Override
    public void get_md5_success(List<UploadMd5Entity.DataDTO> list, String status, ListItem item) {
        // Removes the extension from the entered name; replaceAll treats it as a regular
        // expression, so the leading dot matches any character. Example: name "photo.png" with id
        // ".png" gives "photo".
        String fileName = item.getName().replaceAll(item.getId(), "");
        // Only the first entry of the answer is read, so the list must hold at least one result.
        if (status.equals("edit_file")) {//编辑附件列表
            // An empty file_url means the server has no file with this MD5 yet, so the content has
            // to be uploaded before the attachment can be saved.
            if (StringUtils.getString(list.get(0).getFile_url()).equals("")) {

                List<AllFileUploadReq.MultiFileDTO> urlList = new ArrayList<>();
                // With an object chosen the upload is sent with type value 5 and the object's
                // display name; otherwise with type value 1 and no name.
                if (!TextUtils.isEmpty(project_object_id))

                    urlList.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(list.get(0).getMD5()),
                            5,
                            item.getName() + item.getId(),
                            item.getCode(), mRequest.getProject_no(), csPGDX_no));
                else urlList.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(list.get(0).getMD5()),
                        1,
                        item.getName() + item.getId(),
                        item.getCode(), mRequest.getProject_no(), null));


                AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
                allFileUploadReq.setMultiFile(urlList);
                // The status string is passed through so upload_file_success knows whether to edit
                // or add.
                mPresenter.upload_file(allFileUploadReq, "edit_file", item);

            } else {
                // The server already has the file, so the existing URL is reused and only the
                // attachment record is updated.
                NewProjectAttachmentEntity bean = new NewProjectAttachmentEntity();
                bean.setFile_type(item.getId());
                bean.setFile_name(fileName);
                bean.setFile_url(list.get(0).getFile_url());
                bean.setProject_object_id(StringUtils.toInt(project_object_id));
                bean.setMD5(StringUtils.getString(list.get(0).getMD5()));
                bean.setProject_id(getBundleIntValue("project_id"));
                bean.setProject_attachment_id(project_attachment_id);
                mFiles.add(bean);
                mPresenter.editFile(bean);
            }
        } else {
            // Same check as above for a new attachment.
            if (StringUtils.getString(list.get(0).getFile_url()).equals("")) {
                List<AllFileUploadReq.MultiFileDTO> multiFileDTOS1 = new ArrayList<>();
                if (!TextUtils.isEmpty(project_object_id))
                    multiFileDTOS1.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(list.get(0).getMD5()),
                            5,
                            item.getName() + item.getId(),
                            item.getCode(), mRequest.getProject_no(), csPGDX_no));
                else multiFileDTOS1.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(list.get(0).getMD5()),
                        1,
                        item.getName() + item.getId(),
                        item.getCode(), mRequest.getProject_no(), null));
                AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
                allFileUploadReq.setMultiFile(multiFileDTOS1);
                mPresenter.upload_file(allFileUploadReq, "add_file", item);
                LogUtils.d("upload_file1", item.getName());
            } else {
                // Attachment id 0 asks the server to create a new record pointing at the already
                // stored file.
                NewProjectAttachmentEntity bean = new NewProjectAttachmentEntity();
                bean.setFile_type(item.getId());
                bean.setFile_name(fileName);
                bean.setFile_url(list.get(0).getFile_url());
                bean.setProject_attachment_id(0);
                bean.setProject_object_id(StringUtils.toInt(project_object_id));
                bean.setMD5(StringUtils.getString(list.get(0).getMD5()));
                bean.setProject_id(getBundleIntValue("project_id"));
                mFiles.add(bean);
                mPresenter.upload_attachment(bean);
                LogUtils.d("upload_file2", fileName);
            }
        }

    }

    /**
     * 文件成功上传执行上传附件
     *
     * @param list
     */
    @Override
    public void upload_file_success(List<UploadMd5Entity.DataDTO> list, String status, ListItem item) {
        // Runs after the file content is stored; builds the attachment from the returned URL and
        // MD5, again reading the first result only.
        String fileName = item.getName().replaceAll(item.getId(), "");
        // Editing keeps project_attachment_id so the existing record is changed; adding sends id
        // 0.
        if (status.equals("edit_file")) {
            NewProjectAttachmentEntity bean = new NewProjectAttachmentEntity();
            bean.setFile_type(item.getId());
            bean.setFile_name(fileName);
            bean.setFile_url(list.get(0).getFile_url());
            bean.setProject_object_id(StringUtils.toInt(project_object_id));
            bean.setMD5(StringUtils.getString(list.get(0).getMD5()));
            bean.setProject_id(getBundleIntValue("project_id"));
            bean.setProject_attachment_id(project_attachment_id);
            mFiles.add(bean);
            mPresenter.editFile(bean);
        } else {
            NewProjectAttachmentEntity bean = new NewProjectAttachmentEntity();
            bean.setFile_type(item.getId());
            bean.setFile_name(fileName);
            bean.setFile_url(list.get(0).getFile_url());
            bean.setProject_attachment_id(0);
            bean.setProject_object_id(StringUtils.toInt(project_object_id));
            bean.setMD5(StringUtils.getString(list.get(0).getMD5()));
            bean.setProject_id(getBundleIntValue("project_id"));
            mFiles.add(bean);
            mPresenter.upload_attachment(bean);
        }
    }

    /**
     * 上传附件成功
     *
     * @param message
     */
    @Override
    public void upload_attachment_success(String message) {
        ToastUtil.showShortToast(message);
        // Reloading the list after each successful save keeps the grid in step with the server.
        mPresenter.getFileList(getBundleIntValue("project_id"));
    }

    /**
     * 编辑附件成功
     *
     * @param message
     */
    @Override
    public void change_file_success(String message) {
        ToastUtil.showShortToast(message);
        mPresenter.getFileList(getBundleIntValue("project_id"));

    }

    /**
     * 删除附件成功
     *
     * @param message
     */
    @Override
    public void delete_delete_success(String message) {
        ToastUtil.showShortToast(message);
        mPresenter.getFileList(getBundleIntValue("project_id"));
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's streams to this activity's lifecycle so callbacks stop once it is
        // gone.
        return this.bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_file_list;
    }

    @Override
    public ProjectFileListContract.View createView() {
        return this;
    }

    @Override
    public void getError(int type) {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and scans are ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Both lists are reset so they hold only this selection.
                pathList.clear();
                listFile.clear();
                // The base64 below is made from the path held before the current image's path is
                // assigned, and is passed on as the dialog's content, which the dialog shows only
                // for ".string".
                String paths = " ";
                for (int i = 0; i < selectList.size(); i++) {
                    // 图片
                    LocalMedia media = selectList.get(i);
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
                    String base64 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(paths, 1024, 1024));
                    // The real path is preferred, with the picker's path as fallback when it is
                    // empty.
                    pathList.add(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
                    paths = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
                    String fileNmae = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(paths) : media.getFileName();
                    // The name is split on dots: the first part becomes the title and the last
                    // part the extension. Example: "IMG_01.edit.jpg" gives "IMG_01" and ".jpg"; a
                    // name without a dot, such as "photo", gives ".photo".
                    String[] split = fileNmae.split("\\.");
                    Log.e("1003", "onActivityResult: ." + split[split.length - 1]);
                    listFile.add(new ListItem("." + split[split.length - 1], fileNmae,
                            StringUtils.getImageBase64(StringUtils.getBitmapFromFile(paths, 1024, 1024))));
                    // Each selected image opens its own edit dialog. The add path later hashes
                    // that image's own path.
                    changeFileName(split[0], "." + split[split.length - 1], base64, project_object_id, isAdd, paths, null);
                }
            } else if (requestCode == 1004) {

                pathList.clear();
                listFile.clear();
                // The picker's path list replaces pathList. Each dialog is given its own entry
                // as the path, which submitting hashes.
                pathList = data.getStringArrayListExtra("paths");
                // One dialog opens per chosen file; the object id passed is empty, so in edit mode
                // no object is preselected.
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(StringUtils.getString(pathList.get(i)));
                    String s = file.getName();
                    String[] split = s.split("\\.");
                    Log.e("1004", "onActivityResult: ." + split[split.length - 1]);
                    listFile.add(new ListItem("." + split[split.length - 1], split[0], StringUtils.fileToBase64(file)));
                    changeFileName(split[0], "." + split[split.length - 1], StringUtils.fileToBase64(file), "", isAdd, StringUtils.getString(pathList.get(i)), null);
                }
            } else if (requestCode == 1005) {//扫一扫
                // The scanned text becomes the content of a ".string" attachment.
                String stringExtra = data.getStringExtra("barcode");
                changeFileName("", ".string", stringExtra, project_object_id, isAdd, "", null);
            }
        }
    }

    /**
     * 显示新增/编辑附件的对话框
     *
     * @param type 文件扩展名，".string" 表示扫码得到的文本内容
     */
    public void changeFileName(String fileName, String type, String fileContent, String projectObjectId, boolean isAdd, String filePath, FileContentEntity childObj) {
        // The dialog is shown before its content is set, so its window exists when setContentView
        // is called on it.
        AlertDialog dialogGenerate = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialogGenerate.setCanceledOnTouchOutside(false);
        dialogGenerate.show();

        Window window = dialogGenerate.getWindow();
        // Setting and then clearing the input-method flags lets the dialog's text field receive
        // the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setContentView(R.layout.layout_filename_change);
        CaptionInputView etNewName = window.findViewById(R.id.etNewName);
        TextView tv_title = window.findViewById(R.id.tv_title);
        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        CaptionSelectView csPGDX = window.findViewById(R.id.csPGDX);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);
        CaptionSelectView etOldFileName = window.findViewById(R.id.etOldFileName);

        if (isAdd == true) {
            tv_title.setText("新增文件");
        } else {
            tv_title.setText("编辑文件");
        }
        // Focuses the new-name field and asks for the keyboard right away.
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);
        // Both fields start with the given name; tapping the old-name field's search icon opens
        // the source choice and closes this dialog.
        etOldFileName.setValue(fileName);
        etNewName.setValue(fileName);
        etOldFileName.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileUpload(isAdd, dialogGenerate);
            }
        });

        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogGenerate.dismiss();
            }
        });
        // For scanned text the fields become title and content: the title starts empty and the
        // content field shows the text.
        if (type.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldFileName.setCaption("内容：");
            etNewName.setValue("");
            etOldFileName.setValue(fileContent);
        }
        // Tapping a tag copies its remark into the new-name field.
        if (mRenameTagList != null) {
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            AttachmentTagAdapter attachmentTagAdapter = new AttachmentTagAdapter(mRenameTagList);
            rvTag.setLayoutManager(new FlowLayoutManager(mContext, true));
            rvTag.setNestedScrollingEnabled(false);
            rvTag.setAdapter(attachmentTagAdapter);
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//position:点击的位置
                    etNewName.setValue(attachmentTagAdapter.getItem(position).getRemark());
                }
            });
        }

        // Builds the object choices: the id is the object id as text, the name is the appraiser
        // address, or "评估对象" plus its 1-based number when the address is empty, and the third
        // value joins purpose and certificate type with "-".
        List<ListItem> items = new ArrayList<>();
        if (mRequest.getBizObjectList() != null) {
            for (int i = 0; i < mRequest.getBizObjectList().size(); i++) {
                bizObjectList objectList = mRequest.getBizObjectList().get(i);
                if (StringUtils.getString(objectList.getAppraiser_address()).equals("")) {
                    items.add(new ListItem(objectList.getProject_object_id() + "", "评估对象" + Integer.parseInt(String.valueOf(i + 1)), StringUtils.getString(objectList.getAppraisal_purpose())
                            + "-" + StringUtils.getString(objectList.getCertificate_type())));
                } else {
                    items.add(new ListItem(objectList.getProject_object_id() + "", objectList.getAppraiser_address() + "", StringUtils.getString(objectList.getAppraisal_purpose())
                            + "-" + StringUtils.getString(objectList.getCertificate_type())));
                }
            }
        }
        // In edit mode the attachment's current object is preselected and its name stored in
        // csPGDX_no.
        if (isAdd == false) {
            for (int i = 0; i < items.size(); i++) {
                if (projectObjectId.equals(items.get(i).getId())) {
                    csPGDX.setValue(items.get(i).getName());
                    csPGDX.setVid(items.get(i).getId());
                    csPGDX_no = items.get(i).getName();
                }
            }
        }
        Log.e(TAG, "changeFileName: " + new Gson().toJson(items));
        csPGDX.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListObjectSelectDialog listDialog = new ListObjectSelectDialog(ProjectFileListActivity.this, "请选择", items, false);
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 返回position
                        // Choosing an object updates the shared project_object_id, which the
                        // submit and the later server callbacks read.
                        project_object_id = items.get(position).getId();
                        csPGDX.setValue(items.get(position).getName());
                        csPGDX.setVid(items.get(position).getId());
                        csPGDX_no = items.get(position).getName();
                        listDialog.dismiss();
                    }
                });
                listDialog.show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏输入框
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the window of the view that currently has focus in
                // the dialog.
                imm.hideSoftInputFromWindow(dialogGenerate.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Both an object and a new name are required; otherwise a toast is shown and the
                // dialog stays open.
                if (TextUtils.isEmpty(csPGDX.getValue())) {
                    ToastUtil.showShortToast("请选择对应的评估对象");
                } else if (TextUtils.isEmpty(etNewName.getValue())) {
                    ToastUtil.showShortToast("请输入新文件名称");
                } else {
                    // Scanned text skips the MD5 check and is saved directly through
                    // upload_attachment, with id 0 when adding and the tapped attachment's id when
                    // editing.
                    if (type.equals(".string")) {
                        NewProjectAttachmentEntity attachmentEntity = new NewProjectAttachmentEntity();
                        attachmentEntity.setFile_name(etNewName.getValue());
                        attachmentEntity.setProject_id(getBundleIntValue("project_id"));
                        attachmentEntity.setProject_attachment_id(isAdd ? 0 : project_attachment_id);
                        attachmentEntity.setProject_object_id(StringUtils.toInt(project_object_id));
                        attachmentEntity.setFile_url(etOldFileName.getValue());
                        attachmentEntity.setFile_type(".string");
                        mFiles.add(attachmentEntity);
                        mPresenter.upload_attachment(attachmentEntity);
                    } else {
                        // When editing without a newly picked file, no file is read. The stored MD5
                        // of the existing attachment is checked, with the attachment's own extension.
                        if (isAdd == false && childObj != null) {
                            List<String> fileMd5List = new ArrayList<>();
                            //如果想要一次性多个文件校验MD5，可以把md5加入集合中
                            fileMd5List.add(childObj.getMD5());
                            FileCheckReq fileCheckReq = new FileCheckReq();
                            fileCheckReq.setMultiFileMD5(fileMd5List);
                            listFile.clear();
                            // The item's content is the stored MD5, and its type is the
                            // attachment's own extension.
                            listFile.add(new ListItem(childObj.getFile_type(), etNewName.getValue(), childObj.getMD5()));
                            mPresenter.get_md5(fileCheckReq, "edit_file", listFile.get(0));
                        } else {
                            // Otherwise the dialog's own picked path is hashed. If there is no
                            // path, no request is sent and the dialog still closes.
                            if (!TextUtils.isEmpty(filePath)) {
                                // The MD5 of the picked file is checked by the server first; the
                                // item carries the file's base64 content for a possible upload.
                                String fileMD5 = FileUtils.getFileMD51(new File(filePath));
                                List<String> fileMd5List = new ArrayList<>();
                                //如果想要一次性多个文件校验MD5，可以把md5加入集合中
                                fileMd5List.add(fileMD5);
                                FileCheckReq fileCheckReq = new FileCheckReq();
                                fileCheckReq.setMultiFileMD5(fileMd5List);
                                listFile.clear();
                                listFile.add(new ListItem(type, etNewName.getValue(), StringUtils.fileToBase64(new File(filePath))));
                                mPresenter.get_md5(fileCheckReq, isAdd ? "add_file" : "edit_file", listFile.get(0));
                            }
                        }
                    }
                    // The dialog closes after any valid submit, whether or not a request was sent.
                    dialogGenerate.dismiss();
                }
            }
        });

    }
}
