/*
 * Service response type whose ServiceResult payload is a RemarkVo directly, not a SendRecommendVo.
 */
package com.yy.android.bass.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

public class SendRecommendApiResponse extends ServiceResult<RemarkVo> {

}
