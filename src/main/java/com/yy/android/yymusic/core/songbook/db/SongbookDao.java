/*
 * Lists the local songbook cache operations. Every method returns a DbResult whose data field
 * carries the outcome, such as a list, a row, a count or a success flag.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.util.List;

public interface SongbookDao extends CoreComponent{
    DbResult queryMySongbooks();

    DbResult saveSongbook(SongBookInfo songbook, LoaderObserver loaderCallback);

    DbResult querySongbookById(String songbookId);

    DbResult replaceSongbooks(List<SongBookInfo> songbooks);

    DbResult countSongs();

    DbResult hasSongbook(String songbookId);

    DbResult queryUnopenedCreated();

    DbResult deleteSongbook(String songbookId);

    DbResult deleteSongbookSilently(String songbookId);
}
