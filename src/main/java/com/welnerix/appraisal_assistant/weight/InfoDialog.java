/*
 * Wraps AlertDialog as a confirmation with an optional title and two buttons. The setters only
 * store button labels and listeners; show() applies them to the dialog, so they must be set before
 * show() is called.
 */
package com.welnerix.appraisal_assistant.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Confirmation dialog: an optional title, a message and a cancel and a confirm button. Without
 * a listener a button just closes the dialog; the callers' listeners dismiss it themselves.
 */
public class InfoDialog extends AlertDialog {

    /**
     * Default labels, used unless replaced through the setters.
     */
    private String mCancelText = "取消";
    private String mConfirmText = "确认";
    private DialogInterface.OnClickListener mCancelListener;
    private DialogInterface.OnClickListener mConfirmListener;

    public InfoDialog(Context context, String title, String message) {
        super(context);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(message);
    }

    public void setCancelButtonText(String text) {
        mCancelText = text;
    }

    public void setConfirmButtonText(String text) {
        mConfirmText = text;
    }

    public void setCancelButtonClickListener(DialogInterface.OnClickListener listener) {
        mCancelListener = listener;
    }

    public void setConfirmButtonClickListener(DialogInterface.OnClickListener listener) {
        mConfirmListener = listener;
    }

    @Override
    public void show() {
        // Used for any button that was given no listener, so that button still closes the dialog.
        DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        setButton(BUTTON_NEGATIVE, mCancelText, mCancelListener != null ? mCancelListener : close);
        setButton(BUTTON_POSITIVE, mConfirmText, mConfirmListener != null ? mConfirmListener : close);
        super.show();
    }
}
