/*
 * Row type of the LAST_PLAY_SONGS table, holding the song fields inherited from SongBaseInfo.
 */
package com.yy.android.yymusic.core.play;

import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

@DatabaseTable(tableName = "LAST_PLAY_SONGS")
public class LastPlaySong extends SongBaseInfo {

    /**
     * No-argument constructor, so ORMLite can build rows read from the table.
     */
    public LastPlaySong(){
        super();
    }

    /**
     * Copies the play song's id, names, album, artist, URIs, quality, cover, duration, lyric URL
     * and year. A null play song leaves every field at its default. In debuggable builds the play
     * song is dumped first.
     */
    public LastPlaySong(PlaySong playSong){
        super();

        if(BasicConfig.INSTANCE.isDebuggable()){
            StringUtils.DebugDumper.dump("playSong",new Object[]{playSong});
        }
        if(playSong!=null){
            setSongId(playSong.getPlaySongId());
            setSongName(playSong.getName());
            setAlbumId(playSong.getAlbumId());
            setSongAlbumCover(playSong.getAlbumCover());
            setAlbumName(playSong.getAlbumName());
            setArtistId(playSong.getArtistsId());
            setArtistName(playSong.getArtists());
            setRemoteUri(playSong.getRemoteUri());
            setLocalUri(playSong.getLocalUri());
            setQuality(playSong.getQuality());
            setSongAlbumCover(playSong.getAlbumCover());
            setDuration(playSong.getDuration());
            setLyricUrl(playSong.getLyricUri());
            setYear(playSong.getYear());
        }
    }

}
