/*
 * Shows the user's salary history as a paged list with pull-to-refresh and load-more, and opens
 * one record's detail on tap. initData and the retry views call onRefresh, which resets to page 1.
 * initList then builds a ten-per-page request and hands it to the presenter, which answers through
 * getUserSalaryList or getError. pageno and pageTotal are shared by these callbacks: the list
 * result sets pageTotal from the page size, load-more advances pageno only while it is below
 * pageTotal, and a failed later page steps pageno back. UserSalaryHistoryAdapter renders each
 * entry's sign time, salary month and paid amount.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.my.entity.UserSalaryEntity;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyPayListActivity extends BaseActivity<MyPayListContract.View, MyPayListContract.Presenter>
        implements MyPayListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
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

    private UserSalaryHistoryAdapter mAdapter;
    int type;
    /**
     * pageno is the page last requested, starting at 1. pageTotal is only inferred from the size
     * of the last page, so after a full final page load-more asks for one more page and then ends
     * on the empty reply.
     */
    private int pageno = 1, pageTotal = 1;

    @Override
    public MyPayListContract.Presenter createPresenter() {
        return new MyPayListPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar   .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("薪酬历史");
    }

    @Override
    public MyPayListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    public void initViews() {
        // Starts with no data; rows arrive through setNewData and addData in getUserSalaryList.
        mAdapter = new UserSalaryHistoryAdapter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more calls onLoadMoreRequested when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the tapped record's salary date and id, plus the fixed type tag
                // "pay_list"; getUser_salary() is read without a null check here.
                Intent intent = new Intent(MyPayListActivity.this,MyPayActivity.class);
                intent.putExtra("date",mAdapter.getItem(position).getUser_salary().getSalary_date());
                intent.putExtra("id",mAdapter.getItem(position).getUser_salary().getId());
                intent.putExtra("type","pay_list");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListeners() {
        // Tapping the error view or the empty view shows the spinner and reloads from page 1, so
        // either state also acts as a retry.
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

    @Override
    public void initData() {
        // The spinner is shown before the first request and is hidden again in getUserSalaryList
        // or getError.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the reply replaces the list instead of being appended to it.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled only while the next page is dispatched and is re-enabled as
        // soon as initList returns.
        mSwipeRefresh.setEnabled(false);
        // Example: after a first page of 10 items pageTotal is 2, so this request raises pageno to
        // 2. If that page holds 4 items, pageTotal stays 2 and the next request ends loading.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        PageTimeReqRes pageTimeReqRes = new PageTimeReqRes();
        // The range runs from a fixed start to an end taken from the system date through DateUtils
        // with a zero-month offset.
        pageTimeReqRes.setStartTime("2021-01-01");
        pageTimeReqRes.setEndTime(DateUtils.addMonthByDate(DateUtils.getSystemDate(),0));
        pageTimeReqRes.setPage(pageno);
        // The page size must stay equal to the 10 used in getUserSalaryList, which takes a short
        // reply as the last page.
        pageTimeReqRes.setPagesize(10);
        pageTimeReqRes.setType(1);
        mPresenter.getUserSalaryList(pageTimeReqRes);
    }

    /*展示列表*/
    @Override
    public void getUserSalaryList(List<UserSalaryEntity> mSalaryEntityList) {
        // A null list shows the no-data view and returns before pageno and pageTotal are touched.
        if (mSalaryEntityList == null) {
            mAdapter.setEmptyView(mNoDataView);
            return;
        }
        // A full page of 10 may have more after it; a shorter one is the last.
        pageTotal = mSalaryEntityList.size() < 10 ? pageno : pageno + 1;
        // Page 1 replaces the data and re-enables load-more, which an earlier loadMoreEnd may have
        // ended. Later pages are appended, or end loading when the reply is empty.
        if (pageno == 1) {
            mAdapter.setNewData(mSalaryEntityList);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            if (mSalaryEntityList.size() > 0) {
                mAdapter.addData(mSalaryEntityList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // For a later page, pageno is stepped back so a retry asks for the same page again. The
        // adapter then shows its load-more failure state and the rows already shown stay.
        mSwipeRefresh.setRefreshing(false);
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // On page 1 the list is cleared. Code 1, which MyPayListPresenter sends on a transport
        // error, shows the error view; any other code shows the no-data view.
        mAdapter.setNewData(null);
        if(code ==1){
            mAdapter.setEmptyView(mErrorView);
        }else{
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1001 reloads the list from page 1.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            MyPayListActivity.this.onRefresh();
        }
    }

    /**
     * Binds one UserSalaryEntity to each row of item_list_pay. An entry whose user_salary is null
     * gets no text set at all.
     */
    public class UserSalaryHistoryAdapter extends BaseQuickAdapter<UserSalaryEntity, BaseViewHolder> {

        Context mContext;
        int type;

        public void setType(int type) {
            this.type = type;
        }

        public void setmContext(Context mContext) {
            this.mContext = mContext;
        }

        public UserSalaryHistoryAdapter(@Nullable List<UserSalaryEntity> data) {
            super(R.layout.item_list_pay, data);
            setType(type);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserSalaryEntity item) {
            if (item.getUser_salary() != null) {
                // A non-empty sign time is shown after a label, passed through DateUtils with a
                // zero offset; otherwise the unsigned text is shown.
                if (!(StringUtils.getString(item.getUser_salary().getSign_for_time()).equals(""))) {
                    helper.setText(R.id.tvName, "签收时间:" + DateUtils.addMonthDates(item.getUser_salary().getSign_for_time() + "", 0));
                } else {
                    helper.setText(R.id.tvName, "未签收");
                }
                if (!(StringUtils.getString(item.getUser_salary().getSalary_date()).equals(""))) {

                    try {
                        // The salary date is shifted back one month by DateUtils, parsed as
                        // yyyy-MM and split into year and month for the payslip label. If parsing
                        // fails, the stack trace is printed and tv_zd is left unset.
                        Date d1 = new SimpleDateFormat("yyyy-MM").parse(DateUtils.addMonthDate(item.getUser_salary().getSalary_date(), -1));
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                        helper.setText(R.id.tv_zd,sdf1.format(d1)+"年"+sdf2.format(d1)+"月份工资单");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    helper.setText(R.id.tv_zd, "");
                }
                // An empty actual pay is shown as zero; any other value is wrapped, as it is, with
                // the currency sign and unit.
                if(StringUtils.getString(item.getUser_salary().getActual_pay()).equals("")){
                    helper.setText(R.id.tvAmount,"￥0元");
                }else {
                    helper.setText(R.id.tvAmount, "￥" + StringUtils.getString(item.getUser_salary().getActual_pay()) + "元");
                }
            }
        }
    }
}
