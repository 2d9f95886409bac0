/*
 * Carries one song-book id and writes it under the key id for the song-book detail GET. It writes
 * into the given parameter set, or into a new one if null is passed.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.api;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.core.base.songbook.SongBookParamsBuilder;

public final class SongBookDetailParams extends SongBookParamsBuilder {

    private String id;

    public SongBookDetailParams() {
        super();
    }

    public SongBookDetailParams(final String id) {
        super();
        this.id = id;
    }

    @Override
    public RequestParams buildParams(RequestParams requestParams) {
        if (requestParams == null) {
            requestParams = new BasicRequestParams();
        }

        putParam("id", id, requestParams);

        return requestParams;
    }
}
