/*
 * Pushes one profile change to the server and, when it is accepted, writes it to the local user
 * store. The given UserInfo decides the change: a non-empty avatar wins over a nickname, and
 * nothing happens without a user id. The same UserInfo object, changed in place, is delivered as
 * the result.
 */
package com.yy.android.yymusic.core.auth.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.api.result.base.StringResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.AuthService;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * 自动同步用户信息到服务器，并更新到本地。
 * 
 */
public class UserUpdateInfoLoader extends UIResponseAsyncDataLoader<UserInfo> {

    public UserUpdateInfoLoader(Context context, UserInfo userInfo) {
        super(context, true);
        this.userInfo = userInfo;
        this.authService = CoreManager.getCore(AuthService.class);
        this.userStore = (UserStore) DbManager.getInstance(UserStoreImpl.class);
    }

    private UserInfo userInfo;
    private AuthService authService;
    private UserStore userStore;

    @Override
    protected LoaderResult<ResultHolder<UserInfo>> loadInBackgroundSafety()
            throws CoreException {
        if (userInfo != null && !StringUtils2.isEmpty(userInfo.getUserId())) {
            // Example: an avatar value "a.jpg" is sent to fetchSessionInfo, and a successful reply
            // carrying "s1" replaces the avatar with "s1" and saves it.
            if (!StringUtils2.isEmpty(userInfo.getAvatar())) {// 更换头像，更新avatar
                String path = userInfo.getAvatar();
                String sessionId = null;
                StringResult resu = authService.fetchSessionInfo(path);
                if (resu != null && resu.isSuccess()) {
                    sessionId = resu.getData();
                }
                // If the request fails, sessionId stays null and the stored avatar is kept.
                userInfo.setAvatar(sessionId);
                // Either way the avatar field now holds sessionId, so on failure the delivered
                // UserInfo carries null instead of the value that was sent.
                if (sessionId != null) {
                    userStore.updateAvatar(userInfo);
                }

            } else if (!StringUtils2.isEmpty(userInfo.getNickName())) { //更新昵称
                String userId = userInfo.getUserId();
                String value = userInfo.getNickName();
                // The new nickname is stored locally only when checkAccount returns true for this
                // user id and value. On false the delivered UserInfo still carries the new
                // nickname.
                boolean isOk = authService.checkAccount(userId, value);
                if (isOk) {
                    userStore.updateNickName(userInfo);
                }
            }
        }
        return new LoaderResult<>(ResultHolder.ofData(userInfo));
    }

}
