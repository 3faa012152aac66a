/*
 * Shows a pull-to-refresh, paged list of projects in an MVP screen driven by the main-tab
 * presenter. A refresh resets to page 1, and load-more advances the page before each request,
 * which goes through the presenter. An error undoes that advance and puts the load-more footer
 * into its failed state. The error and empty placeholder views retry by starting a refresh. A row
 * tap opens the survey detail screen with the row's id, and the add button opens the project
 * creation screen.
 */
package com.welnerix.appraisal_assistant.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.BannerEntity;
import com.welnerix.appraisal_assistant.entitys.ChannelEntity;
import com.welnerix.appraisal_assistant.entitys.OrganizationEntity;
import com.welnerix.appraisal_assistant.entitys.ProjectEntity;
import com.welnerix.appraisal_assistant.entitys.StreamEntity;
import com.welnerix.appraisal_assistant.main.adapter.ProjectAdpter;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainContract;
import com.welnerix.appraisal_assistant.main.tab1.FragmentMainPresenter;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class DaibanActivity extends BaseActivity<FragmentMainContract.View, FragmentMainContract.Presenter>
        implements FragmentMainContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * 页码
     */
    private int pageno = 1;

    /**
     * 最大页码
     */
    private int pageTotal = 1;
    private List<BannerEntity> mBanners = null;
    private int mCategoryId = 0;
    private ProjectAdpter mAdapter;
    Unbinder unbinder;
    int type;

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

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Uses the toolbar as the title bar so it sits below the status bar, and sets light status
        // bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.mipmap.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title text is read from the launch bundle under the "title" key.
        mTvTitle.setText(getBundleValue("title"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey;
    }

    @Override
    public void initViews() {
        // Created without a data list, so the list starts empty until records are set on the
        // adapter.
        mAdapter = new ProjectAdpter(this, null);
        // -- 下拉刷新
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fixed size lets RecyclerView skip measuring itself when items change. The next line
        // turns off change animations so a rebound row does not cross-fade, and its cast relies on
        // the default item animator being in place.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerView.setAdapter(mAdapter);
        // Load-more is attached after setAdapter, with this RecyclerView, so the adapter can watch
        // scrolling and call onLoadMoreRequested near the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DaibanActivity.this, SurveyInfoActivity.class);
                // The clicked record is read from the adapter's current data, so position must
                // index that list. Its id goes to SurveyInfoActivity as the "id" extra.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        initData();
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setRefreshing only shows the spinner and does not call the refresh listener, so
                // onRefresh is called directly after it.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };

        //错误
        mErrorView.setOnClickListener(onClickListener);
        //无数据
        mNoDataView.setOnClickListener(onClickListener);
    }

    @OnClick({R.id.ibAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibAdd:
                startActivity(ProjectAddActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        List<ProjectEntity> arrayList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            arrayList.add(new ProjectEntity("","房地产转让价格评估", "样例大道1号楼101", "06-23", 1));
        }

        // Stops any spinner left over from a pull and turns load-more back on for the list.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onRefresh() {
        // Example: after pages 1 to 3 have loaded, a pull resets to page 1 and requests it again.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // Example: with pageno 1 and pageTotal 1, the adapter shows its end-of-list footer. With
        // pageno 1 and pageTotal 3, pageno becomes 2 before the request is made.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Requests go through the presenter with the user id from the base class. Failures come
        // back through getError, which adjusts pageno and the footer.
        mPresenter.getOrganization(getUserId_2());
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter a transformer that ties its streams to this activity's lifecycle,
        // using the base class's bindToLifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getChannel(List<ChannelEntity> list) {
    }

    @Override
    public void open_stream(String status, StreamEntity entity) {
    }

    @Override
    public void getError(int i) {
        // Rolls back the page advanced in onLoadMoreRequested so the failed page is requested
        // again, while page 1 stays at 1. Example: a failure on page 3 leaves pageno at 2, and the
        // next load-more retries page 3.
        if (pageno > 1) {
            pageno--;
        }
        mSwipeRefresh.setRefreshing(false);
        // Puts the adapter footer into its failed state, from which the user can tap to retry
        // loading.
        mAdapter.loadMoreFail();
    }

    @Override
    public void searchData(List<ChannelEntity> data) {
    }

    @Override
    public void setOrganization(List<OrganizationEntity> organizationEntities) {

    }

    @Override
    public void setBillingByNoS_ok(String message) {
    }

    @Override
    public void getAllReadSuccess(String msg) {
    }

    @Override
    public FragmentMainContract.View createView() {
        // The activity itself is the view the presenter reports to.
        return this;
    }

    @Override
    public void project_list(List<BizProjectReqRes> dataList, int pageTotal) {
    }
}
