/*
 * Binds each filter-condition row to its views and writes what the user picks back into that row's
 * FiltrateEntity. convert picks the visible widgets from the row's css_class, and for select_str
 * and shuru also from its numeric type. It then wires the listeners that set the entity's result,
 * type, start/end numbers and start/end times. Person rows display the person lists handed to the
 * constructor and open DepartmentSelectorActivity through the host activity, or through the
 * fragment when no activity is given. showTimePicker, setSelectMore, showDialog and getStatus are
 * the helpers those listeners call.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.office.activity.DepartmentSelectorActivity;
import com.welnerix.appraisal_assistant.main.office.adapter.PersonAdapter;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.request.DeptUserRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ActionWheelDialog;
import com.welnerix.appraisal_assistant.weight.FlowLayoutManager;
import com.welnerix.appraisal_assistant.weight.InfoDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each FiltrateEntity is one row inflated from item_filtrate. The row's css_class decides which of
 * five widget groups is shown: recycler_person, lin_time, edit_money, lin_money or lin_select. The
 * adapter keeps the caller's list objects rather than copies, so a person removed here is also
 * gone from the caller's lists.
 */
public class FiltrateAdapter extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {
    /**
     * Used to build layout managers, dialogs, pickers and intents.
     */
    Context mContext;
    /**
     * Launches the person selector only when mActivity is null.
     */
    BaseFragment mFragment;
    BaseActivity mActivity;
    /**
     * Person list displayed for the user_id row; deletions remove entries from it directly.
     */
    private List<DeptUserRes> mPersonList;
    /**
     * Department and person tree passed to DepartmentSelectorActivity as the deptList extra for
     * all three person rows.
     */
    private List<DeptUserRes> deptUserResList;
    /**
     * These three adapters are replaced on every bind of their row, and the click listeners read
     * them through these fields.
     */
    private PersonAdapter mPersonAdapter;
    private PersonAdapter mUndertakePersonAdapter;
    private PersonAdapter mDockingPersonAdapter;
    /**
     * Selection passed as the list extra for the user_id row; each deletion removes the matching
     * entry from it as well.
     */
    public List<DeptUserRes>selectUserDeptList;
    /**
     * Person list displayed for rows whose select_user key is neither user_id nor
     * business_docking_id.
     */
    public List<DeptUserRes>undertakeList;
    public List<DeptUserRes> selectUndertakeList; //选择的数据
    /**
     * Person list displayed for the business_docking_id row.
     */
    public List<DeptUserRes>dockList;
    public List<DeptUserRes> selectDockingList; //选择的数据
    /**
     * Option chips for the is_technical select_str row; mSelectRegionAdapter serves every other
     * select_str row.
     */
    private SelectStatusAdapter mSelectStatusAdapter;
    private SelectStatusAdapter mSelectRegionAdapter;
    /**
     * Both mFragment and baseActivity are accepted, but the selector launch only uses the fragment
     * when baseActivity is null, so at least one must be non-null for person rows.
     */
    public FiltrateAdapter(Context context, BaseFragment mFragment, BaseActivity baseActivity, List<FiltrateEntity> data, List<DeptUserRes> mPersonList, List<DeptUserRes> deptUserResList, List<DeptUserRes> selectUserDeptList, List<DeptUserRes> undertakeList, List<DeptUserRes> selectUndertakeList, List<DeptUserRes> dockList, List<DeptUserRes> selectDockingList) {
        super(R.layout.item_filtrate, data);
        this.mContext=context;
        this.mPersonList=mPersonList;
        this.deptUserResList=deptUserResList;
        this.mFragment=mFragment;
        this.mActivity=baseActivity;
        this.selectUserDeptList=selectUserDeptList;
        this.undertakeList=undertakeList;
        this.selectUndertakeList=selectUndertakeList;
        this.dockList=dockList;
        this.selectDockingList=selectDockingList;
    }

