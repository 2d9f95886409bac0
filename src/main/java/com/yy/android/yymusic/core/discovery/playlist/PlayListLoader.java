/*
 * Loads one page of songbook list data for a tag through an asynchronous HTTP request. loadData
 * first checks login state and its arguments. getPlayList then builds the query from tagId and the
 * page number and passes it, with the common parameters, to HttpRequestManager. The success and
 * error listeners both hold this loader and receive the parsed SongbookSegmentResult.
 */
package com.yy.android.yymusic.core.discovery.playlist;

import android.content.Context;

import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.loaders.DataLoader;
import com.yy.android.yymusic.core.loaders.LoginManager;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.yymusic.framework.util.CommonParams;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.api.result.discover.SongbookSegmentResult;

/**
 * @description: 歌单加载器
 */
public class PlayListLoader extends DataLoader<SongbookSegmentResult> {
	private String tagId;
	private int pageIndex;
	
	public PlayListLoader(Context context, String tagId, int pageIndex) {
		super(context);
		this.tagId = tagId;
		this.pageIndex = pageIndex;
	}

	@Override
	protected final void loadData() {
		// When logged out, the data is set to null at once and no request is sent.
		if (!LoginManager.getInstance().isLoggedIn()) {
			setData(null);
			return;
		}
		
		// An empty tagId or a negative page returns without calling setData, so this load produces
		// no new data.
		if (StringUtils2.isEmpty(tagId) || pageIndex < 0)
			return;
		
		getPlayList(tagId, pageIndex,
				new PlayListResponseListener(this), new PlayListErrorListener(this));
	}
	
	private void getPlayList(String tagId, int pageIndex, PlayListResponseListener successListener,
			PlayListErrorListener errorListener) {
		Logger2.info(this, "getPlayList: tagId:%s, pageIndex:%d", tagId, pageIndex);
		RequestParams params = new BasicRequestParams();
		if (tagId != null) {
			params.put("tagId", tagId);
		}
		// The page is sent as a string: pageIndex 2 becomes "2".
		params.put("page", "" + pageIndex);
		HttpRequestManager.getInstance().requestAsync(ApiUrls.SONGBOOK_SEGMENT_URL, CommonParams.getCommonParams(getContext()),
				params, successListener, errorListener, SongbookSegmentResult.class);
	}
}
