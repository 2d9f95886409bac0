package com.yy.android.yymusic.core.base;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.base.SongListResult;
import com.yy.ent.whistle.api.result.base.SongResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;

/**
 * Songs from the server, by id. fetchSong and getSongs block (run them off the main thread);
 * requestSong returns a request id at once and answers through SongGetClient.
 */
public interface SongCore extends CoreComponent {

    ApiResponse<SongResult> fetchSong(String songId) throws CoreException;

    ApiResponse<SongListResult> getSongs(String[] songIds) throws CoreException;

    String requestSong(String songId) throws CoreException;

    /**
     * Answer of requestSong: the result, or null and the error.
     */
    interface SongGetClient extends CoreClient {
        void onGetSong(String clientId, SongResult songResult, CoreError error);
    }
}
