/*
 * Likes or unlikes one recommendation comment through the comment SDK and reports the new like
 * count as a ThumbRecommendResult. The CommentApiCore is created from the owner id. requestThumbUp
 * fetches the login ticket from LoginSDK, builds a composite song id from the book and song ids,
 * and sends the thumb request. loadInBackgroundSafety runs it only when a comment id is set.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

public class ThumbRecommendLoader extends UIResponseAsyncDataLoader<ThumbRecommendResult> {

    /**
     * 成员变量
     */
    private String ownerId;
    private String songId;
    private String songBookId;
    private String commentId;
    private boolean thumbUp;

    /**
     * 评论sdk api对象
     */
    private CommentApiCore commentApi;

    /**
     * 构造函数
     */
    public ThumbRecommendLoader(Context context, String ownerId, String commentId, String songBookId, String songId, boolean thumbUp) {
        super(context, true);
        // The API is selected by the owner id, while ThumbRcmdPersonalLoader selects by song book
        // id. getContext() works here because super(context, true) has run.
        commentApi = CommentApiFactory.createByName(ownerId, getContext());
        this.ownerId = ownerId;
        this.thumbUp = thumbUp;
        this.commentId = commentId;
        this.songBookId = songBookId;
        this.songId = songId;
    }

    /**
     * Returns the SDK's ThumbUpVo only for a non-null, successful response; any other response
     * falls through to null.
     */
    private ThumbUpVo requestThumbUp(boolean thumbUp) throws CoreException {
        try {
            // The ticket is fetched on every request. A LoginException here, or a CommentException
            // from the SDK call, is rethrown as CoreException with a mapped error code.
            String ticket = LoginSDK.INSTANCE.getTicket();
            String pbSongId;
            // A null songId still sends a request, with an id that ends in the separator: book
            // "b1" gives "b1_".
            if (songId != null) {
                pbSongId = songBookId.concat("_").concat(songId);
            } else {
                Logger2.i(this, "song is null");
                pbSongId = songBookId.concat("_").concat("");
            }
            ThumbUpResult response = commentApi.thumbComment(commentId, thumbUp, ticket, pbSongId);
            if (response != null && response.isSuccess()) {
                return response.getData();
            }
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        } catch (CommentException e) {
            throw new CoreException(ErrorCodeMapper.toCommentErrorCode(e));
        }
        return null;
    }

    @Override
    protected LoaderResult<ResultHolder<ThumbRecommendResult>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<ThumbRecommendResult> result = new ResultHolder<ThumbRecommendResult>();
        // Without a comment id, no request is made and the empty initial holder is returned.
        if (commentId != null) {
            ThumbUpVo data = requestThumbUp(thumbUp);
            // A null from requestThumbUp is reported as a result with flag false and count 0
            // rather than as an error.
            if (data != null) {
                result = ResultHolder.ofData(new ThumbRecommendResult(true, data.getUp(), commentId));
            } else {
                result = ResultHolder.ofData(new ThumbRecommendResult(false, 0L, commentId));
            }
        }
        LoaderResult<ResultHolder<ThumbRecommendResult>> rst = new LoaderResult<ResultHolder<ThumbRecommendResult>>(result);
        return rst;
    }
}
