/*
 * Holds file helpers: the shared folder path, an MD5 of a file's bytes, a size lookup that
 * tolerates a missing file, and in-place JPEG recompression of an image. Each method opens and
 * closes its own streams. Each reports failure through its return value ("" or 0) or by leaving
 * the file unchanged.
 */
package com.welnerix.appraisal_assistant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * Root folder of the LAN file sharing service: the files it lists, serves, receives and deletes.
     */
    public static String fileDirectory = Environment.getExternalStorageDirectory().getPath() + "/FileShare";

    /**
     * Lower-case hex MD5 of the file's bytes; "" when it cannot be read.
     */
    public static String getFileMD51(File file) {
        // A null, missing or directory argument gives "" without opening anything.
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte becomes two lower-case hex digits, so the result is 32
                // characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Same result as getFileMD51.
     */
    public static String getMD5(File file) {
        return getFileMD51(file);
    }

    /**
     * Size in bytes, 0 when the file is missing.
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * Re-encodes the image in place as JPEG, lowering the quality until it is under 1 MB.
     */
    public static void compressBmpToFile(String path) {
        if (path == null) {
            return;
        }
        // An unreadable or non-image path decodes to null, and the file is left unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Qualities tried are 90, 80, … down to 10. If the image is still over 1 MB at quality 10,
        // it is written anyway.
        while (out.size() > 1024 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(out.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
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
