/*
 * Background loader that fetches one page of rooms through the RoomPageService obtained from
 * CoreManager. It wraps the page, tagged with its page number, in a RoomListPage as a data result.
 */
package com.yy.android.yymusic.core.listen;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.result.listen.api.RoomPageVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.model.RoomListPage;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;

public class OnlineGloriesLoader extends
		UIResponseAsyncDataLoader<RoomListPage> {

	private final int pageSize = 20;
	private RoomPageService roomPageService;
	/** 页码 */
	private int page;

	public OnlineGloriesLoader(Context context, int page) {
		super(context);
		roomPageService = CoreManager.getCore(RoomPageService.class);
		// The page number is passed unchanged to getRoomPageByIndex and is not checked here.
		this.page = page;
	}

	@Override
	protected LoaderResult<ResultHolder<RoomListPage>> loadInBackgroundSafety()
			throws CoreException {
		// A CoreException from the request propagates out of this method instead of being turned
		// into an error result.
		RoomPageVo data = roomPageService.getRoomPageByIndex(page);
		RoomListPage dataPaged = new RoomListPage(data, page);
		return new LoaderResult<ResultHolder<RoomListPage>>(
				ResultHolder.ofData(dataPaged));
	}

}
