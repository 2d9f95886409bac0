package com.yy.android.yymusic.api.result.listen;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

/**
 * Answer to signing on and off a room; callers read only its code.
 */
public class SignOnResult extends ServiceResult<Object> {
}
