/*
 * Runs the screen that adds or edits one group setting, choosing the mode from the "type" bundle
 * value: "add" means add, and any other value means edit. In add mode the rule, type and business
 * pickers are live, and the business list arrives later through the presenter's get_dict request
 * and the get_dict(list) callback. In edit mode only the rule picker stays live, and initData
 * pre-fills the remaining state from bundle extras. Choices are held in GroupRule, GroupType and
 * Dict_data_id, where 0 means nothing chosen. Save checks them, builds a GroupSettingEntity and
 * calls dept_add or dept_edit, whose success callbacks set RESULT_OK and finish.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictEntity;
import com.welnerix.appraisal_assistant.main.management.contract.GroupAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.GroupSettingEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.GroupAddPresenter;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class GroupAddActivity extends BaseActivity<GroupAddContract.View, GroupAddContract.Presenter> implements GroupAddContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.csFZGZ)
    CaptionInputSelectView csFZGZ;
    @BindView(R.id.csFZLX)
    CaptionInputSelectView csFZLX;
    @BindView(R.id.csYWLX)
    CaptionInputSelectView csYWLX;
    @BindView(R.id.chkJSBG)
    CheckBox chkJSBG;
    @BindView(R.id.tvLeftTitle)
    TextView tvLeftTitle;
    @BindView(R.id.chkZZ)
    CheckBox chkZZ;

    /**
     * Rule id taken from listItems1 (1 to 4), or from the "groupRule" extra in edit mode; 0 until
     * set, which blocks saving.
     */
    private int GroupRule;
    /**
     * Type id taken from listItems2 (1 to 9), or from the "groupType" extra; 0 blocks saving.
     */
    private int GroupType;
    List<ListItem> listItems1 = new ArrayList<>();
    List<ListItem> listItems2 = new ArrayList<>();
    /**
     * Business id from the dictionary entries delivered to get_dict, or from the "dict_data_id"
     * extra; 0 blocks saving.
     */
    private int Dict_data_id = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any "type" value other than "add" gets the edit title, matching how save and initViews
        // branch.
        mTvTitle.setText(getBundleValue("type").equals("add") ? "新增分组设置" : "编辑分组设置");
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order rule, type, business; the first one still at 0 shows its
                // toast and stops the save.
                if (GroupRule == 0) {
                    ToastUtil.showShortToast("请选择分组规则");
                    return;
                }
                if (GroupType == 0) {
                    ToastUtil.showShortToast("请选择分组类型");
                    return;
                }
                if (Dict_data_id == 0) {
                    ToastUtil.showShortToast("请选择业务类别");
                    return;
                }
                GroupSettingEntity entity = new GroupSettingEntity();
                entity.setGroupRule(GroupRule);
                entity.setGroupType(GroupType);
                entity.setDict_data_id(Dict_data_id);
                entity.setDict_data_name(csYWLX.getValue());
                entity.setIs_jump_leader(chkZZ.isChecked());
                entity.setIs_technical_reports(chkJSBG.isChecked());
                // The group name joins the type label, the business label and a suffix picked by
                // chkJSBG. For example, type 2 plus business "X" with chkJSBG checked becomes the
                // listItems2 label for id 2, then "X", then the with-technical suffix.
                String pdTj = chkJSBG.isChecked() ? "(带技术)" : "(无技术)";
                entity.setGroupName(csFZLX.getValue() + csYWLX.getValue() + pdTj);
                // Add sends the entity without an id; edit first copies the "id" extra so the
                // presenter can target the existing record.
                if (getBundleValue("type").equals("add")) {
                    mPresenter.dept_add(entity);
                }else{
                    entity.setId(getBundleIntValue("id"));
                    mPresenter.dept_edit(entity);
                }
            }
        });
    }

    /**
     * Fills the fixed option lists and wires the pickers; in add mode it also starts the
     * Business_Type dictionary request that later fills csYWLX.
     */
    @Override
    public void initViews() {
        //分组规则
        listItems1.add(new ListItem(1, "顺序"));
        listItems1.add(new ListItem(2, "工作量"));
        listItems1.add(new ListItem(3, "人工(组长指定)"));
        listItems1.add(new ListItem(4, "人工(自行指派)"));

        //分组类型
        listItems2.add(new ListItem(1, "查勘"));
        listItems2.add(new ListItem(2, "报告"));
        listItems2.add(new ListItem(3, "预评初审"));
        listItems2.add(new ListItem(4, "预评复审"));
        listItems2.add(new ListItem(5, "预评终审"));
        listItems2.add(new ListItem(6, "正评初审"));
        listItems2.add(new ListItem(7, "正评复审"));
        listItems2.add(new ListItem(8, "正评终审"));
        listItems2.add(new ListItem(9, "归档"));
        // The rule picker is wired in both modes, so a rule can still be changed while editing.
        csFZGZ.setDataTitleList(listItems1, "请选择分组规则");
        csFZGZ.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem item) {
                GroupRule = item.getItem_id();
                csFZGZ.setValue(item.getName());
                // Rule 3 forces chkZZ unchecked and disabled. Any other rule re-enables it, so
                // moving away from 3 lets it be checked again.
                if (item.getItem_id() == 3) {
                    chkZZ.setChecked(false);
                    chkZZ.setEnabled(false);
                }else{
                    chkZZ.setEnabled(true);
                }
            }
        });
        if (getBundleValue("type").equals("add")) {
            csFZLX.setDataTitleList(listItems2, "请选择分组类型");
            mPresenter.get_dict("Business_Type");
            csFZLX.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem item) {
                    GroupType = item.getItem_id();
                    csFZLX.setValue(item.getName());
                }
            });
            csYWLX.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem item) {
                    Dict_data_id = item.getItem_id();
                    csYWLX.setValue(item.getName());
                }
            });
            chkJSBG.setEnabled(true);
        } else {
            // In edit mode type and business cannot be re-picked, so their values come only from
            // initData. chkJSBG is locked too, and tvLeftTitle is grayed to match.
            csFZLX.setNoOnClick();
            csFZLX.setCaptionColor();
            csYWLX.setNoOnClick();
            csYWLX.setCaptionColor();
            chkJSBG.setEnabled(false);
            tvLeftTitle.setTextColor(getResources().getColor(R.color.c_999));
        }
    }

    /**
     * Edit mode only. The label lookups below can match only if initViews has already filled
     * listItems1 and listItems2.
     */
    @Override
    public void initData() {
        if (getBundleValue("type").equals("edit")) {
            // Loading the ids here lets save pass its non-zero checks without any picker being
            // touched.
            Dict_data_id=getBundleIntValue("dict_data_id");
            GroupRule=getBundleIntValue("groupRule");
            GroupType=getBundleIntValue("groupType");
            chkJSBG.setChecked(getBundleBoolValue("is_technical_reports"));
            // This may be overridden just below: a loaded rule of 3 unchecks and disables chkZZ,
            // as the picker listener does.
            chkZZ.setChecked(getBundleBoolValue("is_jump_leader"));
            csYWLX.setValue(getBundleValue("dict_data_name"));
            // Labels are found by matching ids. If the loaded id matches no item, the picker shows
            // no label, but GroupRule still keeps the loaded id.
            for (int i = 0; i < listItems1.size(); i++) {
                if(listItems1.get(i).getItem_id()== getBundleIntValue("groupRule")){
                    csFZGZ.setValue(listItems1.get(i).getName());
                    if (listItems1.get(i).getItem_id() == 3) {
                        chkZZ.setChecked(false);
                        chkZZ.setEnabled(false);
                    }else{
                        chkZZ.setEnabled(true);
                    }
                }
            }
            for (int i = 0; i < listItems2.size(); i++) {
                if(listItems2.get(i).getItem_id()== getBundleIntValue("groupType")) {
                    csFZLX.setValue(listItems2.get(i).getName());
                }
            }
        }
    }
    @Override
    public void dept_add_success(String message) {
        // RESULT_OK lets the caller tell that a save happened.
        this.setResult(RESULT_OK);
        ToastUtil.showShortToast(message);
        finish();
    }

    @Override
    public void dept_edit_success(String message) {
        this.setResult(RESULT_OK);
        ToastUtil.showShortToast(message);
        finish();
    }

    /**
     * Converts each dictionary entry to a ListItem of its id and label. An empty list leaves the
     * business picker with no options, so Dict_data_id stays 0 and save is refused.
     */
    @Override
    public void get_dict(List<DictEntity> list) {
        List<ListItem> listItems = new ArrayList<>();
        for (DictEntity item : list) {
            listItems.add(new ListItem(item.getId(), item.getDict_label()));
        }
        csYWLX.setDataTitleList(listItems, "请选择业务类别");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public GroupAddContract.Presenter createPresenter() {
        return new GroupAddPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so anything that touches them must run
        // after it.
        ButterKnife.bind(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter an RxLifecycle transformer so its streams are tied to this
        // activity's lifecycle.
        return this.<T>bindToLifecycle();
    }

    @Override
    public GroupAddContract.View createView() {
        return this;
    }

    @Override
    public void getError(int error) {

    }
}
