/*
 * Login error, code 111, asking for password verification after a long absence; shouldLogin
 * returns true.
 */
package com.yy.android.bass.loginsdk.exception;

public class TokenValidException extends LoginException {

  public TokenValidException() {
    super("太久未登录，请重新使用帐号密码验证", 111);
  }

  @Override
  public boolean shouldLogin() {
    return true;
  }

}
