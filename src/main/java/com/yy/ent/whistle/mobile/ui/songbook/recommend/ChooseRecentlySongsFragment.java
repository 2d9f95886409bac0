/*
 * Song picker screen whose list is filled by RecentlySongsCallback under loader id 1, with the
 * text_import_song2 title and the same cs_empty_download_songs hint as the download picker.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.R;

public class ChooseRecentlySongsFragment extends ChooseToPSongsFragment {

    public static final int LOADER_ID_QUERY = 1;

    private RecentlySongsCallback loaderCallback =
            new RecentlySongsCallback(this);

    @Override
    protected int getNoDataTipResId() {
        return R.string.cs_empty_download_songs;
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_import_song2;
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_QUERY, null, loaderCallback);
    }

}
