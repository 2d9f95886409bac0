/*
 * Turns the raw callbacks of the channel login, channel and signal client interfaces into a
 * smaller set of abstract hooks for channel screens. Success flags are checked here, so
 * onRoomLogin(), onJoinChannelSuccess and onExitChannel() run only for true results, and chat
 * reaches addChatMessages only as a non-empty list. A song-name receiver is registered with
 * PlayerController in initParams and removed in onDestroy. updateSongName pushes the current
 * song's name to onPlaySongChanged.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.ActivityUtils;
import com.yy.android.yymusic.core.channel.ChannelLoginClient;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.android.yymusic.core.channel.ControlSignal;
import com.yy.android.yymusic.core.channel.IChannelClient;
import com.yy.android.yymusic.core.channel.ISignalClient;
import com.yy.android.yymusic.core.channel.SignalOnException;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChannelFragment extends BaseFragment implements
		ChannelLoginClient, IChannelClient, ISignalClient {

	/**
	 * Created with this fragment and registered with PlayerController for the span between
	 * initParams and onDestroy.
	 */
	private SongNameReceiver mReceiver = new SongNameReceiver(this);

	protected abstract void addChatMessages(List<ChatMsg> messages);

	@Override
	protected void initParams() {
		super.initParams();
		PlayerController.registerReceiver2(getActivity(), mReceiver);
	}

	/**
	 * Does nothing once the activity is no longer alive, when the play service is not bound, or
	 * when nothing is playing; otherwise the current song's name goes to onPlaySongChanged.
	 */
	final void updateSongName() {
		// 加载当前歌曲的信息
		if (!ActivityUtils.isAlive(getActivity()))
			return;

		if (PlayerController.playService != null) {
			PlaySong song = PlayerController.playService.getCurPlaySong();
			if (song != null) {
				Logger2.debug(this, "loadSongInfo song:%s", song.getName());
				onPlaySongChanged(song.getName());
			}
		}
	}

	protected abstract void onPlaySongChanged(String songName);

	protected abstract void onPlayStateChanged(ControlSignal signal);

	protected abstract void onChannelUpdate(ChannelUserProps user);

	protected abstract void onRoomLogin();

	protected abstract void onGloryOnline();

	protected abstract void onGloryOffline();

	protected abstract void onUserCountReceived(long sid, int num);

	protected abstract void onExitChannel();

	protected abstract void onJoinChannelSuccess(long sid);

	@Override
	public void onDestroy() {
		super.onDestroy();
		PlayerController.unregisterReceiver2(getActivity(), mReceiver);
	}

	@Override
	public void onRoomLogin(boolean result) {
		// A failed login is ignored; only a successful one triggers the subclass hook.
		if (result) {
			onRoomLogin();
		}
	}

	@Override
	public void onRoomLogout(boolean result) {
	}

	@Override
	public void onJoinChannel(long sid, boolean result) {
		Logger2.debug(BaseChannelFragment.class, "TIMON", "onJoinChannel--->sid:"
				+ sid + ",result:" + result);
		if (result) {
			onJoinChannelSuccess(sid);
		}
	}

	@Override
	public void onReceiveChannel(ChannelUserProps user) {
		onChannelUpdate(user);
	}

	@Override
	public void onExitChannel(long sid, boolean result) {
		if (result) {
			onExitChannel();
		}
	}

	@Override
	public void onReceiveChat(ChatMsg msg) {
		Logger2.debug(BaseChannelFragment.class, "TIMON", "onReceiveChat--->" + msg);
		// A null message is dropped; a real one is wrapped in a one-element list so subclasses
		// only have to handle the list form.
		if (msg != null) {
			List<ChatMsg> sms = new ArrayList<ChatMsg>();
			sms.add(msg);
			addChatMessages(sms);
		}
	}

	@Override
	public void onReceiveChat(List<ChatMsg> msgs) {
		Logger2.debug(BaseChannelFragment.class, "TIMON", "onReceiveChat--->"
				+ msgs);
		// Null and empty batches are dropped, so addChatMessages never receives an empty list from
		// either chat callback.
		if (msgs != null && msgs.size() > 0) {
			addChatMessages(msgs);
		}
	}

	@Override
	public void onReceiveCmd(ControlSignal signal) {
		Logger2.debug(BaseChannelFragment.class, "TIMON", "onReceiveCmd--->"
				+ signal);
		onPlayStateChanged(signal);
	}

	@Override
	public void onReceiveUserCount(long sid, int num) {
		Logger2.debug(BaseChannelFragment.class, "TIMON",
				"onReceiveUserCount--->sid:" + sid + ",count:" + num);
		onUserCountReceived(sid, num);
	}

	@Override
	public void onSignalOn(boolean result, SignalOnException error) {

	}

	@Override
	public void onSignalOff(boolean result, SignalOnException error) {
		// The result flag and error are ignored: every signal-off notification reaches the
		// subclass hook.
		onSignalOff();
	}

	@Override
	public void onGloryOnlineChanged(boolean online) {
		Logger2.debug(BaseChannelFragment.class, "TIMON", "onGloryOnlineChanged--->" +online);
		if(!online){
			onGloryOffline();
		}else{
			onGloryOnline();
		}
	}

	protected abstract void onSignalOff();

	@Override
	public void onSignalApiOn(boolean result) {
	}

}
