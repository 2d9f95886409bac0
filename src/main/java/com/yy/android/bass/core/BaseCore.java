/*
 * Gives core components the app context held by BasicConfig, and forwards client notifications
 * (client type, method name and arguments) to EventBus.
 */
package com.yy.android.bass.core;

import android.content.Context;

import com.yy.android.bass.util.config.BasicConfig;

/**
 * Core层基类
 */
public abstract class BaseCore implements CoreComponent {
    
    public Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }
    
    public void notifyClients(Class<? extends CoreClient> coreClientClass, String methodName, Object... params) {
        EventBus.notifyClients(coreClientClass, methodName, params);
    }
    
}
