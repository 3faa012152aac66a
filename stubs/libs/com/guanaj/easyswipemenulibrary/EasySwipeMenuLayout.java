// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout), written from the app's
// calls: a row whose content slides sideways to uncover a menu. The content, right menu and left menu are the
// children named by the app:contentView / app:rightMenuView / app:leftMenuView attributes (without them: the
// first child is the content, the second the left menu, the third the right menu). Swiping left (if
// setCanLeftSwipe) uncovers the right menu, swiping right (if setCanRightSwipe) the left one; released past 30%
// of the menu's width it stays open, otherwise it closes. A closed menu lies outside the row, where it is not seen.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class EasySwipeMenuLayout extends FrameLayout {

    private static final String NS_AUTO = "http://schemas.android.com/apk/res-auto";

    private final int contentViewId;
    private final int leftMenuViewId;
    private final int rightMenuViewId;
    private final int touchSlop;
    private final Scroller scroller;
    private View contentView;
    private View leftMenuView;
    private View rightMenuView;
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these three attributes are read. app:canLeftSwipe, app:canRightSwipe and
        // app:fraction are ignored here, so swiping starts enabled both ways and the open
        // threshold stays at 30%. The library reads all three from the layout.
        contentViewId = attrs == null ? 0 : attrs.getAttributeResourceValue(NS_AUTO, "contentView", 0);
        leftMenuViewId = attrs == null ? 0 : attrs.getAttributeResourceValue(NS_AUTO, "leftMenuView", 0);
        rightMenuViewId = attrs == null ? 0 : attrs.getAttributeResourceValue(NS_AUTO, "rightMenuView", 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() > 0) {
            scrollTo(0, 0);
        }
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
        if (!canRightSwipe && getScrollX() < 0) {
            scrollTo(0, 0);
        }
    }

    private void findChildren() {
        boolean named = contentViewId != 0 || leftMenuViewId != 0 || rightMenuViewId != 0;
        if (named) {
            contentView = contentViewId != 0 ? findViewById(contentViewId) : null;
            leftMenuView = leftMenuViewId != 0 ? findViewById(leftMenuViewId) : null;
            rightMenuView = rightMenuViewId != 0 ? findViewById(rightMenuViewId) : null;
        } else {
            contentView = getChildCount() > 0 ? getChildAt(0) : null;
            leftMenuView = getChildCount() > 1 ? getChildAt(1) : null;
            rightMenuView = getChildCount() > 2 ? getChildAt(2) : null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findChildren();
        int width = right - left;
        if (rightMenuView != null && rightMenuView.getVisibility() != GONE) {
            rightMenuView.layout(width, rightMenuView.getTop(), width + rightMenuView.getMeasuredWidth(),
                    rightMenuView.getTop() + rightMenuView.getMeasuredHeight());
        }
        if (leftMenuView != null && leftMenuView.getVisibility() != GONE) {
            leftMenuView.layout(-leftMenuView.getMeasuredWidth(), leftMenuView.getTop(), 0,
                    leftMenuView.getTop() + leftMenuView.getMeasuredHeight());
        }
        showOpenMenu();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showOpenMenu();
    }

    private void showOpenMenu() {
        if (rightMenuView != null && rightMenuView.getVisibility() != GONE) {
            rightMenuView.setVisibility(getScrollX() > 0 ? VISIBLE : INVISIBLE);
        }
        if (leftMenuView != null && leftMenuView.getVisibility() != GONE) {
            leftMenuView.setVisibility(getScrollX() < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private int maxScroll() {
        return canLeftSwipe && rightMenuView != null && rightMenuView.getVisibility() != GONE ? rightMenuView.getWidth() : 0;
    }

    private int minScroll() {
        return canRightSwipe && leftMenuView != null && leftMenuView.getVisibility() != GONE ? -leftMenuView.getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = ev.getRawX();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && (maxScroll() != 0 || minScroll() != 0)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = lastX - ev.getRawX();
                lastX = ev.getRawX();
                int target = (int) Math.max(minScroll(), Math.min(maxScroll(), getScrollX() + dx));
                scrollTo(target, 0);
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    settle();
                    dragging = false;
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void settle() {
        int scrollX = getScrollX();
        int target = 0;
        if (scrollX > 0 && scrollX > maxScroll() * 0.3f) {
            target = maxScroll();
        } else if (scrollX < 0 && -scrollX > -minScroll() * 0.3f) {
            target = minScroll();
        }
        scroller.startScroll(scrollX, 0, target - scrollX, 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
