/*
 * Handles header actions of a public song book page for PublicSongBookFragment. The share callback
 * plays the whole list from its first song, and the more button opens details. A cover click opens
 * a photo viewer. A favor toggle restarts loader 3 with a "favorAction" flag, which
 * SongBookFavorCallback reads to build its request.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.os.Bundle;

import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongBookListener;

final class SongBookDetailListener implements SongBookListener {
    final PublicSongBookFragment fragment;
    
    SongBookDetailListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShare() {
        // When song data is loaded but has no playable ids, the user gets a toast and nothing
        // plays. With no assembler at all it returns silently below.
        if (fragment.assembler != null && TextChecker.isEmpty(fragment.assembler.getPlaySongIds())) {
            ToastUtil.show(fragment.getActivity(), R.string.tx_general_sonsource_tip);
            return;
        }
        
        // 播放全部逻辑
        if (fragment.assembler == null) {
            return;
        }

        if (TextChecker.isEmpty(fragment.assembler.getPlaySongIds())) {
            return;
        }

        // Playback starts at index 0 and is followed by the fragment's play report.
        PlayerController.playSongArray(fragment.assembler.getPlaySongIds(), 0);
        fragment.reportPlayStatistic();     
    }
    
    @Override
    public final void onMoreClick() {
        fragment.openSongBookDetails();
    }
    
    @Override
    public final void onSongBookClick(final SongBookInfo detail) {
        // A null detail is ignored, so no photo viewer opens.
        if (detail == null) {
            return;
        }
        
        PhotoViewHelper.INSTANCE.showPhotoView(fragment.getActivity(), 
            detail.getCover());
    }

    @Override
    public final void onFavorToggled(final boolean favor) {
        // The key "favorAction" must match the one SongBookFavorCallback.onCreateLoader reads. The
        // bundle is never null, which that callback needs before it creates a loader.
        Bundle param = new Bundle(1);
        param.putBoolean("favorAction", favor);
        fragment.restartLoader(true, 3, 
            param, fragment.followPSbkCallback);
    }
    
}
