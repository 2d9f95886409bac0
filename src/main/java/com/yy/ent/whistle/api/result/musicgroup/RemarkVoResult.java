/*
 * Binds ServiceResult to the commentsdk RemarkVo, fixing the type argument in the class signature.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;

public class RemarkVoResult extends ServiceResult<RemarkVo>{
}
