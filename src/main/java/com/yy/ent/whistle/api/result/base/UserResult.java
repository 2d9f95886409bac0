package com.yy.ent.whistle.api.result.base;

import com.yy.ent.whistle.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.UserVo;

/**
 * A concrete subclass keeps the UserVo type argument readable despite erasure.
 */
public class UserResult extends ServiceResult<UserVo> {

}
