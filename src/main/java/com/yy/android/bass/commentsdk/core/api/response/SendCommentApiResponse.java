/*
 * Service response type whose ServiceResult payload is a SendCommentVo.
 */
package com.yy.android.bass.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class SendCommentApiResponse extends ServiceResult<SendCommentVo>  {
}
