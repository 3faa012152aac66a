/*
 * Lists shared office files as a three-column grid of groups, lets the user filter them by
 * keyword, and opens or downloads the file that a tapped group points to. Each list request is
 * built in initList and sent through the presenter. The reply comes back in getListSuccess, where
 * each group is sorted by descending effective date and handed to the adapter. The keyboard search
 * action and the clear button both feed the same initList path through the shared mKeyword field.
 * A tap uses the group's first entry: image URLs open in a viewer, and anything else is downloaded
 * to external storage and then opened.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.welnerix.appraisal_assistant.main.PhotoView2Activity;
import com.welnerix.appraisal_assistant.main.management.adapter.QualificationPhotoAdapter;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.QualificationRequest;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplies itself as the contract's View and creates the presenter, passing itself as the Context
 * that the presenter hands to every model call.
 */
public class OfficeFileDetailActivity extends BaseActivity<OfficeFileDetailContract.View, OfficeFileDetailContract.Presenter> implements OfficeFileDetailContract.View{
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.recyclerFile)
    RecyclerView mRecyclerView;
    /**
     * Holds the last keyword submitted by search and is sent to the server as is; the first load
     * and the clear button both use the empty string.
     */
    private String mKeyword = "";
    /**
     * Each adapter item is a whole group (a List of QualificationEntity) rather than a single
     * entity, which is why the click handler reads index 0 of the item.
     */
    private QualificationPhotoAdapter mQualificationPhotoAdapter;

    @Override
    public OfficeFileDetailContract.Presenter createPresenter() {
        return new OfficeFileDetailPresenter(this);
    }

    @Override
    public OfficeFileDetailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office_file_detail;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        initList("");
        mQualificationPhotoAdapter = new QualificationPhotoAdapter(this,null);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mQualificationPhotoAdapter);
        mQualificationPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first entry of the tapped group supplies the URL, name and type used
                // below.
                List<QualificationEntity> qualificationEntity = mQualificationPhotoAdapter.getData().get(position);
                // Image detection is a substring test on the URL for jpg, png or jpeg, in
                // all-lower or all-upper case only. For example, "a/b.PNG" matches, while
                // "a/b.Png" does not and is downloaded instead.
                if (StringUtils.getString(qualificationEntity.get(0).getFile_url()).contains("jpg")
                        | StringUtils.getString(qualificationEntity.get(0).getFile_url()).contains("JPG")
                        | StringUtils.getString(qualificationEntity.get(0).getFile_url()).contains("png")
                        | StringUtils.getString(qualificationEntity.get(0).getFile_url()).contains("PNG")
                        | StringUtils.getString(qualificationEntity.get(0).getFile_url()).contains("jpeg")
                        | StringUtils.getString(qualificationEntity.get(0).getFile_url()).contains("JPEG") ) {
                    Intent intent = new Intent(OfficeFileDetailActivity.this, PhotoView2Activity.class);
                    intent.putExtra("url", StringUtils.getString(qualificationEntity.get(0).getFile_url()));
                    intent.putExtra("type", "head");
                    startActivity(intent);
                } else  {
                    // Name and type are joined with a dot unless the type starts with one. For
                    // example, name "report" and type "pdf" or ".pdf" give "report.pdf".
                    downloadFile(  StringUtils.getString(qualificationEntity.get(0).getFile_url()),  StringUtils.getString(qualificationEntity.get(0).getFile_name()) + (StringUtils.getString(qualificationEntity.get(0).getFile_type()).startsWith(".") ? "" : ".") + StringUtils.getString(qualificationEntity.get(0).getFile_type()));
                }
            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads the list and is consumed by returning
                // true; other actions return false so the EditText handles them normally.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    //收起键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                // The clear icon is visible only while the field holds text, and it updates on
                // every edit, including the setText from the clear button.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text also hides the clear icon through the TextWatcher; the full
                // list is then reloaded with an empty keyword.
                tvKeyword.setText("");
                mKeyword = "";
                initList(mKeyword);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and keeps the status-bar text light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow simply finishes the activity.
                finish();
            }
        });
        mTvTitle.setText("文件共享");
    }
    /**
     * Builds a request from the "type" int in the launching bundle, a fixed pg_type2_id of 0 and
     * the given keyword, then sends it through the presenter. The reply arrives later in
     * getListSuccess, or as a toast of the server message.
     */
    public void initList(String keyword) {
        QualificationRequest qualificationRequest = new QualificationRequest();
        qualificationRequest.setAttachment_type(getBundleIntValue("type"));
        qualificationRequest.setPg_type2_id(0);
        qualificationRequest.setKeyword(keyword);
        mPresenter.getList(qualificationRequest);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base activity's lifecycle transformer; the presenter passes it into each
        // model call so requests are bound to this screen's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getListSuccess(List<List<QualificationEntity>> qualificationEntity) {
        // An empty reply installs the shared no-data view; the loop below then passes an empty
        // list to the adapter, which shows that view.
        if (qualificationEntity.size() == 0) {
            mQualificationPhotoAdapter.setEmptyView(mNoDataView);
        }
        List<List<QualificationEntity>> toMonthQualificationEntityList = new ArrayList<>();
        for (int i = 0; i < qualificationEntity.size(); i++) {
            List<QualificationEntity>  qualificationEntities = qualificationEntity.get(i);
            // List.sort exists only from API 24, so on older devices each group keeps the order
            // the server sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Comparing t2 against t1 gives descending effective-date order within one group.
                qualificationEntities.sort((t1,t2) -> t2.getEffective_date().compareTo(t1.getEffective_date()));
            }
            toMonthQualificationEntityList.add(qualificationEntities);
        }
        // setNewData replaces every group, so a search result never mixes with the previous list.
        mQualificationPhotoAdapter.setNewData(toMonthQualificationEntityList);
        mQualificationPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAddSuccess(String msg) {

    }

    @Override
    public void getEditSuccess(String msg) {

    }

    @Override
    public void getDeleteSuccess(String msg) {

    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> filename) {

    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {

    }

    @Override
    public void get_dict(List<DictEntity> data) {

    }

    @Override
    public void get_dict_by_id_ok(DictListEntity dict) {

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void dept_user_list(List<DeptUserRes> data) {

    }

    private void downloadFile(String url, String filename) {
        // Files are saved into an AppJnp folder at the root of external storage; mkdir creates
        // only that single folder level.
        String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File myPath = new File(downloadPath);
        if (!myPath.exists()) myPath.mkdir();
        // Refuses any filename whose resolved path leaves the folder, such as one containing
        // "../", and shows the failure toast without downloading.
        if (!isInsideFolder(myPath, new File(myPath, filename))) {
            ToastUtil.showShortToast("下载地址无法访问，保存失败");
            return;
        }
        // Uses a read timeout of 3 * 60 * 1000 = 180000 ms, which is three minutes. Start, pause,
        // cancel and progress events are ignored; only completion and error are handled.
        PRDownloader.download(url,  downloadPath, filename)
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
                        // On completion, the saved file is handed to OpenFileUtils to open, and
                        // then a success toast is shown.
                        OpenFileUtils.openFile(OfficeFileDetailActivity.this, new File(downloadPath + "//" + filename));
                        ToastUtil.showShortToast("下载成功");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Any download error shows the same toast as a refused save path.
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
    }

    /**
     * Both paths are canonicalized, so ".." parts and symbolic links are resolved before the
     * comparison; an IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // The trailing separator stops a sibling such as /AppJnpOld from passing as inside
            // /AppJnp; it also means the folder itself does not count as inside.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
