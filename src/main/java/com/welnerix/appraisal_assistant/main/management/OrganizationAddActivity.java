/*
 * Runs the form that adds a department or edits an existing one, chosen by the bundle value "type"
 * ("add" or "edit"). In edit mode initViews asks the presenter for the department, and
 * getIdSuccess fills the fields, the two people lists and the visible-department list. The people,
 * leader and visible-department pickers are separate activities started with request codes 1002 to
 * 1005. Their results come back through onActivityResult, from intent extras and from the shared
 * App.SelectData list. Save packs every field into a DeptAddReq and calls either dept_add or
 * dept_edit. The success callbacks set RESULT_OK and close the screen.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.OrganizationAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.OrganizationListEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.OrganizationAddPresenter;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.activity.OfficeDepartSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.CcPersonAdapter;
import com.welnerix.appraisal_assistant.request.DeptAddReq;
import com.welnerix.appraisal_assistant.request.DeptReq;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.AmountView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:新增编辑部门
 */
public class OrganizationAddActivity extends BaseActivity<OrganizationAddContract.View, OrganizationAddContract.Presenter> implements OrganizationAddContract.View
{

    @BindView(R.id.ivDeleteAudit)
    ImageView ivDeleteAudit;
    @BindView(R.id.ivDeleteCC)
    ImageView ivDeleteCC;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;//标题
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;//标题
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;//保存

