package com.welnerix.appraisal_assistant.main.survey;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.KeyboardUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This fragment shows a paged list of projects or revenue entries. The list can be narrowed
 * through a filter popup, and pull-to-refresh, load-more and retry all feed into initList().
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * This is the page number sent with each request, counting from 1. Load-more advances it by
     * one.
     */
    private int pageno = 1;
    private String mStatus = "";
    private int mAction = 0;

    private String mKeyword = "";
    /**
     * This value is passed as the request order.
     */
    private int mSort = 2;

    private PopupWindow popupWindow;
    private View popupWindow_view;
    private List<FiltrateEntity> filtrateEntityList = new ArrayList<>();
    private OfficeFiltrateAdapter mFiltrateAdapter;
    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    private SurveryByAdapter mPersonAdapter;
    private List<biz_survey_byEntity> undertakeList = new ArrayList<>();
    private List<biz_survey_byEntity> dockList = new ArrayList<>();
    private String user_id;
    public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
    private String business_docking_id = "";
    private String project_undertaker_id;
    boolean isSelect = true;

    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    public void initPopuptWindow() {
        this.popupWindow_view = View.inflate(getActivity(), R.layout.fragment_filtrate_list, null);
        // The popup is 800 pixels wide and wraps its content in height. The final true makes it
        // focusable.
        this.popupWindow = new PopupWindow(this.popupWindow_view, 800, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        //必须设置为true，popupwindow才可以获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        TextView tv_reset = (TextView) popupWindow_view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) popupWindow_view.findViewById(R.id.tv_confirm);
        RecyclerView recycler_person = (RecyclerView) popupWindow_view.findViewById(R.id.recycler_person);

        // The filter adapter is created here, so isData() treats every filter as empty and
        // initList() skips filter collection until this popup has been built.
        mFiltrateAdapter = new OfficeFiltrateAdapter(filtrateEntityList);
        recycler_person.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler_person.setNestedScrollingEnabled(false);
        recycler_person.setAdapter(mFiltrateAdapter);
        mFiltrateAdapter.notifyDataSetChanged();

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three id lists become comma-joined strings with a trailing comma, which is
                // trimmed below. Manager entries with user_id 0 are skipped. Undertaker and
                // docking entries with id 0 or -2 are skipped.
                for (int i = 0; i < mPersonList.size(); i++) {
                    if (mPersonList.get(i).getUser_id() == 0) {
                        continue;
                    } else {
                        user_id= user_id + mPersonList.get(i).getUser_id() + ",";
                    }
                }
                for (int i = 0; i < undertakeList.size(); i++) {
                    if (undertakeList.get(i).getId() == 0 || undertakeList.get(i).getId() == -2) {
                        continue;
                    } else {
                        project_undertaker_id= project_undertaker_id + undertakeList.get(i).getId() + ",";
                    }
                }
                for (int i = 0; i < dockList.size(); i++) {
                    if (dockList.get(i).getId() == 0 || dockList.get(i).getId() == -2) {
                        continue;
                    } else {
                        business_docking_id= business_docking_id + dockList.get(i).getId() + ",";
                    }
                }
                if (!StringUtils.getString(user_id).equals("")) {
                    user_id = user_id.substring(0, user_id.length() - 1);
                    // On the first confirm user_id is still null, so concatenation yields
                    // "null5,7,", and the trailing comma is cut to give "null5,7". Removing "null"
                    // then leaves "5,7".
                    user_id = user_id.replace("null", "");
                }
                if (!StringUtils.getString(project_undertaker_id).equals("")) {
                    project_undertaker_id = project_undertaker_id.substring(0, project_undertaker_id.length() - 1);
                    project_undertaker_id = project_undertaker_id.replace("null", "");
                }
                if (!StringUtils.getString(business_docking_id).equals("")) {
                    business_docking_id = business_docking_id.substring(0, business_docking_id.length() - 1);
                    business_docking_id = business_docking_id.replace("null", "");
                }
                // The joined ids are written into the manager_id, business_docking_id and
                // project_undertaker_id items before validation, so the select_user checks below
                // see the picked people.
                for (int i = 0; i < filtrateEntityList.size(); i++) {
                    if (filtrateEntityList.get(i).getKey().equals("manager_id")) {
                        filtrateEntityList.get(i).setResult(user_id);
                    } else if (filtrateEntityList.get(i).getKey().equals("business_docking_id")) {
                        filtrateEntityList.get(i).setResult(business_docking_id);
                    } else if (filtrateEntityList.get(i).getKey().equals("project_undertaker_id")) {
                        filtrateEntityList.get(i).setResult(project_undertaker_id);
                    }
                }
                // Validation stops at the first selected item with no value; the toast names its
                // title and the popup stays open. A start or end of 0 counts as unset, so 0 cannot
                // be used as a bound.
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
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
                                if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                    ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                        }  else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {
                            if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("str")) {
                                if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                                    ToastUtil.showShortToast(mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                    return;
                                }
                            }  else if (StringUtils.getString(mFiltrateAdapter.getData().get(i).getList_class()).equals("num")) {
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
                            if (mFiltrateAdapter.getData().get(i).getStart_num() == 0) {
                                ToastUtil.showShortToast("开始" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                            if (mFiltrateAdapter.getData().get(i).getEnd_num() == 0) {
                                ToastUtil.showShortToast("结束" + mFiltrateAdapter.getData().get(i).getTitle() + "不能为空");
                                return;
                            }
                        } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("datetime")) {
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
                    // This runs for every item, selected or not, so any start above its end blocks
                    // the confirm.
                    if(mFiltrateAdapter.getData().get(i).getStart_num()>mFiltrateAdapter.getData().get(i).getEnd_num()){
                        ToastUtil.showShortToast("结束值不能小于初始值");
                        return;
                    }
                }

                KeyboardUtils.hideKeyboard(getActivity(), tv_confirm);
                // The list reloads from the current filters before the popup closes.
                onRefresh(mSmartRefresh);

                // The id strings are reset to "" only after a successful confirm, so the next
                // confirm starts from an empty string rather than null.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    user_id = "";
                    business_docking_id = "";
                    project_undertaker_id = "";
                }
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectUserDeptList.clear();
                undertakeList.clear();
                dockList.clear();

                // After this loop, only entries with id -1 remain in mPersonList.
                Iterator<biz_survey_byEntity> it = mPersonList.iterator();
                Iterator<biz_survey_byEntity> it_f = undertakeList.iterator();
                Iterator<biz_survey_byEntity> it_f1 = dockList.iterator();

                while (it.hasNext()) {
                    biz_survey_byEntity x = it.next();
                    if (x.getId() != -1) {
                        it.remove();
                    }
                }
                while (it_f.hasNext()) {
                    biz_survey_byEntity x = it_f.next();
                    if (x.getId() != -2) {
                        it_f.remove();
                    }
                }
                while (it_f1.hasNext()) {
                    biz_survey_byEntity x = it_f1.next();
                    if (x.getId() != -2) {
                        it_f1.remove();
                    }
                }
                business_docking_id = "";
                project_undertaker_id = "";
                user_id = "";
                popupWindow.update();
                // Unselecting every item makes the next load send no filter rules for these items.
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    mFiltrateAdapter.getData().get(i).setSelect(false);
                }
                mFiltrateAdapter.notifyDataSetChanged();
                if(mPersonAdapter!=null){
                    mPersonAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void initListeners() {
        // A tap on the error view or the empty view reloads the list in the same way as a
        // pull-to-refresh.
        View.OnClickListener onRetryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(mSmartRefresh);
            }
        };
        mErrorView.setOnClickListener(onRetryClickListener);
        mNoDataView.setOnClickListener(onRetryClickListener);

    }

    /**
     * Pull-to-refresh is disabled while the next page is requested, and pageno is increased before
     * initList() so the request asks for that page.
     */
    @Override
    public void onLoadMoreRequested() {
        mSmartRefresh.setEnabled(false);
        pageno = pageno + 1;
        initList();
        mSmartRefresh.setEnabled(true);
    }

    // 加载数据
    public void initList() {

        PageReqRes pagePeropertyEntity = new PageReqRes();
        pagePeropertyEntity.setKeyword(mKeyword);
        pagePeropertyEntity.setOrder(mSort);
        pagePeropertyEntity.setPage(pageno);
        // Each request asks for 10 rows.
        pagePeropertyEntity.setPagesize(10);

        List<FiltrateEntity> biz_searchRuleReqs_list = new ArrayList<>();
        biz_searchRuleReqs_list.clear();

            // Only selected filter items are sent, and only when at least one filter holds a
            // value.
            if (!isData()) {
                for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                    if (mFiltrateAdapter.getData().get(i).isSelect()) {
                        biz_searchRuleReqs_list.add(mFiltrateAdapter.getData().get(i));
                    }
                }
            }
            // Status "DWC" is sent to the server as "0".
            if (mStatus.equals("DWC")) {
                pagePeropertyEntity.setStatus("0");
                if (isData()) {
                    mPresenter.project_list(pagePeropertyEntity, null);
                } else {
                    mPresenter.project_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }
            }else if(mAction==11){
                // Action 11 lists completed revenue entries, and action 21 lists uncompleted ones.
                // Both read the "result" argument as a revenue batch id.
                String revenue_batch_id = getArguments().getString("result");
                pagePeropertyEntity.setStatus(mStatus);
                pagePeropertyEntity.setIs_complete(true);
                if (isData()) {
                    // With no user filters, a non-empty batch id becomes a single select_str rule
                    // on revenue_code at the head of the list. An empty id sends no rules.
                    if (!revenue_batch_id.equals("")) {
                        biz_searchRuleReqs_list.add(0,new FiltrateEntity("筛选项目",true,"revenue_code", "-2", null, null, 0.0, 0.0,
                                "select_str", "", revenue_batch_id, "-2"));
                        mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                    }
                    else{
                        mPresenter.revenue_list(pagePeropertyEntity, null);
                    }
                }else {
                    mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }

            }else if(mAction==21){
                // This branch is the same as action 11 except that is_complete is false.
                String revenue_batch_id = getArguments().getString("result");
                pagePeropertyEntity.setStatus(mStatus);
                pagePeropertyEntity.setIs_complete(false);
                if (isData()) {
                    if (!revenue_batch_id.equals("")) {
                        biz_searchRuleReqs_list.add(0,new FiltrateEntity("筛选项目",true,"revenue_code", "-2", null, null, 0.0, 0.0,
                                "select_str", "", revenue_batch_id, "-2"));
                        mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                    }
                    else{
                        mPresenter.revenue_list(pagePeropertyEntity, null);
                    }
                }else {
                    mPresenter.revenue_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }
            } else {
                // All other cases list projects with the status unchanged.
                pagePeropertyEntity.setStatus(mStatus);
                if (isData()) {
                    mPresenter.project_list(pagePeropertyEntity, null);
                } else {
                    mPresenter.project_list(pagePeropertyEntity, biz_searchRuleReqs_list);
                }
            }
    }

    // true when no filter item holds a value
    public boolean isData() {
        // If the popup has never been built, there is no adapter, and this returns true.
        boolean isdata = true;
        if (mFiltrateAdapter != null) {
            for (int i = 0; i < mFiltrateAdapter.getData().size(); i++) {
                if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_str")) {
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                        isdata = false;
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("select_user")) {
                    if (!StringUtils.getString(mFiltrateAdapter.getData().get(i).getResult()).equals("")) {
                        isdata = false;
                    }
                }  else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("amount")) {
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                        isdata = false;
                    }
                }  else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("str")) {
                    if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                        isdata = false;
                    }
                }else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("shuru")) {
                    // A "shuru" item with list_class "num" counts as filled when either bound is
                    // non-zero. Other list_class values are judged by their result text.
                    if (mFiltrateAdapter.getData().get(i).getList_class().equals("num")) {
                        if(mFiltrateAdapter.getData().get(i).getStart_num() != 0){
                            isdata = false;
                        }
                        if(mFiltrateAdapter.getData().get(i).getEnd_num() != 0){
                            isdata = false;
                        }
                    } else {
                        if (!mFiltrateAdapter.getData().get(i).getResult().equals("")) {
                            isdata = false;
                        }
                    }
                } else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("num")) {
                    if(mFiltrateAdapter.getData().get(i).getStart_num() != 0){
                        isdata = false;
                    }
                    if(mFiltrateAdapter.getData().get(i).getEnd_num() != 0){
                        isdata = false;
                    }
                }else if (mFiltrateAdapter.getData().get(i).getCss_class().equals("datetime")) {
                    // A datetime item counts as filled if either its start or its end time is set.
                    if (!StringUtils.getString(mFiltrateAdapter.getData().get(i).getStart_time()).equals("") || !StringUtils.getString(mFiltrateAdapter.getData().get(i).getEnd_time()).equals("")) {
                        isdata = false;
                    }
                }
            }
        }
        return isdata;
    }

}
