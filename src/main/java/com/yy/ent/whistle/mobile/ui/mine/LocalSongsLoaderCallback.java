/*
 * Loads the songs stored on the device through a LocalSongsLoader and fills the local music
 * fragment's list. Unlike the favorite-songs callback, every failure path still calls fillListView
 * with null, so the fragment is handed a result even when nothing was loaded.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.LocalSongsLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class LocalSongsLoaderCallback extends ResultLoaderCallback<List<SongStatus>> {
  final LocalMusicFragment fragment;

  private LocalSongsLoaderCallback(LocalMusicFragment inFragment) {
    fragment = inFragment;
  }

  /**
   * The byte parameter is ignored and only leads to the private constructor.
   */
  LocalSongsLoaderCallback(LocalMusicFragment inFragment, byte ignored) {
    this(inFragment);
  }

  @Override
  public Context getContext() {
    return fragment.getActivity();
  }

  @Override
  public int getDisplayMode() {
    return 1;
  }

  @Override
  public Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id, Bundle args) {

    fragment.showLoading();
    return new LocalSongsLoader(fragment.getActivity());

  }

  @Override
  public void onLoaderReset() {
  }

  @Override
  public void handleError(Loader<LoaderResult<ResultHolder<List<SongStatus>>>> loader,
    CoreError error) {
    super.handleError(loader, error);
    fragment.hideStatus();
    // Errors end the same way as an empty result: fillListView receives null.
    fragment.fillListView(null);
  }

  @Override
  public void handleData(ResultHolder<List<SongStatus>> result) {
    fragment.hideStatus();
    // A null holder, null data or an unsuccessful flag are treated alike: null is passed on and an
    // info line is logged.
    if (result == null || result.getData() == null || !result.isSuccess()) {
      fragment.fillListView(null);
      Logger2.i(LocalSongsLoaderCallback.this, "查询我喜欢的歌单失败");
      return;
    }
    fragment.fillListView(result.getData());
  }
}
