/*
 * Maps comment and login SDK exceptions to CoreError objects carrying the app's numeric business
 * codes. Each mapper starts from CoreError.empty() and sets a code by testing the exception's
 * class in a fixed order, so the first matching branch wins.
 */
package com.yy.android.yymusic.core.utils;

import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.IllegalContentException;
import com.yy.android.bass.commentsdk.exception.UserForbiddenException;
import com.yy.android.bass.loginsdk.exception.AccessTokenExpiredException;
import com.yy.android.bass.loginsdk.exception.AccessTokenInvalidException;
import com.yy.android.bass.loginsdk.exception.InvalidThirdTokenException;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.exception.NetworkErrorException;
import com.yy.android.bass.loginsdk.exception.PwdNotMatchException;
import com.yy.android.bass.loginsdk.exception.SmsCodeErrorException;
import com.yy.android.bass.loginsdk.exception.ThirdAccountHaveBindException;
import com.yy.android.bass.loginsdk.exception.TokenValidException;
import com.yy.android.bass.loginsdk.exception.UnbindOpenidNotMatchException;
import com.yy.android.bass.loginsdk.exception.UserSignedException;
import com.yy.android.yymusic.core.CoreError;

public final class ErrorCodeMapper {

	/*****************************************************
	 * BUSINESS ERROR CODE
	 *****************************************************/
	/** A comment error. **/
	public static final int BIZ_COMMENT_ERROR = 1003;

	/** User already forbidden to comment */
	public static final int BIZ_COMMENT_USER_FORBIDDEN = 1010;

	/** Comment contains illegal content */
	public static final int BIZ_COMMENT_ILLEGAL_CONTENT = 1011;

	/** Thrown if network is not ready **/
	public static final int BIZ_NETWORK_NOT_READY = 1000;

	/*****************************************************
	 * LOGIN ERROR CODE
	 *****************************************************/
	/**
	 * Wrong password
	 */
	public static final int BIZ_LOGIN_FAILED = 2001;

	/**
	 * Access token expired or invalid.
	 */
	public static final int BIZ_LOGIN_EXPIRED = 2003;

	/**
	 * User should login again.
	 */
	public static final int BIZ_LOGIN_NEW = 2004;

	/**
	 * User has already signed up.
	 */
	public static final int BIZ_LOGIN_REGISTER_FAILED_BECAUSE_OF_EXIST = 2006;

	/**
	 * 验证码错误
	 */
	public static final int BIZ_SMS_CODE_ERROR = 1007;
	
	/**
	 * 第三方access_token验证失败
	 */
	public static final int BIZ_INVALID_THIRD_TOKEN = 2008;
	
	/**
	 * 第三方帐号已经注册过
	 */
	public static final int BIZ_THIRD_ACCOUNT_HAVE_BIND = 2009;
	
	/**
	 * 解绑的第三方帐号与当前登录用户不匹配
	 */
	public static final int BIZ_UNBIND_OPENID_NO_MATCH_ACCESS_TOKEN = 2010;

	/**
	 * A null exception returns an empty CoreError with no code set here.
	 */
	public static CoreError toCommentErrorCode(CommentException commentException) {
		CoreError coreError;
		if (commentException == null) {
			coreError = CoreError.empty();
		} else {
			coreError = CoreError.empty();
			if (commentException instanceof UserForbiddenException) {
				coreError.code = BIZ_COMMENT_USER_FORBIDDEN;
			} else if (commentException instanceof IllegalContentException) {
				coreError.code = BIZ_COMMENT_ILLEGAL_CONTENT;
			} else {
				// Any other CommentException becomes BIZ_COMMENT_ERROR (1003).
				coreError.code = BIZ_COMMENT_ERROR;
			}
		}
		return coreError;
	}

	/**
	 * isWithoutNewLogin lets callers turn every exception that asks for a new login into
	 * BIZ_LOGIN_NEW before any class test.
	 */
	public static CoreError toLoginErrorCode(LoginException loginException, boolean isWithoutNewLogin) {
		CoreError coreError;
		if (loginException == null) {
			coreError = CoreError.empty();
		} else {
			coreError = CoreError.empty();
			// Checked first, so a token-expired exception that also reports shouldLogin() yields
			// 2004, not 2003, when isWithoutNewLogin is true.
			if (loginException.shouldLogin() && isWithoutNewLogin) {
				coreError.code = BIZ_LOGIN_NEW;
			} else if (loginException instanceof TokenValidException
					|| loginException instanceof AccessTokenInvalidException
					|| loginException instanceof AccessTokenExpiredException) {
				coreError.code = BIZ_LOGIN_EXPIRED;
			} else if (loginException instanceof PwdNotMatchException) {
				coreError.code = BIZ_LOGIN_FAILED;
			} else if (loginException instanceof UserSignedException) {
				coreError.code = BIZ_LOGIN_REGISTER_FAILED_BECAUSE_OF_EXIST;
			} else if (loginException instanceof SmsCodeErrorException) {
				coreError.code = BIZ_SMS_CODE_ERROR;
			} else if (loginException instanceof NetworkErrorException) {
				coreError.code = BIZ_NETWORK_NOT_READY;
			} else if (loginException instanceof InvalidThirdTokenException) {
				coreError.code = BIZ_INVALID_THIRD_TOKEN;
			} else if (loginException instanceof ThirdAccountHaveBindException) {
				coreError.code = BIZ_THIRD_ACCOUNT_HAVE_BIND;
			} else if (loginException instanceof UnbindOpenidNotMatchException) {
				coreError.code = BIZ_UNBIND_OPENID_NO_MATCH_ACCESS_TOKEN;
			} else  {
				// Login exceptions matching no branch get BIZ_COMMENT_ERROR (1003).
				coreError.code = BIZ_COMMENT_ERROR;
			}
		}
		return coreError;
	}
}
