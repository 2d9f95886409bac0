package com.yy.android.bass.commentsdk.ui.comment.loader;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;

/**
 * 评论分页回调
 *
 */
public interface CommentsPageListener {
    /**
     * 分页发生变化
     * @param pageIndex 新分页页号
     */
    void onPageChanged(int pageIndex);

    /**
     * 分页请求结果(成功/失败)
     * @param result 结果状态
     * @param pageState  刷新的分页数据
     */
    void onPageResult(CommentResult result, CommentListState pageState);

}
