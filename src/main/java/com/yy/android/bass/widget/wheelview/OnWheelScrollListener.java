package com.yy.android.bass.widget.wheelview;

/**
 * Hears when a {@link WheelView} starts and stops being scrolled by the finger.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted();

    void onScrollingFinished();
}
