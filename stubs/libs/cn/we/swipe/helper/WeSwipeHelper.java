// Stand-in for WeSwipe (cn.we.swipe.helper.WeSwipeHelper), written from the app's calls: swipe-to-reveal rows of
// a RecyclerView. A horizontal drag moves the row's needSwipeLayout() to the left by up to getSwipeWidth(),
// uncovering the menu under it; released past half the width it stays open, otherwise it closes. One row is open
// at a time; a touch elsewhere, a tap on the open row's onScreenView() or scrolling closes it.
package cn.we.swipe.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WeSwipeHelper implements RecyclerView.OnItemTouchListener {

    /** Implemented by the view holders of rows that can be swiped. */
    public interface SwipeLayoutTypeCallBack {
        /** Width of the uncovered menu, in pixels. */
        float getSwipeWidth();

        /** The view that moves aside. */
        View needSwipeLayout();

        /** The row's visible content: a tap on it closes the open row. */
        View onScreenView();
    }

    private final RecyclerView recyclerView;
    private final int touchSlop;
    private SwipeLayoutTypeCallBack openRow;
    private SwipeLayoutTypeCallBack touchedRow;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;
    private boolean closingTouch;

    WeSwipeHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeOpenRow();
                }
            }
        });
    }

    /** Moves every row back to its closed place (used when the data changes). */
    void recoverAll() {
        openRow = null;
        touchedRow = null;
        swiping = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof SwipeLayoutTypeCallBack) {
                View layout = ((SwipeLayoutTypeCallBack) holder).needSwipeLayout();
                if (layout != null) {
                    layout.animate().cancel();
                    layout.setTranslationX(0);
                }
            }
        }
    }

    private void closeOpenRow() {
        if (openRow != null) {
            settle(openRow, 0);
            openRow = null;
        }
    }

    private static void settle(SwipeLayoutTypeCallBack row, float translation) {
        View layout = row.needSwipeLayout();
        if (layout != null) {
            layout.animate().translationX(translation).setDuration(200).start();
        }
    }

    private static boolean isUnder(View view, RecyclerView rv, MotionEvent e) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] viewLocation = new int[2];
        int[] rvLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        rv.getLocationInWindow(rvLocation);
        float x = e.getX() + rvLocation[0];
        float y = e.getY() + rvLocation[1];
        return x >= viewLocation[0] && x < viewLocation[0] + view.getWidth()
                && y >= viewLocation[1] && y < viewLocation[1] + view.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                swiping = false;
                closingTouch = false;
                touchedRow = null;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                if (holder instanceof SwipeLayoutTypeCallBack) {
                    touchedRow = (SwipeLayoutTypeCallBack) holder;
                }
                if (openRow != null) {
                    if (touchedRow != openRow || isUnder(openRow.onScreenView(), rv, e)) {
                        closeOpenRow();
                        closingTouch = true;
                        return true;
                    }
                }
                if (touchedRow != null && touchedRow.needSwipeLayout() != null) {
                    startTranslation = touchedRow.needSwipeLayout().getTranslationX();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchedRow == null || touchedRow.needSwipeLayout() == null) {
                    return false;
                }
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    if (rv.getParent() != null) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (closingTouch || !swiping || touchedRow == null) {
            return;
        }
        View layout = touchedRow.needSwipeLayout();
        float width = touchedRow.getSwipeWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float translation = startTranslation + e.getX() - downX;
                layout.setTranslationX(Math.max(-width, Math.min(0, translation)));
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (layout.getTranslationX() < -width / 2) {
                    settle(touchedRow, -width);
                    openRow = touchedRow;
                } else {
                    settle(touchedRow, 0);
                    if (openRow == touchedRow) {
                        openRow = null;
                    }
                }
                swiping = false;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
