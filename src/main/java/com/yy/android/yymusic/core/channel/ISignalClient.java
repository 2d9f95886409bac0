/*
 * Callback contract for the live-signal lifecycle. Each string constant holds a callback method's
 * name so a dispatcher can invoke it by name, and each must match its method exactly.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreClient;

/**
 * @功能描述：同步服务管理类回调接口
 * 
 */
public interface ISignalClient extends CoreClient {
    String PREPARE_OFF = "onPrepareShutdown";

    String SIGNAL_API_ON = "onSignalApiOn";

    String SIGNAL_OFF = "onSignalOff";

    String SIGNAL_ON = "onSignalOn";

    /**
     * 准备退出频道
     */
    void onPrepareShutdown();

    /**
     * 通知开播接口是否开启
     */
    void onSignalApiOn(boolean isOn);

    /**
     * 通知关闭频道的结果
     */
    void onSignalOff(boolean result, SignalOnException error);

    /**
     * 通知频道开启的结果
     */
    void onSignalOn(boolean result, SignalOnException error);
}
