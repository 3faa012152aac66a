/*
 * Shows a list of roles in a pull-to-refresh RecyclerView and lets the user add, edit or delete
 * roles. When opened with type user_management it instead lets the user pick one role and hands it
 * back to the caller. initViews starts a refresh, and onRefresh, onLoadMoreRequested and
 * onActivityResult all lead to initList, which asks the presenter for a page. The presenter
 * answers through getListSuccess and getDeleteSuccess. page_no is the request state these paths
 * share.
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
import com.welnerix.appraisal_assistant.main.management.adapter.RoleAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.RoleAuthorizationContract;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.RoleAuthorizationPresenter;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Acts as the contract's view and also as the listener for both the refresh layout and the
 * adapter's load-more, so every one of these callbacks arrives in this class.
 */
public class RoleAuthorizationActivity extends BaseActivity<RoleAuthorizationContract.View,
        RoleAuthorizationContract.Presenter>
        implements RoleAuthorizationContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_role)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    private RoleAdapter mRoleAdapter;
    /**
     * 1-based page index sent with each list request; onRefresh sets it back to 1 and each
     * load-more request adds 1.
     */
    private int page_no = 1;
    @Override
    public RoleAuthorizationContract.Presenter createPresenter() {
        return new RoleAuthorizationPresenter(mContext);
    }


    @Override
    public void getError(int errorCode) {

    }

    @Override
    public RoleAuthorizationContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_authorization;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Pads the toolbar below the status bar and asks for light status-bar icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("\u89D2\u8272\u6743\u9650");
        mTvConfirm.setText("\u65B0\u589E");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RoleAuthorizationActivity.this, RoleAuthorizationAddActivity.class);
                // Add and edit both launch with request code 1002, so onActivityResult reloads the
                // list after either one returns RESULT_OK.
                intent.putExtra("type","add");
                startActivityForResult(intent, 1002);
            }
        });
        // In user_management mode the screen works as a picker, so the add button is hidden;
        // onItemClick only returns a role in this mode.
        if (getBundleValue("type").equals("user_management")){
            mTvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // Opens the header here; the refresh listener, attached on the next line, loads the first
        // page when it is open.
        onRefresh(mSmartRefresh);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        // Starts with no data; getListSuccess fills it once the presenter answers.
        mRoleAdapter = new RoleAdapter(this, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mRoleAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mRoleAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRoleAdapter.setOnItemClickListener(new RoleAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(RoleAuthorizationEntity item) {
                // Asks for confirmation before deleting, and showCancelButton(false) hides the
                // cancel button. On confirm the delete request is sent before the dialog closes,
                // and getDeleteSuccess then reloads from page 1.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u8BF7\u786E\u8BA4\u662F\u5426\u5220\u9664\u8BE5\u4FE1\u606F\uFF01")
                        .setConfirmText("\u786E\u5B9A")
                        .setCancelText("\u53D6\u6D88").showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mPresenter.deleteId(item.getId());
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }

            @Override
            public void onEditClick(RoleAuthorizationEntity entity) {
                Intent intent = new Intent(RoleAuthorizationActivity.this, RoleAuthorizationAddActivity.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("type", "edit");
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onItemClick(RoleAuthorizationEntity entity) {
                // Outside user_management mode a tap does nothing. In that mode the role's id and
                // name go back to the caller with RESULT_OK, and the screen closes.
                if (getBundleValue("type").equals("user_management")){
                    Intent intent = new Intent();
                    intent.putExtra("role_id",entity.getId());
                    intent.putExtra("role_name",entity.getRole_name());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        // The callback named hide shows the scroll-to-top button and the one named show hides it,
        // so MyScrollListener decides when the button is visible.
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

    /**
     * Builds a page request from page_no with a page size of 1000 and hands it to the presenter;
     * the rows come back in getListSuccess.
     */
    public  void initList(){
        PageReqRes reqRes = new PageReqRes();
        reqRes.setPage(page_no);
        reqRes.setPagesize(1000);
        mPresenter.getList(reqRes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads at the current page_no without resetting it. For example, after two load-more
        // calls page_no is 3, so page 3 is requested again.
        if (resultCode ==RESULT_OK && requestCode==1002){
            initList();
        }

    }

    @Override
    public void getDeleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void getListSuccess(List<RoleAuthorizationEntity> entities, int total) {
        ToastUtil.showShortToast("总数"+total);
        mSmartRefresh.finishRefresh();
        mRoleAdapter.setNewData(entities);
        mRoleAdapter.setEnableLoadMore(true);
        mRoleAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRoleAdapter.loadMoreEnd();
        // The empty view is set only when the layout still reports Refreshing and the returned
        // page has no rows.
        if (mSmartRefresh.getState() == RefreshState.Refreshing && entities.size() == 0) {
            mRoleAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its streams to this activity's lifecycle so that they are
        // disposed when the activity ends.
        return  this.<T>bindToLifecycle();
    }

    @Override
    public void onLoadMoreRequested() {
        page_no ++;
        initList();
        // Pull-to-refresh is turned on again after each load-more request.
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the header with no delay, a 500 ms animation and a 0.5 drag rate. The page is then
        // reset to 1 so the request starts from the first page. A started header calls this
        // again when it opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        page_no = 1;
        initList();
    }
}
