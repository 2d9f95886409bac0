package com.yy.android.bass.commentsdk.api.vo.musicgroup;

import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RecommendPageVo
  implements Serializable
{
  private List<RemarkVo> bestRemarks;
  private boolean more;
  private List<RemarkVo> newestRemarks;
  private Map<String, CommentVo> replyTo;
  private TotalCount totalCount;
  private Map<String, Long> ups;
  
  public List<RemarkVo> getBestRemarks()
  {
    return this.bestRemarks;
  }
  
  public List<RemarkVo> getNewestRemarks()
  {
    return this.newestRemarks;
  }
  
  public Map<String, CommentVo> getReplyTo()
  {
    return this.replyTo;
  }
  
  public TotalCount getTotalCount()
  {
    return this.totalCount;
  }
  
  public Map<String, Long> getUps()
  {
    return this.ups;
  }
  
  public boolean isMore()
  {
    return this.more;
  }
  
  public void setBestRemarks(List<RemarkVo> paramList)
  {
    this.bestRemarks = paramList;
  }
  
  public void setMore(boolean paramBoolean)
  {
    this.more = paramBoolean;
  }
  
  public void setNewestRemarks(List<RemarkVo> paramList)
  {
    this.newestRemarks = paramList;
  }
  
  public void setReplyTo(Map<String, CommentVo> paramMap)
  {
    this.replyTo = paramMap;
  }
  
  public void setTotalCount(TotalCount paramTotalCount)
  {
    this.totalCount = paramTotalCount;
  }
  
  public void setUps(Map<String, Long> paramMap)
  {
    this.ups = paramMap;
  }
  
  public static class TotalCount
    implements Serializable
  {
    private int beastRemarks;
    private int newestRemarks;
    
    public int getBeastRemarks()
    {
      return this.beastRemarks;
    }
    
    public int getNewestRemarks()
    {
      return this.newestRemarks;
    }
    
    public void setBeastRemarks(int paramInt)
    {
      this.beastRemarks = paramInt;
    }
    
    public void setNewestRemarks(int paramInt)
    {
      this.newestRemarks = paramInt;
    }
  }
}
