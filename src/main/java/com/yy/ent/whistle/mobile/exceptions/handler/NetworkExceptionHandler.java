/*
 * After base logging, reacts to network exceptions with a toast, an EventBus onNetworkError
 * broadcast to CommonFilterClient listeners, or both.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.common.CommonFilterClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowAccessNetworkWithoutWifiException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.TimeoutException;

/**
 * 处理无网络异常
 */
@HandlesExceptions({
    NetworkException.class,
    NotAllowAccessNetworkWithoutWifiException.class
})
public class NetworkExceptionHandler extends DefaultExceptionHandler {

    @Override
    public final void handle(Context context, AppException e) {
        super.handle(context, e);
        if (isValid(context, e)) {
            // The no-wifi case may notify the page and always shows its toast; the plain
            // NetworkException case does one or the other.
            if (e instanceof NotAllowAccessNetworkWithoutWifiException) {
                if (((NotAllowAccessNetworkWithoutWifiException) e).isNotifyPage()) {
                    // The 1000 sent with the broadcast is the code that createException turns into
                    // a NetworkException.
                    EventBus.notifyClients(CommonFilterClient.class, "onNetworkError", Integer.valueOf(1000));
                }
                ToastUtil.show(context, R.string.g_current_with_4g_shift_wifi_link);
            } else if (e instanceof TimeoutException) {
                ToastUtil.show(context, R.string.g_network_timeout);
            } else if (e instanceof NetworkException) {
                if (((NetworkException) e).isNotifyPage()) {
                    EventBus.notifyClients(CommonFilterClient.class, "onNetworkError", Integer.valueOf(1000));
                } else {
                    ToastUtil.show(context, R.string.network_noconnection_tip_message);
                }
            }
        }
    }



}
