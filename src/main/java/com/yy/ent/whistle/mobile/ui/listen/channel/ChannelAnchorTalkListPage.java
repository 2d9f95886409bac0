/*
 * Shows host-only chat messages in a list without an input box, forwarding every ChatMessageSink
 * call to a ChatRoomController built in initView. The setters must run before initView, because
 * gloryId is read when the controller is created. Message calls need initView to have run, since
 * delegate is null until then.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.view.View;

import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

import java.util.List;

public class ChannelAnchorTalkListPage extends BaseFragment implements
		ChatMessageSink {

	private ChatRoomController delegate;
	private long sid;
	private long gloryId;

	@Override
	public void addMessage(ChatMsg msg) {
		delegate.addMessage(msg);
	}

	@Override
	public void addMessages(List<ChatMsg> infos) {
		delegate.addMessages(infos);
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
	protected int onGetFragmentLayout() {
		return R.layout.channel_chat_list_layout;
	}

	@Override
	protected void initView() {
		super.initView();
		delegate = new ChatRoomController(getBaseActivity(), R.id.list, gloryId);
		delegate.hideEditLayout();
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public void setGloryId(long gloryId) {
		this.gloryId = gloryId;
	}

}
