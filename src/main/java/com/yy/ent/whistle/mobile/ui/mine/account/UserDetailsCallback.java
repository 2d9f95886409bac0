/*
 * Loader callback that reads the stored details of the signed-in user for the account screen. The
 * loader is keyed by the user id current when it is created. On error or when data arrives, the
 * fragment's status view is hidden, and the user info from a successful result is passed to
 * loadUserDetails. The callback only hides the status view; it never shows one.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.UserLocalDetailsLoader;
import com.yy.android.yymusic.core.auth.state.LocalUserState;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class UserDetailsCallback extends ResultLoaderCallback<LocalUserState> {
    final AccountFragment fragment;
    private Context ctx;

    public UserDetailsCallback(AccountFragment fragment, Context context) {
        this.fragment = fragment;
        this.ctx = context;
    }

    @Override
    public void onLoaderReset() {
    }

    @Override
    public Loader<LoaderResult<ResultHolder<LocalUserState>>> onCreateLoader(int id, Bundle bundle) {
        // The user id is captured here, so a change of signed-in user takes effect only with a
        // newly created loader.
        return new UserLocalDetailsLoader(this.ctx, UserManager.getInstance().getUserId());
    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<LocalUserState>>> loader, CoreError error) {
        super.handleError(loader, error);
        this.fragment.hideStatus();
    }

    @Override
    public void handleData(ResultHolder<LocalUserState> result) {
        this.fragment.hideStatus();
        // Success is taken to mean getData() is non-null; an unsuccessful or null result leaves
        // the screen's details unchanged.
        if (result != null && result.isSuccess()) {
            this.fragment.loadUserDetails(result.getData().getUserInfo());
        }
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }
}
