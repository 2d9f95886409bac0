/*
 * Core service contract for fetching one album's details by its id, reporting failures as
 * CoreException.
 */
package com.yy.android.yymusic.core.album;

import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.base.AlbumResult;
import com.yy.android.yymusic.core.CoreException;

public interface AlbumInfoService extends CoreComponent {

	AlbumResult fetchAlbum(String albumId) throws CoreException;
}
