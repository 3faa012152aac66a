/*
 * Shows a paged list of project records fetched through ProjectListPresenter: a card list in
 * portrait, or in landscape a two-pane table whose panes scroll together and whose columns the
 * user can hide or pin. onRefresh resets pageno to 1 and calls initList, and onLoadMoreRequested
 * increments pageno. The presenter answers through project_list, which replaces or appends rows
 * depending on pageno. The fields pageno, num, the running sums and the filter lists are shared by
 * these calls. A filter popup turns chosen people into id strings and checks the active criteria
 * before a reload, and a shake switches to landscape.
 */
package com.welnerix.appraisal_assistant.main.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.main.adapter.FiltrateAdapter;
import com.welnerix.appraisal_assistant.main.adapter.HomeProjectAdapter;
import com.welnerix.appraisal_assistant.main.survey.HomeSurveySignActivity;
import com.welnerix.appraisal_assistant.main.survey.ProjectListContract;
import com.welnerix.appraisal_assistant.main.survey.ProjectListPresenter;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectHomeContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectLeftHomeContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectSelectCustomAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FinanceListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectStatusReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.HomeReqRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ShakeUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the contract view for the presenter and as the refresh and load-more listener for all
 * three list adapters. Every pull, search, sort, filter and scroll to the end therefore goes
 * through onRefresh or onLoadMoreRequested and from there into initList.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, com.scwang.smartrefresh.layout.listener.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private String TAG = ProjectListFragment.class.getSimpleName();

    /**
     * Optional outside listener. Only the three-argument project_list reports the server total to
     * it, and nothing is reported while it is null.
     */
    private OnRefreshListener onRefreshListener;
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When autoRefresh starts the header animation it returns true, and this call stops
        // without loading. The layout then calls back into onRefresh through its listener. On that
        // pass autoRefresh returns false because a refresh is already under way, so the reload
        // below runs once.
        if (mSmartRefresh.autoRefresh(0,500,0.5f)) return;
        // The three-argument project_list sets num back to 0 when page 1 arrives, and the
        // two-argument one does so on every call, so the value set here is replaced before any row
        // is numbered.
        num = 1;
        // Page 1 tells project_list to replace the shown rows and restart the totals instead of
        // appending.
        pageno = 1;
        initList();
        // The orientation flag is read again on each reload. project_list uses it to choose
        // between the table and the card list, while the views for each mode were shown and wired
        // only in initViews.
        isHorizontalScreen = StringUtils.isHorizontalScreen(getActivity());
    }

    /**
     * Receives the server's total count after each three-argument project_list call, so the host
     * can show it.
     */
    public interface OnRefreshListener { //从碎片往外部传数据的接口
        void onRefresh(int total);
    }

    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    /**
     * Container of the landscape table. It is shown instead of mRecyclerView when
     * isHorizontalScreen is true in initViews.
     */
    @BindView(R.id.linHorizontalScreen)
    LinearLayout linHorizontalScreen;
    /**
     * Left pane of the landscape table, fed by mProjectLeftHomeContentAdapter. Its scrolling is
     * mirrored onto mRecyclerViewContent.
     */
    @BindView(R.id.mRecyclerViewLeft)
    RecyclerView mRecyclerViewLeft;
    /**
     * Right pane of the landscape table. It holds the rows whose per-column modes setSelectData
     * writes.
     */
    @BindView(R.id.mRecyclerViewContent)
    RecyclerView mRecyclerViewContent;
    @BindView(R.id.linVerticalScreen)
    LinearLayout linVerticalScreen;

    /**
     * Adapter of the portrait card list. Its data is replaced on page 1 and extended on later
     * pages.
     */
    private HomeProjectAdapter mAdapter;
    private PopupWindow popupWindow;
    /**
     * Adapter of the column chooser grid. It is rebuilt each time customDialog opens, over the
     * same tableEntityList.
     */
    private ProjectSelectCustomAdapter mProjectSelectCustomAdapter;
    /**
     * Holds the table rows, including the blank first row and the 合计 row added on page 1.
     * setSelectData changes column modes on its data in place.
     */
    private ProjectHomeContentAdapter mProjectHomeContentAdapter;
    private ProjectLeftHomeContentAdapter mProjectLeftHomeContentAdapter;

    /**
     * Filter criteria delivered with each list answer. Entries whose isSelect is true are sent
     * back with the next request; when there are no entries at all, initList passes null instead.
     */
    private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
    /**
     * Restored by the reset button. project_list assigns it the same list object as
     * filtrateEntityList, so after an answer with entries both fields point at one list.
     */
    private List<FiltrateEntity> OldFiltrateEntityList = new ArrayList<>();
    /**
     * People chosen as undertakers. The list starts with one entry of id -2, which reset keeps and
     * the id string skips, and onActivityResult keeps that entry in last position.
     */
    private List<DeptUserRes> undertakeList = new ArrayList<>();
    /**
     * Same layout as undertakeList, used for docking people.
     */
    private List<DeptUserRes> dockList = new ArrayList<>();
    /**
     * The three select lists repeat the chosen people without the -2 entry. onActivityResult fills
     * them and reset clears them.
     */
    public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
    public List<DeptUserRes> selectUndertakeList = new ArrayList<>();
    public List<DeptUserRes> selectDockingList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment and replaced whenever any
     * instance runs initViews. It holds the chosen users, and after onActivityResult an entry of
     * id -2 is kept last.
     */
    public static List<DeptUserRes> deptUserRes = new ArrayList<>();
    /**
     * Departments loaded by dept_user_list. While this is null or empty, clicking the filter icon
     * fetches it before the popup opens.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    private FiltrateAdapter mFiltrateAdapter;

    /**
     * Current page, counted from 1. A value of 1 makes the next answer replace the list; higher
     * values make it append.
     */
    private int pageno = 1;
    /**
     * Search text sent with each request. It changes only on the search key or the clear button,
     * not on every keystroke.
     */
    private String mKeyword = "";
    /**
     * Sort order sent through req.setOrder. It toggles between 1 and 2.
     */
    private int mSort = 1;
    /**
     * Copy of the data_type argument. It selects the detail screen and the action extra on clicks.
     */
    private int data_type;
    /**
     * Only business_docking_id starts as an empty string; the other two start null. The filter
     * confirm builds all three, writes them into the matching filter entries and then empties them
     * again.
     */
    private String user_id,project_undertaker_id,business_docking_id = "";
    /**
     * Shake detector, registered in onResume and released in onPause.
     */
    private ShakeUtils mShakeUtils;
    private boolean isHorizontalScreen;

    /**
     * One entry per table column, 21 in all, in the same order as setSelectData's positions 0 to
     * 20. Each entry's select value (0, 1 or 2) is the mode copied onto every row for that column.
     */
    private List<TableEntity> tableEntityList = new ArrayList<>();
    /**
     * Remembers the state of the chooser's select-all checkbox between dialog openings.
     */
    boolean isSelect = true;

    /**
     * Running row number written into each landscape row's index, so page 2 continues where page 1
     * stopped.
     */
    private int num;
    /**
     * Running sums of the landscape rows, used for the 合计 row built on page 1.
     */
    private double total_building_area, total_land_area, market_value, commission, receivable_money;

    /**
     * Packs the list parameters into the fragment's arguments. initList reads type, data_type,
     * time and user_ids from them on each request. initViews fills deptUserRes from the host
     * activity's intent extra "list", not from the "list" stored here.
     */
    public static ProjectListFragment newInstance(int type, int data_type, String time, String user_ids,String actionName,List<DeptUserRes> deptUserRes) {
        ProjectListFragment projectListFragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("data_type", data_type);
        bundle.putString("time", time);
        bundle.putString("user_ids", user_ids);
        bundle.putString("actionName", actionName);
        bundle.putSerializable("list", (Serializable)deptUserRes);
        projectListFragment.setArguments(bundle);
        return projectListFragment;
    }

    @Override
    public ProjectListContract.Presenter createPresenter() {
        return new ProjectListPresenter(mContext);
    }

    @Override
    public void initViews() {
        // The header order fixes each column's index. setSelectData maps index 0 to setSelect1
        // through index 20 to setSelect21, so a new column must be added at the same position in
        // both places.
        tableEntityList.add(new TableEntity("序号"));
        tableEntityList.add(new TableEntity("流水号"));
        tableEntityList.add(new TableEntity("项目名称"));
        tableEntityList.add(new TableEntity("预评编号"));
        tableEntityList.add(new TableEntity("正评编号"));
        tableEntityList.add(new TableEntity("建筑面积(m\u00B2)"));
        tableEntityList.add(new TableEntity("土地面积(m\u00B2)"));
        tableEntityList.add(new TableEntity("市场价值(万元)"));
        tableEntityList.add(new TableEntity("应收金额(万元)"));
        tableEntityList.add(new TableEntity("评估类型"));
        tableEntityList.add(new TableEntity("价值类型"));
        tableEntityList.add(new TableEntity("委托方名称"));
        tableEntityList.add(new TableEntity("承接人名称"));
        tableEntityList.add(new TableEntity("对接人名称"));
        tableEntityList.add(new TableEntity("银行名称"));
        tableEntityList.add(new TableEntity("银行网点"));
        tableEntityList.add(new TableEntity("技术报告"));
        tableEntityList.add(new TableEntity("绩效金额(元)"));
        tableEntityList.add(new TableEntity("结算绩效"));
        tableEntityList.add(new TableEntity("业绩时间"));
        tableEntityList.add(new TableEntity("是否收费"));

        // Read once here to choose which views to wire. Only the landscape branch creates the two
        // table adapters, so the column chooser and the table code in project_list need this to
        // have been true.
        isHorizontalScreen = StringUtils.isHorizontalScreen(getActivity());

        mShakeUtils = new ShakeUtils(getActivity());
        mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // A shake does nothing when the screen is already landscape. Otherwise it beeps,
                // vibrates and asks the activity for landscape.
                if (isHorizontalScreen)return;
                StringUtils.playBeepSoundAndVibrate(getActivity());
                ToastUtil.showShortToast("切换屏幕方向");
                if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    //首先设置屏幕为横屏
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            }
        });

        // Landscape shows the column chooser icon and the two-pane table and hides the card list;
        // portrait shows only the card list.
        if (isHorizontalScreen){
            ivCustom.setVisibility(View.VISIBLE);
            linHorizontalScreen.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            // Both table adapters start with no data. The first page-1 answer sets their rows.
            mProjectLeftHomeContentAdapter = new ProjectLeftHomeContentAdapter(getActivity(),null);
            mRecyclerViewLeft.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mRecyclerViewLeft.setAdapter(mProjectLeftHomeContentAdapter);
            mRecyclerViewLeft.addItemDecoration(new StickHeaderDecoration(mRecyclerViewLeft));
            // Both table adapters report reaching the end to onLoadMoreRequested, so either pane
            // can ask for the next page.
            mProjectLeftHomeContentAdapter.setOnLoadMoreListener(this,mRecyclerViewLeft);

            mProjectHomeContentAdapter = new ProjectHomeContentAdapter(getActivity(),null);
            mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerViewContent.setAdapter(mProjectHomeContentAdapter);
            mRecyclerViewContent.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mRecyclerViewContent.addItemDecoration(new StickHeaderDecoration(mRecyclerViewContent));
            mProjectHomeContentAdapter.setOnLoadMoreListener(this,mRecyclerViewContent);
        }else {
            linHorizontalScreen.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        data_type = getArguments().getInt("data_type");
        deptUserRes = (List<DeptUserRes>) getActivity().getIntent().getSerializableExtra("list");

        // Each people list starts with the single -2 entry, which reset keeps and onActivityResult
        // keeps in last position.
        undertakeList.add(new DeptUserRes(-2));
        dockList.add(new DeptUserRes(-2));
        ivFiltrate.setVisibility(View.VISIBLE);

        mAdapter = new HomeProjectAdapter(getActivity(), null);
        // This fragment handles pull-to-refresh itself through onRefresh.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Reaching the end of the portrait list calls onLoadMoreRequested for the next page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a detail screen for the tapped card. Data types 4 and 5 go to
                // HomeSurveySignActivity with entry_type 3; all others go to SurveyInfoActivity
                // with the project's ids, status and number.
                HomeBizProjectReqRes bean = mAdapter.getData().get(position);

                if (data_type == 4 || data_type == 5) {
                    Intent intent = new Intent(getActivity(), HomeSurveySignActivity.class);
                    intent.putExtra("survey_id", bean.getSurvey_id());
                    intent.putExtra("entry_type", 3);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SurveyInfoActivity.class);
                    intent.putExtra("project_id", bean.getProject_id());
                    intent.putExtra("actionName", getArguments().getString("actionName"));
                    intent.putExtra("survey_id", bean.getSurvey_id());
                    intent.putExtra("survey_count", bean.getSurvey_count());
                    intent.putExtra("project_status", bean.getStatus());
                    intent.putExtra("project_no", bean.getProject_no());
                    intent.putExtra("data_type", data_type);

                    // The action extra depends only on data_type: 6 gives 17, 7 gives 18, and any
                    // other value gives 20.
                    if (data_type == 6) {
                        intent.putExtra("action", 17);
                    } else if (data_type == 7) {
                        intent.putExtra("action", 18);
                    } else {
                        intent.putExtra("action", 20);
                    }

                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBizProjectReqRes bean = mAdapter.getData().get(position);

                // Only a long press on the project number opens the copy dialog, which lists the
                // serial, official and preview numbers.
                if (view.getId() == R.id.tvProjectNo) {
                    List<ListItem> mListItemL = new ArrayList<>();

                    mListItemL.clear();
                    mListItemL.add(new ListItem(bean.getProject_no(), "流水号:"));
                    mListItemL.add(new ListItem(bean.getOfficial_no(), "正评:"));
                    mListItemL.add(new ListItem(bean.getPreview_no(), "预评:"));

                    ListAlertDialog alertDialog = new ListAlertDialog(getActivity(), "复制项目编号", R.layout.dialog_list_alert, mListItemL);
                    alertDialog.initView();
                    alertDialog.setOnDialogClickListener(new ListAlertDialog.OnDialogClickListener() {
                        // The cancel button copies all three numbers joined by line breaks, each
                        // passed through StringUtils.getString first.
                        @Override
                        public void onCancelClick(List<ListItem> mListItemL) {
                            //复制内容到剪贴板
                            StringUtils.CopyToClip(getActivity(), StringUtils.getString(bean.getProject_no()) + "\n" + StringUtils.getString(bean.getOfficial_no()) + "\n" + StringUtils.getString(bean.getPreview_no()));
                            ToastUtil.showShortToast("全部内容已复制到剪切板");
                            alertDialog.dismiss();
                        }

                        // The confirm button copies only the project serial number.
                        @Override
                        public void onConfirmBtnClick(List<ListItem> mListItemL) {
                            //复制内容到剪贴板
                            StringUtils.CopyToClip(getActivity(), bean.getProject_no());
                            ToastUtil.showShortToast("流水号已复制到剪切板");
                            alertDialog.dismiss();
                        }

                        // Tapping a row copies that row's id, which is the number given as the
                        // first ListItem argument above.
                        @Override
                        public void onItemClick(ListItem mListItem) {
                            //复制内容到剪贴板
                            StringUtils.CopyToClip(getActivity(), mListItem.getId());
                            ToastUtil.showShortToast("已复制" + mListItem.getName() + "到剪切板");
                            alertDialog.dismiss();
                        }

                        // This callback copies the serial number but, unlike the other three,
                        // leaves the dialog open.
                        @Override
                        public void onItemCancelClick() {
                            //复制内容到剪贴板
                            StringUtils.CopyToClip(getActivity(), bean.getProject_no());
                            ToastUtil.showShortToast("流水号已复制到剪切板");
                        }
                    });
                }
                // Returns true for every child view, so a long press is consumed even where no
                // dialog opens.
                return true;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBizProjectReqRes bean = mAdapter.getData().get(position);

                switch (view.getId()) {
                    // A tap on the project number opens the same screens as tapping the card, with
                    // an extra status value for SurveyInfoActivity.
                    case R.id.tvProjectNo:
                        if (data_type == 4 || data_type == 5) {
                            Intent intent = new Intent(getActivity(), HomeSurveySignActivity.class);
                            intent.putExtra("survey_id", bean.getSurvey_id());
                            intent.putExtra("entry_type", 3);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), SurveyInfoActivity.class);
                            intent.putExtra("project_id", bean.getProject_id());
                            intent.putExtra("status", bean.getStatus());
                            intent.putExtra("actionName", getArguments().getString("actionName"));
                            intent.putExtra("survey_id", bean.getSurvey_id());
                            intent.putExtra("survey_count", bean.getSurvey_count());
                            intent.putExtra("project_status", bean.getStatus());
                            intent.putExtra("project_no", bean.getProject_no());
                            intent.putExtra("data_type", data_type);
                            if (data_type == 6) {
                                intent.putExtra("action", 17);
                            } else if (data_type == 7) {
                                intent.putExtra("action", 18);
                            } else {
                                intent.putExtra("action", 20);
                            }

                            startActivity(intent);
                        }
                        break;

                    // Both the transfer text and its row open the performance dialog, but only for
                    // users whose role key string contains ",17," including the commas. Other
                    // users get a toast and nothing else happens.
                    case R.id.tvTransfer:
                    case R.id.linTransfer:
                        if (!(PreferencesManager.getInstance().getRoleKey().contains(",17,"))) {
                            ToastUtil.showShortToast("调整绩效仅限人事主管操作");
                            return;
                        }
                        // The dialog title names the project number, and passing
                        // performance_status makes the amount field appear.
                        performanceDialog("请确认是否调整当前项目【" + bean.getProject_no() + "】绩效吗?", "请输入绩效调整说明", "performance_status", bean);
                        break;
                }
            }
        });

        ivCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser's switches act on mProjectHomeContentAdapter, which exists only when
                // initViews took the landscape branch.
                customDialog("定制列");
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action commits the typed text to mKeyword, hides the
                // keyboard and reloads from page 1. Other editor actions return false so the
                // system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    onRefresh(mSmartRefresh);
                    num = 1;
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
                // The clear icon is shown only while the box holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box also clears mKeyword before reloading, so the next request
                // carries no search text.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
                num = 1;
            }
        });

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping between 1 and 2 swaps the arrow icon and reloads from page 1 with the
                // new order.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                num = 1;
                onRefresh(mSmartRefresh);
            }
        });

        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no departments loaded yet, the click only requests them, and dept_user_list
                // opens the popup when the answer arrives. Otherwise the popup is reused and shown
                // below the icon, shifted 75 pixels left and up.
                if (deptList == null || deptList.size() == 0){
                    initDeptList();
                }else {
                    getPopupWindow();
                    popupWindow.showAsDropDown(v, -75, -75);
                }
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToTheTop();
            }
        });

        // MyScrollListener's hide callback shows the floating button and its show callback hides
        // it. Only the portrait list drives the button.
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

        mRecyclerViewLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each pane forwards its deltas only while it is itself being scrolled. scrollBy
                // leaves the other pane's state idle, so the forwarded scroll is not sent back and
                // the two panes do not loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerViewContent.scrollBy(dx, dy);//关联滚动
                }
            }
        });

        mRecyclerViewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerViewLeft.scrollBy(dx, dy);//关联滚动
                }
            }
        });
    }

    /**
     * Scrolls only the portrait list; the table panes are not moved here.
     */
    public void jumpToTheTop() {
        if (mRecyclerView != null) mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Builds a one-off remark dialog for the project row. For performance_status it also shows a
     * numeric field prefilled with the row's commission. Confirming sends that amount and the
     * remark to the presenter, and update_status_ok reloads the list when it is called.
     */
    public void performanceDialog(String title, String content, String up_field_status, HomeBizProjectReqRes bean) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle)
                .create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE leaves
        // both flags cleared. The two EditTexts in the custom layout can then take focus and raise
        // the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.dialog_office_audit_remark);

        EditText editResult = window.findViewById(R.id.edit_result);
        EditText etArchive = window.findViewById(R.id.etArchive);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText(title);

        // The remark field gets focus, and the keyboard is requested for it below.
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        editResult.setHint(content);

        // The amount field accepts only digits and a decimal point.
        etArchive.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editResult, 0);

        TextView tvSure = window.findViewById(R.id.tvSure);

        tvSure.setText("调整");

        if (up_field_status.equals("performance_status")) {
            etArchive.setVisibility(View.VISIBLE);
            etArchive.setHint("请输入新的绩效金额");
            // The prefill is the commission rounded half up to a whole number, so 1234.5 becomes
            // 1235 and 1234.4 becomes 1234.
            etArchive.setText("" + new BigDecimal(bean.getCommission()).setScale(0, BigDecimal.ROUND_HALF_UP));
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // An empty amount stops submission with a toast and keeps the dialog open.
                if (etArchive.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("请输入新的绩效金额");
                    return;
                }

                // The amount, converted with StringUtils.toInt, must be below 100000000. An equal
                // or larger value stops submission.
                if (StringUtils.toInt(etArchive.getText().toString()) >= 100000000) {
                    ToastUtil.showShortToast("绩效金额不能大于100000000");
                    return;
                }

                // The request carries status 5, the project's current pj_status, the new amount in
                // the archives_number field and the remark as content. The remark may be empty.
                BizProjectStatusReqRes req = new BizProjectStatusReqRes();
                req.setProject_id(bean.getProject_id());
                req.setStatus(5);
                req.setPj_status(bean.getPj_status());
                req.setArchives_number(etArchive.getText().toString());
                req.setContent(editResult.getText().toString());

                mPresenter.updatestatus(req);
                // The dialog closes as soon as the request is handed to the presenter, before any
                // answer arrives.
                downloadDialog.dismiss();
            }
        });

        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                downloadDialog.dismiss();
            }
        });
    }

    /**
     * The first call builds the popup. Later calls dismiss the existing popup and return, and the
     * caller's showAsDropDown then shows that same window again, so the filter state inside it
     * survives between openings.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Builds the filter popup once. Its FiltrateAdapter receives this fragment and the filter,
     * department and people lists, which the confirm and reset handlers below then read and
     * change.
     */
    public void initPopuptWindow() {
        // 获取自定义布局文件的视图
        View popupWindow_view = View.inflate(getActivity(), R.layout.fragment_filtrate_list, null);

        // Fixed width of 800 pixels with wrap-content height. Setting focusable to true lets the
        // text fields inside take keyboard input.
        popupWindow = new PopupWindow(popupWindow_view, 800, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置popupwindow可触摸
        popupWindow.setTouchable(true);
        // 不拦截触摸事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });

        TextView tv_reset = popupWindow_view.findViewById(R.id.tv_reset);
        TextView tv_confirm = popupWindow_view.findViewById(R.id.tv_confirm);
        RecyclerView recycler_person = popupWindow_view.findViewById(R.id.recycler_person);

        mFiltrateAdapter = new FiltrateAdapter(getContext(),this,null,filtrateEntityList,deptUserRes,deptList,selectUserDeptList,undertakeList,selectUndertakeList,dockList,selectDockingList);
        recycler_person.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler_person.setNestedScrollingEnabled(false);
        recycler_person.setAdapter(mFiltrateAdapter);
        mFiltrateAdapter.notifyDataSetChanged();

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three id strings are rebuilt from scratch on each confirm.
                user_id = "";
                project_undertaker_id = "";
                business_docking_id = "";
                // Ids 0 and -2 are skipped, and each kept id gets a trailing comma, so ids 12, -2
                // and 30 give "12,30,".
                for (int i = 0; i < deptUserRes.size(); i++) {
                    if (deptUserRes.get(i).getId() != 0 && deptUserRes.get(i).getId() != -2) {
                        user_id += deptUserRes.get(i).getId() + ",";
                    }
                }

                for (int i = 0; i < undertakeList.size(); i++) {
                    if (undertakeList.get(i).getId() != 0 && undertakeList.get(i).getId() != -2) {
                        project_undertaker_id += undertakeList.get(i).getId() + ",";
                    }
                }

                for (int i = 0; i < dockList.size(); i++) {
                    if (dockList.get(i).getId() != 0 && dockList.get(i).getId() != -2) {
                        business_docking_id += dockList.get(i).getId() + ",";
                    }
                }

                // When any id was collected, the trailing comma is cut and the text "null"
                // removed, so "12,30," becomes "12,30". An empty string stays empty.
                if (!StringUtils.getString(user_id).equals("")) {
                    user_id = user_id.substring(0, user_id.length() - 1).replace("null", "");
                }

                if (!StringUtils.getString(project_undertaker_id).equals("")) {
                    project_undertaker_id = project_undertaker_id.substring(0, project_undertaker_id.length() - 1).replace("null", "");
                }

                if (!StringUtils.getString(business_docking_id).equals("")) {
                    business_docking_id = business_docking_id.substring(0, business_docking_id.length() - 1).replace("null", "");
                }

                // The id strings are stored as the results of the entries keyed user_id,
                // business_docking_id and project_undertaker_id, which initList then sends.
                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    if (filtrateEntityList.get(i).getKey().equals("user_id")) {
                        filtrateEntityList.get(i).setResult(user_id);
                    } else if (filtrateEntityList.get(i).getKey().equals("business_docking_id")) {
                        filtrateEntityList.get(i).setResult(business_docking_id);
                    } else if (filtrateEntityList.get(i).getKey().equals("project_undertaker_id")) {
                        filtrateEntityList.get(i).setResult(project_undertaker_id);
                    }
                }

                // Every selected entry must carry a value that fits its css_class. Otherwise a
                // toast names the title, and the popup stays open without reloading. select_str
                // passes with a result or a non-zero bound, and select_user needs a result. amount
                // needs a non-zero bound, num needs both bounds non-zero, and datetime needs both
                // times.
                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    if (filtrateEntityList.get(i).isSelect()) {
                        if (filtrateEntityList.get(i).getCss_class().equals("select_str")) {
                            if (StringUtils.getString(filtrateEntityList.get(i).getResult()).equals("") && filtrateEntityList.get(i).getStart_num() == 0 && filtrateEntityList.get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast(filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (filtrateEntityList.get(i).getCss_class().equals("select_user")) {
                            if (StringUtils.getString(filtrateEntityList.get(i).getResult()).equals("")) {
                                ToastUtil.showShortToast(filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (filtrateEntityList.get(i).getCss_class().equals("amount")) {
                            if (filtrateEntityList.get(i).getStart_num() == 0 && filtrateEntityList.get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast(filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("str")) {
                                if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                    ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            } else if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("num")) {
                                if (mFiltrateAdapter.getData().get(i).getStart_num() == 0) {
                                    ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                } else if (mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                    ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            }
                        } else if (filtrateEntityList.get(i).getCss_class().equals("num")) {
                            if (filtrateEntityList.get(i).getStart_num() == 0) {
                                ToastUtil.showShortToast("开始" + filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            } else if (filtrateEntityList.get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast("结束" + filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (filtrateEntityList.get(i).getCss_class().equals("datetime")) {
                            if (StringUtils.getString(StringUtils.getString(filtrateEntityList.get(i).getStart_time())).equals("")) {
                                ToastUtil.showShortToast("开始" + filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            } else if (StringUtils.getString(filtrateEntityList.get(i).getEnd_time()).equals("")) {
                                ToastUtil.showShortToast("结束" + filtrateEntityList.get(i).getTitle() + "不能为空");
                                return;
                            }
                        }
                    }
                }

                // After the checks pass, the keyboard is hidden, the list reloads from page 1 with
                // the selected entries, and the popup closes. The id strings are emptied again
                // because their values now live in the entries.
                KeyboardUtils.hideKeyboard(getActivity(), tv_confirm);
                onRefresh(mSmartRefresh);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    user_id = "";
                    business_docking_id = "";
                    project_undertaker_id = "";
                }
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the chosen people and keeps only the -2 entry in each people list.
                selectUserDeptList.clear();
                selectUndertakeList.clear();
                selectDockingList.clear();

                Iterator<DeptUserRes> it_user = deptUserRes.iterator();
                Iterator<DeptUserRes> it_undertake = undertakeList.iterator();
                Iterator<DeptUserRes> it_docking = dockList.iterator();

                // Removal goes through each iterator, which allows deleting while walking the
                // list. The fields keep pointing at the same list objects that were handed to
                // FiltrateAdapter.
                while (it_user.hasNext()) {
                    DeptUserRes val = it_user.next();
                    if (val.getId() != -2) it_user.remove();
                }
                while (it_undertake.hasNext()) {
                    DeptUserRes val = it_undertake.next();
                    if (val.getId() != -2) it_undertake.remove();
                }
                while (it_docking.hasNext()) {
                    DeptUserRes val = it_docking.next();
                    if (val.getId() != -2) it_docking.remove();
                }
                user_id = "";
                business_docking_id = "";
                project_undertaker_id = "";

                // After reset, filtrateEntityList points at the list held in
                // OldFiltrateEntityList, with every entry unselected. The next reload therefore
                // sends an empty criteria list.
                filtrateEntityList = OldFiltrateEntityList;

                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    filtrateEntityList.get(i).setSelect(false);
                }

                // The list is not reloaded here; the cleared filters take effect on the next
                // confirm or refresh.
                popupWindow.update();
                mFiltrateAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Handles results from the people pickers. Request codes 1002, 1004 and 1005 rebuild
     * deptUserRes, undertakeList or dockList from App.SelectData and clear it afterwards.
     * App.SelectData must be non-null whenever one of these codes returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                selectUserDeptList.clear();
                deptUserRes.clear();
                deptUserRes.add(new DeptUserRes(-2));
                // Each pick is inserted before the last slot so the -2 entry stays last: starting
                // from [-2], picks A and B give [A, -2] and then [A, B, -2].
                for (DeptUserRes obj : App.SelectData) {
                    selectUserDeptList.add(obj);
                    deptUserRes.add(deptUserRes.size() - 1, obj);
                }
                App.SelectData = null;
                // mFiltrateAdapter exists only after the popup has been built at least once.
                mFiltrateAdapter.notifyDataSetChanged();
            } else if (requestCode == 1004) {
                selectUndertakeList.clear();
                undertakeList.clear();
                undertakeList.add(new DeptUserRes(-2));
                for (DeptUserRes obj : App.SelectData) {
                    selectUndertakeList.add(obj);
                    undertakeList.add(undertakeList.size() - 1, obj);
                }
                App.SelectData = null;
                mFiltrateAdapter.notifyDataSetChanged();
            } else if (requestCode == 1005) {
                selectDockingList.clear();
                dockList.clear();
                dockList.add(new DeptUserRes(-2));
                for (DeptUserRes obj : App.SelectData) {
                    selectDockingList.add(obj);
                    dockList.add(dockList.size() - 1, obj);
                }
                App.SelectData = null;
                mFiltrateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListeners() {
        // Tapping the error view or the no-data view reloads from page 1.
        View.OnClickListener reRequestListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(mSmartRefresh);
            }
        };

        mErrorView.setOnClickListener(reRequestListener);
        mNoDataView.setOnClickListener(reRequestListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_list;
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page. project_list appends its rows, or ends loading when the page
        // comes back empty.
        pageno++;
        initList();
        // Re-enables pull-to-refresh on the layout while the next page loads.
        mSmartRefresh.setEnabled(true);
    }

    private void initList() {
        // Builds the request from arguments and current state: page size 10, the committed keyword
        // and the sort order. type, data_type, time and user_ids come from the arguments, and
        // user_ids is sent as dept_ids.
        HomeReqRes req = new HomeReqRes();
        req.setPage(pageno);
        req.setPagesize(10);
        req.setKeyword(mKeyword);
        req.setOrder(mSort);
        req.setType(getArguments().getInt("type"));
        req.setData_type(getArguments().getInt("data_type"));
        req.setTime(getArguments().getString("time"));
        req.setDept_ids(getArguments().getString("user_ids"));
        req.setNewlist(true);

        List<FiltrateEntity> list = new ArrayList<>();
        // Until an answer has delivered filter entries, null is sent. After that only the selected
        // entries go, possibly as an empty list.
        if (filtrateEntityList.size() == 0) {
            mPresenter.getHomeStatisticsInfoList(req, null);
        } else {
            list.clear();
            for (int i = 0; i < filtrateEntityList.size(); i++) {
                if (filtrateEntityList.get(i).isSelect()) {
                    list.add(filtrateEntityList.get(i));
                }
            }
            mPresenter.getHomeStatisticsInfoList(req, list);
        }
    }

    @Override
    public void onResume() {
        // Each resume, for example after a detail screen closes, restarts shake detection and
        // reloads from page 1.
        super.onResume();
        mShakeUtils.onResume();
        onRefresh(mSmartRefresh);
        num = 1;

    }

    @Override
    public void onPause() {
        super.onPause();
        mShakeUtils.onPause();
    }

    /**
     * Opens the column chooser for the landscape table. Each column has a mode of 0, 1 or 2, kept
     * in tableEntityList. Taps and the select-all box write the mode into tableEntityList and into
     * every table row at once, and the confirm button redraws both panes.
     */
    public void customDialog(String title) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle)
                .create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // attributes is the window's layout params object; its width is changed below and applied
        // through setAttributes.
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_custom);

        // The width uses integer division before scaling. In landscape a screen height of 1085
        // gives 108 × 12 = 1296 pixels; in portrait a width of 1085 gives 108 × 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = StringUtils.getScreenHeight(getActivity()) / 10 * 12;
        } else {
            attributes.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(attributes);
        RecyclerView recycler_list = window.findViewById(R.id.recycler_list);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        CheckBox chkSelect = window.findViewById(R.id.chkSelect);

        tvTitle.setText(title);
        // The box starts in the state left by the previous opening.
        chkSelect.setChecked(isSelect);

        // Checking the box sets every column to mode 0 and unchecking it sets every column to mode
        // 1, on both tableEntityList and the table rows.
        chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelect = isChecked;
                if (isChecked) {
                    for (int i = 0; i < tableEntityList.size(); i++) {
                        tableEntityList.get(i).setSelect(0);
                        setSelectData(i, mProjectHomeContentAdapter, 0);

                    }
                } else {
                    for (int i = 0; i < tableEntityList.size(); i++) {
                        tableEntityList.get(i).setSelect(1);
                        setSelectData(i, mProjectHomeContentAdapter, 1);
                    }
                }
                mProjectSelectCustomAdapter.setNewData(tableEntityList);
                mProjectSelectCustomAdapter.notifyDataSetChanged();
            }
        });

        // A fresh chooser adapter is made on each opening over the same tableEntityList, so
        // earlier choices show again.
        mProjectSelectCustomAdapter = new ProjectSelectCustomAdapter(mContext, tableEntityList);
        recycler_list.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycler_list.setAdapter(mProjectSelectCustomAdapter);
        mProjectSelectCustomAdapter.notifyDataSetChanged();
        mProjectSelectCustomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap switches a column from mode 1 to 0, and from any other mode (0 or 2) to 1.
                if (view.getId() == R.id.tvText) {
                    if (mProjectSelectCustomAdapter.getData().get(position).getSelect() == 1) {
                        tableEntityList.get(position).setSelect(0);
                        mProjectSelectCustomAdapter.getData().get(position).setSelect(0);
                        setSelectData(position, mProjectHomeContentAdapter, 0);
                    } else {
                        tableEntityList.get(position).setSelect(1);
                        mProjectSelectCustomAdapter.getData().get(position).setSelect(1);
                        setSelectData(position, mProjectHomeContentAdapter, 1);
                    }
                    mProjectSelectCustomAdapter.notifyDataSetChanged();
                }
            }
        });

        mProjectSelectCustomAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvText) {
                    // A long press sets the column to mode 2.
                    tableEntityList.get(position).setSelect(2);
                    mProjectSelectCustomAdapter.getData().get(position).setSelect(2);
                    setSelectData(position, mProjectHomeContentAdapter, 2);
                    mProjectSelectCustomAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });

        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm first ends load-more on the table, then walks the columns. Mode 0
                // completes loading and redraws the left pane, and mode 1 rewrites the rows. Mode
                // 2 rewrites the rows, puts the table's row list into the left pane and scrolls
                // the table to the top.
                mProjectHomeContentAdapter.loadMoreEnd();

                for (int i = 0; i < tableEntityList.size(); i++) {
                    if (tableEntityList.get(i).getSelect() == 0) {//都不显示
                        mProjectHomeContentAdapter.loadMoreComplete();
                        mProjectLeftHomeContentAdapter.notifyDataSetChanged();
                    } else if (tableEntityList.get(i).getSelect() == 2) { //只显示选中的
                        setSelectData(i, mProjectHomeContentAdapter, 2);
                        mProjectLeftHomeContentAdapter.setNewData(mProjectHomeContentAdapter.getData());
                        mProjectLeftHomeContentAdapter.notifyDataSetChanged();
                        if (mRecyclerViewContent != null) mRecyclerViewContent.smoothScrollToPosition(0);
                    } else if (tableEntityList.get(i).getSelect() == 1) {
                        setSelectData(i, mProjectHomeContentAdapter, 1);
                    }
                }
                mProjectHomeContentAdapter.notifyDataSetChanged();
                downloadDialog.dismiss();
            }
        });

        // Cancel only closes the dialog. Modes already changed by taps stay in tableEntityList and
        // in the rows.
        TextView tvCancel = window.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Copies one column's mode onto every row in the table adapter's data. The position picks the
     * setter, from 0 for setSelect1 up to 20 for setSelect21, and a position outside 0 to 20
     * changes nothing. The rows change in place, so a redraw is still needed.
     */
    public void setSelectData(int position, ProjectHomeContentAdapter mProjectHomeContentAdapter, int value) {

        if (position == 0) {//序号
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect1(value);
            }
        }

        if (position == 1) {//流水号
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect2(value);
            }
        }

        if (position == 2) {//项目名称
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect3(value);
            }
        }

        if (position == 3) {//预评编号
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect4(value);
            }
        }

        if (position == 4) {//正评编号
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect5(value);
            }
        }

        if (position == 5) {//建筑面积
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect6(value);
            }
        }

        if (position == 6) {//土地面积
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect7(value);
            }
        }

        if (position == 7) {//市场价值
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect8(value);
            }
        }

        if (position == 8) {//应收金额
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect9(value);
            }
        }

        if (position == 9) {//评估类型
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect10(value);
            }
        }

        if (position == 10) {//价值类型
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect11(value);
            }
        }

        if (position == 11) {//委托方名称
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect12(value);
            }
        }

        if (position == 12) {//承接人名称
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect13(value);
            }
        }

        if (position == 13) {//对接人名称
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect14(value);
            }
        }

        if (position == 14) {//银行名称
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect15(value);
            }
        }

        if (position == 15) {//银行网点
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect16(value);
            }
        }

        if (position == 16) {//技术报告
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect17(value);
            }
        }

        if (position == 17) {//绩效金额
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect18(value);
            }
        }

        if (position == 18) {//结算绩效
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect19(value);
            }
        }

        if (position == 19) {//业绩时间
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect20(value);
            }
        }

        if (position == 20) {//是否收费
            for (int i = 0; i < mProjectHomeContentAdapter.getData().size(); i++) {
                mProjectHomeContentAdapter.getData().get(i).setSelect21(value);
            }
        }
    }

    /**
     * Same mapping as the adapter version, but on a plain list. It stamps the current column modes
     * onto a page before that page reaches the adapter.
     */
    public void setSelectData(int position, List<HomeBizProjectReqRes> list, int value) {
        if (position == 0) {//序号
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect1(value);
            }
        }

        if (position == 1) {//流水号
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect2(value);
            }
        }

        if (position == 2) {//项目名称
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect3(value);
            }
        }

        if (position == 3) {//预评编号
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect4(value);
            }
        }

        if (position == 4) {//正评编号
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect5(value);
            }
        }

        if (position == 5) {//建筑面积
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect6(value);
            }
        }

        if (position == 6) {//土地面积
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect7(value);
            }
        }

        if (position == 7) {//市场价值
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect8(value);
            }
        }

        if (position == 8) {//应收金额
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect9(value);
            }
        }

        if (position == 9) {//评估类型
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect10(value);
            }
        }

        if (position == 10) {//价值类型
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect11(value);
            }
        }

        if (position == 11) {//委托方名称
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect12(value);
            }
        }

        if (position == 12) {//承接人名称
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect13(value);
            }
        }

        if (position == 13) {//对接人名称
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect14(value);
            }
        }

        if (position == 14) {//银行名称
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect15(value);
            }
        }

        if (position == 15) {//银行网点
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect16(value);
            }
        }

        if (position == 16) {//技术报告
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect17(value);
            }
        }

        if (position == 17) {//绩效金额
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect18(value);
            }
        }

        if (position == 18) {//结算绩效
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect19(value);
            }
        }

        if (position == 19) {//业绩时间
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect20(value);
            }
        }

        if (position == 20) {//是否收费
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect21(value);
            }
        }
    }

    @Override
    public ProjectListContract.View createView() {
        // This fragment serves as its own contract view.
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the transformer from bindToLifecycle, so its streams are tied to
        // this fragment's lifecycle.
        return bindToLifecycle();
    }

    /**
     * Left empty; this screen does not act on this callback or on the other empty-bodied contract
     * callbacks below.
     */
    @Override
    public void getError(int action) {

    }

    @Override
    public void survey_list(List<ProjectSurveyEntity> list, int total) {

    }

    @Override
    public void project_lists(List<BizProjectReqRes> list, List<FiltrateEntity> mListEntitys) {

    }

    @Override
    public void project_lists(List<BizProjectReqRes> list, List<FiltrateEntity> mListEntitys, int total) {

    }

    /**
     * Answer to initList. It resets the row counter and sums on page 1 and stores any filter
     * entries. It then fills the table in landscape or the card list in portrait, and finally
     * reports the total to onRefreshListener.
     */
    @Override
    public void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> mListEntitys, int total) {
        // num and the sums are set to zero when page 1 arrives, so numbering continues across pages.
        if (pageno == 1) {
            num = 0;
            total_building_area = total_land_area = market_value = commission = receivable_money = 0;
        }
        // The refresh header is stopped on every answer, whatever the page.
        mSmartRefresh.finishRefresh();

        // An empty entry list keeps the filters already held. A non-empty one becomes both the
        // current list and the reset list.
        if (mListEntitys.size() > 0) {
            OldFiltrateEntityList = mListEntitys;
            filtrateEntityList = mListEntitys;
        }

        // The no-data view is set on the card adapter only while a refresh is still under way and
        // the page is empty.
        if (mSmartRefresh.getState() == RefreshState.Refreshing && list.size() == 0) mAdapter.setEmptyView(mNoDataView);
        // isHorizontalScreen, as last read in initViews or onRefresh, decides whether this page
        // goes to the table or the card list.
        if (isHorizontalScreen){
            for (int i = 0; i < list.size(); i++) {
                HomeBizProjectReqRes bean = list.get(i);

                // These sums restart on page 1. The 合计 row built for page 1 shows their value
                // at that moment.
                total_building_area += bean.getTotal_building_area();
                total_land_area += bean.getTotal_land_area();
                market_value += bean.getMarket_value();
                commission += bean.getCommission();
                receivable_money += bean.getReceivable_money();

                // With 10 rows per page, the rows of page 1 get indexes 1 to 10 and those of page
                // 2 get 11 to 20.
                num++;

                bean.setIndex(StringUtils.getString(num));
            }

            if (pageno == 1) {
                // Page 1 gets a blank row at the top and the 合计 row at the end. The constructor
                // takes commission, building area, land area and market value first, then
                // placeholder texts, and receivable money last.
                list.add(0,new HomeBizProjectReqRes());
                list.add(list.size(),new HomeBizProjectReqRes("合计", commission,total_building_area,total_land_area, market_value, "— —", "— —", "— —", "— —", "— —","— —", "— —", "— —", "— —", "— —", "— —", "— —","— —", "— —", "— —", "— —", "— —", receivable_money));
                // The current column modes are stamped on the new page before it replaces the
                // table data.
                for (int i = 0; i < tableEntityList.size(); i++) {
                    setSelectData(i, list, tableEntityList.get(i).getSelect());
                }
                mProjectHomeContentAdapter.setNewData(list);
                mProjectHomeContentAdapter.setEnableLoadMore(true);
            } else {
                // Later pages are appended after the 合计 row and take each column's current mode.
                // When a page has no rows, both panes end loading, with true passed to
                // loadMoreEnd.
                if (list.size() > 0) {
                    mProjectHomeContentAdapter.addData(list);
                    mProjectHomeContentAdapter.loadMoreComplete();
                    mProjectLeftHomeContentAdapter.loadMoreComplete();
                    for (int i = 0; i < tableEntityList.size(); i++) {
                        if (tableEntityList.get(i).getSelect() == 0) {//都不显示
                            setSelectData(i, list, 0);
                        } else if (tableEntityList.get(i).getSelect() == 2) { //只显示选中的
                            setSelectData(i, list, 2);
                        } else if (tableEntityList.get(i).getSelect() == 1) { //需要显示和隐藏的全显示
                            setSelectData(i, list, 1);
                        }
                    }
                } else {
                    mProjectHomeContentAdapter.loadMoreEnd(true);
                    mProjectLeftHomeContentAdapter.loadMoreEnd(true);
                }
                mProjectLeftHomeContentAdapter.notifyDataSetChanged();
                mProjectHomeContentAdapter.notifyDataSetChanged();
            }
        }else {
            // Portrait page 1 clears and replaces the card data. Later pages append, or end
            // loading when they are empty.
            if (pageno == 1) {
                mAdapter.getData().clear();
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
                mAdapter.setLoadMoreView(new CustomLoadMoreView());
            } else {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());
                if (list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

        // The total is reported on every answer, including later pages.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(total);
        }
    }

    /**
     * Variant without a total. It resets num on every call, so each page numbers its rows from 1.
     * It does not add to the sums, so its 合计 row shows whatever the sums last held. Column modes
     * are stamped only on later pages, and onRefreshListener is not called.
     */
    @Override
    public void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> mListEntitys) {
        num = 0;
        mSmartRefresh.finishRefresh();

        if (mListEntitys.size() > 0) {
            OldFiltrateEntityList = mListEntitys;
            filtrateEntityList = mListEntitys;
        }

        if (mSmartRefresh.getState() == RefreshState.Refreshing && list.size() == 0) mAdapter.setEmptyView(mNoDataView);

        if (isHorizontalScreen){
            for (int i = 0; i < list.size(); i++) {
                HomeBizProjectReqRes bean = list.get(i);

                num++;

                bean.setIndex(StringUtils.getString(num));
            }

            if (pageno == 1) {
                list.add(0,new HomeBizProjectReqRes());
                list.add(list.size(),new HomeBizProjectReqRes("合计", commission,total_building_area,total_land_area, market_value, "— —", "— —", "— —", "— —", "— —","— —", "— —", "— —", "— —", "— —", "— —", "— —","— —", "— —", "— —", "— —", "— —", receivable_money));
                mProjectHomeContentAdapter.setNewData(list);
                mProjectHomeContentAdapter.setEnableLoadMore(true);
            } else {
                if (list.size() > 0) {
                    mProjectHomeContentAdapter.addData(list);
                    mProjectHomeContentAdapter.loadMoreComplete();
                    mProjectLeftHomeContentAdapter.loadMoreComplete();
                    for (int i = 0; i < tableEntityList.size(); i++) {
                        if (tableEntityList.get(i).getSelect() == 0) {//都不显示
                            setSelectData(i, list, 0);
                        } else if (tableEntityList.get(i).getSelect() == 2) { //只显示选中的
                            setSelectData(i, list, 2);
                        } else if (tableEntityList.get(i).getSelect() == 1) { //需要显示和隐藏的全显示
                            setSelectData(i, list, 1);
                        }
                    }
                } else {
                    mProjectHomeContentAdapter.loadMoreEnd(true);
                    mProjectLeftHomeContentAdapter.loadMoreEnd(true);
                }
            }
            // In landscape both panes are redrawn after every page here, including page 1.
            mProjectLeftHomeContentAdapter.notifyDataSetChanged();
            mProjectHomeContentAdapter.notifyDataSetChanged();
        }else {
            if (pageno == 1) {
                mAdapter.getData().clear();
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
                mAdapter.setLoadMoreView(new CustomLoadMoreView());
            } else {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());
                if (list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * On a failed load the refresh header stops. If the layout still reports refreshing, the card
     * list is emptied and shows the no-data view, and the landscape table is left as it was.
     */
    @Override
    public void project_list_error() {
        mSmartRefresh.finishRefresh();
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            mAdapter.getData().clear();
            mAdapter.setEmptyView(mNoDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests departments from the top level (parent id 0), page 1, with no keyword and type 1.
     * The answer arrives in dept_user_list.
     */
    private void initDeptList() {
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req, "", 0);
    }

    @Override
    public void getAllDataSuccess(String data_id) {

    }

    /**
     * Stores the departments and opens the filter popup under the filter icon, with the same
     * offsets as a direct click.
     */
    @Override
    public void dept_user_list(List<DeptUserRes> list, String user_ids, int type) {
        deptList = list;
        getPopupWindow();
        popupWindow.showAsDropDown(getActivity().findViewById(R.id.iv_filtrate), -75, -75);
    }

    /**
     * Shows the message and reloads from page 1.
     */
    @Override
    public void updateUI(String message) {
        ToastUtil.showShortToast(message);
        this.onRefresh(mSmartRefresh);
    }

    @Override
    public void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> list) {

    }

    @Override
    public void edit_undertake_docking_ok(String message) {

    }

    @Override
    public void edit_undertake_docking_error(String message) {

    }

    @Override
    public void financial_Delete_ok(String message) {

    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> list, int action, BizProjectReqRes bean) {

    }

    @Override
    public void reIssue_ok(String message) {

    }

    @Override
    public void UpdateInvoiceList_ok(String message) {

    }

    @Override
    public void get_dict_ok(List<FinanceListEntity> list) {

    }

    @Override
    public void office_bill_list_ok(List<OfficeBillRes> list) {

    }

    /**
     * Shows the message and reloads from page 1, so an amount changed through performanceDialog
     * can appear in the list.
     */
    @Override
    public void update_status_ok(String message) {
        ToastUtil.showShortToast(message);
        this.onRefresh(mSmartRefresh);
    }

    @Override
    public void getInvoiceList_scan_ok(List<InvoiceEntity> list) {

    }

}
