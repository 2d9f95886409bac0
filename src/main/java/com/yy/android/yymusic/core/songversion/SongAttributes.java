/*
 * A serializable bean holding a song's id, name, album and artist names, each read and replaced
 * through a plain getter and setter with no checks or defaults.
 */
package com.yy.android.yymusic.core.songversion;

import java.io.Serializable;
import java.util.List;

/**
 * What the index file of a cached song (version 2) records about it.
 */
public class SongAttributes implements Serializable {
    private String id;
    private String name;
    private String album;
    private List<String> artists;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public List<String> getArtists() {
        return artists;
    }

    /**
     * The list is stored as given and not copied, so later changes to the caller's list show up
     * here.
     */
    public void setArtists(List<String> artists) {
        this.artists = artists;
    }
}
