/*
 * Keeps the ball and its optional menu as children of the activity's content view, placed by their
 * x and y translation. mShowing guards show and hide against repeated calls, and mMenuOpen tracks
 * whether the menu is attached. The ball's tap handler chooses between toggling the menu and
 * calling the listener. buildMenu copies the items into menu views, so it has to run before a tap
 * opens the menu.
 */
package com.welnerix.appraisal_assistant.weight.floatball;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnerix.appraisal_assistant.weight.floatball.ball.FloatBall;
import com.welnerix.appraisal_assistant.weight.floatball.ball.FloatBallCfg;
import com.welnerix.appraisal_assistant.weight.floatball.menu.FloatMenu;
import com.welnerix.appraisal_assistant.weight.floatball.menu.FloatMenuCfg;
import com.welnerix.appraisal_assistant.weight.floatball.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A small floating button over one activity's content. With a menu (built from the added
 * MenuItems) a tap on the ball opens or closes the menu; without menu items a tap calls the
 * OnFloatBallClickListener. show() puts the ball on the screen, hide() takes ball and menu off.
 */
public class FloatBallManager {

    private final Activity mActivity;
    private final FloatBall mFloatBall;
    /**
     * Null when no menu config is given; every menu path checks it.
     */
    private FloatMenu mFloatMenu;
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private OnFloatBallClickListener mFloatBallClickListener;
    private boolean mShowing = false;
    private boolean mMenuOpen = false;

    public FloatBallManager(Activity activity, FloatBallCfg ballCfg) {
        this(activity, ballCfg, null);
    }

    public FloatBallManager(Activity activity, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        mActivity = activity;
        mFloatBall = new FloatBall(activity, ballCfg);
        if (menuCfg != null) {
            mFloatMenu = new FloatMenu(activity, menuCfg);
        }
        mFloatBall.setBallClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu only opens when there is a menu config and at least one item. A manager
                // that has a menu config but no items still calls the listener.
                if (mFloatMenu != null && !mMenuItems.isEmpty()) {
                    if (mMenuOpen) {
                        closeMenu();
                    } else {
                        openMenu();
                    }
                } else if (mFloatBallClickListener != null) {
                    mFloatBallClickListener.onFloatBallClick();
                }
            }
        });
    }

    public FloatBallManager addMenuItem(MenuItem item) {
        mMenuItems.add(item);
        return this;
    }

    public int getMenuItemSize() {
        return mMenuItems.size();
    }

    /**
     * Puts the added items into the menu; call after the last addMenuItem.
     */
    public void buildMenu() {
        if (mFloatMenu != null) {
            mFloatMenu.setItems(mMenuItems);
        }
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        mFloatBallClickListener = listener;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        final ViewGroup content = getContentView();
        // Returns without setting mShowing, so a later show() can try again.
        if (content == null) {
            return;
        }
        // Set before adding, because a second addView of a view that already has a parent would
        // throw.
        mShowing = true;
        content.addView(mFloatBall, new FrameLayout.LayoutParams(mFloatBall.getSize(), mFloatBall.getSize()));
        // Posted so that it runs once the content view has a size; before layout its width and
        // height can be 0.
        content.post(new Runnable() {
            @Override
            public void run() {
                mFloatBall.placeAtStart(content.getWidth(), content.getHeight());
            }
        });
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        // The menu is taken off first so that it is not left on screen without the ball.
        closeMenu();
        removeFromParent(mFloatBall);
    }

    public void closeMenu() {
        // Checking mMenuOpen makes a second close do nothing.
        if (mFloatMenu != null && mMenuOpen) {
            mMenuOpen = false;
            removeFromParent(mFloatMenu);
        }
    }

    private void openMenu() {
        ViewGroup content = getContentView();
        if (content == null || mFloatMenu == null) {
            return;
        }
        mMenuOpen = true;
        // closeMenu detaches the menu, so it is usually added again here; the check keeps it from
        // being added twice.
        if (mFloatMenu.getParent() == null) {
            // Added below the ball, so the ball stays on top and closes the menu on a tap.
            content.addView(mFloatMenu, content.indexOfChild(mFloatBall),
                    new FrameLayout.LayoutParams(mFloatMenu.getMenuSize(), mFloatMenu.getMenuSize()));
        }
        // The menu is centred on the ball's centre: a ball of size 120 at (0, 840) gives (60,
        // 900).
        float centerX = mFloatBall.getX() + mFloatBall.getSize() / 2f;
        float centerY = mFloatBall.getY() + mFloatBall.getSize() / 2f;
        mFloatMenu.showAround(centerX, centerY, mFloatBall.isOnLeftSide());
    }

    private ViewGroup getContentView() {
        // Both views get FrameLayout.LayoutParams here and are positioned only with setX and setY.
        return (ViewGroup) mActivity.findViewById(android.R.id.content);
    }

    private static void removeFromParent(View view) {
        // The view may already be detached; it is removed only if it has a ViewGroup parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }
}
