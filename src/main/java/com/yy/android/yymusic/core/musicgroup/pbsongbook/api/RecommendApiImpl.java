/*
 * Implements the public song-book calls by building a parameter object per request, adding the
 * app's common parameters from the context, and sending it through the shared HttpRequestManager.
 * Calls that need the user's identity first fetch the login ticket and turn a LoginException into
 * a CoreException with a mapped error code. Three of the four calls pass the response to
 * checkResponseThrowException, inherited from CoreErrorHandler, before returning; getRemarkInfo
 * returns the response as received.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.api;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkExistResult;
import com.yy.ent.whistle.api.result.musicgroup.RemarkInfoResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.songbook.SongBookParamsBuilder;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐相关
 */
public class RecommendApiImpl extends CoreErrorHandler implements RecommendApi {

	/**
	 * Sends a GET with the id and appid parameters; the full ApiResponse is handed back without a
	 * status check in this method.
	 */
	@Override
	public final ApiResponse<RemarkInfoResult> getRemarkInfo(final String appId, final String userId_songBookId)
			throws CoreException {
		final SongBookParamsBuilder paramsBuilder = new RemarkInfoParams(appId, userId_songBookId);

		return HttpRequestManager.getInstance().get(ApiUrls.REMARK_INFO_URL, CommonParams.getCommonParams(getContext()),
				paramsBuilder.buildParams(null), RemarkInfoResult.class);

	}

	/**
	 * The order is ticket, then statistics event, then POST. A ticket failure stops before
	 * anything is reported, while the event is still reported if the POST later fails.
	 */
	@Override
	public final ApiResponse<PSongBookResult> addSong(final String id, final String remark, final String songId)
			throws CoreException {
		String token;
		try {
			token = LoginSDK.INSTANCE.getTicket();
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
		}

		// 添加歌曲操作统计
		Map<String, String> statisticsAttributes = new HashMap<String, String>(1);
		statisticsAttributes.put("id", id);
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
				"PublicSongBook", "AddSong", statisticsAttributes);

		final SongBookParamsBuilder paramsBuilder = new AddSongParams(id, songId, remark, token);

		ApiResponse<PSongBookResult> response = HttpRequestManager.getInstance().post(ApiUrls.ADD_SONG_URL,
				CommonParams.getCommonParams(getContext()), paramsBuilder.buildParams(null),
				PSongBookResult.class);
		checkResponseThrowException(response);
		return response;

	}

	@Override
	public final PSongBookResult getSongBookDetail(final String id) throws CoreException {
		// Sends a GET with only the id and returns just the data part, after the response has been
		// checked.
		final SongBookParamsBuilder paramsBuilder = new SongBookDetailParams(id);

		ApiResponse<PSongBookResult> response = HttpRequestManager.getInstance().get(ApiUrls.SONG_BOOK_DETAIL_URL,
				CommonParams.getCommonParams(getContext()), paramsBuilder.buildParams(null),
				PSongBookResult.class);
		checkResponseThrowException(response);

		return response.data;
	}

	@Override
	public final RemarkExistResult checkRemarkExist(final String appId, final String userId_songBookId)
			throws CoreException {
		// The token goes into this object first; RemarkExistParams then adds appid and targetId to
		// the same object, so the GET carries all three.
		final RequestParams requestParams = new BasicRequestParams();

		try {
			requestParams.put("token", LoginSDK.INSTANCE.getTicket());
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
		}

		final SongBookParamsBuilder paramsBuilder = new RemarkExistParams(appId, userId_songBookId);

		ApiResponse<RemarkExistResult> response = HttpRequestManager.getInstance().get(ApiUrls.REMARK_EXIST_URL,
				CommonParams.getCommonParams(getContext()), paramsBuilder.buildParams(requestParams),
				RemarkExistResult.class);
		checkResponseThrowException(response);

		return response.data;

	}

}
