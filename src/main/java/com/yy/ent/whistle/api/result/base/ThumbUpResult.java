/*
 * Fixes ServiceResult's payload type to a ThumbUpVo from the comment SDK.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;

public class ThumbUpResult extends ServiceResult<ThumbUpVo> {

}
