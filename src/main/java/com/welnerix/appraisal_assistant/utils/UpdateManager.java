/*
 * Decides whether to offer an app update and shows the offer. showNoticeDialog compares the
 * announced version with the installed one, then asks the backend through HomeModel for the
 * release. That answer, or the caller's own data when the answer is unreadable or the request
 * fails, goes to showDialog, whose button passes the download URL to download. isNewer does the
 * version comparison at both steps.
 */
package com.welnerix.appraisal_assistant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.entitys.UpdateEntity;
import com.welnerix.appraisal_assistant.model.HomeModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 版本更新: offers the update when the backend's version.json names a newer Android version than
 * the installed one.
 */
public class UpdateManager {

    private final Context mContext;
    private final HomeModel<String> model = new HomeModel<>();

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * versionName is the version the caller was told about and currentVersion the installed one.
     * When the former is newer, the backend's GET /Update/version.json is asked for the current
     * release, and the dialog shows only if that release is newer than the installed version. If
     * the backend cannot be read, the caller's data is offered. A forced update (isMust) cannot
     * be dismissed.
     */
    public void showNoticeDialog(final Context context, final String versionName, final String currentVersion,
                                 final String title, final String explain, final String fileUrl, final Boolean isMust) {
        // No request is made unless the announced version is newer than the installed one.
        if (!isNewer(versionName, currentVersion)) {
            return;
        }
        // The transformer passes the stream through unchanged.
        model.version_update(context, new ObservableTransformer<String, String>() {
            @Override
            public ObservableSource<String> apply(Observable<String> upstream) {
                return upstream;
            }
        }, new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                UpdateEntity entity = null;
                // Malformed JSON leaves entity null instead of throwing, and that leads to the
                // caller's data being shown.
                try {
                    entity = new Gson().fromJson(result, UpdateEntity.class);
                } catch (Exception ignored) {
                }
                if (entity == null || TextUtils.isEmpty(entity.getAndroid_vername())) {
                    showDialog(context, title, explain, fileUrl, isMust != null && isMust);
                } else if (isNewer(entity.getAndroid_vername(), currentVersion)) {
                    showDialog(context, entity.getAndroid_vername(), entity.getAndroid_explain(),
                            entity.getAndroid_fileurl(), entity.getAndroid_isMust());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request falls back to the caller's title, text and URL; a null isMust
                // counts as not forced.
                showDialog(context, title, explain, fileUrl, isMust != null && isMust);
            }
        });
    }

    private void showDialog(final Context context, String title, String explain, final String fileUrl, boolean isMust) {
        // A dialog cannot attach to a finishing Activity's window, so nothing is shown then.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + StringUtils.getString(title))
                .setMessage(StringUtils.getString(explain))
                .setCancelable(!isMust)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context, fileUrl);
                    }
                });
        // A forced update gets no dismiss button, and setCancelable(false) also stops dismissal by
        // the back key.
        if (!isMust) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.show();
        // getButton returns the button only after show(). Replacing its View listener skips
        // AlertDialog's automatic dismiss, so a forced dialog stays open after the tap.
        if (isMust) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(context, fileUrl);
                }
            });
        }
    }

    /**
     * The installer is fetched by the system's browser/download handling.
     */
    private void download(Context context, String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.showShortToast("下载地址无效");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
            // NEW_TASK lets the intent start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast("无法打开下载地址");
        }
    }

    /**
     * Compares dotted versions part by part as numbers: "2.6.10" is newer than "2.6.9".
     */
    static boolean isNewer(String version, String current) {
        // An empty announced version is never newer; an empty installed version always counts as
        // older.
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (TextUtils.isEmpty(current)) {
            return true;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        // Missing parts count as 0 and non-digits are stripped before parsing, so "2.6" equals
        // "2.6.0" and "v2" reads as 2. For "2.6.10" against "2.6.9", parts 0 and 1 match and part
        // 2 decides, since 10 > 9.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? StringUtils.toInt(a[i].replaceAll("\\D", "")) : 0;
            int y = i < b.length ? StringUtils.toInt(b[i].replaceAll("\\D", "")) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions are not newer.
        return false;
    }
}
