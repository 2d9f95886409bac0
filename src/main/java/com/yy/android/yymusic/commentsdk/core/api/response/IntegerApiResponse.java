package com.yy.android.yymusic.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

/**
 * 整形数据的响应封装值，便于获取和解析数据
 */
public class IntegerApiResponse extends ServiceResult<Integer> {
}
