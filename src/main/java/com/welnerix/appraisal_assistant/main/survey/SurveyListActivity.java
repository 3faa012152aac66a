/*
 * Shows a paged, searchable list of project records on a pull-to-refresh screen and opens a tapped
 * record in SurveyInfoActivity. Every load goes through onRefresh or onLoadMoreRequested into
 * initList. initList builds a page request from the shared pageno and mKeyword and hands it to the
 * presenter's search_list. Results come back through the three-argument survey_list, which
 * replaces the rows for page 1 and appends them for later pages. getError rolls pageno back after
 * a failed load-more, so the same page is asked for again. The back key and the title icon both
 * finish with RESULT_OK.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.adapter.SurveyListAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_list_Entity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyByReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @program: 复勘列表
 */
public class SurveyListActivity extends BaseActivity<SurveyListContract.View,SurveyListContract.Presenter> implements SurveyListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    private SurveyListAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1. Each refresh resets it to 1, each
     * load-more raises it by one, and a failed load-more lowers it again.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Keyword sent with every page request. It starts empty and changes only when a search is
     * submitted from tvKeyword, so later refreshes and load-mores keep the last submitted text.
     */
    private String mKeyword = "";
    private ProjectSurveyEntity mProjectSurveyEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_list;
    }

    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        // Pads the toolbar for the status bar and keeps the status bar text light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f).init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // The title icon works as a back button: like the back key, it returns RESULT_OK to the
        // caller before finishing.
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mTvTitle.setText("检索结果");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here rather than by the default, so the caller gets RESULT_OK.
        // After finishing, the event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mAdapter = new SurveyListAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Lets the adapter call onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's project id and project number to the detail screen. The
                // position indexes the adapter's current data, which survey_list replaces or
                // extends.
                Intent mIntent = new Intent(SurveyListActivity.this, SurveyInfoActivity.class);
                mIntent.putExtra("project_id", mAdapter.getData().get(position).getProject_id());
                mIntent.putExtra("project_id", mAdapter.getData().get(position).getProject_id());
                mIntent.putExtra("project_no", mAdapter.getData().get(position).getProject_no());

                startActivity(mIntent);
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // This relies on the adapter holding BizProjectReqRes items, as delivered by
                // survey_list. Only a long press on the project number copies it, but every child
                // long press is consumed.
                BizProjectReqRes mBean = mAdapter.getData().get(position);
                if (view.getId() == R.id.tvProjectNo) {
                    StringUtils.CopyToClip(SurveyListActivity.this,mBean.getProject_no());
                    ToastUtil.showShortToast("已复制到剪切板");
                }
                return true;
            }
        });



        // Opens the header as soon as the views are ready; it loads the first page, with an empty
        // keyword, when open.
        onRefresh(mSmartRefresh);

        //设置搜索动作事件
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // On the keyboard's search action, an empty keyword only clears the shown rows
                    // and sends no request, while any other text reloads from page 1 through
                    // onRefresh. mKeyword is updated first in both cases, so an empty search also
                    // makes later refreshes unfiltered.
                    mKeyword = tvKeyword.getText().toString();
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索
                    if (mKeyword.equals("")){
                        mAdapter.setNewData(null);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        onRefresh(mSmartRefresh);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initListeners() {
        // Tapping the error view or the no-data view retries from the first page.
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(retry);
        mNoDataView.setOnClickListener(retry);
    }


    @Override
    public void updateUI(String message) {

    }

    @Override
    public SurveyListContract.Presenter createPresenter() {
        return new SurveyListPresenter(mContext);
    }

    @Override
    public SurveyListContract.View createView() {
        return this;
    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page. If that request fails, getError lowers pageno again: a failed
        // page 3 leaves pageno at 2, and the next scroll asks for page 3 again.
        pageno++;
        initList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When autoRefresh starts the header animation it returns true, and the layout calls this
        // listener again once the header is open. On that second call autoRefresh returns false,
        // so the first page is loaded, and each refresh sends a single request.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        pageno = 1;
        initList();
    }

    private void initList() {
        PageReqRes bean = new PageReqRes();
        bean.setPage(pageno);
        // Requests ten rows per page. The id is the int the base class returns for "id", the
        // keyword is the last submitted search, and the filter list is passed as null.
        bean.setPagesize(10);
        bean.setId(getBundleIntValue("id"));
        bean.setKeyword(mKeyword);
        mPresenter.search_list(bean,null);
    }

    /**
     * After a surveyor update succeeds, the list reloads from page 1.
     */
    @Override
    public void updatesurveyby_ok(String s) {
        //重新获取数据
        onRefresh(mSmartRefresh);
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> s) {
        final List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity item : s) {
            // Each person becomes an unchecked choice labelled with their real name, with a
            // group-leader suffix added for leaders.
            items.add(new ListItem(item.getId(), item.getReal_name() + (item.isIs_group_leader() ? "(组长)" : ""), false));
        }
        //生成BEAN实体
        final com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog dialog = new com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog(this,"请选择", items,false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //调用API更新实际的复勘员
                BizSurveyByReqRes bean = new BizSurveyByReqRes();
                // Sends the survey id of mProjectSurveyEntity together with the chosen person's
                // id. That id is parsed from a string to an int, so a non-numeric id throws
                // NumberFormatException.
                bean.setId(mProjectSurveyEntity.getSurvey_id());
                bean.setUserid(Integer.parseInt(items.get(position).getId()));
                mPresenter.updatesurveyby(bean);

                //关闭窗口
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the activity's bindToLifecycle transformer, so Rx streams composed
        // with it end with this activity's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        pageTotal = 10;
        // Stops the refresh header. Only a failed load-more (pageno above 1) rolls the page back
        // and marks the adapter's load-more as failed, and the rows already shown stay in place.
        mSmartRefresh.finishRefresh();
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * The single-list form of this callback does nothing on this screen.
     */
    @Override
    public void survey_list(List<BizProjectReqRes> s){
    }

    @Override
    public void survey_list(List<BizProjectReqRes> s, List<FiltrateEntity> f,int i){
        // Shows the total count i that arrives with the page as a short toast.
        ToastUtil.showShortToast("总数" + i);
        mSmartRefresh.finishRefresh();
        // The no-data view is attached only when the layout still reports Refreshing after
        // finishRefresh and the page is empty.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            //当前刷新
            if (s.size() == 0) {
                mAdapter.setEmptyView(mNoDataView);
            }
        }

        // Page 1 replaces the rows and turns load-more back on. Later pages are appended, and an
        // empty later page ends load-more, so scrolling asks for no further page.
        if (pageno == 1) {
            //加载的是首页
            mAdapter.getData().clear();
            mAdapter.setNewData(s);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            //本页无数据时结束加载更多
            if (s.size() > 0) {
                mAdapter.addData(s);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * The remaining view callbacks of the shared contract do nothing on this screen.
     */
    @Override
    public void biz_object_list(List<biz_object_list_Entity> s, List<FiltrateEntity> f){

    }

    @Override
    public void biz_object_list(List<biz_object_list_Entity> s, List<FiltrateEntity> f,int i){

    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> s, List<FiltrateEntity> f){

    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> s, List<FiltrateEntity> f,int i){

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> s, List<FiltrateEntity> f){

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> s, List<FiltrateEntity> f,int i){

    }

    @Override
    public void update_surveyor_ok(String s){

    }

    @Override
    public void get_by_id(SurveySearchEntity s){

    }

    @Override
    public void reIssue_ok(String s){

    }

    @Override
    public void end_survey_ok(String s){

    }
}
