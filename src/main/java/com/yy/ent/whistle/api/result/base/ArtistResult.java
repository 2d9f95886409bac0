package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.api.vo.base.ArtistVo;

/**
 * {"retcode":"0"
 * ,"result":{"alias":"universal","aredateTime":"2013","desc":"范德萨"
 * ,"gender":0,"id":103,"introducer":"fds" ,"name":"Sophie"}}
 */
public class ArtistResult extends ServiceResult<ArtistVo> {

}
