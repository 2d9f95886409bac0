package com.yy.ent.whistle.mobile.ui.mine.adapter;

/**
 * The two buttons over a song list: play all and manage all.
 */
public interface ActionButtonsListener {

    void onPlayAll();

    void onManageAll();
}
