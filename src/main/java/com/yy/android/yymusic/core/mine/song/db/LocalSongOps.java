package com.yy.android.yymusic.core.mine.song.db;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;

import java.util.List;

public interface LocalSongOps extends CoreComponent {

    /**
     * 获取可用本地歌曲总数。
     *
     * @return {@link java.lang.Integer}
     */
    DbResult getLocalSongCount();

    DbResult deleteLocalSong(final String songId);

    /**
     * With isDeleteFile false the rows stay and only deleted is set. With true the local row is
     * removed, along with the download row that has the same songId.
     */
    DbResult deleteLocalSongs(final List<String> songIds, final boolean isDeleteFile);

    /**
     * 获取所有可用的本地歌曲
     *
     * @return {@link java.util.List<com.yy.android.yymusic.core.mine.song.model.LocalSongInfo>} （可能为空）
     */
    DbResult getAvailableLocalSongs();

    /**
     * 获取所有本地歌曲，包括不可用歌曲
     *
     * @return {@link java.util.List<com.yy.android.yymusic.core.mine.song.model.LocalSongInfo>} （可能为空）
     */
    DbResult getAllLocalSongs();

    /**
     * 更新本地歌曲的 Uri (路径) 信息
     */
    DbResult refreshLocalUris();

}
