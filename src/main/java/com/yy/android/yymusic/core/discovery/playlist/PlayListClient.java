/*
 * Callback contract for delivering a segment of songbook list results, with the callback's method
 * name also kept as a string constant.
 */
package com.yy.android.yymusic.core.discovery.playlist;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.discover.SongbookSegmentResult;

/**
 * @description: 歌单页面相关方法
 */
public interface PlayListClient extends CoreClient {

	//---------------method----------
	//获取歌单列表
	public static final String METHOD_ONGETPLAYLIST = "onGetPlayList";
	void onGetPlayList(SongbookSegmentResult playList);
	
}
