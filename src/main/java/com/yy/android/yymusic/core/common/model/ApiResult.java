package com.yy.android.yymusic.core.common.model;

/**
 * Result of an API call carrying a T; only named as a loader's result type so far.
 */
public class ApiResult<T> {
}
