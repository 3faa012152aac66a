/*
 * Callback base for file uploads. onProgressChange turns byte counts into a whole percentage for
 * onProgress.
 */
package com.welnerix.appraisal_assistant.base;

public abstract class FileUploadObserver<T> {

    public abstract void onUpLoadSuccess(T model);
    public abstract void onUpLoadFail(Throwable e);
    public abstract void onProgress(int progress);
    public void onComplete(){};

    public void onProgressChange(long bytesWritten, long contentLength){
        // Example: 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progress = (int) (bytesWritten * 100 / contentLength);
        onProgress(progress);
    }
}
