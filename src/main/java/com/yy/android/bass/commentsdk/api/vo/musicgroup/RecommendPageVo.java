/*
 * Serializable page of remarks holding two remark lists, best and newest, plus a more-pages flag
 * and a replyTo map from string keys to comments. It also has an ups map from string keys to longs
 * and a nested TotalCount with one count per list. All accessors are plain and unchecked, so each
 * field stays null, false or 0 until set.
 */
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
  /**
   * Unlike the other page objects, the total here is an object with separate counts for the two
   * lists rather than a single int.
   */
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
  
  public void setBestRemarks(List<RemarkVo> bestRemarks)
  {
    this.bestRemarks = bestRemarks;
  }
  
  public void setMore(boolean more)
  {
    this.more = more;
  }
  
  public void setNewestRemarks(List<RemarkVo> newestRemarks)
  {
    this.newestRemarks = newestRemarks;
  }
  
  public void setReplyTo(Map<String, CommentVo> replyTo)
  {
    this.replyTo = replyTo;
  }
  
  public void setTotalCount(TotalCount totalCount)
  {
    this.totalCount = totalCount;
  }
  
  public void setUps(Map<String, Long> ups)
  {
    this.ups = ups;
  }
  
  /**
   * Serializable like its outer class, because a non-serializable field would make serializing a
   * whole page fail; both counts default to 0.
   */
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
    
    public void setBeastRemarks(int beastRemarks)
    {
      this.beastRemarks = beastRemarks;
    }
    
    public void setNewestRemarks(int newestRemarks)
    {
      this.newestRemarks = newestRemarks;
    }
  }
}
