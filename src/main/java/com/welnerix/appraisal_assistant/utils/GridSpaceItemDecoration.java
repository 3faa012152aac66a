/*
 * Works out each grid cell's offsets from its adapter position and column. The column gap is
 * shared between neighbouring cells, and every row except the first gets rowSpacing above it.
 */
package com.welnerix.appraisal_assistant.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing with separate gaps: rowSpacing between rows, columnSpacing between columns
 * (no outer edges).
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and columnSpacing 30, columns get left/right of 0/20, 10/10 and 20/0.
        // Each inner gap sums to 30 and the outer edges stay 0.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Only rows after the first get a top gap, so the top edge stays flush.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
