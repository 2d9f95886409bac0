/*
 * Restores the last playlist into the service. The saved PlayListInfo becomes the current one, and
 * its songs are either reloaded through the loader or taken from the last played songs, depending
 * on the list type. Errors are posted to the service, not thrown.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

import java.util.List;

final class PlayListLoadTask implements Runnable{
    final PlayService service;
    PlayListLoadTask(PlayService service){
        this.service = service;
    }
    @Override
    public final void run() {
        try {
            // The info is assigned even when null; in that case no song list is set and the
            // previous one stays.
            service.mCurListInfo = service.mLoader.getLastPlayListInfo();
            if (service.mCurListInfo != null) {
                int listType = service.mCurListInfo.getType();
                // these list types are reloaded from their source, the others restore the last played songs
                if (listType == 8 || listType == 3 || listType == 2) {
                    PlayListInfo playListInfo = service.mCurListInfo;
                    // The loader request runs on the calling thread, and its CoreException or
                    // AppException is caught below.
                    List<PlaySong> songList = service.mLoader.loadSongList(playListInfo);
                    service.setCurSongList(songList);
                } else {
                    service.setCurSongList(service.mLoader.getLastPlaySongs());
                }
            }
        } catch (AppException e) {
            service.postAppException(e);
        } catch (CoreException e) {
            service.postCoreException(e);
        }
    }
}
