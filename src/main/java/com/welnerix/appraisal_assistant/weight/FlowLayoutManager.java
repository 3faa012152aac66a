/*
 * Places RecyclerView items in rows, left to right, starting a new row when the next item would
 * pass the right padding, and scrolls that content vertically. onLayoutChildren lays out and
 * attaches every item at once and records the content height in mTotalHeight. scrollVerticallyBy
 * then only shifts the attached children, keeping mVerticalOffset between zero and mTotalHeight
 * minus the view height.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new row when an item no longer fits the width,
 * like a tag cloud. With autoMeasure the RecyclerView's height wraps its rows (the lists it is
 * used for are short: persons, tags, roles).
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean mAutoMeasure;
    /**
     * How far the content is scrolled up, in pixels. Positions computed in onLayoutChildren
     * subtract it.
     */
    private int mVerticalOffset;
    private int mTotalHeight;

    public FlowLayoutManager(Context context, boolean isAutoMeasure) {
        mAutoMeasure = isAutoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return mAutoMeasure;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int lineHeight = 0;
        int x = left;
        int y = top;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item wider than the row on a row of its own instead of
            // wrapping before it. Example: with left 0, right 300 and items 120 wide, the third
            // item starts at 240; since 240 + 120 > 300, it moves to x 0 one row lower.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - mVerticalOffset, x + w, y + h - mVerticalOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mTotalHeight = y + lineHeight + getPaddingBottom();
        // After the data shrinks, the old offset may lie past the new end. Content 500 high in a
        // 400 view allows 100, so an offset of 150 is cut to 100 and the children move down 50.
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        if (mVerticalOffset > maxOffset) {
            int diff = mVerticalOffset - maxOffset;
            mVerticalOffset = maxOffset;
            offsetChildrenVertical(diff);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        int consumed = dy;
        // Example: at offset 30, a dy of -50 consumes only -30. Returning less than dy tells
        // RecyclerView the edge was reached.
        if (mVerticalOffset + dy < 0) {
            consumed = -mVerticalOffset;
        } else if (mVerticalOffset + dy > maxOffset) {
            consumed = maxOffset - mVerticalOffset;
        }
        mVerticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
