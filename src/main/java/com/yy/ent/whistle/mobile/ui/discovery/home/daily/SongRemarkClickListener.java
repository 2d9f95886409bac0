/*
 * Opens the public song book for a daily section when a highlight card is clicked, reporting a
 * page-view event before navigating.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.view.View;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.Map;

final class SongRemarkClickListener implements View.OnClickListener {
	final MusicDailyFragment fragment;

	final String id;

	SongRemarkClickListener(MusicDailyFragment fragment, String id) {
		this.fragment = fragment;
		this.id = id;
	}

	@Override
	public final void onClick(View v) {
		Map<String, String> params = new HashMap<String, String>(1);
		// This is the section's id rather than the card's entry, so every card in a section opens
		// the same song book.
		params.put("id", id);
		StatisticsApi statisticsApi = CoreManager.getCore(StatisticsApi.class);
		statisticsApi.reportEventWithParams(UserManager.getInstance().getUid(),
				"PublicSbkPageView", "FromOther", params);

		AppNavigator.openPublicSongBook(this.fragment.getActivity(), id);
	}
}
