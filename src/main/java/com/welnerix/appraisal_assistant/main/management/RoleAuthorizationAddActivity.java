/*
 * Screen for creating or editing a role. It collects a role name, data scope, selected permission
 * items, sort value, enabled switch and remark, and sends them to the presenter as a
 * RoleAuthorizationEntity. The bundle key "type" picks the mode. In "edit" mode the stored role is
 * loaded by "id" through getByID, and its result arrives in getIdSuccess, which fills the form and
 * marks matching permission items. The fields scope, role_sort and role_id carry form state from
 * the listeners to the save handler. A successful add or edit returns RESULT_OK and closes the
 * screen.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.RoleListAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.RoleAuthorizationAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.RoleAuthorizationEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.RoleAuthorizationAddPresenter;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.AmountView;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoleAuthorizationAddActivity extends BaseActivity<RoleAuthorizationAddContract.View, RoleAuthorizationAddContract.Presenter> implements RoleAuthorizationAddContract.View {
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
    @BindView(R.id.edJSMC)
    CaptionInputView edJSMC;
    @BindView(R.id.csSJFW)
    CaptionInputSelectView csSJFW;
    @BindView(R.id.csJSQX)
    CaptionInputSelectView csJSQX;
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.chkZT)
    Switch chkZT;
    @BindView(R.id.edBZ)
    CaptionInputView edBZ;
    @BindView(R.id.recycler_role)
    RecyclerView mRecyclerRole;
    /**
     * listItems1 holds the data-scope options. listItems2 holds the permission options, whose
     * selected flags are read on save and set in getIdSuccess.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    private List<ListItem> listItems2 = new ArrayList<>();
    private RoleListAdapter mRoleListAdapter;

    //保存角色菜单权限
    private String scope = "";
    /**
     * Starts at 1 and changes only through the AmountView listener or a loaded role.
     */
    private int role_sort = 1;
    /**
     * Rebuilt on every save as the comma-joined ids of the selected permission items.
     */
    private String role_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Exposes the activity's lifecycle transformer through the contract, so the presenter can
        // tie its streams to this screen.
        return bindToLifecycle();
    }

    @Override
    public RoleAuthorizationAddContract.View createView() {
        return this;
    }

    @Override
    public RoleAuthorizationAddContract.Presenter createPresenter() {
        return new RoleAuthorizationAddPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_authorization_add;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The loaded role arrives in getIdSuccess, which matches its role keys against listItems2
        // as filled below.
        if (getBundleValue("type").equals("edit")) {
            mPresenter.getByID(getBundleIntValue("id"));
        }
        listItems1.add(new ListItem("1", "全部数据权限"));
        listItems1.add(new ListItem("2", "自定数据权限"));
        listItems1.add(new ListItem("3", "本部门数据权限"));
        listItems1.add(new ListItem("4", "本部门及以下数据权限"));
        csSJFW.setDataTitleList(listItems1, "请选择");
        // Picking a scope stores its id (for example "3") in scope for the saved entity and shows
        // its name in the field.
        csSJFW.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem value) {
                scope = value.getId();
                csSJFW.setValue(value.getName());
            }
        });

        // These ids are what gets joined into role_key on save and matched against it on load.
        listItems2.add(new ListItem("0", "OA审批权"));
        listItems2.add(new ListItem("1", "账号管理"));
        listItems2.add(new ListItem("2", "组织架构"));
        listItems2.add(new ListItem("3", "角色权限"));
        listItems2.add(new ListItem("4", "数据字典"));
        listItems2.add(new ListItem("5", "操作日志"));
        listItems2.add(new ListItem("6", "登录日志"));
        listItems2.add(new ListItem("8", "背景分析"));
        listItems2.add(new ListItem("9", "资质管理"));
        listItems2.add(new ListItem("10", "编号规则"));
        listItems2.add(new ListItem("11", "案例管理"));
        listItems2.add(new ListItem("12", "分组设置"));
        listItems2.add(new ListItem("13", "页面配置"));
        listItems2.add(new ListItem("14", "考勤管理"));
        listItems2.add(new ListItem("15", "消息公告"));
        listItems2.add(new ListItem("16", "薪酬管理"));
        listItems2.add(new ListItem("17", "考勤统计"));
        listItems2.add(new ListItem("18", "测算模板"));
        listItems2.add(new ListItem("19", "盖章管理"));
        listItems2.add(new ListItem("20", "项目移交"));
        listItems2.add(new ListItem("21", "假期管理"));
        listItems2.add(new ListItem("22", "财务管理"));
        listItems2.add(new ListItem("23", "银行网点"));
        csJSQX.setDataList(listItems2, "请选择角色权限");
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                role_sort = amount;
            }
        });
        // Starts with no data. It is filled either by the csJSQX confirm below or by getIdSuccess.
        mRoleListAdapter = new RoleListAdapter(null);
        mRecyclerRole.setLayoutManager(new FlowLayoutManager(mContext, true));
        mRecyclerRole.setNestedScrollingEnabled(false);
        mRecyclerRole.setAdapter(mRoleListAdapter);
        // Tapping a chip asks for confirmation. Confirming clears that item's selected flag and
        // redraws the list. When the adapter holds listItems2, as it does after getIdSuccess, this
        // also drops that id from role_id on the next save.
        mRoleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoDialog infoDialog = new InfoDialog(mContext, "", "点击删除对应权限！");
                infoDialog.setCancelButtonText("取消");
                infoDialog.setConfirmButtonText("确认");
                infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mRoleListAdapter.getData().get(position).setSelected(false);
                        dialogInterface.dismiss();
                        mRoleListAdapter.notifyDataSetChanged();
                    }
                });
                infoDialog.show();
            }
        });
        // Confirming the multi-select replaces the adapter contents with the chosen items.
        csJSQX.setOnConfirmClickListener(new CaptionInputSelectView.OnConfirmClickListener() {
            @Override
            public void onClick(List<ListItem> selItems) {
                mRoleListAdapter.setNewData(selItems);
                mRoleListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListeners() {
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        //初始化返回
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //初始化界面
        mTvTitle.setText(getBundleValue("type").equals("edit") ? "编辑角色权限" : "新增角色权限");
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role name is the only field checked. An empty name shows a toast and nothing
                // is sent.
                if (edJSMC.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入角色名称");
                    return;
                }
                // Reset before rebuilding so that repeated taps on save do not append to the
                // previous string.
                role_id = "";
                for (ListItem listItem : listItems2) {
                    if (listItem.isSelected()) {
                        role_id += listItem.getId() + ",";
                    }
                }
                // Drops the trailing comma, so selected ids 1, 3 and 10 give "1,3,10," and then
                // "1,3,10". With nothing selected the value stays "".
                if (!role_id.equals("")) {
                    role_id = role_id.substring(0, role_id.length() - 1);
                }
                RoleAuthorizationEntity roleAuthorizationEntity = new RoleAuthorizationEntity();
                roleAuthorizationEntity.setRole_name(edJSMC.getValue());
                roleAuthorizationEntity.setRole_sort(role_sort);
                roleAuthorizationEntity.setRemark(edBZ.getValue());
                // The switch on maps to status "0" and off maps to "1"; getIdSuccess uses the same
                // mapping in reverse.
                roleAuthorizationEntity.setStatus(chkZT.isChecked() ? "0" : "1");
                roleAuthorizationEntity.setRole_key(role_id);
                roleAuthorizationEntity.setData_scope(scope);
                // Only "add" creates a role. Any other type edits the role, attaching the bundle's
                // "id".
                if (getBundleValue("type").equals("add")) {
                    mPresenter.add(roleAuthorizationEntity);
                } else {
                    roleAuthorizationEntity.setId(getBundleIntValue("id"));
                    mPresenter.edit(roleAuthorizationEntity);
                }
            }
        });
    }

    @Override
    public void add_success(String request) {
        ToastUtil.showShortToast(request);
        // RESULT_OK tells the calling screen that a role was saved before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void edit_success(String request) {
        ToastUtil.showShortToast(request);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getIdSuccess(RoleAuthorizationEntity request) {
        // Restores the scope id and sort value, so saving without changes sends them back as
        // loaded.
        scope = request.getData_scope();
        role_sort = request.getRole_sort();
        edJSMC.setValue(request.getRole_name());
        mAmountView.setAmount(request.getRole_sort());
        edBZ.setValue(request.getRemark());
        chkZT.setChecked("0".equals(request.getStatus()));
        // Splits the stored role_key on commas, for example "1,3,10", and marks each listItems2
        // entry whose id is among those parts. QXS only concatenates the matched ids for the debug
        // log.
        String[] roleKeys = StringUtils.stringAnalytical(request.getRole_key(), ",");
        String QXS = "";
        for (int i = 0; i < listItems2.size(); i++) {
            if (Arrays.asList(roleKeys).contains(listItems2.get(i).getId())) {
                QXS += listItems2.get(i).getId();
                listItems2.get(i).setSelected(true);
            }
        }
        // Hands the whole listItems2 to the adapter with the selected flags now set, so the chip
        // dialog's flag changes act on these same objects.
        mRoleListAdapter.setNewData(listItems2);
        mRoleListAdapter.notifyDataSetChanged();
        Log.d("role_key", "==" + QXS);
    }

    /**
     * Writes into the view the name of each entry whose id equals id. With duplicate ids the last
     * match is shown, and with no match the view is left unchanged.
     */
    public void getName(List<ListItem> list, String id, CaptionInputSelectView view) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                view.setValue(list.get(i).getName());
            }
        }
    }

    @Override
    public void getError(int request) {

    }
}
