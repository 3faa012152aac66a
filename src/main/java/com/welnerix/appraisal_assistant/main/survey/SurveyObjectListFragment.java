/*
 * Shows a paged list of survey objects with pull-to-refresh and load-more, and opens
 * SurveyInfoActivity for a tapped row. A refresh resets pageno to 1 and load-more raises it, and
 * both build a PageReqRes in initList for the presenter. The presenter answers through
 * survey_object_list or getError. Whether the swipe spinner is showing decides if an answer
 * replaces the rows or appends them, so each refresh sets the spinner before asking. The "status"
 * and "billType" arguments come from newInstance and are read in initViews.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.BannerEntity;
import com.welnerix.appraisal_assistant.main.adapter.SurveyObjectListAdpter;
import com.welnerix.appraisal_assistant.main.survey.entity.v_survey_objectEntity;
import com.welnerix.appraisal_assistant.request.PageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 勘察查勘 列表
 */
public class SurveyObjectListFragment extends BaseFragment<SurveyObjectListContract.View, SurveyObjectListContract.Presenter>
        implements SurveyObjectListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private SurveyObjectListAdpter mAdapter;
    /**
     * Page counter starting at 1; raised before each load-more and lowered again when that load
     * fails.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private String mType = "";
    /**
     * Overwritten from the arguments in initViews and sent as the request keyword.
     */
    private String mStatus = "2";
    private List<BannerEntity> mBanners = null;


    /**
     * Keeps both values in the arguments bundle so initViews can read them back from it.
     */
    public static SurveyObjectListFragment newInstance(String djstatus,String type) {

        Bundle args = new Bundle();
        args.putString("status", djstatus);
        args.putString("billType", type);
        SurveyObjectListFragment fragment = new SurveyObjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SurveyObjectListContract.Presenter createPresenter() {
        return new SurveyObjectListPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Both reads assume the fragment came from newInstance; a missing key yields null and
        // replaces the defaults above.
        mType = getArguments().getString("billType");
        mStatus = getArguments().getString("status");
        // Starts with no rows; the first refresh fills it through survey_object_list.
        mAdapter = new SurveyObjectListAdpter(getActivity(), null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(getActivity(), SurveyInfoActivity.class);
                // Every extra is read from the adapter row at the tapped position, so the row must
                // still be in the adapter's data when the click arrives.
                mIntent.putExtra("project_id", mAdapter.getData().get(position).getProject_id());
                mIntent.putExtra("billType", getArguments().getString("billType"));
                mIntent.putExtra("address", mAdapter.getData().get(position).getAddress());
                mIntent.putExtra("djr", mAdapter.getData().get(position).getDjr());
                mIntent.putExtra("survey_id", mAdapter.getData().get(position).getSurvey_id());
                mIntent.putExtra("id", mAdapter.getData().get(position).getId());
                mIntent.putExtra("pg_type1", mAdapter.getData().get(position).getPg_type1());
                mIntent.putExtra("pg_type2", mAdapter.getData().get(position).getPg_type2());
                mIntent.putExtra("pg_type3", mAdapter.getData().get(position).getPg_type3());
                mIntent.putExtra("pg_type1_id", mAdapter.getData().get(position).getPg_type1_id());
                mIntent.putExtra("pg_type2_id", mAdapter.getData().get(position).getPg_type2_id());
                mIntent.putExtra("pg_type3_id", mAdapter.getData().get(position).getPg_type3_id());
                mIntent.putExtra("project_no", mAdapter.getData().get(position).getPj_no());
                startActivity(mIntent);
            }
        });
        // The spinner is set first so the reply counts as a refresh and replaces the rows instead
        // of being appended.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }


    @Override
    public void initListeners() {
        // The error and no-data views share one retry that behaves like a pull-to-refresh.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void onRefresh() {
        // Back to the first page; the spinner the swipe gesture shows marks the answer as a
        // replacement.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // Each load-more asks for the next page, e.g. after pages 1 and 2 it requests 3.
        pageno++;
        initList();
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        PageReqRes reqEntity = new PageReqRes();
        reqEntity.setPage(pageno);
        // Ten rows per page, filtered by the status from the arguments.
        reqEntity.setPagesize(10);
        reqEntity.setKeyword(mStatus);
        mPresenter.survey_object_list(reqEntity);
    }

    /**
     * 列表
     *
     * @param list
     */
    @Override
    public void survey_object_list(List<v_survey_objectEntity> list) {
        // A refresh answer replaces everything and re-enables load-more; otherwise a non-empty
        // page of, say, 10 rows is appended, while an empty page tells the adapter the list has
        // ended.
        if (mSwipeRefresh.isRefreshing()) {
            mAdapter.setNewData(list);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            if (list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the fragment's lifecycle transformer, which the presenter passes to SurveyModel
        // with each request.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int i) {
        pageTotal = 10;
        // A failed refresh stops the spinner and, with no rows, shows the error view (a tap on it
        // reloads); a failed load-more goes back a page and lets the next one ask for it again.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEmptyView(mErrorView);
        } else {
            // A failed request for page 3 sets pageno back to 2, so the next load-more asks for
            // page 3 again.
            pageno--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public SurveyObjectListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mSwipeRefresh before initViews can use them; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown; calling it again would throw, since the
        // binding is single use.
        unbinder.unbind();
    }
}
