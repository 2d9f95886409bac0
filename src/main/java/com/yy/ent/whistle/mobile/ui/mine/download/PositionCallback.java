/*
 * Callback that reports one integer list position to its listener.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

public interface PositionCallback {

    void onPosition(int pos);
}
