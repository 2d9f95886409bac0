/*
 * Reloads a songbook detail loader when its songs, local songs, the songbook itself or the login
 * state change. Song-list and local-song events reload for any id unless this instance raised
 * them. Songbook events reload only when the songbook is not public and its id equals songBookId
 * or is "-1". Logout always reloads, and login needs a non-null user.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.songbook.model.SbkSongsClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * 歌单详情的侦听，包含不同类型事件：
 * <ul>
 *   <li>刷新歌曲列表事件</li>
 *   <li>本地歌曲事件</li>
 *   <li>刷新歌单事件</li>
 *   <li>登录事件</li>
 * </ul>
 *
 */
public class SongBookDetailsObserver extends LoaderObserver
        implements LoginClient, LocalSongClient, SbkSongsClient, SongBookClient {

    private String songBookId;

    public SongBookDetailsObserver(BaseAsyncLoader loader, String id) {
        super(loader);
        this.songBookId = id;
    }

    @Override
    public void onChange(String sbkId, LoaderObserver observer) {
        //歌曲的多处变化引起 歌单的相关变化
        if (observer != this) {
            //忽略本地的变化
            notifyContentChange();
        }
    }

    @Override
    public void onChange(String sbkId, boolean isPublic, LoaderObserver observer) {
        if (observer == this) {
            //本地的变化忽略
            return;
        }

        // Example: with songBookId "42", onChange("42", true, other) is ignored as public, while
        // onChange("-1", false, other) reloads.
        if (isFitSbkType(isPublic) && isCurrentSbk(sbkId)) {
            notifyContentChange();
        }
    }

    private boolean isCurrentSbk(String sbkId) {
        return (sbkId != null && sbkId.equals(this.songBookId)) ||
                        "-1".equals(sbkId);

    }

    private boolean isFitSbkType(boolean isPublic) {
        return !isPublic;
    }

    @Override
    public void onLocalSongChange(String songId, LoaderObserver observer) {
        if (observer != this) {
            notifyContentChange();
        }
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
