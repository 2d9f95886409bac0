/*
 * Reloads its loader on MV changes reported by another observer, on login with a non-null user,
 * and on every logout.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.songbook.model.MvClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public class MvObserver extends LoaderObserver implements LoginClient, MvClient {

    public MvObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onChange(String mvId, LoaderObserver observer) {
        // This is a reference comparison, so only this exact instance is filtered out.
        if (observer != this) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        // 如果有用户登录, 刷新数据
        if (userInfo != null) {
            notifyContentChange();
        }
    }

    /**
     * okFlag is not consulted here.
     */
    @Override
    public void onLogout(boolean okFlag) {
        // 如果有用户退出, 刷新数据
        notifyContentChange();
    }
}
