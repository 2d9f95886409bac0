package com.yy.ent.whistle.mobile.ui.common.listener;

/**
 * Group header listener: its buttons plus a tap on the cover.
 */
public interface PlaybackCallback extends BaseCallback {

    void onCoverClick(String cover);
}
