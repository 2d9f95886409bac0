/*
 * Binds ServiceResult to an AlbumSearchSegmentVo payload, keeping that type argument readable by
 * reflection.
 */
package com.yy.ent.whistle.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.search.AlbumSearchSegmentVo;

public class AlbumSearchResult extends ServiceResult<AlbumSearchSegmentVo> {
}
