package com.welnerix.appraisal_assistant.weight.wheel.adapters;

import android.content.Context;

/**
 * Items of a WheelView from an array; each item shows as its toString().
 */
public class ArrayWheelAdapter<T> {

    private final Context context;
    private final T[] items;
    private int padding = 5;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            T item = items[index];
            return item == null ? "" : item.toString();
        }
        return null;
    }

    /**
     * Space above and below each item, in pixels.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    public Context getContext() {
        return context;
    }
}
