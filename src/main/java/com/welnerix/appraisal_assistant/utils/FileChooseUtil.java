/*
 * Resolves a Uri returned by a file chooser to a path on the device in up to three steps. A file:
 * Uri yields its own path. Otherwise the provider is asked for its media path, which is used only
 * if that file can be read. Failing that, the content is streamed into a cache folder under a name
 * from the provider or the Uri. One shared instance holds the application context used for all
 * queries.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a file chooser returns into a readable file path.
 */
public class FileChooseUtil {

    /**
     * Created by the first getInstance call; every later call returns it, whatever context it
     * passes.
     */
    private static FileChooseUtil instance;
    private final Context context;

    private FileChooseUtil(Context context) {
        // Holds the application context rather than the caller's, so the shared instance does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static FileChooseUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FileChooseUtil(context);
        }
        return instance;
    }

    /**
     * A file: Uri gives its path. A content: Uri gives the media file path when the provider
     * tells it, otherwise a copy in the cache folder under the document's display name. Null when
     * the Uri cannot be read.
     */
    public String getChooseFileResultPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryData(uri);
        // A path the app cannot read, or no path at all, falls through to the copy below.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(uri);
    }

    private String queryData(Uri uri) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; a provider without it or one that throws ends in
            // the catch, and the method returns null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 for an absent column, which also gives null.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private String queryName(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private String copyToCache(Uri uri) {
        String name = queryName(uri);
        if (name == null) {
            // The display name is missing, so the last part of the Uri's own path is used instead.
            name = StringUtils.getFileName(uri.getPath());
        }
        if (name != null) {
            // getName keeps only the text after the last separator, so "a/b.pdf" becomes "b.pdf"
            // and the copy stays directly inside the choose folder.
            name = new File(name).getName();
        }
        // "", "." or ".." would point at the folder itself or its parent, so a timestamped name is
        // used instead.
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "file_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "choose");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A second pick with the same name writes over the earlier copy in this folder.
        File target = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // The resolver can return a null stream, which is treated as an unreadable Uri.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
