/*
 * Draws a pull indicator from a single percent value. Up to half, it is one centre dot that grows
 * with the pull; past half, two side dots slide out from under the shrinking centre dot.
 * setPercent stores the value and redraws only when it changes, and onDraw derives every size from
 * it and from the density-based radius and spread.
 */
package com.welnerix.appraisal_assistant.weight.pullextend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull indicator of the extend panel: one dot that grows with the pull (percent 0..1) and, past
 * half way, splits into three dots moving apart.
 */
public class ExpendPoint extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPercent;
    private float mMaxRadius;
    private float mMaxDist;

    public ExpendPoint(Context context) {
        this(context, null);
    }

    public ExpendPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMaxRadius = 4 * density;
        mMaxDist = 16 * density;
        mPaint.setColor(0xFF999999);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is four dot radii (16dp), which leaves room for the largest centre dot of 1.5
        // radii.
        int height = resolveSize((int) (mMaxRadius * 4), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setPercent(float percent) {
        if (percent != mPercent) {
            mPercent = percent;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mPercent <= 0.5f) {
            // The radius is 3 × mMaxRadius × percent: 0 at percent 0 and 1.5 × mMaxRadius at 0.5.
            // This matches where the second phase starts, so the dot does not jump.
            canvas.drawCircle(cx, cy, mMaxRadius * 2 * mPercent * 1.5f, mPaint);
        } else {
            // t rescales 0.5..1 to 0..1. At percent 0.75, t is 0.5: the side dots sit half of
            // mMaxDist out, and the centre dot has a radius of 1.25 × mMaxRadius.
            float t = (mPercent - 0.5f) * 2;
            float dist = mMaxDist * t;
            float radius = mMaxRadius * (1.5f - 0.5f * t);
            canvas.drawCircle(cx, cy, radius, mPaint);
            // At t = 0 the side dots sit at the centre and are hidden under the larger centre dot.
            canvas.drawCircle(cx - dist, cy, mMaxRadius, mPaint);
            canvas.drawCircle(cx + dist, cy, mMaxRadius, mPaint);
        }
    }
}
