/*
 * Passes comment broadcasts to one ReqCommentsLoader, filtering by app id and topic id so that
 * only events for the loader's own list reach it. Added comments are inserted at the head or
 * appended, and deleted comments are removed by id. A topic update signals a content change
 * through notifyContentChange. The inherited mLoader is cast to ReqCommentsLoader, so it must be
 * one.
 */
package com.yy.android.bass.commentsdk.core.listeners;

import com.yy.android.bass.commentsdk.core.api.broadcast.AddCommentListener;
import com.yy.android.bass.commentsdk.core.api.broadcast.DeleteCommentListener;
import com.yy.android.bass.commentsdk.core.api.broadcast.UpdateCommentListener;
import com.yy.android.bass.commentsdk.core.loaders.business.ReqCommentsLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;

public final class CommentsLoaderObserver
  extends LoaderObserver
  implements DeleteCommentListener, AddCommentListener, UpdateCommentListener
{
  private String appId;
  private String topicId;
  
  public CommentsLoaderObserver(BaseAsyncLoader loader, String appId, String topicId)
  {
    super(loader);
    this.appId = appId;
    this.topicId = topicId;
  }
  
  @Override
  public final void onAddComment(String appId, CommentViewVo comment, String topicId, boolean atFirst)
  {
    // Both ids must be non-null and equal to the event's, so an observer built with a null appId
    // or topicId ignores every add.
    if ((this.appId != null) && (this.appId.equals(appId)) && (this.topicId != null) && (this.topicId.equals(topicId)))
    {
      ReqCommentsLoader loader = (ReqCommentsLoader)this.mLoader;
      if (loader != null)
      {
        // atFirst decides placement: true puts the new comment at the start of the loaded list,
        // false at the end.
        if (atFirst) {
          loader.insertComment(comment);
        } else {
          loader.appendComment(comment);
        }
      }
    }
  }
  
  @Override
  public final void onDeleteComplete(String appId, String topicId, String commentId)
  {
    // Same filter as onAddComment, written as an early return.
    if ((this.appId == null) || (!this.appId.equals(appId)) || (this.topicId == null) || (!this.topicId.equals(topicId))) {
      return;
    }
    ReqCommentsLoader loader = (ReqCommentsLoader)this.mLoader;
    if (loader != null) {
      loader.removeComment(commentId);
    }
  }
  
  @Override
  public final void onTopicUpdated(String topicId)
  {
    // Only the topic id is compared here, so an update for a matching topic from any app triggers
    // a content change.
    if ((this.topicId != null) && (this.topicId.equals(topicId))) {
      notifyContentChange();
    }
  }
}
