/*
 * Fetches the signed-in user's details from the server through the auth service, saves them to the
 * local user store, and delivers the saved UserInfo. Nothing is written to the store unless the
 * server returns a user with an id.
 */
package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.api.vo.base.UserVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.AuthService;
import com.yy.android.yymusic.core.auth.AuthServiceImpl;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * 从服务器同步用户信息，并更新到本地。
 * 
 */
public class UserDetailsSyncLoader extends UIResponseAsyncDataLoader<UserInfo> {

   public UserDetailsSyncLoader(Context context) {
      super(context);
   }

   /**
    * Both services are looked up each time a loader is created, by field initializers that run
    * right after the super constructor returns.
    */
   private AuthService authService = CoreManager
         .getCore(AuthServiceImpl.class);
   private UserStore userStore = (UserStore) DbManager
         .getInstance(UserStoreImpl.class);

   @Override
   protected LoaderResult<ResultHolder<UserInfo>> loadInBackgroundSafety()
         throws CoreException {
      UserResult userResult = authService.fetchCurrentUser();
      UserInfo userInfo = null;
      if (userResult != null) {
         UserVo userVo = userResult.getData();
         // Without data or a user id nothing is saved, and the result holds null data, so a null
         // UserInfo means the fetch gave no usable user.
         if (userVo != null && userVo.getUserId() != null) {
            userInfo = new UserInfo(userVo, (byte) 0);
            userStore.saveUser(userInfo);
         }
      }

      return new LoaderResult<>(ResultHolder.ofData(userInfo));
   }

}
