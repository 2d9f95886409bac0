/*
 * Fans SDK messages out to registered listeners. Each listener that accepts the what code receives
 * the message as an Android Message it obtained itself.
 */
package com.bratevik.core;

import android.os.Message;

import com.bratevik.api.SdkListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    private static ListenerDispatcher instance = null;

    /**
     * 注册监听消息的Listener列表
     */
    private CopyOnWriteArraySet<SdkListener> listeners = new CopyOnWriteArraySet<>();


    private ListenerDispatcher() {
    }

    public static ListenerDispatcher getInstance() {
        if (null == instance)
            instance = new ListenerDispatcher();
        return instance;
    }

    /**
     * 添加监听
     *
     * @param listener SDK消息监听Listener
     */
    public final void addListener(SdkListener listener) {
        // Because this is a set, adding the same listener twice keeps one entry; a listener added
        // during a dispatch is reached only by later dispatches.
        listeners.add(listener);
    }

    /**
     * 通知监听
     *
     * @param what    消息标识
     * @param objects 传递的携带数据
     * @return 总是返回true
     */
    public final boolean dispatch(int what, Object... objects) {
        for (SdkListener listener : listeners) {
            if (listener.acceptsMessage(what)) {
                Message msg = listener.obtainMessage();
                msg.what = what;
                // obj is the varargs array itself, so dispatch(4, msg) delivers an Object[]
                // holding msg.
                msg.obj = objects;
                listener.sendMessage(msg);
            }
        }
        return true;
    }
}
