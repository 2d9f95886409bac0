/*
 * Loads a page of comments for a channel and keeps the resulting CommentListState as the loader's
 * data. insertComment, appendComment and removeComment edit that cached state in place and
 * redeliver it with markChanged and deliverResult instead of loading again. When the primary list
 * is not loaded yet, they fall back to a reload through reset or onContentChanged. Creating
 * observers adds a CommentsLoaderObserver keyed by the type name and channel. Each registered
 * observer is also added to the shared CommentBroadcastReceiver, so broadcast comment events reach
 * this loader.
 */
package com.yy.android.bass.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore.DataSetType;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.api.broadcast.CommentBroadcastReceiver;
import com.yy.android.bass.commentsdk.core.api.broadcast.CommentListener;
import com.yy.android.bass.commentsdk.core.listeners.CommentsLoaderObserver;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.DataNullException;
import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载评论列表数据
 */
public class ReqCommentsLoader extends
SafetyAsyncDataLoader<CommentListState> {
    private CommentApiCore apiCore;

    /**
     * 1 selects DataSetType.ALL and any other value NEW. reset puts it back to 1, and
     * insertComment edits in place only while it is 1.
     */
    private int listType;

    private String channelId;

    /**
     * Kept only to name the CommentsLoaderObserver created in onCreateObserver.
     */
    private int commentType;

    public ReqCommentsLoader(Context context, int listType,
            String channelId, int commentType) {
        super(context);
        apiCore = CommentApiFactory.createByType(commentType, getContext());

        this.listType = listType;
        this.channelId = channelId;
        this.commentType = commentType;
    }

    /**
     * 将指定的评论删除
     */
    private static void removeCommentFromList(List<CommentViewVo> list,
            String commentId) {
        // A null id or list is ignored silently rather than raising an error.
        if (commentId == null || list == null) {
            return;
        } else {
            // Scans from the end and removes only the first match found, which is the last
            // occurrence. For example, with the same id at indexes 2 and 5, only index 5 is
            // removed.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) != null && commentId.equals(list.get(i).getCommentId())) {
                    list.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * @return 是否加载了评论列表页
     * <ul>
     * 用法：
     * <li>在进行操作之前，先判断是否已经加载了主评论列表</li>
     * </ul>
     */
    private boolean loadSafely() {
        // Walks each level of the result chain. The edit methods rely on this before dereferencing
        // getPrimaryList, since any level may still be null.
        return haveData() && getData().getResult() != null
                && getData().getResult().getData() != null
                && getData().getResult().getData().getPrimaryList() != null;
    }

    @Override
    public final LoaderResult<LoadResult<CommentListState>> loadData()
            throws CommentException {
        int listType = this.listType;

        // For example, listType 1 gives ALL and listType 2 gives NEW. The raw listType is also
        // passed to getCommentPage.
        DataSetType sortType = listType == 1 ? DataSetType.ALL
                : DataSetType.NEW;

        CommentListState commentListState;
        if (apiCore == null) {
        	throw new DataNullException(
                    "CommentApiCore is NULL, appId error or commentType error!");
        }
        
	    commentListState = apiCore.getCommentPage(channelId, listType, sortType);
        // Records which list type produced this state so consumers can tell the pages apart.
        commentListState.setPosition(this.listType);
        return new LoaderResult<>(new LoadResult<>(commentListState));
    }

    /**
	 * 添加评论到评论列表的第一条 <br>
	 * 非主评论列表或主评论列表未加载时，重置并重新加载<br>
	 * 
	 * @param newComment
	 *            新评论
	 */
	public final void insertComment(CommentViewVo newComment) {
		if (newComment != null) {
			// For any other list type, or before the primary list has loaded, reset switches back
			// to type 1 and reloads. The new comment then arrives through the fresh load.
			if (listType == 1 && loadSafely()) {
				CommentListState commentListState = getData().getResult().getData();
				/*
				 * 插入在第一条
				 */
				if (commentListState.getPrimaryList().getItems() != null) {
					// Index 0 puts the newest comment first.
					commentListState.getPrimaryList().getItems()
							.add(0, newComment);
				} else {
					List<CommentViewVo> commentVoList = new ArrayList<CommentViewVo>(
							1);
					commentVoList.add(0, newComment);
					commentListState.getPrimaryList().setItems(commentVoList);
				}
				// The offset grows by one along with the item count.
				commentListState.getPrimaryList().incrementOffset();

				// Flags the cached result as changed before the same object is delivered again.
				getData().markChanged();
				deliverResult(getData());
			} else {
				reset();
			}
		}
	}

    /**
     * 从主评论列表和次评论列表中删除指定的评论<br>
     * 
     * @param commentId
     *            要删除的评论ID
     */
    public final void removeComment(String commentId) {
        /*
         * 尚未加载数据时，强制刷新，加载新数据
         */
        if (!haveData()) {
            // With nothing cached there is nothing to edit, so a full load is triggered instead.
            onContentChanged();
        } else { // 已初始化
            CommentListState commentListState = getData().getResult().getData();
            if (loadSafely() && commentListState.getPrimaryList().getItems() != null) {
                List<CommentViewVo> commentList = commentListState.getPrimaryList().getItems();
                removeCommentFromList(commentList, commentId);
                // The offset is set to the remaining count. For example, 10 items with one match
                // leaves an offset of 9.
                int count = (commentList == null) ? 0 : commentList.size();
                commentListState.getPrimaryList().setOffset(count);
            }
            // The secondary list is checked and trimmed independently of the primary list.
            if (haveData()
                    && getData().getResult() != null
                    && getData().getResult().getData() != null
                    && getData().getResult().getData()
                            .getSecondaryList() != null
                    && commentListState.getSecondaryList()
                            .getItems() != null) {
                List<CommentViewVo> commentList = commentListState
                        .getSecondaryList().getItems();
                removeCommentFromList(commentList, commentId);
                int count = (commentList == null) ? 0 : commentList.size();
                commentListState.getSecondaryList().setOffset(count);
            }
            // The result is redelivered even when no matching comment was found.
            getData().markChanged();
            deliverResult(getData());
        }
    }


	/**
	 * 在评论列表末尾追加评论，主评论列表未加载时强制刷新
	 * 
	 * @param newComment
	 *            新评论
	 */
	public final void appendComment(CommentViewVo newComment) {
		if (newComment != null) {
			/* 如果主评论列表未加载，不追加 */
			if (loadSafely()) {
				CommentListState commentListState = getData().getResult().getData();
				// For a local-only state the item is not added, yet the offset below still grows
				// by one.
				if (!commentListState.getLocalOnly()) {
					if (commentListState.getPrimaryList().getItems() != null) {
						getData().getResult().getData().getPrimaryList()
								.getItems().add(newComment);
					} else {
						List<CommentViewVo> commentVoList = new ArrayList<CommentViewVo>(
								1);
						commentVoList.add(newComment);
						commentListState.getPrimaryList()
								.setItems(commentVoList);
					}
				}
				commentListState.getPrimaryList().incrementOffset();
				getData().markChanged();
				deliverResult(getData());
			} else {
				// Unlike insertComment, this does not reset the list type before reloading.
				onContentChanged();
			}
		}
	}

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new CommentsLoaderObserver(this, CommentTypeConfig
                .toName(commentType), channelId));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The cast throws ClassCastException if the observer does not implement CommentListener.
        CommentBroadcastReceiver.INSTANCE.register((CommentListener) observer);
    }

    /** 恢复到初始列表类型并重新加载 */
    @Override
    public void reset() {
        listType = 1;
        onContentChanged();
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Mirrors registerObserver, so the broadcast receiver stops holding this observer.
        CommentBroadcastReceiver.INSTANCE
                .unRegister((CommentListener) observer);
    }
}
