/*
 * Wraps the songbook HTTP endpoints. Each public method builds a RequestParams, adds the shared
 * CommonParams for the current context, and sends a GET or POST through the HttpRequestManager
 * singleton. It passes the ApiResponse to the inherited checkResponseThrowException and then casts
 * response.data to the result class it asked for. Depending on the method, the token comes from
 * LoginSDK, from the caller, or from a params object's buildParams. Most methods also report a
 * StatisticsApi event under the current uid, and the four like/unlike methods all route through
 * likeSongBook.
 */
package com.yy.android.yymusic.core.songbook.api;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.discover.SongbookSegmentResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.ent.whistle.api.result.musicgroup.PersonalSbkListResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.songbook.SongBookCreateParams;
import com.yy.android.yymusic.core.base.songbook.SongBookSongsParams;
import com.yy.android.yymusic.core.base.songbook.SongBookUpdateParams;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; every call gets HttpRequestManager, StatisticsApi and UserManager afresh, and
 * the context comes from the inherited getContext().
 */
public class SongBookApiCoreImpl extends CoreErrorHandler implements SongBookApiCore {

	/**
	 * 创建like歌单请求。
	 *
	 * @param id 歌单ID
	 * @param isLiked 是否like(如果是false则是unlike)
	 * @param isPublicSongBook 是否公开歌单
	 * @return like歌单请求的结果对象。
	 * @throws CoreException
	 */
	private IntegerResult likeSongBook(final String id, boolean isLiked,
			boolean isPublicSongBook) throws CoreException {
		// The two flags map to exactly four endpoints. For example, isLiked=false with
		// isPublicSongBook=true takes the third branch, UNLIKE_PUBLIC_SONGBOOK_URL, and
		// false/false falls through to the else branch, UNLIKE_PRIVATE_SONGBOOK_URL.
		String methodUrl;
		if (isLiked && isPublicSongBook) {//点赞公开歌单
			methodUrl = ApiUrls.LIKE_PUBLIC_SONGBOOK_URL;
		} else if (isLiked && !isPublicSongBook) {//点赞私有歌单
			methodUrl = ApiUrls.LIKE_PRIVATE_SONGBOOK_URL;
		} else if (!isLiked && isPublicSongBook) {//取消点赞公开歌单
			methodUrl = ApiUrls.UNLIKE_PUBLIC_SONGBOOK_URL;
		} else {
			methodUrl = ApiUrls.UNLIKE_PRIVATE_SONGBOOK_URL;//取消点赞私有歌单
		}
		// Statistics
		if (isLiked) {
			// Only likes are reported; unlikes send no event. The event goes out before the ticket
			// is fetched and the request is sent, so it is recorded even if login or the request
			// then fails.
			String target = isPublicSongBook ? "PublicSongBook" : "PrivateSongBook";
			Map<String, String> ext = new HashMap<String, String>(1);
			ext.put("id", id);
			CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "LikeEvent", target, ext);
		}

		RequestParams params = new BasicRequestParams();
		// The endpoint takes the songbook id under the key targetIds rather than id, as the other
		// endpoints here use.
		params.put("targetIds", id);
		// The empty default is never sent: if getTicket throws, the catch rethrows as
		// CoreException, so the POST only happens with a ticket from LoginSDK.
		String ticket = "";
		try {
			ticket = LoginSDK.INSTANCE.getTicket();
			params.put("token", ticket);
		} catch (LoginException e) {
			// A LoginException is turned into a CoreException carrying the code from
			// ErrorCodeMapper.toLoginErrorCode, so callers only need to handle CoreException.
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
		}

