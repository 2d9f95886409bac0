/*
 * Types the ServiceResult payload as HotCommentPageVo, a page of hot comments.
 */
package com.yy.android.yymusic.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.musicgroup.HotCommentPageVo;

public class HotCommentsPageResult extends
        ServiceResult<HotCommentPageVo> {
}
