/*
 * Serializable holder for one page of comments. It carries the page's comment list, a flag for
 * whether more pages follow, a total count, and a map from string keys to comments named replyTo.
 * The accessors are plain and do no checking, so each field stays null, false or 0 until its
 * setter runs.
 */
package com.yy.android.bass.commentsdk.api.vo.musicgroup;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommentPageVo
  implements Serializable
{
  private List<CommentVo> comments;
  private boolean more;
  private Map<String, CommentVo> replyTo;
  private int totalCount;
  
  public List<CommentVo> getComments()
  {
    return this.comments;
  }
  
  public Map<String, CommentVo> getReplyTo()
  {
    return this.replyTo;
  }
  
  public int getTotalCount()
  {
    return this.totalCount;
  }
  
  public boolean isMore()
  {
    return this.more;
  }
  
  public void setComments(List<CommentVo> comments)
  {
    this.comments = comments;
  }
  
  public void setMore(boolean more)
  {
    this.more = more;
  }
  
  public void setReplyTo(Map<String, CommentVo> replyTo)
  {
    this.replyTo = replyTo;
  }
  
  public void setTotalCount(int totalCount)
  {
    this.totalCount = totalCount;
  }
}
