/*
 * Shows a paged, searchable, sortable list of seal-authority records and lets the user open the
 * sealed PDF, download the report as a .docx, change who may download it, run a seal step or
 * delete a record. Every reload goes through onRefresh, which resets to page 1 and calls initList.
 * initList builds a PageReqRes from the keyword and sort order, adds the filter rows when isData
 * finds any condition set, and hands it to the presenter; results come back through getListOk and
 * the other view callbacks. The filter popup is built once on first use, and its
 * OfficeFiltrateAdapter writes each edit straight into the FiltrateEntity rows, so those row
 * objects are the filter state that isData and initList read. Downloads go through PRDownloader
 * into an AppJnp folder on external storage, and the Back key cancels all of them.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.SealEntity;
import com.welnerix.appraisal_assistant.main.adapter.SealAuthorityAdapter;
import com.welnerix.appraisal_assistant.main.home.activity.ProjectListFragment;
import com.welnerix.appraisal_assistant.main.project.PdfWebViewActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.request.SealAuthorityReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelDialog;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own MVP view and also as the refresh-header and load-more listener, so a pull on the
 * header and reaching the list end both land in this class.
 */
public class SealAuthorityActivity extends BaseActivity<SealAuthorityContract.View, SealAuthorityPresenter> implements
        SealAuthorityContract.View, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "SealAuthorityActivity";
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.tvProcessing)
    ProgressBar tvProcessing;
    @BindView(R.id.tv_Processing)
    TextView tv_Processing;
    /**
     * Page number sent by initList; onLoadMoreRequested increments it before each request, so
     * after two loads past the first page it is 3.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Keyword sent with each request; it changes only on the search key or the clear icon, so text
     * typed but not submitted is not applied.
     */
    private String mKeyword = "";
    //    1. 升序
