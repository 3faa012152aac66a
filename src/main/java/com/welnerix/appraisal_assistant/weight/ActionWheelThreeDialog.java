/*
 * Shows three side-by-side wheels of dictionary entries in a full-width dialog pinned to the
 * bottom of the screen. Each wheel is backed by its own list. setOneData, setTwoData and
 * setThreeData replace a list and rebuild that wheel's adapter at once. The dialog registers
 * itself as the changing listener of all three wheels and forwards each move to an optional
 * OnSheetItemChangedListener. The move is tagged with the column index, which lets the caller
 * refill the wheels to its right. builder() must run first, since it creates every view. getItems
 * and getTwoItems then read the chosen entries by indexing each list with its wheel's position.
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
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.weight.wheel.OnWheelChangedListener;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;
import com.welnerix.appraisal_assistant.weight.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

public class ActionWheelThreeDialog implements OnWheelChangedListener {

    private Context context;
    private Dialog dialog;
    private TextView txtCancel;
    private TextView tvTitle;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private TextView tvConfirm;

    /**
     * Each list must stay in step with its wheel's adapter, since the selection is resolved by
     * index into these lists rather than through the adapter.
     */
    private List<DictListEntity.PjTypeListDTO> itemList1;
    private List<DictListEntity.PjTypeListDTO> itemList2;
    private List<DictListEntity.PjTypeListDTO> itemList3;

    private Display display;

    public ActionWheelThreeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Wires the same listener into all three wheels before any adapter exists, so every later
     * position change reaches onChanged.
     */
    public ActionWheelThreeDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_wheel_three_view, null);
        view.setMinimumWidth(display.getWidth());

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        txtCancel = (TextView) view.findViewById(R.id.tvCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        wheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        wheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        wheelView3 = (WheelView) view.findViewById(R.id.wheelView3);

        wheelView1.addChangingListener(this);
        wheelView2.addChangingListener(this);
        wheelView3.addChangingListener(this);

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


    public ActionWheelThreeDialog addConfirmClickListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
        return this;
    }

    /**
     * Null until addSheetItemChangedListener is called; onChanged checks for null before each
     * call.
     */
    private OnSheetItemChangedListener sheetItemChangedListener;
    public interface OnSheetItemChangedListener {
        /**
         * position is the column, 0 to 2; item is the entry now under that wheel; condition is
         * always an empty string from this class.
         */
        void onItem(int position,DictListEntity.PjTypeListDTO item,String condition,WheelView view);
    }
    public ActionWheelThreeDialog addSheetItemChangedListener(OnSheetItemChangedListener sheetItemChangedListener){
        this.sheetItemChangedListener=sheetItemChangedListener;
        return this;
    }

    /**
     * Sets only the first column's list, without touching the wheel; the adapter is built when
     * show runs.
     */
    public ActionWheelThreeDialog addItems(List<DictListEntity.PjTypeListDTO> items) {
        itemList1=items;
        return this;
    }

    public ActionWheelThreeDialog setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * Rebuilds wheel 1's adapter from a copy of itemList1, so show() resets the first column even
     * if setOneData already filled it.
     */
    private void setData(int defaultSelect) {

        ArrayWheelAdapter<DictListEntity.PjTypeListDTO> adapter = new ArrayWheelAdapter<DictListEntity.PjTypeListDTO>(context,
                itemList1.toArray(new DictListEntity.PjTypeListDTO[itemList1.size()]));
        adapter.setPadding(25);
        wheelView1.setViewAdapter(adapter);
        wheelView1.setCurrentItem(defaultSelect);

    }

    /**
     * Replaces the first column's list and adapter at once and puts the wheel back on row 0;
     * builder() must have run.
     */
    public ActionWheelThreeDialog setOneData(List<DictListEntity.PjTypeListDTO> itemList){
        itemList1=itemList;
        ArrayWheelAdapter<DictListEntity.PjTypeListDTO> adapter = new ArrayWheelAdapter<DictListEntity.PjTypeListDTO>(context,
                itemList.toArray(new DictListEntity.PjTypeListDTO[itemList.size()]));
        adapter.setPadding(25);
        wheelView1.setViewAdapter(adapter);
        wheelView1.setCurrentItem(0);
        return this;
    }

    /**
     * Same as setOneData for the middle wheel; getItems and getTwoItems need this list set, or
     * they throw a NullPointerException.
     */
    public ActionWheelThreeDialog setTwoData(List<DictListEntity.PjTypeListDTO> itemList){
        itemList2=itemList;
        ArrayWheelAdapter<DictListEntity.PjTypeListDTO> adapter = new ArrayWheelAdapter<DictListEntity.PjTypeListDTO>(context,
                itemList.toArray(new DictListEntity.PjTypeListDTO[itemList.size()]));
        adapter.setPadding(25);
        wheelView2.setViewAdapter(adapter);
        wheelView2.setCurrentItem(0);
        return this;
    }

    /**
     * Same as setOneData for the third wheel; only getItems reads this list.
     */
    public ActionWheelThreeDialog setThreeData(List<DictListEntity.PjTypeListDTO> itemList){
        itemList3=itemList;
        ArrayWheelAdapter<DictListEntity.PjTypeListDTO> adapter = new ArrayWheelAdapter<DictListEntity.PjTypeListDTO>(context,
                itemList.toArray(new DictListEntity.PjTypeListDTO[itemList.size()]));
        adapter.setPadding(25);
        wheelView3.setViewAdapter(adapter);
        wheelView3.setCurrentItem(0);
        return this;
    }

    public ActionWheelThreeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionWheelThreeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * With the wheels at 2, 0 and 1, this returns itemList1.get(2), itemList2.get(0) and
     * itemList3.get(1). All three lists must be set, or a NullPointerException is thrown.
     */
    public DictListEntity.PjTypeListDTO[] getItems(){
        return new DictListEntity.PjTypeListDTO[]{
                itemList1.get(wheelView1.getCurrentItem()),
                itemList2.get(wheelView2.getCurrentItem()),
                itemList3.get(wheelView3.getCurrentItem())
        };
    }

    /**
     * Ignores the third column, so it works when only the first two lists were filled.
     */
    public DictListEntity.PjTypeListDTO[] getTwoItems(){
        return new DictListEntity.PjTypeListDTO[]{
                itemList1.get(wheelView1.getCurrentItem()),
                itemList2.get(wheelView2.getCurrentItem())
        };
    }

    /**
     * Reports only the first wheel's position.
     */
    public int getItemIndex(){
        return wheelView1.getCurrentItem();
    }

    /**
     * Only the first wheel is reset here; the second and third keep whatever their set*Data calls
     * left.
     */
    public void show(int defaultSelect) {
        setData(defaultSelect);
        dialog.show();
    }


    public void show() {
        setData(0);
        dialog.show();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Matches the wheel by reference to find the column. The entry is read from the wheel's
        // current position rather than from newValue, so it always reflects that wheel's list.
        if(wheel== wheelView1){
            if(sheetItemChangedListener !=null){
                sheetItemChangedListener.onItem(0,itemList1.get(wheelView1.getCurrentItem()),"",wheel);
            }
        }else if(wheel== wheelView2){
            if(sheetItemChangedListener !=null){
                sheetItemChangedListener.onItem(1,itemList2.get(wheelView2.getCurrentItem()),"",wheel);
            }
        }else if(wheel== wheelView3){
            if(sheetItemChangedListener !=null){
                sheetItemChangedListener.onItem(2,itemList3.get(wheelView3.getCurrentItem()),"",wheel);
            }
        }
    }
}
