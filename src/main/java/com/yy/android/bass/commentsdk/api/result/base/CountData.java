/*
 * Serializable result that carries one comment count, which stays 0 until filled.
 */
package com.yy.android.bass.commentsdk.api.result.base;

import java.io.Serializable;

/**
 * 评论数
 */
public class CountData implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }
}
