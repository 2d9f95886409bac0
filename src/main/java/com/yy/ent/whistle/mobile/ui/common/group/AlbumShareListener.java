/*
 * Turns an action event on the album screen into a share of that album. It builds the share model
 * from the album data that the fragment holds.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

final class AlbumShareListener implements ActionListener {
    final AlbumsSongGroupFragment albumsFragment;
    
    AlbumShareListener(final AlbumsSongGroupFragment albumsFragment) {
        this.albumsFragment = albumsFragment;
    }
    
    @Override
    public final void onAction(ActionEvent event) {
        // Only event id 0 is handled. Every other id falls through to the empty default.
        switch (event.getId()) {
            case 0:
                // albumVo stays null until AlbumStatusLoaderCallback stores a successful load. A
                // share tap before then, or after a failed load, does nothing.
                if (albumsFragment.albumVo != null) {
                    AppNavigator.openShare(albumsFragment.getActivity(), UMengShareModel.createAlbumShareModel(albumsFragment.songGroupId,
                        albumsFragment.albumVo.getAlbumCover(), albumsFragment.albumVo.getAlbumName(),
                        ArtistTextUtils.joinArtistNames(albumsFragment.albumVo.getArtistList())), "Album",
                        albumsFragment.songGroupId);
                }
                break;
            default:
                break;
        }
    }
}
