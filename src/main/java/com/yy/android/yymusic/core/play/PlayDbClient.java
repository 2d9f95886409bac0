/*
 * Callback contract for the play database queries, delivering the last played songs or the stored
 * play list info, each with a CoreError; the constants hold the method names for notification by
 * name.
 */
package com.yy.android.yymusic.core.play;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;

public interface PlayDbClient extends CoreClient
{

	String METHOD_ONQUERYLASTPLAYSONGS = "onQueryLastPlaySongs";
	String METHOD_ONQUERYPLAYLISTINFO = "onQueryPlayListInfo";

	public void onQueryLastPlaySongs(List<PlaySong> songs, CoreError error);

	public void onQueryPlayListInfo(PlayListInfo playlist, CoreError error);
}
