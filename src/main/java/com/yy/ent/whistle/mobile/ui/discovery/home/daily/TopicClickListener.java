/*
 * Handles a click on a daily topic. It reports a topic page view, opens the topic page, and then
 * reports a daily topic click with the topic id, day and group.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.discovery.daily.model.DailyTopic;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.Map;

final class TopicClickListener implements DailyTopicListener {
	final MusicDailyFragment fragment;

	final DailyTopic topic;

	TopicClickListener(MusicDailyFragment fragment, DailyTopic topic) {
		this.fragment = fragment;
		this.topic = topic;
	}

	@Override
	public final void onTopicClick(String topicId) {
		final Map<String, String> params = new HashMap<String, String>(1);
		params.put("id", topicId);
		final StatisticsApi statisticsApi = CoreManager.getCore(StatisticsApi.class);
		statisticsApi.reportEventWithParams(UserManager.getInstance().getUid(),
				"TopicPageView", "FromOther", params);

		// Navigation runs between the two reports, so the page-view event is sent first and the
		// click event is sent after opening.
		AppNavigator.openTopicPage(this.fragment.getActivity(), topicId);

		// 统计
		final Map<String, String> clickParams = new HashMap<String, String>();
		clickParams.put("id", topicId);
		clickParams.put("daily",
				DateUtils.formatTimeString(fragment.mCurrentDateTime, "yearmonday"));
		// The group comes from the stored topic, while the id comes from the callback argument.
		clickParams.put("groupId", topic.getGroupId());
		CoreManager.getCore(StatisticsApi.class).reportEventWithParams(UserManager.getInstance().getUid(),
				"TopicClick", "Daily", clickParams);
	}
}
