/*
 * Called when the user cancels a progress dialog; ProgressObserver implements it and disposes its
 * subscription.
 */
package com.welnerix.appraisal_assistant.base;

public interface ProgressCancelListener {
    void onCancelProgress();
}
