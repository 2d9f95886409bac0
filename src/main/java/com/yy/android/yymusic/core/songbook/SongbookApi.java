/*
 * Declares the songbook operations a core component offers: creating or updating private and
 * public songbooks, removing songs, fetching the user's songbook list from the server, and writing
 * that list to or reading it from the local database.
 */
package com.yy.android.yymusic.core.songbook;

import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.songbook.SongBookCreateParams;
import com.yy.android.yymusic.core.base.songbook.SongBookSongsParams;

public interface SongbookApi extends CoreComponent {
    /**
     * The boolean picks create (true) or update (false). On update, the implementation needs the
     * params to be a SongBookUpdateParams.
     */
    SongbookResult fetchSongbook(SongBookCreateParams userActionAsyncParams, boolean hasToken) throws CoreException;

    PersonalSbkList fetchPersonalSbkList() throws CoreException;

    SongbookVo fetchSongbookByRequest(SongBookSongsParams songBookSongsParams) throws CoreException;

    boolean saveMySongbooks(PersonalSbkList personalSbkList) throws CoreException;

    PSongBookResult fetchPSongbook(SongBookCreateParams userActionAsyncParams, boolean isCreate) throws CoreException;

    Object[] getCachedSongbooks() throws CoreException;
}
