package com.yy.ent.whistle.api.result.base;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.MvVo;

import java.util.List;

/**
 * A concrete subclass keeps the MvVo list type readable despite erasure.
 */
public class MvListResult extends ServiceResult<List<MvVo>> {

}
