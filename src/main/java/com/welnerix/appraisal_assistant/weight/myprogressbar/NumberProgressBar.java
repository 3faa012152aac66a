/*
 * Draws a 0..100 progress value as a bar, a percentage label and a remainder bar, laid out left to
 * right between the paddings. setProgress stores the value and invalidates the view, and onDraw
 * derives every position from it. The label is clamped at the right edge, and both bar parts are
 * shortened around it. Sizes and paints are fixed in the constructor from the screen density, so
 * the progress value is the only changing state.
 */
package com.welnerix.appraisal_assistant.weight.myprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal progress bar (page loading of the web view): the reached part, the percentage
 * as text at its end, then the unreached part. Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {

    /**
     * The maximum is fixed at 100 and this class has no setter for it, so the percentage text
     * equals the progress value.
     */
    private int mMax = 100;
    private int mProgress = 0;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness of 2dp and a label gap of 3dp, converted to pixels once in the constructor.
     */
    private final float mBarHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(0xFF3498DB);
        mUnreachedPaint.setColor(0xFFCCCCCC);
        // The label uses the same colour as the reached part.
        mTextPaint.setColor(0xFF3498DB);
        // Text size uses scaledDensity, so the label follows the user's font scale while the bar
        // uses plain density.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Values outside 0..max are ignored: the previous progress stays and no redraw is
        // requested.
        if (progress <= mMax && progress >= 0) {
            mProgress = progress;
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public int getMax() {
        return mMax;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as offered by the parent. Height is the taller of the bar and the text
        // line, plus vertical padding, then fitted to the parent's limit by resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize((int) Math.max(mBarHeight, mTextPaint.descent() - mTextPaint.ascent())
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Integer percentage: for example, progress 37 of 100 gives "37%".
        String text = mProgress * 100 / mMax + "%";
        float textWidth = mTextPaint.measureText(text);
        // Example: with no padding, a width of 300 px and progress 50, reachedEnd is 150.
        float reachedEnd = left + (right - left) * mProgress / mMax;
        // The label starts one gap after the reached end but never runs past the right edge: at
        // 100% with a 30 px label on 300 px, it starts at 270.
        float textStart = Math.min(reachedEnd + mTextOffset, right - textWidth);
        if (mProgress > 0) {
            // The reached bar stops one gap before the label, so a clamped label never sits on top
            // of the bar. Nothing is drawn at 0.
            canvas.drawRect(left, centerY - mBarHeight / 2, Math.min(reachedEnd, textStart - mTextOffset),
                    centerY + mBarHeight / 2, mReachedPaint);
        }
        // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
        // vertically on centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        // Skipped when the label reaches the right edge, as it does at 100%.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}
