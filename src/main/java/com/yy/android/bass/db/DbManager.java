/*
 * Holds one shared core database thread and one per-account user database thread as static state.
 * init creates and opens the core thread only on its first call, then hands off to changeUserDb.
 * changeUserDb replaces the user thread when none exists or when the account's file name differs
 * from the open one. Callers reach both databases through the two public DbOperator fields.
 */
package com.yy.android.bass.db;

import android.text.TextUtils;

import com.yy.android.bass.util.log.Logger2;

/**
 * @description: db管理器
 */
public final class DbManager {

    public static DbOperator userDbThread;

    public static DbOperator coreDbThread;


    /**
     * Appends the .db suffix, e.g. "1001" becomes "1001.db"; null stays null so callers can test
     * it.
     */
    public static String getDbFileName(String fileName) {
        return fileName == null ? null : String.format("%s.db", fileName);
    }

    /**
     * 初始化
     */
    public static void init(String account, PublicDbCreator publicDbCreator,
                            final PersonalDbCreator personalDbCreator, final DbCallback callback) {
        if (publicDbCreator == null) {
            throw new RuntimeException("PublicDbCreator must be not null");
        }
        if (personalDbCreator == null) {
            throw new RuntimeException("PersonalDbCreator must be not null");
        }

        // Later init calls keep the existing core thread and ignore the new public creator.
        if (null == coreDbThread) {
            coreDbThread = new CoreDbThread("CoreDbThread", "core.db",
                                                   publicDbCreator);
            coreDbThread.open();
        }
        changeUserDb(account, personalDbCreator, callback);
    }

    /**
     * 切换用户
     */
    public static void changeUserDb(String userId, final PersonalDbCreator personalDbCreator,
                                    DbCallback dbCallback) {
        if (personalDbCreator == null) {
            throw new RuntimeException("PersonalDbCreator must be not null");
        }
        boolean needChangeDb = false;
        if (userId == null) {
            Logger2.info("DbManager", "no account no user private db");
        } else {
            if (isUserDbNull()) {
                needChangeDb = true;
            } else {
                boolean isChangeUserDb = false;
                // With a user database already open, an empty id changes nothing.
                if (TextUtils.isEmpty(userId)) {
                    Logger2.warn("DbManager", "isChangeUserDb() method null..");
                } else if (!isUserDbNull()) {
                    String currentDbName = userDbThread.getCreator().getDatabaseName();
                    String dbName = getDbFileName(userId);
                    // Switches only when the names differ, so calling again with "1001" while
                    // "1001.db" is open keeps the current thread.
                    if (dbName != null && !dbName.equals(currentDbName)) {
                        isChangeUserDb = true;
                    }
                }
                needChangeDb = isChangeUserDb;
            }
        }

        if (needChangeDb) {
            String dbFileName = getDbFileName(userId);
            if (userDbThread != null) {
                userDbThread.close();
            }
            userDbThread = new UserDbThread("UserDBThread", dbFileName,
                    personalDbCreator, dbCallback);
            // onReady fires before open, so the callback hears it ahead of onFinished from the new
            // thread.
            if (dbCallback != null) {
                dbCallback.onReady();
            }
            userDbThread.open();
        }
    }

    private static boolean isUserDbNull() {
        return userDbThread == null;
    }
}
