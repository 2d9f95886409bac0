/*
 * Types the ServiceResult payload as RoomPageVo for room-page responses.
 */
package com.yy.android.yymusic.api.result.listen.api;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class RoomPageResult extends
		ServiceResult<RoomPageVo> {

}
