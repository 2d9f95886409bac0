/*
 * Typed reply whose payload is a CommentPageVo page of comments.
 */
package com.yy.android.bass.commentsdk.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.CommentPageVo;

public class CommentPageResult extends ServiceResult<CommentPageVo> {
}
