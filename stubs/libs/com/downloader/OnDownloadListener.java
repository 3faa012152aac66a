/*
 * Stand-in for PRDownloader (com.downloader) OnDownloadListener, written from the app's calls.
 * Called on the main looper.
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
