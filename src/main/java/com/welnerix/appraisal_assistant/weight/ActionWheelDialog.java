/*
 * Shows a single wheel of strings in a dialog pinned to the bottom of the screen, spanning its
 * full width. The constructor only captures the display, so builder() must run before any setter
 * that touches a view or the dialog. addItems can be called at any point before show, because the
 * array is only read when a show variant builds the adapter. Each show variant picks the starting
 * row and then opens the dialog. getItem and getItemIndex read the wheel's current position
 * afterwards.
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
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import com.welnerix.appraisal_assistant.weight.wheel.adapters.ArrayWheelAdapter;

public class ActionWheelDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtCancel;
    private TextView tvTitle;
    private WheelView wheelView;
    private TextView tvConfirm;

    private String[] itemList;

    /**
     * Read once in builder() to give the inflated layout a minimum width equal to the screen
     * width.
     */
    private Display display;

    public ActionWheelDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Creates every view and the dialog itself, so calling any other method except addItems before
     * this throws a NullPointerException.
     */
    public ActionWheelDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_wheel_view, null);
        view.setMinimumWidth(display.getWidth());

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        txtCancel = (TextView) view.findViewById(R.id.tvCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog and reports no selection to the caller.
                dialog.dismiss();
            }
        });
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        wheelView = (WheelView) view.findViewById(R.id.wheelView);

        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9.0f;
        window.setAttributes(lp);
        return this;
    }

    public void dismiss(){
        dialog.dismiss();
    }


    /**
     * The dialog stays open after confirm unless the listener calls dismiss(); read the choice
     * with getItem() inside the listener.
     */
    public ActionWheelDialog addConfirmClickListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    /**
     * Only the reference is kept; a null or empty array fails later, when show builds the adapter.
     */
    public ActionWheelDialog addItems(String[] items) {
        itemList=items;
        return this;
    }

    private void setData(int defaultSelect) {

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, itemList);
        adapter.setPadding(25);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(defaultSelect);
    }

    /**
     * Linear search by equals: items {"A","B","C"} with "B" stops at 1; with no match, or a null
     * argument, select ends equal to the array length.
     */
    private void setData(String defaultSelect){

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, itemList);
        adapter.setPadding(25);
        wheelView.setViewAdapter(adapter);
        int select=0;
        for(String item : itemList){
            if(item.equals(defaultSelect)){
               break;
            }
            select++;
        }
        wheelView.setCurrentItem(select);
    }

    public ActionWheelDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionWheelDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionWheelDialog setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * Maps the wheel position back into the same array the adapter was built from, so this needs
     * addItems and a show call first.
     */
    public String getItem(){
        return itemList[wheelView.getCurrentItem()];
    }


    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public int getItemIndex(){
        return wheelView.getCurrentItem();
    }

    public void show(int defaultSelect) {
        setData(defaultSelect);
        dialog.show();
    }

    public void show(String defaultSelect) {
        setData(defaultSelect);
        dialog.show();
    }


    /**
     * Always starts on the first row.
     */
    public void show() {
        setData(0);
        dialog.show();
    }

}
