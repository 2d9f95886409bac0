/*
 * Sets the living list's title through SongbookService, and only when that call returns true does
 * it update the cached subject through LivingListCache.updateSubject2. An empty title sends
 * nothing and yields false.
 */
package com.yy.android.yymusic.core.listen;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;

public class SignOnListTitleSetLoader extends
		UIResponseAsyncDataLoader<Boolean> {

	private String title;
	private LivingListCache channelService;

	public SignOnListTitleSetLoader(Context context, String title) {
		super(context);
		this.title = title;
		channelService = (LivingListCache) DbManager
				.getInstance(LivingListCacheImpl.class);
	}

	@Override
	protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety()
			throws CoreException {
		boolean success = false;
		if (!StringUtils2.isEmpty(this.title)) {
			SongbookService songbookService = CoreManager
					.getCore(SongbookService.class);
			// A CoreException from the service propagates out of the load before the cache is
			// touched.
			success = songbookService.setSongbookTitle(title);
			if (success) {
				channelService.updateSubject2(title);
			}
		}
		// The outcome is returned as data even when it is false; no error code is set.
		return new LoaderResult<ResultHolder<Boolean>>(
				ResultHolder.ofData(success));
	}
}
