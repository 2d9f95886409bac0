/*
 * Turns an ApiResponse into either its data or a LoginException. A response counts as successful
 * only when it has no error and its data is a Result that reports success. Otherwise a code is
 * taken from the error body of a 4xx status or from the Result itself and mapped through errorMap.
 * Unknown codes, a missing response and other HTTP errors become ServerErrorException, while
 * connection failures and timeouts become NetworkErrorException.
 */
package com.yy.android.bass.loginsdk.error;

import com.yy.android.bass.http.TimeoutError;
import com.yy.android.bass.http.HttpCharsetUtil;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.loginsdk.exception.AccessTokenExpiredException;
import com.yy.android.bass.loginsdk.exception.ClientErrorException;
import com.yy.android.bass.loginsdk.exception.InvalidThirdTokenException;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.exception.NetworkErrorException;
import com.yy.android.bass.loginsdk.exception.PwdNotMatchException;
import com.yy.android.bass.loginsdk.exception.ServerErrorException;
import com.yy.android.bass.loginsdk.exception.SmsCodeErrorException;
import com.yy.android.bass.loginsdk.exception.ThirdAccountHaveBindException;
import com.yy.android.bass.loginsdk.exception.TokenValidException;
import com.yy.android.bass.loginsdk.exception.UnbindMainAccountException;
import com.yy.android.bass.loginsdk.exception.UnbindOpenidNotMatchException;
import com.yy.android.bass.loginsdk.exception.UserSignedException;
import com.yy.android.bass.loginsdk.result.ErrorCodeResult;
import com.yy.android.bass.loginsdk.result.Result;
import com.yy.android.bass.util.json.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析返回BODY为采用的对象或异常
 */
public final class ResponseDecoder<T> {

	private ApiResponse<T> response;

	/**
	 * Each exception is created once at class load and reused, so every throw for a given code
	 * rethrows the same instance, carrying the stack trace captured when it was built.
	 */
	static Map<Integer, LoginException> errorMap = new HashMap<Integer, LoginException>(10);
	static {
		errorMap.put(106, new ClientErrorException());
		errorMap.put(107, new PwdNotMatchException());
		errorMap.put(111, new TokenValidException());
		errorMap.put(113, new AccessTokenExpiredException());
		errorMap.put(150, new SmsCodeErrorException());
		errorMap.put(152, new UserSignedException());
		errorMap.put(162, new InvalidThirdTokenException());
		errorMap.put(163, new ThirdAccountHaveBindException());
		errorMap.put(164, new UnbindOpenidNotMatchException());
		errorMap.put(165, new UnbindMainAccountException());

		errorMap.put(-100, new NetworkErrorException());
		errorMap.put(999, new ServerErrorException());
	}

	public ResponseDecoder(ApiResponse<T> response) {
		this.response = response;
	}

	/**
	 * 获得异常错误码
	 */
	private static ErrorCodeResult parseErrorCode(ResponseData errorResult) {
		String resultStr = null;
		try {
			// Decodes the body with the charset from the response headers, falling back to the
			// platform default if that charset is unsupported.
			resultStr = new String(errorResult.data, HttpCharsetUtil.getCharset(errorResult.headers));
		} catch (UnsupportedEncodingException e) {
			resultStr = new String(errorResult.data);
		}
		return JsonUtils.fromJson(resultStr, ErrorCodeResult.class);
	}

	/**
	 * 获得异常
	 */
	private static void throwLoginException(int code) throws LoginException {
		// Any code not in the map, for example 120, becomes the 999 ServerErrorException.
		LoginException result = errorMap.get(code);
		if (result == null) {
			throw errorMap.get(999);
		}
		throw result;
	}

	/**
	 * 如果未返回成功结果将抛出对应的异常
	 */
	public final T getResult() throws LoginException {
		// Data that is not a Result, or a Result whose isSuccess is false, goes down the error
		// path even when there is no HTTP error.
		boolean isSuccess = (response != null && response.error == null && response.data != null
				&& response.data instanceof Result && ((Result) response.data).isSuccess());
		if (isSuccess)
			return response.data;

		if (response == null) {
			throw errorMap.get(999);// 未知
		}

		if (response.error != null) {// http错误
			Throwable cause = response.error.getCause();
			// A refused connection is detected from the error's cause, and a timeout from the
			// error's own type.
			if (cause instanceof ConnectException || response.error instanceof TimeoutError) {
				throw errorMap.get(-100);
			}

			if (response.error.responseData != null) {
				int code = response.error.responseData.statusCode;
				// Only 4xx bodies are parsed as JSON error codes; for example, a 401 whose body
				// has code 107 throws PwdNotMatchException, while any 5xx goes straight to
				// ServerErrorException.
				if (code >= 400 && code < 500) {// 如果返回的是json错误信息
					ErrorCodeResult errorCodeResult = parseErrorCode(response.error.responseData);
					if (errorCodeResult != null) {
						throwLoginException(errorCodeResult.getCode());
					}
				}
			}
			throw errorMap.get(999);
		} else {
			// When the data is a Result, its own code selects the exception.
			Result result = (Result) response.data;
			if (result == null)
				throw errorMap.get(999);// 未知
			else
				throwLoginException(result.getCode());
		}
		// Java needs a return or a throw here, even though every branch above already throws.
		throw errorMap.get(999);
	}
}
