/*
 * Sends a new comment or reply through the API picked by the comment type and wraps the returned
 * view object in a CommentReplyPair. The public constructor delegates to the private one and then
 * sets parentId. Without a session key nothing is sent and an empty LoadResult comes back. With a
 * key, a missing API object raises DataNullException.
 */
package com.yy.android.bass.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.DataNullException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 发送用户评论
 */
public class SendCommentLoader extends SafetyAsyncDataLoader<CommentReplyPair> {

	private CommentApiCore apiCore;

	/**
	 * Holds the public constructor's content argument and is passed as the first argument of
	 * sendComment.
	 */
	private String targetId;

	/**
	 * Set only by the public constructor, after the shared private constructor has run.
	 */
	private String parentId;

	private CommentIdProvider sessionKeyProvider;
	
	private String channelId;

	private SendCommentLoader(Context context, String targetId,
			String channelId, int commentType, CommentIdProvider sessionKeyProvider) {
		super(context, (byte) 0);
		apiCore = CommentApiFactory.createByType(commentType, getContext());

		this.targetId = targetId;
		this.sessionKeyProvider = sessionKeyProvider;
		this.channelId = channelId;
	}

	/**
	 * @param parentId
	 *            父评论id
	 */
	public SendCommentLoader(Context context, String content, String channelId,
			String parentId, int commentType, CommentIdProvider sessionKeyProvider) {
		this(context, content, channelId, commentType, sessionKeyProvider);
		this.parentId = parentId;
	}

	@Override
	public final LoaderResult<LoadResult<CommentReplyPair>> loadData()
			throws CommentException {
		CommentViewVo newVo = null;
		
		// The key is read when loading, not when the loader is built.
		String sessionKey = sessionKeyProvider.getCommentId();
		
		// A null key skips both the API check and the request, with no exception.
		if(sessionKey != null) {
			if (apiCore == null) {
	        	throw new DataNullException(
	                    "CommentApiCore is NULL, appId error or commentType error!");
	        }

	        newVo = apiCore.sendComment(targetId, channelId, parentId, sessionKey);
	    }				
        
        // A null newVo, from a missing key or a null API reply, yields an empty LoadResult instead
        // of a pair.
        return newVo != null?
        		new LoaderResult<LoadResult<CommentReplyPair>>(
        				new LoadResult<>(new CommentReplyPair(newVo))) 
        				: new LoaderResult<>(new LoadResult<CommentReplyPair>());
    }

}
