package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.PSBookVo;

/**
 * 创建或者添加歌单到曲乐
 */
public class PSongBookResult extends ServiceResult<PSBookVo> {
}
