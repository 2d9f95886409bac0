/*
 * Types the ServiceResult payload as UserDetailsApiVo for user-detail responses.
 */
package com.yy.android.yymusic.api.result.listen.api;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class UserDetailsResult extends
		ServiceResult<UserDetailsApiVo> {

}
