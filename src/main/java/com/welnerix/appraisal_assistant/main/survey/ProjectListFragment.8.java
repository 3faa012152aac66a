package com.welnerix.appraisal_assistant.main.survey;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.entitys.InvoiceEntity;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.main.adapter.NewProjectAdapter;
import com.welnerix.appraisal_assistant.main.adapter.ProjectSearchAdapter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectListLeftContentAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.FinanceListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPersonEntity;
import com.welnerix.appraisal_assistant.request.BizProjectPersonnelReqRes;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.OfficeBillRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ShakeUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectHeadDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled with the joined project numbers and ids when invoice numbers are looked up.
     */
    CaptionSelectView csItemNumber;
    private boolean isOnclick;
    private NewProjectAdapter mAdapter;
    private ProjectListContentAdapter mProjectListContentAdapter;
    private ProjectListLeftContentAdapter mProjectListLeftContentAdapter;
    private ShakeUtils mShakeUtils;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * 1 means the first page, which replaces the rows; higher pages append.
     */
    private int pageno = 1;
    private String mStatus = "";

    public onRefreshCountListener onRefreshCountListener;

    /**
     * Selects the list mode. It decides the layout, the shake handling, the personnel type and the
     * picker title.
     */
    private int mAction = 0;

    private boolean isHorizontalScreen;

    private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();

    private List<TableEntity> tableEntityList = new ArrayList<>();

    public List<DeptUserRes> deptList = new ArrayList<>();

    //地区别号
    private List<DictEntity> dictEntityList1 = new ArrayList<>();
    //收款账号
    private List<DictEntity> dictEntityList2 = new ArrayList<>();
    //营销账套
    private List<DictEntity> dictEntityList3 = new ArrayList<>();
    //开票类型
    private List<DictEntity> dictEntityList4 = new ArrayList<>();

    //列表序号计数
    private int num;

    /**
     * Stays null until a search list is created; scan results need it.
     */
    private ProjectSearchAdapter mProjectSearchAdapter = null;

    /**
     * Receives the total item count after a page loads.
     */
    public interface onRefreshCountListener {
        void onRefresh(int count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shake listener is used only in action 11, and pause and resume mirror each other.
        if (mAction == 11) {
            mShakeUtils.onResume();
        }
        // Row numbering restarts each time the screen returns.
        num = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAction == 11) {
            mShakeUtils.onPause();
        }
    }

    @Override
    public void project_lists(List<BizProjectReqRes> objects, List<FiltrateEntity> objectslist, int mCount) {
        mSmartRefresh.finishRefresh();
        // An empty filter list in the response keeps the previous filters.
        if (objectslist.size() > 0) {
            filtrateEntityList = objectslist;
        }

        // Only actions 11 and 21 can use the two-pane horizontal table; every other action uses
        // mAdapter.
        if (mAction == 11 | mAction == 21) {
            if (isHorizontalScreen) {

                // num carries on across pages, so a first page of 20 rows is numbered 1 to 20 and
                // the next page starts at 21. It goes back to 0 only in onResume.
                for (int i = 0; i < objects.size(); i++) {
                    BizProjectReqRes bizProjectReqRes = objects.get(i);
                    num++;
                    bizProjectReqRes.setIndex(StringUtils.getString(num));
                }

                if (pageno == 1) {
                    // The blank entry is inserted after numbering, so it carries no index and the
                    // numbered rows still start at 1. It is added to the caller's list itself, and
                    // only on the first page.
                    objects.add(0, new BizProjectReqRes());
                    mProjectListContentAdapter.setNewData(objects);
                    mProjectListContentAdapter.setEnableLoadMore(true);
                } else {
                    if (objects.size() > 0) {
                        mProjectListContentAdapter.addData(objects);
                        mProjectListContentAdapter.loadMoreComplete();
                        mProjectListLeftContentAdapter.loadMoreComplete();
                        //还原之前的视图
                        for (int i = 0; i < tableEntityList.size(); i++) {
                            if (tableEntityList.get(i).getSelect() == 0) {
                                setSelectData(i, objects, 0);
                            } else if (tableEntityList.get(i).getSelect() == 2) {
                                setSelectData(i, objects, 2);
                            } else if (tableEntityList.get(i).getSelect() == 1) {
                                setSelectData(i, objects, 1);
                            }
                        }

                    } else {
                        // Both adapters end together so the left column and the content list stay
                        // in step.
                        mProjectListContentAdapter.loadMoreEnd(true);
                        mProjectListLeftContentAdapter.loadMoreEnd(true);
                    }
                }

                mProjectListLeftContentAdapter.notifyDataSetChanged();
                mProjectListContentAdapter.notifyDataSetChanged();

            } else {
                if (pageno == 1) {
                    mAdapter.getData().clear();

                    mAdapter.setNewData(objects);
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.notifyDataSetChanged();

                    mAdapter.setLoadMoreView(new CustomLoadMoreView());
                } else {
                    mAdapter.setLoadMoreView(new CustomLoadMoreView());
                    if (objects.size() > 0) {
                        mAdapter.addData(objects);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else {
            if (pageno == 1) {
                mAdapter.getData().clear();

                mAdapter.setNewData(objects);
                mAdapter.setEnableLoadMore(true);
                mAdapter.notifyDataSetChanged();

                mAdapter.setLoadMoreView(new CustomLoadMoreView());
            } else {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());

                if (objects.size() > 0) {
                    mAdapter.addData(objects);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

        // Only this overload reports the total count to the host.
        if (onRefreshCountListener != null) {
            onRefreshCountListener.onRefresh(mCount);
        }

        // The empty view is set only when the list came from a pull-to-refresh and is empty; an
        // empty load-more page leaves the existing rows and their view alone.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            if (objects.size() == 0)
                mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Same flow as the overload with a count, but no total comes with it, so
     * onRefreshCountListener is not called here.
     */
    @Override
    public void project_lists(List<BizProjectReqRes> objects, List<FiltrateEntity> objectslist) {
        mSmartRefresh.finishRefresh();

        if (objectslist.size() > 0) {
            filtrateEntityList = objectslist;
        }

        if (mAction == 11 | mAction == 21) {
            if (isHorizontalScreen) {

                for (int i = 0; i < objects.size(); i++) {
                    BizProjectReqRes bizProjectReqRes = objects.get(i);
                    num++;
                    bizProjectReqRes.setIndex(StringUtils.getString(num));
                }

                if (pageno == 1) {
                    objects.add(0, new BizProjectReqRes());
                    mProjectListContentAdapter.setNewData(objects);
                    mProjectListContentAdapter.setEnableLoadMore(true);
                } else {
                    if (objects.size() > 0) {
                        mProjectListContentAdapter.addData(objects);
                        mProjectListContentAdapter.loadMoreComplete();
                        mProjectListLeftContentAdapter.loadMoreComplete();
                        //还原之前的视图
                        for (int i = 0; i < tableEntityList.size(); i++) {
                            if (tableEntityList.get(i).getSelect() == 0) {
                                setSelectData(i, objects, 0);
                            } else if (tableEntityList.get(i).getSelect() == 2) {
                                setSelectData(i, objects, 2);
                            } else if (tableEntityList.get(i).getSelect() == 1) {
                                setSelectData(i, objects, 1);
                            }
                        }

                    } else {
                        mProjectListContentAdapter.loadMoreEnd(true);
                        mProjectListLeftContentAdapter.loadMoreEnd(true);
                    }
                }

                mProjectListLeftContentAdapter.notifyDataSetChanged();
                mProjectListContentAdapter.notifyDataSetChanged();

            } else {
                mAdapter.setLoadMoreView(new CustomLoadMoreView());

                if (pageno == 1) {
                    mAdapter.getData().clear();

                    mAdapter.setNewData(objects);
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (objects.size() > 0) {
                        mAdapter.addData(objects);
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        } else {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());

            if (pageno == 1) {
                mAdapter.getData().clear();

                mAdapter.setNewData(objects);
                mAdapter.setEnableLoadMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                if (objects.size() > 0) {
                    mAdapter.addData(objects);
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            if (objects.size() == 0)
                mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void project_list_error() {
        mSmartRefresh.finishRefresh();
        // Rows are cleared only when a pull-to-refresh fails; a failed load-more keeps what is
        // already shown.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            mAdapter.getData().clear();
            mAdapter.setEmptyView(mNoDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void get_groupperson_list(List<SurveyPersonEntity> objects, final int projectId, BizProjectReqRes objectlist) {
        final List<ListItem> items = new ArrayList<>();
        ListItem item;
        for (SurveyPersonEntity projectListRes : objects) {
            // Group leaders are tagged "(组长)" after the name.
            item = new ListItem(projectListRes.getId(), projectListRes.getReal_name() + (projectListRes.isIs_group_leader() ? "(组长)" : ""), false, projectListRes.getWork_no(), projectListRes.getHead_portrait(), projectListRes.getSex());
            items.add(item);
        }

        final BizProjectPersonnelReqRes request = new BizProjectPersonnelReqRes();
        // The picker's items are also stored in preferences as JSON.
        PreferencesManager.getInstance().setNameList(new Gson().toJson(items));

        final ListSelectHeadDialog dialog = new ListSelectHeadDialog(getActivity(), mActionType(objectlist, isOnclick), items, "name", true, false);
        dialog.setInputVisibility(true);

        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                request.setProject_id(projectId);
                // Actions 1 to 3 give type 2, actions 4 and 5 give type 1, and action 6 gives type
                // 3. Any other action leaves the type as the new request had it.
                switch (mAction) {
                    case 1:
                    case 2:
                    case 3:
                        request.setType(2);
                        break;
                    case 4:
                    case 5:
                        request.setType(1);
                        break;
                    case 6:
                        request.setType(3);
                        break;
                }

                // A single project is reassigned at once with an empty status. In batch mode the
                // user confirms first, and the request then sends -1 as the project id together
                // with the current mStatus.
                if (isOnclick) {
                    // parseInt throws if an item id is not numeric.
                    request.setUser_id(Integer.parseInt(items.get(position).getId()));
                    request.setStatus("");

                    mPresenter.updatePersonnel(request);/*修改负责人*/
                    dialog.dismiss();
                } else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("当前进行批量操作转交给" + items.get(position).getName() + "请确认是否操作")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();

                                    request.setProject_id(-1);
                                    request.setUser_id(Integer.parseInt(items.get(position).getId()));
                                    request.setStatus(mStatus);

                                    mPresenter.updatePersonnel(request);/*修改负责人*/
                                    dialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Cancelling closes only the confirmation; the person picker
                                    // stays open for another choice.
                                    sDialog.cancel();
                                }
                            }).show();
                }
            }
        });

        dialog.show();

    }

    /*选择处理人方法*/
    public String mActionType(BizProjectReqRes bizProjectReqRes, boolean isONclick) {
        String mTitle = "";
        if (!isONclick) {
            mTitle = "(批量)";
        }
        // The batch prefix is kept apart so the archive title below can reuse it.
        String prefix = mTitle;

        String str = "";
        if (bizProjectReqRes.isIs_preview()) {
            str = "预评";
        } else {
            str = "正评";
        }

        switch (bizProjectReqRes.getReviewer_layer()) {
            case 1:
                mTitle += "请选择" + str + "报告初审负责人";
                break;
            case 2:
                mTitle += "请选择" + str + "报告复审负责人";
                break;
            case 3:
                mTitle += "请选择" + str + "报告终审负责人";
                break;
            default:
                mTitle += "请选择" + str + "报告撰写负责人";
        }

        // With action 6, to-do status 3, and the current user as the archive user, the archive
        // title replaces the layer title and keeps the batch prefix.
        if (mAction == 6 && bizProjectReqRes.getProject_to_do_status() == 3 && bizProjectReqRes.getArchive_user_id() == StringUtils.toInt(PreferencesManager.getInstance(App.getContext()).getUserId())) {
            mTitle = prefix + "请选择归档转交人员";
        }
        return mTitle;
    }

    /**
     * 获取部门列表
     */
    private void initDeptList(final String dialog, final int empty) {
        DeptReq data = new DeptReq();
        data.setParent_id(0);
        data.setPage(1);
        data.setKeyword("");
        data.setType(1);
        mPresenter.dept_user_list(data, dialog, empty);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> object, String dialog, int empty) {
        if (object == null || object.size() == 0) {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }

        deptList = object;

        if (dialog.equals("")) {
            Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) deptList);
            intent.putExtra("chooseMode", true);
            startActivityForResult(intent, 1002);
        } else {
            Intent intent = new Intent(getActivity(), DepartmentSelectorActivity.class);
            intent.putExtra("deptList", (Serializable) deptList);
            startActivityForResult(intent, empty);
        }
    }

    @Override
    public void updateUI(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void getAllDataSuccess(String data) {
        // The file name is the text after the last '/', so "a/b/report.xlsx" saves as
        // "report.xlsx". With no '/' the whole string is used.
        downloadFile(data, StringUtils.getString(data.substring(data.lastIndexOf("/") + 1)));
    }

    @Override
    public void reIssue_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void UpdateInvoiceList_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void GetInvoiceNoByIDS_ok(List<BizProjectReqRes> data) {
        // Joins the project numbers and ids with commas, then removes the trailing comma. For
        // example, P1 and P2 with ids 5 and 8 give "P1,P2" and "5,8". An empty result leaves the
        // field unchanged.
        String ProjectNo = "";
        String vID = "";
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ProjectNo += data.get(i).getProject_no() + ",";
                vID += data.get(i).getProject_id() + ",";
            }

            ProjectNo = ProjectNo.substring(0, ProjectNo.length() - 1);
            vID = vID.substring(0, vID.length() - 1);

            csItemNumber.setValue(ProjectNo);
            csItemNumber.setVid(vID);
        }
    }

    @Override
    public void getInvoiceList_scan_ok(List<InvoiceEntity> data) {
        // Scan results are dropped when no search adapter exists yet.
        if (mProjectSearchAdapter != null) {
            mProjectSearchAdapter.setNewData(data);
            mProjectSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update_status_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void financial_Delete_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void office_bill_list_ok(List<OfficeBillRes> data) {
        // An empty bill list only shows a toast and opens nothing.
        if (data.size() == 0) {
            ToastUtil.showShortToast("暂无数据");
        } else {
            officeList(data);
        }
    }

    @Override
    public void edit_undertake_docking_ok(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    /**
     * The error path refreshes too, so the list matches the server state after a failed edit.
     */
    @Override
    public void edit_undertake_docking_error(String data) {
        ToastUtil.showShortToast(data);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void get_dict_ok(List<FinanceListEntity> data) {
        dictEntityList1.clear();
        dictEntityList2.clear();
        dictEntityList3.clear();
        dictEntityList4.clear();

        for (int i = 0; i < data.size(); i++) {
            FinanceListEntity objectsbean = data.get(i);
            if (objectsbean.getParent_id() == 0) {

                switch (data.get(i).getDict_value()) {
                    case "marketing_account":
                        //营销账套
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList3.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;
                    case "receiving_account":
                        //收款账套
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList2.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;
                    case "type_of_invoicing":
                        //开票类型
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList4.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;
                    case "region":
                        //地区别号
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getParent_id() == objectsbean.getId()) {
                                dictEntityList1.add(new DictEntity(data.get(j).getDict_label(), data.get(j).getId()));
                            }
                        }
                        break;

                }
            }
        }

    }
}
