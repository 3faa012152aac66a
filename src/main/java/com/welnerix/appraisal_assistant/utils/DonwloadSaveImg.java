/*
 * Downloads files from URLs over HttpURLConnection, starting a new background thread for each
 * call. Progress and completion are posted back through a Handler on the main looper. Both public
 * methods pass each URL to save, which picks the folder, derives a file name, streams the response
 * to disk and asks the media scanner to index the file. Listener callbacks and the failure toast
 * run on the main thread, so they may touch views.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads images (or videos) to the device and reports back on the main thread.
 */
public class DonwloadSaveImg {

    /**
     * For a single image, onDownloadComplate fires only on success. For a batch it fires once
     * after every URL has been tried, whether or not each file saved.
     */
    public interface DownloadComplateListener {
        void onDownloadComplate();

        /**
         * position: how many files of the batch are saved so far.
         */
        void onDownloadProcessing(int position);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Saves one image. toAlbum: into the public Pictures folder, indexed by the gallery;
     * otherwise into the app's own pictures folder.
     */
    public static void donwloadImg(final Context context, final String url, final boolean toAlbum,
                                   final DownloadComplateListener listener) {
        // Each call starts its own thread, so concurrent calls download in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = save(context, url, toAlbum, false);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            if (listener != null) {
                                listener.onDownloadComplate();
                            }
                        } else {
                            // On failure the listener is never called; the caller only sees this
                            // toast.
                            ToastUtil.showShortToast("保存失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the files one after another, reporting each; isVideo picks the Movies folder instead
     * of Pictures. Completion is reported once at the end (failed files are skipped).
     */
    public static void donwloadBatchImg(final Context context, final boolean toAlbum, final String[] urls,
                                        final boolean isVideo, final DownloadComplateListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // URLs are fetched one at a time, in order. The result of save is ignored, so a
                // failed file still advances the count.
                for (int i = 0; i < urls.length; i++) {
                    save(context, urls[i], toAlbum, isVideo);
                    // The position is one-based: after the first file the listener gets 1, and
                    // after the last it gets urls.length.
                    final int position = i + 1;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDownloadProcessing(position);
                            }
                        }
                    });
                }
                // Posted from the same thread after every progress message, so the main thread
                // handles completion last.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadComplate();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, String url, boolean toAlbum, boolean isVideo) {
        // A null or empty URL fails before any folder is touched.
        if (url == null || url.isEmpty()) {
            return false;
        }
        String type = isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        // getExternalFilesDir can return null when external storage is not available; the check
        // below turns that into a failure.
        File dir = toAlbum ? Environment.getExternalStoragePublicDirectory(type) : context.getExternalFilesDir(type);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        String name = StringUtils.getFileName(url);
        // Cuts any query part: for example "a.jpg?x=1" becomes "a.jpg".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty() || !name.contains(".")) {
            // A name without a dot is replaced by the current milliseconds plus ".mp4" or ".jpg",
            // chosen by isVideo.
            name = System.currentTimeMillis() + (isVideo ? ".mp4" : ".jpg");
        }
        // An existing file with the same name is overwritten, since FileOutputStream truncates it.
        File file = new File(dir, name);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            // The status is checked before the file is opened, so a non-200 response writes
            // nothing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // The scan runs asynchronously and is not awaited; success is reported once the bytes
            // are flushed.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            // The connection is released whether the download succeeded or not.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
