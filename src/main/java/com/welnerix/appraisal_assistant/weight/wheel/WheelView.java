/*
 * Draws the adapter's items as rows of text around mCurrentItem, shifted by mScrollingOffset, the
 * pixels the wheel has turned away from that item. Finger drags and Scroller flings both go
 * through doScroll, which moves the current item each time the offset passes a whole row and tells
 * the listeners. When a touch or fling ends, justify starts a short scroll to the nearest item,
 * computeScroll runs it frame by frame, and finishJustify clears what remains. setCurrentItem
 * jumps with no animation.
 */
package com.welnerix.appraisal_assistant.weight.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.welnerix.appraisal_assistant.weight.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows five items around the current one, which sits in the middle
 * between two lines. Dragging or flinging turns the wheel; it stops on an item, which becomes
 * the current item, and the changing listeners are told.
 */
public class WheelView extends View {

    /**
     * Rows the view asks to be high; drawing reaches one row further each side so rows slide in
     * while turning.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem = 0;
    /**
     * Positive moves the rows down; doScroll keeps it under one row either way, and under half a
     * row at the ends.
     */
    private float mScrollingOffset = 0;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    /**
     * Scroller y already applied, so computeScroll passes doScroll only the step since; reset to 0
     * with each scroll that starts from 0.
     */
    private int mLastScrollY;
    /**
     * True while the Scroller runs a snap from justify rather than a fling, so its end calls
     * finishJustify instead of justifying again.
     */
    private boolean mJustifying;
    private final int mMinFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mScrollingOffset = 0;
        // Keeps the index while it is in range, else takes the last item, or 0 with no items;
        // listeners are not told.
        if (mCurrentItem >= getItemsCount()) {
            mCurrentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return mAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the item (clamped to the list) and tells the listeners if it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamped into the list: with 10 items, 15 becomes 9 and -2 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Cleared even when the index stays, so a half-turned wheel comes back to its item.
        mScrollingOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int padding = mAdapter == null ? 5 : mAdapter.getPadding();
        // Text height plus padding above and below: ascent -15, descent 4 and padding 5 give 29
        // px.
        return (int) (fm.descent - fm.ascent + 2 * padding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for five rows plus padding, cut down if the parent allows less; the width is the
        // full spec size.
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moves the baseline so the glyphs' middle sits on y: ascent -15 and descent 4 give 5.5.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = mAdapter.getItemText(index);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            float y = centerY + i * itemHeight + mScrollingOffset;
            // At row height 29, a row two away with no offset has distance 58/101.5 = 0.57 and
            // alpha 109; far rows stop at alpha 51.
            float distance = Math.abs(y - centerY) / (itemHeight * (range + 0.5f));
            int alpha = (int) (255 * Math.max(0.2f, 1 - distance));
            // The dark colour marks only the current row, and only while it is under half a row
            // from the middle.
            mTextPaint.setColor(i == 0 && Math.abs(mScrollingOffset) < itemHeight / 2f ? 0xFF333333 : 0xFF888888);
            mTextPaint.setAlpha(alpha);
            String str = TextUtils.ellipsize(text, new android.text.TextPaint(mTextPaint), getWidth(),
                    TextUtils.TruncateAt.END).toString();
            canvas.drawText(str, centerX, y + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling or snap; that snap's end then never runs.
                mScroller.forceFinished(true);
                mJustifying = false;
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll(event.getY() - mLastTouchY);
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollY = 0;
                    mJustifying = false;
                    // Bounds wide enough never to stop the fling; the list's ends are held by
                    // doScroll.
                    mScroller.fling(0, 0, 0, (int) velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            doScroll(currY - mLastScrollY);
            mLastScrollY = currY;
            if (mScroller.isFinished()) {
                if (mJustifying) {
                    mJustifying = false;
                    finishJustify();
                } else {
                    justify();
                }
            } else {
                invalidate();
            }
        }
    }

    /**
     * Brings the nearest item to the middle.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        float delta;
        // Over half a row down, the item above is nearer. Row 30, offset 20: delta 10 brings the
        // offset to 30, and doScroll makes the item above current with offset 0.
        if (mScrollingOffset > itemHeight / 2f && mCurrentItem > 0) {
            delta = itemHeight - mScrollingOffset;
        } else if (mScrollingOffset < -itemHeight / 2f && mCurrentItem < getItemsCount() - 1) {
            delta = -itemHeight - mScrollingOffset;
        } else {
            // Otherwise back to the current item; at the first or last item this is the only
            // choice.
            delta = -mScrollingOffset;
        }
        mScroller.forceFinished(true);
        if (Math.round(delta) != 0) {
            mJustifying = true;
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, Math.round(delta), 200);
            invalidate();
        } else if (mScrollingOffset != 0) {
            mScrollingOffset = 0;
            invalidate();
        }
    }

    /**
     * Drops the rounding left by the snap: the item nearest the middle is the current one.
     */
    private void finishJustify() {
        int itemHeight = getItemHeight();
        // The rounded snap can stop short of the row boundary, e.g. at offset 29.6 of 30; the
        // nearer neighbour then becomes current through setCurrentItem, which tells the listeners.
        if (mScrollingOffset > itemHeight / 2f && mCurrentItem > 0) {
            mScrollingOffset = 0;
            setCurrentItem(mCurrentItem - 1);
        } else if (mScrollingOffset < -itemHeight / 2f && mCurrentItem < getItemsCount() - 1) {
            mScrollingOffset = 0;
            setCurrentItem(mCurrentItem + 1);
        }
        mScrollingOffset = 0;
        invalidate();
    }

    private void doScroll(float delta) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        if (itemHeight <= 0 || count == 0) {
            return;
        }
        mScrollingOffset += delta;
        // Whole rows passed, cut toward zero: row 30 and offset 75 give shift 2, the item two
        // above, and offset 15.
        int shift = (int) (mScrollingOffset / itemHeight);
        int pos = mCurrentItem - shift;
        // Past an end, shift counts only the rows there are and the rest stays in the offset: item
        // 1 with offset 75 gives item 0 and offset 45, cut to 15 below.
        if (pos < 0) {
            shift = mCurrentItem;
            pos = 0;
        } else if (pos >= count) {
            shift = mCurrentItem - count + 1;
            pos = count - 1;
        }
        mScrollingOffset -= shift * itemHeight;
        // At the ends the wheel turns no further than half an item.
        if (pos == 0 && mScrollingOffset > itemHeight / 2f) {
            mScrollingOffset = itemHeight / 2f;
        } else if (pos == count - 1 && mScrollingOffset < -itemHeight / 2f) {
            mScrollingOffset = -itemHeight / 2f;
        }
        // Listeners hear once per call with the old and new index, even when several rows passed.
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
        invalidate();
    }
}
