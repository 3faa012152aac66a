/*
 * Shows a list of fields that can be searched, sorted, refreshed by pulling and loaded ten at a
 * time, and a long press copies a field as a "{<name>}" placeholder. All loads go through
 * initList, which sends the current page_no, keyword and sort order to the presenter. onRefresh
 * resets page_no to 1, and onLoadMoreRequested advances it. The presenter reports back through
 * getListSuccess, which replaces the list on page 1 and appends after that, or through
 * getListError, which steps page_no back. Search, the clear icon, the sort toggle and the retry
 * views all restart from page 1 through onRefresh.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.FieldListAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.FieldContract;
import com.welnerix.appraisal_assistant.main.management.entity.FieldEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.FieldPresenter;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * 字段查询
 */
public class FieldActivity extends BaseActivity<FieldContract.View, FieldContract.Presenter> implements FieldContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    //悬浮按钮
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;

    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * The keyword sent with each request; it changes only on the keyboard search action or the
     * clear icon, not while typing.
     */
    private String mKeyword = "";
    /**
     * The sort order sent with each request; ivSort toggles it between 1 and 2.
     */
    private int mSort = 1;
    private FieldListAdapter mFieldListAdapter;

    @Override
    public int getLayoutId() {
        // Uses the activity_login_log layout, which holds the ids bound above.
        return R.layout.activity_login_log;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("字段查询");
    }

    @Override
    public FieldContract.Presenter createPresenter() {
        return new FieldPresenter(mContext);
    }

    @Override
    public FieldContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Starts the first load through the refresh header; the refresh listener is registered a
        // few lines below.
        onRefresh(mSmartRefresh);
        mFieldListAdapter = new FieldListAdapter(this,null);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mFieldListAdapter);
        // The adapter calls onLoadMoreRequested as the list nears its end.
        mFieldListAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mFieldListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                FieldEntity entity = mFieldListAdapter.getData().get(position);
                // Copies the field name wrapped as "{<name>}", so a field named price copies
                // "{<price>}". Returning false leaves the long press unconsumed.
                StringUtils.CopyToClip(FieldActivity.this,"{<"+entity.getName()+">}");
                ToastUtil.showShortToast("已复制到剪切板");
                return false;
            }
        });

        //搜索
        tvKeyword.setHint("请输入");
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的操作
                    mKeyword = tvKeyword.getText().toString();
                    //强制隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty search clears the list without a request, whereas the clear icon
                    // below reloads the full list.
                    if(mKeyword.equals("")){
                        mFieldListAdapter.setNewData(null);
                        mFieldListAdapter.notifyDataSetChanged();
                    }else{
                        onRefresh(mSmartRefresh);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        //滑动监听
        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
            @Override
            public void hide() {
                // The hide callback of MyScrollListener shows the back-to-top button, and its show
                // callback removes it.
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }));
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvKeyword.setText("");
                mKeyword="";
                onRefresh(mSmartRefresh);
            }
        });

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 1 and 2; for example, 1 becomes 2 and shows sort_down. The list
                // then reloads from page 1 with the new order.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });
    }

    @Override
    public void initListeners() {
        // The base class's error and empty views both retry by restarting from page 1.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        });

        mNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 获取列表
     */
    private void initList(){
        // Each request asks for ten rows of page page_no with the current keyword and sort; type
        // is always 1 here.
        PageReqRes res = new PageReqRes();
        res.setPage(page_no);
        res.setPagesize(10);
        res.setKeyword(mKeyword);
        res.setOrder(mSort);
        res.setType(1);
        mPresenter.getList(res);
    }

    /**
     * 成功
     * @param list
     */
    @Override
    public void getListSuccess(List<FieldEntity> list,int total) {
        // The reported total is shown on every successful load, including load-more pages.
        ToastUtil.showShortToast("总数"+total);
        mSmartRefresh.finishRefresh();
        // Page 1 replaces the rows and turns load-more on. Later pages append, and only an empty
        // page ends paging. With 23 rows, page 3 returns 3 and completes normally, then page 4
        // returns none and calls loadMoreEnd.
        if (page_no == 1) {
            mFieldListAdapter.getData().clear();
            mFieldListAdapter.setNewData(list);
            mFieldListAdapter.setEnableLoadMore(true);
            mFieldListAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mFieldListAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (list.size() > 0) {
                mFieldListAdapter.addData(list);
                mFieldListAdapter.loadMoreComplete();
            } else {
                mFieldListAdapter.loadMoreEnd();
            }
        }
        mFieldListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListError(String msg) {
        ToastUtil.showShortToast(msg);
        mSmartRefresh.finishRefresh();
        // A failed later page steps page_no back so the next load-more asks for the same page
        // again; a failed page 3 returns page_no to 2. A failed first page only closes the header.
        if (page_no > 1) {
            page_no--;
            mFieldListAdapter.loadMoreFail();
        }
    }

    @Override
    public void getError(int resultCode) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances page_no before requesting, so it already names the page in flight; getListError
        // undoes it on failure.
        page_no++;
        initList();
        // Keeps pull-to-refresh enabled while a page loads.
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the refresh header at once for 500 ms. page_no is reset to 1 so the result
        // replaces the list instead of appending. A started header calls this again when it
        // opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        page_no = 1;
        initList();
    }

    /**
     * The current page, starting at 1; initList, the result callbacks and the refresh and
     * load-more handlers all share it.
     */
    private int page_no = 1;
}
