package com.yy.android.yymusic.core.base;

import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.common.model.ResultWrapper;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.ent.whistle.api.result.base.SongbookListResult;

/**
 * Defines songbook operations: fetching one songbook as a ResultWrapper, creating a songbook, and
 * looking up a songbook's name by its id. Four nested callback interfaces report results, and each
 * passes a flag string and has a constant that holds its method's name. The add-song and
 * delete-song callbacks also carry the songbook id and song id; adding reports an IntegerResult,
 * while deleting reports a boolean.
 */
public interface SongbookCore extends CoreComponent {
    ResultWrapper<SongbookResult> getSongbook(String name)
            throws CoreException;

    /**
     * Returns nothing, so the outcome of the creation is not available from this call.
     */
    void createSongbook(String token, String name, String id);

    String getSongbookName(String songbookId);

    interface SongBookAddSongClient extends CoreClient {
    	public static final String METHOD_ADD_SONG = "onAddSongToSongBook";
    	void onAddSongToSongBook(String flag, String songBookId, String songId, IntegerResult result);

    }

    interface SongBookDeleteSongClient extends CoreClient {
    	public static final String METHOD_DELETE_SONG = "onDeleteSongToSongBook";
    	void onDeleteSongToSongBook(String flag, String songBookId, String songId, boolean result);

    }

    interface SongbookGetClient extends CoreClient{
    	public static final String METHOD = "onGetSongbook";
    	void onGetSongbook(String flag, SongbookResult slr);

    }

    interface SongbookListClient extends CoreClient{
    	public static final String METHOD = "onGetSongbookList";
    	void onGetSongbookList(String flag, SongbookListResult skr);
    }
}
