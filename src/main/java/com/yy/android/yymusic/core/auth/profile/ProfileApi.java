package com.yy.android.yymusic.core.auth.profile;

import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.base.StringResult;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.core.CoreException;

/**
 * Profile operations keyed by a user token. Every method may throw CoreException. loginAsGuest
 * returns nothing, so its outcome has to reach callers some other way.
 */
public interface ProfileApi extends CoreComponent {
	/**
	 * 更新用户资料
	 * @param token 用户令牌
	 * @param nick 用户昵称
	 * @return 是否成功
	 */
	public Boolean updateProfile(String token, String userId, String nick) throws CoreException;
	
	/**
	 * 文件上传
	 * @param token 用户的token
	 * @param filePath 文件的完整路径
	 */
	public StringResult uploadHeadPic(String token, String filePath) throws CoreException;
	
	/**
	 * 根据用户的token获取用户的信息
	 * @param token 用户的token
	 * @return 用户信息
	 */
	public UserResult fetchUser(String token) throws CoreException;
	
	/**
	 * 随机登录
	 */
	public void loginAsGuest() throws CoreException;
}
