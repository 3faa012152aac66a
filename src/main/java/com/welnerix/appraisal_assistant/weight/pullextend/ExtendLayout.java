package com.welnerix.appraisal_assistant.weight.pullextend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Base of a panel that PullExtendLayout reveals when its content is pulled: the subclass
 * supplies the panel's view (createLoadingView, then bindView), its first visible height
 * (getContentSize) and its full height (getListSize), and follows the pull through onPull and
 * the state callbacks.
 */
public abstract class ExtendLayout extends FrameLayout implements IExtendLayout {

    private State mState = State.NONE;
    private State mPreState = State.NONE;
    /** The panel's scrolling part, which the subclass moves while it is pulled. */
    protected View childScrollView;
    /** Set by the container: closes the panel again. */
    protected ResetLayout resetLayout;
    /** Set by the screen: told of each state change the panel reports. */
    protected StateLayout stateLayout;

    public ExtendLayout(Context context) {
        this(context, null);
    }

    public ExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View contentView = createLoadingView(context, attrs);
        if (contentView == null) {
            throw new NullPointerException("Loading view can not be null.");
        }
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindView(contentView);
    }

    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    protected abstract void bindView(View contentView);

    /** Full height of the open panel. */
    public abstract int getListSize();

    /**
     * Called with the panel's full height; the subclass resizes itself to it.
     */
    public void restListSize(int size) {
    }

    public void setResetLayout(ResetLayout resetLayout) {
        this.resetLayout = resetLayout;
    }

    public void setStateLayout(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    @Override
    public State getState() {
        return mState;
    }

    public State getPreState() {
        return mPreState;
    }

    @Override
    public void setState(State state) {
        if (mState != state) {
            mPreState = mState;
            mState = state;
            onStateChanged(state, mPreState);
        }
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case startShowList:
                onPullToRefresh();
                break;
            case beyondListHeight:
                onReleaseToRefresh();
                break;
            case arrivedListHeight:
                onArrivedListHeight();
                break;
            default:
                break;
        }
    }

    /** The panel starts to show. */
    protected abstract void onPullToRefresh();

    /** The pull passed the first visible height; releasing opens the panel. */
    protected abstract void onReleaseToRefresh();

    protected abstract void onRefreshing();

    /** The panel is closed. */
    protected abstract void onReset();

    /** The panel is fully open. */
    protected abstract void onArrivedListHeight();

    public interface ResetLayout {
        void onRest();
    }

    public interface StateLayout {
        void onStateChange(IExtendLayout.State state);
    }
}
