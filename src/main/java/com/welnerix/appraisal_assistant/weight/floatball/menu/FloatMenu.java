package com.welnerix.appraisal_assistant.weight.floatball.menu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * The float ball's menu: the item icons spread on a half circle beside the ball, on the side
 * away from the screen edge. A tap on an icon calls its item's action.
 */
public class FloatMenu extends FrameLayout {

    private final FloatMenuCfg mConfig;

    public FloatMenu(Context context, FloatMenuCfg config) {
        super(context);
        mConfig = config;
    }

    public void setItems(List<MenuItem> items) {
        removeAllViews();
        for (final MenuItem item : items) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.mDrawable);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.action();
                }
            });
            addView(icon, new LayoutParams(mConfig.mItemSize, mConfig.mItemSize));
        }
    }

    /**
     * Shows the menu centred on the ball's centre, the items on the right of the ball when it is
     * on the left side, otherwise on its left.
     */
    public void showAround(float ballCenterX, float ballCenterY, boolean ballOnLeft) {
        int size = mConfig.mSize;
        setX(ballCenterX - size / 2f);
        setY(ballCenterY - size / 2f);
        float radius = size / 2f - mConfig.mItemSize / 2f;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Angles from -90 (above) to 90 (below) degrees, mirrored for the right side.
            double angle = count == 1 ? 0 : Math.toRadians(-90 + 180.0 * i / (count - 1));
            float dx = (float) (radius * Math.cos(angle)) * (ballOnLeft ? 1 : -1);
            float dy = (float) (radius * Math.sin(angle));
            View child = getChildAt(i);
            child.setX(size / 2f + dx - mConfig.mItemSize / 2f);
            child.setY(size / 2f + dy - mConfig.mItemSize / 2f);
        }
        setVisibility(VISIBLE);
    }

    public int getMenuSize() {
        return mConfig.mSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int spec = MeasureSpec.makeMeasureSpec(mConfig.mSize, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
