/*
 * Fixes ServiceResult's payload type to a boxed Integer value.
 */
package com.yy.ent.whistle.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class IntegerResult extends ServiceResult<Integer> {

}
