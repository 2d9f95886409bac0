/*
 * Event callback interface for album list results, where RequestType tells the listener which kind
 * of request produced the ServiceResult.
 */
package com.yy.android.yymusic.core.album;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public interface AlbumListClient extends CoreClient {

	public static enum RequestType {
		SingerSong, Album, AllAlbum, Category, RecommendList
	}

	void onGetAlbumInfo(final RequestType requestType,
			ServiceResult<?> serviceResult);
}
