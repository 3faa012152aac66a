/*
 * Modal loading dialog whose layout is inflated on first show, centred, and kept open when the
 * user touches outside it.
 */
package com.welnerix.appraisal_assistant.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.welnerix.appraisal_assistant.R;

import io.reactivex.annotations.NonNull;

/**
 * 等待框
 **/

public class LoadingDialog extends Dialog {

    private Context context;
    /**
     * Unlike the themed constructor, this one leaves the context field null.
     */
    protected LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once, on the first show; setCanceledOnTouchOutside(false) does not stop the back
        // key from cancelling.
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);

    }

}
