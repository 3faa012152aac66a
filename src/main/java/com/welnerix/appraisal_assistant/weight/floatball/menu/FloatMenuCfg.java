package com.welnerix.appraisal_assistant.weight.floatball.menu;

/**
 * Size of the float ball's menu: the square its items spread over and each item's size, in
 * pixels.
 */
public class FloatMenuCfg {

    public final int mSize;
    public final int mItemSize;

    public FloatMenuCfg(int size, int itemSize) {
        mSize = size;
        mItemSize = itemSize;
    }
}
