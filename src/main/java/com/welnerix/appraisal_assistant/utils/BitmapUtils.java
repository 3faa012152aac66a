package com.welnerix.appraisal_assistant.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.welnerix.appraisal_assistant.App;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap and base64 conversions for the signature upload.
 */
public class BitmapUtils {

    /**
     * PNG bytes of the bitmap in base64 (no line breaks); "" for null.
     */
    public static String getImageBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Writes the decoded bytes to a file in the cache folder; null when they cannot be written.
     */
    public static File base64ToFile(String base64) {
        if (base64 == null) {
            return null;
        }
        File file = new File(App.getContext().getCacheDir(), "base64_" + System.currentTimeMillis());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(Base64.decode(base64, Base64.DEFAULT));
            fos.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
