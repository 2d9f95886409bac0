package com.yy.android.yymusic.core.discovery.home.model;

/**
 * The title bar of a section of a list page. With the more action enabled the bar shows the "more"
 * text and icon.
 */
public class DiscoveryCategory {
    private static final String MORE_TEXT = "更多";

    private final String name;
    private final boolean moreActionEnabled;

    public DiscoveryCategory(String name) {
        this(name, false);
    }

    public DiscoveryCategory(String name, boolean moreActionEnabled) {
        this.name = name;
        this.moreActionEnabled = moreActionEnabled;
    }

    public String getName() {
        return name;
    }

    public boolean isMoreActionEnabled() {
        return moreActionEnabled;
    }

    public String getMoreText() {
        return MORE_TEXT;
    }

    public boolean isMoreIconVisible() {
        return moreActionEnabled;
    }
}
