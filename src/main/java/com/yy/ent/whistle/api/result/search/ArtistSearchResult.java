package com.yy.ent.whistle.api.result.search;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.search.ArtistSearchSegmentVo;

/**
 * 歌手搜索
 */
public class ArtistSearchResult extends ServiceResult<ArtistSearchSegmentVo> {
}
