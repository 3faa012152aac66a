// Stand-in for LFilePicker 1.x (com.leon.lfilepickerlibrary.LFilePicker), written from the app's calls: a builder
// that opens LFilePickerActivity for a result; the picked files come back in the "paths" string-list extra.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {

    private Activity activity;
    private int requestCode;
    private String[] fileFilter;
    private String startPath;
    private boolean mutilyMode = true;
    private boolean isGreater = true;
    private long fileSize;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** File name endings to show, e.g. ".pdf". */
    public LFilePicker withFileFilter(String[] arrs) {
        this.fileFilter = arrs;
        return this;
    }

    public LFilePicker withStartPath(String path) {
        this.startPath = path;
        return this;
    }

    /** true: several files can be checked and confirmed; false: a click picks one file. */
    public LFilePicker withMutilyMode(boolean isMutilyMode) {
        this.mutilyMode = isMutilyMode;
        return this;
    }

    /** With withFileSize: true shows only larger files, false only smaller ones. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    /** Size bound in bytes (0: no bound). */
    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public void start() {
        if (activity == null) {
            throw new RuntimeException("You must pass Activity by calling withActivity method");
        }
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter);
        intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath);
        intent.putExtra(LFilePickerActivity.EXTRA_MUTILY_MODE, mutilyMode);
        intent.putExtra(LFilePickerActivity.EXTRA_IS_GREATER, isGreater);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_SIZE, fileSize);
        activity.startActivityForResult(intent, requestCode);
    }
}
