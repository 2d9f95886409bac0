/*
 * Stand-in for android-observablescrollview's ObservableScrollViewCallbacks: what a scrollable
 * view reports while it is touched and scrolled.
 */
package com.github.ksoichiro.android.observablescrollview;

public interface ObservableScrollViewCallbacks {

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
