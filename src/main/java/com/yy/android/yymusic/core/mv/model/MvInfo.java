/*
 * Maps a row of the favor_mvs table for ORMLite and is also Serializable, so an instance can be
 * passed whole. It has getters only: its fields are set either by ORMLite through the empty
 * constructor or by copying from an MvVo.
 */
package com.yy.android.yymusic.core.mv.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.yymusic.api.vo.base.MvVo;

import java.io.Serializable;

/**
 * A favourite MV, kept in the personal database and keyed by the MV id.
 */
@DatabaseTable(tableName = "favor_mvs")
public class MvInfo implements Serializable {

    @DatabaseField(columnName = "id", id = true)
    private String id;

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "coverUrl")
    private String coverUrl;

    @DatabaseField(columnName = "mediaUrl")
    private String mediaUrl;

    @DatabaseField(columnName = "playCount")
    private long playCount;

    public MvInfo() {
    }

    /**
     * Copies the five values from the vo once, with getCover feeding coverUrl; a null vo throws
     * NullPointerException on the first call.
     */
    public MvInfo(MvVo vo) {
        this.id = vo.getId();
        this.title = vo.getTitle();
        this.coverUrl = vo.getCover();
        this.mediaUrl = vo.getMediaUrl();
        this.playCount = vo.getPlayCount();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public long getPlayCount() {
        return playCount;
    }
}
