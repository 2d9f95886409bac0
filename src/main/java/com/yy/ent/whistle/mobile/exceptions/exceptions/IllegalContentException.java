package com.yy.ent.whistle.mobile.exceptions.exceptions;

/**
 * @Description 内容非法异常
 */
public class IllegalContentException extends ServerException {

}
