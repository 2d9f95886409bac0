/*
 * Sends a like or unlike for one song of a public song book. The caller supplies a bundle with
 * "isPraise" and a serializable PlaySong under "song". onCreateLoader reports a LikeEvent
 * statistic for likes only, then builds a PraiseLoader with type 100 and method 1 for a like or 2
 * for an unlike. Results and errors are only logged, so the fragment is not updated here.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseLoader;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.HashMap;
import java.util.Map;

final class SongBookPraiseCallback extends ResultLoaderCallback<PraiseResult> {
    final PublicSongBookFragment fragment;
    
    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<PraiseResult>>>
            onCreateLoader(final int id, final Bundle to) {
        PraiseLoader praiseLoader = null;

        // A null bundle creates no loader. The "song" entry must be present, because its play song
        // id is read without a check.
        if (to != null) {
            boolean isPraise = to.getBoolean("isPraise");
            PlaySong song = (PlaySong) to.getSerializable("song");
            // 在这里做个上报
            if (isPraise) {
                // Only likes are reported, with the song's play song id under "id".
                Map<String, String> extraMap = new HashMap<String, String>(1);
                extraMap.put("id", song.getPlaySongId());
                CoreManager.getCore(StatisticsApi.class).reportEventWithParams(
                    UserManager.getInstance().getUid(), "LikeEvent", "PublicSbkSong", extraMap);
            }

            PraiseArguments arguments = new PraiseArguments();
            arguments.setVo(song);
            arguments.setId(song.getPlaySongId());
            arguments.setType(100);
            // The same song object and id are sent either way; only the method differs.
            if (isPraise) {
                arguments.setMethod(1);
            } else {
                arguments.setMethod(2);
            }
            praiseLoader = new PraiseLoader(fragment.getActivity(), true, arguments);
        }
        return praiseLoader;
    }

    @Override
    public final void onLoaderReset() {
    }


    @Override
    public final void handleError(
        final Loader<LoaderResult<ResultHolder<PraiseResult>>> loader, 
        final CoreError error) {
        super.handleError(loader, error);
        // After the base class handles the error, the failure is only logged and fragment state is
        // left as it was.
        Logger2.warn(this, "这里成功失败不处理");
    }

    @Override
    public final void handleData(final ResultHolder<PraiseResult> response) {
        Logger2.warn(this, "这里成功失败不处理");
    }
    
    private SongBookPraiseCallback(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Package-visible constructor; the byte argument is ignored and construction goes through the
     * private constructor.
     */
    SongBookPraiseCallback(PublicSongBookFragment fragment, byte unused) {
        this(fragment);
    }

}
