/*
 * A plain bean for one song search hit, with getters only. The artists come as two lists,
 * artistIds and artistNames, and albumCover gives the album image. Display code must handle the
 * markup in the names before showing them as plain text.
 */
package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;
import java.util.List;

/**
 * One song found by a search. The names may carry HTML escapes and highlight tags around the
 * matched words.
 */
public class SearchSongVo implements Serializable {
    private String songId;
    private String songName;
    private String albumId;
    private String albumName;
    private String albumCover;
    /**
     * Two separate lists; nothing here checks that they have the same length or order.
     */
    private List<String> artistIds;
    private List<String> artistNames;
    private String mediaUrl;
    /**
     * A long; the search result states no unit for it.
     */
    private long duration;

    public String getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public List<String> getArtistIds() {
        return artistIds;
    }

    public List<String> getArtistNames() {
        return artistNames;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public long getDuration() {
        return duration;
    }
}
