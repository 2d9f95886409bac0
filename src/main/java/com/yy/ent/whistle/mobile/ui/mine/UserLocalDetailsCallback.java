/*
 * Loads the local user state for one uid through UserLocalDetailsLoader. On success, it installs
 * that state as the provider of the fragment's user header and redraws the list. Every outcome
 * (success, failure or loader error) ends with a call to the fragment's onLoadDataListener. The
 * listener therefore fires once per delivered result or error.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.auth.loaders.UserLocalDetailsLoader;
import com.yy.android.yymusic.core.auth.state.LocalUserState;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class UserLocalDetailsCallback extends ResultLoaderCallback<LocalUserState> {

    final MyMusicFragment fragment;
    private Context context;
    private String uid;

    public UserLocalDetailsCallback(MyMusicFragment fragment, Context context, String songId) {
        this.fragment = fragment;
        this.context = context;
        // The constructor parameter named songId is stored as the uid that the loader receives.
        this.uid = songId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<LocalUserState>>> onCreateLoader(
            int id, Bundle args) {
        return new UserLocalDetailsLoader(context, uid);
    }

    @Override
    public final void onLoaderReset() {
        // Empty
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<LocalUserState>>> loader,
                                  CoreError error) {
        super.handleError(loader, error);
        fragment.onLoadDataListener.onAction();
    }

    @Override
    public final void handleData(ResultHolder<LocalUserState> result) {
        if (result != null && result.isSuccess()) {
            fragment.userHeaderItem.setProvider(result.getData());
            // The redraw is needed for the header to show the new provider.
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.onLoadDataListener.onAction();
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
