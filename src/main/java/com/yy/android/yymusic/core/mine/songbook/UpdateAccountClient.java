/*
 * Callback delivering updated UserInfo together with which change occurred, head picture or
 * nickname; the constant names the callback.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.user.UserInfo;

public interface UpdateAccountClient extends CoreClient {

	public static final String GET_ACCOUNT_INFO = "getNewAccountInfo";
	void getNewAccountInfo(UploadType type,UserInfo userInfo);

	enum UploadType {
		UPDATE_HEAD_PIC,
		UPDATE_TYPE_NICKNAME
	}
}
