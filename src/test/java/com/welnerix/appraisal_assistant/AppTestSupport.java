package com.welnerix.appraisal_assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.main.login.LoginActivity;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the stand-in backend once per JVM and points the app at it the way the app itself does:
 * the server setting as ServerIpEntity JSON, privacy consent, then App.onCreate again (as
 * LoginActivity's privacy dialog does).
 */
public final class AppTestSupport {
    private static BackendServer server;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * ButterKnife turns clicks back on with a runnable posted to the main looper after each click;
     * a test that ends before it runs (Robolectric drops the queue between tests) would leave every
     * later click ignored.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * PreferencesManager keeps its first instance, and with it the first test's preferences, for
     * the whole JVM; each test starts from its own application's empty preferences instead.
     */
    private static void freshPreferences() {
        try {
            java.lang.reflect.Field instance = PreferencesManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PreferencesManager.initializeInstance(context());
    }

    /** A fresh store, the app's server setting and privacy consent, and the app's start again. */
    public static BackendServer connect() {
        enableClicks();
        freshPreferences();
        BackendServer backend = backend();
        backend.reset();
        backend.stopHttps();
        PreferencesManager.getInstance(context()).setServerIP(
                "{\"domain\":\"" + backend.baseUrl() + "\",\"user\":\"测试评估公司\"}");
        PreferencesManager.getInstance(context()).setPrivacyAgree(true);
        App.getInstance().onCreate();
        return backend;
    }

    /**
     * Lets the stand-in answer the app's built-in server addresses too (HTTPS on loopback port 443,
     * see BackendServer.listenHttps) until the next connect(). While another build holds the port,
     * this waits for it (up to ten minutes).
     */
    public static BackendServer https() {
        BackendServer backend = backend();
        long end = System.currentTimeMillis() + 600_000;
        boolean waiting = false;
        while (true) {
            try {
                backend.listenHttps();
                return backend;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("port 443 stays taken by another process", e);
                }
                if (!waiting) {
                    System.out.println("port 443 is taken (another build?); waiting for it");
                    waiting = true;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException i) {
                    throw new IllegalStateException(i);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The app started again after it was closed: a new process has no network service built yet
     * (Api builds it from the stored server setting) and reads the stored preferences; then
     * App.onCreate runs. The caller opens the launcher activity.
     */
    public static void restart() {
        ReflectionHelpers.setStaticField(Api.class, "apiService", null);
        freshPreferences();
        App.getInstance().onCreate();
    }

    /** The intent as a started screen gets it on a device, and a result its caller: a copy through a Parcel. */
    public static Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(context().getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Logs in through the login screen, as a person does, and returns the main screen it opens.
     */
    public static MainActivity login(String workNo, String password) {
        connect();
        return relogin(workNo, password);
    }

    /** Logs in through the login screen on the backend's current data, as after switching accounts. */
    public static MainActivity relogin(String workNo, String password) {
        while (shadowOf((android.app.Application) context()).getNextStartedActivity() != null) {
            // screens started before are not the one this login opens
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enableClicks();
        ((EditText) login.findViewById(R.id.etAccount)).setText(workNo);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.chkAgreement)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
        Activity main = waitForStarted(login, 30000);
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("login as " + workNo + " opened " + main);
        }
        settle(500);
        return (MainActivity) main;
    }

    /** Runs the main looper and lets the network threads work until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the app's clock moves on with the real one, so delayed messages (the splash's
            // one second) come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets queued work and network replies settle for the given time. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** The activity that {@code from} started last, created and resumed with a parcelled copy of its intent; null if none. */
    public static Activity startedFrom(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf((android.app.Application) context()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, parcelled(intent)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result a finished screen set to the screen that started it, parcelled as on a device. */
    public static void returnResult(Activity caller, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                parcelled(shadowOf(finished).getResultIntent()));
    }

    /**
     * Waits until {@code from} starts one of the app's activities, then creates and resumes it.
     * Intents for other apps (settings, browser) are passed over.
     */
    public static Activity waitForStarted(Activity from, long millis) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(from).peekNextStartedActivity()) != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return (found[0] = next) != null;
        }, millis);
        return found[0] == null ? null : startedFrom(from);
    }
}
