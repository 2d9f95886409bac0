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
  
  public void setComments(List<CommentVo> paramList)
  {
    this.comments = paramList;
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
}
