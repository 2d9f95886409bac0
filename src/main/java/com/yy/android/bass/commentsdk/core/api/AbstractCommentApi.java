/*
 * Base for comment API implementations that holds the app id and Android context and offers two
 * kinds of helper. checkResult turns a missing response or certain result codes into typed
 * CommentException subclasses. The notify methods forward add, delete, thumb and update events to
 * the BroadcastSender singleton, tagged with this object's appId. In the request code shown,
 * checkResult runs right after each HTTP call, and a notify method runs only after a successful
 * change.
 */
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
  
  public AbstractCommentApi(String appId, Context context)
  {
    this.appId = appId;
    this.context = context;
  }
  
  /**
   * Throws only for a null response or null data and for codes 160 and 161. Any other code, other
   * error codes included, returns normally, so callers must still test response.isSuccess()
   * themselves.
   */
  protected static void checkResult(ApiResponse<? extends ServiceResult> response)
    throws CommentException
  {
    if ((response == null) || (response.data == null)) {
      throw new DataNullException();
    }
    if (response.data.getCode() == 160) {
      throw new UserForbiddenException();
    }
    if (response.data.getCode() == 161) {
      throw new IllegalContentException();
    }
  }
  
  protected final void notifyAddComment(CommentViewVo comment, String targetId, boolean atFirst)
  {
    BroadcastSender.INSTANCE.broadcastAddComment(this.appId, comment, targetId, atFirst);
  }
  
  /**
   * The sender takes commentId before targetId, the reverse of this method's parameter order; the
   * same swap appears in notifyUpdateComment.
   */
  protected final void notifyDelComment(String targetId, String commentId)
  {
    BroadcastSender.INSTANCE.broadcastDelComment(this.appId, commentId, targetId);
  }
  
  protected final void notifyThumbComment(String targetId, boolean isThumbUp)
  {
    BroadcastSender.INSTANCE.broadcastThumbComment(this.appId, targetId, isThumbUp);
  }
  
  protected final void notifyUpdateComment(String targetId, String commentId)
  {
    BroadcastSender.INSTANCE.broadcastUpdateComment(this.appId, commentId, targetId);
  }
}
