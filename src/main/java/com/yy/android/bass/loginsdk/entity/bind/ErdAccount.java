/*
 * Bind-account entity that adds a username, with plain accessors, to BaseBindAccount.
 */
package com.yy.android.bass.loginsdk.entity.bind;

/**
 * 本端（手机号）账户
 */
public class ErdAccount extends BaseBindAccount {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
