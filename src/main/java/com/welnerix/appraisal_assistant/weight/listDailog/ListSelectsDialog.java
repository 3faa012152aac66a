/*
 * Shows a dialog listing ListItem choices in single or multiple select mode, with an optional
 * input row that either searches the list or submits typed text. onCreate inflates the layout,
 * builds a ListItemAdapter over the same list object held in mList, and wires the list, confirm,
 * cancel and input controls. mList is what the list shows, while mAllList holds every loaded item.
 * Both lists hold the same ListItem objects, so a selection toggled in the list is also seen at
 * confirm time. A keyword search reloads the full list as JSON from PreferencesManager, carries
 * over earlier selections, filters it by name and refreshes the adapter. Results reach the caller
 * through OnButtonClickListener, or through the item click listener in single mode.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉列表选项对话框
 *
 */
public class ListSelectsDialog extends Dialog implements View.OnClickListener {

    /**
     * The adapter is given this same list object, so clearing or adding items here changes the
     * rows once notifyDataSetChanged is called.
     */
    private List<ListItem> mList = new ArrayList<>();
    /**
     * Set in onCreate from a copy of mList, and replaced by the reloaded list on each search.
     */
    private List<ListItem> mAllList;//全部选项(含搜索滤掉的)，确定时从中取已选项
    /**
     * search picks the data source and the row layout. "name", "yw_data" and "kh_data" are handled
     * specially, and any other value gives plain rows. keyWord holds the last searched text.
     */
    private String title = "", search = "", keyWord = "";
    private OnButtonClickListener buttonClickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    Context context;
    int layoutRes;
    private Button cancelBtn, confirmBtn;
    private Button btnConfirm;
    private EditText etContent;
    /**
     * Read only in onCreate, so setInputVisibility has an effect only when it is called before the
     * dialog is first shown.
     */
    private boolean inputVisibile = false;
    private RelativeLayout llInput;
    private TextView tvInputCaption;
    private boolean isUser=false;//是否取消当前用户
    private boolean isMultiple=false;//是否多选

    public ListSelectsDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListSelectsDialog(Context context, int layout) {
        super(context);
        this.context = context;
        this.layoutRes = layout;

    }

