package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;

/**
 * One image of a topic with its size in pixels; the field names are the JSON keys.
 */
public class ThumbnailVo implements Serializable {
    private String imgUrl;
    private int imgWidth;
    private int imgHeight;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }
}
