/*
 * Downloads one video URL with PRDownloader into a folder on external storage and shows a dialog
 * with the percentage done and a cancel button. download stores the URL and starts the request.
 * The dialog opens when the download starts or resumes, and progress callbacks write to its text
 * view. Completion or an error dismisses the dialog and shows a toast. The id returned by start is
 * kept so the cancel button can stop that download.
 */
package com.welnerix.appraisal_assistant.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.welnerix.appraisal_assistant.R;

import java.io.File;
import java.util.UUID;

public class DownloadVideoService {
    public Context mContext;
    private TextView tvProcessing;

    private AlertDialog downloadDialog;
    private int mDownIndex = 0;
    private boolean mCancel = false;
    private String mUrl = "";
    /**
     * Id returned by PRDownloader's start; the cancel button uses it to stop this download.
     */
    private int mDownloadId = 0;

    private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
        @Override
        public void onDownloadComplate() {
            mDownIndex++;
            startDownload();
        }

        @Override
        public void onDownloadProcessing(int position) {
        }
    };

    public DownloadVideoService(Context context) {
        mContext = context;
    }

    public void download(String url) {
        mDownIndex = 0;
        mCancel = false;
        this.mUrl = url;
        startDownload();
    }

    private void startDownload() {
        // 视频保存目录
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.welnerix.appraisal_assistant";
        Log.w("savepath:", savePath);

        File fileDir = new File(savePath);

        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        String dirPath = savePath;
        // A random UUID name means each save writes a new .mp4 instead of overwriting an earlier
        // file.
        String fileName = UUID.randomUUID().toString() + ".mp4";

        mDownloadId = PRDownloader.download(mUrl, dirPath, fileName)
                .setReadTimeout(180000)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        // tvProcessing is assigned only when this dialog is shown, so progress
                        // updates depend on this callback having run first.
                        showDownloadDialog();
                    }
                }).setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }).setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                        // The cast to double comes before the division, so it is not integer
                        // division. For example, 512 of 2048 bytes gives 25.0, which is shown as
                        // 25%.
                        double currentProgress = (double) progress.currentBytes/progress.totalBytes*100;

                        Log.w("download currentBytes：",Long.toString(progress.currentBytes));
                        Log.w("download totalBytes：",Long.toString(progress.totalBytes));

                        tvProcessing.setText(Integer.toString((int) currentProgress) + "%");
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        showDownloadComplete();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // An error can arrive before the start callback has run, when no dialog
                        // exists yet.
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        ToastUtil.showShortToast("下载地址无法访问，保存视频失败");
                    }
                });
    }

    private void showDownloadDialog() {
        downloadDialog = new AlertDialog.Builder(mContext, R.style.dialogStyleTrans).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.dialog_save_video_processing);
        tvProcessing = (TextView) window.findViewById(R.id.tvProcessing);

        TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the download started with the stored id, then closes the dialog.
                PRDownloader.cancel(mDownloadId);
                downloadDialog.dismiss();
            }
        });
    }

    private void showDownloadComplete() {
        // Assumes the start callback opened the dialog before the download completed.
        downloadDialog.dismiss();
        ToastUtil.showShortToast("保存成功");
    }
}
