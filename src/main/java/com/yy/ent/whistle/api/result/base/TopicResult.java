package com.yy.ent.whistle.api.result.base;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.TopicVo;

/**
 * A concrete subclass keeps the TopicVo type argument readable despite erasure.
 */
public class TopicResult extends ServiceResult<TopicVo> {

}
