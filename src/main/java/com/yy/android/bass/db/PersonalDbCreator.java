package com.yy.android.bass.db;

/**
 * @description: 账号Db Helper
 */
public interface PersonalDbCreator {

    /**
     * create db helper
     */
    DbHelper createHelper();
}
