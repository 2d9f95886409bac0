/*
 * Fetches one album by id over HTTP GET: the id is sent with the app's common request parameters
 * to the album info URL, and the body is parsed as AlbumResult. The response then goes through the
 * inherited checkResponseThrowException before its data is cast and returned.
 */
package com.yy.android.yymusic.core.album;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.ent.whistle.api.result.base.AlbumResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

public class AlbumInfoServiceImpl extends CoreErrorHandler implements AlbumInfoService {
	@Override
	public final AlbumResult fetchAlbum(String albumId) throws CoreException {
		String url = ApiUrls.ALBUM_INFO_URL;
		RequestParams params = new BasicRequestParams();
		params.put("id", albumId);
		ApiResponse result = HttpRequestManager.getInstance().get(url,  CommonParams.getCommonParams(getContext()), params, AlbumResult.class);
		checkResponseThrowException(result);
		return (AlbumResult) result.data;
	}
}
