/*
 * Callback for a finished comment delete; METHOD_DATA_CHANGE holds the method name
 * onDeleteComplete as a string.
 */
package com.yy.android.yymusic.commentsdk.core.api.clients;

import com.yy.android.bass.core.CoreClient;

/**
 * 删除评论回调
 */
public interface DelCommentClient extends CoreClient {

    /** 数据修改的接口名称 */
    public static final String METHOD_DATA_CHANGE = "onDeleteComplete";

    public void onDeleteComplete(String commentId, String userId, String musicId);
}
