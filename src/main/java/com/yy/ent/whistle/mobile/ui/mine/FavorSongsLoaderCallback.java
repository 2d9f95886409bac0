/*
 * Loads the favorite-songs list for a fragment through a FavoriteSongsLoader and feeds the result
 * into its list view. Creating the loader shows the fragment's loading status, and both the data
 * path and the error path hide it again once a result or failure arrives.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.favor.FavoriteSongsLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class FavorSongsLoaderCallback extends ResultLoaderCallback<List<SongStatus>> {
  final FavorMusicFragment fragment;

  private FavorSongsLoaderCallback(FavorMusicFragment inFragment) {
    fragment = inFragment;
  }

  /**
   * The byte argument is unused; it only gives package code a way to reach the private
   * constructor.
   */
  FavorSongsLoaderCallback(FavorMusicFragment inFragment, byte ignored) {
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
    // Loading status is shown here, before the loader exists, and is hidden in handleData or
    // handleError.
    fragment.showLoading();
    return new FavoriteSongsLoader(fragment.getActivity());
  }

  @Override
  public void onLoaderReset() {
  }

  @Override
  public void handleError(Loader<LoaderResult<ResultHolder<List<SongStatus>>>> loader,
    CoreError error) {
    super.handleError(loader, error);
    fragment.hideStatus();
  }

  @Override
  public void handleData(ResultHolder<List<SongStatus>> result) {
    fragment.hideStatus();
    // A null or unsuccessful result leaves the list as it was; only a successful result refills
    // it.
    if (result != null && result.isSuccess()) {
      List<SongStatus> list = result.getData();
      fragment.fillListView(list);
    }
  }

}
