/*
 * Callback interface for common request failures such as missing data, network errors, timeouts
 * and blocked traffic. The string constants spell callback method names; for example,
 * METHOD_ON_NET_ERR holds the name of onNetworkError.
 */
package com.yy.android.yymusic.core.common;

import com.yy.android.bass.core.CoreClient;

public interface CommonFilterClient extends CoreClient {

    public static final String METHOD_ON_NEED_LOGIN = "onNeedLogin";
    public static final String METHOD_ON_DATA_NOT_FOUND = "onDataNotFound";
    public static final String METHOD_ON_NET_ERR = "onNetworkError";
    public static final String METHOD_ON_ERR_CODE_EXCEPTION = "onErrCodeException";
    public static final String METHOD_ON_NET_TIMEOUT = "onNetworkTimeout";
    public static final String METHOD_ON_TRAFFIC_FORBIDDEN = "onTrafficForbidden";

    public void onDataNotFound();

    public void onNetworkError(int errCode);

    public void onNetworkTimeout(int errCode);

    public void onTrafficForbidden(int errCode);
}
