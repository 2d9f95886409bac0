/*
 * Shows downloaded songs in a songs list. onCreate builds the loader callback, and onInitLoader
 * starts loader 2 with it. The callback passes each successful result through filterItems before
 * handing it to loadStatusData.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import android.os.Bundle;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.mine.SongsListFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadSongsListFragment extends SongsListFragment {


    private SongsListLoaderCallback songListLoaderCallback;

    /**
     * Keeps only the entries that still have a song attached.
     */
    final List<SongBaseInfo> filterItems(List<SongStatus> result) {
        // When TextChecker.isEmpty reports the input empty, null is returned rather than an empty
        // list. Otherwise order is kept and entries with a null song are dropped, so three
        // statuses with a null song in the second give a two-song list.
        if (!TextChecker.isEmpty(result)) {
            int size = result.size();
            List<SongBaseInfo> datas = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                boolean isDelete = null == result.get(i).getSong();
                if (!isDelete) {
                    datas.add(result.get(i).getSong());
                }
            }
            return datas;
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        songListLoaderCallback = new SongsListLoaderCallback(this, getActivity());
    }


    // ---------------------------------------------------------------------------
    // Loader callbacks


    @Override
    public void onInitLoader() {
        super.onInitLoader();
        // Loader id 2 with no arguments; DownloadedMusicFragment starts the same loader type under
        // id 1.
        initLoader(2, null, songListLoaderCallback);
    }
}
