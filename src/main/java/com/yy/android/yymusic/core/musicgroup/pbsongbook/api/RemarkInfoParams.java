/*
 * Builds the getRemarkInfo parameters: the id field under key id and the app id under key appid.
 * They are added to the given set, or to a new one when none is passed.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.api;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.core.base.songbook.SongBookParamsBuilder;

public final class RemarkInfoParams extends SongBookParamsBuilder {

	private String appId;

	private String id;

	public RemarkInfoParams() {
		super();
	}

	public RemarkInfoParams(final String appId, final String id) {
		super();
		this.appId = appId;
		this.id = id;
	}

	@Override
	public RequestParams buildParams(RequestParams requestParams) {
		if (requestParams == null) {
			requestParams = new BasicRequestParams();
		}

		putParam("id", id, requestParams);
		putParam("appid", appId, requestParams);

		return requestParams;
	}
}
