/*
 * Publishes this device's playback changes to the channel. For each player broadcast it builds a
 * ChannelUserProps from the current song and position and sends it through
 * ChannelCore.updateChannel. It acts only when its ChannelPlayerController says the device is not
 * audience. The fields it fills are the ones that controller reads on the receiving side: sid as
 * the song id and chatId as the position.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * 播放器播放信息状态改变广播
 * 
 */
final class ChannelUpdateReceiver extends BroadcastReceiver {
	final ChannelPlayerController controller;
	ChannelUpdateReceiver(ChannelPlayerController controller){
		this.controller=controller;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// 主播才发送
		if (!controller.isAudience()) {
			if (PlayerController.playService == null) {
				return;
			}

			if (!intent.getAction().equals("playservice_action")) {
				return;
			}
			PlaySong playSong = PlayerController.playService.getCurPlaySong();
			if (playSong == null) {
				return;
			}
			ChannelUserProps props = null;
			String s = intent.getStringExtra("playservice_event");

			// Pause and stop publish status 0, while resume, start, next and previous publish
			// status 1. Every kind carries the position in chatId, level 1 and the song id parsed
			// as a long.
			if ("event_play_pause".equals(s)
					|| "event_play_stop".equals(s)) {
				props = new ChannelUserProps();
				props.status = 0;
				props.chatId = PlayerController.playService.position();
				props.level = 1;
				props.sid = Long.parseLong(playSong.getPlaySongId());
				props.name = playSong.getName();

			} else if ("event_play_pause_resume".equals(s)
					|| "event_play_start".equals(s)) {

				props = new ChannelUserProps();
				props.status = 1;
				props.chatId = PlayerController.playService.position();
				props.level = 1;
				props.sid = Long.parseLong(playSong.getPlaySongId());
				props.name = playSong.getName();

			} else if ("event_play_next".equals(s)
					|| "event_play_prev".equals(s)) {
				props = new ChannelUserProps();
				props.status = 1;
				props.chatId = PlayerController.playService.position();
				props.level = 1;
				props.sid = Long.parseLong(playSong.getPlaySongId());
				props.name = playSong.getName();

			}

			// Any other event leaves props null, so nothing is sent. An update failure is logged
			// and not retried.
			if (props != null) {
				Logger2.debug("准备更新频道：", "~" + JsonUtils.toJson(props));
				try {
					CoreManager.getCore(ChannelCore.class).updateChannel(
							UserManager.getInstance().getUid(), props);
				} catch (CoreException e) {
					Logger2.error(this, "更新频道信息失败", e);
				}

			}
		}

	}
}
