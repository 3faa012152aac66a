/*
 * Lists performance summary entries for one project in a swipe-to-refresh RecyclerView, backed by
 * PerformancePresenter through PerformanceContract. initViews seeds the adapter from a
 * serializable "summaryList" extra. When that extra is absent it asks the presenter for the
 * project given by the "project_id" int extra; a pull-to-refresh repeats that request through
 * initList. Replies arrive in get_by_id_ok, which replaces the adapter data during a refresh and
 * appends otherwise, while getError stops the spinner and shows the no-data view.
 */
package com.welnerix.appraisal_assistant.main.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.project.adapter.SumMaryAdapter;
import com.welnerix.appraisal_assistant.main.project.entity.summaryListEntity;
import com.welnerix.appraisal_assistant.main.survey.PerformanceContract;
import com.welnerix.appraisal_assistant.main.survey.PerformancePresenter;
import com.welnerix.appraisal_assistant.request.IdReqRes;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class SumMaryListActivity extends BaseActivity<PerformanceContract.View, PerformanceContract.Presenter>
        implements PerformanceContract.View {

    @BindView(R.id.recycler_summaryList)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private int page = 1;
    private SumMaryAdapter mSumMaryAdapter;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    /**
     * This is the list handed to the adapter when it is built. get_by_id_ok's parameter of the
     * same name shadows it, so server results reach the adapter through setNewData or addData, not
     * through this field.
     */
    private List<summaryListEntity> performance_summaryList;


    @Override
    public PerformanceContract.Presenter createPresenter() {
        return new PerformancePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.bar_0_view)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("绩效");
    }


    @Override
    public void initViews() {
        // The field is null on the first call, so the "summaryList" extra becomes the adapter's
        // initial data.
        if (performance_summaryList == null){
            performance_summaryList = new ArrayList<>();
            performance_summaryList = (List<summaryListEntity>) getIntent().getSerializableExtra("summaryList");
        }
        // Without a "summaryList" extra the entries are fetched by project id, and the reply is
        // handled in get_by_id_ok.
        if ((List<summaryListEntity>) getIntent().getSerializableExtra("summaryList") == null){
            IdReqRes idReqRes = new IdReqRes();
            idReqRes.setId(getBundleIntValue("project_id"));
            mPresenter.get_by_id(idReqRes);
        }

        mSumMaryAdapter = new SumMaryAdapter(this, performance_summaryList);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that changes in its items do not change its own size, which saves
        // relayouts.
        mRecyclerView.setHasFixedSize(true);
        // 设置item动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mSumMaryAdapter);
        mSumMaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        // Each pull-down re-requests the whole list for the project; no page value is sent.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initList();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the same id request as initViews, reading "project_id" again each time.
     */
    private void initList() {
        IdReqRes idReqRes = new IdReqRes();
        idReqRes.setId(getBundleIntValue("project_id"));
        mPresenter.get_by_id(idReqRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sum_mary_list;
    }

    @Override
    public void update_appraiser_ok(String entity) {

    }

    @Override
    public void get_by_id_ok(List<summaryListEntity> performance_summaryList) {
        // An empty reply sets the empty view and still goes through the branches below.
        if (performance_summaryList.size() == 0) {
            mSumMaryAdapter.setEmptyView(mNoDataView);
        }
        // The refresh spinner marks a pull-to-refresh, which replaces the data. Any other reply
        // appends: three entries arriving on first open with no extra are added after the seeded
        // entries and loadMoreComplete is called, while zero entries call loadMoreEnd.
        if (mSwipeRefresh.isRefreshing()) {
            mSumMaryAdapter.setNewData(performance_summaryList);
            mSwipeRefresh.setRefreshing(false);
            mSumMaryAdapter.setEnableLoadMore(true);
        } else {
            if (performance_summaryList.size() > 0) {
                mSumMaryAdapter.addData(performance_summaryList);
                mSumMaryAdapter.loadMoreComplete();
            } else {
                mSumMaryAdapter.loadMoreEnd();
            }
        }
        mSumMaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(int id) {
        // Stopping the spinner lets the user pull again to retry.
        mSwipeRefresh.setRefreshing(false);
        mSumMaryAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the base activity's lifecycle transformer.
        return bindToLifecycle();
    }

    @Override
    public PerformanceContract.View createView() {
        // The activity is its own PerformanceContract view.
        return this;
    }
}
