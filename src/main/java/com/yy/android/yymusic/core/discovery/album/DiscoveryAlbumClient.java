/*
 * Callback contract for delivering a segment of album list results, with the callback's method
 * name also kept as a string constant.
 */
package com.yy.android.yymusic.core.discovery.album;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.discover.AlbumSegmentResult;

/**
 * @description: 专辑页面相关方法
 */
public interface DiscoveryAlbumClient extends CoreClient {

	//---------------method----------
	//获取专辑列表
	public static final String METHOD_ONGETALBUMLIST = "onGetAlbumList";
	void onGetAlbumList(AlbumSegmentResult albumList);


}
