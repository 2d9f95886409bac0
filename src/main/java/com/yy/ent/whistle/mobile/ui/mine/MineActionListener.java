/*
 * Listener for changes in the user's music area; each callback takes one int value, for example a
 * count.
 */
package com.yy.ent.whistle.mobile.ui.mine;

public interface MineActionListener {
    public void onFavorChanged(final int status);

    public void onSongBookChanged(final int status);

    public void onHistoryChanged(final int status);

    public void onCountChanged(final int status);

    public void onRefreshRequested(final int status);
}
