/*
 * Looks up the data_deadline row whose id column equals the given type, running the query as a
 * task on the DB thread and waiting for it. The row, or null when none exists, comes back as the
 * DbResult's data.
 */
package com.yy.android.yymusic.core.business.data.deadline;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.business.data.model.DataDeadline;
import com.yy.android.yymusic.core.database.BaseMineDB;

/**
 * Reads the data deadlines from the public database.
 */
public class DataDeadlineCoreImpl extends BaseMineDB implements DataDeadlineCore {

    @Override
    public DbResult queryDeadline(final String type) {
        // Blocks until the task has run; it returns null rather than a DbResult while no DB thread
        // has been set.
        return getExecResult(new SilentDbTask() {
            @Override
            public void run() throws Exception {
                Dao<DataDeadline, String> dao = getDao(DataDeadline.class);
                result.data = dao.queryForId(type);
            }
        });
    }
}
