package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.musicgroup.HotTopicVo;

/**
 * Service result whose payload is a HotTopicVo; it declares nothing else.
 */
public class HotTopicResult extends ServiceResult<HotTopicVo> {
}
