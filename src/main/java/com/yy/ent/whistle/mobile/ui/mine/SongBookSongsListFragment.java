/*
 * Song-adding list scoped to one song book. initParams reads the book id and the public flag from
 * the arguments. onInitLoader then adds the source-songs loader under id 2, after the parent's own
 * loaders.
 */
package com.yy.ent.whistle.mobile.ui.mine;

public class SongBookSongsListFragment extends SongsListFragment {

    public static final String IS_PUBLIC = "isPublic";
    public static final int LOADER_ID_SOURCE_SONGS = 2;
    public static final String SONG_BOOK_ID_KEY = "song.book.id.key";

    private SongBookSongsCallback songsCallback = new SongBookSongsCallback(this, (byte) 0);

    String songBookId;

    boolean isPublic;

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            songBookId = getArguments().getString(SONG_BOOK_ID_KEY);
            // isPublic is false when the key is absent.
            isPublic = getArguments().getBoolean(IS_PUBLIC);
        }
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        initLoader(LOADER_ID_SOURCE_SONGS, null, songsCallback);
    }


}
