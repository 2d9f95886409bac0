/*
 * Supplies a LivingListCountLoader built from the owning MyMusicLoaderManager's context. After a
 * successful load with data, it reports the count to the manager's listener through
 * onSongBookChanged. Nothing is notified when the result is null, unsuccessful or without data, or
 * when the manager has no listener.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.LivingListCountLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

    final class LivingListCountCallback extends ResultLoaderCallback<SongBookDeleteResult> {

        final MyMusicLoaderManager manager;

        private LivingListCountCallback(MyMusicLoaderManager manager) {
            this.manager = manager;
        }

        /**
         * The byte argument is ignored; it only forwards to the private constructor.
         */
        LivingListCountCallback(MyMusicLoaderManager manager, byte unused) {
            this(manager);
        }

        @Override
        public final Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(
                int id, Bundle args) {
            return new LivingListCountLoader(manager.context);
        }

        @Override
        public final void onLoaderReset() {
            // Empty
        }

        @Override
        public final Context getContext() {
            return manager.context;
        }

        @Override
        public final void handleData(ResultHolder<SongBookDeleteResult> result) {
            if (result != null && result.isSuccess() && manager.listener != null && result.getData() != null) {
                // The boxed count is unboxed with a null fallback, so a missing count is reported
                // as 0 rather than throwing.
                int count = result.getData().getCount() == null ? 0 : result.getData().getCount().intValue();
                manager.listener.onSongBookChanged(count);
            }
        }
    }
