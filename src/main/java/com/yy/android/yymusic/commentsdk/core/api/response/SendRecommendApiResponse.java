package com.yy.android.yymusic.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

/**
 * 发布精选留言响应接口
 */
public class SendRecommendApiResponse extends ServiceResult<RemarkVo> {
}
