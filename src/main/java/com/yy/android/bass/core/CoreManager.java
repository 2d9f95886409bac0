/*
 * Keeps three static maps, all guarded by the class lock: requested class to implementation class,
 * implementation class to its single instance, and requested class to the object handed out.
 * getCore looks in the handed-out cache first, then resolves through register's mapping or a scan
 * of the registry, creating the instance in target and passing it through wrap. register and
 * setFactory only drop cached handed-out objects, so the next getCore rebuilds them, while targets
 * keeps the instances themselves across both.
 */
package com.yy.android.bass.core;

import com.yy.android.bass.util.log.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Core 注册表：应用启动时按接口登记实现类，之后按接口取得实例。
 * <p>
 * 每个实现类只创建一个实例（无参构造），按接口取得时先交给 {@link #setFactory 工厂} 包装
 * （例如加上网络检查的代理）。按实现类本身或其父类取得时，得到的是未经包装的同一个实例；
 * 未登记的接口，取已登记实例中第一个实现了它的；未登记的具体类，按需创建一次。
 */
public final class CoreManager {

    /**
     * Requested class to implementation class, in registration order; findAssignable scans it in
     * that order, so the first registered match wins.
     */
    private static final Map<Class<?>, Class<?>> registry = new LinkedHashMap<Class<?>, Class<?>>();

    /** 接口 -> 交给调用方的对象（可能是工厂生成的代理） */
    private static final Map<Class<?>, Object> cores = new LinkedHashMap<Class<?>, Object>();

    /** 实现类 -> 实例本身 */
    private static final Map<Class<?>, Object> targets = new LinkedHashMap<Class<?>, Object>();

    /**
     * Wraps CoreComponent instances handed out by interface; while null, instances are handed out
     * as they are.
     */
    private static ClientFactory factory;

    private CoreManager() {
    }

    public static synchronized void setFactory(ClientFactory clientFactory) {
        factory = clientFactory;
        // Every cached object was built by the old factory, so all are dropped; the instances in
        // targets are kept and rewrapped on the next getCore.
        cores.clear();
    }

    public static synchronized boolean isRegistered(Class<?> coreClass) {
        return registry.containsKey(coreClass);
    }

    /**
     * 登记接口的实现类；实例在第一次取得时才创建。
     */
    public static synchronized void register(Class<?> coreClass, Class<?> implClass) {
        registry.put(coreClass, implClass);
        // Drops only this class's cached object so the next getCore resolves the new
        // implementation; an instance of an earlier implementation stays in targets.
        cores.remove(coreClass);
    }

    /**
     * 取得 Core 实例；找不到可用的实现时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getCore(Class<T> coreClass) {
        Object core = cores.get(coreClass);
        if (core != null) {
            return (T) core;
        }
        Class<?> implClass = registry.get(coreClass);
        if (implClass != null) {
            // A registered class resolves to the implementation's single instance, which wrap
            // turns into the factory's object only for an interface request.
            core = wrap(coreClass, target(implClass));
        } else {
            core = findAssignable(coreClass);
        }
        if (core != null) {
            // Only found objects are cached, so a class with no implementation is looked up again
            // on every call and logs the warning each time.
            cores.put(coreClass, core);
        } else {
            Logger2.warn("CoreManager", "no core registered for %s", coreClass.getName());
        }
        return (T) core;
    }

    private static Object findAssignable(Class<?> coreClass) {
        for (Map.Entry<Class<?>, Class<?>> entry : registry.entrySet()) {
            // isAssignableFrom accepts the implementation itself or any supertype, so asking for a
            // parent class of a registered implementation returns that implementation's instance.
            if (coreClass.isAssignableFrom(entry.getValue())) {
                return wrap(coreClass, target(entry.getValue()));
            }
        }
        // Interfaces and abstract classes cannot be instantiated, so with no registered match they
        // give null.
        if (coreClass.isInterface() || java.lang.reflect.Modifier.isAbstract(coreClass.getModifiers())) {
            return null;
        }
        // A concrete unregistered class gets its own single instance, stored in targets but never
        // wrapped, since wrap needs an interface.
        return target(coreClass);
    }

    /**
     * 只有按接口取得时才经过工厂；工厂的结果不是该接口的实例时，交出实例本身。
     */
    private static Object wrap(Class<?> coreClass, Object target) {
        // Wrapping needs an instance, a factory, an interface request and a CoreComponent target;
        // anything else returns the instance unchanged.
        if (target == null || factory == null || !coreClass.isInterface()
                || !(target instanceof CoreComponent)) {
            return target;
        }
        Object wrapped = factory.create((CoreComponent) target);
        return coreClass.isInstance(wrapped) ? wrapped : target;
    }

    private static Object target(Class<?> implClass) {
        Object target = targets.get(implClass);
        if (target == null) {
            try {
                // newInstance needs an accessible no-argument constructor; a failure is logged and
                // gives null, and since nothing is stored the next call tries again.
                target = implClass.newInstance();
            } catch (Exception e) {
                Logger2.error("CoreManager", "can not create %s: %s", implClass.getName(), e);
                return null;
            }
            targets.put(implClass, target);
        }
        return target;
    }
}
