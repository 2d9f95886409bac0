package com.yy.ent.whistle.api.result.discover;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.discover.LeaderboardSegmentVo;

/**
 * 发现 - 首页 - 排行榜
 */
public class LeaderboardSegmentResult extends ServiceResult<LeaderboardSegmentVo> {

}
