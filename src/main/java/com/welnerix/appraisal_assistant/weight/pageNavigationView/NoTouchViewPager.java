/*
 * A ViewPager whose pages change only from code, jumping straight to the page without a scroll
 * animation.
 */
package com.welnerix.appraisal_assistant.weight.pageNavigationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that the finger cannot swipe: pages change only through setCurrentItem (the tabs).
 */
public class NoTouchViewPager extends ViewPager {

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting leaves every touch to the page's children, so a horizontal drag cannot
     * start a page swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The pager never consumes a touch itself, so drags that reach it do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The one-argument call is routed to the non-smooth variant, so each switch jumps directly to
     * the page.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
