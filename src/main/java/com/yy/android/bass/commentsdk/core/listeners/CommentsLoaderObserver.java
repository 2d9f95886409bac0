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
  
  public CommentsLoaderObserver(BaseAsyncLoader paramBaseAsyncLoader, String paramString1, String paramString2)
  {
    super(paramBaseAsyncLoader);
    this.appId = paramString1;
    this.topicId = paramString2;
  }
  
  @Override
  public final void onAddComment(String paramString1, CommentViewVo paramCommentViewVo, String paramString2, boolean paramBoolean)
  {
    if ((this.appId != null) && (this.appId.equals(paramString1)) && (this.topicId != null) && (this.topicId.equals(paramString2)))
    {
      ReqCommentsLoader localReqCommentsLoader = (ReqCommentsLoader)this.mLoader;
      if (localReqCommentsLoader != null)
      {
        if (paramBoolean) {
          localReqCommentsLoader.insertComment(paramCommentViewVo);
        } else {
          localReqCommentsLoader.appendComment(paramCommentViewVo);
        }
      }
    }
  }
  
  @Override
  public final void onDeleteComplete(String paramString1, String paramString2, String paramString3)
  {
    if ((this.appId == null) || (!this.appId.equals(paramString1)) || (this.topicId == null) || (!this.topicId.equals(paramString2))) {
      return;
    }
    ReqCommentsLoader localReqCommentsLoader = (ReqCommentsLoader)this.mLoader;
    if (localReqCommentsLoader != null) {
      localReqCommentsLoader.removeComment(paramString3);
    }
  }
  
  @Override
  public final void onTopicUpdated(String paramString)
  {
    if ((this.topicId != null) && (this.topicId.equals(paramString))) {
      notifyContentChange();
    }
  }
}
