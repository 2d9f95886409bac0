/*
 * Fixes ServiceResult's payload type to one yymusic-package GroupVo.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.GroupVo;

public class GroupResult extends ServiceResult<GroupVo> {

}
