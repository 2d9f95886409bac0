/*
 * Drives the glory details load. Creating the loader shows the fragment's loading state and builds
 * a GloryDetailsLoader for the fragment's gloryId. A successful result goes to loadPageData. An
 * unsuccessful result or a reported error hides the status and shows the failure state.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.channel.loader.GloryDetailsLoader;
import com.yy.android.yymusic.core.channel.model.ChannelUserDetails;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class GloryLoaderCallback extends ResultLoaderCallback<ChannelUserDetails> {

    final GloryDetailsFragment fragment;

    GloryLoaderCallback(final GloryDetailsFragment frag) {
        fragment = frag;
    }

    @Override
    public Loader<LoaderResult<ResultHolder<ChannelUserDetails>>> onCreateLoader(
            final int id, final Bundle args) {
        // Runs whenever the loader is created or restarted, so each fresh load first blanks the
        // list and collapses the status row.
        fragment.showLoading();
        return new GloryDetailsLoader(fragment.getActivity().getApplicationContext(),
                fragment.gloryId);
    }

    @Override
    public void handleData(final ResultHolder<ChannelUserDetails> data) {
        // The status is hidden in both branches, before the data or the failure is shown.
        fragment.hideStatus();
        if (data.isSuccess()) {
            // A success can still carry null data, and loadPageData turns that into the no-data
            // state.
            fragment.loadPageData(data.getData());
        } else {
            fragment.showLoadFail();
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public void onLoaderReset() {
    }

    @Override
    public void handleError(
            final Loader<LoaderResult<ResultHolder<ChannelUserDetails>>> loader,
            final CoreError error) {
        // After the base handling, the error gets the same failure display as an unsuccessful
        // result.
        super.handleError(loader, error);
        fragment.hideStatus();
        fragment.showLoadFail();
    }

}
