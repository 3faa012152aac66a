package com.welnerix.appraisal_assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Not a test: the start command. Starts the stand-in backend, stores the app's server setting and
 * privacy consent, launches the launcher activity under Robolectric and prints what the screen
 * shows. Steps (system property "steps", separated by ';') let a person walk a job:
 * {@code type:etAccount=admin}, {@code click:btLogin}, {@code check:chkAgreement}, {@code wait:2}.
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

    private Activity current;

    @Test
    public void launch() {
        AppTestSupport.connect();
        System.out.println("stand-in backend: " + AppTestSupport.backend().baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppTestSupport.context().getPackageName());
        List<ResolveInfo> found = AppTestSupport.context().getPackageManager().queryIntentActivities(main, 0);
        String launcher = found.get(0).activityInfo.name;
        current = startActivity(new Intent().setClassName(AppTestSupport.context(), launcher));
        follow(3000);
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
                ((EditText) find(kv[0])).setText(kv[1]);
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
            case "wait":
                AppTestSupport.settle(Long.parseLong(arg) * 1000);
                break;
            default:
                System.out.println("unknown step " + step);
        }
    }

    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = current.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current.getClass().getSimpleName());
        }
        return view;
    }

    private Activity startActivity(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the screen work, and moves on to each activity it starts. */
    private void follow(long millis) {
        AppTestSupport.settle(millis);
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null && next.getComponent() != null) {
            current = startActivity(next);
            AppTestSupport.settle(millis);
        }
    }

    private void show() {
        System.out.println("== " + current.getClass().getName());
        print(current.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? current.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id != null ? id + ": " : "") + ((TextView) view).getText());
        } else if (id != null && !(view instanceof ViewGroup)) {
            System.out.println(indent + id + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
