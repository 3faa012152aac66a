/*
 * Shows one month's attendance statistics as a paged, searchable list and lets the user export or
 * download attendance documents. Reloads go through onRefresh, which opens the refresh header and,
 * when the header calls back, resets page_no to 1 and calls initList; load-more raises page_no
 * instead, and results come back through getListSuccess or getError. page_no, dateTime and
 * mKeyword form the query state shared by initList and the export requests. Export replies arrive
 * in CheckInfoSuccess or getListInfoSuccess, which lead to a bottom sheet or to downloadFile,
 * which saves the file and then opens it.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.AttendanceAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.AttendanceStatisticsContract;
import com.welnerix.appraisal_assistant.main.management.entity.AllFileEntity;
import com.welnerix.appraisal_assistant.main.management.entity.AttendanceStatisticsEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.AttendanceStatisticsPresenter;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.request.AttendanceInfoPageRes;
import com.welnerix.appraisal_assistant.request.AttendancePageRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for its presenter and as the SmartRefreshLayout refresh listener, so pulling
 * down and programmatic reloads both land in onRefresh.
 */
public class AttendanceStatisticsActivity extends BaseActivity<AttendanceStatisticsContract.View, AttendanceStatisticsContract.Presenter> implements AttendanceStatisticsContract.View, OnRefreshListener {


    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * Shows the selected month as text and opens the month picker when clicked.
     */
    @BindView(R.id.ivSort)
    TextView ivSort;
    /**
     * Clears the keyword; visible only while the search box holds text.
     */
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    /**
     * Holds the accumulated rows: page 1 replaces its data, later pages are appended.
     */
    private AttendanceAdapter mAttendanceAdapter;
    /**
     * One-based page sent by initList: reset to 1 on each refresh, raised by load-more and lowered
     * again in getError when that page fails, so a retry asks for the same page.
     */
    private int page_no = 1;
    /**
     * Selected month as a date string; initViews fills it from DateUtils and the picker writes it
     * as yyyy-MM-dd. onLeftClick cuts the year from characters 0 to 3 and the month from 5 to 6,
     * so the string must keep that layout.
     */
    private String dateTime = "";
    /**
     * Keyword sent with each list request; it changes only on the keyboard search action or the
     * clear icon, not on each keystroke.
     */
    private String mKeyword = "";
    /**
     * One dialog shared by taggingDialog and openDialog, created on first use; each call replaces
     * its content view, so only the latest sheet is shown.
     */
    private Dialog mTagingDialog = null;

    /**
     * 返回一个布局文件id
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_statistics;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // The back icon closes the screen, and the confirm text becomes the one-tap export button.
        mIvTitle.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("考勤统计");
        mTvConfirm.setText("一键导出");
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The export asks for the whole month with user_id -1, the same value
                // CheckInfoSuccess and the sheet's review action use, while openDialog passes a
                // single user's id.
                AttendanceInfoPageRes attendancePageRes = new AttendanceInfoPageRes();
                attendancePageRes.setDateTime(dateTime);
                attendancePageRes.setDateTime(attendancePageRes.getDateTime());
                attendancePageRes.setUser_id(-1);
                mPresenter.CheckExportStatisticsInfo(attendancePageRes);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // The query value and the visible label come from two separate DateUtils calls; the picker
        // later rewrites both together.
        dateTime = DateUtils.getCalendarToString();
        ivSort.setText(DateUtils.getCalendarToStringType());
        // This only opens the header; the refresh listener, attached below, requests the first
        // page when it is open. getListSuccess uses mAttendanceAdapter, assigned on the next line.
        onRefresh(mSmartRefresh);
        mAttendanceAdapter = new AttendanceAdapter(this, null);

        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size lets RecyclerView skip measuring itself when rows change, and the next line
        // turns off change animations so updated rows are not cross-faded.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAttendanceAdapter);

        // A row's main click offers that user's attendance document; its left click opens that
        // user's monthly statistics screen for the selected year and month.
        mAttendanceAdapter.setOnItemClickListener(new AttendanceAdapter.OnButtonClickListener() {
            @Override
            public void onClick(AttendanceStatisticsEntity entity) {
                openDialog(entity.getId());
            }

            @Override
            public void onLeftClick(AttendanceStatisticsEntity entity) {
                // For a yyyy-MM-dd value, substring(0, 4) gives the four-digit year and
                // substring(5, 7) the two-digit month, skipping the dash at index 4; a dateTime
                // shorter than seven characters would throw here.
                String year = dateTime.substring(0, 4);
                String month = dateTime.substring(5, 7);
                Intent statisticsIntent = new Intent(AttendanceStatisticsActivity.this, OfficeStatisticsActivity.class);
                statisticsIntent.putExtra("year", year);
                statisticsIntent.putExtra("month", month);
                statisticsIntent.putExtra("head", entity.getHead_portrait());
                statisticsIntent.putExtra("name", entity.getReal_name());
                statisticsIntent.putExtra("id", entity.getId());
                statisticsIntent.putExtra("type", "office_statistics");
                startActivity(statisticsIntent);
            }
        });
        mAttendanceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it; getError undoes this step if the
                // request fails.
                page_no++;
                initList();
                mSmartRefresh.setEnabled(true);
            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action commits the keyword, hides the keyboard and
                // reloads from page 1; other actions return false and are left to the system.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(tvKeyword.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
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
                // Shows the clear icon while the box holds text; the clear icon's own setText("")
                // also lands here and hides it again.
                if (s.toString().equals("")) {
                    ivSearchClose.setVisibility(View.GONE);
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //置顶
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        // MyScrollListener's hide callback makes the scroll-to-top button visible, and its show
        // callback removes it.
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
     * 设置监听器
     */
    @Override
    public void initListeners() {
        // The error view and the no-data view both retry by reloading from page 1.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void getError(int flag) {
        // Stops the header spinner in each case, but only a failed load-more (page_no above 1)
        // rolls back the counter. For example, if page 3 fails, page_no drops to 2 and the next
        // load-more requests page 3 again.
        mSmartRefresh.finishRefresh();
        if (page_no > 1) {
            page_no--;
            mAttendanceAdapter.loadMoreFail();
        }
    }


