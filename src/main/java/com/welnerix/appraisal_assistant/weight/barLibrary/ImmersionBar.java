package com.welnerix.appraisal_assistant.weight.barLibrary;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The app's status and navigation bar helper: each call hands on to the ImmersionBar library
 * (com.gyf.immersionbar) for the same activity or fragment, so the screens keep one chained form:
 * ImmersionBar.with(this).statusBarColor(..).statusBarDarkFont(..).init(), destroy() when the
 * screen goes.
 */
public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar mBar;
    private final Fragment mFragment;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar, Fragment fragment) {
        mBar = bar;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity), null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment), fragment);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mBar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColor) {
        mBar.navigationBarColor(navigationBarColor);
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        mBar.navigationBarWithKitkatEnable(enable);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mBar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        mBar.statusBarView(viewId);
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mBar.statusBarView(view);
        return this;
    }

    public ImmersionBar titleBar(View view) {
        mBar.titleBar(view);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mBar.keyboardEnable(enable);
        return this;
    }

    public void init() {
        mBar.init();
    }

    /**
     * Releases the bar's state. The library releases an activity's on its own when the activity
     * is destroyed; a fragment's is released here.
     */
    public void destroy() {
        if (mFragment != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(mFragment);
        }
    }
}
