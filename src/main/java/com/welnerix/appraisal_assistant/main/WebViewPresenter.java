/*
 * Presenter for the web page screen; it stores the given Context, and its files_upload body is
 * empty.
 */
package com.welnerix.appraisal_assistant.main;

import android.content.Context;

public class WebViewPresenter extends WebViewContract.Presenter {
    private Context context;

    public WebViewPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void files_upload(String files) {

    }
}
