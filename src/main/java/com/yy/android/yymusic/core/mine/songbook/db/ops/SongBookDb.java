/*
 * Declares the three song-book database operations, each returning a DbResult: URI normalization,
 * a per-book song query, and a song save that also takes a LoaderObserver.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

public interface SongBookDb extends CoreComponent {

    /** 将本地指向歌曲文件的uri全部规整为以磁盘为基的完整路径 */
    DbResult normalizeLocalUris();

    /** 查询一个songbook下所有songs */
    DbResult querySongs(String mSongBookId);

    /** 保存songs */
    DbResult saveSongs(List<SongBookSongsInfo> mResultNode, LoaderObserver observer);
}
