/*
 * Single entry point that connects the app to the native SDK. The singleton constructor takes the
 * shared listener dispatcher and SDK client and creates a platform manager. init must run first:
 * it records the Context for getContext, configures the platform manager, and then initializes the
 * client and the platform. Requests and token conversion go through the client until release
 * destroys it and drops the reference. After that, those calls return -1 or an empty array.
 */
package com.bratevik.base;

import android.content.Context;

import com.hjc.config.PlatformConfig;
import com.hjc.platform.PlatformManager;
import com.bratevik.api.SdkListener;
import com.bratevik.core.ListenerDispatcher;
import com.bratevik.core.SdkClient;

/**
 * Sdk互动中心(Facade模式)
 */
public final class SdkFacade {

    /**
     * Static so that getContext works without the instance; it stays null until init runs with a
     * non-null config.
     */
    private static Context appContext = null;

    private static SdkFacade instance = null;

    private ListenerDispatcher dispatcher = null;

    private PlatformManager platform = null;

    private SdkClient sdk = null;

    private SdkFacade() {
        dispatcher = ListenerDispatcher.getInstance();
        sdk = SdkClient.getInstance();
        platform = new PlatformManager();
    }

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static SdkFacade getInstance() {
        if (null == instance)
            instance = new SdkFacade();
        return instance;
    }

    /**
     * 获取当前app的context,如果调用了{@link #init(android.content.Context, PlatformConfig)}之后,可以
     * 通过此方法获取到对应的Context
     *
     * @return 如果当前SDK调用了init后，会返回有效的context,否则会返回null
     */
    public static Context getContext() {
        return appContext;
    }


    /**
     * 发送请求
     *
     * @param data 待发送的数据
     * @return SDK返回的结果，SDK已释放时返回-1.
     */
    public final int sendRequest(byte[] data) {
        if (null == sdk) {
            return -1;
        }
        return sdk.sendRequest(data);
    }

    /**
     * SDK系统初始化导入的方法
     *
     * @param ctx 上下文
     * @param cfg 第三方平台配置参数
     */
    public final void init(Context ctx, PlatformConfig cfg) {
        // A null config returns before anything is stored, so getContext keeps returning null.
        if (null == cfg) return;
        appContext = ctx;
        PlatformManager.setAppId(cfg.appId);
        PlatformManager.setContext(ctx);
        // After release has nulled the client, init fetches the shared client again, so the SDK
        // can be initialized a second time.
        if (null == sdk)
            sdk = SdkClient.getInstance();
        sdk.init();
        platform.init(ctx, cfg);
    }

    /**
     * 设置需要监听sdk消息的Listener
     *
     * @param listener 需监听的SDK消息的Listener
     */
    public final void addListener(SdkListener listener) {
        if (null != dispatcher)
            dispatcher.addListener(listener);
    }

    /**
     * SDK系统释放调用的方法
     */
    public final void release() {
        if (null != sdk) {
            sdk.destroy();
            sdk = null;
        }
    }


    /**
     * 获取YYProto YC token的Hex编码
     *
     * @param input 输入字节数组
     * @return 输出Hex编码字节数组
     */
    public final byte[] getYCTokenHex(byte[] input) {
        if (null == sdk) {
            return "".getBytes();
        }
        return sdk.getYCTokenHex(input);
    }
}
