package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;

public final class CommentApiFactory
{
  public static CommentApiCore createByName(String paramString, Context paramContext)
  {
    if (paramString.equals(CommentTypeConfig.likeType)) {
      return new RecommendApi(CommentTypeConfig.likeType, paramContext);
    }
    if (paramString.equals(CommentTypeConfig.deleteType)) {
      return new CommentApi(CommentTypeConfig.deleteType, paramContext);
    }
    if (paramString.equals(CommentTypeConfig.replyType)) {
      return new SubjectCommentApi(CommentTypeConfig.replyType, paramContext);
    }
    if (paramString.equals(CommentTypeConfig.unknownType)) {
      return new SubjectCommentApi(CommentTypeConfig.unknownType, paramContext);
    }
    return null;
  }
  
  public static CommentApiCore createByType(int paramInt, Context paramContext)
  {
    switch (paramInt)
    {
    default: 
      return null;
    case 1: 
      return new RecommendApi(CommentTypeConfig.likeType, paramContext);
    case 2: 
      return new CommentApi(CommentTypeConfig.deleteType, paramContext);
    case 3: 
      return new SubjectCommentApi(CommentTypeConfig.replyType, paramContext);
    case 4: 
      return new SubjectCommentApi(CommentTypeConfig.unknownType, paramContext);
    }
  }
}