    /**
     * Rebinds a possibly recycled row view for item. Listeners that capture item are attached
     * fresh each time so they never write into a previous row's entity. Visibility is set per
     * css_class after the widgets are wired, and the type label is set last.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final FiltrateEntity item) {
        RecyclerView recyclerPerson=helper.getView(R.id.recycler_person);
        TextView tvStartSelect=helper.getView(R.id.tv_start_selected);
        TextView tvEndSelected=helper.getView(R.id.tv_end_selected);
         // Start and end time labels are reset to their placeholder text on every bind, not to the
         // entity's stored times.
         final TextView start_time=helper.getView(R.id.tv_start_time);
         final TextView end_time=helper.getView(R.id.tv_end_time);
        final  EditText edit_money =helper.getView(R.id.edit_money);
        final EditText tv_min_money =helper.getView(R.id.tv_min_money);//小金额
        final EditText tv_max_money=helper.getView(R.id.tv_max_money);//大金额
        CheckBox chkSelect=helper.getView(R.id.chkSelect);

        start_time.setText("开始时间");
        end_time.setText("结束时间");
        // The old listener is detached before setChecked so restoring the state does not fire the
        // previous row's listener and change the previous entity.
        chkSelect.setOnCheckedChangeListener(null);
        chkSelect.setChecked(item.isSelect());
        // Mirrors the checkbox into item.select on every user toggle.
        chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    item.setSelect(true);
                }else {
                    item.setSelect(false);
                }
            }
        });

        //选人员(判断是选谁的)
        if (item.getCss_class().equals("select_user")){
            // Each select_user key gets its own displayed list, selection list and request code:
            // user_id uses 1002, business_docking_id uses 1005, and any other key uses 1004.
            if (item.getKey().equals("user_id")){//经办人
                mPersonAdapter = new PersonAdapter(mPersonList);
                // FlowLayoutManager lays the person chips out in wrapping lines. Nested scrolling
                // is turned off so the inner list does not scroll separately from the outer filter
                // list.
                recyclerPerson.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerPerson.setNestedScrollingEnabled(false);
                recyclerPerson.setAdapter(mPersonAdapter);
                mPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // An entry with id -2 in the displayed list acts as the add button;
                        // tapping any other entry asks whether to delete that person.
                        if (mPersonAdapter.getItem(position).getId() == -2){  //id为-2时打开人员选择页
                            // App.SelectData is global shared state and is emptied before each
                            // selector launch.
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                            intent.putExtra("chooseMode", true); //是否能够选择人员
                            // The current selection is sent as a Serializable extra so the
                            // selector can start from it.
                            intent.putExtra("list", (Serializable)selectUserDeptList); // 已选择人员(或者员工列表)
                            intent.putExtra("deptList", (Serializable) deptUserResList );//部门和人群的列表
                            // The result comes back to the host's onActivityResult with request
                            // code 1002.
                            if (mActivity!=null) {
                                mActivity.startActivityForResult(intent, 1002);

                            }else{
                                mFragment.startActivityForResult(intent, 1002);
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
                                    // Finds the first displayed entry with the tapped entry's id
                                    // and removes it from both the displayed list and the
                                    // selection list. The break is required: removing during a
                                    // for-each and then continuing would throw
                                    // ConcurrentModificationException.
                                    for (DeptUserRes real : mPersonList) {
                                        if (real.getId() == mPersonAdapter.getItem(position).getId()) {
                                            mPersonList.remove(real); //从展示列表删除
                                            selectUserDeptList.remove(real); //从选择列表删除
                                            break;
                                        }else {
                                            continue;
                                        }
                                    }
                                    // The list was changed directly, so the whole adapter is
                                    // refreshed rather than a single position.
                                    mPersonAdapter.notifyDataSetChanged();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            }else if (item.getKey().equals("business_docking_id")){
                // Same flow as user_id, but on dockList and selectDockingList with request code
                // 1005.
                mDockingPersonAdapter = new PersonAdapter(dockList);
                recyclerPerson.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerPerson.setNestedScrollingEnabled(false);
                recyclerPerson.setAdapter(mDockingPersonAdapter);
                mDockingPersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Id -2 opens the selector; any other id asks to delete that person.
                        if (mDockingPersonAdapter.getItem(position).getId() == -2){  //id为-2时打开人员选择页
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                            intent.putExtra("chooseMode", true);
                            intent.putExtra("list", (Serializable) selectDockingList);
                            intent.putExtra("deptList", (Serializable) deptUserResList);
                            if (mActivity!=null) {
                                mActivity.startActivityForResult(intent, 1005);

                            }else{
                                mFragment.startActivityForResult(intent, 1005);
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
                                    // Removes the first matching person from both docking lists,
                                    // then stops iterating so the for-each does not continue after
                                    // a removal.
                                    for (DeptUserRes real : dockList) {
                                        if (real.getId() == mDockingPersonAdapter.getItem(position).getId()) {
                                            dockList.remove(real);
                                            selectDockingList.remove(real);
                                            break;
                                        }else {
                                            continue;
                                        }
                                    }
                                    mDockingPersonAdapter.notifyDataSetChanged();
                                }
                            });
                            dialog.show();
                        }
                    }
                });

            }else {
                // Every select_user key other than the two above uses undertakeList and
                // selectUndertakeList with request code 1004.
                mUndertakePersonAdapter = new PersonAdapter(undertakeList);
                recyclerPerson.setLayoutManager(new FlowLayoutManager(mContext, true));
                recyclerPerson.setNestedScrollingEnabled(false);
                recyclerPerson.setAdapter(mUndertakePersonAdapter);
                mUndertakePersonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Id -2 opens the selector; any other id asks to delete that person.
                        if (mUndertakePersonAdapter.getItem(position).getId() == -2){  //id为-2时打开人员选择页
                            if (App.SelectData != null) {
                                App.SelectData.clear();
                            }
                            Intent intent = new Intent(mContext, DepartmentSelectorActivity.class);
                            intent.putExtra("chooseMode", true);
                            intent.putExtra("list", (Serializable)selectUndertakeList);
                            intent.putExtra("deptList", (Serializable) deptUserResList);
                            if (mActivity!=null) {
                                mActivity.startActivityForResult(intent, 1004);

                            }else{
                                mFragment.startActivityForResult(intent, 1004);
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
                                    // Removes the first matching person from both undertake lists,
                                    // then stops iterating so the for-each does not continue after
                                    // a removal.
                                    for (DeptUserRes real : undertakeList) {
                                        if (real.getId() == mUndertakePersonAdapter.getItem(position).getId()) {
                                            undertakeList.remove(real);
                                            selectUndertakeList.remove(real);
                                            break;
                                        }else {
                                            continue;
                                        }
                                    }
                                    mUndertakePersonAdapter.notifyDataSetChanged();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            }

               //选择字符串
        } else if (item.getCss_class().equals("select_str")){
             // The is_technical branch and the other select_str branch behave the same. The
             // differences are that this one stores its adapter in mSelectStatusAdapter and reads
             // the tapped name from that field instead of from the adapter argument.
             if (item.getKey().equals("is_technical")){
                 final List <ListItem>listItems=new ArrayList<>();
                 // Each piece returned for list_class becomes one chip whose id and name are both
                 // the whole piece; the id is overwritten with the part after the comma when the
                 // chip is selected.
                 String[] strings=StringUtils.stringAnalytical(item.getList_class(),"|");
                 for (String string : strings) {
                     listItems.add(new ListItem(string, string));
                 }
                 mSelectStatusAdapter=new SelectStatusAdapter(listItems);
                 recyclerPerson.setLayoutManager(new FlowLayoutManager(mContext, true));
                 recyclerPerson.setNestedScrollingEnabled(false);
                 recyclerPerson.setAdapter(mSelectStatusAdapter);
                 mSelectStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                     @Override
                     public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                         // Splits the chip name at its first comma. For the name "A,7", indexOf
                         // gives 1, str1 is "A", and regionId is "7". A name without a comma makes
                         // substring(0, -1) throw StringIndexOutOfBoundsException.
                         String str=mSelectStatusAdapter.getData().get(position).getName();
                         String  str1=str.substring(0,str.indexOf(","));;
                         String regionId=str.substring( str1.length()+1,str.length());

                         // Toggling happens first, so the check below sees the new state and only
                         // a chip that just became selected gets its id replaced.
                         setSelectMore(position,listItems,mSelectStatusAdapter);
                         if (listItems.get(position).isSelected()){
                             listItems.get(position).setId(regionId);
                         }
                         // Joins the ids of all selected chips in list order and drops the
                         // trailing comma. With chips "3" and "7" selected, the loop builds "3,7,"
                         // and the result is "3,7". With none selected the result stays empty.
                         String status="";
                         for (int i = 0; i <listItems.size() ; i++) {
                             if (listItems.get(i).isSelected()){
                                 status += listItems.get(i).getId() + ",";
                             }
                         }
                         if (!status.equals("")){//不为空
                             status = status.substring(0, status.length() - 1);
                         }
                         // The row's result is replaced on every tap, so it always holds the full
                         // current selection.
                         item.setResult(status);
                     }
                 });
             }else {
                 // Chip setup and the tap handler match the is_technical branch.
                 final List <ListItem>listItems=new ArrayList<>();
                 //获取初始状态
                 String[] strings=StringUtils.stringAnalytical(item.getList_class(),"|");
                 for (String string : strings) {
                     listItems.add(new ListItem(string, string));
                 }
                 mSelectRegionAdapter=new SelectStatusAdapter(listItems);
                 recyclerPerson.setLayoutManager(new FlowLayoutManager(mContext, true));
                 recyclerPerson.setNestedScrollingEnabled(false);
                 recyclerPerson.setAdapter(mSelectRegionAdapter);
                 mSelectRegionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                     @Override
                     public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                         //取第一个逗号之后的部分作为id
                         String str=((ListItem) adapter.getData().get(position)).getName();
                         // Same comma split as above. For "B,12", str1 is "B" and regionId is
                         // "12".
                         String  str1=str.substring(0,str.indexOf(","));;
                         String  regionId=str.substring( str1.length() + 1,str.length());

                         // The adapter argument is cast because this listener is registered on a
                         // SelectStatusAdapter.
                         setSelectMore(position,listItems,(SelectStatusAdapter) adapter);
                         if (listItems.get(position).isSelected()){
                             listItems.get(position).setId(regionId);
                         }

                         // Builds the comma-joined list of selected ids, trailing comma removed,
                         // and stores it as the row's result.
                         String status="";
                         for (int i = 0; i <listItems.size() ; i++) {
                             if (listItems.get(i).isSelected()){
                                 status += listItems.get(i).getId() + ",";
                             }
                         }
                         if (!status.equals("")){//不为空
                             status = status.substring(0, status.length() - 1);
                         }
                         item.setResult(status);
                     }
                 });
             }
        }
        
        /********************上面是人员选择********************/
        helper.getView(R.id.mTvText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据remark生成筛选条件列表
                List<ListItem> list=new ArrayList<>();
                // Remark holds the allowed condition codes for this row. Each code from -2 to 8
                // gets its label, and any other code is listed with an empty name.
                int []arr=StringUtils.stringConvertInt(item.getRemark());
                for (int i = 0; i <arr.length ; i++) {
                    String name="";
                    switch (arr[i]){
                        case -2:
                            name="属于";
                            break;
                        case -1:
                            name="包含";
                            break;
                        case 0:
                            name="等于";
                            break;
                        case 1:
                            name="开区间";
                            break;
                        case 2:
                            name="左闭右开区间";
                            break;
                        case 3:
                            name="左开右闭区间";
                            break;
                        case 4:
                            name="闭区间";
                            break;
                        case 5:
                            name="闭区间反集";
                            break;
                        case 6:
                            name="左开右闭区间反集";
                            break;
                        case 7:
                            name="左闭右开区间反集";
                            break;
                        case 8:
                            name="开区间反集";
                            break;
                    }
                    // The numeric code goes in as the item's id, so the chosen entry's id is what
                    // setType stores.
                    list.add(new ListItem(arr[i],name));
                }

                //显示列表
                ListSelectDialog dialog = new ListSelectDialog(mContext, "请选择筛选条件", list,false);
                // Picking an entry updates both the visible label and item.type. The type then
                // takes effect on the next bind, where it chooses between lin_select and the chips
                // and between lin_money and edit_money.
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        helper.setText(R.id.mTvText, list.get(i).getName());
                        item.setType(list.get(i).getId());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        // Each time label opens the picker with the other argument null; showTimePicker uses that
        // null to tell which end is being edited.
        View mTvStartTime = helper.getView(R.id.tv_start_time);
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(start_time, null,item);
            }
        });
        View mTvEndTime = helper.getView(R.id.tv_end_time);
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(null, end_time,item);
            }
        });


        // The watcher from the previous bind is kept in the view's tag and removed here. Otherwise
        // typing into a recycled field would also write into the entity it was bound to before.
        if (edit_money.getTag() instanceof TextWatcher) {
            edit_money.removeTextChangedListener((TextWatcher) edit_money.getTag());
        }
        // Text is restored before the new watcher is added, so restoring it does not trigger a
        // write back into item.
        edit_money.setText(item.getResult());
        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the raw text as the result on every edit, including an empty string.
                item.setResult(edit_money.getText().toString());
            }
        };
        edit_money.addTextChangedListener(moneyWatcher);
        edit_money.setTag(moneyWatcher);

        // Same tag-based swap as edit_money. The min field's text is not restored from item on
        // bind.
        if (tv_min_money.getTag() instanceof TextWatcher) {
            tv_min_money.removeTextChangedListener((TextWatcher) tv_min_money.getTag());
        }
        TextWatcher minWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // A blank field leaves start_num as it was, so clearing the box does not reset the
                // stored value.
                if (!tv_min_money.getText().toString().trim().equals("")){
                    item.setStart_num(StringUtils.convertToDouble(tv_min_money.getText().toString(),2015));//开始金额
                }
            }
        };
        tv_min_money.addTextChangedListener(minWatcher);
        tv_min_money.setTag(minWatcher);


        if (tv_max_money.getTag() instanceof TextWatcher) {
            tv_max_money.removeTextChangedListener((TextWatcher) tv_max_money.getTag());
        }
        TextWatcher maxWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //输入金额大于配置的最大值时提示，并改为最大值
                if (item.getList_class()!=null){
                    // The cap defaults to 99999. When list_class, with "|" removed and split on
                    // ",", gives exactly three pieces, the third is the cap, for example "a,0,500"
                    // gives 500. A non-integer third piece makes parseInt throw.
                    int max_money=99999;
                    String []arr=StringUtils.stringAnalytical(item.getList_class().replace("|",""),",");
                    if (arr.length==3){
                        max_money=Integer.parseInt(arr[2]);
                    }
                    double inputMoney=0;
                    if (!charSequence.toString().equals("")){
                        inputMoney=StringUtils.parseDouble(charSequence.toString());
                    }

                    // Input above the cap shows a toast and replaces the text with the cap. That
                    // setText fires this watcher again, but 500 is not above 500, so it stops
                    // after one pass. The check only runs when list_class is non-null.
                    if (inputMoney>max_money){
                        ToastUtil.showShortToast("金额不能大于"+max_money);
                        tv_max_money.setText(max_money+"");
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // A blank field leaves end_num unchanged; otherwise the text is converted by
                // StringUtils.convertToDouble and stored.
                if (!tv_max_money.getText().toString().trim().equals("")){
                    item.setEnd_num(StringUtils.convertToDouble(tv_max_money.getText().toString(),2015));//结束金额
                }
            }
        };
        tv_max_money.addTextChangedListener(maxWatcher);
        tv_max_money.setTag(maxWatcher);

        // Each css_class block below hides the other groups and shows its own. setGone(id, false)
        // hides a view entirely, while setVisible(id, true) shows it. An unrecognised css_class
        // changes no visibility, so a recycled view keeps whatever the last row set.
        if (item.getCss_class().equals("amount")){
            helper.setGone(R.id.edit_money,false);
            helper.setGone(R.id.lin_time,false);
            helper.setGone(R.id.recycler_person,false);
            helper.setVisible(R.id.lin_money,true);
            helper.setGone(R.id.lin_select,false);

        }

        // Person rows show only the chip list.
        if (item.getCss_class().equals("select_user")){
            helper.setVisible(R.id.recycler_person,true);
            helper.setGone(R.id.lin_time,false);
            helper.setGone(R.id.edit_money,false);
            helper.setGone(R.id.lin_money,false);
            helper.setGone(R.id.lin_select,false);
        }


        // A type above 0 shows the two wheel selectors and hides the chips. Type 0 or below shows
        // the chips. A non-numeric type makes parseInt throw NumberFormatException.
        if (item.getCss_class().equals("select_str")){
            if (Integer.parseInt(item.getType())>0){
                helper.setGone(R.id.lin_time,false);
                helper.setGone(R.id.edit_money,false);
                helper.setVisible(R.id.lin_select,true);
                helper.setGone(R.id.lin_money,false);
                helper.setGone(R.id.recycler_person,false);
                // The pieces returned here are the wheel items for both selectors. The array is
                // captured by both click listeners.
                String []arr=StringUtils.stringAnalytical(item.getList_class(),",0123456789|");
                tvStartSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(tvStartSelect,null,arr,item);
                    }
                });
                tvEndSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(null,tvEndSelected,arr,item);
                    }
                });
            }else {
                helper.setVisible(R.id.recycler_person,true);
                helper.setGone(R.id.lin_time,false);
                helper.setGone(R.id.edit_money,false);
                helper.setGone(R.id.lin_money,false);
                helper.setGone(R.id.lin_select,false);
            }
        }
        // Starts with the single input shown, then the type decides. A type above 0 swaps in the
        // min/max pair, and 0 or below keeps edit_money.
        if (item.getCss_class().equals("shuru")){
            helper.setVisible(R.id.edit_money,true);
            helper.setGone(R.id.lin_time,false);
            helper.setGone(R.id.recycler_person,false);
            helper.setGone(R.id.lin_money,false);
            helper.setGone(R.id.lin_select,false);
            //类型大于0时显示金额区间，否则显示单个输入框
            if (Integer.parseInt(item.getType())>0){
                helper.setGone(R.id.edit_money,false);
                helper.setVisible(R.id.lin_money,true);
            }else {
                helper.setGone(R.id.lin_money,false);
                helper.setVisible(R.id.edit_money,true);
            }
        }
        // Date rows show only the start/end time pair.
        if (item.getCss_class().equals("datetime")){
            helper.setVisible(R.id.lin_time,true);
            helper.setGone(R.id.recycler_person,false);
            helper.setGone(R.id.edit_money,false);
            helper.setGone(R.id.lin_money,false);
            helper.setGone(R.id.lin_select,false);
        }
        helper.setText(R.id.tv_title,item.getTitle());

        //判断筛选类型，进行设置
        switch (item.getType()){
            // Sets the condition label from the stored type with the same code-to-label table as
            // the dialog above. Any other value leaves the label unchanged.
            case "0":
                helper.setText(R.id.mTvText, "等于");
                break;
            case "-1":
                helper.setText(R.id.mTvText, "包含");
                break;
            case "-2":
                helper.setText(R.id.mTvText, "属于");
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
    }
    /**
     * Opens a date-only picker for one end of the range. Exactly one of tvStartTime and tvEndTime
     * is expected to be non-null. The null one decides which label is read for the initial date
     * and which entity field the chosen date is written to.
     */
    private void showTimePicker(final TextView tvStartTime, final TextView tvEndTime, final FiltrateEntity item) {
        String timeStart="";
        String timeEnd="";
        if (tvStartTime==null){
            timeEnd=tvEndTime.getText().toString();
        }
        if (tvEndTime==null){
            timeStart=tvStartTime.getText().toString();
        }

        // A chosen date is written to the label as yyyy-MM-dd and then copied from the label into
        // start_time or end_time.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (tvStartTime==null){
                    tvEndTime.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
                    item.setEnd_time(tvEndTime.getText().toString());
                }
                if (tvEndTime==null){
                    tvStartTime.setText(DateUtils.formatDate(date,"yyyy-MM-dd"));
                    item.setStart_time(tvStartTime.getText().toString());
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToDate(tvEndTime==null ? timeStart : timeEnd))
                .setLineSpacingMultiplier(2f)
                .setRangDate(DateUtils.getCurrentYear(),DateUtils.getCurrentSixMonth())
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xff02458c)
                .setTitleText("选择时间")
                .setDecorView(null)
                .isDialog(true)
                .build();
        // Anchors the picker's content to the bottom of the dialog at full width, and the window
        // is then also placed at the bottom with matching width.
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mLayoutParams.leftMargin = 0;
        mLayoutParams.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(mLayoutParams);
        Dialog dialog = pvTime.getDialog();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pvTime.show();
    }
    //单选:修改选中的状态（选中）
    private void setTypeSelect(int position,List<ListItem>list,SelectStatusAdapter adapter){
        // Single-choice select: every item is cleared, then only position is marked, so exactly
        // one item ends up selected.
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).setSelected(false);
        }
        list.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    //多选，切换选中状态
    private void setSelectMore(int position,List<ListItem>list,SelectStatusAdapter adapter){
        // Multi-choice select: flips only the tapped item and leaves the others as they are.
        if (list.get(position).isSelected()){
            list.get(position).setSelected(false);
        }else {
            list.get(position).setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }

    //滚轮选择筛选值，并按状态名换算为状态编号
    public void showDialog(final TextView tvStartSelected, final TextView tvEndSelected, String[]arr, final FiltrateEntity item){
        // Shows the wheel built from arr. Confirm writes the chosen value to start_num when
        // tvStartSelected is given, or to end_num when tvEndSelected is given, and sets that
        // label's text to the chosen item.
        final ActionWheelDialog dialog = new ActionWheelDialog(mContext);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择筛选条件")
                .addItems(arr)
                .addConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A status label is converted by getStatus; any other row's label to the
                        // value after its comma in list_class, at the wheel's position.
                        String value = getStatus(dialog.getItem());
                        // For the pj_status key the value stays as getStatus gave it. For any
                        // other key, the list_class piece at the wheel index replaces it. For
                        // "B,4" the value is "4", and a piece without a comma is used whole
                        // because indexOf returns -1.
                        if (!item.getKey().equals("pj_status")) {
                            String piece = StringUtils.stringAnalytical(item.getList_class(), "|")[dialog.getItemIndex()];
                            value = piece.substring(piece.indexOf(",") + 1);
                        }
                        if (tvStartSelected != null) {
                            tvStartSelected.setText(dialog.getItem());
                            if (!tvStartSelected.getText().toString().isEmpty()) {
                                // Double.parseDouble throws NumberFormatException if the value is
                                // empty or not numeric. That happens, for example, with a
                                // pj_status label that getStatus does not know.
                                item.setStart_num(Double.parseDouble(value));;
                            }
                        }

                        if (tvEndSelected != null) {
                            tvEndSelected.setText(dialog.getItem());
                            if (!tvEndSelected.getText().toString().isEmpty()) {
                                item.setEnd_num(Double.parseDouble(value));
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Maps each of the fourteen status labels to its number as a string, "1" to "14" in the order
     * listed below. Any other label, including an empty one, returns an empty string.
     */
    public String getStatus(String s){
        String str="";
        switch (s){
            case "待查勘":
                str="1";
                break;
            case "待预评":
                str="2";
                break;
            case "预评初审":
                str="3";
                break;
            case "预评复审":
                str="4";
                break;
            case "预评终审":
                str="5";
                break;
            case "待正评":
                str="6";
                break;
            case "正评初审":
                str="7";
                break;
            case "正评复审":
                str="8";
                break;
            case "正评终审":
                str="9";
                break;
            case "业务出具":
                str="10";
                break;
            case "技术出具":
                str="11";
                break;
            case "待归档":
                str="12";
                break;
            case "结单":
                str="13";
                break;
            case "终止":
                str="14";
                break;
        }
        return  str;
    }
}
