/*
 * Deletes one comment through the API client chosen by commentType and reports the outcome as a
 * CommentOpResult flag. The text from the content provider is read at load time and sent with the
 * delete request.
 */
package com.yy.android.yymusic.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.yymusic.commentsdk.core.model.CommentOpResult;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiFactory;
import com.yy.android.yymusic.commentsdk.core.loaders.LoaderResult;
import com.yy.android.yymusic.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.yymusic.commentsdk.exception.DataNullException;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentContentProvider;
import com.yy.ent.whistle.mobile.loader.LoaderData;

public class DelCommentLoader extends SafetyAsyncDataLoader<CommentOpResult> {

    private CommentApiCore api;

    private CommentContentProvider contentProvider;

    private String commentId;

    private String userId;

    public DelCommentLoader(Context context, String commentId, String userId,
            int commentType, CommentContentProvider contentProvider) {
        super(context, (byte) 0);
        // A null client here is not an error yet; it is reported as DataNullException only when
        // loadData runs.
        api = CommentApiFactory.create(commentType, getContext());
        this.commentId = commentId;
        this.contentProvider = contentProvider;
        this.userId = userId;
    }

    @Override
    protected final LoaderData<LoaderResult<CommentOpResult>> loadData()
            throws CommentException {

        final CommentOpResult commentOpResult;

        String selComment = commentId;
        // The provider is asked for its content on every load, so the value reflects the moment
        // the load runs, not the moment of construction.
        String content = contentProvider.getContent();

        if (api != null) {
            boolean delRes = api.deleteComment(selComment, userId, content);
            if (delRes) {
                commentOpResult = new CommentOpResult(true);
                return new LoaderData<LoaderResult<CommentOpResult>>(
                        new LoaderResult<CommentOpResult>(commentOpResult));
            }
        } else {
            // Thrown as a CommentException subtype, so the base loader turns it into an error
            // LoaderResult rather than a crash.
            throw new DataNullException(
                    "CommentApiCore is NULL, appId error or commentType error!");
        }

        // Reached only when the API reports false; the caller still gets a normal result, just
        // with the failure flag.
        commentOpResult = new CommentOpResult(false);
        return new LoaderData<LoaderResult<CommentOpResult>>(
                new LoaderResult<CommentOpResult>(commentOpResult));
    }

}
