/*
 * Contract for a source that produces a playlist's songs; load may throw CoreException.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;

public interface SongListSource {

    public abstract List<PlaySong> load() throws CoreException;

}
