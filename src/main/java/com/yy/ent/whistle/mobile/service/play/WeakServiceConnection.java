/*
 * Sits between bindService and an optional caller callback. It publishes the bound service to
 * PlayerController.playService, then forwards each event to the caller's connection if it is still
 * reachable. The weak reference means the entry kept in PlayerController's connection map does not
 * keep the caller's connection alive. A null connection, as passed by bind(), only updates
 * playService.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

/**
 * {@link ServiceConnection}的包装，弱引用原有的{@link ServiceConnection}
 */
public final class WeakServiceConnection implements ServiceConnection {

    private final WeakReference<ServiceConnection> connectionRef;

    public WeakServiceConnection(final ServiceConnection connection) {
        this.connectionRef = new WeakReference<ServiceConnection>(connection);
    }

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder service) {
        // The cast relies on PlayService returning a PlayServiceBinder; any other binder would
        // throw ClassCastException.
        final PlayServiceBinder binder = (PlayServiceBinder) service;
        // Set before the callback runs, so the caller can already issue commands through
        // PlayerController inside its onServiceConnected.
        PlayerController.playService = binder.getService();
        final ServiceConnection connection = connectionRef.get();
        if (null != connection) {
            connection.onServiceConnected(name, service);
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        final ServiceConnection connection = connectionRef.get();
        if (null != connection) {
            connection.onServiceDisconnected(name);
        }
        // Cleared after forwarding, so the caller's disconnect callback still sees the old
        // service.
        PlayerController.playService = null;
    }
}
