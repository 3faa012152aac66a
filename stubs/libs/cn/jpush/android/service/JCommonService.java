/*
 * Stand-in for the JPush SDK (cn.jpush.android.service) JCommonService, written from the app's
 * calls: the service base class the app's JpushCommonService extends. With no push service it
 * does no work and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
