/*
 * Callback for an updated remark; METHOD_DATA_CHANGE holds the method name onUpdateComment as a
 * string.
 */
package com.yy.android.yymusic.commentsdk.core.api.clients;

import com.yy.android.bass.core.CoreClient;

/**
 * 更新精选留言接口
 */
public interface UpdateCommentClient extends CoreClient {
    public static final String METHOD_DATA_CHANGE = "onUpdateComment";

    public void onUpdateComment(String content, String musicId, String userId);
}
