/*
 * Builds the header data for a group page: name, description, cover, creator, member avatars and
 * whether the current user has joined. loadInBackgroundSafety fetches the group with up to
 * MAX_MEMBERS members, then orders the avatars so the current user comes first. The inner
 * GroupInfoObserver is registered on EventBus through registerObserver. On a successful join or
 * quit of this group, a login or a successful logout, it calls notifyContentChange so the loader
 * reloads.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.base.UserVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.client.JoinGroupClient;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupMember;
import com.yy.android.yymusic.core.musicgroup.group.model.UiGroupVo;
import com.yy.android.yymusic.core.mine.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoLoader extends UIResponseAsyncDataLoader<UiGroupVo> {

	/**
	 * Passed to getGroup and used as the cap on the member list after the current user is added.
	 */
	public static int MAX_MEMBERS = 8;
	/**
	 * Package-visible so the inner observer can compare event ids against it.
	 */
	String groupId;
	private String userId;
	private String userAvatar;
	private boolean loggedIn;

	public GroupInfoLoader(Context context, String groupId, String userId, String userAvatar) {
		super(context);
		this.groupId = groupId;
		this.userId = userId;
		this.userAvatar = userAvatar;
	}

	@Override
	protected LoaderResult<ResultHolder<UiGroupVo>> loadInBackgroundSafety() throws CoreException {
		GroupVo groupVo = CoreManager.getCore(GroupManager.class).getGroup(groupId, true, MAX_MEMBERS);

		// Stored on the loader; this method does not read it again.
		loggedIn = LoginSDK.INSTANCE.isLogin();

		UiGroupVo uiGroupVo = new UiGroupVo();
		uiGroupVo.setId(groupVo.getId());
		uiGroupVo.setMenuTitle("");
		uiGroupVo.setDescription(groupVo.getDesc());
		uiGroupVo.setIconUrl(groupVo.getCover());
		uiGroupVo.setTitle(groupVo.getName());
		uiGroupVo.setType(1);
		uiGroupVo.setCreatorNick(groupVo.getCreator().getNick());
		List<GroupMember> groupMembers = new ArrayList<GroupMember>();
		List<UserVo> members = groupVo.getMembers();
		// Joined status is only looked up when a user id was given; otherwise isJoined keeps
		// UiGroupVo's default.
		if (!TextUtils.isEmpty(userId)) {
			uiGroupVo.setJoined(CoreManager.getCore(GroupManager.class).isJoined(groupId));
		}
		if (members != null && members.size() > 0) {
			boolean hasInserted = false;
			for (UserVo user : members) {
				GroupMember groupMember = new GroupMember();
				groupMember.setAvatar(user.getAvatar());
				groupMember.setUserId(user.getUserId());
				// the current user is shown first
				if (!TextUtils.isEmpty(userId) && userId.equals(user.getUserId())) {
					// Inserting at index 0 keeps the current user's avatar first, whatever
					// position the server gave it.
					groupMembers.add(0, groupMember);
					hasInserted = true;
				} else {
					groupMembers.add(groupMember);
				}
			}
			// A joined user missing from the returned members is added in front with the avatar
			// given to the constructor. If that makes the list longer than MAX_MEMBERS, the last
			// entry is dropped. Example: the server returns 8 members and the user is not among
			// them, so the list grows to 9 and the last member is removed, leaving 8.
			if (!hasInserted && uiGroupVo.isJoined()) {
				GroupMember groupMember = new GroupMember();
				groupMember.setUserId(userId);
				groupMember.setAvatar(userAvatar);
				groupMembers.add(0, groupMember);
				if (groupMembers.size() > MAX_MEMBERS) {
					groupMembers.remove(groupMembers.size() - 1);
				}
			}

			// The member list is only set when the server returned at least one member.
			uiGroupVo.setUiMembersVos(groupMembers);
		}
		// The total count comes from the server's group size, not from the trimmed list, so it can
		// exceed MAX_MEMBERS.
		uiGroupVo.setMembersSize(groupVo.getSize());
		ResultHolder<UiGroupVo> resultHolder = ResultHolder.ofData(uiGroupVo);
		return new LoaderResult<ResultHolder<UiGroupVo>>(resultHolder);
	}

	@Override
	protected void onCreateObserver() {
		super.onCreateObserver();
		addObserver(new GroupInfoObserver(this, this));
	}

	@Override
	protected void registerObserver(LoaderObserver observer) {
		super.registerObserver(observer);
		EventBus.register((CoreClient) observer);
	}

	@Override
	protected void unregisterObserver(LoaderObserver observer) {
		super.unregisterObserver(observer);
		EventBus.unregister((CoreClient) observer);
	}

	/**
	 * Watches group join events and login changes, and tells the loader its content changed when
	 * one affects this group.
	 */
	class GroupInfoObserver extends LoaderObserver implements LoginClient, JoinGroupClient {

		private final GroupInfoLoader loader;

		public GroupInfoObserver(GroupInfoLoader loader, BaseAsyncLoader baseAsyncLoader) {
			super(baseAsyncLoader);
			this.loader = loader;
		}

		@Override
		public void onGroupJoined(String groupId) {
			// JoinGroupLoader sends this event after a successful join and also after a successful
			// quit, so both refresh the member list and the joined flag.
			if (loader.groupId.equals(groupId)) {
				notifyContentChange();
			}
		}

		@Override
		public void onLogin(UserInfo userInfo) {
			if (userInfo != null) {
				notifyContentChange();
			}
		}

		/**
		 * Only a successful logout triggers a reload.
		 */
		@Override
		public void onLogout(boolean success) {
			if (success) {
				notifyContentChange();
			}
		}
	}
}
