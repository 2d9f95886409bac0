package com.yy.ent.whistle.api.result.base;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.SongVo;

import java.util.List;

/**
 * A concrete subclass keeps the SongVo list type readable despite erasure.
 */
public class SongListResult extends ServiceResult<List<SongVo>> {

}
