/*
 * Typed reply whose payload is a CountData.
 */
package com.yy.android.bass.commentsdk.api.result.base;

import com.yy.android.bass.commentsdk.api.result.ServiceResult;

public class CountDataResult extends ServiceResult<CountData> {
}
