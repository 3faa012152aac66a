/*
 * Empties the app's internal and external cache folders by deleting each entry inside them depth
 * first, files before the folders that hold them. The two cache folders themselves are left in
 * place.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.Context;

import java.io.File;

/**
 * 清理缓存
 */
public class CleanMessageUtil {

    /**
     * Deletes everything under the internal and external cache folders (the folders stay).
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder or a listing that cannot be read means nothing is deleted there.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Stops at the first entry that cannot be deleted, which leaves this folder
                    // and its later entries in place; deleteContents ignores the result and goes
                    // on to the next child.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        // File.delete removes a folder only when it is empty, which is why the children are
        // deleted first.
        return dir.delete();
    }
}
