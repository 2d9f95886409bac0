/*
 * Fixes ServiceResult's payload type to a single BulletCommentVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.BulletCommentVo;

public class BulletCommentResult extends ServiceResult<BulletCommentVo> {

}
