package com.yy.android.bass.widget.wheelview;

/**
 * Hears each change of a {@link WheelView}'s current item.
 */
public interface OnWheelChangedListener {

    void onChanged(int index);
}
