/*
 * SQLiteOpenHelper base that opens the named database file at the given version, passing a null
 * cursor factory.
 */
package com.yy.android.bass.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * DB线程持有的数据库帮助类：一个数据库文件对应一个实例，由PublicDbCreator或PersonalDbCreator创建。
 */
public abstract class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
