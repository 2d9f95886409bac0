/*
 * Keeps this device's player in step with a channel host. Channel updates and control commands
 * arrive through the IChannelClient callbacks and are compared with the local song, position and
 * play state. PlayerController is then told to play, seek, pause or stop. initPlayer registers
 * this object on the EventBus and hooks up a ChannelUpdateReceiver, which sends this device's own
 * play events back when it is not audience; unInitPlayer undoes both and must pair with it.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.android.yymusic.core.channel.ControlSignal;
import com.yy.android.yymusic.core.channel.IChannelClient;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.play.PlayListInfo;

import java.util.List;

/**
 * 播放歌曲同步
 * 
 */
public class ChannelPlayerController implements IChannelClient {
	// 码率容错范围
	private final int maxTolerateRate = 10000;

	private Context mContext;

	private ChannelUpdateReceiver mReceiver;

	public ChannelPlayerController(Context c) {
		this.mContext = c;
		mReceiver = new ChannelUpdateReceiver(this);

	}

	// 是否是观众
	final boolean isAudience() {
		// The device counts as audience whenever MyRoomCore reports its signal off.
		// ChannelUpdateReceiver publishes only when this returns false.
		if (!CoreManager.getCore(MyRoomCore.class).isSignalOn()) {
			return true;
		} else {
			return false;
		}

	}

	// 观众
	private boolean isAudience(ChannelUserProps props) {
		// Null props are not treated as audience, so onReceiveChannel ignores them. Props whose
		// uid matches the user's room id are ignored too.
		if (props == null) {
			return false;
		}
		
		if(UserManager.getInstance().getRoomId() == props.uid){
			return false;
		}else{
			return true;
		}

	}

	private boolean isSamePlayState(ChannelUserProps props) {
		// True when the local playing flag equals props.isActiveAdmin(): either playing while the
		// host is active, or stopped while the host is not.
		return !((PlayerController.isPlaying() ^ props.isActiveAdmin()));
	}

	private boolean isSameRate(ChannelUserProps props) {
		if (PlayerController.playService != null) {
			// chatId carries the host's position. For example, a local 65000 against 58000 differs
			// by 7000, which is within the 10000 tolerance, so no seek happens.
			long pos = PlayerController.playService.position();
			// 码率容错
			if (Math.abs(pos - props.chatId) <= maxTolerateRate) {

				return true;
			}
		}

		return false;
	}

	private boolean isSameSong(ChannelUserProps props) {
		// The host's numeric sid is compared as a string with the local song id. A sid of 0, or no
		// current song, never matches.
		if (PlayerController.playService != null
				&& PlayerController.playService.getCurPlaySong() != null
				&& props.sid != 0) {
			return String.valueOf(props.sid).equals(
					PlayerController.playService.getCurPlaySong()
							.getPlaySongId());
		} else {
			return false;
		}
	}

	public void initPlayer() {
		EventBus.register(this);
		PlayerController.registerReceiver2(mContext, mReceiver);
	}

	@Override
	public void onExitChannel(long id, boolean isMyChannel) {
		PlayerController.stopPlayback();
	}

	@Override
	public void onGloryOnlineChanged(boolean isOnline) {

	}

	@Override
	public void onJoinChannel(long id, boolean isMyChannel) {
		// Only joining one's own channel stops playback here, while exiting any channel always
		// stops it.
		if (isMyChannel) {
			PlayerController.stopPlayback();
		}
	}

	@Override
	public void onReceiveChannel(final ChannelUserProps props) {
		if (!isAudience(props)) {
			return;
		}
		Logger2.debug(ChannelPlayerController.this, "获取频道信息播放歌曲songId:"
				+ props.sid);
		if (props.sid == 0) {
			return;
		}
		// Only an admin update with a positive sid drives playback; any other update, including a
		// negative sid, stops the player.
		if (props.isAdmin()&&(props.sid>0)) {
			PlayListInfo pinfo = new PlayListInfo(String.valueOf(props.sid),
					6, 0);
			// 是否是相同歌曲
			if (isSameSong(props)) {
				Logger2.debug("频道播放", "isSameSong:" + true);
				// 是否是同一码率
				Logger2.debug("频道播放", "isSameRate:" + isSameRate(props));
				Logger2.debug("频道播放", "isSamePlayState:" + isSamePlayState(props));
				// On the same song, playback is only corrected. It seeks when the position has
				// drifted beyond the tolerance, and reloads with the host's play flag when the
				// play states differ, pausing afterwards if the host is not actively playing.
				if (!isSameRate(props)) {
					PlayerController.seekTo(props.chatId);
				}
				if (!isSamePlayState(props)) {
					PlayerController.playList(pinfo,props.isActiveAdmin());
					
					if(!props.isActiveAdmin()){
						PlayerController.pausePlayback();
					}
				}

			} else {
				Logger2.debug("频道播放", "isSameSong:" + false);
				Logger2.debug("频道播放", "isPlaying:" + props.isActiveAdmin());
				// A different song is always loaded, then paused straight away when the host is
				// not active, so the local state matches the host's.
				PlayerController.playList(pinfo,props.isActiveAdmin());
				if(!props.isActiveAdmin()){
					PlayerController.pausePlayback();
				}
				
			}
		} else {// 主播不在，停止播放

			PlayerController.stopPlayback();
		
		}
	}

	@Override
	public void onReceiveChat(ChatMsg msg) {

	}

	@Override
	public void onReceiveChat(List<ChatMsg> list) {

	}

	@Override
	public void onReceiveCmd(ControlSignal controlSignal) {
		// A null signal or a missing play service drops the command.
		if (controlSignal == null) {
			return;
		}

		if (PlayerController.playService == null) {
			return;
		}

		// PLAY and NEXT both load the song by the signal's id. PAUSE seeks to the signal's rate
		// before pausing, so the positions agree.
		if (controlSignal.getCmd().equals(ControlSignal.Command.PLAY.getString())) {
			// 播放
			PlayerController.play(new PlayListInfo(String.valueOf(controlSignal.getId()),
					6, 0));
		} else if (controlSignal.getCmd().equals(
				ControlSignal.Command.PAUSE.getString())) {
			// 暂停
			// 码率一致
			PlayerController.seekTo(controlSignal.getRate());
			PlayerController.pausePlayback();

		} else if (controlSignal.getCmd().equals(
				ControlSignal.Command.NEXT.getString())) {
			PlayerController.play(new PlayListInfo(String.valueOf(controlSignal.getId()),
					6, 0));

		} else if (controlSignal.getCmd().equals(
				ControlSignal.Command.SEEK.getString())) {
			// 码率一致
			PlayerController.seekTo(controlSignal.getRate());

		}

	}

	@Override
	public void onReceiveUserCount(long id, int count) {
	}

	public void unInitPlayer() {
		EventBus.unregister(this);
		PlayerController.unregisterReceiver2(mContext, mReceiver);
	}

}
