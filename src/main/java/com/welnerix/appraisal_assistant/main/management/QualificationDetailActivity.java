/*
 * Shows one group of qualification attachments in a three-column grid and lets the user add,
 * rename, preview, download and batch-delete them through the presenter. The list request returns
 * a list of groups, and the bundle's position value picks which group this screen shows. Adding
 * runs in steps. An action sheet opens a photo picker, a file chooser or a QR scanner, and
 * onActivityResult records the file's MD5, name and Base64 text and opens the add dialog. Its
 * submit asks CheckFileMD5 about the MD5; get_md5 then either uploads first and continues in
 * upload_ok, or goes straight to addFile, and every add, edit or delete success reloads the list.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.PhotoView2Activity;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.QualificationAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.QualificationManagementContract;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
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
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own presenter view, since createView returns this, so presenter results come back
 * through the callback overrides below such as getListSuccess, get_md5, upload_ok and the success
 * handlers.
 */
public class QualificationDetailActivity extends BaseActivity<QualificationManagementContract.View,
        QualificationManagementContract.Presenter> implements QualificationManagementContract.View {

    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_qualification_detail)
    RecyclerView mRecyclerView;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_file_name)
    TextView tvFileName;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * MD5 of the most recently picked file, set in onActivityResult; the add dialog's submit sends
     * it to CheckFileMD5 and get_md5 sends it again with the upload, so it must still belong to
     * the file being added.
     */
    private String MD5 = "";
    /**
     * Base64 text of the picked file, copied from the add dialog's argument only after submit
     * passes validation; get_md5 uploads it when the reply carries no file URL.
     */
    private String file_base64 = "";
    /**
     * Name of the picked file including its extension, used as the upload's file name; the name
     * stored by the add request comes from etNewName instead.
     */
    private String file_Name = "";
    /**
     * Screen width in pixels, read in initViews and handed to each QualificationAdapter built
     * here.
     */
    private int screenWidth;
    private QualificationAdapter mQualificationPhotoDetailAdapter;
    /**
     * Ids of the selected items as strings while multi-select is on; image_id is rebuilt from it
     * after every tap.
     */
    private List<String> checkList = new ArrayList<>();
    /**
     * Appraisal type choices bound to the type selector in both dialogs; get_dict_by_id_ok appends
     * to it.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Department and user data passed to DepartmentSelectorActivity; dept_user_list replaces it
     * with the presenter's reply.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Owner sent with add and edit requests: seeded from the first item of the shown group in
     * getListSuccess and overwritten when the user selector returns with request code 1005.
     */
    private int userId;
    private String userName;
    /**
     * Flipped by each long press; when true, the next long press turns multi-select off instead of
     * on. getDeleteSuccess resets it to false.
     */
    private boolean isShowCheck;
    /**
     * True while multi-select is on; taps then toggle selection instead of opening the file, and
     * double taps do not open the edit dialog.
     */
    private boolean isShow = false;
    /**
     * Integer ids sent in the delete request; while empty, the delete button only shows a toast.
     */
    private List<Integer> image_id = new ArrayList<>();
    /**
     * Name tags from get_dict; null until that reply arrives, and while null or empty neither
     * dialog makes its tag row visible.
     */
    private List<DictEntity> mRenameTagList;
    /**
     * Views of the most recent add dialog, kept in fields because addFile and upload_ok read them
     * after the dialog is dismissed, so an add has to go through changeFileName(String, String,
     * String) first. The edit dialog assigns only csUser and FileNo here and keeps its other views
     * in locals.
     */
    private CaptionSelectView csUser,csFileDate;
    private CaptionInputView etNewName,etFileNo,FileNo;
    private CaptionInputSelectView csPgType;
    /**
     * Selected appraisal type id, 0 for none; shared by both dialogs, preset from the entity when
     * editing, reset to 0 when the add dialog opens and when the type is cleared.
     */
    private int pg_type_id;
    /**
     * Items of the shown group; item clicks index into it, so it has to match the list the current
     * adapter was built from.
     */
    private List<QualificationEntity> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification_detail;
    }

    @Override
    public QualificationManagementContract.Presenter createPresenter() {
        return new QualificationManagementPresenter(mContext);
    }

    @Override
    public QualificationManagementContract.View createView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        // The replies fill mRenameTagList and listItems1 through get_dict and get_dict_by_id_ok; a
        // dialog opened before they arrive has no tags to offer.
        mPresenter.get_dict("Qualification");//获取文件名标签
        mPresenter.get_dict_by_id(0);//获取评估类型列表
        initList();
        initDeptList();
        // The width is read here and passed into the adapter that getListSuccess creates on each
        // reload.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        // Fixed three-column vertical grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs at least one selected id, and image_id is only filled while
                // multi-select is on.
                if (image_id.size() == 0) {
                    ToastUtil.showShortToast("请选择图片");
                    return;
                }
                // Confirming sends every selected id in one IdRes request; getDeleteSuccess then
                // reloads the list and leaves multi-select mode.
                new SweetAlertDialog(QualificationDetailActivity.this.mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除！")
                        .setConfirmText("确定")
                        .setCancelText("取消").showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                IdRes request = new IdRes();
                                request.setIds(image_id);
                                mPresenter.System_Accessories_Delete(request);
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });


    }

    private void initDeptList() {

        // One page of up to 1000 rows with an empty keyword is requested in a single call; the
        // reply replaces deptList for the user selector.
        DeptReq deptReq = new DeptReq();
        deptReq.setParent_id(0);
        deptReq.setPage(1);
        deptReq.setPagesize(1000);
        deptReq.setKeyword("");
        deptReq.setType(1);
        mPresenter.dept_user_list(deptReq);

    }

    public void initList() {
        // Requests every group with attachment_type 1, the same value addFile and upload_ok send;
        // getListSuccess then picks this screen's group from the reply.
        QualificationRequest qualificationRequest = new QualificationRequest();
        qualificationRequest.setAttachment_type(1);
        qualificationRequest.setPg_type2_id(0);
        qualificationRequest.setKeyword("");
        mPresenter.getList(qualificationRequest);
    }

    /**
     * Opens the edit dialog for an existing item, prefilled from the entity; submit sends
     * System_Accessories_Edit with the item's id, and getEditSuccess reloads the list. The type,
     * date and new-name views here are locals, while FileNo and csUser are the shared fields, so
     * the user selector's result from request 1005 lands in this dialog.
     */
    public void changeFileName(QualificationEntity entity) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing both flags right after setting one leaves neither set, so the dialog window can
        // take focus and show the soft keyboard for its input fields.
        int flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        window.clearFlags(flag);
        //设置输入法显示模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The same layout serves editing and adding; the file number, type row and user field are
        // made visible explicitly below.
        window.setContentView(R.layout.layout_filename);

        ImageView ivDel = window.findViewById(R.id.ivDel);
        RelativeLayout linPgType = window.findViewById(R.id.linPgType);
        FileNo = window.findViewById(R.id.etFileNo);
        CaptionInputSelectView csPgType = window.findViewById(R.id.csPgType);
        csUser = window.findViewById(R.id.csUser);
        CaptionInputView etNewName = window.findViewById(R.id.etNewName);
        CaptionSelectView csFileDate = window.findViewById(R.id.csFileDate);
        TextView tv_title = window.findViewById(R.id.tv_title);

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the type also zeroes pg_type_id, so the request no longer carries the
                // old type id.
                if (TextUtils.isEmpty(csPgType.getValue())) {
                    ToastUtil.showShortToast(csPgType.getCaption() + "为空无需删除");
                } else {
                    ToastUtil.showShortToast("删除成功");
                    csPgType.setValue("");
                    pg_type_id = 0;
                }
            }
        });
        csFileDate.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csFileDate);
            }
        });

        // Both dialogs bind the same listItems1 list, which get_dict_by_id_ok fills.
        csPgType.setDataTitleList(listItems1, "请选择");
        csPgType.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                csPgType.setValue(listItem.getName());
                pg_type_id = listItem.getItem_id();
            }

        });

        csUser.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1005 routes the chosen user back through onActivityResult into
                // csUser, userId and userName.
                Intent intent = new Intent(QualificationDetailActivity.this, DepartmentSelectorActivity.class);
                intent.putExtra("deptList", (Serializable) deptList);
                QualificationDetailActivity.this.startActivityForResult(intent, 1005);
            }
        });
        tv_title.setText("编辑文件名");
        FileNo.setVisibility(View.VISIBLE);
        linPgType.setVisibility(View.VISIBLE);
        csUser.setVisibility(View.VISIBLE);
        FileNo.setValue(entity.getFile_no());
        csUser.setValue(entity.getUser_name());
        // Preset from the entity so an unchanged type is sent back with its original id.
        pg_type_id = entity.getPg_type_id();
        csPgType.setValue(entity.getPg_type_name());
        // The stored date is parsed as year-month-day and printed again with %tF, which yields the
        // same yyyy-MM-dd pattern; on a parse failure the exception is only printed and date stays
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(entity.getEffective_date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        csFileDate.setValue(String.format("%tF", date));
        // Focus moves to the new-name field and the keyboard is requested for it, so typing can
        // start at once.
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);

        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        // A long press copies the old name to the clipboard; returning false leaves the event
        // unconsumed.
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(QualificationDetailActivity.this, etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        etOldName.setValue(entity.getFile_name());

        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);

        RecyclerView rvTag = window.findViewById(R.id.rvTag);
        // The tag row appears only when tags have loaded; tapping a tag replaces the new-name text
        // with that tag's remark.
        if (mRenameTagList != null && mRenameTagList.size() > 0) {
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            AttachmentTagAdapter attachmentTagAdapter = new AttachmentTagAdapter(mRenameTagList);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(mContext, true);

            rvTag.setLayoutManager(flowLayoutManager);
            rvTag.setNestedScrollingEnabled(false);
            rvTag.setAdapter(attachmentTagAdapter);
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    etNewName.setValue(attachmentTagAdapter.getItem(position).getRemark());
                }
            });
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the date is required when editing; a blank new name falls back to the old
                // name, so the request never carries an empty name.
                if (csFileDate.getValue().isEmpty()) {
                    ToastUtil.showShortToast("文件日期不能为空");
                    return;
                }

                QualificationAddRequest addRequest = new QualificationAddRequest();
                addRequest.setFile_name(etNewName.getValue());
                if (etNewName.getValue().trim().isEmpty()) {
                    addRequest.setFile_name(etOldName.getValue());
                }
                addRequest.setEffective_date(csFileDate.getValue().trim());
                addRequest.setId(entity.getId());
                // These are the activity's current values: the group's first owner from
                // getListSuccess unless the user selector changed them.
                addRequest.setUser_id(userId);
                addRequest.setUser_name(userName);
                addRequest.setPg_type_name(csPgType.getValue().trim());
                addRequest.setPg_type_id(pg_type_id);
                addRequest.setFile_no(FileNo.getValue().trim());

                LogUtils.d("request", new Gson().toJson(addRequest));
                mPresenter.System_Accessories_Edit(addRequest);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the token of the dialog's focused view before the
                // dialog is dismissed.
                inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the add dialog for a newly picked file or a scanned code. oldName and ext come from
     * the picked file's name, and base64 holds the file content, or the scanned text when ext is
     * ".string". The views are stored in fields so addFile and upload_ok can read them once the
     * server replies.
     */
    public void changeFileName(String oldName, String ext, String base64) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        int flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        window.clearFlags(flag);
        //设置输入法显示模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_filename);

        ImageView ivDel = window.findViewById(R.id.ivDel);
        RelativeLayout linPgType = window.findViewById(R.id.linPgType);
        etNewName = window.findViewById(R.id.etNewName);
        etFileNo = window.findViewById(R.id.etFileNo);
        csFileDate = window.findViewById(R.id.csFileDate);
        csPgType = window.findViewById(R.id.csPgType);
        csUser = window.findViewById(R.id.csUser);
        TextView tv_title = window.findViewById(R.id.tv_title);

        csFileDate.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(csFileDate);
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(csPgType.getValue())) {
                    ToastUtil.showShortToast(csPgType.getCaption() + "为空无需删除");
                } else {
                    ToastUtil.showShortToast("删除成功");
                    csPgType.setValue("");
                    pg_type_id = 0;
                }
            }
        });

        csPgType.setDataTitleList(listItems1, "请选择");
        csPgType.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem listItem) {
                csPgType.setValue(listItem.getName());
                pg_type_id = listItem.getItem_id();
            }

        });

        csUser.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QualificationDetailActivity.this, DepartmentSelectorActivity.class);
                intent.putExtra("deptList", (Serializable) deptList);
                QualificationDetailActivity.this.startActivityForResult(intent, 1005);
            }
        });
        etFileNo.setVisibility(View.VISIBLE);
        linPgType.setVisibility(View.VISIBLE);
        csUser.setVisibility(View.VISIBLE);
        tv_title.setText("新增文件名");
        // Starts with no type, so a type chosen in an earlier dialog does not carry over.
        pg_type_id = 0;
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);

        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(QualificationDetailActivity.this, etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        etOldName.setValue(oldName);
        // Prefills the new name from the screen bundle's file_name value.
        etNewName.setValue(getBundleValue("file_name"));

        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // For a scanned code the dialog becomes title plus content: the content row shows the
        // scanned text and the title starts empty.
        if (ext.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldName.setCaption("内容：");
            etNewName.setValue("");
            etOldName.setValue(base64);
        }

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);

        RecyclerView rvTag = window.findViewById(R.id.rvTag);

        if (mRenameTagList != null && mRenameTagList.size() > 0) {
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);

            AttachmentTagAdapter attachmentTagAdapter = new AttachmentTagAdapter(mRenameTagList);
            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(mContext, true);

            rvTag.setLayoutManager(flowLayoutManager);
            rvTag.setNestedScrollingEnabled(false);
            rvTag.setAdapter(attachmentTagAdapter);
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    etNewName.setValue(attachmentTagAdapter.getItem(position).getRemark());
                }
            });
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before any validation return, so it also goes away when a
                // toast stops the submit.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (ext.equals(".string")) {
                    ProjectAttachmentEntity entity = new ProjectAttachmentEntity(etNewName.getValue());
                    entity.setFile_name(etNewName.getValue());
                    entity.setFile_url(etOldName.getValue());
                    entity.setFile_type(".string");

                } else {

                    // For files, the name and date are required; choosing an appraisal type also
                    // makes the file number and user required.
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
                    // The Base64 text is kept only after validation passes; get_md5 uploads it if
                    // the MD5 check returns no file URL.
                    file_base64 = base64;
                    // CheckFileMD5 takes a list, but only the one MD5 from the latest pick is
                    // sent, and get_md5 reads reply item 0.
                    List<String> list = new ArrayList<>();
                    list.add(MD5);
                    FileCheckReq fileCheckReq = new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(list);
                    mPresenter.CheckFileMD5(fileCheckReq);
                }
                // Dismissing keeps the field views and their values, which addFile and upload_ok
                // read later.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1005) {
                userId = data.getIntExtra("userid", 0);
                userName = data.getStringExtra("name");
                // csUser points at whichever dialog assigned it last, so the name appears in the
                // open dialog.
                csUser.setValue(data.getStringExtra("name"));
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String imgBase64 = "";
                String path = "";
                File file = null;
                // The picker runs in single-select mode, so this loop runs once per pick; with
                // several items, each would open its own dialog and MD5 would come from the last
                // file.
                for (LocalMedia media : selectList) {
                    // getRealPath is preferred, with getPath used when it is empty.
                    if (TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getPath();
                    } else {
                        path = media.getRealPath();
                    }

                    // The Base64 text comes from the bitmap that getBitmapFromFile returns for
                    // 1024 and 1024, while MD5 below is computed on the file on disk.
                    Bitmap bitmap = StringUtils.getBitmapFromFile(path, 1024, 1024);
                    imgBase64 = StringUtils.getImageBase64(bitmap);
                    file = new File(path);
                    String s;
                    if (TextUtils.isEmpty(media.getFileName())) {
                        s = StringUtils.getFileName(path);
                    } else {
                        s = media.getFileName();
                    }
                    file_Name = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName();
                    // The name is split on dots: a.b.png gives oldName a and ext .png, while a
                    // name with no dot such as scan gives oldName scan and ext .scan.
                    String[] split = s.split("\\.");
                    changeFileName(split[0], "." + split[split.length - 1], imgBase64);
                }
                // Runs after the loop, so it hashes the last file in the selection.
                MD5 = FileUtils.getFileMD51(file);
            } else if (requestCode == 1004) {
                // The chosen URI is resolved to a file path, and MD5, name and Base64 are all
                // taken from that one file.
                Uri uri = data.getData();
                FileChooseUtil fileChooseUtil = FileChooseUtil.getInstance(getApplicationContext());
                String chooseFilePath = fileChooseUtil.getChooseFileResultPath(uri);
                File file0 = new File(chooseFilePath);
                MD5 = FileUtils.getFileMD51(file0);
                file_Name = StringUtils.getFileName(chooseFilePath);
                String[] files = file0.getName().split("\\.");
                changeFileName(files[0], "." + files[files.length - 1], StringUtils.fileToBase64(file0));
            } else if (requestCode == 1006) {
                // Scanned text travels in the base64 argument, with ext ".string" and an empty old
                // name.
                changeFileName("", ".string", data.getStringExtra("barcode"));
            }
        }
    }

    /**
     * Shows a year-month-day picker as a dialog at the bottom of the screen and writes the chosen
     * date back into tvTime as yyyy-MM-dd.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        com.bigkoo.pickerview.view.TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(true)//以对话框形式显示
                .setDividerColor(Color.GRAY)
                .setDecorView(null)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue())) // 以当前值作为初始时间
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(Calendar.getInstance(), null)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0XFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();

        // The picker container is stretched to full width at the bottom, and the dialog window is
        // moved to the bottom at full width, so the picker spans the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        timePickerView.getDialogContainerLayout().setLayoutParams(params);

        Window dialogWindow = timePickerView.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        timePickerView.show();
    }

    /**
     * Downloads into the AppJnp folder on external storage and opens the file when done. The read
     * timeout of 180000 ms is three minutes, and the start, pause, cancel and progress listeners
     * do nothing.
     */
    private void downloadFile(String downloadUrl, String fileName) {
        final String dirPath = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File file = new File(dirPath);
        // mkdir creates only this last folder, not missing parents.
        if (!file.exists()) { // 判断文件夹是否存在
            file.mkdir();   // 如果不存在,则创建
        }
        PRDownloader.download(downloadUrl, dirPath, fileName)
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
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Opens the file from the same directory and name it was saved under.
                        OpenFileUtils.openFile(QualificationDetailActivity.this, new File(dirPath + "//" + fileName));
                        ToastUtil.showShortToast("下载成功");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        Log.d("TAG", "onError: " + error.toString());
                        // A download error only logs and shows a toast; no file is opened.
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
    }

    @Override
    public void initListeners() {
        // Sets the white back arrow, the title and the top-right add button, which starts the add
        // flow through showFileUpload.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("资质管理详情");

        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileUpload();
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, before the reload's reply arrives.
                mSwipeRefresh.setRefreshing(false);
                initList();
            }
        });

    }

    /**
     * Each of the three entries starts one add path, and all of them answer through
     * onActivityResult: the picker with CHOOSE_REQUEST, the file chooser with 1004 and the QR
     * scanner with 1006.
     */
    private void showFileUpload() {
        new ActionSheetDialog(QualificationDetailActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Single-select image picker with a camera button, compression quality 50
                        // and a capture format chosen by getImageFormat.
                        PictureSelector.create(QualificationDetailActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .isUseCustomCamera(false)
                                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                                .maxSelectNum(9)    // 最大图片选择数量 int
                                .minSelectNum(1)    // 最小选择数量 int
                                .maxVideoSelectNum(1) // 视频最大选择数量
                                .imageSpanCount(4)          // 每行显示个数 int
                                .isReturnEmpty(false)       // 未选择数据时点击按钮是否可以返回
                                .closeAndroidQChangeWH(true)//Android Q 版本以下是否需要方法内部自动裁剪
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q version below whether you need method internal auto-cut
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                                .selectionMode(PictureConfig.SINGLE) // 单选
                                .isPreviewImage(true)    // 是否可预览图片
                                .isPreviewVideo(true)   // 是否可预览视频
                                .isCamera(true)         // 是否显示拍照按钮
                                .isZoomAnim(true)       // 图片列表点击 缩放效果
                                .imageFormat(getImageFormat())// 拍照保存图片格式
                                .compressQuality(50)
                                .synOrAsy(false)//同步true或异步false 压缩
                                .recordVideoSecond(60)//录制视频秒数
                                .cutOutQuality(90)// 裁剪输出质量
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .videoQuality(1)// 视频录制质量 0 or 1 int
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                })
                .addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/AppJnp/");
                        intent.setDataAndType(uri, "*/*");

                        startActivityForResult(Intent.createChooser(intent, "Open folder"), 1004);
                    }
                })
                .addSheetItem("扫一扫", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(QualificationDetailActivity.this, QRCodeScanActivity.class);
                        startActivityForResult(intent, 1006);
                    }
                })
                .show();
    }

    /**
     * Android Q and later get the MIME type string, earlier versions the file suffix.
     */
    private String getImageFormat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
    }

    private void refreshUI() {
        // Builds the adapter on first use and otherwise only tells the existing adapter that its
        // data changed.
        if (mQualificationPhotoDetailAdapter == null) {
            mQualificationPhotoDetailAdapter = new QualificationAdapter(this, list, screenWidth);
            mRecyclerView.setAdapter(mQualificationPhotoDetailAdapter);
        } else {
            mQualificationPhotoDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getListSuccess(List<List<QualificationEntity>> data) {
        if (data.size() == getBundleIntValue("position")) {
            finish();
            return;
        }

        // userId and userName default to the owner of the group's first item.
        if (data.get(getBundleIntValue("position")).size() > 0) {
            userId = data.get(getBundleIntValue("position")).get(0).getUser_id();
            userName = data.get(getBundleIntValue("position")).get(0).getUser_name();
        }

        tvFileName.setVisibility(View.VISIBLE);
        // The header shows the first item's file name, followed by " - " and the owner name when
        // one is set.
        if (StringUtils.getString(data.get(getBundleIntValue("position")).get(0).getUser_name()) == null || StringUtils.getString(data.get(getBundleIntValue("position")).get(0).getUser_name()).equals(""))
            tvFileName.setText(data.get(getBundleIntValue("position")).get(0).getFile_name());
        else
            tvFileName.setText((data.get(getBundleIntValue("position")).get(0).getFile_name() + StringUtils.getString(" - " + StringUtils.getString(data.get(getBundleIntValue("position")).get(0).getUser_name()))));

        // list is assigned before the listeners that index into it are attached.
        list = data.get(getBundleIntValue("position"));
        try {
            // A fresh adapter is built on each reload, so the refreshUI call here only notifies
            // it.
            mQualificationPhotoDetailAdapter = new QualificationAdapter(QualificationDetailActivity.this, data.get(getBundleIntValue("position")), screenWidth);
            mRecyclerView.setAdapter(mQualificationPhotoDetailAdapter);
            refreshUI();
            mQualificationPhotoDetailAdapter.setOnItemClickListener(new QualificationAdapter.onItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    QualificationEntity entity = list.get(position);
                    if (isShow) {
                        // Ids are compared as strings: tapping a selected item removes it and
                        // tapping any other item adds it.
                        if (checkList.contains(String.valueOf(entity.getId()))) {
                            checkList.remove(String.valueOf(list.get(position).getId()));
                        } else {
                            checkList.add(String.valueOf(entity.getId()));
                        }
                        image_id = StringUtils.parseIntegersList(checkList);
                        Log.d("image_id", image_id.toString());
                    } else {
                        // An image is recognised by jpg, png or jpeg, in lower or upper case,
                        // appearing anywhere in the URL, and opens in the photo viewer; any other
                        // file is downloaded.
                        if (entity.getFile_url().contains("jpg") || entity.getFile_url().contains("JPG")
                                | entity.getFile_url().contains("png") || entity.getFile_url().contains("PNG")
                                | entity.getFile_url().contains("jpeg") || entity.getFile_url().contains("JPEG")
                        ) {
                            Intent intent = new Intent(
                                    QualificationDetailActivity.this, PhotoView2Activity.class);
                            intent.putExtra("url", entity.getFile_url());
                            intent.putExtra("type", "head");
                            startActivity(intent);
                        } else {

                            // The saved name joins file name and type with a dot only when the
                            // type lacks one: report plus pdf gives report.pdf, and report plus
                            // .pdf also gives report.pdf.
                            downloadFile(StringUtils.getString(entity.getFile_url()), StringUtils.getString(entity.getFile_name()) + (StringUtils.getString(entity.getFile_type()).startsWith(".") ? "" : ".") + StringUtils.getString(entity.getFile_type()));
                        }
                    }
                }

                @Override
                public void onDoubleClick(View view, int position) {
                    // A double tap opens the edit dialog only outside multi-select.
                    if (!isShow) {
                        QualificationEntity entity = data.get(getBundleIntValue("position")).get(position);
                        changeFileName(entity);
                    }
                }

                @Override
                public boolean onLongClick(View view, int position) {
                    // Turning multi-select off also clears the selection so a later delete cannot
                    // reuse old ids.
                    if (isShowCheck) {
                        // 长按关闭多选方法
                        tvDelete.setVisibility(View.GONE);
                        mQualificationPhotoDetailAdapter.setShowCheckBox(false);
                        refreshUI();
                        checkList.clear();
                        image_id = new ArrayList<>();
                        isShow = false;
                    } else {
                        // 开启多选方法
                        isShow = true;
                        tvDelete.setVisibility(View.VISIBLE);
                        mQualificationPhotoDetailAdapter.setShowCheckBox(true);
                        refreshUI();
                    }
                    isShowCheck = !isShowCheck;
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } catch (Exception e) {
            // Any exception while binding the group closes the screen.
            finish();
            Log.d("error",e.getMessage().toString());
        }

    }

    @Override
    public void get_dict(List<DictEntity> list) {
        // Keeps the name tags that the dialogs' tag rows show.
        mRenameTagList = list;
    }


    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        // When the first reply item has no file_url, the kept Base64 text is uploaded under the
        // picked name and upload_ok completes the add; when it has one, addFile reuses that URL
        // without uploading.
        if (data.get(0).getFile_url() == null) {
            {
                List<AllFileUploadReq.MultiFileDTO> list = new ArrayList<>();
                list.add(new AllFileUploadReq.MultiFileDTO(MD5, 4, file_Name, file_base64));
                AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
                allFileUploadReq.setMultiFile(list);
                mPresenter.upload(allFileUploadReq);
            }
        } else {
            addFile(data);
        }

    }

    /**
     * Builds the add request from the reply's URL and MD5 plus the add dialog's field views. The
     * file type is the URL text after the last dot, so a URL ending in report.pdf gives pdf; a URL
     * with no dot gives the whole URL, since lastIndexOf returns -1 and substring starts at 0.
     */
    public void addFile(List<UploadMd5Entity.DataDTO> data) {
        String filyType = data.get(0).getFile_url().substring(data.get(0).getFile_url().lastIndexOf(".") + 1);
        QualificationAddRequest addRequest = new QualificationAddRequest();
        addRequest.setEffective_date(csFileDate.getValue());
        addRequest.setMD5(data.get(0).getMD5());
        addRequest.setFile_url(data.get(0).getFile_url());
        addRequest.setFile_name(etNewName.getValue());
        addRequest.setFile_type(filyType);
        addRequest.setAttachment_type(1);
        addRequest.setFile_no(etFileNo.getValue().trim());
        addRequest.setUser_id(userId);
        addRequest.setUser_name(userName);
        addRequest.setPg_type_id(pg_type_id);
        addRequest.setPg_type_name(csPgType.getValue());
        mPresenter.System_Accessories_Add(addRequest);
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        String filyType = data.get(0).getFile_url().substring(data.get(0).getFile_url().lastIndexOf(".") + 1);
        QualificationAddRequest addRequest = new QualificationAddRequest();
        addRequest.setEffective_date(csFileDate.getValue());
        addRequest.setMD5(data.get(0).getMD5());
        addRequest.setFile_url(data.get(0).getFile_url());
        addRequest.setFile_name(etNewName.getValue());
        addRequest.setFile_type(filyType);
        addRequest.setAttachment_type(1);
        addRequest.setFile_no(etFileNo.getValue().trim());
        addRequest.setUser_id(userId);
        addRequest.setUser_name(userName);
        addRequest.setPg_type_id(pg_type_id);
        addRequest.setPg_type_name(csPgType.getValue());
        mPresenter.System_Accessories_Add(addRequest);
    }

    @Override
    public void getAddSuccess(String data) {
        // A reload follows every successful add so the new file appears in the grid.
        ToastUtil.showShortToast("添加成功");
        initList();
    }

    @Override
    public void getEditSuccess(String data) {
        // Reloads the list and shows the reply text as the toast.
        initList();
        ToastUtil.showShortToast(data);
    }

    @Override
    public void getDeleteSuccess(String data) {
        initList();
        isShow = false;
        isShowCheck = false;
        tvDelete.setVisibility(View.GONE);
        checkList.clear();
        image_id = new ArrayList<>();
        ToastUtil.showShortToast(data);
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity entity) {
        for (int i = 0; i < entity.getAppraisal_type_list().size(); i++) {
            listItems1.add(new ListItem((entity.getAppraisal_type_list().get(i).getId()), (entity.getAppraisal_type_list().get(i).getDict_label())));
        }
    }

    @Override
    public void dept_user_list(List<DeptUserRes> list) {
        deptList = list;
    }

    @Override
    public void getError(int state) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
