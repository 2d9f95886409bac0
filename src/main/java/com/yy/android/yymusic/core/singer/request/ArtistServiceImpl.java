/*
 * Implements SingerService over HTTP. Each method sends the artist id as the "id" parameter
 * together with the common request parameters. requestSingerInfo answers later through
 * SingerInfoSuccess or SingerInfoError, which notify SingerClient listeners under a fresh UUID.
 * The other two calls take their response directly from HttpRequestManager.get and pass it to
 * checkResponseThrowException before unwrapping it.
 */
package com.yy.android.yymusic.core.singer.request;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.util.UuidUtils;
import com.yy.ent.whistle.api.result.artist.ArtistAlbumResult;
import com.yy.ent.whistle.api.result.artist.ArtistSongResult;
import com.yy.ent.whistle.api.result.base.ArtistResult;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistAlbumSegmentVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.singer.SingerService;
import com.yy.android.yymusic.framework.util.CommonParams;

public class ArtistServiceImpl extends CoreErrorHandler implements SingerService {

    // The result is delivered through SingerClient.onGetSingerInfo, tagged with the returned id.
    @Override
    public final String requestSingerInfo(String artistId) throws CoreException {
        // A new id on each call lets callers tell concurrent requests apart when onGetSingerInfo
        // arrives; both listeners carry this same id.
        String randomUuid = UuidUtils.randomUuid();
        SingerInfoSuccess singerInfoSuccess = new SingerInfoSuccess(this, randomUuid);
        SingerInfoError singerInfoError = new SingerInfoError(this, randomUuid);
        String url = ApiUrls.ARTIST_INFO_URL;
        RequestParams params = new BasicRequestParams();
        params.put("id", artistId);
        Class resultClass = ArtistResult.class;
        HttpRequestManager.getInstance().requestAsync(url, CommonParams.getCommonParams(getContext()), params,
                singerInfoSuccess, singerInfoError, resultClass);
        // Returned without waiting for the response, which arrives later through the two
        // listeners.
        return randomUuid;
    }

    @Override
    public final ArtistSongResult getArtistSongs(String artistId) throws CoreException {
        String url = ApiUrls.ARTIST_SONGS_URL;
        RequestParams params = new BasicRequestParams();
        params.put("id", artistId);
        Class resultClass = ArtistSongResult.class;
        ApiResponse response = HttpRequestManager.getInstance()
                .get(url, CommonParams.getCommonParams(getContext()), params, resultClass);
        // A CoreException from this check leaves the method before response.data is read or cast.
        checkResponseThrowException(response);
        return (ArtistSongResult) response.data;
    }

    @Override
    public final ArtistAlbumSegmentVo getArtistAlbums(String artistId) throws CoreException {
        String url = ApiUrls.ARTIST_ALBUMS_URL;
        RequestParams params = new BasicRequestParams();
        params.put("id", artistId);
        Class resultClass = ArtistAlbumResult.class;
        ApiResponse response = HttpRequestManager.getInstance()
                .get(url, CommonParams.getCommonParams(getContext()), params, resultClass);
        checkResponseThrowException(response);
        // Unlike getArtistSongs, this returns only the inner segment, which AlbumsLoader then
        // checks for null.
        return ((ArtistAlbumResult) response.data).getData();
    }
}
