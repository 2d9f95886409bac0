/*
 * Fixes ServiceResult's payload type to one SongbookVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;

public class SongbookResult extends ServiceResult<SongbookVo> {

}
