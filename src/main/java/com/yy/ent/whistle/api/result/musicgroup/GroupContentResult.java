/*
 * Binds ServiceResult to a GroupContentVo payload, fixing the type argument in the class
 * signature.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.musicgroup.GroupContentVo;

public class GroupContentResult extends ServiceResult<GroupContentVo> {
}
