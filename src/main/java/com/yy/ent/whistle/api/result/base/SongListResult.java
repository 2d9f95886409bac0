/*
 * Fixes ServiceResult's payload type to a list of yymusic-package SongVo records.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SongVo;

import java.util.List;

public class SongListResult extends ServiceResult<List<SongVo>> {

}
