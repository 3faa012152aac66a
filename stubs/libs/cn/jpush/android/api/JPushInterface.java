/*
 * Stand-in for the JPush SDK (cn.jpush.android.api) JPushInterface, written from the app's calls.
 * There is no push service behind it: nothing is ever pushed. It keeps what the app sets and
 * asks for in the SharedPreferences file "standin_jpush": the registration id ("registration_id",
 * a random UUID made once per install, without dashes, stable afterwards) and the alias last set
 * ("alias").
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "standin_jpush";
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init: no push service in this build");
        }
    }

    /** The id of this install; the same on every call. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Sets the alias of this install; sequence identifies the call in the real SDK's callback. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        if (debugMode) {
            Log.d(TAG, "setAlias[" + sequence + "]: " + alias);
        }
    }

    /** Push is never stopped here (there is no push service), so there is nothing to resume. */
    public static void resumePush(Context context) {
        if (debugMode) {
            Log.d(TAG, "resumePush");
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
