/*
 * Fixes ServiceResult's payload type to a plain String value.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class StringResult extends ServiceResult<String> {

}
