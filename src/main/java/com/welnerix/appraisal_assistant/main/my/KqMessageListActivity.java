/*
 * Shows a list of KqMessageEntity rows with pull-to-refresh, and works in one of two modes chosen
 * by the bundle value "type". With "user_management" it acts as a picker: it loads the whole list
 * unpaged, hides the add button and returns the tapped row's kq_id and name to its caller. In
 * every other mode it pages 10 rows at a time, opens KqAddListActivity to add or edit, and offers
 * delete behind a confirm dialog. Request code 1001 ties those launches to onActivityResult, which
 * reloads the list. page_no is shared between the requests and their callbacks.
 */
package com.welnerix.appraisal_assistant.main.my;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.my.adapter.KqMessageListAdapter;
import com.welnerix.appraisal_assistant.main.my.entity.KqMessageEntity;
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

public class KqMessageListActivity extends BaseActivity<KqMessageListContract.View, KqMessageListContract.Presenter> implements KqMessageListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;

    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;

    /**
     * Starts empty in initViews. The two success callbacks either replace its data or append to
     * it.
     */
    private KqMessageListAdapter mAdapter;
    /**
     * 1-based page number of the last request. onLoadMoreRequested raises it, onRefresh resets it
     * to 1, and getError lowers it again after a failed load-more.
     */
    private int page_no = 1;
    int type;

    @Override
    public KqMessageListContract.Presenter createPresenter() {
        return new KqMessageListPresenter(mContext);
    }

    @Override
    public KqMessageListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kq_message_list;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fits the toolbar below the status bar and uses light status-bar icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("考勤管理");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KqMessageListActivity.this, KqAddListActivity.class);
                // Tells KqAddListActivity to open empty. The edit launch below passes "edit" plus
                // the row's fields instead.
                intent.putExtra("type","add");
                startActivityForResult(intent,1001);
            }
        });
        // Picker mode hides the add button, so this screen can only select there.
        if(getBundleValue("type").equals("user_management")){
            mTvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // Opens the header; the refresh listener, attached below, loads the first page when it is
        // open. The result callbacks use mAdapter, created on the next line.
        onRefresh(mSmartRefresh);
        // The adapter also receives the mode string, so its rows can be drawn differently per
        // mode.
        mAdapter = new KqMessageListAdapter(null,R.layout.item_message_kq,getBundleValue("type"));
        mAdapter.setmContext(mContext);
        mSmartRefresh.setOnRefreshListener(this);
        // 刷新组件
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // Converts 220 px to dp for the header's height.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter detect when the list reaches its end and call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up from the adapter's current data at the moment of the tap.
                KqMessageEntity kqml = mAdapter.getData().get(position);
                // In picker mode the chosen id and name go back with RESULT_OK and this screen
                // closes. The placeholder row that getListSuccess puts first can also be chosen
                // this way.
                if(getBundleValue("type").equals("user_management")){
                    Intent intent = new Intent();
                    intent.putExtra("kq_id",kqml.getKq_id());
                    intent.putExtra("kq_name",kqml.getName());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else {
                    // Copies every field of the row into extras, so the edit screen can fill its
                    // form without loading the entry again.
                    Intent intent = new Intent(KqMessageListActivity.this,KqAddListActivity.class);
                    intent.putExtra("id",kqml.getId());
                    intent.putExtra("kq_id",kqml.getKq_id());
                    intent.putExtra("flex_time",kqml.getFlex_time());
                    intent.putExtra("kq_range",kqml.getKq_range());
                    intent.putExtra("lat",kqml.getLat());
                    intent.putExtra("lng",kqml.getLng());
                    intent.putExtra("name",kqml.getName());
                    intent.putExtra("status",kqml.getStatus());
                    intent.putExtra("start_date",kqml.getStart_date());
                    intent.putExtra("end_date",kqml.getEnd_date());
                    intent.putExtra("work_off_time",kqml.getWork_off_time());
                    intent.putExtra("work_time",kqml.getWork_time());
                    intent.putExtra("noon_work_time",kqml.getNoon_work_time());
                    intent.putExtra("noon_work_off_time",kqml.getNoon_work_off_time());
                    intent.putExtra("bssid",kqml.getBssid());
                    intent.putExtra("type","edit");
                    startActivityForResult(intent,1001);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KqMessageEntity item = mAdapter.getData().get(position);
                // Only the delete icon is handled; taps on any other child view do nothing.
                switch (view.getId()){
                    case  R.id.iv_delete:
                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("请确认是否删除该考勤组！")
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
                                        // Deletes by the row's id, not by kq_id. The delete() view
                                        // callback below shows the reply and reloads from page 1.
                                        mPresenter.deleteKqList(item.getId());
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                }
            }
        });

        //回到顶部
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRecyclerView!=null)
                    mRecyclerView.smoothScrollToPosition(0);
            }
        });

        //滑动时显示，隐藏FloatingButton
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
        // One listener is shared by the error view and the empty view, so either one retries by
        // refreshing from page 1.
        View.OnClickListener refreshClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(refreshClickListener);
        mNoDataView.setOnClickListener(refreshClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a 1001 launch reloads; a cancelled add or edit keeps the
        // current list.
        if(resultCode == RESULT_OK){
            if(requestCode == 1001) {
                onRefresh(mSmartRefresh);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent. If it fails, getError undoes this, so
        // the next load-more asks for the same page again.
        page_no++;
        initList();
        // Re-enables pull-to-refresh while a page is loading.
        mSmartRefresh.setEnabled(true);
    }

    @Override
    public void getKqListSuccess(List<KqMessageEntity> list, int total) {
        ToastUtil.showShortToast("总数"+total);
        mSmartRefresh.finishRefresh();
        //判断返回值
        if(page_no == 1){
            mAdapter.getData().clear();
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        }else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            // A later page that comes back empty calls loadMoreEnd, which stops further load-more
            // requests; a non-empty page is appended.
            if (list.size() > 0) {
                //说明还有数据
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getListSuccess(List<KqMessageEntity> list, int total) {
        mSmartRefresh.finishRefresh();
        mAdapter.getData().clear();
        // Inserts a placeholder row at index 0 of the list it was given, before display. The toast
        // counts it too: 5 rows from the server show "总数6".
        list.add(0,new KqMessageEntity(0,0,"空考勤","0.0","0.0"));
        mAdapter.setNewData(list);
        // Load-more is switched off because the picker list arrives unpaged.
        mAdapter.setEnableLoadMore(false);
        ToastUtil.showShortToast("总数"+mAdapter.getData().size());
    }

    @Override
    public void delete(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void getError(int what) {
        mSmartRefresh.finishRefresh();
        // Rolls back only when a load-more page fails. For example, if page 3 fails, page_no
        // returns to 2 and the adapter shows its retry footer. A failed first page only closes the
        // header.
        if (page_no > 1) {
            page_no--;
            mAdapter.loadMoreFail();
        }
    }

    private void initList(){
        PageReqRes pageReqRes = new PageReqRes();
        pageReqRes.setPage(page_no);
        // Pages hold 10 rows, so page 3 asks for rows 21 to 30. Picker mode ignores pageReqRes and calls
        // getKqList() without paging.
        pageReqRes.setPagesize(10);
        // Picker mode calls the unpaged overload, so the result arrives in getListSuccess rather
        // than getKqListSuccess.
        if(getBundleValue("type").equals("user_management")){
            mPresenter.getKqList();
        }else {
            mPresenter.getKqList(pageReqRes);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Binds each request to this activity's lifecycle, so a reply arriving after the activity
        // is destroyed is not delivered.
        return this.bindToLifecycle();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        /**
         * 这里是刷新的回调，可以在这里做网络请求
         */
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // Resetting to 1 makes getKqListSuccess replace the list instead of appending to it.
        page_no = 1;
        initList();
    }
}
