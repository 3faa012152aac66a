/*
 * Shows a full-screen overlay with a spinning wheel and an optional status line over the content
 * view of the activity reached from the given context. The first showWithStatus builds the views,
 * and later calls reuse them. Each show attaches the overlay if it is detached and lifts it to the
 * front; dismissImmediately detaches it and keeps the views. With no activity behind the context,
 * showing does nothing.
 */
package com.welnerix.appraisal_assistant.weight.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress HUD: a spinning wheel and a status text in a dark rounded box in the middle of the
 * screen, over the whole activity; while it shows, touches do not reach the screen below.
 */
public class SVProgressHUD {

    private final Context mContext;
    /**
     * Built on the first show that finds an activity and kept after dismissal.
     */
    private FrameLayout mRootView;
    private TextView mStatusView;

    public SVProgressHUD(Context context) {
        mContext = context;
    }

    public void showWithStatus(String status) {
        ViewGroup decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        if (mRootView == null) {
            createViews();
        }
        mStatusView.setText(status);
        // A null or empty status hides the text, so the box holds only the wheel.
        mStatusView.setVisibility(status == null || status.length() == 0 ? View.GONE : View.VISIBLE);
        // When already attached only the text changes; a view can have one parent, so adding it
        // again would fail.
        if (mRootView.getParent() == null) {
            decorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Keeps the overlay above views added to the content after it.
        mRootView.bringToFront();
    }

    public boolean isShowing() {
        return mRootView != null && mRootView.getParent() != null;
    }

    public void dismissImmediately() {
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    private void createViews() {
        // Sizes below are in dp scaled by density: at density 2 the 16 dp padding is 32 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        mRootView = new FrameLayout(mContext);
        // Clickable, so the full-screen root consumes touches instead of passing them on.
        mRootView.setClickable(true);

        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC (204 of 255), about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(mContext);
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        mStatusView = new TextView(mContext);
        mStatusView.setTextColor(Color.WHITE);
        mStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStatusView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        box.addView(mStatusView, textParams);

        mRootView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private ViewGroup getDecorView() {
        Context context = mContext;
        // Unwraps wrappers such as themed contexts until it reaches an Activity (itself a
        // ContextWrapper) or a plain context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            // The content frame, not the decor view itself, holds the overlay.
            return (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }
}
