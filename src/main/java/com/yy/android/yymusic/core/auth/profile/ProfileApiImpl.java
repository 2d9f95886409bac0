/*
 * Wraps the profile HTTP endpoints. Three blocking calls build their request params, add the
 * common params from the context and return the parsed body. A guest-login call fires an
 * asynchronous request and returns at once, with its outcome arriving later in GuestLoginCallback
 * or GuestLoginErrorCallback. Failures in the upload and update calls go to
 * checkResponseThrowException from CoreErrorHandler, while fetchUser just yields null.
 */
package com.yy.android.yymusic.core.auth.profile;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.FileParam;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.ent.whistle.api.result.base.StringResult;
import com.yy.ent.whistle.api.result.base.UserResult;
import com.yy.android.yymusic.api.result.login.AnonymResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.io.File;

/**
 * 处理个人设置相关的Api操作
 */
public class ProfileApiImpl extends CoreErrorHandler implements ProfileApi {
	/**
	 * 上传文件，文件上传只用于头像文件
	 */
	@Override
	public final StringResult uploadHeadPic(final String token, final String filePath) throws CoreException {
		StringResult result = null;
		final String url = ApiUrls.UPLOAD_HEAD_PIC_URL;
		RequestParams params = new BasicRequestParams();
		// The upload always goes out under the same file name and JPEG content type, whatever the
		// file at filePath holds.
		params.put("file", new FileParam(new File(filePath), "user_head_pic.jpg", "image/jpeg", (byte) 0));
		params.put("token", token);
		ApiResponse<StringResult> response = HttpRequestManager.getInstance().post(url,
				CommonParams.getCommonParams(getContext()), params, StringResult.class);
		if (response != null && response.isSuccess()) {
			result = response.data;
		} else {
			// A null or failed response lands here; if this call returns instead of throwing, the
			// method returns null.
			checkResponseThrowException(response);
		}
		return result;
	}

	/**
	 * 根据用户Token获取用户的信息
	 */
	@Override
	public final UserResult fetchUser(final String token) throws CoreException {
		UserResult result = null;
		final String url = ApiUrls.FETCH_USER_URL;
		RequestParams params = new BasicRequestParams();
		params.put("token", token);
		ApiResponse<UserResult> response = HttpRequestManager.getInstance().get(url,
				CommonParams.getCommonParams(getContext()), params, UserResult.class);
		// A failed or missing response is never checked here, so a null return covers both network
		// errors and server refusals.
		if (response != null && response.isSuccess()) {
			result = response.data;
		} else {
			//此处不需要对异常进行判断，如果出现错误则返回null即可
		}
		return result;
	}

	/**
	 * 修改用户的属性信息
	 */
	@Override
	public final Boolean updateProfile(final String token, final String userId, final String nick) throws CoreException {
		Boolean b = false;
		final String url = ApiUrls.UPDATE_PROFILE_URL;
		RequestParams params = new BasicRequestParams();
		params.put("id", userId);
		params.put("token", token);
		params.put("nick", nick);
		ApiResponse<IntegerResult> response = HttpRequestManager.getInstance().post(url,
				CommonParams.getCommonParams(getContext()), params, IntegerResult.class);
		// Only the success flag is read; the IntegerResult body is ignored, so true just means the
		// server accepted the request.
		if (response != null && response.isSuccess()) {
			b = true;
		} else {
			checkResponseThrowException(response);
		}
		return b;
	}

	/**
	 * 获取游客账号
	 */
	@Override
	public final void loginAsGuest() throws CoreException {
		final String url = ApiUrls.GUEST_ID_URL;
		// Sends no params of its own, only the common ones. The method returns before any
		// response, so callers learn the guest id through GuestFetchClient.
		HttpRequestManager.getInstance().requestAsync(url, CommonParams.getCommonParams(getContext()),
				new BasicRequestParams(), new GuestLoginCallback(this),
				new GuestLoginErrorCallback(this), AnonymResult.class);
	}
}
