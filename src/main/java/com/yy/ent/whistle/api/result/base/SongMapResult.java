/*
 * Fixes ServiceResult's payload type to a map of SongVo records keyed by String.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SongVo;

import java.util.Map;

public class SongMapResult extends ServiceResult<Map<String, SongVo>> {

}
