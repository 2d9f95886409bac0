/*
 * Binds ServiceResult to a HotTopicVo payload, fixing the type argument in the class signature.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.musicgroup.HotTopicVo;

public class HotTopicResult extends ServiceResult<HotTopicVo> {
}
