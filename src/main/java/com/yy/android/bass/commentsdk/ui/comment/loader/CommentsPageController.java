/*
 * Loader callback that fetches one page of comments for a topic and business type. When its loader
 * is created, it takes the page number from the Bundle, tells the listener the page changed and
 * builds a ReqCommentsLoader. Results come back through onLoadSuccess or onLoadError and are
 * reported as a CommentResult plus the page state. The page number is kept between loads, so a
 * load without a Bundle reuses the last page.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.LoadResultCallback;
import com.yy.android.bass.commentsdk.core.loaders.business.ReqCommentsLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 评论分页获取 Controller
 */
public final class CommentsPageController extends LoadResultCallback {
    /**
     * Starts at the constructor's page and is overwritten by every Bundle passed to
     * onCreateLoader.
     */
    private int page = 1;
    private String topicId; // 主题ID
    private int bizType; // 业务类型
    private Context context;
    private CommentsPageListener callback;

    public CommentsPageController(Context context, String topicId, int page,int bizType, CommentsPageListener callback) {
        this.context = context;
        this.page = page;
        this.topicId = topicId;
        this.bizType = bizType;
        this.callback = callback;
    }

    /**
     * 分页获取评论 Loader args -> pageIndex
     * 
     * {@inheritDoc}
     */
    @Override
    public Loader<LoaderResult<LoadResult<CommentListState>>> onCreateLoader(int loaderId, Bundle args) {

        ReqCommentsLoader request;
        if (args != null) {
             int pi = args.getInt("pageIndex");
             // A missing key reads as 0, and 0 or any negative value falls back to page 1. For
             // example, pageIndex 3 loads page 3, while pageIndex -2 loads page 1.
             page = pi > 0 ? pi : 1;
        }
        if (callback != null) {
            // Fires before the request is built, so the listener learns the new page even if the
            // load later fails.
            callback.onPageChanged(page);
        }
        request = new ReqCommentsLoader(context, page, topicId, bizType);
        return request;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset() {
    }

    @Override
    public void onLoadError(CommentException e) {
        if (callback != null) {
            // Errors pass no page state, only the result built from the exception.
            callback.onPageResult(CommentResult.fromException(e), null);
        }
    }

    @Override
    public void onLoadSuccess(Object obj) {
        CommentListState newestPageState = (CommentListState) obj;
        // A null state counts as failure and is reported with failed() and no data.
        if (newestPageState != null) {
            if (callback != null) {
                callback.onPageResult(CommentResult.succeeded(), newestPageState);
            }
        } else {
            if (callback != null) {
                callback.onPageResult(CommentResult.failed(), null);
            }
        }
    }
}
