/*
 * Loads a comment list for a user and keeps it as the loader's cached data. Callers can then patch
 * that cached list in place by prepending, appending or removing a comment, and push the changed
 * data out again without a network call. When the cache is missing or incomplete, these methods
 * fall back to triggering a reload. loadMode decides which data set is requested, and reset forces
 * it back to mode 1. Every observer is registered both with the base loader and with EventBus.
 */
package com.yy.android.yymusic.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.yymusic.commentsdk.core.model.Comment;
import com.yy.android.yymusic.commentsdk.core.model.CommentList;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore.DataSetType;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiFactory;
import com.yy.android.yymusic.commentsdk.core.loaders.LoaderResult;
import com.yy.android.yymusic.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.yymusic.commentsdk.core.observers.CommentsObserver;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.yymusic.commentsdk.exception.DataNullException;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentConfig;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.ent.whistle.mobile.loader.LoaderData;
import com.yy.android.bass.loader.LoaderObserver;

import java.util.ArrayList;
import java.util.List;

/** 
 * 请求评论列表 。
 */
public class ReqCommentsLoader extends SafetyAsyncDataLoader<CommentList> {
    private CommentApiCore api;
    
    private int loadMode;
    
    private String userId;
    
    private int commentType;

    public ReqCommentsLoader(Context context, int loadMode, String userId,
            int commentType) {
        super(context);
        api = CommentApiFactory.create(commentType, getContext());
        this.loadMode = loadMode;
        this.userId = userId;
        this.commentType = commentType;
    }
    
    /**
     * Scans from the end and removes only the last entry whose id matches, then stops. For ids [a,
     * b, a], removing "a" drops index 2 and leaves [a, b]. Null entries are skipped, and a null
     * list or id does nothing.
     */
    private static void removeCommentById(List<Comment> comments, String commentId) {
        if(commentId == null || comments == null) return;
        for (int i = comments.size() - 1; i >= 0; i--) {
            if(comments.get(i) == null) continue;
            if (commentId.equals(comments.get(i).getId())) {
                comments.remove(i);
                return;
            }
        }
    }
    
    /**
     * 判断从网络取到的数据是否是正确的
     */
    private boolean loadSafely() {
        // True only when the cached data, its result, the CommentList value and that list's
        // comments group are all non-null. The related group is not part of this check.
        return haveData() && ((LoaderData) getData()).getResult() != null
                && ((LoaderResult) ((LoaderData) getData()).getResult()).getValue() != null
                && ((CommentList) ((LoaderResult) ((LoaderData) getData()).getResult()).getValue())
                        .getComments() != null;
    }

    @Override
    public final LoaderData<LoaderResult<CommentList>> loadData() throws CommentException {
        final int localLoadMode = loadMode; // 加载方式
        final DataSetType dataSetType; // 加载数据种类
        // Mode 1 asks for the ALL data set, and every other mode asks for NEW. For example,
        // loadMode 2 requests NEW. The raw mode is also passed to the API.
        if (localLoadMode == 1) {
            dataSetType = DataSetType.ALL;
        } else {
            dataSetType = DataSetType.NEW;
        }
        final CommentList commentList;

        if (api != null) {
            commentList = api
                    .getComments(userId, localLoadMode, dataSetType);
        } else {
            throw new DataNullException(
                    "CommentApiCore is NULL, appId error or commentType error!");
        }

        // Stamps the mode onto the list so consumers of the result can tell which kind of load
        // produced it.
        commentList.setLoadMode(loadMode);
        return new LoaderData<LoaderResult<CommentList>>(
                new LoaderResult<CommentList>(commentList));
    }

    /**
     * 插入评论。
     */
    public final void prependComment(final Comment comment) {
        if (comment != null) {
            // The cast chain runs only when loadSafely() holds; otherwise commentList is null.
            CommentList commentList = loadSafely() ? (CommentList) ((LoaderResult) ((LoaderData) getData())
                    .getResult()).getValue() : null;
            // Prepending into the cache is only done for a full (mode 1) list that passed the null
            // checks. Otherwise reset switches to mode 1 and reloads, so the new comment comes
            // from the server.
            if (loadMode == 1 && loadSafely()) {
                if (commentList.getComments().getList() != null) {
                    // Index 0 puts the new comment at the front of the cached list.
                    commentList.getComments().getList().add(0, comment);
                } else {
                    List<Comment> newList = new ArrayList<Comment>(1);
                    newList.add(0, comment);
                    commentList.getComments().setList(newList);
                }
                // The same data object is marked changed and delivered again, so observers see the
                // edit without a fresh load.
                commentList.getComments().refresh();
                ((LoaderData) getData()).markChanged();
                this.deliverResult(getData());
            } else {
                reset();
            }
        }
    }
    
    public final void removeComment(String id) {

        if (!haveData()) {
            // With nothing cached there is nothing to edit, so a reload is requested instead.
            this.onContentChanged();
            return;
        }

        CommentList commentList = (CommentList) ((LoaderResult) ((LoaderData) getData())
                .getResult()).getValue();

        if (loadSafely()) {
            if (commentList.getComments().getList() != null) {
                List<Comment> commentList1 = commentList
                        .getComments().getList();
                removeCommentById(commentList1, id);
                int count = commentList1 == null ? 0 : commentList1.size();
                // The count becomes the size of the remaining cached list. For example, 3 cached
                // comments minus the removed one set the count to 2.
                commentList.getComments().setCount(count);
            }
        }
        if (loadSafely()) {
            // The removal is repeated on the related group, which can hold the same comment id.
            if (commentList.getRelated().getList() != null) {
                List<Comment> commentList2 = commentList.getRelated()
                        .getList();
                removeCommentById(commentList2, id);
                int count = commentList2 == null ? 0 : commentList2.size();
                commentList.getRelated().setCount(count);
            }
        }
        ((LoaderData) getData()).markChanged();
        this.deliverResult(getData());
    }

    /**
     * 添加评论.
     */
    public final void appendComment(final Comment comment) {
        if (comment != null) {
            // Holds true when the cached data passes loadSafely, despite the variable's name.
            boolean isDataInavailable = loadSafely();
            if (isDataInavailable) {
                CommentList commentList = (CommentList) ((LoaderResult) ((LoaderData) getData())
                        .getResult()).getValue();
                // Appending is skipped once the list reports itself complete. The data is still
                // refreshed and delivered again below.
                if (!commentList.isComplete()) {
                    if (commentList.getComments().getList() != null) {
                        ((CommentList) ((LoaderResult) ((LoaderData) getData()).getResult())
                                .getValue()).getComments().getList()
                        .add(comment);
                    } else {
                        List<Comment> newList = new ArrayList<Comment>(1);
                        newList.add(comment);
                        commentList.getComments().setList(newList);
                    }
                }
                commentList.getComments().refresh();
                ((LoaderData) getData()).markChanged();
                this.deliverResult(getData());
            } else {
                // Without usable cached data, a reload is requested instead of an in-place append.
                this.onContentChanged();
            }
        }
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer gets the config for this loader's commentType and the user id, and it is
        // fed back to this loader.
        addObserver(new CommentsObserver(this, CommentConfig
                .getConfig(commentType), userId));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // Every observer is also registered with EventBus, so it must implement CoreClient.
        // unregisterObserver mirrors this.
        EventBus.register((CoreClient) observer);
    }

    @Override
    public void reset() {
        // Forcing mode 1 makes the next loadData request the ALL set. onContentChanged then starts
        // that load.
        loadMode = 1;
        onContentChanged();
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }

}
