/*
 * Binder returned to bound clients; getService hands them the PlayService instance given at
 * construction.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.os.Binder;

public final class PlayServiceBinder extends Binder {

    final PlayService service;

    public PlayServiceBinder(PlayService service) {
        this.service = service;
    }

    public final PlayService getService() {
        return service;
    }
}
