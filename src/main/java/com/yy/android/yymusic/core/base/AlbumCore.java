package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.base.AlbumResult;

public interface AlbumCore extends CoreComponent {
	/**
	 * Returns the raw ApiResponse; callers unwrap the AlbumResult themselves.
	 */
	ApiResponse<AlbumResult> getAlbum(String albumId);
}
