/*
 * Saves a new title for the sign-on list through a loader and, if asked, signs on once the title
 * is stored. The title and the sign-on flag arrive in the loader arguments and are kept in fields
 * until the result comes back. A good result renames the song book of the fragment's category item
 * and refreshes the list, and every outcome hides the progress bar.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.listen.SignOnListTitleSetLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SignOnListTitleCallback extends ResultLoaderCallback<Boolean> {
    final SignOnListFragment signOnListFragment;
    
    /**
     * The title sent to the loader is kept here so that handleData applies the same text once the
     * save succeeds.
     */
    private String pendingTitle;
    
    private boolean needSignOn;
    
    SignOnListTitleCallback(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }

    SignOnListTitleCallback(final SignOnListFragment signOnListFragment, final byte unused) {
        this(signOnListFragment);
    }
    
    @Override
    public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(final int id, final Bundle args) {
        signOnListFragment.showProgressBar();
        // With null arguments both fields keep the values of the previous call, so the loader
        // resends the last title.
        if (args != null) {
            pendingTitle = args.getString("title");
            needSignOn = args.getBoolean("needSignOn");
        }
        return new SignOnListTitleSetLoader(signOnListFragment.getActivity(), pendingTitle);
    }

    @Override
    public final void onLoaderReset() {}

    @Override
    public final void handleError(final Loader<LoaderResult<ResultHolder<Boolean>>> loader, final CoreError coreErr) {
        super.handleError(loader, coreErr);
        signOnListFragment.hideProgressBar();
    }

    @Override
    public final void handleData(final ResultHolder<Boolean> result) {
        if (result == null || result.getData() == null || !result.isSuccess()) {
            signOnListFragment.toast(R.string.topic_toast_sign_on_failed);
        } else {
            signOnListFragment.signOnListCategoryItem.getSongBook().setSongBookName(pendingTitle);
            signOnListFragment.adapter.notifyDataSetChanged();
            // Sign-on runs only after a successful rename. A failed rename shows a toast and never
            // signs on.
            if (needSignOn) {
                signOnListFragment.signOn();
            }
        }
        signOnListFragment.hideProgressBar();
    }

    @Override
    public final Context getContext() {
        return signOnListFragment.getActivity();
    }
    
    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
