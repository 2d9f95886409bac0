/*
 * Process-wide holder of the signed-in user and the guest id. init must run first: it registers
 * the manager on the event bus as guest, login and user-details client, hooks network changes to
 * retry the guest-id fetch, opens the account and user stores, restores the saved user and starts
 * channel auto-login. Reads such as getUid or getNick answer only while both the login SDK and the
 * cached user say logged in; otherwise they fall back to 0, "0" or null.
 */
package com.yy.android.yymusic.core.common;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.GuestFetchClient;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.auth.obsevers.UserDetailsClient;
import com.yy.android.yymusic.core.auth.profile.ProfileApi;
import com.yy.android.yymusic.core.auth.state.LocalUserState;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.mine.account.AccountPreferences;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveChangedReceiver;

public class UserManager implements GuestFetchClient, LoginClient,
        UserDetailsClient {

    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private long guestId;
    private UserStore userDb;
    private AccountPreferences accountDb;

    private UserInfo user;

    private UserManager() {
    }

    /**
     * Returns the cached user only while logged in, so a user left cached after an SDK logout
     * stays hidden.
     */
    public UserInfo currentUser() {
        return isLogin() ? user : null;
    }

    /**
     * Returns null when logged out. Otherwise it returns a fresh LocalUserState copied from the
     * cached user, with update, cache and expire times read from three stored counters that logout
     * clears.
     */
    public LocalUserState currentUserModel() {
        LocalUserState user = null;
        if (isLogin()) {
            user = new LocalUserState(this.user);
            user.setUpdateTime(CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).getLong(
                    "allNewsCount"));
            user.setCacheTime(CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).getLong(
                    "replyNewsCount"));
            user.setExpireTime(CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).getLong(
                    "notifyNewsCount"));
        }
        return user;
    }

    public String getAvatarUrl() {
        if (isLogin() && (user != null)) {
            return user.getAvatar();
        }
        return null;
    }

    public long getExistUid() {
        return isLogin() ? getUid() : getGuestId();
    }

    /**
     * Refreshes guestId from the account store and, if it is still 0, requests a guest login. The
     * new id arrives later through onGetGuestId, so this call can still return 0. Before init sets
     * accountDb, it returns 0 without fetching.
     */
    public long getGuestId() {
        if (accountDb != null) {
            guestId = accountDb.getGuestId();
            fetchGuestId();
            return guestId;
        }
        return 0;
    }

    public long getLivingListId() {
        return (isLogin() && user != null) ? user.getLivingListId() : 0;
    }

    public String getNick() {
        if (isLogin() && (user != null)) {
            return user.getNickName();
        }
        return null;
    }

    public int getRoomId() {
        return (isLogin() && user != null) ? user.getRoomId() : 0;
    }

    public String getToken() throws LoginException {
        return isLogin() ? LoginSDK.INSTANCE.getTicket() : null;
    }

    public long getUid() {
        return isLogin() ? Long.parseLong(user.getUserId(), 10) : 0;
    }

    public String getUserId() {
        return isLogin() ? user.getUserId() : "0";
    }

    public void init() {
        EventBus.register(this);
        ConnectiveChangedReceiver.getInstance().addListener(
                new UserManagerNetworkListener(this));
        // The account store must be set before getGuestId runs on the next line, which returns 0
        // without it.
        accountDb = DbManager
                .getInstance(AccountPreferences.class);
        guestId = getGuestId();
        userDb = (UserStore) DbManager.getInstance(UserStoreImpl.class);
        // Loads the stored user with an empty key; if nothing is found, user stays null and the
        // manager starts logged out.
        DbResult data = userDb.findUser("");
        if (data.isSuccess()) {
            user = (UserInfo) data.data;
        }
        CoreManager.getCore(ChannelCore.class).autoLogin();
    }

    public boolean isLogin() {
        // Both checks are needed: the SDK can report a session before init has loaded the stored
        // user, and onLogout clears the user without touching the SDK.
        return LoginSDK.INSTANCE.isLogin() && (user != null);
    }

    public void logout() {
        if (isLogin()) {
            userDb.logout(user.getUserId());
            LoginSDK.INSTANCE.logout();
        }

        // The three counters are cleared even when no one was logged in.
        CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).remove2("allNewsCount");
        CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).remove2("replyNewsCount");
        CommonPrefs.getInstance(BasicConfig.INSTANCE.getAppContext()).remove2("notifyNewsCount");
    }

    private void initUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            this.user = userInfo;
        }
    }

    @Override
    public void onGetGuestId(long guestId) {
        accountDb.setGuestId(guestId);
    }

    @Override
    public void onLogin(UserInfo user) {
        if (user != null) {
            saveUser(user);
            CacheClientFactory.init(user.getUserId());
            CoreManager.getCore(StatisticsApi.class).initHiido(
                    Long.parseLong(user.getUserId(), 10));
        } else {
            CacheClientFactory.clear();
            CoreManager.getCore(StatisticsApi.class).reportEventRaw(0,
                    "Login", null, null, null);
        }
    }

    @Override
    public void onLogout(boolean force) {
        user = null;
    }

    @Override
    public void onUserDetailsChanged(UserInfo user) {
        // Merges a profile update. If no user is cached, it creates one with the incoming id, then
        // copies only a non-empty nick or avatar, so blanks never erase known values.
        if (user != null) {
            if (this.user == null) {
                this.user = new UserInfo();
                this.user.setUserId(user.getUserId());
            }

            if (StringUtils2.isNotEmpty(user.getNickName())) {
                this.user.setNickName(user.getNickName());
            }

            if (StringUtils2.isNotEmpty(user.getAvatar())) {
                this.user.setAvatar(user.getAvatar());
            }
        }

    }

    public void saveUser(UserInfo user) {
        initUserInfo(user);
    }

    /**
     * Does nothing once a guest id is known. A failed request is only logged, and the network
     * listener calls this again on reconnect.
     */
    final void fetchGuestId() {
        if (guestId == 0) {
            try {
                CoreManager.getCore(ProfileApi.class).loginAsGuest();
            } catch (CoreException e) {
                Logger2.error(this, "匿名id获取失败");
            }
        }
    }

}
