/*
 * Typed reply whose payload is a RecommendPageVo page of recommended entries.
 */
package com.yy.android.bass.commentsdk.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.RecommendPageVo;

public class RecommendPageResult extends ServiceResult<RecommendPageVo> {

}
