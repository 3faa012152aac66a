/*
 * Runs a screen where each project type is shown as two rows; tapping a row loads its review
 * groups, and tapping a group type opens a dialog to add or edit that group, pick one of four
 * task-assignment rules and manage its members. GroupSettingAdapter callbacks turn row taps,
 * group-type taps and long presses into presenter calls. Every presenter success callback ends in
 * onRefresh, which reloads the project types. The fields pos, group_id, check_pos, deptUserRes and
 * deptList carry state from a tap to the dialog it opens, to the member selector started from that
 * dialog, and to the results that come back. Creating type 4, 5, 7 or 8 requires a 3, 4, 6 or 7
 * among the row's group types, and deleting 3, 4, 6 or 7 is refused while a 4, 5, 7 or 8 is
 * present.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.adapter.GroupInfoAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.GroupPersonAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.GroupSettingAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.GroupSettingContract;
import com.welnerix.appraisal_assistant.main.management.entity.GroupPersonnelEntity;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.GroupSettingPresenter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.GroupAddReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the view the presenter reports to and as the refresh listener of mSmartRefresh,
 * so pull-to-refresh and the presenter's success callbacks all lead into onRefresh.
 */
public class GroupSettingActivity extends BaseActivity<GroupSettingContract.View, GroupSettingContract.Presenter> implements GroupSettingContract.View, OnRefreshListener {

    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.recyclerGroup)
    RecyclerView recyclerGroup;
    /**
     * Rows of the main list; created once in initViews and refilled by get_project_popup_ok.
     */
    private GroupSettingAdapter mGroupSettingAdapter;
    /**
     * Member strip of the open dialog; it is replaced each time groupSettingInfo runs, so the
     * member callbacks write into the latest dialog.
     */
    private GroupPersonAdapter groupPersonAdapter;
    /**
     * Never changed here, so every list request asks for page 1 with a page size of 1000.
     */
    private int pageno = 1;
    /**
     * Index of the last tapped row; it starts at 0, so a group-type tap before any row tap acts on
     * the first row.
     */
    private int pos;
    /**
     * Members shown in the dialog, group leaders first, with a placeholder of id -1 at index 0
     * that opens the selector; it is also sent to the selector as the current member list.
     */
    private List<DeptUserRes> deptUserRes = new ArrayList<>();
    /**
     * Department tree from dept_user_list; once it is non-empty it is reused, and later dialogs
     * skip the department request.
     */
    public  List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Backing list for the rows; cleared and rebuilt on every project-type load.
     */
    private List<ListItem> listItems = new ArrayList<>();
    /**
     * The group dialog that is currently open; its own buttons dismiss it, and it is also
     * dismissed before leaving for the selector.
     */
    AlertDialog downloadDialog;
    /**
     * Id of the group last opened for editing; onActivityResult puts it on every member sent in
     * the batch add.
     */
    private int group_id;
    /**
     * Index 0 to 3 of the chosen assignment rule, or -1 for none; confirm sends it plus one, so -1
     * becomes rule 0.
     */
    private int check_pos = -1;

    @Override
    public GroupSettingContract.Presenter createPresenter() {
        return new GroupSettingPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and asks for light status-bar text; the back arrow
        // only finishes the screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("分组设置");
        // The toolbar's confirm button is not used on this screen.
        mTvConfirm.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        // Starts the first load of project types before the refresh header is wired; the result
        // arrives in get_project_popup_ok, which also ends any running refresh.
        mPresenter.get_project_popup(0, "0");
        //创建刷新头部
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));

        // The adapter starts with no data; rows arrive later through setNewData.
        mGroupSettingAdapter = new GroupSettingAdapter(null, mContext);
        recyclerGroup.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerGroup.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerGroup.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerGroup.setAdapter(mGroupSettingAdapter);
        recyclerGroup.setItemAnimator(null);//防止item总闪烁
        // Every callback below reads the row through pos, so each one acts on the row that onClick
        // chose last.
        mGroupSettingAdapter.setListener(new GroupSettingAdapter.OnClickListener() {
            @Override
            public void onClick(ListItem obj, int pos) {
                // Remember the row so that the group-type handlers and getListSuccess refer to it.
                GroupSettingActivity.this.pos = pos;
                // Toggle the tapped row and clear every other row, so at most one row is pressed;
                // tapping a pressed row unpresses it but still requests its groups.
                for (int i = 0; i < mGroupSettingAdapter.getData().size(); i++) {
                    if (pos == i) {
                        if (mGroupSettingAdapter.getItem(pos).isPress()) {
                            mGroupSettingAdapter.getItem(pos).setPress(false);
                        } else {
                            mGroupSettingAdapter.getItem(pos).setPress(true);
                        }
                    } else {
                        mGroupSettingAdapter.getItem(i).setPress(false);
                    }
                }
                // The full refresh redraws every toggled row; the notifyItemChanged call for pos
                // redraws the tapped row again.
                mGroupSettingAdapter.notifyDataSetChanged();
                mGroupSettingAdapter.notifyItemChanged(pos);
                // Ask for the groups of this row, using its item id and its isSelected flag, which
                // differs between the two rows of one project type; the answer arrives in
                // getListSuccess.
                PageReqRes pageReqRes = new PageReqRes();
                pageReqRes.setId(obj.getItem_id());
                pageReqRes.setIs_complete(obj.isSelected());
                pageReqRes.setPage(pageno);
                pageReqRes.setPagesize(1000);
                mPresenter.getList(pageReqRes);
            }

            @Override
            public void onZXClick(List<GroupSettingEntity> item) {
                // Type 2: if an entry of the row already has type 2, the dialog opens in edit mode
                // for the first such entry; otherwise it opens in add mode with null lists.
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 2) {
                            // The whole list is passed along so that the dialog can read the rule
                            // of the matching entry.
                            groupSettingInfo("分组设置-编辑", 2, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 2, obj, null,null);
                }
            }

            @Override
            public void onZXLongClick(List<GroupSettingEntity> item) {
                // Opens one delete confirmation per type-2 entry, normally just one; confirming
                // deletes by id, and getDeleteSuccess then reloads.
                for (int i = 0; i < item.size(); i++) {
                    if (item.get(i).getGroupType() == 2) {
                        // The index is copied into a final local because the anonymous listener
                        // can only capture effectively final values.
                        final int index = i;
                        // The cancel text is set, but showCancelButton(false) hides that button,
                        // so the dialog offers only confirm.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog
                                .setTitleText("请确认是否删除该信息！")
                                .setConfirmText("确定")
                                .setCancelText("取消") .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        mPresenter.getDeleteList(item.get(index).getId());
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onCkClick(List<GroupSettingEntity> item) {
                // Type 1 uses the same add-or-edit choice as type 2.
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 1) {
                            groupSettingInfo("分组设置-编辑", 1, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 1, obj, null,null);
                }
            }

            @Override
            public void onCkLongClick(List<GroupSettingEntity> item) {
                // Deleting type 1 has no prerequisite check.
                for (int i = 0; i < item.size(); i++) {
                    if (item.get(i).getGroupType() == 1) {
                        final int index = i;
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog
                                .setTitleText("请确认是否删除该信息！")
                                .setConfirmText("确定")
                                .setCancelText("取消") .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        mPresenter.getDeleteList(item.get(index).getId());
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onGdClick(List<GroupSettingEntity> item) {
                // Type 9 uses the same add-or-edit choice.
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 9) {
                            groupSettingInfo("分组设置-编辑", 9, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 9, obj, null,null);
                }
            }

            // Type 9 entries have no delete path here; the long press does nothing.
            @Override
            public void onGdLongClick(List<GroupSettingEntity> item) {
            }

            @Override
            public void onYpCsClick(List<GroupSettingEntity> item) {
                // Type 3 starts the first chain, 3 then 4 then 5, and needs no other type before
                // it is created.
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 3) {
                            groupSettingInfo("分组设置-编辑", 3, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 3, obj, null,null);
                }
            }

            @Override
            public void onYpCsLongClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    // Joins every group type of the row, each with a trailing comma, through
                    // StringUtils.getString; for example, types 3 and 4 give a string holding 3,4,
                    // and the check below is a plain substring test on that string.
                    String value = "";
                        for (int i = 0; i < item.size(); i++) {
                            String data = item.get(i).getGroupType()+",";
                            value += StringUtils.getString(data);
                        }
                    // Type 3 cannot be deleted while a 4 appears in that string.
                    if (value.contains("4")) {
                        ToastUtil.showShortToast("删除预评初审，必须先删除预评复审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 3) {
                            final int index = i;
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog
                                    .setTitleText("请确认是否删除该信息！")
                                    .setConfirmText("确定")
                                    .setCancelText("取消") .showCancelButton(false)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            mPresenter.getDeleteList(item.get(index).getId());
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }

            @Override
            public void onYpFsClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 4 can only be created or edited when a 3 appears among the row's types;
                    // for example, types 1 and 2 alone give 1,2, so the toast is shown and no
                    // dialog opens.
                    if(!value.contains("3")) {
                        ToastUtil.showShortToast("创建预评复审，必须先创建预评初审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 4) {
                            groupSettingInfo("分组设置-编辑", 4, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 4, obj, null,null);
                }
            }

            @Override
            public void onYpFsLongClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 4 cannot be deleted while a 5 appears.
                    if(value.contains("5")) {
                        ToastUtil.showShortToast("删除预评复审，必须先删除预评终审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 4) {
                            final int index = i;
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog
                                    .setTitleText("请确认是否删除该信息！")
                                    .setConfirmText("确定")
                                    .setCancelText("取消") .showCancelButton(false)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            mPresenter.getDeleteList(item.get(index).getId());
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }

            @Override
            public void onYpZsClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 5 requires a 4.
                    if(!value.contains("4")) {
                        ToastUtil.showShortToast("创建预评终审，必须先创建预评复审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 5) {
                            groupSettingInfo("分组设置-编辑", 5, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 5, obj, null,null);
                }
            }

            @Override
            public void onYpZsLongClick(List<GroupSettingEntity> item) {
                // Type 5 ends its chain and is deleted without a prerequisite check.
                for (int i = 0; i < item.size(); i++) {
                    if (item.get(i).getGroupType() == 5) {
                        final int index = i;
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog
                                .setTitleText("请确认是否删除该信息！")
                                .setConfirmText("确定")
                                .setCancelText("取消") .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        mPresenter.getDeleteList(item.get(index).getId());
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onZpCsClick(List<GroupSettingEntity> item) {
                // Type 6 starts the second chain, 6 then 7 then 8, and needs nothing before it.
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 6) {
                            groupSettingInfo("分组设置-编辑", 6, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 6, obj, null,null);
                }
            }

            @Override
            public void onZpCsLongClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 6 cannot be deleted while a 7 appears.
                    if (value.contains("7")) {
                        ToastUtil.showShortToast("删除正评初审，必须先删除正评复审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 6) {
                            final int index = i;
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog
                                    .setTitleText("请确认是否删除该信息！")
                                    .setConfirmText("确定")
                                    .setCancelText("取消") .showCancelButton(false)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            mPresenter.getDeleteList(item.get(index).getId());
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }

            @Override
            public void onZpFsClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 7 requires a 6.
                    if(!value.contains("6")) {
                        ToastUtil.showShortToast("创建正评复审，必须先创建正评初审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 7) {
                            groupSettingInfo("分组设置-编辑", 7, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 7, obj, null,null);
                }
            }

            @Override
            public void onZpFsLongClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 7 cannot be deleted while an 8 appears.
                    if(value.contains("8")) {
                        ToastUtil.showShortToast("删除正评复审，必须先删除正评终审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 7) {
                            final int index = i;
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog
                                    .setTitleText("请确认是否删除该信息！")
                                    .setConfirmText("确定")
                                    .setCancelText("取消") .showCancelButton(false)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            mPresenter.getDeleteList(item.get(index).getId());
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }

            @Override
            public void onZpZsClick(List<GroupSettingEntity> item) {
                if (mGroupSettingAdapter != null) {
                    ListItem obj = mGroupSettingAdapter.getItem(pos);
                    String value = "";
                    for (int i = 0; i < item.size(); i++) {
                        String data = item.get(i).getGroupType()+",";
                        value += StringUtils.getString(data);
                    }
                    // Type 8 requires a 7.
                    if(!value.contains("7")) {
                        ToastUtil.showShortToast("创建正评终审，必须先创建正评复审。");
                        return;
                    }
                    for (int i = 0; i < item.size(); i++) {
                        if (item.get(i).getGroupType() == 8) {
                            groupSettingInfo("分组设置-编辑", 8, obj, item,item.get(i));
                            return;
                        }
                    }
                    groupSettingInfo("分组设置-新增", 8, obj, null,null);
                }
            }

            @Override
            public void onZpZsLongClick(List<GroupSettingEntity> item) {
                // Like type 5, type 8 ends its chain and is deleted without a prerequisite check.
                for (int i = 0; i < item.size(); i++) {
                    if (item.get(i).getGroupType() == 8) {
                        final int index = i;
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog
                                .setTitleText("请确认是否删除该信息！")
                                .setConfirmText("确定")
                                .setCancelText("取消") .showCancelButton(false)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        mPresenter.getDeleteList(item.get(index).getId());
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        // Scrolls the list back to the first row.
        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerGroup != null)
                    recyclerGroup.smoothScrollToPosition(0);
            }
        });
        // MyScrollListener decides when each callback fires; as written, hide makes the button
        // visible and show makes it gone.
        recyclerGroup.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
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
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public GroupSettingContract.View createView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Asks for the department tree from the root (parent 0), as one page of up to 1000 entries
     * with type 1; the answer arrives in dept_user_list, which caches it in deptList.
     */
    private void initDeptList() {
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setPagesize(1000);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req);

    }


    private void initList() {
        PageReqRes pageReqRes = new PageReqRes();
        pageReqRes.setPage(pageno);
        pageReqRes.setPagesize(1000);
        mPresenter.getList(pageReqRes);
    }

    /**
     * Opens the add or edit dialog for one group type of the row item. typeInfo is both the title
     * and the mode: edit mode is chosen whenever it contains the edit marker, and
     * groupSettingEntity must then be non-null, while add mode passes null for both list and
     * entry. The member strip is filled later by getPersonnelSuccess, and confirm sends dept_add
     * or dept_edit.
     */
    public void groupSettingInfo(String typeInfo, int group_type, ListItem item, List<GroupSettingEntity> groupSettingEntityList,GroupSettingEntity groupSettingEntity) {
        // A new dialog is built on each call, and it replaces the reference in downloadDialog.
        downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        //点击dialog外的区域dialog不消失
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        //允许对话框内的输入控件弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_list);
        WindowManager.LayoutParams p = window.getAttributes();
        // In landscape the width comes from the screen height, in portrait from the screen width.
        // Division comes before multiplication, so a 1085-pixel side gives 1085 / 10 = 108, times
        // 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = StringUtils.getScreenHeight(this) / 10 * 8;
        } else {
            p.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(p);
        RecyclerView recyclerExpense = window.findViewById(R.id.expenseRecycler);
        RecyclerView recyclerAudit = window.findViewById(R.id.rvAudit);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        TextView tvCancel = window.findViewById(R.id.tvCancel);
        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        CheckBox chkZZ = window.findViewById(R.id.chkZZ);

        // A fresh adapter with no data. Its members are set by getPersonnelSuccess or
        // dept_user_list, which only follow a personnel request, so in add mode the strip stays
        // empty.
        groupPersonAdapter = new GroupPersonAdapter(null);
        recyclerAudit.setLayoutManager(new FlowLayoutManager(mContext, true));
        recyclerAudit.setNestedScrollingEnabled(false);
        recyclerAudit.setAdapter(groupPersonAdapter);

        // The four options sit at indexes 0 to 3, and the rule sent on confirm is the index plus
        // one, which matches these ids.
        List<ListItem> list = new ArrayList<>();
        list.clear();
        list.add(new ListItem(1, "按顺序自动分配任务", false));
        list.add(new ListItem(2, "按工作量自动分配任务", false));
        list.add(new ListItem(3, "组长指派人工分配任务", false));
        list.add(new ListItem(4, "自行指派人工分配任务", false));
        GroupInfoAdapter groupInfoAdapter = new GroupInfoAdapter(mContext, list);
        recyclerExpense.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerExpense.setAdapter(groupInfoAdapter);
        // Edit mode: remember the group, request its members and preselect its current rule.
        if(typeInfo.contains("编辑")){
            group_id=groupSettingEntity.getId();
            PageReqRes res=new PageReqRes();
            res.setId(groupSettingEntity.getId());
            res.setPagesize(100);
            res.setPage(1);
            // Asks for up to 100 members; the result arrives in getPersonnelSuccess.
            mPresenter.getPersonnelList(res);
            // Maps rule 1 to 4 of each entry with this group type to index 0 to 3. The last such
            // entry wins, and a rule outside 1 to 4 leaves check_pos as it was.
            for (int i = 0; i < groupSettingEntityList.size(); i++) {
                if(groupSettingEntityList.get(i).getGroupType()==group_type){
                    if(groupSettingEntityList.get(i).getGroupRule()==1){
                        check_pos=0;
                    }
                    if(groupSettingEntityList.get(i).getGroupRule()==2){
                        check_pos=1;
                    }
                    if(groupSettingEntityList.get(i).getGroupRule()==3){
                        check_pos=2;
                    }
                    if(groupSettingEntityList.get(i).getGroupRule()==4){
                        check_pos=3;
                    }
                }
            }
            groupInfoAdapter.clearOtherChecked(check_pos);
            // The checkbox mirrors is_jump_leader of the edited entry, and confirm sends it back.
            chkZZ.setChecked(groupSettingEntity.getIs_jump_leader()?true:false);


        }else{
            // Add mode starts with no rule chosen.
            check_pos = -1;
            groupInfoAdapter.clearOtherChecked(-1);
            groupInfoAdapter.notifyDataSetChanged();
        }
        // Tapping the checkbox, label or row area of an option selects it; tapping the chosen
        // option again re-applies it, so it stays chosen.
        groupInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.chkSelect:
                    case R.id.lblText:
                    case R.id.rlCheck:
                        if(check_pos!=position){
                            groupInfoAdapter.clearOtherChecked(position);
                            check_pos= position;
                            groupInfoAdapter.notifyDataSetChanged();
                        }else{
                            groupInfoAdapter.clearOtherChecked(check_pos);
                            groupInfoAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        tvTitle.setText(typeInfo);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the request from the dialog: the rule index plus one, the group type of
                // the button that opened the dialog, and the row's label and item id as name and
                // dictionary id.
                GroupSettingEntity req=new GroupSettingEntity();
                req.setIs_jump_leader(chkZZ.isChecked());
                req.setGroupRule(check_pos+1);
                req.setGroupType(group_type);
                req.setGroupName(item.getName());
                req.setDict_data_id(item.getItem_id());
                // Edit mode keeps the existing id; both paths end in a success callback that
                // reloads the screen.
                if(typeInfo.contains("编辑")){
                    req.setId(groupSettingEntity.getId());
                     mPresenter.dept_edit(req);
                }else {
                    mPresenter.dept_add(req);
                }
                // The dialog closes right after sending, before any answer arrives.
                downloadDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearOtherChecked is called through the class, so it is static and outlives this screen;
        // passing -1 resets it the same way add mode does.
        GroupInfoAdapter.clearOtherChecked(-1);
    }

    @Override
    public void getListSuccess(List<GroupSettingEntity> item) {
            // Hands the row's groups to the adapter; pos is the row tapped last, so the single-row
            // redraw targets it.
            mGroupSettingAdapter.setData(item);
            recyclerGroup.setItemAnimator(null);//防止item总闪烁
        mGroupSettingAdapter.notifyDataSetChanged();
        mGroupSettingAdapter.notifyItemChanged(pos);
    }

    @Override
    public void getPersonnelSuccess(List<GroupPersonnelEntity> item) {
        // Calling removeAll with the list itself empties it, which drops the old members and the
        // placeholder.
        deptUserRes.removeAll(deptUserRes);
        // Leaders are inserted at the front and others appended; for example, B, leader A and C
        // give A, B, C, and with two leaders the later one ends up first.
        for (int i = 0; i < item.size(); i++) {
            if(item.get(i).getIs_group_leader()) {
                deptUserRes.add(0, new DeptUserRes(item.get(i).getSys_user_id(), item.get(i).getSys_user_name(), item.get(i).getType(), item.get(i).getHead_portrait(),item.get(i).getIs_group_leader()));
            }else{
                deptUserRes.add(new DeptUserRes(item.get(i).getSys_user_id(), item.get(i).getSys_user_name(), item.get(i).getType(), item.get(i).getHead_portrait(),item.get(i).getIs_group_leader()));
            }
        }
        // If the department tree is cached, the add placeholder goes in front and the strip is
        // shown at once; otherwise the tree is requested, and dept_user_list adds the placeholder
        // and shows the strip.
        if (deptList!=null&&deptList.size()!=0){
            deptUserRes.add(0, new DeptUserRes(-1));
            groupPersonAdapter.setNewData(deptUserRes);

            // 处理人员查看
            groupPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // id 为 -1 的是添加人员的入口项
                    int id = groupPersonAdapter.getItem(position).getId();
                    // Leaving for the selector closes the dialog; the choice comes back in
                    // onActivityResult with request code 1001.
                    if (id == -1) {
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        Intent intent = new Intent(GroupSettingActivity.this, DepartmentSelectorActivity.class);
                        intent.putExtra("chooseMode", true);
                        intent.putExtra("type", 3);
                        intent.putExtra("is_leader",true);
                        intent.putExtra("deptList", (Serializable) deptList);
                        // Both lists are sent as Serializable, so their elements must be
                        // serializable; the member list still includes the placeholder.
                        intent.putExtra("list", (Serializable) deptUserRes);
                        startActivityForResult(intent, 1001);

                    }
                }
            });

        }else{
            initDeptList();
        }

    }

    /**
     * Each success callback shows the server message and then reloads through onRefresh.
     */
    @Override
    public void getDeleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);

    }

    @Override
    public void BatchAddSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> list) {
        // A null or empty answer leaves deptList unchanged, so the next personnel result asks for
        // the tree again.
        if (list == null || list.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }
        deptList=list;
        // deptUserRes already holds the members from getPersonnelSuccess, so only the placeholder
        // is added here.
        deptUserRes.add(0, new DeptUserRes(-1));
        groupPersonAdapter.setNewData(deptUserRes);

        // 处理人员查看
        groupPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // id 为 -1 的是添加人员的入口项
                int id = groupPersonAdapter.getItem(position).getId();
                if (id == -1) {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    Intent intent = new Intent(GroupSettingActivity.this, DepartmentSelectorActivity.class);
                    intent.putExtra("chooseMode", true);
                    intent.putExtra("type", 3);
                    intent.putExtra("is_leader",true);
                    intent.putExtra("deptList", (Serializable) deptList);
                    intent.putExtra("list", (Serializable) deptUserRes);
                    startActivityForResult(intent, 1001);

                }
            }
        });
    }
    /**
     * Adds two rows for the project type at index i, with the same id and label, that differ in
     * suffix and flag; this only happens when i equals create_id. get_project_popup_ok passes i
     * for both, so every type gets its pair; for example, three types give six rows, and rows 2k
     * and 2k+1 belong to type k.
     */
    public void addData(int i, int create_id,DictListEntity res,List<ListItem> listItems) {
        if (i == create_id) {
            listItems.add(new ListItem(res.getProject_type_list().get(i).getId(), res.getProject_type_list().get(i).getDict_label()+"【无技术】", false));
            listItems.add(new ListItem(res.getProject_type_list().get(i).getId(), res.getProject_type_list().get(i).getDict_label()+"【有技术】", true));
            return;
    }

    }
    @Override
    public void get_project_popup_ok(DictListEntity res, String msg) {
        // Clearing listItems first keeps rows from doubling on every reload; the refresh header is
        // finished here as well.
        listItems.clear();
        mSmartRefresh.finishRefresh();
        for (int i = 0; i < res.getProject_type_list().size(); i++) {
           addData(i,i,res,listItems);
        }
        // The rebuilt list becomes the adapter's new data, replacing the rows from the previous
        // load.
        mGroupSettingAdapter.setNewData(listItems);
        mGroupSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void dept_add_success(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void dept_edit_success(String msg) {
        ToastUtil.showShortToast(msg);
        onRefresh(mSmartRefresh);
    }

    /**
     * Returns the base class's lifecycle binding, so the presenter's streams are tied to this
     * screen.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the member selector started with request code 1001 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // The shown members are cleared; the next personnel load rebuilds them.
            deptUserRes.clear();
            int group_leader_id = 0;
            List<GroupAddReqRes.GroupPersonnelListDTO> list=new ArrayList<>();
            // Without the selectMode extra, the result does nothing beyond clearing the members.
            boolean select_mode = data.getBooleanExtra("selectMode", false);
            if (select_mode) {
                // 被选中的人员作为组长
                for (DeptUserRes res : App.SelectData) {
                    if (res.isSelect()) {
                        group_leader_id = res.getId();
                    }
                    list.add(new GroupAddReqRes.GroupPersonnelListDTO(res.isSelect(),group_id,res.getId(),res.getName(),res.getType(),res.getHead_portrait()));
                }

                // Sends all members and the leader id in one batch; if no entry is flagged, the
                // leader id stays 0. BatchAddSuccess then reloads.
                GroupAddReqRes req=new GroupAddReqRes();
                req.setGroup_leader_id(group_leader_id);
                req.setGroup_personnel_list(list);

                mPresenter.BatchAdd(req);
            }

        }

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Success callbacks call this too, so the header is animated here (no delay, 500 ms, drag
        // rate 0.5) for refreshes that were not started by a pull; the header calls this again
        // when it opens, and that call loads.
        if (mSmartRefresh.autoRefresh(0, 500, 0.5f)) return;
        // Reloads the project types; the result ends the refresh in get_project_popup_ok.
        mPresenter.get_project_popup(0, "0");
    }

    @Override
    public void getError(int msg) {

    }
}
