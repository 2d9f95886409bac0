/*
 * Runnable that calls fetchAndPlay with the service's current list info and song list, read when
 * the task runs rather than when it is built, and posts any AppException or CoreException to the
 * service.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.yymusic.core.CoreException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

final class FetchAndPlayTask implements Runnable {
    final PlayService service;
    FetchAndPlayTask(PlayService service){
        this.service = service;
    }
    @Override
    public final void run() {
        try {
            service.fetchAndPlay(service.mCurListInfo, service.mCurSongList);
        } catch (AppException e) {
            service.postAppException(e);
        } catch (CoreException e) {
            service.postCoreException(e);
        }
    }
}
