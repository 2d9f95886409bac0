package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.musicgroup.RecommendPageVo;

/**
 * 歌群
 */
public class RecommendPageResult extends ServiceResult<RecommendPageVo>{
}
