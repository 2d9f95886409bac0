/*
 * Callback for user login and logout; each of the two string constants holds the name of one of
 * the two methods.
 */
package com.yy.android.yymusic.commentsdk.core.api.clients;

import com.yy.android.bass.core.CoreClient;

/**
 * 用户登录和登出回调
 */
public interface UserLoginClient extends CoreClient {

    /** 用户登录 */
    public static final String METHOD_DATA_LOGIN = "onLogin";
    /** 用户登出 */
    public static final String METHOD_DATA_LOGOUT = "onLogout";

    public void onLogin(String userId);

    public void onLogout();
}
