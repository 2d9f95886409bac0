/*
 * Loads an album's songs over the network. The album id from the playlist info is fetched through
 * AlbumCore, and the album's song list is converted to PlaySong objects. An unsuccessful response,
 * missing data, an empty song list or a CoreException yields null. The exception is logged, not
 * rethrown.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.AlbumResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.AlbumCore;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;

import java.util.List;

public final class AlbumLoader extends BaseLoader2 {

    /**
     * Both arguments go to BaseLoader2, which supplies the playListInfo read in load.
     */
    public AlbumLoader(PlayListInfo playListInfo, String playSource) {
        super(playListInfo, playSource);
    }

    @Override
    public final List<PlaySong> load() {
        // Stays null unless every check below passes.
        List<PlaySong> songInfos = null;
        try {
            String albumID = playListInfo.getId();
            // fetch album by http
            AlbumCore core = CoreManager.getCore(AlbumCore.class);
            ApiResponse<AlbumResult> response = core.getAlbum(albumID);
            
            if (response != null && response.isSuccess()) {
                AlbumResult albumVo = response.data;
                if (albumVo != null) {
                    AlbumVo album = albumVo.getData();
                    // A null album and an empty song list are treated alike; neither is converted.
                    boolean hasSongs = album != null && !TextChecker.isEmpty(album.getSongList());
                    if (hasSongs) {
                        songInfos = SongInfoConverter.toSongInfoList(album.getSongList());
                    }
                }
            }
        } catch (CoreException e) {
            Logger2.error(this, e);
        }
        return songInfos;
    }
}
