/*
 * Fetches room pages from the HTTP API with GET requests that carry the common client parameters.
 * Each response goes through the inherited response check, then the payload is unwrapped from
 * RoomPageResult.
 */
package com.yy.android.yymusic.core.listen;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.api.result.listen.api.RoomPageResult;
import com.yy.android.yymusic.api.result.listen.api.RoomPageVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

public class RoomPageClient extends CoreErrorHandler implements RoomPageService {
	
	@Override
	public final RoomPageVo getRoomPage() throws CoreException {
		String url = ApiUrls.roomPageUrl;
		RequestParams params = new BasicRequestParams();
		ApiResponse response = HttpRequestManager.getInstance()
				.get(url, CommonParams.getCommonParams(getContext()),
				params, RoomPageResult.class);
		// Runs before response.data is read, so an error it raises stops the method before the
		// cast.
		checkResponseThrowException(response);
		return ((RoomPageResult) response.data).getData();
	}

	@Override
	public final RoomPageVo getRoomPageByIndex(int page) throws CoreException {
		// The limit is fixed at 20 items per page. Example: page 3 sends page=3 and limit=20.
		final int pageSize = 20;
		String url = ApiUrls.roomPageByIndexUrl;
		RequestParams params = new BasicRequestParams();
		params.put("page", String.valueOf(page));
		params.put("limit", String.valueOf(pageSize));
		ApiResponse response = HttpRequestManager.getInstance()
				.get(url, CommonParams.getCommonParams(getContext()),
				params, RoomPageResult.class);
		// This is the same check as in getRoomPage; the payload is read only after it passes.
		checkResponseThrowException(response);
		return ((RoomPageResult) response.data).getData();
	}
	
}
