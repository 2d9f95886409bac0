/*
 * Maps a comment type, given either as a CommentTypeConfig name or as a number from 1 to 4, to a
 * new CommentApiCore implementation. The chosen type name is passed on as that implementation's
 * app id.
 */
package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;

public final class CommentApiFactory
{
  /**
   * typeName must not be null, since equals is called on it, and an unmatched name returns null.
   * Both replyType and unknownType produce a SubjectCommentApi.
   */
  public static CommentApiCore createByName(String typeName, Context context)
  {
    if (typeName.equals(CommentTypeConfig.likeType)) {
      return new RecommendApi(CommentTypeConfig.likeType, context);
    }
    if (typeName.equals(CommentTypeConfig.deleteType)) {
      return new CommentApi(CommentTypeConfig.deleteType, context);
    }
    if (typeName.equals(CommentTypeConfig.replyType)) {
      return new SubjectCommentApi(CommentTypeConfig.replyType, context);
    }
    if (typeName.equals(CommentTypeConfig.unknownType)) {
      return new SubjectCommentApi(CommentTypeConfig.unknownType, context);
    }
    return null;
  }
  
  /**
   * Numbers follow the same order as createByName: 1 gives RecommendApi, 2 gives CommentApi, and 3
   * and 4 give SubjectCommentApi. Any other value, 0 included, returns null.
   */
  public static CommentApiCore createByType(int type, Context context)
  {
    switch (type)
    {
    default: 
      return null;
    case 1: 
      return new RecommendApi(CommentTypeConfig.likeType, context);
    case 2: 
      return new CommentApi(CommentTypeConfig.deleteType, context);
    case 3: 
      return new SubjectCommentApi(CommentTypeConfig.replyType, context);
    case 4: 
      return new SubjectCommentApi(CommentTypeConfig.unknownType, context);
    }
  }
}
