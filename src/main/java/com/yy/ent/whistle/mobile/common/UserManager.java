/*
 * Keeps the current user record and its parsed profile in one lazily created instance, updated by
 * callbacks from the login, user-database and account-update cores. init() registers on the event
 * bus and asks the user database for the stored user, which comes back through onGetCurrentUser.
 * onLogin stores a new user and sets up the per-user cache and login core, and onLogout drops the
 * record. A missing or invalid record counts as a visitor, for which the user, avatar and token
 * getters return null and getUserId returns 0.
 */
package com.yy.ent.whistle.mobile.common;

import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.auth.UserDBClient;
import com.yy.android.yymusic.core.auth.UserDbCoreImpl;
import com.yy.android.yymusic.core.auth.UserDbCore;
import com.yy.android.yymusic.core.login.LoginCore;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.UpdateAccountClient;
import com.yy.android.yymusic.core.mine.songbook.UpdateAccountClient.UploadType;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.api.vo.base.UserVo;

public class UserManager implements LoginClient, UserDBClient,
        UpdateAccountClient {
    private static UserManager instance;
    private UserInfo user;
    private UserDbCore userDb;
    private UserVo userVo;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null)
            instance = new UserManager();
        return instance;
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo(UserInfo user) {

        // A null argument is ignored, so the previous user stays. The profile is replaced only
        // when the new record has info JSON; otherwise the old profile is kept.
        if (user != null) {
            this.user = user;
            if (this.user != null && this.user.getInfoJson() != null) {
                userVo = JsonUtils
                        .fromJson(this.user.getInfoJson(), UserVo.class);
            }
        }
    }

    /**
     * 获取当前的登录的用户  游客情况返回null
     */
    public UserInfo currentUser() {
        return isVisitor() ? null : user;
    }

    public String getAvatarUrl() {
        return isVisitor() ? null : userVo != null ? userVo.getAvatar() : null;
    }

    /**
     * Returns the last parsed profile without the visitor check, and onLogout leaves it in place.
     */
    public UserVo getCurrentUserVo() {
        return userVo;
    }

    /**
     * 修改昵称与头像后 刷新用户信息
     */
    @Override
    public void getNewAccountInfo(UploadType type, UserInfo userInfo) {
        if (userInfo != null) {
            UserVo userVo2 = JsonUtils.fromJson(userInfo.getInfoJson(),
                    UserVo.class);
            // The update is dropped unless a profile and a record already exist. Only the field
            // named by type is copied: UPDATE_HEAD_PIC takes the new avatar and keeps the old
            // nick. The patched profile is then serialized back into the record.
            if (userVo2 != null && userVo != null && user != null) {
                if (type == UploadType.UPDATE_HEAD_PIC) {
                    userVo.setAvatar(userVo2.getAvatar());
                } else if (type == UploadType.UPDATE_TYPE_NICKNAME) {
                    userVo.setNick(userVo2.getNick());
                }
                user.setInfoJson(JsonUtils.toJson(userVo));
            }
        }
    }

    /**
     * 获取 ticket
     */
    public String getToken() throws LoginException {
        return isVisitor() ? null : LoginSDK.INSTANCE.getTicket();
    }

    public long getUserId() {
        // Parses the uid as base 10, so "12345" gives 12345; a non-numeric uid throws
        // NumberFormatException.
        return isVisitor() ? 0 : Long.parseLong(user.getUid(), 10);
    }

    public void init() {
        // Registration comes before the request so this object is listening when the stored user
        // is reported to onGetCurrentUser. userDb is set only here, so init must run before
        // logout.
        EventBus.register(this);
        userDb = (UserDbCore) DbManager.getInstance(UserDbCoreImpl.class);
        userDb.getCurrentUserInfo();
    }

    public boolean isLogged() {
        return !isVisitor();
    }

    public boolean isLogin() {
        return LoginSDK.INSTANCE.isLogin();
    }

    /**
     * 是否为游客（没有用户或用户无效）
     */
    public boolean isVisitor() {
        return user == null ? true : !user.isValid();
    }

    public void logout() {
        // Deletes the stored user and ends the SDK session; the user field itself is cleared later
        // by onLogout.
        if (!isVisitor()) {
            userDb.logout(user);
            LoginSDK.INSTANCE.logout();
        }
    }

    /**
     * 获取当前登录用户信息
     */
    @Override
    public void onGetCurrentUser(UserInfo userInfo) {
        initUserInfo(userInfo);
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        if (userInfo != null) {
            saveUser(userInfo);
            // The per-user cache is keyed by the uid string, and the login core gets the same uid
            // parsed as a long.
            CacheClientFactory.init(userInfo.getUid());
            LoginCore loginCore = CoreManager.getCore(LoginCore.class);
            loginCore.setLoginUserId(Long.parseLong(userInfo.getUid()));

        } else {
            CacheClientFactory.clear();
            CoreManager.getCore(LoginCore.class).resetLoginUser(0, "Login", null);
        }
    }

    @Override
    public void onLogout(boolean success) {
        user = null;
    }

    public void saveUser(UserInfo userInfo) {
        // The assert runs only when assertions are enabled; saveUser itself never uses userDb and
        // only reparses the record.
        assert userDb != null;
        initUserInfo(userInfo);
    }

    public void uploadPic(String path) {
        // Fetches the database core anew instead of using userDb. The local name hides the field,
        // so this.user is the stored record and must be non-null here.
        UserDbCore user = (UserDbCore) DbManager.getInstance(UserDbCoreImpl.class);
        user.uploadHeadPic(this.user.getUid(), path);
    }

}
