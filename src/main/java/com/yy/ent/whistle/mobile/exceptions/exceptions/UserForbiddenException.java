package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 用户被禁用异常
 */
public class UserForbiddenException extends ServerException {

}
