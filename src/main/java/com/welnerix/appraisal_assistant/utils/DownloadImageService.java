/*
 * Saves a batch of image URLs through DonwloadSaveImg while a progress dialog shows the current
 * image number, then shows a success dialog with the count saved. downloadBatch resets the state,
 * opens the progress dialog and starts the batch. Progress callbacks update mDownIndex, which the
 * success dialog reports. Both the dialog's cancel button and the completion callback lead to the
 * success dialog, and confirming it calls the optional OnDownloadListener.
 */
package com.welnerix.appraisal_assistant.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.downloader.OnDownloadListener;
import com.welnerix.appraisal_assistant.R;

public class DownloadImageService {

    public Context mContext;
    private OnDownloadListener mListener;
    private String[] mImageUrls;
    private AlertDialog downloadDialog;
    private TextView mTvContent;
    /**
     * Holds the latest position reported by onDownloadProcessing and is the count shown in the
     * success dialog.
     */
    private int mDownIndex = 0;
    private boolean mCancel = false;

    private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
        @Override
        public void onDownloadComplate() {
            // Acts only while the progress dialog is still up, so after the user cancels, which
            // dismisses it, a late completion does not open a second success dialog.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        }

        @Override
        public void onDownloadProcessing(int position) {
            mDownIndex = position;
            mTvContent.setText(String.format("当前第%d张", position));
        }
    };

    public DownloadImageService(Context context) {
        mContext = context;
    }

    public DownloadImageService(Context context, OnDownloadListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void downloadBatch(String[] imgs) {
        mDownIndex = 0;
        mCancel = false;
        this.mImageUrls = imgs;
        // The dialog has to be shown first, because showing it sets mTvContent, which
        // startDownload writes to.
        showDownloadDialog();
        startDownload();
    }

    private void startDownload() {
        if (mCancel) {
            return;
        }
        // With an empty array the length is 0, so the dialog closes at once and the success dialog
        // reports 0 images.
        if (mDownIndex < mImageUrls.length) {
            mTvContent.setText(String.format("当前第%d号", mDownIndex + 1));

            // The whole URL array goes to DonwloadSaveImg in one call, and progress and completion
            // come back through downloadComplateListener.
            DonwloadSaveImg.donwloadBatchImg(mContext, false, mImageUrls, false, downloadComplateListener);
        } else {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        }
    }

    private void showDownloadDialog() {
        downloadDialog = new AlertDialog.Builder(mContext, R.style.dialogStyleTrans).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing FLAG_ALT_FOCUSABLE_IM right after setting it leaves it off, along with
        // FLAG_NOT_FOCUSABLE, so the dialog window can take focus and the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.dialog_save_image_processing);
        mTvContent = (TextView) window.findViewById(R.id.tvContent);

        TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancel = true;
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        });
    }

    private void showDownloadComplete() {
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText("已成功保存" + mDownIndex + "张图片,\n可以在相册中查看")
                .setConfirmText("确认")
                .showCancelButton(false)
                .showContentText(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        if (mListener != null) {
                            mListener.onDownloadComplete();
                        }
                    }
                })
                .show();
    }
}
