/*
 * Fetches one album with a blocking GET on the album info URL, sending the album id as "id"
 * alongside the common parameters built from the current context. The ApiResponse comes back as
 * received, so checking it for success is left to the caller.
 */
package com.yy.android.yymusic.core.base.impl;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.ent.whistle.api.result.base.AlbumResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.AlbumCore;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * Asks the album info URL for the album ("id"), with its songs; blocks, so run it off the main
 * thread.
 */
public class AlbumCoreImpl extends CoreErrorHandler implements AlbumCore {

    @Override
    public final ApiResponse<AlbumResult> getAlbum(String albumId) throws CoreException {
        RequestParams params = new BasicRequestParams();
        params.put("id", albumId);
        return HttpRequestManager.getInstance().get(ApiUrls.ALBUM_INFO_URL,
                CommonParams.getCommonParams(getContext()), params, AlbumResult.class);
    }
}
