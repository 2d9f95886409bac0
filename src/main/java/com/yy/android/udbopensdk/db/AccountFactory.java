/*
 * Stores account records in a local database through AccountDbHelper, passing every value through
 * StringCipher with one fixed seed on the way in and on the way back out. The account name is
 * encrypted too, and it is the key used for lookups, updates and deletes. So a row is found only
 * if encrypting the same name again gives the same text that was stored. initDb must run before
 * any other method, because every operation calls accountDbHelper, which stays null until then.
 * Reads go through getAccountData, which turns one cursor row into an AccountData and parses
 * numeric columns back to int or long, with 0 as the fallback.
 */
package com.yy.android.udbopensdk.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.util.StringCipher;

import java.util.ArrayList;
import java.util.List;

public enum AccountFactory {
    INSTANCE;

    /**
     * Single seed used by every encrypt and decrypt call, so values written by insertAccount are
     * read back by getAccountData with the same seed.
     */
    private static final String SEED = "udb_db";

    private AccountDbHelper accountDbHelper;

    private String decrypt(String text) {
        return StringCipher.decrypt(SEED, text);
    }

    /**
     * Returns 0 when the decrypted text is null, empty or not all digits. For example "-3" or
     * "12a" gives 0, while an all-digit value beyond int range such as "2147483648" passes the
     * regex and makes parseInt throw NumberFormatException.
     */
    private int decryptToInt(String text) {
        String decryptText = decrypt(text);
        int result = 0;
        if (!TextUtils.isEmpty(decryptText) && decryptText.matches("[0-9]+")) {
            result = Integer.parseInt(decryptText);
        }
        return result;
    }

    private long decryptToLong(String text) {
        return transToLong(decrypt(text));
    }

    /**
     * Numbers are stored as decimal text so decryptToInt and decryptToLong can parse them back. A
     * negative value such as -5 is stored as "-5", fails their digit-only check and reads back as
     * 0.
     */
    private String encrypt(int text) {
        return StringCipher.encrypt(SEED, String.valueOf(text));
    }

    private String encrypt(long text) {
        return StringCipher.encrypt(SEED, String.valueOf(text));
    }

    private String encrypt(String text) {
        return StringCipher.encrypt(SEED, text);
    }

    /**
     * The cursor must already sit on a row holding all twelve named columns. Each string is
     * decrypted and the type, id and uid columns are parsed to numbers.
     */
    private AccountData getAccountData(Cursor cursor) {
        int accountNameColumn = cursor.getColumnIndex("accountName");
        int accountPwdColumn = cursor.getColumnIndex("accountPwd");
        int accountLastLogintTime = cursor.getColumnIndex("Last_logintTime");
        int accountLastLoginType = cursor.getColumnIndex("Last_loginType");
        int accountLogMsg = cursor.getColumnIndex("logmsg");
        int accountLoginType = cursor.getColumnIndex("LoginType");
        int accountInfo = cursor.getColumnIndex("AccountInfo");
        int accountYyUid = cursor.getColumnIndex("YyUid");
        int accountYyid = cursor.getColumnIndex("YyId");
        int accountUdbUid = cursor.getColumnIndex("UdbUid");
        int accountMobilePhone = cursor.getColumnIndex("MobilePhone");
        int accountToken = cursor.getColumnIndex("AccessToken");

        String accountNameEncrypt = cursor.getString(accountNameColumn);
        String pwdEncrypt = cursor.getString(accountPwdColumn);
        String lastLoginTimeEncrypt = cursor.getString(accountLastLogintTime);
        String lastLoginTypeEncrypt = cursor.getString(accountLastLoginType);
        String logMsgEncrypt = cursor.getString(accountLogMsg);
        String loginTypeEncrypt = cursor.getString(accountLoginType);
        String accountInfoEncrypt = cursor.getString(accountInfo);
        String accountYyUidEncrypt = cursor.getString(accountYyUid);
        String accountYyidEncrypt = cursor.getString(accountYyid);
        String accountUdbUidEncrypt = cursor.getString(accountUdbUid);
        String accountMobilePhoneEncrypt = cursor.getString(accountMobilePhone);
        String accountTokenEncrypt = cursor.getString(accountToken);

        AccountData accountData = new AccountData();
        accountData.pwd = decrypt(pwdEncrypt);
        accountData.accountName = decrypt(accountNameEncrypt);
        accountData.last_loginTime = decrypt(lastLoginTimeEncrypt);
        accountData.last_loginType = decryptToInt(lastLoginTypeEncrypt);
        accountData.logmsg = decrypt(logMsgEncrypt);
        accountData.loginType = decryptToInt(loginTypeEncrypt);
        accountData.accountInfo = decrypt(accountInfoEncrypt);
        accountData.yyUid = decryptToLong(accountYyUidEncrypt);
        accountData.yyid = decryptToLong(accountYyidEncrypt);
        accountData.udbUid = decryptToLong(accountUdbUidEncrypt);
        accountData.mobilePhone = decrypt(accountMobilePhoneEncrypt);
        accountData.accessToken = decrypt(accountTokenEncrypt);
        return accountData;
    }

