/*
 * Fixes ServiceResult's payload type to one MixedVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.MixedVo;

public class MixedResult extends ServiceResult<MixedVo> {

}
