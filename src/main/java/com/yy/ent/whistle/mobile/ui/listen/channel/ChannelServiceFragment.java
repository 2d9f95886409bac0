/*
 * A screen of buttons, each firing one channel or room core call with fixed arguments: join,
 * leave, chat, a control signal, a channel update, info and user-count fetches, and signal on and
 * off. findViews binds the nine buttons and routes them all to onClick, which picks the action by
 * comparing view identity. As an IChannelClient it shows toasts only for the join and exit
 * callbacks. Core failures are passed to ExceptionDispatcher, while join and leave first catch
 * their own exception types and turn known codes into toasts.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.view.View;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.ChannelChatType;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.android.yymusic.core.channel.ChatMsgFactory;
import com.yy.android.yymusic.core.channel.ControlSignal;
import com.yy.android.yymusic.core.channel.IChannelClient;
import com.yy.android.yymusic.core.channel.JoinChannelException;
import com.yy.android.yymusic.core.channel.LeaveChannlException;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.channel.SignalOnException;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

import java.util.List;

public class ChannelServiceFragment extends BaseFragment implements View.OnClickListener, IChannelClient {
	/**
	 * Button views bound in findViews; onClick compares clicks against these exact references.
	 */
	View join;
	View go;
	View cmd;
	View leave;
	View update;
	View getChannel;
	View getCount;
	View on;
	View stop;
	
	public void cmd() {
		// With no play service or no current song a default ControlSignal is sent. Otherwise a
		// NEXT signal for that song is sent, with 62 * 1000L = 62000 as its third argument.
		PlaySong cur = PlayerController.playService != null
				? PlayerController.playService.getCurPlaySong() : null;
		ControlSignal cs = null;
		if (cur == null) {
			cs = new ControlSignal();
		}else {
			cs = new ControlSignal(cur, ControlSignal.Command.NEXT, 62 * 1000L);
		}
		try {
			// Sent with the same fixed id 100 that the other actions use.
			CoreManager.getCore(ChannelCore.class).sendControlMsg(100, cs);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
		join = view.findViewById(R.id.join);
		go = view.findViewById(R.id.go);
		cmd = view.findViewById(R.id.cmd);
		leave = view.findViewById(R.id.leave);
		update = view.findViewById(R.id.update);
		getChannel = view.findViewById(R.id.getChannel);
		getCount = view.findViewById(R.id.getCount);
		on = view.findViewById(R.id.on);
		stop = view.findViewById(R.id.stop);
		
		join.setOnClickListener(this);
		go.setOnClickListener(this);
		cmd.setOnClickListener(this);
		update.setOnClickListener(this);
		leave.setOnClickListener(this);
		getChannel.setOnClickListener(this);
		getCount.setOnClickListener(this);
		on.setOnClickListener(this);
		stop.setOnClickListener(this);
	}

	public void getChannel() {
		try {
			CoreManager.getCore(ChannelCore.class).fetchChannelInfo(100);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	public void getCount() {
		try {
			CoreManager.getCore(ChannelCore.class).fetchUserCount(100L);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	public void go() {
		ChatMsg cm = ChatMsgFactory.createChatMsg(ChannelChatType.TEXT_CHAT,
				"我发布了一条消息");
		try {
			CoreManager.getCore(ChannelCore.class).sendChatBatchMsg(100, cm);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	@Override
	protected void initParams() {
		super.initParams();
	}

	@Override
	protected void initView() {
		super.initView();
	}
	
	@Override
	public boolean isShowBottomBar() {
		return false;
	}
	
	public void join() {
		try {
			// The room id and host id are fixed values; only codes 4000 and 4002 produce a toast,
			// and any other join error code is dropped without a message.
			RoomInfo channelInfo = new RoomInfo();
			channelInfo.setRoomId(100L);
			channelInfo.setHostId(1206306206L);
			
			CoreManager.getCore(ChannelCore.class).joinChannel(channelInfo);
		} catch (JoinChannelException e) {
			if (e.getCode() == 4000) {
				ToastUtil.show(getActivity().getApplicationContext(), "当前已在这个频道");
			}
			if (e.getCode() == 4002) {
				ToastUtil.show(getActivity(), "进入房间失败，请稍后重试");
			}
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	public void leave() {
		try {
			CoreManager.getCore(ChannelCore.class).leaveChannel(100);
		} catch (LeaveChannlException e) {
			// Codes 4011 and 4010 each get their own toast; any other leave code is ignored.
			if (e.getCode() == 4011) {
				ToastUtil.show(getActivity().getApplicationContext(), "尚未加入任何频道");
			} else if (e.getCode() == 4010) {
				ToastUtil.show(getActivity().getApplicationContext(), "退出未加入的频道");
			}
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the nine bound views trigger an action; any other view falls through with no
		// effect.
		if (v == join) {
			join();
		}else if (v == go) {
			go();
		}else if (v == cmd) {
			cmd();
		}else if (v == update) {
			updateChannel();
		}else if (v == leave) {
			leave();
		}else if (v == getChannel) {
			getChannel();
		}else if (v == getCount) {
			getCount();
		}else if (v == on) {
			startOn();
		}else if (v == stop) {
			startOff();
		}
	}
	
	@Override
	public void onExitChannel(long channelId, boolean forceExit) {
		// The forceExit flag is appended to the toast text, as forceJoin is for joins.
		ToastUtil.show(getActivity(), "离开频道成功：" + forceExit);
	}
	
	@Override
	protected int onGetFragmentLayout() {
		return R.layout.channel_server_fragment;
	}

	/**
	 * Left empty, like the other received-data callbacks below; this screen reacts only to join
	 * and exit events.
	 */
	@Override
	public void onGloryOnlineChanged(boolean online) {
	}

	@Override
	public void onJoinChannel(long channelId, boolean forceJoin) {
		ToastUtil.show(getActivity(), "加入频道成功？" + forceJoin);
	}

	@Override
	public void onReceiveChannel(ChannelUserProps channelInfo) {
	}

	@Override
	public void onReceiveChat(ChatMsg chat) {
	}

	@Override
	public void onReceiveChat(List<ChatMsg> chats) {
	}

	@Override
	public void onReceiveCmd(ControlSignal cmd) {
	}

	@Override
	public void onReceiveUserCount(long channelId, int usercount) {
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void showNetworkErr() {
	}

	public void startOff() {
		try {
			// Uses MyRoomCore rather than ChannelCore; errors are dispatched like the other
			// actions.
			CoreManager.getCore(MyRoomCore.class).signalOff();
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	public void startOn() {
		try {
			// A SignalOnException is only logged, with no toast; other core errors go to
			// ExceptionDispatcher.
			CoreManager.getCore(MyRoomCore.class).signalOn(true);
		} catch (SignalOnException e) {
			Logger2.error(this, e);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}
	
	 public void updateChannel() {
		 // Fixed user properties, sent together with id 100L in the update call.
		 ChannelUserProps userProps = new ChannelUserProps();
		 userProps.chatId = 1000L;
		 userProps.sid = 1201001L;
		 userProps.name = "《双截棍》";
		 userProps.level = 1;
		 userProps.status = 1;
		 
		try {
			CoreManager.getCore(ChannelCore.class).updateChannel(100L, userProps);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

}
