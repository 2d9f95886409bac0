/*
 * Builds a LocalSongDelLoader for the song paths stored earlier and hands its boolean outcome to
 * the fragment's onDelComplete. setSongPaths has to run before the loader is created because
 * onCreateLoader reads the stored list. onLoaderReset clears the list again, so each deletion
 * needs its own setSongPaths call.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.LocalSongDelLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class LocalSongDeleteCallback extends ResultLoaderCallback<Boolean> {
  final LocalSongsManageFragment fragment;
  private Context context;
  private List<String> bothPaths;

  public LocalSongDeleteCallback(LocalSongsManageFragment fragment, Context context) {
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(int id, Bundle args) {
    // Defaults to keeping files: a null Bundle skips the lookup, and a Bundle without the
    // "deleteFile" key also yields false from getBoolean.
    boolean deleteFile = false;
    if (args != null) {
      deleteFile = args.getBoolean("deleteFile");
    }
    // Passes whatever list setSongPaths last stored, or null after a reset.
    return new LocalSongDelLoader(context, bothPaths, deleteFile);
  }

  @Override
  public final void onLoaderReset() {
    // Dropping the list means a later load started without a new setSongPaths passes null paths to
    // the loader.
    bothPaths = null;
  }

  @Override
  public final void handleData(ResultHolder<Boolean> data) {
    // Only Boolean.TRUE counts as success; a null holder, null data or FALSE all report failure.
    boolean success = (data != null && Boolean.TRUE.equals(data.getData()));
    fragment.onDelComplete(success);
  }

  @Override
  public final Context getContext() {
    return context;
  }

  public final void setSongPaths(List<String> tempSongPaths) {
    this.bothPaths = tempSongPaths;
  }

}
