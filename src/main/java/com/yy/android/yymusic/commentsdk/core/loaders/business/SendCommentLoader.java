/*
 * Sends the provider's current text as a comment on targetId, optionally as a reply to replyTo,
 * and wraps the created Comment in a SentComment. If the text is null or the API returns no
 * comment, the result is a LoaderResult with no value rather than an error. The missing-client
 * error is only raised when there is text to send.
 */
package com.yy.android.yymusic.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.yymusic.commentsdk.core.model.Comment;
import com.yy.android.yymusic.commentsdk.core.model.SentComment;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiFactory;
import com.yy.android.yymusic.commentsdk.core.loaders.LoaderResult;
import com.yy.android.yymusic.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.yymusic.commentsdk.exception.DataNullException;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentContentProvider;
import com.yy.ent.whistle.mobile.loader.LoaderData;

public class SendCommentLoader extends SafetyAsyncDataLoader<SentComment> {

    private CommentApiCore api;
    
    private CommentContentProvider contentProvider;
    
    private String targetId;
    
    private String userId;
    
    private String replyTo;

    /**
     * This constructor leaves replyTo null. Only the public overload, which chains here, assigns
     * it afterwards.
     */
    private SendCommentLoader(Context context, String targetId, String userId,
            int commentType, CommentContentProvider contentProvider) {
        super(context, (byte) 0);
        api = CommentApiFactory.create(commentType, getContext());
        this.targetId = targetId;
        this.contentProvider = contentProvider;
        this.userId = userId;
    }
    
    public SendCommentLoader(Context context, String targetId, String userId,
            String replyTo, int commentType,
            CommentContentProvider contentProvider) {
        this(context, targetId, userId, commentType, contentProvider);
        this.replyTo = replyTo;
    }

    @Override
    public final LoaderData<LoaderResult<SentComment>> loadData()
            throws CommentException {

        SentComment sentComment = null;
        Comment comment = null;
        // The text is read when the load runs. A null text skips the API call entirely, so the
        // missing-client check below is also skipped.
        String textToSend = contentProvider.getContent();

        if (textToSend != null) {
            if (api != null)
                comment = api.sendComment(targetId, userId, replyTo,
                        textToSend);
            else
                throw new DataNullException(
                        "CommentApiCore is NULL, appId error or commentType error!");
        }
        
        if (comment != null) {
            sentComment = new SentComment(comment);
            return new LoaderData<LoaderResult<SentComment>>(
                    new LoaderResult<SentComment>(sentComment));
        }

        // An empty LoaderResult signals that nothing was sent, for example when the API returned
        // null.
        return new LoaderData<LoaderResult<SentComment>>(
                new LoaderResult<SentComment>());
    }

}