    /**
     * Null, empty or non-digit text gives 0. An all-digit string too large for long makes
     * parseLong throw.
     */
    private long transToLong(String idStr) {
        long result = 0;
        if (!TextUtils.isEmpty(idStr)) {
            if (idStr.matches("[0-9]+")) {
                result = Long.parseLong(idStr);
            }
        }
        return result;
    }

    /**
     * Writes the status only when a row for this account exists, so an unknown account changes
     * nothing. The query cursor is closed in both cases.
     */
    private void updateLoginStatus(String account, int isLastAccount) {
        Cursor cursor = accountDbHelper.query(encrypt(account));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                accountDbHelper.updateStatus(encrypt(account), encrypt(isLastAccount));
            }
            cursor.close();
        }
    }

    public final void clearAccount() {
        accountDbHelper.clear();
    }

    public final void deleteAccount(String account) {
        accountDbHelper.delete(encrypt(account));
    }

    /**
     * On an empty table moveToFirst finds no row, isAfterLast is true at once, and an empty list
     * is returned. Each row is decoded in table order.
     */
    public final List<AccountData> getAccountList() {
        Cursor cursor = accountDbHelper.queryAll();
        List<AccountData> accountDataList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            accountDataList.add(getAccountData(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return accountDataList;
    }

    public final void initDb(Context context) {
        accountDbHelper = new AccountDbHelper(context);
    }

    /**
     * Acts as an upsert. It inserts only when the query returns a cursor with no rows, and in
     * every other case, including a null cursor, it updates the row keyed by the encrypted account
     * name.
     */
    public final void insertAccount(String account, String pwd, int loginType, String last_loginTime,
                                    String logMsg, int last_login_type, String userInfo, long yyUid, long yyid,
                                    long udbUid, String mobilePhone, String accessToken) {
        Cursor cursor = accountDbHelper.query(encrypt(account));
        if (cursor != null && !cursor.moveToFirst()) {
            accountDbHelper.insert(encrypt(account), encrypt(pwd), encrypt(loginType),
                    encrypt(last_loginTime), encrypt(logMsg), encrypt(last_login_type), encrypt(userInfo),
                    encrypt(yyUid), encrypt(yyid), encrypt(udbUid), encrypt(mobilePhone),
                    encrypt(accessToken));
        } else {
            accountDbHelper.update(encrypt(account), encrypt(pwd), encrypt(loginType),
                    encrypt(last_loginTime), encrypt(logMsg), encrypt(last_login_type), encrypt(userInfo),
                    encrypt(yyUid), encrypt(yyid), encrypt(udbUid), encrypt(mobilePhone), encrypt(accessToken));
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns null when no row matches the encrypted account name, otherwise the decoded first
     * matching row.
     */
    public final AccountData queryAccount(String account) {
        Cursor cursor = accountDbHelper.query(encrypt(account));
        AccountData accountData = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                accountData = getAccountData(cursor);
            }
            cursor.close();
        }
        return accountData;
    }

    /**
     * Gives LastAccount to the stored account whose decrypted name equals account, and
     * beforeStatus to every other one. For accounts a, b and c with account "b", beforeStatus 0
     * and LastAccount 1, b gets 1 while a and c get 0. Each update runs its own query by encrypted
     * name.
     */
    public final void updateAllStatusExcept(int beforeStatus, String account, int LastAccount) {
        List<AccountData> accountList = getAccountList();
        if (accountList != null) {
            for (AccountData aAccountList : accountList) {
                if (aAccountList.getAccount().equals(account)) {
                    updateLoginStatus(account, LastAccount);
                } else {
                    updateLoginStatus(aAccountList.getAccount(), beforeStatus);
                }
            }
        }
    }
}
