/*
 * Builds a bottom-anchored dialog with two wheel pickers over string arrays. builder() must run
 * before any other method, because it inflates the layout, wires the cancel button and the shared
 * wheel-change listener, and creates the Dialog window at full screen width. The arrays passed to
 * addItems1 and addItems2 are only stored; a show(...) call binds them to the wheels and picks the
 * starting positions. show() and show(int) fill only the first wheel, while show(String, String)
 * fills both and selects by value. getItem1 and getItem2 read the stored arrays at the wheels'
 * current positions.
 */
package com.welnerix.appraisal_assistant.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.wheel.OnWheelChangedListener;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import com.welnerix.appraisal_assistant.weight.wheel.adapters.ArrayWheelAdapter;

public class ActionWheelTwoDialog {
    private Context context;
    private Dialog dialog;
    private Display display;

    private TextView txtCancel, tvConfirm, tvTitle;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private OnSheetItemChangedListener sheetItemChangedListener;
    private String[] itemList1;
    private String[] itemList2;


    /**
     * Keeps the default display so that builder() can use its width as the minimum width of the
     * inflated view.
     */
    public ActionWheelTwoDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Assigns every view field and the dialog, so setTitle, setCancelable,
     * addConfirmClickListener, dismiss and show all need this call first; returns this for
     * chaining.
     */
    public ActionWheelTwoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_wheel_two_view, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        tvTitle = view.findViewById(R.id.tvTitle);

        txtCancel = view.findViewById(R.id.tvCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvConfirm = view.findViewById(R.id.tvConfirm);
        wheelView1 = view.findViewById(R.id.wheelView1);
        wheelView2 = view.findViewById(R.id.wheelView2);
        // Either wheel's new position reaches the item-changed listener, with that wheel's items.
        OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (sheetItemChangedListener != null) {
                    // The listener field is read when a wheel moves, not when the wheel is wired,
                    // so a listener set after builder() still gets callbacks. The array passed is
                    // the one for whichever wheel moved.
                    sheetItemChangedListener.onItem(newValue, wheel == wheelView1 ? itemList1 : itemList2, wheel);
                }
            }
        };
        wheelView1.addChangingListener(wheelChangedListener);
        wheelView2.addChangingListener(wheelChangedListener);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window width is set to the full display width, on top of the view's minimum width
        // set earlier.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(0,0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);

        return this;
    }


    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Replaces the confirm text's click handler; nothing here dismisses the dialog on confirm, so
     * the caller's listener must call dismiss() if the dialog should close.
     */
    public ActionWheelTwoDialog addConfirmClickListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    public ActionWheelTwoDialog addSheetItemChangedListener(OnSheetItemChangedListener sheetItemChangedListener) {
        this.sheetItemChangedListener = sheetItemChangedListener;
        return this;
    }

    /**
     * Stores the array reference only; the wheel's adapter is built from it in setData or setData1
     * during show.
     */
    public ActionWheelTwoDialog addItems1(String[] items) {
        this.itemList1 = items;
        return this;
    }

    public ActionWheelTwoDialog addItems2(String[] items) {
        this.itemList2 = items;
        return this;
    }

    /**
     * Binds itemList1 to the first wheel with padding 25 and moves to index. The second wheel gets
     * no adapter on this path.
     */
    private void setData(int index) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, itemList1);
        adapter.setPadding(25);
        wheelView1.setViewAdapter(adapter);
        wheelView1.setCurrentItem(index);
    }
    /**
     * Selects the first entry equal to year. With no match, index ends as itemList1.length and is
     * passed to the wheel unchanged. A null entry in itemList1 throws.
     */
    private void setData1(String year) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, itemList1);
        adapter.setPadding(25);
        wheelView1.setViewAdapter(adapter);
        int index = 0;
        for (String y : itemList1) {
            if (y.equals(year)) {
                break;
            }
            index++;
        }
        wheelView1.setCurrentItem(index);
    }

    /**
     * Works the same way as setData1, for the second wheel: with items {"01","02","03"} and month
     * "02" the loop stops at index 1. With no match the index ends at itemList2.length, and a null
     * entry throws on equals.
     */
    private void setData2(String month) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, itemList2);
        adapter.setPadding(25);
        wheelView2.setViewAdapter(adapter);
        int index = 0;
        for (String m : itemList2) {
            if (m.equals(month)) {
                break;
            }
            index++;
        }
        wheelView2.setCurrentItem(index);
    }

    /**
     * 设置Dialog是否可取消，setCanceledOnTouchOutside(false) 不可以点击屏幕外消失
     */

    public ActionWheelTwoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionWheelTwoDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionWheelTwoDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Indexes itemList1 with the wheel position, so the stored array must be the one the wheel was
     * built from.
     */
    public String getItem1() {
        return itemList1[wheelView1.getCurrentItem()];
    }

    public String getItem2() {
        return itemList2[wheelView2.getCurrentItem()];
    }

    /**
     * Reports only the first wheel's position.
     */
    public int getItemIndex(){
        return wheelView1.getCurrentItem();
    }

    public void show(int index) {
        setData(index);
        dialog.show();
    }

    /**
     * Both arrays must be set by addItems1 and addItems2 before this call, because each array is
     * iterated to find the selected value.
     */
    public void show(String year, String month) {
        setData1(year);
        setData2(month);
        dialog.show();
    }

    /**
     * Behaves like show(0): only the first wheel is filled, starting at its first item.
     */
    public void show() {
        setData(0);
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public interface OnSheetItemChangedListener {
        /**
         * i is the moved wheel's new position, title is that wheel's array and wheelView is the
         * wheel itself.
         */
        void onItem(int i, String[] title, WheelView wheelView);
    }

}
