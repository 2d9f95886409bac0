/*
 * Fixes ServiceResult's payload type to a list of BulletCommentVo records, one per comment.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.BulletCommentVo;

import java.util.List;

public class BulletCommentListResult extends
		ServiceResult<List<BulletCommentVo>> {

}
