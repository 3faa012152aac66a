/*
 * Shows an Android dialog with a list of items and up to ten min–max range rows. The rows are
 * pre-filled from the item names, and the user can add or remove rows. When confirm is tapped, the
 * row bounds are joined into one comma-separated string and passed, with the open row count, to
 * the registered OnButtonClickListener. The count field is shared by every button handler.
 * onCreate sets it from the list size, add and delete change it, and confirm reads it to decide
 * how many fields to join. None of this wiring exists until the dialog is shown and onCreate has
 * run; only the listener reference is read later, at click time.
 */
package com.welnerix.appraisal_assistant.weight.listDailog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * The dialog keeps all its state in instance fields. Because the click handlers and text watchers
 * are anonymous classes created in onCreate, they read and change count, value and the row layouts
 * directly.
 */
public class ListInputDialog extends Dialog {
    /**
     * onCreate casts this to Activity for the adapter, the layout manager and the window size, so
     * it must be an Activity or showing the dialog throws ClassCastException.
     */
    Context context;
    private String title = "";
    private String keyWord = "";
    /**
     * Holds the caller's list object itself. The adapter gets the same reference, and onCreate
     * reads its size and item names once to fill the range rows.
     */
    private List<ListItem> mList = new ArrayList<>();
    private OnButtonClickListener buttonClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private ListItemAdapter adapterItem;
    /**
     * This is the layout resource inflated in onCreate. It stays 0 when the one-argument
     * constructor is used, and whichever layout is given must contain every view id that onCreate
     * looks up.
     */
    int layoutRes;
    private boolean inputVisibile = false;

    private EditText minEditValue;
    private EditText maxEditValue;
    /**
     * This is the number of range rows currently in use. The initial 1 is overwritten in onCreate
     * by the list size, and only rows 1 to count are read on confirm. The add handler raises it
     * and the delete handlers lower it.
     */
    private int count = 1;
    /**
     * A row's visibility is the open/closed flag the add handler tests: it only opens row N when
     * row N is GONE.
     */
    private LinearLayout llInput1, llInput2, llInput3, llInput4, llInput5, llInput6, llInput7, llInput8, llInput9, llInput10;
    private Button confirmBtn;
    /**
     * Assigned only in the confirm handler and kept between clicks. When count matches none of the
     * branches (0 or above 10), the listener receives whatever string was built last, initially
     * "".
     */
    private String value = "";
    /**
     * Shows the llButton area and makes an item click refresh the whole list. It is also passed
     * into the adapter.
     */
    private boolean isMultiple = false;

    /**
     * Sets only the context. layoutRes stays 0, the title stays empty and the list starts empty.
     */
    public ListInputDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Uses the platform default dialog theme with the given layout and no items.
     */
    public ListInputDialog(Context context, int layoutResID) {
        super(context);
        this.context = context;
        this.layoutRes = layoutResID;
    }

