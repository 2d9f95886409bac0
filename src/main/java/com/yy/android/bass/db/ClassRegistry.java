/*
 * Keeps two process-wide lists of classes, registered and unregistered, each holding a class at
 * most once through a linear contains check; the getters return the lists themselves, so callers
 * see later additions.
 */
package com.yy.android.bass.db;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 类注册器
 */
public final class ClassRegistry {

    private static final List<Class> registeredClasses = new ArrayList<Class>();
    private static final List<Class> unregisteredClasses = new ArrayList<Class>();

    public static List<Class> getRegisteredClasses() {
        return registeredClasses;
    }

    public static void addRegisteredClass(Class clss) {
        if (!registeredClasses.contains(clss)) {
            registeredClasses.add(clss);
        }
    }

    public static void addUnregisteredClass(Class clss) {
        if (!unregisteredClasses.contains(clss)) {
            unregisteredClasses.add(clss);
        }
    }

    public static List<Class> getUnregisteredClasses() {
        return unregisteredClasses;
    }
}
