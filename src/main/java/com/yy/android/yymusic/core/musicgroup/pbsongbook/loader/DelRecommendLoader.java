/*
 * Deletes one recommendation comment through the comment API created for "1000", using the login
 * ticket and a site id built from the user and song-book ids. The deletion's boolean outcome is
 * wrapped in an IntegerResult, which the loader turns into data or an unknown error.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class DelRecommendLoader extends UIResponseAsyncDataLoader<Integer> {
    private CommentApiCore commentApi;

    private String recommendId;

    private String userId;

    private String songBookId;

    public DelRecommendLoader(Context context, String recommendId, String userId, String songBookId) {
        super(context, true);
        this.recommendId = recommendId;
        this.userId = userId;
        this.songBookId = songBookId;
        commentApi = CommentApiFactory.createByName("1000", getContext());
    }

    private IntegerResult deleteRecommend(String commentId) throws CoreException {
        try {
            String ticket = LoginSDK.INSTANCE.getTicket();
            // The site id is userId_songBookId, for example "42_7"; a null userId gives a null
            // site id.
            String siteId = userId != null ? userId.concat("_").concat(songBookId) : null;
            boolean result = commentApi.deleteComment(commentId, siteId, ticket);

            IntegerResult integerResult = new IntegerResult();
            // Only a true outcome marks the result successful; false leaves it unsuccessful, which
            // loadInBackgroundSafety reports as an unknown error.
            if (result) {
                integerResult.setCodeSuccess();
            }

            return integerResult;
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        } catch (CommentException e) {
            throw new CoreException(ErrorCodeMapper.toCommentErrorCode(e));
        }
    }

    @Override
    public LoaderResult<ResultHolder<Integer>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<Integer> binder = new ResultHolder<Integer>();

        IntegerResult result = deleteRecommend(recommendId);
        if (result != null && result.isSuccess()) {
            // On success the holder stores whatever data the IntegerResult holds; deleteRecommend
            // only sets its success code.
            binder = ResultHolder.ofData(result.getData());
        } else {
            binder.setError(CoreError.unknownError());
        }

        return new LoaderResult<ResultHolder<Integer>>(binder);
    }
}
