/*
 * Holds a static list of weakly referenced CoreClient objects and calls methods on them by
 * reflection. register and unregister prune cleared references while they walk the list under its
 * lock. notifyClients copies the matching clients out under that lock and invokes them after
 * releasing it, so a callback may itself register or unregister without a
 * ConcurrentModificationException. init and release drive Logger2, and release also empties the
 * list.
 */
package com.yy.android.bass.core;

import com.yy.android.bass.util.log.Logger2;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 客户端（{@link CoreClient}）的登记处。notifyClients 在调用线程上，依登记顺序，调用每个
 * 实现了指定回调接口的已登记客户端的同名方法；要在主线程回调，请经过 HandlerCore。
 * 客户端以弱引用登记，同一对象只登记一次。
 */
public final class EventBus {

    /**
     * Weak references let a client be garbage collected without unregistering; cleared entries are
     * removed lazily by register and unregister.
     */
    private static final List<WeakReference<CoreClient>> clients = new ArrayList<WeakReference<CoreClient>>();

    private EventBus() {
    }

    /**
     * 打开日志目录，之后的日志也写入该目录的 logs.txt。
     */
    public static void init(String logDir) {
        Logger2.init(logDir);
    }

    /**
     * 退出应用时调用：清空客户端，写完并关闭日志文件。
     */
    public static void release() {
        synchronized (clients) {
            clients.clear();
        }
        // Buffered log lines are flushed before the logger is shut down.
        Logger2.flush();
        Logger2.unInit();
    }

    public static void register(CoreClient client) {
        // A null client is ignored rather than stored as a reference that is already empty.
        if (client == null) {
            return;
        }
        synchronized (clients) {
            for (Iterator<WeakReference<CoreClient>> it = clients.iterator(); it.hasNext(); ) {
                CoreClient registered = it.next().get();
                if (registered == null) {
                    it.remove();
                } else if (registered == client) {
                    return;
                }
            }
            clients.add(new WeakReference<CoreClient>(client));
        }
    }

    public static void unregister(CoreClient client) {
        synchronized (clients) {
            for (Iterator<WeakReference<CoreClient>> it = clients.iterator(); it.hasNext(); ) {
                CoreClient registered = it.next().get();
                // Removes every entry for this client together with any cleared reference; for an
                // unknown client only the pruning happens.
                if (registered == null || registered == client) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 调用每个已登记的 clientClass 客户端的 methodName 方法（按参数个数与类型选取）。
     * 某个客户端抛出的异常只记入日志，不影响其它客户端。
     */
    public static void notifyClients(Class<? extends CoreClient> clientClass, String methodName, Object... args) {
        // A varargs call with a bare null arrives as a null array; it is turned back into one null
        // argument so it can match a one-parameter method.
        if (args == null) {
            args = new Object[] {null};
        }
        List<CoreClient> targets = new ArrayList<CoreClient>();
        synchronized (clients) {
            for (WeakReference<CoreClient> ref : clients) {
                CoreClient client = ref.get();
                // isInstance is false for the null of a cleared reference, so collected clients
                // are skipped.
                if (clientClass.isInstance(client)) {
                    targets.add(client);
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        // The method is looked up once on clientClass and invoked on every target, so it has to be
        // a public member of clientClass itself.
        Method method = findMethod(clientClass, methodName, args);
        if (method == null) {
            Logger2.error("EventBus", "%s has no method %s for %d arguments", clientClass.getName(),
                    methodName, args.length);
            return;
        }
        for (CoreClient client : targets) {
            try {
                method.invoke(client, args);
            } catch (InvocationTargetException e) {
                Logger2.error("EventBus", "%s.%s failed: %s", client.getClass().getName(), methodName,
                        e.getTargetException());
            } catch (IllegalAccessException e) {
                Logger2.error("EventBus", "%s.%s not accessible: %s", client.getClass().getName(), methodName, e);
            }
        }
    }

    private static Method findMethod(Class<?> clientClass, String methodName, Object[] args) {
        // getMethods returns public methods in no fixed order, so when two overloads both accept
        // the arguments either may be chosen.
        for (Method method : clientClass.getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            // A null argument fits any reference parameter but no primitive one; a non-null
            // argument must be an instance of the parameter type, with primitives compared through
            // their wrapper, e.g. an Integer matches int but not long.
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        // After the seven checks the only primitive left is char, since void never appears as a
        // parameter type.
        return Character.class;
    }
}
