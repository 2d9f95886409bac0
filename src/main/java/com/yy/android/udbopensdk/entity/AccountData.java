/*
 * Serializable holder for one stored account. The string fields start as the four-letter text
 * "null", not a null reference, and the numeric fields start at 0. The string getters return ""
 * only for a null or empty value, so a field that was never set still reads as "null". The
 * validity checks combine loginType with the name, password, account info and uid fields.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class AccountData implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * "null" is non-empty, so TextUtils.isEmpty is false and getAccount returns "null" until a
     * real name is assigned.
     */
    public String accountName = "null";
    public String accountInfo = "null";
    public String accessToken = "null";
    public String logmsg = "null";
    public String mobilePhone = "null";
    public String last_loginTime = "null";
    public String pwd = "null";
    public long yyid = 0;
    public long yyUid = 0;
    public long udbUid = 0;

    public int last_loginType = 0;
    public int loginType = 0;

    public String getAccessToken() {
        return TextUtils.isEmpty(this.accessToken) ? "" : this.accessToken;
    }

    public String getAccount() {
        return TextUtils.isEmpty(this.accountName) ? "" : this.accountName;
    }

    public String getAccountInfo() {
        return TextUtils.isEmpty(this.accountInfo) ? "" : this.accountInfo;
    }

    public String getLastLoginTime() {
        return TextUtils.isEmpty(this.last_loginTime) ? "" : this.last_loginTime;
    }

    public int getLastLoginType() {
        return this.last_loginType;
    }

    public String getLogMsg() {
        return TextUtils.isEmpty(this.logmsg) ? "" : this.logmsg;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public String getMobilePhone() {
        return TextUtils.isEmpty(this.mobilePhone) ? "" : this.mobilePhone;
    }

    public String getPwd() {
        return TextUtils.isEmpty(this.pwd) ? "" : this.pwd;
    }

    public long getUdbUid() {
        return this.udbUid;
    }

    public long getYyId() {
        return this.yyid;
    }

    public long getYyUid() {
        return this.yyUid;
    }

    /**
     * With loginType 0 it returns true only when accountName and pwd are non-empty and yyUid is
     * positive. Any other loginType returns false.
     */
    public boolean isLoginDataOK() {
        boolean result = false;
        if (this.loginType == 0) {
            if (!(TextUtils.isEmpty(this.accountName) || TextUtils.isEmpty(this.pwd) || this.yyUid <= 0)) {
                result = true;
            }
        } else if (this.loginType == 0) {
            if (!(TextUtils.isEmpty(this.accountInfo) || this.yyUid <= 0)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * True only for loginType 1 with a non-empty accountName and pwd. No uid is checked here.
     */
    public boolean isLoginDataOK2() {
        boolean result = false;
        if (this.loginType != 1) {
            return result;
        }
        if (!(TextUtils.isEmpty(this.accountName) || TextUtils.isEmpty(this.pwd))) {
            result = true;
        }
        return result;
    }

    public boolean isStaticLogin() {
        return this.loginType == 0;
    }

    @Override
    public String toString() {
        // Prints the password's length rather than the password itself, or an empty value when pwd
        // is null.
        return String.format(
            "accountName = %s, pwd_length = %s,last_loginTime = %s,last_loginType = %s,logmsg = %s,loginType = %s,accountInfo = %s,yyUid = %s,accessToken = %s,mobilePhone = %s, yyid = %s,udbUid = %s",
            accountName, pwd == null ? "" : pwd.length(), last_loginTime,
            last_loginType, logmsg, loginType, accountInfo, yyUid, accessToken, mobilePhone, yyid, udbUid);
    }
}
