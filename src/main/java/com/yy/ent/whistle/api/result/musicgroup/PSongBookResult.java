package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.PSBookVo;

/**
 * 创建或者添加歌单到曲乐
 */
public class PSongBookResult extends ServiceResult<PSBookVo> {
}
