/*
 * Stand-in for PRDownloader (com.downloader) OnCancelListener, written from the app's calls. Called on the
 * main looper.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
