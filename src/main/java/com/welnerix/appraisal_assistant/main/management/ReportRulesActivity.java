/*
 * Shows the list of numbering rules and lets the user add, edit and delete them. Loading goes
 * through the presenter: initList() asks for the rules, and getListSuccess() fills the adapter.
 * getDeleteSuccess() and a RESULT_OK from the add/edit screen both reload the list. The refresh
 * layout drives both the first load and later pulls through onRefresh(), which starts the header
 * animation first and loads only when called back. initViews() uses the bound views and mPresenter
 * at once, because it triggers a load straight away. A floating button scrolls the list back to
 * the top.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welnerix.appraisal_assistant.main.management.adapter.ReportRulesAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.ReportRulesContract;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.ReportRulesPresenter;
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
 * 报告规则
 */
public class ReportRulesActivity extends BaseActivity<ReportRulesContract.View, ReportRulesContract.Presenter> implements ReportRulesContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_report)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;

    /**
     * Reset to 1 by onRefresh() and increased on each load-more request.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    private ReportRulesAdapter mReportRulesAdapter;


    @Override
    public ReportRulesContract.Presenter createPresenter() {
        // The presenter is built with the activity context; createView() hands it this activity as
        // its view.
        return new ReportRulesPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_rules;
    }

    @Override
    public void initViews() {
        //刷新
        onRefresh(mSmartRefresh);
        // The direct onRefresh call above opens the header; when it is open, and on later pulls,
        // this listener loads.
        mSmartRefresh.setOnRefreshListener(this);

        //设置刷新头
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        // The header view comes from the layout and is attached here as the refresh header.
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // DensityUtil.px2dp converts 220 pixels to dp using the screen density before the value is
        // applied as the header height.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        //列表绑定
        mReportRulesAdapter = new ReportRulesAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // data changes need not relayout the list container.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just above, so a rebound row redraws without a
        // cross-fade; the cast relies on the default item animator being a SimpleItemAnimator.
        mRecyclerView.setAdapter(mReportRulesAdapter);

        //列表点击事件
        mReportRulesAdapter.setOnItemClickListener(new ReportRulesAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(final ReportRulesEntity entitys) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除！")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Only the id goes to the presenter; the list is reloaded in
                                // getDeleteSuccess(), not here.
                                mPresenter.deleteId(entitys.getId());
                                sDialog.dismiss();
                            }
                        })
                        .show();
            }

            @Override
            public void onEditClick(ReportRulesEntity entity) {
                Intent intent = new Intent(ReportRulesActivity.this, ReportRulesAddActivity.class);
                // Edit passes id, name and type "edit", while adding passes only type "add"; both
                // share request code 1002, so onActivityResult() treats them alike.
                intent.putExtra("id", entity.getId());
                intent.putExtra("name", entity.getName());
                intent.putExtra("type", "edit");
                startActivityForResult(intent, 1002);
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecyclerView != null) {
                    // Smooth-scrolls to the first row; the null check covers a click after the
                    // views were unbound.
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        //滚动监听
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
    public void initListeners() {
        // Places the toolbar under the immersive status bar and asks for light status bar text.
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow just closes this screen and returns no result.
                finish();
            }
        });
        mTvTitle.setText("编号规则");
        // The title bar's confirm text becomes the add button, which opens the add screen with
        // type "add".
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReportRulesActivity.this, ReportRulesAddActivity.class);
                intent.putExtra("type", "add");
                startActivityForResult(intent, 1002);
            }
        });
    }

    @Override
    public void initData() {

    }

    public void initList() {
        // Always requests page 1 with a page size of 1000, so one call fetches up to 1000 rules at
        // once.
        PageReqRes pageReqRes = new PageReqRes();
        pageReqRes.setPage(1);
        pageReqRes.setPagesize(1000);
        mPresenter.getList(pageReqRes);
    }

    @Override
    public void getListSuccess(List<ReportRulesEntity> entitys, int Total) {
        // Shows the reported total as a toast; for example, a total of 12 gives "总数12".
        ToastUtil.showShortToast("总数" + Total);
        // Ends the header's refresh state, whether the load came from a pull or from a reload
        // after add, edit or delete.
        mSmartRefresh.finishRefresh();
        if (entitys.size() == 0) {
            // With zero rules the adapter shows mNoDataView; setNewData then replaces any previous
            // list.
            mReportRulesAdapter.setEmptyView(mNoDataView);
        }
        mReportRulesAdapter.setNewData(entitys);
        mReportRulesAdapter.setEnableLoadMore(true);
        mReportRulesAdapter.setLoadMoreView(new CustomLoadMoreView());
        // loadMoreEnd() marks the list complete right after load-more is enabled, so the footer
        // shows its end state.
        mReportRulesAdapter.loadMoreEnd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 1002, used by both add and edit, reloads on RESULT_OK; a cancelled
            // edit leaves the list as it is.
            if (requestCode == 1002)
                initList();
        }

    }

    @Override
    public void getDeleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        // Reloads the whole list so the deleted rule disappears.
        initList();
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter a transformer tied to this activity's lifecycle, so its streams can
        // end with the activity.
        return this.bindToLifecycle();
    }

    @Override
    public ReportRulesContract.View createView() {
        return this;
    }

    @Override
    public void getError(int type) {

    }


    @Override
    public void onLoadMoreRequested() {
        pageno += 1;
        initList();
        // Re-enables the refresh layout after a load-more request.
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // autoRefresh returns true when it starts the header animation (no delay, 500 ms, drag
        // rate 0.5); this call then exits, and the load happens when the layout calls back here
        // and autoRefresh returns false.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // Resetting to page 1 before loading keeps a refresh from continuing where load-more left
        // off.
        pageno = 1;
        initList();
    }
}
