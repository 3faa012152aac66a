/*
 * Shows a paged, searchable and sortable list of login records, and opens a map at a record's
 * location when it is tapped. Every query goes through initList, which packs page_no, mKeyword and
 * mSort into a PageReqRes and hands it to the presenter. The presenter answers through
 * getListSuccess or getListError. Pull-to-refresh, the search action, the clear icon, the sort
 * toggle and the retry views all go through onRefresh, which starts again at page 1, while
 * onLoadMoreRequested moves to the next page. The callbacks read the shared page_no to decide
 * whether to replace the list or append to it.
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
import com.welnerix.appraisal_assistant.main.management.adapter.LoginLogListAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.LoginLogContract;
import com.welnerix.appraisal_assistant.main.management.entity.LoginLogEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.LoginLogPresenter;
import com.welnerix.appraisal_assistant.main.my.MapActivity;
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

public class LoginLogActivity extends BaseActivity<LoginLogContract.View, LoginLogContract.Presenter> implements LoginLogContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    /**
     * Created in initViews with no data; it holds every page loaded so far, and the item-click
     * handler reads records back from it.
     */
    private LoginLogListAdapter mLoginLogListAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;

    /**
     * One-based page of the current query. onRefresh sets it to 1, onLoadMoreRequested adds 1, and
     * getListError steps it back after a failed later page.
     */
    private int page_no = 1;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;

    /**
     * The keyword actually sent to the server. Typing alone does not change it: only the search
     * key on the keyboard copies the field's text here, and only the clear icon empties it.
     */
    private String mKeyword = "";
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ivSort)
    ImageView ivSort;

    /**
     * Starts at 2 and is flipped between 1 and 2 by ivSort; it is sent as the order of every
     * request.
     */
    private int mSort = 2;

    // 排序 1-asc 2-desc

    @Override
    public LoginLogContract.Presenter createPresenter() {
        // The presenter is built with mContext, and its results come back through the View methods
        // of this activity.
        return new LoginLogPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and keeps the status bar font light.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // The back arrow in the title bar just closes this screen.
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("登录日志");
    }

    private void initList() {
        PageReqRes pageReqRes = new PageReqRes();
        // An "id" of 0 from the bundle is sent as -1; any other value is sent as it is.
        pageReqRes.setId(getBundleIntValue("id") != 0 ? getBundleIntValue("id") : -1);
        pageReqRes.setPage(page_no);
        // Asks for 10 records per page, always with type 1; getListSuccess treats only an empty
        // page as the end of the list.
        pageReqRes.setPagesize(10);
        pageReqRes.setKeyword(mKeyword);
        pageReqRes.setOrder(mSort);
        pageReqRes.setType(1);
        mPresenter.getList(pageReqRes);
    }


    @Override
    public LoginLogContract.View createView() {
        return this;
    }

    /**
     * Errors reported here are ignored; failed list loads are handled in getListError.
     */
    @Override
    public void getError(int error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_log;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        // Opens the header; the refresh listener, attached below, loads the first page when it
        // is open.
        onRefresh(mSmartRefresh);

        // The adapter starts empty; the first page is put in by getListSuccess.
        mLoginLogListAdapter = new LoginLogListAdapter(this, null);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // Converts 220 px to dp for the header height.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list's size does not depend on its content, and change animations are turned off, so
        // that notifyDataSetChanged after each page does not make rows flash.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mLoginLogListAdapter);
        // Hooks the adapter's load-more footer to onLoadMoreRequested when the list is scrolled
        // near its end.
        mLoginLogListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLoginLogListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginLogEntity loginLogEntity = mLoginLogListAdapter.getItem(position);
                // Records with a null or empty location do nothing on tap.
                if (loginLogEntity.getLogin_location() == null) {
                    return;
                }
                if (loginLogEntity.getLogin_location() != null && loginLogEntity.getLogin_location().equals("")) {
                    return;
                }
                // The map screen is opened in "show" mode with a fixed "0米" range and the
                // coordinates as strings.
                Intent intent = new Intent(LoginLogActivity.this, MapActivity.class);
                intent.putExtra("type", "show");
                intent.putExtra("kq_range", "0米");
                // Location is stored as "lat,lng"
                intent.putExtra("lat", loginLogEntity.getLogin_location().substring(0, loginLogEntity.getLogin_location().indexOf(",")));
                // Latitude is the text before the first comma and longitude the text after the
                // last one; for "31.2,121.4" this sends lat "31.2" and lng "121.4".
                intent.putExtra("lng", loginLogEntity.getLogin_location().substring(loginLogEntity.getLogin_location().lastIndexOf(",") + 1));
                startActivity(intent);
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action commits the keyword; other actions return
                // false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty search clears the list without sending a request; any other keyword
                    // reloads from page 1.
                    if (mKeyword.equals("")) {
                        mLoginLogListAdapter.setNewData(null);
                        mLoginLogListAdapter.notifyDataSetChanged();
                    } else {
                        onRefresh(mSmartRefresh);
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                // Clears both the field and the committed keyword, then reloads page 1 with no
                // filter.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, mSort 2 becomes 1 and shows the up arrow; a second tap goes back to
                // 2 and the down arrow.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView != null) {
                    // The floating button scrolls the list back to its first row.
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {

            @Override
            public void show() {
                // The button is hidden when the listener calls show() and shown when it calls
                // hide().
                mFloatingActionButton.setVisibility(View.GONE);
            }

            @Override
            public void hide() {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }
        }));


    }

    @Override
    public void initListeners() {

        // The base class's error and empty-data views both act as a retry that reloads page 1.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };

        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }


    @Override
    public void getListSuccess(List<LoginLogEntity> loginLogEntityList, int total) {
        // The toast shows the server's total count on every successful load.
        ToastUtil.showShortToast("总数" + total);
        mSmartRefresh.finishRefresh();

        // Page 1 replaces the whole list and turns load-more back on, since an earlier loadMoreEnd
        // may have turned it off.
        if (page_no == 1) {
            mLoginLogListAdapter.getData().clear();
            mLoginLogListAdapter.setNewData(loginLogEntityList);
            mLoginLogListAdapter.setEnableLoadMore(true);
            mLoginLogListAdapter.setLoadMoreView(new CustomLoadMoreView());

        } else {

            mLoginLogListAdapter.setLoadMoreView(new CustomLoadMoreView());
            // A later page that comes back empty ends loading; a short page that is not empty
            // still allows one more request.
            if (loginLogEntityList.size() > 0) {
                mLoginLogListAdapter.addData(loginLogEntityList);
                mLoginLogListAdapter.loadMoreComplete();
            } else {
                mLoginLogListAdapter.loadMoreEnd();
            }
        }

        // Redraws the whole list after either branch.
        mLoginLogListAdapter.notifyDataSetChanged();

    }


    @Override
    public void getListError(String msg) {
        ToastUtil.showShortToast(msg);
        mSmartRefresh.finishRefresh();
        // A failed later page moves page_no back, so the next try asks for the same page again;
        // for example, if page 3 fails, page_no returns to 2 and the retry asks for 3. A failed
        // first page only closes the refresh header.
        if (page_no > 1) {
            page_no = page_no - 1;
            mLoginLogListAdapter.loadMoreFail();
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onLoadMoreRequested() {
        // page_no is moved forward before initList reads it, so the request asks for the next
        // page.
        page_no = page_no + 1;
        initList();
        // Keeps pull-to-refresh enabled while a later page loads.
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Plays the header animation with no delay, lasting 500 ms at a 0.5 drag ratio; the
        // header calls this again when it opens, and that call queries page 1.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // This is reached only when autoRefresh returns false. Setting the page back to 1 makes
        // getListSuccess replace the list instead of appending to it.
        page_no = 1;
        initList();
    }
}
