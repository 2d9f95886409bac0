/*
 * Plays the whole daily song list, starting at the tapped song, then reports a daily play event
 * with the song id and the day.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.view.View;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

import java.util.HashMap;
import java.util.Map;

final class SongItemClickListener implements View.OnClickListener {
	final MusicDailySingleSongItem item;

	final SongVo song;

	SongItemClickListener(MusicDailySingleSongItem item, SongVo song) {
		this.item = item;
		this.song = song;
	}

	@Override
	public final void onClick(View v) {
		// Song ids are collected in list order. The start position is the last index whose id
		// equals the tapped song's id, or 0 if none does. For example, tapping B in A, B, C starts
		// at 1.
		String[] songIds = new String[item.songs.size()];
		int curPlayingPosition = 0;
		for (int i = 0; i < item.songs.size(); i++) {
			songIds[i] = this.item.songs.get(i).getSongId();

			if (song.getSongId().equals(songIds[i])) {
				curPlayingPosition = i;
			}
		}

		PlayerController.playSongsFromContext(this.item.getContext(), songIds, curPlayingPosition);

		// 统计
		final String id = songIds[curPlayingPosition];
		final long dateTime = this.item.dateTime;
		final Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		// The day comes from the item's dateTime, formatted as year, month and day.
		params.put("daily", DateUtils.formatTimeString(dateTime, "yearmonday"));
		final StatisticsApi statisticsApi = CoreManager.getCore(StatisticsApi.class);
		statisticsApi.reportEventWithParams(UserManager.getInstance().getUid(),
				"MusicPlay", "Daily", params);
	}
}
