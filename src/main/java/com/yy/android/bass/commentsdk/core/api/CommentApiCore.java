package com.yy.android.bass.commentsdk.core.api;

import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.CommentException;

public abstract interface CommentApiCore
{
  public abstract boolean deleteComment(String paramString1, String paramString2, String paramString3)
    throws CommentException;
  
  public abstract CommentListState getCommentPage(String paramString, int paramInt, DataSetType paramType)
    throws CommentException;
  
  public abstract int getCommentCount(String paramString)
    throws CommentException;
  
  public abstract UserThumbUpResult getUserThumbUps(String[] paramArrayOfString, String paramString)
    throws CommentException;
  
  public abstract CommentViewVo sendComment(String paramString1, String paramString2, String paramString3, String paramString4)
    throws CommentException;
  
  public abstract ThumbUpResult thumbComment(String paramString1, boolean paramBoolean, String paramString2, String paramString3)
    throws CommentException;
  
  public abstract CommentViewVo updateComment(String paramString1, String paramString2, String paramString3, String paramString4)
    throws CommentException;
  
  public static enum DataSetType
  {
    NEW("new"),  HOT("hot"),  ALL("all");
    
    private String value;
    
    private DataSetType(String paramString)
    {
      this.value = paramString;
    }
    
    public final String getValue()
    {
      return this.value;
    }
  }
}
