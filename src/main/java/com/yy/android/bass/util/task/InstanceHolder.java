package com.yy.android.bass.util.task;

/**
 * Holder pattern. the class will be load when used in {@link TaskScheduler#getInstance()}.
 * 
 */
final class InstanceHolder {
    /**
     * Built on the first getInstance call. Class initialization runs once, so concurrent first
     * calls all get the same instance.
     */
    public static final TaskScheduler INSTANCE = new TaskScheduler((byte) 0);
}
