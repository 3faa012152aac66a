/*
 * Shows a paged list of surveys with keyword search, a two-way sort toggle, pull-to-refresh and
 * load-more, and lets the user copy a project number, end a survey or hand it to another surveyor.
 * Search, clear, sort, retry and server replies set mKeyword, mSort or pageno and then call
 * onRefresh or initList, which builds a PageReqRes for the presenter. The presenter answers
 * through home_survey_list, which replaces the rows for page 1 and appends them for later pages. A
 * transfer is two requests: a row click stores mHomeSurveyListEntity and the onClick mode, asks
 * for the group's people, and get_groupperson_list then opens the picker that sends
 * update_surveyor.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.adapter.HomeSurveyListAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.HomeSurveyListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.ProjectSurveyEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_object_list_Entity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.BizSurveyOrReqRes;
import com.welnerix.appraisal_assistant.request.GroupPersonnelUserReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class SurveyListFragment extends BaseFragment<SurveyListContract.View, SurveyListContract.Presenter> implements SurveyListContract.View, com.scwang.smartrefresh.layout.listener.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;


    /**
     * Page to request next; starts at 1, set back to 1 by every refresh, raised by load-more and
     * lowered again by getError when a later page fails.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private String mType = "";
    /**
     * Keyword sent with every list request; it changes only on the search key or the clear icon,
     * not on each keystroke.
     */
    private String mKeyword = "";
    /**
     * Order value sent to the server; the sort icon flips it between 1 and 2.
     */
    private int mSort = 1;

    private HomeSurveyListAdapter mAdapter;
    /**
     * Transfer mode: true for a single-row transfer started by a click, false for the batch
     * transfer started by a long click. It decides both the request built in get_groupperson_list
     * and what update_surveyor_ok does.
     */
    private boolean onClick;
    /**
     * Row the last child click or long click landed on; get_groupperson_list reads its survey and
     * project ids in single mode.
     */
    private HomeSurveyListEntity mHomeSurveyListEntity;
    Unbinder unbinder;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Optional host callback; every use checks for null, so the fragment works without one.
     */
    private OnRefreshListener onRefreshListener;

    /**
     * Lets the host react after a transfer succeeds (onRefresh) and receive the total count from
     * each list reply that carries one (onRefreshWith).
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onRefreshWith(int total);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request so initList asks for the next page; if the
        // request fails, getError steps it back so a retry asks for the same page.
        pageno++;
        initList();
        // Keeps pull-to-refresh enabled while more rows load.
        mSmartRefresh.setEnabled(true);
    }

    /**
     * The refreshLayout argument is not read, so initViews can pass null. autoRefresh(0, 500,
     * 0.5f) starts the header animation with no delay, runs it for 500 ms and uses a 0.5 drag
     * rate; the header calls this again when it is open, and that call loads. Any refresh, whether
     * from search, clear, sort or a reply, goes back to page 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        pageno = 1;
        initList();
    }


    /**
     * initViews reads the "billType" and "no_push" arguments stored here.
     */
    public static SurveyListFragment newInstance(String mBillType, int mProjectId, String no_push) {
        Bundle mBundle = new Bundle();
        mBundle.putString("billType", mBillType);
        mBundle.putInt("project_id", mProjectId);
        mBundle.putString("no_push", no_push);
        SurveyListFragment mFragment = new SurveyListFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }


    @Override
    public SurveyListContract.Presenter createPresenter() {
        // The presenter gets the context held by BaseFragment.
        return new SurveyListPresenter(mContext);
    }

    @Override
    public SurveyListContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {

        // The filter icon is always hidden in this list.
        ivFiltrate.setVisibility(View.GONE);
        mType = getArguments().getString("billType");

        // The adapter starts with no rows; the first reply fills it through setNewData.
        mAdapter = new HomeSurveyListAdapter(getActivity(), null, getArguments().getString("no_push"));       //数据
        //SmartRefreshLayout 刷新配置
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);

        mSmartRefresh.setReboundDuration(500);
        // The 220-pixel value is converted with px2dp before it is given as the header height.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));
        // Starts the first load when the view is built; the null argument is never read.
        onRefresh(null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // The cast assumes the RecyclerView's default animator; turning off change animations
        // makes updated rows redraw in place without a cross-fade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        //数据初始化
        mRecyclerView.setAdapter(mAdapter);
        // With the adapter bound to the RecyclerView, scrolling near the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.setOnItemClickListener(new HomeSurveyListAdapter.OnButtonClickListener() {
            @Override
            public void onStopClick(HomeSurveyListEntity data) {
                // Confirmation before ending a survey; on confirm the survey id goes to
                // end_survey, and end_survey_ok later shows the message and reloads page 1.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("请确认是否终止" + data.getProject_object_no())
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
                            mPresenter.end_survey(new IdReqRes(data.getSurvey_id()));
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
            }

            @Override
            public void onItemClick(HomeSurveyListEntity data) {
                // Opens the sign screen for the tapped survey; the screen receives the survey id
                // and an entry_type of 13.
                Intent mIntent = new Intent(getActivity(), HomeSurveySignActivity.class);
                mIntent.putExtra("survey_id", data.getSurvey_id());
                mIntent.putExtra("entry_type", 13);
                startActivity(mIntent);
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press on a child view: the project-number view copies the number to the
                // clipboard, and the transfer views start a batch transfer (onClick = false) by
                // asking for the people in the row's project group. Returning true consumes the
                // long press.
                mHomeSurveyListEntity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvProjectNo:
                        //复制
                        StringUtils.CopyToClip(getActivity(), mHomeSurveyListEntity.getProject_object_no());
                        ToastUtil.showShortToast("已复制到剪切板");
                        break;
                    case R.id.tvTransfer:
                    case R.id.linTransfer:
                        //转交
                        onClick = false;
                        GroupPersonnelUserReqRes res = new GroupPersonnelUserReqRes();
                        res.setGroup_type(1);
                        res.setProject_id(mHomeSurveyListEntity.getProject_id());
                        mPresenter.get_groupperson_list(res);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Short tap on a transfer view starts a single-row transfer (onClick = true).
                // get_groupperson_list later reads the stored row for its survey and project ids.
                mHomeSurveyListEntity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvTransfer:
                    case R.id.linTransfer:
                        //转交
                        onClick = true;
                        GroupPersonnelUserReqRes res = new GroupPersonnelUserReqRes();
                        res.setGroup_type(1);
                        res.setProject_id(mHomeSurveyListEntity.getProject_id());
                        mPresenter.get_groupperson_list(res);
                        break;
                    default:
                        break;
                }
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. It takes the keyword, hides the
                // keyboard and reloads page 1; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
                    return true;
                }
                return false;
            }
        });

        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the field has text.
                ivSearchClose.setVisibility(charSequence.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field also fires the TextWatcher, which hides the clear icon; the
                // keyword is reset so the reload is unfiltered.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });

        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: mSort 1 becomes 2 and the icon shows sort_down; the next tap returns to
                // 1 and sort_up. Each tap reloads from page 1.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });

        //悬浮按钮点击事件
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToTheTop();
            }
        });
        //监听手指上滑下滑 动态设置悬浮按钮是否显示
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

    //置顶
    public void jumpToTheTop() {
        // The view field is null after onDestroyView unbinds the views, so the scroll is skipped
        // then.
        if (null != mRecyclerView) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void initListeners() {
        //无网络或者无数据时点击按钮事件
        View.OnClickListener onClickLoadData = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        //错误页面点击事件
        mErrorView.setOnClickListener(onClickLoadData);
        //空数据点击事件
        mNoDataView.setOnClickListener(onClickLoadData);
    }

    private void initList() {
        // Does nothing until the presenter exists. Each request asks for status "1" and 10 rows
        // per page; for example, after two load-mores pageno is 3.
        if (mPresenter != null) {
            //初始化页面第一页
            PageReqRes req = new PageReqRes();
            req.setPage(pageno);
            req.setStatus("1");
            req.setPagesize(10);
            req.setOrder(mSort);//传递排序参数
            req.setKeyword(mKeyword);
            mPresenter.home_survey_list(req);
        }
    }


    @Override
    public void home_survey_list(List<HomeSurveyListEntity> data, List<FiltrateEntity> filtrate) {
        // The empty view is set only when the library still reports the refreshing state and the
        // reply has no rows.
        mSmartRefresh.finishRefresh();
        if (mSmartRefresh.getState() == RefreshState.Refreshing && data.size() == 0)
            mAdapter.setEmptyView(mNoDataView);

        // Page 1 replaces all rows and turns load-more back on, which a previous loadMoreEnd may
        // have stopped. A later page appends its rows, or calls loadMoreEnd when the page is
        // empty, for example page 4 returning 0 rows.
        if (pageno == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (data.size() > 0) {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void home_survey_list(List<HomeSurveyListEntity> data, List<FiltrateEntity> filtrate, int total) {
        mSmartRefresh.finishRefresh();
        if (mSmartRefresh.getState() == RefreshState.Refreshing && data.size() == 0)
            mAdapter.setEmptyView(mNoDataView);

        if (pageno == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (data.size() > 0) {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefreshWith(total);
        }

    }


    @Override
    public void biz_object_list(List<biz_object_list_Entity> data, List<FiltrateEntity> filtrate) {

    }

    @Override
    public void biz_object_list(List<biz_object_list_Entity> data, List<FiltrateEntity> filtrate, int total) {

    }


    @Override
    public void survey_list(List<BizProjectReqRes> data) {

    }

    @Override
    public void survey_list(List<BizProjectReqRes> data, List<FiltrateEntity> filtrate, int total) {

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> data, List<FiltrateEntity> filtrate) {

    }

    @Override
    public void survey_project_list(List<ProjectSurveyEntity> data, List<FiltrateEntity> filtrate, int total) {

    }

    @Override
    public void get_by_id(SurveySearchEntity data) {

    }

    @Override
    public void update_surveyor_ok(String message) {
        // A single transfer shows the message, reloads page 1 and tells the host. A batch transfer
        // instead closes the host activity.
        if (onClick) {
            ToastUtil.showShortToast(message);
            onRefresh(mSmartRefresh);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void updatesurveyby_ok(String message) {

    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> data) {
        // Builds one picker entry per person. The label is the real name, with a suffix when
        // isIs_group_leader is true, and the id, work number, portrait and sex come along.
        final List<ListItem> items = new ArrayList<>();
        ListItem item;
        for (SurveyPersonEntity entity : data) {
            item = new ListItem(entity.getId(), entity.getReal_name() + (entity.isIs_group_leader() ? "(组长)" : ""), false, entity.getWork_no(), entity.getHead_portrait(), entity.getSex());
            items.add(item);
        }

        final BizSurveyOrReqRes req = new BizSurveyOrReqRes();
        // The request type is always 0. In single mode the ids come from the stored row; in batch
        // mode both are -1.
        req.setType(0);

        String title = "";
        if (onClick) {
            req.setSurvey_id(mHomeSurveyListEntity.getSurvey_id());               //查勘
            req.setProject_id(mHomeSurveyListEntity.getProject_id());               //项目
            title = "请选择查勘负责人";
        } else {
            req.setSurvey_id(-1);        //批量
            req.setProject_id(-1);
            title = "(批量)请选择查勘负责人";

        }
        // The picker's entries are also saved to preferences as JSON.
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));
        final ListSelectHeadDialog dialog = new ListSelectHeadDialog(getActivity(), title, items, "name", true, false);
        dialog.setInputVisibility(true);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The chosen id is parsed with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException. Single mode sends the change at once. Batch mode first
                // asks for confirmation in a dialog that names the chosen person, and sends only
                // on confirm.
                if (onClick) {
                    req.setUser_id(Integer.parseInt(items.get(position).getId()));
                    mPresenter.update_surveyor(req);
                    dialog.dismiss();
                } else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("当前进行批量操作转交给" + items.get(position).getName() + "请确认是否操作")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                req.setUser_id(Integer.parseInt(items.get(position).getId()));
                                mPresenter.update_surveyor(req);
                                dialog.dismiss();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void end_survey_ok(String message) {
        ToastUtil.showShortToast(message);
        // The reply message is shown and page 1 reloads so the ended survey's new state appears.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void reIssue_ok(String message) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's RxJava streams to this fragment's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        pageTotal = 10;
        // Ends any running pull-to-refresh. For a failed later page it steps pageno back and marks
        // the load-more footer as failed, so the next attempt asks for the same page.
        mSmartRefresh.finishRefresh();
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(mInflater, container, savedInstanceState);
        // Binds the annotated view fields after BaseFragment inflates the layout; onDestroyView
        // releases them through unbinder.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why jumpToTheTop checks for null.
        unbinder.unbind();
    }


    @Override
    public int getLayoutId() {
        // Layout whose ids must match every @BindView in this class.
        return R.layout.fragment_survey_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateUI(String name) {

    }
}
