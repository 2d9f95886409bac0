package com.yy.android.bass.loginsdk.result;

/**
 * 只带错误码的返回（注册、短信、重置密码、登出，以及HTTP 4xx的错误内容）
 */
public class ErrorCodeResult extends Result<Object> {
}
