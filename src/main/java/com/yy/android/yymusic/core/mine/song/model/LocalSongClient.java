/*
 * Callback for a change tied to a songbook id that carries a LoaderObserver; the constant names
 * the method.
 */
package com.yy.android.yymusic.core.mine.song.model;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.loader.LoaderObserver;

public interface LocalSongClient extends CoreClient {
	
	public static final String METHOD_DB_CHANGE = "onChange";
	void onChange(String songBookId, LoaderObserver songListBuilder);
}
