/*
 * Binds ServiceResult to a DiscoveryPageVo payload, keeping that type argument readable by
 * reflection.
 */
package com.yy.ent.whistle.api.result.musicgroup;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;

public class DiscoveryPageResult extends ServiceResult<DiscoveryPageVo>{
}
