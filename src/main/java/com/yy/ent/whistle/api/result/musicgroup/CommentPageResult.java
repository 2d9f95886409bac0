/*
 * Binds ServiceResult to a CommentPageVo payload, keeping that type argument readable by
 * reflection.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.CommentPageVo;

public class CommentPageResult extends ServiceResult<CommentPageVo> {
}
