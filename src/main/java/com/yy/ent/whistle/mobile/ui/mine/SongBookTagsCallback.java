/*
 * Saves a song book's chosen tags through an SbkTagsUpdateLoader on behalf of the tag chooser. The
 * song book id and tag ids travel in the loader Bundle. A progress bar is shown when the loader is
 * created and hidden on reset, on error and on data. A network-error toast reports failures, and a
 * successful update closes the chooser.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.songbook.loader.SbkTagsUpdateLoader;
import com.yy.android.yymusic.core.songbook.result.SongbookUpdateResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookTagsCallback extends ResultLoaderCallback<SongbookUpdateResult> {
  final ChooseTagsFragment tagsFragment;

  private SongBookTagsCallback(ChooseTagsFragment inTagsFragment) {
    tagsFragment = inTagsFragment;
  }

  /**
   * The byte argument is unused and only leads to the private constructor.
   */
  SongBookTagsCallback(ChooseTagsFragment inTagsFragment, byte ignored) {
    this(inTagsFragment);
  }

  @Override
  public int getDisplayMode() {
    return 1;
  }

  @Override
  public Context getContext() {
    return tagsFragment.getActivity();
  }

  @Override
  public Loader<LoaderResult<ResultHolder<SongbookUpdateResult>>> onCreateLoader(int id, Bundle args) {
    String songBookId = null;
    String tagIds = null;
    tagsFragment.progressBar.setVisibility(View.VISIBLE);
    // With no arguments, both ids stay null and are passed to the loader as null.
    if (args != null) {
      songBookId = args.getString("songBookId");
      tagIds = args.getString("tagIds");
    }
    return new SbkTagsUpdateLoader(tagsFragment.getActivity(), songBookId, tagIds);
  }

  @Override
  public void onLoaderReset() {
    tagsFragment.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void handleError(Loader<LoaderResult<ResultHolder<SongbookUpdateResult>>> loader, CoreError error) {
    super.handleError(loader, error);
    tagsFragment.progressBar.setVisibility(View.GONE);
    ToastUtil.show(tagsFragment.getActivity(), R.string.radio_network_error);
  }

  @Override
  public void handleData(ResultHolder<SongbookUpdateResult> data) {
    tagsFragment.progressBar.setVisibility(View.GONE);
    boolean success = false;
    if (data != null && data.isSuccess()) {
      success = true;
    }
    // A null or unsuccessful result only hides the progress bar and keeps the chooser open.
    if (success) {
      if (data.isSuccess()) {
        tagsFragment.goBack();
      }
    }
  }

}
