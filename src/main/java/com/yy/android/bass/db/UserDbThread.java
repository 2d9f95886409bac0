/*
 * Database thread for one account's private database. createDbHelper must act on this thread:
 * called from elsewhere, it posts the name to itself. On this thread it closes any existing
 * helper, builds a new one from the personal creator, opens it for writing and reports the outcome
 * through the callback.
 */
package com.yy.android.bass.db;

import android.os.Looper;

import com.yy.android.bass.util.log.Logger2;

final class UserDbThread extends DbThread {

    final PersonalDbCreator personalDbCreator;

    final DbCallback callback;

    UserDbThread(String name, String dbFileName, PersonalDbCreator personalDbCreator,
                 DbCallback callback) {
        super(name, dbFileName);
        this.personalDbCreator = personalDbCreator;
        this.callback = callback;
    }

    /**
     * 账号私有db
     */
    @Override
    public final void createDbHelper(String dbName) {

        Logger2.info("DbManager", "DbManager createDbHelper: " + dbName);
        if (dbName != null) {
            // Looper.myLooper() belongs to the caller, so this compares the calling thread with
            // this one; the caller must have a looper.
            Thread curThread = Looper.myLooper().getThread();
            if (curThread != this) {
                Logger2.info("DbManager", "DbManager, user db called not in db thread: " + dbName);

                //called outside the db thread
                postDatabaseName(dbName);
            } else {

                if (dbHelper != null) {
                    Logger2.info("DbManager", "createDbHelper: "
                            + dbHelper.getDatabaseName());
                    close();
                }

                dbHelper = personalDbCreator.createHelper();
                if (null == dbHelper) {
                    Logger2.warn("DbManager", "your Creator returns null dbHelper");
                }

                // Any exception from opening, including the one a null helper from the creator
                // causes here, is reported as onFinished(false) instead of propagating.
                try {
                    dbHelper.getWritableDatabase();
                    if (callback != null) {
                        callback.onFinished(true);
                    }
                } catch (Exception e) {
                    Logger2.error("DBManager", "DBManager UserDbThread can not get writable database", e);
                    if (callback != null) {
                        callback.onFinished(false);
                    }
                }

            }
        }
    }
}
