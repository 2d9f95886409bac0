package com.yy.ent.whistle.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.search.LyricSearchSegmentVo;

/**
 * 歌词搜索
 */
public class LyricSearchResult extends ServiceResult<LyricSearchSegmentVo> {
}
