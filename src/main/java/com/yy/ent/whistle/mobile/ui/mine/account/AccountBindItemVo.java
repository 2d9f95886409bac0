/*
 * Holds one row of the binding list: its AccountType, a drawable id, a nick and three flags. The
 * PHONE, QQ and WEIBO factories set type and icon and leave the flags false and nick null.
 * AccountBindFragment then fills nick and flags from the loaded bind set.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.ent.whistle.mobile.R;
import java.io.Serializable;

/**
 * 帐号设置实体
 */
public class AccountBindItemVo implements Serializable {
    /**
     * Defaults to false; findMainAccount also sets it false explicitly on the main row.
     */
    private boolean enableBind;
    private long imgResId;
    private boolean isBinded;
    private boolean isMainAccount;
    private String nick;
    private AccountType type;

    /**
     * Each factory returns a fresh instance, so a caller can change its flags without affecting
     * other rows.
     */
    public static AccountBindItemVo PHONE() {
        AccountBindItemVo accountBindItemVo = new AccountBindItemVo();
        accountBindItemVo.type = AccountType.PHONE;
        accountBindItemVo.imgResId = R.drawable.selector_binding_phone;
        return accountBindItemVo;
    }

    public static AccountBindItemVo QQ() {
        AccountBindItemVo accountBindItemVo = new AccountBindItemVo();
        accountBindItemVo.type = AccountType.QQ;
        accountBindItemVo.imgResId = R.drawable.selector_binding_qq;
        return accountBindItemVo;
    }

    public static AccountBindItemVo WEIBO() {
        AccountBindItemVo accountBindItemVo = new AccountBindItemVo();
        accountBindItemVo.type = AccountType.WEIBO;
        accountBindItemVo.imgResId = R.drawable.selector_binding_weibo;
        return accountBindItemVo;
    }

    public long getImgResId() {
        return this.imgResId;
    }

    /**
     * Requires type to be set, as the factories do; the implicit constructor leaves it null.
     */
    public String getName() {
        return this.type.getName();
    }

    public String getNick() {
        return this.nick;
    }

    public AccountType getType() {
        return this.type;
    }

    public boolean isBinded() {
        return this.isBinded;
    }

    public boolean isEnableBind() {
        return this.enableBind;
    }

    public boolean isMainAccount() {
        return this.isMainAccount;
    }

    public void setEnableBind(boolean enableBind) {
        this.enableBind = enableBind;
    }

    public void setImgResId(long imgResId) {
        this.imgResId = imgResId;
    }

    public void setIsBinded(boolean isBinded) {
        this.isBinded = isBinded;
    }

    public void setIsMainAccount(boolean isMainAccount) {
        this.isMainAccount = isMainAccount;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setType(AccountType type) {
        this.type = type;
    }
}
