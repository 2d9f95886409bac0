/*
 * Screen for one live channel room: it resolves the room, then either joins the channel or, for
 * the user's own room with its signal on, treats the room as already live, and shows host, title,
 * online count, current song and two chat pages. requestInitState is the central step; it is rerun
 * from initView, onNewIntent, onReloadData, onRoomLogin and joinRoom, and after a join
 * onJoinChannelSuccess finishes the same fetch and redraw. Chat from the base class goes to the
 * public page, and messages whose uid matches the host id also go to the host-talk page. Leaving
 * goes through exit, and onSignalOff or onExitChannel can close the screen.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.PagerSlidingTabStrip;
import com.yy.android.bass.widget.imageview.CircleImageView;
import com.yy.android.bass.widget.pager.SelectedViewPager;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.channel.ChatMsg;
import com.yy.android.yymusic.core.channel.ControlSignal;
import com.yy.android.yymusic.core.channel.JoinChannelException;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.RecycleImageView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

import java.util.List;
import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;
import com.yy.android.bass.widget.pager.PagerFragment;

public class ChannelFragment extends BaseChannelFragment implements
		View.OnClickListener {
	public final static int CHANNEL = 0;
	public final static int ONLINE = 1;
	public final static int FRAGMENT_COUNT = 2;
	// 内容页面
	private ViewPager mPager;
	private TextView onlineNumber;
	// 当前播放歌曲信息
	private TextView currentPlay;
	private ImageView playOrPause;
	// 互动TAB
	private PagerSlidingTabStrip mPagerSliding;
	private SectionsPagerAdapter mPagerAdapter;
	// 目标频道ID
	private String channelId;
	private TextView owner;
	private CircleImageView avatar;
	private TextView title;
	private RecycleImageView bg;
	private RoomInfo mRoom;
	private ErdActionBar customActionBar;
	/**
	 * Set by SectionsPagerAdapter when it builds each page and null until then; while the public
	 * page does not exist, addChatMessages drops incoming messages.
	 */
	ChatMessageSink publicPagelistener;
	ChatMessageSink anchorTalkPagelistener;

	@Override
	protected void addChatMessages(List<ChatMsg> messages) {
		// Host messages are copied to the host-talk page only after the public page has taken the
		// whole batch.
		if (publicPagelistener != null) {
			publicPagelistener.addMessages(messages);
			handHostTalk(messages);
		}
	}

	private void clearMessages() {
		if (publicPagelistener != null) {
			publicPagelistener.clearMessages();
		}
		if (anchorTalkPagelistener != null) {
			anchorTalkPagelistener.clearMessages();
		}
	}

	/**
	 * msg is a string resource id used as the dialog text; the confirm action is handled by
	 * ExitDialogListener.
	 */
	final void confirmExit(int msg) {
		getDialogManager().showConfirmDialog(getString(msg),
				getString(R.string.listener_wait_cancel),
				getString(R.string.ok), true, new ExitDialogListener(this));
	}

	private void createActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.showTitleText(getString(R.string.creat_channel_title));
		customActionBar.setCenterTitle(getString(R.string.signal_off));
		customActionBar.setBackgroundColor(getResources().getColor(
				R.color.channel_bar_bg));
		customActionBar.setLeftBackImg(R.drawable.channel_back);
		customActionBar.setActionListener(new ChannelBackListener(this));
	}

	/**
	 * The user's own room with its signal on is closed by turning the signal off; any other room
	 * is left through ChannelCore. Only a CoreException closes the screen here directly.
	 */
	final void exit() {
		try {
			if (isMyRoomOnline()) {
				CoreManager.getCore(MyRoomCore.class).signalOff();
			} else {
				
				Logger2.debug("TIMON", "leaveChannel--->");
				CoreManager.getCore(ChannelCore.class).leaveChannel(getRoomId());
			}
		} catch (CoreException e) {
			goBack();
			Logger2.error(this, e);
		}
	}

	/**
	 * These getters fall back to 0 or an empty string while mRoom is null, so they can be called
	 * before the room is known; getRoomId narrows the room id to int.
	 */
	final long getHostId() {
		return mRoom != null ? mRoom.getHostId() : 0;
	}

	private String getHostImg() {
		return mRoom != null ? mRoom.getHostImg() : "";
	}

	private String getHostName() {
		return mRoom != null ? mRoom.getHostName() : "";
	}

	final int getRoomId() {
		return mRoom != null ? (int) mRoom.getRoomId() : 0;
	}

	private String getRoomName() {
		return mRoom != null ?  mRoom.getRoomName() : "";
	}

	/**
	 * 取出主播发言，显示在主播发言页
	 */
	private void handHostTalk(List<ChatMsg> messages) {
		// A message goes to the host-talk page when its uid equals getHostId(); null entries are
		// skipped.
		for (ChatMsg msg : messages) {
			if (msg != null && msg.getUid() == getHostId()) {
				anchorTalkPagelistener.addMessage(msg);
			}
		}
	}

	/**
	 * The progress bar stays up until onJoinChannelSuccess or an exception hides it. Only error
	 * code 4002 opens the retry dialog; other join errors just hide the progress bar, and other
	 * core errors go to ExceptionDispatcher.
	 */
	private void initJoinChannel() {
		try {
			showProgressBar();
			CoreManager.getCore(ChannelCore.class).joinChannel(mRoom);
		} catch (JoinChannelException e) {
			hideProgressBar();
			if (e.getCode() == 4002) {
				loginChannelWarning();
			}
		} catch (CoreException e) {
			hideProgressBar();
			ExceptionDispatcher.dispatch(getActivity(), e.getError());
		}
	}

	private void initRoomInfo() {
		ImageLoaders.displayImage(getHostImg(), avatar);
		ImageCacheManager.getInstance().loadImage(getHostImg(), bg, 0,0);
		owner.setText(getHostName());
		title.setText(getRoomName());
		// The room counts as online when the user's own room has its signal on or the joined
		// channel reports online. The play button is visible whenever the room is online; when it
		// is offline, the button shows only for the user's own room, where onClick opens the
		// sign-on list.
		if (isMyRoomOnline() || isJoinedRoomOnline()) {
			mRoom.setIsOnline(true);
			customActionBar.setCenterTitle(getString(R.string.signal_online));
			playOrPause.setVisibility(View.VISIBLE);
		} else {
			mRoom.setIsOnline(false);
			customActionBar
					.setCenterTitle(getString(R.string.signal_off));
			if (isMyRoom()) {
				playOrPause.setVisibility(View.VISIBLE);
			} else {
				playOrPause.setVisibility(View.GONE);
			}
		}
	}

	private void initState() {
		try {
			// Requests channel info, user count and the latest chat messages in that order; a
			// CoreException from any request skips the rest and is only printed.
			CoreManager.getCore(ChannelCore.class).fetchChannelInfo(getRoomId());
			CoreManager.getCore(ChannelCore.class).fetchUserCount(getRoomId());
			CoreManager.getCore(ChannelCore.class).getNearestChatMsg();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	final boolean isJoinedRoom() {
		return CoreManager.getCore(ChannelCore.class).isJoinedChannel();
	}

	private boolean isJoinedRoomOnline() {
		return CoreManager.getCore(ChannelCore.class).isOnline();
	}

	private boolean isMyRoom() {
		// A room id of 0 (no room loaded) never counts as the user's own room, even if the user's
		// own room id is also 0.
		return getRoomId() != 0 && getRoomId() == UserManager.getInstance().getRoomId();
	}

	private boolean isMyRoomOffline() {
		// Exact negation of isMyRoomOnline.
		return !isMyRoom() || !CoreManager.getCore(MyRoomCore.class).isSignalOn();
	}

	final boolean isMyRoomOnline() {
		return isMyRoom() && CoreManager.getCore(MyRoomCore.class).isSignalOn();
	}

	private void loginChannelWarning() {
		getDialogManager().showCustomButtonDialog(null, getString(R.string.login_channel_warning),
				new String[] {getString(R.string.retry)}, new BackClickListener(this));
	}

	private void playSong() {
		PlayerController.play(PlayListInfo
				.instanceLivingListInfo(0));
	}

	private void requestInitState() {
		Logger2.debug("TIMON", "requestInitState-->");
		// For the user's own room with its signal on, no join is made: old messages are cleared,
		// state is fetched, the header is redrawn and the live playlist starts. Otherwise the
		// channel is joined, and onJoinChannelSuccess does the fetch and redraw.
		if (isMyRoomOnline()) {
			// 响应房间切换
			clearMessages();
			initState();
			initRoomInfo();
			PlayerController.play(PlayListInfo
					.instanceLivingListInfo(0));
		} else {
			initJoinChannel();
		}
	}

	@Override
	protected void applyActionBar(View view) {
		initToolbar(view);
		createActionBar();
		if (toolbarManager != null) {
			if (customActionBar != null) {
				toolbarManager.setCustomActionBarVisible(true);
				toolbarManager.setCustomActionBar(customActionBar);
				toolbarManager.setCustomActionBarVisible(true);
			} else {
				toolbarManager.setCustomActionBarVisible(false);
			}
		}
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
		mPager = (SelectedViewPager) view.findViewById(R.id.frag_container);
		mPagerSliding = (PagerSlidingTabStrip) view.findViewById(R.id.sliding);
		title = (TextView) view.findViewById(R.id.title);
		owner = (TextView) view.findViewById(R.id.ower);
		avatar = (CircleImageView) view.findViewById(R.id.head);
		onlineNumber = (TextView) view.findViewById(R.id.online);
		currentPlay = (TextView) view.findViewById(R.id.playdes);
		playOrPause = (ImageView) view.findViewById(R.id.playorpause);
		bg = (RecycleImageView) view.findViewById(R.id.head_bg);
	}

	@Override
	protected void initParams() {
		super.initParams();
		// mRoom comes from ROOM_KEY. isMyRoom is false while mRoom is null, so setIsOnline only
		// runs on a real room. ROOM_ID_KEY is read only when no room was passed.
		if (getArguments() != null) {
			mRoom = (RoomInfo) getArguments().getSerializable(ChannelActivity.ROOM_KEY);
			if (isMyRoom()) {
				mRoom.setIsOnline(CoreManager.getCore(MyRoomCore.class).isSignalOn());
			}
			if(mRoom==null){
				channelId = getArguments().getString(ChannelActivity.ROOM_ID_KEY);
			}
		}
		mPagerAdapter = new SectionsPagerAdapter(this, getChildFragmentManager());
		mPager.setAdapter(mPagerAdapter);
	}

	@Override
	protected void initToolbar(View view) {
		super.initToolbar(view);
	}

	@Override
	protected void initView() {
		super.initView();
		// The online count shows 0 until onUserCountReceived reports the real number.
		onlineNumber.setText(String.format(getString(R.string.channel_online),
				0));
		mPager.setAdapter(mPagerAdapter);
		mPagerSliding.setTypeface(null, Typeface.NORMAL);
		mPagerSliding.setTextColor(getResources().getColor(R.color.text_sub));
		mPagerSliding.setPressTextColor(getResources().getColor(
				R.color.text_normal));
		mPagerSliding.setIndicatorHeight(0);
		mPagerSliding.setViewPager(mPager);
		mPager.setCurrentItem(0, false);
		playOrPause.setOnClickListener(this);
		// A room given only by its id is looked up first; without either nothing is joined.
		if (mRoom != null) {
			requestInitState();
		} else if (channelId != null) {
			initLoader(0, null, new ChannelRoomCallback(this, channelId));
		}
	}

	/**
	 * Replaces the room and reruns the full setup, the same way a new intent does.
	 */
	final void joinRoom(RoomInfo room) {
		mRoom = room;
		requestInitState();
	}

	@Override
	protected void onChannelUpdate(ChannelUserProps user) {
		if (mRoom != null) {
			initRoomInfo();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.playorpause:
			// The owner of an offline room goes to the sign-on list. Everyone else opens the
			// channel player with the current playlist, which needs the play service to be bound.
			if (isMyRoom() && isMyRoomOffline()) {
				AppNavigator.openSignOnListWithRoom(getActivity(), mRoom);
			} else {
				if (PlayerController.playService != null) {
					AppNavigator.openChannelPlay(getActivity(),
							PlayerController.playService.getCurPlayListInfo(), mRoom);
				}
			}
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Tears down the channel in ChannelCore whenever this view goes away.
		CoreManager.getCore(ChannelCore.class).destroyChannel();
	}

	@Override
	protected void onExitChannel() {
		Logger2.debug("TIMON", "onExitChannel--->");
		// While the user's own room is still live, an exit notification does not close the screen.
		if (!isMyRoomOnline()) {
			goBack();
		}
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.channel_fragment_layout;
	}

	@Override
	protected void onGloryOffline() {
		// Host-offline switches the title to off only when the joined channel is not online
		// either; onGloryOnline likewise needs the channel online.
		if (!isJoinedRoomOnline()) {
			customActionBar
					.setCenterTitle(getString(R.string.signal_off));
		}
	}

	@Override
	protected void onGloryOnline() {
		if (isJoinedRoomOnline()) {
			customActionBar
					.setCenterTitle(getString(R.string.signal_online));
		}
	}

	@Override
	protected void onJoinChannelSuccess(long sid) {
		Logger2.debug("TIMON", "joinChannelSuccess--->" + sid);
		hideProgressBar();
		initState();
		initRoomInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. Outside a channel the screen closes; inside one, a confirm
		// dialog asks first, with different text for the user's own live room and for other rooms.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isJoinedRoom()) {
				goBack();
			} else if (isMyRoomOnline()) {
				confirmExit(R.string.wait_exit_channel);
			} else {
				confirmExit(R.string.join_online_full);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected boolean onNewIntent(Intent intent) {
		// The new room replaces mRoom even when it is null, but setup reruns only for a non-null
		// room; false is returned in both cases.
		mRoom=(RoomInfo) intent.getSerializableExtra(ChannelActivity.ROOM_KEY);
		if (mRoom != null) {
			requestInitState();
		}
		return false;
	}

	@Override
	protected void onPlaySongChanged(String songName) {
		currentPlay.setText("当前播放：" + songName);
	}

	@Override
	protected void onPlayStateChanged(ControlSignal signal) {
	}

	@Override
	public void onPrepareShutdown() {

	}

	@Override
	public void onReloadData() {
		super.onReloadData();
		requestInitState();
	}

	@Override
	protected void onRoomLogin() {
		requestInitState();
	}

	@Override
	protected void onSignalOff() {
		goBack();
	}

	@Override
	protected void onUserCountReceived(long sid, int num) {
		onlineNumber.setText(String.format(getString(R.string.channel_online),
				num));
	}

	@Override
	public void showNetworkErr() {
		hideProgressBar();
		super.showNetworkErr();
	}

    /**
     * Fixed two-page adapter: page 0 is the public chat and page 1 the host-talk list, and any
     * other index also yields a public page. Building a page stores it in the parent's sink field
     * and passes the room and host ids read at that moment, so a page built before mRoom is set
     * gets 0 for both.
     */
    static class SectionsPagerAdapter extends FixedPageFragmentAdapter {

        final ChannelFragment channelFragment;

        public SectionsPagerAdapter(ChannelFragment channelFragment, FragmentManager fm)
        {
            super(fm);
            this.channelFragment = channelFragment;
        }

        public int getCount()
        {
            return 2;
        }

        public PagerFragment getItem(int i)
        {
            ChannelPublicPage publicPage;
            ChannelAnchorTalkListPage anchorTalkPage;
            switch (i)
            {
            default:
                publicPage = new ChannelPublicPage();
                channelFragment.publicPagelistener = publicPage;
                publicPage.setSid(channelFragment.getRoomId());
                publicPage.setGloryId(channelFragment.getHostId());
                return publicPage;


            case 0:
                publicPage = new ChannelPublicPage();
                channelFragment.publicPagelistener = publicPage;
                publicPage.setSid(channelFragment.getRoomId());
                publicPage.setGloryId(channelFragment.getHostId());
                return publicPage;

            case 1:
            	anchorTalkPage = new ChannelAnchorTalkListPage();
                channelFragment.anchorTalkPagelistener = anchorTalkPage;
                anchorTalkPage.setSid(channelFragment.getRoomId());
                anchorTalkPage.setGloryId(channelFragment.getHostId());
                return anchorTalkPage;
            }
        }

        /**
         * Titles follow the same page order; any other index gets an empty title.
         */
        public CharSequence getPageTitle(int i)
        {
            switch (i)
            {
            default:
                return "";

            case 0:
                return "     公屏     ";

            case 1:
                return channelFragment.getString(R.string.anchortalk);
            }
        }
    }
}
