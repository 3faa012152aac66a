/*
 * A dialog that shows a list of ListItem rows, with an optional multi-select mode and an optional
 * text input row. The constructors only store the title, list, layout and flags. onCreate builds
 * the views and wraps the caller's own list in the adapter, so selection toggles and search
 * results change that list object in place. The input row either returns the typed text as one
 * ListItem, or filters a list of appraisers parsed from PreferencesManager, depending on the
 * confirm button's label. setInputVisibility and setInputValue may be called before the dialog is
 * shown; the setters that touch views directly work only after onCreate has run.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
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
import com.welnerix.appraisal_assistant.main.survey.entity.biz_performance_Entity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import java.util.ArrayList;
import java.util.List;

public class ListObjectSelectDialog extends Dialog implements View.OnClickListener {
    Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private OnButtonClickListener buttonClickListener;
    private Button confirmBtn;
    private Button cancelBtn;
    private String title = "";
    int layoutRes;
    private List<ListItem> list;
    private EditText etContent;
    private Button btnConfirm;
    /**
     * Last search text, read from etContent on each search; null or empty means the whole stored
     * list is shown.
     */
    private String mKeyword = "";
    /**
     * Read only in onCreate, so it affects the dialog only if set before the dialog is first
     * shown.
     */
    private boolean inputVisibile = false;
    /**
     * Decides both what an item tap does and whether the confirm/cancel button bar is visible.
     */
    private boolean isMultiple = false;
    private RelativeLayout llInput;
    private boolean isNumVisibility = false;
/**
 * Keeps a value set before onCreate so it can be copied into etContent once the views exist.
 */
private String mInputValue = "";
    private TextView tvInputCaption;

    public ListObjectSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListObjectSelectDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ListObjectSelectDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    /**
     * The given layout must contain every view id that onCreate looks up, because each result is
     * used without a null check.
     */
    public ListObjectSelectDialog(Context context,String title, List<ListItem> list, int layoutRes) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
        this.title = title;
        this.list = list;
    }

    /**
     * Uses layout_list, which is expected to supply the list, button bar, input row and title
     * views.
     */
    public ListObjectSelectDialog(Context context,String title, List<ListItem> list, boolean isMultiple) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple = isMultiple;
    }

    public ListObjectSelectDialog(Context context,String title, List<ListItem> list, boolean isMultiple, boolean isNumVisibility) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple = isMultiple;
        this.isNumVisibility = isNumVisibility;
    }
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onConfirmButtonClick(List<ListItem> result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context must be an Activity, since it is cast to Activity here and again when sizing
        // the window.
        setContentView(layoutRes);
        ListView lstItem = (ListView)findViewById(R.id.lstItem);
         // The adapter wraps the same list object the caller passed in, so in-place changes to
         // list appear after notifyDataSetChanged.
         ListItemAdapter adapterItem = new ListItemAdapter((Activity)this.context,list,lstItem, isNumVisibility);

        lstItem.setAdapter(adapterItem);

        lstItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In single mode the tap goes straight to the listener set through
                // setItemClickListener, and the dialog stays open.
                if (!isMultiple) {
                itemClickListener.onItemClick(parent, view, position, id);
                } else {
                    for (ListItem li : list) {
                        // Matching is by id, not by position, so every item sharing the tapped id
                        // flips together. For example, if two items both have id "3", tapping
                        // either one toggles both.
                        if (li.getId().equals(adapterItem.getItem(position).getId())) {
                            li.setSelected(!li.isSelected());
                            }
                    }
                    // Redraws the rows so each check image reflects the new selected state.
                    adapterItem.notifyDataSetChanged();
                }
            }
        });

        LinearLayout llButton = (LinearLayout)findViewById(R.id.llButton);
        // The button bar is shown only in multiple mode, so confirm_btn can only be tapped there.
        llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        // An empty title leaves whatever text the layout gives the title view.
        if (!title.equals("")) {
            TextView tv = (TextView)findViewById(R.id.textViewTitle);
            tv.setText(title);
        }
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    // Gathers selected items in list order; if nothing is selected the listener
                    // receives an empty list. This handler does not dismiss the dialog.
                    List<ListItem> selectedList = new ArrayList<>();
                    for (ListItem li : list) {
                        if (li.isSelected()) {
                            selectedList.add(li);
                        }
                    }
                    buttonClickListener.onConfirmButtonClick(selectedList);
                }
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListObjectSelectDialog.this.dismiss();
            }
        });

        llInput = (RelativeLayout)findViewById(R.id.llInput);
        // Visibility is fixed from the flag at creation time; later calls to setInputVisibility do
        // not change it.
        llInput.setVisibility(inputVisibile ? View.VISIBLE : View.GONE);
        etContent = (EditText)findViewById(R.id.etContent);
        btnConfirm = (Button)findViewById(R.id.btnConfirm);
