/*
 * Shows a paged, searchable, sortable list of history records and returns the tapped record's
 * parameters to the caller as an activity result. Pull-to-refresh, search, clearing the search,
 * toggling sort and tapping the error or no-data views each show the spinner and call onRefresh.
 * onRefresh resets to page 1, while load-more advances pageno. initList builds a request from the
 * shared paging, keyword and sort fields and the intent extras, and the presenter answers through
 * get_list or getError. Whether the spinner is showing decides if an answer replaces the list or
 * appends a page, so every refresh path sets refreshing before it calls onRefresh.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.adapter.HistoryListAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.HistoryListPresenter;
import com.welnerix.appraisal_assistant.request.HistoryPageReqRes;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class HistoryListActivity extends BaseActivity<HistoryListContract.View, HistoryListContract.Presenter>
        implements HistoryListContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private HistoryListAdapter historyListAdapter;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ivSort)
    ImageView ivSort;

    /**
     * pageno is the last page requested, and pageTotal is the page count taken from the server
     * total; their starting values of 1 mean load-more stops until a total arrives.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * page is the value actually sent; onRefresh sets it to 1, and load-more copies pageno into
     * it.
     */
    private int page = 1;
    /**
     * Read from the "id" extra in initViews and sent with every list request.
     */
    private int id;
    private String mType = "";
    private String mKeyword = "";
    /**
     * Sort order sent to the server, always 1 or 2; 1 shows the sort_up icon and 2 shows
     * sort_down.
     */
    private int mSort = 1;

    @Override
    public HistoryListContract.View createView() {
        return this;
    }

    @Override
    public HistoryListContract.Presenter createPresenter() {
        return new HistoryListPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.bar_0_view).statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("比较法");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        id = getBundleIntValue("id");
        // The adapter starts with no data; get_list fills it.
        historyListAdapter = new HistoryListAdapter(this, null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(historyListAdapter);
        historyListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        historyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // parameter_1 to parameter_6 are always returned, and parameter_7 to parameter_14
                // only when the "type" extra is 3; the caller receives them with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("parameter_1", historyListAdapter.getItem(position).getParameter_1());
                intent.putExtra("parameter_2", historyListAdapter.getItem(position).getParameter_2());
                intent.putExtra("parameter_3", historyListAdapter.getItem(position).getParameter_3());
                intent.putExtra("parameter_4", historyListAdapter.getItem(position).getParameter_4());
                intent.putExtra("parameter_5", historyListAdapter.getItem(position).getParameter_5());
                intent.putExtra("parameter_6", historyListAdapter.getItem(position).getParameter_6());
                if (getBundleIntValue("type") == 3) {
                    intent.putExtra("parameter_7", historyListAdapter.getItem(position).getParameter_7());
                    intent.putExtra("parameter_8", historyListAdapter.getItem(position).getParameter_8());
                    intent.putExtra("parameter_9", historyListAdapter.getItem(position).getParameter_9());
                    intent.putExtra("parameter_10", historyListAdapter.getItem(position).getParameter_10());
                    intent.putExtra("parameter_11", historyListAdapter.getItem(position).getParameter_11());
                    intent.putExtra("parameter_12", historyListAdapter.getItem(position).getParameter_12());
                    intent.putExtra("parameter_13", historyListAdapter.getItem(position).getParameter_13());
                    intent.putExtra("parameter_14", historyListAdapter.getItem(position).getParameter_14());
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty search clears the list without a request, whereas the close icon
                    // below reloads with an empty keyword.
                    if (mKeyword.equals("")) {
                        historyListAdapter.setNewData(null);
                        historyListAdapter.notifyDataSetChanged();
                    } else {
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                    }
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the field holds text.
                ivSearchClose.setVisibility(charSequence.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers onTextChanged, which hides the clear icon; the
                // list then reloads unfiltered.
                tvKeyword.setText("");
                mKeyword = "";
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 1 and 2, for example 1 becomes 2 and shows sort_down, then reloads
                // from page 1 in the new order.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        // First load: the spinner is shown before onRefresh so get_list treats the answer as a
        // replacement.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        // mErrorView and mNoDataView come from BaseActivity; tapping either retries as a full
        // refresh.
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public void onRefresh() {
        // Both counters go back to 1 so load-more restarts from the first page.
        page = 1;
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        // With total 25, pageTotal is 3; once page 3 has been requested, the next load-more ends
        // instead of sending a request.
        if (pageno >= pageTotal) {
            historyListAdapter.loadMoreEnd();
        } else {
            // pageno advances before the request; getError rolls it back if the request fails.
            pageno++;
            page = pageno;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        HistoryPageReqRes historyPageReqRes = new HistoryPageReqRes();
        historyPageReqRes.setPage(page);
        // The page size of 10 must match the 10 used in get_list's pageTotal formula.
        historyPageReqRes.setPagesize(10);
        historyPageReqRes.setKeyword(mKeyword);
        historyPageReqRes.setOrder(mSort);
        historyPageReqRes.setType(getBundleIntValue("type"));
        historyPageReqRes.setId(id);
        // The "status" extra is read as a string, unlike "type" and "id", which are read as ints.
        historyPageReqRes.setStatus(getBundleValue("status"));
        mPresenter.get_list(historyPageReqRes);
    }


    @Override
    public void get_list(List<SurveyListEntity> data, int total) {
        // Ceiling division by the page size: total 25 gives (25+9)/10 = 3, total 10 gives 1, and
        // total 0 gives 0.
        pageTotal = (total + 9) / 10;
        // A visible spinner means the answer is a refresh, which replaces the data; otherwise it
        // is a load-more page, which is appended.
        if (mSwipeRefresh.isRefreshing()) {
            historyListAdapter.setNewData(data);
            mSwipeRefresh.setRefreshing(false);
            // Re-enables load-more, which an earlier loadMoreEnd may have switched off.
            historyListAdapter.setEnableLoadMore(true);
        } else {
            // data must be non-null here; an empty page ends load-more.
            if (data.size() > 0) {
                historyListAdapter.addData(data);
                historyListAdapter.loadMoreComplete();
            } else {
                historyListAdapter.loadMoreEnd();
            }
        }
        historyListAdapter.notifyDataSetChanged();
    }

    /**
     * Same handling as the two-argument overload, but pageTotal is left unchanged; if no total has
     * ever arrived, pageTotal stays 1 and load-more ends after the first page.
     */
    @Override
    public void get_list(List<SurveyListEntity> data) {
        if (mSwipeRefresh.isRefreshing()) {
            historyListAdapter.setNewData(data);
            mSwipeRefresh.setRefreshing(false);
            historyListAdapter.setEnableLoadMore(true);
        } else {
            if (data.size() > 0) {
                historyListAdapter.addData(data);
                historyListAdapter.loadMoreComplete();
            } else {
                historyListAdapter.loadMoreEnd();
            }
        }
        historyListAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its requests to this activity's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int refreshing) {
        // A failed refresh only stops the spinner; a failed load-more undoes pageno++ so the next
        // attempt asks for the same page.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        } else {
            pageno--;
            historyListAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through HistoryListActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }
}
