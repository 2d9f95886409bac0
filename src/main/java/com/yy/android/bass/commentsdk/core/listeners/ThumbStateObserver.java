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
  
  public ThumbStateObserver(BaseAsyncLoader paramBaseAsyncLoader, String paramString1, String paramString2)
  {
    super(paramBaseAsyncLoader);
    this.appId = paramString1;
    this.topicId = paramString2;
  }
  
  @Override
  public void onLogin(String paramString)
  {
    notifyContentChange();
  }
  
  @Override
  public void onLogout()
  {
    notifyContentChange();
  }
  
  @Override
  public void onThumbChanged(String paramString1, String paramString2, boolean paramBoolean)
  {
    if (((!StringUtils2.isEmpty(this.appId)) || (!StringUtils2.isEmpty(this.topicId)))
        && (StringUtils2.isEmpty(this.appId) || this.appId.equals(paramString1))
        && (StringUtils2.isEmpty(this.topicId) || this.topicId.equals(paramString2))) {
      notifyContentChange();
    }
  }
}
