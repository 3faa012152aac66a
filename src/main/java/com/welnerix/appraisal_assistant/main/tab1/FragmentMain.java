/*
 * A list fragment that uses MainListAdapter with pull-to-refresh and load-more paging. initViews
 * sets up the adapter, the swipe layout and the recycler view, then calls initData. initData fills
 * the list with one MainListEntity built from three fixed banner images and ten sample channels. A
 * refresh resets the page to 1 and asks the presenter for the current user's organizations.
 * Load-more either ends paging or advances the page and asks again. Most of the contract's view
 * callbacks are empty; getError stops the spinner and marks load-more as failed. The Butter Knife
 * binding is made in onCreateView and released in onDestroyView.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.MainListEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends BaseFragment<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;
    private MainListAdapter mAdapter;

    /**
     * Current page; onRefresh resets it to 1 and onLoadMoreRequested only increments it while it
     * is below pageTotal.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private List<BannerEntity> mBanners = null;

    private int mCategoryId = 0;
    int type;

    public FragmentMain() {
    }


    /**
     * Creates the fragment with the category id stored in its argument bundle under the key
     * "categoryid".
     */
    public static FragmentMain newInstance(int categoryId){
        Bundle args = new Bundle();
        args.putInt("categoryid",categoryId);

        FragmentMain fragment = new FragmentMain();
        fragment.setArguments(args);

        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        return new FragmentMainPresenter(mContext);
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    @Override
    public void initViews() {
        // The adapter starts with no data; its context is set before anything is bound.
        mAdapter = new MainListAdapter(null);
        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // The cast assumes the default animator; turning off change animations stops rows from
        // cross-fading when they are updated in place.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(mAdapter);
        // Registering with the recycler view ties the load-more trigger to scrolling near the end
        // of this list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Runs last so the adapter and the swipe layout already exist when data is set.
        initData();
    }

    @Override
    public void initListeners() {
        // The error view and the empty view share this listener; it shows the spinner and then
        // takes the same path as a pull-to-refresh.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    public void initData() {
        List<BannerEntity> mBanners = new ArrayList<>();
        mBanners.add(new BannerEntity("http://images.example/static/20200422/1587520977238.jpg"));
        mBanners.add(new BannerEntity("http://images.example/static/20200422/1587520992405.jpg"));
        mBanners.add(new BannerEntity("http://images.example/static/20200422/1587521001492.jpg"));

        List<ChannelEntity> channelEntities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            channelEntities.add(new ChannelEntity("示例频道" + (i + 1)));
        }

        List<MainListEntity> list = new ArrayList<>();
        // The whole list is a single entry that carries both the banners and the channels.
        list.add(new MainListEntity(mBanners, channelEntities));

        // setNewData replaces the current contents. After that the spinner is stopped and
        // load-more is switched back on.
        mAdapter.setNewData(list);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        //禁止刷新
        mSwipeRefresh.setEnabled(false);
        // pageTotal starts at 1, so the first load-more request ends paging at once.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        // Swipe refresh is enabled again as soon as paging has ended or the next request has been
        // issued.
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Asks for the organizations of the current user; the setOrganization callback in this
        // class has an empty body.
        mPresenter.getOrganization(getUserId());
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }



    @Override
    public void project_list(List<BizProjectReqRes> data, int totalCount) {

    }

    @Override
    public void getError(int request_code) {
        //加载失败
        mSwipeRefresh.setRefreshing(false);
        // Puts the load-more footer into its failed state after a request error.
        mAdapter.loadMoreFail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so they don't point at a destroyed
        // hierarchy.
        unbinder.unbind();
    }

    @Override
    public void getChannel(List<ChannelEntity> data) {

    }

    @Override
    public void searchData(List<ChannelEntity> data) {

    }

    @Override
    public void setOrganization(List<OrganizationEntity> data) {

    }

    @Override
    public void open_stream(String accessToken, StreamEntity entity) {

    }

    @Override
    public void setBillingByNoS_ok(String message) {

    }

    @Override
    public void getAllReadSuccess(String msg) {

    }
}
