/*
 * Shows a paged, searchable and sortable list of notice messages for the status and type passed in
 * as arguments, fetching pages of ten through the presenter. Every reload goes through onRefresh,
 * which resets page_no to 1 and calls initList. Load-more increments page_no before calling
 * initList. The presenter's reply arrives in GetNoticeList, which replaces or appends data
 * depending on page_no, or in getError, which rolls page_no back. page_no, mSort and mKeyword are
 * shared state that initList reads on every request. A tap opens a screen chosen from the push
 * payload parsed out of the message, or a plain message detail.
 */
package com.welnerix.appraisal_assistant.main.my;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.PushEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.adapter.MessageListAdpter;
import com.welnerix.appraisal_assistant.main.my.entity.MessageEntity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeInfoActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeStatisticsActivity;
import com.welnerix.appraisal_assistant.main.survey.HomeSurveySignActivity;
import com.welnerix.appraisal_assistant.main.survey.SurveyInfoActivity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveySearchEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

// 根据传入状态，显示不同列表数据
public class MessageListFragment extends BaseFragment<MessageListContract.View, MessageListContract.Presenter>
        implements MessageListContract.View, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bound view fields are assigned by MessageListFragment_ViewBinding and set back to null by
     * its unbind, so code that can run later checks them before use.
     */
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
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
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;

    /**
     * One-based page number for the next request. onRefresh resets it to 1, onLoadMoreRequested
     * raises it, and getError lowers it again when a later page fails.
     */
    private int page_no = 1;
    private int mSort = 2; // 排序，1-升序，2-降序
    /**
     * Sent unchanged with every request. Typing does not change it; only the search action or the
     * close button does.
     */
    private String mKeyword = ""; // 搜索关键词
    /**
     * Built in initViews after the first onRefresh call. That call only opens the header; the
     * listener's call when it is open starts a request, and the reply later fills this adapter.
     */
    private MessageListAdpter mAdapter;

    // 刷新外部数据
    public interface OnRefreshListener {
        /**
         * Receives the size value that the presenter passed to GetNoticeList, once per reply.
         */
        void onRefreshWithSize(int size);
    }
    /**
     * Optional; when it is null, GetNoticeList skips the outside callback.
     */
    private OnRefreshListener onRefreshListener;
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Both arguments are read back later with equals called on them directly, so neither may be
     * null.
     */
    public static MessageListFragment newInstance(String status, String type) {
        Bundle arguments = new Bundle();
        arguments.putString("status", status);
        arguments.putString("type", type);
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public MessageListContract.View createView() {
        return this;
    }

    @Override
    public MessageListContract.Presenter createPresenter() {
        return new MessageListPresenter(mContext);
    }

    @Override
    public void initViews() {
        // Opens the header as soon as the views are bound; the refresh listener, attached below,
        // loads the first page when it is open, with the default keyword "" and sort order 2.
        onRefresh(mSmartRefresh);

        // The adapter starts with no data and is given the status argument that it uses to render
        // items.
        mAdapter = new MessageListAdpter(null, R.layout.item_message_system, getArguments().getString("status"));
        mAdapter.setmContext(mContext);

        // Registering this fragment as the listener is what routes header-driven refreshes back
        // into onRefresh.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        // Converts 220 pixels to a dp value for the header height.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested, which asks
        // for the next page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's notice_data JSON is parsed into a PushEntity. A null notice_data
                // gives a null pushEntity, which sends the tap to the plain-detail branch below.
                MessageEntity entity = mAdapter.getData().get(position);
                PushEntity pushEntity = new Gson().fromJson(entity.getNotice_data(), new TypeToken<PushEntity>() {}.getType());
                // Push routing needs the status argument to be "1" and a parsed payload. Both
                // sides of & are evaluated, but neither side dereferences pushEntity.
                boolean push = getArguments().getString("status").equals("1") &
                        pushEntity != null;
                if (push) {
                    // 根据推送类型，跳转到对应详情
                    switch (pushEntity.getPushType()) {
                        // Type 1 opens the message detail for the payload's id in edit mode
                        // (is_edit 1).
                        case 1:
                            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                            intent.putExtra("id", pushEntity.getExtras().getId());
                            intent.putExtra("is_edit", 1);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                        case 2:
                            // For sort 2 the actionType is derived from the alert text. For
                            // example, an alert containing "待读抄送" gives 3, and one with neither
                            // keyword gives 2.
                            if (pushEntity.getExtras().getSort() == 2) {
                                // 1-待办审批，2-处理结果，3-待读抄送
                                int actionType;
                                String alert = pushEntity.getAlert();
                                if (alert.contains("待办审批")) {
                                    actionType = 1;
                                } else if (alert.contains("待读抄送")) {
                                    actionType = 3;
                                } else {
                                    actionType = 2;
                                }
                                // 办公订单
                                Intent intent1 = new Intent(getActivity(), OfficeInfoActivity.class);
                                intent1.putExtra("id", pushEntity.getExtras().getId());
                                intent1.putExtra("actionType", actionType);

                                // The status extra stays 0 when the alert matches none of the
                                // three keywords. For example, text containing "驳回" but not "审核通过"
                                // gives 2.
                                if (actionType == 2) {
                                    // 处理结果，需要加状态字段
                                    int status = 0;
                                    if (alert.contains("审核通过")) {
                                        status = 1;
                                    } else if (alert.contains("驳回")) {
                                        status = 2;
                                    } else if (alert.contains("撤销")) {
                                        status = 3;
                                    }
                                    intent1.putExtra("status", status);
                                }
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent1);

                            } else if (pushEntity.getExtras().getSort() == 1) {
                                // 状态为0时进入标注页，否则进入详情页
                                if (pushEntity.getExtras().getStatus() == 0) {
                                    Intent intent2 = new Intent(getActivity(), HomeSurveySignActivity.class);
                                    intent2.putExtra("survey_id", pushEntity.getExtras().getSurvey_id());
                                    intent2.putExtra("entry_type", 13);
                                    startActivity(intent2);
                                } else {
                                    // The detail path also passes the project id, the status,
                                    // survey_count and a pr_push marker extra.
                                    Intent intent2 = new Intent(getActivity(), SurveyInfoActivity.class);
                                    intent2.putExtra("project_id", pushEntity.getExtras().getId());
                                    intent2.putExtra("project_status", pushEntity.getExtras().getStatus());
                                    intent2.putExtra("survey_id", pushEntity.getExtras().getSurvey_id());
                                    intent2.putExtra("pr_push", "pr_push");
                                    intent2.putExtra("survey_count", pushEntity.getExtras().getSurvey_count());
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent2);
                                }
                            }
                            // Sort values other than 1 and 2 reach this break without opening
                            // anything.
                            break;
                        case 3:
                            //移动支付
                            Intent intent3 = new Intent(getActivity(), MyPayActivity.class);
                            intent3.putExtra("id", pushEntity.getExtras().getId());
                            intent3.putExtra("push", "push");
                            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity().startActivity(intent3);
                            break;
                        case 4:
                            //考勤统计
                            Intent intent4 = new Intent(getActivity(), OfficeStatisticsActivity.class);
                            // The time must have at least seven characters, with the year at index
                            // 0–3 and the month at index 5–6. A shorter string makes substring
                            // throw StringIndexOutOfBoundsException.
                            intent4.putExtra("time", pushEntity.getExtras().getTime());
                            intent4.putExtra("year", pushEntity.getExtras().getTime().substring(0, 4));
                            intent4.putExtra("month", pushEntity.getExtras().getTime().substring(5, 7));
                            intent4.putExtra("kq_push", "kq_push");
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent4);
                            break;
                        // Unknown push types do nothing on tap.
                        default:
                            break;
                    }
                } else {
                    // The non-push path copies the list item's own fields into a detail screen in
                    // edit mode and starts it with request code 1002.
                    Intent intent5 = new Intent(getActivity(), MessageDetailActivity.class);
                    intent5.putExtra("title", entity.getTitle());
                    intent5.putExtra("content", entity.getContent());
                    intent5.putExtra("create_time", entity.getCreate_time());
                    intent5.putExtra("id", entity.getId());
                    intent5.putExtra("is_read", entity.isIs_read());
                    intent5.putExtra("key_word", Constants.KEY_WORD);
                    intent5.putExtra("is_edit", 1);
                    startActivityForResult(intent5, 1002);
                }

            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press opens a read-only (is_edit 0) detail only when status is not "1"
                // and Constants.KEY_WORD contains "15". Returning false leaves the press
                // unconsumed, so the item's click handling can still run.
                if (!getArguments().getString("status").equals("1")) {
                    if (Constants.KEY_WORD.contains("15")) {
                        MessageEntity entity2 = mAdapter.getData().get(position);
                        Intent intent6 = new Intent(getActivity(), MessageDetailActivity.class);
                        intent6.putExtra("title", entity2.getTitle());
                        intent6.putExtra("content", entity2.getContent());
                        intent6.putExtra("create_time", entity2.getCreate_time());
                        intent6.putExtra("id", entity2.getId());
                        intent6.putExtra("is_read", entity2.isIs_read());
                        intent6.putExtra("key_word", Constants.KEY_WORD);
                        intent6.putExtra("is_edit", 0);
                        startActivityForResult(intent6, 1002);

                    }

                }
                return false;
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers a click that arrives after unbind has cleared the view
                // fields.
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        // The callback roles are as they stand: hide() makes the button visible and show() removes
        // it.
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

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is captured before the dialog opens, so the confirm button deletes this
                // item's id. A successful delete reaches deleteByIdOk, which reloads from page 1.
                MessageEntity item = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_delete:
                        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("请确认是否删除该消息！\n删除后所有人不可见")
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
                                        mPresenter.deleteById(item.getId());
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.tv_push:
                        // The server's reply text is shown as a toast by pushByIdOk.
                        mPresenter.pushById(item.getId());
                        break;
                }
            }
        });

        // 开始搜索
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here. Other actions return false, so the
                // editor's default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件
                    mKeyword = tvKeyword.getText().toString();
                    //隐藏键盘
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(tvKeyword.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
                    return true;
                }
                return false;
            }
        });

        // 搜索关键字动态改变
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 关键词为空，不显示关闭按钮
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 清除关键词
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires onTextChanged, which hides the close button before the
                // reload.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });

        // 切换排序
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the order between 1 and 2. From the default 2, a tap sets 1, shows
                // sort_up and reloads page 1.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });

    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        // mErrorView and mNoDataView come from the base class and are shown by getError or
        // GetNoticeList. Tapping either one retries from page 1.
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void GetNoticeList(List<MessageEntity> data, int size) {
        // Stops the header animation whichever page the reply belongs to.
        mSmartRefresh.finishRefresh();
        // An empty reply on any page sets the no-data view as the adapter's empty view.
        if (data.size() == 0) {
            mAdapter.setEmptyView(mNoDataView);
        }
        // Page 1 replaces the whole list and re-enables load-more. A later page appends its items
        // and reports completion, or ends load-more when empty. For example, page 3 returning 0
        // items calls loadMoreEnd and leaves page_no at 3.
        if (page_no == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            // A non-empty page with fewer than ten items still calls loadMoreComplete, so
            // scrolling can request another page.
            if (data.size() > 0) {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
        // 显示在外面
        if (onRefreshListener != null) {
            onRefreshListener.onRefreshWithSize(size);
        }
    }

    @Override
    public void UpdateNoticeStatus() {

    }

    /**
     * The reload goes through onRefresh, so the list returns to page 1 with the current keyword
     * and sort.
     */
    @Override
    public void deleteByIdOk() {
        ToastUtil.showShortToast("删除成功");
        onRefresh(mSmartRefresh);
    }

    public void clearByIdOk() {

    }
    /**
     * Shows the message string the presenter passes back after a push.
     */
    public void pushByIdOk(String post) {
      ToastUtil.showShortToast(post);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> deptList) {

    }

    @Override
    public void edit_notice() {

    }

    @Override
    public void get_by_id(SurveySearchEntity entity) {

    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {

    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {

    }

    @Override
    public void getNoticeByGetByID_ok(MessageEntity entity) {

    }

    @Override
    public void getNoticeByGetByID_error(String msg) {

    }

    @Override
    public void checkFilSuccess(List<UploadMd5Entity.DataDTO> dataDTOS) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to the inherited bindToLifecycle so the presenter can tie its streams to this
        // fragment.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // A failed later page is undone so the next load-more asks for the same page again. For
        // example, if page 2 fails, page_no drops to 1 and loadMoreFail is called. A failed first
        // page clears the data and shows the error view for type 1 or the no-data view otherwise.
        mSmartRefresh.finishRefresh();
        if (page_no > 1) {
            page_no--;
            mAdapter.loadMoreFail();
            return;
        }
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts the header animation; the header calls this again when it opens, and that call
        // resets to page 1 and fetches. It is the single entry point for every reload in this
        // fragment.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // Every reload starts from the first page, so the reply replaces the list instead of
        // appending to it.
        page_no = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; getError reverses this if the request fails.
        page_no++;
        initList();
        // Re-enables the refresh layout after each load-more request.
        mSmartRefresh.setEnabled(true);
    }

    /**
     * Builds the request from the shared page, keyword and sort state, with a fixed page size of
     * 10. Type is set to 1 only when the type argument is "management"; otherwise it is left
     * unset.
     */
    private void initList() {
        PageReqRes params = new PageReqRes();
        params.setPage(page_no);
        params.setPagesize(10);
        params.setKeyword(mKeyword);
        params.setOrder(mSort);
        params.setStatus(getArguments().getString("status"));
        if (getArguments().getString("type").equals("management")) {
            params.setType(1);
        }
        // The reply comes back through GetNoticeList on success or getError on failure.
        mPresenter.GetNoticeList(params);
    }

}
