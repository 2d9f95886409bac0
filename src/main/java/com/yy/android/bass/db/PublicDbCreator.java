package com.yy.android.bass.db;

/**
 * @description: 公共db Helper
 */
public interface PublicDbCreator {

    /**
     * DbManager keeps one CoreDbThread, so there is one public database.
     */
    DbHelper createHelper();
}
