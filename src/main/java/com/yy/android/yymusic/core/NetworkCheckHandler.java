/*
 * Proxy handler that runs the network access check before each forwarded call and skips the call
 * when the check throws.
 */
package com.yy.android.yymusic.core;

public final class NetworkCheckHandler  extends ProxyInvocationHandler{

    @Override
    public final void beforeInvoke() throws CoreException {
        CoreErrorHandler.checkNetworkAccessableThrowException();
    }

}
