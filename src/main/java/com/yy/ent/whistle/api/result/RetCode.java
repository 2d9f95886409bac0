/*
 * Integer status codes for results: zero means success, negative values are generic failures, and
 * positive values report specific business conditions.
 */
package com.yy.ent.whistle.api.result;

public interface RetCode {
    public static final int SUCCESS = 0;

    public static final int BSS_ERROR = -1;
    public static final int DB_ERROR = -2;
    public static final int UNKNOWN_ERROR = -3;
    public static final int ARGS_ERROR = -4;
    // custom error code

    public static final int BSS_EXIST = 100;
    public static final int BSS_SONG_NOT_EXIST = 201;
}
