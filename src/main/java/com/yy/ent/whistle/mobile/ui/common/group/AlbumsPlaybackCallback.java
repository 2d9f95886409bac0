/*
 * Wires an album header's buttons to the album screen: more passes the list fixed at construction
 * to downloadAllSongs, play passes the same list to playAll, and a cover tap shows the cover in
 * the photo viewer over the fragment's activity.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;
import com.yy.ent.whistle.mobile.ui.common.listener.PlaybackCallback;

import java.util.List;

/**
 * Album header callbacks. Download-all and play-all act on the list given at construction, and
 * onCoverClick opens the cover image.
 */
final class AlbumsPlaybackCallback implements PlaybackCallback {
    final AlbumsSongGroupFragment albumsFragment;
    final List songs;
    
    AlbumsPlaybackCallback(final AlbumsSongGroupFragment albumsFragment,
                          final List songs) {
        this.albumsFragment = albumsFragment;
        this.songs = songs;
    }
    
    @Override
    public final void onMoreClick() {
        albumsFragment.downloadAllSongs(songs);
    }
    
    @Override
    public final void onCoverClick(final String cover) {
        PhotoViewHelper.INSTANCE.showPhotoView(albumsFragment.getActivity(), cover);
    }
    
    @Override
    public final void onPlayClick() {
        albumsFragment.playAll(songs);
    }
}
