package com.yy.ent.whistle.api.result.search;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.segment.search.SuggestSegmentVo;

/**
 * 搜索 - suggestList
 */
public class SuggestResult extends ServiceResult<SuggestSegmentVo> {


}
