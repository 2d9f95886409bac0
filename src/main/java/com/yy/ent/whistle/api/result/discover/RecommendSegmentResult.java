package com.yy.ent.whistle.api.result.discover;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.discover.RecommendSegmentVo;

/**
 * 发现 - 首页 - 推荐歌单
 */
public class RecommendSegmentResult extends ServiceResult<RecommendSegmentVo> {

}
