/*
 * Defines the album core component: getAlbum loads one album synchronously and may throw
 * CoreException. Two callback interfaces deliver a single album or an album list, each with a flag
 * string. The METHOD constant in each interface holds the name of its one callback method.
 */
package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.base.AlbumResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.AlbumListResult;

public interface AlbumCore extends CoreComponent {
	/**
	 * Returns the raw ApiResponse; callers unwrap the AlbumResult themselves.
	 */
	ApiResponse<AlbumResult> getAlbum(String albumId) throws CoreException;

    interface AlbumGetClient extends CoreClient{
    	public static final String METHOD = "onGetAlbum";
    	void onGetAlbum(String flag, AlbumResult lr);
    }

    interface AlbumListClient extends CoreClient{
    	public static final String METHOD = "onGetAlbumList";
    	void onGetAlbumList(String flag, AlbumListResult songsResult);
    }
}
