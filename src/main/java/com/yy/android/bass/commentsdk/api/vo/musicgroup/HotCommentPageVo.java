/*
 * Serializable page of comments that carries two lists, ordinary comments and hot comments, each
 * with its own total. It also holds a more-pages flag, a replyTo map from string keys to comments,
 * and an ups map from string keys to long values. SubjectCommentApi.getCommentPage reads this
 * object out of a HotCommentsPageResult and copies both lists, both totals, the flag and the
 * replyTo map into a CommentListState.
 */
package com.yy.android.bass.commentsdk.api.vo.musicgroup;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HotCommentPageVo
  implements Serializable
{
  private List<CommentVo> comments;
  private List<CommentVo> hotComments;
  private boolean more;
  private Map<String, CommentVo> replyTo;
  private int totalCount;
  /**
   * Kept apart from totalCount so the hot list can report its own size; it stays 0 until
   * setTotalHotCount is called.
   */
  private int totalHotCount;
  private Map<String, Long> ups;
  
  public List<CommentVo> getComments()
  {
    return this.comments;
  }
  
  public List<CommentVo> getHotComments()
  {
    return this.hotComments;
  }
  
  public Map<String, CommentVo> getReplyTo()
  {
    return this.replyTo;
  }
  
  public int getTotalCount()
  {
    return this.totalCount;
  }
  
  public int getTotalHotCount()
  {
    return this.totalHotCount;
  }
  
  public Map<String, Long> getUps()
  {
    return this.ups;
  }
  
  public boolean isMore()
  {
    return this.more;
  }
  
  public void setComments(List<CommentVo> comments)
  {
    this.comments = comments;
  }
  
  public void setHotComments(List<CommentVo> hotComments)
  {
    this.hotComments = hotComments;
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
  
  public void setTotalHotCount(int totalHotCount)
  {
    this.totalHotCount = totalHotCount;
  }
  
  public void setUps(Map<String, Long> ups)
  {
    this.ups = ups;
  }
}
