/*
 * Stand-in for Umeng social's com.umeng.socialize.exception.SocializeException.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
