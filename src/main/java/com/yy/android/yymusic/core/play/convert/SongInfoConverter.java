/*
 * Converts server song value objects into playable songs and song-book rows. Every list method
 * returns a new ArrayList, so callers get an empty list instead of null when TextChecker.isEmpty
 * reports the input empty. toSongInfoList passes each SongVo through toSongInfo. The two song-book
 * methods build SongBookSongsInfo rows that carry the given id and drop null elements.
 */
package com.yy.android.yymusic.core.play.convert;

import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲信息转换的工具类
 */
public final class SongInfoConverter {
    /**
     * 将{@link SongVo}转换成{@link PlaySong}
     */
    public static PlaySong toSongInfo(SongVo songVO) {
        // The returned PlaySong is a SongBaseInfo; the field mapping happens in its constructor.
        return new SongBaseInfo(songVO);
    }

    public static List<PlaySong> toSongInfoList(List<SongVo> songVOs) {

        List<PlaySong> songInfos = new ArrayList<PlaySong>();
        // An empty input gives an empty list rather than null.
        if (StringUtils.TextChecker.isEmpty(songVOs)) {
            return songInfos;
        }
        int count = songVOs.size();
        // Null elements are not filtered here, unlike the song-book converters: each element is
        // handed to toSongInfo as it is.
        for (int i = 0; i < count; i++) {
            SongVo songVO = songVOs.get(i);
            songInfos.add(toSongInfo(songVO));
        }
        return songInfos;
    }

    /**
     * The songId argument goes unchanged into every SongBookSongsInfo constructor; with two
     * non-null SongVo items and one null, two rows come back.
     */
    public static List<SongBookSongsInfo> toSongBookSongs(List<SongVo> songVOs, String songId) {
        List<SongBookSongsInfo> songInfos = new ArrayList<SongBookSongsInfo>();
        if (StringUtils.TextChecker.isEmpty(songVOs)) {
            return songInfos;
        }
        int count = songVOs.size();
        for (int i = 0; i < count; i++) {
            SongVo songVO = songVOs.get(i);
            if (songVO != null) {
                songInfos.add(new SongBookSongsInfo(songVOs.get(i), songId));
            }
        }
        return songInfos;
    }

    /**
     * Same rules as toSongBookSongs, but starting from SongBaseInfo items that are already
     * converted.
     */
    public static List<SongBookSongsInfo> toSongBookSongsFromInfos(List<SongBaseInfo> songInfos, String songId) {
        List<SongBookSongsInfo> resultInfos = new ArrayList<SongBookSongsInfo>();
        if (StringUtils.TextChecker.isEmpty(songInfos)) {
            return resultInfos;
        }
        int count = songInfos.size();
        for (int i = 0; i < count; i++) {
            SongBaseInfo songVO = songInfos.get(i);
            if (songVO != null) {
                resultInfos.add(new SongBookSongsInfo(songInfos.get(i), songId));
            }
        }
        return resultInfos;
    }

}