		ApiResponse response = HttpRequestManager
				.getInstance()
				.post(methodUrl, CommonParams.getCommonParams(getContext()),
						params, IntegerResult.class);
		// Must run before the cast below, so that a failed response is handled by the inherited
		// check before data is read.
		this.checkResponseThrowException(response);
		return (IntegerResult) response.data;
	}


	/**
	 * Unlike addSongToSongBook, this method fetches the token itself from LoginSDK and sends it as
	 * the token query parameter of a GET.
	 */
	@Override
	public final SongbookResult getPersonalSongBook() throws CoreException {
		String url = ApiUrls.PERSONAL_SONGBOOK_URL;

		String ticket;
		try {
			ticket = LoginSDK.INSTANCE.getTicket();
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
		}

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("token", ticket);
		ApiResponse response = hrm.get(url, commonParams, extraParams, SongbookResult.class);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	@Override
	public final SongbookResult createPrivateSongBook(SongBookCreateParams params) throws CoreException {
	    String url = ApiUrls.CREATE_PRIVATE_SONGBOOK_URL;
	    // The create parameters are written into a fresh BasicRequestParams; the public create and
	    // the update methods pass null to buildParams instead.
	    RequestParams requestParams = params.buildParams(new BasicRequestParams());
        ApiResponse response = HttpRequestManager.getInstance().post(url, CommonParams.getCommonParams(getContext()), requestParams, SongbookResult.class);

        // Statistics
        CoreManager.getCore(StatisticsApi.class).reportEvent(UserManager.getInstance().getUid(), "PrivateSongBook", "Add");

        // The Add event was already reported right after the POST, before this check, so it is
        // counted whatever the server answered.
        this.checkResponseThrowException(response);
        // This is the only method in this class that also guards on response being non-null and
        // isSuccess before casting; otherwise it returns null.
        return response != null && response.isSuccess() ? (SongbookResult) response.data : null;
	}

    @Override
    public final SongbookResult updatePrivateSongBook(SongBookUpdateParams params) throws CoreException {
        String url = ApiUrls.UPDATE_PRIVATE_SONGBOOK_URL;

        // Statistics
        Map<String, String> ext = new HashMap<String, String>(1);
        // The Edit event is reported before the request, keyed by the songbook id taken from the
        // update params.
        ext.put("id", params.getSongBookId());
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "Edit", ext);

        // All request fields, including any token, come from params.buildParams; nothing is added
        // here besides the common params.
        ApiResponse response = HttpRequestManager.getInstance()
                .post(url, CommonParams.getCommonParams(getContext()), params.buildParams(null), SongbookResult.class);

        this.checkResponseThrowException(response);
        return (SongbookResult) response.data;
    }

	@Override
	public final SongbookResult getSongBook(final String id) throws CoreException {
		// Sends a plain GET keyed by id with no token; getSongBookAsync sends the same request.
		String url = ApiUrls.SONGBOOK_DETAIL_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("id", id);
		ApiResponse response = hrm.get(url, commonParams, extraParams, SongbookResult.class);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	/**
	 * The caller supplies the token and a single songIds string, which is passed through unchanged
	 * both to the server and to the statistics map.
	 */
	@Override
	public final SongbookResult addSongToSongBook(final String songIds, final String id, String token) throws CoreException {
		String url = ApiUrls.ADD_SONG_TO_SONGBOOK_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("id", id);
		extraParams.put("songIds", songIds);
		extraParams.put("token", token);
		ApiResponse response = hrm.post(url, commonParams, extraParams, SongbookResult.class);

		// Statistics
        Map<String, String> ext = new HashMap<String, String>(2);
        ext.put("id", id);
        ext.put("songIds", songIds);
		// Reported after the POST but before the response check, with both the songbook id and the
		// song id string as event parameters.
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "AddSong", ext);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	@Override
    public final SongbookVo removeSongFromSongBook(SongBookSongsParams params) throws CoreException {
	    String url = ApiUrls.REMOVE_SONG_FROM_SONGBOOK_URL;

        // Statistics
        Map<String, String> ext = new HashMap<String, String>(1);
        ext.put("id", params.getId());
        // Only the songbook id goes into the RemoveSong event; the removed song ids are not
        // included.
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "RemoveSong", ext);

        ApiResponse response = HttpRequestManager.getInstance()
                .post(url, CommonParams.getCommonParams(getContext()), params.buildParams(new BasicRequestParams()), SongbookResult.class);

        this.checkResponseThrowException(response);
        // Unwraps the SongbookResult envelope and returns only its SongbookVo payload, so callers
        // lose the envelope's other fields.
        return ((SongbookResult) response.data).getData();
    }

    @Override
	public final SongBookSegmentVo getSongBookSegment(final String tagId, int page)
			throws CoreException {
		String url = ApiUrls.SONGBOOK_SEGMENT_URL;

		RequestParams extraParams = new BasicRequestParams();
		// A null tagId leaves the key out entirely instead of sending an empty value.
		if (tagId != null) {
			extraParams.put("tagId", tagId);
		}
		// The page number is sent as decimal text; for example, page 2 becomes "2". No range check
		// is done here.
		extraParams.put("page", page + "");
		ApiResponse response = HttpRequestManager.getInstance().get(url,
				CommonParams.getCommonParams(getContext()), extraParams,
				SongbookSegmentResult.class);

		this.checkResponseThrowException(response);
		// Returns null when the response is not successful, which the interface documents for a
		// failed request.
		return response.isSuccess() ? ((SongbookSegmentResult) response.data).getData() : null;
	}

	@Override
	public final IntegerResult likePrivateSongBook(String id) throws CoreException {
		// Delegates to likeSongBook with isLiked=true and isPublicSongBook=false, which selects
		// LIKE_PRIVATE_SONGBOOK_URL.
		return this.likeSongBook(id, true, false);
	}

	@Deprecated
    @Override
	public final SongbookResult updateSongBookTags(String id, String tagIds,
			String token) throws CoreException {
		// This is the only deprecated field update with its own endpoint; the name, description
		// and cover updates all post to UPDATE_PRIVATE_SONGBOOK_URL.
		String url = ApiUrls.UPDATE_SONGBOOK_TAGS_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams
				.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("id", id);
		extraParams.put("tagIds", tagIds);
		extraParams.put("token", token);
		ApiResponse response = hrm.post(url, commonParams, extraParams,
				SongbookResult.class);

		// Statistics
		Map<String, String> ext = new HashMap<String, String>(1);
		ext.put("id", id);
		// Tag edits are reported as the same PrivateSongBook Edit event that updatePrivateSongBook
		// uses.
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "Edit", ext);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	@Override
    public final PSongBookResult createPublicSongBook(SongBookCreateParams params) throws CoreException {
	    String url = ApiUrls.CREATE_PUBLIC_SONGBOOK_URL;
        // The public variant builds its params from null, whereas createPrivateSongBook passes a
        // fresh BasicRequestParams.
        RequestParams requestParams = params.buildParams(null);

        // Statistics
        CoreManager.getCore(StatisticsApi.class).reportEvent(UserManager.getInstance().getUid(), "PublicSongBook", "Add");

	    // The PublicSongBook Add event was reported just above, before this POST, so it is counted
	    // even when the request fails.
	    ApiResponse response = HttpRequestManager.getInstance().post(url, CommonParams.getCommonParams(getContext()), requestParams, PSongBookResult.class);
        this.checkResponseThrowException(response);
        // Returns the raw PSongBookResult with no null or success guard, unlike
        // createPrivateSongBook.
        return (PSongBookResult) response.data;
    }

    @Override
    public final PSongBookResult updatePublicSongBook(SongBookUpdateParams params) throws CoreException {
        String url = ApiUrls.UPDATE_PUBLIC_SONGBOOK_URL;

        // Statistics
        Map<String, String> ext = new HashMap<String, String>(1);
        ext.put("id", params.getSongBookId());
        // Same flow as updatePrivateSongBook, but the event target is PublicSongBook and the
        // response type is PSongBookResult.
        CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PublicSongBook", "Edit", ext);
        
        ApiResponse response = HttpRequestManager.getInstance()
                .post(url, CommonParams.getCommonParams(getContext()), params.buildParams(null), PSongBookResult.class);

        this.checkResponseThrowException(response);
        return (PSongBookResult) response.data;
    }

	@Override
	public final IntegerResult likePublicSongBook(String id) throws CoreException {
		// Selects LIKE_PUBLIC_SONGBOOK_URL through likeSongBook with both flags set to true.
		return this.likeSongBook(id, true, true);
	}

    @Deprecated
	@Override
	public final SongbookResult updateSongBookName(String id, String name,
			String token) throws CoreException {
		// Reuses the general private update endpoint and sends only the name field, alongside the
		// id and the caller's token.
		String url = ApiUrls.UPDATE_PRIVATE_SONGBOOK_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams
				.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("id", id);
		extraParams.put("name", name);
		extraParams.put("token", token);
		ApiResponse response = hrm.post(url, commonParams, extraParams,
				SongbookResult.class);

		// Statistics
		Map<String, String> ext = new HashMap<String, String>(1);
		ext.put("id", id);
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "Edit", ext);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	@Override
	public final IntegerResult unlikePrivateSongBook(String id) throws CoreException {
		// With both flags false, likeSongBook falls through to UNLIKE_PRIVATE_SONGBOOK_URL and
		// reports no statistics event.
		return this.likeSongBook(id, false, false);
	}

	@Deprecated
	@Override
	public final SongbookResult updateSongBookDescription(String id,
			String description, String token) throws CoreException {
		String url = ApiUrls.UPDATE_PRIVATE_SONGBOOK_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams
				.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("id", id);
		// The server field is desc, not description; changing the key would change what the
		// endpoint receives.
		extraParams.put("desc", description);
		extraParams.put("token", token);
		ApiResponse response = hrm.post(url, commonParams, extraParams,
				SongbookResult.class);

		// Statistics
		Map<String, String> ext = new HashMap<String, String>(1);
		ext.put("id", id);
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "Edit", ext);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	@Override
	public final IntegerResult unlikePublicSongBook(String id) throws CoreException {
		// Selects UNLIKE_PUBLIC_SONGBOOK_URL; as with every unlike, no event is reported.
		return this.likeSongBook(id, false, true);
	}

	@Deprecated
	@Override
	public final SongbookResult updateSongBookCover(String id, String cover,
			String token) throws CoreException {
		String url = ApiUrls.UPDATE_PRIVATE_SONGBOOK_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams
				.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("id", id);
		// Sends cover as the value supplied by the caller, in the same request shape as the name
		// and description updates.
		extraParams.put("cover", cover);
		extraParams.put("token", token);
		ApiResponse response = hrm.post(url, commonParams, extraParams,
				SongbookResult.class);

		// Statistics
		Map<String, String> ext = new HashMap<String, String>(1);
		ext.put("id", id);
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "Edit", ext);

		this.checkResponseThrowException(response);
		return (SongbookResult) response.data;
	}

	@Override
	public final IntegerResult deleteSongBook(String id) throws CoreException {
		String url = ApiUrls.DELETE_SONGBOOK_URL;

		// As in likeSongBook, the empty default is never used: a login failure throws before the
		// statistics event and before the request are sent.
		String ticket = "";
		try {
			ticket = LoginSDK.INSTANCE.getTicket();
		} catch (LoginException e) {
			throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, false));
		}

		// Statistics
		Map<String, String> ext = new HashMap<String, String>(1);
		ext.put("id", id);
		// The Delete event is recorded under the PrivateSongBook target for any id, before the
		// POST, so a failed delete is still counted.
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSongBook", "Delete", ext);

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams
				.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("token", ticket);
		extraParams.put("id", id);
		ApiResponse response = hrm.post(url, commonParams, extraParams,
				IntegerResult.class);

		this.checkResponseThrowException(response);
		return (IntegerResult) response.data;
	}
	

	@Override
	public final PersonalSbkList getPersonalSongBookList(final String token) throws CoreException {
		// Takes the token from the caller rather than from LoginSDK, unlike getPersonalSongBook.
		String url = ApiUrls.PERSONAL_SONGBOOK_LIST_URL;

		HttpRequestManager hrm = HttpRequestManager.getInstance();
		Map<String, String> commonParams = CommonParams.getCommonParams(getContext());
		RequestParams extraParams = new BasicRequestParams();
		extraParams.put("token", token);
		ApiResponse response = hrm.get(url, commonParams, extraParams, PersonalSbkListResult.class);

		this.checkResponseThrowException(response);
		// Unwraps PersonalSbkListResult to its payload; the returned list type belongs to a
		// different package than the envelope.
		return ((PersonalSbkListResult) response.data).getData();
	}

    @Override
    public final ResultHolder<SongbookResult> getSongBookAsync(String songBookId) throws CoreException {
        // Sends the same GET as getSongBook on the calling thread; only the return value differs,
        // being wrapped in a ResultHolder.
        String url = ApiUrls.SONGBOOK_DETAIL_URL;

        RequestParams extraParams = new BasicRequestParams();
        extraParams.put("id", songBookId);
        ApiResponse response = HttpRequestManager.getInstance()
                .get(url, CommonParams.getCommonParams(getContext()), extraParams, SongbookResult.class);

        this.checkResponseThrowException(response);
        // Wraps the SongbookResult with ResultHolder.ofData only after the response check has
        // returned.
        return ResultHolder.ofData((SongbookResult) response.data);
    }
}
