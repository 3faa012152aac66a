package com.welnerix.appraisal_assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.weight.wheel.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Not a test: the start command. Starts the stand-in backend (which also answers the app's built-in
 * addresses), stores the app's server setting and privacy consent, launches the launcher activity
 * under Robolectric and prints what the screen shows. Screens are handed over as on a device: each
 * started screen gets a parcelled copy of its intent and goes on top of the one that started it;
 * when it finishes, the screen below comes back and gets its result (parcelled too). Steps (system
 * property "steps", separated by ';') let a person walk a job: {@code type:etAccount=admin},
 * {@code click:btLogin} (or {@code click:csPJLX/llRoot}: a view inside another), {@code check:chkAgreement},
 * {@code row:mRecyclerView=0}, {@code back:}, {@code restart:}, {@code wait:2} (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a common phone's screen (Robolectric's default is 320x470 dp)
public class AppLauncher {

    public static void main(String[] args) {
        if (args.length > 0 && System.getProperty("steps") == null) {
            System.setProperty("steps", String.join(";", args));
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A screen on the stack: who started it, with which intent and request code (-1: no result wanted). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;
        final int requestCode;
        boolean resumed = true;
        /** What the screen asked another app (no screen of this app) for a result, until answered. */
        ShadowActivity.IntentForResult outside;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** The app's services that run, by class, as the system keeps them. */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private Toast lastToast;

    private Activity current() {
        return stack.peek().controller.get();
    }

    @Test
    public void launch() {
        AppTestSupport.connect();
        AppTestSupport.https();
        if ("no".equals(System.getProperty("consent"))) {
            // as on a first start: no privacy consent stored yet, the server setting still there
            PreferencesManager.getInstance(AppTestSupport.context()).setPrivacyAgree(false);
            AppTestSupport.restart();
        }
        System.out.println("stand-in backend: " + AppTestSupport.backend().baseUrl()
                + " (and https on 127.0.0.1:443 for the app's built-in addresses)");
        startLauncher();
        show();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            try {
                run(step);
            } catch (IllegalStateException | IllegalArgumentException e) {
                System.out.println("== the step stops: " + e.getMessage());
                throw e;
            }
            follow(3000);
            show();
        }
    }

    private void run(String step) {
        String verb = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        switch (verb) {
            case "type": {
                String[] kv = arg.split("=", 2);
                View view = find(kv[0]);
                if ((view instanceof RecyclerView || view instanceof AbsListView) && kv[1].matches("\\d+/[^=]+=.*")) {
                    // type:<list id>=<position>/<view id>=<text>: into that row's field
                    view = row(kv[0], kv[1].substring(0, kv[1].indexOf('=')));
                    kv[1] = kv[1].substring(kv[1].indexOf('=') + 1);
                }
                EditText edit = view instanceof EditText ? (EditText) view : firstEditText(view);
                reach(edit);
                edit.setText(kv[1]);
                break;
            }
            case "enter": {
                // enter:<view id>: the keyboard's action key (search, done, next...) on that field
                View view = find(arg);
                EditText edit = view instanceof EditText ? (EditText) view : firstEditText(view);
                reach(edit);
                int action = edit.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED) { // the keyboard offers next, or done on the last field
                    action = edit.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
                }
                edit.onEditorAction(action);
                break;
            }
            case "stroke": {
                // stroke:<view id>=<x>,<y> <x>,<y> ...: a finger drawn along these points (fractions of the view's width and height)
                String[] kv = arg.split("=", 2);
                View view = find(kv[0]);
                float[] at = reach(view);
                String[] points = kv[1].trim().split("\\s+");
                View window = view.getRootView();
                long down = SystemClock.uptimeMillis();
                float x = 0, y = 0;
                for (int i = 0; i < points.length; i++) {
                    String[] xy = points[i].split(",");
                    float x1 = at[2] + Float.parseFloat(xy[0]) * view.getWidth(), y1 = at[3] + Float.parseFloat(xy[1]) * view.getHeight();
                    for (int k = i == 0 ? 10 : 1; k <= 10; k++) { // ten moves from one point to the next, 10 ms apart
                        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i == 0 ? MotionEvent.ACTION_DOWN
                                : MotionEvent.ACTION_MOVE, x + (x1 - x) * k / 10, y + (y1 - y) * k / 10, 0));
                        if (i == 0) {
                            covered(view, window, new float[] {x1, y1});
                        }
                        AppTestSupport.settle(10);
                    }
                    x = x1;
                    y = y1;
                }
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "wifi": {
                // wifi:<ssid>=<bssid>: the phone is on this Wi-Fi network
                String[] kv = arg.split("=", 2);
                WifiInfo info = ShadowWifiInfo.newInstance();
                ShadowWifiInfo wifi = org.robolectric.shadow.api.Shadow.extract(info);
                wifi.setSSID(kv[0]);
                wifi.setBSSID(kv[1]);
                shadowOf((WifiManager) AppTestSupport.context().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
                shadowOf((ConnectivityManager) AppTestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                break;
            }
            case "move": {
                // move:<lat>,<lng>[,<address>]: the person is now there; the location stand-in reports that place, and only
                // it (the address's parts read from it; none given: an empty address), from then on
                String[] where = arg.split(",", 3);
                System.setProperty("standin.location.lat", where[0].trim());
                System.setProperty("standin.location.lng", where[1].trim());
                System.setProperty("standin.location.addr", where.length > 2 ? where[2].trim() : "");
                com.baidu.location.LocationClient.moved();
                break;
            }
            case "click":
                tap(find(arg));
                break;
            case "check":
                View box = find(arg);
                reach(box); // a tap on the box
                box.performClick();
                break;
            case "dialog": {
                Dialog dialog = dialog();
                if (dialog instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) dialog).getButton(Integer.parseInt(arg)).performClick();
                } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                    ((androidx.appcompat.app.AlertDialog) dialog).getButton(Integer.parseInt(arg)).performClick();
                } else { // e.g. the date picker's own dialog: tap its words with text:
                    throw new IllegalArgumentException("the newest dialog has no button " + arg + "; use text:<its words>");
                }
                break;
            }
            case "hold": // hold:<list id>=<position>: a long press on that row
            case "twice": // twice:<list id>=<position>[/<view id>]: a double tap on that row; twice:<view id> on that view
            case "row": {
                // row:<list id>=<position>, or row:<list id>=<position>/<view id in the row>
                String[] kv = arg.split("=", 2);
                View row = kv.length > 1 ? row(kv[0], kv[1]) : find(kv[0]);
                if (verb.equals("hold")) { // held past a long press's time
                    touch(row, reach(row), android.view.ViewConfiguration.getLongPressTimeout() + 100);
                    break;
                }
                if (verb.equals("twice")) { // the second tap 100 ms after the first, inside a double tap's time
                    tap(row);
                    AppTestSupport.settle(100);
                }
                tap(row);
                break;
            }
            case "text": {
                View view = withText(arg);
                ClickableSpan link = link(view, arg.trim());
                int side = image(view, arg.trim());
                float[] at = reach(view);
                if (link != null) {
                    link.onClick(view);
                } else if (side >= 0) {
                    // an image beside a text (e.g. the camera in the login's account field): touched where it shows
                    Drawable shown = ((TextView) view).getCompoundDrawables()[side];
                    touch(view, new float[] {at[2] + (side == 0 ? view.getPaddingLeft() + shown.getIntrinsicWidth() / 2f
                            : side == 2 ? view.getWidth() - view.getPaddingRight() - shown.getIntrinsicWidth() / 2f : view.getWidth() / 2f),
                            at[3] + (side == 1 ? view.getPaddingTop() + shown.getIntrinsicHeight() / 2f
                            : side == 3 ? view.getHeight() - view.getPaddingBottom() - shown.getIntrinsicHeight() / 2f : view.getHeight() / 2f)}, 0);
                } else {
                    tap(view);
                }
                break;
            }
            case "page": {
                String[] kv = arg.split("=", 2);
                ((ViewPager) find(kv[0])).setCurrentItem(Integer.parseInt(kv[1]), false);
                break;
            }
            case "wheel": {
                // wheel:<values> turns the pickers of the newest window that has some, wheel:<view id>=<values> those in that view
                String[] kv = arg.split("=", 2);
                List<View> pickers = new ArrayList<>();
                if (kv.length > 1) {
                    pickers(find(kv[0]), pickers);
                } else {
                    for (View root : roots()) {
                        if (pickers.isEmpty()) {
                            pickers(root, pickers);
                        }
                    }
                }
                String[] values = kv[kv.length - 1].split(",");
                for (int i = 0; i < values.length && i < pickers.size(); i++) {
                    if (!values[i].isEmpty()) {
                        turn(pickers.get(i), values[i].trim());
                        AppTestSupport.settle(pickers.get(i) instanceof WheelView ? 1000 : 0); // the next wheel may reload
                    }
                }
                break;
            }
            case "drag": {
                // drag:<text>=<text>: long-presses the list row showing the first text and drops it on the row showing the
                // second; drag:<list id>=<position>/<position> the same by the rows' positions (a grid's cells too)
                String[] kv = arg.split("=", 2);
                View a, b;
                if (kv[1].matches("\\d+/\\d+")) {
                    String[] at = kv[1].split("/");
                    b = row(kv[0], at[1]);
                    a = row(kv[0], at[0]);
                } else {
                    a = withText(kv[0]);
                    b = withText(kv[1]);
                    while (!(a.getParent() instanceof RecyclerView)) a = (View) a.getParent();
                    while (!(b.getParent() instanceof RecyclerView)) b = (View) b.getParent();
                }
                float[] from = reach(a);
                int[] in = new int[2];
                b.getLocationInWindow(in);
                // past the target's middle the way it lies from the row held: right or left, down or up (a grid's cells)
                float xm = in[0] + b.getWidth() / 2f, ym = in[1] + b.getHeight() / 2f;
                float x1 = in[0] + b.getWidth() * (in[0] > from[0] ? 3 : in[0] + b.getWidth() < from[0] ? 1 : 2) / 4f;
                float y1 = in[1] + b.getHeight() * (in[1] > from[1] ? 3 : in[1] + b.getHeight() < from[1] ? 1 : 2) / 4f;
                View window = a.getRootView();
                long down = SystemClock.uptimeMillis();
                window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
                covered(a, window, from);
                AppTestSupport.settle(android.view.ViewConfiguration.getLongPressTimeout() + 500); // held: the row is picked up
                for (int k = 1; k <= 10; k++) { // onto the target row
                    window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                            from[0] + (xm - from[0]) * k / 10, from[1] + (ym - from[1]) * k / 10, 0));
                    AppTestSupport.settle(50);
                }
                // past its middle and lifted there (the list's scrolling at its edge then stops with the finger)
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x1, y1, 0));
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
                break;
            }
            case "file":
                answer(new File(arg));
                break;
            case "scan": {
                // scan:<picture file>: the screen's camera preview shows that picture (a QR code, say) and hands it the frame
                Camera camera = ReflectionHelpers.getField(current(), "camera");
                Camera.Size size = camera.getParameters().getPreviewSize();
                shadowOf(camera).invokePreviewCallback(preview(new File(arg), size.width, size.height));
                break;
            }
            case "back": {
                // the back key's events, to the window that has the keys (the newest dialog or focusable pop-up, else the screen)
                View window = null;
                for (View root : roots()) {
                    if (window == null && (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags
                            & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                        window = root;
                    }
                }
                long down = SystemClock.uptimeMillis();
                window.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                window.dispatchKeyEvent(new KeyEvent(down, down + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            }
            case "push": {
                // push:<text>: the newest push the stand-in sent to the person logged in, whose alert holds the text,
                // arrives as the push service's notification, and the person taps it
                String me = PreferencesManager.getInstance(AppTestSupport.context()).getUserId();
                com.google.gson.JsonObject sent = null;
                for (com.google.gson.JsonObject n : AppTestSupport.backend().records("SysNotice")) {
                    if (n.has("notice_data") && n.get("read_by").getAsString().equals(me) && n.get("title").getAsString().contains(arg)) {
                        sent = com.google.gson.JsonParser.parseString(n.get("notice_data").getAsString()).getAsJsonObject();
                    }
                }
                if (sent == null) {
                    throw new IllegalStateException("no push to " + me + " holds " + arg);
                }
                com.google.gson.JsonObject extra = sent.getAsJsonObject("extras").deepCopy();
                extra.add("type", sent.get("pushType"));
                for (String action : new String[] {"NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"}) {
                    AppTestSupport.context().sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                            .setPackage(AppTestSupport.context().getPackageName())
                            .putExtra("cn.jpush.android.ALERT", sent.get("alert").getAsString())
                            .putExtra("cn.jpush.android.EXTRA", extra.toString()));
                    AppTestSupport.settle(500);
                }
                break;
            }
            case "restart":
                // the app closed and started again: every screen goes, then the app's start
                while (!stack.isEmpty()) {
                    close(stack.pop());
                }
                services.values().forEach(org.robolectric.android.controller.ServiceController::destroy);
                services.clear();
                AppTestSupport.restart();
                startLauncher();
                break;
            case "wait":
                AppTestSupport.settle(Long.parseLong(arg) * 1000);
                break;
            default:
                System.out.println("unknown step " + step);
        }
    }

    private int id(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    /**
     * The view with this id in the newest dialog or pop-up showing over the screen that has one, else
     * on the screen; {@code a/b} is the view b inside the view a.
     */
    private View find(String path) {
        String[] names = path.split("/");
        for (View root : roots()) {
            View view = shown(root, names[0]);
            for (int i = 1; i < names.length && view != null; i++) {
                view = shown(view, names[i]);
            }
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + path + " on " + current().getClass().getSimpleName());
    }

    /** The view of this id in a view; a view without an id by its class, as the print shows it (e.g. QBadgeView). */
    private View shown(View view, String name) {
        int id = id(name);
        return id != 0 ? shown(view, id) : shownIn(view, View.NO_ID, name);
    }

    /** The view with this id in a view, one that shows first (a hidden page may hold one too). */
    private static View shown(View view, int id) {
        View found = shownIn(view, id, null);
        return found != null ? found : view.findViewById(id);
    }

    private static View shownIn(View view, int id, String kind) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && (kind == null || kind.equals(view.getClass().getSimpleName()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (view instanceof ViewPager && ReflectionHelpers.<Integer>getField(((ViewGroup) view).getChildAt(i)
                    .getLayoutParams(), "position") != ((ViewPager) view).getCurrentItem()) {
                continue; // only the page showing
            }
            View found = shownIn(((ViewGroup) view).getChildAt(i), id, kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialogs and pop-ups showing over the current screen, newest first, then the screen. */
    private List<View> roots() {
        List<View> roots = windows();
        Collections.reverse(roots);
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The dialogs and pop-ups showing over the current screen, in the order they opened. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        windows.removeIf(w -> w.getVisibility() != View.VISIBLE || w == current().getWindow().getDecorView()
                || owner(w.getContext()) != current());
        return windows;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The dialog whose window this is, if it is a dialog's. */
    private static Dialog dialogOf(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window) {
                return dialog;
            }
        }
        return null;
    }

    /** The newest dialog showing over the current screen. */
    private Dialog dialog() {
        for (View root : roots()) {
            if (dialogOf(root) != null) {
                return dialogOf(root);
            }
        }
        return null;
    }

    /** The screen and dialogs laid out as on a device, so that lists hold their rows (pop-ups keep their own size). */
    private View laidOut(View root) {
        return dialogOf(root) != null || root == current().getWindow().getDecorView() ? frame(root) : root;
    }

    /** The view showing this text (or image, see {@link #shown}), in the newest window first. */
    private View withText(String text) {
        for (View root : roots()) {
            View view = withText(laidOut(root), text.trim());
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view shows " + text + " on " + current().getClass().getSimpleName());
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        if (text.equals(shown(view)) || link(view, text) != null || image(view, text) >= 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The link (clickable span) a tap in the middle of this text, within a text view, hits, if any. */
    private static ClickableSpan link(View view, String text) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) {
            return null;
        }
        Spanned shown = (Spanned) ((TextView) view).getText();
        int middle = shown.toString().indexOf(text) + text.length() / 2;
        ClickableSpan[] links = shown.getSpans(middle, middle + 1, ClickableSpan.class);
        return text.isEmpty() || middle < text.length() / 2 || links.length == 0 ? null : links[0];
    }

    /** What a view shows: its text; an image, the name of its drawable; a view that draws itself, its kind. */
    private static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        if (view instanceof ImageView) {
            Drawable image = ((ImageView) view).getDrawable();
            int res = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            return res > 0 ? view.getResources().getResourceEntryName(res) : view.getClass().getSimpleName();
        }
        return view instanceof ViewGroup ? null : view.getClass().getSimpleName();
    }

    /** Taps a view as a finger does: a touch at the middle of its part that shows, through its window. */
    private void tap(View view) {
        touch(view, reach(view), 0);
    }

    /** A finger's touch at this point of the view's window (held this long), through the window as a device sends it. */
    private static void touch(View view, float[] at, long hold) {
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        covered(view, window, at);
        AppTestSupport.settle(hold);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
    }

    /** Stops (the touch cancelled) when a view drawn over this one, outside it and its parents, took the finger's touch. */
    private static void covered(View view, View window, float[] at) {
        View took = window;
        for (Object target; took instanceof ViewGroup && (target = ReflectionHelpers.getField(took, "mFirstTouchTarget")) != null; ) {
            took = ReflectionHelpers.getField(target, "child");
        }
        List<View> mine = new ArrayList<>();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            mine.add(v);
        }
        View other = took;
        while (other.getParent() instanceof View && !mine.contains(other.getParent())) {
            other = (View) other.getParent();
        }
        if (mine.contains(took) || other.getParent() == view || !(other.getParent() instanceof ViewGroup)) {
            return; // the view or a parent took it, or a view inside it
        }
        ViewGroup both = (ViewGroup) other.getParent();
        View own = mine.get(mine.indexOf(both) - 1);
        if (other.getZ() > own.getZ() || other.getZ() == own.getZ() && both.indexOfChild(other) > both.indexOfChild(own)) {
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
            throw new IllegalStateException(name(view) + " is covered by " + name(took) + " where a finger touches it");
        }
    }

    private static String name(View view) {
        return view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId())
                : view.getClass().getSimpleName();
    }

    /**
     * Where a finger touches a view: the middle of its part that shows, in its window's coordinates (then the
     * offset of the view's own coordinates there), its window laid out at the screen's size and scrolled to it
     * as a person scrolls. Stops, naming what hides it, where no finger could touch it.
     */
    private float[] reach(View view) {
        View window = view.getRootView();
        for (View over : roots()) { // a dialog (or a focusable pop-up) takes every touch while it shows
            int flags = ((android.view.WindowManager.LayoutParams) over.getLayoutParams()).flags;
            if (over != window && (flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                throw new IllegalStateException(name(view) + " is under the " + (dialogOf(over) != null ? "dialog" : "pop-up") + " showing over it");
            }
            if (over == window) {
                break;
            }
        }
        laidOut(window);
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getVisibility() != View.VISIBLE) {
                throw new IllegalStateException(name(view) + (at == view ? " is hidden" : " is in hidden parent " + name(at)));
            }
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException(name(view) + (view.getWidth() == 0 ? " is 0 wide" : " is 0 high"));
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.graphics.Rect shown = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        float dx = 0, dy = 0;
        for (View at = view; at != window; at = (View) at.getParent()) {
            View parent = (View) at.getParent();
            dx += at.getX() - parent.getScrollX();
            dy += at.getY() - parent.getScrollY();
            shown.offset(Math.round(at.getX()) - parent.getScrollX(), Math.round(at.getY()) - parent.getScrollY());
            if (!shown.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                throw new IllegalStateException(name(view) + (parent == window ? " is outside the window" : " is outside " + name(parent))
                        + " (" + (dx + view.getWidth() / 2) + "," + (dy + view.getHeight() / 2) + " in its " + parent.getWidth() + "x" + parent.getHeight() + ")");
            }
        }
        return new float[] {shown.exactCenterX(), shown.exactCenterY(), dx, dy};
    }

    /** The row of a list at {@code <position>}, or the view in it at {@code <position>/<view id>}, scrolled to as a person scrolls. */
    private View row(String list, String where) {
        String[] at = where.split("/", 2);
        int position = Integer.parseInt(at[0]);
        View view = find(list), row = null;
        if (view instanceof AbsListView) {
            AbsListView items = (AbsListView) view;
            if (position < items.getFirstVisiblePosition() || position > items.getLastVisiblePosition()) {
                items.setSelection(position);
                laidOut(items.getRootView());
            }
            row = items.getChildAt(position - items.getFirstVisiblePosition());
        } else {
            RecyclerView items = (RecyclerView) view;
            if (items.findViewHolderForAdapterPosition(position) == null) {
                items.scrollToPosition(position);
                laidOut(items.getRootView());
            }
            RecyclerView.ViewHolder holder = items.findViewHolderForAdapterPosition(position);
            row = holder == null ? null : holder.itemView;
        }
        if (row == null) {
            throw new IllegalArgumentException("no row " + at[0] + " shows in " + list);
        }
        View in = at.length > 1 ? shown(row, at[1]) : row;
        if (in == null) {
            throw new IllegalArgumentException("row " + at[0] + " of " + list + " has no view " + at[1]);
        }
        return in;
    }

    /** Which of a text's images beside it (left, top, right, bottom) is the drawable of this name, else -1. */
    private static int image(View view, String name) {
        Drawable[] images = view instanceof TextView ? ((TextView) view).getCompoundDrawables() : new Drawable[0];
        for (int i = 0; i < images.length; i++) {
            int res = images[i] == null ? 0 : shadowOf(images[i]).getCreatedFromResId();
            if (res > 0 && name.equals(view.getResources().getResourceEntryName(res))) {
                return i;
            }
        }
        return -1;
    }

    /** What a text shows beside it: the names of its images, in brackets. */
    private static String images(View view) {
        StringBuilder names = new StringBuilder();
        for (Drawable image : view instanceof TextView ? ((TextView) view).getCompoundDrawables() : new Drawable[0]) {
            int res = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            names.append(res > 0 ? " [" + view.getResources().getResourceEntryName(res) + "]" : "");
        }
        return names.toString();
    }

    /** A camera preview frame (NV21: the luminance plane, then grey chroma) of a picture, scaled to fit, centred on white. */
    private static byte[] preview(File file, int width, int height) {
        java.awt.image.BufferedImage picture;
        try {
            picture = javax.imageio.ImageIO.read(file);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
        if (picture == null) {
            throw new IllegalArgumentException(file + " is no picture");
        }
        double scale = Math.min((double) width / picture.getWidth(), (double) height / picture.getHeight());
        int left = (int) (width - picture.getWidth() * scale) / 2;
        int top = (int) (height - picture.getHeight() * scale) / 2;
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int px = (int) ((x - left) / scale);
                int py = (int) ((y - top) / scale);
                int rgb = x < left || y < top || px >= picture.getWidth() || py >= picture.getHeight() ? 0xffffff : picture.getRGB(px, py);
                data[y * width + x] = (byte) ((((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000);
            }
        }
        return data;
    }

    /** The wheels and number pickers (each column of a date or time picker is one) in a view, in order. */
    private static void pickers(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WheelView || view instanceof NumberPicker) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns a wheel to the item showing this text (else to this item number), a number picker to this number, as a flick does. */
    private static void turn(View picker, String value) {
        if (picker instanceof WheelView) {
            WheelView wheel = (WheelView) picker;
            int item = -1;
            for (int i = wheel.getViewAdapter().getItemsCount() - 1; i >= 0; i--) {
                if (value.equals(String.valueOf(wheel.getViewAdapter().getItemText(i)))) {
                    item = i;
                }
            }
            wheel.setCurrentItem(item >= 0 ? item : Integer.parseInt(value));
        } else {
            ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                    ClassParameter.from(int.class, Integer.parseInt(value)), ClassParameter.from(boolean.class, true));
        }
    }

    /**
     * Answers with a copy of the file (the person's own stays as it is) what the screen asked for: another
     * app's request for a result (a file chooser or gallery gets the file's Uri, a camera writes it to the
     * Uri it was given), or the picker screen showing (the file picker's or PictureSelector's result).
     */
    private void answer(File file) {
        Activity screen = current();
        File copy;
        try {
            copy = new File(Files.createTempDirectory("picked").toFile(), file.getName());
            Files.copy(file.toPath(), copy.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
        ShadowActivity.IntentForResult asked = stack.peek().outside;
        if (asked != null) {
            stack.peek().outside = null;
            Intent request = Intent.ACTION_CHOOSER.equals(asked.intent.getAction())
                    ? asked.intent.getParcelableExtra(Intent.EXTRA_INTENT) : asked.intent;
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Intent result = new Intent().setData(Uri.fromFile(copy));
            if (output != null) {
                try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
                    Files.copy(copy.toPath(), out);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException("cannot write " + output, e);
                }
                result = null;
            }
            shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, AppTestSupport.parcelled(result));
        } else if (screen instanceof LFilePickerActivity) {
            screen.setResult(Activity.RESULT_OK, new Intent().putExtra("path", copy.getParent())
                    .putStringArrayListExtra("paths", new ArrayList<>(Collections.singletonList(copy.getPath()))));
            screen.finish();
        } else if (screen.getClass().getName().startsWith("com.luck.picture.lib.")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(copy.getPath(), bounds);
            LocalMedia media = new LocalMedia();
            media.setPath(copy.getPath());
            media.setRealPath(copy.getPath());
            media.setFileName(copy.getName());
            media.setSize(copy.length());
            media.setMimeType(bounds.outMimeType != null ? bounds.outMimeType : "image/jpeg");
            media.setWidth(bounds.outWidth);
            media.setHeight(bounds.outHeight);
            screen.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            screen.finish();
        } else {
            throw new IllegalStateException(screen.getClass().getSimpleName() + " asks for no file");
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppTestSupport.context().getPackageName());
        List<ResolveInfo> found = AppTestSupport.context().getPackageManager().queryIntentActivities(main, 0);
        start(new Intent().setClassName(AppTestSupport.context(), found.get(0).activityInfo.name), -1);
        follow(3000);
    }

    /** Opens the screen on top of the current one, which stops; FLAG_ACTIVITY_CLEAR_TOP first closes an open one of its kind and those above it. */
    private void start(Intent intent, int requestCode) {
        start(intent, requestCode, stack.isEmpty() ? null : current());
    }

    /** Opens the screen on top; {@code caller} started it (its result goes there). */
    private void start(Intent intent, int requestCode, Activity caller) {
        Class<? extends Activity> cls;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            cls = c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(s -> s.controller.get().getClass() == cls)) {
            Screen s;
            do {
                s = stack.pop();
                close(s);
            } while (s.controller.get().getClass() != cls);
        }
        Screen below = stack.peek();
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, AppTestSupport.parcelled(intent)).setup();
        if (below != null && below.resumed) {
            below.controller.stop();
            below.resumed = false;
        }
        stack.push(new Screen(controller, caller, intent, requestCode));
    }

    private static void close(Screen s) {
        if (s.resumed) {
            s.controller.pause().stop();
        }
        s.controller.destroy();
    }

    /** Starts the services the app started, as the system does (created once, each start handed on), and stops those it stopped. */
    @SuppressWarnings("unchecked")
    private void services(long millis) {
        org.robolectric.shadows.ShadowApplication app = shadowOf((android.app.Application) AppTestSupport.context());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            try {
                Class<?> type = Class.forName(name);
                if (android.app.Service.class.isAssignableFrom(type)) {
                    Intent start = intent;
                    services.computeIfAbsent(name, n -> Robolectric.buildService((Class<android.app.Service>) type, start).create())
                            .withIntent(start).startCommand(0, services.size());
                    AppTestSupport.settle(millis);
                }
            } catch (ClassNotFoundException e) {
                System.out.println("== no service " + name);
            }
        }
        while ((intent = app.getNextStoppedService()) != null) {
            if (intent.getComponent() != null && services.containsKey(intent.getComponent().getClassName())) {
                services.remove(intent.getComponent().getClassName()).destroy();
            }
        }
    }

    /**
     * Lets the screen work and hands over as a device does: each screen started goes on top; each
     * screen finished goes, its result goes to the screen that started it for one, and the top
     * screen comes back.
     */
    private void follow(long millis) {
        AppTestSupport.settle(millis);
        services(millis);
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity.IntentForResult next;
            List<ShadowActivity.IntentForResult> asked = new ArrayList<>(); // all the screen started at once, each for it
            while ((next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                shadowOf(current()).getNextStartedActivity(); // the same start, in the list of plain starts
                asked.add(next);
            }
            Screen from = stack.peek();
            for (ShadowActivity.IntentForResult started : asked) {
                next = started;
                if (next.intent.getComponent() != null) {
                    start(next.intent, next.requestCode, from.controller.get());
                    AppTestSupport.settle(millis);
                    changed = true;
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                    // the system's permission dialog: the person allows what it asks
                    String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    shadowOf(current().getApplication()).grantPermissions(names);
                    shadowOf(from.controller.get()).receiveResult(next.intent, Activity.RESULT_OK, new Intent()
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                    System.out.println("== permissions allowed: " + String.join(", ", names));
                    changed = true;
                } else if (next.requestCode >= 0) {
                    from.outside = next;
                } else {
                    System.out.println("== opens another app: " + next.intent);
                }
            }
            List<Intent> starts = new ArrayList<>(); // screens a closing screen opened (e.g. the login after a log-out)
            for (Screen s : stack.toArray(new Screen[0])) {
                if (s.controller.get().isFinishing()) {
                    while ((next = shadowOf(s.controller.get()).getNextStartedActivityForResult()) != null) {
                        if (next.intent.getComponent() != null && next.requestCode < 0) {
                            starts.add(next.intent);
                        }
                    }
                    stack.remove(s);
                    close(s);
                    if (s.requestCode >= 0 && s.caller != null && !s.caller.isDestroyed()) {
                        // by the screen's own request code: the shadow keys codes by intent filter, so a screen that
                        // started another of its own class (a nested selector) would get that one's code
                        shadowOf(s.caller).internalCallDispatchActivityResult(null, s.requestCode, shadowOf(s.controller.get()).getResultCode(),
                                AppTestSupport.parcelled(shadowOf(s.controller.get()).getResultIntent()));
                    }
                    changed = true;
                    break; // what the result made the caller start opens before the caller, if finishing, goes
                }
            }
            for (Intent intent : starts) {
                start(intent, -1);
                AppTestSupport.settle(millis);
            }
            Screen top = stack.peek();
            if (top != null && !top.resumed) {
                top.controller.restart().resume();
                top.resumed = true;
                AppTestSupport.settle(millis);
                changed = true;
            }
        }
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("== no screen open (the app closed)");
            return;
        }
        Activity current = current();
        System.out.println("== " + current.getClass().getName());
        print(frame(current.getWindow().getDecorView()), "  ");
        for (View window : windows()) {
            System.out.println(dialogOf(window) != null ? "== dialog" : "== pop-up");
            print(laidOut(window), "  ");
        }
        if (stack.peek().outside != null) {
            System.out.println("== asks another app for a result (file:<path> answers): " + stack.peek().outside.intent);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
    }

    /** A view without words that takes touches itself (its own onTouchEvent), e.g. a badge dragged off. */
    private static boolean handlesTouches(View view) {
        try {
            return !(view instanceof TextView || view instanceof ImageView) && view.getClass().getMethod("onTouchEvent", MotionEvent.class).getDeclaringClass() != View.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Lays the window out at the screen's size, as a frame on a device does (lists place their rows). */
    private static View frame(View decor) {
        android.util.DisplayMetrics screen = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        settleScrolls(decor);
        return decor;
    }

    /** Runs the pagers' smooth scrolls to their end, as the frames a device draws meanwhile do (nothing draws here). */
    private static void settleScrolls(View view) {
        if (view instanceof ViewPager) {
            for (int i = 0; i < 3; i++) {
                view.computeScroll();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            settleScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id != null ? id + ": " : "") + ((TextView) view).getText() + images(view));
        } else if (view instanceof WheelView && ((WheelView) view).getViewAdapter() != null) {
            WheelView wheel = (WheelView) view;
            System.out.println(indent + id + ": " + wheel.getViewAdapter().getItemText(wheel.getCurrentItem())
                    + " (item " + wheel.getCurrentItem() + " of " + wheel.getViewAdapter().getItemsCount() + ")");
        } else if (id == null && !(view instanceof ViewGroup) && (view.hasOnClickListeners()
                || view.getClass().getName().startsWith("com.welnerix.") || handlesTouches(view))) {
            System.out.println(indent + "(" + shown(view) + ")");
        } else if (id != null && !(view instanceof ViewGroup)) {
            System.out.println(indent + id + " (" + view.getClass().getSimpleName() + ")" + images(view));
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + id + ": " + list.getAdapter().getItemCount() + " rows");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  [" + list.getChildAdapterPosition(list.getChildAt(i)) + "]");
                print(list.getChildAt(i), indent + "    ");
            }
            return;
        } else if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            AbsListView list = (AbsListView) view;
            System.out.println(indent + id + ": " + list.getAdapter().getCount() + " rows");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  [" + (list.getFirstVisiblePosition() + i) + "]");
                print(list.getChildAt(i), indent + "    ");
            }
            return;
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            // only the page showing
            ViewPager pager = (ViewPager) view;
            System.out.println(indent + id + ": page " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (ReflectionHelpers.<Integer>getField(pager.getChildAt(i).getLayoutParams(), "position") == pager.getCurrentItem()) {
                    print(pager.getChildAt(i), indent + "  ");
                }
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
