package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.RemarkVo;

/**
 * Service result whose payload is a RemarkVo; it declares nothing else.
 */
public class RemarkVoResult extends ServiceResult<RemarkVo>{
}
