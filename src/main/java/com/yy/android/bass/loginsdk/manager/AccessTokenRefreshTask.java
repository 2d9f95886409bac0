/*
 * Runnable that, when the TokenManager holds a refresh token, trades it for new tokens; a
 * LoginException is logged and swallowed so it does not escape run.
 */
package com.yy.android.bass.loginsdk.manager;

import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.util.log.Logger2;

/**
 * 定时刷新accessToken的任务；未登录（没有refreshToken）时不做任何事
 */
final class AccessTokenRefreshTask implements Runnable {

    private final TokenManager tokenManager;

    AccessTokenRefreshTask(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void run() {
        // Checking first avoids the TokenValidException that refreshToken throws when there is no
        // refresh token.
        if (!tokenManager.hasRefreshToken()) {
            return;
        }
        try {
            tokenManager.refreshToken();
        } catch (LoginException e) {
            Logger2.warn(this, "刷新accessToken失败：%s", e);
        }
    }
}
