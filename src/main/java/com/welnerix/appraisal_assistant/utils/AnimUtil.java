/*
 * Wraps one float ValueAnimator. setValueAnimator builds it, the two listener setters each store a
 * single callback, and startAnimator runs it. The callbacks are read only when a frame or the end
 * fires, so they can be set before or after setValueAnimator, as long as that happens before
 * startAnimator.
 */
package com.welnerix.appraisal_assistant.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * A float ValueAnimator with progress and end callbacks (used to dim the window behind popups).
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;
    /**
     * Only one callback of each kind is kept; a second call to the same setter replaces the first.
     */
    private UpdateListener updateListener;
    private EndListener endListener;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    /**
     * Each call builds a new animator and replaces the held one; an earlier animator that is still
     * running is not cancelled here. For example, from 1 to 0.5 over 300 ms reports values easing
     * from 1 down to 0.5.
     */
    public void setValueAnimator(float from, float to, long duration) {
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (updateListener != null) {
                    updateListener.progress((Float) animation.getAnimatedValue());
                }
            }
        });
        // onAnimationEnd also fires after a cancel, so the end callback runs in that case too.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
    }

    public void addUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
    }

    public void addEndListner(EndListener listener) {
        this.endListener = listener;
    }

    public void startAnimator() {
        // Does nothing if setValueAnimator has not been called yet.
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
