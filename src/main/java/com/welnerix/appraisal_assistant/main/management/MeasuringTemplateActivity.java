/*
 * Shows a searchable list of grouped attachment records of type 2 and lets the user add a new
 * record from a picked file. initViews and onResume ask the presenter for the list, and the rows
 * come back through getListSuccess; tapping a group opens MeasuringTemplateDetailActivity with its
 * position and first file name. Adding runs as a chain: onActivityResult reads the file and opens
 * the naming dialog, submit sends the file's MD5 to be checked, get_md5 either uploads the file or
 * goes straight to addFile, upload_ok or addFile posts the record, and getAddSuccess reloads the
 * list. The fields MD5, file_Name, file_base64, etNewName and csFileDate carry data between these
 * steps, so each callback reads whatever the latest dialog left there.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.main.management.adapter.MeasuringTemplateAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.QualificationManagementContract;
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

/**
 * Serves as the View side of the qualification-management contract; the presenter reports results
 * by calling the callback methods below, several of which are left empty here.
 */
public class MeasuringTemplateActivity extends BaseActivity<QualificationManagementContract.View, QualificationManagementContract.Presenter>
        implements QualificationManagementContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvKeyword)
    EditText tvKeyword;

    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;

    @BindView(R.id.recycler_qualification)
    RecyclerView mRecyclerView;

    /**
     * Holds one row per group; each row is a list of QualificationEntity, as getData and
     * setNewData show.
     */
    private MeasuringTemplateAdapter mMeasuringTemplateAdapter;

    /**
     * Point at the views of the most recent naming dialog; changeFileName replaces them each time,
     * and addFile and upload_ok read them after that dialog is dismissed.
     */
    private CaptionInputView etNewName;
    private CaptionSelectView csFileDate;

    /**
     * MD5 of the chosen file, set in onActivityResult, sent to the server in the check request and
     * reused in the upload entry.
     */
    private String MD5 = "";
    /**
     * Base64 content of the file being added; assigned only when the naming dialog is submitted in
     * file mode, then read by get_md5 if an upload is needed.
     */
    private String file_base64 = "";
    /**
     * Full file name including extension, taken from the picked path; it goes into the upload
     * entry, while the record's own name comes from the dialog.
     */
    private String file_Name = "";
    /**
     * Last searched keyword; set by the search action and cleared by the close icon.
     */
    private String mKeyword = "";
    /**
     * Dictionary tags offered as name suggestions; null until get_dict is called back, and the
     * dialog shows the tag row only when this list is non-empty.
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
    public void dept_user_list(List<DeptUserRes> mList) {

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
        // Requested first so the tags are usually ready before any dialog opens; if the reply has
        // not arrived yet, the dialog simply shows no tags.
        mPresenter.get_dict("Qualification");
        // Starts with no data; rows arrive later through getListSuccess.
        mMeasuringTemplateAdapter = new MeasuringTemplateAdapter(this, null);
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mMeasuringTemplateAdapter);
        mMeasuringTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<List<QualificationEntity>> lists = mMeasuringTemplateAdapter.getData();
                Intent intent = new Intent(MeasuringTemplateActivity.this, MeasuringTemplateDetailActivity.class);
                intent.putExtra("position", position);
                // Uses the first entry of the tapped group; after the sort in getListSuccess that
                // is the entry with the greatest effective date, on devices where that sort runs.
                // Assumes each group has at least one entry.
                intent.putExtra("file_name", lists.get(position).get(0).getFile_name());
                startActivity(intent);
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning true consumes it,
                // while other actions return false so their default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    initList(mKeyword);
                    return true;
                }
                return false;
            }
        });

        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the box holds text, e.g. typing "a" shows
                // it and deleting back to "" hides it.
                ivSearchClose.setVisibility(charSequence.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires onTextChanged, which hides the icon; the list is
                // then reloaded unfiltered.
                tvKeyword.setText("");
                mKeyword = "";
                initList(mKeyword);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the unfiltered list each time the screen comes back, such as after the detail
        // screen or the file chooser, whatever text the search box still holds.
        initList("");
    }

    /**
     * Builds the list query: attachment type 2, pg_type2_id 0 and the given keyword. The add
     * requests use the same attachment type 2, so new records land in this list. The reply comes
     * back through getListSuccess.
     */
    public void initList(String keyword) {
        QualificationRequest request = new QualificationRequest();
        request.setAttachment_type(2);
        request.setPg_type2_id(0);
        request.setKeyword(keyword);
        mPresenter.getList(request);
    }


    @Override
    public void initListeners() {
        super.initImmersionBar();
        // Places the toolbar under the status bar and uses light status-bar icons.
        super.mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the title and turns the confirm button into the add action, drawn in white.
        mTvTitle.setText("测算模板");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileUpload();
            }
        });
    }


    private void showFileUpload() {
        new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("文件上传", ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Opens the system chooser for any openable file type; the result returns
                        // under request code 1004.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/AppJnp/"), "*/*");
                        startActivityForResult(Intent.createChooser(intent, "Open folder"), 1004);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no dialog opens.
        if (resultCode == Activity.RESULT_OK) {
            // Handles results from the picture selector: each selected item opens its own naming
            // dialog. The MD5 is computed after the loop from the last item's file, so with
            // several picks every dialog shares that one hash.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                File file_temp = null;
                for (LocalMedia localMedia : mList) {
                    String file = "";
                    if (TextUtils.isEmpty(localMedia.getRealPath())) {
                        file = localMedia.getPath();
                    } else {
                        file = localMedia.getRealPath();
                    }
                    // Here the Base64 is built from a bitmap made by getBitmapFromFile with 1024,
                    // 1024 arguments, whereas the 1004 branch encodes the file itself.
                    String base64 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(file, 1024, 1024));
                    file_temp = new File(file);
                    String fileName = TextUtils.isEmpty(localMedia.getFileName()) ? StringUtils.getFileName(file) : localMedia.getFileName();
                    file_Name = TextUtils.isEmpty(localMedia.getFileName()) ? StringUtils.getFileName(file) : localMedia.getFileName();
                    // Splits at each dot and keeps the first and last pieces: "report.final.pdf"
                    // gives old name "report" and extension ".pdf"; a name without a dot such as
                    // "readme" gives "readme" and ".readme".
                    String[] file_Name_Split = fileName.split("\\.");
                    changeFileName(file_Name_Split[0], "." + file_Name_Split[file_Name_Split.length - 1], base64);
                }
                MD5 = FileUtils.getFileMD51(file_temp);
                Log.w("fileUri", FileUtils.getFileMD51(file_temp));
                Log.w("fileUri", FileUtils.getFileMD51(file_temp).length() + "");

            } else if (requestCode == 1004) {
                //根据Uri获取文件的绝对路径
                Uri uri = data.getData();
                // Converts the content Uri into a file path so the file can be hashed and
                // Base64-encoded.
                String path = FileChooseUtil.getInstance(getApplicationContext()).getChooseFileResultPath(uri);
                File file = new File(path);

                MD5 = FileUtils.getFileMD51(file);
                file_Name = StringUtils.getFileName(path);
                String[] file_Name_Split = file.getName().split("\\.");
                changeFileName(file_Name_Split[0], "." + file_Name_Split[file_Name_Split.length - 1], StringUtils.fileToBase64(file));
            } else if (requestCode == 1006) {
                // Request 1006 returns a scanned barcode string; the ".string" extension switches
                // the dialog into title-and-content text mode.
                changeFileName("", ".string", data.getStringExtra("barcode"));
            }
        }

    }

    /**
     * Opens the naming dialog for one item. oldFileName prefills both name fields, ext chooses
     * file mode or the ".string" text mode, and base64 is either the file content or the text
     * content. On submit in file mode the MD5 check is sent, and the dialog's name and date fields
     * stay referenced for the later callbacks.
     */
    public void changeFileName(String oldFileName, String ext, String base64) {
        AlertDialog downloadDialog = new AlertDialog.Builder(MeasuringTemplateActivity.this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content is set, so the window and its views exist when
        // looked up below.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing the alt-focusable flag lets the EditText inside this custom
        // dialog receive the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The window resizes for the keyboard, which starts hidden until showSoftInput below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.layout_filename);
        etNewName = window.findViewById(R.id.etNewName);
        csFileDate = window.findViewById(R.id.csFileDate);
        TextView tv_title = window.findViewById(R.id.tv_title);
        // Tapping the date field opens the time picker, which writes its choice back into
        // csFileDate.
        csFileDate.setSearchOnClickListener(v -> {
            showTimePicker(csFileDate);
        });
        tv_title.setText("新增文件名");
        etNewName.getEditText().setFocusable(true);
        etNewName.getEditText().setFocusableInTouchMode(true);
        etNewName.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etNewName.getEditText(), 0);
        CaptionTextView etOldName = window.findViewById(R.id.etOldName);
        // Long-pressing the old name copies it to the clipboard; returning false leaves the long
        // click unconsumed.
        etOldName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StringUtils.CopyToClip(MeasuringTemplateActivity.this, etOldName.getValue());
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });
        etOldName.setValue(oldFileName);
        etNewName.setValue(oldFileName);
        window.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        // In text mode the new-name field becomes an empty title and the old-name field shows the
        // scanned content.
        if (ext.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldName.setCaption("内容：");
            etNewName.setValue("");
            etOldName.setValue(base64);
        }

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);

        // Tags appear only when the dictionary reply has arrived with at least one entry.
        if (mRenameTagList != null && mRenameTagList.size() > 0) {
            window.findViewById(R.id.llTag).setVisibility(View.VISIBLE);
            AttachmentTagAdapter attachmentTagAdapter = new AttachmentTagAdapter(mRenameTagList);
            rvTag.setLayoutManager(new FlowLayoutManager(mContext, true));
            rvTag.setNestedScrollingEnabled(false);
            rvTag.setAdapter(attachmentTagAdapter);
            attachmentTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    DictEntity dictEntity = attachmentTagAdapter.getItem(position);
                    // Picking a tag replaces the new name with that tag's remark.
                    etNewName.setValue(dictEntity.getRemark());
                }
            });
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (ext.equals(".string")) {
                    ProjectAttachmentEntity projectAttachmentEntity = new ProjectAttachmentEntity(etNewName.getValue());
                    projectAttachmentEntity.setFile_name(etNewName.getValue());
                    projectAttachmentEntity.setFile_url(etOldName.getValue());
                    projectAttachmentEntity.setFile_type(".string");
                } else {
                    // Stores the content so get_md5 can upload it if the server does not already
                    // hold a file with this MD5; the check reply arrives in get_md5.
                    file_base64 = base64;
                    List<String> md5List = new ArrayList<String>();
                    md5List.add(MD5);
                    FileCheckReq fileCheckReq = new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(md5List);
                    mPresenter.CheckFileMD5(fileCheckReq);
                }
                // The dialog closes on both paths; etNewName and csFileDate keep pointing at its
                // views so addFile or upload_ok can read the entered name and date.
                downloadDialog.dismiss();
            }
        });
    }
    /**
     * Shows a bottom date-time picker for year, month, day, hour and minute, starting at the
     * field's current value and writing the choice back in "yyyy-MM-dd HH:mm" form.
     */
    private void showTimePicker(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(true)
                .setDividerColor(Color.GRAY)
                .setDecorView(null)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier(2f)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        // Makes the picker's dialog full width and anchored to the bottom of the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Window window = pvTime.getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pvTime.show();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void getListSuccess(List<List<QualificationEntity>> mList) {
        // An empty reply installs the no-data view; the empty list is still passed on below,
        // clearing old rows.
        if (mList.size() == 0) {
            mMeasuringTemplateAdapter.setEmptyView(mNoDataView);
        }
        List<List<QualificationEntity>> mList2 = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            List<QualificationEntity> mList3;
            mList3 = mList.get(i);
            // Sorts each group newest first by effective_date; List.sort needs API 24, so older
            // devices keep the server's order. The sort runs in place, so the presenter's inner
            // lists are reordered too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mList3.sort((o1, o2) -> o2.getEffective_date().compareTo(o1.getEffective_date()));
            }
            mList2.add(mList3);
        }
        mMeasuringTemplateAdapter.setNewData(mList2);
        mMeasuringTemplateAdapter.notifyDataSetChanged();
    }

    @Override
    public void getEditSuccess(String id) {

    }

    @Override
    public void getAddSuccess(String id) {
        // Confirms the add and reloads the unfiltered list so the new record shows up.
        ToastUtil.showShortToast("添加成功");
        initList("");
    }

    @Override
    public void getDeleteSuccess(String id) {

    }

    @Override
    public void get_dict(List<DictEntity> mTagList) {
        // Keeps the tags for later naming dialogs; a dialog that is already open does not pick
        // them up.
        this.mRenameTagList = mTagList;
    }

    /**
     * Only the first entry is read, matching the single MD5 sent on submit. A null file URL means
     * the server has no such file, so it is uploaded with the MD5, the constant 4, the file name
     * and the stored Base64, and upload_ok continues; otherwise the existing URL is reused through
     * addFile with no upload.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFileDTOS = new ArrayList<>();
            multiFileDTOS.add(new AllFileUploadReq.MultiFileDTO(MD5, 4, file_Name, file_base64));
            AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
            allFileUploadReq.setMultiFile(multiFileDTOS);
            mPresenter.upload(allFileUploadReq);
        } else {
            addFile(data);
        }
    }

    /**
     * Posts the new record using the server's existing file: URL and MD5 from the check reply,
     * name and effective date from the last naming dialog, and attachment type 2 so it appears in
     * this list. The reply arrives in getAddSuccess.
     */
    public void addFile(List<UploadMd5Entity.DataDTO> data) {
        // The URL is split at its last dot. For example, "http://host/abc.pdf" gives type "pdf".
        // The URL is expected to contain a dot.
        String file_url_add = data.get(0).getFile_url().substring(0, data.get(0).getFile_url().lastIndexOf("."));
        String file_type = data.get(0).getFile_url().substring(file_url_add.length() + 1, data.get(0).getFile_url().length());
        QualificationAddRequest addRequest = new QualificationAddRequest();
        addRequest.setEffective_date(csFileDate.getValue());
        addRequest.setMD5(data.get(0).getMD5());
        addRequest.setFile_url(data.get(0).getFile_url());
        addRequest.setFile_name(etNewName.getValue());
        addRequest.setFile_type(file_type);
        addRequest.setAttachment_type(2);
        mPresenter.System_Accessories_Add(addRequest);
    }

    /**
     * Runs after a fresh upload; it builds the same add request as addFile from the upload reply,
     * and first shows the derived file type as a toast.
     */
    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {
        // Same split as addFile: the type is everything after the last dot of the returned URL.
        String file_url_add = data.get(0).getFile_url().substring(0, data.get(0).getFile_url().lastIndexOf("."));
        String file_type = data.get(0).getFile_url().substring(file_url_add.length() + 1, data.get(0).getFile_url().length());
        ToastUtil.showShortToast(file_type);
        QualificationAddRequest addRequest = new QualificationAddRequest();
        addRequest.setEffective_date(csFileDate.getValue());
        addRequest.setMD5(data.get(0).getMD5());
        addRequest.setFile_url(data.get(0).getFile_url());
        addRequest.setFile_name(etNewName.getValue());
        addRequest.setFile_type(file_type);
        addRequest.setAttachment_type(2);
        mPresenter.System_Accessories_Add(addRequest);
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity data) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base activity's lifecycle transformer to the presenter so its streams are tied
        // to this activity's lifecycle.
        return bindToLifecycle();
    }
}
