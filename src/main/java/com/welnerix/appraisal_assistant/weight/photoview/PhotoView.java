/*
 * Zooms the whole view with two fingers by setting its scale around the gesture's focus point,
 * while single-finger touches keep the normal ImageView handling. mZoomEnabled decides whether
 * touches reach the ScaleGestureDetector, mScale carries the accumulated factor from one gesture
 * to the next, and disenable clears both. The static getImageViewInfo reports where any ImageView
 * and its drawn picture sit on the screen.
 */
package com.welnerix.appraisal_assistant.weight.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for the picture preview. After enable() two fingers zoom the picture, between its
 * fitted size and the maximum scale; disenable() turns zooming off and back to the fitted size.
 */
public class PhotoView extends AppCompatImageView {

    private boolean mZoomEnabled = false;
    private float mMaxScale = 3f;
    /**
     * Accumulated zoom, kept within 1..mMaxScale across gestures.
     */
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step multiplies the current scale by the detector's factor, then clamps it:
                // at 2.5, a factor of 1.4 gives 3.5, which is clamped to 3 with the default
                // maximum.
                mScale = Math.max(1f, Math.min(mMaxScale, mScale * detector.getScaleFactor()));
                // The view's own scale properties change, not the image matrix, pivoting on the
                // fingers' focus point.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    public void enable() {
        mZoomEnabled = true;
    }

    public void disenable() {
        // Also resets the stored scale, so the next zoom after enable() starts from the fitted
        // size.
        mZoomEnabled = false;
        mScale = 1f;
        setScaleX(1f);
        setScaleY(1f);
    }

    /**
     * Takes effect from the next scale step; the current scale is not re-clamped.
     */
    public void setMaxScale(int maxScale) {
        mMaxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mZoomEnabled) {
            // Multi-finger events, and any event during a scale gesture, are consumed here so the
            // ImageView's click handling never sees them. Single-finger events fall through to it.
            mScaleDetector.onTouchEvent(event);
            if (mScaleDetector.isInProgress() || event.getPointerCount() > 1) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Where the view and its picture are on the screen.
     */
    public static Info getImageViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // The view's bounds in screen coordinates.
        RectF rect = new RectF(location[0], location[1], location[0] + imageView.getWidth(),
                location[1] + imageView.getHeight());
        RectF imageRect = new RectF();
        Drawable drawable = imageView.getDrawable();
        // Without a drawable, mImgRect stays an empty rectangle at the origin.
        if (drawable != null) {
            // The picture's intrinsic bounds, mapped through the image matrix, give its drawn
            // rectangle inside the padding. That rectangle is then shifted by the view's screen
            // position plus its left and top padding.
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.getImageMatrix().mapRect(imageRect);
            imageRect.offset(location[0] + imageView.getPaddingLeft(), location[1] + imageView.getPaddingTop());
        }
        return new Info(rect, imageRect, imageView.getScaleType());
    }

    /**
     * A snapshot of the view rectangle, the picture rectangle and the scale type.
     */
    public static class Info {
        public final RectF mRect;
        public final RectF mImgRect;
        public final ImageView.ScaleType mScaleType;

        public Info(RectF rect, RectF imgRect, ImageView.ScaleType scaleType) {
            mRect = rect;
            mImgRect = imgRect;
            mScaleType = scaleType;
        }
    }
}
