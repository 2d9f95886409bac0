/*
 * Database task that renames the living list. It sets songbookName on the song book rows whose
 * songbookId equals the list id as text. The count of changed rows is stored in the inherited
 * result.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

final class UpdateSubjectTask extends SilentDbTask {
    private final LivingListCacheImpl owner;
    private final String subject;
    private final long livingListId;

    UpdateSubjectTask(LivingListCacheImpl cache, String s, long livingListId) {
        super();
        this.owner = cache;
        this.subject = s;
        this.livingListId = livingListId;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = this.owner.getDao(SongBookInfo.class);
        DbResult result = this.result;
        UpdateBuilder builder = dao.updateBuilder();
        builder.updateColumnValue("songbookName", this.subject);
        builder.where().eq("songbookId", String.valueOf(this.livingListId));
        // The count is 0 when no record matches, and LivingListCacheImpl.updateSubject2 does not
        // look at it.
        result.data = Integer.valueOf(builder.update());
    }
}
