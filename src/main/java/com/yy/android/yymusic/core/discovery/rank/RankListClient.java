/*
 * Callback contract for delivering a segment of leaderboard results, with the callback's method
 * name also kept as a string constant.
 */
package com.yy.android.yymusic.core.discovery.rank;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.discover.LeaderboardSegmentResult;

/**
 * @description: 排行榜页面相关方法
 */
public interface RankListClient extends CoreClient {

	//---------------method----------
	//获取排行榜列表
	public static final String METHOD_ONGETRANKLIST = "onGetRankList";
	void onGetRankList(LeaderboardSegmentResult rankList);

}
