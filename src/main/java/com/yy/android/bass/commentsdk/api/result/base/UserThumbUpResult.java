/*
 * Typed reply whose payload is a UserThumbUpVo of thumbed IDs and counts.
 */
package com.yy.android.bass.commentsdk.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;

public class UserThumbUpResult extends ServiceResult<UserThumbUpVo> {
}
