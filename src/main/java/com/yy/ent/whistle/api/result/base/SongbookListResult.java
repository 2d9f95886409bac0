/*
 * Fixes ServiceResult's payload type to a list of yymusic-package SongbookVo records.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;

import java.util.List;

public class SongbookListResult extends ServiceResult<List<SongbookVo>> {

}
