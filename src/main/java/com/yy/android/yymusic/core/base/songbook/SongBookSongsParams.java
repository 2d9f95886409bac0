package com.yy.android.yymusic.core.base.songbook;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;

/**
 * The parameters of a change to a song book's songs: its id, the song ids (comma separated) and
 * the login token.
 */
public class SongBookSongsParams extends SongBookParamsBuilder {

    private String id;
    private String songIds;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSongIds(String songIds) {
        this.songIds = songIds;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public RequestParams buildParams(RequestParams requestParams) {
        if (requestParams == null) {
            requestParams = new BasicRequestParams();
        }
        putParam("id", id, requestParams);
        putParam("songIds", songIds, requestParams);
        putParam("token", token, requestParams);
        return requestParams;
    }
}
