/*
 * Callback for a changed thumb-up record; METHOD_DATA_CHANGE holds the method name onThumbChanged
 * as a string.
 */
package com.yy.android.yymusic.commentsdk.core.api.clients;

import com.yy.android.bass.core.CoreClient;

/**
 * 评论点赞记录修改的回调
 */
public interface ThumbClient extends CoreClient {

    /** 数据修改的接口名称 */
    public static final String METHOD_DATA_CHANGE = "onThumbChanged";

    public void onThumbChanged(String objId, String userId, boolean isFree);
}
