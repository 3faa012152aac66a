/*
 * Stand-in for PRDownloader (com.downloader) OnProgressListener, written from the app's calls. Called on the
 * main looper.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
