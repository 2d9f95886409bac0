/*
 * Lists the categories of the local music section and maps each one to a display label and a
 * drawable icon.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

public enum LocalMusicType {
	MY_ROOM, SIGN_ON_LIST, LOCAL_MUSIC, DOWNLOADED_MUSIC, RECENTLY_MUSIC, FAVOR_MUSIC;

	/**
	 * Overloads the built-in valueOf(String). Passing null throws a NullPointerException at the
	 * switch.
	 */
	public static String valueOf(LocalMusicType value) {
		switch (value) {
		case MY_ROOM:
			return "我的房间";
		case SIGN_ON_LIST:
			return "开播列表";
		case LOCAL_MUSIC:
			return "本地音乐";
		case DOWNLOADED_MUSIC:
			return "下载歌曲";
		case RECENTLY_MUSIC:
			return "最近播放";
		case FAVOR_MUSIC:
		default:
			return "我喜欢的";
		}
	}

	public static int resourceOf(LocalMusicType type) {
		switch (type) {
		case MY_ROOM:
			return R.drawable.ic_music_local_my_room;
		case SIGN_ON_LIST:
			return R.drawable.ic_music_local_broadcast;
		case LOCAL_MUSIC:
			return R.drawable.ic_music_local_music;
		case DOWNLOADED_MUSIC:
			return R.drawable.ic_music_local_downloads;
		case RECENTLY_MUSIC:
			return R.drawable.ic_music_local_recent_play;
		// The default covers FAVOR_MUSIC, the one constant without its own case here.
		default:
			return R.drawable.ic_music_local_user_favorite;
		}
	}
}
