/*
 * Bound service that hands clients the binder of a Messenger wrapped around an IncomingHandler
 * built with this service. Messages that clients send through that binder go to the handler. The
 * lifecycle callbacks only log, except onDestroy, which also drops the messenger reference.
 */
package com.yy.android.udbopensdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;

import com.yy.android.udbopensdk.log.LogUtil;

public class MessengerService extends Service {
    String TAG = "MessengerService";

    Messenger replyMessenger;

    /**
     * Created when the service instance is constructed, before onCreate, so onBind always has a
     * Messenger to return.
     */
    private Handler handler = new IncomingHandler(this);

    private Messenger messenger = new Messenger(handler);

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log(TAG, "service start...");
    }
    @Override
    public void onDestroy() {
        LogUtil.log(TAG, "onDestroy");
        // Cleared before super.onDestroy, so no later onBind on this instance can return a binder.
        messenger = null;
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        LogUtil.log(TAG, "onRebind");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.log(TAG, "onUnbind");
        // Returns the default from Service, which does not request onRebind for later binds.
        return super.onUnbind(intent);
    }
}
