/*
 * Receives callbacks from the native engine and wraps each one in a typed message that is
 * dispatched with a numeric kind. The singleton builds the native wrapper with itself as the
 * callback, so engine callbacks come back here. Sending, teardown and token conversion are static
 * pass-throughs to the native layer and need no instance.
 */
package com.bratevik.core;

import com.bratevik.api.SdkCallback;
import com.bratevik.base.BroadcastMessage;
import com.bratevik.base.SrvNameMessage;
import com.bratevik.base.UnicastMessage;
import com.bratevik.jni.YYSdk;

/**
 * 核心客户端类
 * <h4>SDK数据触发的回调接口类</h4>
 */
public final class SdkClient implements SdkCallback {

    /**
     * 单例
     */
    private static SdkClient instance = null;

    ListenerDispatcher dispatcher = null;

    /**
     * SDK引擎
     */
    YYSdk sdk = null;

    /**
     * 构造函数
     */
    private SdkClient() {
        dispatcher = ListenerDispatcher.getInstance();
        // Passing this makes the wrapper forward each native callback into the on* methods below;
        // loading the wrapper class first loads its native library in a static initializer.
        sdk = new YYSdk(this);
    }

    /**
     * 获取实例
     */
    public static SdkClient getInstance() {
        if (null == instance)
            instance = new SdkClient();
        return instance;
    }

    /**
     * 初始化SDK
     */
    public final void init() {
        if (null != sdk)
            sdk.InitSDK();
    }

    public static int sendRequest(byte[] data) {
        return YYSdk.sendRequest(data);
    }

    /**
     * 销毁内部实例，释放所有资源
     */
    public static void destroy() {
        // Being static, this acts on the native engine as a whole; this instance and its
        // dispatcher are left in place.
        YYSdk.DeInitSDK();
    }

    /**
     * 获取YYProto YC token的Hex编码
     *
     * @param input 输入字节数组
     * @return 输出Hex编码字节数组
     */
    public static byte[] getYCTokenHex(byte[] input) {
        return YYSdk.getYCTokenHex(input);
    }

    /**
     * A byte[] is not an Object[], so varargs wraps it, and listeners get an Object[] holding the
     * event bytes.
     */
    @Override
    public final void onEvent(byte[] event) {
        // 消息类型1: 事件
        if (null != dispatcher)
            dispatcher.dispatch(1, event);
    }

    @Override
    public final void onUnicastMsg(byte[] dt, int code, int subCode, byte[] data) {
        if (null != dispatcher) {
            UnicastMessage msg = new UnicastMessage();
            msg.data = dt;
            msg.code = code;
            msg.subCode = subCode;
            msg.payload = data;
            // 消息类型4: 单播
            dispatcher.dispatch(4, msg);
        }
    }

    @Override
    public final void onBroadcastMsg(byte[] dt, int code, byte[] data) {
        if (null != dispatcher) {
            BroadcastMessage msg = new BroadcastMessage();
            msg.data = dt;
            msg.code = code;
            msg.extra = data;
            // 消息类型3: 广播
            dispatcher.dispatch(3, msg);
        }
    }

    /**
     * The wrapper swaps the native argument order (name, then route), so dt here is the route.
     */
    @Override
    public final void onSrvNameData(byte[] dt, String srvName, int code, byte[] data) {
        if (null != dispatcher) {
            SrvNameMessage msg = new SrvNameMessage();
            msg.data = dt;
            msg.srvName = srvName;
            msg.code = code;
            msg.payload = data;
            // 消息类型2: srvName数据
            dispatcher.dispatch(2, msg);
        }
    }
}
