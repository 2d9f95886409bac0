package com.yy.android.yymusic.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.CommentPageVo;

/**
 * 评论列表的响应封装值，便于获取和解析数据
 */
public class CommentsApiResponse extends ServiceResult<CommentPageVo> {
}
