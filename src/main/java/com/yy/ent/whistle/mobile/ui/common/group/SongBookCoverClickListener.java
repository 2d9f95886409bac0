/*
 * Shows the song book cover as a full-screen photo when the cover view is clicked.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.view.View;

import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;

final class SongBookCoverClickListener implements View.OnClickListener {
    
    final SongBookSongGroupFragment songBookFragment;
    
    SongBookCoverClickListener(final SongBookSongGroupFragment songBookFragment) {
        this.songBookFragment = songBookFragment;
    }
    
    @Override
    public final void onClick(View v) {
        // If no song book is loaded yet, or the book has no cover, the click does nothing.
        if (songBookFragment.songBook != null && songBookFragment.songBook.getCover() != null) {
            PhotoViewHelper.INSTANCE.showPhotoView(songBookFragment.getActivity(), songBookFragment.songBook.getCover());
        }
    }
}
