/*
 * Comment error for a blacklisted user, always built with code 110 and a fixed message.
 */
package com.yy.android.yymusic.commentsdk.exception;

public class UserForbiddenException extends CommentException{

    private static final String msg = "抱歉，您已被列入黑名单用户。";

    public UserForbiddenException(){
        super(110, msg);
    }
}
