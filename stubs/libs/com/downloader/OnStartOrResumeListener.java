/*
 * Stand-in for PRDownloader (com.downloader) OnStartOrResumeListener, written from the app's calls. Called on the
 * main looper.
 */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
