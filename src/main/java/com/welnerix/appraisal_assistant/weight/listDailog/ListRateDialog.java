/*
 * A dialog that lists ListItem rows in a RecyclerView, where each row has min and max EditText
 * fields filled from the item's id and name. When the adapter binds a row it registers that row's
 * min field in a shared list, ordered by layout position. The confirm button reads the current
 * text of those registered fields and either shows a toast on the first empty one, or passes one
 * new ListItem per field to the button listener. Rows are registered only after they have been
 * bound, so onCreate must have run and the rows must have been laid out before confirm collects
 * anything.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListRateDialog extends Dialog {

    Context context;
    private OnItemLongClickListener itemLongClickListener;
    private OnButtonClickListener buttonClickListener;
    private Button confirmBtn;
    private String title = "";
    int layoutRes;
    private String keyWord = "";
    /**
     * Starts empty, so the single-argument constructors produce a dialog with no rows.
     */
    private List<ListItem> mList = new ArrayList<>();
    private EditText maxEditValue;
    private EditText minEditValue;
    /**
     * Min-value EditTexts of the rows bound so far, ordered by layout position. The adapter's
     * convert method fills it, and the confirm handler reads it.
     */
    private ArrayList<EditText> list = new ArrayList<>();
    private boolean inputVisibile = false;
    private int count = 1;
    private String value = "";
    private boolean isMultiple = false;
    String edit_value = "";
    private ListItemAdapter adapterItem;
    public ListRateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ListRateDialog(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ListRateDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public ListRateDialog(Context context, String title, List<ListItem> mList, int layoutRes) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutRes;
        this.title = title;
        this.mList = mList;
    }

    public ListRateDialog(Context context, String title, List<ListItem> mList, boolean isMultiple) {
        super(context, R.style.dialogStyle);
        this.context = context;
        // layout_rate_dialog is expected to provide lstItem, llButton, textViewTitle, confirm_btn
        // and cancel_btn.
        this.layoutRes = R.layout.layout_rate_dialog;
        this.title = title;
        this.mList = mList;
        this.isMultiple = isMultiple;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface OnButtonClickListener {
        void onConfirmButtonClick(List<ListItem> result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(layoutRes);

        RecyclerView lstItem = this.findViewById(R.id.lstItem);

        // The context must be an Activity, since it is cast here, for the layout manager, and for
        // the display size.
        adapterItem = new ListItemAdapter((Activity) context, mList, lstItem,isMultiple);

        lstItem.setLayoutManager(new LinearLayoutManager((Activity) context, LinearLayoutManager.VERTICAL, false));

        // Turning off nested scrolling stops the list from taking scroll gestures from an
        // enclosing scrolling parent.
        lstItem.setNestedScrollingEnabled(false);
        lstItem.setAdapter(adapterItem);

        LinearLayout llButton = (LinearLayout) findViewById(R.id.llButton);
        // The confirm/cancel bar is shown only in multiple mode.
        llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
        if (!title.equals("")) {
            TextView tv = findViewById(R.id.textViewTitle);
            tv.setText(title);
        }

        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    List<ListItem> result = new ArrayList<>();
                    result.clear();

                    // Walks the registered min fields in order. The first empty one shows a toast
                    // and returns without calling the listener, so the dialog stays open for
                    // correction.
                    for (int i =0;i<list.size();i++) {
                        String inputValue = list.get(i).getText().toString();
                        if (TextUtils.isEmpty(inputValue)) {
                            ToastUtil.showShortToast("选项内容不能为空");
                            return;
                        }
                        // Each value gets a per-mille sign appended and is paired with a fixed
                        // "100%". For example, typing "5" yields "5‰".
                        result.add(new ListItem(inputValue + "‰", "100%"));
                    }

                    buttonClickListener.onConfirmButtonClick(result);
                }
            }
        });

        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListRateDialog.this.dismiss();
            }
        });

        Window dialogWindow = getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

        adapterItem.notifyDataSetChanged();
    }

    public class ListItemAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
        List<ListItem> mlist = null;
        Activity activity = null;
        boolean mIsMultiple = false;

        public ListItemAdapter(Activity activity,  List<ListItem> items,RecyclerView view, boolean isMultiple) {
            super(R.layout.item_input_list_dialog,items);
            this.mlist = items;
            this.mIsMultiple = isMultiple;
        }

        @Override
        protected void convert(BaseViewHolder helper, ListItem item) {
            // These fields always point at the views of the row bound most recently.
            minEditValue = helper.getView(R.id.edMin);
            maxEditValue = helper.getView(R.id.edMax);
            // StringUtils.getString is applied to the id and name before they are shown in the two
            // fields.
            minEditValue.setText(StringUtils.getString(item.getId()));
            maxEditValue.setText(StringUtils.getString(item.getName()));
            // Removing the view first keeps each EditText in the list only once when a recycled
            // holder is rebound to another position.
            list.remove(minEditValue);
            // The index is clamped to the list size so insertion never goes out of range. For
            // example, with one field registered, a row bound at position 3 is inserted at index
            // 1.
            list.add(Math.min(helper.getLayoutPosition(), list.size()), minEditValue);
        }
    }

    public void setInputVisibility(boolean visible) {
        this.inputVisibile = visible;
    }
}
