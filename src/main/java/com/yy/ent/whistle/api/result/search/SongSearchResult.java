package com.yy.ent.whistle.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.search.SongSearchSegmentVo;

/**
 * 音乐搜索
 */
public class SongSearchResult extends ServiceResult<SongSearchSegmentVo> {
}
