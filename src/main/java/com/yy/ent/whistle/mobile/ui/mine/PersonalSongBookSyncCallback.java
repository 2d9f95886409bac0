/*
 * Loader callback for refreshSongBooks that runs the personal song book sync loader, whose result
 * is a Boolean. The outcome is only logged: a null or unsuccessful holder, or one carrying false,
 * counts as a failure. Loader errors log the same failure message after the base handler. Either
 * way the controller's ActionCallback, if set, then gets onAction, and the list itself is not
 * rebuilt here.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.songbook.loader.PersonalSbkListSyncLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class PersonalSongBookSyncCallback extends ResultLoaderCallback<Boolean> {
    final BaseSongBookListController controller;
    private Context context;

    public PersonalSongBookSyncCallback(BaseSongBookListController outerThis, Context context) {
        this.controller = outerThis;
        this.context = context;
    }

    @Override
    public final void handleData(ResultHolder<Boolean> data) {
        // A null or unsuccessful holder counts as a failure before the Boolean is read, thanks to
        // short-circuiting.
        boolean syncFailure = data == null || !data.isSuccess() || !data.getData().booleanValue();
        if (syncFailure) {
            Logger2.i("我的音乐", "同步数据失败");
        } else {
            Logger2.e("同步数据", "同步数据成功");
        }
        if (this.controller.listener != null) {
            this.controller.listener.onAction();
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(int id, Bundle args) {
        return new PersonalSbkListSyncLoader(this.context);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<Boolean>>> lr, CoreError error) {
        super.handleError(lr, error);
        Logger2.i("我的音乐", "同步数据失败");
        if (this.controller.listener != null) {
            this.controller.listener.onAction();
        }
    }
}
