/*
 * Binds the shared comment flow of AbstractCommentApi2 to fixed comment endpoints: each of the
 * three URI hooks reads its field from UriProvider.INSTANCE at call time, so the class adds no
 * request logic of its own.
 */
package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.UriProvider;

/**
 * 作用:音乐圈频道评论
 */
public final class CommentApi extends AbstractCommentApi2 {
	public CommentApi(String appId, Context context) {
        super(appId, context);
    }

	@Override
	protected final String getDelCommentUri() {
		return UriProvider.INSTANCE.delCommentUri;
	}

	@Override
	protected final String getReqCommentUri() {
		return UriProvider.INSTANCE.reqCommentUri;
	}

	@Override
	protected final String getSendCommentUri() {
		return UriProvider.INSTANCE.sendCommentUri;
	}
}
