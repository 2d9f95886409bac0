/*
 * Typed reply whose payload is a HotCommentPageVo page of hot comments.
 */
package com.yy.android.bass.commentsdk.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.HotCommentPageVo;

public class HotCommentsPageResult extends ServiceResult<HotCommentPageVo> {

}
