package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.RecommendPageVo;

/**
 * 歌群
 */
public class RecommendPageResult extends ServiceResult<RecommendPageVo>{
}
