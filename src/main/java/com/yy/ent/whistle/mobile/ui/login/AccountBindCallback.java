/*
 * Drives the loader that binds a phone number to the account for RegisterFragment. onCreateLoader
 * shows progress and starts an AccountBindLoader from the serialized request, and handleData or
 * handleError hide that progress again. A successful result is broadcast to AccountBindPhoneClient
 * listeners, and the fragment finishes after every delivered result.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.util.InputMethodUtils;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.AccountBindLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.ui.mine.account.AccountBindPhoneClient;

/**
 * <b>功能描述：</b>账号绑定手机号接口<br>
 */
final class AccountBindCallback extends ResultLoaderCallback<AccountBindSetVo> {

	/**
	 * Fragment that owns the progress indicator, supplies the activity used as context, and is
	 * finished once data arrives.
	 */
	final RegisterFragment fragment;

	AccountBindCallback(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Loader<LoaderResult<ResultHolder<AccountBindSetVo>>> onCreateLoader(
			int id, Bundle args) {
		Loader<LoaderResult<ResultHolder<AccountBindSetVo>>> ret = null;
		// With no arguments no loader is built and null is returned, so no progress is shown and
		// the keyboard stays open.
		if (args != null) {
			this.fragment.showProgress();
			InputMethodUtils.hideSoftInput(this.fragment.getActivity());
			// The bundle must hold an AccountBindRequest under the key "request"; a value of
			// another type fails this cast.
			AccountBindRequest request = (AccountBindRequest) args
					.getSerializable("request");

			ret = new AccountBindLoader(this.fragment.getActivity(), request);
		}
		return ret;
	}

	@Override
	public final void onLoaderReset() {
		this.fragment.hideProgress();
	}
	

	@Override
	public final void handleError(
			Loader<LoaderResult<ResultHolder<AccountBindSetVo>>> loader,
			CoreError coreError) {
		// The base handling runs first, then the progress started in onCreateLoader is hidden.
		super.handleError(loader, coreError);
		this.fragment.hideProgress();
	}

	@Override
	public final void handleData(ResultHolder<AccountBindSetVo> result) {
		// Progress is hidden before the toast and the finish, whatever the result.
		this.fragment.hideProgress();
		if (result != null && result.isSuccess()) {
			// Only a successful result is reported and notifies AccountBindPhoneClient listeners
			// with the bound data; the fragment finishes either way.
			ToastUtil.show(this.fragment.getActivity(), R.string.register_bind_success);
			EventBus.notifyClients(AccountBindPhoneClient.class, "onBindPhoneFinish",
					result.getData());
		}
		this.fragment.doFinish();

	}

	@Override
	public final Context getContext() {
		return this.fragment.getActivity();
	}

	@Override
	public final int getDisplayMode() {
		return 1;
	}

}
