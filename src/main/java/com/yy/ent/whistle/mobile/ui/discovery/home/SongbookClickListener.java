/*
 * Handles taps on hot songbook cells. The item is cast to HotSongbookVo, and its type chooses a
 * page view statistic and a navigation target, both of which use the songbook id.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.api.vo.musicgroup.HotSongbookVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.ui.common.list.ItemClickCallback;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.Map;

final class SongbookClickListener implements ItemClickCallback {
    final DiscoveryFragment fragment;

    SongbookClickListener(DiscoveryFragment f) {
        fragment = f;
    }

    /**
     * 处理歌单点击
     *
     * @param item 点击的歌单项
     */
    @Override
    public final void onItemClick(Object item) {
        // A missing item or type opens nothing.
        HotSongbookVo hotSongbook = (HotSongbookVo) item;
        // The cast needs item to be a HotSongbookVo or null; anything else throws
        // ClassCastException.
        if (hotSongbook == null || hotSongbook.getType() == null) {
            return;
        }
        // Type 910 reports "PublicSbkPageView" and opens openPublicSongBook with the base
        // activity. Type 400 reports "PrivateSbkPageView" and opens the songbook group without a
        // dialog. Any other type does nothing.
        if (910 == hotSongbook.getType().intValue()) {
            final Map<String, String> reportData = new HashMap<>(1);
            reportData.put("id", hotSongbook.getId());
            // The event is reported before navigating, with the current uid and "FromHome" as the
            // source.
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "PublicSbkPageView", "FromHome", reportData);
            AppNavigator.openPublicSongBook(fragment.getBaseActivity(), hotSongbook.getId());
        } else if (400 == hotSongbook.getType().intValue()) {
            final Map<String, String> reportData = new HashMap<>(1);
            reportData.put("id", hotSongbook.getId());
            CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSbkPageView", "FromHome", reportData);
            AppNavigator.openSongBookGroupNoDialog(fragment.getActivity(), hotSongbook.getId());
        }
    }
}
