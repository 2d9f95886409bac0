/*
 * Groups one user's bound accounts (the local account, a Sina Weibo account and a QQ account) as a
 * serializable value object with plain getters and setters.
 */
package com.yy.android.bass.loginsdk.entity;

import com.yy.android.bass.loginsdk.entity.bind.ErdAccount;
import com.yy.android.bass.loginsdk.entity.bind.QQAccount;
import com.yy.android.bass.loginsdk.entity.bind.WeiboAccount;

import java.io.Serializable;

/**
 *账户绑定集合Vo
 * 
 */
public class AccountBindSetVo implements Serializable {

	/**
	 * 本端账户信息
	 */
	 private ErdAccount erdAccount;
	/**
	 * 新浪微博账户信息
	 */
	 private WeiboAccount weiboAccount;
	/**
	 * QQ账户信息
	 */
	 private QQAccount qqAccount;
	 
	 
	/**
	 * Each getter returns null until its matching setter is called, so callers must handle an
	 * empty slot for any account.
	 */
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
