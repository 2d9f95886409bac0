/*
 * Toggles the current song's favorite state optimistically. The new state is shown first, the
 * server call follows, and the old state is restored if the call does not succeed.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

final class FavoriteToggleTask implements Runnable {
    final PlayService service;
    
    FavoriteToggleTask(PlayService service){
        this.service = service;
    }
    
    @Override
    public final void run() {
        boolean success = false;
        boolean lastFavorite = service.isFavorite;
        // Listeners see the flipped value before praiseSong returns.
        service.isFavorite = !lastFavorite;
        service.notifyFavoriteChange();
        try {
            success = service.mLoader.praiseSong(service.getCurPlaySong(), lastFavorite);
        } catch (LoginException e) {
            // The login SDK exception is wrapped in the app's LoginException with a mapped error
            // code before it is posted.
            com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException exception =
                    new com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException(
                            ErrorCodeMapper.toLoginErrorCode(e, true));
            service.postAppException(exception);
        } catch (CoreException e) {
            service.postCoreException(e);
        }

        // success stays false when praiseSong returns false or throws, so both cases roll back.
        // For example, false is shown as true, the call fails, and the flag returns to false with
        // a second notification.
        if (!success) {
            service.isFavorite = lastFavorite;
            service.notifyFavoriteChange();
        }
    }
}
