/*
 * A foreground service that runs the embedded AndServer file-sharing server on the device's local
 * address and a random port. onCreate posts the ongoing notification, creates the shared
 * directory, and builds the server with the web assets and the list, upload, download and delete
 * handlers. onStartCommand starts the server and onDestroy shuts it down. Server lifecycle events
 * are relayed as broadcasts through MybroadcastReceiver. The chosen address and port are kept in
 * static fields for other classes to read.
 */
package com.welnerix.appraisal_assistant.appservice.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.welnerix.appraisal_assistant.MainActivity;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.appservice.handler.FileDeleteHandler;
import com.welnerix.appraisal_assistant.appservice.handler.FileDownloadHandler;
import com.welnerix.appraisal_assistant.appservice.handler.FileListHandler;
import com.welnerix.appraisal_assistant.appservice.handler.FileUploadHandler;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.NetUtils;
import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;
import com.yanzhenjie.andserver.website.AssetsWebsite;

import java.io.File;
import java.util.Random;

public class CoreService extends Service {

    private static final String TAG = "CoreService";
    private Server mServer;
    /**
     * Static so the receiver can read them without binding; hostAddress stays empty until the
     * server reports that it has started.
     */
    public static String hostAddress = "";
    public static int port = 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        Random random = new Random();
        // nextInt(9000) returns 0 to 8999, so the port falls in 1000 to 9999 and is picked again
        // each time the service is created.
        port = random.nextInt(9000) + 1000;
        Intent nfIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;
        // Android 8.0 and later need a notification channel, and the builder is tied to it by the
        // same id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("com.welnerix.appraisal_assistant", "Channel One", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(this).setChannelId("com.welnerix.appraisal_assistant");
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }

        mBuilder.setContentTitle("巨能评文件共享")    //标题
                .setContentText("服务已经启动")//内容
                .setWhen(System.currentTimeMillis())//发送时间
                .setSmallIcon(R.mipmap.ic_launcher)//设置小图标,在通知栏顶部可以看到
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))//设置大图片，在通知栏通知的时候看到
                .setContentIntent(pendingIntent).build();//点击通知时通过PendingIntent跳转到新的页面
        Notification notification = mBuilder.build();
        // Promotes the service to the foreground with notification id 1 so the server can keep
        // running while the app is in the background.
        startForeground(1,notification);

        // The shared folder, also when sharing is started from the settings screen.
        new File(FileUtils.fileDirectory).mkdirs();
        Server.Builder builder = AndServer.serverBuilder();
        builder.inetAddress(NetUtils.getLocalIPAddress());
        builder.port(port);
        // Serves the static pages from the "web" assets folder alongside the four handler paths
        // registered below.
        builder.website(new AssetsWebsite(getAssets(), "web"));
        builder.registerHandler("/list", new FileListHandler());
        builder.registerHandler("/upload", new FileUploadHandler(this));
        builder.registerHandler("/download", new FileDownloadHandler());
        builder.registerHandler("/delete", new FileDeleteHandler());
        builder.listener(new Server.ServerListener() {
            @Override
            public void onStarted() {
                LogUtils.logD(TAG, "服务器启动完成……");
                // mServer is assigned by build before startup is called, so it is set by the time
                // this callback runs.
                hostAddress = mServer.getInetAddress().getHostAddress();
                System.out.println("主机地址是："+ hostAddress);
                MybroadcastReceiver.onServerStart(CoreService.this,hostAddress);
            }

            @Override
            public void onStopped() {
                LogUtils.logD(TAG, "服务器已停止……");
                MybroadcastReceiver.onServerStop(CoreService.this);

            }

            @Override
            public void onError(Exception e) {
                LogUtils.logD(TAG, "服务器发生错误，错误信息：" + e.getMessage());
                MybroadcastReceiver.onServerError(CoreService.this,e.getMessage());
            }
        });
        mServer = builder.build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mServer.startup();
        LogUtils.logD(TAG, "service已经onStartCommand");
        // The system does not recreate the service after killing it, so sharing stays off until it
        // is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logD(TAG, "service已经destroy了");
        mServer.shutdown();
        stopForeground(true);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so no binder is returned.
        return null;
    }
}
