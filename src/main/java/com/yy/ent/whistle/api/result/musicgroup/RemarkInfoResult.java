/*
 * Binds ServiceResult to a RemarkInfo payload, fixing the type argument in the class signature.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.musicgroup.RemarkInfo;

public class RemarkInfoResult extends ServiceResult<RemarkInfo>{
}
