/*
 * Database thread for the shared public database: it builds its helper from the public creator and
 * opens it for writing at once, logging instead of rethrowing if that fails.
 */
package com.yy.android.bass.db;

import com.yy.android.bass.util.log.Logger2;

final class CoreDbThread extends DbThread {

    final PublicDbCreator publicDbCreator;

    CoreDbThread(String name, String dbFileName, PublicDbCreator publicDbCreator) {
        super(name, dbFileName);
        this.publicDbCreator = publicDbCreator;
    }

    /**
     * 公共db，只有一个
     */
    @Override
    public final void createDbHelper(String fileName) {
        dbHelper = publicDbCreator.createHelper();
        try {
            dbHelper.getWritableDatabase();
        } catch (Exception e) {
            Logger2.error("DBManager", "DBManager CoreDbThread can not get writable database", e);
        }
    }

}
