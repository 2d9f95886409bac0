package com.yy.ent.whistle.mobile.ui.play.mv;

/**
 * Told when the video controls are shown (View.VISIBLE) or hidden (View.GONE).
 */
public interface VideoCtrlVisibilityListener {

    void onVideoCtrlVisibilityChange(int visibility);
}
