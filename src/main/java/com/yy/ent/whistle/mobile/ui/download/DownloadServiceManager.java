/*
 * Keeps a static registry of bindings to the music download service, one entry per bind call.
 * Binding starts the service, binds without auto-create, and records the connection under a fresh
 * ContextWrapper that the returned binder also holds, so unbindService can find and remove exactly
 * that entry. The shared service field is cleared once no bindings remain, and unbindAll drops
 * every binding and asks the service to exit. Local receivers for the download-forbid broadcast
 * are registered and unregistered here too.
 */
package com.yy.ent.whistle.mobile.ui.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.service.DownloadServiceBinder;
import com.yy.ent.whistle.mobile.service.download.DownloadMusicService;
import com.yy.ent.whistle.mobile.service.download.DownloadServiceConnection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownloadServiceManager {
    /**
     * Keys are ContextWrapper instances, which compare by identity, so binding twice with the same
     * context creates two separate entries.
     */
    private static HashMap<Context, DownloadServiceConnection> connections = new HashMap<Context, DownloadServiceConnection>();
    public static DownloadMusicService service = null;
    public static DownloadServiceBinder bindService(Context context) {
        return bindServiceWithConnection(context, null);
    }

    public static DownloadServiceBinder bindServiceWithConnection(Context activity, ServiceConnection conn) {
        ContextWrapper contextWrapper = new ContextWrapper(activity);
        // Started explicitly because the bind below passes flags 0, without BIND_AUTO_CREATE.
        contextWrapper.startService(new Intent(contextWrapper, DownloadMusicService.class));
        DownloadServiceConnection connection = new DownloadServiceConnection(conn);
        DownloadServiceBinder binder = null;
        // When binding fails nothing is recorded and null is returned, which unbindService accepts
        // as a no-op.
        if (contextWrapper.bindService(new Intent().setClass(contextWrapper, DownloadMusicService.class),
                connection, 0)) {
            connections.put(contextWrapper, connection);
            binder = new DownloadServiceBinder(contextWrapper);
        }
        return binder;
    }

    public static void unbindService(DownloadServiceBinder binder) {
        if (binder != null) {
            ContextWrapper context = binder.contextWrapper;
            // Removing first means a second unbind with the same binder finds no connection and
            // does nothing.
            DownloadServiceConnection conn = connections.remove(context);
            if (conn != null) {
                context.unbindService(conn);
                if (connections.isEmpty()) {
                    service = null;
                }
            }

        }
    }

    public static final void unbindAll() {
        Iterator<Map.Entry<Context, DownloadServiceConnection>> iterator = connections.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<Context, DownloadServiceConnection> entry = iterator.next();
            ContextWrapper context = (ContextWrapper) entry.getKey();
            DownloadServiceConnection connection = entry.getValue();
            if (context != null && connection != null) {
                try {
                    context.unbindService(connection);
                } catch (Exception e) {
                    Logger2.error(DownloadServiceManager.class, e);
                }
            }
            // Each entry is removed even if unbinding threw, so the map is always empty after the
            // loop and service is then set to null.
            iterator.remove();
        }
        if (service != null) {
            service.exit();
        }
        if (connections.isEmpty()) {
            service = null;
        }
    }
    
    public static final void registerForbidReceiver(Context context, BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter("com.yy.music.download.forbid");
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
	} 
    
    public static final void unregisterForbidReceiver(Context context, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}
}
