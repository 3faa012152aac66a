/*
 * Draws counts from OfficeFilterEntity items as one stacked horizontal bar with a legend beneath
 * it. setHoBarData copies the list and triggers a re-measure. onMeasure sizes the height for the
 * bar plus one legend row per three entries. onDraw splits the padded width among the entries by
 * their parsed counts, and each entry's parsed colour is shared by its bar part and its legend
 * dot.
 */
package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welnerix.appraisal_assistant.entitys.OfficeFilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One horizontal bar split into coloured parts, each as long as its entry's share of the total
 * count, with a legend row under it ("name count" after a colour dot per entry).
 */
public class HorizontalBarView extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final List<OfficeFilterEntity> mData = new ArrayList<>();

    public HorizontalBarView(Context context) {
        super(context);
        init();
    }

    public HorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(dp(12));
    }

    public void setHoBarData(ArrayList<OfficeFilterEntity> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A re-layout is needed because the number of legend rows, and so the view's height,
        // depends on the entry count.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // (size + 2) / 3 rounds up, so 4 entries need 2 legend rows. An empty list still reserves
        // 1 row.
        int rows = Math.max(1, (mData.size() + 2) / 3);
        int height = getPaddingTop() + getPaddingBottom() + (int) (dp(14) + dp(8) + rows * dp(20));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float barHeight = dp(14);
        double total = 0;
        for (OfficeFilterEntity entity : mData) {
            total += number(entity);
        }
        float x = left;
        for (int i = 0; i < mData.size(); i++) {
            double num = number(mData.get(i));
            // Example: counts 1 and 3 over 200 px give parts of 50 and 150. If every count parses
            // to zero, the width is shared equally.
            float w = total > 0 ? (float) ((right - left) * num / total) : (right - left) / mData.size();
            mBarPaint.setColor(color(mData.get(i)));
            mRect.set(x, top, x + w, top + barHeight);
            canvas.drawRect(mRect, mBarPaint);
            x += w;
        }
        // Legend, three entries a row.
        float cellWidth = (right - left) / 3f;
        for (int i = 0; i < mData.size(); i++) {
            OfficeFilterEntity entity = mData.get(i);
            // Entry i goes to column i % 3 and row i / 3, so entry 4 sits in the middle column of
            // the second row.
            float cx = left + (i % 3) * cellWidth;
            float cy = top + barHeight + dp(8) + (i / 3) * dp(20);
            mBarPaint.setColor(color(entity));
            canvas.drawCircle(cx + dp(5), cy + dp(8), dp(4), mBarPaint);
            String text = String.valueOf(entity.getName()) + " " + String.valueOf(entity.getNum());
            canvas.drawText(text, cx + dp(12), cy + dp(12), mTextPaint);
        }
    }

    private double number(OfficeFilterEntity entity) {
        try {
            // A count that does not parse as a number counts as 0, and negatives are raised to 0,
            // so no bar part gets a negative width.
            return Math.max(0, Double.parseDouble(String.valueOf(entity.getNum())));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int color(OfficeFilterEntity entity) {
        try {
            // A colour string that Color.parseColor rejects falls back to one fixed colour.
            return Color.parseColor(String.valueOf(entity.getColor()).trim());
        } catch (IllegalArgumentException e) {
            return 0xFF1E90FF;
        }
    }

    /**
     * Converts dp to pixels using the display density.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
