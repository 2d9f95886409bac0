/*
 * Database-backed living-list store. Each call reads the current list id from UserManager and runs
 * a task object through getExecResult, then checks the returned DbResult for success. A loaded
 * record is wrapped in a ChannelSongBook and kept in subject, which getSubject reuses and
 * updateSubject2 renames in memory. Every method only logs a zero id and continues, except
 * saveSongBook, which stops. After a successful song replacement, LivingListDbClient listeners are
 * notified through EventBus.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import android.text.TextUtils;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.channel.LivingListDbClient;
import com.yy.android.yymusic.core.channel.model.ChannelSongBook;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;

import java.util.List;

public class LivingListCacheImpl extends BaseMineDB implements LivingListCache {
    /**
     * Last record loaded by getLivingList. A load that finds no row leaves it unchanged, but
     * getSubject may set it to null.
     */
    private ChannelSongBook subject;

    public LivingListCacheImpl() {
        super();
    }

    @Override
    public final ChannelSongBook getLivingList() {
        long livingListId = UserManager.getInstance().getLivingListId();
        // A zero id is only warned about. The query still runs against songbookId "0".
        if(livingListId == 0) {
            Logger2.warn(this, "livingListId is null when getLivingDetailsSync()");
        }

        DbResult result = this.getExecResult(new LoadLivingListTask(this, livingListId));
        // Only a null or failed result is logged. A successful query with no matching row falls
        // through and returns null silently.
        if(result != null && (result.isSuccess())) {
            SongBookInfo songBook = ((SongBookInfo)result.data);
            if(songBook != null) {
                this.subject = new ChannelSongBook(songBook);
                return this.subject;
            }
        }
        else {
            Logger2.error(this, "getLivingDetailsSync() db error");
        }

        return null;
    }

    @Override
    public final boolean replaceSongs(List<SongBookSongsInfo> songs) {
        boolean replaced = false;
        long livingListId = UserManager.getInstance().getLivingListId();
        if(livingListId == 0) {
            Logger2.warn(this, "livingListId is null when replaceListSync()");
        }

        // A null list does no database work and returns false. An empty list passes through and
        // clears all songs of the list.
        if(songs == null) {
            Logger2.error(this, "replaceListSync() but song is null");
        }
        else {
            DbResult result = this.getExecResult(new ReplaceSongsTask(this, livingListId, songs));
            if(result == null || !(result.isSuccess())) {
                Logger2.error(this, "replaceListSync() db error");
            }
            else {
                // Listeners are told about the change only after the batch succeeded, with
                // ADD_AND_DEL and 0 as arguments.
                EventBus.notifyClients(LivingListDbClient.class, "onDbItemsChanged", LivingListDbClient.ChangeType
                        .ADD_AND_DEL, Integer.valueOf(0));
                replaced = true;
            }
        }

        return replaced;
    }

    @Override
    public final boolean saveSongBook(SongBookInfo songBook, LoaderObserver observer) {
        boolean saved = false;
        long livingListId = UserManager.getInstance().getLivingListId();
        // A zero id aborts here, so nothing is saved and false is returned.
        if(livingListId == 0) {
            Logger2.warn(this, "livingListId is null when getSongsCountSync()");
        }
        else if(songBook == null) {
            Logger2.error(this, "songBook is null when getSongsCountSync()");
        }
        else {
            // The caller's object is changed in place: its song book id becomes the list id as
            // text, for example 42 becomes "42".
            songBook.setSongBookId(String.valueOf(livingListId));
            // Saved through SongbookDao instead of a local task. The observer is passed along, and
            // success depends only on the returned result.
            DbResult result = ((SongbookDao)DbManager.getInstance(SongbookDaoImpl.class))
                    .saveSongbook(songBook, observer);
            if(result != null && (result.isSuccess())) {
                saved = true;
            }
        }

        return saved;
    }

    @Override
    public final boolean updateSubject2(String name) {
        boolean updated = false;
        // The cached name changes before the write, even when name is null or the write fails.
        // getSubject can then return a name that the database does not hold.
        if(this.subject != null) {
            this.subject.setSongBookName(name);
        }

        long livingListId = UserManager.getInstance().getLivingListId();
        if(livingListId == 0) {
            Logger2.error(this, "livingListId is null when updateSubject()");
        }

        if(name == null) {
            Logger2.error(this, "updateSubject() but name is null");
        }
        else {
            // The row count stored by the task is not checked, so a write that matches no row
            // still counts as success here.
            DbResult result = this.getExecResult(new UpdateSubjectTask(this, name, livingListId));
            if(result == null || !(result.isSuccess())) {
                Logger2.error(this, "updateSubject() db error");
            }
            else {
                updated = true;
            }
        }

        return updated;
    }

    @Override
    public final List<SongBookSongsInfo> getSongs() {
        long livingListId = UserManager.getInstance().getLivingListId();
        if(livingListId == 0) {
            Logger2.warn(this, "livingListId is null when getLivingDetailsSync()");
        }

        DbResult result = this.getExecResult(new LoadSongsTask(this, livingListId));
        List songs;
        if(result != null && (result.isSuccess())) {
            // Raw list from LoadSongsTask; it may be empty when the list has no songs.
            songs = (List)result.data;
        }
        else {
            Logger2.error(this, "getLivingDetailsSync() db error");
            songs = null;
        }

        return songs;
    }

    @Override
    public final boolean hasSubject() {
        // Hits the database on every call and, through getLivingList, refreshes subject as a side
        // effect.
        ChannelSongBook livingList = getLivingList();
        return livingList != null && !TextUtils.isEmpty(livingList.getSongBookName());
    }

    @Override
    public final boolean hasSongs() {
        // Loads every song row only to test whether there is at least one.
        List<SongBookSongsInfo> songs = getSongs();
        return songs != null && songs.size() > 0;
    }

    @Override
    public final String getSubject() {
        String name;
        // A cached subject is answered without a query, so it reflects updateSubject2 rather than
        // the current database. Only a null cache triggers a load.
        if(this.subject != null) {
            name = this.subject.getSongBookName();
        }
        else {
            this.subject = getLivingList();
            name = this.subject != null ? this.subject.getSongBookName() : null;
        }

        return name;
    }

    @Override
    protected boolean isPrivateDB() {
        return true;
    }
}
