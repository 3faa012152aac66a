package com.welnerix.appraisal_assistant.main.survey;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SurveryByAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_byEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Project list with a filter panel; pull-to-refresh and load-more arrive through the two listener
 * interfaces.
 */
public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private OfficeFiltrateAdapter mFiltrateAdapter;
    /**
     * 经办人筛选
     */
    private SurveryByAdapter mPersonAdapter;
    /**
     * 项目承接人筛选
     */
    private SurveryByAdapter mUndertakePersonAdapter;
    /**
     * 项目对接人筛选
     */
    private SurveryByAdapter mDockingPersonAdapter;
    /**
     * 选择结案状态
     */
    private SelectStatusAdapter mSelectStatusAdapter;
    /**
     * 管辖区等其他下拉项
     */
    private SelectStatusAdapter mSelectRegionAdapter;
    /**
     * These are the chips shown in the three person rows. Each is paired with the matching select
     * list below, which is what the picker receives.
     */
    private List<biz_survey_byEntity> mPersonList = new ArrayList<>();
    private List<biz_survey_byEntity> undertakeList = new ArrayList<>();
    private List<biz_survey_byEntity> dockList = new ArrayList<>();

    /**
     * Department tree handed to the person picker; it is loaded once and then reused.
     */
    public List<DeptUserRes> deptList = new ArrayList<>();
    public List<DeptUserRes> selectUserDeptList = new ArrayList<>();
    public List<DeptUserRes> selectUndertakeList = new ArrayList<>();
    public List<DeptUserRes> selectDockingList = new ArrayList<>();
    /**
     * Both fields hold the operator type last bound or chosen for any row of that class, not one
     * per row. The checks in convert read them right after writing them.
     */
    private int select_str, shuru;
    boolean isSelect = true;

    /**
     * 项目筛选
     */
    public class OfficeFiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {

        public OfficeFiltrateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FiltrateEntity item) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_person);
            final TextView start_time = helper.getView(R.id.tv_start_time);
            final TextView end_time = helper.getView(R.id.tv_end_time);
            final TextView tvStartSelect = helper.getView(R.id.tv_start_selected);
            final TextView tvEndSelect = helper.getView(R.id.tv_end_selected);
            final EditText edit_money = helper.getView(R.id.edit_money);
            final EditText tv_min_money = helper.getView(R.id.tv_min_money);
            final EditText tv_max_money = helper.getView(R.id.tv_max_money);

            final CheckBox chkSelect = helper.getView(R.id.chkSelect);
            // Holder views are reused from other rows, so texts are reset to their blank defaults
            // on every bind.
            start_time.setText("开始时间");
            end_time.setText("结束时间");
            tv_min_money.setText("");
            tv_max_money.setText("");
            tvStartSelect.setText("");
            tvEndSelect.setText("");
            edit_money.setText("");

            // The checkbox mirrors item.isSelect(), and the listener writes the checked state back
            // to this row's item.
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

            if (item.getCss_class().equals("select_user") && item.getKey().equals("manager_id")) {
                // Each bind of this row creates a new adapter over mPersonList, so the chosen
                // people outlive rebinding while the adapter does not.
                mPersonAdapter = new SurveryByAdapter(mPersonList);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mPersonAdapter);
                mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // An entry with id -1 acts as the add button and opens the person picker.
                        // Tapping any other entry asks whether to remove that person.
                        if (mPersonAdapter.getItem(position).getId() == -1) {
                            // The shared App.SelectData selection is emptied before the picker
                            // opens.
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            // deptList is filled once and reused. While it is empty, initDeptList
                            // is called with a request code instead of opening the picker.
                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectUserDeptList);
                                intent.putExtra("chooseMode", true);
                                // The picker gets the full department list and the people already
                                // chosen for this row, in multi-choice mode. This row uses request
                                // code 1002.
                                startActivityForResult(intent, 1002);
                            } else {
                                initDeptList("", 1002);
                            }
                        } else {
                            InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Only the first entry with the clicked user_id is removed,
                                    // and the loop stops right after the remove because going on
                                    // over a modified mPersonList would fail on the next step.
                                    // selectUserDeptList is cut at the same adapter position, so
                                    // the two lists must hold the same person at the same index.
                                    for (biz_survey_byEntity entity : mPersonList) {
                                        if (entity.getUser_id() == mPersonAdapter.getItem(position).getUser_id()) {
                                            mPersonList.remove(entity);
                                            selectUserDeptList.remove(position);
                                            break;
                                        }
                                    }
                                    // Both adapters are refreshed. Notifying the outer adapter
                                    // rebinds every row, which builds new chip adapters over the
                                    // same lists.
                                    mPersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            }

            if (item.getCss_class().equals("select_user") && item.getKey().equals("business_docking_id")) {//项目对接人筛选
                mDockingPersonAdapter = new SurveryByAdapter(dockList);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mDockingPersonAdapter);
                mDockingPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        if (mDockingPersonAdapter.getItem(position).getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectDockingList);
                                intent.putExtra("chooseMode", true);
                                // The docking row and the undertaker row both use request code
                                // 1011.
                                startActivityForResult(intent, 1011);
                            } else {
                                initDeptList("", 1002);
                            }
                        } else {
                            InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // This is the same removal as the manager row. The break keeps
                                    // the for-each from continuing over a changed dockList, and
                                    // selectDockingList is cut at the clicked position.
                                    for (biz_survey_byEntity entity : dockList) {
                                        if (entity.getUser_id() == mDockingPersonAdapter.getItem(position).getUser_id()) {
                                            dockList.remove(entity);
                                            selectDockingList.remove(position);
                                            break;
                                        }
                                    }
                                    mDockingPersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();

                                }
                            });
                            dialog.show();
                        }
                    }
                });

            }

            if (item.getCss_class().equals("select_user") && item.getKey().equals("project_undertaker_id")) {//项目承接人筛选
                mUndertakePersonAdapter = new SurveryByAdapter(undertakeList);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mUndertakePersonAdapter);
                mUndertakePersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        if (mUndertakePersonAdapter.getItem(position).getId() == -1) {
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            if (deptList != null && deptList.size() != 0) {
                                Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                                intent.putExtra("deptList", (Serializable) deptList);
                                intent.putExtra("list", (Serializable) selectUndertakeList);
                                intent.putExtra("chooseMode", true);
                                startActivityForResult(intent, 1011);
                            } else {
                                initDeptList("", 1002);
                            }
                        } else {
                            InfoDialog dialog = new InfoDialog(mContext, "", "删除当前人员？");
                            dialog.setCancelButtonText("取消");
                            dialog.setConfirmButtonText("确认");
                            dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // This is the same removal for undertakers. undertakeList and
                                    // selectUndertakeList are expected to stay index-aligned.
                                    for (biz_survey_byEntity entity : undertakeList) {
                                        if (entity.getUser_id() == mUndertakePersonAdapter.getItem(position).getUser_id()) {
                                            undertakeList.remove(entity);
                                            selectUndertakeList.remove(position);
                                            break;
                                        }
                                    }
                                    mUndertakePersonAdapter.notifyDataSetChanged();
                                    mFiltrateAdapter.notifyDataSetChanged();


                                }
                            });
                            dialog.show();
                        }
                    }
                });


            }


            // list_class is split on "|", and each piece serves as both id and name until it is
            // clicked.
            if (item.getCss_class().equals("select_str") && item.getKey().equals("pj_status")) {//结案状态筛选
                final List<ListItem> listItems = new ArrayList<>();
                String[] lists = StringUtils.stringAnalytical(item.getList_class(), "|");
                for (String list : lists) {
                    listItems.add(new ListItem(list, list));
                }
                mSelectStatusAdapter = new SelectStatusAdapter(listItems);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mSelectStatusAdapter);

                mSelectStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        String name = mSelectStatusAdapter.getData().get(position).getName();
                        // ii is the index of the first comma, so name must look like
                        // "label,value". Without a comma, indexOf returns -1 and substring throws.
                        // For "A,3", ii is 1 and ss is "3".
                        int ii = name.substring(0, name.indexOf(",")).length();
                        String ss = name.substring(ii + 1, name.length());


                        setSelectMore(position, listItems, mSelectStatusAdapter);
                        // The id is rewritten to the text after the comma only when the click
                        // leaves the entry selected. A deselected entry keeps whatever id it had.
                        if (listItems.get(position).isSelected()) {
                            listItems.get(position).setId(ss);
                        }
                        // Joins the ids of every selected entry with commas and drops the trailing
                        // comma, so ids "3" and "5" give "3,5". With nothing selected, the result
                        // becomes the empty string.
                        String sss = "";
                        for (int j = 0; j < listItems.size(); j++) {
                            if (listItems.get(j).isSelected()) {
                                sss += listItems.get(j).getId() + ",";
                            }
                        }
                        if (!sss.equals("")) {
                            sss = sss.substring(0, sss.length() - 1);
                        }
                        item.setResult(sss);
                    }
                });
            }

            // Every select_str row other than pj_status uses this block, so mSelectRegionAdapter
            // is overwritten by each such row that gets bound.
            if (item.getCss_class().equals("select_str") && !item.getKey().equals("pj_status")) {//管辖区等其他下拉项筛选
                final List<ListItem> listItems2 = new ArrayList<>();
                String[] strings = StringUtils.stringAnalytical(item.getList_class(), "|");
                for (String string : strings) {
                    listItems2.add(new ListItem(string, string));
                }

                mSelectRegionAdapter = new SelectStatusAdapter(listItems2);
                recyclerView.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mSelectRegionAdapter);

                mSelectRegionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        String name = mSelectRegionAdapter.getData().get(position).getName();
                        // Same "label,value" rule as the status row: a name without a comma makes
                        // substring throw.
                        int ii = name.substring(0, name.indexOf(",")).length();
                        String ss = name.substring(ii + 1, name.length());

                        setSelectMore(position, listItems2, mSelectRegionAdapter);
                        if (listItems2.get(position).isSelected()) {
                            listItems2.get(position).setId(ss);
                        }

                        // Same join as the status row. The result is "" when no entry is selected.
                        String sss = "";
                        for (int j = 0; j < listItems2.size(); j++) {
                            if (listItems2.get(j).isSelected()) {
                                sss += listItems2.get(j).getId() + ",";
                            }
                        }

                        if (!sss.equals("")) {
                            sss = sss.substring(0, sss.length() - 1);
                        }
                        item.setResult(sss);
                    }
                });
            }
            // showTimePicker gets either the start view or the end view, with null for the other,
            // which tells it which end of the range to fill.
            helper.getView(R.id.tv_start_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(start_time, null, item);
                }
            });
            helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimePicker(null, end_time, item);
                }
            });
            edit_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including clearing the field, replaces the result with the raw
                    // text.
                    item.setResult(edit_money.getText().toString());
                }
            });
            tv_min_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank input is ignored, so clearing the minimum leaves the previous
                    // start_num in the item.
                    if (!tv_min_money.getText().toString().trim().equals("")) {
                        item.setStart_num(StringUtils.convertToDouble(tv_min_money.getText().toString(), 2015));
                    }
                }
            });
            tv_max_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same for the maximum: end_num is only updated from non-blank text.
                    if (!tv_max_money.getText().toString().trim().equals("")) {
                        item.setEnd_num(StringUtils.convertToDouble(tv_max_money.getText().toString(), 2015));
                    }
                }
            });
            helper.setText(R.id.tv_title, item.getTitle());
            // Each case sets every input group because holder views are reused between rows. A
            // css_class that matches no case leaves the visibility from the row bound before.
            switch (item.getCss_class()) {
                case "datetime":
                    helper.setVisible(R.id.lin_time, true);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    break;

                case "select_user":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    break;

                case "select_str":
                    helper.setVisible(R.id.recycler_person, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_money, false);
                    // Integer.parseInt throws NumberFormatException if type is not a whole number.
                    // A type above 0 is a range operator, so the start/end pickers replace the
                    // chip list. 0 and negative types keep the chips.
                    select_str = Integer.parseInt(item.getType());
                    if (select_str > 0) {
                        helper.setVisible(R.id.lin_select, true);
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.recycler_person, false);
                        // The start and end dialogs both choose from the same index array built
                        // from list_class.
                        final String[] index = StringUtils.stringAnalytical(item.getList_class(), ",0123456789|");
                        tvStartSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(tvStartSelect, null, index, item);
                            }
                        });
                        tvEndSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(null, tvEndSelect, index, item);
                            }
                        });
                    } else {
                        helper.setGone(R.id.lin_select, false);
                        helper.setGone(R.id.lin_money, false);
                        // In BaseViewHolder, setGone(id, true) shows the view and setGone(id,
                        // false) hides it.
                        helper.setGone(R.id.recycler_person, true);
                    }
                    break;

                case "shuru":
                    shuru = Integer.parseInt(item.getType());
                    helper.setVisible(R.id.edit_money, true);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setGone(R.id.lin_money, false);
                    helper.setGone(R.id.lin_select, false);
                    // A type above 0 swaps the single input for the min/max pair. 0 and negative
                    // types keep the single field.
                    if (shuru > 0) {
                        helper.setGone(R.id.lin_money, true);
                        helper.setGone(R.id.edit_money, false);
                    } else {
                        helper.setGone(R.id.lin_money, false);
                        helper.setGone(R.id.edit_money, true);
                    }
                    break;

                // Amount rows always show the min/max pair, whatever the type.
                case "amount":
                    helper.setGone(R.id.edit_money, false);
                    helper.setGone(R.id.lin_time, false);
                    helper.setGone(R.id.recycler_person, false);
                    helper.setVisible(R.id.lin_money, true);
                    helper.setGone(R.id.lin_select, false);
                    break;
            }

            // Type codes: -1 contains, -2 belongs to, 0 equals. 1 to 4 are the open, left-closed
            // right-open, left-open right-closed and closed intervals. 5 to 8 are the complements
            // of 4, 3, 2 and 1. Any other value leaves the label as previously bound.
            switch (item.getType()) {
                case "-1":
                    helper.setText(R.id.mTvText, "包含");
                    break;
                case "-2":
                    helper.setText(R.id.mTvText, "属于");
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

            helper.getView(R.id.mTvText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // remark lists the operator codes this row allows, and each becomes a dialog
                    // entry. An unknown code becomes an entry with an empty name.
                    int[] ii = StringUtils.stringConvertInt(item.getRemark());
                    final List<ListItem> list = new ArrayList<>();
                    String name = "";
                    for (int i = 0; i < ii.length; i++) {
                        switch (ii[i]) {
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
                            case 0:
                                name = "等于";
                                break;
                            case -1:
                                name = "包含";
                                break;
                            case -2:
                                name = "属于";
                                break;
                            default:
                                name = "";
                                break;
                        }
                        list.add(new ListItem(ii[i], name));
                    }
                    final ListSelectDialog dialog = new ListSelectDialog(getActivity(), "请选择筛选条件", list, false);
                    dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            helper.setText(R.id.mTvText, list.get(i).getName());
                            // type is stored back as a string so the switch on getType() picks the
                            // label on the next bind. The full notifyDataSetChanged then rebinds
                            // every row, so the single-field or range layout follows the new
                            // operator.
                            item.setType(list.get(i).getItem_id() + "");
                            if (item.getCss_class().equals("select_str")) {
                                select_str = list.get(i).getItem_id();
                            } else if (item.getCss_class().equals("shuru")) {
                                shuru = list.get(i).getItem_id();
                            }
                            mFiltrateAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }
}
