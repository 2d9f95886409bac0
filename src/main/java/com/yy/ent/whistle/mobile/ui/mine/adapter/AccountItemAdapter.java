/*
 * Renders the account row at the top of a list. bindViewHolder reads the current user from a
 * LocalUserState and fills an AccountItemHolder in one of two ways: with that user's avatar, name,
 * level icon, counts and badge, or with a sign-in prompt when no user is available. Click handlers
 * set in both states route back into this class's onClick, which maps the clicked view's id to an
 * AccountActionListener callback. setProvider can swap the provider, and the swap shows on the
 * next bind.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.auth.state.LocalUserState;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

/**
 * 账号信息条目
 */
public final class AccountItemAdapter extends ListItem implements View.OnClickListener {

	/**
	 * Source of user info and update time. It may be null, in which case the row binds as signed
	 * out.
	 */
	private LocalUserState provider;
	private AccountActionListener listener;

	/**
	 * Constructor.
	 * @param provider Account information provider.
	 * @param listener Listener for clicking action.
	 */
	public AccountItemAdapter(Context context, LocalUserState provider, AccountActionListener listener) {
		super(context, 0);
		this.listener = listener;
		this.provider = provider;
	}

	public void setProvider(LocalUserState provider) {
		this.provider = provider;
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup parent) {
		return new AccountItemHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.view_account_item, parent, false));
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void bindViewHolder(ListViewHolder holder, int section, int offset) {
		AccountItemHolder accountHolder = (AccountItemHolder) holder;
		UserInfo userInfo = null;
		// The badge is shown only when the provider reports an update time above zero; for
		// example, 0 hides it.
		boolean updated = false;
		if (null != provider) {
			userInfo = provider.getUserInfo();
			updated = provider.getUpdateTime() > 0;
		}
		if (null != userInfo) {
			accountHolder.playlistPanel.setVisibility(View.GONE);
			accountHolder.likesPanel.setVisibility(View.GONE);
			ImageLoaders.displayImage(userInfo.getAvatar(), R.drawable.default_user_picture, accountHolder.avatar);
			accountHolder.subtitleText.setVisibility(View.GONE);
			accountHolder.nameText.setText(userInfo.getNickName());
			accountHolder.badge.setBackgroundResource(R.drawable.badge_reply);
			accountHolder.levelIcon.setImageResource(R.drawable.ic_level_level1);
			if (updated) {
				accountHolder.badge.show();
			} else {
				accountHolder.badge.hide();
			}
			accountHolder.songCount.setText(String.valueOf(userInfo.getGroupCount()));
			accountHolder.fansCount.setText(String.valueOf(userInfo.getTopicCount()));
			// Registering click listeners also makes these views clickable again. This undoes the
			// setClickable(false) applied to the badge when an earlier bind of the same recycled
			// row took the signed-out branch.
			accountHolder.songsPanel.setOnClickListener(this);
			accountHolder.fansPanel.setOnClickListener(this);
			accountHolder.badge.setOnClickListener(this);
		} else {
			accountHolder.playlistPanel.setVisibility(View.GONE);
			accountHolder.likesPanel.setVisibility(View.GONE);
			ImageLoaders.displayResource(R.drawable.default_user_picture, accountHolder.avatar);
			accountHolder.nameText.setText("点击登录");
			accountHolder.subtitleText.setText("您的账户");
			accountHolder.subtitleText.setVisibility(View.VISIBLE);
			accountHolder.songCount.setText("");
			accountHolder.fansCount.setText("");
			// Resets each field the signed-in branch sets, since the holder may be reused from a
			// signed-in row.
			accountHolder.badge.setBackgroundResource(0);
			accountHolder.badge.setClickable(false);
			accountHolder.badge.hide();
			accountHolder.levelIcon.setImageResource(R.drawable.ic_level_gray);
		}
		// Footer clicks fall to the default case in onClick in both states.
		accountHolder.footerView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (null != listener) {
			// Clicks on the songs and fans panels are swallowed with no callback. Every other id,
			// including the footer, reports the account.
			switch (v.getId()) {
			case R.id.badge:
				listener.onBadgeClicked();
				break;
			case R.id.songs_panel:
				break;
			case R.id.fans_panel:
				break;
			default:
				// Passes the provider's current user, which may be null when signed out.
				if (null != provider) {
					listener.onAccountSelected(provider.getUserInfo());
				} else {
					listener.onAccountSelected(null);
				}
				break;
			}
		}
	}
}
