package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.musicgroup.GroupContentVo;

/**
 * Service result whose payload is a GroupContentVo; it declares nothing else.
 */
public class GroupContentResult extends ServiceResult<GroupContentVo> {
}
