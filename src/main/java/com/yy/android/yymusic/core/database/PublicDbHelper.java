/*
 * Opens and maintains a shared database at schema version 2 (DbManager opens it as core.db). Its
 * tables are the classes DbManager registers as unregistered. A fresh database gets one table per
 * such class. The only upgrade path, from 1 to 2, rebuilds user_info from the current UserInfo
 * mapping and carries seven columns across through a temporary table. The three private builders
 * write that SQL from the same fixed column list.
 */
package com.yy.android.yymusic.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.bass.db.BaseDbHelper;
import com.yy.android.bass.db.ClassRegistry;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.user.UserInfo;

import java.sql.SQLException;

/**
 * 业务无关数据库
 *
 */
public final class PublicDbHelper extends BaseDbHelper {

    public PublicDbHelper(Context context, String file) {
        super(context, file, 2);
    }

    private static String buildCreateTempTableSql() {
        // The columns have no declared types, so the temporary table keeps the copied values as
        // they are.
        return String.format("CREATE TEMPORARY TABLE user_temp (%s, %s, %s, %s, %s, %s, %s);",
                "user_id",
                "nick_name",
                "avatar",
                "account",
                "group_count",
                "topic_count",
                "current_user"
        );
    }
    private static String buildCopyToTempSql() {
        return String.format("INSERT INTO user_temp SELECT %s, %s, %s, %s, %s, %s, %s FROM user_info;",
                "user_id",
                "nick_name",
                "avatar",
                "account",
                "group_count",
                "topic_count",
                "current_user"
        );
    }
    private static String buildCopyFromTempSql() {
        // Columns are named on both sides, so any other column of the rebuilt user_info is left to
        // its default.
        return String.format("INSERT INTO user_info (%s, %s, %s, %s, %s, %s, %s)"
                + " SELECT %s, %s, %s, %s, %s, %s, %s FROM user_temp;",
                "user_id",
                "nick_name",
                "avatar",
                "account",
                "group_count",
                "topic_count",
                "current_user",
                "user_id",
                "nick_name",
                "avatar",
                "account",
                "group_count",
                "topic_count",
                "current_user"
                );
    }

    /**
     * 从版本1升级到版本2时，经临时表保留user_info的数据并重建该表
     */
    @Override
    protected final void onUpgrade(SQLiteDatabase database,
            ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        // Any other version pair does nothing and leaves the schema as it was.
        if (oldVersion == 1 && newVersion == 2) {
            database.execSQL(buildCreateTempTableSql());
            // Rows must be copied out before dropTable or they are lost. The copy back must follow
            // createTable so the new table receives them.
            database.execSQL(buildCopyToTempSql());
            TableUtils.dropTable(connectionSource, UserInfo.class, true);
            TableUtils.createTable(connectionSource, UserInfo.class);
            database.execSQL(buildCopyFromTempSql());
            database.execSQL("DROP TABLE user_temp;");
            Logger2.info("database", buildCreateTempTableSql());
            Logger2.info("database", buildCopyToTempSql());
            Logger2.info("database", buildCopyFromTempSql());
            Logger2.info("database", "DROP TABLE user_temp;");
        }
    }

    @Override
    protected final void onCreate(ConnectionSource connectionSource)
            throws SQLException {
        Logger2.debug(this, "db:\u521b\u5efa\u516c\u5171\u6570\u636e\u5e93");
        // UserInfo is among these classes, which is why the upgrade rebuilds its table in this
        // database.
        for (Class<?> clazz : ClassRegistry.getUnregisteredClasses()) {
            TableUtils.createTable(connectionSource, clazz);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        Logger2.info("db", "\u6253\u5f00\u516c\u5171\u6570\u636e\u5e93");
    }
}
