// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written from the app's
// calls. (The served 2.0.6 kernel is built on the old support library and cannot run next to androidx, so this
// layout does the work itself.) Children: a RefreshHeader (normally the first child) and the content view. When
// the content cannot scroll further up, a downward drag pulls header and content down; released past the header
// height the layout goes to Refreshing and calls the OnRefreshListener; finishRefresh() shows the header's
// finished state and closes it. autoRefresh(delayed, duration, dragRate) pulls it open by itself and refreshes.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Covers only pull-down refresh. SmartRefreshLayout's footer and load-more, nested scrolling and
 * extra state listeners are absent here, and state changes reach only the header.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private RefreshHeader refreshHeader;
    private View contentView;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private int headerHeight;
    private int reboundDuration = 300;
    private int[] primaryColors;
    private int spinner;
    private ValueAnimator animator;
    private long lastOpenTime;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(100);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        contentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (refreshHeader == null) {
                    refreshHeader = (RefreshHeader) child;
                }
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (primaryColors != null) {
            refreshHeader.setPrimaryColors(primaryColors);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        View view = header.getView();
        if (refreshHeader != null && refreshHeader.getView() != view) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (view.getParent() != this) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        findChildren();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Height of the header in dp (pulling past it and letting go starts a refresh). */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        this.headerHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        this.reboundDuration = duration;
        return this;
    }

    public SmartRefreshLayout setPrimaryColors(@ColorInt int... primaryColors) {
        this.primaryColors = primaryColors;
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(primaryColors);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ------------------------------------------------------------------ measuring and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View header = refreshHeader == null ? null : refreshHeader.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else {
                LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = refreshHeader == null ? null : refreshHeader.getView();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        applySpinner();
        if (refreshHeader != null) {
            int maxDrag = (int) (headerHeight * MAX_DRAG_RATE);
            refreshHeader.onMoving(isDragging, headerHeight == 0 ? 0 : value * 1f / headerHeight, value, headerHeight, maxDrag);
        }
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    // ------------------------------------------------------------------ states

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
    }

    private ValueAnimator animSpinner(int end, int duration, AnimatorListenerAdapter listener) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }

    private void setStateRefreshing() {
        setState(RefreshState.RefreshReleased);
        animSpinner(headerHeight, reboundDuration, new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                lastOpenTime = System.currentTimeMillis();
                setState(RefreshState.Refreshing);
                if (refreshHeader != null) {
                    refreshHeader.onStartAnimator(SmartRefreshLayout.this, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void closeHeader() {
        animSpinner(0, reboundDuration, new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setState(RefreshState.None);
                }
            }
        });
    }

    /** Ends a refresh: the header shows its finished state for a moment, then closes. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        long passed = System.currentTimeMillis() - lastOpenTime;
        return finishRefresh((int) Math.min(Math.max(0, 300 - passed), 300), true);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                setState(RefreshState.RefreshFinish);
                int finishDelay = refreshHeader != null ? refreshHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state == RefreshState.RefreshFinish) {
                            closeHeader();
                        }
                    }
                }, finishDelay);
            }
        }, delayed);
        return this;
    }

    /** Opens the header to dragRate x its height over duration ms (after delayed ms), then refreshes. */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate) {
        if (state != RefreshState.None) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.None) {
                    return;
                }
                setState(RefreshState.PullDownToRefresh);
                animSpinner((int) (headerHeight * dragRate), duration, new AnimatorListenerAdapter() {
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!canceled) {
                            setState(RefreshState.ReleaseToRefresh);
                            setStateRefreshing();
                        }
                    }
                });
            }
        }, delayed);
        return true;
    }

    // ------------------------------------------------------------------ touch

    private boolean canContentScrollUp() {
        return contentView != null && canScrollUp(contentView);
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a pull when the finger moved down far enough and the content is at its top. */
    private boolean startDragIfPulled(MotionEvent ev) {
        if (!isEnabled() || state != RefreshState.None || refreshHeader == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (dy > touchSlop && dy > Math.abs(dx) && !canContentScrollUp()) {
            dragging = true;
            downY += touchSlop;
            if (animator != null) {
                animator.cancel();
            }
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        return false;
    }

    /**
     * A single finger is followed through intercept and onTouchEvent. SmartRefreshLayout itself
     * takes the gesture in dispatchTouchEvent, where it also handles extra pointers and nested
     * scrolling children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                return isEnabled() && state == RefreshState.None && refreshHeader != null;
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !startDragIfPulled(ev)) {
                return false;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float dy = Math.max(0, ev.getY() - downY);
                // The offset is linear here: half the finger travel past the slop, cut off at 2.5
                // × header height. With a 300 px header, 700 px of travel gives 350 and
                // ReleaseToRefresh, and the cap is 750. SmartRefreshLayout instead damps the pull
                // progressively, so the header moves ever less per pixel of travel.
                int value = (int) Math.min(dy * DRAG_RATE, headerHeight * MAX_DRAG_RATE);
                setState(value >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                moveSpinner(value, true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    setStateRefreshing();
                } else {
                    setState(RefreshState.PullDownCanceled);
                    closeHeader();
                }
                return true;
            default:
                return true;
        }
    }
}
