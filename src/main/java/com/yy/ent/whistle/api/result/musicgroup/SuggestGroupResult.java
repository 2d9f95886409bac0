package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.musicgroup.SuggestGroupVo;

/**
 * Service result whose payload is a SuggestGroupVo; it declares nothing else.
 */
public class SuggestGroupResult extends ServiceResult<SuggestGroupVo>{
}
