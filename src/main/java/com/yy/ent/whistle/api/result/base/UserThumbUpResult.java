/*
 * Fixes ServiceResult's payload type to a UserThumbUpVo from the comment SDK.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;

public class UserThumbUpResult extends ServiceResult<UserThumbUpVo> {

}
