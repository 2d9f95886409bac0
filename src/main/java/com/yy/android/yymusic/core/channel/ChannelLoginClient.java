package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreClient;

/**
 * 频道登录相关回调
 */
public interface ChannelLoginClient extends CoreClient {
    /**
     * 频道登录回调
     */
    public static String LOGIN_METHOD = "onRoomLogin";
    /**
     * 频道登出回调
     */
    public static String LOGOUT_METHOD = "onRoomLogout";

    /**
     * 登录成功或者失败
     *
     * @param success
     */
    public void onRoomLogin(boolean success);

    /**
     * 登出成功或失败
     *
     * @param success
     */
    public void onRoomLogout(boolean success);
}