//2. 降序
    private int mSort = 2;
    private SealAuthorityAdapter mAdapter;
    /**
     * Collects every page that getListOk receives and is not cleared on refresh.
     */
    private List<SealAuthorityReqRes> sealAuthorityReqRes = new ArrayList<>();
    /**
     * People chosen in the select_user filter row, shown by SurveryByAdapter; entries with id -1
     * act as the add chip and survive a reset, and entries with user_id 0 are left out of the
     * joined id list.
     */
    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    /**
     * Passed as the preselected list to DepartmentSelectorActivity; the remove dialog in convert
     * uses the person adapter's position as its index into this list.
     */
    public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Comma-joined user ids built on confirm, copied into the select_user row's result, then
     * cleared again after the popup closes.
     */
    private String user_id = "";
    /**
     * The select_user filter row whose person chips were last tapped; confirm writes user_id into
     * it, and it stays null until such a tap.
     */
    private FiltrateEntity entity;
    /**
     * Created on the first filter tap and reused afterwards, together with the adapter built at
     * that moment.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;
    private OfficeFiltrateAdapter mFiltrateAdapter;
    private SurveryByAdapter mPersonAdapter;
    /**
     * Type code of the last shuru row bound or changed in the condition dialog; it is shared by
     * all rows, so each bind overwrites it before reading it.
     */
    private int shuru;
    /**
     * Type code of the last select_str row bound or changed; like shuru it is overwritten by every
     * bind of such a row.
     */
    private int select_str;
    private SelectStatusAdapter mSelectStatusAdapter;
    private SelectStatusAdapter mSelectRegionAdapter;
    /**
     * Filter definitions from the last non-empty list response; getListOk assigns a new list
     * object, which an OfficeFiltrateAdapter already built from the old list does not see.
     */
    private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
    /**
     * Row id saved by onLongClick so onActivityResult can rebuild the permission edit after the
     * selector returns.
     */
    private int id;
    /**
     * Download flag saved with id by onLongClick, sent back unchanged in the permission edit.
     */
    private boolean isDownload;
    /**
     * Progress of the running docx download as a percentage with fractions, e.g. 512 of 2048 bytes
     * gives 25.0; set back to 0 on completion.
     */
    private double percenter;

    private ProjectListFragment.OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(ProjectListFragment.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.seal_authority_layout;
    }

    @Override
    public SealAuthorityContract.View createView() {
        return this;
    }

    @Override
    public SealAuthorityPresenter createPresenter() {
        // The presenter receives the activity context; its results arrive through the
        // SealAuthorityContract.View methods further down.
        return new SealAuthorityPresenter(mContext);
    }

    @Override
    public void initData() {

    }

    /**
     * Resetting pageno to 1 makes getListOk replace the adapter data instead of appending.
     * The header autoRefresh starts calls this again when it is open, and that call loads.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        pageno = 1;
        initList();
    }

    /**
     * Starts a background download of url into the AppJnp folder and returns the target path at
     * once, without waiting for it; callers hand that path to the PDF viewer while the file may
     * still be arriving. Only a failure is reported, as a toast. For example fileName "b.pdf"
     * returns the external storage path followed by /AppJnp/b.pdf.
     */
    private String getFile(String url, String fileName) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File file = new File(path);
        // mkdir creates only the final AppJnp folder, and its result is not checked.
        if (!file.exists())
            file.mkdir();
        // The read timeout is 180000 ms, three minutes.
        PRDownloader.download(url, path, fileName)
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

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
        return path + fileName;
    }

    /**
     * Downloads appUrl under the name title into the same AppJnp folder behind a modal progress
     * dialog, then opens the finished file with OpenFileUtils. The dialog closes on completion,
     * error or download cancellation; cancelling the dialog itself cancels every PRDownloader
     * download, including any started by getFile.
     */
    public void downloadFile(String appUrl, String title) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.loading).create();
        // Touches outside do not close the dialog; Back still cancels it, which runs the cancelAll
        // listener registered at the end of this method.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_download_loading);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // In landscape the width is taken from the screen height, otherwise from the screen width;
        // division runs before multiplication, so 1080 gives 108 × 8 = 864 px and 1085 also gives
        // 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            attributes.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;

        } else {
            //竖屏
            attributes.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(attributes);
        // This local TextView from the dialog layout shadows the activity's bound tv_Processing
        // field; the percentage is written only to the dialog's view.
        TextView tv_Processing = (TextView) window.findViewById(R.id.tv_Processing);
        //下载业务
        String savePathDir = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File loadFile = new File(savePathDir);
        if (!loadFile.exists())
            loadFile.mkdir();
        //请求下载
        PRDownloader.download(appUrl, savePathDir, title)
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
                        if (downloadDialog != null)
                            downloadDialog.dismiss();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25. A totalBytes
                        // of 0 would make this long division throw ArithmeticException.
                        long l = progress.currentBytes * 100 / progress.totalBytes;
                        percenter = ((double) progress.currentBytes / progress.totalBytes) * 100;
                        Log.e("TAG", "onProgress: " + l);
                        tv_Processing.setText((int) l + "%");
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Opens savePathDir + "//" + title, the file the download wrote;
                        // java.io.File collapses the doubled separator.
                        OpenFileUtils.openFile(SealAuthorityActivity.this, new File(savePathDir + "//" + title));
                        ToastUtil.showShortToast("下载成功");
                        percenter = 0;
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                        if (downloadDialog != null)
                            downloadDialog.dismiss();
                    }
                });
        // Cancelling the dialog stops all PRDownloader downloads, not only this one.
        downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PRDownloader.cancelAll();
            }
        });
    }

    @Override
    public void initViews() {
        // The toolbar sits under the immersive status bar, and false selects light status-bar
        // icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(view -> finish());
        mTvTitle.setText("盖章权限");
        // The "type" extra is passed to the adapter; the same extra also makes onLongClick do
        // nothing and initList send pj_no as status when it equals electronicReport.
        mAdapter = new SealAuthorityAdapter(this, null, getBundleValue("type"));
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) (mRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Reaching the end of the list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new SealAuthorityAdapter.OnButtonClickListener() {
            @Override
            public void onClick(SealAuthorityReqRes gz) {
                // A download-enabled row opens the sealed PDF in PdfWebViewActivity, passing both
                // the URL and the local path that getFile starts filling, named after the project
                // file name plus .pdf.
                if (gz.getIs_download()) {
                    Intent intent = new Intent(SealAuthorityActivity.this, PdfWebViewActivity.class);
                    intent.putExtra("url", gz.getDownload_url());
                    String file = getFile(gz.getDownload_url(), gz.getFile_name_project() + ".pdf");
                    intent.putExtra("path", file);
                    startActivity(intent);
                } else {
                    // Otherwise the report is fetched as Word: both the URL and the saved name
                    // turn every ".pdf" into ".docx" and drop every "电子章 " with its trailing
                    // space, e.g. a URL ending /电子章 R1.pdf downloads /R1.docx saved as R1.docx.
                    downloadFile(gz.getDownload_url().replace(".pdf", ".docx").replace("电子章 ", ""), gz.getDownload_url().substring(gz.getDownload_url().lastIndexOf("/") + 1).replace(".pdf", ".docx").replace("电子章 ", ""));
                }
            }

            @Override
            public void onLongClick(SealAuthorityReqRes gz) {
                // In the electronicReport view a long press does nothing, so permissions cannot be
                // edited there.
                if (getBundleValue("type").equals("electronicReport")) {
                    return;
                }
                if (App.GzData != null) {
                    App.GzData = null;
                }
                // Id and flag are kept in fields because the selector result carries only the
                // chosen users back.
                id = gz.getId();
                isDownload = gz.getIs_download();
                Intent intent = new Intent(SealAuthorityActivity.this, StatisticsGzSelectorActivity.class);
                intent.putExtra("users", gz.getDownload_authority_users());
                intent.putExtra("gz_id", gz.getId());
                intent.putExtra("type", 2);
                intent.putExtra("chooseMode", true);
                // onActivityResult handles result code 1002; the department selector in the filter
                // popup uses the same code, and both results take that path.
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onSignatureDownload(SealAuthorityReqRes gz) {
                if (!gz.getIs_download()) {
                    ToastUtil.showShortToast("当前项目暂未通过盖章审核,重新进入项目可以刷新数据！");
                    return;
                }
                // The current user may open the PDF only if their id, read from PreferencesManager
                // and parsed as an int, is among the row's download_authority_users; e.g. parsed
                // ids {3, 7, 12} and user id 7 pass, user id 8 gets the no-permission toast.
                int[] ints = StringUtils.stringConvertInt(gz.getDownload_authority_users());
                boolean isChecked = false;
                for (int i = 0; i < ints.length; i++) {
                    if (ints[i] == Integer.parseInt(PreferencesManager.getInstance(SealAuthorityActivity.this).getUserId())) {
                        isChecked = true;
                    }
                }
                if (!isChecked) {
                    ToastUtil.showShortToast("你没有查阅该电子报告的权限,请联系盖章负责人！");
                } else {
                    Intent intent = new Intent(SealAuthorityActivity.this, PdfWebViewActivity.class);
                    intent.putExtra("url", gz.getDownload_url());
                    // Here the local file takes the URL's last path segment as its name, unlike
                    // onClick, which uses the project file name.
                    String file = getFile(gz.getDownload_url(), gz.getDownload_url().substring(gz.getDownload_url().lastIndexOf("/") + 1));
                    intent.putExtra("path", file);
                    startActivity(intent);
                }


            }

            @Override
            public void onBySignature(SealAuthorityReqRes gz) {
                // A row whose page text is exactly this check message goes to seal_audit by
                // project id and reloads through seal_audit_ok; any other row goes to
                // ride_the_seam_seal by its own id, and ride_the_seam_seal_ok opens the returned
                // PDF.
                if (gz.getPage().equals("成功：暂未取号，经检验无误！")) {
                    mPresenter.seal_audit(new IdReqRes(gz.getProject_id()));
                } else {
                    mPresenter.ride_the_seam_seal(new IdReqRes(gz.getId()));

                }

            }

            @Override
            public void onReportDownload(SealAuthorityReqRes gz) {
                // Same Word download as the non-download branch of onClick, with the same ".pdf"
                // to ".docx" and prefix rewriting.
                downloadFile(gz.getDownload_url().replace(".pdf", ".docx").replace("电子章 ", ""), gz.getDownload_url().substring(gz.getDownload_url().lastIndexOf("/") + 1).replace(".pdf", ".docx").replace("电子章 ", ""));

            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing the number view copies project_no to the clipboard; returning
                // false leaves the long press unconsumed.
                SealAuthorityReqRes reqRes = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_num:
                        StringUtils.CopyToClip(SealAuthorityActivity.this, StringUtils.getString(reqRes.getProject_no()));
                        ToastUtil.showShortToast("已复制到剪切板");
                        break;
                }
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SealAuthorityReqRes reqRes = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.chkCJSBG:
                        // The checkbox has already toggled when this runs; the row's is_download
                        // follows its new state and the whole row object is sent to download_edit,
                        // whose success only shows a toast and does not reload.
                        boolean checked = ((CheckBox) view).isChecked();
                        if (checked) {
                            reqRes.setIs_download(true);
                            SealAuthorityReqRes res = new SealAuthorityReqRes();
                            reqRes.setIs_download(true);
                            mPresenter.download_edit(reqRes);
                        } else {
                            reqRes.setIs_download(false);
                            SealAuthorityReqRes res = new SealAuthorityReqRes();
                            reqRes.setIs_download(false);
                            mPresenter.download_edit(reqRes);
                        }
                        break;
                    case R.id.iv_delete:
                        // Deleting needs confirmation; on confirm the row id goes to the
                        // presenter, and delete_ok reloads from page 1.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("请确认是否删除盖章信息！")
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
                                        IdReqRes res = new IdReqRes();
                                        res.setId(reqRes.getId());
                                        mPresenter.delete(res);
                                        sweetAlertDialog.dismiss();
                                    }
                                });
                        sweetAlertDialog.show();
                        break;
                }


            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action submits; other editor actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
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
                // The clear icon shows whenever the box has text, whether or not that text was
                // submitted.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the order between 2 and 1, swaps the arrow icon and reloads from page 1
                // with the new order.
                mSort = mSort == 2 ? 1 : 2;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });
        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds the popup; later taps dismiss the existing one first.
                // Either way it is then shown below the icon, shifted 75 px left and 75 px up.
                getPopupWindow();
                popupWindow.showAsDropDown(v, -75, -75);//向左移动75
            }
        });
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        // The hide callback makes the back-to-top button visible and the show callback removes it.
        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
            @Override
            public void hide() {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * After the first call it never creates a new window; it only makes sure popupWindow exists
     * and is not showing before it is shown again.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Builds the filter popup from fragment_filtrate_list: a list of filter rows plus confirm and
     * reset buttons. The width is a fixed 800 px, and the true flag makes the popup focusable so
     * its edit fields can receive keyboard input.
     */
    public void initPopuptWindow() {
        popupWindow_view = View.inflate(this, R.layout.fragment_filtrate_list, null);

        popupWindow = new PopupWindow(popupWindow_view, 800, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch reach the popup's normal handling.
                return false;
            }
        });
        TextView tv_reset = (TextView) popupWindow_view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) popupWindow_view.findViewById(R.id.tv_confirm);
        RecyclerView recycler_person = (RecyclerView) popupWindow_view.findViewById(R.id.recycler_person);
        mFiltrateAdapter = new OfficeFiltrateAdapter(filtrateEntityList);
        recycler_person.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recycler_person.setNestedScrollingEnabled(false);
        recycler_person.setAdapter(mFiltrateAdapter);
        mFiltrateAdapter.notifyDataSetChanged();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the non-zero user ids from mPersonList, e.g. ids 0, 12, 37 give "12,37";
                // the trailing comma is cut only when something was joined, so no ids leave an
                // empty string.
                user_id = "";
                for (int i = 0; i < mPersonList.size(); i++) {
                    if (mPersonList.get(i).getUser_id() != 0) {
                        user_id = user_id + mPersonList.get(i).getUser_id() + ",";

                    }
                }
                if (!user_id.equals("")) {
                    user_id = user_id.substring(0, user_id.length() - 1);
                }
                // If no person chip has been tapped yet, entity is null and no row's result
                // changes.
                if (entity != null) {
                    entity.setResult(user_id);
                }
                // Any row whose start number exceeds its end blocks the whole submit: the popup
                // stays open and nothing reloads.
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    if (mFiltrateAdapter.getData().get(i).getStart_num() > mFiltrateAdapter.getData().get(i).getEnd_num()) {
                        ToastUtil.showShortToast("结束值不能小于初始值");
                        return;
                    }
                }
                KeyboardUtils.hideKeyboard(SealAuthorityActivity.this, tv_confirm);
                // The reload runs before the popup closes; the rows keep their values afterwards,
                // so isData still sees them on every later reload.
                onRefresh(mSmartRefresh);

                // 判断是否关闭窗口
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    user_id="";
                }


            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps only the id -1 entries of mPersonList, e.g. [-1, 5, 9] becomes [-1];
                // removing through the iterator avoids ConcurrentModificationException inside the
                // loop.
                selectUserDeptList.clear();
                for (Iterator<biz_survey_byEntity> it = mPersonList.iterator(); it.hasNext(); ) {
                    biz_survey_byEntity biz_survey_byEntity = it.next();

                    if (biz_survey_byEntity.getId() != -1) {
                        it.remove();
                    }
                }
                user_id = "";
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {

                    mFiltrateAdapter.getData().get(i).setResult("");
                    // After a reset, start and end are ±99999999.99, not 0. For css_class "num",
                    // "amount" and a "select_str" or "shuru" range, isData counts anything other
                    // than both 0 as a set filter.
                    mFiltrateAdapter.getData().get(i).setStart_num(-99999999.99);
                    mFiltrateAdapter.getData().get(i).setEnd_num(99999999.99);
                    // Times reset to a fixed early start and the current time, in the same
                    // minute-precision pattern the picker writes; since neither is empty, isData
                    // also counts a datetime row as set after a reset.
                    mFiltrateAdapter.getData().get(i).setStart_time("1921-09-03 16:46");
                    mFiltrateAdapter.getData().get(i).setEnd_time(DateUtils.getTime());
                }
                // update and both notifies redraw the open popup with the reset values.
                popupWindow.update();
                mFiltrateAdapter.notifyDataSetChanged();
                if (mPersonAdapter != null)
                    mPersonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each Back press cancels every download before the key is passed on to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
                PRDownloader.cancelAll();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Builds a fresh request holding only the new user list and the id and flag saved in
        // onLongClick; no other field of the row is set.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            String users = data.getStringExtra("name");
            SealAuthorityReqRes reqRes = new SealAuthorityReqRes();
            reqRes.setDownload_authority_users(users);
            reqRes.setId(id);
            reqRes.setIs_download(isDownload);
            mPresenter.download_edit(reqRes);
        }
    }

    @Override
    public void initListeners() {
        // Tapping the base class's error view or empty view retries from page 1.
        View.OnClickListener mOnClickRefreshListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(mOnClickRefreshListener);
        mNoDataView.setOnClickListener(mOnClickRefreshListener);
    }

    // true when no filter condition has been set
    public boolean isData() {
        boolean isData = true;
        // Before the popup is first opened there is no adapter, so no filter applies.
        if (mFiltrateAdapter != null) {
            for (int p = 0; p < mFiltrateAdapter.getData().size(); p++) {
                // Per css_class: select_str and shuru with type above 0, amount and num count as
                // set unless start and end are both 0; select_str and shuru with type 0 or below,
                // select_user and str count as set when result is non-empty; datetime when either
                // time is non-empty; other classes never. type must parse as an int for select_str
                // and shuru rows. One set row is enough to return false.
                if ((mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("select_str")) ? (Integer.parseInt(mFiltrateAdapter.getData().get(p).getType()) > 0 ? !(mFiltrateAdapter.getData().get(p).getStart_num() == 0 && mFiltrateAdapter.getData().get(p).getEnd_num() == 0) : !mFiltrateAdapter.getData().get(p).getResult().equals("")) : mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("select_user")) ? !mFiltrateAdapter.getData().get(p).getResult().equals("") : mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("amount")) ? !(mFiltrateAdapter.getData().get(p).getStart_num() == 0 && mFiltrateAdapter.getData().get(p).getEnd_num() == 0) : mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("str")) ? !mFiltrateAdapter.getData().get(p).getResult().equals("") : mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("shuru")) ? (Integer.parseInt(mFiltrateAdapter.getData().get(p).getType()) > 0 ? !(mFiltrateAdapter.getData().get(p).getStart_num() == 0 && mFiltrateAdapter.getData().get(p).getEnd_num() == 0) : !mFiltrateAdapter.getData().get(p).getResult().equals("")) : mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("num")) ? !(mFiltrateAdapter.getData().get(p).getStart_num() == 0 && mFiltrateAdapter.getData().get(p).getEnd_num() == 0) : mFiltrateAdapter.getData().get(p).getCss_class().equals(new String("datetime")) ? !(StringUtils.getString(mFiltrateAdapter.getData().get(p).getStart_time()).equals("") && StringUtils.getString(mFiltrateAdapter.getData().get(p).getEnd_time()).equals("")) : false)) {
                    isData = false;
                }
            }
        }
        return isData;
    }

    /**
     * Requests page pageno of 10 rows with the current keyword and order. The presenter gets null
     * when isData finds no condition, otherwise every row of the popup's adapter, set or not.
     */
    public void initList() {
        PageReqRes res = new PageReqRes();
        res.setKeyword(mKeyword);
        res.setPage(pageno);
        res.setPagesize(10);
        res.setOrder(mSort);
        // In electronicReport mode the pj_no extra is sent as the status.
        if (getBundleValue("type").equals("electronicReport")) {
            res.setStatus(getBundleValue("pj_no"));
        }
        if (isData()) {
            mPresenter.getList(res, null);
        } else {
            mPresenter.getList(res, mFiltrateAdapter.getData());
        }

    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is built, and the refresh layout is re-enabled
        // afterwards.
        pageno++;
        initList();
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every return to this screen, e.g. after the PDF viewer or a selector
        // closes; onActivityResult runs before onResume, so an edit request from it is sent ahead
        // of this reload.
        onRefresh(mSmartRefresh);

    }

    @Override
    public void getListOk(List<SealAuthorityReqRes> sealAuthorityReqRes, List<FiltrateEntity> filtrateEntityList, int total) {
        // The total is only shown in a toast; paging does not use it and stops only when a page
        // comes back empty.
        ToastUtil.showShortToast("总数" + total);
        mSmartRefresh.finishRefresh();
        // An empty filter list hides the filter icon; a non-empty one replaces filtrateEntityList
        // for a popup that has not been built yet.
        if (filtrateEntityList.size() > 0) {
            this.filtrateEntityList = filtrateEntityList;
            ivFiltrate.setVisibility(View.VISIBLE);
        } else {
            ivFiltrate.setVisibility(View.GONE);
        }
        this.sealAuthorityReqRes.addAll(sealAuthorityReqRes);
        // Page 1 replaces the adapter data and re-arms load more; later pages append, or mark the
        // end when empty. For example 23 rows arrive as 10, 10 and 3, the fourth request returns 0
        // rows, and loadMoreEnd is called.
        if (pageno == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(sealAuthorityReqRes);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (sealAuthorityReqRes.size() > 0) {
                mAdapter.addData(sealAuthorityReqRes);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }

        }
        // The empty view is set only while the header is still refreshing and the page is empty.
        if (mSmartRefresh.getState() == RefreshState.Refreshing && sealAuthorityReqRes.size() == 0) {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void download_edit() {
        // A successful permission or flag edit only shows a toast; the list is not reloaded here.
        ToastUtil.showShortToast("处理成功");
    }

    @Override
    public void delete_ok() {
        ToastUtil.showShortToast("删除成功");
        onRefresh(mSmartRefresh);
    }

    @Override
    public void seal_audit_ok(String msg) {
        // Shows the server's message, then reloads so the row's new state appears.
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void ride_the_seam_seal_ok(String url) {
        ToastUtil.showShortToast("操作成功");
        Intent intent = new Intent(SealAuthorityActivity.this, PdfWebViewActivity.class);
        intent.putExtra("url", url);
        String file = getFile(url, url.substring(url.lastIndexOf("/") + 1) + ".pdf");
        intent.putExtra("path", file);
        startActivity(intent);
    }

    @Override
    public void get_by_download(SealEntity reqRes) {

    }

    @Override
    public void getError(int error) {
        // Only the refresh header is closed; the list, page number and load-more state are left as
        // they were.
        mSmartRefresh.finishRefresh();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its observables to this activity's lifecycle through the base
        // class.
        return bindToLifecycle();

    }

    /**
     * Binds one filter row per FiltrateEntity in item_filtrate, shows the input matching its
     * css_class and writes edits straight back into the entity. It is an inner class so it can
     * read and replace the activity's person list, chip adapters and shared type fields.
     */
    public class OfficeFiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {
        public OfficeFiltrateAdapter(@Nullable List<FiltrateEntity> data) {
            super(R.layout.item_filtrate, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FiltrateEntity item) {
            RecyclerView recycler_person = helper.getView(R.id.recycler_person);
            TextView tv_start_time = helper.getView(R.id.tv_start_time);
            TextView tv_end_time = helper.getView(R.id.tv_end_time);
            TextView tv_start_selected = helper.getView(R.id.tv_start_selected);
            TextView tv_end_selected = helper.getView(R.id.tv_end_selected);
            EditText edit_money = helper.getView(R.id.edit_money);
            final EditText tv_min_money = helper.getView(R.id.tv_min_money);
            final EditText tv_max_money = helper.getView(R.id.tv_max_money);
            // Rows are recycled, so the watchers from the previous binding are removed first
            // through the view tags; otherwise the setText calls below would write this row's
            // reset into the old item, and old items would keep receiving edits.
            for (EditText editText : new EditText[]{edit_money, tv_min_money, tv_max_money}) {
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
            }
            tv_start_time.setText("开始时间");
            tv_end_time.setText("结束时间");
            // Min, max and wheel labels are blanked on every bind; only the single text field is
            // restored from the item, so range values chosen earlier stay in the item but are no
            // longer shown.
            tv_min_money.setText("");
            tv_max_money.setText("");
            tv_start_selected.setText("");
            tv_end_selected.setText("");
            edit_money.setText(item.getResult());
            if (item.getCss_class().equals("select_user")) {
                // Each bind of a select_user row makes a new SurveryByAdapter over the shared
                // mPersonList and stores it in mPersonAdapter, which reset and the remove dialog
                // notify.
                mPersonAdapter = new SurveryByAdapter(mPersonList);
                recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
                recycler_person.setNestedScrollingEnabled(false);
                recycler_person.setAdapter(mPersonAdapter);
                mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        entity = item;
                        // The id -1 chip opens the department selector when a department list is
                        // present; otherwise initDeptList is called with an empty keyword.
                        if (mPersonAdapter.getItem(position).getId() == -1) {
                            if (App.SelectData != null)
                                App.SelectData.clear();

                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectUserDeptList);
                                intent.putExtra("chooseMode", true);
                                startActivityForResult(intent, 1002);
                            } else {
                                initDeptList("");
                            }
                        } else {
                            InfoDialog infoDialog = new InfoDialog(mContext, "", "删除当前人员？");
                            infoDialog.setCancelButtonText("取消");
                            infoDialog.setConfirmButtonText("确认");
                            infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removes the first person with the tapped user_id and the
                                    // selectUserDeptList entry at the tapped position; the break
                                    // ends the for-each right after the removal, which keeps it
                                    // from throwing ConcurrentModificationException.
                                    for (biz_survey_byEntity entity : mPersonList) {
                                        if (entity.getUser_id() == mPersonAdapter.getItem(position).getUser_id()) {
                                            mPersonList.remove(entity);
                                            selectUserDeptList.remove(position);
                                            break;
                                        }
                                    }
                                    mPersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();

                                }
                            });
                            infoDialog.show();
                        }
                    }
                });

            } else if (item.getCss_class().equals("select_str")) {
                // Both branches build toggleable chips from list_class split on "|", each built
                // from the same piece for both constructor arguments; they differ only in which
                // adapter field holds the list.
                if (item.getKey().equals("is_download")) {
                    List<ListItem> listItems = new ArrayList<>();
                    String[] arr = StringUtils.stringAnalytical(item.getList_class(), "|");
                    for (int i = 0; i < arr.length; i++) {
                        listItems.add(new ListItem(arr[i], arr[i]));
                    }

                    mSelectStatusAdapter = new SelectStatusAdapter(listItems);
                    recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
                    recycler_person.setNestedScrollingEnabled(false);
                    recycler_person.setAdapter(mSelectStatusAdapter);
                    mSelectStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            String s = mSelectStatusAdapter.getData().get(position).getName();
                            // Keeps the text after the first comma, e.g. a piece "A,1" yields "1";
                            // a piece without a comma makes substring(0, -1) throw.
                            s = s.substring(s.substring(0, s.indexOf(",")).length() + 1, s.length());
                            String select_str = "";
                            // Toggles the chip, stores its value as the id when it is now
                            // selected, then rejoins every selected id, e.g. "A,1" and "C,3"
                            // selected give result "1,3"; nothing selected gives "".
                            setSelectMore(position, listItems, mSelectStatusAdapter);

                            if (listItems.get(position).isSelected()) {
                                listItems.get(position).setId(s);
                            }
                            for (int i = 0; i < listItems.size(); i++) {
                                if (listItems.get(i).isSelected()) {
                                    select_str = select_str + listItems.get(i).getId() + ",";
                                }
                            }
                            if (!select_str.equals("")) {
                                select_str = select_str.substring(0, select_str.length() - 1);
                            }
                            item.setResult(select_str);
                        }
                    });

                } else {
                    List<ListItem> listItems = new ArrayList<>();
                    String[] arr = StringUtils.stringAnalytical(item.getList_class(), "|");
                    for (int i = 0; i < arr.length; i++) {
                        listItems.add(new ListItem(arr[i], arr[i]));
                    }

                    mSelectRegionAdapter = new SelectStatusAdapter(listItems);
                    recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
                    recycler_person.setNestedScrollingEnabled(false);
                    recycler_person.setAdapter(mSelectRegionAdapter);
                    mSelectRegionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            String s = ((ListItem) adapter.getData().get(position)).getName();
                            s = s.substring(s.substring(0, s.indexOf(",")).length() + 1, s.length());
                            String select_str = "";
                            // Same toggle-and-join as the is_download branch, reading the piece
                            // through the adapter passed to the callback.
                            setSelectMore(position, listItems, (SelectStatusAdapter) adapter);

                            if (listItems.get(position).isSelected()) {
                                listItems.get(position).setId(s);
                            }
                            for (int i = 0; i < listItems.size(); i++) {
                                if (listItems.get(i).isSelected()) {
                                    select_str = select_str + listItems.get(i).getId() + ",";
                                }
                            }
                            if (!select_str.equals("")) {
                                select_str = select_str.substring(0, select_str.length() - 1);
                            }
                            item.setResult(select_str);
                        }
                    });
                }

            }
            // Each label opens the picker with only its own view, and the null argument tells
            // showTimePicker which bound to write.
            helper.getView(R.id.tv_start_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(tv_start_time, null, item);
                }
            });
            helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(null, tv_end_time, item);
                }
            });
            // Stores the single text field as the row's result after every change.
            TextWatcher moneyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setResult(edit_money.getText().toString());
                }
            };
            edit_money.addTextChangedListener(moneyWatcher);
            edit_money.setTag(moneyWatcher);
            TextWatcher minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-blank text updates start_num, converted by
                    // StringUtils.convertToDouble; clearing the field leaves the previous number
                    // in place.
                    if (!tv_min_money.getText().toString().trim().equals(""))
                        item.setStart_num(StringUtils.convertToDouble(tv_min_money.getText().toString(), 2015));
                }
            };
            tv_min_money.addTextChangedListener(minWatcher);
            tv_min_money.setTag(minWatcher);
            TextWatcher maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule for end_num: a blank max field keeps the last number.
                    if (!tv_max_money.getText().toString().trim().equals(""))
                        item.setEnd_num(StringUtils.convertToDouble(tv_max_money.getText().toString(), 2015));

                }
            };
            tv_max_money.addTextChangedListener(maxWatcher);
            tv_max_money.setTag(maxWatcher);
            helper.setText(R.id.tv_title, item.getTitle());
            // In BaseViewHolder setGone(id, true) shows a view and setGone(id, false) hides it
            // with GONE; each case shows one input area and hides the rest.
            switch (item.getCss_class()) {
                case "select_user":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    break;
                case "amount":
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setVisible(R.id.lin_money, true);
                    helper.setGone(R.id.lin_select, false);
                    break;
                case "datetime":
                    helper.setVisible(R.id.lin_time, true);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    break;
                case "select_str":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    // A type above 0 turns the row into a start/end wheel pair using labels parsed
                    // from list_class; 0 or below shows the chip list instead.
                    select_str = Integer.parseInt(item.getType());
                    if (select_str > 0) {
                        helper.setVisible(R.id.lin_select, true);
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.recycler_person, false);
                        String[] array = StringUtils.stringAnalytical(item.getList_class(), ",0123456789|");
                        tv_start_selected.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tv_start_selected, null, array, item);
                            }
                        });
                        tv_end_selected.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(null, tv_end_selected, array, item);
                            }
                        });
                    } else {
                        helper.setGone(R.id.lin_select, false);
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.recycler_person, true);
                    }

                    break;
                case "shuru":
                    // A type above 0 shows the min and max fields, otherwise the single text
                    // field.
                    shuru = Integer.parseInt(item.getType());
                    helper.setVisible(R.id.edit_money, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    if (shuru > 0) {
                        helper.setGone(R.id.lin_money, true);
                        helper.setGone(R.id.edit_money, false);
                    } else {
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.edit_money, true);
                    }

                    break;


            }
            // Shows the current condition: 0 equality, 1 to 4 the four open and closed interval
            // forms, 5 to 8 their complements, -1 contains and -2 belongs-to; any other type
            // leaves whatever label the recycled view already had.
            switch (item.getType()) {
                case "0":
                    helper.setText(R.id.mTvText, "等于");
                    break;
                case "1":
                    helper.setText(R.id.mTvText, "开区间");
                    break;
                case "2":
                    helper.setText(R.id.mTvText, "左闭右开区间");
                    break;
                case "3":
                    helper.setText(R.id.mTvText, "左开右闭区间");
                    break;
                case "4":
                    helper.setText(R.id.mTvText, "闭区间");
                    break;
                case "5":
                    helper.setText(R.id.mTvText, "闭区间反集");
                    break;
                case "6":
                    helper.setText(R.id.mTvText, "左开右闭区间反集");
                    break;
                case "7":
                    helper.setText(R.id.mTvText, "左闭右开区间反集");
                    break;
                case "8":
                    helper.setText(R.id.mTvText, "开区间反集");
                    break;
                case "-1":
                    helper.setText(R.id.mTvText, "包含");
                    break;
                case "-2":
                    helper.setText(R.id.mTvText, "属于");
                    break;
            }
            helper.getView(R.id.mTvText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ListItem> list = new ArrayList<>();
                    // Offers only the condition codes listed in remark; a code outside the known
                    // set gets an empty name.
                    int[] ints = StringUtils.stringConvertInt(item.getRemark());
                    for (int i = 0; i < ints.length; i++) {
                        String name = "";
                        switch (ints[i]) {
                            case 0:
                                name = "等于";
                                break;
                            case 1:
                                name = "开区间";
                                break;
                            case 2:
                                name = "左闭右开区间";
                                break;
                            case 3:
                                name = "左开右闭区间";
                                break;
                            case 4:
                                name = "闭区间";
                                break;
                            case 5:
                                name = "闭区间反集";
                                break;
                            case 6:
                                name = "左开右闭区间反集";
                                break;
                            case 7:
                                name = "左闭右开区间反集";
                                break;
                            case 8:
                                name = "开区间反集";
                                break;
                            case -1:
                                name = "包含";
                                break;
                            case -2:
                                name = "属于";
                                break;
                        }
                        list.add(new ListItem(ints[i], name));
                    }

                    final ListSelectDialog dialog = new ListSelectDialog(SealAuthorityActivity.this, "请选择筛选条件", list, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            helper.setText(R.id.mTvText, list.get(position).getName());
                            // The chosen code becomes the row type; notifyDataSetChanged rebinds
                            // all rows so the switch above swaps the inputs, e.g. a shuru row
                            // moved from 0 to 4 trades its text field for min and max.
                            item.setType(list.get(position).getItem_id() + "");
                            if (item.getCss_class().equals(new String("select_str"))) {
                                select_str = list.get(position).getItem_id();
                            } else if (item.getCss_class().equals(new String("shuru"))) {
                                shuru = list.get(position).getItem_id();
                            }

                            mFiltrateAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }


        /**
         * Exactly one of the two views is null; the non-null one supplies the initial date from
         * its text and receives the chosen time, formatted yyyy-MM-dd HH:mm, which is also written
         * to the row's start_time or end_time.
         */
        private void showTimePicker(TextView tv_start_time, TextView tv_end_time, FiltrateEntity item) {
            String times = "";
            if (tv_start_time == null) {
                times = tv_end_time.getText().toString();
            }
            if (tv_end_time == null) {
                times = tv_start_time.getText().toString();
            }
            // Year through minute wheels, no seconds; choices are limited to the range from
            // DateUtils.getSixMonth1() to now, and the picker runs as a dialog.
            TimePickerView timePickerView = new TimePickerBuilder(SealAuthorityActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (tv_start_time == null) {
                        tv_end_time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                        item.setEnd_time(tv_end_time.getText().toString());
                    }
                    if (tv_end_time == null) {
                        tv_start_time.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                        item.setStart_time(tv_start_time.getText().toString());
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setDate(DateUtils.StringToDate(times))
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(DateUtils.getSixMonth1(), Calendar.getInstance())
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.RED)
                    .setTitleColor(Color.WHITE)
                    .setTitleBgColor(0xFF02458C)
                    .setTitleText("选择时间")
                    .setDecorView(null)
                    .isDialog(true)
                    .build();


            // The picker's dialog container is stretched to full width and docked at the bottom of
            // the window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Dialog mDialog = timePickerView.getDialog();
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            timePickerView.show();
        }

        /**
         * Flips the selection of one item and redraws the whole chip list; other items keep their
         * state, so several can be selected at once.
         */
        private void setSelectMore(int position, List<ListItem> items, SelectStatusAdapter mListItemAdapter) {
            boolean state = items.get(position).isSelected();
            if (state) {
                items.get(position).setSelected(false);
            } else {
                items.get(position).setSelected(true);
            }
            mListItemAdapter.notifyDataSetChanged();
        }

        /**
         * Exactly one of the two views is non-null, and it marks whether the start or the end
         * bound is being set. A status label goes through getStatus and is stored as a number,
         * e.g. "待正评" gives 6.0; another row's label by its value in list_class.
         */
        public void showDialog(TextView tv_start_selected, TextView tv_end_selected, String[] ss, FiltrateEntity item) {
            ActionWheelDialog dialog = new ActionWheelDialog(SealAuthorityActivity.this);
            dialog.builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("请选择筛选条件")
                    .addItems(ss)
                    .addConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A status label is converted by getStatus; any other row's label
                            // to the value after its comma in list_class, at the wheel's position.
                            String value = getStatus(dialog.getItem());
                            if (!item.getKey().equals("pj_status")) {
                                String piece = StringUtils.stringAnalytical(item.getList_class(), "|")[dialog.getItemIndex()];
                                value = piece.substring(piece.indexOf(",") + 1);
                            }
                            // The label is shown first, and the number is stored only when that
                            // label is non-empty; Double.parseDouble throws if value is empty, as
                            // getStatus returns for an unknown label.
                            if (tv_start_selected != null) {
                                tv_start_selected.setText(dialog.getItem());
                                if (!tv_start_selected.getText().toString().isEmpty())
                                    item.setStart_num(Double.parseDouble(value));
                            }
                            if (tv_end_selected != null) {
                                tv_end_selected.setText(dialog.getItem());
                                if (!tv_end_selected.getText().toString().isEmpty())
                                    item.setEnd_num(Double.parseDouble(value));

                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Fills a DeptReq for page 1 with parent id 0, type 1 and the given keyword.
     */
    private void initDeptList(String key) {
        DeptReq reqRes = new DeptReq();
        reqRes.setParent_id(0);
        reqRes.setPage(1);
        reqRes.setKeyword(key);
        reqRes.setType(1);
    }

    /**
     * Maps the fourteen project status labels to "1" through "14"; any other label gives an empty
     * string.
     */
    public String getStatus(String s) {
        String status = "";
        switch (s) {
            case "待查勘":
                status = "1";
                break;
            case "待预评":
                status = "2";
                break;
            case "预评初审":
                status = "3";
                break;
            case "预评复审":
                status = "4";
                break;
            case "预评终审":
                status = "5";
                break;
            case "待正评":
                status = "6";
                break;
            case "正评初审":
                status = "7";
                break;
            case "正评复审":
                status = "8";
                break;
            case "正评终审":
                status = "9";
                break;
            case "业务出具":
                status = "10";
                break;
            case "技术出具":
                status = "11";
                break;
            case "待归档":
                status = "12";
                break;
            case "结单":
                status = "13";
                break;
            case "终止":
                status = "14";
                break;
        }
        return status;
    }

    /**
     * Callback taking a row position; the activity's own onRefreshListener field uses
     * ProjectListFragment's listener type instead.
     */
    public interface OnRefreshListener {
        void onRefresh(int position);
    }
}
