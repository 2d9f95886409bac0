/*
 * Base class for dynamic proxies that run a hook before forwarding each call to one CoreComponent
 * and turn failures into CoreException.
 */
package com.yy.android.yymusic.core;

import com.yy.android.bass.core.CoreComponent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class ProxyInvocationHandler implements InvocationHandler{
    
    private CoreComponent target;

 
    /**
     * The proxy implements only the interfaces declared directly by the target's own class, not
     * those of its superclasses. The target is stored in this handler, so calling this again on
     * the same handler also redirects earlier proxies.
     */
    public final Object createProxy(CoreComponent target) {
        this.target = target;
        Object proxy = Proxy.newProxyInstance(
                                    target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
        return proxy;
    }
    
    
    public abstract void beforeInvoke() throws CoreException;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Runs for every proxied call, including equals, hashCode and toString; an exception from
        // it propagates unchanged and the target is not called.
        beforeInvoke();
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            // A CoreException thrown by the target is rethrown as is; anything else, including
            // reflection failures, becomes INTERNAL_ERROR without the original cause.
            if (e instanceof InvocationTargetException) {
                Throwable t = ((InvocationTargetException) e).getTargetException();
                if (t instanceof CoreException) {
                    throw (CoreException) t;
                }
            }
            throw new CoreException(CoreError.internalError());
        }
    }
}
