package com.yy.ent.whistle.mobile.ui.widget;

/**
 * Hears the buttons of a {@link SongsActionView}.
 */
public interface OnSongsActionListener {

    void onPlayAllClick();

    /**
     * isFavorite is the state the button showed when it was tapped.
     */
    void onFavoriteClick(boolean isFavorite);

    void onMoreClick();
}
