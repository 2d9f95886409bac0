/*
 * Handles taps on song book list entries for SongBookFragment. It casts the tapped item to
 * SongbookVo, reports a page-view statistics event carrying the song book id, then opens that song
 * book's group screen from the fragment's activity. A null item is ignored.
 */
package com.yy.ent.whistle.mobile.ui.discovery.playlist;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.ui.common.list.ItemClickCallback;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.Map;

final class SongBookClickListener implements ItemClickCallback {
    final SongBookFragment fragment;

    SongBookClickListener(SongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object data) {
        // The cast expects every item passed in to be a SongbookVo; any other type throws
        // ClassCastException.
        final SongbookVo songbookVo = (SongbookVo) data;
        if (songbookVo != null) {
            final Map<String, String> map = new HashMap<>(1);
            map.put("id", songbookVo.getSongbookId());
            CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
                    "PrivateSbkPageView", "FromList", map);
            AppNavigator.openSongBookGroupNoDialog(fragment.getActivity(), songbookVo.getSongbookId());
        }
    }
}
