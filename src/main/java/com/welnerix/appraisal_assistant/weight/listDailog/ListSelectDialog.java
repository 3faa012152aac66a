/*
 * Shows a list of ListItem rows in a dialog. In single mode a row tap goes to the caller's item
 * listener; in multiple mode taps flip each item's selected flag, and the confirm button returns
 * the selected items. An optional input box either hands back the typed text as one item, or
 * filters appraiser records read as JSON from preferences into the same list. The list passed to a
 * constructor is the adapter's backing list and is changed in place. Setters that touch views only
 * work after onCreate has run, while setInputVisibility must come before it.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * onCreate casts this to Activity for the adapter and for the display size, so callers must
     * pass an Activity.
     */
    Context context;
    private String title = "";
    private String mKeyword = "";							//关键字过滤

    /**
     * The same object backs the adapter. Selection toggles and searches change it in place, so the
     * caller sees those changes in its own list.
     */
    private List<ListItem> list;
    private OnButtonClickListener buttonClickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private Button cancelBtn, confirmBtn,btnConfirm;
    /**
     * onCreate looks up lstItem, llButton, tvImport, textViewTitle, confirm_btn, cancel_btn,
     * llInput, etContent, btnConfirm and tvInputCaption in this layout, so any layout used here
     * must provide all of them.
     */
    int layoutRes;

    private EditText etContent;							//编辑框
    private RelativeLayout llInput;						//编辑框所在布局
    /**
     * Read only once, in onCreate, so it must be set before the dialog is first shown.
     */
    private boolean inputVisibile = false;
    private boolean isMultiple = false;     //多选
    /**
     * Only the exact value "import" shows the import button; any other value hides it.
     */
    private String  isShow="";
    private boolean isNumVisibility = false;     //难度系数
    private TextView tvInputCaption,tvImport;					//编辑框文字描述

    /**
     * Holds a value set before the views exist; onCreate copies it into etContent.
     */
    private String mInputValue = "";			//编辑框内容

    public ListSelectDialog(Context context) {
        super(context);
        this.context = context;
    }


    public ListSelectDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }


    public ListSelectDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public interface OnButtonClickListener {
        public void onConfirmButtonClick(List<ListItem> selectList);				//确定按钮事件,返回已选择的项列表
        public void onImportClick();                                            //引入按钮
    }

    /**
     * Uses the dialogStyle theme with a caller-chosen layout, and stays in single-select mode.
     */
    public ListSelectDialog(Context context, String title, List<ListItem> list, int layoutRes) {
        super(context,R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
        this.title = title;
        this.list = list;
    }

    //多选
    public ListSelectDialog(Context context, String title, List<ListItem> list, boolean multiple) {
        super(context,R.style.dialogStyle);
        this.context = context;
        // These three constructors always use layout_list; they differ only in the extra flag each
        // one sets.
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple =  multiple;
    }

    //多选 是否显示引入按钮
    public ListSelectDialog(Context context, String title, List<ListItem> list, boolean multiple, String isShow) {
        super(context,R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple =  multiple;
        this.isShow =  isShow ;
    }

    //多选 是否显示难度系数
    public ListSelectDialog(Context context, String title, List<ListItem> list, boolean multiple, boolean isNumVisibility) {
        super(context,R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple =  multiple;
        // Passed on to the adapter, which then shows each item's remark in a second text column.
        this.isNumVisibility =  isNumVisibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        final ListView lstItem = (ListView) findViewById(R.id.lstItem);
        // The adapter wraps the dialog's own list, so any change to that list followed by
        // notifyDataSetChanged redraws the rows.
        final ListItemAdapter adapterItem = new ListItemAdapter((Activity) context,list,lstItem, isNumVisibility);

        lstItem.setAdapter(adapterItem);
        lstItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single mode only forwards the tap to the caller's listener; nothing here closes
                // the dialog.
                if (!isMultiple) {
                    itemClickListener.onItemClick(parent, view, position, id);
                } else {
                    // Matches by id across the whole list, so all items that share the tapped
                    // item's id flip together. For example, two items with id "5" both become
                    // selected.
                    for (ListItem item : list) {
                        if (item.getId().equals(adapterItem.getItem(position).getId())) {
                            item.setSelected(!item.isSelected());
                        }
                    }
                    adapterItem.notifyDataSetChanged();
                }
            }
        });

        // The confirm/cancel button bar is shown only in multiple mode.
        findViewById(R.id.llButton).setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        tvImport =findViewById(R.id.tvImport);
        tvImport.setVisibility(isShow.equals("import") ? View.VISIBLE : View.GONE);
        tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onImportClick();
                }
            }
        });


        // An empty title leaves the layout's own title text unchanged.
        if (!title.equals("")) {
            ((TextView) findViewById(R.id.textViewTitle)).setText(title);
        }
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Collects the flagged items in list order. The dialog stays open, and with no
                // listener set the tap does nothing.
                if (buttonClickListener != null) {
                    List<ListItem> selected = new ArrayList<ListItem>();
                    for (ListItem item : list) {
                        if (item.isSelected()) {
                            selected.add(item);
                        }
                    }
                    buttonClickListener.onConfirmButtonClick(selected);
                }
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        llInput = (RelativeLayout)findViewById(R.id.llInput);
        // The input area is hidden unless setInputVisibility(true) was called before creation.
        llInput.setVisibility(inputVisibile ? View.VISIBLE : View.GONE);

        etContent = (EditText)findViewById(R.id.etContent);
        btnConfirm=findViewById(R.id.btnConfirm);
        tvInputCaption = (TextView)findViewById(R.id.tvInputCaption);
        // The button's text picks the mode when the dialog is created: "确定" returns the typed
        // value, any other text runs a keyword search. If the text is later changed through
        // setConfirmButton, a tap runs the search through the IME handler below.
        if (btnConfirm.getText().toString().equals("确定")) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reached when the label was changed after creation. It fires a search action
                    // on etContent, which the editor listener set later in onCreate handles.
                    if (!btnConfirm.getText().toString().equals("确定")) {
                        etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        return;
                    }
                    //输入的值
                    String inputValue = etContent.getText().toString();

                    if (buttonClickListener != null) {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                        List<ListItem> selected = new ArrayList<ListItem>();
                        // The typed text becomes both the id and the name of a single unselected
                        // item. An empty box still yields one item with empty strings.
                        ListItem listItem = new ListItem(inputValue,inputValue,false);
                        selected.add(listItem);
                        buttonClickListener.onConfirmButtonClick(selected);
                    }
                    // Closes the dialog whether or not a listener was set.
                    dismiss();
                }
            });
        }else {
            // Search mode, chosen when the layout's label is not "确定": each tap rebuilds the list
            // from stored appraisers.
            btnConfirm.setOnClickListener(v -> {
                mKeyword =  etContent.getText().toString();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etContent.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                List<ListItem> list1;
                List<biz_performance_Entity.AppraiserDTO> appraisers;
                list1 = new ArrayList<>();
                // Parses the stored JSON string into appraiser records again on every tap.
                appraisers = new Gson().fromJson(PreferencesManager.getInstance().getSearchList(), new TypeToken<List<biz_performance_Entity.AppraiserDTO>>(){}.getType());


                for (biz_performance_Entity.AppraiserDTO value : appraisers) {
                    // Each record becomes an item whose id is the user id as a string, whose name
                    // has an appraiser prefix, and whose remark has a registration-number prefix.
                    list1.add(new ListItem(value.getUser_id() + "", "估价师:" + value.getUser_name(), "注册号:" + value.getFile_no(),value.getFile_name(), value.getFile_no(), value.getPg_type_id()));
                }

                //模糊查询过滤关键字
                this.list.clear();
                // A non-empty keyword filters the records; an empty one restores all of them.
                if(mKeyword != null && !mKeyword.equals("")) {
                    for (int i = 0; i <list1.size(); i++) {
                        // Both tests are evaluated because of the single |. Keyword "12" matches a
                        // remark "注册号:A12" because the prefix is stripped first, so the prefix
                        // text itself never matches.
                        if(list1.get(i).getName().contains(mKeyword)
                                | list1.get(i).getRemark().replace("注册号:","").contains(mKeyword)) {
                            // Adds a new ListItem built from the matching item's fields, rather
                            // than adding that same object.
                            this.list.add(new ListItem(list1.get(i).getId() + "", list1.get(i).getName(),list1.get(i).getRemark(), list1.get(i).getFile_name(), list1.get(i).getFile_no(), list1.get(i).getPg_type_id()));
                        }
                    }
                    adapterItem.notifyDataSetChanged();
                }else {
                    // The list was cleared above, so this replaces the list with the full set of
                    // records.
                    this.list.addAll(list1);
                    adapterItem.notifyDataSetChanged();
                }

            });
        }


        // 设置窗口的相关属性
        Window dialogWindow = this.getWindow();
        // Uses the Activity's default display for the screen size.
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams =  dialogWindow.getAttributes(); // 获取窗口属性
        // The width is 80% of the screen, truncated to an int; for example, a 1080 px wide display
        // gives 864.
        layoutParams.width = (int) (d.getWidth() * 0.8); // 设置窗口的宽度为屏幕宽度的80%
        dialogWindow.setAttributes(layoutParams); // 设置窗口属性

        //刷新界面
        adapterItem.notifyDataSetChanged();

        /**
         * 输入框内容及事件
         */
        etContent.setText(mInputValue);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the search IME action is handled. Returning true consumes it, and other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword =  etContent.getText().toString();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                    // Unlike the check that picks the mode at creation, this one trims the label
                    // first. When the label is "确定", a search action only hides the keyboard.
                    if(!btnConfirm.getText().toString().trim().equals("确定")){
                        List<ListItem> list1;
                        List<biz_performance_Entity.AppraiserDTO> appraisers;
                        list1 = new ArrayList<>();
                        appraisers = new Gson().fromJson(PreferencesManager.getInstance().getSearchList(), new TypeToken<List<biz_performance_Entity.AppraiserDTO>>(){}.getType());

                        // With no stored records, the method shows a toast and returns before
                        // clearing, so the current list stays as it was.
                        if (appraisers == null || appraisers.size() == 0) {
                            ToastUtil.showShortToast("数据为空");
                            return false;
                        }
                        for (biz_performance_Entity.AppraiserDTO value : appraisers) {
                            list1.add(new ListItem(value.getUser_id() + "", "估价师:" + value.getUser_name(), "注册号:" + value.getFile_no(),value.getFile_name(), value.getFile_no(), value.getPg_type_id()));
                        }


                        //模糊查询过滤关键字
                        list.clear();
                        if(mKeyword != null && !mKeyword.equals("")) {
                            for (int i = 0; i <list1.size(); i++) {
                                if(list1.get(i).getName().contains(mKeyword)
                                        | list1.get(i).getRemark().replace("注册号:","").contains(mKeyword)) {
                                    list.add(new ListItem(list1.get(i).getId() + "", list1.get(i).getName(),list1.get(i).getRemark(), list1.get(i).getFile_name(), list1.get(i).getFile_no(), list1.get(i).getPg_type_id()));
                                }
                            }
                            adapterItem.notifyDataSetChanged();
                        }else {
                            list.addAll(list1);
                            adapterItem.notifyDataSetChanged();
                        }
                    }


                    // Set even when the label means confirm mode, so the search action is always
                    // consumed once it reaches here.
                    handled = true;
                }
                return handled;
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Read only in onCreate, so calling this after the dialog is created has no effect.
     */
    public void setInputVisibility(boolean visibile) {
        inputVisibile = visibile;
    }

    /**
     * Works at any time: before creation the value is kept for onCreate, and after creation the
     * box is updated directly.
     */
    public void setInputValue(String value) {
        mInputValue = value;
        if (etContent != null) {
            etContent.setText(value);
        }
    }

    /**
     * Before onCreate etContent is null and the hint is silently dropped, so call this after show.
     */
    public void setInputHint(String str) {
        if (etContent != null) {
            etContent.setHint(str);
        }
    }

    /**
     * Reads the live box, so it needs etContent, which is bound in onCreate.
     */
    public String getInputValue() {
        return (etContent.getText().toString());
    }

    /**
     * Allows digits with a decimal point, such as "3.5". It needs the views bound by onCreate.
     */
    public void setNumValue(){
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Hiding the button leaves the keyboard search action as the only way to submit.
     */
    public void showConfirmButton(boolean flag){
        btnConfirm.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * The confirm handler reads this label on each tap, so taps and search actions then search.
     */
    public void setConfirmButton(){
        btnConfirm.setText("搜索");
    }

    /**
     * Setting a caption also makes it visible; the caption keeps its layout visibility until this
     * is called.
     */
    public void setInputCaption(String caption) {
        tvInputCaption.setText(caption);
        tvInputCaption.setVisibility(View.VISIBLE);
    }

    /**
     * An inner class, so getView reads the dialog's isMultiple on each call.
     */
    public class ListItemAdapter extends ArrayAdapter<ListItem>  {
        List<ListItem> list = null;
        Activity activity = null;
        boolean mIsMultiple = false;
        boolean isNumVisibility = false;    //测量难度系数

        public ListItemAdapter(Activity a, List<ListItem> objects, ListView lstItem, boolean num) {
            // Passes 0 as the resource because getView inflates item_list_dialog itself.
            super(a, 0, objects);
            // A copy taken at construction; getView reads the outer isMultiple instead of this
            // copy.
            mIsMultiple = isMultiple;
            isNumVisibility = num;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            activity = (Activity) getContext();
            if (convertView == null) {
                // Inflates a row only when there is no recycled view to reuse, so every bind must
                // reset visibility and images.
                convertView = activity.getLayoutInflater().inflate(R.layout.item_list_dialog, null);
            }
            //绑定文本
            TextView lblText = (TextView) convertView.findViewById(R.id.lblText);
            TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            tvNum.setVisibility(isNumVisibility ? View.VISIBLE:View.GONE);
            // Shows the item's remark, which holds the difficulty coefficient, in this column.
            tvNum.setText(getItem(position).getRemark());//难度系数
            lblText.setText(getItem(position).getName());

            //绑定check
            ImageView ivCheckbox = (ImageView) convertView.findViewById(R.id.chkSelect);
            ivCheckbox.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
            // The checkbox icon shows the item's selected flag, so after a toggle
            // notifyDataSetChanged redraws the tick.
            ivCheckbox.setImageResource(getItem(position).isSelected() ? R.mipmap.ui_common_checkbox_pressed
                    : R.mipmap.ui_common_checkbox_normal);
            return convertView;
        }
    }
}
