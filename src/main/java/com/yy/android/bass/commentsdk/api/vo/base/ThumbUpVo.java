/*
 * Serializable holder for the thumb-up count sent back after a thumb action.
 */
package com.yy.android.bass.commentsdk.api.vo.base;

import java.io.Serializable;

public class ThumbUpVo implements Serializable{

    /**
     * 最新点赞数
     */
    private long up;

    public long getUp() {
        return up;
    }

    public void setUp(long up) {
        this.up = up;
    }
}
