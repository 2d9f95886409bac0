/*
 * Holds a user record, which may be null, with three long values that stay 0 until their setters
 * are called. The user record is fixed at construction.
 */
package com.yy.android.yymusic.core.auth.state;

import com.yy.android.yymusic.core.mine.user.UserInfo;

public final class LocalUserState {
   private UserInfo userInfo;
   private long updateTime;
   private long cacheTime;
   private long expireTime;
   
   public LocalUserState(UserInfo info) {
      this.userInfo = info;
   }
   
   public final UserInfo getUserInfo() {
      return userInfo;
   }

   public final void setUpdateTime(long newsAllCount) {
      this.updateTime = newsAllCount;
   }
   
   public final long getUpdateTime() {
      return updateTime;
   }

   public final void setCacheTime(long cacheTime) {
      this.cacheTime = cacheTime;
   }

   public final void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

}
