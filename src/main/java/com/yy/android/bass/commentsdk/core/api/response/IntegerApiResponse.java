/*
 * Service response type whose ServiceResult payload is an Integer.
 */
package com.yy.android.bass.commentsdk.core.api.response;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class IntegerApiResponse extends ServiceResult<Integer> {
}
