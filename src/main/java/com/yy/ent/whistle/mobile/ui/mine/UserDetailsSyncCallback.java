/*
 * Runs a UserDetailsSyncLoader with the context given at construction. Whether the sync succeeds,
 * fails or errors, it finishes by calling the fragment's onLoadDataListener. A missing or
 * unsuccessful result is logged at info level and otherwise handled like a success.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.UserDetailsSyncLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class UserDetailsSyncCallback extends ResultLoaderCallback<UserInfo> {

    final MyMusicFragment fragment;
    private Context context;

    public UserDetailsSyncCallback(MyMusicFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<UserInfo>>> onCreateLoader(int id,
                                                                             Bundle args) {
        return new UserDetailsSyncLoader(context);
    }

    @Override
    public final void onLoaderReset() {
        // Empty
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<UserInfo>>> loader,
                                  CoreError error) {
        // The base error handling runs first, so the listener also fires on the error path.
        super.handleError(loader, error);
        fragment.onLoadDataListener.onAction();
    }

    @Override
    public final void handleData(ResultHolder<UserInfo> result) {
        if (result == null || !result.isSuccess()) {
            Logger2.i("我的音乐", "同步个人信息失败");
        }
        // This call sits outside the if, so the listener fires on every delivered result.
        fragment.onLoadDataListener.onAction();
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
