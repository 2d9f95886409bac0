/*
 * Loader callback that fetches the songs already in SongsListFragment's target song book. On
 * success it stores them in songsExist and then calls triggerReloadSongsState.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookSongsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SongBookTargetCallback extends ResultLoaderCallback<List<SongBookSongsInfo>>
{
  final SongsListFragment fragment;

  private SongBookTargetCallback(SongsListFragment fragment)
  {
    this.fragment = fragment;
  }

  SongBookTargetCallback(SongsListFragment fragment, byte ignored)
  {
    this(fragment);
  }

  @Override
  public final Loader<LoaderResult<ResultHolder<List<SongBookSongsInfo>>>> onCreateLoader(int id, Bundle args)
  {
    // A null targetSongBookId yields no loader. This loader call leaves out the isPublic flag that
    // SongBookSongsCallback passes.
    if (this.fragment.targetSongBookId != null)
      return new SongBookSongsLoader(this.fragment.getActivity(), this.fragment.targetSongBookId);
    return null;
  }

  @Override
  public final void onLoaderReset()
  {
  }

  @Override
  public final void handleData(ResultHolder<List<SongBookSongsInfo>> result)
  {
    // The holder must be non-null here, and a failed result leaves songsExist unchanged.
    // songsExist is assigned before the reload is triggered, so the reload sees the new list.
    if (result.isSuccess())
    {
      this.fragment.songsExist = result.getData();
      this.fragment.triggerReloadSongsState();
    }
  }

  @Override
  public final Context getContext()
  {
    return this.fragment.getActivity();
  }
}
