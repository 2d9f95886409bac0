package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

/**
 * Told which topic a daily topic row opens.
 */
interface DailyTopicListener {

    void onTopicClick(String topicId);
}
