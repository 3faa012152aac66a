/*
 * Shows the comparison factors stored for one case, whose id comes from the "id" bundle value, in
 * a refreshable list, and lets the user add, edit or delete them. The presenter loads the list
 * through getById, and getIdSuccess puts the result into the adapter. Adding and editing share one
 * dialog built by showEditDialog, which reads and writes the packed name and option strings.
 * Delete and save go through the presenter too, and each success callback reloads the list with
 * the same case id.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.adapter.CaseManagementDetailAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.CaseManageDetailContract;
import com.welnerix.appraisal_assistant.main.management.entity.CaseManagementDetailEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.CaseManageDetailPresenter;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListChangeSelectDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class CaseManageDetailActivity extends BaseActivity<CaseManageDetailContract.View, CaseManageDetailContract.Presenter> implements CaseManageDetailContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.recycler_case_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    /**
     * Starts with null data; rows arrive later through getIdSuccess.
     */
    private CaseManagementDetailAdapter mCaseManagementDetailAdapter;
    /**
     * Options for the factor category picker, refilled each time the dialog opens.
     */
    private List<ListItem> listItems = new ArrayList<>();
    /**
     * Description options for the edit dialog, with ids starting at 1 so that id n sits at index
     * n-1; the same list is re-serialised on submit.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Id of the chosen description option, set from the loaded entity or from the selection
     * dialog, and appended after "#" on submit.
     */
    private int parameter_value_id;

    @Override
    public CaseManageDetailContract.Presenter createPresenter() {
        return new CaseManageDetailPresenter(mContext);
    }

    @Override
    public CaseManageDetailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_manage_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("案例管理");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        // The header button opens the dialog in add mode with no entity.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(null, "比较因素-新增", "add");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Loads the list for the case id passed in the launching bundle; the same key is reused
        // for refresh, reload and save.
        mPresenter.getById(getBundleIntValue("id"));
        mCaseManagementDetailAdapter = new CaseManagementDetailAdapter(this, null);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mCaseManagementDetailAdapter);

        mCaseManagementDetailAdapter.setOnItemClickListener(new CaseManagementDetailAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(CaseManagementDetailEntity item) {
                // Asks for confirmation first; only the confirm button calls the presenter, and
                // the success callback then reloads the list.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("请确认是否删除该信息！")
                        .setConfirmText("确定").setCancelText("取消").showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mPresenter.deleteId(item.getId());
                        sweetAlertDialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onEditClick(CaseManagementDetailEntity entity) {
                showEditDialog(entity, "比较因素-编辑", "edit");
            }

            @Override
            public void onClick(CaseManagementDetailEntity item) {

            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner at once instead of waiting for the reload to finish.
                mSwipeRefresh.setRefreshing(false);
                mPresenter.getById(getBundleIntValue("id"));
            }
        });
    }

    @Override
    public void initListeners() {

    }

    /**
     * Builds the add/edit dialog; data is null for add, and any type other than "add" is treated
     * as edit and needs a non-null data for its id.
     */
    public void showEditDialog(CaseManagementDetailEntity data, String title, String type) {
        // Both option lists are fields shared by every dialog, so they are cleared first or
        // options from an earlier dialog would pile up.
        listItems.clear();
        listItems1.clear();
        final AlertDialog dismissDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dismissDialog.setCanceledOnTouchOutside(false);
        dismissDialog.show();
        Window window = dismissDialog.getWindow();
        // Clearing ALT_FOCUSABLE_IM and NOT_FOCUSABLE lets the EditText fields set after show()
        // bring up the soft keyboard; the keyboard stays hidden until a field is focused.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.layout_casemanagement);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        final CaptionInputView edBJYS = window.findViewById(R.id.edBJYS);
        final CaptionInputSelectView csBJYSLB = window.findViewById(R.id.csBJYSLB);
        RelativeLayout rlReason = window.findViewById(R.id.rlBJYSSM);
        final EditText edXZFD = window.findViewById(R.id.edXZFD);
        TextView btnSubmit = window.findViewById(R.id.btnSubmit);
        final TextView csBJYSSM = window.findViewById(R.id.csBJYSSM);

        tvTitle.setText(title);
        listItems.add(new ListItem("0", "区位状况"));
        listItems.add(new ListItem("1", "实物状况"));
        listItems.add(new ListItem("2", "权益状况"));
        csBJYSLB.setDataTitleList(listItems, "请选择");
        csBJYSLB.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem item) {
                csBJYSLB.setValue(item.getName());
            }
        });

        // In add mode there are three default description options with ids 1 to 3, none selected.
        if (data == null) {
            listItems1.add(new ListItem(1, "优", false));
            listItems1.add(new ListItem(2, "一般", false));
            listItems1.add(new ListItem(3, "劣", false));
        } else {
            // parameter_name is "name|category", parameter_value is "option|option|...#selectedId"
            String bjysbySl = data.getParameter_name().substring(0, data.getParameter_name().indexOf("|"));
            String category = data.getParameter_name().substring(bjysbySl.length() + 1);
            String options = data.getParameter_value().substring(0, data.getParameter_value().indexOf("#"));
            int selectedId = Integer.parseInt(data.getParameter_value().substring(options.length() + 1));
            String[] cqktSl = StringUtils.stringAnalytical(data.getParameter_value().substring(0, data.getParameter_value().indexOf("#")), "|");
            // y runs one ahead of i, so each option gets a 1-based id; with "x|y|z#2" the item "y"
            // (id 2) is marked selected.
            for (int i = 0, y = 0; i < cqktSl.length; i++) {
                y++;
                listItems1.add(new ListItem(y, cqktSl[i], false));
                if (listItems1.get(i).getItem_id() == selectedId) {
                    listItems1.get(i).setSelected(true);
                }
            }
            edBJYS.setValue(data.getParameter_name().substring(0, data.getParameter_name().indexOf("|")));
            csBJYSLB.setValue(category);
            // Looks up the selected option by index selectedId-1, which relies on the 1-based ids
            // built above.
            csBJYSSM.setText(listItems1.get(selectedId - 1).getName());
            // Keeps the loaded selection so that a save without reopening the picker keeps the
            // same id.
            parameter_value_id = selectedId;
            edXZFD.setText(data.getCorrection_range());
        }
        rlReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 只能单选
                 *isShowConfirm 生成对话框是否显示确定按钮
                 *isMoreChoice 是否能多选
                 * isDragSortListView 是否能拖动排序
                 */
                final ListChangeSelectDialog dialog = new ListChangeSelectDialog(CaseManageDetailActivity.this, "请选择比较因素说明", listItems1, true, false, false);
                dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmButtonClick(List<ListItem> items) {
                        Log.d("items", new Gson().toJson(items));
                        // An empty result only shows a toast and leaves the picker open.
                        if (items.size() == 0) {
                            ToastUtil.showShortToast("请选择比较因素说明");
                            return;
                        }
                        // Each selected item overwrites the shown text and the id, so the last
                        // selected item wins; the picker closes only when something is selected.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                csBJYSSM.setText(items.get(i).getName());
                                parameter_value_id = items.get(i).getItem_id();
                                dialog.dismiss();
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        edXZFD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning here does not block input; the submit handler checks the 40 limit
                // again and refuses to save.
                if (!s.toString().equals("")) {
                    int kcl = Integer.parseInt(s.toString().trim());
                    if (kcl > 40) {
                        ToastUtil.showShortToast("修正幅度不能大于40%");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View ivClose = window.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hides the keyboard through the tapped view's window token before closing;
                    // any failure is only logged.
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dismissDialog.dismiss();
                } catch (Exception e) {
                    Log.e("BgAnalysisActivity", e.toString());
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (name, category, description, range) and stop at the first
                // failure with a toast.
                if (edBJYS.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请输入比较因素名称");
                    return;
                }
                if (csBJYSLB.getValue().isEmpty()) {
                    ToastUtil.showShortToast("请选择比较因素类别");
                    return;
                }
                if (csBJYSSM.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("请选择比较因素说明");
                    return;
                }

                String range = edXZFD.getText().toString().trim();
                // An empty range passes; only a parsed value above 40 is rejected.
                if (!range.isEmpty() && Integer.parseInt(range) > 40) {
                    ToastUtil.showShortToast("修正幅度不能大于40%");
                    return;
                }
                String strings = "";
                // Joins all option names with a trailing "|", and the substring below drops the
                // last one, e.g. "x|y|z|" becomes "x|y|z".
                for (int i = 0; i < listItems1.size(); i++) {
                    strings += listItems1.get(i).getName() + "|";
                }
                String parameter_value = strings.substring(0, strings.length() - 1);
                Log.d("parameter_value", parameter_value);
                CaseManagementDetailEntity entity = new CaseManagementDetailEntity();
                // Writes back the same "name|category" and "options#id" formats that the edit
                // branch parses, e.g. "x|y|z#2".
                entity.setParameter_name(edBJYS.getValue() + "|" + csBJYSLB.getValue());
                entity.setParameter_value(parameter_value + "#" + parameter_value_id);
                entity.setCorrection_range(edXZFD.getText().toString().trim());
                entity.setCase_id(getBundleIntValue("id"));

                // Edit copies the id of the loaded entity so the presenter updates that record
                // instead of creating one.
                if (type.equals("add")) {
                    mPresenter.add(entity);
                } else {
                    entity.setId(data.getId());
                    mPresenter.edit(entity);
                }
                // Closes right after the request is sent; the result only shows in getSuccess or
                // getError.
                dismissDialog.dismiss();
            }
        });
    }

    @Override
    public void getIdSuccess(List<CaseManagementDetailEntity> data) {
        mCaseManagementDetailAdapter.setNewData(data);
        mCaseManagementDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDeleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        mPresenter.getById(getBundleIntValue("id"));
    }

    @Override
    public void getSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        mPresenter.getById(getBundleIntValue("id"));
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
