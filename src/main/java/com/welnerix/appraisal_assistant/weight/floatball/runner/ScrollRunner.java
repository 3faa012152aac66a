/*
 * Drives a Scroller one frame per posted run on the carrier: start posts this runnable, each run
 * passes the step since the last position to onMove and reposts itself, and onDone fires once the
 * scroll stops advancing.
 */
package com.welnerix.appraisal_assistant.weight.floatball.runner;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class ScrollRunner implements Runnable {
    private ICarrier mCarrier;
    private Scroller mScroller;
    private int mDuration = 250;
    private int lastX;
    private int lastY;


    public ScrollRunner(ICarrier carrier) {
        mCarrier = carrier;
        mScroller = new Scroller(carrier.getContext(), new LinearInterpolator());
    }


    public void start(int endX, int endY) {
        start(endX, endY, mDuration);
    }


    public void start(int endX, int endY, int duration) {
        start(0, 0, endX, endY, duration);
    }

    public void start(int startX, int startY, int endX, int endY) {
        start(startX, startY, endX, endY, mDuration);
    }


    public void start(int startX, int startY, int endX, int endY, int duration) {
        // Stored so that later calls to the shorter start overloads reuse this duration.
        mDuration = duration;
        // Scroller treats the last two values as distances: starting at 10 with endX 30 ends at
        // 40.
        mScroller.startScroll(startX, startY, endX, endY, duration);

        // Cancelling first keeps a restart from running two frame chains at once.
        mCarrier.removeCallbacks(this);
        mCarrier.post(this);
        lastX = startX;
        lastY = startY;
    }


    public boolean isRunning() {
        return !mScroller.isFinished();
    }


    @Override
    public void run() {
        if (mScroller.computeScrollOffset()) {
            int newX = mScroller.getCurrX();
            int newY = mScroller.getCurrY();

            mCarrier.onMove(lastX, lastY, newX, newY);
            mCarrier.post(this);
            lastX = newX;
            lastY = newY;
        } else {
            mCarrier.removeCallbacks(this);
            mCarrier.onDone();
        }
    }
}
