/*
 * Shows a paged list of biz_object_list_Entity records that can be filtered by keyword, and
 * returns the tapped record to the calling activity as JSON under the "data" extra with RESULT_OK.
 * Every fetch goes through initList, which builds a PageReqRes from the shared pageno and mKeyword
 * and passes it to the presenter. Results come back through biz_object_list, which replaces the
 * rows on page 1 and appends them on later pages. Pull-to-refresh, the keyboard search action, the
 * clear icon and the error and empty views all go through onRefresh, which resets pageno to 1,
 * while the adapter's load-more callback advances it. A long press on a row's project number
 * copies that number and stores the row, which the person-selection dialog later uses.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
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
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own SurveyListContract.View. Of the presenter callbacks, only the two
 * biz_object_list overloads, get_groupperson_list, updatesurveyby_ok and getError do any work; the
 * others have empty bodies.
 */
public class SurveyListSelectorActivity extends BaseActivity<SurveyListContract.View, SurveyListContract.Presenter> implements SurveyListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    /**
     * The 1-based page that the next initList call requests. onRefresh resets it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int pageno = 1;
    private int pageTotal = 1;  //总页数
    private String mType = "";
    /**
     * The keyword sent with every page request. It changes only when the keyboard search action
     * fires or the clear icon is tapped, so typing alone does not change the query.
     */
    private String mKeyword = "";
    private SurveyListSelectorAdapter mAdapter;
    Unbinder unbinder;
    /**
     * The row that was last long-pressed. get_groupperson_list reads its survey id, so this must
     * be set before that callback arrives.
     */
    private biz_object_list_Entity mProjectSurveyEntity;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener((c) -> {
            finish();
        });
        mTvTitle.setText("检索结果");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_list;
    }

    @Override
    public void initViews() {

        mType = getBundleValue("billType");
        // The adapter starts with no data; rows arrive through setNewData when the first page
        // comes back.
        mAdapter = new SurveyListSelectorAdapter(this, null);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);     // 如果子项View的大小是固定的，设置为true，可以提高性能
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);    // 关闭子项变化时的动画
        mRecyclerView.setAdapter(mAdapter);
        // Registers this activity as the load-more listener, so the adapter calls
        // onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is serialized with Gson and handed back as the "data" extra, so
                // the caller has to parse it back into a biz_object_list_Entity.
                biz_object_list_Entity data = mAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("data", new Gson().toJson(data));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is stored before the view id is checked. convert registers only
                // tvProjectNo for child long-clicks, so that is the only id this handler receives.
                mProjectSurveyEntity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvProjectNo:{
                        StringUtils.CopyToClip(SurveyListSelectorActivity.this, mProjectSurveyEntity.getProject_object_no());
                        ToastUtil.showShortToast("已复制到剪切板");
                        break;
                    }
                }

                return false;
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,  int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query. The text is captured into
                // mKeyword, the keyboard is hidden and the list is reloaded from page 1.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Calling onRefresh directly does not start the spinner, so it is turned on
                    // here. The page-1 branch of biz_object_list, or getError, turns it off again.
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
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
                // Shows the clear icon only while the field has text. For example, typing "a"
                // makes it visible, and deleting back to empty hides it.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text watcher never updates mKeyword, so clearing the field resets it here
                // before the unfiltered first page is reloaded.
                tvKeyword.setText("");
                mKeyword = "";
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        //默认刷新数据
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }


    @Override
    public void initListeners() {
        // The error and empty views reuse the same spinner-plus-onRefresh path as pull-to-refresh.
        View.OnClickListener refreshClickListener = v -> {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        };
        mErrorView.setOnClickListener(refreshClickListener);
        mNoDataView.setOnClickListener(refreshClickListener);
    }


    @Override
    public void onRefresh() {
        // With pageno at 1, biz_object_list replaces the adapter's data instead of appending to
        // it.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a next page loads, so a refresh cannot reset pageno in
        // the middle of a request. biz_object_list and getError enable it again.
        mSwipeRefresh.setEnabled(false);
        pageno++;
        initList();
    }

    /**
     * Builds a request for the current pageno with a page size of 10, type 1 and the current
     * mKeyword. When the "type" extra equals "fylx", the "project_object_id" extra is added as the
     * id. The answer arrives later through biz_object_list or getError.
     */
    private void initList() {
        PageReqRes entity = new PageReqRes();
        entity.setPage(pageno);
        entity.setPagesize(10);
        entity.setType(1);
        if (getBundleValue("type").equals("fylx"))
            entity.setId(getBundleIntValue("project_object_id"));
        entity.setKeyword(mKeyword);
        mPresenter.search_object_list(entity);
    }

    @Override
    public void getError(int errorCode) {
        pageTotal = 10;
        // A first-page failure only stops the spinner. A load-more failure steps pageno back so
        // the next attempt asks for the same page. For example, if page 3 fails, pageno drops to 2
        // and the retry requests 3 again.
        if (pageno == 1) {
            mSwipeRefresh.setRefreshing(false);
        } else {
            pageno--;
            mAdapter.loadMoreFail();
        }
        mSwipeRefresh.setEnabled(true);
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
    public void initData() {

    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> data, List<FiltrateEntity> filtrate, int total) {

    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> data, List<FiltrateEntity> filtrate) {

    }

    @Override
    public void survey_list(List<BizProjectReqRes> data, List<FiltrateEntity> filtrate, int total) {

    }

    @Override
    public void survey_list(List<BizProjectReqRes> data) {

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> data, List<FiltrateEntity> filtrate, int total) {

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> data, List<FiltrateEntity> filtrate) {

    }

    @Override
    public void get_by_id(SurveySearchEntity data) {

    }

    @Override
    public void updateUI(String data) {

    }

    @Override
    public void end_survey_ok(String data) {

    }

    @Override
    public void reIssue_ok(String data) {

    }

    @Override
    public void update_surveyor_ok(String data) {

    }

    /**
     * Page 1 replaces the rows and enables load-more again. A non-empty later page is appended and
     * closes the load-more footer, and an empty later page calls loadMoreEnd so no more pages are
     * requested. For example, with pages of 10, 10 and 4 rows followed by an empty page, the third
     * page appends 4 rows and the fourth ends paging.
     */
    @Override
    public void biz_object_list(List<biz_object_list_Entity> data, List<FiltrateEntity> filtrate, int total) {
        mSwipeRefresh.setEnabled(true);
        if (pageno == 1) {  //第一页
            mAdapter.setNewData(data);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (data.size() > 0) {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();        //loadmore结束
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * The same paging logic as the overload above, for results that carry no total.
     */
    @Override
    public void biz_object_list(List<biz_object_list_Entity> data, List<FiltrateEntity> filtrate) {
        mSwipeRefresh.setEnabled(true);
        if (pageno == 1) {  //第一页
            mAdapter.setNewData(data);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (data.size() > 0) {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();        //loadmore结束
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * After the person is changed successfully, the list reloads from page 1.
     */
    @Override
    public void updatesurveyby_ok(String data) {
        onRefresh();
    }

    /**
     * Turns each person into a ListItem keyed by id, appending a marker to the name of group
     * leaders, and shows a single-choice dialog. The chosen id goes through Integer.parseInt, so
     * it must be numeric text. It is sent with mProjectSurveyEntity's survey id to updatesurveyby,
     * and a successful update ends in updatesurveyby_ok.
     */
    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> data) {
        List<ListItem> items = new ArrayList<>();
        for (SurveyPersonEntity beanCommon : data) {
            items.add(new ListItem(beanCommon.getId(), beanCommon.getReal_name() + (beanCommon.isIs_group_leader() ? "(组长)" : ""), false));
        }
        ListSelectDialog dialog = new ListSelectDialog(this, "请选择", items, false);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                BizSurveyByReqRes parms = new BizSurveyByReqRes();
                parms.setId(mProjectSurveyEntity.getSurvey_id());
                parms.setUserid(Integer.parseInt(items.get(position).getId()));
                mPresenter.updatesurveyby(parms);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Binds each biz_object_list_Entity into an item_object_project row. It is an inner class, so
     * each instance refers to the activity.
     */
    public class SurveyListSelectorAdapter extends BaseQuickAdapter<biz_object_list_Entity, BaseViewHolder> {
        Context mContext;

        public SurveyListSelectorAdapter(Context context, List<biz_object_list_Entity> data) {
            super(R.layout.item_object_project, data);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, biz_object_list_Entity item) {
            TextView tvAddress = helper.getView(R.id.tvAddress);
            TextView tvClientName = helper.getView(R.id.tvClientName);
            TextView tvTransfer = helper.getView(R.id.tvTransfer);
            // Visibility is set on every bind, so each row shows the address and client lines and
            // never shows the transfer view.
            tvAddress.setVisibility(View.VISIBLE);
            tvClientName.setVisibility(View.VISIBLE);
            tvTransfer.setVisibility(View.GONE);


            helper.setText(R.id.tvClientName, "委托方：" + StringUtils.getString(item.getClient_name()));
            helper.setText(R.id.tvCjr, "承接人：" + StringUtils.getString(item.getProject_undertaker()));
            // Formats the amount with two decimals using the default locale. For example, 1234.5
            // becomes "1234.50", and the decimal separator follows the device's locale.
            helper.setText(R.id.tvMoney, "应收金额：" + String.format("%.02f", item.getReceivable_money()) + "元");
            helper.setText(R.id.tvTitle, item.getAppraiser_address());
            // Joins province, city, district and street in that order, separated by single spaces.
            helper.setText(R.id.tvAddress, StringUtils.getString(item.getProvince_name()) + " " +
                    StringUtils.getString(item.getCity_name()) + " " + StringUtils.getString(item.getDistrict_name()) + " " + StringUtils.getString(item.getStreet_name()));
            helper.setText(R.id.tvDate, StringUtils.getString(item.getCreate_time()));
            helper.setText(R.id.tvProjectNo, "No." + StringUtils.getString(item.getProject_object_no()));


            helper.addOnClickListener(R.id.tvTransfer);
            // This registration is what makes onItemChildLongClick fire for the project number.
            helper.addOnLongClickListener(R.id.tvProjectNo);

        }
    }
}
