/*
 * A plain bean for a full song with a getter and setter per field. The album comes as an AlbumVo
 * from the whistle package and the artists as a list of ArtistVo. mediaUrl and lyricUrl give the
 * audio and the lyrics. As a Serializable it can be passed in an Intent or Bundle.
 */
package com.yy.android.yymusic.api.vo.base;

import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.io.Serializable;
import java.util.List;

/**
 * A song as the backend sends it; the field names are the JSON keys. duration is in seconds.
 */
public class SongVo implements Serializable {
    private String songId;
    private String songName;
    /**
     * AlbumVo comes from com.yy.ent.whistle.api.vo.base, not from this package, so it has to be
     * Serializable too for a SongVo to serialize.
     */
    private AlbumVo album;
    private List<ArtistVo> artistList;
    private String mediaUrl;
    private String lyricUrl;
    /**
     * A free string; this class gives it no fixed set of values.
     */
    private String quality;
    private long duration;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public AlbumVo getAlbum() {
        return album;
    }

    public void setAlbum(AlbumVo album) {
        this.album = album;
    }

    public List<ArtistVo> getArtistList() {
        return artistList;
    }

    public void setArtistList(List<ArtistVo> artistList) {
        this.artistList = artistList;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
