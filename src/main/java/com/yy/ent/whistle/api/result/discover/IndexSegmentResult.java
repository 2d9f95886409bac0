package com.yy.ent.whistle.api.result.discover;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.discover.IndexSegmentVo;

/**
 * 发现 - 首页 - 轮播图
 */
public class IndexSegmentResult extends ServiceResult<IndexSegmentVo> {

}
