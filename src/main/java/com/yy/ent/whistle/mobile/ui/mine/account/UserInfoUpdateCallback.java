/*
 * Loader callback that uploads profile changes, an avatar path and a nickname, for the signed-in
 * user from the account screen. onCreateLoader shows progress and builds a UserInfo from the
 * current user id and the bundle's "localPath" and "nick" values. Reset, error and arriving data
 * all hide that progress. A successful result is fed back into loadUserDetails so the screen shows
 * the saved profile.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.UserUpdateInfoLoader;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;
import com.yy.ent.whistle.mobile.R;

final class UserInfoUpdateCallback extends ResultLoaderCallback<UserInfo> {
    final AccountFragment fragment;
    private Context ctx;

    public UserInfoUpdateCallback(AccountFragment fragment, Context context) {
        this.fragment = fragment;
        this.ctx = context;
    }


    @Override
    public Loader<LoaderResult<ResultHolder<UserInfo>>> onCreateLoader(int id, Bundle bundle) {
        this.fragment.showProgress();
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(UserManager.getInstance().getUserId());
        // Both keys are read whenever a bundle is present, and a missing key yields null, so a
        // bundle holding only "localPath" sends a null nickname.
        if (bundle != null) {
            String path = bundle.getString("localPath");
            String nick = bundle.getString("nick");
            userInfo.setAvatar(path);
            userInfo.setNickName(nick);
        }
        return new UserUpdateInfoLoader(this.ctx, userInfo);
    }

    @Override
    public void onLoaderReset() {
        this.fragment.hideProgress();
    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<UserInfo>>> loader, CoreError error) {
        // Base error handling is not called here; this avatar-upload-failure toast is the only
        // feedback on error.
        ToastUtil.show(this.ctx, R.string.home_toast_avatar_upload_fail);
        this.fragment.hideProgress();
    }

    @Override
    public void handleData(ResultHolder<UserInfo> result) {
        this.fragment.hideProgress();
        // Only a non-null, successful result updates the screen; on failure the previous details
        // stay shown.
        if (result != null && result.isSuccess()) {
            this.fragment.loadUserDetails(result.getData());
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
