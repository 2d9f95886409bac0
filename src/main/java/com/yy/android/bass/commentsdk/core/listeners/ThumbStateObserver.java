/*
 * Marks its loader's content as changed when the user logs in or out, or when a thumb change
 * matches the observer's app and topic filter.
 */
package com.yy.android.bass.commentsdk.core.listeners;

import com.yy.android.bass.commentsdk.core.api.broadcast.LoginListener;
import com.yy.android.bass.commentsdk.core.api.broadcast.ThumbChangeListener;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.StringUtils2;

public class ThumbStateObserver
  extends LoaderObserver
  implements ThumbChangeListener, LoginListener
{
  private String appId;
  private String topicId;
  
  public ThumbStateObserver(BaseAsyncLoader loader, String appId, String topicId)
  {
    super(loader);
    this.appId = appId;
    this.topicId = topicId;
  }
  
  @Override
  public void onLogin(String userId)
  {
    notifyContentChange();
  }
  
  @Override
  public void onLogout()
  {
    notifyContentChange();
  }
  
  @Override
  public void onThumbChanged(String appId, String topicId, boolean isUp)
  {
    // Empty filter fields act as wildcards, but at least one must be set. With appId "a" and an
    // empty topicId, any topic for app "a" matches; with both empty, nothing matches.
    if (((!StringUtils2.isEmpty(this.appId)) || (!StringUtils2.isEmpty(this.topicId)))
        && (StringUtils2.isEmpty(this.appId) || this.appId.equals(appId))
        && (StringUtils2.isEmpty(this.topicId) || this.topicId.equals(topicId))) {
      notifyContentChange();
    }
  }
}
