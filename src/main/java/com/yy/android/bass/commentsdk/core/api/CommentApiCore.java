/*
 * Contract for a comment backend: send, update and delete a comment, fetch a page of comments or
 * their count for a target, and set or read thumb-ups. Every operation may throw CommentException.
 * CommentApiFactory returns implementations of it chosen by name or by numeric type.
 */
package com.yy.android.bass.commentsdk.core.api;

import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;

public abstract interface CommentApiCore
{
  public abstract boolean deleteComment(String commentId, String targetId, String token)
    throws CommentException;
  
  public abstract CommentListState getCommentPage(String targetId, int requestPage, DataSetType dataSetType)
    throws CommentException;
  
  public abstract int getCommentCount(String targetId)
    throws CommentException;
  
  public abstract UserThumbUpResult getUserThumbUps(String[] commentIds, String uid)
    throws CommentException;
  
  public abstract CommentViewVo sendComment(String content, String targetId, String replyId, String token)
    throws CommentException;
  
  public abstract ThumbUpResult thumbComment(String commentId, boolean isThumbUp, String token, String targetId)
    throws CommentException;
  
  public abstract CommentViewVo updateComment(String content, String commentId, String targetId, String token)
    throws CommentException;
  
  /**
   * Selects which list a page request asks for. getValue supplies the string sent as the type
   * request parameter, so HOT sends "hot".
   */
  public static enum DataSetType
  {
    NEW("new"),  HOT("hot"),  ALL("all");
    
    private String value;
    
    private DataSetType(String value)
    {
      this.value = value;
    }
    
    public final String getValue()
    {
      return this.value;
    }
  }
}
