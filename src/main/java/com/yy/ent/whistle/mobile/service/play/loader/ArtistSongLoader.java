/*
 * Loads an artist's songs through SingerService by the playlist id and converts the default
 * section's song list to PlaySong objects. A CoreException from getArtistSongs is not caught and
 * reaches the caller of load.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.api.result.artist.ArtistSongResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistSongSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.singer.SingerService;

import java.util.List;

public final class ArtistSongLoader extends BaseLoader2 {

    /**
     * skipSource is passed to BaseLoader2 as its second argument.
     */
    public ArtistSongLoader(PlayListInfo playListInfo, String skipSource) {
        super(playListInfo, skipSource);
    }

    @Override
    public final List<PlaySong> load() throws CoreException {
        // Remains null when the result fails or the default section has no songs.
        List<PlaySong> songInfos = null;
        String id = playListInfo.getId();
        SingerService core = CoreManager.getCore(SingerService.class);

        ArtistSongResult result = core.getArtistSongs(id);
        
        if (result != null && result.isSuccess() && result != null) {
            ArtistSongSegmentVo vo = result.getData();
            // The segment and its default section must both exist, and the list must be non-empty,
            // before conversion.
            boolean ok = vo != null && vo.getDefSec() != null && !TextChecker.isEmpty(vo.getDefSec().getSongList());
            if (ok) {
                List<SongVo> songList = vo.getDefSec().getSongList();
                songInfos = SongInfoConverter.toSongInfoList(songList);
            }
        }
        
        return songInfos;
    }
}
