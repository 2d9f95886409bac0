/*
 * Connects the song book loader to SongBookFragment. onCreateLoader builds a SongBookLoader from
 * the tagId and pageIndex in its arguments, handleData passes a non-null result to
 * fragment.loadData, and onLoaderReset empties the fragment's list. The fragment must have run
 * initView before any loader starts, because these methods use its mListAdapter.
 */
package com.yy.ent.whistle.mobile.ui.discovery.playlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.discovery.soogbook.SongBookLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookLoaderCallback extends ResultLoaderCallback<SongBookSegmentVo> {
    final SongBookFragment fragment;

    private SongBookLoaderCallback(final SongBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte parameter is ignored; this constructor only delegates to the private one.
     */
    SongBookLoaderCallback(final SongBookFragment fragment, final byte b) {
        this(fragment);
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookSegmentVo>>> onCreateLoader(int id, Bundle args) {
        // The loading indicator shows only while the list is empty, so loading a further page
        // keeps the existing rows visible.
        if (this.fragment.mListAdapter.isEmpty()) {
            this.fragment.showLoading();
        }
        String tagId = null;
        // Without arguments the loader gets a null tag id and page -1.
        int pageIndex = -1;
        if (args != null) {
            tagId = args.getString("tagId");
            pageIndex = args.getInt("pageIndex");
        }
        return new SongBookLoader(this.fragment.getActivity(), tagId, pageIndex);
    }

    @Override
    public final void onLoaderReset() {
        this.fragment.hideStatus();
        this.fragment.mListAdapter.clearItems();
        this.fragment.mListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void handleData(ResultHolder<SongBookSegmentVo> resultHolder) {
        this.fragment.hideStatus();
        if (resultHolder != null && resultHolder.getData() != null) {
            this.fragment.loadData(resultHolder.getData());
        }
    }
}
