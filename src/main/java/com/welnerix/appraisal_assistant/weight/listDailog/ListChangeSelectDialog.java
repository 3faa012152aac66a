/*
 * Shows a list of ListItem rows in a RecyclerView inside a dialog 80% of the screen wide, and lets
 * the user pick, add, rename, delete and search them. onCreate wires every handler and reads the
 * flags, so flags such as inputVisibile must be set before the dialog is first shown, while
 * setInputValue also works afterwards. Selection state lives on the ListItem objects in mList, and
 * the confirm button walks mList and hands the selected ones to the OnButtonClickListener. Add and
 * edit run through changeList, a second AlertDialog that writes into mList and then refreshes the
 * adapter, whose rows are either mList itself or a filtered copy made by the search action.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list dialog whose items can be selected, added, edited, deleted and filtered. The list passed
 * in is modified directly, so the caller sees every change; a search only filters the rows shown.
 * The context must be an Activity, because onCreate casts it to one.
 */
public class ListChangeSelectDialog extends Dialog implements View.OnClickListener {

    private Button cancelBtn;
    private Button confirmBtn;
    private EditText etContent;
    private Button btnConfirm;
    private TextView tvInputCaption;
    private RelativeLayout llInput;
    private TextView textViewName;
    private String title = "";
    private com.chad.library.adapter.base.listener.OnItemLongClickListener itemLongClickListener;
    /**
     * Last text submitted with the keyboard's search action; an empty value shows every item
     * again.
     */
    private String keyWord = "";
    /**
     * The list-taking constructors replace this with the caller's list; the other constructors
     * keep this empty list.
     */
    private List<ListItem> mList = new ArrayList<>();
    private boolean inputVisibile = false;//是否需要输入框
    /**
     * Also makes the id field appear in the add and edit dialog, where the user then types the id
     * instead of having one assigned.
     */
    private boolean isShow = false;//是否显示id
    /**
     * With isMultiple on, true lets a tap toggle any number of items and false makes a tap select
     * only that item; it also picks the titles of the add and edit dialogs.
     */
    private boolean isSelectMore = false;//是否多选
    /**
     * Turns on tap selection, the row checkboxes and the button bar.
     */
    private boolean isMultiple = false;
    private ListItemAdapter adapterItem;
    Context context;//激活其他对话框必须
    int layoutRes;
    /**
     * Kept so a value set before onCreate is put into etContent once the view exists.
     */
    private String mInputValue = "";
    public ListChangeSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListChangeSelectDialog(Context context, int layoutResID) {
        super(context);
        this.context = context;
        this.layoutRes = layoutResID;
    }

    public ListChangeSelectDialog(Context context, int theme, int layoutResID) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutResID;
    }
    public ListChangeSelectDialog(Context context, String title, List<ListItem> list, int layoutResID) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutResID;
        this.title = title;
        this.mList = list;
    }

    /**
     * Uses layout_list_dialog, which, like any layout passed to the other constructors, must hold
     * every view id onCreate looks up.
     */
    public ListChangeSelectDialog(Context context, String title, List<ListItem> list, boolean isMultiple, boolean isSelectMore, boolean isShow) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list_dialog;
        this.title = title;
        this.mList = list;
        this.isMultiple = isMultiple;
        this.isSelectMore = isSelectMore;
        this.isShow = isShow;
    }

    public void setOnItemLongClickListener(com.chad.library.adapter.base.listener.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    private com.welnerix.appraisal_assistant.weight.listDailog.ListChangeSelectDialog.OnButtonClickListener buttonClickListener;

    /**
     * 按钮点击监听接口
     */
    public interface OnButtonClickListener {
        void onConfirmButtonClick(List<ListItem> list);
    }

    public void setOnButtonClickListener(com.welnerix.appraisal_assistant.weight.listDailog.ListChangeSelectDialog.OnButtonClickListener listener) {
        //得到事件传过来的listener
        buttonClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        RecyclerView listView = (RecyclerView) findViewById(R.id.lstItem);
        // The adapter gets the same list object, so at first its rows are mList itself; a search
        // may later swap in a filtered list.
        adapterItem = new ListItemAdapter((Activity) context, mList, listView, isMultiple);
        listView.setLayoutManager(new LinearLayoutManager((Activity) context, RecyclerView.VERTICAL, false));
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapterItem);
        adapterItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing unless isMultiple is set. Items are matched by item_id rather
                // than by position, because after a search the position indexes the filtered rows,
                // not mList; every item sharing that id changes together. With ids 1, 2, 3 and 2
                // selected, tapping 3 leaves only 3 selected in single mode, and gives 2 and 3 in
                // multi mode.
                if (isMultiple) {
                    if (isSelectMore) {
                        for (ListItem listItem : mList) {
                            if (listItem.getItem_id() == adapterItem.getItem(position).getItem_id()) {
                                listItem.setSelected(!listItem.isSelected());
                            }
                        }
                    } else {
                        for (ListItem listItem : mList) {
                            if (listItem.getItem_id() == adapterItem.getItem(position).getItem_id()) {
                                listItem.setSelected(true);
                            } else {
                                listItem.setSelected(false);
                            }
                        }
                    }
                    adapterItem.notifyDataSetChanged();
                }
            }
        });
        adapterItem.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press opens the edit dialog for the tapped row's item whatever isMultiple
                // is; returning true keeps the press from also counting as a tap.
                if (isSelectMore) {
                    changeList(adapterItem.getItem(position), "edit", "修改控件属性");
                } else {
                    changeList(adapterItem.getItem(position), "edit", "修改因素");
                }

                return true;
            }
        });
        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
        llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        if (!title.equals(""))
            ((TextView) findViewById(R.id.textViewTitle)).setText(title);
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过接口的方式回调返回选中的项
                if (buttonClickListener != null) {
                    // Collects from mList, not from the shown rows, so items selected before a
                    // search narrowed the list are still returned. The dialog stays open after
                    // this callback.
                    List<ListItem> result = new ArrayList<>();
                    for (ListItem listItem : mList) {
                        if (listItem.isSelected()) {
                            result.add(listItem);
                        }
                    }
                    buttonClickListener.onConfirmButtonClick(result);
                }

            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectMore) {
                    changeList(null, "add", "增加控件属性");
                } else {
                    changeList(null, "add", "增加因素");
                }

            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes every selected item. The index steps back after each removal because the
                // next item shifts into the freed slot: with selected items at 1 and 2, removing
                // index 1 moves the other to index 1, and i-- makes the loop check it again.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelected()) {
                        mList.remove(i);
                        i--;
                        // Rows shown by a search are a separate list; the removed item leaves it too.
                        adapterItem.getData().retainAll(mList);
                        adapterItem.notifyDataSetChanged();
                    }
                }
            }
        });
