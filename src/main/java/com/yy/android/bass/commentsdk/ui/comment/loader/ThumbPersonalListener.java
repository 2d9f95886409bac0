/*
 * Receives the current user's like states for a batch of comments, with null data when the query
 * failed or raised an error.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;

/**
 * 获取当前用户批量赞状态 回调
 *
 */
public interface ThumbPersonalListener {

    void onThumbPersonalResult(CommentResult result, UserThumbUpVo ret);
}