    public ListSelectsDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layout;
    }

    /**
     * 带标题和列表的多选对话框,默认单选
     *
     * @param context
     * @param title：标题
     * @param list
     * @param layout:布局文件
     */
    public ListSelectsDialog(Context context, String title, List<ListItem> list, int layout) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layout;
        this.title = title;
        // Stores the list reference as given; the adapter later shows and edits this same list.
        this.mList = list;

    }

    /**
     * 带标题和列表的多选对话框,默认单选
     *
     * @param context
     * @param title：标题
     * @param mList
     * @param search：数据类型
     */
    public ListSelectsDialog(Context context, String title, List<ListItem> mList, String search,boolean isUser,boolean isMultiple) {
        super(context, R.style.dialogStyle);
        this.context = context;
        // Always uses layout_list. isUser drops the entry whose id equals PreferencesManager's
        // user id, and isMultiple turns on the checkboxes and the button row.
        layoutRes = R.layout.layout_list;
        this.title = title;
        this.mList = mList;
        this.search = search;
        this.isUser=isUser;
        this.isMultiple=isMultiple;
    }

    /**
     * In single select mode a tap goes straight to this listener, so it has to be set before the
     * list can be tapped.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.buttonClickListener = onButtonClickListener;
    }

    /**
     * Text put into the input field when onCreate runs; it is kept here because the field does not
     * exist before then.
     */
    private String mInputValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        ListView list = (ListView) findViewById(R.id.lstItem);
        // The context is unwrapped to its Activity because getView casts getContext() to Activity
        // and uses that Activity's layout inflater.
        final ListItemAdapter adapterItem = new ListItemAdapter(scanForActivity(context), mList, list,isUser,this.isMultiple);
        list.setAdapter(adapterItem);
        // Copied after the adapter is built, because the adapter's constructor may remove the
        // current user from mList and the copy must reflect that. The copy holds the same item
        // objects, so later selection changes show in both lists.
        mAllList = new ArrayList<>(mList);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Multiple mode flips the selected flag on every item in mList that has the tapped
                // item's id, then redraws so the checkbox images update. The tap is not reported
                // to itemClickListener in this mode.
                if(!isMultiple){
                    itemClickListener.onItemClick(parent, view, position, id);
                }else{
                    for (ListItem item: mList) {
                        if (item.getId().equals(adapterItem.getItem(position).getId()))
                            item.setSelected(!item.isSelected());
                    }
                    adapterItem.notifyDataSetChanged();
                }
            }
        });

        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
        llButton.setVisibility(isMultiple?View.VISIBLE:View.GONE);

        // An empty title leaves the title view with whatever text the layout gives it.
        if (!title.equals("")) {
            TextView mTitle = (TextView) findViewById(R.id.textViewTitle);
            mTitle.setText(title);
        }
        // Confirm does not close the dialog, and with no listener set the tap does nothing.
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    // Collects the selected items of the whole list, in list order, also those a
                    // keyword search filtered out.
                    List<ListItem> selectItems=new ArrayList<>();
                    for(ListItem item:mAllList){
                        if(item.isSelected())selectItems.add(item);
                    }
                    buttonClickListener.onConfirmButtonClick(selectItems);
                }
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListSelectsDialog.this.dismiss();
            }
        });
        llInput = (RelativeLayout) findViewById(R.id.llInput);
        etContent = (EditText) findViewById(R.id.etContent);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        tvInputCaption = (TextView) findViewById(R.id.tvInputCaption);
        // Only the "name" source turns the input row into a search box; every other source treats
        // the text as a value to submit.
        if (search.equals("name")) {
            btnConfirm.setText("搜索");
            etContent.setHint("请输入关键字搜索");
        } else {
            btnConfirm.setText("确定");
            etContent.setHint("请输入内容");
        }
        if (search.equals("kh_data") | search.equals("yw_data") | search.equals("name")) {
            llInput.setVisibility(View.VISIBLE);
        } else {
            llInput.setVisibility(View.GONE);
        }
        // The row's visibility ends up following inputVisibile alone, as set through
        // setInputVisibility, whatever search holds.
        llInput.setVisibility(inputVisibile ? View.VISIBLE : View.GONE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "name" mode the button searches. The full list is read again from saved JSON,
                // so each search starts from all entries rather than from the rows currently
                // shown.
                if (search.equals("name")) {
                    keyWord = etContent.getText().toString();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    List<ListItem> mlist = null;
                    if (search.equals("yw_data")) {
                        Gson gson = new Gson();
                        String yw_data = PreferencesManager.getInstance().getYwDataList();
                        Type listType = new TypeToken<List<ListItem>>() {
                        }.getType();
                        mlist = gson.fromJson(yw_data, listType);

                    } else if (search.equals("kh_data")) {
                        Gson gson = new Gson();

                        String kh_data = PreferencesManager.getInstance().getDataList();
                        Type listType = new TypeToken<List<ListItem>>() {
                        }.getType();
                        mlist = gson.fromJson(kh_data, listType);

                    } else if (search.equals("name")) {
                        Gson gson = new Gson();

                        String name_data = PreferencesManager.getInstance().getNameList();
                        Type listType = new TypeToken<List<ListItem>>() {
                        }.getType();
                        mlist = gson.fromJson(name_data, listType);

                    }
                    // Removes the entry whose id matches PreferencesManager's user id from the
                    // reloaded list before it is shown or kept.
                    if(isUser){//是否过滤当前用户
                        for(int i=0;i<mlist.size();i++){
                            if(mlist.get(i).getId().equals(PreferencesManager.getInstance().getUserId()))
                                mlist.remove(i);
                        }
                    }
                    // The reloaded items keep what was selected before the search.
                    for (ListItem item : mlist) {
                        for (ListItem old : mAllList)
                            if (old.isSelected() && old.getId().equals(item.getId())) item.setSelected(true);
                    }
                    // The reloaded list becomes the full list, so confirm reads selections from
                    // these new objects; mList is then rebuilt from it.
                    mAllList = mlist;
                    mList.clear();
                    // Keeps items whose name contains the keyword, matching case: the keyword "an"
                    // keeps "Dan" but not "Anna". An empty keyword shows all reloaded items.
                    if (keyWord != null && !keyWord.equals("")) {
                        for (int i = 0; i < mlist.size(); i++) {
                            if (mlist.get(i).getName().contains(keyWord))
                                mList.add(mlist.get(i));
                        }
                        adapterItem.notifyDataSetChanged();
                    } else {
                        mList.addAll(mlist);
                        adapterItem.notifyDataSetChanged();
                    }
                } else {
                    // Other sources submit the typed text as one unselected ListItem built from
                    // that text, then close the dialog even when no listener is set.
                    String value = etContent.getText().toString();
                    if (buttonClickListener != null) {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        List<ListItem> list = new ArrayList<>();
                        list.add(new ListItem(value, value, false));
                        buttonClickListener.onConfirmButtonClick(list);
                    }
                    ListSelectsDialog.this.dismiss();
                }
            }
        });
        // Width is set in onCreate, after setContentView, from the display width: a 1080-pixel
        // display gives (int)(1080 * 0.8) = 864 pixels.
        Window dialogWindow = this.getWindow();
        Display d = scanForActivity(context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        //使用notifyDataSetChanged强制刷新列表
        adapterItem.notifyDataSetChanged();

        // Applies any value given through setInputValue before the dialog was created.
        etContent.setText(mInputValue);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action repeats the keyword search for the "yw_data",
                // "kh_data" and "name" sources. It returns true when it handled the action and
                // false otherwise.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    keyWord = etContent.getText().toString();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    List<ListItem> mlist = null;
                    if (search.equals("yw_data")) {
                        Gson gson = new Gson();
                        String yw_data = PreferencesManager.getInstance().getYwDataList();
                        Type listType = new TypeToken<List<ListItem>>() {
                        }.getType();
                        mlist = gson.fromJson(yw_data, listType);

                    } else if (search.equals("kh_data")) {
                        Gson gson = new Gson();

                        String kh_data = PreferencesManager.getInstance().getDataList();
                        Type listType = new TypeToken<List<ListItem>>() {
                        }.getType();
                        mlist = gson.fromJson(kh_data, listType);

                    } else if (search.equals("name")) {
                        Gson gson = new Gson();

                        String name_data = PreferencesManager.getInstance().getNameList();
                        Type listType = new TypeToken<List<ListItem>>() {
                        }.getType();
                        mlist = gson.fromJson(name_data, listType);

                    }
                    // Any other search value loads no list, so the action is left unhandled and
                    // the shown rows stay as they are.
                    if (mlist == null) return false;
                    if(isUser){
                        for(int i=0;i<mlist.size();i++){
                            if(mlist.get(i).getId().equals(PreferencesManager.getInstance().getUserId()))
                                mlist.remove(i);
                        }
                    }
                    // The reloaded items keep what was selected before the search.
                    for (ListItem item : mlist) {
                        for (ListItem old : mAllList)
                            if (old.isSelected() && old.getId().equals(item.getId())) item.setSelected(true);
                    }
                    mAllList = mlist;
                    mList.clear();
                    if (keyWord != null && !keyWord.equals("")) {
                        for (int i = 0; i < mlist.size(); i++) {
                            if (mlist.get(i).getName().contains(keyWord))
                                mList.add(mlist.get(i));
                        }
                        adapterItem.notifyDataSetChanged();
                    } else {
                        mList.addAll(mlist);
                        adapterItem.notifyDataSetChanged();
                    }

                    return true;

                }
                return false;
            }
        });
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it finds an Activity, and returns
     * null if the chain ends without one. For example, a theme wrapper around an Activity yields
     * that Activity.
     */
    private static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Must be called before the dialog is first shown, since onCreate reads the flag only once.
     */
    public void setInputVisibility(boolean visibility) {
        this.inputVisibile = visibility;
    }

    /**
     * Before onCreate only the stored value is kept; afterwards the field is also updated at once.
     */
    public void setInputValue(String value) {
        this.mInputValue = value;
        if (etContent != null) etContent.setText(value);
    }

    /**
     * Has no effect before onCreate, and onCreate sets its own hint based on search, so call it
     * after the dialog is shown.
     */
    public void setInputHint(String hint) {
        if (etContent != null) etContent.setHint(hint);
    }

    /**
     * Needs onCreate to have run, since etContent is looked up there.
     */
    public String getInputValue() {
        return etContent.getText().toString();
    }

    /**
     * Needs onCreate to have run, since btnConfirm is looked up there.
     */
    public void showConfirmButton(boolean visible) {
        btnConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs onCreate to have run, since tvInputCaption is looked up there; it also makes the
     * caption visible.
     */
    public void setInputCaption(String caption) {
        tvInputCaption.setText(caption);
        tvInputCaption.setVisibility(View.VISIBLE);
    }

    /**
     * 按钮点击
     */
    public interface OnButtonClickListener {
        /**
         * Receives the selected items when confirm is tapped in multiple mode, or a one-item list
         * holding the typed text from the input button.
         */
        void onConfirmButtonClick(List<ListItem> lstSelect);
    }

    /**
     * 列表适配器
     *
     */
    public class ListItemAdapter extends ArrayAdapter<ListItem> {

        /**
         * The same list object the dialog holds in mList and hands to ArrayAdapter, so edits to
         * mList change the rows.
         */
        List<ListItem> mlist = null;
        Activity activity = null;

        boolean mIsMultiple=false;//是否多选
        @SuppressWarnings("unchecked")
        public ListItemAdapter(Activity activity, List<ListItem> list, ListView listView,boolean isUser,boolean isMultiple) {
            super(activity, 0, list);
            this.mlist = list;
            // The activity is instead taken from getContext() each time a row is drawn.
            this.activity = null;
            // Changes the shared list in place, so the removed entry is also gone from mList and
            // from the copy onCreate makes afterwards.
            if(isUser){
                for(int i=0;i<mlist.size();i++){
                    if(mlist.get(i).getId().equals(PreferencesManager.getInstance().getUserId()))
                        mlist.remove(i);
                }
            }
            this.mIsMultiple=isMultiple;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View localView = view;
            activity = (Activity) getContext();

            // A new row is inflated only when no view is being reused. The layout depends on
            // search, so all rows of one dialog share a layout.
            if (localView == null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                if (search.equals("yw_data")) {//外勤行业数据
                    localView = layoutInflater.inflate(R.layout.item_list_customer_dialog, null);
                } else {//其他
                    localView = layoutInflater.inflate(R.layout.item_list_search_dialog, null);
                }
            }

            RelativeLayout rl_head = (RelativeLayout) localView.findViewById(R.id.rl_head);
            TextView lblText = (TextView) localView.findViewById(R.id.lblText);
            ImageView chkSelect = (ImageView) localView.findViewById(R.id.chkSelect);
            //是否显示可多选列表
            chkSelect.setVisibility(isMultiple?View.VISIBLE:View.GONE);
            // The checkbox image follows the item's selected flag, so a refresh after a toggle
            // redraws it.
            chkSelect.setImageResource(getItem(position).isSelected()?R.mipmap.ui_common_checkbox_pressed:R.mipmap.ui_common_checkbox_normal);

            if (search.equals("name")) {//姓名单独布局
                final CircleImageView user_head = (CircleImageView) localView.findViewById(R.id.user_head);
                ImageView ivSex = (ImageView) localView.findViewById(R.id.ivSex);
                rl_head.setVisibility(View.VISIBLE);
                // Shows the work number, two spaces, then the name.
                lblText.setText(getItem(position).getWork_no() + "  " + getItem(position).getName());
                //用户头像
                if (!TextUtils.isEmpty(getItem(position).getUser_head())) {
                    // Picasso loads the avatar URL with the launcher icon as a placeholder; with
                    // no URL the launcher icon itself is shown.
                    Picasso.with(getContext()).load(getItem(position).getUser_head()).placeholder(R.mipmap.ic_launcher).into(user_head);
                } else {
                    Picasso.with(getContext()).load(R.mipmap.ic_launcher).into(user_head);
                }
                //性别
                ivSex.setImageResource(getItem(position).getSex().equals("女") ? R.mipmap.sexw : R.mipmap.sexm);
            } else if (search.equals("yw_data")) {///外勤行业数据特殊显示
                // The name is parsed with "|" as the separator. Parts 0, 1 and 2 are shown as
                // name, phone and branch.
                String parts[] = StringUtils.stringAnalytical(getItem(position).getName(), "|");
                TextView lblText1 = (TextView) localView.findViewById(R.id.lblText1);
                TextView lblText2 = (TextView) localView.findViewById(R.id.lblText2);

                lblText1.setVisibility(View.VISIBLE);
                lblText2.setVisibility(View.VISIBLE);
                // With fewer than three parts, the index error is caught and logged. Labels set
                // before the error keep their new text, and later ones keep whatever the reused
                // view held.
                try {
                    lblText.setText("姓名:  " + parts[0]);
                    lblText1.setText("电话:  " + parts[1]);
                    lblText2.setText("网点:  " + parts[2]);
                } catch (Exception e) {
                    Log.d("ListSelectDialog", e.toString());
                }
                Log.d("ListSelectDialog", Arrays.toString(parts));
            } else {
                // Other sources hide the avatar area and show only the name.
                rl_head.setVisibility(View.GONE);
                lblText.setText(getItem(position).getName());
            }
            return localView;
        }
    }
}
