package com.yy.android.yymusic.core.musicgroup.topic.model;

/**
 * The props of an image piece of a topic: its url (a local file until it is uploaded), alt text
 * and size in pixels.
 */
public class ImageContent {
    private String imgUrl;
    private final String altText;
    private int imgWidth;
    private int imgHeight;

    public ImageContent(String url, String altText) {
        this.imgUrl = url;
        this.altText = altText;
    }

    public String getUrl() {
        return imgUrl;
    }

    public void setUrl(String url) {
        this.imgUrl = url;
    }

    public int getWidth() {
        return imgWidth;
    }

    public void setWidth(int width) {
        this.imgWidth = width;
    }

    public int getHeight() {
        return imgHeight;
    }

    public void setHeight(int height) {
        this.imgHeight = height;
    }
}
