/*
 * Fixes ServiceResult's payload type to a single LeaderboardVo record.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.vo.base.LeaderboardVo;

public class LeaderboardResult extends ServiceResult<LeaderboardVo> {

}
