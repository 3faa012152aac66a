/*
 * Stand-in for PRDownloader (com.downloader) OnPauseListener, written from the app's calls. Called on the
 * main looper.
 */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
