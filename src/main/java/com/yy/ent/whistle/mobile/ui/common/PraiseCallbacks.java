/*
 * Loader callbacks that like or unlike a song. onCreateLoader reads isPraise and song from the
 * args bundle, tells the handler's song action listener that loading began, sends a like event,
 * and builds a PraiseLoader. handleData picks a toast from the method echoed back in the result
 * and from its success flag. handleError and handleData both call onLoadingEnd, so the listener's
 * loading state is closed on both paths. getContext hands the base class the handler's activity.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseLoader;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class PraiseCallbacks extends
        ResultLoaderCallback<PraiseResult> {

    final SingleSongHandler handler;

    PraiseCallbacks(SingleSongHandler singleSongHandler) {
        handler = singleSongHandler;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<PraiseResult>>> onCreateLoader(
            int id, Bundle args) {
        // With no args nothing is started and null is returned in place of a loader.
        PraiseLoader praiseLoader = null;
        if (args != null) {
            if (handler.songActionListener != null) {
                handler.songActionListener.onLoadingStart();
            }
            boolean isPraise = args.getBoolean("isPraise");
            // The song entry must be present, because a missing one leaves playSong null and the
            // next line then throws.
            PlaySong playSong = (PlaySong) args.getSerializable("song");
            SingleSongHandler.sendLikeEvent(handler, playSong.getPlaySongId());

            PraiseArguments arguments = new PraiseArguments();
            arguments.setVo(playSong);
            arguments.setId(playSong.getPlaySongId());
            arguments.setType(100);
            // Method 1 means like and 2 means unlike; handleData maps 1 back to the like toasts
            // and any other value to the revoke toasts.
            if (isPraise) {
                arguments.setMethod(1);
            } else {
                arguments.setMethod(2);
            }

            praiseLoader = new PraiseLoader(handler.activity, true, arguments);
        }
        return praiseLoader;
    }

    @Override
    public final void onLoaderReset() {
        // DO NOTHING
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<PraiseResult>>> loader,
            CoreError error) {
        // The base error handling runs first; only after it is the listener's loading state ended.
        super.handleError(loader, error);
        if (handler.songActionListener != null) {
            handler.songActionListener
                    .onLoadingEnd();
        }
    }

    @Override
    public final void handleData(ResultHolder<PraiseResult> result) {
        if (result != null) {
            int hintResId = 0;
            PraiseResult praiseResult = result.getData();
            // For example, method 1 with success shows like_success, and method 2 with failure
            // shows revoke_like_fail.
            switch (praiseResult.getMethod()) {
                case 1:
                    hintResId = result.isSuccess() ? R.string.like_success
                            : R.string.like_fail;
                    break;
                default:
                    hintResId = result.isSuccess() ? R.string.revoke_like_success
                            : R.string.revoke_like_fail;
                    break;
            }
            ToastUtil.show(handler.activity, hintResId);
            if (handler.songActionListener != null) {
                handler.songActionListener
                        .onLoadingEnd();
            }
        } else {
            // A null holder gets the network message instead of a like or unlike result toast.
            ToastUtil.show(handler.activity, R.string.network_not_capable);
            if (handler.songActionListener != null) {
                handler.songActionListener
                        .onLoadingEnd();
            }
        }
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Context getContext() {
        return handler.activity;
    }
}
