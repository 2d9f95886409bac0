package com.yy.ent.whistle.api.result.base;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.SongVo;

/**
 * A concrete subclass keeps the SongVo type argument readable despite erasure.
 */
public class SongResult extends ServiceResult<SongVo> {

}
