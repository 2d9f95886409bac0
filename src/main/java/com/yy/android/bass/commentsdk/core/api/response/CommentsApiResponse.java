package com.yy.android.bass.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.CommentPageVo;

/**
 * 用于获取评论列表数据
 */
public class CommentsApiResponse extends ServiceResult<CommentPageVo> {
}
