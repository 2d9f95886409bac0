/*
 * Handles the songbook section's view-more button by reporting a page-view event and then opening
 * the public song book for the section id.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.ui.common.list.ButtonClickCallback;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.Map;

final class ViewMoreClickListener implements ButtonClickCallback {
	final MusicDailyFragment fragment;

	final String id;

	ViewMoreClickListener(MusicDailyFragment fragment, String id) {
		this.fragment = fragment;
		this.id = id;
	}

	@Override
	public final void onAction() {
		Map<String, String> params = new HashMap<String, String>(1);
		// The same event name and source are used for clicks on highlight cards, so both entry
		// points are counted together.
		params.put("id", id);
		StatisticsApi statisticsApi = CoreManager.getCore(StatisticsApi.class);
		statisticsApi.reportEventWithParams(UserManager.getInstance().getUid(),
				"PublicSbkPageView", "FromOther", params);

		AppNavigator.openPublicSongBook(this.fragment.getActivity(), id);
	}
}