//设置输入框是否显示
        llInput = (RelativeLayout) findViewById(R.id.llInput);
        // inputVisibile is read only here, so setInputVisibility has no effect once the dialog has
        // been created.
        llInput.setVisibility(inputVisibile ? View.VISIBLE : View.GONE);

        etContent = (EditText) findViewById(R.id.etContent);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        tvInputCaption = (TextView) findViewById(R.id.tvInputCaption);

        btnConfirm.setText("确定");
        etContent.setHint("请输入内容");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text goes out as a single new, unselected ListItem built from it, and
                // the dialog closes whether or not a listener is set.
                String text = etContent.getText().toString();
                if (buttonClickListener != null) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    List<ListItem> selectedItems = new ArrayList<>();
                    selectedItems.add(new ListItem(text, text, false));
                    buttonClickListener.onConfirmButtonClick(selectedItems);
                }

                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080-pixel-wide display gives a dialog 864 pixels wide; the cast drops
        // any fraction.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
        dialogWindow.setAttributes(lp);

        adapterItem.notifyDataSetChanged();
        // Applies a value given to setInputValue before the view existed.
        etContent.setText(mInputValue);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isComplete = false;
                switch (i) {
                    // Only the search action is handled and returns true; other actions return
                    // false so their default handling still runs.
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyWord = etContent.getText().toString();
                        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        isComplete = true;
                        // Only the rows shown are filtered; mList, the caller's list, keeps every item.
                        List<ListItem> shownItems = new ArrayList<>();
                        if (keyWord == null || keyWord.equals("")) {
                            // An empty keyword puts mList itself back as the adapter data, so
                            // later adds show in the rows directly again.
                            adapterItem.setNewData(mList);
                        } else {
                            // Matching is a plain, case-sensitive substring test on the name.
                            for (int m = 0; m < mList.size(); m++) {
                                if (mList.get(m).getName().contains(keyWord)) {
                                    shownItems.add(mList.get(m));
                                }
                            }
                            adapterItem.setNewData(shownItems);
                        }
                        break;
                }
                return isComplete;//如果要保持键盘不收起同样返回true
            }
        });
    }


    /**
     * Opens a second dialog for naming an item. For "add", listItem may be null and a new item is
     * appended to mList; for "edit", listItem must be non-null and is changed in place. title
     * becomes the dialog heading.
     */
    public void changeList(com.welnerix.appraisal_assistant.weight.listDailog.ListItem listItem, String type, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogStyle);
        AlertDialog editDialog = builder.create();
        editDialog.setCanceledOnTouchOutside(false);
        // show() comes before the window content is replaced because the AlertDialog sets up its
        // own content when first shown; FLAG_ALT_FOCUSABLE_IM is cleared so the EditTexts can
        // bring up the soft keyboard.
        editDialog.show();
        Window window = editDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        ((TextView) window.findViewById(R.id.tvTitle)).setText(title);
        EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        EditText edId = (EditText) window.findViewById(R.id.edId);
        if (isShow) {
            edId.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            edId.setVisibility(View.VISIBLE);
        } else {
            edId.setVisibility(View.GONE);
        }
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        // Edit pre-fills both fields from the item, turning the id into text by string
        // concatenation.
        if (type.equals("edit")) {
            editResult.setText(listItem.getName());
            edId.setText(listItem.getItem_id() + "");
        }

        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        ((TextView) window.findViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name must be non-empty; when the id field is shown it must also be non-empty
                // and parse as an int, so input such as 1.5, or a number past the int range, is
                // refused and the dialog stays open.
                if (TextUtils.isEmpty(editResult.getText().toString())) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edId.getText().toString()) & edId.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                if (edId.getVisibility() == View.VISIBLE) {
                    try {
                        Integer.parseInt(edId.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShortToast("id必须为整数");
                        return;
                    }
                    // A new item whose id equals any id already in mList is refused.
                    if (type.equals("add")) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getItem_id() == Integer.parseInt(edId.getText().toString())) {
                                ToastUtil.showShortToast("id已存在");
                                return;

                            }
                        }
                        mList.add(new ListItem(Integer.parseInt(edId.getText().toString()), editResult.getText().toString(), false));
                    } else {
                        // The shared item changes in place, so the new name shows both in mList
                        // and in any filtered rows that hold it.
                        listItem.setName(editResult.getText().toString());
                        listItem.setItem_id(Integer.parseInt(edId.getText().toString()));
                    }

                } else {
                    if (type.equals("add")) {
                        // Without a typed id, a new item gets the last item's id plus one, or 1
                        // for an empty list. With ids 3, 7, 5 the new id is 6, because only the
                        // last item is read.
                        int newId = mList.isEmpty() ? 1 : mList.get(mList.size() - 1).getItem_id() + 1;
                        mList.add(new ListItem(newId, editResult.getText().toString(), false));
                    } else {
                        listItem.setName(editResult.getText().toString());

                    }
                }
                InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(editDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                editDialog.dismiss();
                // An added item is appended to mList only; if a search has set a filtered list as
                // the adapter data, it is not among the rows until a new or empty search rebuilds
                // them.
                adapterItem.notifyDataSetChanged();
            }
        });
        ((TextView) window.findViewById(R.id.tvcancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(editDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                editDialog.dismiss();
            }
        });

    }

    /**
     * Follows the chain of ContextWrapper base contexts until it reaches an Activity; returns null
     * for a null context or when the chain ends without one.
     */
    private static Activity scanForActivity(Context context) {
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    public void setInputVisibility(boolean visibility) {
        inputVisibile = visibility;
    }

    /**
     * 设置内容输入框内容
     *
     * @param inputValue
     */
    public void setInputValue(String inputValue) {
        // The value is kept for onCreate and, if the view already exists, shown at once, so this
        // works before or after show().
        mInputValue = inputValue;
        if (etContent != null) {
            etContent.setText(inputValue);
        }
    }

    /**
     * 设置输入框提示信息
     *
     * @param hint 提示文字
     */
    public void setInputHint(String hint) {
        // A hint passed before onCreate is not kept, and onCreate sets its own hint, so only calls
        // made after the dialog is created take effect.
        if (etContent != null) {
            etContent.setHint(hint);
        }
    }

    public String getInputValue() {
        // Reads the view directly, so this, showConfirmButton and setInputCaption need onCreate to
        // have run; the view fields are null before that.
        return etContent.getText().toString();
    }

    public void showConfirmButton(boolean visibility) {
        btnConfirm.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置左侧输入框说明文字
     *
     * @param caption
     */
    public void setInputCaption(String caption) {
        tvInputCaption.setText(caption);
        tvInputCaption.setVisibility(View.VISIBLE);
    }

    /**
     * Binds each ListItem row. As an inner class it reads the dialog's isMultiple and isShow
     * directly, and every bind stores its name view in the dialog's textViewName field.
     */
    public class ListItemAdapter extends BaseQuickAdapter<com.welnerix.appraisal_assistant.weight.listDailog.ListItem, BaseViewHolder> {


        List<ListItem> mlist = null;
        Activity activity = null;
        boolean mIsMultiple = false;

        public ListItemAdapter(Activity activity, List<ListItem> list, RecyclerView listview, boolean isMultiple) {
            super(R.layout.item_change_list_dialog, list);
            this.mlist = list;
            this.mIsMultiple = isMultiple;
        }


        @Override
        protected void convert(BaseViewHolder helper, com.welnerix.appraisal_assistant.weight.listDailog.ListItem item) {
            textViewName = helper.getView(R.id.lblText);
            CheckBox checkBox = helper.getView(R.id.chkSelect);
            TextView tvId = helper.getView(R.id.tvId);
            // The checkbox takes its state from the item on every bind, so selection changes show
            // only after notifyDataSetChanged, which the tap handler calls.
            checkBox.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.isSelected());
            tvId.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvId.setText(StringUtils.getString(item.getItem_id() + ""));
            textViewName.setText(StringUtils.getString(item.getName()));
        }
    }

}
