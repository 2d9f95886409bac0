/*
 * Binds ServiceResult to a SuggestGroupVo payload, fixing the type argument in the class
 * signature.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.musicgroup.SuggestGroupVo;

public class SuggestGroupResult extends ServiceResult<SuggestGroupVo>{
}
