/*
 * Opens and maintains one user's personal database, at schema version 1, with a file name the
 * library derives from the user id. Its tables are exactly the classes DbManager registers as
 * registered classes. Creation builds them all, and any upgrade drops and rebuilds them, which
 * discards their stored rows.
 */
package com.yy.android.yymusic.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.bass.db.BaseDbHelper;
import com.yy.android.bass.db.ClassRegistry;
import com.yy.android.bass.util.log.Logger2;

import java.sql.SQLException;

/**
 * 我的音乐业务用户数据库
 *
 */
public final class PersonalDbHelper extends BaseDbHelper {

    public PersonalDbHelper(Context context, String userId) {
        super(context, com.yy.android.bass.db.DbManager.getDbFileName(userId), 1);
    }

    /**
     * 升级时删除并重建所有个人数据表
     */
    @Override
    protected final void onUpgrade(SQLiteDatabase database,
            ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        // Drops and then creates each class's table, whatever the old and new versions are. The
        // true flag makes dropTable ignore errors such as a missing table.
        for (Class<?> clazz : ClassRegistry.getRegisteredClasses()) {
            TableUtils.dropTable(connectionSource, clazz, true);
            TableUtils.createTable(connectionSource, clazz);
        }
        Logger2.debug(this, "db:\u66f4\u65b0\u4e2a\u4eba\u6570\u636e\u5e93");
    }

    @Override
    protected final void onCreate(ConnectionSource connectionSource) throws SQLException {
        // A failed table creation is logged and rethrown, so the caller sees the error.
        try {
            for (Class<?> clazz : ClassRegistry.getRegisteredClasses()) {
                TableUtils.createTable(connectionSource, clazz);
            }
            Logger2.debug(this, "db:\u521b\u5efa\u4e2a\u4eba\u6570\u636e\u5e93");
        } catch (Exception e) {
            Logger2.warn(this, "db:\u521b\u5efa\u4e2a\u4eba\u6570\u636e\u5e93\u5931\u8d25");
            throw new SQLException("onCreate error", e);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        // Exceptions from the base onOpen are logged and swallowed, not rethrown.
        try {
            super.onOpen(db);
            Logger2.debug(this, "DbManager, db helper has opened, db = " + db + ", dbname = " + dbName);
        } catch (Exception e) {
            Logger2.error(this, "onOpen error!" + e.toString());
        }
    }
}
