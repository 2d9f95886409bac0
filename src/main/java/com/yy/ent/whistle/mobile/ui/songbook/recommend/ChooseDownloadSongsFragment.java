/*
 * Song picker screen whose list is filled by ChooseDownloadSongsCallback, started under loader id
 * 1 after the base class sets up, with the text_import_song title and the cs_empty_download_songs
 * hint.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.R;

public class ChooseDownloadSongsFragment extends ChooseToPSongsFragment {

    public static final int LOADER_ID_QUERY = 1;

    private ChooseDownloadSongsCallback loaderCallback =
            new ChooseDownloadSongsCallback(this);

    @Override
    protected int getNoDataTipResId() {
        return R.string.cs_empty_download_songs;
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_import_song;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_QUERY, null, loaderCallback);
    }

}
