/*
 * Row callback that forwards a request to cancel one song's download to the owning fragment's
 * cancelDownload.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadSongListener;

final class SongCancelListener implements
        DownloadSongListener {

    final DownloadingMusicFragment fragment;

    SongCancelListener(DownloadingMusicFragment f) {
        fragment = f;
    }

    @Override
    public final void cancelSong(SongVo song) {
        fragment.cancelDownload(song);
    }

}
