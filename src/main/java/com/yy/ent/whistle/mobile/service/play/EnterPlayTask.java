/*
 * Runnable that enters a playlist: it clears the cached songs for the given PlayListInfo, then
 * asks PlayService to enter that list, passing the autoPlay flag through.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

final class EnterPlayTask implements Runnable {
    final PlayService service;
    final PlayListInfo info;
    final boolean autoPlay;
    
    EnterPlayTask(PlayService service, PlayListInfo info, boolean autoPlay){
        this.service = service;
        this.info = info;
        this.autoPlay = autoPlay;
    }
    @Override
    public final void run() {
        // The cache for this info is cleared first, so enterPlayInternal runs only after
        // clearPlayListCache has returned.
        PlayerController.clearPlayListCache(info);
        try {
            service.enterPlayInternal(info, autoPlay);
        } catch (AppException e) {
            service.postAppException(e);
        } catch (CoreException e) {
            service.postCoreException(e);
        }
    }
}