    @Override
    public void getListSuccess(List<AttendanceStatisticsEntity> list, int count) {
        // Shows the total count reported with each successful page as a toast.
        ToastUtil.showShortToast("总数" + count);
        mSmartRefresh.finishRefresh();
        if (list.size() == 0) {
            mAttendanceAdapter.setEmptyView(mNoDataView);
        }
        // Page 1 replaces the list and turns load-more back on. A later page is appended, and an
        // empty later page calls loadMoreEnd so no further pages are requested.
        if (page_no == 1) {
            mAttendanceAdapter.getData().clear();
            mAttendanceAdapter.setNewData(list);
            mAttendanceAdapter.setEnableLoadMore(true);
            mAttendanceAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAttendanceAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (list.size() > 0) {
                mAttendanceAdapter.addData(list);
                mAttendanceAdapter.loadMoreComplete();
            } else {
                mAttendanceAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getListInfoSuccess(String pdf_url) {
        // The file name is the text after the last slash: a url ending in /x/report.pdf gives
        // report.pdf, and a url with no slash gives the whole string because lastIndexOf returns
        // -1 and adding 1 makes it 0.
        String filename = pdf_url.substring(pdf_url.lastIndexOf("/") + 1);
        downloadFile(pdf_url, filename);
    }

    @Override
    public void CheckInfoSuccess() {
        // Tells the user the attendance document is being produced and to come back in about three
        // minutes, then requests the whole-month document with user_id -1.
        ToastUtil.showShortToast("系统正在制作考勤详情文档，大约需要三分钟，请稍后再来！");
        AttendanceInfoPageRes attendancePageRes = new AttendanceInfoPageRes();
        attendancePageRes.setDateTime(dateTime);
        attendancePageRes.setDateTime(attendancePageRes.getDateTime());
        attendancePageRes.setUser_id(-1);
        mPresenter.getListInfo(attendancePageRes);
    }

    @Override
    public void CheckInfoSuccess(AllFileEntity entity) {
        // Opens the file sheet with the returned title as its heading and the returned url as the
        // download source.
        taggingDialog(entity.getTitle(), entity.getUrl());
    }

    /**
     * 获取列表
     */
    public void initList() {
        // Builds the list query from the shared state: current month, page_no, a fixed page size
        // of 10 and the committed keyword.
        AttendancePageRes attendancePageRes = new AttendancePageRes();
        attendancePageRes.setDateTime(dateTime);
        attendancePageRes.setPage(page_no);
        attendancePageRes.setPagesize(10);
        attendancePageRes.setKeyWord(mKeyword);
        mPresenter.getList(attendancePageRes);
    }

    /**
     * Bottom sheet with three actions: download the file at url, request the whole-month document
     * again, or cancel. Each call inflates a fresh layout into the shared dialog.
     */
    public void taggingDialog(String title, final String url) {
        if (mTagingDialog == null) {
            mTagingDialog = new Dialog(this,
                    R.style.BottomDialog);
        }
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottom_file, null);
        TextView tv_title = root.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_cancel = root.findViewById(R.id.tv_cancel);
        TextView tv_download = root.findViewById(R.id.tv_download);
        TextView tv_review_file = root.findViewById(R.id.tv_review_file);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same naming rule as getListInfoSuccess: the part of the url after its last
                // slash.
                String filename = url.substring(url.lastIndexOf("/") + 1);
                downloadFile(url, filename);
                mTagingDialog.dismiss();
            }
        });
        tv_review_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same request as CheckInfoSuccess(): the whole-month document for all users,
                // user_id -1.
                ToastUtil.showShortToast("系统正在制作考勤详情文档，大约需要三分钟，请稍后再来！");
                AttendanceInfoPageRes attendancePageRes = new AttendanceInfoPageRes();
                attendancePageRes.setDateTime(dateTime);
                attendancePageRes.setDateTime(attendancePageRes.getDateTime());
                attendancePageRes.setUser_id(-1);
                mPresenter.getListInfo(attendancePageRes);
                mTagingDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTagingDialog.dismiss();
            }
        });
        mTagingDialog.setContentView(root);
        // Anchors the window to the bottom edge, stretches it to the full screen width in pixels
        // and lets its height follow the content.
        Window dialogWindow = mTagingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mTagingDialog.show();
    }

    /**
     * Per-user form of the sheet: its file action requests the attendance document for the given
     * user id and the selected month.
     */
    public void openDialog(final int id) {
        if (mTagingDialog == null) {
            mTagingDialog = new Dialog(this,
                    R.style.BottomDialog);
        }
        final RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottom_open_type, null);
        TextView tv_cancel = root.findViewById(R.id.tv_cancel);
        TextView tv_file = root.findViewById(R.id.tv_file);
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttendanceInfoPageRes attendancePageRes = new AttendanceInfoPageRes();
                attendancePageRes.setDateTime(dateTime);
                attendancePageRes.setUser_id(id);
                attendancePageRes.setDateTime(attendancePageRes.getDateTime());
                mPresenter.getListInfo(attendancePageRes);
                mTagingDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTagingDialog.dismiss();
            }
        });
        mTagingDialog.setContentView(root);
        Window dialogWindow = mTagingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mTagingDialog.show();
    }

    private void downloadFile(String url, final String finame) {
        // Files are saved in an AppJnp folder at the root of external storage, created here only
        // when it is missing.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // Final copy so the anonymous completion listener can rebuild the saved file's path.
        final String finalDirPath1 = dirPath;
        // The 180000 ms read timeout is three minutes; only the completion and error callbacks
        // act, while the start, pause, cancel and progress listeners are empty.
        PRDownloader.download(url, dirPath, finame)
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
                        // Hands the saved file to OpenFileUtils.openFile, then confirms the
                        // download with a toast.
                        OpenFileUtils.openFile(AttendanceStatisticsActivity.this, new File(finalDirPath1 + "//" + finame));
                        ToastUtil.showShortToast("下载成功");

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Each download error shows one generic message saying the address could
                        // not be reached and nothing was saved.
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
    }

    /**
     * 时间选择
     */
    private void showTimePicker() {
        Calendar selectedDate;
        // Starts the picker at the current dateTime, or at DateUtils.getYearDay() when dateTime is
        // empty.
        if (!dateTime.equals("")) {
            selectedDate = DateUtils.getStringToCalendar(dateTime);
        } else {
            selectedDate = DateUtils.getYearDay();
        }
        // The boolean array shows only the year and month wheels, and the range has no lower
        // bound, with DateUtils.getYearDay() as its upper bound.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label gets a two-digit year (yy-MM) while the query keeps the full
                // yyyy-MM-dd form; then the list reloads from page 1.
                ivSort.setText(DateUtils.formatDate(date, "yy-MM"));
                dateTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                onRefresh(mSmartRefresh);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(null, DateUtils.getYearDay())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * 返回Presenter对象
     *
     * @return
     */
    @Override
    public AttendanceStatisticsContract.Presenter createPresenter() {
        return new AttendanceStatisticsPresenter(mContext);
    }

    /**
     * 返回view更新的对象
     *
     * @return
     */
    @Override
    public AttendanceStatisticsContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Supplies the base class's bindToLifecycle transformer, which presenters pass to the
        // models with each request, as SettingPresenter does.
        return bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base activity's setup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivSort, R.id.ivSearchClose})
    public void onClick(View v) {
        // The clear icon empties both the search box and the committed keyword before reloading,
        // so the next query carries no keyword.
        switch (v.getId()) {
            case R.id.ivSort:
                showTimePicker();
                break;
            case R.id.ivSearchClose:
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
                break;
        }
    }

    /**
     * 刷新监听
     *
     * @param refreshLayout SmartRefreshLayout实例
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Plays the header animation with no delay, a 500 ms duration and a 0.5 drag rate; the
        // header calls this again when it opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // Reached when autoRefresh starts no new refresh, as on the header's own callback: resets
        // to the first page and requests it.
        page_no = 1;
        initList();
    }
}
