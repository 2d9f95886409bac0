/*
 * Callback through which a child scroll view reports its new vertical scroll offset to a listener.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

public interface ChildScrollCallback {
    void onChildScrolled(int scrollY, Scrollable scrollable);
}
