/*
 * Empty marker interface extending CoreComponent, implemented by MineSongBookDB.
 */
package com.yy.android.yymusic.core.mine.songbook.db;

import com.yy.android.bass.core.CoreComponent;

public interface SongBookDBClient extends CoreComponent {
}
