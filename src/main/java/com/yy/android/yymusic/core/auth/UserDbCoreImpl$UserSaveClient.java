package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreClient;

public interface UserDbCoreImpl$UserSaveClient extends CoreClient{
  /**
   * Dispatch name for this callback; it must equal onSaveUser exactly.
   */
  static final String SAVE_USER = "onSaveUser";
  void onSaveUser(String flagId, boolean result);
}
