package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Avatar for a person without a head portrait: the first character of the name in white on a
 * coloured background picked from the name, so one name always gets the same colour.
 * setType(true) (the default) draws a circle, setType(false) a rounded square.
 */
public class CharAvatarView extends View {

    private static final int[] COLORS = {
            0xFF1E90FF, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0, 0xFFE91E63, 0xFF009688, 0xFF3F51B5, 0xFFF44336
    };

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mText = "";
    private boolean mCircle = true;

    public CharAvatarView(Context context) {
        super(context);
        init();
    }

    public CharAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CharAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the first character of the name. A null or empty name draws the background only.
     */
    public void setText(String text) {
        mText = TextUtils.isEmpty(text) ? "" : text.trim();
        invalidate();
    }

    public void setType(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float size = Math.min(width, height);
        mBgPaint.setColor(COLORS[(mText.hashCode() & 0x7fffffff) % COLORS.length]);
        mRect.set((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f);
        if (mCircle) {
            canvas.drawOval(mRect, mBgPaint);
        } else {
            canvas.drawRoundRect(mRect, size / 6f, size / 6f, mBgPaint);
        }
        if (mText.length() > 0) {
            String first = mText.substring(0, mText.offsetByCodePoints(0, 1));
            mTextPaint.setTextSize(size * 0.45f);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(first, width / 2f, baseline, mTextPaint);
        }
    }
}
