/*
 * Shows a paged, searchable and sortable list of case records, with add, edit, detail and delete
 * actions on them. Every reload, whether from resume, search, clearing the search, toggling the
 * sort, a finished delete or a tap on the error or no-data view, goes through onRefresh. onRefresh
 * resets pageno to 1 and asks initList for a request built from pageno, mKeyword and mSort.
 * getListSuccess replaces the adapter's data on page 1 and appends rows on later pages, and
 * load-more raises pageno before it requests the next page.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.CaseManagementAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.CaseManagementContract;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.CaseManagementPresenter;
import com.welnerix.appraisal_assistant.request.PageReqRes;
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
 * 案例管理Activity
 */
public class CaseManagementActivity extends BaseActivity<CaseManagementContract.View,
        CaseManagementContract.Presenter> implements CaseManagementContract.View, OnRefreshListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.recycler_case)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    /**
     * Created in initViews with no data, and filled only from getListSuccess.
     */
    private CaseManagementAdapter mCaseManagementAdapter;
    /**
     * Keyword sent with every page request; it starts empty, so the first load has no keyword
     * filter.
     */
    private String mKeyword = "";
    /**
     * 1-based page number that initList reads; onRefresh sets it to 1 and load-more raises it by
     * one before each request.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Order value sent as the request's order; it toggles between 1 and 2 and starts at 2, which
     * matches the sort_down icon set in initViews.
     */
    private int mSort = 2;

    @Override
    public CaseManagementContract.View createView() {
        // The activity implements the contract's view itself, so it returns itself.
        return this;
    }

    @Override
    public CaseManagementContract.Presenter createPresenter() {
        return new CaseManagementPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_management;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and keeps the status-bar text light.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("案例管理");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Case id 0 with type "add" opens the add screen empty; the edit path below passes
                // the entity's real ids with type "edit".
                Intent intent = new Intent(CaseManagementActivity.this, CaseManagementAddActivity.class);
                intent.putExtra("case_id", 0);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The null list means nothing is shown until the first page comes back through setNewData.
        mCaseManagementAdapter = new CaseManagementAdapter(this, null);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // The header height is taken from px2dp(220) instead of a fixed dp value.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mCaseManagementAdapter);
        // A row tap opens the detail screen, delete asks for confirmation first, and edit reuses
        // the add screen in "edit" mode.
        mCaseManagementAdapter.setOnItemClickListener(new CaseManagementAdapter.OnButtonClickListener() {
            @Override
            public void onClick(CaseManagementEntity entity) {
                Intent intent = new Intent(CaseManagementActivity.this, CaseManageDetailActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("case_id", entity.getCase_name_id());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(CaseManagementEntity item) {
                // The list is not changed here; it reloads from page 1 only when getDeleteSuccess
                // is called.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除该信息！")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })

                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                //删除操作
                                mPresenter.deleteId(item.getId());
                                // Only the confirm button reaches deleteId; the dialog closes
                                // right after the request is sent.
                                sweetAlertDialog.dismiss();
                            }
                        }).show();

            }

            @Override
            public void onEditClick(CaseManagementEntity entity) {
                Intent intent = new Intent(CaseManagementActivity.this, CaseManagementAddActivity.class);
                intent.putExtra("case_id", entity.getCase_name_id());
                intent.putExtra("id", entity.getId());
                intent.putExtra("type", "edit");
                startActivity(intent);

            }
        });
        mCaseManagementAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number must be raised before initList reads it, so the request asks for
                // the next page, for example page 2 after the first load.
                pageno++;
                initList();
                mSmartRefresh.setEnabled(true);

            }
        });
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is copied only here or cleared by
                // the close icon, so typing alone never changes the query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Reloads from page 1 with the keyword copied above.
                    onRefresh(mSmartRefresh);
                    // Returning true consumes the search action, so the field does not handle it
                    // again.
                    return true;
                }
                return false;
            }
        });
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The close icon is visible only while the field holds text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also hides the close icon through the watcher. mKeyword must
                // be reset separately because the watcher never changes it.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolling back to the first row is smooth, not a jump.
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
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
        ivSort.setImageResource(R.mipmap.sort_down);
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the order: 2 becomes 1 with the up icon, and tapping again gives 2 with
                // the down icon; the list then reloads from page 1.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });
    }

    /**
     * Builds one request with a fixed page size of 10; with pageno 3, an empty keyword and mSort
     * 2, it asks for rows 21 to 30 in order 2.
     */
    private void initList() {
        PageReqRes pageReqRes = new PageReqRes();
        pageReqRes.setPage(pageno);
        pageReqRes.setPagesize(10);
        pageReqRes.setKeyword(mKeyword);
        pageReqRes.setOrder(mSort);
        mPresenter.getList(pageReqRes);
    }

    @Override
    public void initListeners() {
        //点击重新加载接口请求
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume gives the first load, since initData is empty. It also shows
        // changes made in the add, edit or detail screens after returning here.
        super.onResume();
        onRefresh(mSmartRefresh);
    }

    @Override
    public void getError(int error) {

    }

    @Override
    public void getListSuccess(List<CaseManagementEntity> entity, int page) {
        // The count passed in is shown in a toast on each successful load.
        ToastUtil.showShortToast("总数" + page);
        // Ends the header animation whichever page came back.
        mSmartRefresh.finishRefresh();
        // On page 1 the rows replace the old list and load-more is turned back on, so a new search
        // or sort starts a new paging run.
        if (pageno == 1) {
            mCaseManagementAdapter.getData().clear();
            mCaseManagementAdapter.setNewData(entity);
            mCaseManagementAdapter.setEnableLoadMore(true);
            mCaseManagementAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            // On later pages a non-empty result is appended and load-more waits for the next
            // scroll. An empty result, for example page 3 returning no rows, ends load-more for
            // this run.
            mCaseManagementAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (entity.size() > 0) {
                mCaseManagementAdapter.addData(entity);
                mCaseManagementAdapter.loadMoreComplete();
            } else {
                //数据全部加载完毕
                mCaseManagementAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getDeleteSuccess(String str) {
        // Shows the returned message, then reloads so the deleted row disappears.
        ToastUtil.showShortToast(str);
        onRefresh(mSmartRefresh);
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter a transformer from the base class that ties its streams to this
        // activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the header animation with no delay, a 500 ms rebound and a 0.5 drag rate.
        // finishRefresh() in getListSuccess() ends it. A started header calls this again when it
        // opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5F)) return;
        // This part runs when autoRefresh did not start a new header animation; it requests page 1
        // with the current keyword and sort.
        pageno = 1;
        initList();
    }
}
