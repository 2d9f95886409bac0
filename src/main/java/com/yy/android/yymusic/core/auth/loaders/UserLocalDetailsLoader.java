/*
 * Builds the local user state from stored data. It reads the user record from the local user
 * store, wraps it in a LocalUserState, and adds a long read from common preferences. When
 * observers are created it also adds a UserLoginObserver. registerObserver subscribes each
 * observer to the event bus alongside the base registration, and unregisterObserver takes it off
 * again.
 */
package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.obsevers.UserLoginObserver;
import com.yy.android.yymusic.core.auth.state.LocalUserState;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/** 加载当前的用户信息及状态，读取本地数据 */
public class UserLocalDetailsLoader extends UIResponseAsyncDataLoader<LocalUserState> {

   public UserLocalDetailsLoader(Context context, String userId) {
      super(context);
      this.userId = userId;
   }

   private UserStore userStore = (UserStore) DbManager
         .getInstance(UserStoreImpl.class);
   private String userId;

   @Override
   protected LoaderResult<ResultHolder<LocalUserState>> loadInBackgroundSafety()
         throws CoreException {
      // A null or failed lookup does not end the load. The state is still built with a null user.
      // A null id stands for the user signed in at each load, so a reload on login or logout
      // finds the new one.
      DbResult result = userStore.findUser(userId != null ? userId : UserManager.getInstance().getUserId());
      UserInfo user = null;
      // Data is read only from a successful result and cast to UserInfo, so the store must hold
      // UserInfo objects for users.
      if (result != null && result.isSuccess()) {
         user = (UserInfo) result.data;
      }
      LocalUserState userState = new LocalUserState(user);
      // 加载用户的其它状态，主要是未读消息数量
      CommonPrefs prefs = CommonPrefs.getInstance(this.getContext());
      userState.setUpdateTime(prefs.getLong("allNewsCount"));
      return new LoaderResult<>(ResultHolder.ofData(userState));
   }

   @Override
   protected void onCreateObserver() {
      super.onCreateObserver();
      this.addObserver(new UserLoginObserver(this));
   }

   @Override
   protected void registerObserver(LoaderObserver observer) {
      super.registerObserver(observer);
      // Every observer passed here is cast to CoreClient, so each one registered through this
      // method must implement it, or registration throws ClassCastException.
      EventBus.register((CoreClient) observer);
   }

   @Override
   protected void unregisterObserver(LoaderObserver observer) {
      super.unregisterObserver(observer);
      // Mirrors registration, so the observer stops receiving bus events once the loader
      // unregisters it.
      EventBus.unregister((CoreClient) observer);
   }
}
