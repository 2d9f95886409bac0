package com.bratevik.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.bratevik.event.MessageHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SDK消息监听: a Handler on the given looper. Subclasses mark their handler methods with
 * {@link MessageHandler}; a message of a type that no method handles is not accepted.
 */
public class SdkListener extends Handler {

    private final SparseArray<Method> handlers = new SparseArray<Method>();

    public SdkListener(Looper looper) {
        super(looper);
        for (Class<?> c = getClass(); c != SdkListener.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                MessageHandler mh = method.getAnnotation(MessageHandler.class);
                // A subclass's handler wins over the one of its parent for the same type.
                if (mh != null && handlers.get(mh.type()) == null) {
                    method.setAccessible(true);
                    handlers.put(mh.type(), method);
                }
            }
        }
    }

    public boolean acceptsMessage(int what) {
        return handlers.get(what) != null;
    }

    /**
     * msg.obj is the array that ListenerDispatcher.dispatch got; its items are the arguments.
     */
    @Override
    public void handleMessage(Message msg) {
        Method method = handlers.get(msg.what);
        if (method == null) {
            return;
        }
        try {
            method.invoke(this, (Object[]) msg.obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
