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
	private View popupWindow_view;
	LinearLayout llInvoice;
	private PopupWindow popupWindow;

	/**
	 * data
	 */
	private SurveryByAdapter mPersonAdapter;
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
	CaptionSearchView ciTaxNum;
	CaptionSearchView ciTiketCompany;
	private OfficeFiltrateAdapter mFiltrateAdapter;
	private SurveryByAdapter mUndertakePersonAdapter;//承接者
	private SurveryByAdapter mDockingPersonAdapter;//对接人
	private SelectStatusAdapter mSelectRegionAdapter;
	private ProjectListLeftContentAdapter mProjectListLeftContentAdapter;
	private ProjectListContentAdapter mProjectListContentAdapter;
	private SelectStatusAdapter mSelectStatusAdapter;
	private ProjectSelectCustomAdapter mProjectSelectCustomAdapter;
	private NewProjectAdapter mAdapter;
	private String TAG = ProjectListFragment.class.getSimpleName();
	private int num;
	private String user_id;
	/**
	 * Pages count from 1, and onRefresh sets this back to 1.
	 */
	private int pageno = 1;//页数
	/**
	 * Starts at 1, equal to pageno, until the real total is known.
	 */
	private int pageTotal = 1;//总页数
	private String mStatus = "";
	private int mAction = 0;
	private String mKeyword = "";
	private int mSort = 2;//排序方式
	private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
	private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
	private List<biz_survey_byEntity> undertakeList = new ArrayList<>();
	private List<biz_survey_byEntity> dockList = new ArrayList<>();
	private List<TableEntity> tableEntityList = new ArrayList<>();

	public List<DeptUserRes> deptList = new ArrayList<>();
	public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
	public List<DeptUserRes> selectUndertakeList = new ArrayList<>();
	public List<DeptUserRes> selectDockingList = new ArrayList<>();

	private List<DictEntity> dictEntityList1 = new ArrayList<>();
	private List<DictEntity> dictEntityList2 = new ArrayList<>();
	private List<DictEntity> dictEntityList3 = new ArrayList<>();
	private List<DictEntity> dictEntityList4 = new ArrayList<>();


	private int select_str;
	private int shuru;
	/**
	 * Starts as null, while business_docking_id starts as an empty string, so checks for "no
	 * selection" differ between the two.
	 */
	private String project_undertaker_id;//承接人
	private String business_docking_id = "";//对接人
	private ShakeUtils mShakeUtils;
	private int clickNum = 0;
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that constructs
	 * the fragment.
	 */
	private Handler handler = new Handler();
	private String pr_no = "";
	boolean isSelect = true;

	/**
	 * init
	 */
	@Override
	public ProjectListContract.Presenter createPresenter() {
		return new ProjectListPresenter(mContext);
	}

	public static ProjectListFragment newInstance(String status, String mKeyword, int action) {
		ProjectListFragment projectListFragment = new ProjectListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("status", status);
		// The keyword is stored under "result", not "keyword", so whatever reads the arguments
		// back must use that key. Status goes under "status" and action under "action".
		bundle.putString("result", mKeyword);
		bundle.putInt("action", action);
		projectListFragment.setArguments(bundle);
		return projectListFragment;
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Runs the header animation with no delay for 500 ms, pulled to half the header height, so
		// a programmatic refresh looks like a manual pull.
		mSmartRefresh.autoRefresh(0, 500, (float) 0.5); // 手动刷新
		//恢复初始化状态
		num = 0;
		pageno = 1;


		initList();
		// The orientation is read again on every refresh, so a rotation is picked up the next time
		// the list reloads.
		isHorizontalScreen = StringUtils.isHorizontalScreen(getActivity());

	}


	/**
	 * 接口回调
	 */
	public interface onRefreshCountListener {
		void onRefresh(int num);
	}

	private Dialog mSearchDialog = null;
	private ProjectSearchAdapter mProjectSearchAdapter = null;

	//横竖屏
	@BindView(R.id.linVerticalScreen)
	LinearLayout linVerticalScreen;
	@BindView(R.id.linHorizontalScreen)
	LinearLayout linHorizontalScreen;
	private boolean isOnclick;
	private boolean isHorizontalScreen;
	/**
	 * Null until setOnRefreshListener is called, so callers must check it before use.
	 */
	public onRefreshCountListener onRefreshCountListener;


	/**
	 * The parameter type is fully qualified because the field and the parameter have the same name
	 * as the interface.
	 */
	public void setOnRefreshListener(com.welnerix.appraisal_assistant.main.survey.ProjectListFragment.onRefreshCountListener onRefreshCountListener) {
		this.onRefreshCountListener = onRefreshCountListener;
	}
}
