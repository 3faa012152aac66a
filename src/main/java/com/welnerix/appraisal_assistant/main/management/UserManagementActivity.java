/*
 * Shows a pageable, searchable and sortable list of user accounts, and lets the user delete, edit
 * or add an account. Every reload goes through onRefresh, which starts the pull-to-refresh header;
 * once the header calls back, it resets to the first page and calls initList. Load-more instead
 * increments pageno and calls initList directly. initList turns the shared fields pageno,
 * pageSize, mKeyword and mSort into a request for the presenter, whose answers arrive in
 * getListSuccess, getError or getDeleteSuccess. The add and edit screens are opened with request
 * code 1002, and a successful return reloads the list.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.UserManagementAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.UserManagementContract;
import com.welnerix.appraisal_assistant.main.management.prsesnter.UserManagementPresenter;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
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

public class UserManagementActivity extends BaseActivity<UserManagementContract.View, UserManagementContract.Presenter> implements UserManagementContract.View, OnRefreshListener {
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
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.recycler_user)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;


    private UserManagementAdapter mUserManagementAdapter;
    /**
     * Query keyword. It changes only on an IME search action or through the clear icon, so typing
     * alone does not re-query.
     */
    private String mKeyword = "";
    /**
     * One-based number of the last page requested. onRefresh sets it to 1, load-more increments
     * it, and getError rolls a failed load-more back.
     */
    private int pageno = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize =14;
    /**
     * Sort order sent with each request, toggled between 1 and 2 by the sort icon; 1 is drawn with
     * sort_up and 2 with sort_down.
     */
    private int mSort=1;
    @Override
    public UserManagementContract.Presenter createPresenter() {
        return new UserManagementPresenter(mContext);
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

        // Starts with no rows; they arrive in getListSuccess.
        mUserManagementAdapter = new UserManagementAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The recycler's own size does not depend on its contents. Change animations are also
        // turned off so that rows refreshed in place do not flash.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mUserManagementAdapter);

        mUserManagementAdapter.setOnItemClickListener(new UserManagementAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(UserEntity item) {

                // Asks for confirmation before deleting; showCancelButton(false) keeps the cancel
                // button hidden.
                SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("请确认是否删除！")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .showCancelButton(false)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // 取消事件
                                dialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                //点击确定事件
                                mPresenter.deleteId(item.getId());
                                dialog.dismiss();
                            }
                        })
                        .show();


            }

            @Override
            public void onEditClick(UserEntity item) {
                Intent intent = new Intent(UserManagementActivity.this, UserManagementAddActivity.class);
                // The edit screen receives the account id and type "edit", while the add screen
                // gets type "add" and no id; both return through request code 1002.
                intent.putExtra("id", item.getId());
                intent.putExtra("type", "edit");
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onClick(UserEntity item) {

            }
        });

        mUserManagementAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it. If the request fails, getError
                // steps pageno back, so the same page is asked for again. Example: after page 2
                // this sets 3; a failure returns it to 2, and the next load-more requests 3 again.
                pageno++;
                initList();
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Captures the keyword only on the search key, then restarts from page 1 with
                    // it.
                    mKeyword = tvKeyword.getText().toString();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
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
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the field and the stored keyword, then reloads the unfiltered list
                // from page 1.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });

        // Matches the initial mSort of 1.
        ivSort.setImageResource(R.mipmap.sort_up);

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 1 and 2 and reloads from page 1, because the rows already loaded
                // were sorted the other way.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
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

        // The floating button appears on the listener's hide callback and disappears on its show
        // callback; clicking it scrolls back to the first row.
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
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // 高度只读取，不使用
            lin.getHeight();
            rl_search.getHeight();
            mLayTitle.getHeight();
        }

    }

    @Override
    public void initListeners() {
        // Uses the toolbar as the immersive title bar, with non-dark status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("账号管理");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserManagementActivity.this, UserManagementAddActivity.class);
                intent.putExtra("type", "add");
                startActivityForResult(intent, 1002);
            }
        });

        // One shared listener lets both the error view and the no-data view retry by reloading
        // from page 1.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };


        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_management;
    }

    @Override
    public void initData() {

    }

    public void initList(){
        // Builds the request purely from the current fields and never changes pageno itself, so
        // callers must set the page first.
        PageReqRes reqRes =new PageReqRes();
        reqRes.setPagesize(pageSize);
        reqRes.setPage(pageno);
        reqRes.setKeyword(mKeyword);
        reqRes.setOrder(mSort);
        mPresenter.getList(reqRes);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add or edit screen reloads; a cancelled one keeps the
        // current list.
        if(resultCode==RESULT_OK&&requestCode==1002){
            onRefresh(mSmartRefresh);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Supplies the view's bindToLifecycle transformer through the contract.
        return this.bindToLifecycle();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Plays the header animation from code, so search, sort, retry and delete reloads show the
        // same indicator as a pull.
        // A started header calls this again when it opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        pageno = 1;
        initList();
    }

    @Override
    public void getError(int error) {
        // Closes the header in every failure case.
        mSmartRefresh.finishRefresh();
        // Only a load-more failure rolls pageno back and marks the footer as failed; a failed
        // first page leaves pageno at 1.
        if (pageno > 1) {
            pageno--;
            mUserManagementAdapter.loadMoreFail();
        }
    }

    @Override
    public UserManagementContract.View createView() {
        return this;
    }

    @Override
    public void getListSuccess(List<UserEntity> list, int count) {
        // Shows the total count reported with each page.
        ToastUtil.showShortToast("总数"+count);
        mSmartRefresh.finishRefresh();
        // The no-data view is attached only when the layout still reports Refreshing at this point
        // and the returned page is empty.
        if (mSmartRefresh.getState() == RefreshState.Refreshing && list.size() == 0) {
            mUserManagementAdapter.setEmptyView(mNoDataView);
        }
        // Page 1 replaces the whole list and re-enables load-more for the current query.
        if (pageno == 1) {
            mUserManagementAdapter.getData().clear();
            mUserManagementAdapter.setNewData(list);
            mUserManagementAdapter.setEnableLoadMore(true);
            mUserManagementAdapter.setLoadMoreView(new CustomLoadMoreView());

        } else {
            mUserManagementAdapter.setLoadMoreView(new CustomLoadMoreView());
            // A non-empty later page is appended, and an empty one ends load-more. Example: with
            // 14 rows per page and 20 accounts, pages 1 and 2 hold 14 and 6 rows, page 3 returns
            // 0, and the footer shows the end.
            if (list.size() > 0) {
                mUserManagementAdapter.addData(list);
                mUserManagementAdapter.loadMoreComplete();
            } else {
                mUserManagementAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void getDeleteSuccess(String msg) {
            ToastUtil.showShortToast(msg);
            // Reloads from page 1 so that the deleted row disappears.
            onRefresh(mSmartRefresh);
    }
}
