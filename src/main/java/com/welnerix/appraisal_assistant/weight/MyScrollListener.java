package com.welnerix.appraisal_assistant.weight;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the scroll direction of a list: hide() once the list has scrolled down past a small
 * distance, show() once it has scrolled back up past it. Each is called once per change of
 * direction.
 */
public class MyScrollListener extends RecyclerView.OnScrollListener {

    private static final int THRESHOLD = 20;

    private final HideAndShowListener mListener;
    private int mDistance = 0;
    private boolean mVisible = true;

    public MyScrollListener(HideAndShowListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mDistance > THRESHOLD && mVisible) {
            mVisible = false;
            mDistance = 0;
            if (mListener != null) {
                mListener.hide();
            }
        } else if (mDistance < -THRESHOLD && !mVisible) {
            mVisible = true;
            mDistance = 0;
            if (mListener != null) {
                mListener.show();
            }
        }
        if ((dy > 0 && mVisible) || (dy < 0 && !mVisible)) {
            mDistance += dy;
        }
    }

    public interface HideAndShowListener {
        void hide();

        void show();
    }
}
