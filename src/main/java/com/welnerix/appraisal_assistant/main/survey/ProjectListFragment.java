/*
 * Shows a paged, filterable project list; for the two billing actions it may instead show a
 * two-pane landscape table with columns the user can choose. Each load goes through initList,
 * which sends keyword, sort order, page and the checked filter rows to the presenter;
 * project_lists then replaces the rows for page 1 and appends later pages. pageno, num, mKeyword,
 * mSort and the three person lists are shared by refresh, load-more, the filter popup and picker
 * results. Dialogs for invoices, reassignment, batch changes and re-issue call the presenter,
 * pickers answer in onActivityResult by request code, and most successes reload page 1.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.main.adapter.NewProjectAdapter;
import com.welnerix.appraisal_assistant.main.adapter.ProjectSearchAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListLeftContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectSelectCustomAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.ShakeUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSearchView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ListAlertDialog;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.GridLayoutManager;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.main.QRCodeScanActivity;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.KeywordReqRes;
import com.welnerix.appraisal_assistant.request.UpdateInvoiceRes;
import java.io.Serializable;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import java.util.Date;
import android.view.MotionEvent;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import java.util.Iterator;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.main.survey.entity.FinanceListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.chad.library.adapter.base.BaseViewHolder;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.OfficeListAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.request.UndertakeReqRes;
import com.welnerix.appraisal_assistant.utils.OpenFileUtils;
import io.reactivex.ObservableTransformer;
import java.io.File;
import android.content.DialogInterface;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.ActionWheelDialog;

/**
 * Serves both as the contract View that the presenter reports to and as the pull-to-refresh and
 * load-more listener for its lists. createView returns this same instance, and createPresenter
 * builds the presenter with mContext, so every presenter answer lands in one of the View methods
 * further down.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * view
	 */
	@BindView(R.id.mSmartRefresh)
	SmartRefreshLayout mSmartRefresh;
	@BindView(R.id.mSmartRefreshHead)
	RecyclerClassicsHeader mSmartRefreshHead;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	/**
	 * Left and content panes of the landscape finance table. initViews adds a scroll listener to
	 * each that copies dx and dy to the other, so the two panes move as one.
	 */
	@BindView(R.id.mRecyclerViewLeft)
	RecyclerView mRecyclerViewLeft;
	@BindView(R.id.mRecyclerViewContent)
	RecyclerView mRecyclerViewContent;
	@BindView(R.id.main_floating_action_btn)
	FloatingActionButton mFloatingActionButton;
	@BindView(R.id.ivSort)
	ImageView ivSort;
	@BindView(R.id.iv_custom)
	ImageView ivCustom;
	@BindView(R.id.iv_filtrate)
	ImageView ivFiltrate;
	@BindView(R.id.ivSearchClose)
	ImageView ivSearchClose;
	@BindView(R.id.searchBg)
	RelativeLayout searchBg;
	@BindView(R.id.tvKeyword)
	EditText tvKeyword;
	/**
	 * Root of the filter popup, inflated once in initPopuptWindow. Because popupWindow stays
	 * non-null afterwards, later clicks on the filter icon reuse the same popup and the same row
	 * views, so picks and typed values survive between openings.
	 */
	private View popupWindow_view;
	/**
	 * Block of buyer fields inside the invoice dialog. It is shown only when the invoicing type
	 * text contains 公司, both when modifyInput prefills the dialog and when showSelectorDialog
	 * handles a newly picked type.
	 */
	LinearLayout llInvoice;
	private PopupWindow popupWindow;

	/**
	 * data
	 */
	private SurveryByAdapter mPersonAdapter;
	/**
	 * The invoice and batch dialog views below are fields rather than locals because callbacks
	 * that arrive later (onActivityResult, the searchDialog picks, GetInvoiceNoByIDS_ok) write
	 * into them. Each call to modifyInput or batchProcessing rebinds them to the views of the
	 * dialog it just built.
	 */
	CaptionSelectView ciAgent;
	CaptionInputView ciComAddr;
	CaptionInputView csFpje;//发票金额
	CaptionSelectView csItemNumber;
	CaptionSelectView csCJZ;
	CaptionInputView ciComTel;
	CaptionInputView ciComAccount;
	CaptionInputView ciComBankName;
	CaptionInputView csKPJE;//开票金额
	CaptionSelectView csDJZ;
	CaptionInputView csFjs;//附件数
	/**
	 * ciTaxNum and ciTiketCompany are prefilled by modifyInput, overwritten by a pick in
	 * searchDialog, and ciTaxNum is also set from a scanned code under request 1010.
	 */
	CaptionSearchView ciTaxNum;
	CaptionSearchView ciTiketCompany;
	/**
	 * Adapter of the filter popup, null until the popup is first opened. While it is null isData
	 * returns true, so initList sends no filter rows, and project_lists may still replace
	 * filtrateEntityList with the list that comes from the server.
	 */
	private OfficeFiltrateAdapter mFiltrateAdapter;
	/**
	 * This adapter and mDockingPersonAdapter are rebuilt on every bind of the matching filter row,
	 * over undertakeList and dockList; onActivityResult notifies whichever instance the latest
	 * bind left in the field.
	 */
	private SurveryByAdapter mUndertakePersonAdapter;//承接者
	private SurveryByAdapter mDockingPersonAdapter;//对接人
	/**
	 * Adapters of the chip rows for select_str filters; like the person adapters they are replaced
	 * each time such a row is bound.
	 */
	private SelectStatusAdapter mSelectRegionAdapter;
	/**
	 * Landscape-only adapters. The content adapter receives every page from project_lists; the
	 * left adapter is handed the content rows only when the column dialog is confirmed with a
	 * header marked 2.
	 */
	private ProjectListLeftContentAdapter mProjectListLeftContentAdapter;
	private ProjectListContentAdapter mProjectListContentAdapter;
	private SelectStatusAdapter mSelectStatusAdapter;
	/**
	 * Grid adapter of the column dialog, created anew each time customDialog opens, over
	 * tableEntityList.
	 */
	private ProjectSelectCustomAdapter mProjectSelectCustomAdapter;
	/**
	 * Main list adapter, used for every non-billing action and for the billing actions in
	 * portrait. The no-data view is always set on this adapter, even when the table is showing.
	 */
	private NewProjectAdapter mAdapter;
	private String TAG = ProjectListFragment.class.getSimpleName();
	/**
	 * Running row number written into each row's index in the landscape table. It keeps growing
	 * across load-more pages and is set back to 0 by refresh, search, clearing the search box,
	 * sorting and onResume.
	 */
	private int num;
	/**
	 * Comma-joined manager ids built when the filter popup is confirmed; for example users 5 and 7
	 * give "5,7". The string is emptied again once the popup closes and on reset.
	 */
	private String user_id;
	/**
	 * Page requested by initList, starting at 1. onLoadMoreRequested raises it before each request
	 * and project_list_error lowers it again when a later page fails.
	 */
	private int pageno = 1;//页数
	private int pageTotal = 1;//总页数
	/**
	 * Status passed in through newInstance. "DWC" makes initList request status "0"; any other
	 * value is sent as given, forwarded to the detail screen, and used as the status of a batch
	 * reassignment.
	 */
	private String mStatus = "";
	/**
	 * Action passed in through newInstance. The two Constants.BillAction billing values turn on
	 * the finance columns, the shake listener, the invoice dialog and revenue_list loading; values
	 * 1 to 6 choose the personnel type in get_groupperson_list.
	 */
	private int mAction = 0;
	/**
	 * Keyword sent with every page request. It changes only when the keyboard search key is
	 * pressed or the clear icon is tapped, not while the user is typing.
	 */
	private String mKeyword = "";
	/**
	 * Sort order sent as order: 2 at start, toggled between 1 and 2 by ivSort, with 1 shown as the
	 * up arrow.
	 */
	private int mSort = 2;//排序方式
	/**
	 * Filter row definitions. project_lists replaces this list with the server's rows only until
	 * the popup adapter exists; the popup adapter is then built over it, and popup confirm writes
	 * the joined person ids into these entries by key.
	 */
	private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
	/**
	 * Chosen managers for the filter. Each of the three person lists starts with one placeholder
	 * of id -1 that acts as the add chip. Picks are inserted before it at size-1, reset removes
	 * every entry except id -1, and confirm skips entries with user_id 0.
	 */
	private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
	private List<biz_survey_byEntity> undertakeList = new ArrayList<>();
	private List<biz_survey_byEntity> dockList = new ArrayList<>();
	/**
	 * Column headers of the landscape table, 53 entries. A header's position is the N of the
	 * setSelectN flag that setSelectData writes into every row, and each header's own select value
	 * is 0, 1 or 2 as set in the column dialog.
	 */
	private List<TableEntity> tableEntityList = new ArrayList<>();

	/**
	 * Department and user tree from dept_user_list. While it is empty, every picker first requests
	 * it through initDeptList and opens the selector from the answer; once filled it is passed
	 * straight to the selector.
	 */
	public List<DeptUserRes> deptList = new ArrayList<>();
	/**
	 * Current multi-select picks for the manager, undertaker and docking filters. They are passed
	 * to the selector as "list" and rebuilt from App.SelectData in onActivityResult for requests
	 * 1002, 1012 and 1011.
	 */
	public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
	public List<DeptUserRes> selectUndertakeList = new ArrayList<>();
	public List<DeptUserRes> selectDockingList = new ArrayList<>();

	/**
	 * Dropdown choices for the invoice dialog, filled by get_dict_ok: list 1 holds regions, 2
	 * receiving accounts, 3 marketing accounts and 4 invoicing types. A selector whose list is
	 * still empty does nothing when tapped.
	 */
	private List<DictEntity> dictEntityList1 = new ArrayList<>();
	private List<DictEntity> dictEntityList2 = new ArrayList<>();
	private List<DictEntity> dictEntityList3 = new ArrayList<>();
	private List<DictEntity> dictEntityList4 = new ArrayList<>();


	/**
	 * Hold the type of the last select_str and shuru row bound, parsed with Integer.parseInt, or
	 * the item_id picked in the condition dialog. A type string that is not a number makes
	 * parseInt throw during the bind.
	 */
	private int select_str;
	private int shuru;
	/**
	 * Comma-joined undertaker and docking user ids, built on popup confirm in the same way as
	 * user_id and emptied in the same places.
	 */
	private String project_undertaker_id;//承接人
	private String business_docking_id = "";//对接人
	/**
	 * Created only for the two billing actions; onResume and onPause test the same condition
	 * before touching it.
	 */
	private ShakeUtils mShakeUtils;
	/**
	 * Tap counter for the project number. Each tap raises it, and the first delayed check that
	 * runs reads it and sets it back to 0.
	 */
	private int clickNum = 0;
	/**
	 * Project of the first tap in the current burst. It is compared by reference, so a tap on a
	 * different row object ends the burst early.
	 */
	private BizProjectReqRes clickItem;
	/**
	 * Check runnable of the first tap in the burst, run directly when another project is tapped
	 * before it fires.
	 */
	private Runnable clickCheck;
	/**
	 * Posts the delayed tap checks; removeCallbacksAndMessages(null) drops every pending check at
	 * once.
	 */
	private Handler handler = new Handler();
	/**
	 * Project number of the row whose invoice dialog was opened; it is sent to
	 * ProjectSelectorActivity as project_no.
	 */
	private String pr_no = "";
	/**
	 * State of the select-all box in the column dialog. Checking it writes 0 to every header and
	 * unchecking writes 1, and the box reopens in the last state.
	 */
	boolean isSelect = true;

	/**
	 * init
	 */
	@Override
	public ProjectListContract.Presenter createPresenter() {
		// Built with mContext; the presenter's answers come back through the View methods of this
		// class.
		return new ProjectListPresenter(mContext);
	}

	/**
	 * Stores status, the second argument under "result" and action in the arguments. initViews
	 * reads status and action, and initList reads "result" as a revenue batch code for the billing
	 * actions; mKeyword is never taken from it.
	 */
	public static ProjectListFragment newInstance(String status, String mKeyword, int action) {
		ProjectListFragment projectListFragment = new ProjectListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("status", status);
		bundle.putString("result", mKeyword);
		bundle.putInt("action", action);
		projectListFragment.setArguments(bundle);
		return projectListFragment;
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// autoRefresh returns true when it begins opening the header, and this call stops there.
		// The opening header calls this listener again; a refresh is then under way, so
		// autoRefresh returns false and the page reset and load below run.
		if (mSmartRefresh.autoRefresh(0, 500, (float) 0.5)) return; // 手动刷新
		//恢复初始化状态
		num = 0;
		// Page 1 tells project_lists to replace the rows rather than append them.
		pageno = 1;


		initList();
		// Read after the request is sent; project_lists checks it when the answer arrives to
		// choose between the table and the list.
		isHorizontalScreen = StringUtils.isHorizontalScreen(getActivity());

	}


	/**
	 * 接口回调
	 */
	public interface onRefreshCountListener {
		/**
		 * Receives the total count handed to the three-argument project_lists after each load.
		 */
		void onRefresh(int num);
	}

	/**
	 * Search dialog reused across calls. searchDialog replaces its content view every time, while
	 * mProjectSearchAdapter is new per call and filled by getInvoiceList_scan_ok.
	 */
	private Dialog mSearchDialog = null;
	private ProjectSearchAdapter mProjectSearchAdapter = null;

	//横竖屏
	@BindView(R.id.linVerticalScreen)
	LinearLayout linVerticalScreen;
	@BindView(R.id.linHorizontalScreen)
	LinearLayout linHorizontalScreen;
	/**
	 * True for a direct child click and false for a long click. get_groupperson_list uses it to
	 * choose single or batch reassignment, and mActionType adds the (批量) prefix when it is false.
	 */
	private boolean isOnclick;
	private boolean isHorizontalScreen;
	/**
	 * Optional listener that the three-argument project_lists tells the total count; when it is
	 * null nobody is told.
	 */
	public onRefreshCountListener onRefreshCountListener;


	public void setOnRefreshListener(com.welnerix.appraisal_assistant.main.survey.ProjectListFragment.onRefreshCountListener onRefreshCountListener) {
		this.onRefreshCountListener = onRefreshCountListener;
	}


    /**
     * Sets up the screen once: placeholders, arguments, refresh header, list adapters and every
     * listener. The billing actions also get the 53 table headers and the shake listener, and in
     * landscape the two-pane table with its own adapters.
     */
    @Override
    public void initViews() {
        // Each person list gets its add placeholder (id -1) before anything can insert people,
        // because inserts go at size-1 and an empty list would make that index -1.
        mPersonList.add(new biz_survey_byEntity(-1));
        undertakeList.add(new biz_survey_byEntity(-1));
        dockList.add(new biz_survey_byEntity(-1));
        isHorizontalScreen = StringUtils.isHorizontalScreen(getActivity());
        // Needs the arguments bundle from newInstance; getInt returns 0 when action is absent.
        mStatus = getArguments().getString("status");
        mAction = getArguments().getInt("action");
        // This fragment is its own refresh listener, so onRefresh runs both for a user pull and
        // for every call made from code.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);    // 回弹动画时长（毫秒）
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        // Opens the header here, before mAdapter and the recycler views are set up; the listener
        // set above loads the first page when it is open.
        onRefresh(mSmartRefresh);
        Log.d(TAG, "initViews: ======mStatus=====" + mStatus);
        Log.d(TAG, "initViews: ======mAction=====" + mAction);
        // Created with no rows; project_lists later fills it with setNewData for page 1 and
        // addData for the pages after it.
        mAdapter = new NewProjectAdapter(getActivity(), null, mAction);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));  //创建默认的线性LayoutManager
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is tied to mRecyclerView; reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);   //加载更多
        // The adapter's own listener interface reports single, double and long clicks on a whole
        // row and taps on its re-issue button.
        mAdapter.setOnItemClickListener(new NewProjectAdapter.OnButtonClickListener() {
            @Override
            public void onClick(BizProjectReqRes item) {// 单击跳转到项目明细
                // Request 1001 makes onActivityResult reload page 1 when the detail screen comes
                // back with RESULT_OK.
                Intent intent = new Intent(getActivity(), SurveyInfoActivity.class);
                intent.putExtra("project_id", item.getProject_id());
                intent.putExtra("project_no", item.getProject_no());
                intent.putExtra("action", mAction);
                intent.putExtra("status", mStatus);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onDoubleClick(BizProjectReqRes item) {//财务/合同
                // Only the billing actions react to a double click. The dictionary request fills
                // the four dropdown lists through get_dict_ok, so the invoice dialog's selectors
                // have choices once the answer arrives.
                if (mAction == Constants.BillAction.待收费 | mAction == Constants.BillAction.已收费) {
                    mPresenter.get_dict("FinancialSelectInfo");
                    // Kept so the project selector opened from the invoice dialog receives this
                    // row's number.
                    pr_no = item.getProject_no();
                    modifyInput("开票信息", item);
                }
            }

            @Override
            public void onReissueClick(BizProjectReqRes item) {// 重新撰写（状态变更为待撰写）
                // Only the report author may re-issue; the author id is turned into text before
                // being compared with the stored user id.
                if (!PreferencesManager.getInstance().getUserId().equals(item.getAuthor_id() + "")) {
                    ToastUtil.showShortToast("重新撰写(状态变更为待撰写)仅限报告撰写人操作!");
                    return;
                }
                confirmInfo("请确认是否重新撰写(状态变更为待撰写)项目编号" + item.getProject_no() + "?,该操作不可逆！！！", item);
            }

            @Override
            public void onLongClick(BizProjectReqRes item) {// 批量更新承接者与对接者
                if (mAction == Constants.BillAction.已收费 | mAction == Constants.BillAction.待收费) {
                    // A row without a revenue_code cannot be batch-updated, so the action stops
                    // with a toast.
                    if (StringUtils.getString(item.getRevenue_code()).equals("")) {
                        ToastUtil.showShortToast("不存在财务标识，无法进行批量操作！");
                        return;
                    }
                    // The count in the message is the number of pieces stringAnalytical returns
                    // for the comma-separated project_ids.
                    String[] strings = StringUtils.stringAnalytical(StringUtils.getString(item.getProject_ids()), ",");
                    batchProcessing("确认批量更新【" + StringUtils.getString(item.getRevenue_code()) + "】对应的【" + strings.length + "】个项目的承接者与对接者？", item);
                }

            }
        });
        // 非直接点击进行的事件
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks a long click, so the personnel dialog that follows works in batch mode.
                isOnclick = false;
                BizProjectReqRes item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.linTransfer:
                    case R.id.tvTransfer: // 转派(默认按钮)
                        // group_type by to-do status: status 1 gives 2; status 2 gives 2 plus the
                        // layer for a preview and 5 plus the layer otherwise, so layer 1 gives 3
                        // or 6; status 3 gives 9. Any other status leaves it unset.
                        GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
                        groupPersonnelUserReqRes.setProject_id(item.getProject_id());
                        if (item.getProject_to_do_status() == 1) {
                            groupPersonnelUserReqRes.setGroup_type(2);
                        } else if (item.getProject_to_do_status() == 2) {
                            if (item.isIs_preview()) {
                                groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer());
                            } else {
                                groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer() + 3);
                            }
                        } else if (item.getProject_to_do_status() == 3) {
                            groupPersonnelUserReqRes.setGroup_type(9);
                        }
                        // The people come back through get_groupperson_list, which opens the
                        // chooser for this item.
                        mPresenter.get_groupperson_list(groupPersonnelUserReqRes, item.getProject_id(), item);
                        break;
                    case R.id.tvProjectNo: // 项目号
                        // Offers three numbers to copy: serial, formal and preview. Each ListItem
                        // holds the number as its id and the label as its name, which onItemClick
                        // reads back.
                        List<ListItem> list = new ArrayList<>();
                        list.clear();
                        list.add(new ListItem(item.getProject_no(), "流水号:"));
                        list.add(new ListItem(item.getOfficial_no(), "正评:"));
                        list.add(new ListItem(item.getPreview_no(), "预评:"));

                        final ListAlertDialog alertDialog = new ListAlertDialog(getActivity(), "复制项目编号", R.layout.dialog_list_alert, list);
                        alertDialog.initView();
                        alertDialog.setOnDialogClickListener(new ListAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirmBtnClick(List<ListItem> list) {
                                // Confirm copies only the serial number, cancel copies all three
                                // joined by newlines, and tapping a row copies that row's number.
                                StringUtils.CopyToClip(getActivity(), item.getProject_no());
                                ToastUtil.showShortToast("流水号已复制到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(List<ListItem> list) {
                                StringUtils.CopyToClip(getActivity(), StringUtils.getString(item.getProject_no())
                                        + "\n" + StringUtils.getString(item.getOfficial_no()) + "\n" + StringUtils.getString(item.getPreview_no()));
                                ToastUtil.showShortToast("全部内容已复制到剪切板");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void onItemCancelClick() {
                                // Unlike the other choices this copies without closing the dialog.
                                StringUtils.CopyToClip(getActivity(), item.getProject_no());
                                ToastUtil.showShortToast("流水号已复制到剪切板");
                            }

                            @Override
                            public void onItemClick(ListItem listItem) {
                                StringUtils.CopyToClip(getActivity(), listItem.getId());
                                ToastUtil.showShortToast("已复制" + listItem.getName() + "到剪切板");
                                alertDialog.dismiss();
                            }
                        });
                        break;
                }
                // Returns true so the long click is reported as handled.
                return true;
            }
        });
        // 直接点击进行的事件按钮事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks a direct click, so a reassignment from here applies to this project only.
                isOnclick = true;
                BizProjectReqRes item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.linTransfer:
                    case R.id.tvExpense:
                    case R.id.tvTransfer: // 转派(默认按钮)
                        // For 已收费 the transfer and expense buttons look up office bills for this
                        // project and revenue code instead; office_bill_list_ok lists them or
                        // shows a no-data toast.
                        if (mAction == Constants.BillAction.已收费) {
                            mPresenter.office_bill_list(item.getProject_no(), item.getRevenue_code());
                        } else {
                            // Same group_type mapping as the long click above.
                            GroupPersonnelUserReqRes groupPersonnelUserReqRes = new GroupPersonnelUserReqRes();
                            groupPersonnelUserReqRes.setProject_id(item.getProject_id());
                            if (item.getProject_to_do_status() == 1) {
                                groupPersonnelUserReqRes.setGroup_type(2);
                            } else if (item.getProject_to_do_status() == 2) {
                                if (item.isIs_preview()) {
                                    groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer());
                                } else {
                                    groupPersonnelUserReqRes.setGroup_type(item.getProject_to_do_status() + item.getReviewer_layer() + 3);
                                }
                            } else if (item.getProject_to_do_status() == 3) {
                                groupPersonnelUserReqRes.setGroup_type(9);
                            }
                            mPresenter.get_groupperson_list(groupPersonnelUserReqRes, item.getProject_id(), item);
                        }

                        break;
                    case R.id.tvProjectNo: // 项目号
                        // Taps on the project number are counted, and each tap schedules a check
                        // 300 ms later. The first check to run reads the count. One tap opens the
                        // detail screen, two taps ask to download the review sheet, and three or
                        // more do nothing. It then cancels the later checks and resets the count,
                        // so a double tap acts only once.
                        // A tap on another project first ends the pending burst of the previous one.
                        if (clickNum > 0 && clickItem != item) {
                            // Example: one tap on A, then a tap on B within 300 ms. Every pending
                            // check is dropped and A's check runs now with clickNum 1, opening A's
                            // details and setting clickNum to 0; the tap on B is then counted as
                            // tap 1.
                            handler.removeCallbacksAndMessages(null);
                            clickCheck.run();
                        }
                        clickNum++;
                        Runnable check = new Runnable() {
                            @Override
                            public void run() {
                                if (clickNum == 1) {
                                    Intent onClick = new Intent(getActivity(), SurveyInfoActivity.class);
                                    onClick.putExtra("project_id", item.getProject_id());
                                    onClick.putExtra("project_no", item.getProject_no());
                                    onClick.putExtra("action", mAction);
                                    onClick.putExtra("status", mStatus);
                                    startActivityForResult(onClick, 1001);
                                } else if (clickNum == 2) {
                                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                            .setTitleText("请确认是否下载审核单").setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    BizReqRes bizReqRes = new BizReqRes();
                                                    bizReqRes.setId(item.getProject_id());
                                                    bizReqRes.setType(4);// 4：审核单
                                                    // The presenter answers with a file address, and
                                                    // getAllDataSuccess downloads and opens the file.
                                                    mPresenter.GetAllDataByID(bizReqRes);
                                                    sDialog.dismiss();
                                                }
                                            })
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.cancel();
                                                }
                                            })
                                            .show();
                                }
                                handler.removeCallbacksAndMessages(null);
                                clickNum = 0;
                            }
                        };
                        // Only the first tap of a burst stores its item and check. Example: taps
                        // at 0 and 200 ms post checks for 300 and 500 ms; the check at 300 ms sees
                        // clickNum 2, asks about the download and drops the other.
                        if (clickNum == 1) {
                            clickItem = item;
                            clickCheck = check;
                        }
                        handler.postDelayed(check, 300);

                        break;
                }
            }
        });
        // Billing actions only: 53 headers whose positions 0 to 52 match setSelect0 to setSelect52
        // in setSelectData.
        if (mAction == Constants.BillAction.待收费 | mAction == Constants.BillAction.已收费) {// 合同/财务
            tableEntityList.add(new TableEntity("序号"));
            tableEntityList.add(new TableEntity("项目流水号"));
            tableEntityList.add(new TableEntity("实时状态"));
            tableEntityList.add(new TableEntity("财务信息标识"));
            tableEntityList.add(new TableEntity("评估类型"));
            tableEntityList.add(new TableEntity("价值类型"));
            tableEntityList.add(new TableEntity("正评编号"));
            tableEntityList.add(new TableEntity("项目名称"));
            tableEntityList.add(new TableEntity("市场价值(元)"));
            tableEntityList.add(new TableEntity("所在地区"));
            tableEntityList.add(new TableEntity("收款日期"));
            tableEntityList.add(new TableEntity("收款账号"));
            tableEntityList.add(new TableEntity("付款账户名称"));
            tableEntityList.add(new TableEntity("标准收费(元)"));
            tableEntityList.add(new TableEntity("应收金额(元)"));
            tableEntityList.add(new TableEntity("累计收款(元)"));
            tableEntityList.add(new TableEntity("收款金额(元)"));
            tableEntityList.add(new TableEntity("税费(元)"));
            tableEntityList.add(new TableEntity("营销结算账户"));
            tableEntityList.add(new TableEntity("营销费用(元)"));
            tableEntityList.add(new TableEntity("营销结算日期"));
            tableEntityList.add(new TableEntity("营销比例(%)"));
            tableEntityList.add(new TableEntity("净回款(元)"));
            tableEntityList.add(new TableEntity("分摊费用(元)"));
            tableEntityList.add(new TableEntity("净利润率(%)"));
            tableEntityList.add(new TableEntity("开票类型"));
            tableEntityList.add(new TableEntity("创办人"));
            tableEntityList.add(new TableEntity("发票号码"));
            tableEntityList.add(new TableEntity("开票日期"));
            tableEntityList.add(new TableEntity("含税价金额(元)"));
            tableEntityList.add(new TableEntity("购买方名称"));
            tableEntityList.add(new TableEntity("购买方税号"));
            tableEntityList.add(new TableEntity("发票税额(元)"));
            tableEntityList.add(new TableEntity("附加税额(元)"));
            tableEntityList.add(new TableEntity("预评编号"));
            tableEntityList.add(new TableEntity("业务来源"));
            tableEntityList.add(new TableEntity("承接者"));
            tableEntityList.add(new TableEntity("对接者"));
            tableEntityList.add(new TableEntity("委托方名称"));
            tableEntityList.add(new TableEntity("估价期日"));
            tableEntityList.add(new TableEntity("出具日期"));
            tableEntityList.add(new TableEntity("建筑面积(m²)"));
            tableEntityList.add(new TableEntity("土地面积(m²)"));
            tableEntityList.add(new TableEntity("报告撰写人"));
            tableEntityList.add(new TableEntity("预评初审人"));
            tableEntityList.add(new TableEntity("预评复审人"));
            tableEntityList.add(new TableEntity("预评终审人"));
            tableEntityList.add(new TableEntity("正评初审人"));
            tableEntityList.add(new TableEntity("正评复审人"));
            tableEntityList.add(new TableEntity("正评终审人"));
            tableEntityList.add(new TableEntity("报告归档人"));
            tableEntityList.add(new TableEntity("备注"));
            tableEntityList.add(new TableEntity("是否收费"));

            // A shake beeps, vibrates and asks the activity for landscape. It is ignored when the
            // last reading of isHorizontalScreen was already landscape.
            mShakeUtils = new ShakeUtils(getActivity());
            mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
                @Override
                public void onShake() {
                    if (isHorizontalScreen) return;
                    StringUtils.playBeepSoundAndVibrate(getActivity());
                    ToastUtil.showShortToast("切换屏幕方向");
                    if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            });

            // Landscape shows the two-pane table and the column button. Both adapters register for
            // load-more, so reaching the end of either pane requests the next page.
            if (isHorizontalScreen) {
                ivCustom.setVisibility(View.VISIBLE);
                linHorizontalScreen.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // 初始化Adapter
                mProjectListLeftContentAdapter = new ProjectListLeftContentAdapter(getActivity(), null);
                // Each pane gets dividers and a sticky header decoration.
                mRecyclerViewLeft.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                mRecyclerViewLeft.setAdapter(mProjectListLeftContentAdapter);
                mRecyclerViewLeft.addItemDecoration(new StickHeaderDecoration(mRecyclerViewLeft));
                mProjectListLeftContentAdapter.setOnLoadMoreListener(this, mRecyclerViewLeft);   //加载更多

                mProjectListContentAdapter = new ProjectListContentAdapter(getActivity(), null);
                mRecyclerViewContent.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mRecyclerViewContent.setAdapter(mProjectListContentAdapter);
                mRecyclerViewContent.addItemDecoration(new StickHeaderDecoration(mRecyclerViewContent));
                mProjectListContentAdapter.setOnLoadMoreListener(this, mRecyclerViewContent);   //加载更多
                // 默认按钮点击事件
                mProjectListContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv2:
                                BizProjectReqRes item = mProjectListContentAdapter.getData().get(position);
                                Intent onClick = new Intent(getActivity(), SurveyInfoActivity.class);
                                onClick.putExtra("project_id", item.getProject_id());
                                onClick.putExtra("project_no", item.getProject_no());
                                onClick.putExtra("action", mAction);
                                onClick.putExtra("status", mStatus);
                                startActivityForResult(onClick, 1001);
                                break;
                        }
                    }
                });
            } else {
                // Portrait hides the table and shows the plain list.
                linHorizontalScreen.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // 筛选
        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click builds the popup. Later clicks dismiss the existing popup inside
                // getPopupWindow and the next line shows it again, so the filter rows keep their
                // state.
                getPopupWindow();
                // Shown below the icon, shifted 75 pixels left and up.
                popupWindow.showAsDropDown(view, -75, -75);
            }
        });
        // 定制列
        ivCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog("定制列");
            }
        });

        // 输入法搜索键监听
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; any other action returns
                // false and is left to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
                    num = 0;
                    return true;
                }
                return false;
            }
        });

        // 输入框内容改变监听
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The clear icon is visible only while the box holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 清空输入框
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing also empties the keyword and reloads, so the list matches the empty
                // box.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
                num = 0;
            }
        });
        // 排序点击
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: from the start value 2, the first tap gives 1 and the up arrow, and the
                // next gives 2 and the down arrow; each tap reloads from page 1.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                num = 0;
                onRefresh(mSmartRefresh);
            }
        });
        // 智能悬浮按钮
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jumpToTheTop();
            }
        });
        // 监听当滑到底部或者顶部的监听
        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
            @Override
            public void hide() {
                // The floating button is made visible on hide() and removed on show(); tapping it
                // scrolls the main list to the top.
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }));

        // The non-idle test limits mirroring to a pane the user is scrolling, so a pane moved by
        // scrollBy from the other is not mirrored back.
        mRecyclerViewLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //当手动滚动的时候
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //两个相同的view一起滚动
                    mRecyclerViewContent.scrollBy(dx, dy);
                }
            }
        });
        mRecyclerViewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //当手动滚动的时候
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //两个相同的view一起滚动
                    mRecyclerViewLeft.scrollBy(dx, dy);
                }
            }
        });
    }
  
  
  /**
   * Scrolls only the main list; the landscape panes are not moved.
   */
  public void jumpToTheTop() {
    if (mRecyclerView != null) {
      mRecyclerView.smoothScrollToPosition(0);
    }
  }
  
  /**
   * Column picker for the landscape table. A tap toggles a header between 0 and 1, a long press
   * sets 2, and the select-all box sets every header to 0 or 1. Each change is written at once
   * into the matching flag of every loaded row through setSelectData, so it needs the landscape
   * content adapter, which exists only while ivCustom is visible.
   */
  public void customDialog(String title) {
    
    final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
    downloadDialog.setCanceledOnTouchOutside(false);
    downloadDialog.show();
    Window window = downloadDialog.getWindow();
    // show() runs before setContentView so the custom layout replaces the dialog's content;
    // clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's views use the soft keyboard.
    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    window.setContentView(R.layout.dialog_custom);
    WindowManager.LayoutParams params = window.getAttributes();
    // Landscape width is twelve tenths of the screen height, so a height of 1080 gives 1296
    // pixels; portrait uses eight tenths of the width, so 1080 gives 864.
    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      params.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 12;
    } else {
      params.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
    }
    
    window.setAttributes(params);
    RecyclerView mRecyclerViewDialog = window.findViewById(R.id.recycler_list);
    TextView tvTitle = window.findViewById(R.id.tvTitle);
    CheckBox chkSelect = window.findViewById(R.id.chkSelect);
    tvTitle.setText(title);
    // Reopens with the last select-all state but does not apply it to the headers until the box
    // changes.
    chkSelect.setChecked(isSelect);
    chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isSelected) {
        isSelect = isSelected;
        if (isSelected) {
          for (int i = 0; i < tableEntityList.size(); i++) {
            tableEntityList.get(i).setSelect(0);
            setSelectData(i, mProjectListContentAdapter, 0);
          }
        } else {
          for (int i = 0; i < tableEntityList.size(); i++) {
            tableEntityList.get(i).setSelect(1);
            setSelectData(i, mProjectListContentAdapter, 1);
          }
        }
        mProjectSelectCustomAdapter.setNewData(tableEntityList);
        mProjectSelectCustomAdapter.notifyDataSetChanged();
      }
    });
    mProjectSelectCustomAdapter = new ProjectSelectCustomAdapter(mContext, tableEntityList);
    // Five headers per grid row.
    mRecyclerViewDialog.setLayoutManager(new GridLayoutManager(mContext, 5));
    mRecyclerViewDialog.setAdapter(mProjectSelectCustomAdapter);
    mProjectSelectCustomAdapter.notifyDataSetChanged();
    mProjectSelectCustomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvText) {
          // A tap turns 1 into 0, and any other value, 2 included, into 1.
          if (mProjectSelectCustomAdapter.getData().get(position).getSelect() == 1) {
            tableEntityList.get(position).setSelect(0);
            mProjectSelectCustomAdapter.getData().get(position).setSelect(0);
            setSelectData(position, mProjectListContentAdapter, 0);
          } else {
            tableEntityList.get(position).setSelect(1);
            mProjectSelectCustomAdapter.getData().get(position).setSelect(1);
            setSelectData(position, mProjectListContentAdapter, 1);
          }
          mProjectSelectCustomAdapter.notifyDataSetChanged();
        }
      }
    });
    
    mProjectSelectCustomAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
      @Override
      public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvText) {
          // A long press marks the header 2 in both the adapter data and tableEntityList, and
          // writes 2 into every loaded row.
          mProjectSelectCustomAdapter.getData().get(position).setSelect(2);
          tableEntityList.get(position).setSelect(2);
          setSelectData(position, mProjectListContentAdapter, 2);
          mProjectSelectCustomAdapter.notifyDataSetChanged();
        }
        return false;
      }
    });
    
    (window.findViewById(R.id.tvConfirm)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Confirm walks every header: 0 completes load-more and redraws the left pane, 2 rewrites
        // the flag, copies the content rows into the left pane and scrolls the content pane to the
        // top, and 1 rewrites the flag.
        mProjectListContentAdapter.loadMoreEnd();
        for (int i = 0; i < tableEntityList.size(); i++) {
          if (tableEntityList.get(i).getSelect() == 0) {
            mProjectListContentAdapter.loadMoreComplete();
            mProjectListLeftContentAdapter.notifyDataSetChanged();
          } else if (tableEntityList.get(i).getSelect() == 2) {
            setSelectData(i, mProjectListContentAdapter, 2);
            mProjectListLeftContentAdapter.setNewData(mProjectListContentAdapter.getData());
            mProjectListLeftContentAdapter.notifyDataSetChanged();
            if (mRecyclerViewContent != null) {
              mRecyclerViewContent.smoothScrollToPosition(0);
            }
          } else if (tableEntityList.get(i).getSelect() == 1) {
            setSelectData(i, mProjectListContentAdapter, 1);
          }
        }
        mProjectListContentAdapter.notifyDataSetChanged();
        downloadDialog.dismiss();
      }
    });
    (window.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        downloadDialog.dismiss();
      }
    });
  }
  
  
  /**
   * For a header position from 0 to 52, writes check into the setSelectN flag of every loaded row
   * of the given adapter, N being the position. Any other position changes nothing; every if is
   * tested, but only one can match.
   */
  public void setSelectData(int position, ProjectListContentAdapter mProjectListContentAdapter, int check) {
    // Position 0 is the 序号 header.
    if (position == 0) {
      // Row 0 of the content data is the blank row inserted for page 1, and it receives the flag
      // like every other row.
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect0(check);
      }
    }
    // Positions 1 to 3 are 项目流水号, 实时状态 and 财务信息标识.
    if (position == 1) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect1(check);
      }
    }
    
    if (position == 2) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect2(check);
      }
    }
    
    if (position == 3) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect3(check);
      }
    }
    if (position == 4) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect4(check);
      }
    }
    if (position == 5) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect5(check);
      }
    }
    // Position 6 is 正评编号 and 7 is 项目名称.
    if (position == 6) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect6(check);
      }
    }
    
    if (position == 7) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect7(check);
      }
    }
    // Position 8 is 市场价值(元), and 9 is 所在地区.
    if (position == 8) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect8(check);
      }
    }
    if (position == 9) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect9(check);
      }
    }
    
    // Positions 10 to 17 run from 收款日期 to 税费(元).
    if (position == 10) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect10(check);
      }
    }
    
    if (position == 11) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect11(check);
      }
    }
    
    if (position == 12) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect12(check);
      }
    }
    
    if (position == 13) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect13(check);
      }
    }
    
    if (position == 14) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect14(check);
      }
    }
    
    if (position == 15) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect15(check);
      }
    }
    
    if (position == 16) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect16(check);
      }
    }
    
    if (position == 17) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect17(check);
      }
    }
    
    // Positions 18 to 24 run from 营销结算账户 to 净利润率(%).
    if (position == 18) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect18(check);
      }
    }
    
    if (position == 19) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect19(check);
      }
    }
    if (position == 20) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect20(check);
      }
    }
    if (position == 21) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect21(check);
      }
    }
    if (position == 22) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect22(check);
      }
    }
    if (position == 23) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect23(check);
      }
    }
    
    if (position == 24) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect24(check);
      }
    }
    
    // Positions 25 to 33 run from 开票类型 to 附加税额(元).
    if (position == 25) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect25(check);
      }
    }
    
    if (position == 26) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect26(check);
      }
    }
    
    if (position == 27) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect27(check);
      }
    }
    
    if (position == 28) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect28(check);
      }
    }
    
    if (position == 29) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect29(check);
      }
    }
    
    if (position == 30) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect30(check);
      }
    }
    
    if (position == 31) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect31(check);
      }
    }
    
    if (position == 32) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect32(check);
      }
    }
    
    if (position == 33) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect33(check);
      }
    }
    
    // Positions 34 to 42 run from 预评编号 to 土地面积(m²).
    if (position == 34) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect34(check);
      }
    }
    
    if (position == 35) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect35(check);
      }
    }
    
    if (position == 36) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect36(check);
      }
    }
    
    if (position == 37) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect37(check);
      }
    }
    
    if (position == 38) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect38(check);
      }
    }
    
    if (position == 39) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect39(check);
      }
    }
    
    if (position == 40) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect40(check);
      }
    }
    
    if (position == 41) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect41(check);
      }
    }
    
    if (position == 42) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect42(check);
      }
    }
    
    if (position == 43) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect43(check);
      }
    }
    
    // Positions 43 to 50 are the report writer, the six reviewers and the archiver.
    if (position == 44) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect44(check);
      }
    }
    
    if (position == 45) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect45(check);
      }
    }
    
    if (position == 46) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect46(check);
      }
    }
    
    if (position == 47) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect47(check);
      }
    }
    
    if (position == 48) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect48(check);
      }
    }
    
    if (position == 49) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect49(check);
      }
    }
    
    if (position == 50) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect50(check);
      }
    }
    
    // Position 51 is 备注 and 52 is 是否收费, the last header.
    if (position == 51) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect51(check);
      }
    }
    
    if (position == 52) {
      for (int j = 0; j < mProjectListContentAdapter.getData().size(); j++) {
        mProjectListContentAdapter.getData().get(j).setSelect52(check);
      }
    }
    
  }

    /**
     * Writes one selection value into every entry of the list, using the setSelectN setter
     * whose number equals the given index.
     */
    public void setSelectData(int index, List<BizProjectReqRes> dataList, int select) {
        // project_lists calls this for the rows of a non-empty page appended after page 1, so new
        // rows take the states already chosen in the column dialog; rows already shown are left as
        // they are.
        if (index == 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect0(select);
            }
        }
        if (index == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect1(select);
            }
        }
        if (index == 2) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect2(select);
            }
        }
        if (index == 3) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect3(select);
            }
        }
        if (index == 4) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect4(select);
            }
        }
        if (index == 5) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect5(select);
            }
        }
        if (index == 6) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect6(select);
            }
        }
        if (index == 7) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect7(select);
            }
        }
        if (index == 8) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect8(select);
            }
        }
        if (index == 9) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect9(select);
            }
        }
        // The index mapping is the same as in the adapter overload above, so a header and its row
        // flag always share a number.
        if (index == 10) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect10(select);
            }
        }
        if (index == 11) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect11(select);
            }
        }
        if (index == 12) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect12(select);
            }
        }
        if (index == 13) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect13(select);
            }
        }
        if (index == 14) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect14(select);
            }
        }
        if (index == 15) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect15(select);
            }
        }
        if (index == 16) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect16(select);
            }
        }
        if (index == 17) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect17(select);
            }
        }
        if (index == 18) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect18(select);
            }
        }
        if (index == 19) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect19(select);
            }
        }
        if (index == 20) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect20(select);
            }
        }
        if (index == 21) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect21(select);
            }
        }
        if (index == 22) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect22(select);
            }
        }
        if (index == 23) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect23(select);
            }
        }
        if (index == 24) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect24(select);
            }
        }
        if (index == 25) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect25(select);
            }
        }
        if (index == 26) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect26(select);
            }
        }
        if (index == 27) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect27(select);
            }
        }
        if (index == 28) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect28(select);
            }
        }
        if (index == 29) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect29(select);
            }
        }
        if (index == 30) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect30(select);
            }
        }
        if (index == 31) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect31(select);
            }
        }
        if (index == 32) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect32(select);
            }
        }
        if (index == 33) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect33(select);
            }
        }
        if (index == 34) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect34(select);
            }
        }
        if (index == 35) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect35(select);
            }
        }
        if (index == 36) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect36(select);
            }
        }
        if (index == 37) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect37(select);
            }
        }
        if (index == 38) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect38(select);
            }
        }
        if (index == 39) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect39(select);
            }
        }
        if (index == 40) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect40(select);
            }
        }
        if (index == 41) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect41(select);
            }
        }
        if (index == 42) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect42(select);
            }
        }
        if (index == 43) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect43(select);
            }
        }
        if (index == 44) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect44(select);
            }
        }
        if (index == 45) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect45(select);
            }
        }
        if (index == 46) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect46(select);
            }
        }
        if (index == 47) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect47(select);
            }
        }
        if (index == 48) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect48(select);
            }
        }
        if (index == 49) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect49(select);
            }
        }
        if (index == 50) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect50(select);
            }
        }
        if (index == 51) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect51(select);
            }
        }
        if (index == 52) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect52(select);
            }
        }
    }

    //修改开票信息

    public void modifyInput(String type, final BizProjectReqRes item){
        // Empties the shared project selection that request 1005 reads later, so the picks start
        // from this dialog.
        if (App.bizProjectReqRes!=null){
            App.bizProjectReqRes.clear();
        }
        // Invoice dialog: prefilled from the row, saved through tvAdd or tvUpdate and deleted
        // through tvDelete. Its views are stored in fields so that pickers and lookups answering
        // later can write into it.
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_invoice_info);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Both orientations use eight tenths, of the height in landscape and of the width in
            // portrait; a 1080-pixel side gives 864.
            layoutParams.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            layoutParams.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(layoutParams);

        TextView tvTitle = window.findViewById(R.id.tvTitle);
        TextView tvImport = window.findViewById(R.id.tvImport);
        TextView tvDelete = window.findViewById(R.id.tvDelete);
        tvTitle.setText(type);
        tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed project numbers go to GetInvoiceNoByIDS, and GetInvoiceNoByIDS_ok
                // writes the matched numbers and ids into csItemNumber.
                showEditDialog("填写内容", "请填写内容");
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete asks once. Confirming deletes the revenue record by revenue_id and closes
                // both dialogs, and financial_Delete_ok then reloads the list.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除该项目！")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                IdReqRes res = new IdReqRes();
                                res.setId(item.getRevenue_id());
                                mPresenter.financial_Delete(res);
                                sweetAlertDialog.dismiss();
                                downloadDialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        final TextView tvAdd = window.findViewById(R.id.tvAdd);
        TextView tvUpdate = window.findViewById(R.id.tvUpdate);


        final  RelativeLayout btnDialog=window.findViewById(R.id.btnDialog);
        // A field rather than a local, so request 1004 in onActivityResult can fill the handler's
        // name and id.
        ciAgent = window.findViewById(R.id.ciAgent);

        // csItemNumber shows project numbers as its value and keeps project ids in vid.
        csItemNumber= window.findViewById(R.id.csItemNumber);
        // Dropdown views; each one opens its dictionary list through addDictDataListener.
        final  CaptionSelectView kpType=window.findViewById(R.id.kpType),csArea=window.findViewById(R.id.csArea),
                csPayment=window.findViewById(R.id.csPayment),csMarketingAccount=window.findViewById(R.id.csMarketingAccount);
        final CaptionSelectView csSKRQ=window.findViewById(R.id.csSKRQ),csKPRQ=window.findViewById(R.id.csKPRQ);
        final CaptionInputView
                ciArrivalAmount=window.findViewById(R.id.ciArrivalAmount),
                ciPaymentAccountName = window.findViewById(R.id.ciPaymentAccountName),
                ciMarketing=window.findViewById(R.id.ciMarketing),
                ciAboutMoney=window.findViewById(R.id.ciAboutMoney),
                ciInvoiceNo=window.findViewById(R.id.ciInvoiceNo);
        llInvoice=window.findViewById(R.id.llInvoice);
        // Same view id as ciTiketCompany below; this local is what the search click captures.
        final CaptionSearchView ciUnitCompanyView = window.findViewById(R.id.ciTiketCompany);
        ciTaxNum=window.findViewById(R.id.ciTaxNum);
        ciTiketCompany=window.findViewById(R.id.ciTiketCompany);
        csKPJE=window.findViewById(R.id.csKPJE);
        csFpje=window.findViewById(R.id.csFpje);
        csFjs=window.findViewById(R.id.csFjs);
        ciComAddr=window.findViewById(R.id.ciComAddr);
        ciComTel=window.findViewById(R.id.ciComTel);
        ciComBankName=window.findViewById(R.id.ciComBankName);
        ciComAccount=window.findViewById(R.id.ciComAccount);
        // Scans a code under request 1010 to find the buyer's tax number.
        final   ImageView  ivNumScan=window.findViewById(R.id.ivNumScan);

        //设置下拉数据
        addDictDataListener(kpType,"Billing_type");
        // The other three dropdowns map to regions, receiving accounts and marketing accounts by
        // their Chinese keys.
        addDictDataListener(csArea,"所在地区");
        addDictDataListener(csPayment,"收款账户");
        addDictDataListener(csMarketingAccount,"营销结算账户");

        // A row whose invoicing type contains 公司 shows the buyer block with its captions and
        // hints; any other type hides it.
        if (StringUtils.getString(item.getType_of_invoicing()) .contains("公司")) {
            llInvoice.setVisibility(View.VISIBLE);
            ciComAddr.setCaption("单位地址");
            ciComAddr.setHint("请输入购买方单位地址");
            ciComTel.setCaption("联系电话");
            ciComTel.setHint("请输入购买方单位电话");
            ciComBankName.setCaption("开户支行");
            ciComBankName.setHint("请输入购买方开户支行");
            ciComAccount.setCaption("开户账号");
            ciComAccount.setHint("请输入购买方开户账号");
        }else{
            llInvoice.setVisibility(View.GONE);
        }

        // A record with revenue_id 0 counts as new, and only a nonzero id reveals the update and
        // delete buttons.
        if (item.getRevenue_id()!=0){//修改
            tvUpdate.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }

        // Prefill from the row; numeric ids are turned into text for vid, so region_id 3 becomes
        // "3".
        csArea.setValue(StringUtils.getString(item.getRegion()));
        csArea.setVid(item.getRegion_id()+"");
        csPayment.setValue(StringUtils.getString(item.getReceiving_account()));
        csPayment.setVid(item.getReceiving_account_id()+"");
        csMarketingAccount.setValue(StringUtils.getString(item.getMarketing_account()));
        csMarketingAccount.setVid(item.getMarketing_account_id()+"");
        ciArrivalAmount.setValue(item.getPayment_amount()+"");

        csSKRQ.setValue(StringUtils.getString(item.getDate_of_payment()));
        ciPaymentAccountName.setValue(StringUtils.getString(item.getPayment_account_name()));
        ciMarketing.setValue(item.getMarketing_expenses()+"");

        ciAboutMoney.setValue(item.getTaxation()+"");
        kpType.setValue(StringUtils.getString(item.getType_of_invoicing()));
        kpType.setVid(item.getType_of_invoicing_id()+"");
        ciInvoiceNo.setValue(StringUtils.getString(item.getInvoice_code()));

        csKPRQ.setValue(StringUtils.getString(item.getInvoice_date()));
        ciTiketCompany.setValue(StringUtils.getString(item.getInvoice_name()));
        ciTaxNum.setValue(StringUtils.getString(item.getInvoice_num()));
        ciComAddr.setValue(StringUtils.getString(item.getInvoice_addr()));
        ciComTel.setValue(StringUtils.getString(item.getInvoice_tel()));
        ciComBankName.setValue(StringUtils.getString(item.getInvoice_bank()));
        ciComAccount.setValue(StringUtils.getString(item.getInvoice_account()));
        // csKPJE holds invoice_amount, csFpje surtax and csFjs invoice_taxation; both save
        // handlers write them back in the same pairing.
        csKPJE.setValue(item.getInvoice_amount()+"");
        csFpje.setValue(item.getSurtax()+"");
        csFjs.setValue(item.getInvoice_taxation()+"");

        // The handler is shown by name with the id in vid; request 1004 replaces both.
        ciAgent.setValue(StringUtils.getString(item.getManager()));
        ciAgent.setVid(item.getManager_id()+"");

        //拿到所有的项目编号
        if (StringUtils.getString(""+item.getProject_ids()).split(",").length>2)
        {
            // More than two comma pieces means several projects, which are looked up by number so
            // GetInvoiceNoByIDS_ok can fill the field. Example: "a,b,c" gives three pieces and a
            // lookup, "a,b" gives two and falls to the else branch.
            KeywordReqRes res=new KeywordReqRes();
            // Spaces are removed, ASCII brackets become full-width, newlines become | and a
            // trailing | is added; for example A(1), a newline and B become A（1）|B|.
            res.setKeyword(item.getProject_ids().replace(" ", "").replace("(", "（").replace(")", "）").replace("\n", "|")+"|");
            mPresenter.GetInvoiceNoByIDS(res);//拿到多个项目信息
        }else {
            // With one or two pieces the row's own id and number are used.
            csItemNumber.setVid(item.getProject_id()+"");
            csItemNumber.setValue(item.getProject_no()+"");
        }
        // Company name and tax number both open searchDialog, which writes the typed text into
        // whichever view opened it.
        ciUnitCompanyView.setSearchOnClickListener(v -> {
            searchDialog(ciUnitCompanyView);
        });


        ciTaxNum.setSearchOnClickListener(v -> searchDialog(ciTaxNum));

        // Both dates use the year-month-day picker in showTime.
        csSKRQ.setSearchOnClickListener(v -> showTime(csSKRQ));
        csKPRQ.setSearchOnClickListener(v -> showTime(csKPRQ));

        /*开票项目流水号选择*/
        csItemNumber.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multiple selection; request 1005 reads the picks from App.bizProjectReqRes and
                // writes joined numbers and ids into csItemNumber.
                Intent  intent=new Intent(getActivity(), ProjectSelectorActivity.class);
                intent.putExtra("type","office_type");
                intent.putExtra("project_no",pr_no);
                intent.putExtra("multiple", true);//true不是单选
                startActivityForResult(intent, 1005);
            }
        });
        ciAgent.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // App.SelectData is cleared first. Without a department list one is requested and
                // the selector opens from dept_user_list; otherwise it opens at once. Both paths
                // use request 1004, which fills ciAgent.
                if(App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList==null||deptList.size()==0){
                    initDeptList("dialog",1004);
                }else{
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1004);
                }

            }
        });
        //查询是否有此项目流水号
       btnDialog.setOnClickListener(v -> mPresenter.office_bill_list(csItemNumber.getValue(),item.getRevenue_code()));

        ivNumScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                startActivityForResult(intent,1010);
            }
        });


        // Saves the dialog as a record. The project number check runs only after the request is
        // built, and a blank number keeps the dialog open without sending anything.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateInvoiceRes res=new UpdateInvoiceRes();
                res.setProject_id(item.getProject_id());//项目ID
                // Ids are wrapped in commas, so vid "12,34" is sent as ",12,34,".
                res.setProject_ids(","+csItemNumber.getVid()+",");

                res.setProject_no(item.getProject_no());//项目编号
                res.setProject_name(item.getProject_name());//项目名称
                res.setRegion(csArea.getValue());//所在地区
                res.setRegion_id(StringUtils.toInt(csArea.getVid()));
                res.setReceiving_account(csPayment.getValue());//收款账户
                res.setReceiving_account_id(StringUtils.toInt(csPayment.getVid()));//收款账户ID

                res.setMarketing_account(csMarketingAccount.getValue());//营销结算账户
                res.setMarketing_account_id(StringUtils.toInt(csMarketingAccount.getVid()));//营销结算账户ID
                res.setPayment_amount(StringUtils.toInt(ciArrivalAmount.getValue()));//到帐金额
                // This guard leaves the rate unset when the entered payment amount is zero, so
                // nothing is divided by zero.
                if (StringUtils.parseDouble(ciArrivalAmount.getValue())!=0){
                    // Example: marketing 200 and received 1000 give a rate of 0.2.
                    res.setMarketing_rates(StringUtils.parseDouble(ciMarketing.getValue())/StringUtils.parseDouble(ciArrivalAmount.getValue()));//营销费用比例
                }
                // The net value is received divided by marketing, so 1000 and 200 give 5.0; a zero
                // marketing value leaves it unset.
                if (StringUtils.parseDouble(ciMarketing.getValue())!=0){
                    res.setNet_collection(StringUtils.parseDouble(ciArrivalAmount.getValue())/StringUtils.parseDouble(ciMarketing.getValue()));//营销净回款比例
                }
                // An empty date is sent as null rather than an empty string.
                if (csSKRQ.getValue().equals("")){
                    res.setDate_of_payment(null);//收款日期
                }else{
                    res.setDate_of_payment(csSKRQ.getValue());//收款日期
                }
                if (csKPRQ.getValue().equals("")){
                    res.setInvoice_date(null);//开票日期
                }else{
                    res.setInvoice_date(csKPRQ.getValue());//开票日期
                }

                res.setPayment_account_name(ciPaymentAccountName.getValue());//付款账户
                res.setMarketing_expenses(StringUtils.toInt(ciMarketing.getValue()));//营销费用
                res.setTaxation(StringUtils.toInt(ciAboutMoney.getValue()));//营数主税
                res.setType_of_invoicing(kpType.getValue());//开票类型
                res.setType_of_invoicing_id(StringUtils.toInt(kpType.getVid()));//开票类型ID
                res.setInvoice_code(ciInvoiceNo.getValue());//发票号码
                res.setManager(StringUtils.getString(ciAgent.getValue()));//经办人
                res.setManager_id(StringUtils.toInt(ciAgent.getVid()));//经办人ID

                res.setInvoice_name(ciTiketCompany.getValue());//开票单位
                res.setInvoice_num(ciTaxNum.getValue());//单位税号
                res.setInvoice_addr(ciComAddr.getValue());//购买方地址
                res.setInvoice_tel(ciComTel.getValue());//购买方电话
                res.setInvoice_bank(ciComBankName.getValue());//购买方开户支行
                res.setInvoice_account(ciComAccount.getValue());//购买方开户账户
                res.setInvoice_amount(StringUtils.parseDouble(csKPJE.getValue()));//开票金额
                res.setSurtax(StringUtils.parseDouble(csFpje.getValue()));//附加税金额
                res.setInvoice_taxation(StringUtils.parseDouble(csFjs.getValue()));//附加税基数
                if (csItemNumber.getValue().isEmpty()) {
                    ToastUtil.showShortToast("项目流水号不能为空");
                    return;
                }
                //收入记录保存
                mPresenter.UpdateInvoiceList(res);
                // Reached only after the request is sent; UpdateInvoiceList_ok toasts and reloads
                // the list.
                downloadDialog.dismiss();
            }
        });
        // Update differs from add in two ways: both dates are required before anything is built,
        // and the row's revenue_code is sent with the record.
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (csSKRQ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("收款日期不能为空");
                    return;
                }
                if (csKPRQ.getValue().isEmpty()) {
                    ToastUtil.showShortToast("开票日期不能为空");
                    return;
                }
                UpdateInvoiceRes res=new UpdateInvoiceRes();
                res.setProject_id(item.getProject_id());//项目ID
                res.setProject_ids(","+csItemNumber.getVid()+",");

                res.setProject_no(item.getProject_no());//项目编号
                res.setProject_name(item.getProject_name());//项目名称
                res.setRegion(csArea.getValue());//所在地区
                res.setRegion_id(StringUtils.toInt(csArea.getVid()));
                res.setReceiving_account(csPayment.getValue());//收款账户
                res.setReceiving_account_id(StringUtils.toInt(csPayment.getVid()));//收款账户ID

                res.setMarketing_account(csMarketingAccount.getValue());//营销结算账户
                res.setMarketing_account_id(StringUtils.toInt(csMarketingAccount.getVid()));//营销结算账户ID
                res.setPayment_amount(StringUtils.toInt(ciArrivalAmount.getValue()));//到帐金额
                if (StringUtils.parseDouble(ciArrivalAmount.getValue())!=0){
                    res.setMarketing_rates(StringUtils.parseDouble(ciMarketing.getValue())/StringUtils.parseDouble(ciArrivalAmount.getValue()));//营销费用比例
                }
                if (StringUtils.parseDouble(ciMarketing.getValue())!=0){
                    res.setNet_collection(StringUtils.parseDouble(ciArrivalAmount.getValue())/StringUtils.parseDouble(ciMarketing.getValue()));//营销净回款比例
                }
                if (csSKRQ.getValue().equals("")){
                    res.setDate_of_payment(null);//收款日期
                }else{
                    res.setDate_of_payment(csSKRQ.getValue());//收款日期
                }
                if (csKPRQ.getValue().equals("")){
                    res.setInvoice_date(null);//开票日期
                }else{
                    res.setInvoice_date(csKPRQ.getValue());//开票日期
                }

                res.setPayment_account_name(ciPaymentAccountName.getValue());//付款账户
                res.setMarketing_expenses(StringUtils.toInt(ciMarketing.getValue()));//营销费用
                res.setTaxation(StringUtils.toInt(ciAboutMoney.getValue()));//营数主税
                res.setType_of_invoicing(kpType.getValue());//开票类型
                res.setType_of_invoicing_id(StringUtils.toInt(kpType.getVid()));//开票类型ID
                res.setInvoice_code(ciInvoiceNo.getValue());//发票号码
                res.setManager(StringUtils.getString(ciAgent.getValue()));//经办人
                res.setManager_id(StringUtils.toInt(ciAgent.getVid()));//经办人ID

                res.setInvoice_name(ciTiketCompany.getValue());//开票单位
                res.setInvoice_num(ciTaxNum.getValue());//单位税号
                res.setInvoice_addr(ciComAddr.getValue());//购买方地址
                res.setInvoice_tel(ciComTel.getValue());//购买方电话
                res.setInvoice_bank(ciComBankName.getValue());//购买方开户支行
                res.setInvoice_account(ciComAccount.getValue());//购买方开户账户
                res.setInvoice_amount(StringUtils.parseDouble(csKPJE.getValue()));//开票金额
                res.setSurtax(StringUtils.parseDouble(csFpje.getValue()));//附加税金额
                res.setInvoice_taxation(StringUtils.parseDouble(csFjs.getValue()));//附加税基数
                res.setRevenue_code(StringUtils.getString(item.getRevenue_code()));
                if (csItemNumber.getValue().isEmpty()) {
                    ToastUtil.showShortToast("项目流水号不能为空");
                    return;
                }
                //收入记录保存
                mPresenter.UpdateInvoiceList(res);
                downloadDialog.dismiss();
            }
        });


        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    } // 开票类型

    /**
     * Multi-line entry of project numbers, opened from the invoice dialog. Confirm normalises the
     * text the same way as modifyInput and asks GetInvoiceNoByIDS for the matching projects.
     */
    public void showEditDialog(String title, String hint) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();


        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE leaves
        // both flags off, so the text box can take focus and the keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // The window resizes for the keyboard; showSoftInput below opens it explicitly.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.setContentView(R.layout.dialog_office_audit_remark);
        EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        //自动打开软键盘
        editResult.setFocusable(true);
        // Focus is requested first because showSoftInput opens the keyboard for the focused box.
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        editResult.setHint(hint);
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);

        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden through the dialog's focused view before the dialog
                // closes.
                InputMethodManager immHide = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                immHide.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏软键盘
                KeywordReqRes keywordReq = new KeywordReqRes();
                // Example: "A B(1)" followed by a new line "C" becomes "AB（1）|C|".
                keywordReq.setKeyword(editResult.getText().toString().replace(" ", "").replace("(", "（").replace(")", "）").replace("\n", "|") + "|");
                mPresenter.GetInvoiceNoByIDS(keywordReq);
                downloadDialog.dismiss();
            }
        });

        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager immHide = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                immHide.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏软键盘
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Date picker for the invoice dialog: year, month and day only, starting at the view's current
     * value and writing the pick back as yyyy-MM-dd.
     */
    private void showTime(CaptionSelectView tvTime) {
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setValue(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//是否显示标签
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvTime.getValue()))
                .setLineSpacingMultiplier((float) 2.0)
                .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择日期")
                .setDecorView(null)
                .isDialog(true)
                .build();

        //弹出框位置
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        // The picker sits at the bottom at full width, for both its container and its dialog
        // window.
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Dialog dialog = pvTime.getDialog();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        pvTime.show();
    }

    /**
     * Opens the dictionary list that matches dict_type. The lists are filled by get_dict_ok; while
     * the matching list is empty the tap does nothing.
     */
    private void addDictDataListener(final CaptionSelectView selectView, final String dict_type) {

        selectView.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dict_type.equals("Billing_type") ) {
                    if(dictEntityList4.size()>0){
                        showSelectorDialog(dictEntityList4, selectView, dict_type);
                    }
                } else if (dict_type.equals("所在地区") ) {
                    if(dictEntityList1.size()>0){
                        showSelectorDialog(dictEntityList1, selectView, dict_type);
                    }
                } else if (dict_type.equals("收款账户")) {
                    if(dictEntityList2.size()>0){
                        showSelectorDialog(dictEntityList2, selectView, dict_type);
                    }
                } else if (dict_type.equals("营销结算账户")) {
                    if(dictEntityList3.size()>0){
                        showSelectorDialog(dictEntityList3, selectView, dict_type);
                    }
                }


            }
        });

    }

    /**
     * Both branches build the same items, dict_sort as id and label as name; a pick writes them
     * into the view's value and vid.
     */
    private void showSelectorDialog(List<DictEntity> Entitys, final CaptionSelectView selectView, String dict_type) {
        List<ListItem> items = new ArrayList<>();
        if(dict_type =="Billing_type"){
            for (DictEntity o : Entitys) {
                items.add(new ListItem(o.getDict_sort()+"", o.getDict_label(), false));
            }
        }else{
            for (DictEntity o : Entitys) {
                items.add(new ListItem(o.getDict_sort()+"", o.getDict_label(), false));
            }
        }

        final ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectView.setValue(items.get(position).getName());
                selectView.setVid(items.get(position).getId());
                dialog.dismiss();
                // Picking an invoicing type shows the buyer block with the same captions as
                // modifyInput when the name contains 公司, and hides it otherwise.
                if(dict_type =="Billing_type"){
                    // 判断选中公司 显示隐藏公司信息
                    if(items.get(position).getName().contains("公司")) {
                        llInvoice.setVisibility(View.VISIBLE);
                        ciComAddr.setCaption("单位地址");
                        ciComAddr.setHint("请输入购买方单位地址");
                        ciComTel.setCaption("联系电话");
                        ciComTel.setHint("请输入购买方单位电话");
                        ciComBankName.setCaption("开户支行");
                        ciComBankName.setHint("请输入购买方开户支行");
                        ciComAccount.setCaption("开户账号");
                        ciComAccount.setHint("请输入购买方开户账号");

                    }else{
                        llInvoice.setVisibility(View.GONE);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Sets the keyboard state of the activity window; searchDialog calls it with false each time
     * it closes.
     */
    private void setSoftInputMode(boolean isShow) {
        // 设置页面软键盘的显示状态
        if (isShow) {
            if (getActivity().getWindow() !=null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            if (getActivity().getWindow() !=null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

        }
    }

    /**
     * Invoice search in a full-screen dialog. It lists invoices at once with an empty keyword and
     * searches on the keyboard search key; a picked result fills every buyer field, while confirm
     * puts the typed text into the view that opened it.
     */
    public void searchDialog(final CaptionSearchView captionSearchView) {
        if (mSearchDialog == null) {
            mSearchDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }

        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_map_search, null);
        final  EditText etKeyword = root.findViewById(R.id.etKeyword);

        View img_close = root.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        RecyclerView rvResult = root.findViewById(R.id.rvResult);
        TextView tvSearch = root.findViewById(R.id.tvSearch);

        final RelativeLayout rl_search = root.findViewById(R.id.rl_search);
        rl_search.setAlpha(0.8f);
        tvSearch.setText("确定");

        // A new adapter per call; getInvoiceList_scan_ok fills whichever one is current.
        mProjectSearchAdapter= new ProjectSearchAdapter(getActivity(),null);
        rvResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvResult.setHasFixedSize(true);
        ((SimpleItemAnimator) rvResult.getItemAnimator()).setSupportsChangeAnimations(false);
        rvResult.setAdapter(mProjectSearchAdapter);
        mProjectSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick fills the invoice amount and all buyer fields of the open invoice dialog,
                // not only the view that opened the search.
                InvoiceEntity invoice = mProjectSearchAdapter.getData().get(position);

                csKPJE.setValue(invoice.getTaxes_included() + "");

                ciTiketCompany.setValue(StringUtils.getString(invoice.getInvoice_name()));
                ciTaxNum.setValue(StringUtils.getString(invoice.getInvoice_num()));
                ciComAddr.setValue(StringUtils.getString(invoice.getInvoice_addr()));
                ciComTel.setValue(StringUtils.getString(invoice.getInvoice_tel()));
                ciComBankName.setValue(StringUtils.getString(invoice.getInvoice_bank()));
                ciComAccount.setValue(StringUtils.getString(invoice.getInvoice_account()));


                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        // The empty keyword makes the first list appear without typing.
        KeywordReqRes keywordReq = new KeywordReqRes();
        keywordReq.setKeyword("");
        mPresenter.GetInvoiceList(keywordReq);

        root.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm takes the typed text as it is, without searching.
                String result = etKeyword.getText().toString();
                captionSearchView.setValue(result + "");
                setSoftInputMode(false);
                KeyboardUtils.hideKeyboard(getActivity(), etKeyword);
                mSearchDialog.dismiss();
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showProgress("正在努力检索...");
                    String result = etKeyword.getText().toString();
                    KeywordReqRes keywordReq = new KeywordReqRes();
                    keywordReq.setKeyword(result);
                    mPresenter.GetInvoiceList(keywordReq);
                    return true;
                }
                return false;
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        mSearchDialog.setContentView(root);
        Window dialogWindow = mSearchDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The window is as wide and as tall as the display.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = getResources().getDisplayMetrics().heightPixels; // 高度
        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mSearchDialog.show();
    }


    // 获取PopupWindow实例
    private void getPopupWindow() {
        // An existing popup is only dismissed here; the caller's showAsDropDown then shows it
        // again.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    public void initPopuptWindow() {
        this.popupWindow_view = View.inflate(getActivity(), R.layout.fragment_filtrate_list, null);
        // 800 pixels wide, as tall as its content, and focusable through the third argument.
        this.popupWindow = new PopupWindow(this.popupWindow_view, 800, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        //必须设置为true，popupwindow才可以获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        TextView tv_reset = (TextView) popupWindow_view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) popupWindow_view.findViewById(R.id.tv_confirm);
        RecyclerView recycler_person = (RecyclerView) popupWindow_view.findViewById(R.id.recycler_person);

        // Rows are bound by the inner OfficeFiltrateAdapter over filtrateEntityList.
        mFiltrateAdapter = new OfficeFiltrateAdapter(filtrateEntityList);
        recycler_person.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler_person.setNestedScrollingEnabled(false);
        recycler_person.setAdapter(mFiltrateAdapter);
        mFiltrateAdapter.notifyDataSetChanged();

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three id lists become comma-joined strings with a trailing comma, which is
                // trimmed below. Manager entries with user_id 0 are skipped. Undertaker and
                // docking entries with user_id 0 or id -2 are skipped.
                user_id = "";
                business_docking_id = "";
                project_undertaker_id = "";
                for (int i = 0; i < mPersonList.size(); i++) {
                    if (mPersonList.get(i).getUser_id() == 0) {
                        continue;
                    } else {
                        user_id= user_id + mPersonList.get(i).getUser_id() + ",";
                    }
                }
                for (int i = 0; i < undertakeList.size(); i++) {
                    if (undertakeList.get(i).getUser_id() == 0 || undertakeList.get(i).getId() == -2) {
                        continue;
                    } else {
                        project_undertaker_id= project_undertaker_id + undertakeList.get(i).getUser_id() + ",";
                    }
                }
                for (int i = 0; i < dockList.size(); i++) {
                    if (dockList.get(i).getUser_id() == 0 || dockList.get(i).getId() == -2) {
                        continue;
                    } else {
                        business_docking_id= business_docking_id + dockList.get(i).getUser_id() + ",";
                    }
                }
                if (!StringUtils.getString(user_id).equals("")) {
                    user_id = user_id.substring(0, user_id.length() - 1);
                    // user_id starts from "" on each confirm, so "5,7," is cut to "5,7". Any
                    // "null" text is still removed.
                    user_id = user_id.replace("null", "");
                }
                if (!StringUtils.getString(project_undertaker_id).equals("")) {
                    project_undertaker_id = project_undertaker_id.substring(0, project_undertaker_id.length() - 1);
                    project_undertaker_id = project_undertaker_id.replace("null", "");
                }
                if (!StringUtils.getString(business_docking_id).equals("")) {
                    business_docking_id = business_docking_id.substring(0, business_docking_id.length() - 1);
                    business_docking_id = business_docking_id.replace("null", "");
                }
                // The joined ids become the results of the manager_id, business_docking_id and
                // project_undertaker_id rows, matched by key.
                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    if (filtrateEntityList.get(i).getKey().equals("manager_id")) {
                        filtrateEntityList.get(i).setResult(user_id);
                    } else if (filtrateEntityList.get(i).getKey().equals("business_docking_id")) {
                        filtrateEntityList.get(i).setResult(business_docking_id);
                    } else if (filtrateEntityList.get(i).getKey().equals("project_undertaker_id")) {
                        filtrateEntityList.get(i).setResult(project_undertaker_id);
                    }
                }
                // Checked rows must hold a value for their css_class: select_user and str-type
                // shuru need a result, num, num-type shuru and datetime need both ends, and amount
                // needs one end nonzero. A failure shows a toast and leaves the popup open.
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    if (mFiltrateAdapter.getData().get(i).isSelect()) {
                        if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_str")) {
                            // A range row (type above 0) holds its picks in the start/end numbers.
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")
                                    && mFiltrateAdapter.getData().get(i).getStart_num() == 0 && mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_user")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("amount")) {
                                if (mFiltrateAdapter.getData().get(i).getStart_num() == 0 && mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                    ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                        }  else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("str")) {
                                if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                    ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            }  else if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("num")) {
                                if (mFiltrateAdapter.getData().get(i).getStart_num() == 0) {
                                    ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                                if (mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                    ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("num")) {
                            if (mFiltrateAdapter.getData().get(i).getStart_num() == 0) {
                                ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                            if (mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("datetime")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getStart_time()).equals("")) {
                                ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getEnd_time()).equals("")) {
                                ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        }
                    }
                    // This range check covers every row, checked or not; for example start 100 and
                    // end 50 stop the confirm.
                    if(mFiltrateAdapter.getData().get(i).getStart_num()>mFiltrateAdapter.getData().get(i).getEnd_num()){
                        ToastUtil.showShortToast("结束值不能小于初始值");
                        return;
                    }
                }

                KeyboardUtils.hideKeyboard(getActivity(), tv_confirm);
                // Reloads page 1 with the checked rows; the popup closes only on this path.
                onRefresh(mSmartRefresh);

                // The id strings are also reset to "" after a successful confirm.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    user_id = "";
                    business_docking_id = "";
                    project_undertaker_id = "";
                }
            }
        });
        // Reset clears the picks and ids, keeps only the add placeholders and unchecks every row.
        // Values typed into rows stay, but unchecked rows are not sent, and the list is not
        // reloaded.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectUserDeptList.clear();
                selectUndertakeList.clear();
                selectDockingList.clear();

                Iterator<biz_survey_byEntity> it = mPersonList.iterator();
                Iterator<biz_survey_byEntity> it_f = undertakeList.iterator();
                Iterator<biz_survey_byEntity> it_f1 = dockList.iterator();

                while (it.hasNext()) {
                    biz_survey_byEntity x = it.next();
                    if (x.getId() != -1) {
                        it.remove();
                    }
                }
                while (it_f.hasNext()) {
                    biz_survey_byEntity x = it_f.next();
                    if (x.getId() != -1) {
                        it_f.remove();
                    }
                }
                while (it_f1.hasNext()) {
                    biz_survey_byEntity x = it_f1.next();
                    if (x.getId() != -1) {
                        it_f1.remove();
                    }
                }
                business_docking_id = "";
                project_undertaker_id = "";
                user_id = "";
                popupWindow.update();
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    mFiltrateAdapter.getData().get(i).setSelect(false);
                }
                mFiltrateAdapter.notifyDataSetChanged();
                if(mPersonAdapter!=null){
                    mPersonAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * A tap on the error or no-data view reloads page 1.
     */
    @Override
    public void initListeners() {
        View.OnClickListener onRetryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(onRetryClickListener);
        mNoDataView.setOnClickListener(onRetryClickListener);

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off around the initList call and back on once it returns;
        // project_list_error moves pageno back if that page fails.
        mSmartRefresh.setEnabled(false);
        pageno = pageno + 1;
        initList();
        mSmartRefresh.setEnabled(true);
    }

    // 加载数据
    public void initList() {

        // Ten rows per page, with the current keyword, sort order and page number.
        PageReqRes pagePeropertyEntity = new PageReqRes();
        pagePeropertyEntity.setKeyword(mKeyword);
        pagePeropertyEntity.setOrder(mSort);
        pagePeropertyEntity.setPage(pageno);
        pagePeropertyEntity.setPagesize(10);

        // Checked rows are added only when at least one row holds a value.
        List<FiltrateEntity> biz_searchRuleReqs_list = new ArrayList<>();
        biz_searchRuleReqs_list.clear();

            if (!isData()) {
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    if (mFiltrateAdapter.getData().get(i).isSelect()) {
                        biz_searchRuleReqs_list.add(mFiltrateAdapter.getData().get(i));
                    }
                }
            }
            // Status DWC asks project_list with status 0; 已收费 and 待收费 ask revenue_list with
            // is_complete true or false; any other status asks project_list with mStatus. When no
            // row holds a value, null is passed instead of the filter list.
            if (mStatus.equals("DWC")) {
                pagePeropertyEntity.setStatus("0");
                if (isData()) {
                    mPresenter.project_list(pagePeropertyEntity, null);
                } else {
                    mPresenter.project_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }
            }else if(mAction==Constants.BillAction.已收费){
                // The "result" argument is a revenue batch code; when no row holds a value and the
                // code is not empty, it is sent as a revenue_code rule placed first.
                String revenue_batch_id = getArguments().getString("result");
                pagePeropertyEntity.setStatus(mStatus);
                pagePeropertyEntity.setIs_complete(true);
                if (isData()) {
                    if (!revenue_batch_id.equals("")) {
                        biz_searchRuleReqs_list.add(0,new FiltrateEntity("筛选项目",true,"revenue_code", "-2", null, null, 0.0, 0.0,
                                "select_str", "", revenue_batch_id, "-2"));
                        mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                    }
                    else{
                        mPresenter.revenue_list(pagePeropertyEntity, null);
                    }
                }else {
                    mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }

            }else if(mAction==Constants.BillAction.待收费){
                // Same as the branch above, with is_complete false.
                String revenue_batch_id = getArguments().getString("result");
                pagePeropertyEntity.setStatus(mStatus);
                pagePeropertyEntity.setIs_complete(false);
                if (isData()) {
                    if (!revenue_batch_id.equals("")) {
                        biz_searchRuleReqs_list.add(0,new FiltrateEntity("筛选项目",true,"revenue_code", "-2", null, null, 0.0, 0.0,
                                "select_str", "", revenue_batch_id, "-2"));
                        mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                    }
                    else{
                        mPresenter.revenue_list(pagePeropertyEntity, null);
                    }
                }else {
                    mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }
            } else {
                pagePeropertyEntity.setStatus(mStatus);
                if (isData()) {
                    mPresenter.project_list(pagePeropertyEntity, null);
                } else {
                    mPresenter.project_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }
            }
    }

    // true when no filter item holds a value
    public boolean isData() {
        // Rows count even when unchecked. Example: an amount row with 0 and 0 is empty, a datetime
        // row with only a start time is not, and a select_str row with a result is not.
        boolean isdata = true;
        // With no popup adapter there are no rows yet, so the answer stays true.
        if (mFiltrateAdapter != null) {
            for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_str")) {
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")
                            || mFiltrateAdapter.getData().get(i).getStart_num() != 0 || mFiltrateAdapter.getData().get(i).getEnd_num() != 0) {
                        isdata = false;
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_user")) {
                    if (!StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                        isdata = false;
                    }
                }  else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("amount")) {
                    if (mFiltrateAdapter.getData().get(i).getStart_num() != 0 || mFiltrateAdapter.getData().get(i).getEnd_num() != 0) {
                        isdata = false;
                    }
                }  else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("str")) {
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                        isdata = false;
                    }
                }else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {
                    if (mFiltrateAdapter.getData().get(i).getList_class().equals("num")) {
                        if(mFiltrateAdapter.getData().get(i).getStart_num() != 0){
                            isdata = false;
                        }
                        if(mFiltrateAdapter.getData().get(i).getEnd_num() != 0){
                            isdata = false;
                        }
                    } else {
                        if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                            isdata = false;
                        }
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("num")) {
                    if(mFiltrateAdapter.getData().get(i).getStart_num() != 0){
                        isdata = false;
                    }
                    if(mFiltrateAdapter.getData().get(i).getEnd_num() != 0){
                        isdata = false;
                    }
                }else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("datetime")) {
                    if (!StringUtils.getString(mFiltrateAdapter.getData().get(i).getStart_time()).equals("") || !StringUtils.getString(mFiltrateAdapter.getData().get(i).getEnd_time()).equals("")) {
                        isdata = false;
                    }
                }
            }
        }
        return isdata;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shake listener is used in actions 11 and 21, and pause and resume mirror each other.
        if (mAction == Constants.BillAction.已收费 | mAction == Constants.BillAction.待收费) {
            mShakeUtils.onResume();
        }
        // Resuming resets the running row number, so the next landscape page received is numbered
        // from 1.
        num = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAction == Constants.BillAction.已收费 | mAction == Constants.BillAction.待收费) {
            mShakeUtils.onPause();
        }
    }

    /**
     * Handles one page of rows. Billing actions in landscape number the rows and fill the table;
     * every other case fills the main list. Page 1 replaces the rows, and a later page appends or
     * ends load-more when empty. The total then goes to onRefreshCountListener.
     */
    @Override
    public void project_lists(List<BizProjectReqRes> objects, List<FiltrateEntity> objectslist, int mCount) {
        mSmartRefresh.finishRefresh();
        // An empty filter list, or any once the popup holds its rows, keeps the previous filters.
        if (objectslist.size() > 0 && mFiltrateAdapter == null) {
            filtrateEntityList = objectslist;
        }

        // Billing in landscape goes to the table; billing in portrait and every other action go to
        // the main list.
        if (mAction == Constants.BillAction.已收费 | mAction == Constants.BillAction.待收费) {
            if (isHorizontalScreen) {

                // Numbers continue across pages: with ten rows each, page 1 is indexed 1 to 10 and
                // page 2 11 to 20, unless num was reset in between.
                for (int i = 0; i < objects.size(); i++) {
                    BizProjectReqRes bizProjectReqRes = objects.get(i);
                    num++;
                    bizProjectReqRes.setIndex(StringUtils.getString(num));
                }

                if (pageno == 1) {
                    // A blank row is put at index 0, ahead of page 1's numbered rows.
                    objects.add(0, new BizProjectReqRes());
                    mProjectListContentAdapter.setNewData(objects);
                    mProjectListContentAdapter.setEnableLoadMore(true);
                } else {
                    if (objects.size() > 0) {
                        mProjectListContentAdapter.addData(objects);
                        mProjectListContentAdapter.loadMoreComplete();
                        mProjectListLeftContentAdapter.loadMoreComplete();
                        //还原之前的视图
                        for (int i = 0; i < tableEntityList.size(); i++) {
                            // New rows of a later page take each header's current state, so they
                            // match the rows already shown.
                            if (tableEntityList.get(i).getSelect() == 0) {
                                setSelectData(i, objects, 0);
                            } else if (tableEntityList.get(i).getSelect() == 2) {
                                setSelectData(i, objects, 2);
                            } else if (tableEntityList.get(i).getSelect() == 1) {
                                setSelectData(i, objects, 1);
                            }
                        }

                    } else {
                        // An empty later page ends load-more in both panes.
                        mProjectListContentAdapter.loadMoreEnd(true);
                        mProjectListLeftContentAdapter.loadMoreEnd(true);
                    }
                }

                mProjectListLeftContentAdapter.notifyDataSetChanged();
                mProjectListContentAdapter.notifyDataSetChanged();

            } else {
                if (pageno == 1) {
                    mAdapter.getData().clear();

                    mAdapter.setNewData(objects);
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.notifyDataSetChanged();

                    mAdapter.setLoadMoreView(new CustomLoadMoreView());
                } else {
                    mAdapter.setLoadMoreView(new CustomLoadMoreView());
                    if (objects.size() > 0) {
                        mAdapter.addData(objects);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else {
            if (pageno == 1) {
                mAdapter.getData().clear();

                mAdapter.setNewData(objects);
                mAdapter.setEnableLoadMore(true);
                mAdapter.notifyDataSetChanged();

                mAdapter.setLoadMoreView(new CustomLoadMoreView());
            } else {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());

                if (objects.size() > 0) {
                    mAdapter.addData(objects);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

        if (onRefreshCountListener != null) {
            onRefreshCountListener.onRefresh(mCount);
        }

        // The no-data view is set on the main adapter, and only while a refresh is still in
        // progress.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            if (objects.size() == 0)
                mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Same as the three-argument version but without the count. It sets the load-more view before
     * choosing replace or append and tells onRefreshCountListener nothing.
     */
    @Override
    public void project_lists(List<BizProjectReqRes> objects, List<FiltrateEntity> objectslist) {
        mSmartRefresh.finishRefresh();

        if (objectslist.size() > 0 && mFiltrateAdapter == null) {
            filtrateEntityList = objectslist;
        }

        if (mAction == Constants.BillAction.已收费 | mAction == Constants.BillAction.待收费) {
            if (isHorizontalScreen) {

                for (int i = 0; i < objects.size(); i++) {
                    BizProjectReqRes bizProjectReqRes = objects.get(i);
                    num++;
                    bizProjectReqRes.setIndex(StringUtils.getString(num));
                }

                if (pageno == 1) {
                    objects.add(0, new BizProjectReqRes());
                    mProjectListContentAdapter.setNewData(objects);
                    mProjectListContentAdapter.setEnableLoadMore(true);
                } else {
                    if (objects.size() > 0) {
                        mProjectListContentAdapter.addData(objects);
                        mProjectListContentAdapter.loadMoreComplete();
                        mProjectListLeftContentAdapter.loadMoreComplete();
                        //还原之前的视图
                        for (int i = 0; i < tableEntityList.size(); i++) {
                            if (tableEntityList.get(i).getSelect() == 0) {
                                setSelectData(i, objects, 0);
                            } else if (tableEntityList.get(i).getSelect() == 2) {
                                setSelectData(i, objects, 2);
                            } else if (tableEntityList.get(i).getSelect() == 1) {
                                setSelectData(i, objects, 1);
                            }
                        }

                    } else {
                        mProjectListContentAdapter.loadMoreEnd(true);
                        mProjectListLeftContentAdapter.loadMoreEnd(true);
                    }
                }

                mProjectListLeftContentAdapter.notifyDataSetChanged();
                mProjectListContentAdapter.notifyDataSetChanged();

            } else {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());

                if (pageno == 1) {
                    mAdapter.getData().clear();

                    mAdapter.setNewData(objects);
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (objects.size() > 0) {
                        mAdapter.addData(objects);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());

            if (pageno == 1) {
                mAdapter.getData().clear();

                mAdapter.setNewData(objects);
                mAdapter.setEnableLoadMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                if (objects.size() > 0) {
                    mAdapter.addData(objects);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            if (objects.size() == 0)
                mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * A failed later page moves pageno back so the next load-more asks for it again; page 3
     * failing returns pageno to 2. A failure during refresh clears the list and shows the no-data
     * view.
     */
    @Override
    public void project_list_error() {
        mSmartRefresh.finishRefresh();
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
        }
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            mAdapter.getData().clear();
            mAdapter.setEmptyView(mNoDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists people for reassignment. Single mode updates this project at once; batch mode, from a
     * long click, asks for confirmation and then sends project_id -1 with the current status.
     */
    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> objects, final int projectId, BizProjectReqRes bizProjectReq) {
        final List<ListItem> items = new ArrayList<>();
        ListItem item;
        for (SurveyPersonEntity projectListRes : objects) {
            // Group leaders get (组长) after their names; the item id is the person id later sent as
            // user_id.
            item = new ListItem(projectListRes.getId(), projectListRes.getReal_name() + (projectListRes.isIs_group_leader() ? "(组长)" : ""), false, projectListRes.getWork_no(), projectListRes.getHead_portrait(), projectListRes.getSex());
            items.add(item);
        }

        final BizProjectPersonnelReqRes request = new BizProjectPersonnelReqRes();
        // The list is also stored as JSON in preferences through setNameList.
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));

        final ListSelectHeadDialog dialog = new ListSelectHeadDialog(getActivity(), mActionType(bizProjectReq, isOnclick), items, "name", true, false);
        dialog.setInputVisibility(true);

        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                request.setProject_id(projectId);
                // Personnel type from mAction: 1 to 3 give 2, 4 and 5 give 1, 6 gives 3; any other
                // action leaves the type unset.
                switch (mAction) {
                    case 1:
                    case 2:
                    case 3:
                        request.setType(2);
                        break;
                    case 4:
                    case 5:
                        request.setType(1);
                        break;
                    case 6:
                        request.setType(3);
                        break;
                }

                if (isOnclick) {
                    // Integer.parseInt needs a numeric id and throws on anything else.
                    request.setUser_id(Integer.parseInt(items.get(position).getId()));
                    request.setStatus("");

                    mPresenter.updatePersonnel(request);/*修改负责人*/
                    dialog.dismiss();
                } else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("当前进行批量操作转交给" + items.get(position).getName() + "请确认是否操作")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();

                                    request.setProject_id(-1);
                                    request.setUser_id(Integer.parseInt(items.get(position).getId()));
                                    request.setStatus(mStatus);

                                    mPresenter.updatePersonnel(request);/*修改负责人*/
                                    dialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            }).show();
                }
            }
        });

        dialog.show();

    }

    /*选择处理人方法*/
    public String mActionType(BizProjectReqRes bizProjectReqRes, boolean isONclick) {
        // Builds the chooser title. Example: a long click on a preview at layer 2 gives
        // (批量)请选择预评报告复审负责人; any layer besides 1 to 3 asks for the 撰写 person.
        String mTitle = "";
        if (!isONclick) {
            mTitle = "(批量)";
        }
        // The prefix is kept apart so the archive case below can reuse it.
        String prefix = mTitle;

        String str = "";
        if (bizProjectReqRes.isIs_preview()) {
            str = "预评";
        } else {
            str = "正评";
        }

        switch (bizProjectReqRes.getReviewer_layer()) {
            case 1:
                mTitle += "请选择" + str + "报告初审负责人";
                break;
            case 2:
                mTitle += "请选择" + str + "报告复审负责人";
                break;
            case 3:
                mTitle += "请选择" + str + "报告终审负责人";
                break;
            default:
                mTitle += "请选择" + str + "报告撰写负责人";
        }

        // For action 待出具, to-do status 3 and an archive user equal to the current user, the title
        // asks for an archive hand-over person instead.
        if (mAction == Constants.BillAction.待出具 && bizProjectReqRes.getProject_to_do_status() == 3 && bizProjectReqRes.getArchive_user_id() == StringUtils.toInt(PreferencesManager.getInstance(App.getContext()).getUserId())) {
            mTitle = prefix + "请选择归档转交人员";
        }
        return mTitle;
    }

    /**
     * 获取部门列表
     */
    private void initDeptList(final String dialog, final int requestCode) {
        // Top-level request: parent 0, page 1, no keyword, type 1. The answer comes to
        // dept_user_list with the same tag and request code.
        DeptReq data = new DeptReq();
        data.setParent_id(0);
        data.setPage(1);
        data.setKeyword("");
        data.setType(1);
        mPresenter.dept_user_list(data, dialog, requestCode);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> object, String dialog, int requestCode) {
        // An empty answer only shows a toast; the selector does not open and deptList keeps its
        // old value.
        if (object == null || object.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }

        deptList = object;

        // An empty tag, used by the filter rows, opens the selector in choose mode; "dialog", used
        // by the agent and batch fields, opens it without. This path passes no current picks.
        if (dialog.equals("")) {
            Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) deptList);
            intent.putExtra("chooseMode", true);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) deptList);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Success callbacks here show the server's message and reload page 1.
     */
    @Override
    public void updateUI(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void getAllDataSuccess(String data) {
        // The file name is the text after the last slash, so files/sheet.pdf gives sheet.pdf; with
        // no slash the whole string is used.
        downloadFile(data, StringUtils.getString(data.substring(data.lastIndexOf("/") + 1)));
    }

    @Override
    public void reIssue_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void UpdateInvoiceList_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    /**
     * Joins numbers and ids of the matched projects with commas and trims the last one, so two
     * projects give "P1,P2" and "11,12"; an empty answer leaves the field unchanged.
     */
    @Override
    public void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> data) {
        String ProjectNo = "";
        String vID = "";
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ProjectNo += data.get(i).getProject_no() + ",";
                vID += data.get(i).getProject_id() + ",";
            }

            ProjectNo = ProjectNo.substring(0, ProjectNo.length() - 1);
            vID = vID.substring(0, vID.length() - 1);

            csItemNumber.setValue(ProjectNo);
            csItemNumber.setVid(vID);
        }
    }

    /**
     * Fills the search dialog's list; if no search dialog has been opened yet the results are not
     * shown anywhere.
     */
    @Override
    public void getInvoiceList_scan_ok(List<InvoiceEntity> data) {
        if (mProjectSearchAdapter != null) {
            mProjectSearchAdapter.setNewData(data);
            mProjectSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update_status_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void financial_Delete_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void office_bill_list_ok(List<OfficeBillRes> data) {
        // An empty bill list only shows a toast.
        if (data.size() == 0) {
            ToastUtil.showShortToast("暂无数据");
        } else {
            officeList(data);
        }
    }

    @Override
    public void edit_undertake_docking_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    /**
     * The error callback also shows its message and reloads page 1.
     */
    @Override
    public void edit_undertake_docking_error(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    /**
     * Rebuilds the four dropdown lists from a two-level dictionary. Top-level rows (parent 0) name
     * a group by dict_value, and rows whose parent_id equals that row's id become its choices; a
     * region row with id 7 gathers every row with parent_id 7 into dictEntityList1.
     */
    @Override
    public void get_dict_ok(List<FinanceListEntity> data) {
        // The lists are emptied first, so repeated loads do not duplicate choices.
        dictEntityList1.clear();
        dictEntityList2.clear();
        dictEntityList3.clear();
        dictEntityList4.clear();

        for (int i = 0; i < data.size(); i++) {
            FinanceListEntity objectsbean = data.get(i);
            if (objectsbean.getParent_id() == 0) {

                switch (data.get(i).getDict_value()) {
                    case "marketing_account":
                        //营销账套
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList3.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;
                    case "receiving_account":
                        //收款账套
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList2.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;
                    case "type_of_invoicing":
                        //开票类型
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList4.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;
                    case "region":
                        //地区别号
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList1.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;

                }
            }
        }

    }

    @Override
    public void getError(int type) {
        pageTotal = 10;
    }

    @Override
    public void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> filtrateEntities) {
    }

    @Override
    public void project_list(List<HomeBizProjectReqRes> list, List<FiltrateEntity> filtrateEntities, int project_count) {
    }

    @Override
    public void survey_list(List<ProjectSurveyEntity> list, int type) {
    }

    /**
     * Dialog listing office bills; tapping one opens OfficeInfoActivity with its id and type. Taps
     * outside close the dialog.
     */
    public void officeList(List<OfficeBillRes> list) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_offcie_list);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        RecyclerView recyclerOfficeList = window.findViewById(R.id.recycler_office_list);


        OfficeListAdapter mOfficeListAdapter = new OfficeListAdapter(getActivity(), list);
        recyclerOfficeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerOfficeList.setAdapter(mOfficeListAdapter);
        mRecyclerView.setHasFixedSize(false);

        mOfficeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OfficeInfoActivity.class);
                intent.putExtra("id", mOfficeListAdapter.getItem(position).getId());
                intent.putExtra("actionType", mOfficeListAdapter.getItem(position).getType());
                startActivity(intent);

            }
        });


    }

    /**
     * Downloads into AppJnp under external storage with a three-minute read timeout, then opens
     * the file. Only completion and error act; the other listeners are left empty.
     */
    private void downloadFile(String path, String fileName) {
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/AppJnp/";
        File file = new File(dirPath);
        // mkdir creates one level, the folder itself.
        if (!file.exists()) {
            file.mkdir();
        }
        PRDownloader.download(path, dirPath, fileName)
                .setReadTimeout(180 * 1000)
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
                        OpenFileUtils.openFile(getActivity(), new File(dirPath + "//" + fileName));
                        ToastUtil.showShortToast("下载成功");
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        ToastUtil.showShortToast("下载地址无法访问，保存失败");
                    }
                });
    }


    /**
     * Re-issue choice: tvZp sends type 2 and tvYp type 1, both with the project id; reIssue_ok
     * shows the message and reloads.
     */
    public void confirmInfo(String title, BizProjectReqRes item) {
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);

        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_confirm_info);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvZp = window.findViewById(R.id.tvZp);
        TextView tvYp = window.findViewById(R.id.tvYp);
        TextView tvCancel = window.findViewById(R.id.tvCancel);

        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdReqRes idReqRes = new IdReqRes();
                idReqRes.setId(item.getProject_id());
                idReqRes.setType(2);
                mPresenter.ReIssue(idReqRes);
                downloadDialog.dismiss();
            }
        });
        tvYp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdReqRes idReqRes = new IdReqRes();
                idReqRes.setId(item.getProject_id());
                idReqRes.setType(1);
                mPresenter.ReIssue(idReqRes);
                downloadDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });


    }//项目编号

    // 批量处理财务
    public void batchProcessing(String title, BizProjectReqRes item) {
        // Sets one undertaker and one docking person for every project listed under the row's
        // revenue code. The pickers use request 1003 for the undertaker and 1006 for docking.
        AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);

        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_financial_handling);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        csCJZ = window.findViewById(R.id.csCJZ);
        csDJZ = window.findViewById(R.id.csDJZ);
        csCJZ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList != null && deptList.size() != 0) {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1003);
                } else {
                    initDeptList("dialog", 1003);
                }
            }
        });

        csDJZ.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.SelectData != null) {
                    App.SelectData.clear();
                }
                if (deptList != null && deptList.size() != 0) {
                    Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1006);
                } else {
                    initDeptList("dialog", 1006);
                }
            }
        });

        TextView tvCancel = window.findViewById(R.id.tvCancel);
        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both names are required before anything is sent.
                if (TextUtils.isEmpty(csCJZ.getValue())) {
                    ToastUtil.showShortToast("承接者不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(csDJZ.getValue())) {
                    ToastUtil.showShortToast("对接者不能为空!");
                    return;
                }
                String project_ids = StringUtils.getString(item.getProject_ids());
                String[] idArray = StringUtils.stringAnalytical(project_ids, ",");

                // One request per id. Example: ids 3, 5 and 9 send three requests with index
                // arguments 0, 0 and 2.
                for (int i = 0; i < idArray.length; i++) {
                    UndertakeReqRes res = new UndertakeReqRes();
                    res.setProject_undertaker(csCJZ.getValue());
                    res.setProject_undertaker_id(StringUtils.toInt(csCJZ.getVid()));
                    res.setUndertaker_type(1);
                    res.setProject_id(StringUtils.toInt(idArray[i]));
                    res.setBusiness_docking(csDJZ.getValue());
                    res.setBusiness_docking_id(StringUtils.toInt(csDJZ.getVid()));
                    // only the last request carries its index, the others pass 0
                    mPresenter.edit_undertake_docking(res, idArray.length, i == idArray.length - 1 ? i : 0);
                }


                // Closed at once, before the answers arrive; each answer shows a toast and
                // reloads.
                downloadDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });


    }

    /**
     * Lets the presenter tie its streams to this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK is ignored, so a cancelled picker changes nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 1001) {
            onRefresh(mSmartRefresh);
        } else if (requestCode == 1002) {
            // Filter picks: each list is rebuilt from App.SelectData, and new people go in just
            // before the add placeholder with id 0, so reset later removes them.
            selectUserDeptList.clear();
            List<String> relist = new ArrayList<>();
            for (DeptUserRes deptUserRes : App.SelectData) {
                selectUserDeptList.add(deptUserRes);
                biz_survey_byEntity surveryEntity = new biz_survey_byEntity();
                for (int i = 0; i < mPersonList.size(); i++) {
                    relist.add(mPersonList.get(i).getUser_name());
                }
                // The check matches whole names. Names added earlier in this loop are in relist
                // too, so repeats in App.SelectData are added once.
                if (!relist.contains(deptUserRes.getName())) {
                    surveryEntity.setUser_name(deptUserRes.getName());
                    surveryEntity.setUser_id(deptUserRes.getId());
                    surveryEntity.setId(0);
                    mPersonList.add(mPersonList.size() - 1, surveryEntity);
                }
            }
            // The filter adapter is notified too, so its rows rebind with the new chips.
            mPersonAdapter.notifyDataSetChanged();
            mFiltrateAdapter.notifyDataSetChanged();
        } else if (requestCode == 1011) {
            selectDockingList.clear();
            List<String> relist = new ArrayList<>();
            for (DeptUserRes deptUserRes : App.SelectData) {
                selectDockingList.add(deptUserRes);
                biz_survey_byEntity surveryEntity = new biz_survey_byEntity();
                for (int i = 0; i < dockList.size(); i++) {
                    relist.add(dockList.get(i).getUser_name());
                }
                if (!relist.contains(deptUserRes.getName())) {
                    surveryEntity.setUser_name(deptUserRes.getName());
                    surveryEntity.setUser_id(deptUserRes.getId());
                    surveryEntity.setId(0);
                    dockList.add(dockList.size() - 1, surveryEntity);
                }
            }
            mDockingPersonAdapter.notifyDataSetChanged();
            mFiltrateAdapter.notifyDataSetChanged();
        } else if (requestCode == 1012) {
            selectUndertakeList.clear();
            List<String> relist = new ArrayList<>();
            for (DeptUserRes deptUserRes : App.SelectData) {
                selectUndertakeList.add(deptUserRes);
                biz_survey_byEntity surveryEntity = new biz_survey_byEntity();
                for (int i = 0; i < undertakeList.size(); i++) {
                    relist.add(undertakeList.get(i).getUser_name());
                }
                if (!relist.contains(deptUserRes.getName())) {
                    surveryEntity.setUser_name(deptUserRes.getName());
                    surveryEntity.setUser_id(deptUserRes.getId());
                    surveryEntity.setId(0);
                    undertakeList.add(undertakeList.size() - 1, surveryEntity);
                }
            }
            mUndertakePersonAdapter.notifyDataSetChanged();
            mFiltrateAdapter.notifyDataSetChanged();

        } else if (requestCode == 1003) {
            // Single pickers return a name and a userid; a missing userid gives vid "0".
            csCJZ.setValue(data.getStringExtra("name"));
            csCJZ.setVid("" + data.getIntExtra("userid", 0));
        } else if (requestCode == 1004) {
            ciAgent.setValue(data.getStringExtra("name"));
            ciAgent.setVid("" + data.getIntExtra("userid", 0));
        } else if (requestCode == 1005) {
            // Only a selectMode result is applied. Example: picks P1 and P2 with ids 11 and 12
            // give value "P1,P2" and vid "11,12".
            boolean selectMode = data.getBooleanExtra("selectMode", false);
            if (selectMode) {
                String project_no = "";
                String project_id = "";
                for (BizProjectReqRes s : App.bizProjectReqRes) {
                    project_no = project_no + s.getProject_no() + ",";
                    project_id = project_id + s.getProject_id() + ",";
                }
                project_no = project_no.substring(0, project_no.length() - 1);
                project_id = project_id.substring(0, project_id.length() - 1);
                csItemNumber.setValue(project_no);
                csItemNumber.setVid(project_id);
            }
        } else if (requestCode == 1006) {
            csDJZ.setValue(data.getStringExtra("name"));
            csDJZ.setVid("" + data.getIntExtra("userid", 0));
        } else if (requestCode == 1010) {
            String content = data.getStringExtra("barcode");
            // A scanned code without uniscid= is ignored.
            if (content.contains("uniscid=")) {
                KeywordReqRes keywordReqRes = new KeywordReqRes();
                // Everything after the marker is taken as the tax number, so a code ending in
                // uniscid=ABC123 gives ABC123; it is searched and written into ciTaxNum.
                int j = content.indexOf("uniscid=");
                String baddr = content.substring(j);
                String buyername = baddr.replace("uniscid=", "");
                keywordReqRes.setKeyword(buyername);
                mPresenter.GetInvoiceList(keywordReqRes);
                ciTaxNum.setValue(content.substring(content.indexOf("uniscid=")).replace("uniscid=", ""));

            }
        }
    }

    public String getStatus(String queryStatus) {
        // Maps a status label to its code, 待查勘 "1" through 终止 "14", so 正评初审 gives "7"; any other
        // label gives "".
        String status = "";
        switch (queryStatus) {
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


    @Override
    public ProjectListContract.View createView() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_list;
    }

    /**
     * 项目筛选
     */
    public class OfficeFiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {

        /**
         * Inner adapter of the filter popup. Because it is an inner class, its rows use the
         * fragment's lists, pickers and mFiltrateAdapter directly.
         */
        public OfficeFiltrateAdapter(int layoutResId) {
            super(layoutResId);
        }
        public OfficeFiltrateAdapter(List<FiltrateEntity> list) {
            super(R.layout.item_filtrate, list);
        }

        /**
         * Binds one filter row: clears recycled state, sets the checkbox, builds the person or
         * chip list for its key, attaches the time and number inputs, picks the visible input
         * group by css_class, and labels the condition type.
         */
        @Override
        protected void convert(BaseViewHolder helper, final FiltrateEntity item) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_person);
            final TextView start_time = helper.getView(R.id.tv_start_time);
            final TextView end_time = helper.getView(R.id.tv_end_time);
            final TextView tvStartSelect = helper.getView(R.id.tv_start_selected);
            final TextView tvEndSelect = helper.getView(R.id.tv_end_selected);
            final EditText edit_money = helper.getView(R.id.edit_money);
            final EditText tv_min_money = helper.getView(R.id.tv_min_money);
            final EditText tv_max_money = helper.getView(R.id.tv_max_money);

            final CheckBox chkSelect = helper.getView(R.id.chkSelect);
            // Holder views are reused from other rows, so the earlier binds' watchers are removed
            // and texts are reset to their blank defaults (the single box to this item's result)
            // on every bind.
            for (EditText editText : new EditText[]{edit_money, tv_min_money, tv_max_money}) {
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
            }
            start_time.setText("开始时间");
            end_time.setText("结束时间");
            tv_min_money.setText("");
            tv_max_money.setText("");
            tvStartSelect.setText("");
            tvEndSelect.setText("");
            edit_money.setText(item.getResult());

            // The old listener is removed before setChecked, so restoring the state does not write
            // into the item the view showed before.
            chkSelect.setOnCheckedChangeListener(null);
            chkSelect.setChecked(item.isSelect());
            chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
            });

            // Each person row builds a new adapter over its shared list. Tapping the id -1
            // placeholder opens the selector in choose mode with the current picks; tapping a
            // person asks before removing them.
            if (item.getCss_class().equals("select_user") && item.getKey().equals("manager_id")) {
                mPersonAdapter = new SurveryByAdapter(mPersonList);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mPersonAdapter);
                mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        if (mPersonAdapter.getItem(position).getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            // Without a department list it is fetched first, and the selector
                            // opens from dept_user_list.
                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectUserDeptList);
                                intent.putExtra("chooseMode", true);
                                startActivityForResult(intent, 1002);
                            } else {
                                initDeptList("", 1002);
                            }
                        } else {
                            InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Removes the first entry with the same user_id and stops the
                                    // loop at once, so it never continues over the changed list.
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
                            dialog.show();
                        }
                    }
                });
            }

            // Docking row: same behaviour as the manager row, over dockList and selectDockingList.
            if (item.getCss_class().equals("select_user") && item.getKey().equals("business_docking_id")) {//项目对接人筛选
                mDockingPersonAdapter = new SurveryByAdapter(dockList);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mDockingPersonAdapter);
                mDockingPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        if (mDockingPersonAdapter.getItem(position).getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectDockingList);
                                intent.putExtra("chooseMode", true);
                                // The docking row uses request code 1011, the undertaker row 1012.
                                startActivityForResult(intent, 1011);
                            } else {
                                initDeptList("", 1011);
                            }
                        } else {
                            InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    for (biz_survey_byEntity entity : dockList) {
                                        if (entity.getUser_id() == mDockingPersonAdapter.getItem(position).getUser_id()) {
                                            dockList.remove(entity);
                                            selectDockingList.remove(position);
                                            break;
                                        }
                                    }
                                    mDockingPersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();

                                }
                            });
                            dialog.show();
                        }
                    }
                });

            }

            // Undertaker row: same behaviour, over undertakeList and selectUndertakeList with
            // request 1012.
            if (item.getCss_class().equals("select_user") && item.getKey().equals("project_undertaker_id")) {//项目承接人筛选
                mUndertakePersonAdapter = new SurveryByAdapter(undertakeList);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mUndertakePersonAdapter);
                mUndertakePersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        if (mUndertakePersonAdapter.getItem(position).getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectUndertakeList);
                                intent.putExtra("chooseMode", true);
                                startActivityForResult(intent, 1012);
                            } else {
                                initDeptList("", 1012);
                            }
                        } else {
                            InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    for (biz_survey_byEntity entity : undertakeList) {
                                        if (entity.getUser_id() == mUndertakePersonAdapter.getItem(position).getUser_id()) {
                                            undertakeList.remove(entity);
                                            selectUndertakeList.remove(position);
                                            break;
                                        }
                                    }
                                    mUndertakePersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();


                                }
                            });
                            dialog.show();
                        }
                    }
                });


            }


            // Status chips: each |-separated piece of list_class becomes a chip; each tap toggles
            // one and rebuilds the result from the selected chips.
            if (item.getCss_class().equals("select_str") && item.getKey().equals("pj_status")) {//结案状态筛选
                final List<ListItem> listItems = new ArrayList<>();
                String[] lists = StringUtils.stringAnalytical(item.getList_class(), "|");
                for (String list : lists) {
                    listItems.add(new ListItem(list, list));
                }
                mSelectStatusAdapter = new SelectStatusAdapter(listItems);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mSelectStatusAdapter);

                mSelectStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        String name = mSelectStatusAdapter.getData().get(position).getName();
                        // The id is the text after the first comma, so a chip named 待查勘,1 gives 1.
                        int ii = name.substring(0, name.indexOf(",")).length();
                        String ss = name.substring(ii + 1, name.length());


                        setSelectMore(position, listItems, mSelectStatusAdapter);
                        if (listItems.get(position).isSelected()) {
                            listItems.get(position).setId(ss);
                        }
                        // Example: with the chips for 1 and 2 selected the result is "1,2"; with
                        // none selected it is "".
                        String sss = "";
                        for (int j = 0; j < listItems.size(); j++) {
                            if (listItems.get(j).isSelected()) {
                                sss += listItems.get(j).getId() + ",";
                            }
                        }
                        if (!sss.equals("")) {
                            sss = sss.substring(0, sss.length() - 1);
                        }
                        item.setResult(sss);
                    }
                });
            }

            // Other select_str rows work the same way, each with its own chips.
            if (item.getCss_class().equals("select_str") && !item.getKey().equals("pj_status")) {//管辖区等其他下拉项筛选
                final List<ListItem> listItems2 = new ArrayList<>();
                String[] strings = StringUtils.stringAnalytical(item.getList_class(), "|");
                for (String string : strings) {
                    listItems2.add(new ListItem(string, string));
                }

                mSelectRegionAdapter = new SelectStatusAdapter(listItems2);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mSelectRegionAdapter);

                mSelectRegionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        String name = ((ListItem) adapter.getData().get(position)).getName();
                        int ii = name.substring(0, name.indexOf(",")).length();
                        String ss = name.substring(ii + 1, name.length());

                        setSelectMore(position, listItems2, (SelectStatusAdapter) adapter);
                        if (listItems2.get(position).isSelected()) {
                            listItems2.get(position).setId(ss);
                        }

                        String sss = "";
                        for (int j = 0; j < listItems2.size(); j++) {
                            if (listItems2.get(j).isSelected()) {
                                sss += listItems2.get(j).getId() + ",";
                            }
                        }

                        if (!sss.equals("")) {
                            sss = sss.substring(0, sss.length() - 1);
                        }
                        item.setResult(sss);
                    }
                });
            }
            // Each time label opens the picker for its own end of the range.
            helper.getView(R.id.tv_start_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(start_time, null, item);
                }
            });
            helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(null, end_time, item);
                }
            });
            // Every edit of the single box is stored as the row's result.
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
                    // Blank text leaves the earlier start number in place; any other text is
                    // converted with convertToDouble.
                    if (!tv_min_money.getText().toString().trim().equals("")) {
                        item.setStart_num(StringUtils.convertToDouble(tv_min_money.getText().toString(), 2015));
                    }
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
                    // Same rule for the end number: blank text keeps the earlier value.
                    if (!tv_max_money.getText().toString().trim().equals("")) {
                        item.setEnd_num(StringUtils.convertToDouble(tv_max_money.getText().toString(), 2015));
                    }
                }
            };
            tv_max_money.addTextChangedListener(maxWatcher);
            tv_max_money.setTag(maxWatcher);
            helper.setText(R.id.tv_title, item.getTitle());
            // The visible input group depends on css_class.
            switch (item.getCss_class()) {
                case "datetime":
                    helper.setVisible(R.id.lin_time, true);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    break;

                case "select_user":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    break;

                case "select_str":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    // A type above 0 switches the row to two wheel selectors built from
                    // list_class; 0 or below shows the chips.
                    select_str = Integer.parseInt(item.getType());
                    if (select_str > 0) {
                        helper.setVisible(R.id.lin_select, true);
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.recycler_person, false);
                        final String[] index = StringUtils.stringAnalytical(item.getList_class(), ",0123456789|");
                        tvStartSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tvStartSelect, null, index, item);
                            }
                        });
                        tvEndSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(null, tvEndSelect, index, item);
                            }
                        });
                    } else {
                        helper.setGone(R.id.lin_select, false);
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.recycler_person, true);
                    }
                    break;

                // A type above 0 shows the min and max boxes; otherwise the single box.
                case "shuru":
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

                case "amount":
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setVisible(R.id.lin_money, true);
                    helper.setGone(R.id.lin_select, false);
                    break;
            }

            // Condition label by type: -1 包含, -2 属于, 0 等于, 1 to 4 the four intervals and 5 to 8
            // their 反集 forms.
            switch (item.getType()) {
                case "-1":
                    helper.setText(R.id.mTvText, "包含");
                    break;
                case "-2":
                    helper.setText(R.id.mTvText, "属于");
                    break;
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
            }

            helper.getView(R.id.mTvText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The types offered come from the row's remark; a number outside -2 to 8 gets
                    // an empty name.
                    int[] ii = StringUtils.stringConvertInt(item.getRemark());
                    final List<ListItem> list = new ArrayList<>();
                    String name = "";
                    for (int i = 0; i < ii.length; i++) {
                        switch (ii[i]) {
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
                            case 0:
                                name = "等于";
                                break;
                            case -1:
                                name = "包含";
                                break;
                            case -2:
                                name = "属于";
                                break;
                            default:
                                name = "";
                                break;
                        }
                        list.add(new ListItem(ii[i], name));
                    }
                    final ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择筛选条件", list, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            helper.setText(R.id.mTvText, list.get(i).getName());
                            // The pick becomes the row's type, and rebinding every row then shows
                            // the matching inputs.
                            item.setType(list.get(i).getItem_id() + "");
                            if (item.getCss_class().equals("select_str")) {
                                select_str = list.get(i).getItem_id();
                            } else if (item.getCss_class().equals("shuru")) {
                                shuru = list.get(i).getItem_id();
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
         * 时间选择器
         */
        private void showTimePicker(TextView tvDayBegin, TextView tvDayEnd, final FiltrateEntity item) {
            // Exactly one of the two views is passed; whichever is present decides which end is
            // edited, and the picker starts from its text.
            String string = "";
            String string1 = "";
            if (tvDayBegin == null) {
                string1 = "";
                string = tvDayEnd.getText().toString();
            } else if (tvDayEnd == null) {
                string = "";
                string1 = tvDayBegin.getText().toString();
            }
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picked date goes both to the label and to the item's end or start time
                    // as yyyy-MM-dd.
                    if (tvDayBegin == null) {
                        tvDayEnd.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        item.setEnd_time(tvDayEnd.getText().toString());
                    }
                    if (tvDayEnd == null) {
                        tvDayBegin.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        item.setStart_time(tvDayBegin.getText().toString());
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setDate(DateUtils.StringToDate(string1.isEmpty() ? string : string1))
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(DateUtils.getSixMonth1(), DateUtils.getSixYear())
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.RED)
                    .setTitleColor(Color.WHITE)
                    .setTitleBgColor(0xFF02458C)
                    .setTitleText("选择时间")
                    .setDecorView(null)
                    .isDialog(true)
                    .build();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // Shown at the bottom at full width, like showTime.
            Dialog mDialog = pvTime.getDialog();
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pvTime.show();
        }

        /**
         * 多选不同状态选择
         *
         * @param i
         * @param entities
         * @param adapter
         */
        private void setSelectMore(int i, List<ListItem> entities, SelectStatusAdapter adapter) {
            // Flips one chip and redraws the chips.
            if (entities.get(i).isSelected()) {
                entities.get(i).setSelected(false);
            } else {
                entities.get(i).setSelected(true);
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * 相关条件选择器
         */
        public void showDialog(final TextView tvDayBegin, final TextView tvDayEnd, final String[] content, final FiltrateEntity item) {
            // Wheel of condition values for one end of a select_str range.
            final ActionWheelDialog dialog = new ActionWheelDialog(getActivity());
            dialog.builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("请选择筛选条件")
                    .addItems(content)
                    .addConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A status label is converted by getStatus; any other row's label
                            // (a region, say) to the value after its comma in list_class
                            // ("黄浦区,1|静安区,2"), at the wheel's position.
                            String value = getStatus(dialog.getItem());
                            if (!item.getKey().equals("pj_status")) {
                                String piece = StringUtils.stringAnalytical(item.getList_class(), "|")[dialog.getItemIndex()];
                                value = piece.substring(piece.indexOf(",") + 1);
                            }
                            // The begin view sets start_num, the end view end_num.
                            if (tvDayBegin != null) {
                                tvDayBegin.setText(dialog.getItem());
                                if (!tvDayBegin.getText().toString().isEmpty()) {
                                    // The value must be numeric or Double.parseDouble throws
                                    // NumberFormatException; an empty label leaves the number
                                    // unchanged.
                                    item.setStart_num(Double.parseDouble(value));
                                }
                            }
                            if (tvDayEnd != null) {
                                tvDayEnd.setText(dialog.getItem());
                                if (!tvDayEnd.getText().toString().isEmpty()) {
                                    item.setEnd_num(Double.parseDouble(value));
                                }
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
}
}
