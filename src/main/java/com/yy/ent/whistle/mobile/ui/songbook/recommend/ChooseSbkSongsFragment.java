/*
 * Song picker screen for the book given by SONG_BOOK_ID, filled by SongBookDetailsCallback under
 * loader id 1. The book id and public flag come from the fragment arguments, and the title is the
 * favourite-import one when the id is "-1" and the songbook one otherwise.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import com.yy.ent.whistle.mobile.R;

public class ChooseSbkSongsFragment extends ChooseToPSongsFragment {

    public static final String SONG_BOOK_ID = "songBookId";
    public static final String IS_PUBLIC = "isPublic";

    public static final int LOADER_ID_QUERY = 1;

    /**
     * Hides the base class's songBookId, which holds the PUBLIC_SONG_BOOK_ID argument; this field
     * holds SONG_BOOK_ID.
     */
    String songBookId;
    boolean isPublic;

    private SongBookDetailsCallback loaderCallback =
            new SongBookDetailsCallback(this);

    @Override
    protected int getNoDataTipResId() {
        return R.string.cs_empty_into_list_songs;
    }

    @Override
    protected int getTitleResId() {
        return "-1".equals(songBookId)
                ? R.string.text_import_favorite_song : R.string.text_import_songbook_song;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (null != getArguments()) {
            songBookId = getArguments().getString(SONG_BOOK_ID);
            isPublic = getArguments().getBoolean(IS_PUBLIC);
        }
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_QUERY, null, loaderCallback);
    }

}
