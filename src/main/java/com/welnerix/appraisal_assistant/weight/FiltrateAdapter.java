/*
 * Renders one row per filter condition of a project list, and the entity's css_class decides which
 * input the row shows: a person chip list, a string option list, a date range, a min/max amount
 * pair or a single free-text value. Each edit writes straight back into the bound FiltrateEntity
 * (result, type, start/end time, start/end number), so the caller reads the filter from the entity
 * list. Person rows share the caller's mPersonList; the add chip opens department selection
 * through the fragment with request code 1002, and deletions change that shared list. The operator
 * label shows a fixed label for type codes "-2" to "8", both when chosen in a dialog and when a
 * row is bound again.
 */
package com.welnerix.appraisal_assistant.weight;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.home.activity.ProjectListFragment;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.PersonAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {

    /**
     * Holds the adapter of the most recently bound "select_user" row; each such bind replaces it,
     * and the click handler reads items and refreshes through this field.
     */
    private PersonAdapter mPersonAdapter;
    /**
     * The caller's list, given to every PersonAdapter that is created; confirming a deletion
     * removes the entry from this same list.
     */
    private List<DeptUserRes> mPersonList;
    /**
     * Sent as the "deptList" extra to the department selector; it is cast to Serializable there,
     * so the runtime list must implement it.
     */
    private List<DeptUserRes> deptUserResList;// 部门人员
    /**
     * Replaced on each "select_str" bind; setTypeSelect and setSelectMore refresh through it.
     */
    private SelectStatusAdapter mSelectStatusAdapter;
    Context mContext;
    /**
     * The fragment, not the context, starts the selector, so the result comes back to the
     * fragment's onActivityResult with code 1002.
     */
    ProjectListFragment mFragment;

    public FiltrateAdapter(Context context, ProjectListFragment mfragment, List<FiltrateEntity> list, List<DeptUserRes> mPersonList,List<DeptUserRes> deptUserResList) {
        super(R.layout.item_filtrate, list);
        mContext = context;
        this.mPersonList = mPersonList;
        this.deptUserResList=deptUserResList;
        mFragment=mfragment;
    }


    @Override
    protected void convert(BaseViewHolder helper, FiltrateEntity item) {
        RecyclerView recycler_person = helper.getView(R.id.recycler_person);
        TextView tv_start_time = helper.getView(R.id.tv_start_time);
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        EditText edit_money = helper.getView(R.id.edit_money);
        EditText tv_min_money = helper.getView(R.id.tv_min_money);
        EditText tv_max_money = helper.getView(R.id.tv_max_money);
        // Row views are recycled, so every input is reset before binding; otherwise a row could
        // show another condition's times or amounts.
        tv_start_time.setText("开始时间");
        tv_end_time.setText("结束时间");
        // Clearing these fires any watchers left from an earlier bind, but those watchers ignore
        // empty text, so no item is changed.
        tv_min_money.setText("");
        tv_max_money.setText("");
        // The money watcher is kept as a view tag so the previous item's watcher can be detached
        // first; without this, setText("") would reach the old watcher and write an empty result
        // into the previous item.
        if (edit_money.getTag(R.id.edit_money) instanceof TextWatcher) {
            edit_money.removeTextChangedListener((TextWatcher) edit_money.getTag(R.id.edit_money));
        }
        edit_money.setText("");
        // css_class and type must be non-null: both are compared with equals here and switched on
        // below, and either one being null throws a NullPointerException.
        if (item.getCss_class().equals("select_user")) {
            mPersonAdapter = new PersonAdapter(mPersonList);
            recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
            recycler_person.setNestedScrollingEnabled(false);
            recycler_person.setAdapter(mPersonAdapter);
            mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // An entry with id -2 acts as the add chip: any earlier picks in
                    // App.SelectData are cleared and the department selector opens in choose mode;
                    // any other chip asks to confirm its deletion.
                    if (mPersonAdapter.getItem(position).getId() == -2) {
                        if (App.SelectData != null) {
                            App.SelectData.clear();
                        }
                        Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                        intent.putExtra("chooseMode", true);
                        intent.putExtra("deptList", (Serializable) deptUserResList);
                        mFragment.startActivityForResult(intent, 1002);
                    } else {
                        InfoDialog infoDialog = new InfoDialog(mContext, "", "删除当前人员？");
                        infoDialog.setCancelButtonText("取消");
                        infoDialog.setConfirmButtonText("确认");
                        infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // The person is matched by id rather than by object, and only the
                                // first match is removed; the break leaves the for-each right
                                // after the removal so it does not go on over the changed list.
                                for (DeptUserRes person:mPersonList) {
                                    if (person.getId()==mPersonAdapter.getItem(position).getId()){
                                        mPersonList.remove(person);
                                        break;
                                    }
                                }
                                mPersonAdapter.notifyDataSetChanged();
                            }
                        });
                        infoDialog.show();
                    }
                }
            });
        } else if (item.getCss_class().equals("select_str")) {
            List<ListItem> listItems = new ArrayList<>();
            // Each string returned by splitting list_class on "|" becomes an option whose id and
            // name are both that text.
            String[] list = StringUtils.stringAnalytical(item.getList_class(), "|");
            for (String option: list) {
                listItems.add(new ListItem(option,option));
            }

            mSelectStatusAdapter = new SelectStatusAdapter(listItems);
            recycler_person.setLayoutManager(new FlowLayoutManager(mContext, true));
            recycler_person.setNestedScrollingEnabled(false);
            recycler_person.setAdapter(mSelectStatusAdapter);
            mSelectStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Types "-2", "-1" and "0" make the list single-select, and result becomes the
                    // chosen index as text, so the third option gives "2". Every other type makes
                    // it multi-select. The type is read at tap time, so changing the operator
                    // changes how the next tap acts.
                    if (item.getType().equals("-2") | item.getType().equals("-1") | item.getType().equals("0")) {
                        setTypeSelect(position, listItems);
                        item.setResult(position+"");
                    } else {
                        // In multi-select, the tapped option is toggled, and once selected its id
                        // is replaced by its index. Result is then rebuilt from all selected
                        // options in list order, so selecting options 0 and 2 gives "0,2", and
                        // selecting none gives "".
                        setSelectMore(position,listItems);
                        if (listItems.get(position).isSelected()) {
                            listItems.get(position).setId(position + "");
                        }
                        String s = "";
                        for (int i=0; i<listItems.size(); i++){
                            if(listItems.get(i).isSelected()){
                                s+=listItems.get(i).getId()+",";
                            }
                        }
                        if (!s.equals("")) {
                             // Drops the trailing comma from the joined ids, so "0,2," becomes
                             // "0,2".
                             item.setResult(s.substring(0, s.length() - 1));
                        }else {
                            item.setResult(s);
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            });
        }
        helper.getView(R.id.mTvText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eleven operator codes with their labels; choosing one shows the label in mTvText
                // and stores the code in item.type.
                List<ListItem> listItems = new ArrayList<>();
                listItems.add(new ListItem("-2","属于"));
                listItems.add(new ListItem("-1","包含"));
                listItems.add(new ListItem("0","等于"));
                listItems.add(new ListItem("1","全开"));
                listItems.add(new ListItem("2","半开1"));
                listItems.add(new ListItem("3","半开2"));
                listItems.add(new ListItem("4","全闭"));
                listItems.add(new ListItem("5","排除全开"));
                listItems.add(new ListItem("6","排除半开1"));
                listItems.add(new ListItem("7","排除半开2"));
                listItems.add(new ListItem("8","排除全闭"));
                ListSelectDialog dialog=new ListSelectDialog(mContext,"请选择筛选条件",listItems,false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The label is set through the helper captured from this bind, so it
                        // updates the row that opened the dialog.
                        helper.setText(R.id.mTvText,listItems.get(position).getName());
                        item.setType(listItems.get(position).getId());
                        dialog.dismiss();
                    }


                });
                dialog.show();

            }
        });

        //开始时间
        helper.getView(R.id.tv_start_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null for the other view tells showTimePicker that this is the start
                // field, both for the initial date and for which entity field is set.
                showTimePicker(tv_start_time, null,item);

            }
        });

        //结束时间
        helper.getView(R.id.tv_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null start view marks this as the end field, so the chosen time goes to
                // end_time.
                showTimePicker(null, tv_end_time,item);

            }
        });
        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is stored on each change, so typing "12" stores "1" and
                // then "12".
                item.setResult(edit_money.getText().toString());

            }
        };
        edit_money.addTextChangedListener(moneyWatcher);
        // Saved so the next bind of this view can detach this watcher before clearing the text.
        edit_money.setTag(R.id.edit_money, moneyWatcher);
        tv_min_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!tv_min_money.getText().toString().trim().equals("")) {
                    // A lone "." or "-" is not a number yet; start_num keeps its last value.
                    item.setStart_num(StringUtils.convertToDouble(tv_min_money.getText().toString(), item.getStart_num()));
                }

            }
        });
        tv_max_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //金额最大值
                int max = 99999;
                if (item.getList_class()!=null) {
                    String[] list = StringUtils.stringAnalytical(item.getList_class().replace("|", ""), ",");
                    if(list.length==3){
                        max=Integer.parseInt(list[2]);
                    }
                    if (!s.toString().equals("")) {
                        // The text is parsed as a double, so decimals are compared as well.
                        if (StringUtils.parseDouble(s.toString()) > max) {
                            ToastUtil.showShortToast("金额不能大于" + max);
                            // Replacing the text fires onTextChanged again with the limit itself,
                            // which is not above the limit, so this runs once; with a limit of
                            // 5000, typing "60000" leaves "5000".
                            tv_max_money.setText(max+"");
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!tv_max_money.getText().toString().trim().equals("")) {
                    // As with the minimum, an emptied field keeps the previous end_num.
                    item.setEnd_num(StringUtils.convertToDouble(tv_max_money.getText().toString(), item.getEnd_num()));
                }

            }
        });
        helper.setText(R.id.tv_title,item.getTitle());
        // Each css_class shows one input group and hides the others (setGone with false removes a
        // view from layout, setVisible with true shows it). A css_class matching none of these
        // cases leaves visibility as the recycled view last had it.
        switch (item.getCss_class()){
            case "select_user" :
            case "select_str" :
                helper.setVisible(R.id.recycler_person, true);
                helper.setGone(R.id.lin_time, false);
                helper.setGone(R.id.edit_money,false);
                helper.setGone(R.id.lin_money,false);
                break;
            case "datetime" :
                helper.setVisible(R.id.lin_time, true);
                helper.setGone(R.id.recycler_person, false);
                helper.setGone(R.id.edit_money,false);
                helper.setGone(R.id.lin_money,false);
                break;
            case "amount" :
                helper.setGone(R.id.edit_money,false);
                helper.setGone(R.id.lin_time, false);
                helper.setGone(R.id.recycler_person, false);
                helper.setVisible(R.id.lin_money, true);
                break;
            case "shuru" :
                helper.setVisible(R.id.edit_money, true);
                helper.setGone(R.id.lin_time, false);
                helper.setGone(R.id.recycler_person, false);
                helper.setGone(R.id.lin_money, false);
                break;
        }
        // Restores the operator label from the stored type code using the same labels as the
        // dialog. An unknown code leaves whatever text mTvText last showed.
        switch (item.getType()) {
            case "-2":
                helper.setText(R.id.mTvText, "属于");
                break;
            case "-1":
                helper.setText(R.id.mTvText, "包含");
                break;
            case "0":
                helper.setText(R.id.mTvText, "等于");
                break;
            case "1":
                helper.setText(R.id.mTvText, "全开");
                break;
            case "2":
                helper.setText(R.id.mTvText, "半开1");
                break;
            case "3":
                helper.setText(R.id.mTvText, "半开2");
                break;
            case "4":
                helper.setText(R.id.mTvText, "全闭");
                break;
            case "5":
                helper.setText(R.id.mTvText, "排除全开");
                break;
            case "6":
                helper.setText(R.id.mTvText, "排除半开1");
                break;
            case "7":
                helper.setText(R.id.mTvText, "排除半开2");
                break;
            case "8":
                helper.setText(R.id.mTvText, "排除全闭");
                break;
        }

    }


    /**
     * 选择时间
     *
     * @param tvStartTime
     * @param tvEndTime
     */
    private void showTimePicker(TextView tvStartTime, TextView tvEndTime, FiltrateEntity item) {
        // Exactly one of the two views is expected to be non-null; with both null this throws. The
        // chosen view's current text sets the picker's initial date.
        String times = tvStartTime == null ? tvEndTime.getText().toString() : "";
        times = tvEndTime == null ? tvStartTime.getText().toString() : times;

        TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The null argument also picks the target: the time is formatted as year-month-day
                // hour:minute into the view, and that text is stored as end_time or start_time.
                if (tvStartTime == null) {
                    tvEndTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                    item.setEnd_time(tvEndTime.getText().toString());
                }
                if (tvEndTime == null) {
                    tvStartTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                    item.setStart_time(tvStartTime.getText().toString());

                }


            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(times))
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(DateUtils.getSixMonth1(), Calendar.getInstance())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .isDialog(true)
                .build();
        // The dialog container and its window are both set to full width at the bottom of the
        // screen, with no side margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        timePickerView.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = timePickerView.getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(MATCH_PARENT, WRAP_CONTENT);
        timePickerView.show();

    }

    /**
     * Clears every flag and then selects one, so exactly one option is selected afterwards;
     * position must be a valid index in the list.
     */
    private void setTypeSelect(int position, List<ListItem> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);

        }
        list.get(position).setSelected(true);
        mSelectStatusAdapter.notifyDataSetChanged();

    }
    /**
     * Toggles one option's flag and leaves the others as they are. It refreshes
     * mSelectStatusAdapter, the adapter from the latest "select_str" bind, while the click handler
     * separately refreshes the adapter that was tapped.
     */
    private void setSelectMore(int position, List<ListItem> list) {
        if (list.get(position).isSelected()){
            list.get(position).setSelected(false);
        }else {
            list.get(position).setSelected(true);
        }
        mSelectStatusAdapter.notifyDataSetChanged();

    }
}
