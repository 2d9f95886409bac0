/*
 * Maps each banner kind to a fixed int code from 1 to 9 and a Chinese display label.
 */
package com.yy.ent.whistle.api.vo.base;

/**
 * 首页 - Banner 类型
 */
public enum BannerTag {

    SONG(1, "歌曲"),
    PUBSONGBOOK(2, "公共歌单"),
    SONGBOOK(3, "歌单"),
    ALBUM(4, "专辑"),
    SPECIAL(5, "专题"),
    ACTIVE(6, "活动"),
    ARTIST(7, "歌手"),
    MV(8, "MV"),
    TOPIC(9, "话题");

    private int type;

    private String name;

    BannerTag(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * This differs from Enum.name(): SONG.getName() returns the Chinese label, while SONG.name()
     * returns "SONG".
     */
    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }
}
