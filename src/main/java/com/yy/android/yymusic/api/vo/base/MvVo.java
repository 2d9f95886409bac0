/*
 * A plain bean for one MV with a getter and setter per field. The Serializable marker lets it be
 * passed in an Intent or Bundle.
 */
package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;

/**
 * An MV as the backend sends it; the field names are the JSON keys.
 */
public class MvVo implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String mediaUrl;
    /**
     * A long, so counts above Integer.MAX_VALUE still fit.
     */
    private long playCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }
}
