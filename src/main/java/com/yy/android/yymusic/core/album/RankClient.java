/*
 * Declares the callback that receives leaderboard results, tagged by a request id; GET_RANK_SONGS
 * equals its method name.
 */
package com.yy.android.yymusic.core.album;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.LeaderboardResult;

public interface RankClient extends CoreClient{
	public final static String GET_RANK_SONGS = "onGetRankDetails";
	public void onGetRankDetails(String requestId, LeaderboardResult lr);
}
