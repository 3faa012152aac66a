/*
 * Paints the scanner overlay from scratch on every draw, working out the frame from the view's
 * current size so that a resize or rotation is picked up. Each draw moves the scan line on and
 * schedules the next draw over the frame area, so the view keeps itself animated for as long as it
 * is drawn with a non-zero size.
 */
package com.welnerix.appraisal_assistant.weight.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the QR code scanner: darkens the camera preview outside a centred square frame,
 * marks the frame's corners and sweeps a scan line through it.
 */
public class ViewfinderView extends View {

    /**
     * Wait in milliseconds between redraws, about one frame at 60 Hz.
     */
    private static final long ANIMATION_DELAY = 16L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Rect mFrame = new Rect();
    /**
     * Distance of the scan line below the frame top, kept between draws so the line keeps moving.
     */
    private int mLineOffset = 0;
    private final int mCornerLength;
    private final int mCornerWidth;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes given in dp are turned into pixels: at density 3 a corner is 60 px long and 12 px
        // thick.
        mCornerLength = (int) (20 * density);
        mCornerWidth = (int) (4 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame side is three fifths of the shorter view side: on 1080x1920 it is 648, with
        // left 216 and top 636.
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        mFrame.set(left, top, left + size, top + size);

        mPaint.setColor(0x60000000);
        // The four bands meet without overlapping (full-width bands above and below, frame-high
        // strips at the sides), so the translucent shade is evenly dark.
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        mPaint.setColor(0xFF1E90FF);
        // Each corner is two bars, one flat and one upright, that share the corner point.
        canvas.drawRect(mFrame.left, mFrame.top, mFrame.left + mCornerLength, mFrame.top + mCornerWidth, mPaint);
        canvas.drawRect(mFrame.left, mFrame.top, mFrame.left + mCornerWidth, mFrame.top + mCornerLength, mPaint);
        canvas.drawRect(mFrame.right - mCornerLength, mFrame.top, mFrame.right, mFrame.top + mCornerWidth, mPaint);
        canvas.drawRect(mFrame.right - mCornerWidth, mFrame.top, mFrame.right, mFrame.top + mCornerLength, mPaint);
        canvas.drawRect(mFrame.left, mFrame.bottom - mCornerWidth, mFrame.left + mCornerLength, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.left, mFrame.bottom - mCornerLength, mFrame.left + mCornerWidth, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right - mCornerLength, mFrame.bottom - mCornerWidth, mFrame.right, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right - mCornerWidth, mFrame.bottom - mCornerLength, mFrame.right, mFrame.bottom, mPaint);

        // The size is zero before layout. Skipping this block avoids a modulo by zero and also
        // stops the redraw loop.
        if (size > 0) {
            mLineOffset = (mLineOffset + 5) % size;
            canvas.drawRect(mFrame.left + mCornerWidth, mFrame.top + mLineOffset, mFrame.right - mCornerWidth,
                    mFrame.top + mLineOffset + 2, mPaint);
            // Only the frame is invalidated, because the shade and the corners do not change
            // between frames.
            postInvalidateDelayed(ANIMATION_DELAY, mFrame.left, mFrame.top, mFrame.right, mFrame.bottom);
        }
    }
}
