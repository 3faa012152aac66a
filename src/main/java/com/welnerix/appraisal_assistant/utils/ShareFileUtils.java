package com.welnerix.appraisal_assistant.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * 系统分享
 */
public class ShareFileUtils {

    /**
     * Shares a local file through the system chooser.
     */
    public static void shareFile(Activity activity, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            ToastUtil.showShortToast("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, OpenFileUtils.getUri(activity, file));
        intent.setType(OpenFileUtils.getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Shares a link as text.
     */
    public static void shareUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, StringUtils.getString(url));
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
