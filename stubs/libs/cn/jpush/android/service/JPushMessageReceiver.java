/*
 * Stand-in for the JPush SDK (cn.jpush.android.service) JPushMessageReceiver, written from the
 * app's calls: the receiver base class the app's JpushMessageReceiver extends (it overrides
 * nothing). The real class turns the SDK's internal broadcasts into callbacks; with no push
 * service there are none, so it receives and does nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
