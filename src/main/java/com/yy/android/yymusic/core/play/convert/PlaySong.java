package com.yy.android.yymusic.core.play.convert;

import java.io.Serializable;
import java.util.List;

/**
 * A song as the player and the song lists see it. duration is in seconds.
 */
public interface PlaySong extends Serializable {

    String getPlaySongId();

    String getName();

    String getAlbumId();

    String getAlbumName();

    String getAlbumCover();

    List<String> getArtistsId();

    List<String> getArtists();

    String getRemoteUri();

    String getLocalUri();

    String getLyricUri();

    String getQuality();

    long getDuration();

    String getYear();

    /**
     * 本地文件是否存在
     */
    boolean existsFile();

    /**
     * 是否为本地扫描到的第三方歌曲（不在曲库中）
     */
    boolean isThirdParty();

    /**
     * 播放地址：本地文件存在时为本地路径，否则为网络地址
     */
    String getMediaUrl();
}
