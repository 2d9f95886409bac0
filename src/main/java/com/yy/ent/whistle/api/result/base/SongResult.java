/*
 * Fixes ServiceResult's payload type to one SongVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SongVo;

public class SongResult extends ServiceResult<SongVo> {

}
