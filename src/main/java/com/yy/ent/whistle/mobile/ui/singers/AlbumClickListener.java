/*
 * Opens the song group of a tapped album, using the album id from the clicked item and the owning
 * fragment's activity.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.ent.whistle.mobile.ui.common.list.ItemClickCallback;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class AlbumClickListener implements ItemClickCallback {
    final ArtistAlbumsFragment fragment;

    AlbumClickListener(ArtistAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object data) {
        AlbumVo vo = (AlbumVo) data;
        // Casting null gives null, so a null item is stopped here and never reaches the navigator.
        if (data == null)
            return;

        AppNavigator.openAlbumSongGroup(this.fragment.getActivity(), vo.getAlbumId());
    }
}
