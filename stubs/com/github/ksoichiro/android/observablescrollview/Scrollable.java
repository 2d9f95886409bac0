/*
 * Stand-in for android-observablescrollview's Scrollable: a view that reports its vertical
 * scroll position to ObservableScrollViewCallbacks.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.view.ViewGroup;

public interface Scrollable {

    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    int getCurrentScrollY();
}
