/*
 * A mutable bean for one list-page entry. Every field starts null and is set one at a time, and
 * each getter returns exactly what its setter stored.
 */
package com.yy.android.yymusic.core.discovery.home.model;

/**
 * One entry of a list page: a name, an icon, a target and a description.
 */
public class HomeEntry {
    private String name;
    private String iconUrl;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String targetUrl;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