    /**
     * Same as the two-argument form, but with an explicit theme.
     */
    public ListInputDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutResID;
    }

    /**
     * Uses the app's dialogStyle theme and a caller-supplied layout. The title must not be null,
     * because onCreate calls equals on it.
     */
    public ListInputDialog(Context context, String title, List<ListItem> itemList, int layoutResID) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = layoutResID;
        this.title = title;
        this.mList = itemList;
    }

    /**
     * Uses the built-in list-input layout and dialogStyle. isMultiple is fixed here and cannot be
     * changed later.
     */
    public ListInputDialog(Context context, String title, List<ListItem> itemList, boolean isMultiple) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.layoutRes = R.layout.layout_list_input_dialog;
        this.title = title;
        this.mList = itemList;
        this.isMultiple = isMultiple;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    //设置监听事件
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        // The reference is only read when confirm is tapped, so it can be set before or after
        // show. If it is still null at that moment, confirm does nothing at all, not even dismiss.
        this.buttonClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole view tree, adapter and handlers are built here, on first show. Views looked up
        // before this point do not exist yet.
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);     //设置Dialog布局
        RecyclerView lstItem = (RecyclerView) findViewById(R.id.lstItem);
        // The adapter binds each ListItem to an item row. The activity and recyclerView arguments
        // are passed in but not stored by the adapter's shown constructor.
        adapterItem = new ListItemAdapter((Activity) context, mList, lstItem, isMultiple);
        lstItem.setLayoutManager(new LinearLayoutManager((Activity) context, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling lets the list scroll together with its parent instead of on
        // its own inside it.
        lstItem.setNestedScrollingEnabled(false);
        lstItem.setAdapter(adapterItem);
        // Only in multiple mode does an item click do anything: it redraws every row.
        adapterItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isMultiple) {
                    adapterItem.notifyDataSetChanged();
                }
            }
        });

        // The ten range rows come from the layout and are fixed. No more than ten can ever be
        // shown, so count values above 10 have no rows to read.
        llInput1 = findViewById(R.id.input1);
        llInput2 = findViewById(R.id.input2);
        llInput3 = findViewById(R.id.input3);
        llInput4 = findViewById(R.id.input4);
        llInput5 = findViewById(R.id.input5);
        llInput6 = findViewById(R.id.input6);
        llInput7 = findViewById(R.id.input7);
        llInput8 = findViewById(R.id.input8);
        llInput9 = findViewById(R.id.input9);
        llInput10 = findViewById(R.id.input10);
        // These are locals, not fields. Every click handler and text watcher below captures them,
        // so they are only reachable from inside onCreate.
        EditText min1 = findViewById(R.id.edMin1);
        EditText min2 = findViewById(R.id.edMin2);
        EditText min3 = findViewById(R.id.edMin3);
        EditText min4 = findViewById(R.id.edMin4);
        EditText min5 = findViewById(R.id.edMin5);
        EditText min6 = findViewById(R.id.edMin6);
        EditText min7 = findViewById(R.id.edMin7);
        EditText min8 = findViewById(R.id.edMin8);
        EditText min9 = findViewById(R.id.edMin9);
        EditText min10 = findViewById(R.id.edMin10);
        EditText max1 = findViewById(R.id.edMax1);
        EditText max2 = findViewById(R.id.edMax2);
        EditText max3 = findViewById(R.id.edMax3);
        EditText max4 = findViewById(R.id.edMax4);
        EditText max5 = findViewById(R.id.edMax5);
        EditText max6 = findViewById(R.id.edMax6);
        EditText max7 = findViewById(R.id.edMax7);
        EditText max8 = findViewById(R.id.edMax8);
        EditText max9 = findViewById(R.id.edMax9);
        EditText max10 = findViewById(R.id.edMax10);
        LinearLayout llButton = findViewById(R.id.llButton);
        // The button area is shown only in multiple mode and removed from the layout otherwise.
        llButton.setVisibility(isMultiple ? View.VISIBLE : View.GONE);

        // count decides which fields confirm reads. A list of 1 to 10 items fills that many rows:
        // row n takes item n-1 as its min and item n as its max, and the last row's max is "∞".
        // Names "0", "10" and "20" give rows 0–10, 10–20 and 20–∞. Eleven items fill ten rows.
        // For any other size no case matches and the rows keep their layout state, but count still takes the list size.
        count = mList.size();
        switch (mList.size()) {
            case 1:
                min1.setText(mList.get(0).getName());
                max1.setText("∞");
                break;
            case 2:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText("∞");
                // Row 1 is never made visible here and depends on the layout. Each case opens rows
                // 2 to N, and any rows above N keep whatever visibility the layout gives them.
                llInput2.setVisibility(View.VISIBLE);
                break;
            case 3:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                break;
            case 4:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                break;
            case 5:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText(mList.get(4).getName());
                min5.setText(mList.get(4).getName());
                max5.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                llInput5.setVisibility(View.VISIBLE);
                break;
            case 6:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText(mList.get(4).getName());
                min5.setText(mList.get(4).getName());
                max5.setText(mList.get(5).getName());
                min6.setText(mList.get(5).getName());
                max6.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                llInput5.setVisibility(View.VISIBLE);
                llInput6.setVisibility(View.VISIBLE);
                break;
            case 7:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText(mList.get(4).getName());
                min5.setText(mList.get(4).getName());
                max5.setText(mList.get(5).getName());
                min6.setText(mList.get(5).getName());
                max6.setText(mList.get(6).getName());
                min7.setText(mList.get(6).getName());
                max7.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                llInput5.setVisibility(View.VISIBLE);
                llInput6.setVisibility(View.VISIBLE);
                llInput7.setVisibility(View.VISIBLE);
                break;
            case 8:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText(mList.get(4).getName());
                min5.setText(mList.get(4).getName());
                max5.setText(mList.get(5).getName());
                min6.setText(mList.get(5).getName());
                max6.setText(mList.get(6).getName());
                min7.setText(mList.get(6).getName());
                max7.setText(mList.get(7).getName());
                min8.setText(mList.get(7).getName());
                max8.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                llInput5.setVisibility(View.VISIBLE);
                llInput6.setVisibility(View.VISIBLE);
                llInput7.setVisibility(View.VISIBLE);
                llInput8.setVisibility(View.VISIBLE);
                break;
            case 9:
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText(mList.get(4).getName());
                min5.setText(mList.get(4).getName());
                max5.setText(mList.get(5).getName());
                min6.setText(mList.get(5).getName());
                max6.setText(mList.get(6).getName());
                min7.setText(mList.get(6).getName());
                max7.setText(mList.get(7).getName());
                min8.setText(mList.get(7).getName());
                max8.setText(mList.get(8).getName());
                min9.setText(mList.get(8).getName());
                max9.setText("∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                llInput5.setVisibility(View.VISIBLE);
                llInput6.setVisibility(View.VISIBLE);
                llInput7.setVisibility(View.VISIBLE);
                llInput8.setVisibility(View.VISIBLE);
                llInput9.setVisibility(View.VISIBLE);
                break;
            case 10:
            case 11:
                // Eleven items are ten rows whose last max was typed.
                count = 10;
                min1.setText(mList.get(0).getName());
                max1.setText(mList.get(1).getName());
                min2.setText(mList.get(1).getName());
                max2.setText(mList.get(2).getName());
                min3.setText(mList.get(2).getName());
                max3.setText(mList.get(3).getName());
                min4.setText(mList.get(3).getName());
                max4.setText(mList.get(4).getName());
                min5.setText(mList.get(4).getName());
                max5.setText(mList.get(5).getName());
                min6.setText(mList.get(5).getName());
                max6.setText(mList.get(6).getName());
                min7.setText(mList.get(6).getName());
                max7.setText(mList.get(7).getName());
                min8.setText(mList.get(7).getName());
                max8.setText(mList.get(8).getName());
                min9.setText(mList.get(8).getName());
                max9.setText(mList.get(9).getName());
                min10.setText(mList.get(9).getName());
                // Only with an eleventh item does row 10 get a typed upper bound. With exactly ten
                // items, row 10 stays open-ended like the last row of the smaller cases.
                max10.setText(mList.size() > 10 ? mList.get(10).getName() : "∞");
                llInput2.setVisibility(View.VISIBLE);
                llInput3.setVisibility(View.VISIBLE);
                llInput4.setVisibility(View.VISIBLE);
                llInput5.setVisibility(View.VISIBLE);
                llInput6.setVisibility(View.VISIBLE);
                llInput7.setVisibility(View.VISIBLE);
                llInput8.setVisibility(View.VISIBLE);
                llInput9.setVisibility(View.VISIBLE);
                llInput10.setVisibility(View.VISIBLE);
                break;
        }
        // The title view keeps its layout text when the title is empty. A null title throws here.
        if (!title.equals("")) {
            TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            textViewTitle.setText(title);
        }
        // Builds value from the first row's min followed by every max up to row count. The other
        // min fields are never read, because each row's min is expected to equal the previous
        // row's max through prefill or the text watchers.
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonClickListener != null) {
                    // The last max is left out when it still reads "∞". Example for count 3 with
                    // maxes "10", "20", "∞" and min1 "0": "0" + ",10" + ",20" + "" gives
                    // "0,10,20". If the user had typed 30 into max3, the result is "0,10,20,30".
                    if (count == 1) {
                        // With one row, a list holding "5" gives "5", and typing 8 into max1 gives
                        // "5,8".
                        value = min1.getText().toString() + (max1.getText().toString().equals("∞") ? "" : "," + max1.getText().toString());
                    } else if (count == 2) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + (max2.getText().toString().equals("∞") ? "" : "," + max2.getText().toString());
                    } else if (count == 3) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + (max3.getText().toString().equals("∞") ? "" : "," + max3.getText().toString());
                    } else if (count == 4) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + (max4.getText().toString().equals("∞") ? "" : "," + max4.getText().toString());
                    } else if (count == 5) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + "," + max4.getText().toString() + (max5.getText().toString().equals("∞") ? "" : "," + max5.getText().toString());
                    } else if (count == 6) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + "," + max4.getText().toString() + "," + max5.getText().toString() + (max6.getText().toString().equals("∞") ? "" : "," + max6.getText().toString());
                    } else if (count == 7) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + "," + max4.getText().toString() + "," + max5.getText().toString() + "," + max6.getText().toString() + (max7.getText().toString().equals("∞") ? "" : "," + max7.getText().toString());
                    } else if (count == 8) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + "," + max4.getText().toString() + "," + max5.getText().toString() + "," + max6.getText().toString() + "," + max7.getText().toString() + (max8.getText().toString().equals("∞") ? "" : "," + max8.getText().toString());
                    } else if (count == 9) {
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + "," + max4.getText().toString() + "," + max5.getText().toString() + "," + max6.getText().toString() + "," + max7.getText().toString() + "," + max8.getText().toString() + (max9.getText().toString().equals("∞") ? "" : "," + max9.getText().toString());
                    } else if (count == 10) {
                        // With eleven items named "0" to "10", max10 is "10", so the string lists
                        // all eleven names: "0,1,2,3,4,5,6,7,8,9,10".
                        value = min1.getText().toString() + "," + max1.getText().toString() + "," + max2.getText().toString() + "," + max3.getText().toString() + "," + max4.getText().toString() + "," + max5.getText().toString() + "," + max6.getText().toString() + "," + max7.getText().toString() + "," + max8.getText().toString() + "," + max9.getText().toString() + (max10.getText().toString().equals("∞") ? "" : "," + max10.getText().toString());
                    }
                    // The dialog is not dismissed here. Closing it after confirm is left to the
                    // listener or the cancel button.
                    buttonClickListener.onConfirmButtonClick(value, count);
                }
            }
        });
        // Opens the next range row. count is raised first, and the branch for the new value then
        // decides whether the row can actually be opened.
        findViewById(R.id.tvAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incrementing first lets each branch test the target row number directly. If no
                // row is opened, the final else branch or the empty checks set count back.
                count++;
                // Opening row 2 has no empty check. max1 loses its "∞", min2 is cleared, and row 2
                // becomes the open-ended row. The non-short-circuit & still evaluates both sides,
                // which here has no side effect.
                if (count == 2 & llInput2.getVisibility() == View.GONE) {
                    llInput2.setVisibility(View.VISIBLE);
                    max1.getText().clear();
                    min2.getText().clear();
                    max2.setText("∞");
                    // From now on, every edit to max1 is copied into min2 as typed, with no number
                    // check. This keeps row 2's lower bound equal to row 1's upper bound.
                    max1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            min2.setText(editable.toString());
                        }
                    });
                } else if (count == 3 & llInput3.getVisibility() == View.GONE) {
                    // The row two above the new one must have a non-empty max. On failure, count
                    // is set back to 2 and row 3 stays hidden, so a later tap retries the same
                    // row.
                    if (max1.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 2;
                        llInput3.setVisibility(View.GONE);
                    } else {
                        // The previous row's max loses its "∞" and the new row's min is cleared.
                        // The new row becomes the open-ended one, so confirm will read max2 as
                        // typed by the user.
                        llInput3.setVisibility(View.VISIBLE);
                        max2.getText().clear();
                        min3.getText().clear();
                        max3.setText("∞");
                        // Links max2 to min3, but only through a check against max1 below. Each
                        // time a row is opened, another watcher of this kind is registered on that
                        // previous max field.
                        max2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The copy happens only when both fields parse as int. Example
                                // with max1 "10": typing "2" into max2 shows the toast because 10
                                // >= 2, and min3 keeps its old text. Typing a further "5" makes
                                // "25", and min3 becomes "25".
                                if (isInteger(editable.toString()) && isInteger(max1.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max1.getText().toString()) >= last) {
                                        // The text stays in max2 even after the toast. confirm
                                        // still reads it, because only min3 is held back.
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min3.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 4 & llInput4.getVisibility() == View.GONE) {
                    // These are the same steps as for row 3, shifted by one row. max2 must be
                    // non-empty, max3 is cleared and linked to min4, and the new max3 must exceed
                    // max2 to be copied.
                    if (max2.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 3;
                        llInput4.setVisibility(View.GONE);
                    } else {
                        llInput4.setVisibility(View.VISIBLE);
                        max3.getText().clear();
                        min4.getText().clear();
                        max4.setText("∞");
                        max3.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max2.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max2.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min4.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 5 & llInput5.getVisibility() == View.GONE) {
                    // Opens row 5 once max3 is non-empty. Edits to max4 are copied into min5 only
                    // when max4 is larger than max3.
                    if (max3.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 4;
                        llInput5.setVisibility(View.GONE);
                    } else {
                        llInput5.setVisibility(View.VISIBLE);
                        max4.getText().clear();
                        min5.getText().clear();
                        max5.setText("∞");
                        max4.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max3.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max3.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min5.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 6 & llInput6.getVisibility() == View.GONE) {
                    // Opens row 6 once max4 is non-empty. Edits to max5 are copied into min6 only
                    // when max5 is larger than max4.
                    if (max4.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 5;
                        llInput6.setVisibility(View.GONE);
                    } else {
                        llInput6.setVisibility(View.VISIBLE);
                        max5.getText().clear();
                        min6.getText().clear();
                        max6.setText("∞");
                        max5.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max4.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max4.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min6.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 7 & llInput7.getVisibility() == View.GONE) {
                    // Opens row 7 once max5 is non-empty. Edits to max6 are copied into min7 only
                    // when max6 is larger than max5.
                    if (max5.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 6;
                        llInput7.setVisibility(View.GONE);
                    } else {
                        llInput7.setVisibility(View.VISIBLE);
                        max6.getText().clear();
                        min7.getText().clear();
                        max7.setText("∞");
                        max6.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max5.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max5.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min7.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 8 & llInput8.getVisibility() == View.GONE) {
                    // Opens row 8 once max6 is non-empty. Edits to max7 are copied into min8 only
                    // when max7 is larger than max6.
                    if (max6.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 7;
                        llInput8.setVisibility(View.GONE);
                    } else {
                        llInput8.setVisibility(View.VISIBLE);
                        max7.getText().clear();
                        min8.getText().clear();
                        max8.setText("∞");
                        max7.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max6.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max6.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min8.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 9 & llInput9.getVisibility() == View.GONE) {
                    // Opens row 9 once max7 is non-empty. Edits to max8 are copied into min9 only
                    // when max8 is larger than max7.
                    if (max7.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 8;
                        llInput9.setVisibility(View.GONE);
                    } else {
                        llInput9.setVisibility(View.VISIBLE);
                        max8.getText().clear();
                        min9.getText().clear();
                        max9.setText("∞");
                        max8.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max7.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max7.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min9.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count == 10 & llInput10.getVisibility() == View.GONE) {
                    // Opens the last row once max8 is non-empty. After this, any further add tap
                    // reaches count 11, matches no branch, and is set back to 10 below.
                    if (max8.getText().toString().isEmpty()) {
                        ToastUtil.showShortToast("选项内容不能为空");
                        count = 9;
                        llInput10.setVisibility(View.GONE);
                    } else {
                        llInput10.setVisibility(View.VISIBLE);
                        max9.getText().clear();
                        min10.getText().clear();
                        max10.setText("∞");
                        max9.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (isInteger(editable.toString()) && isInteger(max8.getText().toString())) {
                                    int last = Integer.parseInt(editable.toString());
                                    if (Integer.parseInt(max8.getText().toString()) >= last) {
                                        ToastUtil.showShortToast("该项最大值必须大于最小值");
                                    } else {
                                        min10.setText(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                } else if (count > 1) {
                    // Undoes the increment when the target row is already visible or count passed
                    // 10, so count keeps matching the open rows. Starting from count 0 (empty
                    // list), count becomes 1 and stays there, and confirm then reads row 1.
                    count--;
                }
            }
        });
        // Closes without calling the listener. The typed texts and count stay in this dialog
        // instance.
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Row 1 cannot be removed, so count can only go down to 1 through the guarded delete
        // buttons.
        findViewById(R.id.tv_delete1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShortToast("第一条数据不允许删除!");
            }
        });
        // Deleting only hides this row and lowers count. The row's texts are kept, and confirm
        // still reads rows 1 to count by position. Only the last open row can be deleted.
        findViewById(R.id.tv_delete2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard allows deleting only the last open row. Example: with rows 1 to 3
                // open, tapping row 2's delete does nothing, and row 3's delete must be used
                // first.
                if (count != 2) {
                    return;
                }
                // max2 and max1 keep their texts after row 2 is hidden. Example: rows 0–10, 10–20
                // and 20–∞ minus row 3 still send "0,10,20" on confirm, because max2 is still
                // "20".
                count--;
                llInput2.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like row 2, this row can only be removed while it is the highest open row.
                if (count != 3) {
                    return;
                }
                count--;
                llInput3.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the rows above, this row can only be removed while it is the highest open
                // row.
                if (count != 4) {
                    return;
                }
                count--;
                llInput4.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count != 5) {
                    return;
                }
                count--;
                llInput5.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count != 6) {
                    return;
                }
                count--;
                llInput6.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count != 7) {
                    return;
                }
                count--;
                llInput7.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count != 8) {
                    return;
                }
                count--;
                llInput8.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count != 9) {
                    return;
                }
                count--;
                llInput9.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_delete10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler has no count check, so every tap lowers count by one and hides row
                // 10. From count 10 this leaves 9, and confirm then ends at max9.
                count--;
                llInput10.setVisibility(View.GONE);
            }
        });

        // Sizes the dialog to 80% of the screen width. On a display 1080 pixels wide, this gives
        // 864. It runs after setContentView so that the content window already exists.
        Window dialogWindow = getWindow();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        // Redraws the item list after all views are set up, using the same list the range rows
        // were filled from.
        adapterItem.notifyDataSetChanged();
    }

    /**
     * Binds each ListItem into an item_input_list_dialog row. As an inner class, it writes to the
     * dialog's minEditValue and maxEditValue fields.
     */
    public class ListItemAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
        List<ListItem> mlist = null;
        Activity activity = null;
        boolean mIsMultiple = false;

        public ListItemAdapter(Activity activity, List<ListItem> list, RecyclerView recyclerView, boolean
                isMultiple) {
            // The base adapter receives the same list object the dialog holds, so items added to
            // it outside the dialog appear after a refresh.
            super(R.layout.item_input_list_dialog, list);
            mlist = list;
            mIsMultiple = isMultiple;
        }

        @Override
        protected void convert(BaseViewHolder holder, ListItem bean) {
            // The dialog fields are overwritten on every bind, so after a scroll or refresh they
            // point to the most recently bound row's views, not to a fixed row.
            minEditValue = holder.getView(R.id.edMin);
            maxEditValue = holder.getView(R.id.edMax);
            // The item's name goes into the min field and its id into the max field, each passed
            // through StringUtils.getString first.
            minEditValue.setText(StringUtils.getString(bean.getName()));
            maxEditValue.setText(StringUtils.getString(bean.getId()));

            holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    public void setInputVisibility(boolean visibility) {
        inputVisibile = visibility;
    }

    private static boolean isInteger(String text) {
        try {
            // Returns true only when Integer.parseInt accepts the whole string. "25" and "-3"
            // pass, while "", "2.5", "∞" and "2147483648" (above int range) fail with
            // NumberFormatException and return false.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //实现监听事件的接口
    public interface OnButtonClickListener {
        /**
         * Receives the comma-joined bounds built on confirm and the row count those bounds came
         * from. Example: "0,10,20" with count 3 when the last row is open-ended.
         */
        void onConfirmButtonClick(String value, int count);
    }
}
