/*
 * Supplies the song list screen with recently played songs. It starts loader 2 with a
 * RecentlySongsListCallback created in onCreate. filterItems turns loaded SongStatus entries into
 * their SongBaseInfo songs.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近播放列表
 */
public class RecentlySongsListFragment extends SongsListFragment {

    private RecentlySongsListCallback songListLoaderCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        songListLoaderCallback = new RecentlySongsListCallback(this, getActivity());
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(2, null, songListLoaderCallback);
    }

    /**
     * Returns null, not an empty list, for null or empty input, and skips entries whose song is
     * null. For example, three entries with one null song give a list of two. The entries
     * themselves must be non-null.
     */
    final List<SongBaseInfo> filterItems(List<SongStatus> datas) {
        
        List<SongBaseInfo> searchList = null;
        if (!TextChecker.isEmpty(datas)) {
            int listSize = datas.size();
            searchList = new ArrayList<SongBaseInfo>(listSize);        
            for (int i = 0; i < listSize; i++) {
                boolean isEmpty = datas.get(i).getSong() == null;
                if (!isEmpty) {
                    searchList.add(datas.get(i).getSong());
                }
            }
        }
        return searchList;
    }
}
