/*
 * Moves the panel by scrolling the container itself. scrollY 0 means closed and -getListSize()
 * means fully open, with the header kept above the top edge by a negative top padding.
 * onInterceptTouchEvent decides when a vertical drag belongs to the container. onTouchEvent then
 * follows the finger and snaps on release. pullHeaderLayout and smoothScrollTo both go through
 * setScrollTo, so the header sees every offset. The header's state, kept in ExtendLayout, is set
 * here and read back: while it is arrivedListHeight, the container leaves every touch to the
 * panel.
 */
package com.welnerix.appraisal_assistant.weight.pullextend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical container of an ExtendLayout header panel (first child), the page content, and
 * optionally an ExtendLayout footer (last child). The header sits above the top edge; pulling the
 * content down while it is scrolled to its top reveals it. Released past the header's content
 * size the panel opens to its full list size, otherwise it closes again. The header's reset
 * action (its "up" arrow) closes it.
 */
public class PullExtendLayout extends LinearLayout implements IPullToExtend {

    /**
     * Finger-to-panel ratio: a 30 px drag moves the panel 20 px.
     */
    private static final float OFFSET_RADIO = 1.5f;

    private ExtendLayout mHeaderLayout;
    private ExtendLayout mFooterLayout;
    private View mContentView;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = true;
    /**
     * The last list size applied to the header, so the resizing below runs only when that size
     * changes.
     */
    private int mHeaderHeight;
    private final int mTouchSlop;
    /**
     * Y of the last touch used for deltas; during interception it is updated only once a move
     * passes the touch slop.
     */
    private float mLastMotionY = -1;
    /**
     * Set once a gesture is claimed; while it is set, every further move is intercepted until up
     * or cancel.
     */
    private boolean mIsHandledTouchEvent = false;
    /**
     * The running snap animation, kept so that a new one can cancel it.
     */
    private ValueAnimator mAnimator;

    public PullExtendLayout(Context context) {
        this(context, null);
    }

