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
  
  public void setComments(List<CommentVo> paramList)
  {
    this.comments = paramList;
  }
  
  public void setHotComments(List<CommentVo> paramList)
  {
    this.hotComments = paramList;
  }
  
  public void setMore(boolean paramBoolean)
  {
    this.more = paramBoolean;
  }
  
  public void setReplyTo(Map<String, CommentVo> paramMap)
  {
    this.replyTo = paramMap;
  }
  
  public void setTotalCount(int paramInt)
  {
    this.totalCount = paramInt;
  }
  
  public void setTotalHotCount(int paramInt)
  {
    this.totalHotCount = paramInt;
  }
  
  public void setUps(Map<String, Long> paramMap)
  {
    this.ups = paramMap;
  }
}
