/*
 * Declares a CoreClient callback taking a song id and a LoaderObserver; METHOD_DB_CHANGE spells
 * out its method name, onLocalSongChange.
 */
package com.yy.android.yymusic.core.mine.song.client;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.loader.LoaderObserver;

public interface LocalSongClient extends CoreClient {

	String METHOD_DB_CHANGE = "onLocalSongChange";
	void onLocalSongChange(String songId, LoaderObserver loaderObserver);
}
