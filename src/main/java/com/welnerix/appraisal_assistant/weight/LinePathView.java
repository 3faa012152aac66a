/*
 * Records finger strokes as a signature. The stroke in progress lives in mPath and is drawn live.
 * When the finger lifts, the stroke is painted into mCacheBitmap, a white bitmap the size of the
 * view that holds all finished strokes. onDraw and getBitMap both compose the cache, the live path
 * and the text stamp at the bottom left, so the exported image matches the screen. The stamp is
 * drawn on each pass and never written into the cache, which is why clear() keeps it.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hand signature pad: finger strokes are drawn in black on a white canvas. A watermark (time and
 * address) and the coordinates may be stamped at the bottom left; getBitMap returns the signature
 * with them, as it is uploaded.
 */
public class LinePathView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Created in onSizeChanged, so it is null until the view has a size. Touch handling and clear
     * skip it until then.
     */
    private Bitmap mCacheBitmap;
    private Canvas mCacheCanvas;
    private float mX;
    private float mY;
    private String mWatermark;
    private String mLatitude;
    private String mLongitude;

    public LinePathView(Context context) {
        super(context);
        init();
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The width is in pixels, so the line is physically thinner on denser screens.
        mPaint.setStrokeWidth(10);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A resize keeps earlier strokes by copying the old bitmap, at the top left, onto the new
        // white one. A smaller view crops them.
        Bitmap old = mCacheBitmap;
        mCacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        mCacheCanvas.drawColor(Color.WHITE);
        if (old != null) {
            mCacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCacheBitmap != null) {
            canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
        drawStamp(canvas, getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke: the last touch point becomes the control point and the curve
                // ends halfway to the new point, so corners between move events are rounded.
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final segment reaches the lift point. The stroke is then baked into the
                // cache and the path emptied for the next one.
                mPath.lineTo(x, y);
                if (mCacheCanvas != null) {
                    mCacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the MOVE and UP events
        // that follow DOWN.
        return true;
    }

    /**
     * Wipes the strokes; the watermark stays.
     */
    public void clear() {
        mPath.reset();
        if (mCacheCanvas != null) {
            mCacheCanvas.drawColor(Color.WHITE);
        }
        invalidate();
    }

    public void setWatermark(String watermark) {
        mWatermark = watermark;
        invalidate();
    }

    public void setLoction(String latitude, String longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
        invalidate();
    }

    /**
     * The signature as drawn on screen, with the watermark and coordinates.
     */
    public Bitmap getBitMap() {
        // The size is floored at 1 because createBitmap rejects zero. A view not yet laid out
        // yields a 1x1 white image.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (mCacheBitmap != null) {
            canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
        drawStamp(canvas, height);
        return bitmap;
    }

    private void drawStamp(Canvas canvas, int height) {
        float lineHeight = mTextPaint.getTextSize() * 1.3f;
        // The baseline sits half a line above the bottom edge. Coordinates take that lowest line,
        // and the watermark moves one line up only when coordinates are shown.
        float y = height - lineHeight / 2;
        float x = mTextPaint.getTextSize() / 2;
        if (!TextUtils.isEmpty(mLatitude) || !TextUtils.isEmpty(mLongitude)) {
            canvas.drawText(mLatitude + "," + mLongitude, x, y, mTextPaint);
            y -= lineHeight;
        }
        if (!TextUtils.isEmpty(mWatermark)) {
            canvas.drawText(mWatermark, x, y, mTextPaint);
        }
    }
}
