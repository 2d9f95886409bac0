/*
 * Artist data access used by the singer loaders: one asynchronous call that answers through
 * SingerClient, and two synchronous calls that return their result or throw CoreException.
 */
package com.yy.android.yymusic.core.singer;

import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.artist.ArtistSongResult;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistAlbumSegmentVo;
import com.yy.android.yymusic.core.CoreException;

public interface SingerService extends CoreComponent {

    String requestSingerInfo(String artistId) throws CoreException;

    ArtistSongResult getArtistSongs(String artistId) throws CoreException;

    ArtistAlbumSegmentVo getArtistAlbums(String artistId) throws CoreException;
}
