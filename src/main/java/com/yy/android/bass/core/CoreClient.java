/*
 * Empty marker type; notifyClients picks its receivers by subclasses of it.
 */
package com.yy.android.bass.core;

public interface CoreClient {
}
