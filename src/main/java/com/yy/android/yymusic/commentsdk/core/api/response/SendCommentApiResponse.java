package com.yy.android.yymusic.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

/**
 * 发表评论响应接口
 */
public class SendCommentApiResponse extends ServiceResult<SendCommentVo> {
}
