/*
 * Drives the join request from the group detail screen. onCreateLoader shows a progress dialog and
 * builds a JoinGroupLoader for the fragment's groupId, with a type read from the "value" argument.
 * handleError and handleData both dismiss that dialog, and a successful result refreshes the
 * fragment's drop-down menu. fragment.dropMenu has to exist before a success arrives;
 * GroupInfoCallback creates it when the group info loads.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.group.loader.JoinGroupLoader;
import com.yy.android.yymusic.core.musicgroup.group.model.JoinResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class GroupDetailJoinCallback extends ResultLoaderCallback<JoinResult> {
    final GroupDetailFragment fragment;

    GroupDetailJoinCallback(GroupDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<JoinResult>>> onCreateLoader(int id, Bundle args) {
        fragment.getDialogManager().showProgress(fragment.getActivity().getString(R.string.waiting));
        // Type stays 0 when no arguments are passed; a bundle without "value" also gives 0, since
        // Bundle.getInt returns 0 for a missing key.
        int type = 0;
        if (args != null) {
            type = args.getInt("value");
        }
        return new JoinGroupLoader(fragment.getActivity(), fragment.groupId, type);
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<JoinResult>>> loader,
                                  CoreError error) {
        // The superclass's error handling runs first, then the dialog opened in onCreateLoader is
        // closed, so a failure does not leave the progress dialog on screen.
        super.handleError(loader, error);
        fragment.getDialogManager().dismiss();
    }

    @Override
    public final void handleData(ResultHolder<JoinResult> data) {
        fragment.getDialogManager().dismiss();
        // A failed result only closes the dialog and leaves the menu as it was.
        if (data.isSuccess()) {
            fragment.dropMenu.refreshMenu();

        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

}
