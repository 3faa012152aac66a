package com.welnerix.appraisal_assistant.main.survey;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectAttachmentEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectLocationEntity;
import com.welnerix.appraisal_assistant.main.home.ProjectAddContract;
import com.welnerix.appraisal_assistant.main.home.adapter.ProjectFileAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.AttachmentTagAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordMapResultEntity;
import com.welnerix.appraisal_assistant.main.survey.adapter.KeywordSearchResultAdapter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.MapUtil;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The project info page. It keeps the attachment list shown in rvFiles, the project request whose
 * locations feed the assessment-object picker, and the search and map-navigation dialogs.
 */
public class ProjectInfoFragment extends BaseFragment<ProjectAddContract.View, ProjectAddContract.Presenter> implements ProjectAddContract.View {

    private int id;
    ProjectFileAdapter mFileAdapter;
    private List<ProjectAttachmentEntity> mFiles;
    private BizProjectReqRes mRequest;
    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;
    @BindView(R.id.tvFJHint)
    TextView tvFJHint;
    private String file_base64 = "";
    private String file_name = "";
    private String csPGDX_id = "";
    private String csPGDX_no = "";
    private String file_ext = "";

    private SuggestionSearch mSuggestionSearch;
    private String keyword;
    private KeywordSearchResultAdapter mKeywordSearchResultAdapter = null;

    private Dialog mSearchDialog = null;

    private List<DictEntity> mRenameTagList = new ArrayList<>();

    private Dialog mTagingDialog = null;

    /*关键字检索对话框*/
    public void searchMapDialog(String keyword) {
        // The dialog object is reused across calls, but its content view and result adapter are
        // rebuilt on every call.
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

        // This opens the map-app chooser at the picked result's coordinates and closes the search
        // dialog.
        mKeywordSearchResultAdapter.setOnItemClickListener((adapter1, view, position) -> {
            KeywordMapResultEntity item = mKeywordSearchResultAdapter.getItem(position);
            mapDialog(item.getPt().latitude, item.getPt().longitude, item.getAddress());
            mSearchDialog.dismiss();
        });

        etKeyword.setText(keyword);

        // One SuggestionSearch is created lazily and shared by every search path here. Its result
        // listener is set only when it is created.
        if (mSuggestionSearch == null) {
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
        }

        // citylimit(false) makes the city only a hint, so results are not restricted to it. This
        // first request runs with the keyword passed in, before the user types.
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

                // A request is still sent for an empty keyword. The list is cleared locally so
                // stale results do not stay visible.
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
                // Only the IME search action is consumed. Other editor actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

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
        // The search sheet is sized to the full display width and height and anchored to the
        // bottom.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = (int) getResources().getDisplayMetrics().heightPixels;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }

    public void mapDialog(final Double latitude, final Double longitude, final String address) {
        if (null == mTagingDialog) {
            // This dialog is reused, and its content is replaced on every call, so the click
            // handlers always see the latest coordinates and address.
            mTagingDialog = new Dialog(getActivity(), R.style.BottomMapDialog);

        }

        RelativeLayout root = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map, null);
        root.findViewById(R.id.gaode_map).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean gdMapInstalled = MapUtil.isGdMapInstalled();
                // The chooser is dismissed only when the selected map app is installed. Otherwise
                // a toast is shown and the sheet stays open so another app can be picked.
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
        // The chooser is shown without dimming the screen behind it, and its height wraps its
        // content.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        mTagingDialog.show();
    }

    public void changeFileName(String fileName, String fileType, String file_base64, String selected_csPGDX_id, boolean edit, String filePath) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // show() comes before the window setup so that the custom layout set below replaces the
        // AlertDialog's own content.
        downloadDialog.show();
        final Window window = downloadDialog.getWindow();
        // An AlertDialog without focusable views in its default layout gets FLAG_ALT_FOCUSABLE_IM,
        // which keeps the soft keyboard away from the custom layout's EditText. Setting and then
        // clearing it (with FLAG_NOT_FOCUSABLE) lets the new-name field take keyboard input.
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
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        if (edit) {
            // Only in edit mode does tapping the old name open the file picker and close this
            // dialog.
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
        // A ".string" entry is text, not a file. The new-name field becomes the title and starts
        // empty, and the old-name field shows the text passed in file_base64.
        if (fileType.equals(".string")) {
            etNewName.setCaption("标题：");
            etOldName.setCaption("内容：");
            etNewName.setValue("");
            etOldName.setValue(file_base64);
        }

        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        CaptionSelectView csPGDX = window.findViewById(R.id.csPGDX);
        RecyclerView rvTag = window.findViewById(R.id.rvTag);


        // These fields keep the values as the dialog opens. Later edits to the name or the
        // assessment object made in the dialog do not update them.
        file_name = etNewName.getValue() + fileType;
        this.file_base64 = file_base64;
        csPGDX_id = csPGDX.getVid();
        csPGDX_no = csPGDX.getNo();
        file_ext = fileType;

        // The tag row is shown only when rename tags exist. Tapping a tag replaces the new name
        // with that tag's remark.
        if (mRenameTagList.size() > 0 && null != mRenameTagList) {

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
        // There is one choice per project location. The id is stored as a string, the name joins
        // prefix, location, houses and pg_type3, and the location number goes in as the remark.
        for (ProjectLocationEntity collectionItem : mRequest.getProjectLocationList()) {
            items.add(new ListItem("" + collectionItem.getId(), collectionItem.getLocated_prefix()
                    + collectionItem.getLocated() + collectionItem.getLocated_houses()
                    + collectionItem.getPg_type3(), collectionItem.getLocation_no(), false));
        }
        // This catch-all entry always comes last, with id "0" and an empty remark. Picking it
        // gives location_id 0 on a ".string" entry.
        items.add(new ListItem("" + 0, "项目其他通用材料", "", false));


        // This preselects the object whose id equals selected_csPGDX_id. If nothing matches, the
        // selector stays empty and submit is refused until the user picks one.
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

                if (TextUtils.isEmpty(csPGDX.getValue())) {
                    ToastUtil.showShortToast("请选择对应的评估对象");
                    return;
                }
                if (fileType.equals(".string")) {

                    // A text entry is added to the local list directly, with its text kept as
                    // file_url and no MD5 check. The list is then shown in place of the empty
                    // hint.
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
                    // Other types are checked by the MD5 of the file at filePath first. Edit mode
                    // and add mode use separate presenter checks.
                    File f = new File(filePath);
                    String fileMD51 = FileUtils.getFileMD51(f);
                    List<String> fileMD5 = new ArrayList();
                    fileMD5.add(fileMD51);
                    FileCheckReq fileCheckReq = new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(fileMD5);
                    if (edit) {
                        // This is the file_base64 parameter, not the field. In edit mode, null
                        // means no new file was picked. The dialog stays open and no MD5 check is
                        // sent.
                        if (file_base64 == null) {
                            ToastUtil.showShortToast("文件未更改无法提交");
                            return;
                        }
                        mPresenter.CheckChangeFileMD5(fileCheckReq);
                    } else {
                        mPresenter.CheckFileMD5(fileCheckReq);
                    }

                }
                // This line is reached only after validation passes. Early returns above leave the
                // dialog open.
                downloadDialog.dismiss();
            }
        });


        //endregion
    }

    private String getImageFormat() {
        String format;
        // On API 29 and later this returns a MIME type; on older versions it returns a bare
        // extension.
        if (Build.VERSION.SDK_INT >= 29) {
            format = "image/png";
        } else {
            format = ".png";
        }
        return format;

    }
}
