package com.yy.android.yymusic.core.discovery.home.model;

/**
 * A song book card of a list page: id, cover, title and info line, and the time it stands for
 * (now, unless cleared).
 */
public class HomeItem {
    private String id;
    private String coverUrl;
    private String title;
    private String info;
    private long date = System.currentTimeMillis();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getDate() {
        return date;
    }

    public void clearTimestamp() {
        this.date = 0L;
    }
}
