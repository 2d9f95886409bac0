/*
 * Contract for the local user store. Save, update avatar, update nickname and find each return a
 * DbResult, while logout returns nothing.
 */
package com.yy.android.yymusic.core.auth.userstore;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public interface UserStore extends CoreComponent {

	public DbResult saveUser(UserInfo user);

	public void logout(String userId);

	public DbResult updateAvatar(UserInfo user);

	public DbResult updateNickName(UserInfo user);

	public DbResult findUser(String userId);
}
