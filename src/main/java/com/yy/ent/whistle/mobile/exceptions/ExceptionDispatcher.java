/*
 * Turns CoreError codes into AppException subtypes and routes them to handlers. handle builds the
 * exception with createException. dispatch asks HandlerRegistry for the handler that matches the
 * exception class and posts a DispatchTask to the Handler given to init. init must run before any
 * dispatch: it stores that Handler and registers the seven annotated handler classes, and posting
 * before it would hit a null Handler.
 */
package com.yy.ent.whistle.mobile.exceptions;

import android.content.Context;
import android.os.Handler;

import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.DataNotFoundException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNoSpaceException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.IllegalContentException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowAccessNetworkWithoutWifiException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.ServerException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.TimeoutException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.UserForbiddenException;
import com.yy.ent.whistle.mobile.exceptions.handler.DataNotFoundHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.DownloadHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.ExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.FileExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.HandlerRegistry;
import com.yy.ent.whistle.mobile.exceptions.handler.LoginExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.NetworkExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.PlayExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.ServerExceptionHandler;

/**
 * 异常分发器
 */
public final class ExceptionDispatcher {

    private static Handler handler;


    /**
     * Only some exception types take isShow. LoginException and FileNoSpaceException keep the
     * whole CoreError so their handlers can read the code. Example: code 2004 becomes a
     * LoginException. Code 1004, or an unlisted code such as 5000, becomes a plain AppException,
     * which the registry sends to the default logging handler unless a registered handler lists
     * AppException.
     */
    public static AppException createException(CoreError ce, boolean isShow) {
        AppException e;
        switch (ce.code) {
        case 1404:
            e = new DataNotFoundException(isShow);
            break;

        case 1009:
            e = new NotAllowAccessNetworkWithoutWifiException(isShow);
            break;

        case 1002:
            e = new TimeoutException(isShow);
            break;

        case 1000:
            e = new NetworkException(isShow);
            break;

        case 1004:
            e = new AppException();
            break;

        case 1007:
        case 2000:
        case 2001:
        case 2003:
        case 2004:
        case 2005:
        case 2006:
        case 2007:
        case 2008:
        case 2009:
        case 2010:
            e = new LoginException(ce);
            break;
        case 1010:
            e = new UserForbiddenException();
            break;
        case 1011:
            e = new IllegalContentException();
            break;
        case 1003:
            e = new ServerException(isShow);
            break;

        // 本地文件存储空间不足
        case 3001:
            e = new FileNoSpaceException(ce);
            break;

        default:
            e = new AppException();
        }

        return e;
    }

    /**
     * 分发错误，异常处理，直接通知用户
     */
    public static void handle(Context context, CoreError ce) {
        // Shorthand that passes false for isShow.
        handle(context, ce, false);
    }

    /**
     * 分发错误，所有异常都会经由这个方法最终到达处理器们
     */
    public static void handle(Context context, CoreError ce, boolean isShow) {
        // Null input is dropped silently, so no handler runs and nothing is logged.
        if (context == null || ce == null) {
            return;
        }

        AppException e = createException(ce, isShow);
        dispatch(context, e);
    }

    /**
     * Callers also hand a CoreError to dispatch; it takes the same path as handle.
     */
    public static void dispatch(Context context, CoreError ce) {
        handle(context, ce);
    }

    /**
     * 分发自定义错误
     * @param e
     */
    public static void dispatch(Context context, AppException e) {
        // Only the exception is checked here; the context goes to the handler unchecked.
        if (e == null) {
            throw new IllegalArgumentException("e should not be null.");
        }

        // The registry may return null when the handler class cannot be instantiated, and then the
        // exception is dropped. Handling runs later on the Handler's thread, not in the caller.
        ExceptionHandler handler = HandlerRegistry.getHandler(e.getClass());
        if (handler != null) {
            ExceptionDispatcher.handler.post(new DispatchTask(handler, context, e));
        }
        return;
    }

    /**
     * Registering a class again replaces its earlier exception list.
     */
    public static void init(Handler handler) {
        ExceptionDispatcher.handler = handler;
        // 初始化合法handler的注册表
        registerHandler(ServerExceptionHandler.class);
        registerHandler(NetworkExceptionHandler.class);
        registerHandler(PlayExceptionHandler.class);
        registerHandler(DownloadHandler.class);
        registerHandler(LoginExceptionHandler.class);
        registerHandler(FileExceptionHandler.class);
        registerHandler(DataNotFoundHandler.class);
        return;
    }

    /**
     * 把handler注册进注册表。只有成功注册的handler才会工作。
     * @param handlerClass
     */
    private static void registerHandler(Class<? extends ExceptionHandler> handlerClass) {
        // The registry skips classes without a HandlesExceptions annotation, so those classes
        // never receive exceptions.
        if (handlerClass != null) {
            HandlerRegistry.registerAnnotatedHandler(handlerClass);
        }
        return;
    }
}
