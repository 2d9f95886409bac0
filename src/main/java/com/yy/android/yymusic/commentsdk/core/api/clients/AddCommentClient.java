/*
 * Callback for the result of adding a comment; METHOD_DATA_CHANGE holds its method name,
 * onAddComment, as a string.
 */
package com.yy.android.yymusic.commentsdk.core.api.clients;

import com.yy.android.yymusic.commentsdk.core.model.Comment;
import com.yy.android.bass.core.CoreClient;

/**
 * 增加评论回调
 */
public interface AddCommentClient extends CoreClient {

    /** 数据修改的接口名称 */
    public static final String METHOD_DATA_CHANGE = "onAddComment";

    public void onAddComment(String musicId, Comment comment, String userId, boolean success);
}
