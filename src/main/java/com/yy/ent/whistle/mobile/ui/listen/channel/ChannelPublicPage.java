/*
 * Public chat page of a channel: it forwards incoming messages to a ChatRoomController and sends
 * the user's outgoing messages to the channel core. The controller is built in initView with the
 * current gloryId and takes this page as its send listener. So setGloryId must be called before
 * the view is initialised, and the message methods only work after that.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.view.View;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

import java.util.List;

public class ChannelPublicPage extends BaseFragment implements
		ChatMessageSink, SendListener {

	private ChatRoomController delegate;

	private long sid;
	private long gloryId;

	@Override
	public void addMessage(ChatMsg msg) {
		// Requires initView to have run, since delegate is created there.
		delegate.addMessage(msg);

	}

	@Override
	public void addMessages(List<ChatMsg> msg) {
		delegate.addMessages(msg);
	}

	@Override
	public void clearMessages() {
		delegate.clearMessages();
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
	}

	@Override
	protected void initParams() {
		super.initParams();
	}

	@Override
	protected void initView() {
		super.initView();
		delegate = new ChatRoomController(getBaseActivity(),
				R.id.channle_chat_history_fragment, gloryId);
		delegate.setSendListener(this);
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.channel_public_page;
	}

	@Override
	public void onSend(ChatMsg chat) {
		try {
			ChannelCore channelCore = CoreManager.getCore(ChannelCore.class);
			// sid is narrowed to int for the core call; a CoreException goes to
			// ExceptionDispatcher instead of propagating.
			channelCore.sendChatBatchMsg((int) sid, chat);
		} catch (CoreException e) {
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	public void setGloryId(long gloryId) {
		this.gloryId = gloryId;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

}
