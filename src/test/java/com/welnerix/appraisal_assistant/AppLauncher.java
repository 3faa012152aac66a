package com.welnerix.appraisal_assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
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

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private Toast lastToast;

    private Activity current() {
        return stack.peek().controller.get();
    }

    @Test
    public void launch() {
        AppTestSupport.connect();
        AppTestSupport.https();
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
            run(step);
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
                EditText edit = view instanceof EditText ? (EditText) view : firstEditText(view);
                edit.setText(kv[1]);
                break;
            }
            case "click":
                find(arg).performClick();
                break;
            case "check":
                ((CompoundButton) find(arg)).setChecked(true);
                break;
            case "dialog": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) dialog).getButton(Integer.parseInt(arg)).performClick();
                } else if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                    ((androidx.appcompat.app.AlertDialog) dialog).getButton(Integer.parseInt(arg)).performClick();
                }
                break;
            }
            case "row": {
                // row:<list id>=<position>, or row:<list id>=<position>/<view id in the row>
                String[] kv = arg.split("=", 2);
                String[] at = kv[1].split("/", 2);
                int position = Integer.parseInt(at[0]);
                View list = find(kv[0]);
                place(list);
                if (list instanceof AbsListView) {
                    AbsListView items = (AbsListView) list;
                    View row = items.getAdapter().getView(position, null, items);
                    items.performItemClick(row, position, items.getAdapter().getItemId(position));
                    break;
                }
                RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
                if (holder == null) {
                    throw new IllegalArgumentException("no row " + at[0] + " in " + kv[0]);
                }
                View row = holder.itemView;
                if (at.length > 1) {
                    row = row.findViewById(id(at[1]));
                }
                row.performClick();
                break;
            }
            case "back":
                current().onBackPressed();
                break;
            case "restart":
                // the app closed and started again: every screen goes, then the app's start
                while (!stack.isEmpty()) {
                    close(stack.pop());
                }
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
     * The view with this id in the dialog or pop-up showing over the screen, else on the screen;
     * {@code a/b} is the view b inside the view a.
     */
    private View find(String path) {
        String[] names = path.split("/");
        int id = id(names[0]);
        View view = null;
        Dialog dialog = dialog();
        if (dialog != null) {
            view = dialog.findViewById(id);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) {
            view = popup.getContentView().findViewById(id);
        }
        if (view == null) {
            view = current().findViewById(id);
        }
        for (int i = 1; i < names.length && view != null; i++) {
            view = view.findViewById(id(names[i]));
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + path + " on " + current().getClass().getSimpleName());
        }
        return view;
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

    /** The latest dialog, while it shows over the current screen. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current() ? dialog : null;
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
        stack.push(new Screen(controller, below == null ? null : below.controller.get(), intent, requestCode));
    }

    private static void close(Screen s) {
        if (s.resumed) {
            s.controller.pause().stop();
        }
        s.controller.destroy();
    }

    /**
     * Lets the screen work and hands over as a device does: each screen started goes on top; each
     * screen finished goes, its result goes to the screen that started it for one, and the top
     * screen comes back.
     */
    private void follow(long millis) {
        AppTestSupport.settle(millis);
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                shadowOf(current()).getNextStartedActivity(); // the same start, in the list of plain starts
                if (next.intent.getComponent() != null) {
                    start(next.intent, next.requestCode);
                    AppTestSupport.settle(millis);
                    changed = true;
                }
            }
            for (Screen s : stack.toArray(new Screen[0])) {
                if (s.controller.get().isFinishing()) {
                    stack.remove(s);
                    close(s);
                    if (s.requestCode >= 0 && s.caller != null && !s.caller.isDestroyed()) {
                        shadowOf(s.caller).receiveResult(s.request, shadowOf(s.controller.get()).getResultCode(),
                                AppTestSupport.parcelled(shadowOf(s.controller.get()).getResultIntent()));
                    }
                    changed = true;
                }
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
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("== dialog");
            print(frame(dialog.getWindow().getDecorView()), "  ");
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== pop-up");
            print(popup.getContentView(), "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
    }

    /** Gives a list room for its rows, however small the screen's layout leaves it. */
    private static void place(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** Lays the window out at the screen's size, as a frame on a device does (lists place their rows). */
    private static View frame(View decor) {
        android.util.DisplayMetrics screen = decor.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return decor;
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id != null ? id + ": " : "") + ((TextView) view).getText());
        } else if (id != null && !(view instanceof ViewGroup)) {
            System.out.println(indent + id + " (" + view.getClass().getSimpleName() + ")");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + id + ": " + list.getAdapter().getItemCount() + " rows");
            place(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  [" + list.getChildAdapterPosition(list.getChildAt(i)) + "]");
                print(list.getChildAt(i), indent + "    ");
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
