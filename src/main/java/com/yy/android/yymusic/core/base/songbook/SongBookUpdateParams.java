package com.yy.android.yymusic.core.base.songbook;

import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 * The parameters of a song book update: those of a creation plus the id of the song book.
 */
public class SongBookUpdateParams extends SongBookCreateParams {

    public SongBookUpdateParams(SongBookInfo songBook, String tag, String groupId) {
        super(songBook, tag, groupId);
    }

    public String getSongBookId() {
        return getSongBook().getSongBookId();
    }

    @Override
    public RequestParams buildParams(RequestParams requestParams) {
        requestParams = super.buildParams(requestParams);
        putParam("id", getSongBookId(), requestParams);
        return requestParams;
    }
}
