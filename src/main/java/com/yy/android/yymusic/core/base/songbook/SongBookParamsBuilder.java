package com.yy.android.yymusic.core.base.songbook;

import com.yy.android.bass.http.RequestParams;

/**
 * Base of the song book request parameters: each subclass puts its fields into the request.
 */
public abstract class SongBookParamsBuilder {

    /**
     * Adds the parameters to the given params, or to new ones when it is null, and returns them.
     */
    public abstract RequestParams buildParams(RequestParams requestParams);

    /**
     * Puts the value under the key; a null value is left out of the request.
     */
    protected final void putParam(String key, String value, RequestParams requestParams) {
        if (value != null) {
            requestParams.put(key, value);
        }
    }
}
