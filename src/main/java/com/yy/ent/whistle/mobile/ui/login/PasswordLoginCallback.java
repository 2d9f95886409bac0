/*
 * Runs a password login through PasswordAuthLoader for RegisterFragment and reports the outcome to
 * the fragment's doActionAfterLogin, together with the account that was tried. The account and
 * password read in onCreateLoader are kept in fields so the result handlers can pass the account
 * on. Progress shown at the start is hidden after each outcome.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.PasswordAuthLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * 账号登录callback<br>
 */
final class PasswordLoginCallback extends ResultLoaderCallback<UserInfo> {

	final RegisterFragment fragment;
	
	private Context context;
	
	/**
	 * Kept from the last onCreateLoader call whose bundle was not null; stays null until then.
	 */
	private String account = null;
	
	private String password = null;
	
	/**
	 * 构造方法
	 */
	public PasswordLoginCallback(RegisterFragment fragment, 
			Context context) {
		this.fragment = fragment;
		this.context = context;
	}
	
	@Override
	public final Loader<LoaderResult<ResultHolder<UserInfo>>> onCreateLoader(
			int id, Bundle args) {
		// Progress is shown and a loader is built even for a null bundle, in which case the stored
		// or null account and password are used.
		this.fragment.showProgress();
		if (args != null) {
			this.account = args.getString("account");
			this.password = args.getString("pwd");
		}
		return new PasswordAuthLoader(this.context, this.account, this.password);
	}

	@Override
	public final void onLoaderReset() {
		this.fragment.hideProgress();
	}

	@Override
	public final void handleError(
			Loader<LoaderResult<ResultHolder<UserInfo>>> loader, CoreError coreError) {
		super.handleError(loader, coreError);
		// An error reports a failed login for the same account, then progress is hidden.
		this.fragment.doActionAfterLogin(false, this.account);
		this.fragment.hideProgress();
	}

	@Override
	public final void handleData(ResultHolder<UserInfo> result) {
		if (result != null && result.isSuccess()) {
			this.fragment.doActionAfterLogin(true, this.account);
		} else {
			this.fragment.doActionAfterLogin(false, this.account);
		}
		this.fragment.hideProgress();
	}

	@Override
	public final Context getContext() {
		return this.context;
	}

	@Override
	public final int getDisplayMode() {
		return 1;
	}

}
