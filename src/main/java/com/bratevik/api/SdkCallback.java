package com.bratevik.api;

/**
 * SDK数据触发的回调接口: YYSdk hands every message from the native layer to one of these.
 */
public interface SdkCallback {

    /**
     * 事件消息
     */
    void onEvent(byte[] event);

    /**
     * 单播消息
     */
    void onUnicastMsg(byte[] route, int code, int subCode, byte[] payload);

    /**
     * 广播消息, code carries the room number
     */
    void onBroadcastMsg(byte[] route, int code, byte[] payload);

    /**
     * srvName数据
     */
    void onSrvNameData(byte[] route, String srvName, int code, byte[] payload);
}
