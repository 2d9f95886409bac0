package com.yy.android.yymusic.core.praise.db.favor;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * 收藏、赞的歌曲
 */
public interface FavorSongDbCore extends CoreComponent {

    /**
     * 将歌曲添加到歌单中
     * 
     * @param song
     * @param songBookId
     * @return 添加的结果
     */
    public DbResult addSongToSongBook(PlaySong song, String songBookId);

    /**
     * 将歌曲从歌单中移除
     */
    public DbResult removeSongFromSongBook(PlaySong song, String songBookId);

}
