package com.bratevik.jni;

import android.content.Context;

import com.bratevik.api.SdkCallback;
import com.bratevik.base.SdkFacade;

/**
 * <p>SDK发送接收消息封装类，由SdkClient使用，提供本地方法调用和回调</p>
 */
public class YYSdk {

    /**
     * API回调接口
     */
    private SdkCallback mApi = null;

    static {
        // Loaded once when the class is initialised; every native method below depends on it, and
        // a missing library fails here with UnsatisfiedLinkError.
        System.loadLibrary("mainframe");
    }

    /**
     * 构造函数
     */
    public YYSdk(SdkCallback api) {
        // Target for the callbacks that the native layer invokes on this object.
        mApi = api;
    }

    /**
     * 初始化SDK的方法
     */
    public native void InitSDK();

    /**
     * 释放SDK资源方法
     */
    public static native void DeInitSDK();

    /**
     * 发送消息
     *
     * @param data 消息数据
     * @return 本地层返回的结果
     */
    public static native int sendRequest(byte[] data);

    /**
     * 发送消息到特定的srvName
     *
     * @param srvName   注册的名字
     * @param ordered   是否是顺序包
     * @param msgTag    消息体类型
     * @param packetBuf 包体
     * @return 本地层返回的结果
     */
    public static native int sendData2SrvName(String srvName,
                                              boolean ordered,
                                              int msgTag,
                                              byte[] packetBuf);

    /**
     * 获取包名
     *
     * @return 包名字节数组，无context时为空数组
     */
    public byte[] getPackageName() {
        // Falls back to an empty array when no context has been stored by init(), and also when
        // the package name is null. The bytes use the platform default charset.
        String pkgName = "";
        Context ctx = SdkFacade.getContext();
        if (null != ctx) {
            pkgName = ctx.getPackageName();
        }
        if (null != pkgName) {
            return pkgName.getBytes();
        } else {
            return "".getBytes();
        }
    }

    /**
     * 获取YYProto YC token的二进制编码
     *
     * @param input 输入Hex编码字节数组
     * @return 输出二进制格式字节数组
     */
    public static native byte[] getYCTokenBin(byte[] input);

    /**
     * 获取YYProto YC token的Hex编码
     *
     * @param input 输入字节数组
     * @return 输出Hex编码字节数组
     */
    public static native byte[] getYCTokenHex(byte[] input);

    /**
     * 收到事件消息时调用
     *
     * @param data 事件数据
     */
    public void onEvent(byte[] data) {
        if (null != mApi) {
            mApi.onEvent(data);
        }
    }

    /**
     * 收到广播消息时调用
     *
     * @param data    路由
     * @param roomID  房间号
     * @param payload 数据包
     */
    public void onBroadcastMsg(byte[] data, int roomID, byte[] payload) {
        // roomID ends up as BroadcastMessage.code.
        mApi.onBroadcastMsg(data, roomID, payload);
    }

    /**
     * 收到单播消息时调用
     *
     * @param data    路由
     * @param msgTag  命令码
     * @param subNum  子命令号
     * @param payload 数据包
     */
    public void onUnicastMsg(byte[] data, int msgTag, int subNum, byte[] payload) {
        mApi.onUnicastMsg(data, msgTag, subNum, payload);
    }

    /**
     * 收到srvname数据时调用
     *
     * @param srvName srvname
     * @param route   路由
     * @param msgTag  命令
     * @param payload 数据包
     */
    public void onSrvNameData(String srvName, byte[] route, int msgTag, byte[] payload) {
        // The native side passes srvName first, but SdkCallback takes the route first, so the
        // first two arguments swap here.
        mApi.onSrvNameData(route, srvName, msgTag, payload);
    }
}
