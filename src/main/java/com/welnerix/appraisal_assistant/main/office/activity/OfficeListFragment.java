/*
 * Shows a paged, pull-to-refresh list of office bills, with keyword search, a sort toggle, a popup
 * of filter conditions, and audit, cancel and delete actions on each bill. Every reload goes
 * through onRefresh (page 1) or onLoadMoreRequested (next page), then initList, which picks the
 * filter set and asks the presenter for that page. The presenter answers through office_list or
 * getError, which replace or extend the rows and keep pageno in step. Filter conditions arrive
 * with each list result and are edited in the inner OfficeFiltrateAdapter, whose rows write
 * straight into their FiltrateEntity objects. The person filter shares mPersonList,
 * selectUserDeptList and App.SelectData with DepartmentSelectorActivity through request 1002.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.adapter.OfficeListAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the presenter's view and as the refresh and load-more listener for its own list, so the
 * header, the list footer and the presenter callbacks all drive the same pageno and adapter.
 */
public class OfficeListFragment extends BaseFragment<OfficeListContract.View, OfficeListContract.Presenter>
        implements OfficeListContract.View, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;

    /**
     * Row adapter for the bills; created in initViews with no data, then filled only by
     * office_list and emptied by getError.
     */
    private OfficeListAdapter mAdapter;

    /**
     * List mode read from the arguments, default 1. It goes to the row adapter, to every
     * office_list request and to the detail screen as actionType, and a value of 2 also turns on
     * long-press delete.
     */
    private int type;
    /**
     * Status read from the arguments, default 1, and sent unchanged with every list request.
     */
    private int status;

    /**
     * One-based page number of the request in flight. Page 1 replaces the rows, higher pages
     * append, and getError steps it back when a later page fails.
     */
    private int pageno = 1;

    /**
     * Keyword sent with each request; it changes only on the keyboard search action or the clear
     * icon, not while the user types.
     */
    private String mKeyword = "";

    /**
     * Sort code sent with each request, toggled between 1 and 2; it starts at 2, which matches the
     * sort_down icon set in initViews.
     */
    private int mSort = 2;

    /**
     * The host's callback. office_list checks it for null, but the audit, cancel, delete and
     * detail-result paths call it directly, so the host is expected to set it before those can
     * run.
     */
    private OnRefreshListener onRefreshListener; //刷新监听

    /**
     * 数据筛选相关
     */
    private List<FiltrateEntity> filtrateEntityList;
    private SelectStatusAdapter mSelectRegionAdapter; //区域adapter
    private SelectStatusAdapter mSelectStatusAdapter; //状态adapter
    private PopupWindow popupWindow;//筛选对话框
    private OfficeFiltrateAdapter mFiltrateAdapter;   //筛选对话框adapter
    /**
     * Starts as an empty list; once office_list receives conditions it refers to the same list
     * object as filtrateEntityList.
     */
    private List<FiltrateEntity> OldFiltrateEntityList = new ArrayList<>();//备用最开始的筛选条件 用于重置
    private View popupWindow_view;
    /**
     * Person chips for the select_user condition. It starts with one placeholder built with -1;
     * the chip whose id is -1 opens the department selector, and picked users are inserted before
     * the last entry.
     */
    public List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    private SurveryByAdapter mPersonAdapter;
    /**
     * The select_user condition whose person chip was clicked last; the popup's confirm button
     * writes the joined user ids into it. It stays null until such a click.
     */
    private FiltrateEntity entity;
    /**
     * Scratch value for the comma-joined user ids, rebuilt on each confirm and set back to an
     * empty string after confirm and on reset.
     */
    String user_id = "";
    /**
     * Cache of the department tree from dept_user_list; while it is empty, a placeholder click
     * asks the presenter for it instead of opening the selector.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();//部门人员数据
    /**
     * Department users picked in the selector, rebuilt from App.SelectData on each 1002 result and
     * trimmed when a chip is deleted.
     */
    public List<DeptUserRes> selectUserDeptList = new ArrayList<>();//选中的部门人员数据

    /**
     * Hosts call this to hear about reloads and the total count; see the direct calls noted on the
     * field.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * onRefresh is called after an audit, cancel or delete succeeds and after the detail screen
     * returns OK; onRefreshWithSize receives the total from every successful list response.
     */
    public interface OnRefreshListener {
        void onRefresh();
        void onRefreshWithSize(int size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When autoRefresh starts the header animation it returns true and this call stops here;
        // the layout then reports the refresh back through this listener, autoRefresh no longer
        // starts, and the page-1 load below runs once.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // A pull or any filter, search or sort change always restarts from the first page, so
        // office_list will replace rather than append.
        pageno = 1;
        initList();
    }

    /**
     * project_no is read back in initList and compared with equals, so callers pass an empty
     * string rather than null when there is no project.
     */
    public static OfficeListFragment newInstance(int type, int status, String projectNo) {
        OfficeListFragment fragment = new OfficeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putString("project_no", projectNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OfficeListContract.Presenter createPresenter() {
        // The presenter is built with the fragment's context; its replies arrive through the View
        // methods below.
        return new OfficeListPresenter(mContext);
    }

    @Override
    public OfficeListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_survey_list;
    }

    public void initData() {
    }

    /**
     * 筛选条件弹出框
     */
    private void getPopupWindow() {

        // The first call builds the popup. Later calls dismiss the existing popup and return, and
        // the filter icon's click shows it again right after, so the popup and its adapter are
        // built once per fragment.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopuptWindow();
        }
    }

    /**
     * The adapter is built over filtrateEntityList as it is at this moment, so conditions must
     * have arrived through office_list before the first open. A later assignment to the field does
     * not reach this adapter.
     */
    public void initPopuptWindow() {
        popupWindow_view = View.inflate(getActivity(), R.layout.fragment_filtrate_list, null);

        // Fixed width of 800 pixels with wrapped height; focusable set to true so the text fields
        // in the rows can take keyboard input.
        popupWindow = new PopupWindow(popupWindow_view, 800, RecyclerView.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);

        // Returning false lets every touch reach the popup's normal handling; the interceptor
        // consumes nothing.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView tvReset = popupWindow_view.findViewById(R.id.tv_reset);
        TextView confirm = popupWindow_view.findViewById(R.id.tv_confirm);

        RecyclerView recyclerPerson = popupWindow_view.findViewById(R.id.recycler_person);

        mFiltrateAdapter = new OfficeFiltrateAdapter(filtrateEntityList);
        recyclerPerson.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the condition list scrolls as one block inside the popup.
        recyclerPerson.setNestedScrollingEnabled(false);
        recyclerPerson.setAdapter(mFiltrateAdapter);
        mFiltrateAdapter.notifyDataSetChanged();


        // Confirm joins the picked person ids, checks that every checked condition has a value,
        // then reloads page 1 with the new conditions and closes the popup.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_id = "";
                // Entries whose user id is 0 are left out of the join.
                for (int i = 0; i < mPersonList.size(); i++) {
                    /**
                     * 获取数据拼接成字符串  逗号隔开
                     */
                    if (mPersonList.get(i).getUser_id() != 0) {
                        user_id += mPersonList.get(i).getUser_id() + ",";
                    }
                }
                /**
                 * 去除末尾为，的
                 */
                if (!user_id.equals("")) {
                    // Drops the trailing comma: picked ids 12 and 7 build "12,7," and leave
                    // "12,7".
                    user_id = user_id.substring(0, user_id.length() - 1);
                }
                // Without a chip click, entity is null and the joined ids are not stored anywhere.
                if (null != entity){
                    entity.setResult(user_id);
                }
                /**
                 * 循环查看筛选内容是否选中输入
                 */
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    // Only checked rows are validated. The first row that fails shows a "cannot be
                    // empty" toast and returns, so the popup stays open and no request is sent.
                    if (mFiltrateAdapter.getData().get(i).isSelect()) {
                        if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_str")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_user")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("amount")) {
                            // An amount row fails only when both bounds are 0; a single non-zero
                            // bound passes.
                            if (mFiltrateAdapter.getData().get(i).getStart_num() == 0 && mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {
                            // A shuru row is checked by its list class: str needs a result text,
                            // num needs both bounds non-zero; any other list class passes.
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("str")) {
                                if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                    ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            } else if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("num")) {
                                if (mFiltrateAdapter.getData().get(i).getStart_num() == 0) {
                                    ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                                if (mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                    ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("num")) {
                            // Each bound of a num row is checked on its own, so a bound of 0 is
                            // treated as not entered and blocks the confirm.
                            if (mFiltrateAdapter.getData().get(i).getStart_num() == 0) {
                                ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                            if (mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("datetime")) {
                            // A datetime row needs both dates; StringUtils.getString is used here
                            // so a missing date reads as empty.
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getStart_time()).equals("")) {
                                ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getEnd_time()).equals("")) {
                                ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        }
                    }
                }
                // The keyboard is hidden first, then the reload starts with the conditions already
                // in the rows, then the popup closes.
                KeyboardUtils.hideKeyboard(getActivity(), confirm);
                onRefresh(mSmartRefresh);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    user_id = "";
                }
            }
        });

        // Reset drops all picked people and unchecks every condition without reloading the list.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUserDeptList.clear();
                // Removes every chip whose id is not -1, so the placeholder chip stays and the
                // person list can be filled again.
                Iterator<biz_survey_byEntity> it = mPersonList.iterator();
                while (it.hasNext()) {
                    biz_survey_byEntity item = it.next();
                    if (item.getId() != -1) {
                        it.remove();
                    }
                }
                user_id = "";
                // Points the field at the last list received; the adapter keeps the list it was
                // built with, so the loop below is what clears the rows.
                filtrateEntityList = OldFiltrateEntityList;
                /**
                 * 刷新筛选条件数据  并清空选择的内容
                 */
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    // Only the checked flags are cleared; results, bounds and dates stay on the
                    // entities, and isData still reads those values.
                    mFiltrateAdapter.getData().get(i).setSelect(false);
                }
                // Asks the popup to update its state and size with the cleared rows.
                popupWindow.update();
                mFiltrateAdapter.notifyDataSetChanged();
                // The person adapter exists only after a select_user row has been bound.
                if (null != mPersonAdapter) {
                    mPersonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void jumpToTheTop() {
        // The view is null until it is bound, so a call from the host before then does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void initViews() {
        // A fresh list each time the views are built; conditions replace it when the first list
        // response arrives.
        filtrateEntityList = new ArrayList<>();
        // The placeholder chip that opens the department selector.
        mPersonList.add(new biz_survey_byEntity(-1));
        type = getArguments().getInt("type", 1);
        status = getArguments().getInt("status", 1);

        // Button callbacks map to audit status codes for addRemark: an audit click with action 2
        // rejects (status 2), any other action approves (status 1), and cancel sends status 3. The
        // bill's level is passed through each time.
        mAdapter = new OfficeListAdapter(null, type, new OfficeListAdapter.ButtonClickListener() {
            @Override
            public void AuditButtonClick(OfficeBillRes obj, int action) {
                if(action==2){
                    addRemark(obj,2,"填写被驳回的原因","填写被驳回的原因...",obj.getLevel());
                }else{
                    addRemark(obj,1,"填写同意意见","填写同意意见的原因...",obj.getLevel());
                }
            }

            @Override
            public void CancelButtonClick(OfficeBillRes obj) {
                addRemark(obj,3,"填写撤销的原因","填写撤销的原因...",obj.getLevel());
            }
        });

        mAdapter.setContext(mContext);

        // This fragment receives the header's refresh events, which reach the autoRefresh check in
        // onRefresh.
        mSmartRefresh.setOnRefreshListener(this);

        mSmartRefresh.setPrimaryColors(getActivity().getResources().getColor(R.color.title_bg));

        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);

        mSmartRefresh.setReboundDuration(500);

        // The header height is given as the dp value converted from 220 px.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size because the row count changes only through adapter calls.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Ties the adapter's load-more footer to this fragment and this RecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the bill id, its type text, this list's mode and
                // the bill status. Request 1001 reloads the list and notifies the host when the
                // screen returns OK.
                OfficeBillRes item = mAdapter.getData().get(position);

                Intent intent = new Intent(getActivity(), OfficeInfoActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                intent.putExtra("type_text", item.getType_text());
                intent.putExtra("actionType", type);
                intent.putExtra("status",mAdapter.getItem(position).getStatus());
                startActivityForResult(intent, 1001);
            }
        });
        // Only the type 2 list can delete bills, and only ones whose status text is "已撤销".
        if (type == 2){
            //长按可删除已撤销的内容
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    OfficeBillRes item = mAdapter.getData().get(position);
                    // Other bills show nothing, but the method still returns true, so the long
                    // press is consumed for every row.
                    if ( item.getStatus_text().equals("已撤销")){
                        SweetAlertDialog alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("是否要删除已撤销内容？")
                                .setCancelText("取消")
                                .setConfirmText("确认")
                                .showCancelButton(true);
                        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The presenter deletes by id; office_delete_ok then reloads page
                                // 1 and notifies the host.
                                mPresenter.office_delete(item.getId());
                                sweetAlertDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        }).show();
                    }
                    return true;
                }
            });
        }
        /**
         * 监听搜索输入框的软键盘搜索按钮
         */
        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false so the editor
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Captures the keyword only at this moment, so text typed afterwards is not
                    // used until the next search or clear.
                    mKeyword = tvKeyword.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    onRefresh(mSmartRefresh);

                    return true;
                }
                return false;
            }
        });
        //监听搜索输入框的输入事件
        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the box has text.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //搜索输入框清空按钮事件
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties both the box and the stored keyword, then reloads page 1.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
            }
        });

        // Matches the initial mSort of 2.
        ivSort.setImageResource(R.mipmap.sort_down);
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在1和2之间切换排序方式
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                mSmartRefresh.addStatesFromChildren();
                onRefresh(mSmartRefresh);
            }
        });

        ivFiltrate.setVisibility(View.VISIBLE);
        ivFiltrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPopupWindow either builds the popup or dismisses it, so the next line shows
                // it in both cases, offset 75 px left of and above the icon's bottom edge.
                getPopupWindow();
                popupWindow.showAsDropDown(v, -75, -75);
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToTheTop();
            }
        });

        // The hide callback makes the scroll-to-top button visible and the show callback removes
        // it, as wired here.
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
        // Opens the header when listeners are set up; it loads the first page when open. The error
        // and no-data views retry with the same page-1 reload.
        onRefresh(mSmartRefresh);

        // One listener serves both views so a tap on either retries with a page-1 reload.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(mSmartRefresh);
            }
        };

        mErrorView.setOnClickListener(l);
        mNoDataView.setOnClickListener(l);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it; if that request fails, getError steps
        // pageno back so the next load-more asks for the same page again.
        pageno++;
        initList();
        // Keeps the pull-to-refresh header usable after a load-more request.
        mSmartRefresh.setEnabled(true);
    }

    /**
     * 用于赋值列表的值
     */
    private void initList() {
        //如果有传入的项目编号,则加入到筛选栏目中
        if (isData()) {
            // Used only while no filter row holds a value.
            String projectNo = getArguments().getString("project_no");
            // A non-empty project number sends one preselected select_str condition on
            // project_no. An empty string sends no filter, so newInstance must not be
            // given null.
            if (!projectNo.equals("")) {
                List<FiltrateEntity> projectList = new ArrayList<>();
                projectList.add(0, new FiltrateEntity("筛选项目",true,"project_no","-1",null,null,0,0,"select_str","",projectNo,"-2"));
                mPresenter.office_list(type,status, pageno, mKeyword,mSort,projectList);
            }else {
                mPresenter.office_list(type,status, pageno, mKeyword,mSort,null);
            }
        } else {
            // Once any filter row holds a value, this branch sends only the checked rows and the
            // project number is no longer added. A value entered in an unchecked row makes this
            // list empty.
            List<FiltrateEntity> list = new ArrayList<>();
            list.clear();
            // Only checked rows go to the presenter; entered values in unchecked rows are left
            // out.
            for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                if (mFiltrateAdapter.getData().get(i).isSelect()) {
                    list.add(mFiltrateAdapter.getData().get(i));
                }
            }
            mPresenter.office_list(type,status, pageno, mKeyword,mSort,list);
        }
    }

    /**
     * 判断筛选条件是否都未填写
     */
    public boolean isData() {
        // Returns true when no row holds a value, judged by the values alone and not by the
        // checked flags. With no popup built yet, the adapter is null and the result is true, so
        // the project-number path runs.
        boolean allEmpty = true;
        if (mFiltrateAdapter != null) {
            for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_str")) {//字符串选项
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                        allEmpty = false;
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_user")) {//人员选择
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                        allEmpty = false;
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("amount")) {//金额
                    // An amount or num row counts as filled when either bound is non-zero; for
                    // example start 0 and end 500 makes the result false.
                    if (mFiltrateAdapter.getData().get(i).getStart_num() != 0 || mFiltrateAdapter.getData().get(i).getEnd_num() != 0) {
                        allEmpty = false;
                    }
                    /**
                     * 如果是输入 分文字和数值
                     */
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {

                    // A shuru row with list class num is judged by its bounds, and any other list
                    // class by its result text.
                    if (mFiltrateAdapter.getData().get(i).getList_class().equals("num")) {
                        if (mFiltrateAdapter.getData().get(i).getStart_num() != 0 || mFiltrateAdapter.getData().get(i).getEnd_num() != 0) {
                            allEmpty = false;
                        }
                    } else {
                        if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                            allEmpty = false;
                        }
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("num")) {//如果是数值
                    if (mFiltrateAdapter.getData().get(i).getStart_num() != 0 || mFiltrateAdapter.getData().get(i).getEnd_num() != 0) {
                        allEmpty = false;
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("datetime")) {//如果是时间
                    // A datetime row counts as filled when either date is set.
                    if (!StringUtils.getString(mFiltrateAdapter.getData().get(i).getStart_time()).equals("") || !StringUtils.getString(mFiltrateAdapter.getData().get(i).getEnd_time()).equals("")) {
                        allEmpty = false;
                    }
                }
            }
        }
        return allEmpty;
    }

    @Override
    public void office_list(List<OfficeBillRes> list,List<FiltrateEntity> mlist,int total) {
        // Ends the header animation for every response, whichever page it answers.
        mSmartRefresh.finishRefresh();

        // An empty condition list keeps the previous conditions.
        if(mlist.size()>0)
        {
            // Both fields now refer to the same list object, which is what reset assigns back.
            OldFiltrateEntityList = mlist;
            filtrateEntityList = mlist;
        }

        if (pageno == 1) {
            // Page 1 clears the old rows, installs the new page and turns load-more on again in
            // case an earlier page ended it.
            mAdapter.getData().clear();
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            // A later page with rows is appended and the footer reset; an empty later page marks
            // the end so no more loads are requested.
            if (list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }

        // The no-data view is set only when the layout still reports the refreshing state and the
        // page is empty.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            if (list.size() == 0)
            {
                mAdapter.setEmptyView(mNoDataView);
            }
        }

        if (onRefreshListener != null) {
            onRefreshListener.onRefreshWithSize(total); //通知监听者数据总数
        }
    }

    @Override
    public void office_audit_ok()
    {
        // Reloads page 1 to show the new status, then notifies the host.
        onRefresh(mSmartRefresh);
        onRefreshListener.onRefresh();
    }

    @Override
    public void office_cancel_ok() {
        // Same reload and host notice as after an audit.
        onRefresh(mSmartRefresh);
        onRefreshListener.onRefresh();
    }

    @Override
    public void user_resignation() {

    }

    /**
     * Requests the whole department tree from the top (parent 0, page 1, empty keyword, type 1).
     * The condition's type string is passed through and returned in dept_user_list, where it picks
     * the selector mode.
     */
    private void initDeptList(String Type) {
        DeptReq mDeptReq = new DeptReq();
        mDeptReq.setParent_id(0);
        mDeptReq.setPage(1);
        mDeptReq.setKeyword("");
        mDeptReq.setType(1);
        mPresenter.dept_user_list(mDeptReq, Type);
    }

    @Override
    public void office_delete_ok() {
        //刷新当前界面
        onRefresh(mSmartRefresh);
        // Expects a listener set through setOnRefreshListener, as on the audit path.
        onRefreshListener.onRefresh();
    }

    /**
     * 返回部门人员数据并赋值
     */
    @Override
    public void dept_user_list( List<DeptUserRes> mlist, String Type) {
        // A null or empty reply shows a retry toast and opens nothing; deptList keeps its earlier
        // value.
        if (mlist == null || mlist.size() == 0){
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }

        // Caches the tree so later placeholder clicks open the selector directly.
        deptList = mlist;
        Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
        intent.putExtra("deptList",(Serializable) deptList);
        // Type "-2" opens the selector with chooseMode true; any other value with chooseMode
        // false.
        if (Type.equals("-2")){
            intent.putExtra("chooseMode",true);
        }else {
            intent.putExtra("chooseMode",false);
        }
        // Shares request 1002 with the cached path in the adapter; this path sends no "list"
        // extra, so the selector starts without the current picks.
        startActivityForResult(intent, 1002);
    }

    /****************************************************筛选条件适配器***********************************************************/

    public class OfficeFiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {
        /**
         * Rows come from item_filtrate; each row writes checkbox, chip, text, bound and date input
         * straight into its FiltrateEntity, and the fragment reads those entities on confirm and
         * in initList.
         */
        public OfficeFiltrateAdapter(@Nullable List<FiltrateEntity> data) {
            super(R.layout.item_filtrate, data);
        }

        /**
         * Rebinding clears every text field and rebuilds the chip adapters, so values typed
         * earlier live only on the entity and are not shown again on the row.
         */
        @Override
        protected void convert(BaseViewHolder helper, final FiltrateEntity item) {

            RecyclerView recycler_person = helper.getView(R.id.recycler_person);
            TextView tv_start_time = helper.getView(R.id.tv_start_time);
            CheckBox chkSelect = helper.getView(R.id.chkSelect);
            TextView tv_end_time = helper.getView(R.id.tv_end_time);
            EditText edit_money = helper.getView(R.id.edit_money);
            EditText tv_min_money = helper.getView(R.id.tv_min_money);
            EditText tv_max_money = helper.getView(R.id.tv_max_money);

            // Restores the date labels; showTimePicker later reads these texts as the default
            // date.
            tv_start_time.setText("开始时间");
            tv_end_time.setText("结束时间");
            // The old watchers are removed before the fields are blanked, so clearing a recycled
            // row's text does not write empty values into the entity just bound.
            removeWatcher(tv_min_money);
            removeWatcher(tv_max_money);
            removeWatcher(edit_money);
            tv_min_money.setText("");
            tv_max_money.setText("");
            edit_money.setText("");
            /**
             * 选中状态赋值  操作的时候赋值给集合内容
             */
            chkSelect.setOnCheckedChangeListener(null);
            // The listener is detached before setChecked so restoring the state does not fire into
            // the previous item's listener.
            chkSelect.setChecked(item.isSelect());

            chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
            });

            /**
             * 选择人员
             */
            if (item.getCss_class().equals("select_user")) {
                // Each bind builds a new chip adapter over the shared mPersonList and stores it in
                // the fragment field, which reset and the 1002 result use for notifications.
                mPersonAdapter = new SurveryByAdapter(mPersonList);
                recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
                recycler_person.setNestedScrollingEnabled(false);
                recycler_person.setAdapter(mPersonAdapter);
                mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // Records this condition so confirm writes the joined user ids into it.
                        entity = item;
                        if (mPersonAdapter.getItem(position).getId() == -1) {
                            // Clears the shared selection before opening the selector, whose
                            // result handler reads it back on request 1002.
                            if (App.SelectData != null){
                                App.SelectData.clear();
                            }
                            // With no cached tree, the presenter is asked first and dept_user_list
                            // opens the selector.
                            if (deptList == null || deptList.size()==0){
                                initDeptList(item.getType());
                            }else {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList",(Serializable) deptList);
                                // This path sends the current picks so the selector can show them.
                                intent.putExtra("list",(Serializable) selectUserDeptList);
                                if (item.getType().equals("-2")){
                                    intent.putExtra("chooseMode",true);
                                }else {
                                    intent.putExtra("chooseMode",false);
                                }
                                startActivityForResult(intent, 1002);
                            }
                        } else {
                            final InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removes the first chip whose user id matches the clicked
                                    // chip, and then the first matching department user; the loop
                                    // variable shadows the row's item inside this listener.
                                    Iterator<biz_survey_byEntity> it = mPersonList.iterator();
                                    while (it.hasNext()) {
                                        biz_survey_byEntity item = it.next();
                                        if (item.getUser_id() == mPersonAdapter.getItem(position).getUser_id()) {
                                            it.remove();
                                            // Removes the first department user with the same id
                                            // from selectUserDeptList.
                                            for (int j = 0; j < selectUserDeptList.size(); j++) {
                                                if (selectUserDeptList.get(j).getId() == item.getUser_id()) {
                                                    selectUserDeptList.remove(j);
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // Both adapters are notified so the chip list and the row
                                    // holding it redraw.
                                    mPersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            } else {
                if (item.getCss_class().equals("select_str")) {
                    // bill_type and other select_str rows behave the same and differ only in which
                    // adapter field holds their chips.
                    if (item.getKey().equals("bill_type")) {
                        /**
                         * 切割出可选的内容
                         */
                        final List<ListItem> listItems = new ArrayList<>();
                        // Options are split on "|"; each option is both the label and the initial
                        // id of its chip.
                        String[] options = StringUtils.stringAnalytical(item.getList_class(), "|");
                        for (String str : options) {
                            listItems.add(new ListItem(str, str));
                        }

                        mSelectStatusAdapter = new SelectStatusAdapter(listItems);
                        recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
                        recycler_person.setNestedScrollingEnabled(false);
                        recycler_person.setAdapter(mSelectStatusAdapter);
                        mSelectStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                String Text = ((ListItem) adapter.getData().get(position)).getName();
                                // Takes the text after the first comma as the id, so every option
                                // is expected to contain a comma; for example "Open,3" gives "3".
                                String id = Text.substring(Text.substring(0, Text.indexOf(",")).length() + 1, Text.length());
                                // The chip is toggled first, so the check below sees the new
                                // state.
                                setSelectMore(position, listItems, (SelectStatusAdapter) adapter);
                                /**
                                 * 赋值选中的id
                                 */
                                if (listItems.get(position).isSelected()) {
                                    listItems.get(position).setId(id);
                                }
                                // Rebuilds the result from every selected chip in list order; with
                                // chips "A,1" and "B,2" both selected the result is "1,2", and
                                // with none it is empty.
                                String result = "";
                                for (int i = 0; i < listItems.size(); i++) {
                                    if (listItems.get(i).isSelected()) {
                                        result += listItems.get(i).getId() + ",";
                                    }
                                }
                                if (!result.equals("")) {
                                    result = result.substring(0, result.length() - 1);
                                }
                                // The chip list is rebuilt on each bind, so the chips' selected
                                // marks reset while the stored result stays on the entity.
                                item.setResult(result);
                            }
                        });
                    } else {
                        final List<ListItem> listItems = new ArrayList<>();
                        String[] options = StringUtils.stringAnalytical(item.getList_class(), "|");
                        for (String str : options) {
                            listItems.add(new ListItem(str, str));
                        }
                        // Same parsing and result building as the bill_type branch, kept in the
                        // region adapter field.
                        mSelectRegionAdapter = new SelectStatusAdapter(listItems);
                        recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
                        recycler_person.setNestedScrollingEnabled(false);
                        recycler_person.setAdapter(mSelectRegionAdapter);
                        mSelectRegionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                String Text = ((ListItem) adapter.getData().get(position)).getName();
                                String id = Text.substring(Text.substring(0, Text.indexOf(",")).length() + 1, Text.length());
                                setSelectMore(position, listItems, (SelectStatusAdapter) adapter);
                                if (listItems.get(position).isSelected()) {
                                    listItems.get(position).setId(id);
                                }
                                String result = "";
                                for (int i = 0; i < listItems.size(); i++) {
                                    if (listItems.get(i).isSelected()) {
                                        result += listItems.get(i).getId() + ",";
                                    }
                                }
                                if (!result.equals("")) {
                                    result = result.substring(0, result.length() - 1);
                                }
                                item.setResult(result);
                            }
                        });
                    }
                }
            }

            /**
             * 筛选条件
             */
            helper.getView(R.id.mTvText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<ListItem> progressList = new ArrayList<>();
                    // The remark holds the allowed match codes; each is turned into a label, and a
                    // code outside -2 to 8 gets an empty label.
                    int[] Type = StringUtils.stringConvertInt(item.getRemark());
                    for (int i = 0; i < Type.length; i++) {
                        String name = "";
                        switch (Type[i]) {
                            case -2:
                                name = "属于";
                                break;
                            case -1:
                                name = "包含";
                                break;
                            case 0:
                                name = "等于";
                                break;
                            case 1:
                                name = "开区间";
                                break;
                            case 2:
                                name = "左闭右开区间";
                                break;
                            case 3:
                                name = "左开右闭区间";
                                break;
                            case 4:
                                name = "闭区间";
                                break;
                            case 5:
                                name = "闭区间反集";
                                break;
                            case 6:
                                name = "左开右闭区间反集";
                                break;
                            case 7:
                                name = "左闭右开区间反集";
                                break;
                            case 8:
                                name = "开区间反集";
                                break;
                        }
                        progressList.add(new ListItem(Type[i], name));
                    }
                    final ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择筛选条件", progressList, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Shows the chosen label at once and stores the chosen code as the
                            // row's type, which the label switch below reads on the next bind.
                            helper.setText(R.id.mTvText, progressList.get(position).getName());
                            item.setType(progressList.get(position).getId());
                            mFiltrateAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            /************************开始时间************************/

            helper.getView(R.id.tv_start_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Start passes the view as the first argument and null as the second; end does
                    // the reverse, and showTimePicker uses which one is null to decide which date
                    // to set.
                    showTimePicker(tv_start_time, null, item);
                }
            });
            /************************结束时间************************/

            helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(null, tv_end_time, item);
                }
            });

            /************************文字搜索************************/

            edit_money.addTextChangedListener(keepWatcher(edit_money, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the whole text as the result, including an empty string when the box
                    // is cleared.
                    String result = edit_money.getText().toString();
                    item.setResult(result);
                }
            }));

            /************************最小金额************************/
            tv_min_money.addTextChangedListener(keepWatcher(tv_min_money, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank text is ignored, so clearing the box keeps the last start bound on the
                    // entity.
                    if (!tv_min_money.getText().toString().trim().equals("")) {
                        double start_num = StringUtils.convertToDouble(tv_min_money.getText().toString(), 2015);
                        item.setStart_num(start_num);
                    }
                }
            }));

            /************************最大金额************************/
            tv_max_money.addTextChangedListener(keepWatcher(tv_max_money, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Caps the typed maximum while the list class is present: remove "|", split on
                    // ",", and use the third part as the cap when there are exactly three parts,
                    // else 99999.
                    if (item.getList_class() != null) {
                        String[] amount = StringUtils.stringAnalytical(item.getList_class().replace("|", ""), ",");
                        int max = 99999;
                        if (amount.length == 3) {
                            // Example: a list class that reads "0,10,5000" without its bars sets
                            // the cap to 5000, so typing 6000 shows a toast and the text becomes
                            // "5000".
                            max = Integer.parseInt(amount[2]);
                        }
                        if (!s.toString().equals("")) {
                            double end;
                            try {
                                end = Double.parseDouble(s.toString().trim());
                            } catch (NumberFormatException e) {
                                // Text that does not parse counts as 0 and is never capped.
                                end = 0;
                            }
                            if (end > max) {
                                ToastUtil.showShortToast("金额不能大于" + max);
                                // Replacing the text fires this watcher once more with the cap
                                // itself, which is not greater than the cap, so it stops there.
                                tv_max_money.setText(max + "");
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // As with the minimum, blank text keeps the last end bound.
                    if (!tv_max_money.getText().toString().trim().equals("")) {
                        double end_num = StringUtils.convertToDouble(tv_max_money.getText().toString(), 2015);
                        item.setEnd_num(end_num);
                    }
                }
            }));
            helper.setText(R.id.tv_title, item.getTitle());
            // Shows the one input area that fits the row's class; classes with no case here leave
            // the views as the row already had them.
            switch (item.getCss_class()) {
                case "select_user":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    break;
                case "select_str":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    break;
                case "datetime":
                    helper.setVisible(R.id.lin_time, true);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    break;
                case "amount":
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setVisible(R.id.lin_money, true);
                    break;
                case "shuru":
                    helper.setVisible(R.id.edit_money, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.lin_money, false);
                    break;
            }
            // Shows the label for the stored type using the same code-to-label table as the picker
            // dialog; any other value leaves the label text unchanged.
            switch (StringUtils.getString(item.getType())) {
                case "-1":
                    helper.setText(R.id.mTvText, "包含");
                    break;
                case "0":
                    helper.setText(R.id.mTvText, "等于");
                    break;
                case "1":
                    helper.setText(R.id.mTvText, "开区间");
                    break;
                case "2":
                    helper.setText(R.id.mTvText, "左闭右开区间");
                    break;
                case "3":
                    helper.setText(R.id.mTvText, "左开右闭区间");
                    break;
                case "4":
                    helper.setText(R.id.mTvText, "闭区间");
                    break;
                case "-2":
                    helper.setText(R.id.mTvText, "属于");
                    break;
                case "5":
                    helper.setText(R.id.mTvText, "闭区间反集");
                    break;
                case "6":
                    helper.setText(R.id.mTvText, "左开右闭区间反集");
                    break;
                case "7":
                    helper.setText(R.id.mTvText, "左闭右开区间反集");
                    break;
                case "8":
                    helper.setText(R.id.mTvText, "开区间反集");
                    break;
            }
        }

        /**
         * 时间选择框
         */
        private void showTimePicker(final TextView tvStartTime, final TextView tvEndTime, final FiltrateEntity item) {
            // Exactly one of the two views is passed; its current text becomes the picker's
            // default date, the start view winning if both were given.
            String date = "";
            //结束时间不为空的情况下读取日期
            if (tvEndTime != null) {
                date = tvEndTime.getText().toString();
            }

            //开始时间不为空的情况下读取日期
            if (tvStartTime != null) {
                date = tvStartTime.getText().toString();
            }
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The null argument decides the target: a null start view sets the end date, a
                    // null end view sets the start date, both as yyyy-MM-dd on the view and on the
                    // entity.
                    if (tvStartTime == null) {
                        tvEndTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        item.setEnd_time(tvEndTime.getText().toString());
                    }
                    if (tvEndTime == null) {
                        tvStartTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        item.setStart_time(tvStartTime.getText().toString());
                    }
                }
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    //设置默认时间
                    .setDate(DateUtils.StringToDate(date))
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(DateUtils.getCurrentYear(), DateUtils.getCurrentSixMonth())
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.RED)
                    .setTitleColor(Color.WHITE)
                    .setTitleBgColor(0xFF02458C)
                    .setTitleText("选择时间")
                    .setDecorView(null)
                    .isDialog(true)

                    .build();

            // The picker is laid out full width and pinned to the bottom of its dialog window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Dialog mDialog = pvTime.getDialog();
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);//宽高
            pvTime.show();
        }

        /**
         * 切换选中状态
         */
        private void setSelectMore(int position, List<ListItem> listItems, SelectStatusAdapter adapter) {
            // Flips one chip's selection and redraws all chips; it leaves the other chips
            // unchanged, so several can be selected.
            if (listItems.get(position).isSelected()) {
                listItems.get(position).setSelected(false);
            } else {
                listItems.get(position).setSelected(true);
            }
            adapter.notifyDataSetChanged();
        }

        private void removeWatcher(EditText editText) {
            // Each EditText keeps its current watcher in a view tag under the edit_money id key,
            // so the tag key is shared by all three fields without clashing.
            Object old = editText.getTag(R.id.edit_money);
            if (old instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) old);
            }
        }

        private TextWatcher keepWatcher(EditText editText, TextWatcher watcher) {
            // Stores the watcher under the key removeWatcher reads and returns it unchanged for
            // addTextChangedListener.
            editText.setTag(R.id.edit_money, watcher);
            return watcher;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's streams to this fragment's lifecycle through the base class.
        return bindToLifecycle();
    }

    @Override
    public void getError(int status) {
        // An error on the first page clears the rows. Status 1 shows the error view; any other
        // status shows the no-data view. An error on a later page keeps the rows.
        mSmartRefresh.finishRefresh();
        // Example: a failure while loading page 3 puts pageno back to 2 and marks the footer
        // failed, so the next load-more asks for page 3 again.
        if (pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Clears the rows so the chosen empty view is shown.
        mAdapter.setNewData(null);
        if (status == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void download_edit() {
    }

    /**
     * 填写审核意见
     */
    public void addRemark(OfficeBillRes item,int status, String title, String hint,int Level) {
        // Opens a remark dialog for a bill. status is the audit code sent to the presenter (1
        // agree, 2 reject, 3 cancel, as chosen in initViews), and Level is the bill's level,
        // passed through unchanged.
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        // Outside touches do not close the dialog; only the two buttons do.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Sets ALT_FOCUSABLE_IM and then clears it together with NOT_FOCUSABLE, leaving the window
        // able to take keyboard input for the remark field.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//移除
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The content is set after show, once the window exists, and the views are looked up from
        // that window.
        window.setContentView(R.layout.dialog_office_audit_remark);
        final EditText edit_result = window.findViewById(R.id.edit_result);
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText(title);
        edit_result.setFocusable(true);
        edit_result.setFocusableInTouchMode(true);
        // Focuses the remark box and asks for the soft keyboard straight away.
        edit_result.requestFocus();
        edit_result.setHint(hint);
        ((InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).showSoftInput(edit_result, 0);
        ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark shows a "please" toast built from the title and keeps the dialog
                // open.
                if (edit_result.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast("请" + title);
                    return;
                }

                // Sends the audit; office_audit_ok or office_cancel_ok then reloads the list.
                mPresenter.office_audit(item.getId(), status, edit_result.getText().toString(),Level);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the dialog's focused view before closing it.
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
        ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored for both requests.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                // The detail screen returned OK, so the host is notified and the list reloads from
                // page 1.
                case 1001:
                    onRefreshListener.onRefresh();
                    onRefresh(mSmartRefresh);
                    break;
                case 1002: //部门人员选择
                    /**
                     * 存储选择的数据  并集合赋值
                     */

                    selectUserDeptList.clear();
                    // The chips are rebuilt from the selector's result: everything is cleared, the
                    // placeholder is added back, and each selected user follows.
                    mPersonList.clear();
                    mPersonList.add(new biz_survey_byEntity(-1));
                    List<String> userName = new ArrayList<>();
                    // App.SelectData holds the selector's picks; it is cleared before each
                    // selector launch from a chip click.
                    for (DeptUserRes item:App.SelectData) {
                        selectUserDeptList.add(item);
                        biz_survey_byEntity mSurvey_byEntity = new biz_survey_byEntity();
                        for (int i = 0; i < mPersonList.size(); i++) {
                            userName.add(mPersonList.get(i).getUser_name());
                        }
                        // The duplicate check compares whole names against the names already
                        // listed. Names collected for earlier rows are never cleared inside this
                        // loop.
                        if (!(userName.contains(item.getName()))) {
                            mSurvey_byEntity.setUser_name(item.getName());
                            mSurvey_byEntity.setUser_id(item.getId());
                            mSurvey_byEntity.setId(0);
                            // Each new chip goes just before the last entry, so the placeholder
                            // stays last; picking two users gives [first, second, placeholder].
                            mPersonList.add(mPersonList.size()-1, mSurvey_byEntity);
                        }
                    }
                    // mPersonAdapter is set when a select_user row is bound, which is where this
                    // request starts from a chip click.
                    mPersonAdapter.notifyDataSetChanged();
                    mFiltrateAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
