/*
 * Serves as the carrier of its own ScrollRunner: the runner reports the steps of the slide through
 * onMove, and these go through moveBy, the same clamped move that dragging uses. A gesture starts
 * as a possible tap on DOWN, becomes a drag once it passes the touch slop, and on UP either slides
 * to an edge or calls the click listener. The size comes only from the config, both for measuring
 * and for drawing.
 */
package com.welnerix.appraisal_assistant.weight.floatball.ball;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.welnerix.appraisal_assistant.weight.floatball.runner.ICarrier;
import com.welnerix.appraisal_assistant.weight.floatball.runner.ScrollRunner;

/**
 * The ball itself: drawn as its icon on a round background, dragged with the finger and, when
 * let go, slid back to the nearer side edge. A tap (no drag) calls the click listener.
 */
public class FloatBall extends View implements ICarrier {

    private final FloatBallCfg mConfig;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives the slide to the edge, calling back onMove on this view.
     */
    private final ScrollRunner mRunner;
    /**
     * Distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Screen coordinates are used because the view moves under the finger, so view-local
     * coordinates would shift as it goes. The down point is used for the slop test, the last point
     * for the step of each move.
     */
    private float mDownRawX;
    private float mDownRawY;
    private float mLastRawX;
    private float mLastRawY;
    private boolean mDragging;
    private OnClickListener mClickListener;

    public FloatBall(Context context, FloatBallCfg config) {
        super(context);
        mConfig = config;
        mBgPaint.setColor(0x88000000);
        mRunner = new ScrollRunner(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getSize() {
        return mConfig.mSize;
    }

    public void setBallClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Puts the ball at its configured start place inside the parent of the given size.
     */
    public void placeAtStart(int parentWidth, int parentHeight) {
        // Puts the ball at the left edge, centred vertically: a parent height of 1800 and size 120
        // give y 840. The width and the configured gravity are not used.
        setX(0);
        setY((parentHeight - mConfig.mSize) / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The configured size is used whatever the parent asks for.
        setMeasuredDimension(mConfig.mSize, mConfig.mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fills the square, and the icon is inset by a fifth on each side: size 120
        // gives an inset of 24 and a 72x72 icon.
        float r = mConfig.mSize / 2f;
        canvas.drawCircle(r, r, r, mBgPaint);
        if (mConfig.mIcon != null) {
            int inset = mConfig.mSize / 5;
            mConfig.mIcon.setBounds(inset, inset, mConfig.mSize - inset, mConfig.mSize - inset);
            mConfig.mIcon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = mLastRawX = event.getRawX();
                mDownRawY = mLastRawY = event.getRawY();
                // Each gesture starts as a possible tap.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each axis is compared with the down point on its own: with a slop of 24, moving
                // 30 px to the right starts a drag.
                if (!mDragging && (Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                        || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop)) {
                    mDragging = true;
                }
                // Only movement after the slop was crossed is applied, because the last point is
                // updated on every move, dragging or not.
                if (mDragging) {
                    moveBy(event.getRawX() - mLastRawX, event.getRawY() - mLastRawY);
                }
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else if (mClickListener != null) {
                    mClickListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    moveToEdge();
                }
                break;
            default:
                break;
        }
        // Consuming every action keeps the rest of the gesture coming to this view.
        return true;
    }

    private void moveBy(float dx, float dy) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // The ball is kept inside the parent: with width 1080 and size 120, x stays within 0..960.
        float x = Math.max(0, Math.min(parent.getWidth() - mConfig.mSize, getX() + dx));
        float y = Math.max(0, Math.min(parent.getHeight() - mConfig.mSize, getY() + dy));
        setX(x);
        setY(y);
    }

    private void moveToEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        int x = (int) getX();
        // The nearer edge is chosen by the ball's centre: x 600 with size 120 gives a centre of
        // 660, which is not below 540, so the target is 960 and the runner gets a dx of 360.
        int targetX = x + mConfig.mSize / 2 < parent.getWidth() / 2 ? 0 : parent.getWidth() - mConfig.mSize;
        mRunner.start(targetX - x, 0);
    }

    public boolean isOnLeftSide() {
        ViewGroup parent = (ViewGroup) getParent();
        // A ball with no parent counts as being on the left.
        return parent == null || getX() + mConfig.mSize / 2f < parent.getWidth() / 2f;
    }

    @Override
    public void onMove(int lastX, int lastY, int newX, int newY) {
        // Positions from the runner become steps, so the slide is clamped to the parent like a
        // drag.
        moveBy(newX - lastX, newY - lastY);
    }

    @Override
    public void onDone() {
    }
}
