/*
 * Loads the comment count for one subject and comment type by calling CommentSDK synchronously on
 * the loader's background thread. A CommentException is converted into a CoreException with a
 * mapped error code, so callers deal with a single exception type.
 */
package com.yy.ent.whistle.mobile.ui.webview.loader;

import android.content.Context;

import com.yy.android.bass.commentsdk.CommentSDK;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class ReqCommentsCountLoader extends UIResponseAsyncDataLoader<Integer> {
    private String commentType;
    private String subjectId;

    public ReqCommentsCountLoader(Context context, String commentType, String subjectId) {
        super(context);
        this.commentType = commentType;
        this.subjectId = subjectId;
    }

    @Override
    protected LoaderResult<ResultHolder<Integer>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<Integer> holder = new ResultHolder<Integer>();
        try {
            // The SDK takes the subject id first and the comment type second, which is the reverse
            // of the constructor's order.
            holder.setData(CommentSDK.INSTANCE.syncGetCommentCount(subjectId, commentType));
            return new LoaderResult<ResultHolder<Integer>>(holder);
        } catch (CommentException e) {
            // No holder is returned on failure; the mapped exception propagates to the loader
            // framework instead.
            throw new CoreException(ErrorCodeMapper.toCommentErrorCode(e));
        }
    }
}
