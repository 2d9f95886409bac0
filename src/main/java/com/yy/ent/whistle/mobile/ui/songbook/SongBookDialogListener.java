/*
 * Passes type "songbook" and the fragment's songBookId to AppNavigator on click; the id is read at
 * click time, so it reflects the fragment's current value.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnExtraClickListener;

/**
 * The dialog's extra link: the feedback page about this song book.
 */
final class SongBookDialogListener implements OnExtraClickListener {
    final PublicSongBookFragment fragment;
    
    @Override
    final public void onExtraClick() {
        AppNavigator.openSongBookCompleteFeedback(fragment.getActivity(), "songbook", fragment.songBookId);
    }

    SongBookDialogListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }
}
