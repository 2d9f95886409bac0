package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.ent.whistle.mobile.utils.NavigationUtils;
import com.yy.ent.whistle.mobile.widget.dialog.OnExtraClickListener;

/**
 * Forwards the dialog's extra button click to NavigationUtils.onDialogExtraClick.
 */
final class SongBookDialogListener implements OnExtraClickListener {
    final PublicSongBookFragment fragment;
    
    @Override
    final public void onExtraClick() {
        fragment.getActivity();
        String songBookId = fragment.songBookId;
        NavigationUtils.onDialogExtraClick();
    }

    SongBookDialogListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }
}
