/*
 * Shows the files of one template group in a list and lets the user open, rename, add and
 * bulk-delete them through a presenter that calls the server. initList asks for every group with
 * attachment type 2, and getListSuccess picks the group at the bundle's "position" index, builds
 * the adapter and wires taps, double taps and long presses. Adding a file is a chain of callbacks:
 * the picked file is hashed in onActivityResult, named in a dialog, checked by MD5, uploaded only
 * when the server lacks it, then registered. Every success reloads the list. Fields carry the
 * hash, content and dialog views between these steps, so the steps must run in that order.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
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
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.management.adapter.MeasuringTemplateDetailAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.QualificationManagementContract;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationAddRequest;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.QualificationManagementPresenter;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.FileChooseUtil;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionSheetDialog;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//测量资料模板管理
public class MeasuringTemplateDetailActivity extends BaseActivity<QualificationManagementContract.View, QualificationManagementContract.Presenter> implements QualificationManagementContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_qualification_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * MD5 of the file picked in onActivityResult. It is sent in the MD5 check and reused as the
     * upload key in get_md5.
     */
    private String MD5 = "";
    /**
     * Base64 content of the picked file. It is stored only when the add dialog is submitted, and
     * get_md5 reads it to build the upload.
     */
    private String file_base64 = "";
    /**
     * Name of the picked file taken from its resolved path. It is sent with the upload body in
     * get_md5, while the name typed in the dialog is what gets registered.
     */
    private String file_Name = "";

    /**
     * Ids of the checked rows as strings. Tapping a row adds its id or removes it, so tapping the
     * same row twice unchecks it.
     */
    private List<String> checkList = new ArrayList<>();
    /**
     * True while taps select rows instead of downloading them.
     */
    private boolean isShow = false;
    /**
     * Integer form of checkList, rebuilt after every tap in selection mode. The delete button
     * sends it and refuses to run when it is empty.
     */
    private List<Integer> image_id = new ArrayList<>();
    /**
     * Files of the group on screen. It is replaced on each reload and compared with the new reply
     * to detect that the group has gone.
     */
    private List<QualificationEntity> list = new ArrayList<>();

    private MeasuringTemplateDetailAdapter mMeasuringTemplateDetailAdapter;

    /**
     * Whether the adapter currently shows checkboxes. Each long press flips it together with
     * isShow.
     */
    private boolean isShowCheck;

    /**
     * Screen width in pixels, taken in initViews and passed to every adapter that is created.
     */
    private int screenWidth;


    /**
     * Rename tags from the dictionary reply. It stays null until get_dict runs, and until then
     * both name dialogs keep their tag row hidden.
     */
    private List<DictEntity> mRenameTagList;
    /**
     * Date view of the most recent add dialog. addFile and upload_ok read its value after the
     * dialog has closed, so an add dialog must have been shown first.
     */
    private CaptionSelectView csFileDate;
    /**
     * Name view of the most recent add dialog. addFile and upload_ok read the final name from it.
     */
    private CaptionInputView etNewName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification_detail;
    }


    @Override
    public void initViews() {
        // The dictionary request runs in parallel with the list request, and its reply arrives in
        // get_dict.
        mPresenter.get_dict("Qualification");
        initList();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The delete button only appears in selection mode. With nothing selected it shows a toast
        // and stops; otherwise it asks for confirmation before sending anything.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (image_id.size() == 0) {
                    ToastUtil.showShortToast("请选择文件");
                    return;
                }
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除！")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Every selected id goes out in one request. The reply arrives in
                        // getDeleteSuccess, which reloads the list and leaves selection mode.
                        IdRes idRes = new IdRes();
                        idRes.setIds(image_id);
                        mPresenter.System_Accessories_Delete(idRes);
                        sweetAlertDialog.dismiss();
                    }
                }).show();
            }
        });
    }


    public void initList() {
        // Attachment type 2 with type id 0 and an empty keyword asks for every group. The reply is
        // a list of groups and arrives in getListSuccess.
        QualificationRequest request = new QualificationRequest();
        request.setAttachment_type(2);
        request.setPg_type2_id(0);
        request.setKeyword("");
        mPresenter.getList(request);
    }


    //更改文件名称
    public void changeFileName(String oldName, String file_type, String base64) {
        // Builds the add dialog for a picked file. oldName is the file name without its extension,
        // file_type is the extension with its dot, and base64 is the whole file content.
        // Submitting starts the MD5 check that leads to get_md5.
        AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE leaves the window
        // able to take focus, so the input field can receive the soft keyboard that is requested
        // below.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The content is swapped for the custom layout after show(), and the views are looked up
        // from the window. The fields etNewName and csFileDate are overwritten here for the later
        // upload callbacks.
        window.setContentView(R.layout.layout_filename);
        etNewName = window.findViewById(R.id.etNewName);
        csFileDate = window.findViewById(R.id.csFileDate);

        TextView tv_title = window.findViewById(R.id.tv_title);
        csFileDate.setSearchOnClickListener(v -> showTimePicker(csFileDate));
        tv_title.setText("新增文件名");
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();
        // The name field starts with the "file_name" bundle value, which is the same value the
        // toolbar title is built from.
        etNewName.setValue(StringUtils.getString(getBundleValue("file_name")));

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);
        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long click unconsumed.
                StringUtils.CopyToClip(MeasuringTemplateDetailActivity.this, etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        etOldName.setValue(oldName);
        ImageView ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> downloadDialog.dismiss());
        // 文本类型时改为标题和内容
        if (file_type.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldName.setCaption("内容：");
            etNewName.setValue("");
            etOldName.setValue(base64);
        }
        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);
        // The tag row is shown only when the dictionary has entries. Tapping a tag replaces the
        // new name with that entry's remark.
        if (mRenameTagList != null && mRenameTagList.size() > 0) {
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
        // 提交按钮被点击
        btnSubmit.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (file_type.equals(".string")) {
                ProjectAttachmentEntity projectAttachmentEntity1 = new ProjectAttachmentEntity(etNewName.getValue());
                projectAttachmentEntity1.setFile_name(etNewName.getValue());
                projectAttachmentEntity1.setFile_url(etOldName.getValue());
                projectAttachmentEntity1.setFile_type(".string");


            } else {
                // The file content is stored before the check because get_md5 may need it for the
                // upload. The MD5 list always holds a single hash.
                file_base64 = base64;
                List<String> multiFileMD5 = new ArrayList<>();
                multiFileMD5.add(MD5);
                FileCheckReq fileCheckReq = new FileCheckReq();
                fileCheckReq.setMultiFileMD5(multiFileMD5);
                mPresenter.CheckFileMD5(fileCheckReq);
            }
            downloadDialog.dismiss();
        });

    }


    /**
     * 编辑文件名称
     */
    public void changeFileName(QualificationEntity data) {
        // Builds the edit dialog for an existing file. Its name and date views are locals that
        // shadow the fields, so an edit never changes the views the add chain reads.
        AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.layout_filename);
        CaptionInputView etNewName = window.findViewById(R.id.etNewName);
        CaptionSelectView csFileDate = window.findViewById(R.id.csFileDate);

        TextView tv_title = window.findViewById(R.id.tv_title);
        csFileDate.setSearchOnClickListener(v -> showTimePicker(csFileDate));
        tv_title.setText("编辑文件名");
        // The date view starts with the file's stored effective date, and the time picker later
        // parses this text as its start value.
        csFileDate.setValue(data.getEffective_date());
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etNewName.getEditText(), 0);
        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(MeasuringTemplateDetailActivity.this, etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        // The current name is shown read-only, and a long press copies it. The new-name field
        // starts empty until the user types or taps a tag.
        etOldName.setValue(data.getFile_name());
        ImageView ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> downloadDialog.dismiss());
        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);
        if (mRenameTagList != null && mRenameTagList.size() > 0) {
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
        // 提交按钮被点击
        btnSubmit.setOnClickListener(v -> {
            // Only the id, the new name and the date are sent. The reply reaches getEditSuccess,
            // which reloads the list.
            QualificationAddRequest qualificationAddRequest = new QualificationAddRequest();
            qualificationAddRequest.setFile_name(etNewName.getValue());
            qualificationAddRequest.setEffective_date(csFileDate.getValue());
            qualificationAddRequest.setId(data.getId());
            mPresenter.System_Accessories_Edit(qualificationAddRequest);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            downloadDialog.dismiss();
        });

    }

    /**
     * 有效期选择
     *
     * @param tvTime 时间显示控件
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        // Opens a bottom date-time picker. Its start value is parsed from the view's current text,
        // and the chosen time is written back to the same view as year-month-day hour:minute.
        TimePickerView pvTime = new TimePickerBuilder(MeasuringTemplateDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 年月日时分显示(秒隐藏)
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .isCenterLabel(false)
                .isDialog(true)    //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setDividerColor(Color.GRAY)  //分割线颜色
                .setDecorView(null)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)                  //标题文字颜色
                .setTitleBgColor(0xFF02458C)                 //标题背景颜色
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();

        // The container fills the width at the bottom, and the dialog window below is given the
        // same gravity and width, so the picker sits as a full-width bottom sheet.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;//距离左边多少
        params.rightMargin = 0;//距离右边多少
        pvTime.getDialogContainerLayout().setLayoutParams(params);

        Window window = pvTime.getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pvTime.show();
    }

    /**
     * Nothing to do here, because initViews already starts both requests.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Sets up the toolbar: the back icon finishes the activity and the right-hand button opens
        // the upload sheet.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is the bundle's "file_name" value followed by a fixed suffix.
        mTvTitle.setText(getBundleValue("file_name")+"模板详情");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileUpload();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once rather than waiting for the reply, and the list then
                // reloads through initList.
                mSwipeRefresh.setRefreshing(false);
                initList();

            }
        });
    }


    /**
     * 选择文件
     */
    private void showFileUpload() {
        // A sheet with a single item that opens the system content picker. The chosen file comes
        // back to onActivityResult.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
        actionSheetDialog.setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Only a starting-location hint with a */* type. The result arrives
                        // in onActivityResult under request code 1004.
                        Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/AppJnp/");
                        intent.setDataAndType(uri, "*/*");
                        startActivityForResult(Intent.createChooser(intent, "Open folder"), 1004);
                    }
                }).show();


    }

    @Override
    public QualificationManagementContract.Presenter createPresenter() {
        // The presenter is created with this context, and createView hands this activity back as
        // the contract's view.
        return new QualificationManagementPresenter(mContext);
    }

    @Override
    public QualificationManagementContract.View createView() {
        return this;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only picks made with request code 1004 from showFileUpload are handled. Anything else,
        // or a cancelled pick, is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1004) {
            Uri uri = data.getData();
            // The returned content URI is turned into a filesystem path so the file can be hashed
            // and read as a File.
            String chooseFileResultPath = FileChooseUtil.getInstance(getApplicationContext()).getChooseFileResultPath(uri);

            File file = new File(chooseFileResultPath);

            // The hash is kept in a field because the MD5 check and the upload both run later, in
            // other callbacks.
            MD5 = FileUtils.getFileMD51(file);
            file_Name = StringUtils.getFileName(chooseFileResultPath);
            String name = file.getName();
            // The name is split on every dot: the first piece becomes the shown name and the last
            // becomes the type. "plan.v2.csv" gives "plan" and ".csv", and "notes" with no dot
            // gives "notes" and ".notes".
            String[] split = name.split("\\.");
            String file_url = split[0];
            String file_type = "." + split[split.length - 1];

            // The whole file is encoded to Base64 now, before the dialog opens, and that text is
            // passed along to the submit handler.
            changeFileName(file_url, file_type, StringUtils.fileToBase64(file));

        }
    }

    /**
     * Creates the adapter on its first call and otherwise only notifies it. Because getListSuccess
     * always builds a new adapter first, calls made from there just redraw.
     */
    private void refreshUI() {
        if (mMeasuringTemplateDetailAdapter == null) {
            mMeasuringTemplateDetailAdapter = new MeasuringTemplateDetailAdapter(this, list, screenWidth);
            mRecyclerView.setAdapter(mMeasuringTemplateDetailAdapter);
        } else {
            mMeasuringTemplateDetailAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void get_dict_by_id_ok(DictListEntity data) {

    }

    @Override
    public void getListSuccess(List<List<QualificationEntity>> data) {
        // If the reply has exactly "position" groups, or the group now at "position" holds none of
        // the files shown before (its last file was deleted and the next group moved up into its
        // place), the group for this screen is gone and the screen closes.
        boolean gone = data.size() == getBundleIntValue("position");
        // Worked example: rows 5 and 7 were on screen and the group now at "position" holds 7 and
        // 9. The pair 7 and 7 turns gone to false, so the list stays open. If the group held only
        // 9 and 11, gone would stay true and the screen would close. On the first load list is
        // empty, so only the size check applies.
        if (!gone && !list.isEmpty()) {
            gone = true;
            for (QualificationEntity file : data.get(getBundleIntValue("position"))) {
                for (QualificationEntity shown : list) {
                    gone &= file.getId() != shown.getId();
                }
            }
        }
        if (gone) {
            finish();
            return;
        }
        // list and the new adapter hold the same group, so positions in the click handlers index
        // into the rows as they are shown.
        list = data.get(getBundleIntValue("position"));
        try {
            mMeasuringTemplateDetailAdapter = new MeasuringTemplateDetailAdapter(this, data.get(getBundleIntValue("position")), screenWidth);
            mRecyclerView.setAdapter(mMeasuringTemplateDetailAdapter);
            refreshUI();
            mMeasuringTemplateDetailAdapter.setOnItemClickListener(new MeasuringTemplateDetailAdapter.onItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // In selection mode a tap only toggles the row's id. Outside it, a tap
                    // downloads the file and then opens it.
                    QualificationEntity data1 = list.get(position);
                    if (isShow) {
                        if (checkList.contains(String.valueOf(data1.getId()))) {
                            checkList.remove(String.valueOf(data1.getId()));
                        } else {
                            checkList.add(String.valueOf(data1.getId()));
                        }
                        image_id = StringUtils.parseIntegersList(checkList);
                    } else {
                        // The saved file name is name, a dot unless the type starts with one, and
                        // type: "plan" and "csv" or ".csv" give "plan.csv".
                        downloadFile(StringUtils.getString(data1.getFile_url()), StringUtils.getString(data1.getFile_name()) + (StringUtils.getString(data1.getFile_type()).startsWith(".") ? "" : ".") + StringUtils.getString(data1.getFile_type()));
                    }
                }

                @Override
                public void onDoubleClick(View v, int position) {
                    // A double tap opens the edit dialog only outside selection mode.
                    if (!isShow) {
                        QualificationEntity data1 = data.get(getBundleIntValue("position")).get(position);
                        changeFileName(data1);
                    }
                }


                @Override
                public boolean onLongClick(View view, int position) {
                    // Each long press toggles checkbox mode. Leaving it clears every selection, so
                    // a later delete cannot send ids from an earlier round.
                    if (isShowCheck) {
                        tvDelete.setVisibility(View.GONE);
                        mMeasuringTemplateDetailAdapter.setShowCheckBox(false);
                        refreshUI();
                        checkList.clear();
                        image_id = new ArrayList<>();
                        isShow = false;
                    } else {
                        isShow = true;
                        tvDelete.setVisibility(View.VISIBLE);
                        mMeasuringTemplateDetailAdapter.setShowCheckBox(true);
                        refreshUI();
                    }
                    isShowCheck = !isShowCheck;
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } catch (Exception e) {
            // Any error while building the list closes the screen, and the exception message is
            // logged.
            finish();
            Log.d("error", e.getMessage().toString());
        }

    }

    /**
     * Saves the file under the app folder on external storage and opens it when the download
     * completes.
     */
    private void downloadFile(String url, String fileName) {

        //文件本地存放地址
        String path = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";

        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last folder level, and the external storage root already
            // exists.
            file.mkdir();
        }


        // The read timeout is 180000 ms, which is three minutes. The start, pause, cancel and
        // progress callbacks do nothing.
        PRDownloader.download(url, path, fileName).setReadTimeout(180000)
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
                // The saved file is opened through OpenFileUtils, and a toast reports success. A
                // download error only shows a toast.
                OpenFileUtils.openFile(MeasuringTemplateDetailActivity.this, new File(path + "//" + fileName));
                ToastUtil.showShortToast("下载成功");
            }

            @Override
            public void onError(com.downloader.Error error) {
                ToastUtil.showShortToast("下载地址无法访问，保存失败");
            }
        });
    }


    @Override
    public void get_dict(List<DictEntity> data) {
        // Stores the dictionary entries used as rename tags. Dialogs opened before this reply
        // arrives show no tags.
        mRenameTagList = data;
    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        // Only the first result is read, matching the single hash sent. A null URL means the
        // server lacks this hash, so the stored Base64 content is uploaded and upload_ok follows.
        // Otherwise the file already on the server is reused through addFile.
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            multiFile.add(new AllFileUploadReq.MultiFileDTO(MD5, 4, file_Name, file_base64));

            AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
            allFileUploadReq.setMultiFile(multiFile);
            mPresenter.upload(allFileUploadReq);
        } else {
            addFile(data);
        }
    }


    /**
     * Registers a file the server already holds. The name and date come from the last add dialog's
     * views, and attachment type 2 matches what initList queries, so the new row appears after the
     * reload.
     */
    public void addFile(List<UploadMd5Entity.DataDTO> data) {
        // The type is everything after the last dot of the returned URL, with no leading dot:
        // "http://host/dir/plan.csv" gives "csv". The URL must contain a dot.
        String substring = data.get(0).getFile_url().substring(0, data.get(0).getFile_url().lastIndexOf("."));
        String file_type = data.get(0).getFile_url().substring(substring.length() + 1, data.get(0).getFile_url().length());

        QualificationAddRequest qualificationAddRequest = new QualificationAddRequest();
        qualificationAddRequest.setEffective_date(csFileDate.getValue());
        qualificationAddRequest.setMD5(data.get(0).getMD5());
        qualificationAddRequest.setFile_url(data.get(0).getFile_url());
        qualificationAddRequest.setFile_name(etNewName.getValue());
        qualificationAddRequest.setFile_type(file_type);
        qualificationAddRequest.setAttachment_type(2);
        mPresenter.System_Accessories_Add(qualificationAddRequest);
    }


    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        // The type is derived as in addFile: a URL ending in "plan.csv" gives "csv". That type is
        // also shown as a toast.
        String substring = data.get(0).getFile_url().substring(0, data.get(0).getFile_url().lastIndexOf("."));
        String file_type = data.get(0).getFile_url().substring(substring.length() + 1, data.get(0).getFile_url().length());
        ToastUtil.showShortToast(file_type);

        // Sends the same request addFile builds, but using the URL and MD5 from the upload reply.
        QualificationAddRequest qualificationAddRequest = new QualificationAddRequest();
        qualificationAddRequest.setEffective_date(csFileDate.getValue());
        qualificationAddRequest.setMD5(data.get(0).getMD5());
        qualificationAddRequest.setFile_url(data.get(0).getFile_url());
        qualificationAddRequest.setFile_name(etNewName.getValue());
        qualificationAddRequest.setFile_type(file_type);
        qualificationAddRequest.setAttachment_type(2);

        mPresenter.System_Accessories_Add(qualificationAddRequest);
    }


    @Override
    public void getAddSuccess(String message) {
        // A reload after adding shows the new file. It also reruns the check in getListSuccess
        // that may close the screen.
        ToastUtil.showShortToast("添加成功");
        initList();
    }


    @Override
    public void getEditSuccess(String message) {
        // Reloads after an edit so the new name and date show, then shows the server's message.
        initList();
        ToastUtil.showShortToast(message);
    }

    @Override
    public void getDeleteSuccess(String message) {
        // The reload is requested before the flags are reset. The reply arrives later, so the new
        // adapter already sees selection mode off.
        initList();
        // The reload shows no checkboxes, so selection mode and the selected ids are reset.
        isShow = false;
        isShowCheck = false;
        checkList.clear();
        image_id = new ArrayList<>();
        ToastUtil.showShortToast(message);
    }

    /**
     * No handling here: a failed request leaves the current list and selection as they were.
     */
    @Override
    public void getError(int code) {

    }

    /**
     * Unused by this screen. Department user lists are never requested here.
     */
    @Override
    public void dept_user_list(List<DeptUserRes> data) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the transformer from bindToLifecycle, which ties the presenter's observables to
        // this activity's lifecycle.
        return bindToLifecycle();
    }


}
