package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.android.yymusic.core.mine.user.UserInfo;

/**
 * Listener for 'Account Item' click callbacks.
 */
public interface AccountActionListener {

  /**
   * 账号点击
   */
  void onAccountSelected(UserInfo accountInfo);

  /**
   * 账号徽章点击
   */
  void onBadgeClicked();
}
