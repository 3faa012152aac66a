/*
 * Builds a dialog pinned to the bottom of the screen that holds three wheel pickers from one
 * layout, of which only the first two are given data or reported. Callers construct it, call
 * builder(), then chain setOneData, setTwoData, setTitle and the listeners before show(). When the
 * first or second wheel changes, onChanged looks up the selected ListItem in that wheel's list and
 * passes it to the registered listener with wheel index 0 or 1. getItems reads both wheels'
 * current positions to return the pair of chosen items.
 */
package com.welnerix.appraisal_assistant.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.wheel.OnWheelChangedListener;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import com.welnerix.appraisal_assistant.weight.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

public class WheelTwoDialog implements OnWheelChangedListener {
    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvConfirm;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private Display display;
    private TextView txtCancel;
    private ListItem[] wheelItems;
    private List<ListItem> itemList1;
    private List<ListItem> itemList2;
    private OnSheetItemChangedListener sheetItemChangedListener;

    public interface OnSheetItemChangedListener {
        void onItem(int w, ListItem listItem, int i, String validTime, WheelView wheelView);
    }

    public WheelTwoDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is captured once here so builder() can give the inflated view a minimum
        // width equal to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every setter, listener method and show() dereferences the views or the Dialog assigned here,
     * so this must be called before any of them.
     */
    public WheelTwoDialog builder() {

        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_wheel_three_view, null);
        view.setMinimumWidth(display.getWidth());

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        txtCancel = (TextView) view.findViewById(R.id.tvCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down in this method, but a click can only arrive
                // after builder() has returned, so the field is set by then.
                dialog.dismiss();
            }
        });
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        wheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        wheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        wheelView3 = (WheelView) view.findViewById(R.id.wheelView3);
        // All three wheels report to this object, and onChanged tells them apart by reference.
        wheelView1.addChangingListener(this);
        wheelView2.addChangingListener(this);
        wheelView3.addChangingListener(this);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity together with the width set from the display metrics below makes the
        // dialog span the full width along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;

        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        window.setAttributes(lp);
        return this;
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public WheelTwoDialog addConfirmClickListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    public WheelTwoDialog addSheetItemChangedListener(OnSheetItemChangedListener onSheetItemChangedListener) {
        this.sheetItemChangedListener = onSheetItemChangedListener;
        return this;
    }

    /**
     * Only itemList1 is replaced here, and wheelView1's adapter is left as it was, yet getItems
     * and onChanged still index into this new list using the first wheel's position.
     */
    public WheelTwoDialog addItems(List<ListItem> itemList) {
        this.itemList1 = itemList;
        return this;
    }

    public WheelTwoDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * wheelItems is replaced on every call, so after both setters it refers to the second list
     * only.
     */
    public WheelTwoDialog setOneData(List<ListItem> itemList) {
        this.itemList1 = itemList;
        wheelItems = new ListItem[itemList1.size()];
        for (int i = 0; i < itemList1.size(); i++) {
            wheelItems[i] = itemList1.get(i);
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<ListItem>(context, wheelItems);
        arrayWheelAdapter.setPadding(25);
        wheelView1.setViewAdapter(arrayWheelAdapter);
        // Each time new data is set, the selection goes back to the first entry.
        wheelView1.setCurrentItem(0);
        return this;
    }

    public WheelTwoDialog setTwoData(List<ListItem> itemList) {
        this.itemList2 = itemList;
        wheelItems = new ListItem[itemList2.size()];
        for (int i = 0; i < itemList2.size(); i++) {
            wheelItems[i] = itemList2.get(i);
        }
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<ListItem>(context, wheelItems);
        arrayWheelAdapter.setPadding(25);
        wheelView2.setViewAdapter(arrayWheelAdapter);
        wheelView2.setCurrentItem(0);
        return this;
    }

    public WheelTwoDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public WheelTwoDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ListItem[] getItems() {
        // Each list is indexed with its own wheel's position, so itemList1 and itemList2 must both
        // be set first. For example, if wheel one is at 2 and wheel two is at 0, this returns
        // itemList1.get(2) and itemList2.get(0).
        return new ListItem[]{itemList1.get(wheelView1.getCurrentItem()), itemList2.get(wheelView2.getCurrentItem())};
    }

    /**
     * Only the first wheel's position is returned.
     */
    public int getItemIndex() {
        return wheelView1.getCurrentItem();
    }

    public void show(int position) {
        dialog.show();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes on wheelView3 match neither branch, so the listener is never told about them. An
        // empty string is always passed as validTime.
        if (wheel == wheelView1) {
            if (sheetItemChangedListener != null)
                sheetItemChangedListener.onItem(0, itemList1.get(wheelView1.getCurrentItem()), wheelView1.getCurrentItem(), "", wheel);
        } else if (wheel == wheelView2) {
            if (sheetItemChangedListener != null)
                sheetItemChangedListener.onItem(1, itemList2.get(wheelView2.getCurrentItem()), wheelView2.getCurrentItem(), "", wheel);
        }
    }
}
