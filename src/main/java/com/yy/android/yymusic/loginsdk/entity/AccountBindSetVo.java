/*
 * Serializable container holding at most one bound account per platform: Weibo, QQ and ErdAccount.
 * Each is read and replaced through its own getter and setter.
 */
package com.yy.android.yymusic.loginsdk.entity;

import com.yy.android.yymusic.loginsdk.entity.bind.ErdAccount;
import com.yy.android.yymusic.loginsdk.entity.bind.QQAccount;
import com.yy.android.yymusic.loginsdk.entity.bind.WeiboAccount;

import java.io.Serializable;

public class AccountBindSetVo implements Serializable{
	private WeiboAccount weiboAccount;
	
	private QQAccount qqAccount;
	
	private ErdAccount erdAccount;
	
	/**
	 * Leaves all three slots null, so callers must null-check the getter for any platform that was
	 * never set.
	 */
	public AccountBindSetVo(){
		
	}

	public ErdAccount getErdAccount() {
		return erdAccount;
	}

	public QQAccount getQqAccount() {
		return qqAccount;
	}

	public WeiboAccount getWeiboAccount() {
		return weiboAccount;
	}

	public void setErdAccount(ErdAccount erdAccount) {
		this.erdAccount = erdAccount;
	}

	public void setQqAccount(QQAccount qqAccount) {
		this.qqAccount = qqAccount;
	}

	public void setWeiboAccount(WeiboAccount weiboAccount) {
		this.weiboAccount = weiboAccount;
	}
}
