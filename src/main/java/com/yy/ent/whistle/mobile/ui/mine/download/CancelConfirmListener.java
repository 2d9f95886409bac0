/*
 * Dialog callback that, once the user confirms, cancels either one song's download or every
 * download in the owning fragment, depending on whether a song was supplied. Declining does
 * nothing.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class CancelConfirmListener implements DialogActionListener {

    final DownloadingMusicFragment fragment;
    final SongVo song;

    @Override
    public final void onNegative() {
    }

    CancelConfirmListener(DownloadingMusicFragment f, SongVo v) {
        super();
        fragment = f;
        song = v;
    }

    @Override
    public final void onPositive() {
        // A null song selects the cancel-everything branch; a non-null song cancels only that
        // song.
        if (this.song != null) {
            fragment.cancelSingleSong(song);
        } else {
            fragment.cancelAllSongs();
        }
    }
}
