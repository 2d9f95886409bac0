package com.yy.android.yymusic.core.musicgroup.topic.model;

/**
 * An image of a topic as the topic page shows it, with its size in pixels.
 */
public class TopicImage {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
