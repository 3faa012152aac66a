/*
 * Handler that shows and dismisses a LoadingDialog when it receives SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages. Callers post those messages instead of touching the dialog, so
 * both actions run on the Looper the handler was created on.
 */
package com.welnerix.appraisal_assistant.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Message;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.weight.LoadingDialog;

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadingDialog mLoadingDialog;
    private AlertDialog mAlertDialog;
    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;
    private String title = "\u6b63\u5728\u52a0\u8f7d...";

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,boolean cancelable) {
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }
    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable , String title) {
        super();
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.title = title;
    }

    public ProgressDialogHandler(Context context, boolean cancelable , String title) {
        super();
        this.context = context;
        this.cancelable = cancelable;
        this.title = title;
    }

    /**
     * Shows only when no dialog exists, so a second SHOW message before a DISMISS does nothing.
     */
    private void initProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context, R.style.loading);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                // Takes the base context of the dialog's context, to reach the Activity it was
                // built from.
                Context context = ((ContextWrapper) mLoadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // If that Activity is finishing or destroyed, the reference is dropped without
                    // calling dismiss.
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                        mLoadingDialog = null;
                        return;
                    }
                }
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }


}