    public PullExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // Roles come from position. An ExtendLayout first child is the header, an ExtendLayout
        // last child is the footer, and the first other child is the content whose scroll position
        // decides whether a pull may start. ExtendLayouts elsewhere get no role.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof ExtendLayout) {
                if (mHeaderLayout == null && i == 0) {
                    mHeaderLayout = (ExtendLayout) child;
                } else if (i == count - 1) {
                    mFooterLayout = (ExtendLayout) child;
                }
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        if (mHeaderLayout != null) {
            // The header's reset action animates back to 0, which ends in State.RESET.
            mHeaderLayout.setResetLayout(new ExtendLayout.ResetLayout() {
                @Override
                public void onRest() {
                    smoothScrollTo(0);
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The header's list size is read again each time the container is resized.
        refreshLoadingViewsSize();
    }

    /**
     * The header takes its full list size and is pushed above the top edge by a negative padding.
     */
    private void refreshLoadingViewsSize() {
        if (mHeaderLayout == null) {
            return;
        }
        int headerHeight = mHeaderLayout.getListSize();
        if (headerHeight != mHeaderHeight) {
            mHeaderHeight = headerHeight;
            ViewGroup.LayoutParams lp = mHeaderLayout.getLayoutParams();
            // The header's height is set to its full list size, so the whole panel shows when
            // open.
            if (lp != null && lp.height != headerHeight) {
                lp.height = headerHeight;
                mHeaderLayout.setLayoutParams(lp);
            }
            // A negative top padding equal to the header height hides the header exactly above the
            // top edge while scrollY is 0.
            setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());
            // The relayout is posted rather than requested at once, because this runs inside a
            // size change during layout; the new height and padding apply in a following pass.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullRefreshEnabled() || mHeaderLayout == null) {
            return false;
        }
        if (mHeaderLayout.getState() == IExtendLayout.State.arrivedListHeight) {
            // The open panel scrolls its own list; its "up" arrow closes it.
            return false;
        }
        int action = event.getAction();
        // Up and cancel end any claim, so the next gesture starts fresh.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        // Once a gesture is claimed, the container keeps intercepting it without checking again.
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                // Moves within the touch slop are ignored and mLastMotionY stays at the down
                // point. With an 8 px slop, a 5 px move is skipped, and a further 5 px move (10 in
                // all) claims the gesture.
                if (Math.abs(deltaY) > mTouchSlop) {
                    mLastMotionY = event.getY();
                    if (getScrollY() < 0) {
                        // The panel is partly showing: the container follows the finger.
                        mIsHandledTouchEvent = true;
                    } else if (deltaY > 0 && isReadyForPullDown()) {
                        // A downward pull claims the gesture only when the content is at its top,
                        // so a scrolled list keeps scrolling normally.
                        mIsHandledTouchEvent = true;
                    }
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPullRefreshEnabled() || mHeaderLayout == null
                || mHeaderLayout.getState() == IExtendLayout.State.arrivedListHeight) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsHandledTouchEvent = false;
                // A down that reaches the container directly is accepted only when a pull is
                // possible, so that the later moves are delivered here.
                return getScrollY() < 0 || isReadyForPullDown();
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                mLastMotionY = ev.getY();
                // The delta is positive for a downward finger; pullHeaderLayout turns it into a
                // more negative scrollY.
                pullHeaderLayout(deltaY / OFFSET_RADIO);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsHandledTouchEvent || getScrollY() < 0) {
                    mIsHandledTouchEvent = false;
                    int scrollY = Math.abs(getScrollY());
                    // Snap rule: with a content size of 100 and a list size of 400, releasing at
                    // scrollY -120 opens to -400, and releasing at -60 closes to 0.
                    if (scrollY >= mHeaderLayout.getContentSize()) {
                        smoothScrollTo(-mHeaderLayout.getListSize());
                    } else {
                        smoothScrollTo(0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean isReadyForPullDown() {
        // A pull may start when there is no content view or the content cannot scroll further up.
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        int newScrollY = (int) (oldScrollY - delta);
        // Clamped to -listSize..0. With a list size of 400, scrollY -390 and a delta of 30 give
        // -420, which is stored as -400; pushing up past 0 stops at 0.
        newScrollY = Math.max(-mHeaderLayout.getListSize(), Math.min(0, newScrollY));
        setScrollTo(newScrollY);
        // No state is set while the panel is already open, or at scrollY 0. ExtendLayout.setState
        // ignores a repeat of the current state, so the callbacks fire only on transitions.
        if (mHeaderLayout.getState() != IExtendLayout.State.arrivedListHeight) {
            if (Math.abs(newScrollY) >= mHeaderLayout.getContentSize()) {
                mHeaderLayout.setState(IExtendLayout.State.beyondListHeight);
            } else if (newScrollY < 0) {
                mHeaderLayout.setState(IExtendLayout.State.startShowList);
            }
        }
    }

    private void setScrollTo(int y) {
        scrollTo(0, y);
        // Every offset, whether from a drag or an animation frame, reaches the header through
        // onPull.
        mHeaderLayout.onPull(y);
    }

    private void smoothScrollTo(final int newScrollValue) {
        if (mAnimator != null) {
            // Cancelling the previous animation stops two animations fighting over scrollY. A
            // cancelled animation never reaches its last frame, so only the latest target sets the
            // final state.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), newScrollValue);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setScrollTo((Integer) animation.getAnimatedValue());
                // The state is set only on the final frame: RESET when closed at 0, and
                // arrivedListHeight for any other target, after which touches go to the panel.
                if (animation.getAnimatedFraction() >= 1f) {
                    if (newScrollValue == 0) {
                        mHeaderLayout.setState(IExtendLayout.State.RESET);
                    } else {
                        mHeaderLayout.setState(IExtendLayout.State.arrivedListHeight);
                    }
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean isPullLoadEnabled() {
        // Each flag also needs the matching panel, so it reads false when that panel is absent.
        return mPullLoadEnabled && mFooterLayout != null;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled && mHeaderLayout != null;
    }

    @Override
    public ExtendLayout getHeaderExtendLayout() {
        return mHeaderLayout;
    }

    @Override
    public ExtendLayout getFooterExtendLayout() {
        return mFooterLayout;
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    @Override
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }
}
