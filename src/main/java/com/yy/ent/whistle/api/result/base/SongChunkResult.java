/*
 * Fixes ServiceResult's payload type to one SongChunkVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.SongChunkVo;

public class SongChunkResult extends ServiceResult<SongChunkVo> {

}
