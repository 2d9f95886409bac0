/*
 * Reloads the loader of one songbook's song list when that songbook's songs change elsewhere, on
 * login with a non-null user, and on every logout.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.songbook.model.SbkSongsClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * 歌单歌曲列表的侦听，包含不同类型事件：
 * <ul>
 *   <li>刷新歌曲列表事件</li>
 *   <li>登录事件</li>
 * </ul>
 *
 */
public class SongBookSongsObserver extends LoaderObserver implements LoginClient, SbkSongsClient {

    private String songBookId;

    public SongBookSongsObserver(BaseAsyncLoader loader, String id) {
        super(loader);
        this.songBookId = id;
    }


    @Override
    public void onChange(String sbkId, LoaderObserver observer) {
        if (observer == this) {
            //本地的变化忽略
            return;
        }

        // Example: with songBookId "42", onChange("42", other) reloads and onChange("7", other)
        // does not.
        if (isCurrentSbk(sbkId)) {
            notifyContentChange();
        }
    }

    private boolean isCurrentSbk(String sbkId) {
        // This requires an exact match; unlike SongBookDetailsObserver, "-1" is not accepted, and
        // a null songBookId never matches.
        return sbkId != null && sbkId.equals(this.songBookId);
    }

    @Override
    public void onLogin(UserInfo userInfo) {
        if (userInfo != null) {
            notifyContentChange();
        }
    }

    @Override
    public void onLogout(boolean isClean) {
        notifyContentChange();
    }

}
