/*
 * Describes one best-match search hit by a type code, a cover, a name and optional album and song
 * counts, with only a default constructor and setters.
 */
package com.yy.ent.whistle.api.vo.base;

/**
 * 搜索 - 最佳匹配
 */
public class BestMatchVo {

    /*
    * 匹配项类型 int 是
    1：专辑，2：歌手，3：歌单，4：电台
    */
    private Integer type;
    private String cover;
    private String name;

    /**
     * Both counts are boxed Integers that stay null until set, so an absent count can be told
     * apart from zero.
     */
    private Integer albumCnt;
    private Integer songCnt;

    public Integer getAlbumCnt() {
        return albumCnt;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public Integer getSongCnt() {
        return songCnt;
    }

    public Integer getType() {
        return type;
    }

    public void setAlbumCnt(Integer albumCnt) {
        this.albumCnt = albumCnt;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSongCnt(Integer songCnt) {
        this.songCnt = songCnt;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
