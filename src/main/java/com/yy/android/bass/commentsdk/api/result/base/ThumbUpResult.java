/*
 * Typed reply whose payload is a ThumbUpVo with the new count.
 */
package com.yy.android.bass.commentsdk.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;

public class ThumbUpResult extends ServiceResult<ThumbUpVo> {
}
