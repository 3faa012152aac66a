/*
 * Stand-in for PRDownloader (com.downloader), written from the app's calls. A real HTTP download
 * with HttpURLConnection, on a background thread, into dirPath/fileName (written first to
 * fileName + ".temp", renamed when complete). The listeners are called on the main looper.
 * No initialize() is needed.
 */
package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Cancels the download start() returned this id for. */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }

    public static void cancelAll() {
        DownloadRequest.cancelAll();
    }
}
