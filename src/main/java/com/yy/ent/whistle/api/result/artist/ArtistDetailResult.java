package com.yy.ent.whistle.api.result.artist;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistDetailSegmentVo;

/**
 * 艺人个人主页数据
 * 
 */
public class ArtistDetailResult extends ServiceResult<ArtistDetailSegmentVo> {
}
