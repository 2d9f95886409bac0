/*
 * Bridges SQLiteOpenHelper's create and upgrade callbacks to ORMLite. Each callback wraps the
 * database being opened in a read-write connection, saves it as the connection source's special
 * connection for the length of the subclass hook, and clears it afterwards. A SQLException from a
 * hook is logged and rethrown unchecked, so opening the database fails. close shuts the helper
 * first and then the connection source.
 */
package com.yy.android.bass.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.yy.android.bass.util.log.Logger2;

import java.sql.SQLException;

/**
 * 基于ORMLite的数据库帮助类：子类在onCreate(ConnectionSource)中建表，在onUpgrade中升级，
 * 通过getDao取得各实体的Dao。
 */
public abstract class BaseDbHelper extends DbHelper {

    /** 数据库文件名 */
    protected final String dbName;

    /**
     * One connection source per helper, built over this helper; every Dao from getDao runs through
     * it.
     */
    private final AndroidConnectionSource connectionSource = new AndroidConnectionSource(this);

    public BaseDbHelper(Context context, String name, int version) {
        super(context, name, version);
        this.dbName = name;
    }

    /**
     * 新建数据库时建表。
     */
    protected abstract void onCreate(ConnectionSource connectionSource) throws SQLException;

    /**
     * 数据库版本升级。
     */
    protected abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                                      int oldVersion, int newVersion) throws SQLException;

    public ConnectionSource getConnectionSource() {
        return connectionSource;
    }

    /**
     * 实体类clazz的Dao。
     */
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // DaoManager caches Daos per connection source and class, so repeated calls for one entity
        // class return the same Dao.
        return DaoManager.createDao(connectionSource, clazz);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // 建表时数据库还在打开过程中，要用这个db建立连接，不能再经connectionSource打开数据库
        DatabaseConnection conn = new AndroidDatabaseConnection(db, true);
        // saved records whether saveSpecialConnection took the connection, so the finally clears
        // only a connection that was actually saved.
        boolean saved = false;
        try {
            saved = connectionSource.saveSpecialConnection(conn);
            onCreate(connectionSource);
        } catch (SQLException e) {
            Logger2.error(this, "create database %s failed", dbName, e);
            // The callback cannot declare SQLException, so the failure is rethrown unchecked and
            // the database open fails.
            throw new IllegalStateException("create database failed: " + dbName, e);
        } finally {
            if (saved) {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade also runs while the database is being opened, so it needs the same
        // special-connection bracket as onCreate.
        DatabaseConnection conn = new AndroidDatabaseConnection(db, true);
        boolean saved = false;
        try {
            saved = connectionSource.saveSpecialConnection(conn);
            onUpgrade(db, connectionSource, oldVersion, newVersion);
        } catch (SQLException e) {
            Logger2.error(this, "upgrade database %s failed", dbName, e);
            throw new IllegalStateException("upgrade database failed: " + dbName, e);
        } finally {
            if (saved) {
                connectionSource.clearSpecialConnection(conn);
            }
        }
    }

    @Override
    public void close() {
        // The helper's database is closed first, then the connection source.
        super.close();
        connectionSource.close();
    }
}
