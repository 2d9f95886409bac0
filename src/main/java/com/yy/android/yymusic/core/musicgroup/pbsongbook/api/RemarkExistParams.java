/*
 * Writes an app id and a target id into request parameters under the keys appid and targetId. It
 * reuses a parameter set when one is passed in, so checkRemarkExist can add its token first.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.api;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.core.base.songbook.SongBookParamsBuilder;

public final class RemarkExistParams extends SongBookParamsBuilder {

	private String appId;

	private String targetId;

	public RemarkExistParams() {
		super();
	}

	public RemarkExistParams(final String appId, final String targetId) {
		super();
		this.appId = appId;
		this.targetId = targetId;
	}

	@Override
	public RequestParams buildParams(RequestParams requestParams) {
		if (requestParams == null) {
			requestParams = new BasicRequestParams();
		}

		putParam("appid", appId, requestParams);
		putParam("targetId", targetId, requestParams);

		return requestParams;
	}
}
