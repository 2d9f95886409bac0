/*
 * Fetches one song by the playlist id through SongCore and wraps it in a one-element list. An
 * unsuccessful response or missing data gives null, and a CoreException from fetchSong propagates
 * to the caller.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.ent.whistle.api.result.base.SongResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;

import java.util.ArrayList;
import java.util.List;

public final class SingleSongLoader extends BaseLoader2 {

    /**
     * Both arguments go to BaseLoader2, which supplies the playListInfo read in load.
     */
    public SingleSongLoader(PlayListInfo playListInfo, String playSource) {
        super(playListInfo, playSource);
    }

    @Override
    public final List<PlaySong> load() throws CoreException {
        List<PlaySong> songInfos = null;
        String id = playListInfo.getId();
        SongCore core = CoreManager.getCore(SongCore.class);
        ApiResponse<SongResult> response = core.fetchSong(id);
        
        // The response, its data and the song must each be present; any gap leaves the result
        // null.
        if (response != null && response.isSuccess()) {
            SongResult result = response.data;
            if (result != null) {
                SongVo vo = result.getData();
                boolean ok = vo != null && vo != null;
                if (ok) {
                    PlaySong songInfo = SongInfoConverter.toSongInfo(vo);
                    // Capacity 1 matches the single song added.
                    songInfos = new ArrayList<PlaySong>(1);
                    songInfos.add(songInfo);
                }
            }
        }
        return songInfos;
    }
}