    @BindView(R.id.edBMMC)
    CaptionInputView edBMMC;
    @BindView(R.id.csFZR)
    CaptionSelectView csFZR;
    @BindView(R.id.edLXDH)
    CaptionInputView edLXDH;
    @BindView(R.id.edYX)
    CaptionInputView edYX;
    @BindView(R.id.edSJBM)
    CaptionTextView edSJBM;
    @BindView(R.id.csBM)
    CaptionInputSelectView csBM;
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.chkBMZT)
    Switch chkBMZT;
    @BindView(R.id.rvCC)
    RecyclerView rvCC;
    @BindView(R.id.rvAudit)
    RecyclerView rvAudit;
    @BindView(R.id.chk_fz)
    CheckBox chkFz;

    /**
     * Department/user tree handed to DepartmentSelectorActivity; it stays empty until
     * initDeptList's callback fills it the first time any people or leader picker is opened.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    /**
     * Departments picked under the "指定选择可见部门" option; on save their ids are joined into
     * showStatus, and choosing either fixed option empties it.
     */
    public List<DeptUserRes> deptKjFwRes = new ArrayList<>();

    /**
     * Static, so these lists outlive one screen instance; initViews and getIdSuccess clear them,
     * and each keeps a DeptUserRes(-1) placeholder as its last entry.
     */
    public static List<DeptUserRes> deptUserResCc = new ArrayList<>();
    public static List<DeptUserRes> deptUserResAudit = new ArrayList<>();


    /**
     * The three visibility choices; the chosen id (-1, 0 or 1) is what showStatus and dept_type
     * carry for the fixed options.
     */
    public List<ListItem> listItems1 = new ArrayList<>();
    private CcPersonAdapter personAdapterCc, personAdapterAudit;

    /**
     * Comma-joined ids of the chosen CC people, e.g. ids 5 then 8 give "5,8"; sent as
     * default_cc_user_id.
     */
    private String mSelectUserIds = "";
    private String mAuditSelectUserIds = "";

    /**
     * Leader as "userid|name", e.g. user 12 named Li gives "12|Li"; set by the 1004 result or
     * loaded from the server in edit mode.
     */
    private String fzr = "";
    /**
     * Order number sent as order_num; only the AmountView change listener writes it.
     */
    private int sort = 0;


    /**
     * Value sent as dept_type: either a single fixed choice id such as "0", or the visible
     * department ids joined with commas.
     */
    private String showStatus = "";

    @Override
    public OrganizationAddContract.Presenter createPresenter()
    {
        // The presenter runs the add, edit, load and department-list requests and reports back
        // through the View callbacks below.
        return new OrganizationAddPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar()
    {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.titleBar(mToolbar).
                statusBarDarkFont(false, 0.2f)
                .init();

        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });


        String type = getBundleValue("type");
        // Any "type" other than "add" is treated as editing an existing department.
        mTvTitle.setText(type.equals("add") ? "新增组织架构" : "编辑组织架构");


        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));

        mTvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The department name is the only field checked before sending.
                if (edBMMC.getValue().isEmpty())
                {
                    ToastUtil.showShortToast("部门名称不能为空");
                    return;
                }

                // Rebuilds showStatus from the chosen departments, each id followed by a comma, so
                // ids 4 and 9 give "4,9,"; with no chosen departments the fixed choice id already
                // in showStatus is kept.
                if (deptKjFwRes.size() > 0)
                {
                    showStatus = "";
                    for (int i = 0; i < deptKjFwRes.size(); i++)
                    {
                        showStatus = showStatus + deptKjFwRes.get(i).getId() + ",";
                    }
                }

                DeptAddReq deptAddReq = new DeptAddReq();
                // The bundle "id" becomes the new or edited department's parent.
                deptAddReq.setParent_id(getBundleIntValue("id"));

                deptAddReq.setDept_name(edBMMC.getValue());
                deptAddReq.setDefault_cc_user_id(mSelectUserIds);
                deptAddReq.setDefault_approve_user_id(mAuditSelectUserIds);
                deptAddReq.setOrder_num(sort);
                deptAddReq.setDept_type(showStatus);
                // The forms getIdSuccess reads back: leader "userid|name", status "0" when ticked.
                deptAddReq.setLeader(fzr);
                deptAddReq.setPhone(edLXDH.getValue());
                deptAddReq.setEmail(edYX.getValue());
                deptAddReq.setStatus(chkBMZT.isChecked() ? "0" : "1");


                // Adding places the department one level below the bundle's level_id (level 2
                // gives 3). Editing keeps level_id and also sends the bundle's dept_id.
                if (getBundleValue("type").equals("add"))//新增
                {
                    deptAddReq.setLevel(getBundleIntValue("level_id") + 1);
                    mPresenter.dept_add(deptAddReq);
                }
                else
                {
                    deptAddReq.setId(getBundleIntValue("dept_id"));
                    deptAddReq.setLevel(getBundleIntValue("level_id"));
                    mPresenter.dept_edit(deptAddReq);
                }
            }
        });




    }

    @Override
    public void initData() {
    }


    @Override
    public void initViews()
    {
        // The load is asynchronous; the form is filled later in getIdSuccess, after the
        // placeholders below are set up.
        if (getBundleValue("type").equals("edit"))
        {
            mPresenter.getById(getBundleIntValue("dept_id"));
        }

        // Shows the bundle value "level" in the superior-department field.
        edSJBM.setValue(getBundleValue("level"));



        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener()
        {
            @Override
            public void onAmountChange(View view, int amount)
            {
                sort = amount;
            }
        });

        listItems1.add(new ListItem("-1", "所有部门可见"));
        listItems1.add(new ListItem("0", "当前部门可见"));
        listItems1.add(new ListItem("1", "指定选择可见部门"));

        csBM.setSearchOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When a fixed option is showing, the list opens with nothing preselected;
                // otherwise the current deptKjFwRes selection is passed in.
                if (csBM.getValue().equals("所有部门可见") || csBM.getValue().equals("当前部门可见"))
                {
                    csBM.setDataTitleList(listItems1, null, "请选择可见部门范围");
                }
                else
                {
                    csBM.setDataTitleList(listItems1, deptKjFwRes, "请选择可见部门范围");
                }
            }
        });
        csBM.setOnEventListener(new CaptionInputSelectView.OnEventListener()
        {
            @Override
            public void onItemLickListener(ListItem item)
            {
                // A fixed option (-1 or 0) is stored at once and drops any chosen departments.
                // Option "1" opens the department picker for request 1005, seeded with the current
                // selection, after clearing App.SelectData so the picker's result starts empty.
                if (!item.getId().equals("1"))
                {
                    deptKjFwRes.clear();
                    csBM.setValue(item.getName());
                    showStatus = item.getId();
                }
                else
                {
                    if (App.SelectData != null)
                    {
                        App.SelectData.clear();
                    }

                    Intent intent = new Intent(OrganizationAddActivity.this, OfficeDepartSelectorActivity.class);
                    intent.putExtra("chooseMode", true);
                    intent.putExtra("list", (Serializable) deptKjFwRes);
                    startActivityForResult(intent, 1005);

                }

            }
        });


        // Cleared because the static lists may still hold entries from an earlier instance of this
        // screen.
        deptUserResCc.clear();
        deptUserResAudit.clear();

        personAdapterCc = new CcPersonAdapter(null);
        personAdapterAudit = new CcPersonAdapter(null);

        setAdapterData(rvCC, personAdapterCc, deptUserResCc, 1002);
        setAdapterData(rvAudit, personAdapterAudit, deptUserResAudit, 1003);

        ivDeleteCC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                mSelectUserIds = "";
                // Removing the list from itself empties it; the placeholder is then re-added so
                // the list keeps its add button.
                deptUserResCc.removeAll(deptUserResCc);
                deptUserResCc.add(new DeptUserRes(-1));
                personAdapterCc.notifyDataSetChanged();
            }
        });
        ivDeleteAudit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                mAuditSelectUserIds = "";
                deptUserResAudit.removeAll(deptUserResAudit);
                deptUserResAudit.add(new DeptUserRes(-1));
                personAdapterAudit.notifyDataSetChanged();
            }
        });

        // Each list starts with only the placeholder, so a new department shows just the two add
        // buttons.
        deptUserResCc.add(new DeptUserRes(-1));
        deptUserResAudit.add(new DeptUserRes(-1));


        personAdapterCc.setNewData(deptUserResCc);
        personAdapterAudit.setNewData(deptUserResAudit);


        personAdapterCc.notifyDataSetChanged();
        personAdapterAudit.notifyDataSetChanged();



        csFZR.setSearchOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (App.SelectData != null)
                {
                    App.SelectData.clear();
                }

                // If the tree is not loaded yet, it is fetched first and the callback opens the
                // picker with request 1004 and no check list; otherwise the picker opens at once.
                if (deptList == null || deptList.size() == 0)
                {
                    initDeptList(1004, null);
                }
                else
                {
                    Intent intent = new Intent(OrganizationAddActivity.this, DepartmentSelectorActivity.class);
                    intent.putExtra("deptList", (Serializable) deptList);
                    startActivityForResult(intent, 1004);

                }
            }
        });

    }

    /**
     * Wires one people list: a flow layout, and a click on the -1 placeholder that opens the
     * people picker with the list's current entries preselected. The request code tells
     * onActivityResult which list to rebuild. The list parameter is the CC list for rvCC and the
     * approver list for rvAudit.
     */
    public void setAdapterData(RecyclerView rv, CcPersonAdapter adapter, List<DeptUserRes> deptUserResAudit, int code)
    {

        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager(mContext, true);

        rv.setLayoutManager(mFlowLayoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {

                DeptUserRes item = (DeptUserRes) adapter.getItem(position);
                // id -1 is the trailing "add person" placeholder
                if (item.getId() == -1)
                {

                    if (App.SelectData != null)
                    {
                        App.SelectData.clear();
                    }

                    if (deptList == null || deptList.size() == 0)
                    {
                        initDeptList(code, deptUserResAudit);
                    }
                    else
                    {
                        Intent intent = new Intent(OrganizationAddActivity.this, DepartmentSelectorActivity.class);
                        intent.putExtra("chooseMode", true);
                        intent.putExtra("deptList", (Serializable) deptList);
                        intent.putExtra("list", (Serializable) deptUserResAudit);
                        startActivityForResult(intent, code);
                    }
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK results are handled; a cancelled picker leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 如果resultCode是-1时，是做的是回显数据
        if (resultCode == RESULT_OK)
        {

            if (requestCode == 1002)//抄送人
            {
                if (getBundleValue("type").equals("edit"))
                {
                    mSelectUserIds = "";
                }

                // The list is rebuilt from scratch: ids reset, then each chosen person is inserted
                // just before the placeholder at size-1. The first person goes in at index 0, the
                // second at 1, and the placeholder stays last.
                mSelectUserIds = "";
                deptUserResCc.clear();
                deptUserResCc.add(new DeptUserRes(-1));

                if (data.getBooleanExtra("selectMode", false))
                {

                    for (DeptUserRes res : App.SelectData)
                    {
                        mSelectUserIds = mSelectUserIds + (mSelectUserIds.equals("") ? res.getId() : ("," + res.getId()));
                        deptUserResCc.add(deptUserResCc.size() - 1, res);
                    }
                    // App.SelectData is consumed and set to null so a later picker result cannot
                    // reuse it.
                    App.SelectData = null;
                    personAdapterCc.notifyDataSetChanged();
                }


            }
            else if (requestCode == 1003)//审批人
            {
                if (getBundleValue("type").equals("edit"))
                {
                    mAuditSelectUserIds = "";

                }
                // The approver list is rebuilt the same way as the CC list, filling
                // mAuditSelectUserIds.
                mAuditSelectUserIds = "";
                deptUserResAudit.clear();
                deptUserResAudit.add(new DeptUserRes(-1));


                if (data.getBooleanExtra("selectMode", false))
                {

                    for (DeptUserRes res : App.SelectData)
                    {
                        mAuditSelectUserIds = mAuditSelectUserIds + (mAuditSelectUserIds.equals("") ? res.getId() : ("," + res.getId()));
                        deptUserResAudit.add(deptUserResAudit.size() - 1, res);
                    }
                    App.SelectData = null;
                    personAdapterAudit.notifyDataSetChanged();
                }

            }
            else if (requestCode == 1004)//负责人
            {
                csFZR.setValue(data.getStringExtra("name"));
                // A missing "userid" extra gives 0, so fzr would read "0|name".
                fzr = data.getIntExtra("userid", 0) + "|" + data.getStringExtra("name");

            }
            else if (requestCode == 1005)//部门可见范围
            {
                // The chosen departments are copied out of App.SelectData. showStatus is set to
                // the part of the "userid" extra before its first "*", e.g. "4,9*x" gives "4,9".
                deptKjFwRes.clear();

                for (DeptUserRes res : App.SelectData)
                {
                    deptKjFwRes.add(res);
                }

                String userid = data.getStringExtra("userid");
                showStatus = userid.substring(0, userid.indexOf("*"));
                csBM.setValue("指定选择可见部门");
            }
        }
    }

    @Override
    public OrganizationAddContract.View createView()
    {
        return this;
    }

    /**
     * The caller receives RESULT_OK after a save so it can reload; the server's message is shown
     * as the toast.
     */
    @Override
    public void dept_add_success(String data)
    {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void dept_edit_success(String data)
    {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getIdSuccess(OrganizationListEntity data)
    {
        // Rebuilds the form from the stored department. The people lists are rebuilt from
        // comma-separated names and ids paired by index, so the id string must have at least as
        // many entries as the name string.
        deptUserResCc.clear();
        deptUserResAudit.clear();
        deptKjFwRes.clear();

        fzr = data.getLeader();
        showStatus = "";
        showStatus = data.getDept_type();

        mSelectUserIds = data.getDefault_cc_user_id();
        mAuditSelectUserIds = data.getDefault_approve_user_id();

        if (data.getDefault_approve_user_name() != null)
        {
            String[] defaultApproveUserNames = StringUtils.stringAnalytical(data.getDefault_approve_user_name(), ",");
            int[] defaultApproveUserIds = StringUtils.stringConvertInt(data.getDefault_approve_user_id());

            for (int i = 0; i < defaultApproveUserNames.length; i++)
            {
                deptUserResAudit.add(new DeptUserRes(defaultApproveUserIds[i], defaultApproveUserNames[i]));
            }
            personAdapterAudit.setNewData(deptUserResAudit);
        }

        if (data.getDefault_cc_user_name() != null)
        {
            String[] defaultCcUserNames = StringUtils.stringAnalytical(data.getDefault_cc_user_name(), ",");
            int[] defaultCcUserIds = StringUtils.stringConvertInt(data.getDefault_cc_user_id());

            for (int i = 0; i < defaultCcUserNames.length; i++)
            {
                deptUserResCc.add(new DeptUserRes(defaultCcUserIds[i], defaultCcUserNames[i]));
            }
            personAdapterCc.setNewData(deptUserResCc);
        }

        // The placeholder goes last again after the loaded people, so the add button follows them.
        deptUserResCc.add(new DeptUserRes(-1));
        deptUserResAudit.add(new DeptUserRes(-1));



        edBMMC.setValue(data.getDept_name());

        // leader is stored as "userid|name"
        String leader = "";
        // Takes the text after the first "|": "12|Li" gives s = "12", and the substring from index
        // 3 gives "Li".
        if (data.getLeader() != null && !data.getLeader().equals(""))
        {
            String s = data.getLeader().substring(0, data.getLeader().indexOf("|"));
            leader = data.getLeader().substring(s.length() + 1, data.getLeader().length());
        }
        csFZR.setValue(leader);
        edLXDH.setValue(data.getPhone());
        edYX.setValue(data.getEmail());
        mAmountView.setAmount(data.getOrder_num());
        // The switch is on only when the stored status is "0", matching how save maps it back.
        chkBMZT.setChecked(StringUtils.getString(data.getStatus()).equals("0"));

        // An empty dept_type leaves the field untouched. A fixed id (-1 or 0) shows that option's
        // name and stops the loop. Anything else, such as "4,9", never matches and ends showing
        // "指定选择可见部门". For "0", the first pass sets the specific label and the second replaces it
        // and breaks.
        for (int i = 0; i < listItems1.size(); i++)
        {

            if (data.getDept_type() == null || data.getDept_type().equals(""))
            {

            }
            else if (listItems1.get(i).getId().equals(data.getDept_type()) & !data.getDept_type().equals("1"))
            {
                csBM.setValue(listItems1.get(i).getName());
                break;
            }
            else
            {
                csBM.setValue("指定选择可见部门");
            }
        }

        // Rebuilds the chosen visible departments by pairing stored ids with names by index, so a
        // later save rebuilds showStatus from them.
        String[] showStatuss = StringUtils.stringAnalytical(showStatus, ",");
        String[] showStatusNames = StringUtils.stringAnalytical(data.getDept_type_name(), ",");

        for (int i = 0; i < showStatusNames.length; i++)
        {
            deptKjFwRes.add(new DeptUserRes( StringUtils.toInt(showStatuss[i]), showStatusNames[i]));
        }


    }


    @Override
    public void getError(int code)
    {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_organization_add;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle()
    {
        // Hands the presenter the transformer from bindToLifecycle so its streams follow this
        // activity's lifecycle.
        return bindToLifecycle();
    }


    /**
     * Requests the department/user tree from the top level (parent 0, page 1, no keyword). The
     * request code and check list are passed through the presenter to the dept_user_list callback
     * unchanged.
     */
    private void initDeptList(int requestCode, List<DeptUserRes> checkList)
    {
        DeptReq req = new DeptReq();
        req.setParent_id(0);
        req.setPage(1);
        req.setKeyword("");
        req.setType(1);
        mPresenter.dept_user_list(req, requestCode, checkList);
    }

    @Override
    public void dept_user_list(List<DeptUserRes> data, int requestCode, List<DeptUserRes> checkList)
    {
        // With no data no picker opens and deptList stays empty, so the next tap tries the request
        // again.
        if (data == null || data.size() == 0)
        {
            ToastUtil.showShortToast("获取数据失败请重新请求");
            return;
        }
        // Cached so later picker clicks open directly without a new request.
        deptList = data;
        Intent intent = new Intent(OrganizationAddActivity.this, DepartmentSelectorActivity.class);
        // Only the people pickers pass a check list; 负责人 (1004) picks one person and reads back its name.
        if (checkList != null)
        {
            intent.putExtra("chooseMode", true);
        }
        intent.putExtra("deptList", (Serializable) deptList);
        intent.putExtra("list", (Serializable) checkList);
        startActivityForResult(intent, requestCode);
    }


}
