/*
 * Lists operation-log entries page by page, with keyword search and a toggled sort order, and
 * opens a detail screen for the tapped entry. Every load goes through initList, which packs the
 * shared page_no, mKeyword and mSort into a request for the presenter, and the results come back
 * to getListSuccess or getListError. A pull, search, clear, sort toggle or tap on the error or
 * no-data view goes through onRefresh, which resets to page 1, while the adapter's load-more
 * callback advances page_no by one. Page 1 results replace the list; later pages are appended to
 * it.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Context;
import android.content.Intent;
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
import com.welnerix.appraisal_assistant.main.management.adapter.OperationLogListAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.OperationLogContract;
import com.welnerix.appraisal_assistant.main.management.entity.OperationLogEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.OperationLogPresenter;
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
 * 操作日志
 */
public class OperationLogActivity extends BaseActivity<OperationLogContract.View,
        OperationLogContract.Presenter> implements OperationLogContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;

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

    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;

    @BindView(R.id.ivSort)
    ImageView ivSort;

    /**
     * Next page to request, starting at 1. Load-more raises it before the request and a failed
     * load-more lowers it again, so after page 3 fails the value returns to 2 and the next
     * load-more asks for 3 again.
     */
    private int page_no =1;
    private String mKeyword = "";//搜索内容
    private int mSort = 2;//排序(1正序，2反序)
    private OperationLogListAdapter mOperationLogListAdapter;

    @Override
    public void initData() {

    }

    @Override
    public OperationLogContract.Presenter createPresenter() {
        return new OperationLogPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("操作日志");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_log;
    }

    /**
     * Sends a fixed page size of 10 with id 0 and type 1, plus the current page, keyword and sort
     * order; the reply arrives in getListSuccess or getListError.
     */
    private void initList(){
        PageReqRes data = new PageReqRes();
        data.setId(0);
        data.setPage(page_no);
        data.setPagesize(10);
        data.setKeyword(mKeyword);
        data.setOrder(mSort);
        data.setType(1);
        mPresenter.getList(data);
    }

    @Override
    public void initViews() {
        // Created with no data; the first request below fills it.
        mOperationLogListAdapter = new OperationLogListAdapter(this,null);
        //获取数据
        onRefresh(mSmartRefresh);
        //监听
        mSmartRefresh.setOnRefreshListener(this);
        //设置头部
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        // 设置 Header 回弹时长
        mSmartRefresh.setReboundDuration(500);
        //设置 Header 高度
        int heightPixel = 220;
        int height = DensityUtil.px2dp(heightPixel);
        mSmartRefresh.setHeaderHeight(height);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //关闭 Item 变更动画
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mOperationLogListAdapter);
        // Registers load-more on this recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        mOperationLogListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mOperationLogListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both JSON payloads are passed as they are, while name, time and title go through
                // StringUtils.getString. Content is the title followed by the method in brackets,
                // e.g. title Edit and method update give "Edit(update)"; the method is
                // concatenated directly, so a null method shows as the text null.
                OperationLogEntity operationLogEntity = mOperationLogListAdapter.getItem(position);
                Intent intent = new Intent(OperationLogActivity.this, OperationLogDetailActivity.class);
                intent.putExtra("newJson",operationLogEntity.getNew_datal_json());
                intent.putExtra("oldJson",operationLogEntity.getOriginal_datal_json());
                intent.putExtra("name", StringUtils.getString(operationLogEntity.getOper_user_name()));
                intent.putExtra("time",StringUtils.getString(operationLogEntity.getOper_time()));
                intent.putExtra("content",StringUtils.getString(operationLogEntity.getTitle())+"("+operationLogEntity.getMethod()+")");
                startActivity(intent);
            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //设置搜索文字
                    mKeyword = tvKeyword.getText().toString();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty search term clears the list without sending a request and leaves
                    // page_no unchanged; any other term reloads from page 1.
                    if (mKeyword.equals("")) {
                        mOperationLogListAdapter.setNewData(null);
                        mOperationLogListAdapter.notifyDataSetChanged();
                    } else {
                        //检索事件
                        onRefresh(mSmartRefresh);
                    }
                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });
        //搜索关键字是否有数据
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果输入框有数据显示删除按键
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Unlike an empty search, the close button reloads the full list from page 1 with
                // an empty keyword.
                tvKeyword.setText("");
                mKeyword = "";
                //执行刷新
                onRefresh(mSmartRefresh);
            }
        });
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 1 and 2 and shows sort_up for 1 and sort_down for 2, then reloads
                // from page 1 so the new order applies from the first row.
                mSort = (mSort == 1 ? 2 : 1);
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);//平滑滚动
                }
            }
        });
        // The listener's hide callback makes the back-to-top button visible, and its show callback
        // hides it.
        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
            @Override
            public void hide() {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public OperationLogContract.View createView() {
        return this;
    }

    @Override
    public void initListeners() {
        // Both the error view and the no-data view, fields inherited from the base activity,
        // reload from the first page.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //页面数量 page_no = 1
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that initList asks for the next page; getListError
        // undoes this on failure.
        page_no = page_no + 1;
        initList();
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void getListSuccess(List<OperationLogEntity> operationLogEntityList,int total) {
        // Shows the server total on every successful load, load-more pages included.
        ToastUtil.showShortToast("总数"+total);
        mSmartRefresh.finishRefresh();//停止刷新
        // Page 1 replaces the adapter's data and re-enables load-more, which an earlier
        // loadMoreEnd may have stopped. Later pages are appended, and an empty later page ends
        // load-more.
        if (page_no == 1) {//正常加载或者刷新
            mOperationLogListAdapter.getData().clear();
            mOperationLogListAdapter.setNewData(operationLogEntityList);//设置新数据
            mOperationLogListAdapter.setEnableLoadMore(true);//设置加载更多
            mOperationLogListAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mOperationLogListAdapter.setLoadMoreView(new CustomLoadMoreView());
            //将新数据添加到原来数据上去，然后加载完成
            if (operationLogEntityList.size() > 0) {
                mOperationLogListAdapter.addData(operationLogEntityList);
                mOperationLogListAdapter.loadMoreComplete();
            } else {
                //加载更多的时候没有数据
                mOperationLogListAdapter.loadMoreEnd();
            }
        }
        mOperationLogListAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void getListError(String errorString) {
        mSmartRefresh.finishRefresh();
        // Only load-more failures roll back page_no and mark the footer as failed. A failed page 1
        // only stops the refresh header and shows the error text.
        if (page_no > 1) {
            page_no = page_no - 1;
            mOperationLogListAdapter.loadMoreFail();
        }
        ToastUtil.showShortToast(errorString);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A started header calls this again when it opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;//自动刷新动画
        // Page 1 makes getListSuccess replace the list rather than append to it.
        page_no=1;
        initList();
    }

}
