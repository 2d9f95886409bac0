/*
 * Loader callback that fetches the current account bindings for the binding fragment. Creating the
 * loader puts the fragment into its loading state, and both a reset and arriving data clear that
 * state with hideStatus. Non-null data goes to loadBindInfo, which rebuilds the list. Nothing is
 * read from the bundle.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;
import com.yy.android.yymusic.core.auth.loaders.AccountBindInfoLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class AccountBindInfoCallback extends ResultLoaderCallback<AccountBindSetVo> {
    final AccountBindFragment fragment;

    private AccountBindInfoCallback(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    AccountBindInfoCallback(AccountBindFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public Loader<LoaderResult<ResultHolder<AccountBindSetVo>>> onCreateLoader(int id, Bundle bundle) {
        // The loading indicator is shown as a side effect of loader creation, so it appears
        // whenever the loader manager builds a new loader.
        fragment.showLoading();
        return new AccountBindInfoLoader(fragment.getActivity());
    }

    @Override
    public void onLoaderReset() {
        fragment.hideStatus();
    }

    @Override
    public void handleData(ResultHolder<AccountBindSetVo> result) {
        fragment.hideStatus();
        // With null data the status is still hidden, but the existing list stays as it was.
        if (result.getData() != null) {
            fragment.loadBindInfo(result.getData());
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }
}
