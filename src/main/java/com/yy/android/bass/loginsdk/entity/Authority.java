/*
 * Serializable pair of account name and plain password; TokenManager encrypts the password when it
 * builds a login request.
 */
package com.yy.android.bass.loginsdk.entity;

import java.io.Serializable;

/**
 * 帐号密码身份鑑權明細
 */
public class Authority implements Serializable {

    private String account;

    private String password;

    public Authority(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
