/*
 * Builds the parameters for creating a song book from a SongBookInfo plus the target tag and
 * group, with a token that can be set later. buildParams fills the RequestParams it is given, or a
 * new one, and returns it. Subclasses reach the song book through getSongBook.
 */
package com.yy.android.yymusic.core.base.songbook;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 * The parameters of a song book creation: name, description, cover, tag ids (comma separated),
 * the tag and group a public song book goes to, and the login token.
 */
public class SongBookCreateParams extends SongBookParamsBuilder {

    private final SongBookInfo songBook;
    private final String tag;
    private final String groupId;
    private String token;

    public SongBookCreateParams(SongBookInfo songBook, String tag, String groupId) {
        this.songBook = songBook;
        this.tag = tag;
        this.groupId = groupId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    protected final SongBookInfo getSongBook() {
        return songBook;
    }

    @Override
    public RequestParams buildParams(RequestParams requestParams) {
        // Null is accepted, in which case a new BasicRequestParams is filled and returned.
        if (requestParams == null) {
            requestParams = new BasicRequestParams();
        }
        putParam("name", songBook.getSongBookName(), requestParams);
        putParam("desc", songBook.getDescription(), requestParams);
        putParam("cover", songBook.getCover(), requestParams);
        Long[] tagIds = songBook.getTagIds();
        // tagIds is sent only when the array exists, and null entries are skipped. So {3, null, 7}
        // sends "3,7", and an array of only nulls sends an empty string.
        if (tagIds != null) {
            StringBuilder ids = new StringBuilder();
            for (Long tagId : tagIds) {
                if (tagId != null) {
                    ids.append(ids.length() > 0 ? "," : "").append(tagId);
                }
            }
            putParam("tagIds", ids.toString(), requestParams);
        }
        putParam("tag", tag, requestParams);
        putParam("groupId", groupId, requestParams);
        // token is still null here unless setToken ran before buildParams.
        putParam("token", token, requestParams);
        return requestParams;
    }
}
