package com.yy.ent.whistle.api.result.discover;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.discover.AlbumSegmentVo;

/**
 * 发现 - 首页 - 热门专辑
 */
public class AlbumSegmentResult extends ServiceResult<AlbumSegmentVo> {

}
