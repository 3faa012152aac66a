/*
 * Shows CaseListEntity names in a ListView dialog 80% of the screen wide and forwards each row tap
 * to the AdapterView listener set with setItemClickListener. The input row is hidden in onCreate
 * whatever inputVisibile holds, yet its confirm button still wraps the typed text in a ListItem
 * for the OnButtonClickListener and closes the dialog. Input value, hint and caption set before
 * show() are stored in fields and applied in onCreate, and are pushed straight to the views once
 * they exist. The keyboard search action only records the keyword and hides the keyboard.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.CaseListEntity;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends Dialog implements View.OnClickListener {

    private Button cancelBtn;
    private Button confirmBtn;
    private EditText etContent;
    private Button btnConfirm;
    private TextView tvInputCaption;
    private RelativeLayout llInput;
    private String title = "";
    private AdapterView.OnItemClickListener itemClickListener;
    private String mKeyword = "";
    /**
     * Shared with the caller and handed straight to the ArrayAdapter.
     */
    private List<CaseListEntity> list;
    private boolean inputVisibile = false;//是否需要输入框
    /**
     * Shows the button bar and each row's check image.
     */
    private boolean isMultiple = false;


    Context context;//激活其他对话框必须
    int layoutRes;

    public ListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListDialog(Context context, int layoutResID) {
        super(context);
        this.context = context;
        this.layoutRes = layoutResID;
    }

    public ListDialog(Context context, int theme, int layoutResID) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutResID;
    }
    public ListDialog(Context context, String title, List<CaseListEntity> list, int layoutResID) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutResID;
        this.title = title;
        this.list = list;
    }

    /**
     * Uses layout_list, which must hold every view id that onCreate looks up.
     */
    public ListDialog(Context context, String title, List<CaseListEntity> list, boolean isMultiple) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list;
        this.title = title;
        this.list = list;
        this.isMultiple = isMultiple;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnButtonClickListener buttonClickListener;

    /**
     * 按钮点击监听接口
     */
    public interface OnButtonClickListener {
        void onConfirmButtonClick(List<ListItem> list);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        //得到事件传过来的listener
        buttonClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        ListView listView = (ListView) findViewById(R.id.lstItem);
        ListItemAdapter adapter = new ListItemAdapter((Activity) context, list, listView, isMultiple);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap is passed on with no null check, so setItemClickListener must be
                // called before any row can be tapped. Positions index the full list, hidden rows
                // included.
                itemClickListener.onItemClick(parent, view, position, id);
            }
        });
        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
        llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        if (!title.equals(""))
            ((TextView) findViewById(R.id.textViewTitle)).setText(title);

        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
//设置输入框是否显示
        llInput = (RelativeLayout) findViewById(R.id.llInput);
        // Hidden unconditionally; inputVisibile plays no part here.
        llInput.setVisibility(View.GONE);

        etContent = (EditText) findViewById(R.id.etContent);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        tvInputCaption = (TextView) findViewById(R.id.tvInputCaption);
        // Applies a caption stored by setInputCaption before the views existed.
        if (mInputCaption != null) {
            tvInputCaption.setText(mInputCaption);
            tvInputCaption.setVisibility(View.VISIBLE);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the typed text as one new, unselected ListItem, then closes the dialog
                // even without a listener.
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
        lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
        dialogWindow.setAttributes(lp);

        adapter.notifyDataSetChanged();
        etContent.setText(mInputValue);
        if (mInputHint != null) {
            etContent.setHint(mInputHint);
        }
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isComplete = false;
                switch (i) {
                    // Only the search action is consumed; the keyword is stored in mKeyword, but
                    // the list contents are not changed here.
                    case EditorInfo.IME_ACTION_SEARCH:
                        mKeyword = etContent.getText().toString();
                        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        isComplete = true;
                        break;
                }
                return isComplete;//如果要保持键盘不收起同样返回true
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    /**
     * Stores the flag only; onCreate hides the input row regardless.
     */
    public void setInputVisibility(boolean visibility) {
        inputVisibile = visibility;
    }

    private String mInputValue = "";
    private String mInputHint;
    private String mInputCaption;

    /**
     * 设置内容输入框内容
     *
     * @param inputValue
     */
    public void setInputValue(String inputValue) {
        // Kept for onCreate and, once the view exists, applied at once.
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
        // Stored so a hint set before show() is applied in onCreate after the input text is set.
        mInputHint = hint;
        if (etContent != null) {
            etContent.setHint(hint);
        }
    }

    public String getInputValue() {
        // Needs onCreate to have run, as does showConfirmButton; etContent and btnConfirm are null
        // before that.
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
        // Stored so a caption set before show() is applied in onCreate; setting one also makes the
        // caption view visible.
        mInputCaption = caption;
        if (tvInputCaption != null) {
            tvInputCaption.setText(caption);
            tvInputCaption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the caller's list directly, so changes to it show after notifyDataSetChanged. The
     * resource id 0 passed to ArrayAdapter is not used by this getView, which inflates
     * item_list_dialog itself.
     */
    public class ListItemAdapter extends ArrayAdapter<CaseListEntity> {


        List<CaseListEntity> mlist = null;
        Activity activity = null;
        boolean mIsMultiple = false;

        public ListItemAdapter(Activity activity, List<CaseListEntity> list, ListView listview, boolean isMultiple) {
            super(activity, 0, list);
            this.mlist = list;
            this.mIsMultiple = isMultiple;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            activity = (Activity) getContext();
            // A recycled row is reused and a new one is inflated only when none is given;
            // inflating with a null parent leaves the layout root's own layout parameters
            // unapplied.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_list_dialog, null);
            }
            TextView textViewName = (TextView) convertView.findViewById(R.id.lblText);
            textViewName.setText(getItem(position).getCase_name());
            // A row whose entity says not shown keeps its place but hides its name, so list
            // positions still match list indices. Visibility is set both ways because recycled
            // rows keep their last state.
            if(!getItem(position).getShow()){
                textViewName.setVisibility(View.GONE);
            }else {
                textViewName.setVisibility(View.VISIBLE);
            }

            ImageView ivCheck = (ImageView) convertView.findViewById(R.id.chkSelect);
            // Reads the dialog's isMultiple rather than the adapter's mIsMultiple.
            ivCheck.setVisibility(isMultiple ? View.VISIBLE : View.GONE);

            return convertView;
        }
    }
}
