/*
 * Posts or updates a recommendation comment through the comment API created for "1000", attached
 * to a site id of userId_songBookId. With no remark it sends a new comment; with a remark it calls
 * updateComment, passing the remark along with the content. A returned comment view becomes the
 * loader's data, and a null one becomes an unknown error.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class PublishRecommendLoader extends UIResponseAsyncDataLoader<CommentViewVo> {
    private CommentApiCore commentApi;

    private String userId;

    private String songBookId;

    private String content;

    private String remark;

    /**
     * Private so that every caller goes through the five-argument constructor, which sets remark
     * after this one has set the other fields.
     */
    private PublishRecommendLoader(Context context, String userId, String songBookId, String content) {
        super(context, true);

        commentApi = CommentApiFactory.createByName("1000", getContext());

        this.userId = userId;
        this.songBookId = songBookId;
        this.content = content;
    }

    public PublishRecommendLoader(Context context, String userId, String songBookId,
            String content, String remark) {
        this(context, userId, songBookId, content);
        this.remark = remark;
    }

    private CommentViewVo queryComment(String userId, String songBookId, String remark,
            String content) throws CoreException {
        try {
            String ticket = LoginSDK.INSTANCE.getTicket();
            String siteId = null;

            // Both ids are needed for a site id, so "42" and "7" give "42_7"; otherwise it stays
            // null and is passed on as null.
            if (userId != null && songBookId != null) {
                siteId = userId.concat("_").concat(songBookId);
            }

            // A null remark selects sendComment with null as its third argument; any other remark,
            // even an empty one, selects updateComment.
            final CommentViewVo result = remark == null ? commentApi.sendComment(content, siteId,
                    null, ticket) : commentApi.updateComment(content, remark, siteId, ticket);
            return result;
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        } catch (CommentException e) {
            throw new CoreException(ErrorCodeMapper.toCommentErrorCode(e));
        }

    }

    @Override
    public LoaderResult<ResultHolder<CommentViewVo>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<CommentViewVo> binder = new ResultHolder<CommentViewVo>();

        CommentViewVo result = queryComment(userId, songBookId, remark, content);
        if (result != null) {
            binder = ResultHolder.ofData(result);
        } else {
            binder.setError(CoreError.unknownError());
        }

        return new LoaderResult<ResultHolder<CommentViewVo>>(binder);
    }
}
