/*
 * Declares a CoreClient callback that receives a song id and a LoaderObserver; METHOD_DB_CHANGE
 * holds that callback's method name as a string.
 */
package com.yy.android.yymusic.core.mine.song.client;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.loader.LoaderObserver;

public interface RecentlySongClient extends CoreClient {
	String METHOD_DB_CHANGE = "onChange";

	void onChange(String songId, LoaderObserver loaderObserver);
}
