// Stand-in for PopupLayout (com.codingending.popuplayout.PopupLayout), written from the app's calls: shows a view
// in a Dialog at the centre or at an edge of the screen, with an optional fixed width or height.
package com.codingending.popuplayout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class PopupLayout {

    public static final int POSITION_LEFT = Gravity.START;
    public static final int POSITION_RIGHT = Gravity.END;
    public static final int POSITION_TOP = Gravity.TOP;
    public static final int POSITION_BOTTOM = Gravity.BOTTOM;
    public static final int POSITION_CENTER = Gravity.CENTER;

    private final Dialog dialog;
    private int position = POSITION_BOTTOM;
    private int width = -1;
    private int height = -1;
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    private PopupLayout(Context context, View contentView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public static PopupLayout init(Context context, View view) {
        return new PopupLayout(context, view);
    }

    /** Width in pixels, or in dp when dpMode is true. */
    public void setWidth(int width, boolean dpMode) {
        this.width = dpMode ? dp(width) : width;
    }

    /** Height in pixels, or in dp when dpMode is true. */
    public void setHeight(int height, boolean dpMode) {
        this.height = dpMode ? dp(height) : height;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                dialog.getContext().getResources().getDisplayMetrics());
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show(int position) {
        this.position = position;
        show();
    }

    /** Shows the view at the last position given (the bottom edge by default). */
    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(position);
            boolean horizontalEdge = position == POSITION_TOP || position == POSITION_BOTTOM;
            boolean verticalEdge = position == POSITION_LEFT || position == POSITION_RIGHT;
            int w = width > 0 ? width : (horizontalEdge ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
            int h = height > 0 ? height : (verticalEdge ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
            window.setLayout(w, h);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
