/*
 * Receives bind and unbind requests, keyed by account type, from account binding rows.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

public abstract interface AccountBindListener {
	public abstract void onBindClick(AccountType type);

	public abstract void onUnbindClick(AccountType type);
}
