/*
 * Reloads a songbook list loader on songbook changes raised by other observers, filtered by public
 * or private kind. It also reloads on login with a non-null user and on every logout. The sbkId of
 * a change is never compared.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * 歌单的侦听，包含不同类型事件：
 * <ul>
 *   <li>刷新歌单事件</li>
 *   <li>登录事件</li>
 * </ul>
 *
 */
public class SongBookObserver extends LoaderObserver implements LoginClient, SongBookClient {

    /**
     * 观察的类型：0-全部，1-公有songbook，2-私有songbook
     */
    private int observeType = 0;

    public SongBookObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    /**
     * Example: isPublicSbk true sets observeType to 1, so onChange(id, false, other) is filtered
     * out and only public changes reload. The one-argument constructor keeps 0 and accepts both
     * kinds.
     */
    public SongBookObserver(BaseAsyncLoader loader, boolean isPublicSbk) {
        super(loader);
        observeType = isPublicSbk ? 1 : 2;
    }

    @Override
    public void onChange(String sbkId, boolean isPublic, LoaderObserver observable) {
        if (observable != this && isFitSbkType(isPublic)) {
            notifyContentChange();
        }
    }

    private boolean isFitSbkType(boolean isPublic) {
        return observeType == 0 || (isPublic && observeType == 1)
                        || (!isPublic && observeType == 2);
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        // 如果有用户登录, 刷新数据
        if (userInfo != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean okFlag) {
        // 用户退出的时候刷新数据
        notifyContentChange();
    }

}
