package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.core.api.broadcast.BroadcastSender;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.DataNullException;
import com.yy.android.bass.commentsdk.exception.IllegalContentException;
import com.yy.android.bass.commentsdk.exception.UserForbiddenException;
import com.yy.android.bass.http.ApiResponse;

public abstract class AbstractCommentApi
  implements CommentApiCore
{
  protected String appId;
  protected Context context;
  
  public AbstractCommentApi(String paramString, Context paramContext)
  {
    this.appId = paramString;
    this.context = paramContext;
  }
  
  protected static void checkResult(ApiResponse<? extends ServiceResult> paramApiResponse)
    throws CommentException
  {
    if ((paramApiResponse == null) || (paramApiResponse.data == null)) {
      throw new DataNullException();
    }
    if (((ServiceResult)paramApiResponse.data).getCode() == 160) {
      throw new UserForbiddenException();
    }
    if (((ServiceResult)paramApiResponse.data).getCode() == 161) {
      throw new IllegalContentException();
    }
  }
  
  protected final void notifyAddComment(CommentViewVo paramCommentViewVo, String paramString, boolean paramBoolean)
  {
    BroadcastSender.INSTANCE.broadcastAddComment(this.appId, paramCommentViewVo, paramString, paramBoolean);
  }
  
  protected final void notifyDelComment(String paramString1, String paramString2)
  {
    BroadcastSender.INSTANCE.broadcastDelComment(this.appId, paramString2, paramString1);
  }
  
  protected final void notifyThumbComment(String paramString, boolean paramBoolean)
  {
    BroadcastSender.INSTANCE.broadcastThumbComment(this.appId, paramString, paramBoolean);
  }
  
  protected final void notifyUpdateComment(String paramString1, String paramString2)
  {
    BroadcastSender.INSTANCE.broadcastUpdateComment(this.appId, paramString2, paramString1);
  }
}
