/*
 * Groups three static helpers. TextChecker answers null-or-empty for text, collections, maps and
 * arrays. Checker throws IllegalArgumentException on bad arguments and is reached through the
 * single shared checker instance, because its constructor is private. DebugDumper formats values
 * recursively with describe and sends one debug line per element through Logger2. None of them
 * keeps mutable state.
 */
package com.yy.android.bass.util;

import com.yy.android.bass.util.log.Logger2;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * 文本和集合的检查工具：TextChecker判断空值，checker检查参数，DebugDumper把对象内容打到日志。
 */
public final class StringUtils {

    /**
     * 参数检查，不满足时抛出IllegalArgumentException。
     */
    public static final Checker checker = new Checker();

    /**
     * 判断字符串、集合、Map、数组是否为空（null或没有内容）。
     */
    public static final class TextChecker {

        public static boolean isEmpty(CharSequence text) {
            return text == null || text.length() == 0;
        }

        public static boolean isEmpty(Collection<?> collection) {
            return collection == null || collection.isEmpty();
        }

        public static boolean isEmpty(Map<?, ?> map) {
            return map == null || map.isEmpty();
        }

        public static boolean isEmpty(Object[] array) {
            return array == null || array.length == 0;
        }
    }

    public static final class Checker {

        /**
         * Private, so the static checker field is the only instance.
         */
        private Checker() {
        }

        /**
         * 任一对象为null时抛出IllegalArgumentException，消息含name和该对象的序号。
         */
        public void checkNotNull(String name, Object[] objects) {
            // A null array is rejected before the loop, with a message that names no index.
            if (objects == null) {
                throw new IllegalArgumentException(name + ": arguments are null");
            }
            for (int i = 0; i < objects.length; i++) {
                if (objects[i] == null) {
                    // Stops at the first null, e.g. checkNotNull("login", new Object[]{"a", null})
                    // throws "login: argument 1 is null".
                    throw new IllegalArgumentException(name + ": argument " + i + " is null");
                }
            }
        }

        /**
         * 两值相等时抛出IllegalArgumentException。
         */
        public void checkNotEqual(int value, int unexpected) {
            // For example, checkNotEqual(0, 0) throws "value must not be 0", while any unequal
            // pair returns normally.
            if (value == unexpected) {
                throw new IllegalArgumentException("value must not be " + unexpected);
            }
        }
    }

    /**
     * 把对象的内容以debug级别打到日志：集合和数组逐个元素，其它对象列出各字段的值。
     */
    public static final class DebugDumper {

        public static void dump(String name, Object[] objects) {
            // A null array is logged once as "null" instead of once per element.
            if (objects == null) {
                Logger2.debug(name, "null");
                return;
            }
            for (int i = 0; i < objects.length; i++) {
                // Makes one log call per element, passing the index and the described text to
                // Logger2.debug.
                Logger2.debug(name, "[%d] %s", i, describe(objects[i]));
            }
        }

        private static String describe(Object obj) {
            // Null and simple values print in their String.valueOf form, and an Enum prints
            // through its toString.
            if (obj == null || obj instanceof CharSequence || obj instanceof Number
                    || obj instanceof Boolean || obj instanceof Character || obj instanceof Enum) {
                return String.valueOf(obj);
            }
            if (obj instanceof Collection) {
                StringBuilder sb = new StringBuilder("[");
                for (Object item : (Collection<?>) obj) {
                    // A length over 1 means text already follows the opening bracket, so a
                    // separator goes before the next item.
                    if (sb.length() > 1) {
                        sb.append(", ");
                    }
                    // Recursion lets nested collections and arrays expand element by element.
                    sb.append(describe(item));
                }
                return sb.append(']').toString();
            }
            // Array.getLength and Array.get also work for primitive arrays, boxing each element,
            // so int[]{1, 2} prints as [1, 2].
            if (obj.getClass().isArray()) {
                StringBuilder sb = new StringBuilder("[");
                for (int i = 0; i < Array.getLength(obj); i++) {
                    Object item = Array.get(obj, i);
                    if (sb.length() > 1) {
                        sb.append(", ");
                    }
                    sb.append(describe(item));
                }
                return sb.append(']').toString();
            }
            StringBuilder sb = new StringBuilder(obj.getClass().getSimpleName()).append('{');
            boolean first = true;
            // Walks from the runtime class up through its superclasses and stops before Object, so
            // inherited fields are listed after the subclass's own.
            for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    // Static fields such as constants are skipped, so only instance state is
                    // shown.
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    if (!first) {
                        sb.append(", ");
                    }
                    first = false;
                    sb.append(field.getName()).append('=');
                    try {
                        field.setAccessible(true);
                        // Field values are appended through their own toString, not through
                        // describe, so a collection field prints in its default form.
                        sb.append(field.get(obj));
                    } catch (Exception e) {
                        // A field that cannot be read prints as ? instead of ending the dump.
                        sb.append('?');
                    }
                }
            }
            return sb.append('}').toString();
        }
    }
}
