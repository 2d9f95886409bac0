package com.yy.ent.whistle.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.search.ArtistSearchSegmentVo;

/**
 * 歌手搜索
 */
public class ArtistSearchResult extends ServiceResult<ArtistSearchSegmentVo> {
}
