/*
 * Contract for a local store of the user's living list. It covers reading the list record and its
 * songs, replacing all songs, saving a song book under the list's id, checking for a subject or
 * songs, and renaming the subject.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.channel.model.ChannelSongBook;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

public interface LivingListCache extends CoreComponent {
    ChannelSongBook getLivingList();

    boolean replaceSongs(List<SongBookSongsInfo> songs);

    boolean saveSongBook(SongBookInfo songBook, LoaderObserver observer);

    boolean updateSubject2(String name);

    List<SongBookSongsInfo> getSongs();

    boolean hasSubject();

    boolean hasSongs();

    String getSubject();
}
