/*
 * Carries the outcome of a comment API call as a success flag plus an optional CommentException
 * from LoadResult. The three factories build a success, a plain failure, or a failure with an
 * exception.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.exception.CommentException;

/**
 * 评论API返回的结果
 * @see LoadResult
 * 
 */
public final class CommentResult extends LoadResult<Boolean> {
	
	private boolean success;

	private CommentResult(CommentException e) {
		super(e);
		success = false;
	}
	
	private CommentResult(boolean succ) {
		success = succ;
	}
	
	public static CommentResult fromException(CommentException e) {
		return new CommentResult(e);
	}
	
	public static CommentResult succeeded() {
		return new CommentResult(true);
	}
	
	public static CommentResult failed() {
		return new CommentResult(false);
	}

	// 请注意此处也判定get异常，因为get异常是一个CommentException类，由父类LoadResult提供
	public final boolean isSuccess() {
		// For example, succeeded() yields true here, while failed() and fromException(e) both
		// yield false.
		return success && getException() == null; 
	}
	
}