tvInputCaption = (TextView)findViewById(R.id.tvInputCaption);
        // The handler is picked from the label btnConfirm has when onCreate runs. If the label is
        // later changed through setConfirmButton, a tap runs the search through the IME handler
        // below, which re-reads the label each time.
        if (btnConfirm.getText().toString().equals("确定")) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!btnConfirm.getText().toString().equals("确定")) {
                        etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        return;
                    }
                    // The typed text becomes one ListItem, used as both of its first two
                    // constructor values, with selected set to false.
                    String content = etContent.getText().toString();
                    if (buttonClickListener != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        List<ListItem> selectedList = new ArrayList<>();
                        selectedList.add(new ListItem(content, content, false));

                        buttonClickListener.onConfirmButtonClick(selectedList);
                    }
                    // Dismisses whether or not a listener is set.
                    ListObjectSelectDialog.this.dismiss();
                }
            });
        } else {
            // Taken only when the layout's own button label differs from the default, so this
            // handler runs the search directly.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mKeyword = etContent.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    List<ListItem> mlist = new ArrayList<>();
                    Gson gson = new Gson();

                    // Every tap re-parses the stored JSON. Each appraiser becomes a ListItem whose
                    // name and remark carry fixed text prefixes.
                    List<biz_performance_Entity.AppraiserDTO> appraisers = gson.fromJson(PreferencesManager.getInstance().getSearchList(), new TypeToken<List<biz_performance_Entity.AppraiserDTO>>() {
                    }.getType());
                    for (biz_performance_Entity.AppraiserDTO appraiser :appraisers) {
                        mlist.add(new ListItem(appraiser.getUser_id()+"", "估价师:"+appraiser.getUser_name(), "注册号:" + appraiser.getFile_no(), appraiser.getFile_name(), appraiser.getFile_no(),appraiser.getPg_type_id()));
                    }
                    // Clears the caller's list in place, so earlier entries and their selection
                    // flags are replaced by the search result.
                    list.clear();
                    if (mKeyword == null || mKeyword.equals("")) {
                        list.addAll(mlist);
                        adapterItem.notifyDataSetChanged();
                    } else {
                        //for循环遍历list
                        for (int i = 0; i < mlist.size(); i++) {
                            // Matches a case-sensitive substring of the prefixed name, or of the
                            // file number once the remark's prefix is stripped. The single |
                            // evaluates both sides but gives the same result as ||. For example,
                            // keyword "12" matches an item whose file number is "A123".
                            if (mlist.get(i).getName().contains(mKeyword) | mlist.get(i).getRemark().replace("注册号:", "").contains(mKeyword)) {
                                list.add(new ListItem(mlist.get(i).getId() + "", mlist.get(i).getName(),mlist.get(i).getRemark(),mlist.get(i).getFile_name(),mlist.get(i).getFile_no(),mlist.get(i).getPg_type_id()));
                            }
                        }

                        adapterItem.notifyDataSetChanged();
                    }
                }
            });
        }
        Window dialogWindow = getWindow();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

        adapterItem.notifyDataSetChanged();
        // Applies any value stored through setInputValue before the views existed.
        etContent.setText(mInputValue);
        // Handles the keyboard's search key, and also the call made from the button handler when
        // setConfirmButton has changed the label.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = etContent.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Under the default label the search key only hides the keyboard; no filtering
                    // happens.
                    if(btnConfirm.getText().toString().trim().equals("确定")){
                    }else{
                        List<ListItem> mlist = new ArrayList<>();
                        Gson gson = new Gson();

                        List<biz_performance_Entity.AppraiserDTO> appraisers = gson.fromJson(PreferencesManager.getInstance().getSearchList(), new TypeToken<List<biz_performance_Entity.AppraiserDTO>>() {
                        }.getType());
                        for (biz_performance_Entity.AppraiserDTO appraiser :appraisers) {
                            mlist.add(new ListItem(appraiser.getUser_id()+"", "估价师:"+appraiser.getUser_name(), "注册号:" + appraiser.getFile_no(), appraiser.getFile_name(), appraiser.getFile_no(),appraiser.getPg_type_id()));
                        }
                        list.clear();
                        if (mKeyword == null || mKeyword.equals("")) {
                            list.addAll(mlist);
                            adapterItem.notifyDataSetChanged();
                        } else {
                            //for循环遍历list
                            for (int i = 0; i < mlist.size(); i++) {
                                if (mlist.get(i).getName().contains(mKeyword) | mlist.get(i).getRemark().replace("注册号:", "").contains(mKeyword)) {
                                    list.add(new ListItem(mlist.get(i).getId() + "", mlist.get(i).getName(),mlist.get(i).getRemark(),mlist.get(i).getFile_name(),mlist.get(i).getFile_no(),mlist.get(i).getPg_type_id()));
                                }
                            }
                            adapterItem.notifyDataSetChanged();
                        }
                    }
                    // Returning true for the search action consumes it; any other action returns
                    // false and gets the editor's default handling.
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
     * The adapter's isNumVisibility field is set in the constructor but not read in getView.
     */
    public class ListItemAdapter extends ArrayAdapter<ListItem> {
        List<ListItem> list = null;
         Activity activity = null;
         boolean mIsMultiple = false;
         boolean isNumVisibility = false;

        public ListItemAdapter(Activity activity,List<ListItem> items,ListView view, boolean isNumVisibility) {
            super(activity, 0,items);
            // Copies the dialog's isMultiple at construction rather than the constructor argument,
            // so the check image follows the dialog's mode.
            mIsMultiple = isMultiple;
            this.isNumVisibility = isNumVisibility;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            activity = (Activity)getContext();
            if (convertView == null) {
                // 如果没有，则进行加载
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflates only when there is no recycled view, so every field below must be set
                // on each call to overwrite values left from an earlier row.
                convertView = inflater.inflate(R.layout.item_dialog_object, null);
            }

            CaptionTextView cvUse = (CaptionTextView)convertView.findViewById(R.id.cvUse);

            TextView tvAddress = (TextView) convertView.findViewById(R.id.cvAddress);

            tvAddress.setText(getItem(position).getName());
            // The caption index is 1-based: position 0 shows 1 after the fixed caption text.
            cvUse.setCaption("评估对象"+(position +1)+":");
            cvUse.setValue(getItem(position).getCode());
            // In multiple mode the check image shows whether the row is selected.
            ImageView chkSelect = (ImageView) convertView.findViewById(R.id.chkSelect);
            chkSelect.setVisibility(mIsMultiple ? View.VISIBLE : View.GONE);
            chkSelect.setImageResource(getItem(position).isSelected() ? R.mipmap.ui_common_checkbox_pressed : R.mipmap.ui_common_checkbox_normal);

            return convertView;
        }

    }
    public void setInputVisibility(boolean visible) {
        this.inputVisibile = visible;
    }

    /**
     * Safe to call before or after onCreate: before, the value is applied at the end of onCreate;
     * after, it goes straight into etContent.
     */
    public void setInputValue(String value) {
        this.mInputValue = value;
        if (etContent != null) {
            etContent.setText(value);
        }
    }

    /**
     * Has an effect only after onCreate; before that etContent is null and the hint is dropped.
     */
    public void setInputHint(String hint) {
        if (etContent != null) {
            etContent.setHint(hint);
        }
    }

    /**
     * Valid only after onCreate, since etContent is assigned there.
     */
    public String getInputValue() {
        return etContent.getText().toString();
    }

    /**
     * Allows digits with a decimal point; it needs etContent, so it must be called after onCreate.
     */
    public  void setNumValue() {
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

/**
 * Needs btnConfirm, so it must be called after onCreate.
 */
public void showConfirmButton(boolean visible) {
    btnConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
}

    /**
     * Valid only after onCreate. The confirm handler reads this label on each tap.
     */
    public void setConfirmButton() {
        btnConfirm.setText("搜索");
    }

    /**
     * Needs tvInputCaption, so it must be called after onCreate; it also makes the caption
     * visible.
     */
    public void setInputCaption(String caption) {
        tvInputCaption.setText(caption);
        tvInputCaption.setVisibility(View.VISIBLE);
    }
}
