/*
 * Starts playback of the song whose id is the second uri path segment, on the UI thread where
 * SongNavHandler posts it. If the handler's provider is marked as coming from a banner, a
 * "BannerClickTo"/"SingleSong" event with the id is reported before playback is requested through
 * the network-checking player entry.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.net.Uri;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 单曲的播放
 * 
 * 
 */
final class SongNavRunnable implements Runnable {
    final SongNavHandler songNavHandler;
    /**
     * 保存uri数据
     */
    final Uri uri;
    /**
     * 保存上下文
     */
    final RouteContext navInfo;

    /**
     * @param songNavHandler 单曲的路由
     * @param uri uri链接
     * @param navInfo 路由信息
     */
    SongNavRunnable(SongNavHandler songNavHandler, Uri uri, RouteContext navInfo) {
        this.songNavHandler = songNavHandler;
        this.uri = uri;
        this.navInfo = navInfo;
    }

    @Override
    public final void run() {
        String songId = uri.getPathSegments().get(1);
        if ("FromBanner".equals(this.songNavHandler.songProvider.from)) {
            Map<String, String> param = new HashMap<String, String>(1);
            param.put("id", songId);
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                    UserManager.getInstance().getUid(), "BannerClickTo", "SingleSong", param);
        }
        PlayerController.playWithNetworkCheck(new PlayListInfo(songId, 6, 0), navInfo.activity);
    }
}
