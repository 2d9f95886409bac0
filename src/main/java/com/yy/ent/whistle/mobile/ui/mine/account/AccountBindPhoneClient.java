/*
 * Declares the callback AccountBindFragment implements to receive a new bind set; METHOD spells
 * the method's name.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.loginsdk.entity.AccountBindSetVo;

/**
 * 绑定手机结束后的回调
 */
public interface AccountBindPhoneClient extends CoreClient {
    String METHOD = "onBindPhoneFinish";

    void onBindPhoneFinish(AccountBindSetVo accountBindSetVo);
}
