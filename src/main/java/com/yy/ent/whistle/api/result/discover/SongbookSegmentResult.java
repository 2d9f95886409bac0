package com.yy.ent.whistle.api.result.discover;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;

/**
 * 全部歌单
 */
public class SongbookSegmentResult extends ServiceResult<SongBookSegmentVo> {

}
