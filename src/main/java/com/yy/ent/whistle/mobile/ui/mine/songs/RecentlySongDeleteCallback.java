/*
 * Creates a RecentlySongDelLoader for the paths stored by setSongPaths and reports its boolean
 * outcome to the fragment's onDelComplete. The paths must be set before the loader is created, and
 * onLoaderReset clears them.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.RecentlySongDelLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class RecentlySongDeleteCallback extends ResultLoaderCallback<Boolean> {
  final RecentlySongManageFragment fragment;
  private Context context;
  private List<String> songPaths;

  public RecentlySongDeleteCallback(RecentlySongManageFragment fragment, Context context) {
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(int id, Bundle args) {
    // The Bundle is ignored, so all input comes from the stored path list, which is null unless
    // setSongPaths ran after the last reset.
    return new RecentlySongDelLoader(context, songPaths);
  }

  @Override
  public final void onLoaderReset() {
    // Forces the next load to use freshly set paths.
    songPaths = null;
  }

  @Override
  public final void handleData(ResultHolder<Boolean> data) {
    // A null holder, null data or FALSE all map to failure; only Boolean.TRUE is success.
    boolean success = (data != null && Boolean.TRUE.equals(data.getData()));
    fragment.onDelComplete(success);
  }

  @Override
  public final Context getContext() {
    return context;
  }

  public final void setSongPaths(List<String> tempSongPaths) {
    this.songPaths = tempSongPaths;
  }

}
