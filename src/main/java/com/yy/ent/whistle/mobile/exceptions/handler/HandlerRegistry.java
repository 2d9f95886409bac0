/*
 * Records which handler class handles which AppException types and hands out one cached instance
 * per handler class. registerAnnotatedHandler reads a class's HandlesExceptions list. getHandler
 * scans those lists, creates the matching handler lazily through its no-argument constructor, and
 * falls back to a shared DefaultExceptionHandler.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler注册表。
 */
public class HandlerRegistry {

    // handler实例缓存，以及每个handler能处理的异常类型
    private static final Map<Class<? extends ExceptionHandler>, ExceptionHandler> handlerInstances =
            new HashMap<Class<? extends ExceptionHandler>, ExceptionHandler>();
    /**
     * Keyed by handler class; the lists are fixed-size views from Arrays.asList over the
     * annotation values.
     */
    private static final Map<Class<? extends ExceptionHandler>, List<Class<? extends AppException>>> handlerClasses =
            new HashMap<Class<? extends ExceptionHandler>, List<Class<? extends AppException>>>();

    private static final ExceptionHandler defaultHandler = new DefaultExceptionHandler();

    /**
     * 获取处理某个异常的handler
     */
    public static ExceptionHandler getHandler(Class<? extends AppException> e) {
        if (e == null) {
            return defaultHandler;
        } else {
            Class<? extends ExceptionHandler> hc = null;
            // Matching uses isAssignableFrom, so a listed superclass also covers its subclasses.
            // Entries are visited in HashMap order, not registration order. When two handlers
            // cover the same exception, init's sequence does not decide which one wins. Example:
            // NetworkExceptionHandler lists NotAllowAccessNetworkWithoutWifiException, so that
            // class maps to it.
            search:
            for (Map.Entry<Class<? extends ExceptionHandler>, List<Class<? extends AppException>>> entry : handlerClasses.entrySet()) {
                // 取第一个注册了该异常或其父类的handler
                for (Class<? extends AppException> ec : entry.getValue()) {
                    if (ec.isAssignableFrom(e)) {
                        hc = entry.getKey();
                        break search;
                    }
                }
            }
            if (hc == null) {
                return defaultHandler;
            } else {
                ExceptionHandler handler = handlerInstances.get(hc);
                // An interface or a failed instantiation yields null. The failure is logged and
                // nothing is cached, so the next call tries again.
                if (handler == null && !hc.isInterface()) {
                    try {
                        handler = hc.newInstance();
                        handlerInstances.put(hc, handler);
                    } catch (InstantiationException ex) {
                        Logger2.error(HandlerRegistry.class, ex);
                    } catch (IllegalAccessException ex) {
                        Logger2.error(HandlerRegistry.class, ex);
                    }
                }

                return handler;
            }

        }
    }

    /**
     * 解析并注册一个已注册注解的Handler。
     */
    public static void registerAnnotatedHandler(Class<? extends ExceptionHandler> handler) {
        if (handler != null && handler.isAnnotationPresent(HandlesExceptions.class)) {
            HandlesExceptions annotation = handler.getAnnotation(HandlesExceptions.class);
            if (annotation != null) {
                Class<? extends AppException>[] exceptions = annotation.value();
                handlerClasses.put(handler, Arrays.asList(exceptions));
            }
        }
    }
}
