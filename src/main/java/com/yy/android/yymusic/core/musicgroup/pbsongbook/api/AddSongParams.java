/*
 * Holds the four fields of an add-song request and writes them as the id, songId, remark and token
 * parameters; RecommendApiImpl.addSong fills the token from the login ticket before building.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.api;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.core.base.songbook.SongBookParamsBuilder;

public final class AddSongParams extends SongBookParamsBuilder {

    private String id;

    private String songId;

    private String remark;

    private String token;

    public AddSongParams() {
        super();
    }

    /**
     * The argument order here is id, songId, remark, token, which differs from
     * RecommendApi.addSong (id, remark, songId), so map the arguments by name.
     */
    public AddSongParams(final String id, final String songId, final String remark,
            final String token) {
        super();
        this.id = id;
        this.songId = songId;
        this.remark = remark;
        this.token = token;
    }

    @Override
    public RequestParams buildParams(RequestParams requestParams) {
        // A null argument gets a fresh parameter set; otherwise the four keys are added to the
        // caller's object, which is also returned.
        if (requestParams == null) {
            requestParams = new BasicRequestParams();
        }
        putParam("id", id, requestParams);
        putParam("songId", songId, requestParams);
        putParam("remark", remark, requestParams);
        putParam("token", token, requestParams);

        return requestParams;
    }
}
