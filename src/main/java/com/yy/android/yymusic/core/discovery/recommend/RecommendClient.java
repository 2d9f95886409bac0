/*
 * Callback contract for delivering a segment of index results for the recommend page, with the
 * callback's method name also kept as a string constant.
 */
package com.yy.android.yymusic.core.discovery.recommend;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.discover.IndexSegmentResult;

/**
 * @description: 推荐页面相关方法
 */
public interface RecommendClient extends CoreClient {

	//---------------method----------
	//获取推荐列表
	public static final String METHOD_ONGETRECOMMENDLIST = "onGetRecommendList";
	void onGetRecommendList(IndexSegmentResult recommendList);


}
