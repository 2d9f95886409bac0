/*
 * Loader callback that sends an account bind request and refreshes the binding fragment with the
 * result. The request comes from the loader bundle under "bind_request", and the fragment's
 * progress dialog is dismissed on reset, on error and when data arrives; this class only ever
 * dismisses it. When the result carries non-null data, the fragment rebuilds its bind list and a
 * bind-success toast is shown.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.entity.AccountBindRequest;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.AccountBindLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.R;

final class AccountBindCallback extends ResultLoaderCallback<AccountBindSetVo> {
    final AccountBindFragment fragment;

    private AccountBindCallback(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    AccountBindCallback(AccountBindFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public Loader<LoaderResult<ResultHolder<AccountBindSetVo>>> onCreateLoader(int id, Bundle bundle) {
        // The bundle must be non-null, because getSerializable is called on it directly; the
        // stored value must be an AccountBindRequest, or the cast throws.
        AccountBindRequest request = (AccountBindRequest) bundle.getSerializable("bind_request");
        return new AccountBindLoader(fragment.getActivity(), request);
    }

    @Override
    public void onLoaderReset() {
        fragment.progressDialog.dismissDialog();
    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<AccountBindSetVo>>> loader, CoreError error) {
        // Base error handling runs first, and then the dialog is dismissed so that it does not
        // stay on screen after a failed bind.
        super.handleError(loader, error);
        fragment.progressDialog.dismissDialog();
    }

    @Override
    public void handleData(ResultHolder<AccountBindSetVo> result) {
        fragment.progressDialog.dismissDialog();
        // Null data leaves the list unchanged and shows no toast, so such a result is silent; the
        // dialog has already been dismissed in either case.
        if (result.getData() != null) {
            fragment.loadBindInfo(result.getData());
            ToastUtil.show(fragment.getActivity(), R.string.home_toast_bind_success);
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }
}
