package com.welnerix.appraisal_assistant.weight.myprogressbar;

/**
 * Told of the progress of a NumberProgressBar.
 */
public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
