/*
 * Lists account kinds, each with a numeric value and a display name. getType maps a value back and
 * returns null for any value outside 1 to 4.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

/**
 * 账号类型
 */
public enum AccountType {
    QQ(1, "腾讯QQ"), WEIBO(2, "新浪微博"), WEIXIN(3, "微信"), PHONE(4, "手机号");
    private int value;
    private String name;

    private AccountType(int value, String name) {
        this.value = 0;
        this.value = value;
        this.name = name;
    }

    public static AccountType getType(int value) {
        return PHONE.getValue() == value ? PHONE : QQ.getValue() == value ? QQ : WEIBO.getValue() == value ? WEIBO : WEIXIN.getValue() == value ? WEIXIN : null;
    }

    public final String getName() {
        return this.name;
    }

    public final int getValue() {
        return this.value;
    }
}
