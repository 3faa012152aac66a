/*
 * Callback base for file downloads. saveFile streams a ResponseBody into a file and reports
 * percentage progress to onProgress while it writes.
 */
package com.welnerix.appraisal_assistant.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

//文件下载接口
public abstract class FileDownLoadObserver<T> {
    public abstract void onDownLoadSuccess(T data);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(int progress, long total);

    public void onComplete() {

    }

    /**
     * Creates the directory if needed and overwrites any existing file of that name. It copies
     * 2048-byte chunks and reports progress after each one. When the length is unknown (-1),
     * progress stays 0. A failure while closing a stream is printed, not thrown.
     */
    public File saveFile(ResponseBody body, String destFileDir, String destFileName) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            final long total = body.contentLength();
            long sum = 0;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long finalSum = sum;
                // Example: a total of 10000 bytes after three full chunks gives a sum of 6144, so
                // 6144 * 100 / 10000 = 61.
                int progress = total > 0 ? (int) (finalSum * 100 / total) : 0;
                onProgress(progress, total);
            }
            fos.flush();
            return file;

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
