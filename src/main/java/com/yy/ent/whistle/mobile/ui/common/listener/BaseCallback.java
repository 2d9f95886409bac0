package com.yy.ent.whistle.mobile.ui.common.listener;

/**
 * The two buttons of a group header: more (download all) and play all.
 */
public interface BaseCallback {

    void onMoreClick();

    void onPlayClick();
}
