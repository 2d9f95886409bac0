/*
 * Binds the generic Result envelope to an AccountBindSetVo payload, which getData returns.
 */
package com.yy.android.bass.loginsdk.result;

import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;

public class AccountBindSetResult extends Result<AccountBindSetVo> {
}
