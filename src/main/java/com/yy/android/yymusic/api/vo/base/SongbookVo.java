/*
 * A plain bean for a private song book with a getter and setter per field. It carries its owner as
 * a UserVo and its songs as a list of SongVo. The tags come as a list of small maps, and size and
 * plyCnt are boxed numbers. Being Serializable, it can travel in an Intent or Bundle with all of
 * its songs.
 */
package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A private song book as the backend sends it; the field names are the JSON keys. Each entry of
 * tags maps one tag id to its name.
 */
public class SongbookVo implements Serializable {
    private String songbookId;
    private String songbookName;
    private String songbookCover;
    private String description;
    /**
     * Boxed, so it can be null where an int would be 0. Auto-unboxing a null, as in int n =
     * getSize(), throws NullPointerException.
     */
    private Integer size;
    /**
     * A boxed Long like size: read it with a null check before unboxing.
     */
    private Long plyCnt;
    private UserVo user;
    /**
     * A list of maps, not one map, so reading all tags means walking every map's entries.
     */
    private List<Map<String, String>> tags;
    /**
     * The songs of the book, in the order the list holds them.
     */
    private List<SongVo> songList;

    public String getSongbookId() {
        return songbookId;
    }

    public void setSongbookId(String songbookId) {
        this.songbookId = songbookId;
    }

    public String getSongbookName() {
        return songbookName;
    }

    public void setSongbookName(String songbookName) {
        this.songbookName = songbookName;
    }

    public String getSongbookCover() {
        return songbookCover;
    }

    public void setSongbookCover(String songbookCover) {
        this.songbookCover = songbookCover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getPlyCnt() {
        return plyCnt;
    }

    public void setPlyCnt(Long plyCnt) {
        this.plyCnt = plyCnt;
    }

    public UserVo getUser() {
        return user;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }

    public List<Map<String, String>> getTags() {
        return tags;
    }

    public void setTags(List<Map<String, String>> tags) {
        this.tags = tags;
    }

    public List<SongVo> getSongList() {
        return songList;
    }

    public void setSongList(List<SongVo> songList) {
        this.songList = songList;
    }
}
