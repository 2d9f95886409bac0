/*
 * Plain bean for a third bound third-party account type, with the same open id and nickname fields
 * and the inherited main-account flag.
 */
package com.yy.android.bass.loginsdk.entity.bind;

public class WeixinAccount extends BaseBindAccount {

    private String openId;
    private String nick;

    public String getNick() {
        return nick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
