/*
 * Builds a bottom sheet in code. builder() creates the dialog, the item column and a cancel row.
 * addSheetItem only records items, and show() turns those records into rows before it opens the
 * dialog. The setters and show() all use what builder() creates, so builder() has to run first.
 */
package com.welnerix.appraisal_assistant.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: a column of items and a cancel item below them. An item click closes the
 * sheet and calls its listener with the item's 1-based position.
 * Use: new ActionSheetDialog(ctx).builder().setCancelable(..).addSheetItem(..)....show().
 */
public class ActionSheetDialog {

    private final Context context;
    /**
     * Created in builder() and null until then.
     */
    private Dialog dialog;
    private LinearLayout lLayoutContent;
    /**
     * Items in insertion order; a row's click reports its index in this list plus one.
     */
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1 px gaps between item rows and the 8 dp gap above cancel,
        // so the gaps read as divider lines.
        root.setBackgroundColor(0xFFEFEFEF);

        lLayoutContent = new LinearLayout(context);
        lLayoutContent.setOrientation(LinearLayout.VERTICAL);
        root.addView(lLayoutContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txtCancel = createItemView("取消", Color.BLACK);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        root.addView(txtCancel, cancelParams);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; no item listener is called.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with zero offsets and MATCH_PARENT width pins the sheet to the bottom
            // edge across the full window width.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * Throws if builder() has not run, because dialog is still null.
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Only stores the item; its row is made in show(), so an item added after show() appears the
     * next time show() runs.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Clearing first keeps a second show() from adding every row twice.
        lLayoutContent.removeAllViews();
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Captured for each row so each listener reports its own 1-based position; the third
            // item reports 3.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView textView = createItemView(sheetItem.name,
                    sheetItem.color == null ? SheetItemColor.BLACK.color : sheetItem.color.color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            // Every row except the first gets a 1 px top margin.
            if (i > 0) {
                params.topMargin = 1;
            }
            lLayoutContent.addView(textView, params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss; a row with a null listener still closes
                    // the sheet.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    private TextView createItemView(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    /**
     * Rounds dp to the nearest pixel: 48 dp at density 2.75 gives 132.0, plus 0.5, truncated to
     * 132.
     */
    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Black is the only colour; setSheetItems reads its int value through the private field.
     */
    public enum SheetItemColor {
        BLACK(Color.BLACK);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }
}
