/*
 * Wraps each CoreErrorHandler, subclasses included, in a new network-checking proxy with its own
 * handler; every other component is returned unchanged.
 */
package com.yy.android.yymusic.core;

import com.yy.android.bass.core.ClientFactory;
import com.yy.android.bass.core.CoreComponent;

public final class ProxyFactory implements ClientFactory{
    
    @Override
    public final Object create(CoreComponent target){
        if (target instanceof CoreErrorHandler) {
            return new NetworkCheckHandler().createProxy(target);
        }
        return target;
    }

}
