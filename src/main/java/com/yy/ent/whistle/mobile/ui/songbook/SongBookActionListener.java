/*
 * Forwards song row actions from the public song book list to its fragment: a recommend click
 * opens the recommendation list, and a status change configures and shows the fragment's
 * single-song menu.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongStatusListener;

final class SongBookActionListener implements SongStatusListener {
    final PublicSongBookFragment fragment;
    
    SongBookActionListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onRecommendSongClick(SongBaseInfo songBaseInfo) {
        // 打开推荐列表
        fragment.openRecommendList(songBaseInfo);

    }

    @Override
    public final void onSongStatusChanged(final SongStatus songStatus) {
        // The menu must be configured before showMenu runs. The type is set to PSBOOK, then
        // add-to-song-book, download and share are added to the fragment's shared builder, and
        // that builder is handed to the handler.
        fragment.singleSongHandler.setSongType(SingleSongHandler.SongType.PSBOOK);
        fragment.mBuilder.withAddToSongBook().withDownload().withShare();
        fragment.singleSongHandler.setMenuBuilder(fragment.mBuilder);
        fragment.singleSongHandler.showMenu(songStatus);
    }

}
