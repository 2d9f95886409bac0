package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.android.yymusic.api.vo.base.SongVo;

/**
 * Told when the cancel button of a download row is clicked.
 */
public interface DownloadSongListener {

    void cancelSong(SongVo song);
}
