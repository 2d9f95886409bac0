/*
 * Refreshes the service's favorite flag for the current song from the praise repository and
 * notifies listeners. It acts only for a logged-in user. When the user is logged out, or when the
 * query throws, the flag and listeners are left as they were.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.os.Bundle;

import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseRepository;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;

final class PraiseStateTask implements Runnable {
    final PlayService service;
    
    PraiseStateTask(PlayService service){
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            if (LoginSDK.INSTANCE.isLogin()) {
                PlaySong curPlaySong = service.getCurPlaySong();
                // Every branch below assigns favorite, so a missing song and a failed query both
                // yield false.
                boolean favorite;
                if (curPlaySong != null) {
                    // The query is keyed by the song's play id with the fixed type 100 and method
                    // 3.
                    PraiseArguments arguments = new PraiseArguments();
                    arguments.setVo(curPlaySong);
                    arguments.setId(curPlaySong.getPlaySongId());
                    arguments.setType(100);
                    arguments.setMethod(3);
                    new Bundle().putSerializable("BUNDLE_KEY_ARGUMENTS", arguments);
                    PraiseRepository.getInstance();
                    PraiseResult praiseResult = PraiseRepository.loadPraise(arguments);
                    // the song counts as favorite when the praise query returns entries
                    if (praiseResult != null && praiseResult.isSuccess()
                            && !TextChecker.isEmpty(praiseResult.getFavorIds())) {
                        favorite = true;
                    } else {
                        favorite = false;
                    }
                } else {
                    favorite = false;
                }
                // The flag is set and listeners notified once per run, even when the value did not
                // change.
                service.isFavorite = favorite;
                service.notifyFavoriteChange();
            }
        } catch (LoginException e) {
            Logger2.error(this, e);
        } catch (CoreException e) {
            Logger2.error(this, e);
        }
    }
}
