/*
 * Builds a client object for a given core component.
 */
package com.yy.android.bass.core;

/**
 * 客户端工厂
 */
public interface ClientFactory {
    public Object create(CoreComponent core);
}
