/*
 * Static helpers for sound, vibration and image decoding. playPush plays a raw sound resource on a
 * background thread after a delay, and it shares the player field with onDestroy under the class
 * lock. byteToDrawable turns a Base64 string into a Drawable, and playBeepSoundAndVibrate vibrates
 * the device.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Base64;

import com.welnerix.appraisal_assistant.App;

import java.io.IOException;

public class PlayerUtil {

    /**
     * One shared player: each playPush releases the one before and replaces it, and onDestroy
     * releases the most recent one.
     */
    private static MediaPlayer player;

    /**
     * Returns at once, and the sound starts about 1.5 seconds later on a new thread. An interrupt
     * during that wait skips playback entirely.
     */
    public static void playPush(int resId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1500);
                    // The class lock keeps this release-and-replace step from interleaving with
                    // another playPush or with onDestroy, which is synchronized on the same lock.
                    synchronized (PlayerUtil.class) {
                        if (player != null) {
                            player.release();
                        }
                        player = MediaPlayer.create(App.getContext(), resId);
                        try {
                            player.prepare();

                        } catch (IllegalStateException e) {
                            e.printStackTrace();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        player.start();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        LogUtils.d("PlayerUtil", PreferencesManager.getInstance().isPlay() + "");
    }

    public static synchronized void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Decodes the string as Base64 with DEFAULT flags and builds a bitmap from all of the decoded
     * bytes. The else branch returns null when the decode result is null.
     */
    public static synchronized Drawable byteToDrawable(String byt) {
        //解码，然后将字节码转换成bitmap
        byte[] decode = Base64.decode(byt.getBytes(), Base64.DEFAULT);
        if (decode != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            return new BitmapDrawable(bitmap);
        } else {
            return null;
        }
    }

    /**
     * This method only vibrates, for 500 milliseconds, and plays no sound.
     */
    public static void playBeepSoundAndVibrate(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(500);

    }

}
