package com.yy.android.bass.widget.wheelview.adapter;

import android.content.Context;

/**
 * Wheel items taken from an array, each shown by its toString().
 */
public class ArrayWheelAdapter<T> extends WheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    /**
     * Gives the rows the wheels' common text look: dark grey text at 18sp.
     */
    public void applyStyle() {
        setTextColor(defaultTextColor());
        setTextSize(18);
        notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items[index];
        return item != null ? item.toString() : null;
    }
}
