package com.yy.ent.whistle.mobile.service.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;

/**
 * The connection of one bind to the download service: it keeps DownloadServiceManager.service
 * pointing at the bound service and passes the callbacks on to the caller's connection, if any.
 */
public final class DownloadServiceConnection implements ServiceConnection {

    private final ServiceConnection connection;

    public DownloadServiceConnection(ServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        DownloadServiceManager.service = ((DownloadBinder) service).getService();
        if (connection != null) {
            connection.onServiceConnected(name, service);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (connection != null) {
            connection.onServiceDisconnected(name);
        }
        DownloadServiceManager.service = null;
    }
}
