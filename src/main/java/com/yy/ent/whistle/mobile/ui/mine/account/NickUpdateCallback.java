/*
 * Loader callback that saves a new nickname for the signed-in user. onCreateLoader shows the
 * fragment's progress and builds a UserInfo from the current user id and the bundle's "nick"
 * string, then hands it to UserUpdateInfoLoader. Progress is hidden on error and when data
 * arrives. Only a successful result closes the editor.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.UserUpdateInfoLoader;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class NickUpdateCallback extends ResultLoaderCallback<UserInfo> {
    final AccountNameEditFragment fragment;
    private Context ctx;

    public NickUpdateCallback(AccountNameEditFragment fragment, Context context) {
        this.fragment = fragment;
        this.ctx = context;
    }

    @Override
    public void onLoaderReset() {
    }

    @Override
    public Loader<LoaderResult<ResultHolder<UserInfo>>> onCreateLoader(int id, Bundle bundle) {
        this.fragment.showProgress();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(UserManager.getInstance().getUserId());
        // With a null bundle the request carries only the user id and no nickname.
        if (bundle != null) {
            userInfo.setNickName(bundle.getString("nick"));
        }

        return new UserUpdateInfoLoader(this.ctx, userInfo);
    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<UserInfo>>> loader, CoreError error) {
        // Base error handling runs first, and then the progress indicator is removed.
        super.handleError(loader, error);
        this.fragment.hideProgress();
    }

    @Override
    public void handleData(ResultHolder<UserInfo> result) {
        this.fragment.hideProgress();
        // A null or unsuccessful result keeps the editor open with the entered text still in
        // place.
        if (result != null && result.isSuccess()) {
            this.fragment.goBack();
        }
    }

    @Override
    public Context getContext() {
        return this.ctx;
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }
}
