/*
 * Pulls the current user's data from the server and writes it to local stores, running off the
 * main thread as an IntentService. A string extra selects user info, personal songbooks or the
 * personal songbook's songs. Any other or missing value runs all three, starting with user info.
 * Each sync step catches its own CoreException and passes the error to ExceptionDispatcher, so one
 * failing step does not stop the steps after it.
 */
package com.yy.ent.whistle.mobile.service;

import android.app.IntentService;
import android.content.Intent;

import com.yy.android.bass.core.CoreManager;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.api.result.musicgroup.PersonalSbkList;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.api.vo.base.UserVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.AuthServiceImpl;
import com.yy.android.yymusic.core.auth.userstore.UserStore;
import com.yy.android.yymusic.core.auth.userstore.UserStoreImpl;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.SongbookApiImpl;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCoreImpl;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

public class SyncDataService extends IntentService {

    public SyncDataService() {
        super("SyncDataService");
    }

    /**
     * Fetches the personal songbook list and hands it back to the same songbook core to save. A
     * null result saves nothing.
     */
    private void syncPersonalSongbooks() {
        try {
            PersonalSbkList result = CoreManager.getCore(SongbookApiImpl.class).fetchPersonalSbkList();
            if (result != null) {
                CoreManager.getCore(SongbookApiImpl.class).saveMySongbooks(result);
            }
        } catch (CoreException ce) {
            ExceptionDispatcher.handle(SyncDataService.this, ce.getError(), false);
        }
    }

    /**
     * Saves the songs of the songbook returned by getPersonalSongBook into the songbook database,
     * each tagged with that songbook's id. A null result or null data leaves the database
     * untouched.
     */
    private void syncFavorSongs() {
        try {
            SongbookResult result = CoreManager.getCore(SongBookApiCoreImpl.class).getPersonalSongBook();
            if (result != null) {
                SongbookVo songbookVo = result.getData();
                if (songbookVo != null) {
                    SongBookDb songbookDb = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
                    songbookDb.saveSongs(SongInfoConverter.toSongBookSongs(songbookVo.getSongList(), songbookVo.getSongbookId()), null);
                }
            }
        } catch (CoreException ce) {
            ExceptionDispatcher.handle(SyncDataService.this, ce.getError(), false);
        }
    }

    /**
     * Stores the current user only when the server returns a user with a non-null id, so an empty
     * response never overwrites the saved user.
     */
    private void syncUserInfo() {
        try {
            UserResult result = CoreManager.getCore(AuthServiceImpl.class).fetchCurrentUser();
            if (result != null) {
                UserVo userVo = result.getData();
                if (userVo != null && userVo.getUserId() != null) {
                    UserInfo userInfo = new UserInfo(userVo, (byte) 0);
                    UserStore userStore = (UserStore) DbManager.getInstance(UserStoreImpl.class);
                    userStore.saveUser(userInfo);
                }
            }
        } catch (CoreException ce) {
            ExceptionDispatcher.handle(SyncDataService.this, ce.getError(), false);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getStringExtra("com.fenbenor.android.sync.data");
        if ("com.fenbenor.android.songbook.sync".equals(action)) {
            syncPersonalSongbooks();
        } else if ("com.fenbenor.android.favor.songs.sync".equals(action)) {
            syncFavorSongs();
        } else if ("com.fenbenor.android.user.sync".equals(action)) {
            syncUserInfo();
        } else {
            // The fallback order is user info, then songbooks, then songs. Each fetch returns its
            // result directly, so each step finishes before the next one starts.
            syncUserInfo();
            syncPersonalSongbooks();
            syncFavorSongs();
        }
    }
}
