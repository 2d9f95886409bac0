package com.yy.android.yymusic.core.auth;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.UserResult;

public interface UserCoreImpl$UserApiClient extends CoreClient {
  /**
   * Dispatch name for this callback; it must equal onGetUserInfo below.
   */
  static final String GET_USER_INFO = "onGetUserInfo";
  void onGetUserInfo(String methodFlag, UserResult userResult);
}
