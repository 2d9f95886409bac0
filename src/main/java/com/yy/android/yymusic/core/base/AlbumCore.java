package com.yy.android.yymusic.core.base;

import com.yy.android.yymusic.core.Core;
import com.yy.android.yymusic.http.HttpResponse;
import com.yy.ent.whistle.api.result.base.AlbumResult;

public interface AlbumCore extends Core {
	/**
	 * Returns the raw HttpResponse; callers unwrap the AlbumResult themselves.
	 */
	HttpResponse<AlbumResult> getAlbum(String albumId);
}
